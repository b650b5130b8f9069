package com.google.android.gms.internal.pal;

import java.security.GeneralSecurityException;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Stand-in for the Google PAL SDK insides (HPKE key agreement) the shrinker renamed; reached only from androidx.room.s_2 roles that no app code builds. HKDF over the named MAC: c is extract, b is expand. */
public class x_2 {
    public final Object e;
    public final int kind;

    public x_2(String macAlgorithm, int kind) {
        this.e = macAlgorithm;
        this.kind = kind;
    }

    public byte[] c(byte[] inputKeyMaterial, byte[] salt) throws GeneralSecurityException {
        Mac mac = Mac.getInstance((String) e);
        byte[] key = salt == null || salt.length == 0 ? new byte[mac.getMacLength()] : salt;
        mac.init(new SecretKeySpec(key, (String) e));
        return mac.doFinal(inputKeyMaterial);
    }

    public byte[] b(int length, byte[] prk, byte[] info) throws GeneralSecurityException {
        Mac mac = Mac.getInstance((String) e);
        mac.init(new SecretKeySpec(prk, (String) e));
        byte[] result = new byte[length];
        byte[] block = new byte[0];
        int written = 0;
        for (int counter = 1; written < length; counter++) {
            mac.update(block);
            mac.update(info);
            mac.update((byte) counter);
            block = mac.doFinal();
            int count = Math.min(block.length, length - written);
            System.arraycopy(block, 0, result, written, count);
            written += count;
        }
        return result;
    }
}
