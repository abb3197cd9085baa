/*
 * Runs a four-page first-launch walkthrough in which a ViewPager backed by GifPagerAdapter shows
 * one gif per page, a TextSwitcher shows that page's HTML title, and a row of dot indicators marks
 * the current page. init must run from onCreate before anything else, because it fills textToShow
 * and preferences, which later calls depend on. Each page selection redraws the dots, swaps the
 * title, and toggles the buttons. Skip and Get Started both end in finishIntro, which updates
 * IntroPreferences, opens EntryActivity and closes this screen.
 */
package com.ralnenor.simplycash.screens.introScreen

import adapters.GifPagerAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.IntroPreferences
import com.ralnenor.simplycash.screens.entry.EntryActivity
import app.ui.hide
import app.ui.show
import kotlinx.android.synthetic.main.activity_intro_screen.*

class IntroScreenActivity : AppCompatActivity() {

    // Titles in page order, indexed by pager position; its size also sets how many dots
    // updatePagerDots draws.
    private lateinit var textToShow: Array<String>
    private lateinit var gifPager: GifPagerAdapter
    private var lastPageDragged = false

    private var preferences: IntroPreferences? = null

    // Goes up on each onPageScrolled callback that rests exactly on index 3 with zero offset, and
    // drops back to 0 on any other callback.
    private var scrollCount: Int = 0
    // One gif per page; the order has to match textToShow so that page n pairs its gif with its
    // title.
    private val gifResIds = listOf(
        R.drawable.gif_first,
        R.drawable.gif_second,
        R.drawable.gif_third,
        R.drawable.gif_fourth
    )

    companion object {
        // CLEAR_TASK together with NEW_TASK empties the target task, which leaves the intro as its
        // only activity.
        fun launch(from: Context) {
            val intent = Intent(from, IntroScreenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            from.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro_screen)
        init()
    }

    fun init() {
        // Must be filled before updatePagerDots(0) below, which reads textToShow.size; reading the
        // lateinit before that would throw.
        textToShow = arrayOf(
            getString(R.string.splashtitle1),
            getString(R.string.splashtitle2),
            getString(R.string.splashtitle3),
            getString(R.string.splashtitle4)
        )
        updatePagerDots(0)
        // finishIntro dereferences this with !!, so a button tap before init would crash.
        preferences = IntroPreferences(this)
        // ViewPager raises limits below 1 to its default of 1, so neighbouring pages are still
        // created.
        intro_viewpager.offscreenPageLimit = 0
        gifPager = GifPagerAdapter(this, gifResIds)
        intro_viewpager.adapter = gifPager
        intro_viewpager.setOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    updatePagerDots(position)
                    // API 24 added the flags overload of Html.fromHtml; older devices use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= 24) {
                        textSwitcher.setText(
                            Html.fromHtml(
                                textToShow[position],
                                Html.FROM_HTML_MODE_COMPACT
                            )
                        )
                    } else {
                        textSwitcher.setText(Html.fromHtml(textToShow[position]))
                    }
                    // Index 3 is the last of the four pages, so only Get Started shows there;
                    // swiping back to 0–2 brings back Skip and Next.
                    if (position == 3) {
                        getStartedBtn.show()
                        buttonSkip.hide()
                        buttonNext.hide()
                    } else {
                        getStartedBtn.hide()
                        buttonSkip.show()
                        buttonNext.show()
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // For example, when the user settles on page 3 with offset 0f, each further
                    // callback increments the count, and moving to page 2 resets it.
                    if (position == 3 && positionOffset == 0f && !lastPageDragged) {
                        scrollCount++
                    } else {
                        scrollCount = 0
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // With four gifs, count is 4 and the last index is 3, so a drag that starts on
                    // the final page reports true.
                    val lastPageIndex = gifPager.count - 1
                    if (intro_viewpager.currentItem == lastPageIndex && state == ViewPager.SCROLL_STATE_DRAGGING) {
                        onPageDragChanged(true)
                    } else {
                        onPageDragChanged(false)
                    }
                }

            }
        )
        // The fade pair animates the old title out and the new one in on each setText.
        textSwitcher.setInAnimation(applicationContext, android.R.anim.fade_in)
        textSwitcher.setOutAnimation(applicationContext, android.R.anim.fade_out)

        buttonNext.setOnClickListener { onNextClicked(it) }
        buttonSkip.setOnClickListener { onSkipClicked(it) }
        getStartedBtn.setOnClickListener { onGetStartedClicked(it) }
    }

    fun onPageDragChanged(b: Boolean) {
        // Intentionally empty.
    }

    private fun onNextClicked(view: View) {
        var current = intro_viewpager.currentItem
        // Next moves one page forward, for example from 1 to 2.
        if (current <= 3) {
            intro_viewpager.currentItem = ++current
        }
    }

    private fun onSkipClicked(view: View) {
        finishIntro()
    }

    private fun onGetStartedClicked(view: View) {
        finishIntro()
    }


    fun finishIntro() {
        // Passes false to setFirstTimeLaunch before opening EntryActivity, and finish removes the
        // intro from the back stack.
        preferences!!.setFirstTimeLaunch(false)
        EntryActivity.start(this)
        finish()
    }

    fun updatePagerDots(position: Int) {
        val dotsList = ArrayList<LinearLayout>(textToShow.size)
        dotsList.clear()
        // Removing the old dots first keeps the row at exactly four; without it, every page change
        // would append another four.
        llPagerDots.removeAllViews()
        for (index in textToShow.indices) {
            val img = ImageView(this)
            val ll = LinearLayout(this)
            ll.orientation = LinearLayout.HORIZONTAL
            ll.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so each dot gets 5 px on its left and right whatever the
            // screen density.
            layoutParams.setMargins(5, 0, 5, 0)
            img.layoutParams = layoutParams
            // For position 2, the third dot gets the selected drawable and the other three get the
            // unselected one.
            if (index == position) {
                img.setImageDrawable(resources.getDrawable(R.drawable.selected_indicator_custom, null))
            } else {
                img.setImageDrawable(resources.getDrawable(R.drawable.unselected_indicator_custom, null))
            }
            ll.addView(img)
            llPagerDots.orientation = LinearLayout.HORIZONTAL
            llPagerDots.gravity = Gravity.START
            llPagerDots.addView(ll)
            dotsList.add(ll)

        }
    }
}
