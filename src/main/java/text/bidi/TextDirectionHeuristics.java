/*
 * Four shared j0 objects. defaultLtr and defaultRtl are built with no heuristic object and the
 * flag false or true. strongLtr and strongRtl are built around the StrongDirectionHeuristic
 * singleton.
 */
package text.bidi;

import androidx.appcompat.app.j0;

public abstract class TextDirectionHeuristics {

    public static final j0 defaultLtr = new j0(null, false);

    public static final j0 defaultRtl = new j0(null, true);

    // Variants that decide by the strong characters of the text
    public static final j0 strongLtr;

    public static final j0 strongRtl;

    static {
        StrongDirectionHeuristic strongDirectionHeuristic = StrongDirectionHeuristic.INSTANCE;
        strongLtr = new j0(strongDirectionHeuristic, false);
        strongRtl = new j0(strongDirectionHeuristic, true);
    }
}
