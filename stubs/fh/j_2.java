// Stand-in for Kotlin's Regex renamed by the shrinker: g(input) = matches the whole input.
package fh;

import java.util.regex.Pattern;

public class j_2 {
    private final Pattern pattern;

    public j_2(String pattern) { this.pattern = Pattern.compile(pattern); }

    public boolean g(CharSequence input) { return pattern.matcher(input).matches(); }
}
