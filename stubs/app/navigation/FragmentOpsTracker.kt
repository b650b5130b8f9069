// Stand-in for the navigation library's FragmentNavigator insides under a shrunk name (its pending
// fragment operations and the factory of the view-lifecycle observer of a back stack entry); only
// app.news.embed2.EmbedCallback kind 1 names it, which no app code creates.
package app.navigation

class FragmentOpsTracker(
    @JvmField val pendingOps: List<Any?>?,
    @JvmField val viewObserverFactory: (BackStackItem) -> Any?,
)
