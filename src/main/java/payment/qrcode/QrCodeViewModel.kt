/*
 * Backs a payment QR screen: it loads a QR code, merchant details, payment info and an export
 * list, and publishes each one through LiveData for the view to observe. The QR code and the
 * merchant details are read from local caches first and then fetched over the network, and network
 * merchant data is written back into the cache. Each network call collects a Result flow: Loading
 * drives a visibility flag, Success publishes the value, and Failure posts a ResponseMetadata
 * tagged with a companion constant on the inherited eventChannel. The amount stored in countdown
 * is shared by getRemoteQrCode and the formatted amount text, so the text always reflects the last
 * amount requested.
 */
package payment.qrcode

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import app.account.Merchant
import app.app.merchant.usecase.GetMerchantInfoUseCase
import app.features.FeatureManager
import app.features.FeatureViewModel2
import app.flagging.FlaggingModel
import app.flagging2.UpdateFlagUseCase
import app.flagging2.UpdateFlagUseCaseImpl
import app.livedata.ConsumableLiveData
import app.payment.usecase.GenerateQrCodeUseCase
import app.payment.usecase.GenerateQrCodeUseCaseImpl
import app.payment.usecase.GetExportQrUseCase
import app.payment.usecase.GetExportQrUseCaseImpl
import app.payment.usecase.GetInfoUseCase
import app.payment.usecase.GetInfoUseCaseImpl
import app.qr.ExportQrModel
import app.qr.InfoModel
import app.qr.QrCodeModel
import app.resources3.Result
import app.resources3.ResponseMetadata
import cache.CacheQRDataStore
import flag.usecase.GetFlagUseCase
import flag.usecase.SaveFlagUseCase
import formatting.LocaleNumberFormatter
import id.branero.mila.services.RefreshKeyWorker
import id.branero.mila.services.UpdateLocationWorker
import merchant.cache.CacheMerchantInfoDataStore
import module.domain.flag.UpdateFlagRequest
import payment.ExportQrRequest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QrCodeViewModel(
                           private val qrCodeUseCase: GenerateQrCodeUseCase,
                           private val getMerchantInfoUseCase: GetMerchantInfoUseCase,
                           private val getLocalFlagByKeyUseCase: GetFlagUseCase,
                           private val insertLocalFlagUseCase: SaveFlagUseCase,
                           private val updateRemoteFlagUseCase: UpdateFlagUseCase,
                           private val getInfoUseCase: GetInfoUseCase,
                           private val getExportQrUseCase: GetExportQrUseCase,
                           private val cacheQRDataStore: CacheQRDataStore,
                           private val cacheMerchantInfoDataStore: CacheMerchantInfoDataStore,
                           private val featureManager: FeatureManager
) : FeatureViewModel2(featureManager) {

    /**
     * Shared, mutable request parameters: getRemoteQrCode writes the amount here before each
     * request, and _qrCodeText reads it back when a code arrives.
     */
    private val countdown = GenerateQrCodeUseCaseImpl.Params()

    // holds the qr code instance
    private val qrCodeLiveData = MutableLiveData<QrCodeModel>()
    val qrCodeLive: LiveData<QrCodeModel> get() = qrCodeLiveData

    // holds the merchant info instance
    private val merchantInfoLiveData = MutableLiveData<Merchant>()
    val merchantInfoLive: LiveData<Merchant>
            get() = merchantInfoLiveData

    // holds reset mode state
    private val resetModeData = MutableLiveData<Boolean>()
    val resetModeLive: LiveData<Boolean> = resetModeData

    //sof flag
    private val sofBadgeVisibleData = MutableLiveData<Boolean>()
    val sofBadgeVisible: LiveData<Boolean> get() = sofBadgeVisibleData

    private val showProgressEvent = ConsumableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> get() = showProgressEvent

    // holds payment info instance
    private val paymentInfoEvent = ConsumableLiveData<InfoModel>()
    val paymentInfoLive: LiveData<InfoModel> = paymentInfoEvent

    // holds list of ExportQrModel instance
    private val exportQrListEvent = ConsumableLiveData<List<ExportQrModel>>()
    val exportQrListLive: LiveData<List<ExportQrModel>> = exportQrListEvent

    /**
     * Only fetchExportQrList and getPaymentInfo write this flag; getLoadingDialogVisibility maps
     * it to a View visibility.
     */
    private val loadingDialogVisibility = ConsumableLiveData<Boolean>()

    /**
     * Assigned only on the cached path of getCacheQrCode; remote results update qrCodeLiveData but
     * leave this field unchanged.
     */
    var qrCodeData: QrCodeModel? = null

    // holds the string of the formatted amount (IDR)
    private val _qrCodeText: LiveData<String> = qrCodeLiveData.map {
        LocaleNumberFormatter.formatAmount(countdown.amount)
    }
    val qrCodeTextLive: LiveData<String> get() = _qrCodeText

    /**
     * Seeding these values gives observers a defined false at once, so resetVisibility and
     * getLoadingDialogVisibility start out as GONE instead of emitting nothing.
     */
    init {
        loadingDialogVisibility.value = false
        resetModeData.value = false
        showProgressEvent.value = false
        sofBadgeVisibleData.value = false
    }

    /**
     * Prefers the cached QR string and pairs it with the caller's sessionId; an empty cache falls
     * back to getRemoteQrCode(0L), which also turns reset mode off.
     */
    fun getCacheQrCode(sessionId:String) {
      scope.launch {
        val cacheQrCode = cacheQRDataStore.getQR()
        if(cacheQrCode.isNotEmpty()){
          withContext(Dispatchers.Main) {
            val temp = QrCodeModel(cacheQrCode,sessionId)
            qrCodeData = temp
            qrCodeLiveData.value = temp
          }
        }else{
          getRemoteQrCode(0L)
        }
      }
    }

  /**
   * Loading sets the dialog flag to true and any other result sets it back to false; on failure, a
   * null message or data becomes an empty string.
   */
  fun fetchExportQrList(sessionId: String, requestValue: Long){
    val data = ExportQrRequest(requestValue, sessionId)
    scope.launch {
      getExportQrUseCase(GetExportQrUseCaseImpl.Params(data)).collect { result ->
        loadingDialogVisibility.value = (result is Result.Loading)
        when(result){
          is Result.Loading -> {

          }
          is Result.Success -> {
            exportQrListEvent.value = result.result
          }
          is Result.Failure -> {
            result.exception?.printStackTrace()
            eventChannel.value = ResponseMetadata(
                result.errorCode,
                result.message ?: "",
                result.data ?: "",
                TAG_EXPORT_QR
            )
          }
        }
      }
    }
  }

    /**
     * The two flags are read in separate coroutines, so they may finish in either order; a missing
     * flag publishes null rather than false.
     */
    fun getSofFlags() {
        scope.launch(Dispatchers.IO) {
            val flaggingCoachMark =
                    getLocalFlagByKeyUseCase.getFlag("MILA_PAYMENT_SOF_MENU_COACHMARK")
            withContext(Dispatchers.Main) { showProgressEvent.value = flaggingCoachMark?.value }
        }

        scope.launch(Dispatchers.IO) {
            val flaggingBadge = getLocalFlagByKeyUseCase.getFlag("MILA_PAYMENT_SOF_MENU_BADGE")
            withContext(Dispatchers.Main) { sofBadgeVisibleData.value = flaggingBadge?.value }
        }
    }

    /**
     * Built once per ViewModel and not enqueued here; it runs only with a connected network,
     * retries with a linear backoff of 10 * 1000 ms, which is 10 seconds, and carries a tag that
     * can be used to look the work up.
     */
    val refreshKeyWorkRequest = OneTimeWorkRequestBuilder<RefreshKeyWorker>()
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .addTag(TAG_REFRESH_KEY_WORKER)
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10 * 1000, TimeUnit.MILLISECONDS)
        .build()

    fun getMerchantInfoData(){
        viewModelScope.launch {
            try {
                val mName = cacheMerchantInfoDataStore.getMerchantName()
                val merchantLogo = cacheMerchantInfoDataStore.getMerchantLogo()
                val brandName= cacheMerchantInfoDataStore.getBrandName()
                val cityName = cacheMerchantInfoDataStore.getCityName()
                val address = cacheMerchantInfoDataStore.getAddress()
                val cachedPostalCode = cacheMerchantInfoDataStore.getPostalCode()
                val cachedGeoLoc = cacheMerchantInfoDataStore.getGeoLocName()
                val cachedLatitude = cacheMerchantInfoDataStore.getLatitude()
                val cachedLongitude = cacheMerchantInfoDataStore.getLongitude()
                val cachedNMId = cacheMerchantInfoDataStore.getNmid()
                val cachedShortCode = cacheMerchantInfoDataStore.getShortCode()

                val merchantData = Merchant(
                  merchantName = mName,
                  merchantLogo = merchantLogo,
                  brandName = brandName,
                  cityName = cityName,
                  address = address,
                  postalCode = cachedPostalCode,
                  geoLocName = cachedGeoLoc,
                  latitude = cachedLatitude.toDouble(),
                  longitude = cachedLongitude.toDouble(),
                  nMid = cachedNMId,
                  shortCode = cachedShortCode
                )

                withContext(Dispatchers.Main) {
                    merchantInfoLiveData.value = merchantData
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        // Starts the network refresh without waiting for the cache read, so whichever of the two
        // posts to merchantInfoLiveData last is what observers see.
        getRemoteMerchantInfo()
    }

    /**
     * Always requests with the fixed parameter "terima"; failures are tagged TAG_QR_GUIDELINE.
     */
    fun getPaymentInfo() {
        scope.launch {
            getInfoUseCase(GetInfoUseCaseImpl.Params("terima")).collect { result ->
                loadingDialogVisibility.value = (result is Result.Loading)
                when (result) {
                    is Result.Success -> {
                        paymentInfoEvent.value = result.result
                    }
                    is Result.Loading -> {
                    }
                    is Result.Failure -> {
                        eventChannel.value =
                                ResponseMetadata(
                                        result.errorCode,
                                        result.message ?: "",
                                        result.data ?: "",
                                        TAG_QR_GUIDELINE
                                )
                    }
                }
            }
        }
    }

    /**
     * Each call returns a new mapped LiveData, so a view should observe a single instance; true
     * maps to VISIBLE and false to GONE.
     */
    fun getLoadingDialogVisibility(): LiveData<Int> {
        return loadingDialogVisibility.map { isShowLoading ->
            if (isShowLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * On success, the merchant is published and then persisted, so a later getMerchantInfoData
     * call reads this data from the cache.
     */
    fun getRemoteMerchantInfo() {
        scope.launch {
            getMerchantInfoUseCase.invokeAsFlow().collect { result ->
                when(result){
                  is Result.Loading -> { }
                  is Result.Success -> {
                    merchantInfoLiveData.value = result.result
                    saveCacheMerchantInfoDataStore(result.result)
                  }
                  is Result.Failure -> {
                    result.exception?.printStackTrace()
                    eventChannel.value = ResponseMetadata(
                        result.errorCode,
                        result.message ?: "",
                        result.data ?: "",
                        TAG_MERCHANT_INFO)
                  }
                }
            }
        }
    }

    /**
     * An amount of 0 means a code with no amount, and it hides the reset control; any other value,
     * such as 15000, shows it. The amount is stored in countdown before the request starts, so the
     * text mapping formats it when this request succeeds.
     */
    fun getRemoteQrCode(amount: Long) {
        // toggle the reset button visibility
        resetModeData.value = amount != 0L
        countdown.amount = amount
        scope.launch {
            qrCodeUseCase(countdown).collect { result ->
                loadingState.value = (result == Result.Loading)
                when (result) {
                    is Result.Success -> {
                        qrCodeLiveData.value = result.result
                    }
                    is Result.Loading -> {
                    }
                    is Result.Failure -> {
                        eventChannel.value =
                                ResponseMetadata(
                                        result.errorCode,
                                        result.message ?: "",
                                        result.data ?: "",
                                        TAG_GENERATE_QR
                                )
                    }
                }
            }
        }
    }


    /**
     * Nulls are replaced by defaults: an empty string for text, 0 for the postal code and 0.0f for
     * the coordinates. The coordinates are narrowed from Double to Float, so reading them back can
     * give a slightly different Double. All saves run one after another in a single coroutine.
     */
    private fun saveCacheMerchantInfoDataStore(result: Merchant){
        scope.launch {
            cacheMerchantInfoDataStore.saveMerchantName(result.merchantName ?: "" )
            cacheMerchantInfoDataStore.saveMerchantLogo(result.merchantLogo ?: "")
            cacheMerchantInfoDataStore.saveBrandName(result.brandName ?: "")
            cacheMerchantInfoDataStore.saveCityName(result.cityName ?: "")
            cacheMerchantInfoDataStore.saveAddress(result.address ?: "")
            cacheMerchantInfoDataStore.savePostalCode(result.postalCode ?: 0)
            cacheMerchantInfoDataStore.saveGeoLocName(result.geoLocName ?: "")
            cacheMerchantInfoDataStore.saveLatitude(result.latitude?.toFloat() ?: 0.0f)
            cacheMerchantInfoDataStore.saveLongitude(result.longitude?.toFloat() ?: 0.0f)
            cacheMerchantInfoDataStore.saveNmid(result.nMid ?: "")
            cacheMerchantInfoDataStore.saveShortCode(result.shortCode ?: "")
        }
    }

    /**
     * Returns a new request on every call, with a 5-minute period, a connected-network constraint,
     * the same linear 10-second backoff as the refresh-key work, and the update-location tag.
     */
    fun buildUpdateLocationWork(): PeriodicWorkRequest {
        return PeriodicWorkRequest.Builder(UpdateLocationWorker::class.java, 5, TimeUnit.MINUTES)
                .setConstraints(
                        Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                )
                .addTag(TAG_UPDATE_LOCATION_WORKER)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10 * 1000, TimeUnit.MILLISECONDS)
                .build()
    }

    /**
     * The server update is launched only after the local save returns, so the local value is
     * written first.
     */
    fun updateSofFlagInDatabase(flaggingModel: FlaggingModel) {
        scope.launch(Dispatchers.IO) {
            insertLocalFlagUseCase.saveFlag(flaggingModel)
            updateSofFlagInServer(flaggingModel)
        }
    }

    /**
     * Only the QR string is stored; getCacheQrCode rebuilds the model with whatever sessionId it
     * is given at that time.
     */
    fun saveCacheQrCode(qrCode: QrCodeModel){
        scope.launch {
            cacheQRDataStore.saveQR(qrCode.qrCode)
        }
    }

    /**
     * The flow is collected only to run the request; its results, including failures, are
     * discarded.
     */
    private fun updateSofFlagInServer(flaggingModel: FlaggingModel) {
        val updateFlagParams =
                UpdateFlagUseCaseImpl.Params(
                        UpdateFlagRequest(key = flaggingModel.key, flaggingModel.value)
                )

        scope.launch(Dispatchers.IO) { updateRemoteFlagUseCase(updateFlagParams).collect {} }
    }

    fun getExportQrListUseCase(): GetInfoUseCase {
        return getInfoUseCase
    }

    /**
     * Mapped anew on every read, like getLoadingDialogVisibility; false maps to GONE and true to
     * VISIBLE.
     */
    val resetVisibility: LiveData<Int>
        get() = resetModeData.map { isResetMode ->
            if (!isResetMode) View.GONE else View.VISIBLE
        }

    /**
     * The first four tags mark ResponseMetadata so observers can tell which request failed; the
     * last two tag WorkManager requests.
     */
    companion object {
        private const val TAG_MERCHANT_INFO = "TAG_MERCHANT_INFO"
        private const val TAG_GENERATE_QR = "TAG_GENERATE_QR"
        private const val TAG_QR_GUIDELINE = "TAG_QR_GUIDELINE"
        private const val TAG_EXPORT_QR = "TAG_EXPORT_QR"
        private const val TAG_REFRESH_KEY_WORKER = "refresh-key-tag"
        private const val TAG_UPDATE_LOCATION_WORKER = "update-location-tag"
    }
}
