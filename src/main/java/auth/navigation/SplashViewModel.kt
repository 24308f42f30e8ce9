/*
 * Drives the splash screen by publishing LiveData that the screen observes: root status, login
 * state, version result, session config and a finished flag. checkVersion runs the version use
 * case. On success it flags the session store and publishes the version. On a "406" failure it
 * falls back to fetchKey while fewer than ten attempts have been made. fetchKey first caches
 * device headers in AppSession, then counts the attempt. Like getKey, it sets finished to true on
 * success or on a reported failure.
 */
package auth.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.usecase.CheckVersionUseCase
import app.auth.usecase.GetSessionUseCase
import app.crash.CrashReporter
import device.DeviceInfo
import app.features.FeatureManager
import app.features.FeatureViewModel2
import app.livedata.ConsumableLiveData
import app.model.CacheConfig
import app.model.CheckVersionResult
import app.resources3.Result as Resource
import result.Result
import app.security.usecase.ClearKeyUseCase
import app.security.usecase.FetchKeyUseCase
import app.security.usecase.GetKeyUseCase
import settings.Settings
import auth.pref.AppSession
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SplashViewModel(
    val getSessionUseCase: GetSessionUseCase,
    private val checkVersionUseCase: CheckVersionUseCase,
    private val fetchKeyUseCase: FetchKeyUseCase,
    private val getKeyUseCase: GetKeyUseCase,
    private val clearKeyUseCase: ClearKeyUseCase,
    featureManager: FeatureManager) : FeatureViewModel2(featureManager), KoinComponent {
  private val deviceInfo: DeviceInfo by inject()
  /**
   * Built lazily with default params and reused on every checkVersion call.
   */
  private val versionState: CheckVersionUseCase.CheckVersionParams by lazy { CheckVersionUseCase.CheckVersionParams() }
  private val settings: Settings by inject()
  private val headerStore: AppSession by inject()

  private val _messageEvent = ConsumableLiveData<String>()
  private val _loggedIn = MutableLiveData<Boolean>()
  private val _finished = MutableLiveData<Boolean>()

  private val _version = MutableLiveData<String>()

  private val _sessionEvent = ConsumableLiveData<CacheConfig>()

  private val _deviceRootedEvent = ConsumableLiveData<Boolean>()


  val messageEvent: LiveData<String> get() = _messageEvent
  val loggedIn: LiveData<Boolean> get() = _loggedIn
  val finished: LiveData<Boolean> get() = _finished

  val version: LiveData<String> get() = _version
  /**
   * Counts fetchKey calls. Only this class changes it, and checkVersion reads it to cap key
   * refetches and to decide when to finish.
   */
  var fetchAttempts = 0
    private set
  /**
   * Empty until initCache copies the device IMSI. While blank, fetchKey still has to cache the
   * request headers.
   */
  private var imsi = ""

  val sessionEvent: LiveData<CacheConfig> get() = _sessionEvent

  val deviceRootedEvent: LiveData<Boolean> get() = _deviceRootedEvent

  init {
    // The root check runs once per view model; the splash starts the key exchange only after it
    // reports a device that is not rooted.
    _deviceRootedEvent.value = deviceInfo.isRooted()
  }


  fun updateLoggedIn() {
    _loggedIn.value = settings.isLoggedIn()
  }

  fun checkVersion() {
    scope.launch {
      checkVersionUseCase(versionState).collect {
        when (it) {
          is Resource.Success -> {
            // Marks IS_ECHO in the session store before the version is published.
            headerStore.setBoolean("IS_ECHO", true)

            _version.value =
              it.result.version
          }
          is Resource.Failure -> {
            it.exception?.printStackTrace()
            // Any failure code except "400" sets finished to whether more than ten fetches have
            // happened. For example, 11 attempts gives true and 3 gives false. A "400" leaves
            // finished unchanged.
            if (it.errorCode != "400"){
              _finished.value = fetchAttempts > 10
            }
            // "406" triggers a key refetch while attempts remain; any other code is published as is
            if (it.errorCode == "406" && fetchAttempts < 10) {
              fetchKey()
            } else
              _version.value = it.errorCode
          }
          else -> {}
        }
      }
    }
  }


  fun clearKey() {
    scope.launch {
      clearKeyUseCase.execute()
    }
  }


  fun fetchKey() {
    // The request headers are cached once, while no IMSI is stored yet
    if (imsi.isBlank())
      initCache()
    // Incremented before the coroutine starts, so a checkVersion failure handled later sees the
    // new count even while the request is pending.
    fetchAttempts++
    scope.launch {
      fetchKeyUseCase().collect {
        when (it) {
          is Result.Success -> _finished.value = true
          is Result.FailureWithException -> {
            it.exception?.let {
              CrashReporter.instance.report(it)
            }
            _finished.value = true
          }
          else -> {}
        }
      }
    }
  }

  fun loadMessage() {
    _messageEvent.value = deviceInfo.getAppVersion()
  }

  fun getKey() {
    scope.launch {
      getKeyUseCase().collect {
        when (it) {
          is Result.Success -> _finished.value = true
          is Result.FailureWithException -> {
            it.exception?.let {
              CrashReporter.instance.report(it)
            }
            _finished.value = true
          }
          else -> {}
        }
      }
    }
  }

  fun getSession() {
    scope.launch {
      // The config is sent as a consumable event, so each session result is handled once by the
      // observer.
      _sessionEvent.value = getSessionUseCase()
    }
  }

  fun initCache() {
    // The header writes run inside the coroutine, but imsi below is set at once. A second fetchKey
    // therefore skips initCache even if these writes have not finished.
    scope.launch {
      headerStore.apply {
        setString("Content-Type", "application/json")
        setString("deviceName", deviceInfo.getDeviceName())
        setString("deviceId", deviceInfo.getDeviceId())
        setString("osVersion", deviceInfo.getOsVersion())
        setString("App-Version", deviceInfo.getAppVersion())
        setString("osType", deviceInfo.getOsType())
        setString("imsi", deviceInfo.getImsi())
      }
    }
    imsi = deviceInfo.getImsi()
  }

  companion object

}
