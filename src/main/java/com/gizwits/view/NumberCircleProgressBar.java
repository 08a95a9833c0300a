/*
 * Draws a circular gauge that fills from the bottom like a tank: a filled circular segment whose
 * height follows progress (0..100), the outline circle over it, and a centred text. setProgress
 * and setText only store their value and request a redraw. onDraw recomputes all geometry from the
 * current size and padding on every pass, reusing one Paint and one RectF.
 */
package com.gizwits.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round gauge that fills from the bottom like a tank level (progress 0..100) and shows a text
 * in its centre.
 */
public class NumberCircleProgressBar extends View {

    private static final int MAX = 100;
    private static final int REACHED_COLOR = 0xFF3498DB;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;
    private static final int TEXT_COLOR = 0xFF333333;

    private int progress;
    private String text = "";
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public NumberCircleProgressBar(Context context) {
        this(context, null);
    }

    public NumberCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 2;
        // The radius fits the padded content box minus the stroke width, which keeps the outline
        // inside the box.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - stroke;
        // A view too small to hold the stroke draws nothing at all, not even the text.
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // Level fill: the chord at height progress/MAX of the diameter, drawn as the arc below it.
        if (progress > 0) {
            // level is the y of the fill's flat top edge. Progress 0 puts it at the bottom of the
            // circle, 50 at the centre and 100 at the top.
            float level = cy + radius - 2 * radius * progress / MAX;
            // half is the angle from straight down to where the level line meets the circle. At
            // progress 50, level equals cy, acos(0) gives 90, and the arc sweeps 180 degrees from
            // 0 (right) through the bottom (90). At progress 100, acos(-1) gives 180, which is a
            // full circle.
            double half = Math.toDegrees(Math.acos((level - cy) / radius));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(REACHED_COLOR);
            // With useCenter false and FILL style, drawArc fills the segment between the arc and
            // its chord, which is the part below the level.
            canvas.drawArc(oval, (float) (90 - half), (float) (2 * half), false, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(UNREACHED_COLOR);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TEXT_COLOR);
        paint.setTextSize(radius / 3);
        // ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the glyphs are centred vertically on cy. Text size follows the radius, at one third of
        // it.
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
