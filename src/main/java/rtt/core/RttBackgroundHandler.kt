package rtt.core

import android.content.Context
import core.MoEngageInstanceRegistry

/**
 * When the app goes to the background, the default instance syncs its campaigns if RTT is on for it
 * and a sync is due.
 */
internal object RttBackgroundHandler {

    fun handleBackground(context: Context) {
        val sdkInstance = MoEngageInstanceRegistry.getDefaultInstance() ?: return
        if (!isRttEnabled(context, mapOf(sdkInstance.instanceMeta.instanceId to sdkInstance))) return
        RttInstanceRegistry.getController(sdkInstance).syncIfRequired(context)
    }
}
