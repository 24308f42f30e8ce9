/*
 * Wraps a NavController so pages open with a fixed set of slide animations and close by popping
 * the back stack.
 */
package app.navigation

import android.os.Bundle
import app.resources5.AnimIds
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * simple action navigation
 *
 * @param navController from navhost
 *
 **/

open class PageNavigator(
    private val navController: NavController
) {
    /**
     * Built anew on every access, so each navigation gets its own NavOptions instance.
     */
    private val navOptions: NavOptions
        get() = NavOptions.Builder()
            .setEnterAnim(AnimIds.enter_from_right)
            .setPopEnterAnim(AnimIds.enter_from_left)
            .setExitAnim(AnimIds.exit_to_left)
            .setPopExitAnim(AnimIds.exit_to_right)
            .build()

    fun navigateToPage(pageResId: Int, args: Bundle? = null) =
        navigate(
            pageResId,
            args,
            navOptions
        )

    fun navigate(pageResId: Int, args: Bundle?, navOptions: NavOptions) {
        this.navController.navigate(pageResId, args, navOptions)
    }

    fun navigateBack() {
        this.navController.popBackStack()
    }

    /**
     * With inclusive set to false, this pops the pages above pageResId but keeps that page on top.
     * It does nothing if the page is not on the stack.
     */
    fun popToPage(pageResId: Int) {
        this.navController.popBackStack(pageResId, false)

    }

}
