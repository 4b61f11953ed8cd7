/*
 * Draws grey dividers after RecyclerView items, below each item in vertical lists and to its right
 * in horizontal ones. getItemOffsets reserves a gap of mSize pixels and onDraw paints into that
 * same gap; both ask hasDivider, so reserved space and drawn line always agree. The last item gets
 * a divider only when drawLast was set.
 */
package com.zalratec.zhendu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class SupportDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mSize;
    private final boolean mVertical;
    private final boolean mDrawLast;

    public SupportDividerItemDecoration(Context context, int orientation, boolean drawLast) {
        mPaint.setColor(0xFFE0E0E0);
        // Density is truncated with a floor of 1: density 0.75 gives 1 pixel, 2.625 gives 2.
        mSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        // Any orientation other than LinearLayout.VERTICAL is treated as horizontal.
        mVertical = orientation == LinearLayout.VERTICAL;
        mDrawLast = drawLast;
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        // With 5 items, positions 0 to 3 get a divider, and position 4 gets one only when
        // mDrawLast is true.
        return mDrawLast || parent.getChildAdapterPosition(view) < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent, state))
            outRect.setEmpty();
        else if (mVertical)
            outRect.set(0, 0, 0, mSize);
        else
            outRect.set(0, 0, mSize, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state))
                continue;
            if (mVertical)
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mSize, mPaint);
            else
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
        }
    }
}
