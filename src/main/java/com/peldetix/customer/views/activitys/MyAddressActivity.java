/*
 * Shows the user's shipping addresses in a list and lets the user add, edit, delete or mark one as
 * default. Each server call goes through one of four request objects built with this activity as
 * callback. Each answer comes back through dataCallBack, keyed by module "address" and a
 * sub-module that names the call. A successful change clears list1 and fetches the whole list
 * again, so the rows on screen are rebuilt from a fresh answer rather than patched locally.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.AddressBean;
import com.peldetix.customer.server.impl.DeleteAddressImpl;
import com.peldetix.customer.server.impl.GetAddressListImpl;
import com.peldetix.customer.server.impl.SetDefaultAddressImpl;
import com.peldetix.customer.server.impl.UpdateAddressImpl;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAddressActivity extends AbsBaseActivity implements IViewCallBack {
    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.my_address_list)
    ListView myAddressList;

    /**
     * These are built in initViews, and each reports back through dataCallBack or showError on
     * this activity.
     */
    private SetDefaultAddressImpl setDefaultAddress;
    private DeleteAddressImpl deleteAddress;
    private UpdateAddressImpl updateAddress;
    private GetAddressListImpl getAddressList;


    /**
     * Backing list for adapterAddress. getCount and getView read this field on every call, so the
     * new list that onRestart assigns is picked up on the next notify.
     */
    private List<AddressBean> list1 = new ArrayList<>();

    /**
     * Stays 0 until the adapter is attached to myAddressList, then becomes 1. The first non-empty
     * list answer sets the adapter, and later answers only notify it. onRestart sets it back to 0.
     */
    private int type = 0;
    /**
     * Holds the "order" intent extra. The value "order" changes which result the two back actions
     * set, and the field is null when the extra is absent.
     */
    private String order = "";
    private LinearLayout ll_add_empty;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtils.setWindowStatusBarColor(this,R.color.btn_imp_normal);
        mTitle.setText("收货地址");
//        获取订单界面的跳转
        order = getIntent().getStringExtra("order");
        ll_add_empty = (LinearLayout) findViewById(R.id.ll_add_empty);

        //设置默认地址
        setDefaultAddress = new SetDefaultAddressImpl(this, bindToLifecycle());
        deleteAddress = new DeleteAddressImpl(this, bindToLifecycle());
        updateAddress = new UpdateAddressImpl(this, bindToLifecycle());

        getAddressList = new GetAddressListImpl(this, bindToLifecycle());
        initAddDatas();
    }


    /**
     * Asks for the full list. It is called on first load, after each successful delete, default
     * change or update, and from onRestart.
     */
    private void initAddDatas() {
        getAddressList.getAddList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_adress;
    }

    @OnClick({R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                //返回前页
                if (order != null && "order".equals(order)) {
                    // Opened with "order": returns RESULT_OK with no data. Otherwise the result
                    // carries an Intent aimed at EditAddressActivity, which is the reverse of what
                    // onBackPressed does.
                    setResult(RESULT_OK);
                } else {
                    Intent intent = new Intent(this, EditAddressActivity.class);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.img_right:
                // The plus icon opens the editor with change "0" and no address. A row's edit
                // button passes "1" together with the address.
                Intent intent = new Intent(this, EditAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("change", "0");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        if (module.equals("address")) {
            if (subModule.equals(Constants.ModuleType.SUB_Module.adds)) {
                NiceLog.d("[adds_list]" + result);
                // Success is judged by a substring match on the raw text, so a body without
                // "success" anywhere is dropped without notice.
                if (result.contains("success")) {
                    try {
                        // Expects {"success": [...]} with every key read below present. getInt,
                        // getString and getBoolean throw on a missing key, and the catch then
                        // leaves list1 with only the rows parsed so far and no adapter refresh.
                        JSONArray array = new JSONObject(result)
                                .getJSONArray("success");
                        // An empty array shows the empty placeholder and drops the rows still
                        // shown (after deleting the last address).
                        if (array.length() == 0) {
                            ll_add_empty.setVisibility(View.VISIBLE);
                            adapterAddress.notifyDataSetChanged();
                        } else {
                            list1.clear();
                            ll_add_empty.setVisibility(View.GONE);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                AddressBean addressBean = new AddressBean();
                                addressBean.setId(object.getInt("id"));
                                addressBean.setUserID(object.getInt("userID"));
                                addressBean.setMobile(object.getString("mobile"));
                                addressBean.setConsignee(object
                                        .getString("consignee"));
                                addressBean.setUnitDetail(object
                                        .getString("unitDetail"));
                                addressBean
                                        .setCityName(object.getString("cityName"));
                                addressBean.setDefaultX(object
                                        .getBoolean("default"));
                                Log.e("TAG",""+addressBean.isDefaultX());
                                addressBean.setProvinceID(object
                                        .getInt("provinceID"));
                                addressBean.setProvinceName(object.getString("provinceName"));
                                addressBean.setCityID(object.getInt("cityID"));
                                addressBean.setSuburbID(object.getInt("suburbID"));
                                addressBean.setSuburbName(object
                                        .getString("suburbName"));
                                list1.add(addressBean);
                            }
                            // Example: a first answer with two addresses arrives with type 0, so
                            // it sets the adapter and type becomes 1. A later answer with three
                            // rows only notifies, and the list redraws with three.
                            if (type == 0) {
                                myAddressList.setAdapter(adapterAddress);
                                type = 1;
                            } else if (type == 1) {
                                adapterAddress.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.add_delete)) {
                NiceLog.d("[add_delete]" + result);
                // After a delete, the list is emptied and redrawn at once, then reloaded. An empty
                // reload shows the placeholder over the already-cleared list.
                if (result.contains("success")) {
                    list1.clear();
                    adapterAddress.notifyDataSetChanged();
                    showToast("删除成功");
                    initAddDatas();
                }
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.add_default)) {
                NiceLog.d("[add_set_default]" + result);
                // Uses the same clear-and-reload as delete, without a toast. The new default flags
                // come from the fresh list.
                if (result.contains("success")) {
                    list1.clear();
                    adapterAddress.notifyDataSetChanged();
                    initAddDatas();
                }
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.add_update)) {
                NiceLog.d("[add_update]" + result);
                if (result.contains("success")) {
                    list1.clear();
                    adapterAddress.notifyDataSetChanged();
                    initAddDatas();
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }


    /**
     * Item ids are just positions, so they shift whenever the list is reloaded.
     */
    BaseAdapter adapterAddress = new BaseAdapter() {
        @Override
        public int getCount() {
            return list1.size();
        }

        @Override
        public Object getItem(int position) {
            return list1.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the child views are looked up again and all three listeners
            // reattached on each call. Without this, a recycled row would act on the address it
            // showed before.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_my_address_list, null);
            }
            TextView tvName = (TextView) convertView.findViewById(R.id.my_address_list_name);
            TextView tvPhone = (TextView) convertView.findViewById(R.id.my_address_list_phone);
            TextView tvAddress = (TextView) convertView.findViewById(R.id.my_address_list_address);
            TextView tvMorenAddress = (TextView) convertView.findViewById(R.id.my_address_list_moren_address);
            TextView ivChangeAddress = (TextView) convertView.findViewById(R.id.tv_edit);
            TextView ivDeleteAddress = (TextView) convertView.findViewById(R.id.tv_delete);

            final AddressBean add = list1.get(position);
            tvName.setText(list1.get(position).getConsignee());
            tvPhone.setText(list1.get(position).getMobile());
            tvAddress.setText(add.getProvinceName() + add.getCityName() + add.getSuburbName() + add.getUnitDetail());

            if (add.isDefaultX() == false) {
                tvMorenAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.box_unchoose, 0, 0, 0);
            } else if (add.isDefaultX() == true) {
                tvMorenAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.box_choosed, 0, 0, 0);
            }

            tvMorenAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a non-default address makes it the default. Tapping the current
                    // default resends that address with its stored fields and false as the last
                    // argument. Either success reloads the list through dataCallBack.
                    if (add.isDefaultX() == false) {
                        setDefaultAddress.setDefaultAdd(add.getId());
                    } else if (add.isDefaultX() == true) {
                        updateAddress.updateAdd(add.getId(),add.getMobile(),add.getConsignee(),add.getProvinceID(),
                                add.getCityID(),add.getSuburbID(),add.getUnitDetail(),false);
                    }
                }
            });
            ivChangeAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyAddressActivity.this, EditAddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Add", add);
                    bundle.putString("change", "1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            ivDeleteAddress.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    // Only the confirm button of the dialog calls deleteAdd, and its answer
                    // arrives under SUB_Module.add_delete.
                    FastDialogUtils.getInstance().createCustomDialog(MyAddressActivity.this, "是否删除该条收货地址？", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteAddress.deleteAdd(add.getId());
                        }
                    });
                }
            });
            return convertView;
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example from the editor, restores the first-load state.
        // The list shows empty until the reload arrives and attaches the adapter again.
        type = 0;
        list1=new ArrayList<>();
        adapterAddress.notifyDataSetChanged();
        initAddDatas();
    }

    @Override
    public void onBackPressed() {
        // The system back key sets a result only when the screen was opened with "order":
        // RESULT_OK with an Intent aimed at EditAddressActivity. Otherwise it finishes without
        // setting one.
        if (order != null && "order".equals(order)) {
            Intent intent = new Intent(this, EditAddressActivity.class);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
