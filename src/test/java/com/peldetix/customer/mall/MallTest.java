/*
 * Robolectric tests drive the mall tab, keyword search, category search, doctor-ID search and the
 * product page against the StubServer that TestSupport.server() sets up before each test. Each
 * test reaches its screen by real clicks through the helpers (openMall, openSearch, openProduct).
 * It then polls with TestSupport.waitFor until the server's replies have reached the views, and
 * only after that asserts on rows, toasts, started intents or the server's own state. Helpers that
 * change server rows (addProducts, addComments) must run before the screen that reads them is
 * opened, and signIn must run before any action that needs a session. The touch helpers fake drags
 * with hand-built MotionEvents, and clickText idles the main looper around its click so that
 * posted work runs.
 */
package com.peldetix.customer.mall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.model.bean.ProductBean;
import com.peldetix.customer.uitls.SearchHistoryUtils;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.activitys.BuildOrderActivity;
import com.peldetix.customer.views.activitys.ComProuductActivity;
import com.peldetix.customer.views.activitys.KeySearchActivity;
import com.peldetix.customer.views.activitys.MainActivity;
import com.peldetix.customer.views.activitys.ProductInfoActivity;
import com.peldetix.customer.views.activitys.ScanDoctorActivity;
import com.peldetix.customer.views.activitys.SearchActivity;
import com.peldetix.customer.views.activitys.SearchByIdActivity;
import com.peldetix.customer.views.fragments.GroupFragment;
import com.peldetix.customer.views.fragments.ProductCommentFragment;
import com.peldetix.customer.views.fragments.ProductConfigFragment;
import com.peldetix.customer.views.widgets.sku.ProductSkuDialog;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.State;
import backend.StubServer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area 03: the mall tab, keyword, category and doctor-ID search, the product page and its combos. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    /**
     * Set by setUp for each test. The helpers below read and edit its state in place, so changes
     * made before a screen opens are what that screen loads.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the server's seeded rows.
        server = TestSupport.server();
    }

    @Test
    public void mallListsProductsWithBannersOpensThemAndPagesOn() {
        // Eight copies join the four seeded products, making 12: the first page shows 10 and the
        // next page brings the last 2.
        addProducts(8);
        MainActivity main = openMall();
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) main.findViewById(R.id.rv_mall)).getAdapter();
        // The list keeps server order, so row 0 is the first seeded product.
        assertEquals("感冒清热颗粒", ((ProductBean) adapter.getData().get(0)).getName());
        // The Banner's first child is its ViewPager, and the adapter on that pager tells how many
        // banner pages have arrived.
        ViewPager banners = (ViewPager) ((Banner) main.findViewById(R.id.banner_mall)).getChildAt(0);
        TestSupport.waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);

        loadMore(main.findViewById(R.id.easylayout));
        TestSupport.waitFor(() -> adapter.getData().size() == 12);
        // A page request past the last row adds nothing and shows the no-more-data toast.
        assertEquals("没有更多数据了", TestSupport.lastToast());

        // Calls the list's listener directly with position 1. The second row is product 2, and its
        // id is stored in SharedUtils before the product page starts.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        assertEquals(ProductInfoActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        assertEquals("2", SharedUtils.getInstance().getProductID());
        // The first banner page points at product 1, so the stored id changes from "2" to "1".
        banners.getChildAt(0).performClick();
        assertEquals(ProductInfoActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        assertEquals("1", SharedUtils.getInstance().getProductID());
    }

    @Test
    public void keywordSearchListsMatchesAndPagesOn() {
        addProducts(8);
        KeySearchActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.pull_lv_keyword_search);
        // With no keyword, the search screen first lists the first page of 10 out of the 12
        // products.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);

        search(search, "感冒");
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("感冒清热颗粒", name(list, 0));
        search(search, "没有这种药");
        // A keyword that matches nothing hides the rows and shows the no-product panel.
        TestSupport.waitFor(() -> search.findViewById(R.id.li_not_product).getVisibility() == View.VISIBLE);
        // An empty keyword is searched (and kept in the history) like any other: it lists everything.
        search(search, "  ");
        // A blank keyword lists the first page again and hides the no-product panel.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, search.findViewById(R.id.li_not_product).getVisibility());

        // 12 products: the next page, the last 2, comes under the first 10; then there is no more.
        loadMore(search.findViewById(R.id.refresh));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // A second page request after all 12 are in brings only the no-more-data toast, and the
        // empty panel stays hidden.
        loadMore(search.findViewById(R.id.refresh));
        TestSupport.waitFor(() -> "没有更多数据了".equals(TestSupport.lastToast()));
        assertEquals(View.GONE, search.findViewById(R.id.li_not_product).getVisibility());
    }

    @Test
    public void searchHistoryIsKeptReusedAndCleared() {
        KeySearchActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.pull_lv_keyword_search);
        EditText field = search.findViewById(R.id.et_key_search);
        // A search that finds something also stores the keyword in the search history.
        search(search, "维生素");
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);

        // The field is emptied, then its focus is dropped and taken again so that a focus change
        // fires. That change is what shows the history panel with one chip.
        field.setText("");
        field.clearFocus();
        field.requestFocus();
        ViewGroup chips = search.findViewById(R.id.fl_history);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_history).getVisibility());
        assertEquals(1, chips.getChildCount());
        // Renamed in the shop, so only the chip's own search shows the new name.
        server.state().row("products", 2).addProperty("name", "维生素C咀嚼片(橙味)");
        // A chip puts its keyword back into the field and searches with it.
        chips.getChildAt(0).performClick();
        assertEquals("维生素", field.getText().toString());
        TestSupport.waitFor(() -> "维生素C咀嚼片(橙味)".equals(name(list, 0)));

        // Clearing removes the chips on screen and the stored history under the key read below.
        search.findViewById(R.id.empty_history).performClick();
        assertEquals(0, chips.getChildCount());
        assertTrue(SearchHistoryUtils.getAll(search, "xty_searchHistory").isEmpty());
    }

    @Test
    public void sortBarOrdersByPriceSalesAndPopularity() {
        KeySearchActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.pull_lv_keyword_search);
        // sort "0" (price, low first) until another is chosen
        TestSupport.waitFor(() -> "阿莫西林胶囊".equals(name(list, 0)) && "感冒清热颗粒".equals(name(list, 1)));
        // A first tap on sales sorts by sales. The second tap on the same bar flips the order, so
        // another product leads.
        search.findViewById(R.id.llayout_sales).performClick();
        TestSupport.waitFor(() -> "复方消化酶胶囊".equals(name(list, 0)) && "阿莫西林胶囊".equals(name(list, 1)));
        search.findViewById(R.id.llayout_sales).performClick();
        TestSupport.waitFor(() -> "维生素C咀嚼片".equals(name(list, 0)));
        // popularity: favourites and comments (products 1 and 2 have two each, 3 and 4 none)
        search.findViewById(R.id.llayout_popular).performClick();
        TestSupport.waitFor(() -> "阿莫西林胶囊".equals(name(list, 0)) && "复方消化酶胶囊".equals(name(list, 1)));
        // Going back to price gives low-first again, and a second tap on price reverses it.
        search.findViewById(R.id.ll_price).performClick();
        TestSupport.waitFor(() -> "阿莫西林胶囊".equals(name(list, 0)) && "感冒清热颗粒".equals(name(list, 1)));
        search.findViewById(R.id.ll_price).performClick();
        TestSupport.waitFor(() -> "复方消化酶胶囊".equals(name(list, 0)));
    }

    @Test
    public void categorySearchListsTheCategoryAndSearchesWithinIt() {
        // The "category" extra limits the screen to one category, which holds two of the seeded
        // products.
        SearchActivity search = TestSupport.launch(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("category", "11"));
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) search.findViewById(R.id.rv_medicine)).getAdapter();
        TestSupport.waitFor(() -> adapter.getData().size() == 2);

        EditText field = search.findViewById(R.id.et_key_search);
        field.setText("阿莫西林");
        // The IME search action starts the search within the category, just as the keyboard's
        // search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> adapter.getData().size() == 1);
        assertEquals("阿莫西林胶囊", ((ProductBean) adapter.getData().get(0)).getName());

        // No match in the category: the rows go and the empty view shows.
        field.setText("维生素");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_medicine);
        // With no match the data empties and the adapter's empty view becomes the list's only
        // child. Its first child carries the no-result text.
        TestSupport.waitFor(() -> adapter.getData().isEmpty() && list.getChildCount() == 1);
        assertEquals("没有找到相关药品", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void doctorByIdOpensTheDoctorCard() {
        signIn();
        SearchByIdActivity search = TestSupport.launch(SearchByIdActivity.class, null);
        // With the ID field empty, the search only toasts a request for an ID.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入ID", TestSupport.lastToast());

        // Idles so that the toast and any work it posted finish before the real search.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) search.findViewById(R.id.et_code)).setText("2");
        search.findViewById(R.id.btn_search).performClick();
        // Edited while the reply is on its way: the card is for the ID that was searched.
        ((EditText) search.findViewById(R.id.et_code)).setText("99");
        Intent card = TestSupport.nextStarted(search);
        assertEquals(ScanDoctorActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("2", card.getStringExtra("doctorID"));
    }

    @Test
    public void productPageShowsDetailInstructionsAndComments() {
        // Adds 11 comments. Together with those already seeded this makes 13, which the comment
        // tab shows as a page of 10 and then 3.
        addComments(11);
        ProductInfoActivity page = openProduct(0);
        TestSupport.waitFor(() -> "感冒清热颗粒".equals(text(page, R.id.tv_product_title)));
        // The new and old prices show with a currency sign and one decimal place.
        assertEquals("￥18.5", text(page, R.id.tv_new_price));
        assertEquals("￥32.0", text(page, R.id.tv_old_price));
        // The pictures banner is read like the mall banner: its first child is the ViewPager.
        ViewPager pictures = (ViewPager) ((Banner) page.findViewById(R.id.home_arl)).getChildAt(0);
        TestSupport.waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 2);
        // one picture row per combo: the course (cot) and the standard combo
        ViewGroup combos = page.findViewById(R.id.ll_group_pics);
        TestSupport.waitFor(() -> combos.getChildCount() == 2);

        // A drag up at the end of the page slides the details in, a drag down at their top slides them away.
        ViewGroup details = page.findViewById(R.id.sv_switch);
        // A downward drag is one from a lower y to a higher y. Moving from three quarters of the
        // height to one quarter is therefore a drag up.
        int h = details.getHeight();
        drag(details, h * 3 / 4, h / 4);
        // The details, the second child, are in once their top reaches 0. The drag back down
        // returns the first child to the top.
        TestSupport.waitFor(() -> details.getChildAt(1).getTop() == 0);
        drag(details, h / 4, h * 3 / 4);
        TestSupport.waitFor(() -> details.getChildAt(0).getTop() == 0);

        clickText(page.findViewById(R.id.tab_top), "说明书");
        // Only the visible ProductConfigFragment with a view is used, since tabs may keep hidden
        // fragments.
        WebView instruction = shown(page, ProductConfigFragment.class).getView().findViewById(R.id.wb);
        // The instruction page arrives as HTML through loadDataWithBaseURL, so the shadow's last
        // call carries its text.
        TestSupport.waitFor(() -> shadowOf(instruction).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(instruction).getLastLoadDataWithBaseURL().data.contains("开水冲服"));

        clickText(page.findViewById(R.id.tab_top), "评价");
        View comments = shown(page, ProductCommentFragment.class).getView();
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) comments.findViewById(R.id.rv_comment)).getAdapter();
        TestSupport.waitFor(() -> adapter.getData().size() == 10);
        // The comment list has its own refresh layout inside the fragment's view. That layout is
        // the one asked for the next page.
        loadMore(comments.findViewById(R.id.easylayout));
        TestSupport.waitFor(() -> adapter.getData().size() == 13);
        assertEquals("没有更多数据了", TestSupport.lastToast());
    }

    @Test
    public void specDialogAddsTheChosenSkuToTheCart() {
        signIn();
        Dialog dialog = openSpecDialog(openProduct(0));
        // Picking this SKU changes the stock and price in the dialog to that SKU's values.
        clickText(dialog.findViewById(R.id.rv_sku), "20袋/盒");
        assertEquals("库存 80", text(dialog, R.id.tv_product_inventory));
        assertEquals("32.0", text(dialog, R.id.tv_product_price));
        // The count starts at 1, so one tap on the add button gives 2.
        dialog.findViewById(R.id.btn_shop_add).performClick();
        assertEquals("2", text(dialog, R.id.tv_shop_num));

        dialog.findViewById(R.id.tv_add_box).performClick();
        TestSupport.waitFor(() -> "添加成功".equals(TestSupport.lastToast()));
        // The cart line is found by the SKU's id on the server, and it keeps the chosen count.
        JsonObject line = cartLine("sku", 12);
        assertEquals(2, line.get("quantity").getAsInt());
        assertEquals("online", line.get("type").getAsString());
    }

    @Test
    public void buyNowOpensTheOrderWithTheChosenSku() {
        ProductInfoActivity page = openProduct(0);
        Dialog dialog = openSpecDialog(page);
        // Buying needs no session here. The order screen gets the chosen SKU's id, a count of 1
        // and the item type as JSON in "jsonMember".
        clickText(dialog.findViewById(R.id.rv_sku), "10袋/盒");
        dialog.findViewById(R.id.tv_buy).performClick();
        Intent order = TestSupport.nextStarted(page);
        assertEquals(BuildOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("detail", order.getStringExtra("from"));
        JsonObject item = new JsonParser().parse(order.getStringExtra("jsonMember")).getAsJsonObject();
        assertEquals("11", item.get("id").getAsString());
        assertEquals("1", item.get("quantity").getAsString());
        assertEquals("sku", item.get("type").getAsString());
    }

    @Test
    public void prescriptionProductIsNotBoughtFromThePage() {
        // Row 2 of the mall is a prescription product.
        ProductInfoActivity page = openProduct(2);
        Dialog dialog = openSpecDialog(page);
        clickText(dialog.findViewById(R.id.rv_sku), "24粒/盒");
        dialog.findViewById(R.id.tv_buy).performClick();
        // Buying it shows an alert that sends the user to the cart instead, and no activity
        // starts.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("产品是处方药，请加入购物车后到线下药店购买",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void favouriteShareAndCustomerService() {
        signIn();
        ProductInfoActivity page = openProduct(0);
        TestSupport.waitFor(() -> "感冒清热颗粒".equals(text(page, R.id.tv_product_title)));
        // The first tap adds product 1 to account 1's favourites and the second tap removes it.
        // Each tap waits for its own toast before the server's set is checked.
        page.findViewById(R.id.iv_favor).performClick();
        TestSupport.waitFor(() -> "已收藏".equals(TestSupport.lastToast()));
        assertTrue(server.state().favoriteProducts.get(1L).contains(1L));
        page.findViewById(R.id.iv_favor).performClick();
        TestSupport.waitFor(() -> "已取消收藏".equals(TestSupport.lastToast()));
        assertFalse(server.state().favoriteProducts.get(1L).contains(1L));

        page.findViewById(R.id.iv_share).performClick();
        // Sharing opens a list chooser. Item 3 is tapped, and the looper is idled so the share
        // action it posts runs.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("QQ", chooser.getListView().getAdapter().getItem(3));
        shadowOf(chooser).clickOnItem(3);
        shadowOf(Looper.getMainLooper()).idle();

        // The chat intent's URI carries the conversation kind as its second path segment and the
        // target id as a query parameter.
        page.findViewById(R.id.consult).performClick();
        Intent chat = TestSupport.nextStarted(page);
        assertEquals("customer_service", chat.getData().getPathSegments().get(1));
        assertEquals("KEFU_ID_PLACEHOLDER", chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void combosScreenAddsTheCheckedComboToTheCart() {
        signIn();
        ProductInfoActivity page = openProduct(0);
        // The combo area comes with the product reply, so its view may still be missing and is
        // null-checked first.
        TestSupport.waitFor(() -> page.findViewById(R.id.ll_group_info) != null && page.findViewById(R.id.ll_group_info).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.more_discount).performClick();
        // Built with a controller rather than launched, so the same screen can be recreated later
        // in this test.
        ActivityController<ComProuductActivity> screen = Robolectric.buildActivity(ComProuductActivity.class, TestSupport.nextStarted(page)).setup();
        ComProuductActivity combos = screen.get();
        View course = comboTab(combos, "cot").getView();
        View standard = comboTab(combos, "standard").getView();
        ExpandableListView courses = course.findViewById(R.id.expandableListView);
        // Both tabs must have loaded: the course list has rows and the standard tab has its one
        // combo.
        TestSupport.waitFor(() -> courses.getChildCount() > 0 && standardListed(standard));
        assertEquals("感冒清热疗程装", ((TextView) courses.getChildAt(0).findViewById(R.id.tv_group_name)).getText().toString());

        // Ticking the first course combo and adding it puts combo 203 in the cart, and the
        // screen's count badge reads 1.
        courses.getChildAt(0).findViewById(R.id.group_checkBox).performClick();
        course.findViewById(R.id.tv_add_box).performClick();
        TestSupport.waitFor(() -> "1".equals(text(combos, R.id.tv_num)));
        assertEquals(1, cartLine("combo", 203).get("quantity").getAsInt());

        // Made anew (as on turning the phone): the restored tabs still count additions on the badge.
        ComProuductActivity again = screen.recreate().get();
        View restored = comboTab(again, "cot").getView();
        ExpandableListView list = restored.findViewById(R.id.expandableListView);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.group_checkBox).performClick();
        restored.findViewById(R.id.tv_add_box).performClick();
        TestSupport.waitFor(() -> "1".equals(text(again, R.id.tv_num)));
    }

    // ---- steps ----

    private MainActivity openMall() {
        // Launches the main screen and taps the mall tab. The list is null-checked because it
        // exists only once the tab's fragment has its view.
        MainActivity main = TestSupport.launch(MainActivity.class, null);
        main.findViewById(R.id.tab_mall).performClick();
        TestSupport.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_mall);
            return list != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() > 0;
        });
        return main;
    }

    private KeySearchActivity openSearch() {
        MainActivity main = openMall();
        // Tapping the mall's search field starts the keyword screen. The started intent is then
        // launched as that screen.
        main.findViewById(R.id.et_key_search).performClick();
        return TestSupport.launch(KeySearchActivity.class, TestSupport.nextStarted(main));
    }

    private static void search(KeySearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.et_key_search)).setText(keyword);
        search.findViewById(R.id.iv_search).performClick();
    }

    private static String name(RecyclerView list, int position) {
        // Gives null while the row is not laid out or not bound yet, and waitFor keeps polling
        // until it is.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.tv_product_name)).getText().toString();
    }

    /**
     * Row is a mall list index: 0 is product 1 and 2 is the prescription product.
     */
    private ProductInfoActivity openProduct(int row) {
        MainActivity main = openMall();
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) main.findViewById(R.id.rv_mall)).getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, null, row);
        return TestSupport.launch(ProductInfoActivity.class, TestSupport.nextStarted(main));
    }

    /** Taps 加入药箱 until the SKUs are in and the spec dialog opens. */
    private static Dialog openSpecDialog(ProductInfoActivity page) {
        // Tapping happens inside the poll. Until the SKUs have loaded a tap gives no
        // ProductSkuDialog, so it is tapped again on the next poll.
        TestSupport.waitFor(() -> {
            page.findViewById(R.id.tv_add_cart).performClick();
            return ShadowDialog.getLatestDialog() instanceof ProductSkuDialog;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static Fragment shown(ProductInfoActivity page, Class<? extends Fragment> type) {
        // Returns the first fragment of the type that is not hidden and has a view. If none
        // matches it fails the test.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden() && f.getView() != null) return f;
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static GroupFragment comboTab(ComProuductActivity combos, String type) {
        // Tabs are told apart by the "OrderType" argument each GroupFragment carries.
        for (Fragment f : combos.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupFragment && type.equals(f.getArguments().getString("OrderType"))) return (GroupFragment) f;
        }
        throw new AssertionError(type + " tab missing");
    }

    private static boolean standardListed(View standard) {
        ExpandableListView list = standard.findViewById(R.id.expandableListView);
        // True once the standard tab's adapter is set and holds exactly one combo group.
        return list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1;
    }

    /** Clicks the view showing this text (or its clickable parent) under root. */
    private static void clickText(View root, String text) {
        // Idling first lets pending binds and layouts run, so the text views exist when they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        View found = find(root, text);
        while (found != null && !found.isClickable()) found = (View) found.getParent();
        if (found == null) throw new AssertionError("no " + text);
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        // Depth-first, so the first match in child order wins. contentEquals compares the text
        // even when it is a styled CharSequence.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the view, or null while the view is not there yet (the product page's fragment comes with a reply). */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Null rather than an exception, so it can be polled inside waitFor.
        return view == null ? null : view.getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        // Unlike the activity version this one does not null-check, so the view must already exist
        // in the dialog.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private JsonObject cartLine(String itemType, long itemID) {
        // Looks only at account 1's cart and matches both item type and item id. It fails the test
        // when no line matches.
        for (JsonObject line : server.state().carts.get(1L)) {
            if (itemType.equals(line.get("itemType").getAsString()) && line.get("itemID").getAsLong() == itemID) return line;
        }
        throw new AssertionError("no cart line for " + itemType + " " + itemID);
    }

    /** Adds n older comments on product 1 (copies of its first one). */
    private void addComments(int n) {
        // Each copy is a deep copy of the first comment, so editing the copy leaves the original
        // as it was. Ids start at 100, and the first field of the creation date is set to an
        // earlier year, which makes the copies older.
        JsonObject first = server.state().comments.get(0);
        for (int i = 0; i < n; i++) {
            JsonObject c = first.deepCopy();
            c.addProperty("id", 100 + i);
            c.getAsJsonObject("post").getAsJsonArray("postCreateAt").set(0, new JsonPrimitive(2020));
            server.state().comments.add(c);
        }
    }

    /** Scrolls the layout's list to its end and drags on, as a user asking for the next page. */
    private static void loadMore(View view) {
        EasyRefreshLayout layout = (EasyRefreshLayout) view;
        ((RecyclerView) layout.getChildAt(0)).scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        // Down at y 300 and a move to y 100 is a 200 px upward drag. Both events go to
        // onInterceptTouchEvent, where the layout decides to load more.
        layout.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        layout.onInterceptTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
    }

    /** Drags a finger over the view from one height to another, the move laid out before the finger lifts. */
    private static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
        // Advances the looper by the 50 ms the events claim between the move and the lift. Work
        // timed on that gap therefore runs before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** Puts n more products on the shelf (copies of product 1 under other names). */
    private void addProducts(int n) {
        JsonArray products = server.state().table("products");
        for (int i = 0; i < n; i++) {
            // Every copy comes from the first product as a deep copy. The copies get ids from 100
            // and numbered names, so they neither match nor rename a seeded product.
            JsonObject p = products.get(0).getAsJsonObject().deepCopy();
            p.addProperty("id", 100 + i);
            p.addProperty("name", "测试商品" + i);
            p.addProperty("description", "测试");
            products.add(p);
        }
    }

    private void signIn() {
        State st = server.state();
        // Opens a server session for the account with this mobile number and stores it as "SID="
        // plus the session value, the form the app sends.
        SharedUtils.getInstance().setSID("SID=" + st.openSession(st.accountByMobile("13800000000")));
    }
}
