// Stand-in for kotlinx.serialization's shrunk serializer statics (library insides reached only
// from LazySerializer kind 1): its descriptor.
package app.serialization2;

public final class FrameState {
    public static final Object descriptor = new Object();
}
