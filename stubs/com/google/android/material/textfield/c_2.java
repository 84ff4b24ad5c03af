// Stand-in for two of androidx.core ActivityRecreator's posted steps (renamed c_2): kind 5 unregisters the lifecycle
// check; kind 4 would hand it the token being relaunched, which nothing here reads.
package com.google.android.material.textfield;

import android.app.Application;

import recreation.RecreationCallbacks;

public final class c_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int kind;

    public c_2(Object a, Object b, int kind, boolean unused) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((Application) a).unregisterActivityLifecycleCallbacks((RecreationCallbacks) b);
        }
    }
}
