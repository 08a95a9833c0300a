/*
 * Extends ListView with sideways slide menus and drag reordering, both handled in
 * dispatchTouchEvent. WrapperAdapter wraps each row of the caller's adapter in an ItemLayout,
 * which keeps a left and a right button strip behind the content. The list tracks the row being
 * touched, the single open row and the drag state. On touch down it either closes the open row and
 * swallows the rest of the gesture, or starts a drag that a row asked for through startDrag during
 * the down dispatch, or picks a row to slide. Moves then slide or drag, and up or cancel settles
 * the row or drops the drag. While dragging, the real row is hidden and a bitmap snapshot of it is
 * drawn over the list.
 */
package com.gizwits.view.sdlv;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView whose rows slide sideways to show the buttons of a Menu, and whose rows can be
 * dragged to a new place.
 * <p>
 * Each row of the given adapter is wrapped in a frame holding the menu buttons under it. A
 * horizontal swipe moves the row; on release it snaps open or closed. While a row is open, a
 * touch anywhere but on its buttons closes it. A button tap calls OnMenuItemClickListener and
 * then acts on its result: 0 keeps the row open, 1 closes it, 2 closes it and collapses the
 * row, then calls OnItemDeleteListener.
 * <p>
 * startDrag(position), called from a touch listener of a row child while the finger is down,
 * lifts that row: it follows the finger, and each time it passes another row the listener gets
 * onDragDropViewMoved(from, from +/- 1) and the list is redrawn from the (moved) data. All
 * positions given to the listeners are adapter (data) positions, header views not counted.
 */
public class SlideAndDragListView extends ListView {

    /**
     * The directions match MenuItem.direction values. The two result codes come back from
     * OnMenuItemClickListener, and any other result, 0 included, leaves the row open.
     */
    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_RIGHT = -1;
    private static final int MENU_ITEM_SCROLL_BACK = 1;
    private static final int MENU_ITEM_DELETE = 2;

    private Menu menu;
    private WrapperAdapter wrapperAdapter;
    private OnDragDropListener onDragDropListener;
    private OnSlideListener onSlideListener;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;

    private int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set when a touch down served only to close the open row. The rest of that gesture is then
     * consumed without reaching any row.
     */
    private boolean swallow;

    // Sliding.
    private ItemLayout touchItem;
    /**
     * The one row left open by settle. A new gesture cannot open a second row, because a touch
     * down anywhere outside the open row's buttons closes it first.
     */
    private ItemLayout openItem;
    private boolean sliding;

    // Dragging.
    private int pendingDragPosition = -1;
    /**
     * dragPosition is the data position the lifted row currently occupies, or -1 when nothing is
     * dragged. pendingDragPosition holds a startDrag request until dispatchTouchEvent turns it
     * into a drag.
     */
    private int dragPosition = -1;
    private Bitmap dragBitmap;
    /**
     * dragY is the finger's y. dragOffsetY is how far below the row's top the finger grabbed it,
     * so the snapshot keeps the same grip point.
     */
    private float dragY;
    private float dragOffsetY;
    private Paint dragPaint = new Paint();

    public interface OnDragDropListener {
        void onDragViewStart(int beginPosition);

        void onDragDropViewMoved(int fromPosition, int toPosition);

        void onDragViewDown(int finalPosition);
    }

    public interface OnSlideListener {
        void onSlideOpen(View view, View parentView, int position, int direction);

        void onSlideClose(View view, View parentView, int position, int direction);
    }

    public interface OnMenuItemClickListener {
        int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction);
    }

    public interface OnItemDeleteListener {
        void onItemDeleteAnimationFinished(View view, int position);
    }

    public SlideAndDragListView(Context context) {
        this(context, null);
    }

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // An alpha of 200 of 255 draws the dragged snapshot slightly see-through.
        dragPaint.setAlpha(200);
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the previous caller adapter stops it from notifying the old wrapper.
        // openItem is cleared because it belongs to the old rows, and a null adapter clears the
        // list.
        if (wrapperAdapter != null) {
            wrapperAdapter.detach();
        }
        wrapperAdapter = adapter == null ? null : new WrapperAdapter(adapter);
        openItem = null;
        super.setAdapter(wrapperAdapter);
    }

    public void setOnDragDropListener(OnDragDropListener listener) {
        onDragDropListener = listener;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        onSlideListener = listener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        onItemDeleteListener = listener;
    }

    /** Lifts the row at the given data position; the current touch then drags it. */
    public void startDrag(int position) {
        // Ignored while a drag is running and for positions outside the data. This only records
        // the request, which becomes a drag right after the down dispatch or on the next move.
        if (dragPosition == -1 && wrapperAdapter != null && position >= 0 && position < wrapperAdapter.getCount()) {
            pendingDragPosition = position;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                swallow = false;
                sliding = false;
                touchItem = null;
                // A request left over from an earlier gesture is discarded. Only a call made
                // during this down's dispatch, or after it, counts.
                pendingDragPosition = -1;
                downX = ev.getX();
                downY = ev.getY();
                // While a row is open, a down outside its buttons only closes that row and
                // swallows the whole gesture. That tap therefore triggers no row or item click.
                if (openItem != null && !openItem.isOnOpenMenu(ev.getX(), ev.getY())) {
                    closeOpenItem();
                    swallow = true;
                    return true;
                }
                // Rows see the down first so their touch listeners can call startDrag. The result
                // is ignored and true is returned so the list keeps receiving the following
                // events.
                super.dispatchTouchEvent(ev);
                if (pendingDragPosition != -1) {
                    beginDrag(ev);
                } else if (openItem == null) {
                    // pointToPosition and the child index both count header views.
                    // INVALID_POSITION gives a negative index, for which getChildAt returns null,
                    // so no row is picked.
                    View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                    touchItem = child instanceof ItemLayout ? (ItemLayout) child : null;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (swallow) {
                    return true;
                }
                // A startDrag request that arrived after the down dispatch begins the drag on the
                // next move.
                if (dragPosition == -1 && pendingDragPosition != -1) {
                    beginDrag(ev);
                }
                if (dragPosition != -1) {
                    moveDrag(ev.getY());
                    return true;
                }
                if (sliding) {
                    // Once sliding, the row follows the total horizontal travel since touch down,
                    // limited by clampOffset.
                    touchItem.setOffset(clampOffset(touchItem, ev.getX() - downX));
                    return true;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A slide starts only when the horizontal travel exceeds both the touch slop and
                // the vertical travel, and the side being revealed has buttons. Moving left (dx <
                // 0) needs a right menu wider than 0. With a 16 px slop, dx = -30 and dy = 10 on a
                // row without right buttons starts nothing.
                if (touchItem != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                        && (dx < 0 ? touchItem.rightMenu.getWidth() : touchItem.leftMenu.getWidth()) > 0) {
                    sliding = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // The cancel event makes the ListView and the rows drop their own handling of
                    // this gesture, such as scrolling or pressed states.
                    cancelSuper(ev);
                    touchItem.setOffset(clampOffset(touchItem, dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swallow) {
                    swallow = false;
                    return true;
                }
                // A drag request that never started does not carry over into the next gesture.
                pendingDragPosition = -1;
                if (dragPosition != -1) {
                    endDrag();
                    return true;
                }
                if (sliding) {
                    sliding = false;
                    settle(touchItem);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Ends the list's and the rows' handling of the current gesture. */
    private void cancelSuper(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * Keeps the offset between minus the right menu width and the left menu width. With a 160 px
     * right menu and no left menu, -200 becomes -160 and 50 becomes 0. With wannaOver, a side that
     * has buttons may be pulled as far as the full row width, and settle still snaps back to the
     * menu width.
     */
    private float clampOffset(ItemLayout item, float offset) {
        float left = item.leftMenu.getWidth();
        float right = item.rightMenu.getWidth();
        if (menu != null && menu.wannaOver) {
            left = left > 0 ? item.getWidth() : 0;
            right = right > 0 ? item.getWidth() : 0;
        }
        return Math.max(-right, Math.min(left, offset));
    }

    /**
     * Opens the side pulled past half its menu width. With a 160 px right menu, an offset of -90
     * opens to -160 and -70 closes. Only opening is reported, and closing here does not call
     * onSlideClose.
     */
    private void settle(ItemLayout item) {
        int position = item.position;
        float offset = item.offset;
        if (offset < 0 && -offset > item.rightMenu.getWidth() / 2f) {
            item.animateOffset(-item.rightMenu.getWidth());
            openItem = item;
            if (onSlideListener != null) {
                onSlideListener.onSlideOpen(item.content, this, position, DIRECTION_RIGHT);
            }
        } else if (offset > 0 && offset > item.leftMenu.getWidth() / 2f) {
            item.animateOffset(item.leftMenu.getWidth());
            openItem = item;
            if (onSlideListener != null) {
                onSlideListener.onSlideOpen(item.content, this, position, DIRECTION_LEFT);
            }
        } else {
            item.animateOffset(0);
        }
    }

    private void closeOpenItem() {
        // Callers must have an open row. openItem is cleared first, and the direction comes from
        // the offset's sign before the closing animation moves it.
        ItemLayout item = openItem;
        openItem = null;
        int direction = item.offset < 0 ? DIRECTION_RIGHT : DIRECTION_LEFT;
        item.animateOffset(0);
        if (onSlideListener != null) {
            onSlideListener.onSlideClose(item.content, this, item.position, direction);
        }
    }

    private void beginDrag(MotionEvent ev) {
        int position = pendingDragPosition;
        pendingDragPosition = -1;
        // Converts the data position to a child index by adding the headers and subtracting the
        // first visible position. A row that is off screen gives null, and no drag starts; the
        // request is already cleared.
        View child = getChildAt(position + getHeaderViewsCount() - getFirstVisiblePosition());
        if (child == null || child.getWidth() <= 0 || child.getHeight() <= 0) {
            return;
        }
        dragPosition = position;
        // The snapshot of the row as it looks now, which dispatchDraw draws in place of the hidden
        // row.
        dragBitmap = Bitmap.createBitmap(child.getWidth(), child.getHeight(), Bitmap.Config.ARGB_8888);
        child.draw(new Canvas(dragBitmap));
        // The finger's offset inside the row, so the snapshot stays under the same grip point
        // instead of jumping its top to the finger.
        dragOffsetY = ev.getY() - child.getTop();
        dragY = ev.getY();
        // getView keeps whichever row is at dragPosition invisible across rebinds.
        child.setVisibility(INVISIBLE);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Cancels the list's scrolling and the row's own touch handling for the rest of this
        // gesture.
        cancelSuper(ev);
        if (onDragDropListener != null) {
            onDragDropListener.onDragViewStart(position);
        }
        invalidate();
    }

    private void moveDrag(float y) {
        dragY = y;
        // Inside the top or bottom eighth of the list, each move event scrolls the list by 8 dp.
        // In an 800 px tall list, y < 100 scrolls up and y > 700 scrolls down.
        int edge = getHeight() / 8;
        int step = (int) (8 * getResources().getDisplayMetrics().density);
        if (y < edge) {
            scrollListBy(-step);
        } else if (y > getHeight() - edge) {
            scrollListBy(step);
        }
        // The list position under the finger at mid-width, headers included. After subtracting the
        // headers, header and footer rows clamp to the first or last data position.
        int target = pointToPosition(getWidth() / 2, (int) y);
        if (target != INVALID_POSITION) {
            target = Math.max(0, Math.min(wrapperAdapter.getCount() - 1, target - getHeaderViewsCount()));
            boolean moved = false;
            // Moves one step at a time so the listener always swaps neighbours. A move from 2 to a
            // target of 5 calls (2,3), (3,4) and (4,5). The rows are then rebound from the data,
            // so the listener is expected to have moved the item by then.
            while (dragPosition != target) {
                int to = dragPosition < target ? dragPosition + 1 : dragPosition - 1;
                if (onDragDropListener != null) {
                    onDragDropListener.onDragDropViewMoved(dragPosition, to);
                }
                dragPosition = to;
                moved = true;
            }
            if (moved) {
                // Rebinding makes getView hide the row now at dragPosition, so the empty slot
                // follows the finger.
                wrapperAdapter.notifyDataSetChanged();
            }
        }
        invalidate();
    }

    private void endDrag() {
        int position = dragPosition;
        // The snapshot is dropped and all rows are rebound, which makes the row at the final
        // position visible again.
        dragPosition = -1;
        dragBitmap = null;
        if (onDragDropListener != null) {
            onDragDropListener.onDragViewDown(position);
        }
        wrapperAdapter.notifyDataSetChanged();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragPosition != -1 && dragBitmap != null) {
            // Drawn after the children so the snapshot floats above them, at x 0 with its top at
            // the finger's y minus the grip offset.
            canvas.drawBitmap(dragBitmap, 0, dragY - dragOffsetY, dragPaint);
        }
    }

    private void onMenuButtonClick(ItemLayout item, View button, int buttonPosition, int direction) {
        int position = item.position;
        // Without a listener the result stays 0 and the row stays open.
        int result = 0;
        if (onMenuItemClickListener != null) {
            result = onMenuItemClickListener.onMenuItemClick(button, position, buttonPosition, direction);
        }
        if (result == MENU_ITEM_SCROLL_BACK) {
            closeOpenItem();
        } else if (result == MENU_ITEM_DELETE) {
            openItem = null;
            item.setOffset(0);
            item.collapse(position);
        }
    }

    /** Adapter that wraps every row of the caller's adapter in an ItemLayout. */
    private class WrapperAdapter extends BaseAdapter {

        private ListAdapter adapter;
        /**
         * Forwards the caller adapter's change notifications so the list refreshes when the
         * caller's data changes.
         */
        private DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        WrapperAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer);
        }

        void detach() {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // Forwarding the view types means a recycled ItemLayout comes back only for a position
            // of the same type. Its content can then be reused by the caller's getView.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled ItemLayout keeps its buttons, and its current content is passed as the
            // caller's convertView.
            ItemLayout item = convertView instanceof ItemLayout ? (ItemLayout) convertView : new ItemLayout(getContext());
            item.setContent(adapter.getView(position, item.content, parent));
            item.position = position;
            // Every rebound row comes back closed, so if it was the open row it no longer counts
            // as open.
            if (item == openItem) {
                openItem = null;
            }
            item.setOffset(0);
            // Keeps the slot of the dragged row empty while its snapshot floats over the list.
            item.setVisibility(position == dragPosition ? INVISIBLE : VISIBLE);
            return item;
        }
    }

    /** One row: the menu buttons at both edges, with the caller's row view on top. */
    private class ItemLayout extends FrameLayout {

        LinearLayout leftMenu;
        LinearLayout rightMenu;
        View content;
        int position;
        float offset;
        private ValueAnimator animator;

        ItemLayout(Context context) {
            super(context);
            leftMenu = new LinearLayout(context);
            rightMenu = new LinearLayout(context);
            // The strips are added before the content, so the content added later is drawn above
            // them. The left strip sits at the start edge and the right strip at the end.
            addView(leftMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
            addView(rightMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
            // Buttons are built once per ItemLayout from the Menu set at that time. A later
            // setMenu only affects rows created after it.
            if (menu != null) {
                int left = 0;
                int right = 0;
                for (MenuItem menuItem : menu.items) {
                    if (menuItem.direction == DIRECTION_LEFT) {
                        // buttonPosition is counted per side, so the first left button and the
                        // first right button both get 0.
                        leftMenu.addView(createButton(menuItem, left++));
                    } else {
                        rightMenu.addView(createButton(menuItem, right++));
                    }
                }
            }
            leftMenu.setVisibility(INVISIBLE);
            rightMenu.setVisibility(INVISIBLE);
        }

        private TextView createButton(final MenuItem menuItem, final int buttonPosition) {
            TextView button = new TextView(getContext());
            button.setLayoutParams(new LinearLayout.LayoutParams(menuItem.width, LinearLayout.LayoutParams.MATCH_PARENT));
            button.setGravity(Gravity.CENTER);
            button.setText(menuItem.text);
            button.setTextColor(menuItem.textColor);
            button.setTextSize(menuItem.textSize);
            Drawable background = menuItem.background;
            // Each button gets its own drawable copy from the constant state, because one Drawable
            // shared by many views also shares its state. A drawable without a constant state is
            // used as is.
            if (background != null && background.getConstantState() != null) {
                background = background.getConstantState().newDrawable();
            }
            button.setBackground(background);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ItemLayout.this supplies the row's position at tap time, which follows
                    // rebinds.
                    onMenuButtonClick(ItemLayout.this, v, buttonPosition, menuItem.direction);
                }
            });
            return button;
        }

        void setContent(View view) {
            if (view == content) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = view;
            // A view still attached elsewhere is detached first, because addView rejects a child
            // that already has a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        void setOffset(float x) {
            // A direct set cancels any running animation so it cannot overwrite the new value.
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            applyOffset(x);
        }

        private void applyOffset(float x) {
            offset = x;
            if (content != null) {
                content.setTranslationX(x);
            }
            // Only the strip on the uncovered side is shown: a positive offset shows the left
            // buttons, a negative one the right buttons, and 0 shows neither.
            leftMenu.setVisibility(x > 0 ? VISIBLE : INVISIBLE);
            rightMenu.setVisibility(x < 0 ? VISIBLE : INVISIBLE);
        }

        void animateOffset(float x) {
            // Stops any running animation at its current value, then animates from there to x.
            setOffset(offset);
            animator = ValueAnimator.ofFloat(offset, x);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    applyOffset((Float) animation.getAnimatedValue());
                }
            });
            animator.start();
        }

        /** Whether (x, y) in list coordinates lies on this row's revealed buttons. */
        boolean isOnOpenMenu(float x, float y) {
            if (y < getTop() || y >= getBottom()) {
                return false;
            }
            // Open to the right with offset -160, the buttons span getRight() - 160 to getRight().
            // Open to the left with offset 100, they span getLeft() to getLeft() + 100. A closed
            // row (offset 0) matches nothing.
            return offset < 0 ? x >= getRight() + offset : x < getLeft() + offset;
        }

        /** Shrinks the row to nothing, then reports the deletion. */
        void collapse(final int deletedPosition) {
            final int height = getHeight();
            ValueAnimator collapse = ValueAnimator.ofInt(height, 0);
            collapse.setDuration(200);
            collapse.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The row height follows the animation down toward 0 but never below 1 px.
                    getLayoutParams().height = Math.max(1, (Integer) animation.getAnimatedValue());
                    requestLayout();
                }
            });
            collapse.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The height goes back to wrap content so the view measures normally when it
                    // is rebound for other data.
                    getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                    requestLayout();
                    if (onItemDeleteListener != null) {
                        // content is the caller's row view at that moment. deletedPosition is the
                        // position captured when the button was tapped.
                        onItemDeleteListener.onItemDeleteAnimationFinished(content, deletedPosition);
                    }
                }
            });
            collapse.start();
        }
    }
}
