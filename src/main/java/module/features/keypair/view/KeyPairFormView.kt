/*
 * Base custom view that feeds a list of RowItem rows through a FormStateStore into an ItemAdapter.
 * Assigning formCollection hands the list to the store. After bind(), the store's listData is
 * observed and each non-empty list is submitted to the adapter. The config and background color
 * properties are forwarded to the adapter and to the container that subclasses supply. bind() must
 * be called before list updates reach the adapter.
 */
package module.features.keypair.view

import app.catalog.items.ItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.keytext.RowItem
import module.features.keypair.viewmodel.FormState
import module.libraries.core.view.BaseBindingView
import observing.ObservingView
import keypair.items.CustomCollectionConfig
import app.resources2.Colors
import app.keypair.FormStateStore
import kotlin.properties.Delegates

abstract class KeyPairFormView<Binding : ViewBinding> (context : Context, attrs: AttributeSet?) : BaseBindingView<Binding, FormState, FormStateStore>(context, attrs), ObservingView {

    internal abstract val keyPairContainer : View
    /**
     * Observable delegates fire only on later assignments, so the initial empty list is never sent
     * to the store.
     */
    open var formCollection : List<RowItem> by Delegates.observable(mutableListOf()){ _, _, value ->
        viewModel.updateList(value)
    }

    var customCollectionConfig : CustomCollectionConfig by Delegates.observable(CustomCollectionConfig()){ _, _, config ->
        sheetAdapter.setConfig(config)
    }

    /**
     * Assigning null restores the pearl_massive color rather than clearing the background.
     */
    open var keyPairBackgroundColor : Int? by Delegates.observable(null) { _, _, value ->
        keyPairContainer.setBackgroundColor(value ?: ContextCompat.getColor(context, Colors.pearl_massive))
    }

    override val viewModel: FormStateStore
        = FormStateStore()

    /**
     * The lazy delegate creates the adapter on first use, whether that comes from a config
     * assignment, clearSheets or an observed list.
     */
    open val sheetAdapter : ItemAdapter
        by lazy {
            ItemAdapter(context)
        }

    override fun bind(lifecycleOwner: LifecycleOwner) {
        observeState()
        observeSheetItems(lifecycleOwner)

    }

    fun clearSheets(){
        sheetAdapter.clearItems()
    }

    private fun observeSheetItems(
        lifecycleOwner: LifecycleOwner
    ){
        viewModel.listData.observe(lifecycleOwner){
            // Empty lists are skipped, so the previously shown items stay until clearSheets() is
            // called.
            if (it.isNotEmpty()) {
                sheetAdapter.submitItems(it)
            }
        }
    }

}
