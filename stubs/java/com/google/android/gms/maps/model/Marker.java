// Stand-in for Play services' maps Marker (com.google.android.gms.maps.model): a marker the map
// draws until remove() is called.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable remover;

    /**
     * Made by GoogleMap.addMarker; remover takes the marker off that map.
     */
    public Marker(MarkerOptions options, Runnable remover) {
        this.options = options;
        this.remover = remover;
    }

    public void remove() {
        remover.run();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }
}
