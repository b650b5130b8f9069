// Stand-in for a kotlinx.serialization inside renamed by the shrinker, reached only from
// ui.view.ViewUtils.buildSerialDescriptor: a serial descriptor.
package rh;

public interface f_2 {
}
