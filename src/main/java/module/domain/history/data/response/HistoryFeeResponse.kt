/*
 * Holds status, message and FeeData, each defaulting to null when omitted.
 */
package module.domain.history.data.response

data class HistoryFeeResponse(

	val status: String? = null,

	val message: String? = null,

	val data: FeeData? = null,

	)
