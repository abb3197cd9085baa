/*
 * Wraps a JSONObject of widget properties. The copy constructor shares the source's JSONObject
 * instead of cloning it.
 */
package app.template

import org.json.JSONObject

open class WidgetProperties(private val properties: JSONObject) {

    constructor(widgetProperties: WidgetProperties) : this(widgetProperties.properties)

    override fun toString(): String {
        return "WidgetProperties(" +
                "\'properties\':$properties" +
                ")"
    }
}
