/*
 * Runs as a suspending two-argument lambda that brings each table's observed state in line with
 * its observer count. It first calls scope.a(this); only if that returns false does it take the
 * tracker's lock. If the tracker's flag e is set, it clears the flag and compares each count with
 * the recorded state, flipping the entries that differ. When any entry changed, it releases the
 * lock and runs an s0_2 block through scope.b in IMMEDIATE mode.
 */
package androidx.room

import binaryfunctions.BinaryFunction
import continuations.ContinuationHandle
import resultchecks.ResultChecks
import suspendlambdas.SuspendLambdaBase
import suspension.SuspensionMarker
import unitvalues.UnitValue
import java.util.concurrent.locks.ReentrantLock

class t0_2(
    tracker: u0_2,
    completion: ContinuationHandle?,
) : SuspendLambdaBase(2, completion),
    BinaryFunction {

    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal val `this$0`: u0_2 = tracker

    /**
     * Copies the lambda for a new invocation, storing the scope argument in `L$0` with label back
     * at 0.
     */
    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        val lambda = t0_2(`this$0`, completion)
        lambda.`L$0` = value
        return lambda
    }

    override fun call(o: Any?, b: Any?): Any? {
        return (create(o as e0_2, b as ContinuationHandle) as t0_2).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Label 0 starts the run, 1 resumes after scope.a with its Boolean as the result, and 2
     * resumes after scope.b and finishes; any other label throws.
     */
    override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        val state = this.label
        val done = UnitValue.INSTANCE
        val scope: e0_2
        val checkResult: Any?
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(`$result`)
                return done
            }
            scope = `L$0` as e0_2
            ResultChecks.throwOnFailure(`$result`)
            checkResult = `$result`
        } else {
            ResultChecks.throwOnFailure(`$result`)
            scope = `L$0` as e0_2
            `L$0` = scope
            this.label = 1
            checkResult = scope.a(this)
            if (checkResult === suspended) {
                return suspended
            }
        }
        // With counts [2, 0] and states [false, true], this yields [ADD, REMOVE] and states [true,
        // false]. With counts [1, 0] and states [true, false], it yields only NO_OP, so operations
        // becomes null and nothing runs.
        if (!(checkResult as Boolean)) {
            val tracker = `this$0`.h
            val counts = tracker.s as LongArray
            val lock = tracker.r_2 as ReentrantLock
            lock.lock()
            var operations: Array<l?>?
            try {
                if (tracker.e) {
                    tracker.e = false
                    val length = counts.size
                    operations = arrayOfNulls(length)
                    var changed = false
                    for (index in 0 until length) {
                        // A table is observed while its observer count is positive.
                        val observed = counts[index] > 0L
                        val states = tracker.t_3 as BooleanArray
                        val operation: l
                        if (observed != states[index]) {
                            states[index] = observed
                            operation = if (observed) l.ADD else l.REMOVE
                            changed = true
                        } else {
                            operation = l.NO_OP
                        }
                        operations[index] = operation
                    }
                    if (!changed) {
                        operations = null
                    }
                } else {
                    operations = null
                }
            } finally {
                // The lock is released before scope.b, so it is not held across a suspension.
                lock.unlock()
            }
            if (operations != null) {
                val mode = d0_2.IMMEDIATE
                val block = s0_2(operations, `this$0`, scope, null)
                // The scope is not needed after this point, so it is dropped before suspending.
                `L$0` = null
                this.label = 2
                if (scope.b(mode, block, this) === suspended) {
                    return suspended
                }
            }
        }
        return done
    }
}
