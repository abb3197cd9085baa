package campaigns

import org.json.JSONObject

/**
 * A real-time-trigger campaign: its id, when it expires (milliseconds since the epoch), how long
 * after the trigger it is shown, and its notification payload once loaded (null until then).
 */
class Campaign(
    val campaignId: String,
    val expiry: Long,
    val schedule: Schedule,
    var payload: JSONObject? = null
) {

    /** delay: milliseconds between the trigger and showing the notification; 0 shows it at once. */
    class Schedule(val delay: Long)
}
