// Stand-in for Play services' maps LatLng (com.google.android.gms.maps.model.LatLng): the served
// play-services-maps is built on AndroidX and needs the Play services host program, which these
// machines lack. A plain pair of degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Unlike the real LatLng, neither a latitude clamp nor a longitude wrap is applied.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
