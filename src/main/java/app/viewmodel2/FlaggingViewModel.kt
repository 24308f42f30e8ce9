/*
 * Fetches feature flags from a remote use case and stores them locally, then fills in every known
 * flag key that the response left out as enabled. The outcome is published once per response
 * through a consumable boolean LiveData: true on success, false on failure or any other result.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import app.base.LoadingViewModel
import app.crash.CrashReporter
import app.flagging.FlaggingModel
import app.flagging2.FlagsUseCase
import app.livedata.ConsumableLiveData
import app.resources3.Result
import flag.usecase.SaveFlagsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlaggingViewModel(
    private val getRemoteAllFlagsUseCase: FlagsUseCase,
    private val insertLocalAllFlagsUseCase: SaveFlagsUseCase
) : LoadingViewModel() {

    /**
     * Known flag keys. Keys returned remotely are removed from this list for the view model's
     * lifetime, so later responses only add keys that no earlier response held.
     */
    private val allFlags: MutableList<String> = mutableListOf(
        "MILA_HISTORY_TRANSACTION_COACHMARK_V2",
        "MILA_EXPENSE_MENU_BADGE",
        "MILA_EXPENSE_MENU_COACHMARK",
        "MILA_EXPENSE_ONBOARDING",
        "MILA_VERIFICATION_MENU_BADGE",
        "MILA_PAYMENT_SOF_MENU_COACHMARK",
        "MILA_PAYMENT_SOF_MENU_BADGE",
        "MILA_INBOX_MENU_COACHMARK",
        "MILA_FAQ_MENU_BADGE",
        "MILA_FAQ_MENU_COACHMARK",
        "MILA_DELIVERY_ONBOARDING"
    )

    private val flagsState = ConsumableLiveData<Boolean>()
    val flags: LiveData<Boolean> get() = flagsState

    // Flags missing from the remote response are stored locally as enabled.
    private fun initFeatureFlagsData(features: List<FlaggingModel>) {
        scope.launch(Dispatchers.IO) {
            // Locks the shared list so overlapping responses do not change it at once. Example: a
            // response holding MILA_FAQ_MENU_BADGE and MILA_EXPENSE_ONBOARDING leaves nine keys,
            // each saved as FlaggingModel(key, true).
            synchronized(allFlags) {
                features.forEach {
                    allFlags.remove(it.key)
                }
                val flaggingModel = mutableListOf<FlaggingModel>()
                allFlags.forEach {
                    flaggingModel.add(FlaggingModel(it, true))
                }
                saveAllFlagsToLocal(flaggingModel)
            }
        }
    }

    private fun saveAllFlagsToLocal(features: List<FlaggingModel>) {
        scope.launch(Dispatchers.IO) {
            insertLocalAllFlagsUseCase.saveFlags(features)
        }
    }

    fun fetchAllFeatureFlags() {
        scope.launch {
            getRemoteAllFlagsUseCase().collect { result ->
                when (result) {
                    is Result.Success -> {
                        // Remote values are saved as given; the defaults for absent keys are saved
                        // by a separate launch started next.
                        saveAllFlagsToLocal(result.result)
                        initFeatureFlagsData(result.result)
                        flagsState.value = true
                    }
                    is Result.Failure -> {
                        result.exception?.let {
                            CrashReporter.instance.recordException(it)
                        }
                        flagsState.value = false
                    }
                    else -> {
                        flagsState.value = false
                    }
                }
            }
        }
    }

}
