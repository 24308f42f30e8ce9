/*
 * Gson maps the countWrongData and maxWrongData keys onto these Ints; since every parameter has a
 * default, a no-arg constructor exists and absent keys stay 0.
 */
package model

import com.google.gson.annotations.SerializedName

data class ValidateForgotPasswordValueErrorData(
        @SerializedName("countWrongData") val countWrongData: Int = 0,
        @SerializedName("maxWrongData") val maxWrongData: Int = 0
)
