/*
 * Defines a closed set of notice view actions, one case for each of NoticeState's eight fields and
 * carrying that field's value, so a when over NoticeAction can be exhaustive.
 */
package notice

import android.view.View
import app.notice.NoticePagination
import app.source2.ImageSource
import app.ui.state.ViewAction

sealed class NoticeAction : ViewAction {
    data class SetNoticeTitle(val title: CharSequence) : NoticeAction()

    data class SetNoticeDescription(val description: CharSequence) : NoticeAction()

    data class SetNoticeCloseable(val isCloseable: Boolean) : NoticeAction()

    data class SetPagination(val pagination: List<NoticePagination>) : NoticeAction()

    data class SetNoticeImage(val image: ImageSource) : NoticeAction()

    /**
     * The listener may be null, matching the nullable action field in NoticeState.
     */
    data class SetAction(val action: View.OnClickListener?) : NoticeAction()

    data class SetCloseAction(val closeAction: View.OnClickListener?) : NoticeAction()

    data class GoNextPage(val currentIndex: Int) : NoticeAction()
}
