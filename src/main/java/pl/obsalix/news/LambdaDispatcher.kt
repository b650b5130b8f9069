package pl.obsalix.news

import app.functions.Callback2
import app.log.Logger

/**
 * The shrinker's merge of small callbacks; kind picks the role. The first commit creates only
 * kind 25: the debug menu's failure callback when the push token can't be fetched, which logs the
 * error.
 */
class LambdaDispatcher(val kind: Int) : Callback2 {

    override fun invoke(value: Any?): Any? {
        Logger.tree.e(value as Throwable?)
        return Unit
    }
}
