package view2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.GlideImageLoader
import app.ui.card.InfoCardBinder
import app.ui.listener.ViewListeners
import app.source2.ImageSource
import app.source2.TextLabel
import app.ui.ext.setVisibleOrGone
import app.source2.bind
import app.source2.setLabel
import app.source2.bindLabel
import app.widget3.WidgetInfoState

/**
 * A generic info-card view that adjusts its display to the data it is bound with,
 * usually described by a [WidgetInfoState].
 *
 * presently what is supported are:
 * 1. widgets with icon/image - described by [WidgetInfoState.icon]
 * 2. widgets with headline or title - described by [WidgetInfoState.title]
 * 3. widgets with description - described by [WidgetInfoState.description]
 * 4. widgets with a clickable link - described by [WidgetInfoState.link]
 * 5. changing card background - described by [WidgetInfoState.backgroundRes]
 * 6. widgets with an action image - described by [WidgetInfoState.actionImage]
 *
 * @param titleView the Title view
 * @param descView the Description view
 * @param linkView the Link view
 * @param iconView the Icon view
 * @param containerView the Card container view
 * @param actionImageView the action image view
 */
class InfoCardView(
    private val titleView: AppCompatTextView,
    private val descView: AppCompatTextView,
    private val linkView: AppCompatTextView,
    private val iconView: AppCompatImageView,
    private val containerView: ConstraintLayout,
    private val actionImageView: AppCompatImageView
) : InfoCardBinder {

    /**
     * Created on the first image bind and shared by the icon and action image views.
     */
    private val config: GlideImageLoader by lazy { GlideImageLoader() }

    fun bindAll(
        title: TextLabel?,
        description: TextLabel,
        isIconVisible: Boolean,
        actionImage: ImageSource?,
        link: TextLabel?,
        onLinkClicked: ViewListeners.OnViewClick<AppCompatTextView>?,
        titleMaxLines: Int,
        descriptionMaxLines: Int
    ) {
        // setTitle takes a non-null label, so a missing title binds TextLabel.empty instead.
        setTitle(title ?: TextLabel.empty)
        setDescription(description)
        setIconVisible(isIconVisible)
        setLink(link, onLinkClicked)
        setActionImage(actionImage)
        setTitleMaxLines(titleMaxLines)
        setDescriptionMaxLines(descriptionMaxLines)
    }

    /**
     * Only this path sets the icon image and background; bindAll leaves both unchanged.
     */
    fun bindState(state: WidgetInfoState) {
        bindAll(
            title = state.title,
            description = state.description,
            isIconVisible = state.isIconVisible,
            actionImage = state.actionImage,
            link = state.link,
            onLinkClicked = state.onLinkClicked,
            titleMaxLines = state.titleMaxLines,
            descriptionMaxLines = state.descriptionMaxLines
        )
        setIconImage(state.icon)
        setBackground(state.backgroundRes)
    }

    fun setActionImage(image: ImageSource?) {
        // A null image hides the view and clears its drawable, so no earlier image stays attached.
        actionImageView.visibility = if (image == null) View.GONE else View.VISIBLE
        image?.run { actionImageView.bind(config, this) } ?: actionImageView.setImageDrawable(null)
    }

    fun setBackground(backgroundRes: Int) {
        // Must be a drawable or colour resource id; passing 0 removes the background.
        containerView.setBackgroundResource(backgroundRes)
    }

    fun setDescription(textLabel: TextLabel) {
        descView.setLabel(textLabel)
    }

    fun setDescriptionMaxLines(lines: Int) {
        descView.maxLines = lines
    }

    fun setIconImage(iconSource: ImageSource?) {
        // Null clears the drawable only; visibility is handled separately by setIconVisible.
        iconSource?.run { iconView.bind(config, this) } ?: iconView.setImageDrawable(null)
    }

    fun setLink(linkLabel: TextLabel?, onLinkClicked: ViewListeners.OnViewClick<AppCompatTextView>?) {
        linkView.bindLabel(linkLabel)
        // A listener is always set, which makes the link clickable; with a null onLinkClicked a
        // tap does nothing.
        linkView.setOnClickListener {
            onLinkClicked?.onViewClick(linkView)
        }
    }

    fun setTitle(title: TextLabel) {
        titleView.bindLabel(title)
    }

    fun setTitleMaxLines(lines: Int) {
        titleView.maxLines = lines
    }

    fun setIconVisible(isVisible: Boolean) {
        iconView.setVisibleOrGone(isVisible)
    }


}
