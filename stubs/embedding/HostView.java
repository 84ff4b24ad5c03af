// Stand-in for Flutter's FlutterView (renamed embedding.HostView): the view the mouse cursor is set on.
package embedding;

import android.content.Context;
import android.widget.FrameLayout;

import mouse.CursorView;

public class HostView extends FrameLayout implements CursorView {
    public HostView(Context context) {
        super(context);
    }
}
