package app.validation

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import app.resources3.StringRes
import model2.FieldType
import module.libraries.common.widget.MilaInputText

/**
 * Performs field-specific input validation such as Phone number, PLN id & passwords
 */
object InputValidator {

    /**
     * Input filter that only accepts digits.
     * @return empty String (rejects the input) if any inserted character is not a digit,
     * null (keeps the input) otherwise
     */
    val charFilter = InputFilter { newText, newTextStart, newTextEnd, spanned, oldTextStart, oldTextEnd ->
        filterDigits(
            newText,
            newTextStart,
            newTextEnd,
            spanned,
            oldTextStart,
            oldTextEnd
        );
    }

    private fun filterDigits(
        newText: CharSequence,
        newTextStart: Int,
        newTextEnd: Int,
        spanned: Spanned,
        oldTextStart: Int,
        oldTextEnd: Int
    ): CharSequence? {
        var i = newTextStart
        while (i < newTextEnd) {
            // Returning "" drops the whole inserted chunk, so a paste of "12a4" inserts nothing
            // rather than "124".
            if (!Character.isDigit(newText[i])) return ""
            i++
        }
        // Null tells the framework to keep the inserted text unchanged.
        return null
    }

    /**
     * Validates the field types below against their validation rules.
     * @return: Empty String if rule completed w/o problem
     * @returns: Error message if rule failure to complete
     */
    private fun errorMessage(fieldType: FieldType, inputText: String, context: Context): String =
        when (fieldType) {

            // PLN id validation
            FieldType.PLN_CUSTOMER_ID ->
                when {
                    // The empty check must come first; an empty id is also shorter than 11 and
                    // would otherwise get the length message.
                    inputText.isEmpty() -> context.getString(StringRes.error_empty_id_customer)
                    // 11 is both the threshold and the format argument of the message, so both
                    // must change together.
                    inputText.length < 11 -> context.getString(StringRes.error_short_pln_id, 11)
                    else -> ""
                }

            // Phone number validation
            FieldType.PHONE ->
                when {
                    inputText.isEmpty() -> context.getString(StringRes.error_empty_phone)
                    inputText.length < 9 -> context.getString(StringRes.error_short_phone_number, 9)
                    else -> ""
                }

            // Password validation
            FieldType.PASSWORD ->
                when {
                    inputText.isEmpty() -> context.getString(StringRes.error_empty_password)
                    // Checked at 8 characters here, while isValidPassword accepts 6, so the two
                    // rules can disagree.
                    inputText.length < 8 -> context.getString(StringRes.error_short_password, 8)
                    else -> ""
                }

            // Delivery validation
            FieldType.DELIVERY -> {
                // "0" is rejected with the same message as an empty field.
                when {
                    // "0" counts as not filled
                    inputText == "0" -> context.getString(StringRes.mila_common_alert_msg_textfield_not_filled)
                    inputText.isEmpty() -> context.getString(StringRes.mila_common_alert_msg_textfield_not_filled)
                    else -> ""
                }
            }
        }

    /**
     * Determine whether specified text contains one or more space characters
     * @param text The string to search the space character(s) in.
     * @return True on found any space character(s) forming the text
     */
    fun containsSpace(text: String): Boolean = text.isNotEmpty() && text.contains(" ")

    /**
     * Determine whether specified string matches a predetermined password rules.
     * @param str The string to check it's password validity.
     * @return True on suitable password rules, otherwise false.
     */
    fun isValidPassword(str: String): Boolean {
        // Needs at least one lowercase letter and one digit, with at least 6 characters, all from
        // the bracketed class. "abc123" passes; "ABC123" and "abcdef" fail.
        return Regex("^(?=.*[a-z])(?=.*\\d)[a-zA-Z\\d!\"#\$%&'()*+,-./:;<=>?@[\\\\]^_`{|}~]{6,}\$").matches(str)
    }

    /**
     * Validates a custom [FieldType] based on the error message.
     * If a validation error message exists, it will be passed to the `EditText` as an error.
     * `true` and `false` will be returned relative to the validation status.
     * @param context `Context` used to recover required resources.
     * @param value text to be validated
     * @param editText The `EditText` used to display the error message (if any)
     * @param type The `FieldType` being parsed
     * @return `True` if the data introduced is valid; `false` otherwise.
     */
    fun validateField(
        context: Context,
        value: String,
        editText: MilaInputText?,
        type: FieldType
    ): Boolean {
        // An empty message means valid; any other value is the text shown as the error.
        val error = errorMessage(type, value, context)
        if (error.isEmpty()) return true
        // With a null editText, the failure is only reported through the return value.
        editText?.error = error
        return false
    }


}
