/*
 * Holds an activity name with an optional URI and optional extras Bundle.
 */
package analytics.model

import android.net.Uri
import android.os.Bundle

class ActivityDeepLink(
        val activityName: String,
        val uri: Uri?,
        val extras: Bundle?
)
