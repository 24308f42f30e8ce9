/*
 * Hands out increasing int ids atomically; the counter starts at -1, so the first id is 0.
 */
package app.ids

import java.util.concurrent.atomic.AtomicInteger

class IdGenerator {
    private val counter: AtomicInteger = AtomicInteger(-1)

    fun nextId(): Int = counter.incrementAndGet()
}
