/*
 * Binds a NoticeState into a notice card's views: title, description, optional image, close and
 * action buttons, and a page counter. bind resets the page index unless the state carries one,
 * then sets the buttons and counter. It then shows the first pagination page, or the state's own
 * text when there are no pages. While pages remain, the action button steps through them. On the
 * last page its listener is replaced with the state's action. currentIndex is the only state kept
 * between calls.
 */
package app.ui.notice

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.bindValueImage
import app.image.GlideImageLoader
import app.image.ImageLoader
import app.notice.NoticePagination
import app.resources2.StringResources
import app.source2.ImageSource
import app.ui.ext.setVisibleOrGone
import notice.NoticeState

class NoticeCard(private val components: Components)  {

    /**
     * The Glide loader is created only when an ImagePath image is first bound.
     */
    private val lazyHelper = lazy { GlideImageLoader() }

    private val noticeHelper: ImageLoader get() = lazyHelper.value

    /**
     * Persists across bind calls that carry a saved index, is reset to the first page by bind
     * otherwise, and is advanced only by the next-click listener. It is never read from the state.
     */
    private var currentIndex: Int = 0

    private fun createNextClickListener(
        pagination: List<NoticePagination>?,
        action: View.OnClickListener?,
    ): View.OnClickListener {
        return View.OnClickListener {
            // Clicks on the last page do nothing here. With 3 pages, indices 0 and 1 advance and
            // index 2 is a no-op.
            if (pagination != null && currentIndex < pagination.size - 1) {
                currentIndex++
                val currentPage = pagination[currentIndex]
                bindContent(
                    title = currentPage.noticeTitle,
                    description = currentPage.noticeDescription,
                    image = currentPage.noticeImage
                )
                // The label is chosen after the increment. With 3 pages, moving 0→1 shows "next"
                // and moving 1→2 shows "done".
                components.buttonAction.text = if (currentIndex < pagination.size - 1) {
                    components.context.getString(StringResources.cu_notice_button_next)
                } else {
                    components.context.getString(StringResources.cu_notice_button_done)
                }
                updatePagination(pagination)
                if (currentIndex >= pagination.size - 1) {
                    // it is the clicked button. After this, the next click runs the state's action
                    // instead of advancing.
                    it.setOnClickListener(action)
                }
            }
        }
    }

    private fun bindButtons(state: NoticeState) {
        val pagination = state.pagination
        // Null, empty or already-on-last-page pagination gives the "done" label, and the same
        // condition below wires state.action directly.
        components.buttonAction.text = if (pagination != null &&
            pagination.isNotEmpty() &&
            currentIndex < pagination.size - 1
        ) {
            components.context.getString(StringResources.cu_notice_button_next)
        } else {
            components.context.getString(StringResources.cu_notice_button_done)
        }

        components.buttonClose.setVisibleOrGone(state.isCloseable)
        components.buttonClose.setOnClickListener(state.closeAction)
        components.buttonAction.setOnClickListener(
            if (pagination != null &&
                pagination.isNotEmpty() &&
                currentIndex < pagination.size - 1
            ) {
                createNextClickListener(
                    pagination = pagination,
                    action = state.action
                )
            } else {
                state.action
            }
        )
    }

    private fun bindContent(title: CharSequence, description: CharSequence, image: ImageSource?) {
        components.titleComponent.text = title
        components.descComponent.text = description
        components.noticeImage.setVisibleOrGone(image != null)
        if (image != null) {
            bindImage(image)
        }
    }

    private fun bindImage(image: ImageSource) {
        // Path images load circle-cropped with a placeholder. Every other source goes through
        // bindValueImage.
        when (image) {
            is ImageSource.ImagePath -> {
                noticeHelper
                    .loadCircleCropWithPlaceholder(
                        view = components.noticeImage,
                        imagePath = image.path,
                        context = components.context,
                    )
            }
            else -> {
                components.noticeImage.bindValueImage(image)
            }
        }
    }

    private fun updatePagination(pagination: List<NoticePagination>?) {
        // The counter shows the 1-based page. Index 1 of 3 pages reads "2", the localized
        // connector, then "3".
        components.pagination.setVisibleOrGone(pagination != null && pagination.isNotEmpty())
        components.pagination.text = buildString {
            append(currentIndex + 1)
            append(" ")
            append(components.context.getString(StringResources.cu_notice_from))
            append(" ")
            append(pagination?.size)
        }
    }

    fun bind(state: NoticeState) {
        // A null index restarts at page 0. Otherwise the index kept from earlier binds is reused.
        if (state.currentIndex == null) {
            currentIndex = 0
        }
        bindButtons(state)
        updatePagination(state.pagination)
        if (state.currentIndex != null) {
            // This runs whatever listener bindButtons just set. If pages remain, it advances one
            // page from the kept index and redraws. If the card is on the last page, it invokes
            // state.action.
            components.buttonAction.performClick()
        } else if (state.pagination != null && state.pagination!!.isNotEmpty()) {
            bindContent(
                title = state.pagination!![0].noticeTitle,
                description = state.pagination!![0].noticeDescription,
                image = state.pagination!![0].noticeImage
            )
        } else {
            // Without pages, the state's own title and description are shown as plain strings.
            bindContent(
                title = state.title.toString(),
                description = state.description.toString(),
                image = state.noticeImage
            )
        }
    }

    /**
     * Holds the views and context supplied by the caller that the card writes into.
     */
    data class Components(
        val container: ConstraintLayout,
        val titleComponent: AppCompatTextView,
        val descComponent: AppCompatTextView,
        val buttonAction: AppCompatButton,
        val buttonClose: AppCompatButton,
        val noticeImage: AppCompatImageView,
        val pagination: AppCompatTextView,
        val context: Context,
    )

    companion object
}
