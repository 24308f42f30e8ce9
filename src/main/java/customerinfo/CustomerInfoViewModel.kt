/*
 * Loads customer info by receipt number and inserts customer info, exposing the results through
 * read-only LiveData backed by private mutable holders. Each public call launches a coroutine in
 * the inherited scope, invokes a use case and collects its Result flow with an inner collector. On
 * every emission the collectors update the inherited loadingState, then send Success to the
 * matching LiveData and Failure to one shared error stream.
 */
package customerinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.history.usecase.BooleanStreamUseCase
import app.history.usecase.GetCustomerInfoByInvoiceIdContract
import app.history.usecase.GetCustomerInfoByReceiptNumberContract
import app.history.usecase.GetCustomerInfoByReceiptNumberUseCase
import app.history.usecase.InsertCustomerInfoUseCaseImpl
import app.history4.CustomerInfoModel
import app.livedata.ConsumableLiveData
import app.resources3.ResponseMetadata
import app.resources3.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import module.domain.history.data.request.CustomerInfoRequest

class CustomerInfoViewModel(
    private val getCustomerInfoByInvoiceIdUseCase: GetCustomerInfoByInvoiceIdContract,
    private val getCustomerInfoByReceiptNumberUseCase : GetCustomerInfoByReceiptNumberContract,
    private val insertCustomerInfoUseCase: BooleanStreamUseCase) : LoadingViewModel() {

    private val mutableCustomerInfo = MutableLiveData<CustomerInfoModel>()
    val customerInfo : LiveData<CustomerInfoModel> = mutableCustomerInfo

    /**
     * Both collectors write here, so a failure from either operation replaces the previous error
     * value.
     */
    private val mutableErrorEvent = ConsumableLiveData<ResponseMetadata>()
    val errorEvent: LiveData<ResponseMetadata> = mutableErrorEvent

    private val mutableInsertSuccess = ConsumableLiveData<Boolean>()
    val insertSuccess : LiveData<Boolean> = mutableInsertSuccess

    fun getCustomerInfoByReceiptNumber(receiptNumber : String){
        scope.launch {
            getCustomerInfoByReceiptNumberUseCase(GetCustomerInfoByReceiptNumberUseCase.Params(receiptNumber)).collect(ReceiptStateCollector())
        }
    }

    fun insertCustomerInfo(request : CustomerInfoRequest){
        scope.launch {
            insertCustomerInfoUseCase(InsertCustomerInfoUseCaseImpl.Params(request)).collect(InsertStateCollector())
        }
    }

    private inner class ReceiptStateCollector : FlowCollector<Result<CustomerInfoModel>>{
        override suspend fun emit(value: Result<CustomerInfoModel>) {
            // This is true only while the emitted value equals Result.Loading. Success, Failure or
            // any other Result turns loading off, so Loading followed by Success gives true, then
            // false.
            loadingState.setValue(value == Result.Loading)
            if(value is Result.Success){
                mutableCustomerInfo.setValue(value.result)
            }
            else if(value is Result.Failure){
                // A null message or null data becomes an empty string, so ResponseMetadata always
                // gets non-null text. The errorCode is passed through unchanged.
                mutableErrorEvent.setValue(
                    ResponseMetadata(
                        value.errorCode,
                        value.message ?: "",
                        value.data ?: ""
                    )
                )
            }
        }
    }

    private inner class InsertStateCollector : FlowCollector<Result<Boolean>>{
        override suspend fun emit(value: Result<Boolean>) {
            // The loading rule is the same as in ReceiptStateCollector. A false result from
            // Success still goes to insertSuccess and is not treated as a failure.
            loadingState.setValue(value == Result.Loading)
            if(value is Result.Success){
                mutableInsertSuccess.setValue(value.result)
            }
            else if(value is Result.Failure){
                mutableErrorEvent.setValue(
                    ResponseMetadata(
                        value.errorCode,
                        value.message ?: "",
                        value.data ?: ""
                    )
                )
            }
        }
    }
}
