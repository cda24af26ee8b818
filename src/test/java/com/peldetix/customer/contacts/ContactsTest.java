/*
 * Drives the doctor-patient contacts features under Robolectric: the contacts tab of MainActivity
 * with its recent-chat and friend-book sub-tabs, friend requests, contact search, groups and the
 * doctor card. signIn opens a session for account 1 and resets the RongIM login and list listener,
 * so a non-null listener later shows that the tab connected in this test. The tab tests build
 * MainActivity through an ActivityController so they can pause and resume it. They follow each
 * started intent by launching the target activity. Results are checked as shown text and as
 * changes in State's friends, groups and friendRequests.
 */
package com.peldetix.customer.contacts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.activitys.ChatActivity;
import com.peldetix.customer.views.activitys.CompileGroupActivity;
import com.peldetix.customer.views.activitys.CustInfoActivity;
import com.peldetix.customer.views.activitys.GroupingActivity;
import com.peldetix.customer.views.activitys.MainActivity;
import com.peldetix.customer.views.activitys.NewContactActivity;
import com.peldetix.customer.views.activitys.NewGroupActivity;
import com.peldetix.customer.views.activitys.ScanDoctorActivity;
import com.peldetix.customer.views.activitys.SearchByIdActivity;
import com.peldetix.customer.views.activitys.SearchContactActivity;
import com.peldetix.customer.views.activitys.SearchCustActivity;
import com.peldetix.customer.views.activitys.SelectContactActivity;
import com.peldetix.customer.views.fragments.CustContactListFragment;
import com.peldetix.customer.views.fragments.CustMsgListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import backend.State;
import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Doctor-patient contacts, from MainActivity's contacts tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Server-side data shared with the app for the current test.
     */
    private State st;
    /**
     * Kept as a controller, not a bare activity, so a test can drive pause and resume to force a
     * reload.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void signIn() {
        st = TestSupport.server().state();
        State.Account me = st.account(1);
        SharedUtils u = SharedUtils.getInstance();
        // Here the SID is stored without a Path attribute.
        u.setSID("SID=" + st.openSession(me));
        u.setUserID("1");
        u.setUserName(me.name);
        u.setUserHeader("http://v1.picserver.example/file/public/4001.png");
        u.setLoginFlag(true);
        // Clearing the listener lets tests wait for it to become non-null as proof that the
        // contacts tab connected during this test.
        RongIM.getInstance().logout();
        RongIM.setConversationListBehaviorListener(null);
    }

    /** Opens the contacts tab of the main screen. */
    private void openContacts() {
        // setup() runs create, start and resume. Tapping the customer tab then inflates the
        // contacts fragment, and tl_nav exists once it is shown.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity act = main.get();
        act.findViewById(R.id.tab_customer).performClick();
        TestSupport.waitFor(() -> act.findViewById(R.id.tl_nav) != null);
    }

    private CustContactListFragment openBook() {
        // The first child of tl_nav holds one view per sub-tab. Index 1 is the friend book and
        // index 0 the recent chats.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.tl_nav)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        CustContactListFragment book = fragment(CustContactListFragment.class);
        // Waits for the book's view and for a non-empty list, because the friends arrive in a
        // reply.
        TestSupport.waitFor(() -> book.getView() != null && list(book.getView(), R.id.list_view).getCount() > 0);
        return book;
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static ListView list(View root, int id) {
        return (ListView) root.findViewById(id);
    }

    private static String rowText(AdapterView<?> list, int position, int textId) {
        // Asks the adapter for a fresh row view (convertView null) rather than reading on-screen
        // children, so it works whether or not the list has been laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    private static void click(AdapterView<?> list, int position) {
        // Passes the position as the item id as well, matching adapters whose ids follow
        // positions.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checks that the intent resolves through the package manager to the expected activity,
        // that is, that the manifest declares it, before launching it.
        assertEquals(type.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return TestSupport.launch(type, intent);
    }

    /**
     * Member ids of one group of user 1, in stored order, or null when no group has that id.
     */
    private List<Long> members(long groupID) {
        for (JsonObject g : State.listFor(st.groups, 1L)) {
            if (g.get("id").getAsLong() == groupID) {
                List<Long> out = new ArrayList<>();
                for (JsonElement e : g.getAsJsonArray("friendIDs")) out.add(e.getAsLong());
                return out;
            }
        }
        return null;
    }

    @Test
    public void tabConnectsWithRongTokenAndShowsBothLists() {
        openContacts();
        TestSupport.waitFor(() -> RongIM.getConversationListBehaviorListener() != null);
        // After the first connection the listener is cleared again. Hiding and reshowing the tab
        // must then set it once more, proving that the token is fetched on each show.
        RongIM.setConversationListBehaviorListener(null);
        // The tab asks for the token each time it is shown again (onHiddenChanged).
        main.get().findViewById(R.id.tab_home).performClick();
        main.get().findViewById(R.id.tab_customer).performClick();
        TestSupport.waitFor(() -> RongIM.getConversationListBehaviorListener() != null);
        assertEquals("rt-1-c0ffee11", SharedUtils.getInstance().getRongToken());
        assertEquals("医患交流", ((TextView) main.get().findViewById(R.id.tv_topbar_title)).getText().toString());
        CustMsgListFragment recent = fragment(CustMsgListFragment.class);
        assertTrue(recent.isVisible());

        // a chat opened from the book is listed under 最近联系, and a tap there opens it again
        click(list(openBook().getView(), R.id.list_view), 0);
        // The book's first friend opens a chat. The started intent is consumed here, so the next
        // nextStarted call sees only the chat opened from the recent list.
        TestSupport.nextStarted(main.get());
        ((ViewGroup) ((ViewGroup) main.get().findViewById(R.id.tl_nav)).getChildAt(0)).getChildAt(0).performClick();
        TestSupport.waitFor(recent::isVisible);
        ListView chats = (ListView) recent.getView();
        assertEquals(1, chats.getCount());
        click(chats, 0);
        // The recent-chat row reopens the same conversation, whose target is user 2.
        assertEquals("2", TestSupport.nextStarted(main.get()).getData().getQueryParameter("targetId"));
    }

    @Test
    public void bookIsSortedAndAFriendOpensTheChatWithProfileAndDelete() {
        openContacts();
        CustContactListFragment book = openBook();
        ListView rows = list(book.getView(), R.id.list_view);
        assertEquals(2, rows.getCount());
        assertEquals("赵六", rowText(rows, 1, R.id.item_name));
        assertEquals("Z", rowText(rows, 1, R.id.item_letter));
        View index = book.getView().findViewById(R.id.fib);
        // A touch halfway into the last of 27 equal bands of the index bar picks its final letter,
        // which the large overlay then shows.
        float z = index.getHeight() * 26.5f / 27;
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, z, 0));
        assertEquals("Z", ((TextView) book.getView().findViewById(R.id.big_tv)).getText().toString());

        click(rows, 0);
        ChatActivity chat = start(ChatActivity.class, TestSupport.nextStarted(main.get()));
        assertEquals("王建国", ((TextView) chat.findViewById(R.id.tv_topbar_title)).getText().toString());
        // The right icon fetches the friend's profile and shows it as an alert dialog with the
        // group and department.
        chat.findViewById(R.id.img_right).performClick();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog card = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分组： 常用医生", ((TextView) card.findViewById(R.id.group)).getText().toString());
        assertEquals("心内科", ((TextView) card.findViewById(R.id.department)).getText().toString());

        // Deleting the friend finishes the chat and removes user 2 from user 1's friend set.
        card.findViewById(R.id.tv_del_friend).performClick();
        TestSupport.waitFor(chat::isFinishing);
        assertEquals("删除成功", TestSupport.lastToast());
        assertFalse(State.setFor(st.friends, 1L).contains(2L));
    }

    @Test
    public void pendingRequestIsConfirmedAndTheFriendJoinsTheBook() {
        openContacts();
        CustContactListFragment book = openBook();
        book.getView().findViewById(R.id.li_new_contact).performClick();
        NewContactActivity requests = TestSupport.launch(NewContactActivity.class, TestSupport.nextStarted(main.get()));
        ListView rows = list(requests.getWindow().getDecorView(), R.id.listview);
        TestSupport.waitFor(() -> rows.getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("添加", ((TextView) row.findViewById(R.id.tv_add)).getText().toString());

        // Accepting the only pending request shows a toast and changes the row's button text once
        // the reply arrives.
        row.findViewById(R.id.tv_add).performClick();
        TestSupport.waitFor(() -> "添加成功".equals(TestSupport.lastToast()));
        TestSupport.waitFor(() -> "已添加".equals(rowText(rows, 0, R.id.tv_add)));

        // Pausing and resuming the main screen makes the book reload. The new friend brings it to
        // 3 rows, and that friend is sorted first.
        main.pause().resume();
        ListView bookRows = list(book.getView(), R.id.list_view);
        TestSupport.waitFor(() -> bookRows.getCount() == 3);
        assertEquals("李静", rowText(bookRows, 0, R.id.item_name));
    }

    @Test
    public void searchShowsMatchesOrTheEmptyViewAndOpensTheChat() {
        SearchContactActivity search = TestSupport.launch(SearchContactActivity.class, null);
        ListView rows = list(search.getWindow().getDecorView(), R.id.pull_contact_search);
        ((EditText) search.findViewById(R.id.et_key_search)).setText("不存在");
        search.findViewById(R.id.iv_search).performClick();
        TestSupport.waitFor(() -> search.findViewById(R.id.li_not_contact).getVisibility() == View.VISIBLE);

        ((EditText) search.findViewById(R.id.et_key_search)).setText(" 赵 ");
        search.findViewById(R.id.iv_search).performClick();
        TestSupport.waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter() != null);
        assertEquals(1, rows.getCount());
        click(rows, 0);
        Intent chat = TestSupport.nextStarted(search);
        assertEquals("4", chat.getData().getQueryParameter("targetId"));
        start(ChatActivity.class, chat);
    }

    @Test
    public void newGroupTakesTheMembersPickedInSelectContact() {
        openContacts();
        // The group list holds user 1's single seeded group.
        openBook().getView().findViewById(R.id.li_grouping).performClick();
        GroupingActivity groups = TestSupport.launch(GroupingActivity.class, TestSupport.nextStarted(main.get()));
        ListView rows = list(groups.getWindow().getDecorView(), R.id.pull_group);
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getCount() == 1);
        assertEquals("常用医生", rowText(rows, 0, R.id.tv_group_name));

        groups.findViewById(R.id.tvRight).performClick();
        NewGroupActivity create = TestSupport.launch(NewGroupActivity.class, TestSupport.nextStarted(groups));
        ((EditText) create.findViewById(R.id.et_group_name)).setText("随访");
        create.findViewById(R.id.im_add_cintact).performClick();
        Intent pick = TestSupport.nextStarted(create);
        SelectContactActivity picker = TestSupport.launch(SelectContactActivity.class, pick);
        ListView friends = list(picker.getWindow().getDecorView(), R.id.list_contact);
        TestSupport.waitFor(() -> friends.getAdapter() != null);
        click(friends, 1);
        picker.findViewById(R.id.tvRight).performClick();
        // The picker's result is handed back to the new-group screen explicitly, since Robolectric
        // does not deliver results between activities launched this way.
        shadowOf(create).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Saving appends the new group after the existing one, with only the picked friend (user
        // 4) as member.
        create.findViewById(R.id.tvRight).performClick();
        TestSupport.waitFor(create::isFinishing);
        List<JsonObject> mine = State.listFor(st.groups, 1L);
        assertEquals("随访", mine.get(1).get("name").getAsString());
        assertEquals("[4]", members(mine.get(1).get("id").getAsLong()).toString());
    }

    @Test
    public void editGroupRenamesAddsRemovesAndDeletes() {
        openContacts();
        openBook().getView().findViewById(R.id.li_grouping).performClick();
        GroupingActivity groups = TestSupport.launch(GroupingActivity.class, TestSupport.nextStarted(main.get()));
        ListView rows = list(groups.getWindow().getDecorView(), R.id.pull_group);
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getCount() == 1);
        click(rows, 0);
        CompileGroupActivity edit = TestSupport.launch(CompileGroupActivity.class, TestSupport.nextStarted(groups));
        GridView grid = (GridView) edit.findViewById(R.id.grid);
        TestSupport.waitFor(() -> grid.getCount() == 1);

        // add: the picker leaves out the present member
        edit.findViewById(R.id.im_add_cintact).performClick();
        Intent pick = TestSupport.nextStarted(edit);
        SelectContactActivity picker = TestSupport.launch(SelectContactActivity.class, pick);
        ListView friends = list(picker.getWindow().getDecorView(), R.id.list_contact);
        TestSupport.waitFor(() -> friends.getAdapter() != null);
        assertEquals(1, friends.getCount());
        click(friends, 0);
        picker.findViewById(R.id.tvRight).performClick();
        shadowOf(edit).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.waitFor(() -> members(1).size() == 2);

        // remove the first member
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        edit.findViewById(R.id.im_delete).performClick();
        TestSupport.waitFor(() -> members(1).size() == 1);
        assertEquals("[4]", members(1).toString());

        // rename
        ((EditText) edit.findViewById(R.id.et_group_name)).setText("家人");
        // Saving stores the new name and finishes the edit screen.
        edit.findViewById(R.id.tvRight).performClick();
        TestSupport.waitFor(edit::isFinishing);
        assertEquals("家人", State.listFor(st.groups, 1L).get(0).get("name").getAsString());

        // delete
        click(rows, 0);
        CompileGroupActivity again = TestSupport.launch(CompileGroupActivity.class, TestSupport.nextStarted(groups));
        again.findViewById(R.id.bu_delete_group).performClick();
        TestSupport.waitFor(again::isFinishing);
        assertEquals("删除成功", TestSupport.lastToast());
        assertTrue(State.listFor(st.groups, 1L).isEmpty());
    }

    @Test
    public void doctorCardFromSearchByIdShowsTheDoctorAndSendsAFriendRequest() {
        SearchByIdActivity byId = TestSupport.launch(SearchByIdActivity.class, null);
        ((EditText) byId.findViewById(R.id.et_code)).setText("3");
        byId.findViewById(R.id.btn_search).performClick();
        ScanDoctorActivity card = TestSupport.launch(ScanDoctorActivity.class, TestSupport.nextStarted(byId));
        TestSupport.waitFor(() -> "儿科".contentEquals(((TextView) card.findViewById(R.id.tv_dept)).getText()));
        assertEquals("李静", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());

        // Adding sends a friend request, stored under the doctor (user 3) with the sender's id 1,
        // then finishes the card.
        card.findViewById(R.id.btn_add).performClick();
        TestSupport.waitFor(card::isFinishing);
        assertEquals("等待对方确认通过", TestSupport.lastToast());
        assertEquals(1L, State.listFor(st.friendRequests, 3L).get(0).get("userID").getAsLong());
    }

    @Test
    public void searchCustAndCustInfoShowWhatTheirCodeFills() {
        // These two screens are checked only for content their own code fills: six search results
        // and the profile title.
        SearchCustActivity search = TestSupport.launch(SearchCustActivity.class, SearchCustActivity.newIntent(RuntimeEnvironment.getApplication()));
        android.support.v7.widget.RecyclerView rv = search.findViewById(R.id.rv_search);
        assertEquals(6, rv.getAdapter().getItemCount());
        CustInfoActivity info = TestSupport.launch(CustInfoActivity.class, CustInfoActivity.newIntent(search));
        assertEquals("联系人资料", ((TextView) info.findViewById(R.id.tv_topbar_title)).getText().toString());
    }
}
