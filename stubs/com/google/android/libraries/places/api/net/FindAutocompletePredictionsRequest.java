// Stand-in for the Google Places SDK autocomplete request (see PlacesClient); only the members the app calls.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;
import java.util.Arrays;
import java.util.List;

/**
 * The builder takes only query, countries, type filter and session token, not the real SDK's
 * location bias, restriction or origin. An unset query is "" and unset countries an empty list.
 */
public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final List<String> countries;
    private final TypeFilter typeFilter;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query;
        countries = b.countries;
        typeFilter = b.typeFilter;
        sessionToken = b.sessionToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() { return query; }
    public List<String> getCountries() { return countries; }
    public TypeFilter getTypeFilter() { return typeFilter; }
    public AutocompleteSessionToken getSessionToken() { return sessionToken; }

    public static final class Builder {
        private String query = "";
        private List<String> countries = List.of();
        private TypeFilter typeFilter;
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setCountries(String... countries) { this.countries = Arrays.asList(countries); return this; }
        public Builder setTypeFilter(TypeFilter typeFilter) { this.typeFilter = typeFilter; return this; }
        public Builder setSessionToken(AutocompleteSessionToken token) { this.sessionToken = token; return this; }
        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
