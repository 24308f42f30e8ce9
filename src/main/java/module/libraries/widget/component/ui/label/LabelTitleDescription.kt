package module.libraries.widget.component.ui.label

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import app.ui.ext.dpToPxInt
import app.ui.labels.LayoutItem
import app.ui.labels.Margins
import module.libraries.widget.databinding.ViewComponentsLabelTitleDescriptionBinding
import app.source2.TextLabel

/**
 * Label specifically handling items with a title and description set on the top and bottom positions respectively.
 *
 * @param context Context of layout file.
 * @param attrs Attribute set of view.
 */
internal class LabelTitleDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LabelBase<ViewComponentsLabelTitleDescriptionBinding, LayoutItem.LabelGroup, LayoutItem.HeaderTitleItem, LayoutItem.DescriptionItem>(
        context,
        attrs,
        defStyleAttr,
    ) {

    companion object {}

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
    override fun createViewBinding(): ViewComponentsLabelTitleDescriptionBinding {
        // This is called from LabelBase's constructor through the lazy viewBinding, before this
        // class is initialized. Passing true adds the inflated views to this view.
        return ViewComponentsLabelTitleDescriptionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }

    /**
     * Set the description of the label to the given resource (string resource).
     *
     * @param descriptionRes Resource value used for the lookup for the string value in the string.xml resource.
     */
    override fun setDescription(@StringRes descriptionRes: Int) {
        // Every description overload goes through createDescriptionLabel, so all descriptions
        // carry the same start margin.
        updateBottomLabel(createDescriptionLabel(TextLabel.LabelRes(descriptionRes)))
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
        // Titles of every overload are wrapped in HeaderTitleItem, the top label type this class
        // binds.
        updateTopLabel(LayoutItem.HeaderTitleItem(TextLabel.LabelRes(titleRes)))
    }

    /**
     * Set the title of the label to the given string.
     *
     * @param title String value that will be directly used in the view.
     */
    override fun setTitle(title: String) {
        updateTopLabel(LayoutItem.HeaderTitleItem(TextLabel.LabelText(title)))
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
        updateTopLabel(LayoutItem.HeaderTitleItem(title))
    }

    /**
     * Create the bottom label model with its margins set.
     * */
    private fun createDescriptionLabel(description: TextLabel): LayoutItem.DescriptionItem {
        val descriptionItem = LayoutItem.DescriptionItem(description)
        // Only a start margin of 2 dp is set, for example 6 px at a density of 3.
        descriptionItem.margins = Margins(
            start = 2.dpToPxInt(context),
        )

        return descriptionItem
    }
}
