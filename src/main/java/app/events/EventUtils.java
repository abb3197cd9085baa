/*
 * Builds JSON event records that carry an action name, attributes and two timestamps: EVENT_G_TIME
 * is TimeUtils.currentTimeMillis() as a decimal string, and EVENT_L_TIME is a colon-separated
 * local time from currentTimestamp. withEventAction either stamps the action into attributes that
 * already hold both timestamps, or wraps them through buildEventJson. buildEventJson delegates to
 * buildEventJsonWithAttrs with no custom attributes. Failures are logged through Logger with a
 * message built lazily by a lambda.
 */
package app.events;

import java.util.Calendar;

import org.json.JSONObject;

import utils.TimeUtils;

import logging.Logger;

public final class EventUtils {

    /**
     * Maps Calendar's zero-based MONTH to calendar month numbers: index 0 gives 1 and index 11
     * gives 12.
     */
    public static int[] monthNumbers = {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
    };

    public static JSONObject withEventAction(String eventAction,
                                             JSONObject attributes) {

        // attributes must not be null, because has is called on it. When both timestamp keys are
        // already present, the object is treated as a finished event: EVENT_ACTION is put into it
        // in place, replacing any earlier action, and the same instance is returned.
        if (attributes.has("EVENT_G_TIME") && attributes.has("EVENT_L_TIME")) {
            try {
                attributes.put("EVENT_ACTION", eventAction);
            } catch (Exception ex) {
                Logger.log(1, ex, () -> getDataPointJsonErrorMessage());
            }

            return attributes;
        }
        // Otherwise both timestamps are taken now, and the attributes are nested as a string
        // inside a new object.
        final String gTime = Long.toString(TimeUtils.currentTimeMillis());
        final String lTime = currentTimestamp();
        return buildEventJson(eventAction, attributes, gTime, lTime);
    }

    public static JSONObject buildEventJson(String eventAction,
                                            JSONObject attributes,
                                            String gTime,
                                            String lTime) {

        return buildEventJsonWithAttrs(eventAction, attributes, null, gTime, lTime);
    }

    public static JSONObject buildEventJsonWithAttrs(String eventAction,
                                                     JSONObject attributes,
                                                     JSONObject custAttrs,
                                                     String gTime,
                                                     String lTime) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("EVENT_ACTION", eventAction);

            // attributes is stored as its JSON text, not as a nested object, so readers must parse
            // EVENT_ATTRS again; a null attributes simply omits the key.
            if (attributes != null) {
                jsonObject.put("EVENT_ATTRS", attributes.toString());
            }

            // Custom attributes are added only when non-null and non-empty; an empty object leaves
            // EVENT_ATTRS_CUST out.
            if (custAttrs != null && custAttrs.length() != 0) {
                jsonObject.put("EVENT_ATTRS_CUST", custAttrs.toString());
            }

            jsonObject.put("EVENT_G_TIME", gTime);
            jsonObject.put("EVENT_L_TIME", lTime);
            return jsonObject;
        } catch (Exception ex) {
            Logger.log(1, ex, () -> createEventErrorMessage());
            // Callers must handle this null, which is returned when any put throws.
            return null;
        }
    }

    public static String currentTimestamp() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        // Fields are not zero-padded: Calendar MONTH 2 maps to 3, and hour 9, minute 7, second 3
        // end the string as 9:7:3.
        return day + ":" + monthNumbers[month] + ":" + year + ":" + hour + ":" + minute + ":" + second;
    }

    private static String createEventErrorMessage() {
        return "Core_EventUtils getDataPointJson()";
    }

    private static String getDataPointJsonErrorMessage() {
        return " getDataPointJson()";
    }
}
