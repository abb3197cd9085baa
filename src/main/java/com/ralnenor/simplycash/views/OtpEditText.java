/*
 * Draws a fixed number of character slots as underlined cells in place of the usual edit-text
 * background, painting each typed character centred over its own underline. init scales the
 * spacing, stroke and baseline offset by screen density, copies the text paint for the lines and
 * installs an internal click handler. onDraw then lays the slots out across the padded width on
 * every redraw. A caller's click listener is kept in a field and runs after the cursor has been
 * moved to the end.
 */
package com.ralnenor.simplycash.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralnenor.simplycash.R;

public class OtpEditText extends AppCompatEditText {

    private Paint linePaint;
    private float charSpacing = 24.0f;
    /**
     * onDraw uses this as the slot count, and init overwrites it with maxChars, so both describe
     * six slots.
     */
    private float charCount = 6.0f;
    private float textBaselineOffset = 8.0f;
    private int maxChars = 6;
    private float strokeWidth = 2.0f;
    private View.OnClickListener clickListener;

    public OtpEditText(Context context) {
        super(context);
        init(context, null);
    }

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OtpEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        strokeWidth = strokeWidth * density;
        // The line paint starts as a copy of the text paint so it shares those settings, then gets
        // its own stroke width and grey colour.
        linePaint = new Paint(getPaint());
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(getResources().getColor(R.color.lightGrey));
        // Removing the background drops the default edit-text underline, leaving only the slot
        // lines drawn in onDraw.
        setBackgroundResource(0);
        this.charSpacing *= density;
        textBaselineOffset *= density;
        this.charCount = this.maxChars;
        // This goes to the superclass directly because setOnClickListener is overridden below. The
        // handler moves the cursor to the end of the text on every tap and then calls any listener
        // the app has set.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                OtpEditText.this.setSelection(OtpEditText.this.getText().length());
                if (OtpEditText.this.clickListener != null) {
                    OtpEditText.this.clickListener.onClick(view);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int availableWidth = this.getWidth() - this.getPaddingRight() - this.getPaddingLeft();
        float charWidth;
        // A negative spacing means gaps as wide as a slot, so n slots and n-1 gaps share the
        // width. Otherwise the fixed gaps come off first: a 600 px width with 48 px spacing (24 dp
        // at density 2) and 6 slots gives (600 - 240) / 6 = 60 px per slot and a step of 108 px.
        if (this.charSpacing < 0.0f) {
            charWidth = availableWidth / (this.charCount * 2.0f - 1.0f);
        } else {
            charWidth = (availableWidth - this.charSpacing * (this.charCount - 1.0f)) / this.charCount;
        }
        int startX = this.getPaddingLeft();
        final int bottom = this.getHeight() - this.getPaddingBottom();
        final Editable text = this.getText();
        final int length = text.length();
        final float[] textWidths = new float[length];
        this.getPaint().getTextWidths(this.getText(), 0, length, textWidths);
        // Slots past the end of the text get only their underline, and characters beyond charCount
        // are not drawn.
        for (float index = 0.0f; index < this.charCount; ++index) {
            canvas.drawLine((float)startX, (float)bottom, (float)startX + charWidth, (float)bottom, this.linePaint);
            if (this.getText().length() > (int)index) {
                // Each glyph is centred by subtracting half its measured width from the slot
                // centre, and it sits textBaselineOffset above the line.
                canvas.drawText(text, (int)index, (int)index + 1, (float)startX + charWidth / 2.0f - textWidths[(int)index] / 2.0f, (float)bottom - this.textBaselineOffset, this.getPaint());
            }
            final float currentX = (float)startX;
            float step;
            if (this.charSpacing < 0.0f) {
                step = charWidth * 2.0f;
            } else {
                step = this.charSpacing + charWidth;
            }
            startX = (int)(currentX + step);
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(final ActionMode.Callback actionModeCallback) {
        // Any call throws, so no custom selection action mode can be attached to this field.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    @Override
    public void setOnClickListener(final View.OnClickListener clickListener) {
        // This only stores the listener. The handler installed in init stays in place and
        // delegates to it, so passing null just removes the delegate.
        this.clickListener = clickListener;
    }
}
