// Stand-in for Google Maps (com.google.android.gms.maps), which no registry serves: where the (undrawn) map's camera points.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
