/*
 * Waits three seconds in a coroutine, then ends the process with status 0.
 */
package pl.obsalix.news

import kotlinx.coroutines.delay
import kotlin.system.exitProcess

private object ExitAppCoroutine {
    suspend fun run() {
        delay(3000)
        exitProcess(0)
    }
}
