package app.verification.nav

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import module.feature.verification.ui.VerificationActivity

/**
 * Opens [VerificationActivity] with the given key/value pairs as extras and hands back
 * the result code together with the returned intent.
 */
class VerificationNavigator : ActivityResultContract<List<Pair<String, Any?>>, Pair<Int, Intent?>>() {

	override fun createIntent(context: Context, input: List<Pair<String, Any?>>): Intent {
		return Intent(context, VerificationActivity::class.java).also { intent ->
			input.forEach { param ->
				val key = param.first
				// Only Int, String and Boolean values become extras; null and any other type are
				// dropped without error.
				param.second.let { data ->
					when (data) {
						is Int -> intent.putExtra(key, data)
						is String -> intent.putExtra(key, data)
						is Boolean -> intent.putExtra(key, data)
					}
				}
			}
		}
	}

	/**
	 * The result code and the intent are passed through unchanged, and the intent may be null.
	 */
	override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
		return Pair(resultCode, intent)
	}
}
