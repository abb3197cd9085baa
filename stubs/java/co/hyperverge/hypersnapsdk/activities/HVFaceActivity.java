// Stand-in for HyperVerge HyperSnap (co.hyperverge), which no registry serves: face capture and liveness checking cannot be had here, so start() reports an error to the handler.
package co.hyperverge.hypersnapsdk.activities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import co.hyperverge.hypersnapsdk.listeners.FaceCaptureCompletionHandler;
import co.hyperverge.hypersnapsdk.objects.HVError;
import co.hyperverge.hypersnapsdk.objects.HVFaceConfig;

public class HVFaceActivity {

    private static final int ERROR_NOT_AVAILABLE = 2;

    private HVFaceActivity() {
    }

    /** The handler gets an error and no result, on the main thread, after this call returns. */
    public static void start(Context context, HVFaceConfig config, FaceCaptureCompletionHandler handler) {
        new Handler(Looper.getMainLooper()).post(() -> handler.onResult(
                new HVError(ERROR_NOT_AVAILABLE, "Face capture is not available in this build"), null));
    }
}
