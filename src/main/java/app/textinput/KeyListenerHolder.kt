/*
 * Holds an optional key listener. NoKeyListener leaves it null.
 */
package app.textinput

import android.text.method.KeyListener

sealed class KeyListenerHolder {

    object NoKeyListener : KeyListenerHolder()

    open val keyListener: KeyListener? = null
}
