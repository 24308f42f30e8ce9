/*
 * An immutable pair of a current index and a count, compared by value.
 */
package app.progress

data class Progress(val currentIndex: Int, val count: Int)
