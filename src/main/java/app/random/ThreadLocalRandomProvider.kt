/*
 * Hands out the Random kept in a RandomThreadLocal that the provider holds for its whole lifetime.
 */
package app.random

import java.util.Random

class ThreadLocalRandomProvider :
    RandomProvider() {
    val randomHolder: RandomThreadLocal = RandomThreadLocal(0)

    override fun getRandom(): Random = randomHolder.get() as Random
}
