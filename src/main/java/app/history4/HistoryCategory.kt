package app.history4

/**
 * Enumeration of transaction types of history entries
 */
enum class HistoryCategory {
    /**
     * Every constant must be handled in toHistoryType(), whose when has no else.
     */
    PAYMENT, PAYMENTEITHREFUND, REFUND, GAMES, ELECTRICITY, GENERAL
}
