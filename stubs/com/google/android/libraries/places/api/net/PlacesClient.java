// Stand-in for the Google Places SDK client: autocomplete and place details answered from LocalPlaces.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.LocalPlaces;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import java.util.ArrayList;
import java.util.List;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    final class Local implements PlacesClient {
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            // The type filter and session token are ignored. Predictions come only from
            // LocalPlaces, and a blank query matches nothing.
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (LocalPlaces.Entry e : LocalPlaces.search(request.getQuery(), request.getCountries())) {
                predictions.add(new AutocompletePrediction(e.id, e.name, e.address));
            }
            return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            LocalPlaces.Entry e = LocalPlaces.byId(request.getPlaceId());
            // An unknown id fails with IllegalArgumentException, not the SDK's ApiException.
            if (e == null) return Tasks.forException(new IllegalArgumentException("NOT_FOUND: " + request.getPlaceId()));
            List<Place.Field> f = request.getPlaceFields();
            return Tasks.forResult(new FetchPlaceResponse(new Place(e.id, f.contains(Place.Field.NAME) ? e.name : null,
                    f.contains(Place.Field.ADDRESS) ? e.address : null, f.contains(Place.Field.LAT_LNG) ? e.latLng : null)));
        }
    }
}
