/*
 * Orders values by their own compareTo, and reversing returns the ReverseNaturalOrder singleton.
 */
package app.order

internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrder
}
