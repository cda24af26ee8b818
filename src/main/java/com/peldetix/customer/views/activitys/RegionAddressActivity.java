/*
 * The district list is fetched with DistrictsServerImpl for the cityId read once in initViews. The
 * reply comes back through dataCallBack, which parses it into CityBean items, replaces mCities and
 * attaches adapterProvince. Each row's click writes the chosen district into CustApplication. A
 * reply with no districts clears the stored province, city name and city id instead.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.peldetix.customer.server.impl.DistrictsServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the districts of the city stored in CustApplication.CityId. A tap stores the district name
 * and id there and closes this screen with RESULT_OK, which unwinds the city and province screens
 * back to EditAddressActivity.
 */
public class RegionAddressActivity extends AbsBaseActivity implements IViewCallBack{

    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.area_address_province)
    ListView lvRegion;

    private DistrictsServerImpl districtsServer;
    /**
     * A snapshot taken in initViews, so a later change to CustApplication.CityId does not change
     * the request.
     */
    private int cityId;

    /**
     * Backing list for adapterProvince. Each successful reply replaces its contents entirely.
     */
    private ArrayList<CityBean> mCities=new ArrayList<>();

    BaseAdapter adapterProvince=new BaseAdapter() {
        @Override
        public int getCount() {
            return mCities.size();
        }

        @Override
        public CityBean getItem(int position) {
            return mCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled. The listener below is reassigned on every call, so a reused row
            // carries the position it now shows.
            if(convertView==null){
                convertView=View.inflate(parent.getContext(), R.layout.item_address_province, null);
            }

            TextView tvProvince= (TextView) convertView.findViewById(R.id.item_address_province_text);
            tvProvince.setText(getItem(position).getName());
            // The click is on the name TextView. On a tap, the item at that position is read from
            // mCities, and its name and id are stored as DistrictName and DistrictId.
            tvProvince.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CityBean bean = mCities.get(position);

                    CustApplication.getInstance().DistrictName=bean.getName();
                    CustApplication.getInstance().DistrictId=bean.getId();

                    setResult(RESULT_OK);
                    finish();
                }
            });
            return convertView;
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {

        cityId = CustApplication.getInstance().CityId;

        mTitle.setText("收货区域");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        districtsServer = new DistrictsServerImpl(this, bindToLifecycle());
        districtsServer.getDistricts(cityId);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_province_address;
    }



    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Only module "user" with the districts subModule is handled. A null module would throw
        // here.
        if(module.equals("user") && subModule== Constants.ModuleType.SUB_Module.districts){
            GeneralParser<RespListBean<CityBean>> parser = new GeneralParser<>();
            // A null parse result goes to the log branch below. A non-null result must also have a
            // non-null getSuccess list, or addAll throws.
            RespListBean<CityBean> listBean = parser.parser(result, new TypeToken<RespListBean<CityBean>>(){}.getType(),RegionAddressActivity.this);
            if(listBean!=null){
                List<CityBean> beans = listBean.getSuccess();
                mCities.clear();
                mCities.addAll(beans);
                // With no districts, the province name, city name and city id are reset to "" and
                // 0, DistrictName and DistrictId are left as they were, and the screen stays open
                // on an empty list.
                if (mCities.size()==0){
                    CustApplication.getInstance().ProvinceName="";
                    CustApplication.getInstance().CityName="";
                    CustApplication.getInstance().CityId=0;
                }

                // The adapter is attached on every successful reply, which redraws the list from
                // the refilled mCities.
                lvRegion.setAdapter(adapterProvince);
            }else{
                NiceLog.e("获取区信息失败！");
            }
        }
    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }
}
