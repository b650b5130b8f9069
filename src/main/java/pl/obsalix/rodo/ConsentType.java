/*
 * Describes each consent the user can give. Each constant pairs a required flag with four string
 * identifiers: a short name, a storage key, a preference name and a label value. fromKeyName turns
 * a stored key back into its constant.
 */
package pl.obsalix.rodo;

public enum ConsentType {
    ADS_OBSALIX (
            true,
            "mi",
            "s_adi",
            "first_checked",
            "obsalix"
    ),
    ADS_PARTNERS (
            true,
            "mp",
            "s_adp",
            "second_checked",
            "partner"
    ),
    ANALYTICS (
            true,
            "an",
            "s_an",
            "third_checked",
            "dane_analityczne"
    ),
    PROFILING (
            true,
            "pf",
            "s_pf",
            "profiling_checked",
            "profilowanie"
    ),
    /**
     * This is the only constant built with isRequired false.
     */
    VOICE_ASSISTANT (
            false,
            "va",
            "s_va",
            "voice_assistant_checked",
            "asystent_glosowy"
    );

    private final boolean isRequired;
    private final String iwaName;
    private final String keyName;
    private final String prefName;
    private final String iwaEc3;

    ConsentType(
            boolean isRequired,
            String iwaName,
            String keyName,
            String prefName,
            String iwaEc3
    ) {
        this.isRequired = isRequired;
        this.iwaName = iwaName;
        this.keyName = keyName;
        this.prefName = prefName;
        this.iwaEc3 = iwaEc3;
    }

    /**
     * Scans the constants in declaration order and returns null when no key matches. For example,
     * "s_pf" yields PROFILING. The call is made on the constant's key, so a null argument returns
     * null instead of throwing.
     */
    public static ConsentType fromKeyName(String keyName) {
        for (final ConsentType consent : ConsentType.values()) {
            if (consent.keyName.equals(keyName)) {
                return consent;
            }
        }
        return null;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getPrefName() {
        return prefName;
    }

    public String getIwaEc3() {
        return iwaEc3;
    }
}
