/*
 * Plain class, so two instances are equal only when they are the same object, not by field values.
 */
package app.model

class VerificationInfo(
    val sessionID: String,
    val verificationType: String
)
