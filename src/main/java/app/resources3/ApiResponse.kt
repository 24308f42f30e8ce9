/*
 * Generic envelope for a Gson-parsed response; only data is readable, while status and message
 * stay private.
 */
package app.resources3

import com.google.gson.annotations.SerializedName

open class ApiResponse<T>(
  @SerializedName("status")
  private val status: String? = "",
  @SerializedName("message")
  private val message: String? = "",
  @SerializedName("data")
  val data: T? = null
)
