package module.libraries.widget.component.ui.label

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ui.component.DescriptionLabelView
import app.ui.ext.dpToPxInt
import app.ui.labels.LayoutItem
import app.ui.labels.Margins
import module.libraries.widget.databinding.ViewComponentsLabelHeadingSubtitleBinding
import app.render.HeadingSubtitleRenderer
import app.source2.TextLabel
import ui.label.LabelVisibilityViewModel

/**
 * Label specifically handling items with a heading and subtitle.
 *
 * @param context Context of layout file.
 * @param attrs Attribute set of view.
 */
internal class LabelHeadingSubtitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LabelBase<ViewComponentsLabelHeadingSubtitleBinding, LayoutItem.LabelGroup, LayoutItem.TitleItem, LayoutItem.FooterDescriptionItem>(
        context,
        attrs,
        defStyleAttr,
    ),
    DescriptionLabelView<LayoutItem.LabelGroup, LayoutItem.TitleItem, LayoutItem.FooterDescriptionItem> {

    companion object {}

    /**
     * View model used for rendering and calculating state of the title when [renderEnabled].
     * */
    private val viewModel by lazy { LabelVisibilityViewModel() }

    /**
     * Renderer responsible for binding the label to the view.
     * */
    private val renderer by lazy { HeadingSubtitleRenderer(this, getLabelHeadingSubtitleViewModel(), getScope()) }

    /**
     * Determines whether the rendering process of the view model will be active.
     * */
    private var renderEnabled = true

    /**
     * Start the renderer and refresh the state.
     * */
    init {
        // Setup rendering and model update bridge.
        getLabelHeadingSubtitleRenderer().initializeObserver()

        // Refresh state.
        refreshTopLabel()
    }

    /**
     * Getter method for getting [HeadingSubtitleRenderer].
     * */
    private fun getLabelHeadingSubtitleRenderer() = renderer

    /**
     * Getter method for getting [LabelVisibilityViewModel].
     * */
    private fun getLabelHeadingSubtitleViewModel() = viewModel

    /**
     * Overridden view elements for the top label in the layout.
     */
    override fun getTopLabelView() = viewBinding.titleText

    /**
     * Overridden view elements for the bottom label in the layout.
     */
    override fun getBottomLabelView(): AppCompatTextView {
        return viewBinding.descriptionText
    }

    /**
     * Create and inflate the view binding for the concrete class, attached to this view.
     * */
    override fun createViewBinding(): ViewComponentsLabelHeadingSubtitleBinding {
        // This is called from LabelBase's constructor through the lazy viewBinding, before this
        // class's own properties are initialized, so it must not use them. Passing true makes the
        // layout's views children of this view.
        return ViewComponentsLabelHeadingSubtitleBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }

    override fun bindBottomLabel(bottomLabel: LayoutItem.FooterDescriptionItem, marginTop: Int) {
        super.bindBottomLabel(bottomLabel, marginTop)

        // Top label visibility is recomputed after either label is bound.
        refreshTopLabel()
    }

    override fun bindTopLabel(topLabel: LayoutItem.TitleItem) {
        super.bindTopLabel(topLabel)

        refreshTopLabel()
    }

    /**
     * Set the description of the label to the given resource (string resource).
     *
     * @param descriptionRes Resource value used for the lookup for the string value in the string.xml resource.
     */
    override fun setDescription(@StringRes descriptionRes: Int) {
        updateBottomLabel(createDescriptionLabel(TextLabel.LabelRes(descriptionRes)))

        // This runs after the view model holds the new bottom label.
        refreshTopLabel()
    }

    /**
     * Set the description of the label to the given string.
     *
     * @param description String value that will be directly used in the view.
     */
    override fun setDescription(description: String) {
        updateBottomLabel(createDescriptionLabel(TextLabel.LabelText(description)))
    }

    /**
     * Set the title of the label to the given resource (string resource).
     *
     * @param titleRes Resource value used for the lookup for the string value in the string.xml resource.
     */
    override fun setTitle(@StringRes titleRes: Int) {
        updateTopLabel(LayoutItem.TitleItem(TextLabel.LabelRes(titleRes)))
    }

    /**
     * Set the title of the label to the given string.
     *
     * @param title String value that will be directly used in the view.
     */
    override fun setTitle(title: String) {
        updateTopLabel(LayoutItem.TitleItem(TextLabel.LabelText(title)))
    }

    /**
     * Set the description of the label to the given text label.
     *
     * @param description Text label that will be used in the view.
     */
    override fun setDescription(description: TextLabel) {
        updateBottomLabel(createDescriptionLabel(description))
    }

    /**
     * Set the title of the label to the given text label.
     *
     * @param title Text label that will be used in the view.
     */
    override fun setTitle(title: TextLabel) {
        updateTopLabel(LayoutItem.TitleItem(title))
    }

    /**
     * Set the text color of the bottom label.
     *
     * @param descriptionColor Color resource that will be used for the paragraph in the bottom label.
     */
    override fun setDescriptionColor(descriptionColor: Int) {
        // This takes a color resource id, not a color value; ContextCompat.getColor resolves it
        // against the context's theme.
        getBottomLabelView().setTextColor(ContextCompat.getColor(context, descriptionColor))
    }

    /**
     * Create the bottom label model with its margins set.
     * */
    private fun createDescriptionLabel(description: TextLabel): LayoutItem.FooterDescriptionItem {
        val descriptionItem = LayoutItem.FooterDescriptionItem(description)
        // Only a start margin of 8 dp is set, for example 16 px at a density of 2.
        descriptionItem.margins = Margins(
            start = 8.dpToPxInt(context),
        )

        return descriptionItem
    }

    /**
     * Pass the current top label to the view model while [renderEnabled] is set.
     * */
    private fun refreshTopLabel() {
        // While LabelBase's constructor runs, renderEnabled still holds the JVM default false, so
        // calls made then skip the view model, which is not created yet.
        if (renderEnabled) {
            val topLabel = getTopLabel()

            // The top label is null until a title has been set, and it is passed on as is.
            getLabelHeadingSubtitleViewModel().updateVisibility(topLabel)
        }
    }
}
