/*
 * Provides a view that draws a set of Graphic objects over a camera preview, scaling frame
 * coordinates to the view. A shared lock guards the graphic set, the frame size and the facing.
 * Adding, removing and clearing graphics and setting camera info each post an invalidate. onDraw
 * then recomputes the scale factors and draws every graphic under the lock. Graphic subclasses map
 * points through scaleX/scaleY and translateX/translateY, and call update to request a redraw.
 */
package com.torletec.offlinekyc.faceapi;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.vision.CameraSource;

import java.util.HashSet;
import java.util.Set;

class GraphicOverlay extends View
{
    private final Object lock = new Object();
    private int frameWidth;
    private int frameHeight;
    /**
     * Back-facing until setCameraInfo is called, so no mirroring happens by default.
     */
    private int facing = CameraSource.CAMERA_FACING_BACK;
    /**
     * A HashSet gives no draw order, and adding the same Graphic twice keeps one copy.
     */
    private Set<Graphic> graphics = new HashSet<>();

    public static abstract class Graphic
    {
        private GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scaleX(float horizontal) {
            return horizontal * overlay.scaleX;
        }

        public float scaleY(float vertical) {
            return vertical * overlay.scaleY;
        }

        public float translateX(float x) {
            // facing 1 mirrors the x axis (front-facing camera)
            if (overlay.facing == CameraSource.CAMERA_FACING_FRONT) {
                // With a view 1080 wide and a scaled x of 100, the mirrored x is 980.
                return overlay.getWidth() - scaleX(x);
            } else {
                return scaleX(x);
            }
        }

        public float translateY(float y) {
            return scaleY(y);
        }

        public void update() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both scales stay 1 until onDraw sees a non-zero frame size. They are written in onDraw under
     * the lock but read by Graphic without it.
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;

    public void clearGraphics() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void setCameraInfo(int frameWidth, int frameHeight, int facing) {
        synchronized (lock) {
            this.frameWidth = frameWidth;
            this.frameHeight = frameHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    public void removeGraphic(Graphic graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }


    public void addGraphic(Graphic graphic)
    {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // A zero frame size keeps the previous scale rather than dividing by zero. A 1080-wide
            // canvas over a 720-wide frame gives scaleX 1.5.
            if ((frameWidth != 0) && (frameHeight != 0)) {
                scaleX = (float)canvas.getWidth() / (float) frameWidth;
                scaleY = (float)canvas.getHeight() / (float) frameHeight;
            }

            // Drawing inside the lock makes concurrent addGraphic, removeGraphic or clearGraphics
            // calls wait until the pass finishes.
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
