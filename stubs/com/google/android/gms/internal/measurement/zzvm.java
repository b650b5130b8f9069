package com.google.android.gms.internal.measurement;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for a measurement internal the shrinker renamed (reached only from androidx.room.s_2). */
public class zzvm {
    public ListenableFuture<?> a(int id) {
        return Futures.immediateFuture(null);
    }
}
