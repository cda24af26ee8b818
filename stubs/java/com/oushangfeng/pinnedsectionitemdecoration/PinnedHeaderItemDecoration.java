/*
 * Stand-in for com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration, which is not
 * served here. For a vertical list: the nearest row of the pinned type at or above the first
 * visible row is bound into a separate copy of its view (through the adapter) and drawn stuck to
 * the top, pushed up by the next such row as it arrives. With the divider enabled, the divider
 * drawable is drawn below every row. A tap on the pinned copy clicks the tapped view among the
 * click ids (so a CheckBox there toggles and its own listener runs) and reports it to the header
 * click listener (id -1 and the header itself when no click-id view was hit), with the position
 * less the data position offset. Only the members the app calls are written.
 */
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

/**
 * Each onDrawOver first calls attach, which caches the RecyclerView and its adapter and drops the
 * bound copy whenever either one changes; notices of changed, inserted or removed items clear
 * pinnedHeaderPosition, so the next draw binds the copy again. The copy is never added to the
 * RecyclerView, so bindPinnedHeader measures and lays it out by hand. The touch listener subtracts
 * pinnedTop, the offset the copy was last drawn at, to decide whether a tap landed on it.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int pinnedHeaderType;
    private final int dividerId;
    private final boolean enableDivider;
    private final int[] clickIds;
    private final boolean disableHeaderClick;
    private final OnHeaderClickAdapter headerClickListener;

    private Drawable divider;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder pinnedHolder;
    private View pinnedHeaderView;
    private int pinnedHeaderPosition = -1;
    private int pinnedTop;
    private int dataPositionOffset;

    private PinnedHeaderItemDecoration(Builder builder) {
        pinnedHeaderType = builder.pinnedHeaderType;
        dividerId = builder.dividerId;
        enableDivider = builder.enableDivider;
        clickIds = builder.clickIds;
        disableHeaderClick = builder.disableHeaderClick;
        headerClickListener = builder.headerClickListener;
    }

    public View getPinnedHeaderView() {
        return pinnedHeaderView;
    }

    public int getPinnedHeaderPosition() {
        return pinnedHeaderPosition;
    }

    public void setDataPositionOffset(int offset) {
        dataPositionOffset = offset;
    }

    private Drawable divider(RecyclerView parent) {
        if (divider == null && enableDivider && dividerId != 0) {
            divider = ContextCompat.getDrawable(parent.getContext(), dividerId);
        }
        return divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable d = divider(parent);
        outRect.set(0, 0, 0, d == null ? 0 : d.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable d = divider(parent);
        if (d == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            d.setBounds(left, top, right, top + d.getIntrinsicHeight());
            d.draw(c);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        int headerPosition = findPinnedPosition(parent);
        if (headerPosition < 0) {
            pinnedHeaderView = null;
            pinnedHeaderPosition = -1;
            return;
        }
        if (headerPosition != pinnedHeaderPosition || pinnedHeaderView == null) {
            bindPinnedHeader(parent, headerPosition);
        }
        int height = pinnedHeaderView.getHeight();
        pinnedTop = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && adapter.getItemViewType(position) == pinnedHeaderType
                    && child.getTop() < height) {
                pinnedTop = child.getTop() - height;
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), pinnedTop);
        pinnedHeaderView.draw(c);
        c.restore();
    }

    private int findPinnedPosition(RecyclerView parent) {
        if (adapter == null || parent.getChildCount() == 0) {
            return -1;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        for (int position = Math.min(first, adapter.getItemCount() - 1); position >= 0; position--) {
            if (adapter.getItemViewType(position) == pinnedHeaderType) {
                return position;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private void bindPinnedHeader(RecyclerView parent, int position) {
        if (pinnedHolder == null) {
            pinnedHolder = adapter.createViewHolder(parent, pinnedHeaderType);
        }
        adapter.bindViewHolder(pinnedHolder, position);
        pinnedHeaderView = pinnedHolder.itemView;
        pinnedHeaderPosition = position;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = pinnedHeaderView.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST);
        pinnedHeaderView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        pinnedHeaderView.layout(0, 0, pinnedHeaderView.getMeasuredWidth(), pinnedHeaderView.getMeasuredHeight());
    }

    /** Once per RecyclerView: follow adapter changes and catch taps on the pinned copy. */
    private void attach(RecyclerView parent) {
        if (recyclerView == parent && adapter == parent.getAdapter()) {
            return;
        }
        recyclerView = parent;
        adapter = parent.getAdapter();
        pinnedHolder = null;
        pinnedHeaderView = null;
        pinnedHeaderPosition = -1;
        if (adapter == null) {
            return;
        }
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                pinnedHeaderPosition = -1;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                pinnedHeaderPosition = -1;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                pinnedHeaderPosition = -1;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                pinnedHeaderPosition = -1;
            }
        });
        final int touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (disableHeaderClick || pinnedHeaderView == null || rv != recyclerView) {
                    return false;
                }
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = e.getX();
                    downY = e.getY();
                } else if (e.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(e.getX() - downX) < touchSlop && Math.abs(e.getY() - downY) < touchSlop) {
                    float x = e.getX() - rv.getPaddingLeft();
                    float y = e.getY() - pinnedTop;
                    if (y >= 0 && y < pinnedHeaderView.getHeight() && x >= 0 && x < pinnedHeaderView.getWidth()) {
                        clickHeader(x, y);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void clickHeader(float x, float y) {
        int position = pinnedHeaderPosition - dataPositionOffset;
        if (clickIds != null) {
            for (int id : clickIds) {
                View view = pinnedHeaderView.findViewById(id);
                if (view != null && view.isShown() && hit(view, x, y)) {
                    view.performClick();
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(view, id, position);
                    }
                    recyclerView.invalidate();
                    return;
                }
            }
        }
        if (headerClickListener != null) {
            headerClickListener.onHeaderClick(pinnedHeaderView, -1, position);
        }
    }

    private boolean hit(View view, float x, float y) {
        int left = 0;
        int top = 0;
        for (View v = view; v != pinnedHeaderView && v != null; v = (View) v.getParent()) {
            left += v.getLeft();
            top += v.getTop();
        }
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }

    public static class Builder {
        private final int pinnedHeaderType;
        private int dividerId;
        private boolean enableDivider;
        private int[] clickIds;
        private boolean disableHeaderClick;
        private OnHeaderClickAdapter headerClickListener;

        public Builder(int pinnedHeaderType) {
            this.pinnedHeaderType = pinnedHeaderType;
        }

        public Builder setDividerId(int dividerId) {
            this.dividerId = dividerId;
            return this;
        }

        public Builder enableDivider(boolean enableDivider) {
            this.enableDivider = enableDivider;
            return this;
        }

        public Builder setClickIds(int... clickIds) {
            this.clickIds = clickIds;
            return this;
        }

        public Builder disableHeaderClick(boolean disableHeaderClick) {
            this.disableHeaderClick = disableHeaderClick;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickAdapter headerClickListener) {
            this.headerClickListener = headerClickListener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
