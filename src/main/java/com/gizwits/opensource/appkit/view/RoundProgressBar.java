/*
 * Custom view that draws a circular progress indicator from styled attributes read once in the
 * constructor. setProgress clamps the value and requests a redraw through postInvalidate, and
 * onDraw, which runs on the UI thread, then reads the volatile progress field. Each draw paints
 * the background ring, then the progress arc or sector, then optional centred text, reusing one
 * Paint and one RectF.
 */
package com.gizwits.opensource.appkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalravel.yunyou.R;

/**
 * Ring progress: a full ring in roundColor with the reached part (clockwise from 12 o'clock)
 * in roundProgressColor, as a stroke or, with style FILL, as a filled sector. The centre shows
 * the text attribute if set, else the percentage, when textIsDisplayable. setProgress may be
 * called from any thread.
 */
public class RoundProgressBar extends View {

    /**
     * Style value for an outlined arc; any other style attribute value draws a filled sector
     * instead.
     */
    private static final int STROKE = 0;

    private int roundColor;
    private int roundProgressColor;
    private float roundWidth;
    private int textColor;
    private float textSize;
    private String text;
    private boolean textIsDisplayable;
    private int style;
    private int max;
    private volatile int progress;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, 0xFFDDDDDD);
        roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, 0xFF3498DB);
        roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, 5 * density);
        textColor = a.getColor(R.styleable.RoundProgressBar_textColor, 0xFF3498DB);
        textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 15 * density);
        text = a.getString(R.styleable.RoundProgressBar_text);
        textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        style = a.getInt(R.styleable.RoundProgressBar_style, STROKE);
        max = a.getInteger(R.styleable.RoundProgressBar_max, 100);
        a.recycle();
    }

    public void setProgress(int progress) {
        // Clamping keeps the sweep within one turn: with max 100, setProgress(150) stores 100 and
        // setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(max, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A stroke is centred on its path, so half its width is taken off to keep the ring inside
        // the view: a 100 px view with a 10 px stroke gives radius 45.
        float radius = Math.min(cx, cy) - roundWidth / 2;
        if (radius <= 0) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);

        // Progress 25 of max 100 sweeps 90 degrees; a start angle of -90 puts the arc's start at
        // 12 o'clock.
        float sweep = max > 0 ? 360f * progress / max : 0;
        paint.setColor(roundProgressColor);
        if (style == STROKE) {
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(oval, -90, sweep, false, paint);
        } else if (progress > 0) {
            paint.setStyle(Paint.Style.FILL);
            // The sector stops at the ring's inner edge, so it fills the hole without covering the
            // ring.
            float inner = radius - roundWidth / 2;
            oval.set(cx - inner, cy - inner, cx + inner, cy + inner);
            canvas.drawArc(oval, -90, sweep, true, paint);
        }

        if (textIsDisplayable) {
            // Integer division truncates the percentage: progress 2 of max 3 shows 66%.
            String shown = text != null ? text : (max > 0 ? progress * 100 / max : 0) + "%";
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // and centres the glyphs vertically on cy.
            canvas.drawText(shown, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
