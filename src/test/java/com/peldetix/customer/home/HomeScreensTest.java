package com.peldetix.customer.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.activitys.ActiveActivity;
import com.peldetix.customer.views.activitys.ActivitysListActivity;
import com.peldetix.customer.views.activitys.HealthArticalActivity;
import com.peldetix.customer.views.activitys.MainActivity;
import com.peldetix.customer.views.activitys.NoticeInfoActivity;
import com.peldetix.customer.views.activitys.NoticeListActivity;
import com.peldetix.customer.views.activitys.ProductInfoActivity;
import com.peldetix.customer.views.activitys.TopicListActivity;
import com.peldetix.customer.views.activitys.WealthActivity;
import com.peldetix.customer.views.fragments.NewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the home tab leads to: notices, welfare, activities, topics and news. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static RecyclerView rows(Activity activity, int id, final int count) {
        final RecyclerView rv = (RecyclerView) activity.findViewById(id);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() == count);
        return rv;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Class<? extends Activity> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void noticeRowsOpenByModuleAndNoticeShowsItsDetail() {
        NoticeListActivity list = TestSupport.launch(NoticeListActivity.class, null);
        assertEquals("公告", text(list, R.id.tv_topbar_title));
        RecyclerView rv = rows(list, R.id.rv_notice, 3);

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
        assertTrue(text(info, R.id.tv_time).startsWith("发布时间:2024"));
    }

    @Test
    public void pullToRefreshReloadsTheNotices() {
        NoticeListActivity list = TestSupport.launch(NoticeListActivity.class, null);
        rows(list, R.id.rv_notice, 3);
        final EasyRefreshLayout layout = (EasyRefreshLayout) list.findViewById(R.id.easylayout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(layout.isRefreshing());
        assertEquals("刷新成功", TestSupport.lastToast());
        TestSupport.waitFor(() -> !layout.isRefreshing());
        rows(list, R.id.rv_notice, 3);
    }

    @Test
    public void welfareListOpensTheActivityPage() {
        WealthActivity wealth = TestSupport.launch(WealthActivity.class, null);
        assertEquals("福利社", text(wealth, R.id.tv_topbar_title));
        RecyclerView rv = rows(wealth, R.id.rv_active, 2);
        assertEquals("新人领券", ((TextView) rv.getChildAt(1).findViewById(R.id.tvActiveName)).getText().toString());
        rv.getChildAt(1).performClick();
        Intent open = TestSupport.nextStarted(wealth);
        assertStarted(ActiveActivity.class, open);
        assertEquals("http://www.shop.example/html/welfare-coupon.html", open.getStringExtra("link"));

        final ActiveActivity active = TestSupport.launch(ActiveActivity.class, open);
        assertEquals("活动详情", text(active, R.id.tv_topbar_title));
        TestSupport.waitFor(() -> "新人领券".equals(text(active, R.id.tv_title)));
        assertEquals("注册即送优惠券", text(active, R.id.tv_details));
    }

    @Test
    public void activitiesListShowsTheActivities() {
        ActivitysListActivity activitys = TestSupport.launch(ActivitysListActivity.class, null);
        assertEquals("活动", text(activitys, R.id.tv_topbar_title));
        RecyclerView rv = rows(activitys, R.id.rv_activitys, 2);
        assertEquals("积分换好礼", ((TextView) rv.getChildAt(0).findViewById(R.id.tvActiveName)).getText().toString());
    }

    @Test
    public void topicPageShowsBannerAndTopicTitles() {
        TopicListActivity topics = TestSupport.launch(TopicListActivity.class, null);
        assertEquals("专题名称", text(topics, R.id.tv_topbar_title));
        ViewPager pager = (ViewPager) ((ViewGroup) topics.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView rv = rows(topics, R.id.rv_topics, 3);
        assertEquals("春季养生专题", ((TextView) rv.getChildAt(0)).getText().toString());
    }

    @Test
    public void newsFragmentShowsItsEmptyList() {
        MainActivity main = TestSupport.launch(MainActivity.class, null);
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_content, new NewsFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View news = main.findViewById(R.id.rv_news);
        assertNull(((RecyclerView) news).getAdapter());
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }
}
