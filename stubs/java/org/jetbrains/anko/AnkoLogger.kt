// Stand-in for Anko (org.jetbrains.anko), which no registry serves: the logger interface, giving its implementers a tag.
package org.jetbrains.anko

/** The tag is the class's simple name, cut to the 23 characters android.util.Log allows. */
interface AnkoLogger {
    val loggerTag: String
        get() = javaClass.simpleName.let { if (it.length <= 23) it else it.substring(0, 23) }
}
