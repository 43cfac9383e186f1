// Stand-in for the Cedar Maps SDK's CedarMaps (com.cedarstudios.cedarmapssdk): token, search and
// reverse geocoding, the three calls the app makes. CedarMapsFactory hands out the implementation.
package com.cedarstudios.cedarmapssdk;

import com.cedarstudios.cedarmapssdk.auth.OAuth2Token;

import org.json.JSONObject;
import org.osmdroid.api.IGeoPoint;

public interface CedarMaps {
    OAuth2Token getOAuth2Token() throws CedarMapsException;

    /**
     * Places whose name or neighbourhood contains searchTerm, within distance km of location,
     * nearest first, at most limit of them.
     */
    JSONObject geocode(String searchTerm, IGeoPoint location, float distance, String type, int limit)
            throws CedarMapsException;

    /**
     * The address around a point.
     */
    JSONObject geocode(double lat, double lng) throws CedarMapsException;
}
