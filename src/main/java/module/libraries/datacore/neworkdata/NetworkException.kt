/*
 * Declares a plain Exception subtype with no fields or custom message.
 */
package module.libraries.datacore.neworkdata

class NetworkException : Exception()
