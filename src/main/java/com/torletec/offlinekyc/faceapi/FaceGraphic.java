package com.torletec.offlinekyc.faceapi;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.vision.face.Face;

/**
 * Graphic instance for rendering face position and size within an associated graphic overlay
 * view.
 */
class FaceGraphic extends GraphicOverlay.Graphic {
    /**
     * Successive instances take the next color in turn, wrapping after the last.
     */
    private static final int[] COLORS = new int[]{
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
            Color.MAGENTA,
            Color.RED,
            Color.WHITE,
            Color.YELLOW
    };

    /**
     * Shared by all instances and bumped before use, so the first graphic gets CYAN, the seventh
     * BLUE and the eighth CYAN again.
     */
    private static int colorIndex = 0;

    private Paint fillPaint;
    private Paint strokePaint;
    private Paint textPaint;

    /**
     * Volatile so a face set on a detector thread is seen by draw on the UI thread.
     */
    private volatile Face face;

    FaceGraphic(GraphicOverlay overlay) {
        super(overlay);

        colorIndex = (colorIndex + 1) % COLORS.length;

        int selectedColor = COLORS[colorIndex];

        fillPaint = new Paint();
        fillPaint.setColor(selectedColor);

        textPaint = new Paint();
        textPaint.setColor(selectedColor);
        textPaint.setTextSize(40.0f);

        strokePaint = new Paint();
        strokePaint.setColor(selectedColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5.0f);
    }

    /**
     * Null is accepted; draw then skips, so the box disappears on the next redraw.
     */
    void setFace(Face face) {
        this.face = face;
        update();
    }

    /**
     * Draws the face annotations for position on the supplied canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        // Read once into a local, so a concurrent setFace cannot swap or null it between the check
        // and its use.
        Face face = this.face;
        if (face == null) {
            return;
        }

        // Draws a box at the location of the detected face, with squared edges.
        float centerX = translateX(face.getPosition().x + face.getWidth() / 2);
        // Face center in frame coordinates from its upper-left position. Example: x 100 and width
        // 80 gives 140, then it is mapped and mirrored like any point.
        float centerY = translateY(face.getPosition().y + face.getHeight() / 2);

        // Half-sizes are distances, so they are only scaled, never mirrored. Example: width 80 at
        // scale 2.0 gives 80 px.
        float halfWidth = scaleX(face.getWidth() / 2);
        float halfHeight = scaleY(face.getHeight() / 2);

        // Built around the already mirrored center, so the box stays centered on the face in both
        // facings.
        float bottom = centerY + halfHeight;
        float top = centerY - halfHeight;
        float right = centerX + halfWidth;
        float left = centerX - halfWidth;

        // With positive width and height, left < right and top < bottom, as drawRect expects.
        canvas.drawRect(left, top, right, bottom, strokePaint);
    }

    void setTrackingId(int id) {
    }
}
