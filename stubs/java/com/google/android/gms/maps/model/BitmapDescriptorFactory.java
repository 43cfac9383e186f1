// Stand-in for Play services' maps BitmapDescriptorFactory (com.google.android.gms.maps.model):
// only fromResource, the one call the app makes.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // This works before any map exists, whereas the real factory throws until the maps library
        // is initialized.
        return new BitmapDescriptor(resourceId);
    }
}
