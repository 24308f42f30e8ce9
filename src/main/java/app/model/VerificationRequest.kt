/*
 * Verification submission; verificationType is private, while sessionID and value are public.
 */
package app.model

class VerificationRequest(
    val sessionID: String,
    private val verificationType: String,
    val value: String)
