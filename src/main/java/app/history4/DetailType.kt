/*
 * Sealed root of the detail rows, so when over its subclasses can be exhaustive.
 */
package app.history4

sealed class DetailType
