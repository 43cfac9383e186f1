// Stand-in for Play services' maps CameraPosition (com.google.android.gms.maps.model): the camera
// target and zoom of the stand-in map (no tilt or bearing).
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
