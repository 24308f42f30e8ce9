// Stand-in for the Google Places service (place search and place details answered by Google's servers, which need an
// API key and the network). Part of the Places SDK stand-in in this folder: it answers from this small local place list.
package com.google.android.libraries.places.api;

import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocalPlaces {
    public static final class Entry {
        public final String id, name, address, country;
        public final LatLng latLng;

        Entry(String id, String name, String address, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.country = "ID";
            this.latLng = new LatLng(lat, lng);
        }
    }

    public static final List<Entry> PLACES = List.of(
            new Entry("place-monas", "Monumen Nasional", "Gambir, Jakarta Pusat, DKI Jakarta", -6.1754, 106.8272),
            new Entry("place-gi", "Grand Indonesia", "Jl. M.H. Thamrin No.1, Jakarta Pusat", -6.1951, 106.8209),
            new Entry("place-blokm", "Pasar Blok M", "Kebayoran Baru, Jakarta Selatan", -6.2443, 106.8002),
            new Entry("place-kota", "Kota Tua Jakarta", "Pinangsia, Jakarta Barat", -6.1352, 106.8133),
            new Entry("place-senayan", "Gelora Bung Karno", "Senayan, Jakarta Pusat", -6.2183, 106.8022),
            new Entry("place-gedungsate", "Gedung Sate", "Jl. Diponegoro No.22, Bandung", -6.9025, 107.6188),
            new Entry("place-tugu", "Tugu Yogyakarta", "Jl. Jend. Sudirman, Yogyakarta", -7.7829, 110.3671));

    private LocalPlaces() {}

    /** Places whose name or address contains every word of the query (ignoring case), in list order. */
    public static List<Entry> search(String query, List<String> countries) {
        List<Entry> found = new ArrayList<>();
        String[] words = query == null ? new String[0] : query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        for (Entry e : PLACES) {
            if (!countries.isEmpty() && !countries.contains(e.country)) continue;
            String text = (e.name + " " + e.address).toLowerCase(Locale.ROOT);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String w : words) all &= text.contains(w);
            if (all) found.add(e);
        }
        return found;
    }

    public static Entry byId(String id) {
        for (Entry e : PLACES) if (e.id.equals(id)) return e;
        return null;
    }
}
