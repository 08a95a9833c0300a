package com.gizwits.opensource.appkit.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView whose data rows slide left to reveal a hidden delete area. A row is a horizontal
 * ViewGroup whose content fills the row width and whose last child (the delete view, fixed
 * width) lies just beyond the right edge; sliding scrolls the row's content left by that
 * overhang. On release the row snaps open or closed. While a row is open, a touch anywhere
 * but on its delete area closes it and is otherwise ignored. Header and footer rows never
 * slide.
 */
public class SlideListView2 extends ListView {

    public static final int MOD_FORBID = 0;
    public static final int MOD_RIGHT = 1;

    private int mode = MOD_FORBID;
    private int touchSlop;
    private float downX;
    private float downY;
    private View touchView;
    private int hiddenWidth;
    private boolean sliding;
    private boolean swallow;
    private View slidedView;

    public SlideListView2(Context context) {
        this(context, null);
    }

    public SlideListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void initSlideMode(int mode) {
        this.mode = mode;
    }

    /** Whether a row is currently open. */
    public boolean isSlided() {
        return slidedView != null;
    }

    /** Closes the open row. */
    public void slideBack() {
        if (slidedView != null) {
            animateTo(slidedView, 0);
            slidedView = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mode == MOD_FORBID) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sliding = false;
                swallow = false;
                touchView = null;
                if (slidedView != null) {
                    boolean onDelete = ev.getY() >= slidedView.getTop() && ev.getY() < slidedView.getBottom()
                            && ev.getX() >= slidedView.getWidth() - slidedView.getScrollX();
                    if (!onDelete) {
                        slideBack();
                        swallow = true;
                        return true;
                    }
                    return super.dispatchTouchEvent(ev);
                }
                downX = ev.getX();
                downY = ev.getY();
                int position = pointToPosition((int) downX, (int) downY);
                if (position != INVALID_POSITION && position >= getHeaderViewsCount()
                        && position < getCount() - getFooterViewsCount()) {
                    touchView = getChildAt(position - getFirstVisiblePosition());
                    hiddenWidth = getHiddenWidth(touchView);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (swallow) {
                    return true;
                }
                if (sliding) {
                    touchView.scrollTo((int) Math.max(0, Math.min(hiddenWidth, downX - ev.getX())), 0);
                    return true;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (touchView != null && hiddenWidth > 0 && dx < -touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // The list and the row stop handling this gesture (no click, no scroll).
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    touchView.scrollTo((int) Math.min(hiddenWidth, -dx), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swallow) {
                    swallow = false;
                    return true;
                }
                if (sliding) {
                    sliding = false;
                    if (touchView.getScrollX() > hiddenWidth / 2) {
                        animateTo(touchView, hiddenWidth);
                        slidedView = touchView;
                    } else {
                        animateTo(touchView, 0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** How far the row's children reach beyond its right edge. */
    private int getHiddenWidth(View row) {
        if (!(row instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        int right = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childRight = child.getRight();
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                childRight += ((MarginLayoutParams) child.getLayoutParams()).rightMargin;
            }
            right = Math.max(right, childRight);
        }
        return Math.max(0, right + group.getPaddingRight() - group.getWidth());
    }

    private void animateTo(final View row, int x) {
        ValueAnimator animator = ValueAnimator.ofInt(row.getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                row.scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }
}
