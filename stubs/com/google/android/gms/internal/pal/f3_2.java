package com.google.android.gms.internal.pal;

/** Stand-in for the Google PAL SDK insides (HPKE key agreement) the shrinker renamed; reached only from androidx.room.s_2 roles that no app code builds. */
public interface f3_2 {
    com.google.android.gms.internal.ads.aq zza(byte[] recipientPublicKey) throws java.security.GeneralSecurityException;

    byte[] zzb();
}
