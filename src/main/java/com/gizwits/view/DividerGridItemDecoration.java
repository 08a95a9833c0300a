/*
 * Item decoration that reserves a line of about 1 dp on the right and bottom of each cell and
 * paints that space light grey, separating neighbouring cells in both directions.
 */
package com.gizwits.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 1 dp grid lines: one to the right of and one below every cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_COLOR = 0xFFE5E5E5;

    private int size;
    private Paint paint = new Paint();

    public DividerGridItemDecoration(Context context) {
        // Density is rounded and kept at least 1 px: density 1.5 gives 2 px and 0.75 gives 1 px.
        size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(DIVIDER_COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            // Margins are included so the lines fall in the offset space outside each child's
            // margin box.
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Below the cell, including the corner under the right line.
            c.drawRect(left, bottom, right + size, bottom + size, paint);
            // Right of the cell.
            c.drawRect(right, top, right + size, bottom, paint);
        }
    }
}
