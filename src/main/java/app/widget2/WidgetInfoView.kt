/*
 * Hooks that WidgetInfoBase calls during construction: create and bind the binding, and supply the
 * default icon and background.
 */
package app.widget2

import androidx.viewbinding.ViewBinding

interface WidgetInfoView<Binding : ViewBinding> {
    fun Binding.bindViews()

    fun getDefaultIcon(): Int

    fun getDefaultBackground(): Int

    fun createBinding(): Binding
}
