/*
 * Loads merchant and user info through two use-case flows. Each flow is collected by its own
 * collector class, which writes results into LiveData. The two collectors share merchantLoading
 * and userLoading, so loadingState stays true while either load is still running. A failure prints
 * any exception and publishes a ResponseMetadata on the error LiveData, with a null message or
 * data replaced by an empty string. The two loads are independent and can be started in either
 * order.
 */
package user.merchant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.Merchant
import app.account.User
import app.base.LoadingViewModel
import app.livedata.ConsumableLiveData
import app.resources3.Result
import app.resources3.ResponseMetadata
import app.app.merchant.usecase.GetMerchantInfoUseCase
import app.usecase.GetUserInfoUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class InfoMerchantViewModel(
    private val getMerchantInfoUseCase: GetMerchantInfoUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase
): LoadingViewModel() {
    // MARK: - Merchant info
    private val mutableMerchantInfo = MutableLiveData<Merchant>()
    val merchantInfo: LiveData<Merchant>
        get() = mutableMerchantInfo

    // MARK: - Users info
    private val mutableUserInfo = MutableLiveData<User>()
    val userInfo: LiveData<User>
        get() = mutableUserInfo

    /**
     * Each flag is written only by its own collector, and both flags are combined into
     * loadingState.
     */
    private var merchantLoading = false
    private var userLoading = false

    // MARK: - Error
    private val mutableError = ConsumableLiveData<ResponseMetadata>()
    val error: LiveData<ResponseMetadata>
        get() = mutableError

    fun loadMerchantInfo() {
        scope.launch {
            // collect suspends this coroutine until the flow completes, and hands every emission
            // to the collector.
            getMerchantInfoUseCase.invokeAsFlow().collect(MerchantInfoCollector(this@InfoMerchantViewModel))
        }
    }

    fun loadUserInfo() {
        scope.launch {
            getUserInfoUseCase.invokeAsFlow().collect(UserInfoCollector(this@InfoMerchantViewModel))
        }
    }

    // MARK: - Merchant collector
    private class MerchantInfoCollector(
        private val viewModel: InfoMerchantViewModel
    ) : FlowCollector<Result<Merchant>> {
        override suspend fun emit(value: Result<Merchant>) {
            // Every emission rewrites this load's flag, so a Success or Failure clears it.
            viewModel.merchantLoading = value is Result.Loading
            // For example, if the merchant load succeeds while the user load still reports
            // Loading, this gives false || true, so loading stays shown.
            viewModel.loadingState.value = viewModel.merchantLoading || viewModel.userLoading

            if (value is Result.Success) {
                viewModel.mutableMerchantInfo.value = value.result
            }
            else if (value is Result.Failure) {
                value.exception?.printStackTrace()
                // The error code is passed through as received, and only message and data get
                // defaults.
                viewModel.mutableError.value = ResponseMetadata(value.errorCode, value.message ?: "", value.data ?: "")
            }
        }
    }

    private class UserInfoCollector(
        private val viewModel: InfoMerchantViewModel
    ) : FlowCollector<Result<User>> {
        /**
         * Works the same way as the merchant collector, but writes userLoading and userInfo.
         */
        override suspend fun emit(value: Result<User>) {
            viewModel.userLoading = value is Result.Loading
            // Reads the merchant flag as last set, so finishing the user load alone does not hide
            // the loading state.
            viewModel.loadingState.value = viewModel.merchantLoading || viewModel.userLoading

            if (value is Result.Success) {
                viewModel.mutableUserInfo.value = value.result
            }
            else if (value is Result.Failure) {
                value.exception?.printStackTrace()
                viewModel.mutableError.value = ResponseMetadata(value.errorCode, value.message ?: "", value.data ?: "")
            }
        }
    }
}
