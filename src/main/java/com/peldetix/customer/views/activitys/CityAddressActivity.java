/*
 * Second step of picking a delivery area: it lists the cities of the province whose id was stored
 * earlier on the application object. It then records the tapped city there and opens the region
 * step. The process-wide application object carries the choice between screens, so each screen
 * reads what the one before wrote. When the region step returns RESULT_OK, this screen forwards
 * RESULT_OK and finishes, so the whole chain closes back to its starter.
 */
package com.peldetix.customer.views.activitys;

import android.app.Activity;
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
import com.peldetix.customer.server.impl.CitiesServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/***
 * 市级的地址
 */
public class CityAddressActivity extends AbsBaseActivity implements IViewCallBack {
    private CitiesServerImpl cityServer;
    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.area_address_province)
    ListView lvCity;
    /**
     * The adapter reads this list directly, so it is refilled in place on each load rather than
     * replaced.
     */
    private List<CityBean> mCities = new ArrayList<>();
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated only when no recycled view is offered. Otherwise the old row
                // is reused and only its text is reset.
                convertView = View.inflate(parent.getContext(), R.layout.item_address_province, null);
            }
            TextView tvProvince = (TextView) convertView.findViewById(R.id.item_address_province_text);
            tvProvince.setText(mCities.get(position).getName());
            return convertView;
        }
    };
    private int provinceId;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("收货区域");
        // The province id is read once here, so a change on the application object after this
        // point does not reload the list.
        provinceId = CustApplication.getInstance().ProvinceId;
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityBean bean = mCities.get(position);
                CustApplication.getInstance().CityName = bean.getName();
                CustApplication.getInstance().CityId = bean.getId();
                // Request code 1 is the one onActivityResult checks for before it forwards the
                // result.
                startActivityForResult(new Intent(CityAddressActivity.this,RegionAddressActivity.class)
                        ,1);
            }
        });

        cityServer = new CitiesServerImpl(this, bindToLifecycle());
        cityServer.getCities(provinceId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_province_address;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module modlue) {
        if (module.equals("user")) {
            if (modlue == Constants.ModuleType.SUB_Module.city) {
                GeneralParser<RespListBean<CityBean>> parser = new GeneralParser<>();
                RespListBean<CityBean> listBean = parser.parser(result, new TypeToken<RespListBean<CityBean>>() {
                }.getType(), this);
                // A null result from the parser is only logged, and the list keeps its previous
                // contents.
                if (listBean != null) {
                    List<CityBean> beans = listBean.getSuccess();
                    mCities.clear();
                    mCities.addAll(beans);
                    // An empty city list clears the province name, city name and city id stored on
                    // the application object, so a half-made choice is not carried forward.
                    if (mCities.size() == 0) {
                        CustApplication.getInstance().ProvinceName = "";
                        CustApplication.getInstance().CityName ="";
                        CustApplication.getInstance().CityId = 0;
                    }
                    // The adapter is set again after every load, which also refreshes the ListView
                    // with the new contents.
                    lvCity.setAdapter(adapterProvince);
                } else {
                    NiceLog.e("获取市级信息失败！");
                }
            }
        }
    }


    @Override
    public void showError(String error) {
        checkALogin(error);
    }
}
