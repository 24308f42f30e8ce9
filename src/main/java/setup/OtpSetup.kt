package setup

/**
 * Makes the OTP screen's definitions (InputOtpViewModel and the auth use cases it needs) available
 * in Koin before the screen resolves them; they belong to the auth feature.
 */
object OtpSetup {
    fun prepare() {
        initializeFeature()
    }
}
