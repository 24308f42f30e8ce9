/*
 * Wraps a user state string; the companion exposes only the "Change" constant, through
 * getChangeState.
 */
package app.model

data class ValidateCreateUserData(val stateUser: String) {
    companion object {
        private val CREATE: String = "Create"
        private val CHANGE: String = "Change"

        fun getChangeState() = CHANGE
    }
}
