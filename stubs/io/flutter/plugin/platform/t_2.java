// Stand-in for Flutter's PlatformViewsController (renamed t_2): ends a frame by showing the overlay layers the
// frame used and hiding the rest.
package io.flutter.plugin.platform;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class t_2 {
    public final Map<Integer, View> overlayLayers = new HashMap<>();
    public final Set<Integer> usedInFrame = new HashSet<>();

    public void d(boolean renderedWithImageReaders) {
        for (Map.Entry<Integer, View> layer : overlayLayers.entrySet()) {
            layer.getValue().setVisibility(usedInFrame.contains(layer.getKey()) ? View.VISIBLE : View.GONE);
        }
        usedInFrame.clear();
    }
}
