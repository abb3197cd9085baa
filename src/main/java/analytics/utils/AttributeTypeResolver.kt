package analytics.utils

import android.content.Context
import analytics.model.Event
import analytics.model.SdkInstance
import app.events.EventTracker
import repository.EventRepository
import rtt.core.RttInstanceRegistry
import rtt.core.isRttEnabled
import utils.SdkUtils

/**
 * What the event and attribute tracking of an SDK instance asks before and after tracking: may data
 * be tracked, track an event (one EventTracker per instance), and show the real-time triggers an
 * event fires.
 */
internal object AttributeTypeResolver {

    private val trackers = mutableMapOf<String, EventTracker>()

    /** False while the SDK is disabled or the user opted out of data tracking. */
    fun canTrackData(context: Context, sdkInstance: SdkInstance): Boolean {
        return SdkUtils.isSdkEnabled(context, sdkInstance) &&
            !EventRepository.getRepository(context, sdkInstance).gdprState.isEnabled
    }

    fun trackEvent(context: Context, event: Event, sdkInstance: SdkInstance) {
        val tracker = synchronized(trackers) {
            trackers.getOrPut(sdkInstance.instanceMeta.instanceId) { EventTracker(sdkInstance) }
        }
        tracker.trackEvent2(context, event)
    }

    /** Hands a tracked event to the RTT module when RTT is on for the instance. */
    fun resolve(context: Context, event: Event, sdkInstance: SdkInstance) {
        if (!isRttEnabled(context, mapOf(sdkInstance.instanceMeta.instanceId to sdkInstance))) return
        RttInstanceRegistry.getController(sdkInstance).showRtt(context, event)
    }
}
