// The shrunk names of WorkManager's Data (i_2) and WorkInfo.State (j0), handing on to the real
// library classes.
package androidx.work

typealias i_2 = Data
typealias j0 = WorkInfo.State
