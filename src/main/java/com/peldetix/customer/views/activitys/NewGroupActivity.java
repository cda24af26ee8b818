/*
 * Builds a new group from a typed name and a grid of chosen contacts. Contacts come back from
 * SelectContactActivity under request code 0 as a JSON list of Hero, become DemoBean entries in
 * demoDatas, and the CompileGroupAdapter shows them. map, taken from the adapter's check map, is
 * keyed by grid position and is read by delete, add-contact and save. Save collects the user id
 * for every key in map, requires a name and at least one member, and calls createGroupWithFriends.
 * A reply containing "success" closes the screen.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.CompileGroupAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.DemoBean;
import com.peldetix.customer.model.bean.Hero;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.server.rong.CreateGroupWithFriendsServerImpl;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.Tools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewGroupActivity extends AbsBaseActivity implements IViewCallBack {

    private TextView mEdit;
    private TextView mTitle;
    private ImageView mBack;
    private ImageView im_add_cintact;
    private EditText et_group_name;
    private ImageView im_xx;
    private CreateGroupWithFriendsServerImpl createGroupWithFriendsServer;
    private ImageView im_delete;
    private CompileGroupAdapter adpAdapter = null;
    private GridView mGridView;
    /**
     * Holds what adpAdapter.getCheckMap() returned in initViews. Keys are used as positions into
     * demoDatas and the adapter, and a true value marks an entry for the delete pass.
     */
    private Map<Integer, Boolean> map;
    /**
     * Item count taken at the start of a delete pass, used to work out how far positions have
     * shifted as items are removed.
     */
    private int count;
    List<Hero> heroDatas = new ArrayList<>();
    private List<DemoBean> useIdlist = new ArrayList<>();
    /**
     * Rebuilt from map's keys on every save press.
     */
    private List<Long> usersIdList = new ArrayList<>();//用于存放成员使用
    private List<DemoBean> demoDatas;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        createGroupWithFriendsServer = new CreateGroupWithFriendsServerImpl(this, this, bindToLifecycle());
        mEdit = (TextView) findViewById(R.id.tvRight);
        mEdit.setVisibility(View.VISIBLE);
        mTitle = (TextView) findViewById(R.id.tv_topbar_title);
        mBack = (ImageView) findViewById(R.id.img_left);
        im_add_cintact = (ImageView) findViewById(R.id.im_add_cintact);
        et_group_name = (EditText) findViewById(R.id.et_group_name);
        im_xx = (ImageView) findViewById(R.id.im_xx);
        im_delete = (ImageView) findViewById(R.id.im_delete);
        mGridView = (GridView) findViewById(R.id.grid);

        mTitle.setText("新建分组");
        mEdit.setText("保存");


        demoDatas = new ArrayList<>();
        // demoDatas is given to the adapter; onActivityResult appends to this list and then
        // notifies the adapter.
        adpAdapter = new CompileGroupAdapter(this, demoDatas);
        mGridView.setAdapter(adpAdapter);
        map = adpAdapter.getCheckMap();
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // A tap toggles the checkbox held in the view's ViewHolder tag; views without that
                // tag are ignored.
                if (arg1.getTag() instanceof CompileGroupAdapter.ViewHolder) {
                    CompileGroupAdapter.ViewHolder holder = (CompileGroupAdapter.ViewHolder) arg1.getTag();
                    holder.cbCheck.toggle();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_group;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no Intent is ignored whatever its result code.
        if (data != null) {
            switch (requestCode) {
                // 联系人信息返回界面
                case 0:
                    // Request code 0 matches the SelectContactActivity launch in onViewClicked;
                    // the picked contacts come back as a JSON array of Hero under the "json"
                    // extra.
                    Type type;
                    ArrayList<Hero> heros;
                    String list = data.getStringExtra("json");
                    type = new TypeToken<ArrayList<Hero>>() {
                    }.getType();
                    heros = new Gson().fromJson(list, type);
                    for (int i = 0; i < heros.size(); i++) {
                        Hero hero = heros.get(i);
                        ImageBean img = hero.getPortraitImage();
                        // Each Hero becomes a DemoBean with its portrait, name and id parsed to a
                        // long. New entries go after those already shown, and duplicates are not
                        // filtered here.
                        demoDatas.add(new DemoBean(img, heros.get(i).getName(), Long.valueOf(hero.getId())));
                        // Runs once for each added item.
                        adpAdapter.notifyDataSetChanged();

                    }
                    break;
            }

        }
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        Gson gson = new Gson();
        // Only create_group_friends replies are handled; one without "success" leaves the screen
        // open with no message.
        if (subModule.equals(Constants.ModuleType.SUB_Module.create_group_friends)) {
            if (result.contains("success")) {
                NiceLog.e("create_group_with_friends" + result);
                finish();

            }
        }

    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }

    /**
     * ButterKnife routes clicks on these five ids to this method.
     */
    @OnClick({R.id.img_left, R.id.tvRight, R.id.im_xx, R.id.im_delete, R.id.im_add_cintact})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;

            case R.id.im_xx:
                et_group_name.setText("");
                break;
            case R.id.im_delete:
                count = adpAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    // count stays fixed while the adapter shrinks, so position is i minus the
                    // number removed so far. With four items, 0 and 2 checked and removable: i=0
                    // gives position 0 and removes it; i=2 gives 2-1=1, which is the old item 2.
                    // map is still read by the original index i.
                    int position = i - (count - adpAdapter.getCount());
                    if (map.get(i) != null && map.get(i)) {
                        DemoBean bean = (DemoBean) adpAdapter.getItem(position);
                        if (bean.isCanRemove()) {
                            // The check entry is removed under the original index i, not the
                            // shifted position.
                            adpAdapter.getCheckMap().remove(i);
                            adpAdapter.remove(position);
                        } else {
                            // A checked entry that may not be removed is set to false under its
                            // shifted position.
                            map.put(position, false);
                        }
                    }
                }
                adpAdapter.notifyDataSetChanged();
                break;
            case R.id.im_add_cintact:
                // Every key is taken whatever its value, so an entry set to false is still sent as
                // a member.
                Set<Integer> set = map.keySet();
                useIdlist.clear();

                Iterator<Integer> iter = set.iterator();
                while (iter.hasNext()) {
                    int key = iter.next();
                    // Keys are used directly as indexes into demoDatas.
                    useIdlist.add(demoDatas.get(key));
                }

                // The current members go to the picker as JSON under "jsonMember", with "type" set
                // to "0". The result returns to onActivityResult with request code 0.
                String json = new Gson().toJson(useIdlist);
                Intent i = new Intent(this, SelectContactActivity.class);
                i.putExtra("type", "0");
                Bundle bundle = new Bundle();
                bundle.putString("jsonMember", json);
                i.putExtras(bundle);
                startActivityForResult(i, 0);
                break;
            case R.id.tvRight:
                String groupName = et_group_name.getText().toString();


                // As in the add-contact case, every key in map counts as a member, checked or not.
                Set<Integer> set1 = map.keySet();
                usersIdList.clear();

                Iterator<Integer> iter1 = set1.iterator();
                while (iter1.hasNext()) {
                    int key = iter1.next();
                    usersIdList.add(demoDatas.get(key).usersId);
                }
                // The name is checked first, so an empty name shows only this dialog even when
                // there are no members.
                if (Tools.isNull(groupName)) {
                    FastDialogUtils.getInstance().createSingleButtonDialog(this, "请填写组名");
                    break;
                }
                // Stops with a dialog when no member ids were collected.
                if (usersIdList.size() == 0) {
                    FastDialogUtils.getInstance().createSingleButtonDialog(this, "请添加小组成员");
                    break;
                }
                // The reply arrives in dataCallBack as create_group_friends.
                createGroupWithFriendsServer.createGroupWithFriends(groupName, usersIdList);


                break;
        }
    }
}
