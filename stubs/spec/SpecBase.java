// Stand-in for a kotlinx-serialization inside (SerialKind, shrunk): the kind of a serial descriptor.
package spec;

public abstract class SpecBase {
}
