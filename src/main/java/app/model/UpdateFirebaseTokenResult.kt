/*
 * The Firebase token update result type; it has no fields or data.
 */
package app.model

class UpdateFirebaseTokenResult
