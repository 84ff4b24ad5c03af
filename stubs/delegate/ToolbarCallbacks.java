// Stand-in for androidx.appcompat's ToolbarActionBar (renamed delegate.ToolbarCallbacks): holds the window callback.
package delegate;

import android.view.Window;

public class ToolbarCallbacks {
    public final Window.Callback windowCallback;

    public ToolbarCallbacks(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
