// Stand-in for a kotlinx.serialization inside renamed by the shrinker, reached only from
// ui.view.ViewUtils.buildSerialDescriptor: a class descriptor builder (b holds its element names).
package rh;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final String serialName;
    public final List<String> b = new ArrayList<>();

    public a_2(String serialName) { this.serialName = serialName; }
}
