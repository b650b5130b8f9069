package w4;

import java.util.Timer;

/**
 * Stand-in for the Facebook SDK's codeless indexer as the shrinker renamed it (reached only from
 * DispatchTask kinds 16 and 17): its timer, last tree hash and the request it sends.
 */
public final class j_2 {
    public static final String e = "ViewIndexer";
    public Timer c;
    public String d;

    public void b(Object request, String treeHash) {
        d = treeHash;
    }
}
