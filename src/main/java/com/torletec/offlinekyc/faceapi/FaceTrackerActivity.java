/*
 * Wires up the preview surface, overlay and buttons, then starts the camera from three places:
 * onResume, surfaceCreated and the permission answer. startCamera refuses until the surface is
 * ready and the permission is granted, so whichever event comes last actually starts it. The
 * camera source is built lazily with a face detector whose MultiProcessor makes one FaceTracker
 * per detected face, and each tracker draws on the shared overlay. onPause only stops the source,
 * while the switch button and onDestroy release it so the next start rebuilds it.
 */
package com.torletec.offlinekyc.faceapi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.ralnenor.simplycash.R;
import com.torletec.offlinekyc.xsd.IPCData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Camera screen for the face photo: shows the camera with a box over each face the detector
 * tracks; the capture button takes a picture, turned upright by its EXIF orientation. The JPEG
 * bytes are stored in IPCData and the result (RESULT_OK) carries their id in FACE_IMAGE_ID.
 * Back, or a refused camera permission, ends with RESULT_CANCELED.
 */
public class FaceTrackerActivity extends Activity implements SurfaceHolder.Callback {
    public static final String FACE_IMAGE_ID = "FACE_IMAGE_ID";
    /**
     * This code only tags the permission request; onRequestPermissionsResult checks the permission
     * itself rather than this code.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 2;

    private SurfaceView preview;
    private GraphicOverlay overlay;
    private CameraSource cameraSource;
    /**
     * The front camera is used first; the switch button flips this field and rebuilds the source,
     * since facing is fixed when the source is built.
     */
    private int facing = CameraSource.CAMERA_FACING_FRONT;
    /**
     * This is set and cleared by the SurfaceHolder callbacks; the camera must not start before the
     * preview surface exists.
     */
    private boolean surfaceReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_tracker);
        preview = findViewById(ViewIds.preview);
        overlay = findViewById(ViewIds.faceOverlay);
        // Registering this activity as the holder callback makes surfaceCreated the point where
        // the camera can first start.
        preview.getHolder().addCallback(this);
        findViewById(ViewIds.btnCapture).setOnClickListener(v -> capture());
        findViewById(ViewIds.ButtonCameraSwitch).setOnClickListener(v -> {
            facing = facing == CameraSource.CAMERA_FACING_FRONT
                    ? CameraSource.CAMERA_FACING_BACK : CameraSource.CAMERA_FACING_FRONT;
            releaseCamera();
            startCamera();
        });
        // With the permission already granted, nothing is requested here and onResume or
        // surfaceCreated starts the camera.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Refusal ends the screen, because without the camera no face photo can be taken.
        if (hasCameraPermission()) {
            startCamera();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /** Starts the camera once the preview surface exists and the permission is granted. */
    private void startCamera() {
        if (!surfaceReady || !hasCameraPermission()) {
            return;
        }
        // An existing source is reused, so onResume after onPause restarts the same detector and
        // source.
        if (cameraSource == null) {
            FaceDetector detector = new FaceDetector.Builder(this).setTrackingEnabled(true).build();
            detector.setProcessor(new MultiProcessor.Builder<Face>(face -> new FaceTracker()).build());
            cameraSource = new CameraSource.Builder(this, detector).setFacing(facing)
                    .setRequestedPreviewSize(640, 480).setRequestedFps(30f).build();
        }
        try {
            cameraSource.start(preview.getHolder());
        } catch (IOException | RuntimeException ex) {
            // After a failed start the source is released and set to null, so the next attempt
            // builds a fresh one.
            releaseCamera();
            return;
        }
        Size size = cameraSource.getPreviewSize();
        if (size != null) {
            // In portrait the preview size is passed with its sides swapped, so a 640x480 preview
            // reaches the overlay as 480 wide and 640 high.
            boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            overlay.setCameraInfo(portrait ? size.getHeight() : size.getWidth(),
                    portrait ? size.getWidth() : size.getHeight(), cameraSource.getCameraFacing());
        }
    }

    private void releaseCamera() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
        // Clearing the overlay removes boxes left by the released source's trackers.
        overlay.clearGraphics();
    }

    private void capture() {
        // Before the camera has started, or after it is released, a tap on capture does nothing.
        if (cameraSource == null) {
            return;
        }
        cameraSource.takePicture(null, data -> {
            // The picture is handed over through IPCData, and only its id travels in the result
            // intent.
            int id = IPCData.getInstance().putIPCData(upright(data));
            setResult(RESULT_OK, new Intent().putExtra(FACE_IMAGE_ID, id));
            finish();
        });
    }

    /** The JPEG turned by its EXIF orientation, or as it is when it needs no turn. */
    private static byte[] upright(byte[] jpeg) {
        // The orientation value is used as degrees for postRotate.
        int rotation = ContentSerializer.getExifOrientation(jpeg);
        // A zero rotation skips decoding, and a JPEG that fails to decode is also returned
        // unchanged.
        Bitmap bitmap = rotation == 0 ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            return jpeg;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // With filtering on, a 90 degree turn makes a 640x480 bitmap 480x640; the result is then
        // re-encoded as JPEG at quality 90.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The source is only stopped here, not released, so onResume can start it again.
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // This runs after onResume on first show, and here the camera can actually start.
        surfaceReady = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes any later startCamera wait for a new surface.
        surfaceReady = false;
    }

    /** Keeps one FaceGraphic on the overlay for as long as its face is tracked. */
    private class FaceTracker extends Tracker<Face> {
        /**
         * The graphic is created once per tracked face and added to or removed from the overlay as
         * the face comes and goes.
         */
        private final FaceGraphic graphic = new FaceGraphic(overlay);

        @Override
        public void onNewItem(int id, Face face) {
            graphic.setTrackingId(id);
        }

        @Override
        public void onUpdate(Detector.Detections<Face> detections, Face face) {
            // The graphic is added on every update, so a face that was missing and then returns
            // shows again.
            overlay.addGraphic(graphic);
            graphic.setFace(face);
        }

        @Override
        public void onMissing(Detector.Detections<Face> detections) {
            // A face lost for a moment loses its box until onUpdate adds it back.
            overlay.removeGraphic(graphic);
        }

        @Override
        public void onDone() {
            overlay.removeGraphic(graphic);
        }
    }
}
