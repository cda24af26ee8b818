/*
 * Exercises the home tab of the main activity, which setUp launches fresh for every test after
 * starting the server. Most tests click a view, idle the main looper and take the intent the click
 * recorded through TestSupport.nextStarted. They check its target class and extras, or launch it
 * to verify the next screen. Other tests check behaviour that stays on the main activity: tab
 * switching, the city label from a picked result or from location updates, a floating-button popup
 * with a phone-number dialog, and recreation leaving one home fragment. Timed behaviour such as
 * the notice ticker is advanced with idleFor instead of real waits.
 */
package com.peldetix.customer.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.dialog.TeleInputDialog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.activitys.ActiveActivity;
import com.peldetix.customer.views.activitys.ChatActivity;
import com.peldetix.customer.views.activitys.HealthArticalActivity;
import com.peldetix.customer.views.activitys.HealthListActivity;
import com.peldetix.customer.views.activitys.MainActivity;
import com.peldetix.customer.views.activitys.NoticeInfoActivity;
import com.peldetix.customer.views.activitys.NoticeListActivity;
import com.peldetix.customer.views.activitys.ProductInfoActivity;
import com.peldetix.customer.views.activitys.SelectCityActivity;
import com.peldetix.customer.views.fragments.HomeFragment;
import com.peldetix.customer.views.widgets.ScrollBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Main screen for the current test, created in setUp; the tests inspect its started intents
     * and current tab.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.server();
        main = TestSupport.launch(MainActivity.class, null);
    }

    /**
     * Idles after the click, so work the click posts, such as starting an activity or showing a
     * popup, has run before the caller checks.
     */
    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarted(Class<? extends Activity> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static RecyclerView rows(Activity activity, int id, final int count) {
        final RecyclerView rv = (RecyclerView) activity.findViewById(id);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() == count);
        return rv;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Shared by two tests: clicks the notice entry, checks that the recorded intent targets the
     * notice list and launches that screen from it.
     */
    private NoticeListActivity openNoticeList() {
        click(R.id.ll_notice);
        Intent open = TestSupport.nextStarted(main);
        assertStarted(NoticeListActivity.class, open);
        NoticeListActivity list = TestSupport.launch(NoticeListActivity.class, open);
        assertEquals("公告", text(list, R.id.tv_topbar_title));
        return list;
    }

    @Test
    public void bannersOpenTheirModulesPage() {
        // The banner's first child is its pager; the test waits until the adapter holds the three
        // banners from the server.
        final ViewPager pager = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // An offscreen limit of 2 keeps all three page views attached after idling, so each one
        // can be clicked through getChildAt.
        pager.setOffscreenPageLimit(2);
        shadowOf(Looper.getMainLooper()).idle();

        // Each banner picks its target by module: the first opens ActiveActivity with a link, the
        // second an article, and the third the product page, whose product id "2" is read back
        // from SharedUtils.
        pager.getChildAt(0).performClick();
        Intent event = TestSupport.nextStarted(main);
        assertStarted(ActiveActivity.class, event);
        assertEquals("http://www.shop.example/html/event-spring.html", event.getStringExtra("link"));
        pager.getChildAt(1).performClick();
        assertStarted(HealthArticalActivity.class, TestSupport.nextStarted(main));
        pager.getChildAt(2).performClick();
        assertStarted(ProductInfoActivity.class, TestSupport.nextStarted(main));
        assertEquals("2", SharedUtils.getInstance().getProductID());
    }

    @Test
    public void noticeTickerOpensTheListWhoseRowsOpenByModule() {
        final ScrollBanner ticker = (ScrollBanner) main.findViewById(R.id.sb_notice);
        // Waits until the ticker shows the first of the three seeded titles.
        TestSupport.waitFor(() -> "五一期间配送时间调整".equals(((TextView) ticker.getCurrentView()).getText().toString()));
        // Once round the three seeded titles, a title every 3 s.
        for (String title : new String[]{"复方消化酶胶囊新品上架", "健康汇新文章", "五一期间配送时间调整"}) {
            // idleFor advances the paused looper clock by 3 s; each step shows the next title, and
            // the third step brings the first title back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(title, ((TextView) ticker.getCurrentView()).getText().toString());
        }

        NoticeListActivity list = openNoticeList();
        RecyclerView rv = rows(list, R.id.rv_notice, 3);
        // Rows open by module as the banners do: row 0 opens the notice page with a link, row 1
        // product "4" and row 2 an article. The intent from row 0 then launches the notice detail.
        rv.getChildAt(0).performClick();
        Intent event = TestSupport.nextStarted(list);
        assertStarted(NoticeInfoActivity.class, event);
        assertEquals("http://www.shop.example/html/notice-delivery.html", event.getStringExtra("link"));
        rv.getChildAt(1).performClick();
        assertStarted(ProductInfoActivity.class, TestSupport.nextStarted(list));
        assertEquals("4", SharedUtils.getInstance().getProductID());
        rv.getChildAt(2).performClick();
        assertStarted(HealthArticalActivity.class, TestSupport.nextStarted(list));

        final NoticeInfoActivity info = TestSupport.launch(NoticeInfoActivity.class, event);
        TestSupport.waitFor(() -> "五一期间配送时间调整".equals(text(info, R.id.tv_title)));
        assertEquals("5月1日至5月3日订单将于5月4日起陆续发出。", text(info, R.id.tv_details));
        // Only the prefix of the time label is checked, not the full timestamp.
        assertTrue(text(info, R.id.tv_time).startsWith("发布时间:2024"));
    }

    @Test
    public void noticeListPullToRefreshReloads() {
        NoticeListActivity list = openNoticeList();
        rows(list, R.id.rv_notice, 3);
        final EasyRefreshLayout layout = (EasyRefreshLayout) list.findViewById(R.id.easylayout);
        // All events share time t: down at y 10, moves to 200 and 400, and up at 400, a pull of
        // 390 px on the refresh layout.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // The refresh state and the toast are checked right after the up event, before the test
        // waits for the refresh to end and the three rows to load again.
        assertTrue(layout.isRefreshing());
        assertEquals("刷新成功", TestSupport.lastToast());
        TestSupport.waitFor(() -> !layout.isRefreshing());
        rows(list, R.id.rv_notice, 3);
    }

    @Test
    public void productCardsOpenTheProduct() {
        // The product area shows four cards; clicking the third opens the product page and stores
        // product id "3" in SharedUtils.
        RecyclerView cards = rows(main, R.id.kb_rv, 4);
        assertEquals("阿莫西林胶囊", ((TextView) cards.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
        cards.getChildAt(2).performClick();
        assertStarted(ProductInfoActivity.class, TestSupport.nextStarted(main));
        assertEquals("3", SharedUtils.getInstance().getProductID());
    }

    @Test
    public void healthTopicsShowFourNewestAndOpenArticleOrList() {
        // The health area shows four topics; the first row carries a title and a category label, a
        // row click opens an article, and the more control opens the full list.
        RecyclerView topics = rows(main, R.id.health_news, 4);
        View first = topics.getChildAt(0);
        assertEquals("高血压患者的饮食建议", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("慢病管理", ((TextView) first.findViewById(R.id.tv_icon)).getText().toString());
        topics.getChildAt(1).performClick();
        assertStarted(HealthArticalActivity.class, TestSupport.nextStarted(main));

        click(R.id.healthMore);
        assertStarted(HealthListActivity.class, TestSupport.nextStarted(main));
    }

    @Test
    public void moreEntriesSwitchToMallAndScanSendsMessageOne() {
        // Every entry is clicked from the home tab, so setTab resets the tab before each click,
        // and each click must land on the mall tab.
        for (int id : new int[]{R.id.kbMore, R.id.ll_medicine, R.id.to_mall}) {
            main.setTab(MainActivity.TAB_HOME);
            click(id);
            assertEquals(MainActivity.TAB_MALL, main.getCurrentTab());
        }
        main.setTab(MainActivity.TAB_HOME);
        click(R.id.iv_scan);
        // The scan entry is checked against the raw tab index 1, not a named constant.
        assertEquals(1, main.getCurrentTab());
    }

    @Test
    public void pickedCityShowsOnTheLabel() {
        click(R.id.btn_city);
        // The city picker is started for a result, so its intent is read with
        // getNextStartedActivityForResult and not nextStarted.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertStarted(SelectCityActivity.class, pick);

        SelectCityActivity cities = TestSupport.launch(SelectCityActivity.class, pick);
        ListView list = (ListView) cities.findViewById(R.id.country_lvcountry);
        ((EditText) cities.findViewById(R.id.et_search)).setText("hang");
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());

        // receiveResult hands the picker's result back to the main screen, which then sets the
        // label to the picked city.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.btn_city)).getText().toString());
    }

    @Test
    public void floatingButtonPopupCallBackChecksTheNumber() {
        // The floating button shows a popup; its call-back item closes the popup and opens the
        // phone-number dialog.
        click(R.id.fb);
        PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tel_back).performClick();
        assertFalse(pop.isShowing());

        TeleInputDialog dialog = (TeleInputDialog) ShadowDialog.getLatestDialog();
        // Each case pairs an input with the alert message it should raise; an empty number and a
        // five-digit number each leave the dialog open, while the eleven-digit number below closes
        // it.
        String[][] cases = {{"", "请输入您的电话号码"}, {"12345", "手机号格式不正确"}};
        for (String[] c : cases) {
            dialog.getmEditText().setText(c[0]);
            dialog.findViewById(R.id.tv_dialog_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertTrue(dialog.isShowing());
        }
        dialog.getmEditText().setText("13812345678");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void popupConsultOpensServiceChatAndHotlineCalls() {
        click(R.id.fb);
        // The consult item starts a chat intent whose data URI names customer service and carries
        // a targetId query parameter.
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.doc_consult).performClick();
        Intent chat = TestSupport.nextStarted(main);
        assertTrue(chat.getDataString().contains("customer_service"));
        assertEquals("YOUR_RONG_KEFU_ID", chat.getData().getQueryParameter("targetId"));
        // A customer-service chat offers no friend card, and its action does not crash on the text id.
        ChatActivity service = TestSupport.launch(ChatActivity.class, chat);
        assertEquals(View.GONE, service.findViewById(R.id.img_right).getVisibility());
        service.findViewById(R.id.img_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isFinishing());

        click(R.id.fb);
        // The hotline item shows a confirm alert with the number; its positive button starts an
        // ACTION_CALL intent with a tel: URI.
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.health_care).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("400-000-0000", shadowOf(call).getMessage().toString());
        call.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent dial = TestSupport.nextStarted(main);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void cityLabelIsLocatedThroughLocationUpdates() {
        android.location.LocationManager locations = (android.location.LocationManager)
                main.getSystemService(android.content.Context.LOCATION_SERVICE);
        // Location updates must be requested at launch, and until then the label shows the
        // locating text.
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        assertEquals("定位中", text(main, R.id.btn_city));
    }

    @Test
    public void recreatedMainShowsOneHomeTab() {
        // setup drives the activity through create, start and resume, and recreate rebuilds it as
        // on a configuration change. The counts check that exactly one HomeFragment exists
        // afterwards and exactly one fragment is visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int homes = 0, shown = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) homes++;
            if (f.isVisible()) shown++;
        }
        assertEquals(1, homes);
        assertEquals(1, shown);
    }
}
