/*
 * Holds the title, description and optional image for one notice page.
 */
package app.notice

import app.source2.ImageSource

data class NoticePagination(
    val noticeTitle: CharSequence,
    val noticeDescription: CharSequence,
    val noticeImage: ImageSource?)
