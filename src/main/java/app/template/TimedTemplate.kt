/*
 * Copies an existing Template and adds timer properties, both printed by toString.
 */
package app.template

class TimedTemplate(template: Template, val timerProperties: SyncEndPoint) : Template(template) {

    override fun toString(): String {
        return "Template(" +
                "template=${super.toString()}" +
                "timerProperties=$timerProperties" +
                ")"
    }

}
