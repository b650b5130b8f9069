// Stand-in for a Firebase In-App Messaging inside renamed by the shrinker (a flowable's subscribe
// callback, handed the emitter).
package uf;

public interface h_2 {
    void c(io.reactivex.internal.operators.flowable.k emitter);
}
