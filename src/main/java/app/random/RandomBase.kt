/*
 * Adapts java.util.Random to kotlin.random.Random. For 8 bits, nextBits shifts nextInt right by
 * 24, giving 0 to 255. The mask (-bitCount) shr 31 is all ones for any positive count and 0 for a
 * count of 0.
 */
package app.random

import kotlin.random.Random

/** A kotlin Random drawing its bits from a java.util.Random that subclasses provide. */
abstract class RandomBase : Random() {
    abstract fun getRandom(): java.util.Random

    // The upper bitCount bits of a random int; 0 bits gives 0.
    override fun nextBits(bitCount: Int): Int = getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}

/** One java.util.Random per thread, created on first use. */
class RandomHolder(private val kind: Int) : ThreadLocal<java.util.Random>() {
    /**
     * Each thread's first get creates its own generator, so threads never share one.
     */
    override fun initialValue(): java.util.Random = java.util.Random()
}
