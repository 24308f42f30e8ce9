/*
 * Paging state of an inbox page, where only page, totalPage and lastPage are public.
 */
package app.inbox

import androidx.annotation.Keep

@Keep
data class InboxMetaModel(
    val page: Int,
    private val size: Int,
    val totalPage: Int,
    private val totalRecord: Int,
    private val firstPage: Boolean,
    val lastPage: Boolean
)
