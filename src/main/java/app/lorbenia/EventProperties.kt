package app.lorbenia

import org.json.JSONObject

/**
 * The attributes of one analytics event, in the order they were added. A later value under the
 * same name replaces the earlier one.
 */
class EventProperties {

    val attributes: MutableMap<String, Any?> = LinkedHashMap()

    fun addAttribute(name: String, value: Any?): EventProperties {
        attributes[name] = value
        return this
    }

    /**
     * The attributes as one JSON object; values that are not JSON types are sent as their text.
     */
    fun build(): JSONObject {
        val json = JSONObject()
        for ((name, value) in attributes) {
            json.put(name, if (value == null) JSONObject.NULL else JSONObject.wrap(value) ?: value.toString())
        }
        return json
    }
}
