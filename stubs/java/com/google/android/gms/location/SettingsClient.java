// Stand-in for Play services' SettingsClient (com.google.android.gms.location). Play services
// answers checkLocationSettings with a Task the app never reads, so the stand-in's check has no
// result and changes nothing.
package com.google.android.gms.location;

import android.content.Context;

public class SettingsClient {
    SettingsClient(Context context) {
    }

    public void checkLocationSettings(LocationSettingsRequest request) {
    }
}
