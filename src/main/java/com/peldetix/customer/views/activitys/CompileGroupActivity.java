/*
 * Edits one contact group. It loads the group's members from the server and shows them in a grid
 * with check boxes. The user can rename the group, delete it, remove checked members, or add
 * members picked in another screen. The group id arrives as the "id" extra and is parsed to a long
 * on every server call, so a non-numeric id throws NumberFormatException. Each server helper
 * reports to this activity, and every reply comes back through dataCallBack, which tells them
 * apart by sub-module. Member adds and removals go to the server at once, while the save button
 * sends only the new name.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.CompileGroupAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.DemoBean;
import com.peldetix.customer.model.bean.Hero;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.server.rong.AddGroupFriendsServerImpl;
import com.peldetix.customer.server.rong.DeleteGroupFriendsServerImpl;
import com.peldetix.customer.server.rong.DeleteGroupServerImpl;
import com.peldetix.customer.server.rong.GetGroupFriendsServerImpl;
import com.peldetix.customer.server.rong.UpdateGroupServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompileGroupActivity extends AbsBaseActivity implements View.OnClickListener, IViewCallBack {
    private ImageView im_delete, back,im_add_cintact,im_xx;
    private TextView mTitle, mEdit;
    private EditText et_group_name;
    private GridView mGridView;
    private CompileGroupAdapter adpAdapter = null;
    /**
     * Rows shown in the grid. They are rebuilt from heroDatas when the member reply arrives and
     * extended after a contact pick; onClick reads it using the check map's keys as indexes.
     */
    private List<DemoBean> demoDatas = new ArrayList<>();
    private List<Integer> list=new ArrayList<>();
    private List<DemoBean> useIdlist =new ArrayList<>();
    private List<Long> usersIdList =new ArrayList<>();
    /**
     * Check state per grid position, taken from the adapter in initViews; a missing key is treated
     * as unchecked.
     */
    private Map<Integer, Boolean> map;
    private Button bu_delete_group;
    /**
     * Members from the last friends_by_group reply; each reply replaces this list rather than
     * merging into it.
     */
    List<Hero> heroDatas=new ArrayList<>();
    private DeleteGroupServerImpl deleteGroupServerServer;
    private GetGroupFriendsServerImpl getGroupFriendsServer;
    private AddGroupFriendsServerImpl addGroupFriends;
    private DeleteGroupFriendsServerImpl removeGroupFriends;
    private UpdateGroupServerImpl updateGroupServer;
    /**
     * Group id from the "id" extra, kept as a string and parsed with Long.parseLong on each use.
     */
    private String id;
    private int count;
    /**
     * Ids from the latest contact pick; onActivityResult clears it before each pick result, so
     * only that batch is sent.
     */
    private List<Long> addList=new ArrayList<>();
    /**
     * Ids removed by the latest delete tap; the delete listener clears it at the start of each
     * tap.
     */
    private List<Long> deleteList=new ArrayList<>();
    private String name;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        bu_delete_group=(Button)findViewById(R.id.bu_delete_group);
        im_add_cintact=(ImageView)findViewById(R.id.im_add_cintact);
        et_group_name=(EditText)findViewById(R.id.et_group_name);
        im_xx=(ImageView)findViewById(R.id.im_xx);
        im_delete=(ImageView) findViewById(R.id.im_delete);
        mGridView = (GridView) findViewById(R.id.grid);
        mTitle = (TextView) findViewById(R.id.tv_topbar_title);
        mEdit = (TextView) findViewById(R.id.tvRight);
        back =(ImageView)findViewById(R.id.img_left);

        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with both "id" and "name" set.
        Bundle bundle = getIntent().getExtras();
         id=bundle.getString("id");
        name = bundle.getString("name");
        et_group_name.setText(name);
        mTitle.setText("编辑分组");
        mEdit.setText("保存");
        mEdit.setVisibility(View.VISIBLE);
        demoDatas.hashCode();

        addListener();

        // Sends the member request and creates the other server helpers; the reply refills
        // demoDatas and refreshes adpAdapter in dataCallBack.
        getGroupMember();
        adpAdapter = new CompileGroupAdapter(CompileGroupActivity.this, demoDatas);
        mGridView.setAdapter(adpAdapter);
        map = adpAdapter.getCheckMap();
    }

    /**
     * Each helper gets this activity as its callback plus the result of bindToLifecycle(). Only
     * the member fetch is sent here; the other helpers wait for user actions.
     */
    private void getGroupMember() {

        getGroupFriendsServer=new GetGroupFriendsServerImpl(this,bindToLifecycle());
        getGroupFriendsServer.getGroupFriends(Long.parseLong(id));
        deleteGroupServerServer=new DeleteGroupServerImpl(this,bindToLifecycle());
        addGroupFriends=new AddGroupFriendsServerImpl(this,bindToLifecycle());
        removeGroupFriends=new DeleteGroupFriendsServerImpl(this,bindToLifecycle());
        updateGroupServer=new UpdateGroupServerImpl(this,bindToLifecycle());

    }

    /**
     * 添加监听
     */
    private void addListener() {
        back.setOnClickListener(this);
        mEdit.setOnClickListener(this);
        im_add_cintact.setOnClickListener(this);
        im_xx.setOnClickListener(this);
        bu_delete_group.setOnClickListener(this);
        // Removes checked members that are removable, then sends all their ids in one call; a
        // checked member that cannot be removed is unchecked instead.
        im_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count is taken once at the start, so the loop walks every original position even
                // as the adapter shrinks.
                count = adpAdapter.getCount();
                deleteList.clear();
                for (int i = 0; i < count; i++) {
                    // Shifts the original index back by the number of items already removed in
                    // this pass. With count 3 and items 0 and 1 checked, i = 0 removes position 0;
                    // if the adapter then holds 2, i = 1 maps to position 1 - (3 - 2) = 0, the
                    // item that moved down.
                    int position = i - (count - adpAdapter.getCount());
                    // A position with no entry in the check map gives null, which counts as
                    // unchecked.
                    if (map.get(i) != null&&map.get(i)) {
                            DemoBean bean = (DemoBean) adpAdapter.getItem(position);
                            if(bean.isCanRemove()){
                                adpAdapter.getCheckMap().remove(i);
                                adpAdapter.remove(position);
                                deleteList.add(bean.getUsersId());
                            }else {
                                map.put(position,false);
                            }

                    }
                }
                // The call is made even when nothing was removed, with an empty deleteList.
                removeGroupFriends.deleteGroupFriends(Long.parseLong(id),deleteList);
                adpAdapter.notifyDataSetChanged();
            }
        });


        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows whose tag is the adapter's ViewHolder react, and a tap toggles that
                // row's check box.
                if (view.getTag() instanceof CompileGroupAdapter.ViewHolder) {
                    CompileGroupAdapter.ViewHolder holder = (CompileGroupAdapter.ViewHolder) view.getTag();
                    holder.cbCheck.toggle();// 设置CheckBox的选中状态
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compile_group;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.im_xx:
                et_group_name.setText("");
                break;
            case R.id.im_add_cintact:
                // Collects the member at every index that has a key in the check map, checked or
                // not. It sends them as JSON under "jsonMember", with type "1", to
                // SelectContactActivity; the answer returns to onActivityResult with request code
                // 1.
                Set<Integer> set=map.keySet();
                useIdlist.clear();
                Iterator <Integer> iter=set.iterator();
                while(iter.hasNext()){
                int key=iter.next();
                    useIdlist.add(demoDatas.get(key));
                }
                Gson gson=new Gson();
                String json=gson.toJson(useIdlist);
                Intent i = new Intent(this, SelectContactActivity.class);
                i.putExtra("type", "1");
                Bundle bundle = new Bundle();
                bundle.putString("jsonMember", json);
                i.putExtras(bundle);
                this.startActivityForResult(i, 1);
                break;
            case R.id.bu_delete_group:
                getDelGroup();
                break;
            case R.id.tvRight:
                // Rebuilds usersIdList from the shown members; the update call below sends only
                // the group id and the name.
                usersIdList=new ArrayList<>();
                for(int j=0;j<demoDatas.size();j++){
                usersIdList.add(demoDatas.get(j).usersId);
                }
                name = et_group_name.getText().toString();
                // TextUtils.isEmpty stops the save with a toast only for an empty name; a name
                // made only of spaces is not empty and is sent.
                if(TextUtils.isEmpty(name)){
                  ToastUtil.showMessage("请先填写分组名称");
                    break;
                }
                // On a reply containing "success", dataCallBack closes the screen.
                updateGroupServer.updateGroup(Long.parseLong(id),name);
                break;
        }
    }

    //调用删除分组借口
    private void getDelGroup() {
        // On a reply containing "success", dataCallBack shows a toast and closes the screen.
        deleteGroupServerServer.deleteGroup(Long.parseLong(id));
    }

    //更改分组借口调用
    private void getEditGroup() {

        for (int i = 0; i < heroDatas.size(); i++) {
            int j = 0;
            while (j < usersIdList.size()) {

                if(heroDatas.get(i).getId()==usersIdList.get(j)){

                    heroDatas.remove(i);

                }
                usersIdList.remove(j);
                i++;
            }

        }
        for(int x=0;x<heroDatas.size();x++){
            deleteList.add(heroDatas.get(x).getId());
        }
        for(int y=0;y<usersIdList.size();y++){
        addList.add(usersIdList.get(y));
    }
        if(addList.size()==0){
        removeGroupFriends.deleteGroupFriends(Long.parseLong(id),deleteList);}
    }


    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
       // Success is judged by the raw reply containing the text "success", not by the parsed
       // object; the parser runs before that check.
       if(subModule.equals(Constants.ModuleType.SUB_Module.friends_by_group)){
        NiceLog.e("[friends_by_group]" +result);
        GeneralParser<RespListBean<Hero>> parser = new GeneralParser<>();
        RespListBean<Hero> respList = parser.parser(result, new TypeToken<RespListBean<Hero>>(){}.getType(), this);
        if (result.contains("success")){
            heroDatas.clear();
            // Replaces heroDatas with the parsed list, then derives one DemoBean per member from
            // its portrait, name and id.
            heroDatas = respList.getSuccess();
            demoDatas.clear();
            for(Hero hero:heroDatas){
                demoDatas.add(new DemoBean(hero.getPortraitImage(),hero.getName(),hero.getId()));
            }
            adpAdapter.notifyDataSetChanged();
        }}
        else if(subModule.equals(Constants.ModuleType.SUB_Module.group_delete)){
           if (result.contains("success")){
               showToast("删除成功");
                finish();
           }

       }
        else if(subModule.equals(Constants.ModuleType.SUB_Module.group_delete_friends)){
           if (result.contains("success")){


           }
       }
        else if(subModule.equals(Constants.ModuleType.SUB_Module.group_add_friends)){
           if (result.contains("success")){

           }
       }
        else if(subModule.equals(Constants.ModuleType.SUB_Module.update_friend_group)){
           if (result.contains("success")){

               finish();
           }
       }
    }

    @Override
    public void showError(String error) {
        // Hands the error text to the base class's checkALogin; no toast is shown here.
        checkALogin(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data are handled; resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    String list = data.getStringExtra("json");
                    Type type = new TypeToken<ArrayList<Hero>>() {
                    }.getType();
                    ArrayList<Hero> heros = new Gson().fromJson(list, type);
                    // Only ids from this pick are sent to the server. Each picked member is also
                    // appended to the grid, and the grid is refreshed once per member.
                    addList.clear();
                    for (int i = 0; i < heros.size(); i++) {
                        demoDatas.add(new DemoBean(heros.get(i).getPortraitImage(),heros.get(i).getName(),heros.get(i).getId()));
                        addList.add(heros.get(i).getId());
                        adpAdapter.notifyDataSetChanged();
                    }
                    addGroupFriends.addGroupFriends(Long.parseLong(id),addList);
                    break;
                default:
                    break;
            }

        }

    }


}
