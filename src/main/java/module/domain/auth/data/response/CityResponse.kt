/*
 * Gson body of the city list, in which every field may be null, including the list. toCityModel
 * takes its values as arguments rather than from the receiver, and passes name before code to
 * City.
 */
package module.domain.auth.data.response

import app.model.City
import com.google.gson.annotations.SerializedName

data class CityResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("data") val data: List<CityData>?
)

data class CityData(
    @SerializedName("id") val id: Int?,
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("parentId") val parentId: Int?
)

/** Builds a City from the given values, like toDomainProvince. */
fun CityData.toCityModel(id: Int, code: String, name: String, parentId: Int) = City(id, name, code, parentId)
