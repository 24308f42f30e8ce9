package app.navigation

import android.os.Bundle
import app.resources5.AnimIds
import l1.m_2
import l1.w_2

/**
 * simple action navigation
 *
 * @param navController from navhost
 *
 **/

open class PageNavigator(
    private val navController: m_2
) {
    /**
     * This is rebuilt on every read, so each navigation gets its own options object.
     */
    private val navOptions: w_2
        get() = w_2.a_2()
            .b(AnimIds.enter_from_right)
            .e(AnimIds.exit_to_right)
            .c(AnimIds.exit_to_left)
            .f(AnimIds.enter_from_left)
            .a()

    /**
     * Uses the shared slide animations; call navigate directly to pass other options.
     */
    fun navigateToPage(pageResId: Int, args: Bundle? = null) =
        navigate(
            pageResId,
            args,
            navOptions
        )

    fun navigate(pageResId: Int, args: Bundle?, navOptions: w_2) {
        this.navController.M(pageResId, args, navOptions)
    }

    fun navigateBack() {
        this.navController.S()
    }

    fun popToPage(pageResId: Int) {
        this.navController.T(pageResId, false)

    }

}
