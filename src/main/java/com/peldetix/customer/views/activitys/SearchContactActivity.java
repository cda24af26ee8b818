/*
 * Searches friends by keyword and lists the matches; tapping one opens a private RongIM chat with
 * that person. Clicking the search icon sends the trimmed keyword through searchFriendServer.
 * dataCallBack then either shows the returned list through a new SearchContactAdapter or shows the
 * no-contact layout when nothing matched. listHero is shared by the callback, the item-click
 * handler and the adapter, so a clicked position always indexes the person the chat is opened for.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.Hero;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.impl.SearchFriendServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ViewHolder;
import com.peldetix.customer.views.widgets.MyListView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class SearchContactActivity extends AbsBaseActivity implements IViewCallBack{

    /**
     * These views are looked up with findViewById in initViews rather than bound by annotation, so
     * they stay null until initViews runs.
     */
    private ImageView iv_back;
    private ImageView iv_search;
    private MyListView pull_contact_search;
    private EditText et_key_search;
    private RelativeLayout li_not_contact;

    private SearchFriendServerImpl searchFriendServer;

    private SearchContactAdapter searchContactAdapter;
    /**
     * Current search results; the adapter is built on this same list object, so click positions
     * map straight onto it.
     */
    private List<Hero> listHero = new ArrayList<Hero>();


    @Override
    protected void initViews(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        pull_contact_search = (MyListView) findViewById(R.id.pull_contact_search);
        et_key_search = (EditText) findViewById(R.id.et_key_search);
        li_not_contact = (RelativeLayout) findViewById(R.id.li_not_contact);

        searchFriendServer = new SearchFriendServerImpl(this, bindToLifecycle());
        // Listeners are attached only after the views and the server exist, because the search
        // click needs both.
        addListener();
    }

    private void addListener(){
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContacts();
            }
        });
        pull_contact_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A chat opens only when RongIM has an instance; the person's numeric id is sent
                // as a string, with the name as the chat title.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(SearchContactActivity.this ,
                            String.valueOf(listHero.get(position).getId()) ,
                            listHero.get(position).getName());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_contact;
    }
    
    private void getContacts(){
        // Trimming means that a keyword made only of spaces is sent as empty.
        searchFriendServer.searchFriend(et_key_search.getText().toString().trim());
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Only the search-friend sub-module is handled, and the reply is parsed before success is
        // checked.
        if(subModule.equals(Constants.ModuleType.SUB_Module.search_friend )){
            NiceLog.d("[search_friend]"+result);
            GeneralParser<RespListBean<Hero>> parser = new GeneralParser<RespListBean<Hero>>();
            RespListBean<Hero> respListBean = (RespListBean<Hero>) parser.parser(result, new TypeToken<RespListBean<Hero>>() {
            }.getType(),this);
            if(result.contains("success")){
                // clear() empties the list object that the previous adapter holds, and then the
                // field is pointed at the new results.
                listHero.clear();
                listHero = respListBean.getSuccess();

                // With no matches the list is hidden in favour of the no-contact layout; otherwise
                // every search sets a fresh adapter.
                if(listHero.size()==0){
                    li_not_contact.setVisibility(View.VISIBLE);
                    pull_contact_search.setVisibility(View.GONE);
                }else{
                    li_not_contact.setVisibility(View.GONE);
                    pull_contact_search.setVisibility(View.VISIBLE);
                    searchContactAdapter = new SearchContactAdapter(SearchContactActivity.this , listHero);
                    pull_contact_search.setAdapter(searchContactAdapter);
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }

    public class SearchContactAdapter extends BaseAdapter {
        private Context context;
        private List<Hero> list;
        /**
         * The caller's list is stored as given, so the adapter reads whatever that list holds.
         */
        public SearchContactAdapter(Context _context , List<Hero> _list){
            this.context = _context;
            this.list = _list;
        }
        @Override
            public int getCount() {
            return list.size();
        }

        @Override
            public Object getItem(int position) {
            return list.get(position);
        }

        @Override
            public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }

        @Override
            public View getView(int position, View convertView, ViewGroup parent) {
            final Hero bean = list.get(position);

            // A new row is inflated on every call; convertView is not reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_contact, null);
            ImageView iv_head = ViewHolder.get(convertView, R.id.iv_head);
            TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);

            ImageBean img = bean.getPortraitImage();
            // Without a portrait image, Glide is given an empty URL; the default icon serves as
            // both the placeholder and the error image.
            String url = "";
            if (null != img)
                url = TextUtils.buildPicPath(img.getId(), img.getExt());
            Glide.with(context).load(url).placeholder(R.mipmap.icon_default)
                    .error(R.mipmap.icon_default)
                    .into(iv_head);

            tv_name.setText(bean.getName());

            return convertView;
        }
    }

}
