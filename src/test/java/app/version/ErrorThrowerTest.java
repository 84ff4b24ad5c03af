/*
 * Exercises ErrorThrower, built with an integer kind, in the roles the tests give it: a registry
 * factory (kinds 0 and 5), a window-insets listener (12, 13 and 0), and a failure and result
 * callback (1). The version tests also check how LibraryVersion compares and how the agent string
 * joins container versions with the static LibraryVersionStore.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowInsets;


import com.cashfree.pg.core.api.utils.AnalyticsUtil;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import androidx.core.view.WindowInsetsCompat;

@RunWith(RobolectricTestRunner.class)
public class ErrorThrowerTest {

    @Test
    public void agentStringJoinsContainerVersionsThenTheGlobalStore() {
        Set<LibraryVersion> set = new LinkedHashSet<>();
        set.add(new LibraryVersion("a", "1"));
        set.add(new LibraryVersion("b", "2"));
        // The store is static, so it is cleared first; creating the registry must then set
        // LibraryVersionStore.instance, because the lines below call it directly.
        LibraryVersionStore.instance = null;
        VersionRegistry registry = (VersionRegistry) new ErrorThrower(0).create(key -> set);
        // Versions print as name/version joined by single spaces, in the insertion order the
        // LinkedHashSet keeps.
        assertEquals("a/1 b/2", registry.getAgentString());

        // The registry reads the store on each call, so a version registered afterwards appears at
        // the end: "a/1 b/2" becomes "a/1 b/2 c/3".
        LibraryVersionStore.instance.registerVersion("c", "3");
        assertEquals("a/1 b/2 c/3", registry.getAgentString());
        // A registry from another kind uses the same store instance rather than a new one.
        assertSame(LibraryVersionStore.instance, ((VersionRegistry) new ErrorThrower(5).create(key -> set)).source);
    }

    @Test
    public void libraryVersionRefusesNullVersionAndComparesBothFields() {
        assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null));
        assertEquals(new LibraryVersion("a", "1"), new LibraryVersion("a", "1"));
        assertNotEquals(new LibraryVersion("a", "1"), new LibraryVersion("a", "2"));
        assertNotEquals(new LibraryVersion("a", "1"), new LibraryVersion("b", "1"));
    }

    @Test
    public void insetKindsPadTheViewByTheSystemBars() {
        WindowInsets raw = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), android.graphics.Insets.of(1, 24, 3, 48))
                .build();
        // For each kind the listener returns the insets object it was given, and the view's top,
        // bottom and right padding take the system-bar insets 24, 48 and 3.
        for (int kind : new int[] {12, 13, 0}) {
            View view = new View(RuntimeEnvironment.getApplication());
            WindowInsetsCompat insets = new WindowInsetsCompat(raw);
            assertSame(insets, new ErrorThrower(kind).onApplyWindowInsets(view, insets));
            assertEquals(24, view.getPaddingTop());
            assertEquals(48, view.getPaddingBottom());
            assertEquals(3, view.getPaddingRight());
        }
    }

    @Test
    public void failureIsLoggedAndResultSetsAnalytics() {
        // The failure's message is logged under the CoreBaseActivity tag.
        new ErrorThrower(1).onFailure(new IllegalStateException("boom"));
        assertTrue(ShadowLog.getLogsForTag("CoreBaseActivity").get(0).msg.contains("boom"));

        // onResult copies the Boolean into the static AnalyticsUtil.enabled flag; FALSE then TRUE
        // checks both directions, since the flag keeps its value between calls.
        new ErrorThrower(1).onResult(Boolean.FALSE);
        assertFalse(AnalyticsUtil.enabled);
        new ErrorThrower(1).onResult(Boolean.TRUE);
        assertTrue(AnalyticsUtil.enabled);
    }
}
