// Stand-in for Kotlin's text helpers renamed by the shrinker: T = isBlank, c0 = split on the given
// delimiters (ignoring case when asked, at most limit parts; 0 = no limit).
package fh;

import java.util.Arrays;
import java.util.List;

public final class l {
    public static boolean T(CharSequence text) { return text.toString().trim().isEmpty(); }

    public static List<String> c0(CharSequence text, String[] delimiters, int limit, int mask) {
        return kotlin.text.StringsKt.split(text, Arrays.copyOf(delimiters, delimiters.length), false, limit);
    }
}
