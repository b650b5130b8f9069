// Stand-in for a shrunk static holder that LazySerializer's default kind reads only to start its
// class initialisation: it holds no instance here.
package messaging;

import pl.obsalix.rodo.TaggedHolder;

public final class MessagingHolder {
    public static TaggedHolder instance;
}
