/*
 * Records analytics events. EventTracker checks that the SDK is enabled and that the event passes
 * the blacklist and GDPR whitelist. It then hands the event to in-app handling, the repository's
 * event processor and the dispatcher. After that it resolves attribute types and flushes at once
 * for events named in the flush list. Otherwise it flushes when an in-memory counter reaches the
 * configured batch size.
 */
package app.events

import analytics.model.Event
import analytics.model.SdkInstance
import android.content.Context
import app.analytics3.InAppManager
import analytics.utils.AttributeTypeResolver
import dispatch.EventDispatcher
import flush.FlushManager
import repository.EventRepository
import utils.SdkUtils

internal class EventTracker(private val sdkInstance: SdkInstance) {

    private val TAG = "Core_EventHandler"
    /**
     * Counts allowed events since the last batch flush. It lives only in memory and is not reset
     * by name-triggered flushes.
     */
    private var eventCounter = 0

    fun trackEvent2(context: Context, event: Event) {
        try {
            sdkInstance.logger
            .log { "$TAG trackEvent() : $event" }

            val repository = EventRepository.getRepository(context, sdkInstance)
            if (!SdkUtils.isSdkEnabled(context, sdkInstance)) {
                sdkInstance.logger
                .log { "$TAG trackEvent() : Sdk disabled" }
                return
            }

            val state = sdkInstance.state
            val isTrackingAllowed = isEventAllowed(
                repository.gdprState.isEnabled,
                state.trackingConfig.gdprWhitelistEvents,
                state.trackingConfig.blackListEvents,
                event.name
            )
            if (!isTrackingAllowed) {
                sdkInstance.logger
                .log(3) { "$TAG trackEvent() : Cannot track event ${event.name}" }
                return
            }

            // Processing runs before the counter and flush steps, so the event reaches the
            // processor and dispatcher before any flush it causes.
            processEvent(context, event)

            eventCounter++

            AttributeTypeResolver.resolve(context, event, sdkInstance)
            flushOnEventName(context, event)

            sdkInstance.logger
            .log { "$TAG trackEvent() : Cache counter $eventCounter" }
            // With a batch size of 30, the 30th allowed event flushes and resets the counter to 0.
            if (eventCounter == state.trackingConfig.batchSize) {
                sdkInstance.logger
                .log { "$TAG trackEvent() : Batch count reached will flush events" }
                FlushManager.flush(context, sdkInstance)
                eventCounter = 0
            }

        } catch (t: Throwable) {
            // Any failure is logged and swallowed, and later steps are skipped, so the counter may
            // already have been incremented.
            sdkInstance.logger
            .log(1, t) { "$TAG trackEvent() : " }
        }
    }

    // Blacklisted events are never tracked; with GDPR enabled only whitelisted events pass.
    fun isEventAllowed(
        isGdprEnabled: Boolean,
        gdprWhitelistEvent: Set<String>,
        blackListEvents: Set<String>,
        eventName: String
    ): Boolean {
        // The blacklist is checked first, so an event on both lists is rejected even with GDPR on.
        if (blackListEvents.contains(eventName)) {
            return false
        }

        if (isGdprEnabled) {
            return gdprWhitelistEvent.contains(eventName)
        }

        return true
    }

    private fun flushOnEventName(context: Context, event: Event) {
        val state = sdkInstance.state

        if (state.trackingConfig.flushEvents.contains(event.name)) {
            FlushManager.flush(context, sdkInstance)
        }
    }

    private fun processEvent(context: Context, event: Event) {

        //inapp
        InAppManager.onInAppAction(context, event, sdkInstance)

        EventRepository.getEventProcessor(context, sdkInstance).process(event)

        EventDispatcher.dispatch(context, sdkInstance, event)
    }
}
