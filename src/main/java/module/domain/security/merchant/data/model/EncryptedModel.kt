package module.domain.security.merchant.data.model

/**
 * Holds three strings; each defaults to empty, so no argument is required.
 */
data class EncryptedModel(
    val thomas: String = "",
    val putu: String = "",
    val tayo: String = ""
)
