package retrofit.serialization

import android.view.View
import android.view.animation.AnimationUtils
import com.ralnenor.simplycash.R

/**
 * Slides the view in from the right (R.anim.slide_left_in).
 */
fun View.setViewSlideIn() {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_left_in))
}

/**
 * Slides the view out to the left (R.anim.slide_left_out).
 */
fun View.setViewSlideOut() {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_left_out))
}
