package input

import android.text.InputType as AndroidInputType

/** The input types the field widgets set on their edit text. */
object InputType {
    const val TEXT = AndroidInputType.TYPE_CLASS_TEXT
    const val PASSWORD = AndroidInputType.TYPE_CLASS_TEXT or AndroidInputType.TYPE_TEXT_VARIATION_PASSWORD
    const val PHONE = AndroidInputType.TYPE_CLASS_PHONE
    const val MULTI_LINE = AndroidInputType.TYPE_CLASS_TEXT or AndroidInputType.TYPE_TEXT_FLAG_MULTI_LINE
}
