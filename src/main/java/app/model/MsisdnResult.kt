/*
 * Holds one MSISDN string, which is empty when built without an argument.
 */
package app.model

data class MsisdnResult(val msisdn: String = "")
