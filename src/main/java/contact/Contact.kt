/*
 * Holds one contact's name and phone and derives string forms of them; the header flag is the only
 * field that can change after construction.
 */
package contact

import java.util.Locale

open class Contact(val id: String, val name: String = "", val phone: String, private var header: Boolean = false, private val unknown: Boolean = false) {

    val label: String
        get() = "$name:$phone"

    val key: String
        get() = "${name.lowercase(Locale.getDefault())}:$phone"

    val isHeader: Boolean
        get() = header

    val isUnknown: Boolean
        get() = unknown

    fun setHeader(header: Boolean) {
        this.header = header
    }

}
