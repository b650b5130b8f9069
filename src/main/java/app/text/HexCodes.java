/*
 * Builds lookup tables for hex encoding and decoding once, when the class loads. Each byte value
 * maps to its two lowercase digits packed into one int, and each character code below 256 maps to
 * its digit value.
 */
package app.text;

public abstract class HexCodes {

    /**
     * Lowercase hex digits.
     */
    private static final String digits = "0123456789abcdef";

    /**
     * Value of each hex digit character (either case), or -1 for any other character.
     */
    public static final long[] hexDigitValues;

    /**
     * Two lowercase hex digits of each byte value, packed as (high char << 8) | low char.
     */
    public static final int[] hexPairsLower;

    static {
        hexPairsLower = new int[256];

        for (int i = 0; i < 256; i++) {

            // For i = 0xAB, i >> 4 is 10 giving 'a' and i & 0xF is 11 giving 'b', packed as ('a'
            // << 8) | 'b' = 0x6162.
            hexPairsLower[i] = (digits.charAt(i >> 4) << 8) | digits.charAt(i & 0xF);
        }

        final int[] hexPairsUpper = new int[256];

        for (int i = 0; i < 256; i++) {
            hexPairsUpper[i] = ("0123456789ABCDEF".charAt(i >> 4) << 8) | "0123456789ABCDEF".charAt(i & 0xF);

        }
        final String digitsUpper = "0123456789ABCDEF";
        final int[] digitValues = new int[256];
        for (int i = 0; i < 256; i++) {
            digitValues[i] = -1;
        }
        for (int i = 0, value = 0; i < digits.length(); i++, value++) {
            digitValues[digits.charAt(i)] = value;
        }

        for (int i = 0, value = 0; i < digitsUpper.length(); i++, value++) {
            digitValues[digitsUpper.charAt(i)] = value;
        }

        // Filled with -1 first so non-hex characters stay marked; the two passes then give 'a' and
        // 'A' both 10.
        hexDigitValues = new long[256];
        for (int i = 0; i < 256; i++) {
            hexDigitValues[i] = -1;
        }
        for (int i = 0, value = 0; i < digits.length(); i++, value++) {
            hexDigitValues[digits.charAt(i)] = value;
        }
        for (int i = 0, value = 0; i < digitsUpper.length(); i++, value++) {
            hexDigitValues[digitsUpper.charAt(i)] = value;
        }
    }
}
