/*
 * Tests the mine tab and the screens it opens. The @Before method opens a server session for
 * account 1 and writes the SID, login flag, user id, name and header into SharedUtils before any
 * screen launches. Several tests edit server state first (point logs, footprints, addresses), so
 * the screens load the edited data. The helpers idle the main looper after each click, poll with
 * TestSupport.waitFor for rows and text, and read started intents. Flows across several screens,
 * such as picking an area or changing the order's address, are chained by hand: each started
 * intent is launched, and results are passed back with receiveResult.
 */
package com.peldetix.customer.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.activitys.AreaProvinceAddressActivity;
import com.peldetix.customer.views.activitys.BuildOrderActivity;
import com.peldetix.customer.views.activitys.CityAddressActivity;
import com.peldetix.customer.views.activitys.EditAddressActivity;
import com.peldetix.customer.views.activitys.FavoriteActivity;
import com.peldetix.customer.views.activitys.HealthArticalActivity;
import com.peldetix.customer.views.activitys.LoginActivity;
import com.peldetix.customer.views.activitys.MainActivity;
import com.peldetix.customer.views.activitys.MyAddressActivity;
import com.peldetix.customer.views.activitys.MyCouponActivity;
import com.peldetix.customer.views.activitys.MyOrderActivity;
import com.peldetix.customer.views.activitys.MyShareActivity;
import com.peldetix.customer.views.activitys.PinJiaDisplayActivity;
import com.peldetix.customer.views.activitys.ProductInfoActivity;
import com.peldetix.customer.views.activitys.RegionAddressActivity;
import com.peldetix.customer.views.activitys.SettingActivity;
import com.peldetix.customer.views.activitys.SiginRecordeActivity;
import com.peldetix.customer.views.activitys.UserInfoActivity;
import com.peldetix.customer.views.activitys.WalletActivity;
import com.peldetix.customer.views.fragments.FavArticlesFragment;
import com.peldetix.customer.views.fragments.MyCouponFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the screens it opens, signed in as account 1 of the stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The server state, which tests read and edit directly.
     */
    private State state;
    private MainActivity main;

    @Before
    public void signIn() {
        state = TestSupport.server().state();
        SharedUtils u = SharedUtils.getInstance();
        // The session is stored as a cookie value with a path attribute, and the user fields are
        // set so the tab shows as signed in.
        u.setSID("SID=" + state.openSession(state.account(1)) + "; Path=/");
        u.setLoginFlag(true);
        u.setUserID("1");
        u.setUserName("张小明");
        u.setUserHeader("http://v1.picserver.example/file/public/4001.png");
    }

    private void openMine() {
        main = TestSupport.launch(MainActivity.class, null);
        // Switches straight to the mine tab and idles so its first requests go out.
        main.setTab(MainActivity.TAB_MINE);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        // Idles after each click so that work the click posts, such as a started intent or a
        // dialog, exists before the next step.
        v.performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Goes through the decor view, so views inside fragments are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    private static void waitText(final Activity a, final int id, final String expected) {
        TestSupport.waitFor(() -> expected.equals(text(a, id)));
    }

    private Intent open(int id, Class<? extends Activity> expected) {
        // Clicks the entry on the main screen and checks which activity it started. It returns
        // that intent so the caller can read its extras or launch it.
        click(main.findViewById(id));
        Intent intent = TestSupport.nextStarted(main);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView rows(Activity a, int id, int count) {
        return rows(a.getWindow().getDecorView(), id, count);
    }

    private static RecyclerView rows(View root, int id, final int count) {
        final RecyclerView rv = (RecyclerView) root.findViewById(id);
        // Waits until the adapter holds exactly the expected number of items and at least one row
        // is laid out.
        TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return rv;
    }

    private static ListView listRows(Activity a, int id, final int count) {
        final ListView lv = (ListView) a.findViewById(id);
        // For a ListView, every row must also be laid out, because callers reach rows through
        // getChildAt.
        TestSupport.waitFor(() -> lv.getAdapter() != null && lv.getCount() == count && lv.getChildCount() == count);
        return lv;
    }

    /** Waits until the row draws the default mark: the list reloads once the set-default reply is in. */
    private static void waitDefaultMark(ListView lv, int row) {
        // The row counts as default once the left drawable of its default label was made from the
        // box_choosed image.
        TestSupport.waitFor(() -> lv.getChildCount() > row && shadowOf(((TextView) lv.getChildAt(row).findViewById(R.id.my_address_list_moren_address))
                .getCompoundDrawables()[0]).getCreatedFromResId() == R.mipmap.box_choosed);
    }

    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type, int index) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // index counts only fragments of the given type, in the manager's order. For example,
            // 1 gives the second MyCouponFragment.
            if (type.isInstance(f) && index-- == 0) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Pulls the refresh layout down past its trigger and lets go. */
    private static void pullToRefresh(View layout) {
        long t = SystemClock.uptimeMillis();
        // Down at y 50, moves to 100 and then 500, and up at 500: a 450 px pull down. The events
        // are sent through dispatchTouchEvent so the layout handles them as a real pull.
        int[] ys = {100, 500, 500};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        for (int y : ys) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 500, 0));
    }

    private static void addLog(List<JsonObject> logs, String type, int amount, String why) {
        // Both the id and the third field of createAt are the list size plus one, so each added
        // log is newer than the previous one.
        logs.add(new JsonParser().parse("{\"id\":" + (logs.size() + 1) + ",\"type\":\"" + type + "\",\"amount\":" + amount
                + ",\"triggerBy\":\"" + why + "\",\"createAt\":[2024,6," + (logs.size() + 1) + ",8,0,0]}").getAsJsonObject());
    }

    @Test
    public void signedInTabShowsNamePointsAndCounts() {
        openMine();
        // Each count is polled separately, because each arrives in its own reply.
        waitText(main, R.id.person_center_jf, "积分 500");
        waitText(main, R.id.pj_num, "1");
        waitText(main, R.id.good_num, "1");
        waitText(main, R.id.article_num, "1");
        waitText(main, R.id.pending_num, "1");
        waitText(main, R.id.success_num, "1");
        assertEquals("张小明", text(main, R.id.person_center_name));
        // The points are also cached in SharedUtils.
        assertEquals("500", SharedUtils.getInstance().getScore());
    }

    @Test
    public void signedOutTabShowsNoNameAndAsksToSignIn() {
        // Clearing the flag and the SID makes the tab start the login screen and show no name or
        // counts.
        SharedUtils.getInstance().setLoginFlag(false);
        SharedUtils.getInstance().setSID("");
        openMine();
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        assertEquals("", text(main, R.id.person_center_name));
        assertEquals(View.GONE, main.findViewById(R.id.pending_num).getVisibility());
    }

    @Test
    public void galleryPictureBecomesTheHeader() throws Exception {
        openMine();
        click(main.findViewById(R.id.person_center_change_head));
        // The change-header button opens a popup sheet whose second child is the gallery option.
        // That option starts an ACTION_PICK for a result.
        ViewGroup sheet = (ViewGroup) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        click(sheet.getChildAt(1));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // An 8 by 8 PNG is registered under a content URI, and that URI is returned as the picked
        // picture.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        TestSupport.waitFor(() -> "头像修改成功".equals(TestSupport.lastToast()));
        // The upload becomes account 1's portrait. The file is stored by its id, and the saved
        // header URL is built from that id and its extension.
        State.Image header = state.account(1).portraitImage;
        assertTrue(state.files.containsKey(header.id));
        assertEquals("http://v1.picserver.example/file/public/" + header.id + "." + header.ext,
                SharedUtils.getInstance().getUserHeader());
    }

    @Test
    public void entriesOpenTheirScreens() {
        openMine();
        waitText(main, R.id.person_center_jf, "积分 500");
        open(R.id.person_center_change_message, UserInfoActivity.class);
        // The order entries open the same screen, with the tab picked by "itemId": all, unpaid and
        // unreceived.
        assertEquals("0", open(R.id.person_center_my_order_all, MyOrderActivity.class).getStringExtra("itemId"));
        assertEquals("1", open(R.id.person_center_order_dfk, MyOrderActivity.class).getStringExtra("itemId"));
        assertEquals("2", open(R.id.person_center_order_dsh, MyOrderActivity.class).getStringExtra("itemId"));
        open(R.id.person_center_order_dpj, PinJiaDisplayActivity.class);
        // Favourites open on goods (icon 0) or on articles (icon 1).
        assertEquals(0, open(R.id.ll_good_icon, FavoriteActivity.class).getIntExtra("icon", -1));
        assertEquals(1, open(R.id.ll_article_icon, FavoriteActivity.class).getIntExtra("icon", -1));
        open(R.id.person_center_yhj, MyCouponActivity.class);
        // The wallet gets the current points through the "score" extra.
        assertEquals("500", open(R.id.person_center_wdjf, WalletActivity.class).getStringExtra("score"));
        open(R.id.person_center_wdzj, SiginRecordeActivity.class);
        open(R.id.person_center_address_sh, MyAddressActivity.class);
        open(R.id.person_center_setting, SettingActivity.class);
        Activity share = TestSupport.launch(MyShareActivity.class, open(R.id.person_center_wdfx, MyShareActivity.class));
        assertEquals("我的分享", text(share, R.id.tv_topbar_title));
    }

    @Test
    public void favouritesListOpenAndCancel() {
        openMine();
        FavoriteActivity fav = TestSupport.launch(FavoriteActivity.class, open(R.id.ll_good_icon, FavoriteActivity.class));
        // Account 1 has one favourite product, product 2.
        RecyclerView goods = rows(fav, R.id.rv_fav, 1);
        View row = goods.getChildAt(0);
        assertEquals("维生素C咀嚼片", text(row, R.id.tv_name));
        assertEquals("￥25.0", text(row, R.id.tv_price));
        click(row);
        assertEquals(ProductInfoActivity.class.getName(), TestSupport.nextStarted(fav).getComponent().getClassName());
        assertEquals("2", SharedUtils.getInstance().getProductID());

        // Cancelling removes the row, shows the empty text and empties the server's favourites.
        click(row.findViewById(R.id.tv_fav));
        TestSupport.waitFor(() -> goods.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, fav.findViewById(R.id.tv_fav_empty).getVisibility());
        assertTrue(state.favoriteProducts.get(1L).isEmpty());

        // The tab strip's first child holds the tab views, and child 1 is the articles tab.
        click(((ViewGroup) ((ViewGroup) fav.findViewById(R.id.tl_nav)).getChildAt(0)).getChildAt(1));
        View articles = fragment(fav, FavArticlesFragment.class, 0).getView();
        View article = rows(articles, R.id.rv_fav, 1).getChildAt(0);
        assertEquals("春季养生小常识", text(article, R.id.tv_title));
        assertEquals("养生保健", text(article, R.id.tv_icon));
        click(article);
        assertEquals(HealthArticalActivity.class.getName(), TestSupport.nextStarted(fav).getComponent().getClassName());
    }

    @Test
    public void couponsListEachTypeWithCountsOnTabs() {
        openMine();
        MyCouponActivity coupons = TestSupport.launch(MyCouponActivity.class, open(R.id.person_center_yhj, MyCouponActivity.class));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) coupons.findViewById(R.id.tl_nav)).getChildAt(0);
        // Badge counts for available, used and expired coupons, in tab order.
        String[] counts = {"2", "1", "1"};
        for (int i = 0; i < 3; i++) {
            final TextView badge = (TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1);
            TestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE);
            assertEquals(counts[i], badge.getText().toString());
        }
        RecyclerView available = rows(fragment(coupons, MyCouponFragment.class, 0).getView(), R.id.my_coupon_fragment_list, 2);
        assertEquals("感冒清热颗粒立减券", text(available.getChildAt(0), R.id.coupon_name));
        assertEquals("2024-5-1 至 2030-12-31", text(available.getChildAt(0), R.id.date_period));

        click(tabs.getChildAt(1));
        View consumed = rows(fragment(coupons, MyCouponFragment.class, 1).getView(), R.id.my_coupon_fragment_list, 1).getChildAt(0);
        assertEquals("维C咀嚼片立减券", text(consumed, R.id.coupon_name));
        assertEquals(View.GONE, consumed.findViewById(R.id.btn_to_use).getVisibility());
        click(tabs.getChildAt(2));
        View expired = rows(fragment(coupons, MyCouponFragment.class, 2).getView(), R.id.my_coupon_fragment_list, 1).getChildAt(0);
        assertEquals("消化酶胶囊立减券", text(expired, R.id.coupon_name));

        // Using a coupon starts a screen with "from_web" set and finishes the coupon screen.
        click(available.getChildAt(0).findViewById(R.id.btn_to_use));
        assertTrue(TestSupport.nextStarted(coupons).getBooleanExtra("from_web", false));
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void pointsLogPagesOnAndRefreshes() {
        List<JsonObject> logs = state.pointLogs.get(1L);
        // Twelve deposits of 10 raise the seeded 500 points to 620. With the three seeded logs the
        // list holds 15: a page of 10 and then 5.
        for (int i = 0; i < 12; i++) addLog(logs, "deposit", 10, "签到奖励");
        openMine();
        waitText(main, R.id.person_center_jf, "积分 620");
        WalletActivity wallet = TestSupport.launch(WalletActivity.class, open(R.id.person_center_wdjf, WalletActivity.class));
        assertEquals("我的积分", text(wallet, R.id.tv_topbar_title));
        assertEquals("620", text(wallet, R.id.my_integral_workable));
        RecyclerView rv = rows(wallet, R.id.rv, 10);
        assertEquals("+10", text(rv.getChildAt(0), R.id.item_my_integral_number));

        // Scrolling to the end asks for the next page. Once every row is in, the no-more-data
        // toast shows.
        rv.scrollBy(0, 5000);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 15);
        assertEquals("没有更多的数据了", TestSupport.lastToast());

        // The new deduction is the newest log. A pull to refresh reloads only the first page, and
        // it leads with the deduction shown as -30.
        addLog(logs, "deduct", 30, "订单抵扣");
        rv.scrollToPosition(0);
        idle();
        pullToRefresh(wallet.findViewById(R.id.easylayout));
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        TestSupport.waitFor(() -> "订单抵扣".equals(text(rv.getLayoutManager().findViewByPosition(0), R.id.item_my_integral_way)));
        assertEquals("-30", text(rv.getLayoutManager().findViewByPosition(0), R.id.item_my_integral_number));
    }

    @Test
    public void footprintsPageOnOpenAndClear() {
        List<Long> prints = state.footprints.get(1L);
        // The list's last element is the newest, and the screen shows it first. The nine entries
        // go to the front as older visits, cycling ids 1 to 4. With the three seeded, 12 in all:
        // 10 on the first page and 2 on the next.
        for (int i = 0; i < 9; i++) prints.add(0, (long) (i % 4 + 1));
        openMine();
        SiginRecordeActivity prints2 = TestSupport.launch(SiginRecordeActivity.class, open(R.id.person_center_wdzj, SiginRecordeActivity.class));
        RecyclerView rv = rows(prints2, R.id.rv_sign, 10);
        // The newest seeded footprint, product 2, leads.
        assertEquals("维生素C咀嚼片", text(rv.getChildAt(0), R.id.tv_name));
        assertEquals("￥25.0", text(rv.getChildAt(0), R.id.tv_price));
        click(rv.getChildAt(0));
        assertEquals(ProductInfoActivity.class.getName(), TestSupport.nextStarted(prints2).getComponent().getClassName());
        assertEquals("2", SharedUtils.getInstance().getProductID());

        rv.scrollBy(0, 5000);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 12);

        // The right-hand title button clears every footprint on screen and on the server.
        click(prints2.findViewById(R.id.tvRight));
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("清空成功", TestSupport.lastToast());
        assertTrue(prints.isEmpty());
    }

    @Test
    public void productsOpenedFromTheMallLeadTheFootprintsNewestFirst() {
        // Seeded footprints, newest first: 2, 1, 4. Opening 3 and then 1 (again) gives 1, 3, 2, 4.
        for (final long id : new long[]{3, 1}) {
            main = TestSupport.launch(MainActivity.class, null);
            main.setTab(MainActivity.TAB_MALL);
            idle();
            BaseQuickAdapter mall = (BaseQuickAdapter) ((RecyclerView) main.findViewById(R.id.rv_mall)).getAdapter();
            TestSupport.waitFor(() -> mall.getData().size() > 0);
            // Row id minus one is the product with that id in the mall's order.
            mall.getOnItemClickListener().onItemClick(mall, null, (int) id - 1);
            TestSupport.launch(ProductInfoActivity.class, TestSupport.nextStarted(main));
            List<Long> prints = state.footprints.get(1L);
            // Opening a product adds it to the end of account 1's footprints. The loop waits for
            // that before opening the next one.
            TestSupport.waitFor(() -> prints.get(prints.size() - 1) == id);
        }
        openMine();
        SiginRecordeActivity prints = TestSupport.launch(SiginRecordeActivity.class, open(R.id.person_center_wdzj, SiginRecordeActivity.class));
        RecyclerView rv = rows(prints, R.id.rv_sign, 4);
        String[] names = {"感冒清热颗粒", "阿莫西林胶囊", "维生素C咀嚼片", "复方消化酶胶囊"};
        for (int i = 0; i < names.length; i++) assertEquals(names[i], text(rv.getChildAt(i), R.id.tv_name));
    }

    @Test
    public void addressesSetDefaultDeleteAndEdit() {
        openMine();
        // Built with a controller so the list can be paused and resumed after the edit.
        ActivityController<MyAddressActivity> listC = Robolectric.buildActivity(MyAddressActivity.class,
                open(R.id.person_center_address_sh, MyAddressActivity.class)).setup();
        MyAddressActivity list = listC.get();
        ListView lv = listRows(list, R.id.my_address_list, 2);
        assertEquals("浙江省杭州市西湖区文一路100号3幢201室", text(lv.getChildAt(0), R.id.my_address_list_address));

        // Tapping the second row's default label makes it the default, which the row shows after
        // the list reloads.
        click(lv.getChildAt(1).findViewById(R.id.my_address_list_moren_address));
        waitDefaultMark(lv, 1);

        // Deleting asks for confirmation first. The row is removed only after the positive button.
        click(lv.getChildAt(0).findViewById(R.id.tv_delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除该条收货地址？", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> "删除成功".equals(TestSupport.lastToast()));
        lv = listRows(list, R.id.my_address_list, 1);
        assertEquals("张父", text(lv.getChildAt(0), R.id.my_address_list_name));

        click(lv.getChildAt(0).findViewById(R.id.tv_edit));
        Intent editIntent = TestSupport.nextStarted(list);
        // The edit screen is opened with "change" set to "1" and shows the saved area.
        assertEquals("1", editIntent.getStringExtra("change"));
        EditAddressActivity edit = TestSupport.launch(EditAddressActivity.class, editIntent);
        assertEquals("江苏省南京市玄武区", text(edit, R.id.tv_area));
        ((EditText) edit.findViewById(R.id.et_name)).setText("张大爷");
        click(edit.findViewById(R.id.add_address_ok));
        TestSupport.waitFor(() -> "成功修改地址".equals(TestSupport.lastToast()));
        assertTrue(edit.isFinishing());
        // A pause, stop, restart and resume cycle makes the list load again, as on returning to
        // it.
        listC.pause().stop().restart().resume();
        // The list empties as it reloads.
        ListView reloaded = list.findViewById(R.id.my_address_list);
        TestSupport.waitFor(() -> reloaded.getChildCount() == 1
                && "张大爷".equals(text(reloaded.getChildAt(0), R.id.my_address_list_name)));
    }

    @Test
    public void deletingTheLastAddressEmptiesTheList() {
        // Leaves account 1 with one address, so deleting it empties the list.
        state.addresses.get(1L).remove(1);
        openMine();
        MyAddressActivity list = TestSupport.launch(MyAddressActivity.class, open(R.id.person_center_address_sh, MyAddressActivity.class));
        click(listRows(list, R.id.my_address_list, 1).getChildAt(0).findViewById(R.id.tv_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The empty panel shows and no rows remain on screen or on the server.
        TestSupport.waitFor(() -> list.findViewById(R.id.ll_add_empty).getVisibility() == View.VISIBLE);
        listRows(list, R.id.my_address_list, 0);
        assertTrue(state.addresses.get(1L).isEmpty());
    }

    @Test
    public void newAddressChecksFieldsAndPicksTheArea() {
        openMine();
        MyAddressActivity list = TestSupport.launch(MyAddressActivity.class, open(R.id.person_center_address_sh, MyAddressActivity.class));
        listRows(list, R.id.my_address_list, 2);
        click(list.findViewById(R.id.img_right));
        ActivityController<EditAddressActivity> editC = Robolectric.buildActivity(EditAddressActivity.class,
                TestSupport.nextStarted(list)).setup();
        EditAddressActivity edit = editC.get();
        assertEquals("新增地址", text(edit, R.id.tv_topbar_title));

        // Each step gives name, phone and detail, followed by the alert expected when they are
        // submitted. The steps follow the order of the checks: name missing, detail missing, name
        // too short, phone missing, phone malformed.
        String[][] steps = {{"", "", "", "请输入姓名"}, {"王", "", "", "请详细地址"}, {"王", "", "幸福路1号", "姓名长度过短"},
                {"王五", "", "幸福路1号", "请输入11位手机号码"}, {"王五", "1234", "幸福路1号", "手机号格式不正确"}};
        for (String[] s : steps) {
            ((EditText) edit.findViewById(R.id.et_name)).setText(s[0]);
            ((EditText) edit.findViewById(R.id.et_phone)).setText(s[1]);
            ((EditText) edit.findViewById(R.id.add_address_address_detail)).setText(s[2]);
            click(edit.findViewById(R.id.add_address_ok));
            assertEquals(s[3], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13912345678");
        click(edit.findViewById(R.id.add_address_ok));
        assertEquals("请选择省", TestSupport.lastToast());

        click(edit.findViewById(R.id.add_area));
        AreaProvinceAddressActivity province = TestSupport.launch(AreaProvinceAddressActivity.class, TestSupport.nextStarted(edit));
        ListView lv = listRows(province, R.id.area_address_province, 2);
        // The first province opens the city list for a result, and the second city opens the
        // region list. Each is launched by hand from its started intent.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult toCity = shadowOf(province).getNextStartedActivityForResult();
        CityAddressActivity city = TestSupport.launch(CityAddressActivity.class, toCity.intent);
        lv = listRows(city, R.id.area_address_province, 2);
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        ShadowActivity.IntentForResult toRegion = shadowOf(city).getNextStartedActivityForResult();
        RegionAddressActivity region = TestSupport.launch(RegionAddressActivity.class, toRegion.intent);
        click(listRows(region, R.id.area_address_province, 1).getChildAt(0));
        // The region screen sets RESULT_OK. Each screen up the chain then receives it by hand, and
        // each finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(region).getResultCode());
        shadowOf(city).receiveResult(toRegion.intent, shadowOf(region).getResultCode(), null);
        shadowOf(province).receiveResult(toCity.intent, shadowOf(city).getResultCode(), null);
        assertTrue(region.isFinishing() && city.isFinishing() && province.isFinishing());

        // Cycling the edit screen lets it show the chosen area before the save.
        editC.pause().stop().restart().resume();
        assertEquals("浙江省宁波市海曙区", text(edit, R.id.tv_area));
        click(edit.findViewById(R.id.add_address_ok));
        TestSupport.waitFor(() -> "成功添加地址".equals(TestSupport.lastToast()));
        // The new address is account 1's third, and it stores the chosen region's suburb id.
        JsonObject added = state.addresses.get(1L).get(2);
        assertEquals("王五", added.get("consignee").getAsString());
        assertEquals(10201, added.get("suburbID").getAsInt());
    }

    @Test
    public void orderReturnsFromTheListWithTheNewDefault() {
        // The order comes from the cart ("box") and shows the default address's consignee.
        BuildOrderActivity order = TestSupport.launch(BuildOrderActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BuildOrderActivity.class).putExtra("from", "box"));
        waitText(order, R.id.tv_name, "张小明");
        click(order.findViewById(R.id.change_adress));
        ShadowActivity.IntentForResult toList = shadowOf(order).getNextStartedActivityForResult();
        // The address list is opened for a result with "order" set.
        assertEquals("order", toList.intent.getStringExtra("order"));
        MyAddressActivity list = TestSupport.launch(MyAddressActivity.class, toList.intent);
        ListView lv = listRows(list, R.id.my_address_list, 2);
        click(lv.getChildAt(1).findViewById(R.id.my_address_list_moren_address));
        waitDefaultMark(lv, 1);
        // Going back from the list finishes it, and its result code is passed to the order. The
        // order then shows the new default's consignee and stays open.
        click(list.findViewById(R.id.img_left));
        assertTrue(list.isFinishing());
        shadowOf(order).receiveResult(toList.intent, shadowOf(list).getResultCode(), null);
        waitText(order, R.id.tv_name, "张父");
        assertFalse(order.isFinishing());
    }
}
