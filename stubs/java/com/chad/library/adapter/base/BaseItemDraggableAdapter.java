/*
 * Stand-in for BRVAH 2.x (com.chad.library, BaseRecyclerViewAdapterHelper), which is not served
 * here. In the library this adapter adds drag and swipe through an ItemTouchHelper once they are
 * enabled; the app never enables them, so here it is a plain BaseQuickAdapter.
 */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
