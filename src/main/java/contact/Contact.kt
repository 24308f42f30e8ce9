package contact

open class Contact(val id: String, val name: String = "", val phone: String, private var header: Boolean = false, private val unknown: Boolean = false) {

    val label: String
        get() = "$name:$phone"

    val isHeader: Boolean
        get() = header

    val isUnknown: Boolean
        get() = unknown

    fun setHeader(header: Boolean) {
        this.header = header
    }

}
