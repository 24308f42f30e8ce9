/*
 * Hosts a notice card inflated from a view binding and drives it through a view model: each public
 * setter turns its argument into a NoticeAction event, and the view model's state flow is
 * collected on the main thread and passed to NoticeCard.renderState, which updates the bound
 * views. XML attributes for title and description are read once at construction and sent through
 * the same setters, so they take the same event path as runtime calls.
 */
package module.libraries.widget.notice

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.delivery.form.DeliveryFormViewModel
import app.notice.NoticePagination
import app.resources2.AttrIds
import app.source2.ImageSource
import app.ui.ext.layoutInflater
import app.ui.ext.obtainStyledAttributes
import app.ui.notice.NoticeCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import module.libraries.widget.databinding.ViewComponentsNoticeBinding
import notice.NoticeAction

class WidgetNotice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Becomes true after any setPagination call, even with an empty list, and nothing here resets
     * it.
     */
    var hasPagination = false

    /**
     * Main.immediate resumes without re-dispatching when already on the main thread, and
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
    private val viewModel by lazy { DeliveryFormViewModel() }

    /**
     * Inflated eagerly and attached to this layout, so every bound view exists before the renderer
     * is first built in init.
     */
    private val viewBinding = ViewComponentsNoticeBinding.inflate(layoutInflater, this, true)

    private val renderer by lazy {
        NoticeCard(
            components = NoticeCard.Components(
                parent = this,
                titleLabel = viewBinding.titleLabel,
                descriptionLabel = viewBinding.descriptionLabel,
                actionButton = viewBinding.solidButton,
                closeButton = viewBinding.closeButton,
                imageView = viewBinding.imageView,
                paginationLabel = viewBinding.paginationLabel,
                context = context,
            ),
        )
    }

    init {
        // Collection starts before the attribute values are sent as events.
        viewModel.state.onEach(renderer::renderState).launchIn(scope)
        applyAttributes(attrs, defStyleAttr)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val array = obtainStyledAttributes(
            attrs,
            attributes = AttrIds.widget_notice_attributes,
            defStyleAttr = defStyleAttr,
        )

        // Missing attributes become empty strings, so title and description events are sent on
        // every construction.
        val noticeTitle = array.getString(AttrIds.widget_notice_attributes_notice_title).orEmpty()
        val noticeDescription = array.getString(AttrIds.widget_notice_attributes_notice_description).orEmpty()
        viewBinding.imageView.clipToOutline = true

        setNoticeTitle(noticeTitle)
        setNoticeDescription(noticeDescription)

        // Recycled only after both strings have been read.
        array.recycle()
    }

    fun setAction(action: OnClickListener) {
        viewModel.addEvent(NoticeAction.SetAction(action))
    }

    fun setCloseAction(closeAction: OnClickListener) {
        viewModel.addEvent(NoticeAction.SetCloseAction(closeAction))
    }

    fun setNoticeCloseable(closeable: Boolean) {
        viewModel.addEvent(NoticeAction.SetNoticeCloseable(closeable))
    }

    fun setNoticeDescription(description: CharSequence) {
        viewModel.addEvent(NoticeAction.SetNoticeDescription(description))
    }

    fun setNoticeImage(
        imageUrl: String,
    ) {
        // A plain string is wrapped as an image path and goes through the ImageSource overload.
        setNoticeImage(ImageSource.ImagePath(imageUrl))
    }

    fun setNoticeImage(
        image: ImageSource,
    ) {
        viewModel.addEvent(NoticeAction.SetNoticeImage(image))
    }

    fun setNoticeTitle(title: CharSequence) {
        viewModel.addEvent(NoticeAction.SetNoticeTitle(title))
    }

    fun setPagination(pagination: List<NoticePagination>) {
        viewModel.addEvent(NoticeAction.SetPagination(pagination))
        hasPagination = true
    }

    private fun getCurrentPaginationIndex(): Int {
        return renderer.getCurrentIndex()
    }

}
