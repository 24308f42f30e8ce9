/*
 * Holds three nullable strings that Gson fills from the JSON keys x1, x2 and x3.
 */
package app.crypto.response

import com.google.gson.annotations.SerializedName

data class KeyAgreementResponse(
    @SerializedName("x1")
    val keyAgreementFirst: String?,
    @SerializedName("x2")
    val keyAgreementSecond: String?,
    @SerializedName("x3")
    val keyAgreementThird: String?
)
