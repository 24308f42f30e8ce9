/*
 * Gives a ViewBinding holder attach and detach hooks that default to no-ops.
 */
package app.binding2

import androidx.viewbinding.ViewBinding

interface Bindable<Binding : ViewBinding> {

    fun attachBinding() {}

    fun detachBinding() {}
}
