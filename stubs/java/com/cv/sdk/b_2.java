// Stand-in for the CreditVidya CV360 device-data SDK (com.cv.sdk, under the R8 names the app calls), which no registry serves: its client a_5 and result callback b_3. CreditVidya's registration service cannot be reached here, so every registration reports a failure, never a success.
package com.cv.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class b_2 {

    /** The registration result: success flag, status code and message. */
    public interface b_3 {
        void a(boolean success, int code, String message);
    }

    public static class a_5 {
        private static final String TAG = "CvSdk";
        private final Context context;

        private a_5(Context context) {
            this.context = context;
        }

        public static a_5 a(Context context) {
            return new a_5(context.getApplicationContext());
        }

        /** Starts device-data collection; there is none in this build, so it is only logged. */
        public void a() {
            Log.i(TAG, "CV360 data collection is not available in this build (" + context.getPackageName() + ")");
        }

        /**
         * Registers config's unique id. The callback, if set, gets a failure on the main thread after
         * this call returns: code 400 for a missing id, else 503 (service not available).
         */
        public void b(a_2 config) {
            final b_3 callback = config.callback;
            if (callback == null) return;
            final boolean noId = config.uniqueId == null || config.uniqueId.isEmpty();
            final String message = noId ? "Unique id is missing"
                    : "CV360 registration of " + config.uniqueId + " is not available in this build";
            new Handler(Looper.getMainLooper()).post(() -> callback.a(false, noId ? 400 : 503, message));
        }
    }
}
