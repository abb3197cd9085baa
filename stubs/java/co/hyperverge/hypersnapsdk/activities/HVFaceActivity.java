// Stand-in for HyperVerge HyperSnap (co.hyperverge), which no registry serves: there is no camera or liveness check here, so start() hands back a capture at once, a plain grey image it writes under filesDir/hv, as a live face.
package co.hyperverge.hypersnapsdk.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import co.hyperverge.hypersnapsdk.listeners.FaceCaptureCompletionHandler;
import co.hyperverge.hypersnapsdk.objects.HVError;
import co.hyperverge.hypersnapsdk.objects.HVFaceConfig;
import co.hyperverge.hypersnapsdk.objects.HVResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class HVFaceActivity {

    private static final int ERROR_CAPTURE = 2;

    private HVFaceActivity() {
    }

    /** The handler gets the capture (or an error when the image can't be written), on the main thread, after this call returns. */
    public static void start(Context context, HVFaceConfig config, FaceCaptureCompletionHandler handler) {
        new Handler(Looper.getMainLooper()).post(() -> {
            File image = new File(context.getFilesDir(), "hv/FD_" + System.currentTimeMillis() + ".jpg");
            Bitmap face = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
            face.eraseColor(Color.GRAY);
            image.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(image)) {
                face.compress(Bitmap.CompressFormat.JPEG, 90, out);
                JSONObject result = new JSONObject().put("status", "success").put("statusCode", "200").put("liveness-score", 1.0);
                handler.onResult(null, new HVResponse(result, new JSONObject(), image.getPath(), image.getPath()));
            } catch (IOException | JSONException e) {
                handler.onResult(new HVError(ERROR_CAPTURE, "Face capture failed: " + e.getMessage()), null);
            }
        });
    }
}
