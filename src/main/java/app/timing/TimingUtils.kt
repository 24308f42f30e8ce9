/*
 * Times a block on a monotonic clock and returns the elapsed milliseconds, either alone or paired
 * with the block's result.
 */
package app.timing

import app.clock.MonotonicClock

fun measureMillis(code: () -> Unit) = measureInternal(code).second

fun <T> measureTimedValue(code: () -> T) = measureInternal(code)

private fun <T> measureInternal(code: () -> T): Pair<T, Double> {
    val start = MonotonicClock.nanoTime()
    val result = code()
    val end = MonotonicClock.nanoTime()
    // Nanoseconds become fractional milliseconds, for example 2,500,000 ns gives 2.5.
    return result to ((end - start) / 1_000_000.0)
}
