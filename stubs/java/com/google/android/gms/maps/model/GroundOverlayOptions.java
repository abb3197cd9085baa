// Stand-in for Google Maps (com.google.android.gms.maps), which no registry serves: what a ground overlay is to show, and where.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {

    LatLng location;
    float width;
    BitmapDescriptor image;

    public GroundOverlayOptions position(LatLng location, float width) {
        this.location = location;
        this.width = width;
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }
}
