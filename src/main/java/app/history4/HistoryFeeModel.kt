package app.history4

/**
 * Data class to store fee information
 */
data class HistoryFeeModel(val maxFee: Int?, val maxAmount: Int?)
