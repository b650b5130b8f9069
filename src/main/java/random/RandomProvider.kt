/*
 * Supplies the calling thread's ThreadLocalRandom as the random source.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : app.random.RandomProvider() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
