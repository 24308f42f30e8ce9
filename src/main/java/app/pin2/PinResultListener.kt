package app.pin2

/**
 * An interface to be used to get pin validation result anywhere
 */
interface PinResultListener {
    /**
     * A callback for a pin validation result
     */
    fun onResult(result: PinValidator.PinResult)

    /**
     * A callback for pin is completed but invalid
     */
    fun onError(error: PinValidator.PinResult.RejectedPinResult)
}
