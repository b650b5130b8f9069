// Stand-in for SwipeRefreshLayout's shrunk posted refresh step (library insides reached only from
// app.DispatchRunnable kind 8).
package androidx.swiperefreshlayout.widget

fun SwipeRefreshLayout.l() {
}
