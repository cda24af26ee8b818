/*
 * Drives the review screens under Robolectric against a backend whose State the tests both read
 * and edit. setUp opens a session for account 1 and stores it in SharedUtils, so each screen
 * launched afterwards acts for that account. Tests launch the hub and use rows to find the pending
 * ("0") or reviewed ("1") tab's list. They then tap a row to open the review, follow-up or detail
 * screen. They check both the UI and the saved record, which comment finds in state.comments.
 * addPhoto is the photo-picking path shared by the first review and the follow-up.
 */
package com.peldetix.customer.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.activitys.OrderPjActivity;
import com.peldetix.customer.views.activitys.OrderPjAddActivity;
import com.peldetix.customer.views.activitys.PJDetailActivity;
import com.peldetix.customer.views.activitys.PinJiaDisplayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The review hub (PinJiaDisplayActivity as MineFragment opens it), reviews and follow-ups. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    /**
     * Backend data used for assertions and, in the follow-up test, edited directly to add a reply
     * before the detail screen loads.
     */
    private State state;

    @Before
    public void setUp() {
        state = TestSupport.server().state();
        // The stored value is the "SID=" prefix followed by the id openSession returns for account
        // 1, so the screens' requests run in that session.
        SharedUtils.getInstance().setSID("SID=" + state.openSession(state.account(1)));
    }

    /** The row list of the hub tab with this OrderType, once it shows count rows. */
    private static RecyclerView rows(PinJiaDisplayActivity hub, String orderType, int count) {
        // A one-element array lets the lambda hand the found list back, since a lambda can only
        // capture effectively final locals.
        final RecyclerView[] rv = new RecyclerView[1];
        TestSupport.waitFor(() -> {
            // Every poll rescans all fragments, because the tab's fragment and its view may only
            // appear after the click; the OrderType argument tells the tabs apart.
            for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && orderType.equals(f.getArguments().getString("OrderType")) && f.getView() != null) {
                    rv[0] = (RecyclerView) f.getView().findViewById(R.id.my_order_list);
                }
            }
            // Both the adapter count and the laid-out child count must equal count, so
            // getChildAt(i) on the result returns a real row view, not null.
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() == count
                    && rv[0].getChildCount() == count;
        });
        return rv[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the add cell, picks from the gallery and waits until the uploaded picture shows. */
    private static void addPhoto(Activity activity, RecyclerView pics) {
        // The last cell is the add cell, and before includes it: a list holding only the add cell
        // gives before = 1, and the wait below ends at 2.
        int before = pics.getAdapter().getItemCount();
        pics.getChildAt(before - 1).findViewById(R.id.iv_pic).performClick();
        // Tapping the add cell opens a popup; child 1 of its content is the option that must start
        // the ACTION_PICK request asserted next.
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the pick with a 40×30 bitmap under "data", as if the user had chosen an image.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        TestSupport.waitFor(() -> pics.getAdapter().getItemCount() == before + 1);
    }

    private JsonObject comment(long orderID, long skuID) {
        // Linear search matching both order and SKU; it returns null when no record exists, so
        // callers reading a field would then fail with NullPointerException.
        for (JsonObject c : state.comments) {
            if (c.get("orderID").getAsLong() == orderID && c.get("skuID").getAsLong() == skuID) return c;
        }
        return null;
    }

    @Test
    public void hubShowsPendingAndReviewedOrdersWithTheirCounts() {
        PinJiaDisplayActivity hub = TestSupport.launch(PinJiaDisplayActivity.class, null);
        View pending = rows(hub, "0", 1).getChildAt(0);
        assertEquals("复方消化酶胶囊 20粒/盒", text(pending, R.id.tv_name));
        assertEquals("X1", text(pending, R.id.tv_num));
        assertEquals("20粒/盒", text(pending, R.id.tv_summary));
        // The two tab counters are polled rather than read once, since they fill in independently
        // of the list rows.
        TestSupport.waitFor(() -> "1".equals(text(hub.getWindow().getDecorView(), R.id.dp_num))
                && "1".equals(text(hub.getWindow().getDecorView(), R.id.yp_num)));

        // ll_yp switches to the reviewed tab, whose fragment carries OrderType "1".
        hub.findViewById(R.id.ll_yp).performClick();
        View reviewed = rows(hub, "1", 1).getChildAt(0);
        assertEquals("维生素C咀嚼片 60片 橙味", text(reviewed, R.id.tv_name));
        assertEquals("60片;橙味", text(reviewed, R.id.tv_summary));
        // A reviewed row with no follow-up yet offers tv_add_comment and hides tv_look.
        assertEquals(View.VISIBLE, reviewed.findViewById(R.id.tv_add_comment).getVisibility());
        assertEquals(View.GONE, reviewed.findViewById(R.id.tv_look).getVisibility());
    }

    @Test
    public void firstReviewWithStarsTextAndPhotosMovesTheItemToReviewed() {
        PinJiaDisplayActivity hub = TestSupport.launch(PinJiaDisplayActivity.class, null);
        // nextStarted returns the intent the hub started, and launch builds the review screen from
        // it, so the screen gets the row's extras.
        rows(hub, "0", 1).getChildAt(0).findViewById(R.id.tv_comment).performClick();
        OrderPjActivity review = TestSupport.launch(OrderPjActivity.class, TestSupport.nextStarted(hub));
        assertEquals("复方消化酶胶囊 20粒/盒", text(review.getWindow().getDecorView(), R.id.item_goods_name));

        // Submitting before giving stars, text or photos must be refused with a message dialog.
        review.findViewById(R.id.order_comment_finish).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("请填写评价", message.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView pics = (RecyclerView) review.findViewById(R.id.lv_comment);
        // The photo list starts with just its add cell.
        TestSupport.waitFor(() -> pics.getChildCount() == 1);
        addPhoto(review, pics);
        ((RatingBar) review.findViewById(R.id.rb)).setRating(4);
        ((EditText) review.findViewById(R.id.order_goods_comment_content)).setText("饭后吃，消化好多了");
        review.findViewById(R.id.order_comment_finish).performClick();

        // The dismissed message dialog can still be the latest one, so the wait looks for
        // tv_available to tell the points dialog apart from it.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_available) != null);
        Dialog points = ShadowDialog.getLatestDialog();
        assertEquals("10", text(points.getWindow().getDecorView(), R.id.tv_available));
        assertEquals("评价成功", TestSupport.lastToast());
        // Order 2, SKU 41 is the pending row's item; the saved record must hold the 4 stars and
        // the one uploaded image.
        JsonObject c = comment(2, 41);
        assertEquals(4, c.get("score").getAsInt());
        assertEquals(1, c.getAsJsonObject("post").getAsJsonArray("postImages").size());
        points.findViewById(R.id.bt_go_shop).performClick();
        assertTrue(review.isFinishing());

        // A fresh hub reloads the counters: pending drops from 1 to 0 and reviewed grows from 1 to
        // 2.
        PinJiaDisplayActivity again = TestSupport.launch(PinJiaDisplayActivity.class, null);
        TestSupport.waitFor(() -> "0".equals(text(again.getWindow().getDecorView(), R.id.dp_num))
                && "2".equals(text(again.getWindow().getDecorView(), R.id.yp_num)));
    }

    @Test
    public void followUpAddsTextAndPhotosAndTheDetailShowsBothPostsAndTheReply() {
        PinJiaDisplayActivity hub = TestSupport.launch(PinJiaDisplayActivity.class, null);
        hub.findViewById(R.id.ll_yp).performClick();
        rows(hub, "1", 1).getChildAt(0).findViewById(R.id.tv_add_comment).performClick();
        OrderPjAddActivity add = TestSupport.launch(OrderPjAddActivity.class, TestSupport.nextStarted(hub));
        // The follow-up screen loads the first review's text and its 5 stars before a photo is
        // added.
        TestSupport.waitFor(() -> "橙味好吃，孩子也爱吃。".equals(text(add.getWindow().getDecorView(), R.id.first_comment)));
        assertEquals(5f, ((RatingBar) add.findViewById(R.id.rb)).getRating(), 0f);

        RecyclerView pics = (RecyclerView) add.findViewById(R.id.lv_add_comment);
        TestSupport.waitFor(() -> pics.getChildCount() == 1);
        addPhoto(add, pics);
        ((EditText) add.findViewById(R.id.order_goods_comment_content)).setText("吃完一瓶了，还会回购");
        add.findViewById(R.id.order_comment_finish).performClick();
        TestSupport.waitFor(add::isFinishing);
        assertEquals("追评成功", TestSupport.lastToast());
        // Order 2, SKU 21 is the reviewed item; its follow-up is stored under additionalPost,
        // apart from the first post.
        JsonObject c = comment(2, 21);
        assertEquals(1, c.getAsJsonObject("additionalPost").getAsJsonArray("postImages").size());

        JsonObject reply = new JsonObject();
        reply.addProperty("post", "感谢您的支持！");
        // postCreateAt is an array of year, month, day, hour, minute and second; the detail screen
        // formats it with slashes and colons, as the reply_date assertion shows.
        reply.add("postCreateAt", new Gson().toJsonTree(new int[]{2024, 6, 1, 9, 30, 0}));
        reply.add("postImages", new JsonArray());
        c.add("reply", reply);
        // A new hub is launched so its rows load again and see the reply written into the state.
        PinJiaDisplayActivity hub2 = TestSupport.launch(PinJiaDisplayActivity.class, null);
        hub2.findViewById(R.id.ll_yp).performClick();
        View row = rows(hub2, "1", 1).getChildAt(0);
        // Once a follow-up exists, the row's tv_comment reads "评价详情" and opens the detail screen.
        assertEquals("评价详情", text(row, R.id.tv_comment));
        row.findViewById(R.id.tv_comment).performClick();
        PJDetailActivity detail = TestSupport.launch(PJDetailActivity.class, TestSupport.nextStarted(hub2));
        View root = detail.getWindow().getDecorView();
        TestSupport.waitFor(() -> "吃完一瓶了，还会回购".equals(text(root, R.id.add_comment)));
        assertEquals("橙味好吃，孩子也爱吃。", text(root, R.id.tv_content));
        assertEquals("感谢您的支持！", text(root, R.id.reply_comment));
        assertEquals("2024/06/01 09:30:00", text(root, R.id.reply_date));
        // Only the form of the day count is checked, because the number depends on when the test
        // runs.
        assertTrue(text(root, R.id.tv_add).matches("\\d+天后追评"));
        // The first post has no images, so rv_img is hidden, while rv_add_img shows the single
        // follow-up photo.
        assertEquals(View.GONE, root.findViewById(R.id.rv_img).getVisibility());
        RecyclerView addPics = (RecyclerView) root.findViewById(R.id.rv_add_img);
        TestSupport.waitFor(() -> addPics.getChildCount() == 1);
    }
}
