package com.gizwits.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.jalravel.yunyou.R;

/**
 * List row that slides left to reveal its tv_delete button. Its single child is a horizontal
 * LinearLayout holding the visible content (as wide as the list) followed by tv_delete, which
 * starts out of sight on the right. On release the row snaps open (scrolled by the width of
 * tv_delete) or closed. A row without tv_delete never opens.
 */
public class SlidingButtonView extends HorizontalScrollView {

    private IonSlidingButtonListener listener;
    private View deleteView;
    private boolean firstLayout = true;

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    public void closeMenu() {
        animateScrollTo(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        deleteView = findViewById(R.id.tv_delete);
        if (firstLayout) {
            firstLayout = false;
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Let the scroll view end its drag without a fling, then snap.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                settle();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void settle() {
        int menuWidth = deleteView == null || deleteView.getVisibility() == GONE ? 0 : deleteView.getWidth();
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            animateScrollTo(menuWidth);
            if (listener != null) {
                listener.onMenuIsOpen(this);
            }
        } else {
            animateScrollTo(0);
        }
    }

    private void animateScrollTo(int x) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }
}
