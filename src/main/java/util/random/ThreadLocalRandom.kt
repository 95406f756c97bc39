/*
 * Serves currentRandom from a ThreadLocalStorage value, which must be a Random.
 */
package util.random

import java.util.Random

internal class ThreadLocalRandomSource : PlatformRandom() {

    private val storage = ThreadLocalStorage()

    override val currentRandom: Random
        get() = storage.get() as Random
}
