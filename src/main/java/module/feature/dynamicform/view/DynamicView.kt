/*
 * Hosts a form as a RecyclerView whose list joins the field adapter with a submit-button adapter,
 * filled from the view model's item streams. Field changes arrive through the field adapter's
 * listener and are recorded into key-sorted maps of payloads and of invalid entries, and the
 * updated FormData is pushed back to the view model. Setup runs once, on the first bindLifecycle
 * call, and the recycler and observers only exist after it. On submit, the view either hands
 * FormData to the caller's callback or, when the form is ready and invalid entries remain, scrolls
 * to the first invalid entry.
 */
package module.feature.dynamicform.view

import dynamicform.ButtonItemBinder
import dynamicform.ComponentListBuilder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ids.IdGenerator
import java.util.TreeMap
import kotlin.properties.Delegates
import app.forms2.FieldEvent
import app.forms2.FormData
import app.forms2.FormField
import module.feature.dynamicform.databinding.ViewTemplateDynamicFormContainerBinding
import module.feature.dynamicform.viewmodel.FormState
import module.libraries.core.view.BaseBindingView
import viewmodel.FormViewModel

class DynamicView(context: Context, attrs: AttributeSet) :
    BaseBindingView<ViewTemplateDynamicFormContainerBinding, FormState, FormViewModel>(context, attrs) {

    private val buildId: String = context.packageName
    private lateinit var owner: LifecycleOwner
    /**
     * The lazy reads buildId, this app's package name that the field binders open the app's
     * settings page with, on the first access of dynamicAdapter.
     */
    private val dynamicAdapterLazy = lazy { ComponentListBuilder(context, IdGenerator(), buildId) }
    private val buttonAdapterLazy = lazy { ButtonItemBinder() }
    private val viewModelLazy = lazy { FormViewModel() }
    /**
     * Keyed by the listener's key; TreeMap ordering makes the first invalid entry the one with the
     * smallest key.
     */
    private val invalidValues = TreeMap<String, FieldEvent>()
    /**
     * Holds the latest payload per field identifier and is used to decide readiness while the form
     * is loading.
     */
    private val fieldPayloads = TreeMap<String, FieldEvent>()

    /**
     * Holds the display string per field identifier as built by formatValue; it is public so hosts
     * can read the current values.
     */
    val forms = TreeMap<String, String>()
    /**
     * Each reassignment forwards the new forms list to the view model.
     */
    private var formData: FormData by Delegates.observable(
        FormData("", "", "", "", arrayListOf())
    ) { _, _, newValue -> viewModel.onFormsChanged(newValue.forms) }

    private var initialized = false
    private val dynamicAdapter get() = dynamicAdapterLazy.value
    private val buttonAdapter get() = buttonAdapterLazy.value
    override val viewModel get() = viewModelLazy.value

    private fun setupRecycler() = with(viewBinding.recyclerView) {
        adapter = ConcatAdapter(dynamicAdapter, buttonAdapter)
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * owner is stored on every call, but the guard keeps setupView from running twice, which would
     * register the observers and the field listener again.
     */
    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        this.owner = lifecycleOwner
        if (!initialized) {
            setupView()
            initialized = true
        }
    }

    override fun createBinding() = ViewTemplateDynamicFormContainerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setOnSubmitListener(callback: (FormData) -> Unit) {
        // Replaces any previous listener; this works before bindLifecycle too, since buttonAdapter
        // is created lazily on first access.
        buttonAdapter.setItemClickListener { submitForm(callback) }
    }

    private fun submitForm(callback: (FormData) -> Unit) {
        // Validation only gates a ready form: ready with one invalid entry scrolls instead of
        // calling back, while a form that is not ready calls back directly.
        if (formData.isReady) {
            if (invalidValues.isNotEmpty()) {
                scrollToFirstInvalid()
            } else
                invokeCallback(callback)
        } else
            invokeCallback(callback)
    }

    fun invokeCallback(callback: (FormData) -> Unit) = callback(formData)

    private fun scrollToFirstInvalid() {
        // The map is non-empty here because submitForm checks it first; the key that sorts lowest
        // is chosen.
        val firstKey = invalidValues.keys.toTypedArray()[0]
        val first = invalidValues[firstKey]
        if (first != null) {
            viewBinding.recyclerView.smoothScrollToPosition(
                dynamicAdapter.indexOfIdentifier(first.identifier)
            )
        }

        // Every invalid field is re-rendered from its stored input and data, not only the one
        // scrolled to.
        invalidValues.entries.forEach { entry ->
            val input = entry.value.input
            entry.value.component.update(input, entry.value.data) }
    }

    //region [VALUES]
    private fun recordValue(payload: Any?, key: String) {
        if (payload !is FieldEvent) return

        // An input that is not visible counts as invalid; a later visible payload for the same key
        // clears it.
        if (!payload.input.isVisible)
        // If not visible, store in map
            invalidValues[key] = payload
        else
        // Else, remove from the map
            invalidValues.remove(key)

        // store in map
        fieldPayloads[payload.identifier] = payload
        forms[payload.identifier] = formatValue(payload)
    }

    //region [METHODS:HELPER]
    private fun formatValue(payload: FieldEvent): String {
        val input = payload.input
        // Label fields with text yield value|text, e.g. value 3 and text Three give 3|Three;
        // otherwise the raw value is used.
        if (input is FormField.LabelField) {
            if (input.text.isNotEmpty()) {
                return "${payload.value}|${input.text}"
            }
        }
        return payload.value
    }

    private fun listenForChanges() {
        dynamicAdapter.setListener { key, _, payload ->
            recordValue(payload, key)

            // While loading, ready becomes true once any recorded payload has a non-empty value.
            if (formData.isLoading) {
                formData.ready = fieldPayloads.filterValues { it.value.isNotEmpty() }
                    .isNotEmpty()
            }

            // dirty is true exactly when no invalid entries remain.
            formData.dirty = invalidValues.size <= 0
            viewModel.onFormDataChanged(formData)
        }
    }
    //endregion [VALUES]

    //region [OBSERVE]
    /*
    * 1. Observe list item changes from VIEW MODEL
    * 2. Observe individual item updates from VIEW MODEL
    * */
    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.items.observe(lifecycleOwner) { dataSet ->
            // Set list initially
            if (dataSet.isNotEmpty()) {
                // An empty list is ignored, so a list set earlier stays shown.
                dynamicAdapter.setItems(dataSet)
            }
        }
        viewModel.itemUpdates.observe(lifecycleOwner) { updatedItem ->
            // Update individual item.
            dynamicAdapter.notifyItemsChanged(updatedItem)
        }
    }

    private fun setupView() {
        setupRecycler()
        // Uses owner, which bindLifecycle assigns before calling setupView.
        observeViewModel(owner)
        listenForChanges()
    }
}
