/*
 * Supplies the calling thread's own random generator on each request.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : RandomBase() {
    /**
     * Fetched on every call, so the returned generator belongs to the calling thread only.
     */
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
