/*
 * Keeps two sets of response code strings, HTTP-level and service-level, each exposed through a
 * getter that returns its backing array.
 */
package app.constants

object ResponseCodes {

	private val HTTP_CODES = arrayOf(
			"400", "404", "408", "01", "99", "403", "06", "08", "09", "10", "11", "12", "406"
	)

	private val SERVICE_CODES = arrayOf(
			"BL901", "1911", "1909", "1906", "1999", "SP008", "SP007", "SP003", "SP006", "0333",
			"100", "1916"
	)

	val serviceCodes: Array<String>
		get() = SERVICE_CODES

	val httpCodes: Array<String>
		get() = HTTP_CODES
}
