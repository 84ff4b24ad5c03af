// Stand-in for androidx.appcompat's ToolbarActionBar: holds the window callback.
package androidx.appcompat.app;

import android.view.Window;

public class ToolbarActionBar {
    public final Window.Callback windowCallback;

    public ToolbarActionBar(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
