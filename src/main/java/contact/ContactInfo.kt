/*
 * Immutable value pairing a name and phone number with an unknown flag.
 */
package contact

data class ContactInfo(
    val name: String,
    val phoneNumber: String,
    val isUnknown: Boolean
)
