// Stand-in for an RxJava inside renamed by the shrinker (a flowable emitter), reached only from
// library callbacks of the merged classes.
package io.reactivex.internal.operators.flowable;

public class k {
}
