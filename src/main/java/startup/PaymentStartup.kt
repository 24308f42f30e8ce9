package startup

/**
 * Loads the payment feature's view-model modules (QR tab, export, other payment) once, before
 * QrCodeFragment's view model is resolved.
 */
fun ensureDependenciesInitialized() = shop.injection.DiModules.initialize()
