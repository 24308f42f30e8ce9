/*
 * Wraps one page of FAQ entries from Gson: a nullable Meta with paging counts beside a non-null
 * list of FaqModel items.
 */
package app.faq

import androidx.annotation.Keep

@Keep
data class FaqData(
    private val meta: Meta?, val list: List<FaqModel>
) {
    /**
     * All paging fields are private, so code outside reads none of them.
     */
    @Keep
    data class Meta(
        private val page: Int,
        private val limit: Int,
        private val totalPage: Int,
        private val totalRecord: Int,
        private val firstPage: Boolean,
        private val lastPage: Boolean
    )

    @Keep
    data class FaqModel(
        val id: Int, val categoryId: Int, val title: String, private val detail: String
    )
}
