/*
 * Lets the user pick friends from a list loaded from the server and hands the picks back to the
 * calling screen as JSON. initViews binds the views, fires the friend-list request and calls init,
 * which reads the "jsonMember" and "type" extras. When the reply reaches dataCallBack, friends
 * whose name matches a nickname in jsonMember are dropped, and the rest are sorted into heros and
 * given to a new SelectContactAdapter. The confirm button collects the rows checked in the
 * adapter's isCheckMap by position in heros, and returns them with result code 100 for type "1" or
 * 0 for type "0". The index bar jumps to the first contact with the tapped letter and shows that
 * letter large for two seconds, using one static Handler.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.SelectContactAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.DemoBean;
import com.peldetix.customer.model.bean.Hero;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.impl.GetFriendListServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.views.widgets.FastIndexBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SelectContactActivity extends AbsBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, IViewCallBack {

    private TextView mTitle;
    private ImageView back;
    private TextView mEdit;
    private ListView list_contact;
    private SelectContactAdapter adapter;
    private FastIndexBar indexBar;
    private TextView bigTv;

    private GetFriendListServerImpl getFriendListServer;

    private List<Hero> contactlist;
    /**
     * Rows the adapter shows, in sorted order; a position here is the same as a position in the
     * adapter and in isCheckMap.
     */
    private List<Hero> heros;
    private List<Integer> countlist = new ArrayList<>();
    List<Hero> demoDatas = new ArrayList<>();
    /**
     * Friends from the most recent server reply, before they are added to heros.
     */
    private List<Hero> list = new ArrayList<>();

    private List<String> usersIdList = new ArrayList<>();

    private String jsonMember = "";
    /**
     * "1" or "0" picks the result code the confirm button uses; it stays null when no jsonMember
     * extra was passed.
     */
    private String type;
    /**
     * Members already chosen by the caller; dataCallBack leaves these out of the list.
     */
    private List<DemoBean> selectHeros = new ArrayList<>();
    /**
     * Static, so it outlives the activity; onDestroy removes the pending hide task for that
     * reason.
     */
    static Handler handler = new Handler();

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mTitle = (TextView) findViewById(R.id.tv_topbar_title);
        back = (ImageView) findViewById(R.id.img_left);
        mEdit = (TextView) findViewById(R.id.tvRight);
        list_contact = (ListView) findViewById(R.id.list_contact);
        indexBar = (FastIndexBar) findViewById(R.id.fib);
        bigTv = (TextView) findViewById(R.id.big_tv);

        indexBar.setOnCharSelectedListener(charSelectedListener);

        contactlist = new ArrayList<>();
        heros = new ArrayList<>();


        getContacts();

        list_contact.setOnItemClickListener(this);
        init();
    }

    private void init() {
        mTitle.setText("选择联系人");
        mEdit.setText("确定");
        mEdit.setVisibility(View.VISIBLE);
        mEdit.setOnClickListener(this);
        back.setOnClickListener(this);

        // When the caller passes no "jsonMember" extra, neither type nor selectHeros is set, and
        // confirm only closes the screen.
        jsonMember = getIntent().getStringExtra("jsonMember");
        if (jsonMember != null) {
            type = getIntent().getStringExtra("type");
            // The anonymous TypeToken subclass keeps the generic type ArrayList<DemoBean>, so Gson
            // builds DemoBean elements rather than maps.
            Type listType = new TypeToken<ArrayList<DemoBean>>() {
            }.getType();


            selectHeros = new Gson().fromJson(jsonMember, listType);
        }
    }


    private void getContacts() {
        // This activity is the IViewCallBack, so the reply comes back through dataCallBack below.
        getFriendListServer = new GetFriendListServerImpl(this, bindToLifecycle());
        getFriendListServer.getFriendList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contact;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow breaks out to the finish() after the switch, while any other id
            // returns without closing.
            case R.id.img_left:
                break;
            case R.id.tvRight:
                if ("1".equals(type)) {
                    // With no contacts loaded, confirm just closes the screen and sets no result.
                    if (heros.size() == 0) {
                        finish();
                    } else {
                        Map<Integer, Boolean> map = adapter.isCheckMap;
                        List<Hero> listHero = new ArrayList<Hero>();
                        for (int i = 0; i < heros.size(); i++) {

                            // Selection comes from the adapter's map keyed by row position, not
                            // from the CheckBox views.
                            if (map.get(i)) {
                                listHero.add(heros.get(i));
                            }
                        }
                        if (listHero.size() == 0) {
                            Toast.makeText(this, "请选择联系人", Toast.LENGTH_LONG).show();
                            // Returns early, so the screen stays open and the user can choose
                            // again.
                            return;
                        } else {
                            String json = new Gson().toJson(listHero);
                            Intent intent = new Intent();
                            intent.putExtra("json", json);
                            // Code 100 marks the type "1" caller; the chosen Hero list travels as
                            // a JSON string under "json".
                            setResult(100, intent);
                            finish();
                        }
                    }
                } else if ("0".equals(type)) {
                    if (heros.size() == 0) {
                        finish();
                    } else {

                        Map<Integer, Boolean> map = adapter.isCheckMap;
                        List<Hero> listHero = new ArrayList<Hero>();
                        for (int i = 0; i < heros.size(); i++) {

                            if (map.get(i)) {
                                listHero.add(heros.get(i));
                            }
                        }
                        if (listHero.size() == 0) {
                            Toast.makeText(this, "请选择联系人", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            String json = new Gson().toJson(listHero);
                            Intent intent = new Intent();
                            intent.putExtra("json", json);
                            // Same collection as the branch above, but the result code is 0 for
                            // type "0".
                            setResult(0, intent);
                            finish();
                        }
                    }
                }
                break;
            default:
                return;
        }
        finish();
    }

    //点击索引字母显示第一个该字母的联系人
    private FastIndexBar.OnCharSelectedListener charSelectedListener = new FastIndexBar.OnCharSelectedListener() {
        @Override
        public void onCharSelected(char c) {
            bigTv.setText("" + c);
            bigTv.setVisibility(View.VISIBLE);
            // Removing the pending hide task first means repeated taps restart the two-second
            // timer instead of stacking hides.
            handler.removeCallbacks(dismissBtRunnable);
            handler.postDelayed(dismissBtRunnable, 2000);

            //遍历集合判断 拼音的第一个字母与获取的字母是否相等 如果相等就跳转到该索引下的联系人
            for (int i = 0; i < heros.size(); i++) {
                // Scrolls to the first row whose first letter equals the tapped character; if none
                // matches, the list does not move.
                if (heros.get(i).getFirstLetter() == c) {
                    list_contact.setSelection(i);
                    break;
                }
            }
        }

    };

    Runnable dismissBtRunnable = new Runnable() {
        @Override
        public void run() {
            bigTv.setVisibility(View.GONE);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only flips the row's CheckBox; the confirm button reads the adapter's isCheckMap.
        CheckBox cbCheckBox = view.findViewById(R.id.cbCheckBox);
        if (cbCheckBox.isChecked()) {
            cbCheckBox.setChecked(false);

        } else {
            cbCheckBox.setChecked(true);

        }
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        if (subModule.equals(Constants.ModuleType.SUB_Module.friend_list)) {
            GeneralParser<RespListBean<Hero>> parser = new GeneralParser<RespListBean<Hero>>();
            // The TypeToken passes the full generic type RespListBean<Hero>, so the parser can
            // build Hero items.
            RespListBean<Hero> listBean = parser.parser(result, new TypeToken<RespListBean<Hero>>() {
            }.getType(), this);
            NiceLog.e("[FRIEND_LIST]" + result);
            // Success is decided by a substring match on the raw body, not by the parsed bean.
            if (result.contains("success")) {
                list.clear();
                list = listBean.getSuccess();
                // For each chosen member, at most the first friend with a matching name is
                // removed, then the break moves to the next member. For example, nicknames [A, B]
                // and friends [A, C, B] leave [C]. A failure in the comparison, such as a null
                // name, is printed and that friend is skipped.
                for (int i = 0; i < selectHeros.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        try {
                            if (list.get(j).getName().equals(selectHeros.get(i).getNickname())) {
                                list.remove(j);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                heros.addAll(list);
                // Sorts by Hero's own ordering, and the adapter and the index bar both rely on the
                // sorted positions.
                Collections.sort(heros);
                // The cast holds because heros is created as an ArrayList in initViews.
                adapter = new SelectContactAdapter(this, (ArrayList<Hero>) heros);
                list_contact.setAdapter(adapter);
            }


        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(dismissBtRunnable);
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        // Request errors go to the base class's checkALogin.
        checkALogin(error);
    }

}
