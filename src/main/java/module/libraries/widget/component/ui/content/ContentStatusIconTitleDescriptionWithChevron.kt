/*
 * A title/description chevron row that can show a small status label tied to its label view. The
 * status helper is built lazily from the label's id and the binding root. On construction, the
 * leading container is pinned to the top of its vertical constraints.
 */
package module.libraries.widget.component.ui.content

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.source2.TextLabel

class ContentStatusIconTitleDescriptionWithChevron @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ContentIconTitleDescriptionWithChevron(context, attrs, defStyleAttr) {

    private val contentStatusIndicatorDelegate: SmallTitleLabelHelper by lazy {
        // This is built on the first setStatus call, after the superclass has inflated the
        // binding.
        SmallTitleLabelHelper(labelView.id, viewBinding.root)
    }

    fun setStatus(status: Boolean, label: TextLabel) {
        contentStatusIndicatorDelegate.showLabel(status, label)
    }

    init {
        leadingView.run {
            // This cast assumes ConstraintLayout parameters. A vertical bias of 0 pins the leading
            // view to the top edge.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                verticalBias = 0f
            }
        }
    }
}
