/*
 * User profile record in which every field except username is public.
 */
package app.model

data class User(
    val email: String,
    val merchantId: Int,
    val msisdn: String,
    val name: String,
    val roleId: Int,
    val shortCode: String,
    val status: Int,
    val userId: Int,
    private val username: String,
    val settlementOnId: Int,
    val flagPin: Boolean,
) {
    /**
     * Codes run from 0 to 3; User.status is a plain Int and is not linked to these entries here.
     */
    enum class UserStatus(val statusCode: Int) {
        Delete(0),
        Active(1),
        Blocked(2),
        NewUser(3)
    }
}
