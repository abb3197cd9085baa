package app.analytics4

import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import app.visibility.b_2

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
    ): b_2.a_2 {
        // A fresh instance is built per call; value, contextAttribution and extraAttribution are
        // assigned even when null.
        return b_2.a_2().apply {
            // width and height are read but not used
            if (rect != null) {
                rect.width()
                rect.height()
            }
            e = value
            c = contextAttribution
            d = extraAttribution
            b = shortcutAttribution
            a = componentAttribution
        }
    }
}
