/*
 * Drives the merchant registration screen by running three use cases as flows and publishing their
 * outcomes through LiveData. Each flow is collected in the inherited scope. Every emitted result
 * sets the shared loading flag, which is true only while the result is Loading. A success fills
 * the observable for that call. A failure reports any attached exception to the crash reporter and
 * publishes error metadata on one stream that all three operations share. The registration form
 * and the city query are single mutable objects that are reused and overwritten on each call.
 */
package auth.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.usecase.FetchCityUseCase
import app.auth.usecase.FetchProvinceUseCase
import app.auth.usecase.RegisterNewMerchantUseCase
import app.base.LoadingViewModel
import app.crash.CrashReporter
import app.livedata.ConsumableLiveData
import app.model.City
import app.model.Empty
import app.model.Province
import app.resources3.Result
import app.resources3.ResponseMetadata
import kotlinx.coroutines.launch

class RegisterViewModel(
    val registerNewMerchantUseCase: RegisterNewMerchantUseCase,
    val fetchProvinceUseCase: FetchProvinceUseCase,
    val fetchCityUseCase: FetchCityUseCase
): LoadingViewModel() {


    /**
     * One Params instance lives for the whole ViewModel, so a second registration overwrites the
     * fields of the first before its flow runs.
     */
    private var registrationForm = RegisterNewMerchantUseCase.Params()
    /**
     * Only provinceId is set, in getCityListByProvince; any other fields keep their defaults.
     */
    private var cityQuery = FetchCityUseCase.FetchCityParams()

    private val _registrationResult = ConsumableLiveData<Empty>()
    val registrationResult : LiveData<Empty> get() = _registrationResult

    /**
     * Registration, city and province failures all write here, so an observer cannot tell which
     * request failed.
     */
    private val _errorMessage = MutableLiveData<ResponseMetadata>()
    val errorMessage : LiveData<ResponseMetadata> get() = _errorMessage

    private val _provinceList = MutableLiveData<List<Province>>()
    val provinceList : LiveData<List<Province>> get() = _provinceList

    private val _cityList = MutableLiveData<List<City>>()
    val cityList : LiveData<List<City>> get() = _cityList

    fun registerNewMerchant(name: String,
                            email: String,
                            msisdn: String,
                            merchantName: String,
                            merchantAddress: String,
                            province: String,
                            city: String,
                            zipCode: String) {
        registrationForm.name = name
        registrationForm.email = email
        registrationForm.msisdn = msisdn
        registrationForm.merchantName = merchantName
        registrationForm.merchantAddress = merchantAddress
        registrationForm.province = province
        registrationForm.city = city
        registrationForm.zipCode = zipCode

        // Repeated calls launch separate collectors, and each one writes to the same loading flag
        // and error stream.
        scope.launch {
            // Each emission first sets loadingState to whether it is Loading, so a Success or a
            // Failure clears the flag.
            registerNewMerchantUseCase.invokeAsFlow(registrationForm).collect { result ->
                loadingState.value = result is Result.Loading
                when (result) {
                    is Result.Success -> _registrationResult.value = result.result
                    is Result.Failure -> {
                        // The exception is optional, and it is reported only when the failure
                        // carries one.
                        result.exception?.apply {
                            CrashReporter.report(this)
                        }
                        // A null message or null data becomes an empty string, so observers always
                        // get non-null text fields.
                        _errorMessage.value = ResponseMetadata(
                            result.errorCode,
                            result.message ?: "",
                            result.data ?: "")
                    }
                    else -> {}
                }
            }
        }
    }

    fun getCityListByProvince(provinceId: Int) {
        // The province id is stored on the shared query before the launch, so the flow reads the
        // value set by the latest call.
        cityQuery.provinceId = provinceId
        scope.launch {
            fetchCityUseCase.invokeAsFlow(cityQuery).collect { result ->
                loadingState.value = result is Result.Loading
                when (result) {
                    is Result.Success -> _cityList.value = result.result
                    is Result.Failure -> {
                        result.exception?.apply {
                            CrashReporter.report(this)
                        }
                        _errorMessage.value = ResponseMetadata(
                            result.errorCode,
                            result.message ?: "",
                            result.data ?: "")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Unlike the other two calls, this one takes no parameters, and its Success result replaces
     * the province list as a whole.
     */
    fun fetchProvinceList() {
        scope.launch {
            fetchProvinceUseCase.invokeAsFlow().collect { result ->
                loadingState.value = result is Result.Loading
                when (result) {
                    is Result.Success -> _provinceList.value = result.result
                    is Result.Failure -> {
                        result.exception?.apply {
                            CrashReporter.report(this)
                        }
                        _errorMessage.value = ResponseMetadata(
                            result.errorCode,
                            result.message ?: "",
                            result.data ?: "")
                    }
                    else -> {}
                }
            }
        }
    }

}
