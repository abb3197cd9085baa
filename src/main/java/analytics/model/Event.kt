package analytics.model

import org.json.JSONObject

/**
 * One tracked analytics event: its name and its attributes.
 */
class Event(val name: String, val attributes: JSONObject) {

    override fun toString(): String {
        return "Event(name=$name, attributes=$attributes)"
    }
}
