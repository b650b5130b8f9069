// Stand-in for a Facebook SDK codeless-events inside renamed by the shrinker, reached only from
// ui.view.ViewUtils.findMatchingViews: a path component (a class name, b index, c id, d text, e tag, f description, g hint, h the checks to make).
package x4;

public class f_2 {
    public String a;
    public int b = -1;
    public int c;
    public String d;
    public String e;
    public String f;
    public String g;
    public int h;
}
