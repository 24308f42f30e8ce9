/*
 * Defines an exception for a rejected callback, always carrying one fixed message.
 */
package module.libraries.core.navigation.actions

class InvalidCallbackException : Exception("WRONG DATA TYPE/DATA REPLACED")
