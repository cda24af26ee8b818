package com.peldetix.customer.views.widgets.sku;

/**
 * What the spec picker tells its host. Both get the current choice: one slot per attribute row,
 * in row order, "" where the row has no value chosen.
 */
public interface SKUInterface {

    /** A value was picked. */
    void selectedAttribute(String[] attr);

    /** A picked value was tapped again and so cleared. */
    void uncheckAttribute(String[] attr);
}
