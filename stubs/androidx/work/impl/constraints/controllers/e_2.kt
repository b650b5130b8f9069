// Stand-in for a WorkManager inside (shrunk name): a constraint controller, whose class name
// ResultMapper kind 14 reads for a log line.
package androidx.work.impl.constraints.controllers

open class e_2
