/*
 * Checks the order list and order detail screens against a StubServer whose State holds account
 * 1's orders. Each test signs in by saving a session id, may edit state.orders before launching,
 * then opens MyOrderActivity on one tab. It waits for that tab's fragment to show the expected
 * card count, clicks card or detail buttons, and checks the views as well as the order status
 * stored in State. Confirmation prompts go through confirmDialog, and started activities are read
 * back with TestSupport.nextStarted.
 */
package com.peldetix.customer.orders;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.google.gson.JsonObject;
import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.activitys.MyOrderActivity;
import com.peldetix.customer.views.activitys.OrderDetailActivity;
import com.peldetix.customer.views.activitys.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.State;
import backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The order list (MyOrderActivity as MineFragment opens it) and the order detail. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Set in setUp and read by status and addPendingOrders, so every test sees the same server
     * data its screens load.
     */
    private State state;

    @Before
    public void setUp() {
        StubServer server = TestSupport.server();
        state = server.state();
        // The stored value is "SID=" followed by the session opened for account 1;
        // signedOutListShowsTheServersMessage overwrites it with an empty string.
        SharedUtils.getInstance().setSID("SID=" + state.openSession(state.account(1)));
    }

    /** MineFragment's order entries: "itemId" "0" all, "1" unpaid, "2" to receive. */
    private static MyOrderActivity orders(String itemId) {
        return TestSupport.launch(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("itemId", itemId));
    }

    /** The card list of the page with this OrderType, once it shows count cards. */
    private static RecyclerView cards(MyOrderActivity activity, String orderType, int count) {
        // A one-element array lets the lambda below store the found list, because a captured local
        // must be effectively final.
        final RecyclerView[] rv = new RecyclerView[1];
        TestSupport.waitFor(() -> {
            // Rescans every fragment on each poll and keeps the one whose "OrderType" argument
            // matches and whose view exists. If several match, the last one wins.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && orderType.equals(f.getArguments().getString("OrderType")) && f.getView() != null) {
                    rv[0] = (RecyclerView) f.getView().findViewById(R.id.my_order_list);
                }
            }
            // For count 0 no laid-out child is required, because an empty list has none. Otherwise
            // at least one child must exist so callers can use getChildAt(0); for example, count
            // 10 needs an adapter size of 10 and one or more rows on screen.
            return rv[0] != null && rv[0].getAdapter().getItemCount() == count && (count == 0 || rv[0].getChildCount() > 0);
        });
        return rv[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits for an AlertDialog and presses its positive button, so it assumes the click before it
     * opened a confirmation prompt.
     */
    private static void confirmDialog() {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Does a linear search of account 1's orders by id and returns null when no order has that id.
     */
    private String status(long orderID) {
        for (JsonObject o : state.orders.get(1L)) {
            if (o.get("id").getAsLong() == orderID) return o.get("status").getAsString();
        }
        return null;
    }

    /**
     * Copies the order at index 2 n times, giving each copy a new id from nextId. deepCopy keeps
     * later edits to one copy from changing the others.
     */
    private void addPendingOrders(int n) {
        List<JsonObject> orders = state.orders.get(1L);
        JsonObject pending = orders.get(2);
        for (int i = 0; i < n; i++) {
            JsonObject o = pending.deepCopy();
            o.addProperty("id", state.nextId());
            orders.add(o);
        }
    }

    @Test
    public void eachTabShowsItsOrdersAndPagesOn() {
        // With nine extra pending orders, the all tab is expected to show 10 cards on the first
        // page and 12 after loading more.
        addPendingOrders(9);
        MyOrderActivity activity = orders("0");
        RecyclerView all = cards(activity, "0", 10);
        assertEquals("订单编号：00001009", text(all.getChildAt(0), R.id.tv_item_allorder_orderid));
        assertEquals("待付款", text(all.getChildAt(0), R.id.tv_item_allorder_state));
        // Scrolls far past the end so the list reaches its bottom and requests the next page.
        all.scrollBy(0, 100000);
        cards(activity, "0", 12);

        // This view switches to the to-receive tab, whose fragment carries OrderType "2".
        activity.findViewById(R.id.ll_sq).performClick();
        RecyclerView toReceive = cards(activity, "2", 1);
        View card = toReceive.getChildAt(0);
        assertEquals("订单编号：00000001", text(card, R.id.tv_item_allorder_orderid));
        assertEquals("待收货", text(card, R.id.tv_item_allorder_state));
        assertEquals("共1件商品", text(card, R.id.order_item_goods_number));
        assertEquals("￥47.00", text(card, R.id.order_item_total));
        assertEquals("总价(含运费10.00)", text(card, R.id.tv_freight));
        // A shipped order's card hides the pay button.
        assertEquals(View.GONE, card.findViewById(R.id.btn_to_pay).getVisibility());
    }

    @Test
    public void loadMoreOnAnEmptyTabStopsItsSpinner() {
        state.orders.get(1L).clear();
        MyOrderActivity activity = orders("0");
        RecyclerView all = cards(activity, "0", 0);
        // The empty view is looked up in the RecyclerView's grandparent, because its parent is the
        // EasyRefreshLayout.
        TestSupport.waitFor(() -> ((View) all.getParent().getParent()).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        EasyRefreshLayout layout = (EasyRefreshLayout) all.getParent();
        long t = SystemClock.uptimeMillis();
        // A touch down at y=300 followed by a move to y=100 is an upward drag of 200 px. This
        // starts a load-more on the layout, which must start loading and then stop even though the
        // tab has no orders.
        layout.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        layout.onInterceptTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        assertTrue(layout.isLoading());
        TestSupport.waitFor(() -> !layout.isLoading());
    }

    @Test
    public void payFromTheListAsksForThePayLink() {
        MyOrderActivity activity = orders("1");
        // The unpaid tab holds one card; its pay button must start PayActivity with a "url" extra
        // pointing at the cashier with a token.
        cards(activity, "1", 1).getChildAt(0).findViewById(R.id.btn_to_pay).performClick();
        Intent pay = TestSupport.nextStarted(activity);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").startsWith("http://api.shop.example/product/order/cashier?token="));
    }

    @Test
    public void cancelFromTheListClosesTheOrderAndEmptiesTheUnpaidTab() {
        MyOrderActivity activity = orders("1");
        // Cancelling the unpaid order, id 3, must set its status to canceled in State and leave
        // the unpaid tab empty, with its empty view shown.
        cards(activity, "1", 1).getChildAt(0).findViewById(R.id.btn_to_cancel).performClick();
        confirmDialog();
        RecyclerView unpaid = cards(activity, "1", 0);
        assertEquals("canceled", status(3));
        TestSupport.waitFor(() -> ((View) unpaid.getParent().getParent()).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void confirmReceiptMovesTheOrderToDone() {
        MyOrderActivity activity = orders("2");
        // Confirming receipt of order 1 removes it from the to-receive tab and sets its status to
        // done.
        cards(activity, "2", 1).getChildAt(0).findViewById(R.id.btn_confirm_receive).performClick();
        confirmDialog();
        cards(activity, "2", 0);
        assertEquals("done", status(1));
    }

    @Test
    public void cancelOfAShippedOrderIsRefused() {
        MyOrderActivity activity = orders("2");
        cards(activity, "2", 1).getChildAt(0).findViewById(R.id.btn_to_cancel).performClick();
        confirmDialog();
        // The server refuses to cancel the shipped order, so the test waits for the refusal toast
        // and checks the status is unchanged.
        TestSupport.waitFor(() -> "该订单不能取消".equals(TestSupport.lastToast()));
        assertEquals("shipped", status(1));
    }

    @Test
    public void signedOutListShowsTheServersMessage() {
        // With an empty session the list load fails, and the toast must show the server's own
        // message.
        SharedUtils.getInstance().setSID("");
        orders("0");
        TestSupport.waitFor(() -> "401 未登录".equals(TestSupport.lastToast()));
    }

    /** The card opens the detail; the detail shows lines, address, amounts and state. */
    private OrderDetailActivity detail(String itemId, String orderType) {
        // Opens the detail from the single card's body, checks the intent, and launches the detail
        // with it. It then waits until the order number is filled in, so the detail data has
        // loaded before anything is read.
        MyOrderActivity activity = orders(itemId);
        cards(activity, orderType, 1).getChildAt(0).findViewById(R.id.ll_rcy).performClick();
        Intent open = TestSupport.nextStarted(activity);
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        OrderDetailActivity detail = TestSupport.launch(OrderDetailActivity.class, open);
        TestSupport.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.order_no).length() > 0);
        return detail;
    }

    @Test
    public void detailShowsLinesAddressAmountsAndState() {
        // 250 points must appear as a 2.5 deduction, which implies 100 points per yuan.
        state.orders.get(1L).get(0).addProperty("points", 250);
        OrderDetailActivity detail = detail("2", "2");
        View root = detail.getWindow().getDecorView();
        assertEquals("00000001", text(root, R.id.order_no));
        assertEquals("待收货", text(root, R.id.order_status));
        assertEquals("张小明", text(root, R.id.tv_name));
        assertEquals("浙江省杭州市西湖区文一路100号3幢201室", text(root, R.id.tv_address));
        // The goods total of 37.0 plus freight of 10 gives the 47.0 real amount below.
        assertEquals("￥37.0", text(root, R.id.money_amount));
        assertEquals("￥10", text(root, R.id.money_freight));
        assertEquals("￥47.0", text(root, R.id.money_real));
        assertEquals("-￥2.5", text(root, R.id.money_jf));
        // Time fields are expected without zero padding, so 5 seconds shows as ":5".
        assertEquals("2024-5-10 14:30:5", text(root, R.id.order_create_time));
        assertEquals(View.GONE, root.findViewById(R.id.rl_invoice).getVisibility());
        RecyclerView lines = (RecyclerView) root.findViewById(R.id.lv_goods);
        TestSupport.waitFor(() -> lines.getChildCount() == 1);
        assertEquals("感冒清热颗粒 10袋/盒", text(lines.getChildAt(0), R.id.item_goods_name));
        assertEquals("x2", text(lines.getChildAt(0), R.id.item_goods_number));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_confirm_receive).getVisibility());
    }

    @Test
    public void detailTotalsDecimalPricesWithoutNoise() {
        // Pointing the first line at item 31 with quantity 3 must total ￥38.4, which implies a
        // unit price of 12.8. Multiplying that directly in double could print extra trailing
        // digits, and the test requires the total without them.
        JsonObject line = state.orders.get(1L).get(0).getAsJsonArray("items").get(0).getAsJsonObject();
        line.addProperty("id", 31);
        line.addProperty("quantity", 3);
        OrderDetailActivity detail = detail("2", "2");
        assertEquals("￥38.4", text(detail.getWindow().getDecorView(), R.id.money_amount));
    }

    @Test
    public void detailPaysAndCancelsAnUnpaidOrder() {
        OrderDetailActivity detail = detail("1", "1");
        View root = detail.getWindow().getDecorView();
        assertEquals("待支付", text(root, R.id.order_status));
        // Waits for the unpaid order's closing notice to appear before pressing the buttons.
        TestSupport.waitFor(() -> "订单已关闭".equals(text(root, R.id.ps)));
        root.findViewById(R.id.btn_to_pay).performClick();
        assertEquals(PayActivity.class.getName(), TestSupport.nextStarted(detail).getComponent().getClassName());

        root.findViewById(R.id.btn_to_cancel).performClick();
        confirmDialog();
        // A confirmed cancel from the detail finishes the activity and marks order 3 canceled.
        TestSupport.waitFor(detail::isFinishing);
        assertEquals("canceled", status(3));
    }
}
