/*
 * Launches home-area screens directly by class and checks what each shows once the server answers.
 * The screens covered are the welfare list and the activity detail it opens, the activities list,
 * the topic page with its banner, and the news fragment added by hand to the main activity.
 * Helpers wait on row counts, read text views and compare a started intent's target class.
 */
package com.peldetix.customer.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.views.activitys.ActiveActivity;
import com.peldetix.customer.views.activitys.ActivitysListActivity;
import com.peldetix.customer.views.activitys.MainActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** Screens of the home area that nothing in the app starts: welfare, activities, topics, news. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Before
    public void setUp() {
        // Started only for its side effect; the returned server is not kept, because these tests
        // change no state.
        TestSupport.server();
    }

    private static RecyclerView rows(Activity activity, int id, final int count) {
        final RecyclerView rv = (RecyclerView) activity.findViewById(id);
        // Both counts must match, so the adapter holds the data and every row is attached;
        // getChildAt can then pick rows by index.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() == count);
        return rv;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Class<? extends Activity> type, Intent intent) {
        // Compares the class name on the intent's component, so it works for an intent captured
        // from any activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void welfareListOpensTheActivityPage() {
        WealthActivity wealth = TestSupport.launch(WealthActivity.class, null);
        assertEquals("福利社", text(wealth, R.id.tv_topbar_title));
        RecyclerView rv = rows(wealth, R.id.rv_active, 2);
        assertEquals("新人领券", ((TextView) rv.getChildAt(1).findViewById(R.id.tvActiveName)).getText().toString());
        // The second row opens ActiveActivity with a link extra. That same intent then launches
        // the detail page, whose title arrives from the server, so the test waits for it.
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
        // The banner widget's first child is its ViewPager, which must hold three pages.
        ViewPager pager = (ViewPager) ((ViewGroup) topics.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView rv = rows(topics, R.id.rv_topics, 3);
        assertEquals("春季养生专题", ((TextView) rv.getChildAt(0)).getText().toString());
    }

    @Test
    public void newsFragmentShowsItsEmptyList() {
        MainActivity main = TestSupport.launch(MainActivity.class, null);
        // commitNow attaches the fragment at once; after idling, its list has no adapter and the
        // refresh layout is not spinning, which is how the empty news list is checked.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_content, new NewsFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View news = main.findViewById(R.id.rv_news);
        assertNull(((RecyclerView) news).getAdapter());
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }
}
