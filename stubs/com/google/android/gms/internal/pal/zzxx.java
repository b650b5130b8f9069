package com.google.android.gms.internal.pal;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import javax.crypto.KeyAgreement;

/** Stand-in for the Google PAL SDK insides (HPKE key agreement) the shrinker renamed; reached only from androidx.room.s_2 roles that no app code builds. Elliptic-curve helpers over the JDK's providers. */
public final class zzxx {
    private zzxx() {
    }

    public static ECParameterSpec zzk(int curveId) throws GeneralSecurityException {
        String name = curveId == 1 ? "secp256r1" : curveId == 2 ? "secp384r1" : "secp521r1";
        java.security.AlgorithmParameters parameters = java.security.AlgorithmParameters.getInstance("EC");
        parameters.init(new java.security.spec.ECGenParameterSpec(name));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }

    public static KeyPair zzc(ECParameterSpec spec) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(spec);
        return generator.generateKeyPair();
    }

    public static ECPublicKey zzj(ECParameterSpec spec, int pointFormat, byte[] encoded) throws GeneralSecurityException {
        throw new GeneralSecurityException("point decoding is not available in this build");
    }

    public static byte[] zzg(ECPrivateKey privateKey, ECPublicKey publicKey) throws GeneralSecurityException {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        agreement.doPhase(publicKey, true);
        return agreement.generateSecret();
    }

    public static byte[] zzl(EllipticCurve curve, int pointFormat, ECPoint point) throws GeneralSecurityException {
        throw new GeneralSecurityException("point encoding is not available in this build");
    }
}
