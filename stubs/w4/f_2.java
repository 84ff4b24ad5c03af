// Stand-in for Play services' GoogleApi (renamed w4.f_2): a client API (what it is bound to is not read).
package w4;

import android.app.Activity;
import android.content.Context;

import p8.p_2;

public class f_2 {
    // Nothing reads what the API is bound to, so it is not kept.
    public f_2(Context context, Activity activity, p_2 api, b_2 options, e_2 settings) {
    }
}
