// Stand-ins for the navigation library's insides (destinations, back stack entries, navigator,
// options builder); reached only from app.callbacks2.ActionDispatcher kinds 11 and 12, which no
// app code creates.
package navigation

import android.os.Bundle

open class Destination {
    @JvmField
    var parent: Graph? = null

    @JvmField
    var id: Int = 0

    /**
     * Hands back the arguments unchanged. Navigation's NavDestination, by contrast, puts the
     * destination's default argument values into the bundle first, then lays the given arguments
     * over them.
     */
    fun mergeArguments(args: Bundle?): Bundle? = args
}

open class Graph : Destination()

interface ControllerState {
    fun graph(): Graph

    fun currentDestination(): Destination?
}

interface Controller {
    val state: ControllerState
}

class NavigateOptions {
    @JvmField
    var enterAnim = -1

    @JvmField
    var exitAnim = -1

    @JvmField
    var popEnterAnim = -1

    @JvmField
    var popExitAnim = -1
}

class OptionsBuilder {
    @JvmField
    val options = NavigateOptions()

    @JvmField
    var popUpToId = -1

    @JvmField
    var popUpToInclusive = false
}

interface EntryState {
    fun arguments(): Bundle?
}

interface BackStackEntry {
    val entryState: EntryState
    val destination: Destination?
}

interface NavigatorState {
    fun createEntry(destination: Destination, args: Bundle?): BackStackEntry
}

interface DestinationNavigator {
    fun navigate(destination: Destination, args: Bundle?, options: NavigateOptions): Destination?

    fun navigatorState(): NavigatorState
}
