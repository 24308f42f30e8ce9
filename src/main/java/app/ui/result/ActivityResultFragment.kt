/*
 * Fragment holding one activity-result launcher, which registerLauncher sets and launch uses.
 */
package app.ui.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

class ActivityResultFragment<I, O> : Fragment() {
    private var resultLauncher: ActivityResultLauncher<I>? = null

    /**
     * Must run before the fragment is STARTED; a later call replaces the launcher.
     */
    fun registerLauncher(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>) {
        resultLauncher = registerForActivityResult(contract, callback)
    }

    /**
     * Does nothing if no launcher is registered.
     */
    fun launch(input: I) {
        resultLauncher?.launch(input)
    }
}
