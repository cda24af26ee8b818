package com.peldetix.customer.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines for a RecyclerView laid out by a GridLayoutManager: the divider drawable (its
 * intrinsic width and height are the line widths) is drawn under every cell and between the
 * columns. Nothing is drawn until setDivider is called.
 */
public class GridDividerItem extends RecyclerView.ItemDecoration {

    private final Context mContext;
    private Drawable mDivider;

    public GridDividerItem(Context context) {
        mContext = context;
    }

    public void setDivider(@DrawableRes int drawableRes) {
        mDivider = ContextCompat.getDrawable(mContext, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int right = isLastColumn(view, parent) ? 0 : mDivider.getIntrinsicWidth();
        outRect.set(0, 0, right, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int lineWidth = mDivider.getIntrinsicWidth();
        int lineHeight = mDivider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            boolean lastColumn = isLastColumn(child, parent);
            // The line under the cell also covers the crossing with the column line on its right.
            mDivider.setBounds(left, bottom, lastColumn ? right : right + lineWidth, bottom + lineHeight);
            mDivider.draw(c);
            if (!lastColumn) {
                mDivider.setBounds(right, top, right + lineWidth, bottom);
                mDivider.draw(c);
            }
        }
    }

    private boolean isLastColumn(View view, RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return true;
        }
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) manager).getSpanCount();
        return lp.getSpanIndex() + lp.getSpanSize() >= spanCount;
    }
}
