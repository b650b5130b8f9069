// Stand-in for a Kotlin collections helper renamed by the shrinker: I = the array as a list.
package kg;

import java.util.Arrays;
import java.util.List;

public final class i_2 {
    public static <T> List<T> I(T[] array) { return Arrays.asList(array); }
}
