/*
 * Combines settings across all SDK instances: the largest maxSyncTime, whether every account has
 * the feature enabled, and whether the module is on anywhere.
 */
package rtt.core

import android.content.Context
import analytics.model.SdkInstance
import utils.SdkUtils
import kotlin.math.max

fun maxSyncTime(sdkInstances: Map<String, SdkInstance>): Long {
    // An empty map yields 0; for values 3600000 and 7200000 the result is 7200000.
    var time = 0L
    sdkInstances.forEach { (_, sdkInstance) ->
        time = max(time, sdkInstance.remoteConfig.rtt.maxSyncTime)
    }
    return time
}

fun allAccountsEnabled(sdkInstances: Map<String, SdkInstance>): Boolean {
    // This is true for an empty map, whereas the any check below is false for one.
    return sdkInstances.values.all {
        it.accountMeta.rtt.isEnabled
    }
}

fun isRttEnabled(context: Context, sdkInstances: Map<String, SdkInstance>): Boolean {
    return SdkUtils.isSdkEnabled(context, sdkInstances) &&
        sdkInstances.any { it.value.remoteConfig.moduleStatus.isRttEnabled }
}
