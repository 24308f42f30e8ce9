/*
 * Extension helpers that read a string entry from the app's manifest meta-data, or turn a map with
 * nullable values into a Bundle, a JSONObject or AppboyProperties. Every map converter drops
 * null-valued entries, and the properties converter is built on the JSON one.
 */
package metadata

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.appboy.models.outgoing.AppboyProperties
import org.json.JSONObject

/**
 * Returns null when the package is not found, when there is no meta-data bundle, when the key is
 * absent, or when the value is not a String, since Bundle.getString returns null for other types.
 */
fun Context.getMetadata(name: String): String? {
	return try {
		val packageManager: PackageManager = packageManager
		val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
		val bundle = applicationInfo.metaData
		bundle?.getString(name)
	} catch (e: PackageManager.NameNotFoundException) {
		null
	}
}

fun Map<String, Any?>.toAppBoyProperties() = AppboyProperties(toJson())

fun Map<String, Any?>.toBundle(): Bundle {
	val result = Bundle()
	// forEach returns Unit, so the trailing let is what returns the filled bundle. Each value is
	// stored as its toString form, so 3 becomes "3".
	return this.filterValues { it != null }.forEach { (k, v) ->
		result.putString(k, v.toString())
	}.let { result }
}

fun Map<String, Any?>.toJson(): JSONObject {
	val jsonObject = JSONObject()
	this.filterValues { it != null }.forEach { (k, v) -> jsonObject.put(k, v) }
	return jsonObject
}
