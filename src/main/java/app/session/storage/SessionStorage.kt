/*
 * Contract for storing and reading back a session id, username and password as strings.
 */
package app.session.storage

interface SessionStorage {
    fun setSessionId(value: String)
    fun getSessionId(): String
    fun setUsername(value: String)
    fun getUsername(): String
    fun setPassword(value: String)
    fun getPassword(): String
}
