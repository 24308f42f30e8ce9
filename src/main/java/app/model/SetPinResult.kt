/*
 * The set-PIN result type; it has no fields and carries no data.
 */
package app.model

class SetPinResult
