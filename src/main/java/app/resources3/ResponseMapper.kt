/*
 * Converts responses into models one at a time; mapList maps each element and returns an empty
 * list for null.
 */
package app.resources3

interface ResponseMapper<M : Any, E : Any, in R> {
    fun map(response: R): M

    fun mapList(list: List<R>?): List<M> {
        val result = mutableListOf<M>()
        list?.map { result.add(map(it)) }
        return result
    }
}
