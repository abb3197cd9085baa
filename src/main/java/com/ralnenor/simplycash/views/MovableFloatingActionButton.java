/*
 * Floating action button the user can drag inside its parent; when released it slides to a nearby
 * edge. It handles its own touches. A down event records where the finger landed and the finger's
 * offset from the button. Move events place the button at once, kept within the parent's bounds.
 * An up event counts as a tap when the finger moved less than 10 px on both axes; otherwise the
 * button is animated to an edge chosen by comparing its distances to the parent's sides. A stored
 * CoordinatorLayout behavior is only kept and returned.
 */
package com.ralnenor.simplycash.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * Button position minus finger raw position at touch down, so a drag keeps the point where the
     * finger grabbed the button.
     */
    private float dragOffsetX;
    private float dragOffsetY;
    /**
     * Raw screen coordinates at touch down, compared with the up position to tell a tap from a
     * drag.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * Kept only for the getter and setter; the touch handling never reads it.
     */
    private CoordinatorLayout.Behavior coordinatorBehavior;

    public MovableFloatingActionButton(Context context) {
        super(context);
        initTouchListener();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchListener();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchListener();
    }

    private void initTouchListener() {
        // The button is its own touch listener, so onTouch sees every event before the default
        // handling.
        setOnTouchListener(this);
    }

    public CoordinatorLayout.Behavior getCoordinatorLayout() {
        return coordinatorBehavior;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                // Example: button x 100, finger raw x 250 gives offset -150; when the finger moves
                // to 300 the button goes to 150.
                dragOffsetX = view.getX() - event.getRawX();
                dragOffsetY = view.getY() - event.getRawY();
                return true;

            case MotionEvent.ACTION_MOVE:
                float viewWidth = view.getWidth();
                float viewHeight = view.getHeight();

                View viewParent = (View) view.getParent();
                float parentWidth = viewParent.getWidth();
                float parentHeight = viewParent.getHeight();

                // Parent width and height minus the button's size give the largest allowed
                // position, so the whole button stays inside.
                float newX = event.getRawX() + dragOffsetX;
                newX = Math.max(0, newX); // Don't allow the FAB past the left hand side of the parent
                newX = Math.min(parentWidth - viewWidth, newX); // Don't allow the FAB past the right hand side of the parent

                float newY = event.getRawY() + dragOffsetY;
                newY = Math.max(0, newY); // Don't allow the FAB past the top of the parent
                newY = Math.min(parentHeight - viewHeight, newY); // Don't allow the FAB past the bottom of the parent

                // A zero duration makes the animation move the button at once, following the
                // finger.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();
                return true;

            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();

                float upDX = upRawX - touchDownX;
                float upDY = upRawY - touchDownY;

                // The finger must have moved less than 10 px on both axes since touch down for the
                // gesture to count as a click.
                if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) { //insensitivity
                    // Only a handled click ends here; if performClick returns false, the release
                    // still snaps the button to an edge.
                    if (performClick()) {
                        return true;
                    }
                }

                // Gaps on each side are taken from the button's position and the parent's edges;
                // the smaller gap on each axis decides which way to snap.
                View parent = (View) view.getParent();

                float snapX = view.getX();
                float snapY = view.getY();

                int alignDivider = 2;
                float midH = parent.getHeight() / (float) alignDivider;
                float midW = parent.getWidth() / (float) alignDivider;
                float leftGap = view.getX() - parent.getLeft();
                float rightGap = parent.getRight() - view.getX();
                float topGap = view.getY() - parent.getTop();
                float bottomGap = parent.getBottom() - view.getY();

                float minimumHorizontalGap = Math.min(leftGap, rightGap);
                float minimumVerticalGap = Math.min(topGap, bottomGap);

                // When the nearest side edge is farther than the nearest top or bottom edge, the
                // button snaps vertically; otherwise it snaps horizontally. Example: parent 1000
                // by 2000 at origin, button at (50, 900): horizontal gap 50, vertical gap 900, so
                // it snaps horizontally; 50 is below the midpoint 500, so x becomes 0 + 15 = 15
                // and y stays 900.
                if (minimumHorizontalGap > minimumVerticalGap) {
                    //y
                    if (view.getY() > midH) {
                        // Bottom edge minus the button height, capped at parent height minus
                        // button height, then moved 15 px up so the button sits inset from the
                        // bottom.
                        snapY = Math.round(parent.getBottom() - view.getHeight());
                        snapY = Math.min(Math.round(parent.getHeight() - view.getHeight()), snapY);
                        snapY = snapY - 15;
                    } else {
                        snapY = 15;
                    }

                    // Within 15 px of the left side the button is also pulled 15 px inside; the
                    // right-side check runs after, so it wins if both match.
                    float overlapLeft = view.getX() + parent.getLeft();
                    if (overlapLeft < 15) {
                        snapX = parent.getLeft();
                        snapX = snapX + 15;
                    }
                    float overlapRight = parent.getRight() - view.getX() - view.getWidth();
                    if (overlapRight < 15) {
                        snapX = parent.getRight() - view.getWidth();
                        snapX = snapX - 15;
                    }

                } else {
                    //x
                    if (view.getX() > midW) {
                        // Right edge minus button width, not below 0, then 15 px in from the
                        // right.
                        snapX = Math.max(0, Math.round(parent.getRight() - view.getWidth()));
                        snapX = snapX - 15;
                    } else {
                        // Parent left edge, capped at parent width minus button width, then 15 px
                        // in from the left.
                        snapX = parent.getLeft();
                        snapX = Math.min(Math.round(parent.getWidth() - view.getWidth()), snapX);
                        snapX = snapX + 15;
                    }

                    // In the horizontal snap, a button within 15 px of the top or bottom is also
                    // pulled 15 px inside that edge; the bottom check runs second and wins.
                    float overlapTop = view.getY() + parent.getTop();
                    if (overlapTop < 15) {
                        snapY = parent.getTop();
                        snapY = snapY + 15;
                    }
                    float overlapBot = parent.getBottom() - view.getY() - view.getHeight();
                    if (overlapBot < 15) {
                        snapY = parent.getBottom() - view.getHeight();
                        snapY = snapY - 15;
                    }
                }

                // Unlike a drag step, the snap is animated over 400 ms.
                view.animate()
                        .x(snapX)
                        .y(snapY)
                        .setDuration(400)
                        .start();
                // A release that snaps returns false, leaving the event unconsumed by this
                // listener.
                return false;

            default:
                // Events other than down, move and up go to the button's own touch handling.
                return super.onTouchEvent(event);
        }
    }

    public void setCoordinatorLayout(CoordinatorLayout.Behavior coordinatorBehavior) {
        this.coordinatorBehavior = coordinatorBehavior;
    }
}
