/*
 * Back-press handler for the activity's dispatcher that passes each back event to its
 * ScreenFragment's onBackPressed, and only runs while enabled.
 */
package app.ui.base

import androidx.activity.OnBackPressedCallback

class ScreenBackCallback(
    private val screen: ScreenFragment,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    /**
     * 处理返回按钮事件
     */
    override fun handleOnBackPressed() {
        // 将返回事件交给 Fragment 处理
        screen.onBackPressed()
    }
}
