package com.google.android.gms.internal.pal;

/** Stand-in for the Google PAL SDK insides (HPKE key agreement) the shrinker renamed; reached only from androidx.room.s_2 roles that no app code builds. The HPKE labels and suite ids. */
public final class zzol {
    public static final byte[] a = {'K', 'E', 'M'};
    public static final byte[] c = {'H', 'P', 'K', 'E', '-', 'v', '1'};
    public static final byte[] zzc = {0, 16};
    public static final byte[] zzd = {0, 17};
    public static final byte[] zze = {0, 18};

    private zzol() {
    }

    public static byte[] zzc(int length, int value) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            out[i] = (byte) (value >> (8 * (length - i - 1)));
        }
        return out;
    }
}
