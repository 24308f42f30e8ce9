// Stand-in for the Google Places SDK type filter (see PlacesClient); the local list holds establishments only.
package com.google.android.libraries.places.api.model;

public enum TypeFilter { ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS }
