/*
 * The result of a password check; it carries only a session id string.
 */
package app.model

data class CheckPasswordResult(val sessionId: String)
