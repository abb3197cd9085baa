/*
 * Builds a screen with a simple toolbar by inflating the subclass layout into
 * activity_simple_toolbar's frame. It then sets the toolbar title from getToolbarTitle during
 * setContentView. Because of this, subclasses must be able to supply the title at that point.
 */
package com.ralnenor.simplycash.base

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralnenor.simplycash.R
import app.resources2.ViewIds

abstract class SimpleToolbarActivity : BaseActivity() {

    lateinit var titleTv: TextView

    abstract fun getToolbarTitle(): String

    /**
     * The toolbar views exist only after this runs, so setBackClickListener must be called
     * afterwards.
     */
    override fun setContentView(layoutResId: Int) {
        super.setContentView(R.layout.activity_simple_toolbar)
        val simpleToolbarFrame = findViewById<View>(R.id.activitySimpleToolbarFrame) as FrameLayout
        layoutInflater.inflate(layoutResId, simpleToolbarFrame)

        titleTv = findViewById(R.id.simpleToolbarTitleTv)
        setBackButton(findViewById(R.id.simpleToolbarBackBt))
        setToolbarLayout(findViewById(R.id.simpleToolbarLayout))


        titleTv.text = getToolbarTitle()
    }

    fun setToolbarLayout(simpleToolbarLayout: LinearLayout) {

    }

    fun setBackButton(simpleToolbarBackBt: ImageView) {

    }

    fun setBackClickListener(onClickListener: View.OnClickListener) {
        // Looks up the button by ViewIds.simpleToolbarBackBt instead of the R.id used in
        // setContentView.
        findViewById<ImageView>(ViewIds.simpleToolbarBackBt).setOnClickListener(onClickListener)
    }

}
