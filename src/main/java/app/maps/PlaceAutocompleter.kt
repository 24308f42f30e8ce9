/*
 * Turns a text query into place suggestions through the Places autocomplete API. Each query builds
 * a request limited to one country code and to establishments, and tags it with a session token
 * that one instance reuses for every call. The callback result is mapped to PlaceResult items and
 * handed back through a suspended coroutine.
 */
package app.maps

import app.resources4.PlaceResult
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PlaceAutocompleter(private var placesClient: PlacesClient) {

    /**
     * Created once per instance, so every autocomplete call from the same instance shares one
     * session.
     */
    private val sessionToken = AutocompleteSessionToken.newInstance()

    private fun buildRequest(query: String) = FindAutocompletePredictionsRequest.builder()
        .setCountries("ID")
        .setTypeFilter(TypeFilter.ESTABLISHMENT)
        .setSessionToken(sessionToken)
        .setQuery(query)
        .build()

    private fun FindAutocompletePredictionsResponse.toPlaceSuggestions(): List<PlaceResult> {
        val autocompletePredictions = this.autocompletePredictions
        // Primary text becomes the name and secondary text the address; the null style argument
        // means no spans are applied. An empty prediction list gives an empty result.
        return autocompletePredictions.map { prediction ->
            PlaceResult(
                name = prediction.getPrimaryText(null).toString(),
                address = prediction.getSecondaryText(null).toString(),
            ).apply {
                placeId = prediction.placeId
            }
        }
    }

    suspend fun autocomplete(query: String) = suspendCoroutine<List<PlaceResult>> { continuation ->
        val request = buildRequest(query)
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                val places = response.toPlaceSuggestions()
                continuation.resume(places)
            }
            .addOnFailureListener {
                continuation.resumeWithException(it)
            }
    }
}
