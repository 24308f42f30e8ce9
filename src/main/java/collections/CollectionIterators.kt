/*
 * Lets an IndexedCollection be iterated by stepping an index through get.
 */
package collections

/**
 * Returns an iterator over the collection.
 */
fun <T> IndexedCollection<T>.iterator(): Iterator<T> =
        object : Iterator<T> {
            private var index = 0

            override fun hasNext(): Boolean = index < size

            override fun next(): T {
                // Reads the current index and then advances it; calls past size go straight to
                // get.
                return get(index++)
            }
        }
