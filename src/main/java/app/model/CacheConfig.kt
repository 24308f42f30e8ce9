/*
 * Holds device, location and authorization values, but only four of them go into the header map.
 */
package app.model

data class CacheConfig(
    private val contentType: String,
    private val deviceName: String,val deviceId :String,
    private val osVersion: String,
    private val appVersion: String,
    private val osType: String,
    val imsi:String,
    private val longitude: String,
    private val latitude: String,
    val authorization: String,
    private val connection: String,
){
    /**
     * Builds a new map on each call; deviceId, imsi, osType and the other fields are not included.
     */
    fun toHeaders() = mapOf(
        "Authorization" to authorization,
        "longitude" to longitude,
        "latitude" to latitude,
        "Connection" to connection)

    companion object
}
