package app.template

import org.json.JSONObject

/**
 * A push template: its name and its JSON definition.
 */
open class Template(val templateName: String, val template: JSONObject) {

    /**
     * Shares the other template's JSONObject reference, not a copy.
     */
    constructor(template: Template) : this(template.templateName, template.template)

    override fun toString(): String {
        return "Template(" +
                "templateName='$templateName', " +
                "template=$template" +
                ")"
    }
}
