/*
 * Attaches one exception to another as suppressed, using Throwable.addSuppressed when the SDK
 * level is KITKAT or above and the superclass behaviour otherwise.
 */
package compat.suppression

import android.os.Build
import platform.Suppressor

open class ThrowableSuppressor : Suppressor() {

    private fun isSdkAtLeast(sdkVersion: Int): Boolean {
        // An SDK level that cannot be read, such as when the Build class is absent, counts as new
        // enough.
        val sdkInt = BuildSdk.sdkInt ?: return true
        return sdkInt >= sdkVersion
    }

    override fun suppressException(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.suppressException(cause, exception)
        }
    }

    // SDK level read by reflection; null when it cannot be read or is not positive
    private object BuildSdk {
        /**
         * The level is read once, when BuildSdk is first used.
         */
        @JvmField
        val sdkInt: Int? = run {
            val version = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            if (version != null && version > 0) version else null
        }
    }
}
