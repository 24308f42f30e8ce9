/*
 * Holds a summary group with a count, a total amount and a title, and nests a list of Detail
 * entries.
 */
package module.domain.history.data.response

data class SummaryResponse(
    val count: String?,
    val totalAmount: String?,
    val title: String?,
    val details: List<Detail>?,
    val id: Int?
) {
    /**
     * Each Detail repeats the parent's count, total and title fields and adds an iconURL.
     */
    data class Detail(
        val count: String?,
        val totalAmount: String?,
        val title: String?,
        val iconURL: String?,
        val id: Int?
    )
}
