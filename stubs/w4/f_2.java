// Stand-in for Play services' GoogleApi (renamed w4.f_2): a client API bound to a context and its options.
package w4;

import android.app.Activity;
import android.content.Context;

import p8.p_2;

public class f_2 {
    public final Context context;
    public final Activity activity;
    public final p_2 api;
    public final b_2 options;
    public final e_2 settings;

    public f_2(Context context, Activity activity, p_2 api, b_2 options, e_2 settings) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
