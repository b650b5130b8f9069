// Stand-in for a merged function class that only library branches of
// app.callbacks2.ActionDispatcher use (kind 18: a navigation destination's parent, for the walk up
// its graphs; kinds 10 and 11: the result and error handlers of kind 10, which no app code
// creates).
package pl.obsalix.news

import navigation.Destination

class AppActions(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        18 -> (value as Destination).parent
        else -> Unit
    }
}
