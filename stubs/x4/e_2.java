// Stand-in for a Facebook SDK codeless-events inside renamed by the shrinker, reached only from
// ui.view.ViewUtils.findMatchingViews: the checks a path component can ask for, one bit each.
package x4;

public enum e_2 {
    ID(1), TEXT(2), TAG(4), DESCRIPTION(8), HINT(16);

    private final int bit;

    e_2(int bit) { this.bit = bit; }

    public int a() { return bit; }
}
