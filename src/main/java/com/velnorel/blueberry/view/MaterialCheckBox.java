/*
 * Draws the check box by hand on a Canvas from a single checked flag. setChecked redraws only when
 * that flag changes. onMeasure asks for a 24dp square, and onDraw fits the box inside the padded
 * area. The tick is drawn from points expressed as fractions of the box side, so it scales with
 * the view.
 */
package com.velnorel.blueberry.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.velnorel.blueberry.R;

/**
 * A drawn check box: an outlined rounded square, filled with a white tick when checked. A click
 * toggles it, unless the screen sets its own click listener, which then decides and calls
 * setChecked().
 */
public class MaterialCheckBox extends View implements Checkable {
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final Path tick = new Path();
    /**
     * Pixels per dp, read once. It scales the stroke widths, the corner radius, the default size
     * and the 4dp inset.
     */
    private final float density;
    private boolean checked;

    public MaterialCheckBox(Context context) {
        this(context, null);
    }

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        // Only the colour and width are fixed here. The box paint's style is chosen in every
        // onDraw call from the checked state.
        boxPaint.setColor(getResources().getColor(R.color.color_primary));
        boxPaint.setStrokeWidth(2 * density);
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(2 * density);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void setChecked(boolean checked) {
        // A call that does not change the state returns without invalidate(), so repeated
        // setChecked(true) costs no redraw.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // The toggle runs before super.performClick(). With no listener registered, super still
        // plays the click sound and sends the accessibility event, and it returns false.
        if (!hasOnClickListeners()) {
            toggle();
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24dp is the wanted size. resolveSize uses an EXACTLY spec as given and caps the size at
        // an AT_MOST limit. Example: at density 2 this asks for 48px; under AT_MOST 40 it gets 40.
        int size = (int) (24 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting 4dp keeps the 2dp stroke, half of which lies outside the rectangle, from
        // being clipped. Example: 48×48px, density 2, no padding gives side 40 and left = top = 4.
        // If the padded area is under 4dp, side becomes negative.
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - 4 * density;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2;
        box.set(left, top, left + side, top + side);
        // When checked, the box is filled in the primary colour so the white tick has a
        // background. When unchecked, only the outline is drawn.
        boxPaint.setStyle(checked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        canvas.drawRoundRect(box, 2 * density, 2 * density, boxPaint);
        if (checked) {
            // The Path is reused for every draw, so without reset() the new segments would be
            // added to the old ones.
            tick.reset();
            // With side 40 at (4, 4), the tick runs from (12.8, 24.8) through (20.8, 32.8) to
            // (35.2, 16).
            tick.moveTo(left + side * 0.22f, top + side * 0.52f);
            tick.lineTo(left + side * 0.42f, top + side * 0.72f);
            tick.lineTo(left + side * 0.78f, top + side * 0.30f);
            canvas.drawPath(tick, tickPaint);
        }
    }
}
