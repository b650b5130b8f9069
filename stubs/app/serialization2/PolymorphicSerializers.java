// Stand-in for kotlinx.serialization's shrunk polymorphic serializer statics (library insides
// reached only from LazySerializer kind 0): its descriptor.
package app.serialization2;

public final class PolymorphicSerializers {
    public static final Object descriptor = new Object();
}
