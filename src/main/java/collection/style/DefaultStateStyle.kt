package collection.style

import androidx.annotation.StringRes
import id.branero.mila.R

/**
 * Texts of the state row (StateItemAdapter): loading, error with its retry action, nothing found.
 */
object DefaultStateStyle {
    @StringRes val loading: Int = R.string.label_loading
    @StringRes val error: Int = R.string.cu_location_label_search_information_internet_failed_bodysmall
    @StringRes val retry: Int = R.string.action_try_again_label
    @StringRes val empty: Int = R.string.cu_emptystate_mini_title
}
