// Stand-in for Play services' maps BitmapDescriptor (com.google.android.gms.maps.model): names the
// drawable resource a marker is drawn with.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Stand-in accessor (not in Play services): the map view loads the drawable with it.
     */
    public int getResourceId() {
        return resourceId;
    }
}
