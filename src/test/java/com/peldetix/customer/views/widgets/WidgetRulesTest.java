package com.peldetix.customer.views.widgets;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.views.widgets.sku.ProductAttrsAdapter;
import com.peldetix.customer.views.widgets.sku.ProductAttrsBean;
import com.peldetix.customer.views.widgets.sku.SKUInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The widgets' own rules, on a bare Activity (the app's startup plays no part). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static ProductAttrsBean.StockProductBean sku(String color, String size) {
        List<ProductAttrsBean.StockProductBean.ProductInfoBean> infos = new ArrayList<>();
        String[] values = {color, size};
        for (int key = 0; key < 2; key++) {
            ProductAttrsBean.StockProductBean.ProductInfoBean info = new ProductAttrsBean.StockProductBean.ProductInfoBean();
            info.setTabID(key);
            info.setTabValue(values[key]);
            infos.add(info);
        }
        ProductAttrsBean.StockProductBean bean = new ProductAttrsBean.StockProductBean();
        bean.setProductInfo(infos);
        return bean;
    }

    private static ProductAttrsBean.AttributesBean row(int key, String... values) {
        ProductAttrsBean.AttributesBean bean = new ProductAttrsBean.AttributesBean();
        bean.setTabID(key);
        bean.setAttributesItem(Arrays.asList(values));
        return bean;
    }

    private TextView chip(RecyclerView rv, int row, int index) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        FlowLayout values = (FlowLayout) rv.getChildAt(row).findViewById(R.id.fl_attr_values);
        return (TextView) values.getChildAt(index);
    }

    @Test
    public void skuPickerOffersOnlyExistingCombinationsAndReportsPicksInRowOrder() {
        final List<String> calls = new ArrayList<>();
        final String[][] last = new String[1][];
        ProductAttrsAdapter adapter = new ProductAttrsAdapter(activity,
                Arrays.asList(row(0, "红", "蓝"), row(1, "L", "M")),
                Arrays.asList(sku("红", "L"), sku("红", "M"), sku("蓝", "L")));
        adapter.setSKUInterface(new SKUInterface() {
            @Override
            public void selectedAttribute(String[] attr) {
                calls.add("selected");
                last[0] = attr;
            }

            @Override
            public void uncheckAttribute(String[] attr) {
                calls.add("uncheck");
                last[0] = attr;
            }
        });
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);

        chip(rv, 0, 1).performClick(); // 蓝
        assertArrayEquals(new String[]{"蓝", ""}, last[0]);
        assertTrue(chip(rv, 0, 1).isSelected());
        assertTrue(chip(rv, 1, 0).isEnabled());   // 蓝 L exists
        assertFalse(chip(rv, 1, 1).isEnabled());  // 蓝 M does not
        chip(rv, 1, 1).performClick();            // a disabled value cannot be picked
        assertEquals(Arrays.asList("selected"), calls);

        chip(rv, 1, 0).performClick(); // L
        assertArrayEquals(new String[]{"蓝", "L"}, last[0]);

        chip(rv, 0, 1).performClick(); // 蓝 again clears the row
        assertEquals(Arrays.asList("selected", "selected", "uncheck"), calls);
        assertArrayEquals(new String[]{"", "L"}, last[0]);
        assertFalse(chip(rv, 0, 1).isSelected());
        assertTrue(chip(rv, 1, 1).isEnabled());   // with no colour picked, M is back
    }

    @Test
    public void nestRadioGroupKeepsOneNestedButtonChecked() {
        NestRadioGroup group = new NestRadioGroup(activity);
        LinearLayout rowA = new LinearLayout(activity);
        LinearLayout rowB = new LinearLayout(activity);
        RadioButton a = new RadioButton(activity);
        RadioButton b = new RadioButton(activity);
        a.setId(View.generateViewId());
        b.setId(View.generateViewId());
        rowA.addView(a);
        rowB.addView(b);
        group.addView(rowA);
        group.addView(rowB);
        final int[] heard = {View.NO_ID};
        group.check(a.getId());
        group.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup g, int checkedId) {
                heard[0] = checkedId;
            }
        });

        b.performClick();
        assertTrue(b.isChecked());
        assertFalse(a.isChecked());
        assertEquals(b.getId(), heard[0]);
    }
}
