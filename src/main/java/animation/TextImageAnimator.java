/*
 * Animates a title and icon pair between a raised look and a resting look, in one of two modes
 * fixed at construction. Each call builds new view Animations for opacity and scale, plus a
 * ValueAnimator that walks the icon's FrameLayout top margin between two dp values, and starts
 * them together. animateIn and crossfadeTo end with the icon margin at 6 dp. animateOut and
 * crossfadeBack return it to the mode's resting value: 16 dp in mode 0 and 8 dp in mode 1, the
 * same top margins that LayoutParamsFactory.createIconLayoutParams sets. The crossfade pair also
 * swaps the icon image through a TransitionDrawable.
 */
package animation;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TextImageAnimator {

    /**
     * Shared by every instance and not final, so assigning it changes the length of all later
     * animations. The exception is the title animations in animateOut and crossfadeBack, which use
     * a literal 100.
     */
    public static int DURATION_MS = 100;

    /**
     * Expected to be 0 or 1. With any other value no switch case matches, so animateIn and
     * animateOut do nothing and the crossfade methods only change the drawable (and, in
     * crossfadeTo, the text colour).
     */
    private int mode;

    public TextImageAnimator(int mode) {
        this.mode = mode;
    }

    /**
     * In mode 0 the title grows out of nothing, scaling from 0 to 1.1 from its bottom centre.
     * Meanwhile the icon brightens from half to full opacity and rises from a 16 dp to a 6 dp top
     * margin. In mode 1 the title is already full size, so it only scales from 1 to 1.1.
     */
    public void animateIn(TextView titleView, ImageView icon) {

        switch (mode) {

            case 0:

                // Rules
                // scale 0 - 1.1
                // alpha 1
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
                alphaAnimation.setDuration(DURATION_MS);
                alphaAnimation.setFillAfter(true);

                // Animates an int from the pixel value of 16 dp to that of 6 dp. The listener
                // copies each value into the icon's top margin, so the icon moves up by 10 dp over
                // the animation.
                final ValueAnimator valueAnimator = ValueAnimator.ofInt(DimensionConverter.dpToPx(16), DimensionConverter.dpToPx(6));
                valueAnimator.setDuration(DURATION_MS);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        // The cast needs the icon's parent to be a FrameLayout, otherwise it
                        // throws ClassCastException. Calling setLayoutParams again makes the
                        // changed margin take effect in a new layout pass.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) icon.getLayoutParams();
                        layoutParams.topMargin = (Integer) animation.getAnimatedValue();
                        icon.setLayoutParams(layoutParams);
                    }
                });

                // The pivot is 0.5 of the width and 1.0 of the height, so the title grows from its
                // bottom centre. setFillAfter keeps the 1.1 scale after the animation ends instead
                // of snapping back to normal size.
                ScaleAnimation scale = new ScaleAnimation(0, 1.1f, 0, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
                scale.setDuration(DURATION_MS);
                scale.setFillAfter(true);

                // All three start back to back with the same duration, so they run together.
                titleView.startAnimation(scale);
                icon.startAnimation(alphaAnimation);
                valueAnimator.start();

                break;

            case 1:

                AlphaAnimation alphaAnimationBgMode = new AlphaAnimation(0.5f, 1f);
                alphaAnimationBgMode.setDuration(DURATION_MS);
                alphaAnimationBgMode.setFillAfter(true);

                // Mode 1 moves the icon only 2 dp, from 8 dp to 6 dp.
                final ValueAnimator valueAnimatorBgMode = ValueAnimator.ofInt(DimensionConverter.dpToPx(8), DimensionConverter.dpToPx(6));
                valueAnimatorBgMode.setDuration(DURATION_MS);
                valueAnimatorBgMode.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) icon.getLayoutParams();
                        layoutParams.topMargin = (Integer) animation.getAnimatedValue();
                        icon.setLayoutParams(layoutParams);
                    }
                });

                // This animation has no duration of its own, because the AnimationSet's
                // setDuration below is applied to the animations it holds.
                ScaleAnimation scale2 = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);

                // true makes the children share the set's interpolator. The same alpha animation
                // is both added here and started on the icon, so the title also fades in from half
                // opacity while it scales.
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setDuration(DURATION_MS);
                animationSet.addAnimation(alphaAnimationBgMode);
                animationSet.addAnimation(scale2);
                animationSet.setFillAfter(true);

                icon.startAnimation(alphaAnimationBgMode);
                titleView.startAnimation(animationSet);
                valueAnimatorBgMode.start();

                break;
        }
    }

    /**
     * Reverses animateIn. In mode 0 the icon dims to half opacity and drops back to a 16 dp
     * margin, while the title shrinks to zero and stays hidden through setFillAfter. In mode 1 the
     * icon drops to 8 dp, and the title returns from 1.1 to full size while fading to half
     * opacity.
     */
    public void animateOut(TextView title, ImageView icon) {

        switch (mode) {

            case 0:

                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
                alphaAnimation.setDuration(DURATION_MS);
                alphaAnimation.setFillAfter(true);

                // Goes from 6 dp back to 16 dp, moving the icon down by 10 dp.
                final ValueAnimator valueAnimator = ValueAnimator.ofInt(DimensionConverter.dpToPx(6), DimensionConverter.dpToPx(16));
                valueAnimator.setDuration(DURATION_MS);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) icon.getLayoutParams();
                        layoutParams.topMargin = (Integer) animation.getAnimatedValue();
                        icon.setLayoutParams(layoutParams);
                    }
                });

                ScaleAnimation scale = new ScaleAnimation(1f, 0, 1f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
                // This is a literal 100, not DURATION_MS, so the title scale only lasts as long as
                // the alpha and margin animations while DURATION_MS is 100.
                scale.setDuration(100);
                scale.setFillAfter(true);

                title.startAnimation(scale);
                icon.startAnimation(alphaAnimation);
                valueAnimator.start();

                break;

            case 1:

                AlphaAnimation alphaAnimationIcon = new AlphaAnimation(1, 0.5f);
                alphaAnimationIcon.setDuration(DURATION_MS);
                alphaAnimationIcon.setFillAfter(true);

                final ValueAnimator valueAnimator2 = ValueAnimator.ofInt(DimensionConverter.dpToPx(6), DimensionConverter.dpToPx(8));
                valueAnimator2.setDuration(DURATION_MS);
                valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) icon.getLayoutParams();
                        layoutParams.topMargin = (Integer) animation.getAnimatedValue();
                        icon.setLayoutParams(layoutParams);
                    }
                });

                // Starts at 1.1, the scale that animateIn leaves the title at in mode 1, so the
                // two calls join without a jump.
                ScaleAnimation scale2 = new ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);

                AnimationSet animationSet = new AnimationSet(true);
                // Also a literal 100, and the set pushes it to both children.
                animationSet.setDuration(100); 
                animationSet.addAnimation(scale2);
                animationSet.addAnimation(alphaAnimationIcon);
                animationSet.setFillAfter(true);

                icon.startAnimation(alphaAnimationIcon);
                title.startAnimation(animationSet);
                valueAnimator2.start();

                break;
        }
    }

    /**
     * Swaps the icon image while repeating the motion of animateIn, but without changing the
     * icon's opacity. The title colour is set to textFromColor at once, before any animation
     * starts.
     */
    public void crossfadeTo(TextView title, ImageView icon, int textToColor, int textFromColor, Drawable fromDrawable, Drawable toDrawable) {

        title.setTextColor(textFromColor);
        // startTransition fades from layer 0 to layer 1, and layer 0 here is toDrawable, so over
        // DURATION_MS the icon changes from toDrawable into fromDrawable. crossfadeBack lists the
        // same two drawables in the opposite order.
        Drawable[] arrayDrawable = {toDrawable, fromDrawable};
        TransitionDrawable transitionDrawable = new TransitionDrawable(arrayDrawable);
        icon.setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(DURATION_MS);

        switch (mode) {

            case 0:

                final ValueAnimator valueAnimator = ValueAnimator.ofInt(DimensionConverter.dpToPx(16), DimensionConverter.dpToPx(6));
                valueAnimator.setDuration(DURATION_MS);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) icon.getLayoutParams();
                        layoutParams.topMargin = (Integer) animation.getAnimatedValue();
                        icon.setLayoutParams(layoutParams);
                    }
                });

                // In mode 0 the title scales up from 0, so it is invisible when the crossfade
                // begins.
                ScaleAnimation scale = new ScaleAnimation(0, 1.1f, 0, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
                scale.setDuration(DURATION_MS);
                scale.setFillAfter(true);

                title.startAnimation(scale);
                valueAnimator.start();

                break;

            case 1:

                final ValueAnimator valueAnimator1 = ValueAnimator.ofInt(DimensionConverter.dpToPx(8), DimensionConverter.dpToPx(6));
                valueAnimator1.setDuration(DURATION_MS);
                valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) icon.getLayoutParams();
                        layoutParams.topMargin = (Integer) animation.getAnimatedValue();
                        icon.setLayoutParams(layoutParams);
                    }
                });

                // This set holds only the scale, so unlike animateIn in mode 1 the title's opacity
                // is left unchanged.
                ScaleAnimation scale2 = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);

                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setDuration(DURATION_MS);
                animationSet.addAnimation(scale2);
                animationSet.setFillAfter(true);

                title.startAnimation(animationSet);
                valueAnimator1.start();

                break;
        }
    }

    /**
     * Undoes crossfadeTo. The icon fades from fromDrawable to toDrawable while its margin returns
     * to 16 dp (mode 0) or 8 dp (mode 1). The title shrinks to zero (mode 0) or from 1.1 back to 1
     * (mode 1).
     */
    public void crossfadeBack(TextView title, ImageView icon, int textToColor, int textFromColor, Drawable fromDrawable, Drawable toDrawable) {

        Drawable[] arrayDrawable = {fromDrawable, toDrawable};
        TransitionDrawable transitionDrawable = new TransitionDrawable(arrayDrawable);
        icon.setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(DURATION_MS);

        switch (mode) {

            case 0:

                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
                alphaAnimation.setDuration(DURATION_MS);
                alphaAnimation.setFillAfter(true);

                // Moves the icon back down from 6 dp to 16 dp.
                final ValueAnimator valueAnimator = ValueAnimator.ofInt(DimensionConverter.dpToPx(6), DimensionConverter.dpToPx(16));
                valueAnimator.setDuration(DURATION_MS);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) icon.getLayoutParams();
                        layoutParams.topMargin = (Integer) animation.getAnimatedValue();
                        icon.setLayoutParams(layoutParams);
                    }
                });

                // A literal 100, like the title scale in animateOut.
                ScaleAnimation scale = new ScaleAnimation(1f, 0, 1f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
                scale.setDuration(100);
                scale.setFillAfter(true);

                title.startAnimation(scale);
                valueAnimator.start();

                break;

            case 1:

                // Moves the icon down from 6 dp to 8 dp.
                final ValueAnimator valueAnimator2 = ValueAnimator.ofInt(DimensionConverter.dpToPx(6), DimensionConverter.dpToPx(8));
                valueAnimator2.setDuration(DURATION_MS);
                valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) icon.getLayoutParams();
                        layoutParams.topMargin = (Integer) animation.getAnimatedValue();
                        icon.setLayoutParams(layoutParams);
                    }
                });

                ScaleAnimation scale2 = new ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);

                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setDuration(100);
                animationSet.addAnimation(scale2);
                animationSet.setFillAfter(true);

                title.startAnimation(animationSet);
                valueAnimator2.start();

                // Only mode 1 sets textToColor, and it does so as soon as the animations start
                // rather than when they end. Mode 0 leaves the title colour unchanged.
                title.setTextColor(textToColor);

                break;
        }
    }
}
