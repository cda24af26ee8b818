/*
 * Stand-in for BRVAH 2.x (com.chad.library, BaseRecyclerViewAdapterHelper), which is not served
 * here. An item of a BaseMultiItemQuickAdapter reports its row type through this interface.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
