// Stand-in for a kotlinx.serialization inside renamed by the shrinker, reached only from
// ui.view.ViewUtils.buildSerialDescriptor: a built descriptor.
package rh;

import java.util.List;

public class g_2 implements f_2 {
    public final String serialName;
    public final Object kind;
    public final int elementsCount;
    public final List<?> typeParameters;
    public final a_2 builder;

    public g_2(String serialName, Object kind, int elementsCount, List<?> typeParameters, a_2 builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.typeParameters = typeParameters;
        this.builder = builder;
    }
}
