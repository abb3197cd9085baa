/*
 * Lets callers set alpha, pivot, rotation, scale and translation on a View by attaching itself as
 * a zero-length, fill-after Animation whose applyTransformation writes those values into each
 * drawn frame. wrap keeps one helper per view in a weak cache and reuses it while it is still the
 * view's current animation. Each setter that changes geometry first records the old on-screen
 * bounds with saveBounds, stores the new value, then calls invalidateParent. That redraws the
 * union of old and new bounds in the parent, so both the vacated and the newly covered areas
 * repaint. applyMatrix builds the single transform shared by drawing and bounds calculation.
 */
package app.ui.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewAnimationHelper extends Animation {
    /**
     * True when the platform API level, parsed from the Build.VERSION.SDK string, is below 11.
     */
    public static final boolean IS_LEGACY = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
    /**
     * Keys are weak, and each helper refers to its view only through viewRef, so a cached value
     * never keeps its own key alive.
     */
    private static final WeakHashMap<View, ViewAnimationHelper> CACHE = new WeakHashMap<>();
    private final Camera camera = new Camera();
    private float alpha = 1.0f;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    /**
     * Stays false until either pivot setter runs; while false, applyMatrix pivots about the view's
     * centre. Setting one axis also marks the other as set, leaving that axis at its current
     * value, 0 by default.
     */
    private boolean pivotSet = false;
    private float pivotX;
    private float pivotY;
    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private float translationX;
    private float translationY;
    /**
     * Parent-space bounds captured by saveBounds before a change, later unioned with the new
     * bounds so the old area also repaints.
     */
    private final RectF bounds = new RectF();
    /**
     * Scratch rectangle reused by invalidateParent so no RectF is allocated per change.
     */
    private final RectF tempBounds = new RectF();
    /**
     * Scratch matrix used by calculateBounds; it is reset before every use.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Held weakly so the helper never keeps a view alive; every method checks for a cleared
     * reference.
     */
    private final WeakReference<View> viewRef;

    @Override // android.view.animation.Animation
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Runs for each frame the animation draws. Once the view is gone, the transformation is
        // left untouched.
        View view = this.viewRef.get();
        if (view != null) {
            transformation.setAlpha(this.alpha);
            applyMatrix(transformation.getMatrix(), view);
        }
    }

    public float getAlpha() {
        return this.alpha;
    }

    public float getPivotX() {
        return this.pivotX;
    }

    public float getPivotY() {
        return this.pivotY;
    }

    public float getRotationZ() {
        return this.rotationZ;
    }

    public float getRotationX() {
        return this.rotationX;
    }

    public float getRotationY() {
        return this.rotationY;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    /**
     * Scroll offsets are read from the view rather than stored here, and are 0 once the view has
     * been collected.
     */
    public int getScrollX() {
        View view = this.viewRef.get();
        if (view == null) {
            return 0;
        }
        return view.getScrollX();
    }

    public int getScrollY() {
        View view = this.viewRef.get();
        if (view == null) {
            return 0;
        }
        return view.getScrollY();
    }

    public float getTranslationX() {
        return this.translationX;
    }

    public float getTranslationY() {
        return this.translationY;
    }

    /**
     * Absolute position is layout left plus the stored translation: left 40 with translationX 10
     * gives 50.
     */
    public float getX() {
        View view = this.viewRef.get();
        return view == null ? 0.0f : view.getLeft() + this.translationX;
    }

    public float getY() {
        View view = this.viewRef.get();
        return view == null ? 0.0f : view.getTop() + this.translationY;
    }

    /**
     * Alpha affects only drawing, not bounds, so no bounds are saved and invalidating the view
     * itself is enough.
     */
    public void setAlpha(float alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            View view = this.viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    public void setPivotX(float pivotX) {
        // The !pivotSet test lets the first call through even when the value equals the current
        // one, because switching from a centre pivot to an explicit pivot changes the transform.
        if (!this.pivotSet || this.pivotX != pivotX) {
            saveBounds();
            this.pivotSet = true;
            this.pivotX = pivotX;
            invalidateParent();
        }
    }

    public void setPivotY(float pivotY) {
        if (!this.pivotSet || this.pivotY != pivotY) {
            saveBounds();
            this.pivotSet = true;
            this.pivotY = pivotY;
            invalidateParent();
        }
    }

    /**
     * Bounds are saved before the field changes so invalidateParent can repaint both the old and
     * new regions. An unchanged value returns early without any redraw.
     */
    public void setRotationZ(float rotationZ) {
        if (this.rotationZ != rotationZ) {
            saveBounds();
            this.rotationZ = rotationZ;
            invalidateParent();
        }
    }

    public void setRotationX(float rotationX) {
        if (this.rotationX != rotationX) {
            saveBounds();
            this.rotationX = rotationX;
            invalidateParent();
        }
    }

    public void setRotationY(float rotationY) {
        if (this.rotationY != rotationY) {
            saveBounds();
            this.rotationY = rotationY;
            invalidateParent();
        }
    }

    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            saveBounds();
            this.scaleX = scaleX;
            invalidateParent();
        }
    }

    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            saveBounds();
            this.scaleY = scaleY;
            invalidateParent();
        }
    }

    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            saveBounds();
            this.translationX = translationX;
            invalidateParent();
        }
    }

    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            saveBounds();
            this.translationY = translationY;
            invalidateParent();
        }
    }

    /**
     * Converts an absolute x into a translation relative to layout left: x 120 with left 100 sets
     * translationX 20. Does nothing once the view is gone.
     */
    public void setX(float x) {
        View view = this.viewRef.get();
        if (view != null) {
            setTranslationX(x - view.getLeft());
        }
    }

    public void setY(float y) {
        View view = this.viewRef.get();
        if (view != null) {
            setTranslationY(y - view.getTop());
        }
    }

    /**
     * Zero duration with fill-after keeps the transformation applied indefinitely. Registering
     * through setAnimation is what lets wrap later recognise this helper as the view's current
     * animation.
     */
    private ViewAnimationHelper(View view) {
        setDuration(0L);
        setFillAfter(true);
        view.setAnimation(this);
        this.viewRef = new WeakReference<>(view);
    }

    private void applyMatrix(Matrix matrix, View view) {
        float width = view.getWidth();
        float height = view.getHeight();
        boolean pivotSet = this.pivotSet;
        // Without an explicit pivot the view's centre is used.
        float pivotX = pivotSet ? this.pivotX : width / 2.0f;
        float pivotY = pivotSet ? this.pivotY : height / 2.0f;
        float rotationX = this.rotationX;
        float rotationY = this.rotationY;
        float rotationZ = this.rotationZ;
        // Camera rotates about the origin, so the pre-translate moves the pivot to the origin and
        // the post-translate moves it back. With no rotation, this block is skipped entirely.
        if (rotationX != 0.0f || rotationY != 0.0f || rotationZ != 0.0f) {
            Camera camera = this.camera;
            camera.save();
            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            camera.rotateZ(-rotationZ);
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        if (!(scaleX == 1.0f && scaleY == 1.0f)) {
            matrix.postScale(scaleX, scaleY);
            // Shift back so the pivot point stays in place while scaling.
            float scaledWidth = width * scaleX;
            float pivotFractionX = pivotX / width;
            float scaledHeight = height * scaleY;
            // Example: width 100, pivotX 50 and scaleX 2 give scaledWidth 200 and a shift of
            // -(200-100)*0.5 = -50. x 50 scales to 100, then shifts back to 50.
            matrix.postTranslate((-(scaledWidth - width)) * pivotFractionX, (-(scaledHeight - height)) * (pivotY / height));
        }
        // Translation is applied after rotation and scale, so it is neither scaled nor rotated.
        matrix.postTranslate(this.translationX, this.translationY);
    }

    /**
     * The cached helper is reused only while it is still the view's animation. If the animation
     * was replaced or cleared, a fresh helper with default values is attached and cached in its
     * place.
     */
    public static ViewAnimationHelper wrap(View view) {
        ViewAnimationHelper cached = CACHE.get(view);
        if (cached != null && cached == view.getAnimation()) {
            return cached;
        }
        ViewAnimationHelper created = new ViewAnimationHelper(view);
        CACHE.put(view, created);
        return created;
    }

    /**
     * Maps the view's local rectangle through the current transform, then offsets it by layout
     * position to get parent coordinates.
     */
    private void calculateBounds(RectF rectF, View view) {
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        Matrix matrix = this.matrix;
        matrix.reset();
        applyMatrix(matrix, view);
        matrix.mapRect(rectF);
        rectF.offset(view.getLeft(), view.getTop());
        float right = rectF.right;
        float left = rectF.left;
        // Mirroring or rotation can flip edges; swapping keeps left <= right and top <= bottom for
        // the later union and rounding.
        if (right < left) {
            rectF.right = left;
            rectF.left = right;
        }
        float bottom = rectF.bottom;
        float top = rectF.top;
        if (bottom < top) {
            rectF.top = bottom;
            rectF.bottom = top;
        }
    }

    private void invalidateParent() {
        View view = this.viewRef.get();
        // Without a parent there is nothing to invalidate, so the call is a no-op.
        if (view != null && view.getParent() != null) {
            RectF rectF = this.tempBounds;
            calculateBounds(rectF, view);
            // The union with the bounds saved before the change covers both old and new positions.
            // Floor and ceil then widen it to whole pixels so partly covered pixels also repaint.
            rectF.union(this.bounds);
            ((View) view.getParent()).invalidate((int) Math.floor(rectF.left), (int) Math.floor(rectF.top), (int) Math.ceil(rectF.right), (int) Math.ceil(rectF.bottom));
        }
    }

    /**
     * Called before each geometric change so that bounds holds the area the view covered under the
     * old values.
     */
    private void saveBounds() {
        View view = this.viewRef.get();
        if (view != null) {
            calculateBounds(this.bounds, view);
        }
    }
}
