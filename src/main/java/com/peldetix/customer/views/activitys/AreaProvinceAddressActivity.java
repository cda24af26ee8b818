/*
 * First step of choosing a delivery region. It loads provinces from the server and lists them. A
 * tap stores the chosen name and id on the CustApplication singleton and opens CityAddressActivity
 * for a result. ProvincesServerImpl answers through dataCallBack, which refills mCities and
 * attaches the adapter, and the adapter reads mCities directly. When the city screen returns
 * RESULT_OK, this screen returns RESULT_OK to its own caller and closes, so the chain unwinds to
 * the screen that started it.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.CustApplication;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.CityBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.impl.ProvincesServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AreaProvinceAddressActivity extends AbsBaseActivity implements IViewCallBack {
    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.area_address_province)
    ListView lvProvince;
    private ProvincesServerImpl provincesServer;
    /**
     * Shared by the adapter and the click handler; a ListView position is used directly as an
     * index here.
     */
    private List<CityBean> mCities = new ArrayList<CityBean>();

    /**
     * Anonymous adapter over mCities; it is set on the ListView only once a provinces reply has
     * parsed.
     */
    BaseAdapter adapterProvince = new BaseAdapter() {

        @Override
        public int getCount() {
            return mCities.size();
        }

        @Override
        public Object getItem(int position) {
            return mCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses a recycled row when the ListView offers one and inflates a new row only
            // otherwise.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_address_province, null);
            }
            TextView tvProvince = (TextView) convertView.findViewById(R.id.item_address_province_text);
            tvProvince.setText(mCities.get(position).getName());
            return convertView;
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("收货区域");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaProvinceAddressActivity.this.finish();
            }
        });
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityBean bean = mCities.get(position);
                // The chosen province is kept on the application object; the Intent below carries
                // no extras.
                CustApplication.getInstance().ProvinceName = bean.getName();
                CustApplication.getInstance().ProvinceId = bean.getId();
                // Request code 1 is matched in onActivityResult.
                AreaProvinceAddressActivity.this.startActivityForResult(new Intent(
                        AreaProvinceAddressActivity.this, CityAddressActivity.class), 1);
            }
        });
        provincesServer = new ProvincesServerImpl(this, bindToLifecycle());
        provincesServer.getProvinces();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_province_address;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as RESULT_CANCELED from a back press on the city screen, keeps
        // this screen open so that another province can be picked.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            this.setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Handles only the "user" module's provinces reply.
        if (module.equals("user")) {
            if (subModule == Constants.ModuleType.SUB_Module.provinces) {
                GeneralParser<RespListBean<CityBean>> parser = new GeneralParser<>();
                RespListBean<CityBean> listBean = parser.parser(result,
                        new TypeToken<RespListBean<CityBean>>() {}.getType(), this);
                if (listBean != null) {
                    List<CityBean> beans = listBean.getSuccess();
                    // Clears before adding, so a repeated reply replaces rows rather than
                    // duplicating them.
                    mCities.clear();
                    mCities.addAll(beans);
                    // Setting the adapter again after each reply makes the ListView read mCities
                    // afresh.
                    lvProvince.setAdapter(adapterProvince);
                } else {
                    NiceLog.e("获取省份信息失败！");
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }
}
