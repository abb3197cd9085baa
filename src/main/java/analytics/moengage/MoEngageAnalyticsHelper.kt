/*
 * Routes user attributes, events, unique IDs, notification opt-out status and logout to the
 * EventRepository of one SDK instance. Each public call first resolves that instance, either the
 * default one or the one registered for an appId, and returns silently when none is registered.
 * Attribute values are wrapped in a CustomAttribute whose type comes from AttributeTypeResolver
 * before the repository sees them. Private *Internal helpers do the repository call, fetching the
 * repository for the given instance each time, so nothing is cached in this object.
 */
package analytics.moengage

import android.content.Context
import analytics.model.CustomAttribute
import analytics.model.SdkInstance
import app.lorbenia.EventProperties
import core.EventRepository
import core.MoEngageInstanceRegistry
import attributes.AttributeTypeResolver
import utils.DateParser
import utils.SdkUtils
import geo.GeoLocation
import entities.Gender
import status.NotificationStatus
import logging.Logger

/**
 * Helper class for the all the user specific attributes that need to be logged to the MoEngage Analytics.
 */
object MoEngageAnalyticsHelper {

    fun setUserName(context: Context, value: String) {
        setUserAttribute(context, "USER_ATTRIBUTE_USER_NAME", value)
    }

    fun setUserNameForApp(context: Context, value: String, appId: String) {
        setUserAttributeForApp(context, "USER_ATTRIBUTE_USER_NAME", value,
            appId)
    }

    fun setUserFirstName(context: Context, value: String) {
        setUserAttribute(context, "USER_ATTRIBUTE_USER_FIRST_NAME", value)
    }

    fun setUserFirstNameForApp(context: Context, value: String, appId: String) {
        setUserAttributeForApp(context, "USER_ATTRIBUTE_USER_FIRST_NAME", value,
            appId)
    }

    fun setUserLastName(context: Context, value: String) {
        setUserAttribute(context, "USER_ATTRIBUTE_USER_LAST_NAME", value)
    }

    fun setUserLastNameForApp(context: Context, value: String, appId: String) {
        setUserAttributeForApp(context, "USER_ATTRIBUTE_USER_LAST_NAME", value,
            appId)
    }

    fun setUserEmail(context: Context, value: String) {
        setUserAttribute(context, "USER_ATTRIBUTE_USER_EMAIL", value)
    }

    fun setUserEmailForApp(context: Context, value: String, appId: String) {
        setUserAttributeForApp(context, "USER_ATTRIBUTE_USER_EMAIL", value,
            appId)
    }

    /**
     * Blank input such as "" or "   " is dropped here, while the name and email setters above
     * forward empty strings unchanged.
     */
    fun setUserMobile(context: Context, value: String) {
        if (!value.isBlank())
            setUserAttribute(context, "USER_ATTRIBUTE_USER_MOBILE", value)
    }

    fun setUserMobileForApp(context: Context, value: String, appId: String) {
        if (!value.isBlank())
            setUserAttributeForApp(context, "USER_ATTRIBUTE_USER_MOBILE", value,
                appId)
    }

    /**
     * The stored value is the lowercased toString of the Gender, so a value printing as "FEMALE"
     * is sent as "female"; this setter exists only in the appId form.
     */
    fun setUserGender(context: Context, gender: Gender, appId: String) {
        val userGender = gender.toString().lowercase()
        setUserAttributeForApp(context, "USER_ATTRIBUTE_USER_GENDER", userGender,
            appId)
    }


    /**
     * The coordinates are stored as one GeoLocation object under "last_known_location", and
     * AttributeTypeResolver decides what type it is sent as.
     */
    fun setLastKnownLocation(context: Context, latitude: Double, longitude: Double, appId: String) {
        setUserAttributeForApp(
            context,
            "last_known_location",
            GeoLocation(latitude, longitude),
            appId
        )
    }

    /**
     * Builds the same "USER_ATTRIBUTE_UNIQUE_ID" attribute as setUniqueId, but the repository
     * receives it through setAlias instead of setUniqueId.
     */
    fun setUserAlias(context: Context, alias: Any, appId: String) {
        val sdkInstance = MoEngageInstanceRegistry.getSdkInstance(appId) ?: return
        setUniqueIdAttribute(context, alias, sdkInstance)
    }

    fun setUniqueId(context: Context, uniqueId: Any) {
        val sdkInstance = MoEngageInstanceRegistry.getDefaultInstance() ?: return
        setUniqueIdAttributeRaw(context, uniqueId, sdkInstance)
    }

    fun setUniqueIdForApp(context: Context, uniqueId: Any, appId: String) {
        val sdkInstance = MoEngageInstanceRegistry.getSdkInstance(appId) ?: return
        setUniqueIdAttributeRaw(context, uniqueId, sdkInstance)
    }

    /**
     * Every default-instance shorthand above ends here, and only this path catches exceptions,
     * logging them at level 1 through the instance's own logger.
     */
    fun setUserAttribute(context: Context,
                         attributeName: String,
                         attributeValue: Any
    ) {
        val sdkInstance = MoEngageInstanceRegistry.getDefaultInstance() ?: return
        try {
            setUserAttributeInternal(context,
                CustomAttribute(attributeName, attributeValue, AttributeTypeResolver.getType(attributeValue)), sdkInstance);
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "Core_MoEAnalyticsHelper setUserAttribute() : " };
        }
    }

    /**
     * Every appId-based setter ends here; unlike setUserAttribute there is no try/catch, so
     * exceptions from type resolution or the repository reach the caller.
     */
    fun setUserAttributeForApp(context: Context,
                                   name: String, value: Any, appId: String) {
        val sdkInstance = MoEngageInstanceRegistry.getSdkInstance(appId) ?: return
        setUserAttributeInternal(context,
            CustomAttribute(name, value, AttributeTypeResolver.getType(value)), sdkInstance);
    }


    /**
     * Sets a user attribute from an ISO 8601 date string for the instance of the given app id.
     * Blank or non ISO 8601 values are ignored.
     *
     * @param attributeName name of the attribute to set.
     * @param attributeValue value for the attribute.
     * @param appId application id for the SDK instance
     */
    fun setUserAttributeIsoDate(context: Context, attributeName: String,
                                attributeValue: String, appId: String) {
        try {
            // The blank check runs first, so DateParser.parse is reached only for non-blank
            // strings that isIsoDateString accepts.
            if (attributeValue.isBlank() || !SdkUtils.isIsoDateString(attributeValue))
                return;
            val date = DateParser.parse(attributeValue)
            // The parsed date object, not the original string, is passed on, so the type resolver
            // sees a date value.
            setUserAttributeForApp(context, attributeName, date, appId)
        } catch (e: Exception) {
            // Errors go to the static Logger because this method never resolves an SDK instance
            // itself.
            Logger.error(1, e) { "Core_MoEAnalyticsHelper setUserAttributeISODate() : " }
        }
    }

    /**
     * Logs an Event with properties for the instance of the given app id.
     *
     * @param eventName name of the event.
     * @param properties properties associated with the event.
     * @param appId application id for the SDK instance
     */
    fun trackEvent(context: Context, eventName: String, properties: EventProperties, appId: String) {
        val sdkInstance = MoEngageInstanceRegistry.getSdkInstance(appId) ?: return
        trackEventInternal(context, eventName, properties, sdkInstance);
    }

    fun trackEventDefault(context: Context, eventName: String, properties: EventProperties) {
        val sdkInstance = MoEngageInstanceRegistry.getDefaultInstance() ?: return
        trackEventInternal(context, eventName, properties, sdkInstance);
    }

    /**
     * Opt-out status can be set only on the default instance; it goes to the repository's
     * setOptOutStatus.
     */
    fun setStatus(context: Context, status: NotificationStatus) {
        val sdkInstance = MoEngageInstanceRegistry.getDefaultInstance() ?: return
        setStatusInternal(context, status, sdkInstance);
    }

    fun logout(context: Context) {
        val sdkInstance = MoEngageInstanceRegistry.getDefaultInstance() ?: return
        logoutInternal(context, sdkInstance)
    }

    private fun trackEventInternal(context: Context,
                                   eventName: String, properties: EventProperties,
                                   sdkInstance: SdkInstance) {
        EventRepository.getInstance(sdkInstance).trackEvent(context, eventName, properties)
    }

    private fun setUniqueIdAttribute(context: Context,
                                     uniqueId: Any,
                                     sdkInstance: SdkInstance) {
        val uniqueIdObj = CustomAttribute("USER_ATTRIBUTE_UNIQUE_ID", uniqueId,
            AttributeTypeResolver.getType(uniqueId));
        EventRepository.getInstance(sdkInstance).setAlias(context, uniqueIdObj);
    }

    private fun setStatusInternal(context: Context,
                                  status: NotificationStatus,
                                  sdkInstance: SdkInstance) {
        EventRepository.getInstance(sdkInstance).setOptOutStatus(context, status);
    }

    private fun setUniqueIdAttributeRaw(context: Context,
                                        uniqueId: Any,
                                        sdkInstance: SdkInstance) {
        val uniqueIdObj = CustomAttribute("USER_ATTRIBUTE_UNIQUE_ID", uniqueId,
            AttributeTypeResolver.getType(uniqueId));
        EventRepository.getInstance(sdkInstance).setUniqueId(context, uniqueIdObj);
    }

    private fun setUserAttributeInternal(context: Context, attribute: CustomAttribute,
                                         sdkInstance: SdkInstance) {
        EventRepository.getInstance(sdkInstance).setUserAttribute(context, attribute);
    }

    /**
     * A failing logout is caught and logged instead of propagating.
     */
    private fun logoutInternal(context: Context, sdkInstance: SdkInstance) {
        try {
            EventRepository.getInstance(sdkInstance).logout(context);
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "Core_MoEAnalyticsHelper trackDeviceLocale() : " }
        }
    }
}
