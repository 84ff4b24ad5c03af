// Stand-in for androidx.core's OnApplyWindowInsetsListener (renamed q0.v_2).
package q0;

import android.view.View;

public interface v_2 {
    s1_2 x(View view, s1_2 insets);
}
