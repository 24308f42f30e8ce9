/*
 * Confirmation sheet layout that inflates its own template and lets XML children sit inside it.
 * Title, button texts and listeners are not applied directly: each setter posts an event to the
 * view model, whose event flow is collected on a main-thread scope and handed to a toolbar
 * renderer bound to the template's toolbar and buttons. Added children get this class's layout
 * params, and those not marked internal have parent constraints re-anchored to the template's
 * anchor view and guideline.
 */
package module.feature.capture.preview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ext.layoutInflater
import ext.obtainStyledAttributes2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.source2.TextLabel
import app.ui.listener.ViewListeners.OnViewClick
import module.feature.capture.R
import module.feature.capture.databinding.ViewTemplateConfirmationContainerBinding
import module.libraries.widget.button.WidgetButtonGhost
import module.libraries.widget.button.WidgetButtonSolid
import capture.preview.CapturePreviewViewModel
import ui.sheet2.SheetAction.SetCloseIconOnClickListener
import ui.sheet2.SheetAction.SetOnPrimaryButtonClickListener
import ui.sheet2.SheetAction.SetOnSecondaryButtonClickListener
import ui.sheet2.SheetAction.SetPrimaryButtonText
import ui.sheet2.SheetAction.SetSecondaryButtonText
import ui.sheet2.SheetAction.SetTitle
import module.feature.toolbar.ToolbarRenderer

open class ConfirmationContainer(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val viewBinding = ViewTemplateConfirmationContainerBinding.inflate(
        layoutInflater,
        this
    )

    internal var viewModel = CapturePreviewViewModel()


    /**
     * Built on first use, which is when the first event is rendered.
     */
    private val renderer: ToolbarRenderer by lazy {
        viewBinding.run { ToolbarRenderer(toolbar, actionPrimarySheet, actionSecondarySheet) }
    }

    /**
     * Cancelled in onDetachedFromWindow; because the lazy keeps the cancelled scope, events are
     * not rendered after a detach even if the view is attached again.
     */
    protected val scope: CoroutineScope by lazy { CoroutineScope(Job() + Dispatchers.Main.immediate) }

    init {
        // The collector is launched before readAttributes posts the title and button-text events
        // below.
        viewModel.eventsFlow.onEach { event -> renderer.render(event) }.launchIn(scope)

        readAttributes(attrs)
    }

    // Children constrained to the parent are re-anchored to the template's views
    private fun applyDefaultIds(params: ConfirmationContainerLayoutParams) {

        with(params) {
            // Both checks compare against PARENT_ID only; constraints already pointing at another
            // view are left as they are.
            if (i == ConstraintLayout.LayoutParams.PARENT_ID) {
                i = ConstraintLayout.LayoutParams.UNSET
                j = viewBinding.anchorView.id
            }

            if (l == ConstraintLayout.LayoutParams.PARENT_ID) {
                l = viewBinding.buttonGuideline.id
            }
        }
    }

    private fun readAttributes(set: AttributeSet?) {
        // A missing attribute yields a null string, which becomes an empty label, so each of the
        // three setters always posts an event.
        obtainStyledAttributes2(set, R.styleable.ConfirmationContainer, 0).run {
            // set title
            setTitle(TextLabel.LabelText(getString(R.styleable.ConfirmationContainer_title).run { this ?: "" }))

            // set primary button text
            setPrimaryButtonText(TextLabel.LabelText(getString(R.styleable.ConfirmationContainer_textPrimaryButton).run { this ?: "" }))

            // set secondary button text
            setSecondaryButtonText(TextLabel.LabelText(getString(R.styleable.ConfirmationContainer_textSecondaryButton).run { this ?: "" }))

            recycle()
        }
    }

    /**
     * XML-declared children get params that read layout_isInternal from their attributes.
     */
    override fun generateLayoutParams(attrs: AttributeSet): ConstraintLayout.LayoutParams =
        ConfirmationContainerLayoutParams(context, attrs)

    override fun onDetachedFromWindow() {
        scope.cancel()
        super.onDetachedFromWindow()
    }

    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)

        // Params that the generateLayoutParams overrides did not produce (defaults, or plain
        // ConstraintLayout params) are converted here, keeping their constraints.
        view?.run {
            (layoutParams as? ConfirmationContainerLayoutParams ?: ConfirmationContainerLayoutParams(layoutParams)).apply {
                // Children with layout_isInternal set keep their constraints untouched; the params
                // are then assigned back so the view uses the converted object.
                if (!isInternal) {
                    applyDefaultIds(this)
                }
            }.also { view.layoutParams = it }
        }
    }


    /**
     * Each setter only queues an event; the change reaches the views once the renderer handles it
     * on the main scope.
     */
    open fun setOnCloseListener(listener: OnViewClick<View>) {
        viewModel.addEvent(SetCloseIconOnClickListener(listener))
    }

    open fun setOnPrimaryButtonClickListener(listener: OnViewClick<WidgetButtonSolid>) {
        viewModel.addEvent(SetOnPrimaryButtonClickListener(listener))
    }

    open fun setOnSecondaryButtonClickListener(listener: OnViewClick<WidgetButtonGhost>) {
        viewModel.addEvent(SetOnSecondaryButtonClickListener(listener))
    }

    open fun setPrimaryButtonText(valueLabel: TextLabel) {
        viewModel.addEvent(SetPrimaryButtonText(valueLabel))
    }

    open fun setSecondaryButtonText(valueLabel: TextLabel) {
        viewModel.addEvent(SetSecondaryButtonText(valueLabel))
    }

    open fun setTitle(valueLabel: TextLabel) {
        viewModel.addEvent(SetTitle(valueLabel))
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams =
        ConfirmationContainerLayoutParams(p)

    class ConfirmationContainerLayoutParams : ConstraintLayout.LayoutParams {
        // Only the XML constructor can set this; it decides whether onViewAdded re-anchors the
        // child.
        var isInternal = false
            private set

        // Does not copy isInternal, even from a source of this type.
        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            context.obtainStyledAttributes(attrs, R.styleable.ConfirmationContainer_Layout).run {
                isInternal = getBoolean(R.styleable.ConfirmationContainer_Layout_layout_isInternal, isInternal)

                recycle()
            }
        }
    }
}
