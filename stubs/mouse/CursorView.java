// Stand-in for Flutter's MouseCursorViewDelegate (renamed mouse.CursorView).
package mouse;

import android.view.PointerIcon;

public interface CursorView {
    void setPointerIcon(PointerIcon icon);
}
