/*
 * The forgot-password result type; it has no fields and carries no data.
 */
package app.model

class ForgotPasswordResult
