/*
 * Immutable user account record whose fifteen nullable fields have no defaults, so each value must
 * be supplied when one is built.
 */
package app.account

data class User(
    val userId: Int?,
    val parentShortCode: String?,
    val shortCode: String?,
    val merchantId: Int?,
    val roleId: Int?,
    val roleName: String?,
    val username: String?,
    val name: String?,
    val merchantName: String?,
    val email: String?,
    val msisdn: String?,
    val status: String?,
    val createdDate: String?,
    val settlementOnId: Int?,
    val flagPin: Boolean?
)
