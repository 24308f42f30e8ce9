/*
 * Models a banner's content as data. ContentState holds everything the banner shows, with defaults
 * for each field. StateUpdate actions each carry one value named after a ContentState field.
 * Additional holds at most one optional extra element: a link, a stepper or an icon action.
 * Appearance declares styling values that are kept apart from ContentState.
 */
package app.banner

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import app.source2.ImageSource
import app.ui.labels.Margins
import app.ui.state.ViewAction
import app.ui.state.ViewState

interface Banner {

    companion object {
        /**
         * A single Margins instance, built once, serves as the default for the title, description
         * and link margins in ContentState.
         */
        val defaultState: Margins = Margins()
    }

    sealed class StateUpdate : ViewAction {

        data class SetTitle(val title: CharSequence) : StateUpdate()

        data class SetTitleMaxLines(val maxLines: Int) : StateUpdate()

        data class SetTitleMargin(val dimension: Margins) : StateUpdate()

        data class SetDescription(val description: CharSequence) : StateUpdate()

        data class SetDescriptionMaxLines(val maxLines: Int) : StateUpdate()

        data class SetDescriptionMargin(val dimension: Margins) : StateUpdate()

        data class SetLinkMargin(val dimension: Margins) : StateUpdate()

        data class SetActionClose(
            val actionClose: View.OnClickListener?
        ) : StateUpdate()

        data class SetIllustration(val illustration: ImageSource?) : StateUpdate()

        data class UpdateBackgroundColor(
            @ColorInt val backgroundColor: Int?
        ) : StateUpdate()

        data class SetAdditional(val additional: Additional?) : StateUpdate()

        data class UpdateConstraintEndById(
            @IdRes val constraintViewId: Int?
        ) : StateUpdate()
    }

    /**
     * Because the three element kinds share one sealed parent and ContentState stores only one
     * Additional, a banner carries at most one extra element at a time.
     */
    sealed class Additional {
        data class Link(
            val linkText: CharSequence,
            val onAction: View.OnClickListener
        ) : Additional()

        data class Stepper(val current: Int, val max: Int) : Additional()

        data class Action(
            @DrawableRes val icon: Int,
            val onAction: View.OnClickListener
        ) : Additional()
    }

    data class ContentState(
        val title: CharSequence = "",
        val titleMaxLines: Int = 1,
        val titleMargin: Margins = Banner.defaultState,
        val description: CharSequence = "",
        @IntRange(from = 0) val descriptionMaxLines: Int = Int.MAX_VALUE,
        val descriptionMargin: Margins = Banner.defaultState,
        val linkMargin: Margins = Banner.defaultState,
        val actionClose: View.OnClickListener? = null,
        val illustration: ImageSource? = null,
        @ColorInt val backgroundColor: Int? = null,
        val additional: Additional? = null,
        @IdRes val constraintViewId: Int? = null,
    ) : ViewState {

        /**
         * Close is visible only when a close listener is set and the additional slot is not an
         * Action. With Action and a listener, it is false. With Link and a listener, it is true.
         * With a null listener, it is always false.
         */
        val isCloseVisible
            get() = (additional !is Additional.Action) && (actionClose != null)
    }

    interface Appearance {
        val illustration: ImageSource
        val topOffset: Int
        val bottomOffset: Int
        val backgroundColor: Int
    }
}
