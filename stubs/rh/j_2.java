// Stand-in for a kotlinx.serialization inside renamed by the shrinker, reached only from
// ui.view.ViewUtils.buildSerialDescriptor: the structure kinds (b is CLASS).
package rh;

public class j_2 {
    public static final Object b = new j_2();
}
