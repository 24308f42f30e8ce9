/*
 * Defines an exception for a rejected payload, always carrying one fixed message.
 */
package module.libraries.core.navigation.actions

class InvalidPayloadException : Exception("WRONG DATA TYPE/DATA REPLACED")
