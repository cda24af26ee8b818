/*
 * Drives the health topic list and a single article screen through Robolectric, and each test
 * reads or edits the server state that TestSupport.server() returns. The list is reached through
 * the home screen's more control: the click records an intent, and openList launches the list
 * screen from that intent. Helpers then wait for rows, read titles by adapter position and play a
 * vertical drag. The tests seed extra topics to exercise section switching and paging, and they
 * sign in by writing a session cookie into SharedUtils before opening an article. Favourites are
 * checked by reading the state's favoriteTopics map directly.
 */
package com.peldetix.customer.health;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.activitys.HealthArticalActivity;
import com.peldetix.customer.views.activitys.HealthListActivity;
import com.peldetix.customer.views.activitys.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Health topics from the home tab's "more", and one article, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {
    /**
     * Server state for the current test, taken in setUp before each test, so rows seeded or
     * favourites changed here are what the screens load.
     */
    private State state;

    @Before
    public void setUp() {
        state = TestSupport.server().state();
    }

    /**
     * Runs everything queued on the paused main looper, so work posted by a click or a layout pass
     * has finished before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HealthListActivity openList() {
        MainActivity main = TestSupport.launch(MainActivity.class, null);
        main.findViewById(R.id.healthMore).performClick();
        idle();
        // The click only records an intent on the main activity; nextStarted takes that intent and
        // launch builds the list screen from it, so the list gets the extras the app itself
        // passes.
        return TestSupport.launch(HealthListActivity.class, TestSupport.nextStarted(main));
    }

    /** Waits until the list holds the banner header and this many topics, all laid out. */
    private static void waitRows(final RecyclerView rv, final int rows) {
        // Adapter position 0 is the banner header, hence rows + 1; a child count above 1 also
        // requires at least one topic row to be laid out and not just the header. For example,
        // waitRows(rv, 2) waits for 3 adapter items.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == rows + 1 && rv.getChildCount() > 1);
    }

    private static String title(RecyclerView rv, int topic) {
        // Topic index i lives at adapter position i + 1 because of the header; scrolling there and
        // idling attaches that row, so findViewByPosition can return it. For example, title(rv,
        // 19) reads position 20.
        rv.scrollToPosition(topic + 1);
        idle();
        View row = rv.getLayoutManager().findViewByPosition(topic + 1);
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    private static void drag(View v, float fromY, float toY) {
        // All four events share down time t, and their event times step by 10 ms; the first move
        // covers a quarter of the distance, so the view sees an intermediate move before the final
        // one. For example, drag(v, 50, 450) moves to 150 and then to 450.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) / 4, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, toY, 0));
        idle();
    }

    @Test
    public void sectionsTopicsTapRefreshAndLoadMore() {
        // Section 3 gets 21 more topics, so its topics take three pages of 10.
        JsonArray topics = state.table("topics");
        // Each added topic gets id 100 + i and a createAt array whose third element is i, so the
        // topics differ by day; the title checks below show topic 21 right after the section's own
        // topic and topic 1 last.
        for (int i = 1; i <= 21; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", 100 + i);
            t.addProperty("bbsCode", "JKH");
            t.addProperty("sectionID", 3);
            t.addProperty("title", "用药提示" + i);
            t.addProperty("summary", "");
            JsonArray at = new JsonArray();
            for (int v : new int[]{2023, 1, i, 8, 0, 0}) at.add(v);
            t.add("createAt", at);
            topics.add(t);
        }
        HealthListActivity list = openList();
        assertEquals("健康汇", ((TextView) list.findViewById(R.id.tv_topbar_title)).getText().toString());
        final RecyclerView icons = (RecyclerView) list.findViewById(R.id.icon_rv);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_health);
        // The icon row holds three sections, and before any tap the default section lists two
        // topics.
        TestSupport.waitFor(() -> icons.getChildCount() == 3);
        waitRows(rv, 2);
        assertEquals("春季养生小常识", title(rv, 0));
        assertEquals("每天喝多少水合适", title(rv, 1));

        // Tapping the third icon switches to section 3, loads its first page of 10 and leaves only
        // that icon checked.
        icons.getChildAt(2).performClick();
        waitRows(rv, 10);
        assertEquals("抗生素不是万能药", title(rv, 0));
        assertTrue(((Checkable) icons.getChildAt(2)).isChecked());
        assertFalse(((Checkable) icons.getChildAt(0)).isChecked());

        // Scrolling far past the end reaches the last row, which loads the second page, for 20
        // rows in all.
        rv.scrollBy(0, 100000);
        waitRows(rv, 20);
        assertEquals("用药提示3", title(rv, 19));
        // Tapping the section already shown keeps the paging: the next page follows on.
        icons.getChildAt(2).performClick();
        // After the re-tap, the test scrolls to the top and back to the bottom to trigger
        // load-more again, which brings in the remaining 2 topics for 22 rows.
        rv.scrollToPosition(0);
        idle();
        rv.scrollBy(0, 100000);
        waitRows(rv, 22);
        assertEquals("用药提示1", title(rv, 21));

        // Pulling down from the top, from y 50 to 450 on the refresh layout, reloads the section
        // back to its first page of 10 rows.
        rv.scrollToPosition(0);
        idle();
        drag(list.findViewById(R.id.easylayout), 50, 450);
        waitRows(rv, 10);
    }

    @Test
    public void articleShowsPageTogglesFavouriteAndShares() {
        HealthListActivity list = openList();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_health);
        waitRows(rv, 2);
        SharedUtils u = SharedUtils.getInstance();
        // Opening a session for account 1 and storing it as a cookie-style SID with the login flag
        // makes the favourite taps below act on account 1's favourites.
        u.setSID("SID=" + state.openSession(state.account(1)) + "; Path=/");
        u.setLoginFlag(true);
        // Position 1 is the first topic after the header, which is topic 1, the one checked in
        // favoriteTopics below.
        rv.getLayoutManager().findViewByPosition(1).performClick();
        HealthArticalActivity article = TestSupport.launch(HealthArticalActivity.class, TestSupport.nextStarted(list));

        final WebView wv = (WebView) article.findViewById(R.id.wv);
        // The article body arrives asynchronously, so the test waits until the WebView has been
        // handed HTML with a base URL before checking the text, the absolute image address and the
        // full-width sizing in it.
        TestSupport.waitFor(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(wv).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("保持规律作息"));
        assertTrue(html.contains("src=\"http://v1.picserver.example/file/public/3101.jpg\""));
        assertTrue(html.contains("width=\"100%\""));
        View share = article.findViewById(R.id.artivle_share_button);
        assertEquals(View.VISIBLE, share.getVisibility());

        // Account 1 keeps topic 1 already: the first tap cancels, the second adds it back.
        article.findViewById(R.id.img_right).performClick();
        TestSupport.waitFor(() -> "已取消收藏".equals(TestSupport.lastToast()));
        // favoriteTopics is keyed by account id and holds topic ids, both as Long values, hence 1L
        // and not 1.
        assertFalse(state.favoriteTopics.get(1L).contains(1L));
        article.findViewById(R.id.img_right).performClick();
        TestSupport.waitFor(() -> "已收藏".equals(TestSupport.lastToast()));
        assertTrue(state.favoriteTopics.get(1L).contains(1L));

        // Share opens an alert dialog with a titled list of targets; clicking the first target
        // runs its handler, and nothing further is asserted.
        share.performClick();
        idle();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(panel).getTitle().toString());
        assertEquals("微信好友", panel.getListView().getAdapter().getItem(0).toString());
        shadowOf(panel).clickOnItem(0);
        idle();
    }

    @Test
    public void favouriteActsOnItsOwnArticleAfterAnotherIsOpened() {
        SharedUtils.getInstance().setSID("SID=" + state.openSession(state.account(1)) + "; Path=/");
        SharedUtils.getInstance().setLoginFlag(true);
        // Precondition: account 1 starts with topic 1 already in its favourites.
        assertTrue(state.favoriteTopics.get(1L).contains(1L));
        HealthArticalActivity first = TestSupport.launch(HealthArticalActivity.class, HealthArticalActivity.newIntent(RuntimeEnvironment.getApplication(), "1"));
        final WebView wv = (WebView) first.findViewById(R.id.wv);
        TestSupport.waitFor(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        // Building an intent for article 2 without launching it must not change which article the
        // open screen acts on, so the tap below still has to cancel topic 1.
        HealthArticalActivity.newIntent(RuntimeEnvironment.getApplication(), "2");
        first.findViewById(R.id.img_right).performClick();
        TestSupport.waitFor(() -> TestSupport.lastToast() != null);
        assertEquals("已取消收藏", TestSupport.lastToast());
        assertFalse(state.favoriteTopics.get(1L).contains(1L));
    }

    @Test
    public void missingArticleToastsTheServersMessage() {
        // Id 999 matches no topic in the state, so the screen shows the error message the server
        // returns as a toast.
        TestSupport.launch(HealthArticalActivity.class, HealthArticalActivity.newIntent(RuntimeEnvironment.getApplication(), "999"));
        TestSupport.waitFor(() -> "文章不存在".equals(TestSupport.lastToast()));
    }
}
