package com.google.common.util.concurrent;

/** Guava's FutureCallback as the shrinker renamed it (zzb = onSuccess, zza = onFailure); reached only from androidx.room.s_2. */
public interface a0_2 {
    void zzb(Object result);

    void zza(Throwable error);
}
