/*
 * A list row with a title and description label whose trailing side carries a plain text view used
 * as an action label. The text view is created once on first use; bindAction fills it from an item
 * and passes the item on to updateTrailing, while setActionLabel and setOnClickListener act on
 * that same view.
 */
package module.libraries.widget.component.ui.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.binding.bindTextView
import app.binding.bindValueLabel
import app.ui.component.ActionView
import app.ui.component.ClickableView
import app.ui.labels.LayoutItem
import app.ui.listener.ViewListeners
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentIconTitleDescriptionWithActionBinding
import app.source2.TextLabel

open class ContentIconTitleDescriptionWithActionLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StyledTextContent<ViewComponentsContentIconTitleDescriptionWithActionBinding, Any>(
    context,
    attrs,
    defStyleAttr
), ActionView<LayoutItem.TextItem<AppCompatTextView>>, ClickableView<AppCompatTextView> {

    override val labelView: LabelBase<*,Any, LayoutItem.HeaderTitleItem, LayoutItem.DescriptionItem>
        get() = viewBinding.labelTitleDescriptionView

    override val leadingView: LinearLayout
        get() = viewBinding.leadingView

    override val trailingView: LinearLayout
        get() = viewBinding.trailingView

    override fun createBinding(): ViewComponentsContentIconTitleDescriptionWithActionBinding {
        // Attaching to this view makes the inflated layout its children, which the getters above
        // read.
        return ViewComponentsContentIconTitleDescriptionWithActionBinding.inflate(
            /* inflater = */ LayoutInflater.from(context),
            /* parent = */ this,
            /* attachToParent = */ true
        )
    }

    private val textView: AppCompatTextView by lazy {
        // Lazy, so the text view exists only once something binds, labels or listens to it, and
        // every later call reaches the same instance.
        AppCompatTextView(context)
    }

    override fun bindAction(action: LayoutItem.TextItem<AppCompatTextView>, state: Int) {

        action.bindTextView(textView)

        updateTrailing(action, state)
    }

    open fun setActionLabel(actionLabel: TextLabel) {
        textView.bindValueLabel(actionLabel)
    }

    override fun setOnClickListener(listener: ViewListeners.OnViewClick<AppCompatTextView>) {
        // Only taps on the text view are reported, and the listener receives that view, not the
        // row.
        textView.setOnClickListener { listener.onViewClick(textView) }
    }
}
