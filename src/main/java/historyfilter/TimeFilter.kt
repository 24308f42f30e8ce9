/*
 * Time range options, each value carried into TransactionTime.value.
 */
package historyfilter

enum class TimeFilter(val value: String) {

    DAILY("DAILY"),
    WEEKLY("WEEKLY"),
    MONTHLY("MONTHLY"),
    LAST90("LAST90"),
    OTHER("OTHER")
}
