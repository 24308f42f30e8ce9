/* Stand-in for the Braze (Appboy) SDK's event properties (not served): holds the properties as JSON. */
package com.appboy.models.outgoing;

import org.json.JSONObject;

public final class AppboyProperties {
    private final JSONObject json;

    public AppboyProperties(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
