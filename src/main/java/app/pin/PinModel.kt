/*
 * Mutable retry counter and its limit, defaulting to 0 and 3.
 */
package app.pin

data class PinModel(
    var retryCount: Int = 0,
    var retryCountMax: Int = 3
)
