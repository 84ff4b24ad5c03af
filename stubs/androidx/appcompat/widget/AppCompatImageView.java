// Stand-in for appcompat's AppCompatImageView: a framework ImageView whose support tint is the framework tint.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageView extends ImageView {

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSupportImageTintList(ColorStateList tint) {
        setImageTintList(tint);
    }
}
