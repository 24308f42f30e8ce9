package app.model

/**
 * Outcome of the version check; version is the status the splash routes on ("100" forces an
 * update, "406" asks for a new key, anything else goes on).
 */
data class CheckVersionResult(val version: String)
