/*
 * Supplies the calling thread's ThreadLocalRandom as the platform random source.
 */
package random.provider

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.source.PlatformRandomBase

class RandomProvider : PlatformRandomBase() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
