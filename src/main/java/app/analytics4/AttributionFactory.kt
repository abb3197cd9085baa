/*
 * Packs caller-supplied attribution maps and a caller context into a single Fresco
 * ControllerListener2.Extras object, so listener code receives them as one value.
 */
package app.analytics4

import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import com.facebook.fresco.ui.common.ControllerListener2

internal object AttributionFactory {

    @JvmStatic
    fun create(
        componentAttribution: Map<String, Any>,
        shortcutAttribution: Map<String, Any>,
        contextAttribution: Map<String, Any>?,
        rect: Rect?,
        label: String?,
        point:PointF?,
        extraAttribution: Map<String, Any>?,
        value:Any?,
        id: Uri?
    ): ControllerListener2.Extras {
        return ControllerListener2.Extras().apply {
            // width and height are read but not used
            if (rect != null) {
                rect.width()
                rect.height()
            }
            callerContext = value
            // contextAttribution and extraAttribution are nullable, so datasourceExtras and
            // imageExtras may end up null here.
            datasourceExtras = contextAttribution
            imageExtras = extraAttribution
            shortcutExtras = shortcutAttribution
            componentExtras = componentAttribution
        }
    }
}
