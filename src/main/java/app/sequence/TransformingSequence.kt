/*
 * Lazily maps each source element through transformer on every next call. flatMap passes the
 * untransformed source and the transformer to FlatteningSequence.
 */
package app.sequence

class TransformingSequence<T, R>(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {
  override fun iterator(): Iterator<R> = object: Iterator<R> {
    val iterator = sequence.iterator()
    override fun hasNext() =iterator.hasNext()
    override fun next(): R = transformer(iterator.next())
  }
  fun <E> flatMap(iterator: (R) -> Iterator<E>): Sequence<E> =
    FlatteningSequence(sequence, transformer, iterator)
}
