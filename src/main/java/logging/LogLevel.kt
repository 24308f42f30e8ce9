package logging

/**
 * Levels in ascending order; BaseLogger filters on this declaration order.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
