package notice

import android.view.View
import app.notice.NoticePagination
import app.source2.ImageSource
import app.ui.state.ViewState

/**
 * Holds one immutable snapshot of a notice's content. Every field has a default, so NoticeState()
 * is an empty, non-closeable notice. Data-class equality also compares the click listeners, so a
 * new listener instance makes two states unequal.
 */
data class NoticeState(
        val title: CharSequence? = null,
        val description: CharSequence? = null,
        val noticeImage: ImageSource? = null,
        val isCloseable: Boolean = false,
        val pagination: List<NoticePagination>? = null,
        val action: View.OnClickListener? = null,
        val closeAction: View.OnClickListener? = null,
        val currentIndex: Int? = null
) : ViewState
