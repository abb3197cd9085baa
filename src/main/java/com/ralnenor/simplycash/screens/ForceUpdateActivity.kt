/*
 * Shows a full-screen layout with the title bar removed, then adds generated numbered text views
 * to a LinearLayout in it once the content view is set.
 */
package com.ralnenor.simplycash.screens

import android.os.Bundle
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.resources2.ViewIds
import com.ralnenor.simplycash.R

class ForceUpdateActivity : AppCompatActivity() {

    private val pointers = 3;
    private fun inits() {
        // until excludes the upper bound, so with pointers at 3 this runs for i = 1 and 2 and adds
        // two views, "TextView 1" and "TextView 2".
        for (i in 1 until pointers) {
            val tv = TextView(this);
            tv.text = "TextView $i"
            findViewById<LinearLayout>(ViewIds.pointersLL).addView(tv)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_force_update)
        inits()
    }

}
