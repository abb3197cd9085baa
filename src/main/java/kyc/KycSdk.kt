package kyc

import android.content.Context
import co.hyperverge.hypersnapsdk.objects.HyperSnapParams

/**
 * Keeps the HyperVerge app id, app key and region BaseApp.initHyperVerge hands over, for the face
 * capture that follows. No HyperSnap SDK init is available in this build (the face capture
 * stand-in reports that capture is not available), so nothing more is started here.
 */
object KycSdk {

    var appId: String? = null
        private set
    var appKey: String? = null
        private set
    var region: HyperSnapParams.Region? = null
        private set

    @JvmStatic
    fun initialize(context: Context, appId: String, appKey: String, region: HyperSnapParams.Region) {
        this.appId = appId
        this.appKey = appKey
        this.region = region
    }
}
