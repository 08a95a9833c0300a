/*
 * Lets RecyclerView rows slide their top (last) child left to uncover the menu children beneath
 * it. The row keeps only the current offset and applies it as a negative translationX, clamped to
 * its widest visible menu child. The static OnSwipeItemTouchListener handles one gesture at a
 * time. It picks the touched row on down, closes every other open row, moves the row once the
 * horizontal travel passes the touch slop, and snaps it open or closed on release. closeAllItems
 * closes rows from outside any gesture.
 */
package com.gizwits.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Swipeable RecyclerView row. Its last child is the content; the children before it are the
 * menu, laid out at the right edge (layout_gravity="end") under the content. Swiping left moves
 * the content by up to the menu width. The swiping is driven by OnSwipeItemTouchListener added
 * to the RecyclerView; rows of any other type are left alone.
 */
public class SwipeItemLayout extends FrameLayout {

    private float offset; // how far the content is moved left, 0..menu width

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Closes every open SwipeItemLayout row shown in the list. */
    public static void closeAllItems(RecyclerView recyclerView) {
        // Only the rows attached to the list when this is called are visited.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child instanceof SwipeItemLayout) {
                ((SwipeItemLayout) child).smoothMoveTo(0);
            }
        }
    }

    private View getContentView() {
        // In a FrameLayout the last child is drawn on top, so it is treated as the content. An
        // empty row yields null, and the move methods then do nothing.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int getMenuWidth() {
        int width = 0;
        // The menu children overlap at the right edge, so the width is the widest of them, not
        // their sum. Children of 80 and 120 px give 120. GONE children are skipped, and a row with
        // only its content gives 0, so it can never open.
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width = Math.max(width, child.getWidth());
            }
        }
        return width;
    }

    private boolean isOpen() {
        return offset > 0;
    }

    private void moveTo(float x) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        // Jumps straight to the clamped value; with a 120 px menu, x = -30 becomes 0 and x = 200
        // becomes 120. Cancelling a running slide first stops an animation from overwriting the
        // finger's position.
        offset = Math.max(0, Math.min(getMenuWidth(), x));
        content.animate().cancel();
        content.setTranslationX(-offset);
    }

    private void smoothMoveTo(float x) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        // offset takes the target value at once, before the 200 ms animation finishes, so isOpen
        // and the next drag's start offset already see the target.
        offset = Math.max(0, Math.min(getMenuWidth(), x));
        content.animate().translationX(-offset).setDuration(200).start();
    }

    /**
     * Swipes SwipeItemLayout rows horizontally; a touch elsewhere closes the open row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private int touchSlop;
        /**
         * active is the row under the finger at touch down, or null if that view is not a
         * SwipeItemLayout. startOffset is its offset at that moment. dragging records whether this
         * gesture has been claimed as a horizontal swipe.
         */
        private SwipeItemLayout active;
        private float downX;
        private float downY;
        private float startOffset;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View touched = rv.findChildViewUnder(e.getX(), e.getY());
                    active = touched instanceof SwipeItemLayout ? (SwipeItemLayout) touched : null;
                    // Every other open row is closed at touch down. Only the touched row can
                    // remain open once a new gesture starts.
                    for (int i = 0; i < rv.getChildCount(); i++) {
                        View child = rv.getChildAt(i);
                        if (child != active && child instanceof SwipeItemLayout && ((SwipeItemLayout) child).isOpen()) {
                            ((SwipeItemLayout) child).smoothMoveTo(0);
                        }
                    }
                    // Starting from the row's current offset lets a drag on an already open row
                    // continue from the open position instead of jumping back to 0.
                    startOffset = active == null ? 0 : active.offset;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // A swipe is claimed only when the horizontal travel exceeds both the touch
                    // slop and the vertical travel. With a 16 px slop, dx = -20 and dy = 5 starts
                    // a drag, while dx = -20 and dy = 30 is left to vertical scrolling.
                    if (active != null && !dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        if (rv.getParent() != null) {
                            // Keeps ancestor views from intercepting the rest of this gesture once
                            // it is a horizontal swipe.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        // Swiping left makes dx negative, so startOffset - dx increases the
                        // offset. From closed, dx = -50 gives an offset of 50.
                        active.moveTo(startOffset - dx);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    break;
            }
            // Once this returns true, RecyclerView sends the rest of the gesture to onTouchEvent
            // below instead of asking here again.
            return dragging;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (active == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // The row follows the total horizontal travel since touch down, clamped by
                    // moveTo.
                    active.moveTo(startOffset - (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps open when past half the menu width, otherwise closed. With a 120 px
                    // menu, an offset of 70 opens to 120 and an offset of 50 closes to 0.
                    active.smoothMoveTo(active.offset > active.getMenuWidth() / 2f ? active.getMenuWidth() : 0);
                    dragging = false;
                    break;
            }
        }

        /**
         * Left empty, so a child's request not to be intercepted has no effect on the swipe state
         * here.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
