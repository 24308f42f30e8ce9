/*
 * Serves getRandom from a ThreadLocalStorage instance owned by each source.
 */
package random.source

import java.util.Random

class ThreadLocalRandomSource : PlatformRandomBase() {
    private val implStorage = ThreadLocalStorage()

    override fun getRandom(): Random = implStorage.get()
}
