/*
 * Implements a take-while sequence whose iterator reads one element ahead and caches it with a
 * three-valued state. This lets hasNext and next be called in any order without pulling extra
 * source elements.
 */
package app.sequence

class FilteringSequence<T>(private val sequence: Sequence<T>, private val predicate: (T) -> Boolean) : Sequence<T> {
  // Yields elements only while the predicate holds; the first rejected element ends the sequence.
  override fun iterator(): Iterator<T> = object: Iterator<T> {
    val iterator = sequence.iterator()
    private var nextItem: T? = null
    private var state = -1 // -1 Unknown 0 Done 1 Next
    private fun computeNext() {
      if (iterator.hasNext()) {
        val item = iterator.next()
        // A rejected item is consumed and dropped. State 0 then sticks, because computeNext only
        // runs from state -1.
        if (predicate(item)) {
          state = 1
          nextItem = item
          return
        }
      }
      state = 0
    }

    override fun next(): T {
      if (state == -1)
        computeNext()
      if (state == 0)
        throw NoSuchElementException()
      // Resetting to -1 makes the next call fetch a fresh element. Clearing nextItem drops the
      // cached reference.
      return (nextItem as T)
        .also {
          nextItem = null
          state = -1
        }
    }

    override fun hasNext(): Boolean {
      if (state == -1)
        computeNext()
      return state == 1
    }

  }
}
