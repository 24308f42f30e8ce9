/*
 * Loads the SDK's modules through a single call to its module loader.
 */
package app.di6

object SdkInitializer {
    fun init() {
        sdk.SdkModules.loadModules()
    }
}
