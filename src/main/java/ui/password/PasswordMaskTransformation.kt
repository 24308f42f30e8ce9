/*
 * Shows every character of the text as a bullet while keeping the real length, so cursor and
 * selection offsets still match the source.
 */
package ui.password

import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordMaskTransformation : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View?): CharSequence =
        PasswordCharSequence(source)

    private inner class PasswordCharSequence(private val source: CharSequence) : CharSequence {

        override val length: Int get() = source.length

        override fun get(index: Int): Char = maskChar(index)

        // Sub-ranges are wrapped again so they stay masked.
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            PasswordCharSequence(source.subSequence(startIndex, endIndex))

        /**
         * A generic bullet is always shown, whatever the position.
         */
        private fun maskChar(index: Int): Char = '\u2022'// •

    }

}
