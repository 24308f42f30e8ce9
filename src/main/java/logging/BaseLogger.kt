/*
 * Filters messages by a minimum level: debug, info, error and logLazy all end in emit, which
 * forwards to the subclass's log only for levels at or above the logger's own.
 */
package logging

abstract class BaseLogger(
    val level: LogLevel
) {

    abstract fun log(level: LogLevel, msg: String)

    /**
     * Enum order decides; e.g. with level INFO, DEBUG is dropped while INFO and ERROR pass.
     */
    private fun isLoggable(thisLevel: LogLevel): Boolean = this.level <= thisLevel

    fun isEnabled(lvl: LogLevel): Boolean = this.level <= lvl

    private fun emit(level: LogLevel, msg: String) {
        when {
            isLoggable(level) -> log(level, msg)
        }
    }

    fun debug(msg: String) {
        emit(LogLevel.DEBUG, msg)
    }

    fun error(msg: String) {
        emit(LogLevel.ERROR, msg)
    }

    fun info(msg: String) {
        emit(LogLevel.INFO, msg)
    }

    fun logLazy(lvl: LogLevel, msg: () -> String) {
        // Checked first so the lambda only runs when the level is enabled.
        if (isEnabled(lvl)) {
            val fMsg = msg()
            emit(lvl, fMsg)
        }
    }
}
