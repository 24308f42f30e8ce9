/*
 * Runs the confirmation step of a transaction screen and keeps a balance display current. Each of
 * the three confirm methods builds a request by copying a stored params object, collects the use
 * case's result flow, and updates the shared loading state on every emission. Success payloads go
 * to the key-value stream. Failures are recorded to Crashlytics and turned into a ResponseMetadata
 * on the inquiry stream. The balance is first filled from the cache at construction, then
 * refreshed by fetchBalance, which saves the remote figures to the cache before publishing what
 * the cache returns.
 */
package app.transactions.inquiry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balance.Balance
import app.balance.cache.CacheBalanceDataStore
import app.balance.usecase.GetRemoteBalanceUseCase
import app.features.FeatureManager
import app.features.FeatureViewModel
import app.livedata.ConsumableLiveData
import app.resources3.ResponseMetadata
import app.resources3.Result
import app.transaction.usecase.ConfirmPinPurchaseUseCaseImpl.ConfirmPinPurchaseParams
import app.transaction.usecase.ConfirmPinPurchaseUseCase
import app.transaction.usecase.ConfirmPinTrxUseCaseImpl.ConfirmPinTrxParams
import app.transaction.usecase.ConfirmPinTrxUseCase
import app.transaction.usecase.ConfirmTrxUseCaseImpl.ConfirmTrxParams
import app.transaction.usecase.ConfirmTrxUseCase
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import formatting.NumberParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model2.ErrorKind
import module.libraries.common.model.KeyValueData

class InquiryViewModel(
	private val confirmUseCase: ConfirmTrxUseCase,
	private val confimationPinTrxUseCase: ConfirmPinTrxUseCase,
	private val confirmationPinPurchaseUseCase: ConfirmPinPurchaseUseCase,
	private val getRemoteBalanceUseCase: GetRemoteBalanceUseCase,
	private val cacheBalanceDataStore: CacheBalanceDataStore,
	featureManager: FeatureManager,
) : FeatureViewModel(featureManager) {

	/**
	 * This stream receives failures from all four actions; only balance failures carry the BALANCE
	 * type.
	 */
	private val inquiryResult = ConsumableLiveData<ResponseMetadata>()
	private val keyValueResult = ConsumableLiveData<KeyValueData>()
	/**
	 * These params objects are not reassigned; each call sends a copy with its own values set.
	 */
	private val confirmPasswordRequest = ConfirmTrxParams()
	private val pinTransactionRequest = ConfirmPinTrxParams()
	private val pinPurchaseRequest = ConfirmPinPurchaseParams()

	private val mutableBalance = MutableLiveData<Balance>()
	val balance: LiveData<Balance> = mutableBalance

	init {
		// Show the cached balance, if any, right away
		scope.launch {
			// If nothing is cached, getBalance yields null and balance stays unset until
			// fetchBalance succeeds.
			cacheBalanceDataStore.getBalance()?.let {
				// LiveData.value may only be set on the main thread, hence the switch.
				withContext(Dispatchers.Main) { mutableBalance.value = it }
			}
		}
	}

	fun getKeyValueLiveData(): LiveData<KeyValueData> = keyValueResult
	fun getInquiryLiveData(): LiveData<ResponseMetadata> = inquiryResult

	fun confirmPasswordTransaction(productCode: String, invoiceID: String, password: String) {
		scope.launch {
			confirmUseCase(confirmPasswordRequest.copy(
				productCode = productCode,
				invoiceID = invoiceID,
				password = password
			)).collect {
				// Loading sets this true; the Success or Failure that follows sets it back to
				// false, so a Loading then Failure sequence leaves it false.
				loadingState.value = it is Result.Loading

				if (it is Result.Success) {
					keyValueResult.value = it.result
				} else if (it is Result.Failure) {
					it.exception?.let { exception ->
						Firebase.crashlytics.recordException(exception)
					}
					// A null message or data becomes an empty string; the error code is passed
					// through unchanged.
					inquiryResult.value = ResponseMetadata(
						status = it.errorCode,
						message = it.message ?: "",
						data = it.data ?: ""
					)
				}
			}
		}
	}

	fun confirmPinTransaction(productCode: String, invoiceID: String, pin: String) {
		scope.launch {
			confimationPinTrxUseCase(pinTransactionRequest.copy(
				productCode = productCode,
				invoiceID = invoiceID,
				pin = pin
			)).collect {
				loadingState.value = it is Result.Loading

				if (it is Result.Success) {
					keyValueResult.value = it.result
				} else if (it is Result.Failure) {
					it.exception?.let { exception ->
						Firebase.crashlytics.recordException(exception)
					}
					inquiryResult.value = ResponseMetadata(
						status = it.errorCode,
						message = it.message ?: "",
						data = it.data ?: ""
					)
				}
			}
		}
	}

	/**
	 * Unlike the other two confirm methods, this one takes no product code, so only invoiceID and
	 * pin differ from the stored params.
	 */
	fun confirmPinPurchase(invoiceID: String, pin: String) {
		scope.launch {
			confirmationPinPurchaseUseCase(
				pinPurchaseRequest.copy(invoiceID = invoiceID, pin = pin)
			).collect {
				loadingState.value = it is Result.Loading

				if (it is Result.Success) {
					keyValueResult.value = it.result
				} else if (it is Result.Failure) {
					it.exception?.let { exception ->
						Firebase.crashlytics.recordException(exception)
					}
					inquiryResult.value = ResponseMetadata(
						status = it.errorCode,
						message = it.message ?: "",
						data = it.data ?: ""
					)
				}
			}
		}
	}

	fun fetchBalance() {
		scope.launch {
			// This flow does not touch loadingState, and Loading emissions fall through both
			// branches.
			getRemoteBalanceUseCase.invokeAsFlow().collect { result ->
				if (result is Result.Success) {
					// Store the formatted remote balance, then publish what the cache holds
					Balance(
						NumberParser.formatLong(result.result.depositBalance.toLong()),
						NumberParser.formatLong(result.result.purchaseBalance.toLong())
					).apply {
						// The save happens before the read below, so that read returns the newly
						// formatted figures.
						cacheBalanceDataStore.saveBalance(this)
					}

					// The value published is what the cache returns, not the object just built; if
					// the cache returns null, the shown balance is left unchanged.
					cacheBalanceDataStore.getBalance()?.let {
						withContext(Dispatchers.Main) { mutableBalance.value = it }
					}
				} else if (result is Result.Failure) {
					// The BALANCE type lets observers tell a failed refresh apart from a failed
					// confirmation, which sets no type.
					inquiryResult.value = ResponseMetadata(
						status = result.errorCode,
						message = result.message ?: "",
						data = result.data ?: "",
						type = ErrorKind.BALANCE.name
					)
				}
			}
		}
	}
}
