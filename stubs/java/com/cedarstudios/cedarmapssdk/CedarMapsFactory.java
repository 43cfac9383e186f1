// Stand-in for the Cedar Maps SDK's CedarMapsFactory (com.cedarstudios.cedarmapssdk): the SDK is
// served nowhere, so getInstance() hands out a CedarMaps that answers from a small list of Tehran
// places kept in this class, in the JSON shape the SDK's geocoding replies have:
//   search:  {status: "OK" | "ZERO_RESULTS", results: [{id, name, address, location: {center: "lat,lng"},
//             components: {country, province, city, districts: ["منطقه N"]}}]}
//   reverse: {status: "OK" | "ZERO_RESULTS", result: {city, district: "منطقه N", locality, address}}
// Auth hands out a token with no check of the client id or secret; the geocoding calls need a
// configuration that carries an access token, as the SDK does.
package com.cedarstudios.cedarmapssdk;

import com.cedarstudios.cedarmapssdk.auth.OAuth2Token;
import com.cedarstudios.cedarmapssdk.config.Configuration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.api.IGeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class CedarMapsFactory {

    /**
     * Reverse geocoding answers ZERO_RESULTS farther than this (km) from every listed place.
     */
    private static final double REVERSE_RADIUS_KM = 15.0;

    private static final Place[] PLACES = {
            new Place("1", "میدان تجریش", "تجریش", 1, "تهران", 35.8044, 51.4337),
            new Place("2", "شهرک غرب", "شهرک غرب", 2, "تهران", 35.7580, 51.3740),
            new Place("3", "میدان ونک", "ونک", 3, "تهران", 35.7576, 51.4098),
            new Place("4", "میدان تهرانپارس", "تهرانپارس", 4, "تهران", 35.7335, 51.5385),
            new Place("5", "میدان پونک", "پونک", 5, "تهران", 35.7613, 51.3325),
            new Place("6", "میدان انقلاب", "انقلاب", 6, "تهران", 35.7009, 51.3910),
            new Place("7", "میدان ولیعصر", "ولیعصر", 6, "تهران", 35.7106, 51.4069),
            new Place("8", "میدان هفت تیر", "هفت تیر", 7, "تهران", 35.7160, 51.4260),
            new Place("9", "میدان هفت حوض", "نارمک", 8, "تهران", 35.7300, 51.4990),
            new Place("10", "میدان آزادی", "آزادی", 9, "تهران", 35.6997, 51.3380),
            new Place("11", "میدان راه آهن", "راه آهن", 11, "تهران", 35.6590, 51.3975),
            new Place("12", "میدان امام خمینی", "امام خمینی", 12, "تهران", 35.6863, 51.4207),
            new Place("13", "میدان خراسان", "خراسان", 14, "تهران", 35.6742, 51.4476),
    };

    private final Configuration configuration;

    public CedarMapsFactory(Configuration configuration) {
        this.configuration = configuration;
    }

    public CedarMaps getInstance() {
        return new PlaceListCedarMaps(configuration);
    }

    private static final class Place {
        final String id;
        final String name;
        final String locality;
        final int district;
        final String city;
        final double lat;
        final double lng;

        Place(String id, String name, String locality, int district, String city, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.locality = locality;
            this.district = district;
            this.city = city;
            this.lat = lat;
            this.lng = lng;
        }

        /**
         * "منطقه " and the number in Persian digits.
         */
        String districtLabel() {
            StringBuilder digits = new StringBuilder();
            for (char c : String.valueOf(district).toCharArray()) {
                digits.append((char) ('۰' + (c - '0')));
            }
            return "منطقه " + digits;
        }
    }

    private static final class PlaceListCedarMaps implements CedarMaps {
        private final Configuration configuration;

        PlaceListCedarMaps(Configuration configuration) {
            this.configuration = configuration;
        }

        @Override
        public OAuth2Token getOAuth2Token() {
            // Each call returns a new random UUID without contacting any server, whereas the SDK
            // requests its token from the Cedar Maps service.
            return new OAuth2Token("Bearer", UUID.randomUUID().toString());
        }

        /**
         * The type argument is ignored here, unlike the SDK, which passes it to the service to
         * filter results by kind; an empty term matches every listed place, and a null location
         * skips both the distance check and the sorting.
         */
        @Override
        public JSONObject geocode(String searchTerm, final IGeoPoint location, float distance, String type, int limit)
                throws CedarMapsException {
            requireToken();
            String term = normalize(searchTerm);
            List<Place> found = new ArrayList<>();
            for (Place place : PLACES) {
                boolean matches = normalize(place.name).contains(term) || normalize(place.locality).contains(term);
                boolean near = location == null
                        || km(location.getLatitude(), location.getLongitude(), place.lat, place.lng) <= distance;
                if (matches && near) found.add(place);
            }
            if (location != null) {
                Collections.sort(found, new Comparator<Place>() {
                    @Override
                    public int compare(Place a, Place b) {
                        return Double.compare(km(location.getLatitude(), location.getLongitude(), a.lat, a.lng),
                                km(location.getLatitude(), location.getLongitude(), b.lat, b.lng));
                    }
                });
            }
            try {
                JSONArray results = new JSONArray();
                // A negative limit gives an empty result list; a limit of 2 with five matches
                // keeps the two nearest.
                for (Place place : found.subList(0, Math.min(Math.max(limit, 0), found.size()))) {
                    JSONObject components = new JSONObject()
                            .put("country", "ایران")
                            .put("province", place.city)
                            .put("city", place.city)
                            .put("districts", new JSONArray().put(place.districtLabel()));
                    results.put(new JSONObject()
                            .put("id", place.id)
                            .put("name", place.name)
                            .put("address", place.locality)
                            .put("location", new JSONObject().put("center", place.lat + "," + place.lng))
                            .put("components", components));
                }
                return new JSONObject()
                        .put("status", results.length() > 0 ? "OK" : "ZERO_RESULTS")
                        .put("results", results);
            } catch (JSONException e) {
                throw new CedarMapsException(e.getMessage());
            }
        }

        @Override
        public JSONObject geocode(double lat, double lng) throws CedarMapsException {
            requireToken();
            Place nearest = null;
            for (Place place : PLACES) {
                if (nearest == null || km(lat, lng, place.lat, place.lng) < km(lat, lng, nearest.lat, nearest.lng)) {
                    nearest = place;
                }
            }
            try {
                // The answer is the nearest listed place's name, locality and district rather than
                // the address at the point itself, so a point 1 km from میدان ونک gets that square
                // as its address.
                if (nearest == null || km(lat, lng, nearest.lat, nearest.lng) > REVERSE_RADIUS_KM) {
                    return new JSONObject().put("status", "ZERO_RESULTS");
                }
                return new JSONObject()
                        .put("status", "OK")
                        .put("result", new JSONObject()
                                .put("city", nearest.city)
                                .put("district", nearest.districtLabel())
                                .put("locality", nearest.locality)
                                .put("address", nearest.name));
            } catch (JSONException e) {
                throw new CedarMapsException(e.getMessage());
            }
        }

        private void requireToken() throws CedarMapsException {
            if (configuration == null || configuration.getOAuth2AccessToken() == null) {
                throw new CedarMapsException("No OAuth2 access token");
            }
        }

        /**
         * Trimmed, lower case, Arabic yeh and kaf written as the Persian letters.
         */
        private static String normalize(String text) {
            return text == null ? "" : text.trim().toLowerCase().replace('ي', 'ی').replace('ك', 'ک');
        }

        /**
         * Great-circle distance in km.
         */
        private static double km(double lat1, double lng1, double lat2, double lng2) {
            double dLat = Math.toRadians(lat2 - lat1);
            double dLng = Math.toRadians(lng2 - lng1);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }
    }
}
