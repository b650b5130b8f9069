// Stand-in for a Firebase In-App Messaging inside renamed by the shrinker (the holder of a flowable
// emitter's callback).
package vc;

public class b0_2 {
    public Object a;
}
