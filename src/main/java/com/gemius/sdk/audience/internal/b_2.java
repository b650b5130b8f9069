/*
 * Network-change listener for either manager. Kind 0 casts the owner to d_2 and hands a
 * DispatchTask with code 12 to its executor j; any other kind casts it to g_2 and uses code 13 on
 * its executor g.
 */
package com.gemius.sdk.audience.internal;

import android.content.Context;

import app.tasks.DispatchTask;

import com.gemius.sdk.internal.utils.network.NetworkChangeListener;

public final class b_2 implements NetworkChangeListener {

    public final Context b;
    public final Object c;
    // 0: owner is a d_2, otherwise a g_2
    public final int a;

    public b_2(Object owner, Context context, int kind) {
        this.a = kind;
        this.c = owner;
        this.b = context;
    }


    @Override
    public final void onNetworkAvailabilityChanged() {
        switch (a) {
            case 0:
                ((d_2) c).j.execute(new DispatchTask(this, 12));
                break;

            default:
                ((g_2) c).g.execute(new DispatchTask(this, 13));
                break;
        }
    }
}
