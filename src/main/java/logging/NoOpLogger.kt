package logging

/**
 * Logger at level NONE that discards every message.
 */
class NoOpLogger : BaseLogger(LogLevel.NONE) {
    override fun log(level: LogLevel, msg: String) {
        // Noop...
    }
}
