// Stand-in for a Google datatransport inside renamed by the shrinker (a transport that sends an
// event); nothing is sent here.
package h6;

public interface r {
    void a(e6.a_2 event, f.q_2 callback);
}
