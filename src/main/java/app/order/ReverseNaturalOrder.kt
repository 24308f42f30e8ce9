/*
 * Swaps the compareTo operands so the largest comes first, and reversing returns NaturalOrder.
 */
package app.order

internal object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
