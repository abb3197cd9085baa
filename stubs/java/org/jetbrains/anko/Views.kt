// Stand-in for Anko (org.jetbrains.anko), which no registry serves: view properties that set a background colour or resource and a text colour.
package org.jetbrains.anko

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT
    set(value) = setBackgroundColor(value)

/** A View does not keep the id of its background, so this property can only be set. */
var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("a View does not keep its background resource id")
    set(value) = setBackgroundResource(value)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
