/*
 * Custom toggle whose on/off state lives in isOpened, seeded from an XML attribute and changed
 * only by setOpened. onMeasure asks for 52 by 32 dp, and onDraw derives the track and knob
 * geometry from the padded size and that state on every frame. A completed tap inside the bounds
 * either flips the state at once or, when a listener is set, hands the request over and leaves
 * isOpened unchanged until the listener calls setOpened.
 */
package com.gizwits.opensource.appkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalravel.yunyou.R;

/**
 * On/off switch drawn in code: a rounded track (primaryColor when on, grey when off) with a
 * white knob. A tap does not flip it by itself: it asks the listener (toggleToOn/toggleToOff),
 * which calls setOpened once the change is confirmed. Without a listener a tap flips it.
 */
public class SwitchView extends View {

    private static final int OFF_COLOR = 0xFFE3E3E3;
    /**
     * Black at about 20% alpha, drawn under the knob when hasShadow is set.
     */
    private static final int SHADOW_COLOR = 0x33000000;

    private int primaryColor;
    private int primaryColorDark;
    private boolean hasShadow;
    private boolean isOpened;
    private OnStateChangedListener listener;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        primaryColor = a.getColor(R.styleable.SwitchView_primaryColor, 0xFF53D769);
        primaryColorDark = a.getColor(R.styleable.SwitchView_primaryColorDark, 0xFF3AC652);
        hasShadow = a.getBoolean(R.styleable.SwitchView_hasShadow, true);
        isOpened = a.getBoolean(R.styleable.SwitchView_isOpened, false);
        a.recycle();
    }

    /**
     * The listener is not notified here, so toggleToOn or toggleToOff can call this without
     * re-entering themselves.
     */
    public void setOpened(boolean isOpened) {
        this.isOpened = isOpened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses the exact spec size under EXACTLY, caps the 52 dp wish at the spec size
        // under AT_MOST, and keeps the wish under UNSPECIFIED.
        int width = resolveSize((int) (52 * density), widthMeasureSpec);
        int height = resolveSize((int) (32 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        // Capping height at width / 1.6 keeps a pill shape: a 52 by 40 px area gives a 52 by 32.5
        // px track.
        float h = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), w / 1.6f);
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        // Spare height is split evenly above and below the track to centre it vertically.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
        float radius = h / 2;

        // Track.
        rect.set(left, top, left + w, top + h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isOpened ? primaryColor : OFF_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // A 1 px outline in a darker shade is drawn over the fill, primaryColorDark when on.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(isOpened ? primaryColorDark : 0xFFD5D5D5);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Knob.
        float knobRadius = radius * 0.88f;
        // The knob centre sits one track radius in from the right end when on and from the left
        // end when off, so the knob lies inside the rounded cap.
        float cx = isOpened ? left + w - radius : left + radius;
        float cy = top + radius;
        paint.setStyle(Paint.Style.FILL);
        if (hasShadow) {
            paint.setColor(SHADOW_COLOR);
            // The shadow is shifted down by 8% of the radius and drawn first, so the white knob
            // covers all but its lower rim.
            canvas.drawCircle(cx, cy + radius * 0.08f, knobRadius, paint);
        }
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, knobRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                // The release counts as a tap only inside the view's bounds, so sliding off before
                // lifting does nothing.
                if (event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight()) {
                    if (listener == null) {
                        setOpened(!isOpened);
                    } else if (isOpened) {
                        listener.toggleToOff(this);
                    } else {
                        listener.toggleToOn(this);
                    }
                }
                return true;
        }
        // Every other action, such as MOVE or CANCEL, is consumed without effect.
        return true;
    }
}
