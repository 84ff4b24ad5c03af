// Stand-in for Flutter's FlutterView: the view the mouse cursor is set on.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.plugin.mouse.MouseCursorPlugin;

public class FlutterView extends FrameLayout implements MouseCursorPlugin.MouseCursorViewDelegate {
    public FlutterView(Context context) {
        super(context);
    }
}
