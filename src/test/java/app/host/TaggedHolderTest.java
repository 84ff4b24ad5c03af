/*
 * Exercises TaggedHolder, whose behaviour is chosen by its constructor arguments: a context and a
 * name give a preferences store, while an int kind and a target give a cursor or string helper for
 * Flutter plugins, a fragment result callback, menu callbacks, window inset listeners, web setting
 * toggles, a reflective constructor, a latch released by task callbacks, a typeface applier, a
 * data store wrapper or a package name provider. Each test builds the wrapped object directly,
 * calls one TaggedHolder method and checks the effect on that object or on the Robolectric log.
 */
package app.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.PointerIcon;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s_2;

import io.flutter.plugin.mouse.MouseCursorPlugin;
import com.google.android.material.internal.CollapsingTextHelper;
import coroutine.ResumeHandle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import io.flutter.embedding.android.FlutterView;
import flow.DataStream;
import com.google.android.material.resources.CancelableFontCallback;
import function.BiTransform;
import javax.inject.Provider;
import io.flutter.plugin.localization.LocalizationPlugin;
import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import com.google.gson.JsonIOException;
import androidx.activity.result.ActivityResult;
import store.DataCollector;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.fakes.RoboSubMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A Robolectric menu item that also implements MenuItemImpl, so it can be passed to the hover
     * callbacks.
     */
    static class Item extends RoboMenuItem implements MenuItemImpl {}

    /**
     * Records each delivery as three entries, request code, result code and data, so the list
     * grows by three per result.
     */
    static class Fragment extends androidx.fragment.app.Fragment {
        final List<Object> results = new ArrayList<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            results.add(requestCode);
            results.add(resultCode);
            results.add(data);
        }
    }

    /**
     * Serves only as a window callback: it keeps the last selected item and reports it as handled.
     */
    static class WindowCallback extends Activity {
        MenuItem selected;

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            selected = item;
            return true;
        }
    }

    /**
     * Returns the newest message captured for the tag, and throws if that tag logged nothing.
     */
    private static String lastWarning(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void preferenceStoreKeepsEncodedStringsAndRemovesThem() {
        TaggedHolder store = new TaggedHolder(context, "checkout");
        store.putString("TXN_ID", "order-42");
        store.putString("phone", "9876543210");
        assertEquals("order-42", store.getString("TXN_ID"));
        assertEquals("9876543210", store.getString("phone"));
        // A key that was never stored reads as an empty string, not null.
        assertEquals("", store.getString("missing"));

        Map<String, ?> raw = context.getSharedPreferences("checkout", 0).getAll();
        assertEquals(2, raw.size());
        // Each raw entry is a key and value pair that contains none of the plain keys or values,
        // so both sides are stored encoded.
        for (Map.Entry<String, ?> entry : raw.entrySet()) {
            String stored = entry.getKey() + entry.getValue();
            for (String plain : new String[] {"TXN_ID", "order-42", "phone", "9876543210"}) {
                assertFalse(stored.contains(plain));
            }
        }

        // Only the listed keys are removed; TXN_ID stays until clearTransactionId removes it,
        // which leaves the file empty.
        store.removeKeys(new String[] {"phone"});
        assertEquals("", store.getString("phone"));
        assertEquals("order-42", store.getString("TXN_ID"));
        store.clearTransactionId();
        assertEquals("", store.getString("TXN_ID"));
        assertTrue(context.getSharedPreferences("checkout", 0).getAll().isEmpty());
    }

    @Test
    public void cursorNameSetsItsSystemPointerIcon() {
        FlutterView view = new FlutterView(context);
        TaggedHolder cursor = new TaggedHolder(0, new MouseCursorPlugin(view));
        // resizeDownLeft maps to the top-right diagonal double arrow icon.
        cursor.setSystemCursor("resizeDownLeft");
        assertEquals(PointerIcon.getSystemIcon(context, PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW), view.getPointerIcon());
        // An unknown name falls back to the plain arrow rather than keeping the previous icon.
        cursor.setSystemCursor("no-such-cursor");
        assertEquals(PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW), view.getPointerIcon());
    }

    @Test
    public void stringResourceIsReadByNameInTheGivenLocale() {
        TaggedHolder strings = new TaggedHolder(0, new LocalizationPlugin(context));
        // A null locale and hi_IN both return Checkout for app_name, and a name with no resource
        // returns null instead of throwing.
        assertEquals("Checkout", strings.getStringResource("app_name", null));
        assertEquals("Checkout", strings.getStringResource("app_name", "hi_IN"));
        assertNull(strings.getStringResource("no_such_string", "en-US"));
    }

    @Test
    public void activityResultReachesTheFragmentOfTheLastLaunch() {
        // Active fragments are keyed by name, and each launch record pairs a name with its request
        // code.
        FragmentManager fragments = new FragmentManager();
        Fragment first = new Fragment();
        Fragment last = new Fragment();
        fragments.fragmentStore.active.put("first", first);
        fragments.fragmentStore.active.put("last", last);
        fragments.launchedFragments.add(new FragmentManager.LaunchedFragmentInfo("first", 1));
        fragments.launchedFragments.add(new FragmentManager.LaunchedFragmentInfo("last", 2));
        TaggedHolder results = new TaggedHolder(0, fragments);
        Intent data = new Intent("done");

        // Each delivery consumes the newest launch record, so this one reaches last with request
        // code 2, the result code and the same Intent, and first gets nothing.
        results.onActivityResult(new ActivityResult(Activity.RESULT_OK, data));
        assertEquals(List.of(2, Activity.RESULT_OK, data), last.results);
        assertTrue(first.results.isEmpty());

        // The next result takes first's record but finds no active fragment and only logs a
        // warning; the third finds no records left.
        fragments.fragmentStore.active.remove("first");
        results.onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertEquals("Activity result delivered for unknown Fragment first", lastWarning("FragmentManager"));
        results.onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        assertTrue(lastWarning("FragmentManager").startsWith("No Activities were started for result"));
        // Still three entries, so neither of the later results reached last.
        assertEquals(3, last.results.size());
    }

    @Test
    public void menuSelectionCloseAndSubmenuHover() {
        ActionMenuView menuView = new ActionMenuView(context);
        TaggedHolder menuCallback = new TaggedHolder(0, menuView);
        MenuBuilder menu = new MenuBuilder();
        MenuItem item = new RoboMenuItem(7);
        // With no click listener on the menu view, selection returns false.
        assertFalse(menuCallback.onMenuItemSelected(menu, item));

        Toolbar toolbar = new Toolbar(context);
        menuView.onMenuItemClickListener = new s_2(toolbar);
        // Even with this listener set, selection returns false while the toolbar has no click
        // listener of its own.
        assertFalse(menuCallback.onMenuItemSelected(menu, item));
        WindowCallback window = new WindowCallback();
        toolbar.onMenuItemClickListener = new TaggedHolder(0, new ToolbarActionBar(window));
        // Once the toolbar's listener wraps a ToolbarActionBar, the item reaches the window
        // callback and true comes back.
        assertTrue(menuCallback.onMenuItemSelected(menu, item));
        assertSame(item, window.selected);
        window.selected = null;
        toolbar.menuHostHelper.providers.add(() -> true);
        // A menu provider that returns true consumes the selection: true comes back, but the
        // window never sees the item.
        assertTrue(menuCallback.onMenuItemSelected(menu, item));
        assertNull(window.selected);

        List<MenuBuilder> closed = new ArrayList<>();
        menuView.menuBuilderCallback = new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder m, MenuItem i) {
                return false;
            }

            @Override
            public void onMenuModeChange(MenuBuilder m) {
                closed.add(m);
            }
        };
        // The mode change is passed to the view's MenuBuilder.Callback with the same menu.
        menuCallback.onMenuModeChange(menu);
        assertEquals(List.of(menu), closed);

        CascadingMenuPopup popup = new CascadingMenuPopup();
        MenuBuilder deeper = new MenuBuilder();
        // Two menus are showing, menu and then deeper above it.
        popup.showingMenus.add(new CascadingMenuPopup.CascadingMenuInfo(menu));
        popup.showingMenus.add(new CascadingMenuPopup.CascadingMenuInfo(deeper));
        Item hovered = new Item();
        hovered.setSubMenu(new RoboSubMenu());
        TaggedHolder hover = new TaggedHolder(0, popup);
        // Hovering an item with a submenu in menu schedules the close of deeper for 200 ms later,
        // so at 199 ms nothing has closed yet.
        hover.onItemHoverEnter(menu, hovered);
        ShadowLooper.idleMainLooper(199, TimeUnit.MILLISECONDS);
        assertFalse(deeper.closed);
        // One more millisecond reaches 200 ms: deeper closes and the hovered item is opened in
        // menu.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(deeper.closed);
        assertSame(hovered, menu.openedItem);

        deeper.closed = false;
        hover.onItemHoverEnter(menu, hovered);
        // Exiting the same item cancels the pending close, and the enter over an unshown menu does
        // not close deeper either, even a full second later.
        hover.onItemHoverExit(menu, hovered);
        hover.onItemHoverEnter(new MenuBuilder(), hovered);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(deeper.closed);
    }

    private static WindowInsetsCompat topInset(int top) {
        // The given top value is the only system window inset.
        return new WindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build());
    }

    @Test
    public void insetsPlaceTheActionModeBarAndStatusGuard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Edge to edge: the content frame keeps the window's top inset for the guard.
        activity.getWindow().setDecorFitsSystemWindows(false);
        FrameLayout subDecor = activity.findViewById(android.R.id.content);
        View bar = new View(activity);
        subDecor.addView(bar, new FrameLayout.LayoutParams(-1, 40));
        // The action mode bar sits in the content frame with a height of 40, and kind 11 over the
        // delegate serves as the inset listener.
        AppCompatDelegateImpl host = new AppCompatDelegateImpl(activity, subDecor);
        host.actionModeView = bar;
        TaggedHolder listener = new TaggedHolder(11, host);

        // With a top inset of 50 and the bar visible, the bar's top margin and the guard's height
        // become 50, the guard shows in opaque black, and the inset is consumed, so 0 is returned.
        WindowInsetsCompat out = listener.onApplyWindowInsets(subDecor, topInset(50));
        assertEquals(50, ((FrameLayout.LayoutParams) bar.getLayoutParams()).topMargin);
        assertEquals(View.VISIBLE, host.statusGuard.getVisibility());
        assertEquals(50, host.statusGuard.getLayoutParams().height);
        assertEquals(0xFF000000, ((ColorDrawable) host.statusGuard.getBackground()).getColor());
        assertEquals(0, out.getSystemWindowInsetTop());

        // With overlayActionMode set, the top inset is passed on unconsumed, although the guard
        // still takes its height.
        host.overlayActionMode = true;
        assertEquals(60, listener.onApplyWindowInsets(subDecor, topInset(60)).getSystemWindowInsetTop());
        assertEquals(60, host.statusGuard.getLayoutParams().height);

        // A zero inset resets both the bar margin and the guard height to 0.
        assertEquals(0, listener.onApplyWindowInsets(subDecor, topInset(0)).getSystemWindowInsetTop());
        assertEquals(0, ((FrameLayout.LayoutParams) bar.getLayoutParams()).topMargin);
        assertEquals(0, host.statusGuard.getLayoutParams().height);
        // With the bar gone, the guard is hidden and the inset of 50 passes through untouched.
        bar.setVisibility(View.GONE);
        assertEquals(50, listener.onApplyWindowInsets(subDecor, topInset(50)).getSystemWindowInsetTop());
        assertEquals(View.GONE, host.statusGuard.getVisibility());

        // The same insets object is returned either way, but the app bar keeps it, and stops
        // skipping its draw for the status bar foreground, only after fitsSystemWindows is set.
        AppBarLayout appBar = new AppBarLayout(context);
        appBar.statusBarForeground = new ColorDrawable(0xFF00FF00);
        TaggedHolder appBarListener = new TaggedHolder(0, appBar);
        WindowInsetsCompat insets = topInset(24);
        assertSame(insets, appBarListener.onApplyWindowInsets(appBar, insets));
        assertNull(appBar.lastInsets);
        appBar.setFitsSystemWindows(true);
        assertSame(insets, appBarListener.onApplyWindowInsets(appBar, insets));
        assertSame(insets, appBar.lastInsets);
        assertFalse(appBar.willNotDraw());
    }

    @Test
    public void webSettingsTogglesReachTheSettings() {
        List<Object> set = new ArrayList<>();
        TaggedHolder settings = new TaggedHolder(0, new WebSettingsBoundaryInterface() {
            @Override
            public void setPaymentRequestEnabled(boolean enabled) {
                set.add(enabled);
            }

            @Override
            public void setWebauthnSupport(int support) {
                set.add(support);
            }
        });
        // Each toggle reaches the wrapped settings with its value, in call order.
        settings.setPaymentRequestEnabled(true);
        settings.setWebauthnSupport(2);
        assertEquals(List.of(true, 2), set);
    }

    public static class Plain {}

    public static class Failing {
        public Failing() {
            throw new IllegalStateException("no");
        }
    }

    @Test
    public void constructMakesInstancesOrFailsWithTheCause() throws Exception {
        // A no-argument constructor target builds an instance of that class.
        assertTrue(new TaggedHolder(0, Plain.class.getDeclaredConstructor()).construct() instanceof Plain);
        // Kind 8 holds a message instead of a constructor, and construct throws JsonIOException
        // carrying it.
        assertEquals("cannot make it", assertThrows(JsonIOException.class, () -> new TaggedHolder(8, "cannot make it").construct()).getMessage());
        // An exception from the constructor is wrapped in a RuntimeException that names the
        // constructor and keeps the original exception as its cause.
        RuntimeException failure = assertThrows(RuntimeException.class, () -> new TaggedHolder(0, Failing.class.getDeclaredConstructor()).construct());
        assertEquals("Failed to invoke constructor 'app.host.TaggedHolderTest$Failing()' with no args", failure.getMessage());
        assertEquals("no", failure.getCause().getMessage());
    }

    @Test
    public void latchIsReleasedByTheFirstCallback() {
        // Kind 25 holds a CountDownLatch in target, and a single call to onCanceled, onSuccess or
        // onFailure takes its count to zero.
        TaggedHolder[] latches = {new TaggedHolder(25), new TaggedHolder(25), new TaggedHolder(25)};
        latches[0].onCanceled();
        latches[1].onSuccess("done");
        latches[2].onFailure(new Exception("failed"));
        for (TaggedHolder latch : latches) {
            assertEquals(0, ((CountDownLatch) latch.target).getCount());
        }
    }

    @Test
    public void titleTypefaceChangesOnlyForANewOne() {
        View title = new View(context);
        CollapsingTextHelper text = new CollapsingTextHelper(title);
        // A pending font callback is installed so the test can check that it is cancelled.
        text.fontCallback = new CancelableFontCallback();
        TaggedHolder apply = new TaggedHolder(0, text);
        // A new typeface cancels the pending font load, is set on the paint and invalidates the
        // view.
        apply.apply(Typeface.MONOSPACE);
        assertTrue(text.fontCallback.cancelled);
        assertSame(Typeface.MONOSPACE, text.paint.getTypeface());
        assertTrue(shadowOf(title).wasInvalidated());

        shadowOf(title).clearWasInvalidated();
        // The same typeface again changes nothing, so the view is not invalidated.
        apply.apply(Typeface.MONOSPACE);
        assertFalse(shadowOf(title).wasInvalidated());
    }

    @Test
    public void dataStreamWrappingAndPackageName() {
        Map<String, String> stored = new HashMap<>();
        DataStream stream = new DataStream() {};
        TaggedHolder store = new TaggedHolder(0, new DataCollector() {
            Object data = stored;

            @Override
            public Object collect(BiTransform transform, ResumeHandle continuation) {
                data = transform.invoke(data, continuation);
                return data;
            }

            @Override
            public DataStream getData() {
                return stream;
            }
        });
        // collect runs the transform through the wrapped collector, and getData returns that
        // collector's stream unchanged.
        Map<String, String> updated = (Map<String, String>) store.collect((value, cont) -> {
            Map<String, String> next = new HashMap<>((Map<String, String>) value);
            next.put("theme", "dark");
            return next;
        }, null);
        assertEquals(Map.of("theme", "dark"), updated);
        // The map handed back rejects put, even though the transform built a HashMap.
        assertThrows(UnsupportedOperationException.class, () -> updated.put("theme", "light"));
        assertSame(stream, store.getData());

        assertEquals(context.getPackageName(), new TaggedHolder(0, (Provider) () -> context).get());
        Context nameless = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return null;
            }
        };
        // A context with a null package name yields null, and a warning is logged under LogSink
        // instead of an exception being thrown.
        assertNull(new TaggedHolder(0, (Provider) () -> nameless).get());
        assertEquals("Cannot return null from a non-@Nullable @Provides method", lastWarning("LogSink"));
    }
}
