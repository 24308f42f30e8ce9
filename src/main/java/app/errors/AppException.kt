/*
 * Exception type that carries only a message string.
 */
package app.errors

class AppException(s: String) : Throwable(s)
