package mipush

import android.content.Context
import com.xiaomi.channel.commonutils.android.Region

/**
 * Keeps the Mi Push app key, app id and region. The Mi Push service itself is not in this build,
 * so no registration is made and no token ever arrives.
 */
object MiPushHelper {

    var appKey: String? = null
        private set
    var appId: String? = null
        private set
    var region: Region? = null
        private set

    @JvmStatic
    fun initialize(context: Context, appKey: String, appId: String, region: Region) {
        this.appKey = appKey
        this.appId = appId
        this.region = region
    }
}
