/*
 * Detects taps from a raw MotionEvent stream. A down records time and position, and any move
 * beyond the scaled touch slop on either axis cancels the pending click. An up still inside the
 * slop and within the long-press timeout fires the listener. onTouchEvent consumes every event by
 * returning true, and the listener's return value is ignored. reset clears the listener as well as
 * the press state, while resetState keeps the listener.
 */
package app.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ClickGestureDetector {

  final float touchSlop;
  long pressTime;
  float downX;
  float downY;

  boolean clickPending;
  boolean pressed;

  OnClickListener listener;

  public interface OnClickListener {
    boolean onClick();
  }

  public ClickGestureDetector(Context context) {
    this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    // Starts with no listener and no press or pending click.
    reset();
  }

  public static ClickGestureDetector create(Context context) {
    return new ClickGestureDetector(context);
  }

  public void reset() {
    listener = null;
    resetState();
  }

  public boolean isPressed() {
    return pressed;
  }

  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        pressed = true;
        clickPending = true;
        pressTime = event.getEventTime();
        downX = event.getX();
        downY = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        // Slop is checked per axis, so moving 5 px in x and 5 px in y still counts as a click when
        // touchSlop is 8.
        if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
          clickPending = false;
        }
        break;
      case MotionEvent.ACTION_UP:
        pressed = false;
        // The release position is checked again, so a click is dropped when the up lands outside
        // the slop even if no move reported it.
        if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
          clickPending = false;
        }
        // A click is a release within the touch slop before the long-press timeout.
        if (clickPending && event.getEventTime() - pressTime <= ViewConfiguration.getLongPressTimeout()) {
          if (listener != null) {
            listener.onClick();
          }
        }
        clickPending = false;
        break;
      case MotionEvent.ACTION_CANCEL:
        pressed = false;
        clickPending = false;
        break;
    }

    return true;
  }

  public void resetState() {
    pressed = false;
    clickPending = false;
  }

  public void setOnClickListener(OnClickListener listener) {
    this.listener = listener;
  }
}
