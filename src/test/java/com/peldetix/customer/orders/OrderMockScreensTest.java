/*
 * Checks that the sample order screens render and link to one another under Robolectric, driving
 * each by its views alone. Each test launches an activity through TestSupport, waits for its
 * three-item goods list, then clicks buttons and checks which activity the click started or which
 * dialog or toast appeared. Intents captured from one screen are reused to launch the next, so
 * extras pass along the chain. A stub server is started before each test, though no shared state
 * is read here.
 */
package com.peldetix.customer.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.dialog.InvoiceInputDialog;
import com.peldetix.customer.dialog.LogisticsDialog;
import com.peldetix.customer.views.activitys.ApplyListActivity;
import com.peldetix.customer.views.activitys.ConfirmReceiveActivity;
import com.peldetix.customer.views.activitys.DfkDetailActivity;
import com.peldetix.customer.views.activitys.DshDetailActivity;
import com.peldetix.customer.views.activitys.LogisticsMessageActivity;
import com.peldetix.customer.views.activitys.OrderCommentResultActivity;
import com.peldetix.customer.views.activitys.PinJiaDisplayActivity;
import com.peldetix.customer.views.activitys.ServiceApplyActivity;
import com.peldetix.customer.views.activitys.ServiceDetailActivity;
import com.peldetix.customer.views.activitys.WalletActivity;
import com.peldetix.customer.views.activitys.YqxDetailActivity;
import com.peldetix.customer.views.activitys.YwchDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The screens nothing in the app opens yet: sample order details, logistics and after-sale. */
@RunWith(RobolectricTestRunner.class)
public class OrderMockScreensTest {

    @Before
    public void setUp() {
        // The returned StubServer is not kept, because these screens are checked only through
        // their views.
        TestSupport.server();
    }

    /**
     * The cast fails with ClassCastException if the id is not a TextView, which also fails the
     * test.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the adapter reports exactly three items and at least one row is laid out, so
     * getChildAt(0) is not null. It then checks the first row's name and returns the list so a
     * caller can click inside its rows.
     */
    private static RecyclerView goods(Activity activity, int id) {
        RecyclerView rv = (RecyclerView) activity.findViewById(id);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0);
        assertEquals("商品名称1", ((TextView) rv.getChildAt(0).findViewById(R.id.item_goods_name)).getText().toString());
        return rv;
    }

    /**
     * Only the target class name is compared; extras and flags are not checked.
     */
    private static void assertStarted(Class<? extends Activity> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void logisticsDialogAndAfterSaleScreensOpenFromTheShippedSample() {
        DshDetailActivity dsh = TestSupport.launch(DshDetailActivity.class, null);
        RecyclerView rows = goods(dsh, R.id.lv_goods);
        dsh.findViewById(R.id.btn_check_logistic).performClick();
        // Polls for the dialog instead of reading it straight after the click, so the test also
        // passes if the dialog is shown a little later.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LogisticsDialog);
        Dialog logistics = ShadowDialog.getLatestDialog();
        logistics.findViewById(R.id.iv_go_to_activity).performClick();
        // The intent the detail screen started is kept and used to launch the logistics screen, so
        // whatever extras it carries reach that screen.
        Intent message = TestSupport.nextStarted(dsh);
        assertStarted(LogisticsMessageActivity.class, message);
        logistics.findViewById(R.id.finish).performClick();
        // Clicking the finish view is expected to dismiss the dialog.
        assertFalse(logistics.isShowing());

        LogisticsMessageActivity track = TestSupport.launch(LogisticsMessageActivity.class, message);
        assertEquals("物流信息", text(track, R.id.tv_topbar_title));
        track.findViewById(R.id.tv_num).performClick();
        // The test passes only once the last toast equals this exact text.
        TestSupport.waitFor(() -> "没有权限".equals(TestSupport.lastToast()));

        // Uses the row list returned by goods earlier; the first row's operate button opens the
        // after-sale form for that same item, whose name and price are checked below.
        rows.getChildAt(0).findViewById(R.id.btn_operate).performClick();
        Intent apply = TestSupport.nextStarted(dsh);
        assertStarted(ServiceApplyActivity.class, apply);
        ServiceApplyActivity form = TestSupport.launch(ServiceApplyActivity.class, apply);
        assertEquals("申请售后", text(form, R.id.tv_topbar_title));
        assertEquals("商品名称1", text(form, R.id.item_goods_name));
        assertEquals("￥588.00", text(form, R.id.tv_price));

        // Both list and detail screens are launched with a null intent, and only their titles are
        // checked.
        assertEquals("售后列表", text(TestSupport.launch(ApplyListActivity.class, null), R.id.tv_topbar_title));
        assertEquals("售后详情", text(TestSupport.launch(ServiceDetailActivity.class, null), R.id.tv_topbar_title));
    }

    @Test
    public void sampleDetailsAndConfirmReceiptShowTheirGoods() {
        DfkDetailActivity dfk = TestSupport.launch(DfkDetailActivity.class, null);
        goods(dfk, R.id.lv_goods);
        ((CheckBox) dfk.findViewById(R.id.cb_invoice)).setChecked(true);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InvoiceInputDialog);
        goods(TestSupport.launch(YqxDetailActivity.class, null), R.id.lv_goods);
        goods(TestSupport.launch(YwchDetailActivity.class, null), R.id.lv_goods);

        ConfirmReceiveActivity confirm = TestSupport.launch(ConfirmReceiveActivity.class, null);
        assertEquals("确认收货", text(confirm, R.id.tv_topbar_title));
        // This screen keeps its goods in a list with its own id, so the helper is passed that id.
        goods(confirm, R.id.lv_comfirm_goods);
        confirm.findViewById(R.id.btn_to_comment).performClick();
        assertStarted(PinJiaDisplayActivity.class, TestSupport.nextStarted(confirm));

        OrderCommentResultActivity result = TestSupport.launch(OrderCommentResultActivity.class, null);
        assertEquals("评价结果", text(result, R.id.tv_topbar_title));
        // The points detail entry leads to the wallet screen.
        result.findViewById(R.id.jf_detail).performClick();
        assertStarted(WalletActivity.class, TestSupport.nextStarted(result));
    }
}
