/*
 * Supplies a java.util.Random by reading it from a RandomHolder created with 0.
 */
package app.random

import java.util.Random

class ThreadLocalRandomProvider : RandomBase() {

    val randomHolder: RandomHolder = RandomHolder(0)

    public override fun getRandom(): Random = randomHolder.get()
}
