/*
 * The logout result type; it has no fields or data to read.
 */
package app.model

class LogoutResult
