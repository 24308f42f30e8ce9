/*
 * User row for a list, carrying a name, contact text and flags that mark header and unknown
 * entries. Equals, hashCode and toString are value-based over those four constructor properties.
 */
package ui.list

class UserItem(
    val name: String,
    val contact: String,
    val isHeader: Boolean,
    val isUnknown: Boolean
) {

    private var displayName = name


    /**
     * The private displayName copy is not compared, so only the constructor values decide
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserItem) return false

        if (name != other.name) return false
        if (contact != other.contact) return false
        if (isHeader != other.isHeader) return false
        if (isUnknown != other.isUnknown) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + contact.hashCode()
        result = 31 * result + if (isHeader) 1 else 0
        result = 31 * result + if (isUnknown) 1 else 0
        return result
    }

    override fun toString(): String =
        "UserItem(name=$name, contact=$contact, isHeader=$isHeader, isUnknown=$isUnknown)"


}
