// Stand-in for a WorkManager inside (a constraints state); reached only from
// app.callbacks2.ActionDispatcher kind 1, which no app code creates.
package androidx.work.impl.constraints

class c_2
