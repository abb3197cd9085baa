/*
 * Each forwarding method looks up MoEHelper from the Context it is given, so no Context is kept
 * between calls. User attributes live in a map locked on itself, and the companion holds one
 * repository per instance id.
 */
package core

import android.content.Context
import analytics.model.CustomAttribute
import analytics.model.SdkInstance
import app.lorbenia.EventProperties
import com.moe.pushlibrary.MoEHelper
import status.NotificationStatus

/**
 * One per SDK instance: hands events, the unique id, the app status and logout to MoEHelper, and
 * keeps the user attributes set through it (MoEHelper takes no general attributes).
 */
class EventRepository private constructor(val sdkInstance: SdkInstance) {

    val userAttributes: MutableMap<String, CustomAttribute> = LinkedHashMap()

    fun trackEvent(context: Context, eventName: String, properties: EventProperties) {
        MoEHelper.getInstance(context).trackEvent(eventName, properties)
    }

    /**
     * Sends attribute.value as text, just as setUniqueId does; a value of 42 goes out as "42".
     */
    fun setAlias(context: Context, attribute: CustomAttribute) {
        MoEHelper.getInstance(context).setUniqueId(attribute.value.toString())
    }

    fun setUniqueId(context: Context, attribute: CustomAttribute) {
        MoEHelper.getInstance(context).setUniqueId(attribute.value.toString())
    }

    fun setOptOutStatus(context: Context, status: NotificationStatus) {
        MoEHelper.getInstance(context).setAppStatus(status)
    }

    fun setUserAttribute(context: Context, attribute: CustomAttribute) {
        synchronized(userAttributes) { userAttributes[attribute.name] = attribute }
    }

    fun logout(context: Context) {
        // The map is emptied before MoEHelper logs out, so the old user's attributes are gone even
        // if logoutUser throws.
        synchronized(userAttributes) { userAttributes.clear() }
        MoEHelper.getInstance(context).logoutUser()
    }

    companion object {
        private val repositories = HashMap<String, EventRepository>()

        @JvmStatic
        fun getInstance(sdkInstance: SdkInstance): EventRepository = synchronized(repositories) {
            // Keyed by instance id, so a later SdkInstance with the same id gets the repository
            // built for the first one, which keeps the first sdkInstance.
            repositories.getOrPut(sdkInstance.instanceMeta.instanceId) { EventRepository(sdkInstance) }
        }
    }
}
