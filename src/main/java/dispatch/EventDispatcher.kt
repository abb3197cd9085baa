package dispatch

import android.content.Context
import analytics.model.Event
import analytics.model.SdkInstance
import app.lorbenia.EventProperties
import core.EventRepository

/**
 * Hands a tracked event on to MoEngage (through the instance's core EventRepository), with its
 * attributes as event properties.
 */
internal object EventDispatcher {

    fun dispatch(context: Context, sdkInstance: SdkInstance, event: Event) {
        val properties = EventProperties()
        val keys = event.attributes.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            properties.addAttribute(key, event.attributes.opt(key))
        }
        EventRepository.getInstance(sdkInstance).trackEvent(context, event.name, properties)
    }
}
