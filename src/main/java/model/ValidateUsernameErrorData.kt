/*
 * Gson maps the countUsername and maxWrongUsername keys onto these Ints; since every parameter has
 * a default, a no-arg constructor exists and absent keys stay 0.
 */
package model

import com.google.gson.annotations.SerializedName

data class ValidateUsernameErrorData(
        @SerializedName("countUsername") val countUsername: Int = 0,
        @SerializedName("maxWrongUsername") val maxWrongUsername: Int = 0
)
