// Stand-in for the Google Places SDK autocomplete prediction (see PlacesClient).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId, primary, secondary;

    public AutocompletePrediction(String placeId, String primary, String secondary) {
        this.placeId = placeId;
        this.primary = primary;
        this.secondary = secondary;
    }

    public String getPlaceId() { return placeId; }
    /**
     * The style is ignored here, whereas Places spans the matched text with it.
     */
    public SpannableString getPrimaryText(CharacterStyle style) { return new SpannableString(primary); }
    public SpannableString getSecondaryText(CharacterStyle style) { return new SpannableString(secondary); }
}
