package com.google.android.gms.internal.pal;

import java.io.ByteArrayOutputStream;

/** Stand-in for the Google PAL SDK insides (HPKE key agreement) the shrinker renamed; reached only from androidx.room.s_2 roles that no app code builds. Concatenates byte arrays. */
public final class zzxo {
    private zzxo() {
    }

    public static byte[] zzc(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
