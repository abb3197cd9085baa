/*
 * Each animation frame sets the ground overlay's width in metres to the animated fraction times
 * twice maxRadius, so with maxRadius 20 the width grows from 0 to 40 metres.
 */
package com.ralnenor.simplycash.screens.editAddress.NewOfficeAddresss

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.GroundOverlay

class OverlayAnimatorListener internal constructor(
    private val overlay: GroundOverlay?,
    private val maxRadius: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedFraction = animation.animatedFraction
        // Grows the overlay width up to twice the maximum radius
        overlay!!.setDimensions(animatedFraction * maxRadius * 2)
    }
}
