/*
 * Turns a date range and file type into a request, runs it through the use case, and publishes the
 * outcome as LiveData for the screen. Each emitted result updates the loading flag. A success
 * stores the derived download path in fileName and posts the returned URL, while a failure posts a
 * one-shot Error.
 */
package app.dalrirex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.history.usecase.DalriRexContract
import app.history.usecase.DalriRexUseCase
import app.livedata.ConsumableLiveData
import app.util2.FileDownloader
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import module.domain.history.data.request.DalriRexRequest
import module.libraries.common.Error
import app.resources3.Result

class DalriRexViewModel(val dalriRexUseCase: DalriRexContract) :
    LoadingViewModel() {

    var timestamp: Long = 0L
    var fileName: String = ""

    private val mutableFileUrl: MutableLiveData<String> = MutableLiveData()
    val fileUrl: LiveData<String> = mutableFileUrl

    private val mutableResult: ConsumableLiveData<Error> = ConsumableLiveData()
    val result: LiveData<Error> = mutableResult

    fun dalriRex(startDate: String, endDate: String, fileType: String) {
        val request =
            DalriRexRequest(
                startDate = startDate,
                endDate = endDate,
                fileType = fileType
            )

        scope.launch {
            // The flow may emit several times, so loading is true only while the latest emission
            // is Result.Loading and becomes false on success or failure.
            dalriRexUseCase.invoke(DalriRexUseCase.Params(request)).collect { result ->
                loadingState.value = result == Result.Loading
                when (result) {
                    is Result.Success -> {
                        // fileName is set before fileUrl is posted, so an observer of fileUrl can
                        // read the matching path.
                        fileName = FileDownloader.getDownloadPath(result.result)
                        mutableFileUrl.value = result.result
                    }
                    is Result.Failure -> {
                        mutableResult.value = Error(
                            result.errorCode,
                            result.message.orEmpty(),
                            result.data.orEmpty()
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
