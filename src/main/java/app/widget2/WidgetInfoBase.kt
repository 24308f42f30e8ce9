/*
 * Base info-card view whose content lives in a FormViewModel. XML attributes and the public
 * setters write fields into the view model. Once the view is attached, it collects the view
 * model's state flow and pushes each state into an InfoCardView. Subclasses create the binding,
 * bind their views, and pass the text and image views to draw into through initInfoViews. States
 * emitted before initInfoViews has run are dropped.
 */
package app.widget2

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.card.InfoCardBinder
import app.resources2.AttrIds
import app.source2.ImageSource
import app.source2.TextLabel
import app.ui.ext.getOptionalResourceId
import app.ui.ext.obtainStyledAttributes2
import app.ui.ext.viewScope
import app.ui.form.FormViewModel
import app.ui.listener.ViewListeners
import util.orDefault
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import view2.InfoCardView

abstract class WidgetInfoBase<Binding : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    WidgetInfoView<Binding>,
    InfoCardBinder {
    /**
     * Stays null until a subclass calls initInfoViews, and observeAndRender skips binding while it
     * is null.
     */
    private var infoViews: InfoCardView? = null

    private val scope by viewScope()

    /**
     * Lazy, so its first use in readAttributes during init creates it.
     */
    private val viewModel: FormViewModel by lazy { FormViewModel() }

    /**
     * First read in bindViewBinding during init, so createBinding runs inside the base
     * constructor, before subclass fields are initialized.
     */
    val viewBinding: Binding by lazy { createBinding() }

    init {
        // Attributes go into the view model before the views are bound. They reach the screen only
        // through the state flow once the view is attached.
        readAttributes(attrs, defStyleAttr)
        bindViewBinding()
    }

    private fun bindViewBinding() {
        viewBinding.bindViews()
    }

    private fun readAttributes(
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {
        val typedArray: TypedArray =
            this.obtainStyledAttributes2(
                attrs,
                AttrIds.widget_info_attributes,
                defStyleAttr,
            )
        with(typedArray) {
            // The action image is set only when the attribute is present. Otherwise the view
            // model's value is left as it is.
            val clickImageRes = getOptionalResourceId(AttrIds.widget_info_attributes_infoActionImage)
            if (clickImageRes != null) {
                setActionImage(ImageSource.ImageRes(clickImageRes.toInt()))
            }
            // Falls back to the subclass's default icon when the attribute is missing.
            setIconInfo(getResourceId(AttrIds.widget_info_attributes_infoIcon, getDefaultIcon()))
            setDescInfo(getString(AttrIds.widget_info_attributes_infoDesc).orEmpty())
            setTitleInfo(getString(AttrIds.widget_info_attributes_infoTitle).orEmpty())
            // When unset, the title defaults to one line, prominence to true, and the description
            // below to two lines.
            setTitleMaxLines(getInteger(AttrIds.widget_info_attributes_infoTitleMaxLines, 1))
            applyProminent(getBoolean(AttrIds.widget_info_attributes_isProminent, true))
            // The background always comes from the subclass default; no attribute overrides it.
            setBackgroundInfo(getDefaultBackground())
            setDescriptionMaxLines(getInteger(AttrIds.widget_info_attributes_infoDescMaxLines, 2))
            // Releases the TypedArray, so no attribute may be read after this point.
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach launches a new collector in the view's scope.
        observeAndRender()
    }

    private fun observeAndRender() {
        viewModel
            .stateFlow()
            .onEach { infoViews?.bindState(it) }
            .launchIn(scope)
    }

    fun setDescriptionAction(
        actionText: String?,
        func: () -> Any,
    ) {
        // A null actionText becomes an empty label. The listener ignores the clicked view and
        // discards the value func returns.
        setActionListener(TextLabel.LabelText(actionText.orEmpty())) { func() }
    }

    fun setInfo(
        title: TextLabel?,
        description: TextLabel,
        isIconVisible: Boolean,
        icon: ImageSource?,
        link: TextLabel?,
        onLinkClicked: ViewListeners.OnViewClick<AppCompatTextView>?,
        descriptionMaxLines: Int,
        titleMaxLines: Int,
    ) {
        // Sends every field to the view model in one call instead of through the separate setters
        // below.
        viewModel.updateFields(
            title,
            description,
            isIconVisible,
            icon,
            link,
            onLinkClicked,
            descriptionMaxLines,
            titleMaxLines,
        )
    }

    protected fun initInfoViews(
        descInfo: AppCompatTextView,
        titleInfo: AppCompatTextView,
        actionInfo: AppCompatTextView,
        iconInfo: AppCompatImageView,
        actionImageView: AppCompatImageView,
        containerInfo: ConstraintLayout,
    ) {
        infoViews =
            InfoCardView(
                titleView = titleInfo,
                descView = descInfo,
                linkView = actionInfo,
                iconView = iconInfo,
                containerView = containerInfo,
                actionImageView = actionImageView,
            )
    }

    /**
     * The ...Info setters turn raw values into labels or image sources, with a null string
     * becoming an empty label. They then delegate to the open setters, which subclasses can
     * override.
     */
    fun setTitleInfo(text: String?) = setTitle(TextLabel.LabelText(text.orEmpty()))

    open fun setTitle(title: TextLabel) = viewModel.setTitle(title)

    fun setDescInfo(text: String?) = setDescription(TextLabel.LabelText(text.orEmpty()))

    open fun setDescription(description: TextLabel) = viewModel.setDescription(description)

    fun setIconInfo(icon: Int?) {
        // A null resource id becomes a null image source.
        val iconSource: ImageSource? = icon?.let { ImageSource.ImageRes(it) }
        setIcon(iconSource)
    }

    /**
     * The open setters decide which view model field each value lands in. The icon goes through
     * setOnSecondaryClick and the background through setIconResId.
     */
    open fun setIcon(icon: ImageSource?) = viewModel.setOnSecondaryClick(icon)

    fun setBackgroundInfo(background: Int?) = setBackground(background.orDefault())

    open fun setBackground(background: Int) = viewModel.setIconResId(background)

    open fun setProminent(isProminent: Boolean) = viewModel.setEnabled(isProminent)

    fun applyProminent(isProminent: Boolean) = setProminent(isProminent)

    open fun setActionImage(imageSource: ImageSource?) = viewModel.setOnPrimaryClick(imageSource)

    open fun setActionListener(
        action: TextLabel?,
        listener: ViewListeners.OnViewClick<AppCompatTextView>?,
    ) = viewModel.setSuffix(action, listener)

    open fun setTitleMaxLines(lines: Int) = viewModel.setMinLines(lines)

    open fun setDescriptionMaxLines(lines: Int) = viewModel.setMaxLength(lines)

    companion object
}
