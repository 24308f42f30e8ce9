/*
 * Caches one merchant's profile (names, logo, address, postal code, coordinates and two identifier
 * strings) as separate entries in a Preferences DataStore supplied by the caller. Each field has a
 * suspending save that writes one key in its own edit transaction. Each field also has a
 * suspending get that takes the first value of the flow from getValueFlow, passing a per-type
 * default. Fields are independent, so calls need no order, and clear overwrites every key with a
 * fixed value rather than removing it.
 */
package merchant.cache

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore2.getValueFlow
import kotlinx.coroutines.flow.first

class CacheMerchantInfoDataStore(
    private val dataStore: DataStore<Preferences>
) {

    /**
     * edit suspends until the new value has been persisted, so a get that runs after this returns
     * sees the new name.
     */
    suspend fun saveMerchantName(name: String) {
        dataStore.edit { preferences ->
            preferences[merchantNameKey] = name
        }
    }

    /**
     * first() takes only the current value and stops collecting, so callers get a snapshot rather
     * than updates; an empty string is the default passed for this key.
     */
    suspend fun getMerchantName(): String {
        return dataStore.getValueFlow(merchantNameKey, "").first()
    }

    suspend fun saveMerchantLogo(merchantLogo : String) {
        dataStore.edit { prefs ->
            prefs[merchantLogoKey] = merchantLogo
        }
    }

    suspend fun getMerchantLogo() : String {
        return dataStore.getValueFlow(merchantLogoKey, "" ).first()
    }

    suspend fun saveBrandName(name: String) {
        dataStore.edit { preferences ->
            preferences[brandNameKey] = name
        }
    }

    suspend fun getBrandName(): String {
        return dataStore.getValueFlow(brandNameKey, "").first()
    }

    suspend fun saveCityName(cityName: String) {
        dataStore.edit { preferences ->
            preferences[cityNameKey] = cityName
        }
    }

    suspend fun getCityName(): String {
        return dataStore.getValueFlow(cityNameKey, "").first()
    }

    suspend fun saveAddress(address: String) {
        dataStore.edit { preferences ->
            preferences[addressKey] = address
        }
    }

    suspend fun getAddress(): String {
        return dataStore.getValueFlow(addressKey, "").first()
    }

    suspend fun savePostalCode(postalCode: Int) {
        dataStore.edit { preferences ->
            preferences[postalCodeKey] = postalCode
        }
    }

    /**
     * 0 is the default passed here, while clear writes -1 under this key, so a cleared cache can
     * hold a different postal code from the default.
     */
    suspend fun getPostalCode(): Int {
        return dataStore.getValueFlow(postalCodeKey, 0).first()
    }

    suspend fun saveGeoLocName(geoloc: String) {
        dataStore.edit { preferences ->
            preferences[geoLocNameKey] = geoloc
        }
    }

    suspend fun getGeoLocName(): String {
        return dataStore.getValueFlow(geoLocNameKey, "").first()
    }

    /**
     * Coordinates are kept as 32-bit Float values, so callers holding Double coordinates must
     * convert them before saving; 0.0f is the default passed by the getter.
     */
    suspend fun saveLatitude(latitude: Float) {
        dataStore.edit { prefs ->
            prefs[latitudeKey] = latitude
        }
    }

    suspend fun getLatitude(): Float {
        return dataStore.getValueFlow(latitudeKey, 0.0f).first()
    }

    suspend fun saveLongitude(longitude: Float) {
        dataStore.edit { prefs ->
            prefs[longitudeKey] = longitude
        }
    }

    suspend fun getLongitude(): Float {
        return dataStore.getValueFlow(longitudeKey, 0.0f).first()
    }

    suspend fun saveNmid(nmid: String) {
        dataStore.edit { prefs ->
            prefs[nmidKey] = nmid
        }
    }

    suspend fun getNmid(): String {
        return dataStore.getValueFlow(nmidKey, "").first()
    }

    /**
     * The value is written under shortCodeKey, a separate entry from nmidKey.
     */
    suspend fun saveShortCode(nmid: String) {
        dataStore.edit { prefs ->
            prefs[shortCodeKey] = nmid
        }
    }

    suspend fun getShortCode(): String {
        return dataStore.getValueFlow(shortCodeKey, "").first()
    }

    /**
     * Runs eleven separate edit transactions, one per key, instead of one combined edit. If one
     * fails, the keys before it are already reset and the later ones keep their old values.
     * Afterwards every key is still present, holding an empty string, -1 or 0F.
     */
    suspend fun clear() {
        dataStore.edit { preferences ->
            preferences[merchantNameKey] = ""
        }

        dataStore.edit { preferences ->
            preferences[merchantLogoKey] = ""
        }

        dataStore.edit { preferences ->
            preferences[brandNameKey] = ""
        }

        dataStore.edit { preferences ->
            preferences[cityNameKey] = ""
        }

        dataStore.edit { preferences ->
            preferences[addressKey] = ""
        }

        // -1 is written here, not the 0 that getPostalCode passes as its default.
        dataStore.edit { preferences ->
            preferences[postalCodeKey] = -1
        }

        dataStore.edit { preferences ->
            preferences[geoLocNameKey] = ""
        }

        dataStore.edit { preferences ->
            preferences[latitudeKey] = 0F
        }

        dataStore.edit { preferences ->
            preferences[longitudeKey] = 0F
        }

        dataStore.edit { preferences ->
            preferences[nmidKey] = ""
        }

        dataStore.edit { preferences ->
            preferences[shortCodeKey] = ""
        }


    }


    /**
     * The key names are the stored identifiers, and all of them share the merchant_cache_ prefix.
     * Renaming one leaves earlier values under the old name, where these accessors no longer read
     * them. Changing a key's type, such as int to string, no longer matches values already saved
     * with the old type.
     */
    companion object {
        private val merchantNameKey = stringPreferencesKey("merchant_cache_merchant_name")
        private val merchantLogoKey = stringPreferencesKey("merchant_cache_merchant_logo")
        private val brandNameKey = stringPreferencesKey("merchant_cache_brand_name")
        private val cityNameKey = stringPreferencesKey("merchant_cache_city_name")
        private val addressKey = stringPreferencesKey("merchant_cache_address")
        private val postalCodeKey = intPreferencesKey("merchant_cache_postal_code")
        private val geoLocNameKey = stringPreferencesKey("merchant_cache_geo_loc_name")
        private val latitudeKey = floatPreferencesKey("merchant_cache_latitude")
        private val longitudeKey = floatPreferencesKey("merchant_cache_longitude")
        private val nmidKey = stringPreferencesKey("merchant_cache_nmid")
        private val shortCodeKey = stringPreferencesKey("merchant_cache_shortcode")
    }
}
