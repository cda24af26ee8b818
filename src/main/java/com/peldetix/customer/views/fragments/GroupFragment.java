/*
 * Lists the product combos for the current product in an expandable list and lets the user add the
 * chosen combos to the shopping cart. finishCreateView reads "OrderType" from the arguments and
 * the product id from SharedUtils, requests the combos and prepares the add-to-cart server. Both
 * servers reply through dataCallBack, which tells them apart by the "product" module and the
 * sub-module. When the combos arrive, initData fills comInfoMap and itemMap, and the adapter then
 * reads both maps. Tapping tv_add_box sends one request per chosen combo.
 */
package com.peldetix.customer.views.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.MyExpandableListViewAdapter;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.ComInfo;
import com.peldetix.customer.model.bean.ComBean;
import com.peldetix.customer.model.bean.ComProductBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.impl.AddComboToShoppingCarServerImpl;
import com.peldetix.customer.server.impl.ProductSKUCombosListServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupFragment extends AbsBaseFragment implements IViewCallBack, View.OnClickListener, MyExpandableListViewAdapter.CheckInterface {

    /**
     * 组元素绑定的数据
     */
    private List<ComBean> comList = new ArrayList<>();
    /**
     * itemMap maps a combo id to its SKU list, and comInfoMap maps a combo id to its name, price,
     * original price and chosen flag; both are filled by initData and handed to the adapter.
     */
    private Map<String, List<ComProductBean>> itemMap = new HashMap<>();
    private Map<String, ComInfo> comInfoMap = new HashMap<>();

    private MyExpandableListViewAdapter adapter;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    private ProductSKUCombosListServerImpl productSKUCombosListServer;

    private AddComboToShoppingCarServerImpl addComboToShoppingCarServer;

    private String pId;

    @BindView(R.id.tv_add_box)
    TextView tvAdd;

    Unbinder unbinder;
    @BindView(R.id.li_not_product)
    RelativeLayout liNotProduct;
    /**
     * Must be set through setMaster before an add-combo reply arrives, because a success sends
     * message 100 to it.
     */
    private Handler mhandler;

    public void setMaster(Handler master) {
        this.mhandler = master;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void finishCreateView(Bundle state) {
        // The fragment must be created with arguments holding "OrderType", or getArguments returns
        // null here.
        String type = getArguments().getString("OrderType");
        pId = SharedUtils.getInstance().getProductID();
        productSKUCombosListServer = new ProductSKUCombosListServerImpl(this, bindToLifecycle());
        productSKUCombosListServer.getSKUCombosById(pId, type);

        addComboToShoppingCarServer = new AddComboToShoppingCarServerImpl(this, bindToLifecycle());

        tvAdd.setOnClickListener(this);

    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        if (module.equals("product")) {
            if (subModule == Constants.ModuleType.SUB_Module.combos) {
                NiceLog.d("[combos]" + result);
                GeneralParser<RespListBean<ComBean>> parser = new GeneralParser<>();
                RespListBean<ComBean> comsbean = parser.parser(result, new TypeToken<RespListBean<ComBean>>() {
                }.getType(), this);
                // A null or empty combo list leaves liNotProduct visible and sets no adapter, so
                // the list stays empty.
                if (comsbean != null && comsbean.getSuccess() != null && comsbean.getSuccess().size() != 0) {
                    liNotProduct.setVisibility(View.GONE);
                    comList = comsbean.getSuccess();
                    // Runs before the adapter is built, because the adapter is constructed with
                    // the two maps that initData fills.
                    initData(comList);
                    adapter = new MyExpandableListViewAdapter(getContext(), comList, comInfoMap, itemMap);
                    adapter.setCheckInterface(this);
                    expandableListView.setAdapter(adapter);

                    // Expands every group, so each combo's SKUs are visible without tapping.
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        expandableListView.expandGroup(i);
                    }
                }
            } else if (subModule == Constants.ModuleType.SUB_Module.add_combot) {
                NiceLog.d("[combos]" + result);
                // Success is judged only by the raw reply containing "success"; any other reply
                // gives no toast and no message.
                if (result.contains("success")) {
                    showToast("添加成功");
                    mhandler.sendEmptyMessage(100);
                }
            }
        }
    }

    /**
     * Adds one comInfoMap entry and one itemMap entry per combo id; a repeated id overwrites the
     * earlier entry. For example, SKUs priced "10.5" with quantity "2" and "4" with quantity "1"
     * give an oldPrice of 25.0, while the price comes from the combo's own salesPrice. Strings
     * that are not numbers make Double.valueOf or Integer.valueOf throw NumberFormatException.
     */
    private void initData(List<ComBean> comList) {
        for (ComBean com : comList) {
            String id = com.getId();
            // original price of this combo: sum of its SKUs' price times quantity
            double oldPrice = 0;
            ComInfo comInfo = new ComInfo();
            comInfo.setName(com.getName());
            comInfo.setId(com.getId());
            for (int i = 0; i < com.getSkus().size(); i++) {
                ComProductBean comProduct = com.getSkus().get(i);
                oldPrice = oldPrice + (Double.valueOf(comProduct.getSalesPrice()) * Integer.valueOf(comProduct.getQuantity()));
            }
            comInfo.setPrice(Double.valueOf(com.getSalesPrice()));
            comInfo.setOldPrice(oldPrice);

            comInfoMap.put(id, comInfo);
            itemMap.put(id, com.getSkus());
        }
    }


    @Override
    public void showError(String error) {
        checkLogin(error);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_box:
                addBox();
                break;
            default:
                break;
        }
    }

    private void addBox() {
        // Walks the HashMap values, so requests go out in hash order rather than list order, each
        // one passing "1" as the second argument; if no combo is chosen, no request is sent.
        for (ComInfo comInfo : comInfoMap.values()) {
            if (comInfo.isChoosed()) {
                String id = comInfo.getId();
                addComboToShoppingCarServer.addComboToShopCar(id, "1");
            }
        }
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        if (isChecked) {
            for (int i = 0; i < comList.size(); i++) {
                ((ComInfo) adapter.getGroup(groupPosition)).setChoosed(isChecked);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class tears down its view and nulls the bound fields; calling it a
        // second time throws IllegalStateException.
        unbinder.unbind();
    }

}
