// Stand-in for Flutter's FlutterView: the view the mouse cursor is set on.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import mouse.CursorView;

public class FlutterView extends FrameLayout implements CursorView {
    public FlutterView(Context context) {
        super(context);
    }
}
