/*
 * Collects static helpers that build a message and throw. It also defines one small object that
 * serves as a Firebase component factory, a result and failure listener, and a window-insets
 * listener. Each static helper appends its values directly after the prefix s, with no separator,
 * and never returns normally. The instance callbacks forward to other classes, and create() joins
 * every registered LibraryVersion with one lazily created shared LibraryVersionStore into a
 * VersionRegistry.
 */
package app.version;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.SuperNotCalledException;

import c8.g_2;

import com.cashfree.pg.core.api.ui.CoreBaseActivity;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.nfc.exception.TlvException;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

import java.io.IOException;
import java.io.Serializable;
import java.util.Set;

/**
 * kind is fixed at construction; only onApplyWindowInsets() branches on it, and the other callbacks ignore it.
 */
public final class ErrorThrower implements com.google.firebase.components.ComponentFactory, com.cashfree.pg.base.ResultListener, OnApplyWindowInsetsListener, com.google.android.gms.tasks.OnFailureListener {

    public static void throwNamedException(Object value, String s) {
        // value.toString() is called explicitly, so a null value raises NullPointerException
        // instead; with s "bad " and value 5 the message is "bad 5".
        throw new g_2(new StringBuilder(s).append((Object)value.toString()).toString());
    }

    public static void throwIOException(Object o, String s) throws IOException {
        throw new IOException(new StringBuilder(s).append(o).toString());
    }
    public static void throwIllegalArgumentWithValues(Object value, Object value2, String s) {
        // Values follow the prefix back to back: (3, "x", "got ") gives "got 3x".
        throw new IllegalArgumentException(new StringBuilder(s).append(value).append(value2).toString());
    }

    public static void throwIllegalStateWithValues(Object value, Object value2, String s) {
        throw new IllegalStateException(new StringBuilder(s).append(value).append(value2).toString());
    }

    public static void throwIllegalStateWithValue(Object o, String s) {
        throw new IllegalStateException(new StringBuilder(s).append(o).toString());
    }

    public static void throwIllegalArgumentFormatted(Object value, Object value2, String s) {
        throw new IllegalArgumentException(new StringBuilder(s).append(value).append(value2).toString());
    }

    public static void throwRuntimeWithCause(String s, Object value, Throwable t) {
        // The message is s plus value, and t is kept as the cause so its stack trace stays
        // attached.
        throw new RuntimeException(new StringBuilder(s).append(value).toString(), t);
    }

    public static void throwIllegalArgumentMessage(String s) {
        throw new IllegalArgumentException(s);
    }

    public static void throwIllegalStateMessage(String s) {
        throw new IllegalStateException(s);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwNullSubfield(int subfieldIndex, Object value) {
        // For index 2 and value "x" the message is "Source subfield 2 is present but null: x".
        throw new IllegalStateException("Source subfield " + subfieldIndex + " is present but null: " + value);
    }

    public static void throwIllegalArgumentWithValue(Object value, String s) {
        throw new IllegalArgumentException(new StringBuilder(s).append(value).toString());
    }

    public static void throwRuntime(String s) {
        throw new RuntimeException(s);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwTlvException(int cursor, String debugPrefix) {
        // The cursor goes after the prefix: prefix "bad tag at " and cursor 7 give "bad tag at 7".
        throw new TlvException(new StringBuilder(debugPrefix).append(cursor).toString());
    }

    public static void throwFragmentException(Object value, Object valueObject) {
        // "Fragment " is prepended, and the two values are joined without a space.
        throw new SuperNotCalledException("Fragment " + value + valueObject);
    }

    public final int kind;

    public ErrorThrower(int arg) {
        this.kind = arg;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Collects every LibraryVersion registered in the container with no qualifier; the
        // VersionRegistry constructor joins this set into a string once.
        Set group = container.setOf(Qualified.unqualified(LibraryVersion.class));
        // Lazily create the shared store with double-checked locking
        LibraryVersionStore instance = LibraryVersionStore.instance;
        if (instance == null) {
            synchronized (LibraryVersionStore.class) {
                // The instance is read again under the class lock so that two threads that both
                // saw null do not each create and publish a store.
                instance = LibraryVersionStore.instance;
                if (instance == null) {
                    instance = new LibraryVersionStore(0);
                    LibraryVersionStore.instance = instance;
                }
            }
        }
        return new VersionRegistry(group, instance);
    }

    @Override
    public void onFailure(Exception e) {
        CoreBaseActivity.handleFailure(e);
    }

    @Override
    public void onResult(Serializable serializable) {
        // A payload that is not a Boolean fails the cast with ClassCastException; a null passes
        // the cast as null.
        AnalyticsUtil.handleResult((Boolean) serializable);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kinds 12 and 13 pick the subscription checkout and verification insets handlers; every
        // other kind falls back to the CoreBaseActivity handler.
        switch (kind) {
            case 12:
                return com.cashfree.pg.core.api.ui.CashfreeSubscriptionCheckoutActivity.applyCheckoutInsets(view, insets);
            case 13:
                return com.cashfree.pg.core.api.ui.CashfreeSubscriptionVerificationActivity.applyVerificationInsets(view, insets);
            default:
                return com.cashfree.pg.core.api.ui.CoreBaseActivity.applyWindowInsets(view, insets);
        }
    }
}
