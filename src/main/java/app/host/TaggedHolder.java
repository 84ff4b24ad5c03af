/*
 * Bundles many unrelated callback and adapter roles into one class. Each instance wraps a single
 * target object, whose type decides which methods may be called, and an int kind that picks a code
 * path where one interface method serves two kinds of target. The preference methods share one
 * storage scheme: encode writes keys and values as rearranged URL-safe Base64, and getString reads
 * them back. Task listeners release a shared latch, and menu and hover callbacks forward to
 * AppCompat widgets. The insets callback lays out either an action-mode bar with its status guard
 * or an app bar, and construct either throws or calls a no-arg constructor.
 */
package app.host;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.PointerIcon;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s_2;

import io.flutter.plugin.mouse.MouseCursorPlugin;

import com.google.android.material.internal.CollapsingTextHelper;

import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;

import androidx.appcompat.widget.MenuItemHoverListener;

import coroutine.ResumeHandle;

import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.AppCompatDelegateImpl;

import io.flutter.embedding.android.FlutterView;

import flow.DataStream;

import com.google.android.material.resources.CancelableFontCallback;

import function.BiTransform;

import android.graphics.Insets;

import integration.CheckoutPreferences;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import io.flutter.plugin.localization.LocalizationPlugin;

import logging.LogSink;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import menu.HoverCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import mouse.CursorMap;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import store.DataCollector;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;

import transform.UpdateTransform;

import androidx.core.view.WindowInsetsCompat.BuilderImpl29;
import androidx.core.view.WindowInsetsCompat.BuilderImpl30;
import androidx.core.view.WindowInsetsCompat.BuilderImpl31;
import androidx.core.view.WindowInsetsCompat.BuilderImpl34;
import androidx.core.view.WindowInsetsCompat.BuilderImpl35;
import androidx.core.view.WindowInsetsCompat.BuilderImpl36;
import viewcompat.Failures;
import androidx.core.view.WindowInsetsCompat.BuilderImpl;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat.BuilderImpl20;
import androidx.core.view.ViewCompat;
import util.TagCache;

import widget.ActionBarHolder;
import androidx.appcompat.widget.ViewUtils;

public class TaggedHolder implements DataCollector, ActivityResultCallback, CancelableFontCallback.ApplyFont, MenuItemHoverListener, OnApplyWindowInsetsListener, Toolbar.OnMenuItemClickListener, io.flutter.plugin.editing.a_2, ObjectConstructor, ActionBarHolder, MenuBuilder.Callback, Provider, CheckoutPreferences, OnSuccessListener, OnCanceledListener, OnFailureListener {
    /**
     * Because this is volatile, a holder stored here by one thread is visible to reads on any
     * other thread without further locking.
     */
    public static volatile TaggedHolder instance;
    /**
     * Fixed at construction. Among the methods, only onApplyWindowInsets (11 versus anything else)
     * and construct (8 versus anything else) branch on it; the rest rely on target having the
     * right type.
     */
    public final int kind;
    /**
     * Its type depends on the use: SharedPreferences, CountDownLatch, AtomicInteger, HashMap,
     * MouseCursorPlugin, or whatever object was passed in. Each method that reads it casts it to
     * the type it needs, so calling a method meant for another use throws ClassCastException.
     */
    public Object target;

    /**
     * Kind 22 opens the named preferences file with mode 0 (private). That file backs the encoded
     * getString, putString, removeKeys and clearTransactionId.
     */
    public TaggedHolder(Context context, String str) {
        this.kind = 22;
        this.target = context.getSharedPreferences(str, 0);
    }

    /**
     * The kind picks the target. 25 gives a latch with count 1, which any of onSuccess, onFailure
     * or onCanceled releases. 29 gives an AtomicInteger starting at 0, and every other value gives
     * an empty HashMap.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 25:
                this.target = new CountDownLatch(1);
                return;
            case 29:
                this.target = new AtomicInteger(0);
                return;
            default:
                this.target = new HashMap();
                return;
        }
    }

    /**
     * The caller supplies the target, which must match the methods later called on this holder.
     * Examples are an AppCompatDelegateImpl with kind 11 for insets, or a Constructor or message
     * string for construct.
     */
    public TaggedHolder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Sets only the kind; target keeps its default null.
     */
    public TaggedHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 7 wraps the field in a MouseCursorPlugin, which setSystemCursor reads back.
     */
    public TaggedHolder(EditText editText) {
        this.kind = 7;
        this.target = new MouseCursorPlugin(editText);
    }

    // URL-safe Base64, with everything after the first two characters reversed and moved to the front.
    public static String encode(String str) {
        // Flag 8 is Base64.URL_SAFE, and getBytes uses the platform default charset. For an
        // encoded string such as QUJD, substring(2) "JD" reversed is "DJ", and appending "QU"
        // gives the stored form "DJQU".
        String encoded = Base64.encodeToString(str.getBytes(), 8);
        // Encodings shorter than 3 characters are stored as plain Base64. getString mirrors this
        // with the same length check.
        if (encoded.length() < 3) {
            return encoded;
        }
        return new StringBuilder(encoded.substring(2)).reverse() + encoded.substring(0, 2);
    }

    @Override
    public Object collect(BiTransform transform, ResumeHandle continuation) {
        // Wraps the caller's transform in an UpdateTransform before delegating, so target must be
        // a DataCollector. The continuation is passed through unchanged.
        return ((DataCollector) this.target).collect(new UpdateTransform(transform, null, 0), continuation);
    }

    @Override
    public void removeKeys(String[] strArr) {
        SharedPreferences.Editor edit = ((SharedPreferences) this.target).edit();
        for (String str : strArr) {
            edit.remove(encode(str));
        }
        edit.commit();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // The click listener is cast to s_2, whose i field must hold the Toolbar. The method
        // returns true only when the chain below yields true, and false otherwise, including when
        // no click listener is set.
        ActionMenuView.OnMenuItemClickListener clickListener = ((ActionMenuView) this.target).onMenuItemClickListener;
        if (clickListener != null) {
            s_2 holder = (s_2) clickListener;
            Toolbar toolbar = (Toolbar) holder.i;
            boolean handled = true;
            // If toolbar.menuHostHelper.a() reports true, the item counts as handled and the window
            // callback is not called.
            if (!toolbar.menuHostHelper.a()) {
                Toolbar.OnMenuItemClickListener listener = toolbar.onMenuItemClickListener;
                // With no toolbar listener the item is reported as unhandled.
                handled = listener != null ? ((ToolbarActionBar) ((TaggedHolder) listener).target).windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem) : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult outcome = (ActivityResult) obj;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        // pollLast removes the most recently added launch record. The record is consumed even if
        // the fragment lookup below then fails.
        FragmentManager.LaunchedFragmentInfo launchInfo = fragmentManager.launchedFragments.pollLast();
        if (launchInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String str = launchInfo.who;
        int requestCode = launchInfo.requestCode;
        // The fragment is found by the who key stored in the launch record. If it is missing, the
        // result is logged and dropped.
        Fragment fragment = fragmentManager.fragmentStore.j(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + str);
            return;
        }
        // The request code comes from the launch record, while the result code and data come from
        // the ActivityResult.
        fragment.onActivityResult(requestCode, outcome.resultCode, outcome.data);
    }

    /**
     * All three task outcomes count the kind-25 latch down once, so a thread waiting on it resumes
     * on success, failure or cancellation alike.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Success releases the same latch; the result object is ignored.
     */
    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Failure also releases the latch; the exception is neither kept nor rethrown.
     */
    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public Object get() {
        // target is a Provider of a Context, and the package name is read again on each call.
        String packageName = ((Context) ((Provider) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        // A null name is passed to LogSink.report, and null is returned.
        LogSink.report("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    @Override
    public DataStream getData() {
        // Delegates straight to the wrapped DataCollector, with no transform applied.
        return ((DataCollector) this.target).getData();
    }

    @Override
    public void clearTransactionId() {
        SharedPreferences.Editor edit = ((SharedPreferences) this.target).edit();
        // Removes the entry under the encoded key for TXN_ID, the same key that
        // putString("TXN_ID", ...) writes. commit() blocks until the change is written.
        edit.remove(encode("TXN_ID"));
        edit.commit();
    }

    public void setSystemCursor(String str) {
        // target is the kind-7 MouseCursorPlugin. Its own target is cast to the view delegate that
        // receives the pointer icon.
        MouseCursorPlugin.MouseCursorViewDelegate cursorView = (MouseCursorPlugin.MouseCursorViewDelegate) ((MouseCursorPlugin) this.target).target;
        Integer basicCursor = 1000;
        // The name-to-type table is built on the first call and kept in a static field for later
        // calls. Several names share one PointerIcon system type; for example, move and allScroll
        // both map to 1013.
        if (MouseCursorPlugin.systemCursorConstants == null) {
            CursorMap cursors = new CursorMap(0);
            cursors.put("alias", 1010);
            Integer allScroll = 1013;
            cursors.put("allScroll", allScroll);
            cursors.put("basic", basicCursor);
            cursors.put("cell", 1006);
            cursors.put("click", 1002);
            cursors.put("contextMenu", 1001);
            cursors.put("copy", 1011);
            Integer forbidden = 1012;
            cursors.put("forbidden", forbidden);
            cursors.put("grab", 1020);
            cursors.put("grabbing", 1021);
            cursors.put("help", 1003);
            cursors.put("move", allScroll);
            cursors.put("none", 0);
            cursors.put("noDrop", forbidden);
            cursors.put("precise", 1007);
            cursors.put("text", 1008);
            Integer resizeHorizontal = 1014;
            cursors.put("resizeColumn", resizeHorizontal);
            Integer resizeVertical = 1015;
            cursors.put("resizeDown", resizeVertical);
            Integer resizeUpRightDownLeft = 1016;
            cursors.put("resizeDownLeft", resizeUpRightDownLeft);
            Integer resizeUpLeftDownRight = 1017;
            cursors.put("resizeDownRight", resizeUpLeftDownRight);
            cursors.put("resizeLeft", resizeHorizontal);
            cursors.put("resizeLeftRight", resizeHorizontal);
            cursors.put("resizeRight", resizeHorizontal);
            cursors.put("resizeRow", resizeVertical);
            cursors.put("resizeUp", resizeVertical);
            cursors.put("resizeUpDown", resizeVertical);
            cursors.put("resizeUpLeft", resizeUpLeftDownRight);
            cursors.put("resizeUpRight", resizeUpRightDownLeft);
            cursors.put("resizeUpLeftDownRight", resizeUpLeftDownRight);
            cursors.put("resizeUpRightDownLeft", resizeUpRightDownLeft);
            cursors.put("verticalText", 1009);
            cursors.put("wait", 1004);
            cursors.put("zoomIn", 1018);
            cursors.put("zoomOut", 1019);
            MouseCursorPlugin.systemCursorConstants = cursors;
        }
        // Unknown names fall back to the basic cursor, 1000. For example, "noDrop" resolves to
        // 1012, the same value as "forbidden".
        int cursorType = MouseCursorPlugin.systemCursorConstants.getOrDefault(str, basicCursor);
        // The delegate is cast to FlutterView only to obtain a Context for
        // PointerIcon.getSystemIcon.
        cursorView.setPointerIcon(PointerIcon.getSystemIcon(((FlutterView) cursorView).getContext(), cursorType));
    }

    public String getStringResource(String str, String localeTag) {
        Context baseContext = ((LocalizationPlugin) this.target).context;
        Context localizedContext;
        // With a locale tag, the lookup uses a copy of the current configuration with that locale
        // set, so the app's own configuration is left unmodified. A null tag uses the base context
        // as is.
        if (localeTag != null) {
            Locale locale = LocalizationPlugin.localeFromString(localeTag);
            Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
            configuration.setLocale(locale);
            localizedContext = baseContext.createConfigurationContext(configuration);
        } else {
            localizedContext = baseContext;
        }
        // The package name always comes from the base context. An identifier of 0 means no string
        // resource has that name, so the method returns null.
        String packageName = baseContext.getPackageName();
        int identifier = localizedContext.getResources().getIdentifier(str, "string", packageName);
        if (identifier != 0) {
            return localizedContext.getResources().getString(identifier);
        }
        return null;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
        CascadingMenuPopup popup = (CascadingMenuPopup) this.target;
        Handler handler = popup.subMenuHoverHandler;
        // Each hover first cancels all pending hover callbacks, so only the newest hovered item
        // can fire.
        handler.removeCallbacksAndMessages(null);
        ArrayList shownMenus = popup.showingMenus;
        int size = shownMenus.size();
        int index = 0;
        // Finds the position of the hovered menu among the open menus, or -1 when it is not one of
        // them. With -1, nothing is scheduled.
        while (true) {
            if (index < size) {
                if (menu == ((CascadingMenuPopup.CascadingMenuInfo) shownMenus.get(index)).menu) {
                    break;
                } else {
                    index++;
                }
            } else {
                index = -1;
                break;
            }
        }
        if (index != -1) {
            // The callback receives the menu opened after the hovered one, or null when the
            // hovered menu is the last. For example, with three open menus and a hover on index 1,
            // it gets index 2, and it runs 200 ms later.
            int next = index + 1;
            // Delay the hover action, tokened by the hovered menu so that leaving it cancels it.
            handler.postAtTime(new HoverCallback(this, next < shownMenus.size() ? (CascadingMenuPopup.CascadingMenuInfo) shownMenus.get(next) : null, item, menu), menu, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Forwards the mode change to the ActionMenuView's own callback, if one is set.
        MenuBuilder.Callback callback = ((ActionMenuView) this.target).menuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * Cancels only callbacks posted with this menu as the token, which is how onItemHoverEnter
     * posts them. Pending work for other menus is left alone.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((CascadingMenuPopup) this.target).subMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Rect rect;
        int visibility;
        int showGuard;
        View targetView;
        boolean fitsSystemWindows;
        WindowInsetsCompat result;
        BuilderImpl builder;
        // Kind 11 adjusts an AppCompatDelegateImpl's action-mode bar and status guard. Any other
        // kind treats target as an AppBarLayout.
        switch (this.kind) {
            case 11:
                // top keeps the original inset, while newTop may be zeroed below. Only a
                // difference between the two causes the insets to be rebuilt.
                int top = insets.getSystemWindowInsetTop();
                AppCompatDelegateImpl host = (AppCompatDelegateImpl) this.target;
                int newTop = insets.getSystemWindowInsetTop();
                View actionModeView = host.actionModeView;
                boolean layoutChanged = false;
                // Margins can be adjusted only on a view with margin layout params. Without one,
                // or without an action-mode view, the guard is hidden.
                if (actionModeView != null && (actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) host.actionModeView.getLayoutParams();
                    if (host.actionModeView.isShown()) {
                        if (host.insetsRect == null) {
                            host.insetsRect = new Rect();
                            host.localInsetsRect = new Rect();
                        }
                        rect = host.insetsRect;
                        Rect localRect = host.localInsetsRect;
                        rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                        ViewGroup subDecor = host.subDecor;
                        // When the reflective method is available, it may adjust rect in place. If
                        // the method is missing or throws, rect keeps the raw system-window
                        // insets.
                        Method method = ViewUtils.computeFitSystemWindowsMethod;
                        if (method != null) {
                            try {
                                method.invoke(subDecor, rect, localRect);
                            } catch (Exception e) {
                                Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                            }
                        }
                        int guardTop = rect.top;
                        int guardLeft = rect.left;
                        int guardRight = rect.right;
                        ViewGroup rootView = host.subDecor;
                        WeakHashMap viewMap = TagCache.cache;
                        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(rootView);
                        // When root insets are absent, the guard's side margins are 0.
                        int rootLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                        int rootRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                        // The action-mode view's margins follow rect. layoutChanged ensures
                        // setLayoutParams is called only when something differs.
                        if (marginLayoutParams.topMargin != guardTop || marginLayoutParams.leftMargin != guardLeft || marginLayoutParams.rightMargin != guardRight) {
                            marginLayoutParams.topMargin = guardTop;
                            marginLayoutParams.leftMargin = guardLeft;
                            marginLayoutParams.rightMargin = guardRight;
                            layoutChanged = true;
                        }
                        // A new guard is created only for a positive top inset. An existing guard
                        // is resized to the top margin and the root side insets.
                        if (guardTop <= 0 || host.statusGuard != null) {
                            View existingGuard = host.statusGuard;
                            if (existingGuard != null) {
                                ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                                if (guardParams.height != marginLayoutParams.topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                                    guardParams.height = marginLayoutParams.topMargin;
                                    guardParams.leftMargin = rootLeft;
                                    guardParams.rightMargin = rootRight;
                                    host.statusGuard.setLayoutParams(guardParams);
                                }
                            }
                        } else {
                            // The guard starts gone and is shown further down only when it exists.
                            View newGuard = new View(host.context);
                            host.statusGuard = newGuard;
                            newGuard.setVisibility(View.GONE);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, marginLayoutParams.topMargin, Gravity.TOP | Gravity.LEFT);
                            layoutParams.leftMargin = rootLeft;
                            layoutParams.rightMargin = rootRight;
                            host.subDecor.addView(host.statusGuard, -1, layoutParams);
                        }
                        // showGuard is 1 whenever a guard exists at this point, including one just
                        // created.
                        View guardView = host.statusGuard;
                        if (guardView == null) {
                            showGuard = 0;
                        } else {
                            showGuard = 1;
                        }
                        // The background color is set only while the guard is not yet visible,
                        // that is, just before it is shown.
                        if (showGuard != 0 && guardView.getVisibility() != View.VISIBLE) {
                            View coloredGuard = host.statusGuard;
                            int windowSystemUiVisibility = coloredGuard.getWindowSystemUiVisibility();
                            // A light status bar picks the light guard color.
                            int color = (windowSystemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0 ? host.context.getColor(R.color.abc_decor_view_status_guard_light) : host.context.getColor(R.color.abc_decor_view_status_guard);
                            coloredGuard.setBackgroundColor(color);
                        }
                        // Unless action mode overlays the content, the guard takes over the top
                        // inset. For example, a top inset of 63 becomes 0 for the content view.
                        if (!host.overlayActionMode && showGuard != 0) {
                            newTop = 0;
                        }
                    } else if (marginLayoutParams.topMargin != 0) {
                        marginLayoutParams.topMargin = 0;
                        layoutChanged = true;
                        showGuard = 0;
                    } else {
                        showGuard = 0;
                    }
                    if (layoutChanged) {
                        host.actionModeView.setLayoutParams(marginLayoutParams);
                    }
                } else {
                    showGuard = 0;
                }
                View statusGuard = host.statusGuard;
                if (statusGuard != null) {
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE.
                    if (showGuard == 0) {
                        visibility = 8;
                    } else {
                        visibility = 0;
                    }
                    statusGuard.setVisibility(visibility);
                }
                // When newTop differs, a copy of the insets is built with only the top
                // system-window inset replaced. For example, (0, 63, 0, 48) becomes (0, 0, 0, 48).
                if (top == newTop) {
                    targetView = view;
                } else {
                    int left = insets.getSystemWindowInsetLeft();
                    int right = insets.getSystemWindowInsetRight();
                    int bottom = insets.getSystemWindowInsetBottom();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Picks the builder for the highest SDK level the device meets, checking from
                    // newest to oldest.
                    if (sdkInt >= 36) {
                        builder = new BuilderImpl36(insets);
                    } else if (sdkInt >= 35) {
                        builder = new BuilderImpl35(insets);
                    } else if (sdkInt >= 34) {
                        builder = new BuilderImpl34(insets);
                    } else if (sdkInt >= 31) {
                        builder = new BuilderImpl31(insets);
                    } else if (sdkInt >= 30) {
                        builder = new BuilderImpl30(insets);
                    } else if (sdkInt >= 29) {
                        builder = new BuilderImpl29(insets);
                    } else {
                        builder = new BuilderImpl20(insets);
                    }
                    builder.setSystemWindowInsets(Insets.of(left, newTop, right, bottom));
                    insets = builder.build();
                    targetView = view;
                }
                WeakHashMap viewMapAfter = TagCache.cache;
                // The view applies the platform insets itself. If it returns something different,
                // that result is wrapped and returned; otherwise the possibly adjusted insets are
                // returned.
                WindowInsets windowInsets = insets.toWindowInsets();
                if (windowInsets != null) {
                    WindowInsets applied = targetView.onApplyWindowInsets(windowInsets);
                    if (!applied.equals(windowInsets)) {
                        result = WindowInsetsCompat.toWindowInsetsCompat(applied, targetView);
                        return result;
                    }
                }
                result = insets;
                return result;
            default:
                // Stores the insets only when the bar fits system windows, and null otherwise. The
                // incoming insets are always returned unchanged.
                AppBarLayout appBar = (AppBarLayout) this.target;
                WeakHashMap appBarViewMap = TagCache.cache;
                if (appBar.getFitsSystemWindows()) {
                    fitsSystemWindows = true;
                } else {
                    fitsSystemWindows = false;
                }
                if (!fitsSystemWindows) {
                    result = null;
                } else {
                    result = insets;
                }
                // The bar redraws and relayouts only when the stored insets change. It draws only
                // when it has a scrim, via statusBarForeground, and a positive top inset.
                if (!Objects.equals(appBar.lastInsets, result)) {
                    appBar.lastInsets = result;
                    appBar.setWillNotDraw(!(appBar.statusBarForeground != null && appBar.getTopInset() > 0));
                    appBar.requestLayout();
                }
                return insets;
        }
    }

    /**
     * target must be a WebSettingsBoundaryInterface; the flag is passed through unchanged.
     */
    public void setPaymentRequestEnabled(boolean z) {
        ((WebSettingsBoundaryInterface) this.target).setPaymentRequestEnabled(z);
    }

    @Override
    public String getString(String str) {
        // The lookup uses the encoded key. A missing entry yields the empty string, not null.
        String stored = ((SharedPreferences) this.target).getString(encode(str), null);
        if (stored == null) {
            return "";
        }
        // Values shorter than 3 characters were stored without the rearrangement, matching the
        // length check in encode.
        if (stored.length() < 3) {
            return new String(Base64.decode(stored, 8));
        }
        // Reverses encode(): the last two characters come first, followed by the rest reversed.
        String decoded = stored.substring(stored.length() - 2).concat(new StringBuilder(stored.substring(0, stored.length() - 2)).reverse().toString());
        // For the stored form "DJQU", the last two characters "QU" plus "DJ" reversed give "QUJD".
        // That string is then decoded with URL_SAFE and turned into a String using the default
        // charset.
        return new String(Base64.decode(decoded, 8));
    }

    @Override
    public void putString(String str, String str2) {
        // Both key and value are encoded. apply() writes asynchronously, whereas removeKeys and
        // clearTransactionId commit synchronously.
        SharedPreferences.Editor edit = ((SharedPreferences) this.target).edit();
        edit.putString(encode(str), encode(str2));
        edit.apply();
    }

    @Override
    public void apply(Typeface typeface) {
        // Any pending font load is marked cancelled, so its later result cannot override this
        // typeface. The text is recalculated only when the typeface actually changes.
        CancelableFontCallback fontCallback = ((CollapsingTextHelper) this.target).fontCallback;
        if (fontCallback != null) {
            fontCallback.cancelled = true;
        }
        if (((CollapsingTextHelper) this.target).typeface != typeface) {
            ((CollapsingTextHelper) this.target).typeface = typeface;
            ((CollapsingTextHelper) this.target).recalculate(false);
        }
    }

    /**
     * Passes the support level straight to the WebView settings boundary.
     */
    public void setWebauthnSupport(int i) {
        ((WebSettingsBoundaryInterface) this.target).setWebauthnSupport(i);
    }

    @Override
    public Object construct() {
        // Kind 8 holds a message string and always throws JsonIOException with it. Any other kind
        // holds a no-arg Constructor.
        switch (this.kind) {
            case 8:
                throw new JsonIOException((String) this.target);
            default:
                {
                    Constructor constructor = (Constructor) this.target;
                    Object created = null;
                    // An abstract or otherwise non-instantiable class becomes a RuntimeException.
                    // An exception thrown inside the constructor body is unwrapped to its cause
                    // before being passed to Failures.raise.
                    try {
                        // Passing null as the argument array invokes the no-argument constructor.
                        created = constructor.newInstance(null);
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                    } catch (InvocationTargetException e) {
                        Failures.raise("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
                    } catch (IllegalAccessException e) {
                        Failures.raise("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                    }
                    return created;
                }
        }
    }
}
