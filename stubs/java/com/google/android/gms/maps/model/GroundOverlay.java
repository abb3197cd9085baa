// Stand-in for Google Maps (com.google.android.gms.maps), which no registry serves: an overlay added to the map; it keeps its size, nothing is drawn.
package com.google.android.gms.maps.model;

public final class GroundOverlay {

    private final LatLng position;
    private float width;

    public GroundOverlay(GroundOverlayOptions options) {
        this.position = options.location;
        this.width = options.width;
    }

    /** Width in metres. */
    public void setDimensions(float width) {
        this.width = width;
    }
}
