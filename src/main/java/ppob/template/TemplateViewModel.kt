/*
 * Loads a product's input templates and, when one of them is a denom field, loads the denoms it
 * points to. The two lists are combined into one pair stream for the screen. The button shows only
 * when no template is a denom field. Inquiry requests run the same way, through a collector per
 * flow. Failures from all three flows go to one shared error stream, tagged with the name of the
 * request that failed. getTemplate must run first, since the denom fetch is started from its
 * result.
 */
package ppob.template

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.Template
import app.features.FeatureManager
import app.features.FeatureViewModel
import app.melsato.usecase.FetchDenomByCodeUseCase
import app.melsato.usecase.FetchTemplateUseCase
import app.resources3.ResponseMetadata
import app.resources3.Result
import app.transaction.usecase.CreateInquiryUseCase as InquiryParams
import app.transaction.usecase.PurchaseUseCase
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import id.branero.mila.ppob.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import module.domain.ppob.domain.model.Denom
import module.libraries.common.model.KeyValueData
import module.libraries.common.widget.MilaInputText
import yp.DataItemAdapter
import java.util.HashMap

class TemplateViewModel(
        private val fetchTemplateUseCase: FetchTemplateUseCase,
        private val createInquiryUseCase: PurchaseUseCase,
        private val fetchDenomByCodeUseCase: FetchDenomByCodeUseCase,
        featureManager: FeatureManager
) : FeatureViewModel(featureManager) {

    /**
     * This is the shared failure channel: the second value is "TEMPLATE", "DENOM" or "INQUIRY",
     * naming which request produced the error metadata.
     */
    private val denomResult: MutableLiveData<Pair<ResponseMetadata, String>> = MutableLiveData()
    private val templates: MutableLiveData<List<Template>> = MutableLiveData()
    private val denoms: MutableLiveData<List<Denom>> = MutableLiveData()
    private val showButton: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Each read calls map again and returns a new LiveData, so an observer should keep the
     * instance it first got.
     */
    val buttonVisibility: LiveData<Int>
        get() = showButton.map(::toVisibility)

    private fun toVisibility(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    /**
     * The Boolean is true only while the inquiry flow emits Loading, and false after any later
     * emission.
     */
    private val inquiryResult: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    private var inquiryData: MutableLiveData<KeyValueData> = MutableLiveData()

    /**
     * The button stays hidden until the template result decides whether it is needed.
     */
    init {
        showButton.value = false
        loadingState.value = false
    }

    fun getTemplate(productId: Int) {
        viewModelScope.launch {
            fetchTemplateUseCase.invokeAsFlow(FetchTemplateUseCase.Params(productId)).collect(TemplateFlowCollector(this@TemplateViewModel))
        }
    }

    /**
     * Each call makes a new mediator that pairs the latest value of both sources. A side that has
     * not emitted yet shows as an empty list: templates arriving first give (templates, []), and a
     * later denom result gives (templates, denoms).
     */
    fun getTemplateAndDenoms(): MediatorLiveData<Pair<List<Template>, List<Denom>>> {
        val mediatorLiveData = MediatorLiveData<Pair<List<Template>, List<Denom>>>()

        mediatorLiveData.addSource(templates) {
            mediatorLiveData.value = Pair(it, denoms.value.orEmpty())
        }

        mediatorLiveData.addSource(denoms) {
            mediatorLiveData.value = Pair(templates.value.orEmpty(), it)
        }

        return mediatorLiveData
    }

    /**
     * Only rows with a bound view holder are checked, so off-screen rows are skipped and the
     * result can be shorter than the adapter list. Each entry holds the template, the raw
     * untrimmed text and whether it is non-blank. Blank text also sets an error on the field that
     * names the template label.
     */
    fun validateInputs(recycler: RecyclerView, adapter: DataItemAdapter, context: Context): List<Triple<Template, String, Boolean>>  {
        val items = mutableListOf<Triple<Template, String, Boolean>>()

        adapter.currentList.forEachIndexed { index, dataItem ->
            val itemView = recycler.findViewHolderForAdapterPosition(index)?.itemView
            val input: MilaInputText? = itemView?.findViewById(R.id.input_field)
            input?.let {
                it.text.let {
                    var isValid = true

                    if (it.isBlank()) {
                        input?.error = context.getString(R.string.error_empty_field, dataItem.template.label)
                        isValid = false
                    }

                    items.add(Triple(dataItem.template, it, isValid))
                }
            }
        }

        return items
    }



    /**
     * Loading turns the loading flag on. Any other result waits 500 ms and clears it before that
     * result is handled, so data reaches observers at least half a second after the response.
     */
    private class TemplateFlowCollector(private val viewModel: TemplateViewModel) : FlowCollector<Result<List<Template>>> {
        override suspend fun emit(value: Result<List<Template>>) {
            when (value) {
                is Result.Loading -> viewModel.loadingState.value = true
                else -> {
                    delay(500)
                    viewModel.loadingState.value = false
                }
            }

            (value as? Result.Success)?.let {
                viewModel.templates.value = it.result

                // The first template whose type contains "denom" wins, and its browseData becomes
                // the denom code.
                val denomCode = it.result.firstOrNull { template ->
                    template.type.contains("denom")
                }
                if (denomCode != null) {
                    // we need to display the button only if no denom coming from templates
                    viewModel.showButton.value = false

                    // then we want to fetch denom based on denom code from template
                    viewModel.fetchDenomByCode(denomCode.browseData)

                } else {
                    viewModel.showButton.value = true
                }

            }

            (value as? Result.Failure)?.let {
                // A null message or null data becomes an empty string in the metadata.
                val metadata = ResponseMetadata(it.errorCode, it.message.orEmpty(), it.data.orEmpty())
                viewModel.denomResult.value = Pair(metadata, "TEMPLATE")

            }
        }

    }

    private fun fetchDenomByCode(code: String) {
        viewModelScope.launch {
            fetchDenomByCodeUseCase.invokeAsFlow(FetchDenomByCodeUseCase.Params(code)).collect(DenomFlowCollector(this@TemplateViewModel))
        }
    }

    /**
     * Follows the template collector's loading pattern. A success replaces the denom list, which
     * getTemplateAndDenoms pairs with the current templates.
     */
    private class DenomFlowCollector(private val viewModel: TemplateViewModel) : FlowCollector<Result<List<Denom>>> {
        override suspend fun emit(value: Result<List<Denom>>) {
            when (value) {
                is Result.Loading -> viewModel.loadingState.value = true
                else -> {
                    delay(500)
                    viewModel.loadingState.value = false
                }
            }

            (value as? Result.Success)?.let {
                viewModel.denoms.value = it.result
            }

            (value as? Result.Failure)?.let {
                val metadata = ResponseMetadata(it.errorCode, it.message.orEmpty(), it.data.orEmpty())
                viewModel.denomResult.value = Pair(metadata, "DENOM")

            }
        }

    }



    /**
     * The products map goes before denomId in the params constructor, unlike the order of this
     * method's parameters.
     */
    fun requestInquiry(productCode: String, billingNumber: String, denomId: Int, products: HashMap<String, String>?){
        viewModelScope.launch {
            createInquiryUseCase(InquiryParams.CreateInquiryParams(productCode, billingNumber,products, denomId)).collect(InquiryFlowCollector(this@TemplateViewModel))
        }
    }

    /**
     * The loading state is published through inquiryResult rather than loadingState. On failure,
     * any exception is sent to Crashlytics before the error metadata is posted.
     */
    private class InquiryFlowCollector(private val viewModel: TemplateViewModel) :
            FlowCollector<Result<KeyValueData>> {
        override suspend fun emit(value: Result<KeyValueData>) {

            viewModel.inquiryResult.value = Pair(value is Result.Loading, "INQUIRY")

            (value as? Result.Success)?.let {
                viewModel.inquiryData.value = it.result
            }

            (value as? Result.Failure)?.let {
                it.exception?.let { error ->
                    Firebase.crashlytics.recordException(error)
                }
                val metadata = ResponseMetadata(it.errorCode, it.message.orEmpty(), it.data.orEmpty())
                viewModel.denomResult.value = Pair(metadata, "INQUIRY")

            }
        }
    }

    /**
     * These expose the mutable holders as read-only LiveData.
     */
    fun getDenomResult(): LiveData<Pair<ResponseMetadata, String>> = denomResult
    fun getInquiryResult(): LiveData<Pair<Boolean, String>> = inquiryResult
    fun getInquiryData(): LiveData<KeyValueData> = inquiryData
}
