/*
 * Provides the base view for the third info box style. It shows an illustration, title,
 * description and an additional block. Every public setter only turns its value into a StateUpdate
 * event for a StateReducer, which starts from the subclass's defaults. After the view is attached,
 * the reducer's state flow is collected in a view-bound scope, and each emitted state goes to a
 * StepperRenderer that writes into the inflated views. So view content changes only through that
 * flow, never directly from a setter.
 */
package module.libraries.widget.infobox3

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ext.ViewScopeDelegate
import app.ui.ext.layoutInflater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.labels.Margins
import module.libraries.widget.databinding.ViewComponentInfobox3Binding
import app.banner.Banner as InfoBox3Contract
import app.keytext.RowItem
import app.ui.reducer.StateReducer
import app.source2.ImageSource
import stepper.StepperRenderer

/**
 * The constructor is protected and passes null attrs to ConstraintLayout, so instances come only
 * from subclasses and get no XML attributes.
 */
abstract class InfoBox3Base protected constructor(context: Context) : ConstraintLayout(context, null) {

    /**
     * Serves as the starting appearance handed to the reducer.
     */
    abstract val defaults: InfoBox3Contract.Appearance

    /**
     * This coroutine scope comes from a delegate bound to this view, and the state collection runs
     * in it.
     */
    private val scope: CoroutineScope by ViewScopeDelegate(this)

    /**
     * The renderer is lazy, so it is first built at attach. Reading viewBinding there inflates the
     * layout if nothing has done so yet.
     */
    private val renderer by lazy<StepperRenderer> {
        StepperRenderer(
            scope,
            illustration = viewBinding.infobox3Image,
            title = viewBinding.infobox3Title,
            description = viewBinding.infobox3Description,
            additional = viewBinding.infobox3Additional,
        )
    }

    private val contentStore: StateReducer = StateReducer(defaults)

    /**
     * Passing true makes inflation add the info box views as children of this layout. Because the
     * binding is lazy, that happens once, on first access.
     */
    protected val viewBinding: ViewComponentInfobox3Binding by lazy {
        ViewComponentInfobox3Binding.inflate(
            layoutInflater(),
            this,
            true,
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach launches a collector in the scope. Every state the reducer emits is passed
        // to renderState.
        contentStore.state.onEach(renderer::renderState).launchIn(scope)
    }

    /**
     * Like the other setters, this only queues an event. The views change only after the reducer
     * emits a new state and the collector started at attach renders it.
     */
    open fun setActionClose(actionClose: View.OnClickListener?) {
        contentStore.addEvent(InfoBox3Contract.StateUpdate.SetActionClose(actionClose))
    }

    open fun setAdditional(additional: InfoBox3Contract.Additional?) {
        contentStore.addEvent(InfoBox3Contract.StateUpdate.SetAdditional(additional))
    }

    open fun setDescription(description: CharSequence) {
        contentStore.addEvent(InfoBox3Contract.StateUpdate.SetDescription(description))
    }

    open fun setDescriptionMargin(dimension: Margins) {
        contentStore.addEvent(InfoBox3Contract.StateUpdate.SetDescriptionMargin(dimension))
    }

    open fun setDescriptionMaxLines(descriptionMaxLines: Int) {
        contentStore.addEvent(InfoBox3Contract.StateUpdate.SetDescriptionMaxLines(descriptionMaxLines))
    }

    open fun setIllustration(illustration: ImageSource?) {
        contentStore.addEvent(InfoBox3Contract.StateUpdate.SetIllustration(illustration))
    }

    open fun setLinkMargin(dimension: Margins) {
        contentStore.addEvent(InfoBox3Contract.StateUpdate.SetLinkMargin(dimension))
    }

    open fun setTitle(title: CharSequence) {
        contentStore.addEvent(InfoBox3Contract.StateUpdate.SetTitle(title))
    }

    open fun setTitleMargin(dimension: Margins) {
        contentStore.addEvent(InfoBox3Contract.StateUpdate.SetTitleMargin(dimension))
    }

    open fun setTitleMaxLines(titleMaxLines: Int) {
        contentStore.addEvent(InfoBox3Contract.StateUpdate.SetTitleMaxLines(titleMaxLines))
    }

    /**
     * TextExtra declares no text (and has no subclass), so there are no bullet points to show: the
     * description set before stays (its toString would be the object's class name and hash).
     */
    open fun setBulletPoints(@Suppress("UNUSED_PARAMETER") bulletPoints: RowItem.TextRow.TextExtra) = Unit
}
