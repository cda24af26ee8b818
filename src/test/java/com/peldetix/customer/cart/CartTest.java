/*
 * Drives the cart tab of MainActivity, the order screen it opens, the cashier and the legacy cart
 * screen under Robolectric, against an in-process State that the tests both seed and inspect.
 * signIn opens a session for account 1 before each test, and openCart must run before any row
 * helper because it sets main and list. Logical row i lives at adapter position i + 1, which both
 * row() and the waitRows overloads apply. click idles the main looper so posted handlers finish
 * before the next assertion. Slow replies are awaited with TestSupport.waitFor, and results are
 * checked both as rendered text and as changes to State's carts, orders and token area.
 */
package com.peldetix.customer.cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.activitys.BoxActivity;
import com.peldetix.customer.views.activitys.BuildOrderActivity;
import com.peldetix.customer.views.activitys.MainActivity;
import com.peldetix.customer.views.activitys.MyAddressActivity;
import com.peldetix.customer.views.activitys.PayActivity;
import com.peldetix.customer.views.activitys.PaySelectActivity;
import com.peldetix.customer.views.activitys.ProductInfoActivity;
import com.peldetix.customer.views.activitys.ShopMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tab (seeded carts of account 1: offline sku 11 ×1; online sku 21 ×2 and combo 201 ×1),
 * the order screen it opens, the cashier and the legacy cart screen. Rows of the tab: 0 offline
 * header, 1 offline sku, 2 online header, 3 online sku, 4 online combo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CartTest {
    /**
     * Server-side data for every test, refreshed in signIn. The tests mutate its cart list
     * directly before opening a screen, and read it back afterwards to confirm what the app sent.
     */
    private State state;
    /**
     * Set only by openCart. row(), waitRows() and every cart-tab assertion depend on these two
     * fields, so they are null until openCart has run.
     */
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void signIn() {
        state = TestSupport.server().state();
        SharedUtils u = SharedUtils.getInstance();
        // The SID is stored as a cookie header value with a Path attribute. The session is opened
        // on the same State the requests reach, so every call runs as account 1.
        u.setSID("SID=" + state.openSession(state.account(1)) + "; Path=/");
        u.setLoginFlag(true);
        u.setUserID("1");
    }

    private void openCart(int rows) {
        main = TestSupport.launch(MainActivity.class, null);
        // The tab switch posts work to the main looper, so the looper is idled before rv_box is
        // looked up; otherwise the fragment holding the list may not be attached yet.
        main.setTab(MainActivity.TAB_BOX);
        shadowOf(Looper.getMainLooper()).idle();
        list = main.findViewById(R.id.rv_box);
        waitRows(rows);
    }

    private void waitRows(final int rows) {
        // The + 1 counts the extra item at adapter position 0. getChildCount only counts attached
        // views, and the tall h1600dp qualifier lets every row be laid out. Requiring both counts
        // means the reply has been bound, not just received.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == rows + 1 && list.getChildCount() == rows + 1);
    }

    /** Waits until the list has that many rows and the given row shows the given text. */
    private void waitRows(final int rows, final int i, final int id, final String shown) {
        // Used when a reload keeps the row count unchanged, so the count alone cannot show that
        // the new data arrived. This overload also waits until row i is bound and shows the
        // expected text.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == rows + 1 && list.getChildCount() == rows + 1
                && list.findViewHolderForAdapterPosition(i + 1) != null && row(i).findViewById(id) != null && shown.equals(text(row(i), id)));
    }

    private View row(int i) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers must wait for the rows first or this throws.
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private static void click(View v) {
        v.performClick();
        // Runs the click's posted callbacks, such as adapter refreshes and total updates, so
        // assertions see their result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private List<JsonObject> cart() {
        // Cart lines of user 1. The tests add to and remove from this list and expect the next
        // load to reflect the change.
        return State.listFor(state.carts, 1L);
    }

    private JsonObject cartRow(long id) {
        // Linear scan by cart-line id. It returns null when no line matches, which the delete test
        // waits for.
        for (JsonObject r : cart()) {
            if (r.get("id").getAsLong() == id) return r;
        }
        return null;
    }

    private void addToCart(long id, String type, long skuID) {
        // Builds a one-unit sku line. type picks the cart ("offline" or "online"), and the id must
        // not clash with the seeded lines.
        cart().add(new JsonParser().parse("{\"id\":" + id + ",\"type\":\"" + type + "\",\"itemType\":\"sku\",\"itemID\":" + skuID
                + ",\"quantity\":1,\"createAt\":[2024,6,1,9,0,0]}").getAsJsonObject());
    }

    @Test
    public void cartsLoadOnOpenAndRefreshAndTheTotalFollowsTheChecks() {
        openCart(5);
        assertEquals("1号购物车(药店取药)", text(row(0), R.id.tv_title));
        assertEquals("感冒清热颗粒 10袋/盒", text(row(1), R.id.tv_name));
        assertEquals("2号购物车(邮购)", text(row(2), R.id.tv_title));
        assertEquals("维C三盒疗程装", text(row(4), R.id.tv_title));

        // The online header selects its sku (25 × 2) and combo (each unit's combo price times its
        // quantity: 22 × 3), the goods total of the order screen for the same lines.
        click(row(2).findViewById(R.id.checkbox));
        assertEquals("￥116.00", text(main.findViewById(R.id.rl_opt_normal), R.id.tv_price));
        // The count is in units, not lines: the online sku with quantity 2 plus the combo with
        // quantity 1 gives 3.
        assertEquals("共3件商品", text(main.findViewById(R.id.rl_opt_normal), R.id.tv_num));
        assertEquals("去结算", text(main, R.id.tv_buy));
        // A row of the other cart drops the online selection.
        click(row(1).findViewById(R.id.cb_product));
        // 18.50 is the single offline sku at quantity 1.
        assertEquals("￥18.50", text(main.findViewById(R.id.rl_opt_normal), R.id.tv_price));
        assertEquals("药店取货", text(main, R.id.tv_buy));
        assertFalse(((CheckBox) row(2).findViewById(R.id.checkbox)).isChecked());

        // The new line is only seen after a reload. The touch events below drag down from y 10 to
        // y 400 on easylayout, which triggers its pull-to-refresh.
        addToCart(60, "online", 41);
        View layout = main.findViewById(R.id.easylayout);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        waitRows(6);
        assertEquals("复方消化酶胶囊 20粒/盒", text(row(5), R.id.tv_name));
        // After the refresh no line is selected, so the count falls back to 0.
        assertEquals("共0件商品", text(main.findViewById(R.id.rl_opt_normal), R.id.tv_num));
    }

    @Test
    public void plusAndMinusChangeTheQuantityDownToOne() {
        openCart(5);
        click(row(3).findViewById(R.id.img_add));
        assertEquals("3", text(row(3), R.id.tv_num));
        TestSupport.waitFor(() -> cartRow(1).get("quantity").getAsInt() == 3);
        // Each minus lowers the quantity by one until it reaches 1. The last click at 1 leaves the
        // shown value and the stored value at 1.
        for (final int n : new int[]{2, 1, 1}) {
            click(row(3).findViewById(R.id.img_minus));
            assertEquals(String.valueOf(n), text(row(3), R.id.tv_num));
            TestSupport.waitFor(() -> cartRow(1).get("quantity").getAsInt() == n);
        }
    }

    @Test
    public void aRowMovesToTheOtherCartButAPrescriptionRowCannot() {
        // The extra offline sku makes 6 rows, with the offline header first. The added line lands
        // at row 2, and its move option is not visible.
        addToCart(50, "offline", 31);
        openCart(6);
        assertEquals("阿莫西林胶囊 24粒/盒", text(row(2), R.id.tv_name));
        assertTrue(row(2).findViewById(R.id.tv_opt).getVisibility() != View.VISIBLE);

        assertEquals("去邮购", text(row(1), R.id.tv_opt));
        click(row(1).findViewById(R.id.tv_opt));
        // The reloaded tab has as many rows as before: wait for the moved line itself.
        waitRows(6, 5, R.id.tv_name, "感冒清热颗粒 10袋/盒");
        assertEquals("online", cartRow(3).get("type").getAsString());
        assertEquals("2号购物车(邮购)", text(row(2), R.id.tv_title));
        assertEquals("感冒清热颗粒 10袋/盒", text(row(5), R.id.tv_name));
    }

    @Test
    public void editModeDeletesTheSelectedRows() {
        openCart(5);
        // tvRight toggles edit mode, swapping the checkout bar for the removal bar.
        click(main.findViewById(R.id.tvRight));
        assertEquals("完成", text(main, R.id.tvRight));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_opt_remove).getVisibility());
        // Removing with nothing selected only shows a toast and changes no data.
        click(main.findViewById(R.id.tv_remove));
        assertEquals("请选择商品", TestSupport.lastToast());

        click(row(3).findViewById(R.id.cb_product));
        click(main.findViewById(R.id.tv_remove));
        TestSupport.waitFor(() -> cartRow(1) == null);
        waitRows(4);
        assertEquals("维C三盒疗程装", text(row(3), R.id.tv_title));
    }

    @Test
    public void theOfflineCartShowsPharmaciesAndAQrCodeOfTheIssuedToken() throws Exception {
        openCart(5);
        // The map intent carries the offline cart's sku ids. comboIds is empty because that cart
        // holds no combo.
        click(row(0).findViewById(R.id.tv_look_shop));
        Intent map = TestSupport.nextStarted(main);
        assertEquals(ShopMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(Collections.singletonList("11"), map.getStringArrayListExtra("ids"));
        assertEquals(Collections.emptyList(), map.getStringArrayListExtra("comboIds"));

        click(row(0).findViewById(R.id.checkbox));
        click(main.findViewById(R.id.tv_buy));
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Map<String, JsonObject> tokens = state.area("cart.offlineTokens", HashMap::new);
        String token = tokens.keySet().iterator().next();
        assertEquals(3, tokens.get(token).getAsJsonArray("lines").get(0).getAsJsonObject().get("id").getAsInt());

        // The QR image is the first bitmap-backed ImageView in the dialog. Its ARGB pixels are fed
        // to ZXing, and PURE_BARCODE lets the reader skip locating the code inside a larger scene.
        ImageView code = findImage(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        Bitmap b = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals("{\"key\":\"shoppingList\",\"value\":\"" + token + "\"}", read);
    }

    /**
     * Depth-first search returning the first ImageView whose drawable is a BitmapDrawable, or null
     * when the tree has none.
     */
    private static ImageView findImage(View v) {
        if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) return (ImageView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ImageView found = findImage(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theEmptyOnlineCartLeadsToTheMall() {
        // With no online lines the tab keeps the online header and shows an empty-cart row at
        // position 3, giving 4 rows in all.
        cart().removeIf(r -> "online".equals(r.get("type").getAsString()));
        openCart(4);
        assertEquals("去商城采购", text(row(3), R.id.tv_go_buy));
        click(row(3).findViewById(R.id.tv_go_buy));
        // The empty-cart button switches MainActivity to the mall tab instead of starting an
        // activity.
        assertEquals(MainActivity.TAB_MALL, main.getCurrentTab());
    }

    @Test
    public void aRowOpensItsProductPage() {
        openCart(5);
        click(row(3));
        assertEquals(ProductInfoActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        // The product page reads the product id from SharedUtils, not from an intent extra, so
        // that is where it is checked.
        assertEquals("2", SharedUtils.getInstance().getProductID());
    }

    /**
     * Selects the whole online cart and checks out. The intent must say it came from "box", and
     * the method waits until the pay amount and points have been filled from the server.
     */
    private BuildOrderActivity checkout() {
        openCart(5);
        click(row(2).findViewById(R.id.checkbox));
        click(main.findViewById(R.id.tv_buy));
        Intent intent = TestSupport.nextStarted(main);
        assertEquals("box", intent.getStringExtra("from"));
        final BuildOrderActivity order = TestSupport.launch(BuildOrderActivity.class, intent);
        TestSupport.waitFor(() -> text(order, R.id.tv_pay_in_fact).length() > 0 && text(order, R.id.tv_score).length() > 0);
        return order;
    }

    @Test
    public void checkoutTotalsFollowCouponsPointsAndInvoiceAndSubmitOpensThePayPage() {
        BuildOrderActivity order = checkout();
        // The default address comes in a reply of its own.
        TestSupport.waitFor(() -> text(order, R.id.tv_name).length() > 0);
        // One order line per selected cart line: the sku and the combo.
        assertEquals(2, ((RecyclerView) order.findViewById(R.id.rv_order)).getAdapter().getItemCount());
        assertEquals("￥116.00元", text(order, R.id.tv_sum_price));
        assertEquals("张小明", text(order, R.id.tv_name));
        assertEquals("浙江省杭州市西湖区文一路100号3幢201室", text(order, R.id.tv_address));
        assertEquals("您总计有500积分", text(order, R.id.tv_score));
        // Coupon 2 takes 5 off each vitamin C item: 2 skus and 1 combo.
        assertEquals("-￥15.0元", text(order, R.id.tv_discount));
        assertEquals("实际付款(包邮)", text(order, R.id.cb_all));
        // 116 - 15 = 101, which is at or above the 99 threshold, so delivery is free.
        assertEquals("￥101.00元", text(order, R.id.tv_pay_in_fact));

        click(order.findViewById(R.id.cb_integral));
        Dialog points = ShadowDialog.getLatestDialog();
        ((EditText) points.findViewById(R.id.et_dialog_nickname)).setText("600");
        click(points.findViewById(R.id.tv_dialog_confirm));
        // Asking for more points than the balance is refused with a toast, and the dialog stays
        // open for a new entry.
        assertEquals("您只有500积分", TestSupport.lastToast());
        ((EditText) points.findViewById(R.id.et_dialog_nickname)).setText("500");
        // 500 points take 5 off, that is 100 points per unit of currency.
        click(points.findViewById(R.id.tv_dialog_confirm));
        // 101 - 5 falls under the 99 threshold, so delivery (10) is charged again.
        assertEquals("￥106.00元", text(order, R.id.tv_pay_in_fact));
        assertEquals("实际付款(不包邮)", text(order, R.id.cb_all));

        click(order.findViewById(R.id.cb_invoice));
        Dialog invoice = ShadowDialog.getLatestDialog();
        click(invoice.findViewById(R.id.rb_company));
        ((EditText) invoice.findViewById(R.id.et_name)).setText("杭州康源贸易有限公司");
        ((EditText) invoice.findViewById(R.id.et_no)).setText("1234");
        click(invoice.findViewById(R.id.tv_dialog_confirm));
        // A company invoice needs a tax number of valid length. The 4-digit entry is refused and
        // the 15-digit one below is accepted.
        assertEquals("纳税识别号长度错误", TestSupport.lastToast());
        ((EditText) invoice.findViewById(R.id.et_no)).setText("913301001234567");
        click(invoice.findViewById(R.id.tv_dialog_confirm));
        assertEquals("单位", text(order, R.id.invoiceType));
        ((EditText) order.findViewById(R.id.et_remark)).setText("工作日送货");

        // Submitting creates a pending order with the final payment, points, invoice and remark,
        // then finishes the order screen and opens the pay page. The two ordered lines leave the
        // cart, so only the offline line remains.
        click(order.findViewById(R.id.tv_submit));
        Intent pay = TestSupport.nextStarted(order);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(order.isFinishing());
        List<JsonObject> orders = State.listFor(state.orders, 1L);
        JsonObject created = orders.get(orders.size() - 1);
        assertEquals("pending", created.get("status").getAsString());
        assertEquals(106.0, created.get("payment").getAsDouble(), 0.001);
        assertEquals(500, created.get("points").getAsInt());
        assertEquals("913301001234567", created.getAsJsonObject("invoice").get("taxNumber").getAsString());
        assertEquals("工作日送货", created.get("comments").getAsString());
        assertEquals(1, cart().size());

        PayActivity page = TestSupport.launch(PayActivity.class, pay);
        // The pay page loads a cashier URL that carries a token query parameter.
        String url = shadowOf((WebView) page.findViewById(R.id.web_pay)).getLastLoadedUrl();
        assertTrue(url.startsWith("http://api.shop.example/product/order/cashier?token="));
    }

    @Test
    public void withoutADefaultAddressCheckoutAsksForOne() {
        // With no default address the order screen shows the add-address prompt in place of the
        // address block.
        for (JsonObject a : State.listFor(state.addresses, 1L)) a.addProperty("default", false);
        BuildOrderActivity order = checkout();
        assertEquals(View.VISIBLE, order.findViewById(R.id.rlayout_address_click).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.llayout_address_click).getVisibility());
        // Submitting without an address stops at an alert and creates no order.
        click(order.findViewById(R.id.tv_submit));
        assertEquals("请添加地址", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(order.findViewById(R.id.rlayout_address_click));
        Intent add = TestSupport.nextStarted(order);
        assertEquals(MyAddressActivity.class.getName(), add.getComponent().getClassName());
        // The "order" extra marks the address screen as opened from checkout.
        assertEquals("order", add.getStringExtra("order"));
    }

    @Test
    public void buyingOneProductChargesDeliveryUnderTheThreshold() {
        // The product-detail path passes a single sku line as JSON in jsonMember, with no cart
        // involved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildOrderActivity.class)
                .putExtra("from", "detail").putExtra("jsonMember", "{\"id\":\"11\",\"quantity\":\"2\",\"type\":\"sku\"}");
        final BuildOrderActivity order = TestSupport.launch(BuildOrderActivity.class, intent);
        TestSupport.waitFor(() -> text(order, R.id.tv_pay_in_fact).length() > 0);
        // 18.5 × 2, less coupon 1 (2 per item), is under 99: delivery 10 is added.
        assertEquals("￥37.00元", text(order, R.id.tv_sum_price));
        assertEquals("-￥4.0元", text(order, R.id.tv_discount));
        assertEquals("实际付款(不包邮)", text(order, R.id.cb_all));
        assertEquals("￥43.00元", text(order, R.id.tv_pay_in_fact));
    }

    @Test
    public void theCashierPaysByWechatUnpaidOrOpensThePayLink() {
        // The cashier takes the order id and the price as strings and shows the price as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySelectActivity.class)
                .putExtra("id", "3").putExtra("price", "48.50");
        PaySelectActivity cashier = TestSupport.launch(PaySelectActivity.class, intent);
        assertEquals("￥48.50", text(cashier, R.id.price));
        // With the default WeChat option, next only shows a toast and neither finishes nor starts
        // anything.
        click(cashier.findViewById(R.id.next));
        assertEquals("微信支付", TestSupport.lastToast());
        assertFalse(cashier.isFinishing());
        assertNull(shadowOf(cashier).getNextStartedActivity());

        // Choosing the other option makes next open the pay page.
        click(cashier.findViewById(R.id.rb_other));
        click(cashier.findViewById(R.id.next));
        assertEquals(PayActivity.class.getName(), TestSupport.nextStarted(cashier).getComponent().getClassName());
    }

    @Test
    public void theLegacyCartScreenListsTheOnlineLines() {
        // The legacy screen lists only online lines, so it shows the seeded sku and combo plus the
        // added sku 41. The 4 adapter items are an extra first item and 3 lines, so line i is
        // child i + 1.
        addToCart(60, "online", 41);
        BoxActivity box = TestSupport.launch(BoxActivity.class, null);
        assertEquals("购物车", text(box, R.id.tv_topbar_title));
        RecyclerView lines = box.findViewById(R.id.rv_box);
        TestSupport.waitFor(() -> lines.getAdapter().getItemCount() == 4 && lines.getChildCount() == 4);
        // The combo's price shows as 66.0, the unit combo price summed over its 3 units (22 × 3).
        String[][] shown = {{"维生素C咀嚼片 60片 橙味", "25.0", "2"}, {"维C三盒疗程装", "66.0", "1"}, {"复方消化酶胶囊 20粒/盒", "29.9", "1"}};
        for (int i = 0; i < shown.length; i++) {
            View line = lines.getChildAt(i + 1);
            assertEquals(shown[i][0], text(line, R.id.tv_name));
            assertEquals(shown[i][1], text(line, R.id.tv_price));
            assertEquals(shown[i][2], text(line, R.id.tv_num));
        }
        // The left top-bar icon finishes the screen.
        click(box.findViewById(R.id.img_left));
        assertTrue(box.isFinishing());
    }
}
