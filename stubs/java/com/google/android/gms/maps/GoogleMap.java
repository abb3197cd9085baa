// Stand-in for Google Maps (com.google.android.gms.maps), which no registry serves: a map that draws nothing: it keeps its camera position and overlays and tells its listeners when a camera move it was asked for ends.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GroundOverlay> overlays = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0);
    private boolean myLocationEnabled;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap() {
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Kept; no location dot is drawn. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves the camera at once, then tells the move, change and idle listeners, in that order. */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
        handler.post(() -> {
            if (onCameraMoveListener != null) {
                onCameraMoveListener.onCameraMove();
            }
            if (onCameraChangeListener != null) {
                onCameraChangeListener.onCameraChange(cameraPosition);
            }
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options);
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }
}
