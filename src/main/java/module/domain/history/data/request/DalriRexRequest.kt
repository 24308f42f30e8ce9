/*
 * Gson body of filters: a date range, a transaction time, group and search lists, and a file type.
 * Every field defaults to empty, so a no-argument instance sends empty strings and lists.
 */
package module.domain.history.data.request

import com.google.gson.annotations.SerializedName

data class DalriRexRequest(
    @SerializedName("startDate")
    val startDate: String = "",

    @SerializedName("endDate")
    val endDate: String = "",

    @SerializedName("trxTime")
    val trxTime: String = "",

    @SerializedName("trxGroup")
    val trxGroup: List<String> = emptyList(),

    @SerializedName("search")
    val search: List<String> = emptyList(),

    @SerializedName("fileType")
    val fileType: String = ""
)
