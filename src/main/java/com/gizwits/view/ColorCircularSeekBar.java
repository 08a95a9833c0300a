/*
 * Custom view whose only position state is one angle, measured clockwise from 12 o'clock;
 * innerColor is derived from it through colorAt, except when setInnerColor stores a colour
 * directly. onDraw paints the gradient ring and then the thumb at that angle. Touches that begin
 * on the ring band move the thumb on each event, and release or cancel fires the stop listener
 * once.
 */
package com.gizwits.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour ring with a draggable thumb. The ring shows the given colours spread evenly clockwise
 * from 12 o'clock; the "inner colour" is the ring colour under the thumb. The thumb position
 * is also a progress of 0..19 (20 steps round the ring). Releasing the thumb reports the inner
 * colour to the stop listener.
 */
public class ColorCircularSeekBar extends View {

    private static final int STEPS = 20;

    /**
     * When false, the next setInnerColor moves the thumb to where the ring shows that colour;
     * touching the ring sets it back to true.
     */
    public boolean CALLED_FROM_ANGLE = true;

    /**
     * The first and last entries match, so the ring shows no seam at 12 o'clock.
     */
    private int[] circleColors = {0xff0000ff, 0xff00ffff, 0xff00ff00, 0xffffff00, 0xffff0000, 0xffff00ff, 0xff0000ff};
    private float angle; // degrees clockwise from 12 o'clock, 0..360
    private int innerColor;
    private OnSeekStopChangeListener stopListener;

    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean tracking;

    public interface OnSeekStopChangeListener {
        void onStopTrackingTouch(ColorCircularSeekBar view, int color);
    }

    public ColorCircularSeekBar(Context context) {
        this(context, null);
    }

    public ColorCircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // angle is still 0 here, so the initial inner colour is the first ring colour.
        innerColor = colorAt(angle);
    }

    public void setCircleColors(int[] colors) {
        circleColors = colors;
        innerColor = colorAt(angle);
        invalidate();
    }

    public int getInnerColor() {
        return innerColor;
    }

    public void setInnerColor(int color) {
        // Otherwise the thumb stays put and only the stored colour changes, so the thumb fill
        // shows the given colour whatever the ring shows beneath it.
        if (!CALLED_FROM_ANGLE) {
            angle = angleOf(color);
        }
        innerColor = color;
        invalidate();
    }

    /** Moves the thumb to step progress of 0..19. */
    public void setProgress(int progress) {
        // The double modulo wraps any integer into 0..19 before scaling by 18 degrees: 23 gives
        // step 3 (54 degrees) and -1 gives step 19 (342 degrees).
        angle = (((progress % STEPS) + STEPS) % STEPS) * 360f / STEPS;
        innerColor = colorAt(angle);
        invalidate();
    }

    /** Thumb position as the nearest of 20 steps, 0..19. */
    public int getProgress() {
        // Rounds to the nearest step and wraps: 350 degrees is 19.44 steps, giving 19, while 355
        // is 19.72, rounding to 20 and wrapping to 0.
        return Math.round(angle * STEPS / 360f) % STEPS;
    }

    public void setSeekBarStopChangeListener(OnSeekStopChangeListener listener) {
        stopListener = listener;
    }

    /** Ring colour at the given angle, interpolated like the SweepGradient that draws it. */
    private int colorAt(float degrees) {
        // The wrapped angle is scaled to a position along the colour list: seven default colours
        // make six 60-degree segments, so 90 degrees gives 1.5, halfway between the second and
        // third colours.
        float unit = (((degrees % 360) + 360) % 360) / 360f * (circleColors.length - 1);
        int i = (int) unit;
        if (i >= circleColors.length - 1) {
            return circleColors[circleColors.length - 1];
        }
        float p = unit - i;
        int c0 = circleColors[i];
        int c1 = circleColors[i + 1];
        return Color.argb(mix(Color.alpha(c0), Color.alpha(c1), p), mix(Color.red(c0), Color.red(c1), p),
                mix(Color.green(c0), Color.green(c1), p), mix(Color.blue(c0), Color.blue(c1), p));
    }

    private static int mix(int a, int b, float p) {
        // Mixing 0 and 255 at p 0.5 gives 0 + round(127.5) = 128.
        return a + Math.round((b - a) * p);
    }

    /** Angle whose ring colour is closest (in RGB) to the given colour. */
    private float angleOf(int color) {
        float best = 0;
        long bestDistance = Long.MAX_VALUE;
        // Brute-force search over whole degrees, so the result is an integer angle; alpha is
        // ignored, and ties keep the lowest angle because only a strictly smaller distance
        // replaces the best.
        for (int d = 0; d < 360; d++) {
            int c = colorAt(d);
            long dr = Color.red(c) - Color.red(color);
            long dg = Color.green(c) - Color.green(color);
            long db = Color.blue(c) - Color.blue(color);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = d;
            }
        }
        return best;
    }

    private float getRingWidth() {
        // The stroke is a tenth of the smaller side, and the radius leaves one stroke width of
        // margin so the thumb fits: a 200 px view gives width 20 and radius 80.
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    private float getRingRadius() {
        return Math.min(getWidth(), getHeight()) / 2f - getRingWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Squares the view on its smaller side so the ring stays circular and centred.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = getRingRadius();
        if (radius <= 0) {
            return;
        }
        // Null positions space the colours evenly; the matrix turns the gradient's 3 o'clock start
        // to 12 o'clock, matching colorAt.
        SweepGradient shader = new SweepGradient(cx, cy, circleColors, null);
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, cx, cy);
        shader.setLocalMatrix(matrix);
        ringPaint.setShader(shader);
        ringPaint.setStrokeWidth(getRingWidth());
        canvas.drawCircle(cx, cy, radius, ringPaint);

        double rad = Math.toRadians(angle);
        // sin for x and minus cos for y map a clockwise-from-top angle to screen coordinates: 90
        // degrees puts the thumb at (cx + radius, cy).
        float tx = cx + (float) (radius * Math.sin(rad));
        float ty = cy - (float) (radius * Math.cos(rad));
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(innerColor);
        canvas.drawCircle(tx, ty, getRingWidth() * 0.8f, thumbPaint);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(getRingWidth() / 6);
        thumbPaint.setColor(Color.WHITE);
        canvas.drawCircle(tx, ty, getRingWidth() * 0.8f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the ring band starts tracking.
                double distance = Math.sqrt(dx * dx + dy * dy);
                // The touch must lie within 1.5 ring widths of the ring's centre line; returning
                // false on DOWN means the rest of the gesture is not delivered here.
                if (Math.abs(distance - getRingRadius()) > getRingWidth() * 1.5f) {
                    return false;
                }
                tracking = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(dx, dy);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    moveThumb(dx, dy);
                }
                return tracking;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    // The release point is applied before notifying, so the listener gets the
                    // colour under it.
                    moveThumb(dx, dy);
                    if (stopListener != null) {
                        stopListener.onStopTrackingTouch(this, innerColor);
                    }
                }
                return true;
        }
        return false;
    }

    private void moveThumb(float dx, float dy) {
        // Screen y grows downward, so atan2(dx, -dy) measures clockwise from straight up: right of
        // centre gives 90, below gives 180, left gives -90, which the next line wraps to 270.
        float degrees = (float) Math.toDegrees(Math.atan2(dx, -dy));
        angle = (degrees + 360) % 360;
        CALLED_FROM_ANGLE = true;
        innerColor = colorAt(angle);
        invalidate();
    }
}
