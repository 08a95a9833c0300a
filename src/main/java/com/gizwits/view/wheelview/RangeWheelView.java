/*
 * Draws a vertical wheel of adapter items on a canvas and turns touch into item changes. Finger
 * moves, Scroller flings and the settle animation all feed pixel deltas into doScroll, which
 * shifts offset and steps currentItem by one each time offset passes half an item height.
 * scrollTask drives the Scroller frame by frame and, when a fling ends off centre, starts justify
 * to snap back. onDraw places each item at its row plus offset, so the current item is centred
 * only when offset is 0; item height is twice TEXT_SIZE.
 */
package com.gizwits.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical number wheel drawn in code. The current item sits in the middle band; dragging or
 * flinging moves it. Every change of the current index is reported to the changing listeners
 * as (wheel, oldIndex, newIndex).
 */
public class RangeWheelView extends View {

    /**
     * Used only for the measured height; onDraw draws as many rows as the real height holds.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int ITEM_TEXT_COLOR = 0xFF999999;
    private static final int CENTER_TEXT_COLOR = 0xFF333333;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    /** Item text size in px; read at measure and draw time, so it may be set at any moment. */
    public int TEXT_SIZE = 24;

    private WheelAdapter adapter;
    /**
     * Kept in 0..count-1 once an adapter with items is set; before that it holds whatever
     * setCurrentItem stored.
     */
    private int currentItem;
    private boolean isCyclic;
    private String label;
    /**
     * Called in the order added; a listener added twice is called twice.
     */
    private List<OnWheelRangeChangedListener> changingListeners = new ArrayList<OnWheelRangeChangedListener>();

    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint();

    // Pixel offset of the items from their rest position; positive moves them down.
    private float offset;
    /**
     * Y of the previous touch event, so each ACTION_MOVE scrolls by the distance since the last
     * one.
     */
    private float lastTouchY;
    private VelocityTracker velocityTracker;
    private Scroller scroller;
    /**
     * Last Scroller y already passed to doScroll; reset to 0 whenever a fling or settle starts,
     * since both start the Scroller at 0.
     */
    private int lastScrollerY;
    /**
     * True while the settle animation runs, so its end resets the offset instead of starting
     * another justify.
     */
    private boolean justifying;
    private int minFlingVelocity;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // Returns false once the Scroller is done; the y read after it is then the final
            // position.
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            // Only the change since the last frame is applied, because doScroll adds to offset.
            doScroll(y - lastScrollerY);
            lastScrollerY = y;
            // Example: a fling ends with offset 13.4, so justify runs; the settle scrolls by -13,
            // leaving 0.4, and the last branch zeroes it.
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (!justifying && Math.abs(offset) >= 1) {
                justify();
            } else {
                offset = 0;
                justifying = false;
                invalidate();
            }
        }
    };

    public RangeWheelView(Context context) {
        this(context, null);
    }

    public RangeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        // Scaled to the screen density, in px per second, matching the velocity taken from the
        // tracker.
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(2);
    }

    /**
     * Replaces the items. The current index is kept, clamped into the new range; if the clamp
     * changes it, the listeners are told.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getCount();
        // Clamps even on a cyclic wheel: with index 59 and a new adapter of 59 items the index
        // becomes 58 and listeners get (59, 58).
        if (count > 0 && (currentItem > count - 1 || currentItem < 0)) {
            changeItem(Math.max(0, Math.min(count - 1, currentItem)));
        }
        // A new adapter may change the maximum item length, which sets the measured width.
        requestLayout();
        invalidate();
    }

    /**
     * Selects an item index. Out-of-range values wrap round on a cyclic wheel and are clamped
     * otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getCount();
        if (count <= 0) {
            // Stored raw, without listeners and without normalize, which would divide by zero on a
            // cyclic wheel with no items; setAdapter clamps it later.
            currentItem = index;
            return;
        }
        // A running fling or settle would otherwise keep stepping the index away from the one just
        // set.
        scroller.forceFinished(true);
        removeCallbacks(scrollTask);
        offset = 0;
        changeItem(normalize(index));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelRangeChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        // At least 1, so the divisions in doScroll and onDraw never divide by zero when TEXT_SIZE
        // is 0 or below.
        return Math.max(1, TEXT_SIZE * 2);
    }

    private int normalize(int index) {
        int count = getCount();
        if (isCyclic) {
            // Callers must have count above 0. The added count keeps negative indices in range: -1
            // with 60 items gives (-1 + 60) % 60 = 59.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private void changeItem(int newItem) {
        int oldItem = currentItem;
        currentItem = newItem;
        if (oldItem != newItem) {
            // A copy is walked, so a listener may add listeners during the call without a
            // ConcurrentModificationException.
            for (OnWheelRangeChangedListener listener : new ArrayList<OnWheelRangeChangedListener>(changingListeners)) {
                listener.onChanged(this, oldItem, newItem);
            }
        }
    }

    /**
     * Moves the items by delta px; whenever the offset passes half an item the current index
     * steps by one. A non-cyclic wheel stops at its first and last item.
     */
    private void doScroll(float delta) {
        int count = getCount();
        if (count <= 0) {
            return;
        }
        int itemHeight = getItemHeight();
        offset += delta;
        // Example with item height 48: offset 30 exceeds 24, becomes -18, and the index goes down
        // by one.
        while (offset > itemHeight / 2f) {
            if (!isCyclic && currentItem <= 0) {
                // Caps the pull at half an item and stops the fling, so the first item cannot be
                // scrolled past.
                offset = Math.min(offset, itemHeight / 2f);
                scroller.forceFinished(true);
                break;
            }
            offset -= itemHeight;
            // Items moving down bring the previous item into the middle band.
            changeItem(normalize(currentItem - 1));
        }
        while (offset < -itemHeight / 2f) {
            // Mirror of the upper bound: the last item cannot be scrolled past upward.
            if (!isCyclic && currentItem >= count - 1) {
                offset = Math.max(offset, -itemHeight / 2f);
                scroller.forceFinished(true);
                break;
            }
            offset += itemHeight;
            changeItem(normalize(currentItem + 1));
        }
        invalidate();
    }

    /** Settles the items back onto the middle band. */
    private void justify() {
        justifying = true;
        lastScrollerY = 0;
        // Scrolls by the rounded opposite of offset over 200 ms; offset 13.4 gives -13, and
        // scrollTask zeroes the rest.
        scroller.startScroll(0, 0, 0, Math.round(-offset), 200);
        postOnAnimation(scrollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() <= 0) {
            // False lets the parent handle touches while there is nothing to scroll.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(scrollTask);
                justifying = false;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over vertical drags once the gesture
                    // starts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                doScroll(event.getY() - lastTouchY);
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give px per second, the same unit as minFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                // Released here; the next touch obtains a new tracker through the null check
                // above.
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    justifying = false;
                    lastScrollerY = 0;
                    // Bounds wide enough that the Scroller never stops the fling; a non-cyclic
                    // wheel is stopped by doScroll at its ends.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postOnAnimation(scrollTask);
                } else if (Math.abs(offset) >= 1) {
                    justify();
                } else {
                    offset = 0;
                    invalidate();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(TEXT_SIZE);
        int maxLength = adapter == null ? -1 : adapter.getMaximumLength();
        // Width of one "0" times the longest item length, or two digits when there is no adapter
        // or no positive length.
        float textWidth = textPaint.measureText("0") * (maxLength > 0 ? maxLength : 2);
        // The label is drawn at 0.6 of the text size, so its full-size width is scaled to match.
        float labelWidth = label == null ? 0 : textPaint.measureText(label) * 0.6f;
        // The label width is counted twice because the numbers are centred and the label sits to
        // their right, so equal room is kept on the left; TEXT_SIZE adds margin.
        int width = (int) (textWidth + 2 * labelWidth + TEXT_SIZE) + getPaddingLeft() + getPaddingRight();
        // Example: TEXT_SIZE 24 gives items 48 px high and a height of 240 plus padding.
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        // The band lines are drawn even with no items.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count <= 0) {
            return;
        }

        textPaint.setTextSize(TEXT_SIZE);
        // Ascent is negative, so this moves the baseline down by half the glyph height and centres
        // the text on y.
        float baselineShift = -(textPaint.descent() + textPaint.ascent()) / 2f;
        // One extra row on each side covers rows partly scrolled in; height 240 with items of 48
        // gives 240 / 48 / 2 + 1 = 3, drawing rows -3..3.
        int half = getHeight() / itemHeight / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = normalize(index);
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // Distance from the centre in items: 0 for the centred item, 1 for its neighbours at
            // rest.
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? CENTER_TEXT_COLOR : ITEM_TEXT_COLOR);
            // Set after setColor, which replaces the alpha. Distance 0 gives 255, 1 gives 178, 2
            // gives 102, and from about 2.67 on the floor of 0.2 gives 51.
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance * 0.3f)));
            canvas.drawText(text, centerX, y + baselineShift, textPaint);
        }

        if (label != null) {
            int maxLength = adapter.getMaximumLength();
            // Measured while the paint still has the full TEXT_SIZE, the same width onMeasure
            // used.
            float textWidth = textPaint.measureText("0") * (maxLength > 0 ? maxLength : 2);
            textPaint.setColor(CENTER_TEXT_COLOR);
            textPaint.setTextSize(TEXT_SIZE * 0.6f);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // The label's left edge sits a quarter text size past the right edge of the widest
            // number.
            canvas.drawText(label, centerX + textWidth / 2f + TEXT_SIZE / 4f, centerY + baselineShift, textPaint);
            // Restored because the items are drawn centred; the text size is set again at the next
            // measure or draw.
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }
}
