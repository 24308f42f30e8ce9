package module.libraries.widget.component.ui.label

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.bind.setTextOrHide
import app.ui.bind.setTextResOrHide
import app.binding.applyIconIfPresent
import app.binding.applyIconIfPresentX
import app.ui.component.LabelBinding
import ext.obtainStyledAttributes
import app.ui.ext.setGone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import app.ui.labels.LayoutItem
import app.render.LabelRenderer
import resources.R
import app.source2.TextLabel
import ui.label.LabelViewModel

/**
 * Base class for a label composed of a top and a bottom text component.
 *
 * @param context Context of layout file.
 * @param attrs Attribute set of view.
 */
internal abstract class LabelBase<out Binding : ViewBinding, Model : LayoutItem.LabelGroup, TopLabel : LayoutItem.TitledItem, BottomLabel : LayoutItem.DescribedItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), LabelBinding<Model, TopLabel, BottomLabel> {

    /**
     * Current top label model.
     * */
    private var topLabel: TopLabel? = null

    /**
     * Current bottom label model.
     * */
    private var bottomLabel: BottomLabel? = null

    /**
     * The lazy delegates must be declared above the init block, because property initializers run
     * in source order and initialize() already uses them.
     */
    private val viewBindingLazy = lazy { createViewBinding() }
    val viewBinding by viewBindingLazy

    private val viewModelLazy = lazy { LabelViewModel<Model, TopLabel, BottomLabel>() }
    private val viewModel by viewModelLazy

    /**
     * SupervisorJob keeps one failing child from cancelling the others. Main.immediate runs at
     * once when the caller is already on the main thread.
     */
    private val scopeLazy = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
    private val scope by scopeLazy

    /**
     * The first access also creates the view model and the scope.
     */
    private val rendererLazy = lazy { LabelRenderer(this, getLabelViewModel(), getScope()) }
    private val renderer by rendererLazy

    init {
        initialize()
        // This runs after the labels are attached, so the setTitle and setDescription calls find
        // the binding already inflated.
        readAttributes(attrs, defStyleAttr)
    }

    /**
     * Create the view binding for the concrete implementation.
     * */
    abstract fun createViewBinding(): Binding

    /**
     * Attach the labels and start observing the renderer.
     * */
    private fun initialize() {
        // First ensure that element structure and logic is ready.
        attachLabels()

        // Setup rendering and state.
        getLabelRenderer().initializeObserver()
    }

    /**
     * Bind only the top label and hide the bottom label view.
     */
    override fun showTopLabelOnly(topLabel: TopLabel) {
        // The bottom view is hidden here, but its last bound text stays in place.
        bindTopLabel(topLabel)
        getBottomLabelView().setGone()
    }

    /**
     * Bind only the bottom label and hide the top label view.
     */
    override fun showBottomLabelOnly(bottomLabel: BottomLabel) {
        getTopLabelView().setGone()
        // The top view is gone, so no top margin is kept above the bottom label.
        bindBottomLabel(bottomLabel, marginTop = 0)
    }

    /**
     * Read the XML attribute values for the implemented component.
     * */
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Views built in code have no attribute set, so the title and description are left unset
        // here.
        if (attrs == null) {
            return
        }

        // Values from defStyleAttr apply when the XML leaves an attribute out.
        val typedArray = obtainStyledAttributes(attrs, R.styleable.widget_component_label_base_attributes, defStyleAttr)

        // A missing attribute becomes an empty string, so inflating from XML always calls setTitle
        // and setDescription.
        val labelTitle = typedArray.getString(
            R.styleable.widget_component_label_base_attributes_labelTitle,
        ) ?: ""
        setTitle(TextLabel.LabelText(labelTitle))

        val labelDescription = typedArray.getString(
            R.styleable.widget_component_label_base_attributes_labelDescription,
        ) ?: ""
        setDescription(TextLabel.LabelText(labelDescription))

        // The TypedArray is pooled and must not be read after this call.
        typedArray.recycle()
    }

    /**
     * Merge the model into the current labels and pass it to the view model.
     */
    fun updateModel(model: Model) {
        // The current labels are merged with the model's labels before the model reaches the view
        // model, so the stored labels are already updated when the new state is handled.
        setTopLabel((getTopLabel()?.applyIconIfPresentX(model.topLabel as TopLabel) ?: model.topLabel) as TopLabel?)
        setBottomLabel((getBottomLabel()?.applyIconIfPresent(model.bottomLabel as BottomLabel) ?: model.bottomLabel) as BottomLabel?)
        getLabelViewModel().updateState(model)
    }

    /**
     * Bind the bottom label text and its top margin.
     */
    protected open fun bindBottomLabel(bottomLabel: BottomLabel, marginTop: Int) {
        with(getBottomLabelView()) {
            // This cast requires the parent's layout params to be MarginLayoutParams.
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // Only the top margin changes; the start, end and bottom margins are kept.
            layoutParams.setMargins(layoutParams.leftMargin, marginTop, layoutParams.rightMargin, layoutParams.bottomMargin)
            // Assigning the layout params back makes the new margin take effect in the next layout
            // pass.
            this.layoutParams = layoutParams

            // Decide what type of content to apply.
            when (bottomLabel.description) {
                is TextLabel.LabelText -> setTextOrHide((bottomLabel.description as TextLabel.LabelText).text)
                is TextLabel.LabelRes -> setTextResOrHide((bottomLabel.description as TextLabel.LabelRes).textRes)
            }
        }
    }

    /**
     * Bind the top label text.
     */
    protected open fun bindTopLabel(topLabel: TopLabel) {
        // Decide what type of content to apply.
        when (topLabel.title) {
            is TextLabel.LabelText -> getTopLabelView().setTextOrHide((topLabel.title as TextLabel.LabelText).text)
            is TextLabel.LabelRes -> getTopLabelView().setTextResOrHide((topLabel.title as TextLabel.LabelRes).textRes)
        }
    }

    /**
     * Bind both labels of the model.
     */
    override fun setModel(model: Model) {
        bindTopLabel(model.topLabel as TopLabel)
        // A missing bottom label or missing margins gives a top margin of 0.
        bindBottomLabel(model.bottomLabel as BottomLabel, model.bottomLabel?.margins?.top ?: 0)
    }

    /**
     * Abstract method to set title to concrete implementation.
     * */
    abstract fun setTitle(@StringRes titleRes: Int)

    /**
     * Abstract method to set title to concrete implementation.
     * */
    abstract fun setTitle(title: TextLabel)

    /**
     * Abstract method to set title to concrete implementation.
     * */
    abstract fun setTitle(title: String)

    /**
     * Abstract method to set description to concrete implementation.
     * */
    abstract fun setDescription(@StringRes descriptionRes: Int)

    /**
     * Abstract method to set description to concrete implementation.
     * */
    abstract fun setDescription(description: TextLabel)

    /**
     * Abstract method to set description to concrete implementation.
     * */
    abstract fun setDescription(description: String)

    /**
     * Create elements for the initial state of the concrete implementation.
     * */
    open fun attachLabels() {
        bindLabel()
    }

    /**
     * Observe again when a detached label is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (getScope().coroutineContext.job.children.none { it.isActive }) getLabelRenderer().initializeObserver()
    }

    /**
     * Cancel the scope's work when the view is detached from the window.
     */
    override fun onDetachedFromWindow() {
        // Only the children are cancelled, so the scope stays usable for onAttachedToWindow.
        getScope().coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    protected open fun setTopLabel(topLabel: TopLabel?) {
        this.topLabel = topLabel
    }

    protected open fun getTopLabel(): TopLabel? {
        return topLabel
    }

    protected open fun setBottomLabel(bottomLabel: BottomLabel?) {
        this.bottomLabel = bottomLabel
    }

    protected open fun getBottomLabel(): BottomLabel? {
        return bottomLabel
    }

    private fun getLabelViewModel(): LabelViewModel<Model, TopLabel, BottomLabel> = viewModel

    private fun getLabelRenderer(): LabelRenderer<Model, TopLabel, BottomLabel> = renderer

    protected open fun getScope(): CoroutineScope = scope

    abstract fun getTopLabelView(): AppCompatTextView

    abstract fun getBottomLabelView(): AppCompatTextView

    /**
     * Maximum lines allowed for the content for the top label.
     * */
    open fun setTopLabelMaxLines(maxLines: Int) {
        getTopLabelView().maxLines = maxLines
    }

    /**
     * Maximum lines allowed for the content for the bottom label.
     * */
    open fun setBottomLabelMaxLines(maxLines: Int) {
        getBottomLabelView().maxLines = maxLines
    }

    /**
     * Update top label content and visibility rules.
     * */
    fun updateTopLabel(item: TopLabel) {
        setTopLabel(item)
        // This throws if an override of setTopLabel does not store the item.
        getLabelViewModel().setTopLabel(getTopLabel()!!)
    }

    /**
     * Update bottom label content and visibility rules.
     * */
    fun updateBottomLabel(item: BottomLabel) {
        setBottomLabel(item)
        // This throws if an override of setBottomLabel does not store the item.
        getLabelViewModel().setBottomLabel(getBottomLabel()!!)
    }
}
