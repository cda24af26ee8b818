/*
 * Lets the user create a delivery address or edit an existing one, then submits it through
 * CreateAddressImpl or UpdateAddressImpl. The "change" extra picks the mode in initViews and again
 * in checkAddress: "1" edits the AddressBean passed as "Add", and "0" starts blank. The chosen
 * province, city and district live in shared fields on CustApplication: initViews seeds or resets
 * them, onRestart shows them in tvArea, and checkAddress validates and sends them. dataCallBack
 * closes the screen when the reply for the matching sub-module contains "success".
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.CustApplication;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.AddressBean;
import com.peldetix.customer.server.impl.CreateAddressImpl;
import com.peldetix.customer.server.impl.UpdateAddressImpl;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.Tools;

/**
 * <Pre>
 *      编辑收货地址
 * </Pre>
 */
public class EditAddressActivity extends AbsBaseActivity implements IViewCallBack {
    private static final String CREATE_ADD = "新增地址";
    private static final String UPDATE_ADD = "修改地址";

    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.add_address_address_detail)
    EditText etDetail;
    @BindView(R.id.moren_address)
    TextView morenAddress;
    @BindView(R.id.add_area)
    LinearLayout addAddressAddress;
    @BindView(R.id.add_address_ok)
    Button addAddressOk;

    /**
     * "0" means create and "1" means update, read from the "change" extra. With any other value,
     * initViews leaves title and area state as they were, and checkAddress sends nothing.
     */
    private String addressType;
    /**
     * Set only in update mode; addID is the id passed to updateAdd.
     */
    private AddressBean add;
    /**
     * Default flag sent with either request. It is toggled by moren_address and kept in step with
     * that view's checkbox icon.
     */
    private boolean isDefault;

    private CreateAddressImpl createAddress;
    private UpdateAddressImpl updateAddress;
    /**
     * Filled with trimmed input by checkAddress just before validation.
     */
    private String name;
    private String phone;
    private String area;
    private String detail;
    private long addID;

    /**
     * Holds the shared area ids and names; an id of 0 means that level has not been picked.
     */
    private CustApplication app;
    @BindView(R.id.tv_num)
    TextView tvNum;


    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Both receive this activity, which implements IViewCallBack, along with the value of
        // bindToLifecycle().
        createAddress = new CreateAddressImpl(this, bindToLifecycle());
        updateAddress = new UpdateAddressImpl(this, bindToLifecycle());

        app = CustApplication.getInstance();

        // The starting intent must carry extras, because the bundle is used without a null check.
        Bundle bundle = getIntent().getExtras();
        addressType = bundle.getString("change");

        etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count of the detail text; for example, 15 characters
                // give 15/200字.
                tvNum.setText(s.length() + "/200字");
            }
        });

        // Update mode copies the address into the form and into the shared area fields, so
        // checkAddress passes the area checks without the user picking again.
        if ("1".equals(addressType)) {
            mTitle.setText(UPDATE_ADD);
            add = (AddressBean) bundle.getSerializable("Add");
            addID = add.getId();
            etDetail.setText(add.getUnitDetail());
            etName.setText(add.getConsignee());
            etPhone.setText(add.getMobile());
            // Area text is the province, city and district names joined with no separator.
            tvArea.setText(add.getProvinceName() + add.getCityName() + add.getSuburbName());
            CustApplication.getInstance().ProvinceId = add.getProvinceID();
            CustApplication.getInstance().CityId = add.getCityID();
            CustApplication.getInstance().DistrictId = add.getSuburbID();
            app.ProvinceName = add.getProvinceName();
            app.CityName = add.getCityName();
            app.DistrictName = add.getSuburbName();
            isDefault = add.isDefaultX();
            if (isDefault) {
                morenAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.box_choosed, 0, 0, 0);
            } else {
                morenAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.box_unchoose, 0, 0, 0);
            }
        } else if ("0".equals(addressType)) {
            mTitle.setText("新增地址");
            // A new address starts with no area picked, so the area checks apply.
            app.ProvinceId = app.CityId = app.DistrictId = 0;
            app.ProvinceName = app.CityName = app.DistrictName = "";
            isDefault = false;
            morenAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.box_unchoose, 0, 0, 0);
        }
        // Moves each cursor to the end of any prefilled text; in create mode the fields are empty,
        // so this is position 0.
        etName.setSelection(etName.getText().length());
        etPhone.setSelection(etPhone.getText().length());
        etDetail.setSelection(etDetail.getText().length());
    }

    /**
     * Runs when the screen comes back from being stopped, such as after the area picker, and shows
     * the deepest non-empty level. For example, names X and Y with an empty district give XY; if
     * all three are empty, tvArea keeps its old text.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!app.ProvinceName.equals("")) {
            tvArea.setText(app.ProvinceName);
        }
        if (!app.CityName.equals("")) {
            tvArea.setText(app.ProvinceName + app.CityName);
        }
        if (!app.DistrictName.equals("")) {
            tvArea.setText(app.ProvinceName + app.CityName + app.DistrictName);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }


    @OnClick({R.id.img_left, R.id.add_area, R.id.add_address_ok, R.id.moren_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.add_area:
                // Opens the province picker; the chosen area is read back from the shared fields
                // in onRestart.
                startActivity(new Intent(EditAddressActivity.this, AreaProvinceAddressActivity.class));
                break;
            case R.id.moren_address:
                if(isDefault){
                    morenAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.box_unchoose, 0, 0, 0);
                    isDefault = false;
                }else{
                    morenAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.box_choosed, 0, 0, 0);
                    isDefault = true;
                }
                break;
            case R.id.add_address_ok:
                checkAddress();
                break;
        }
    }

    /**
     * Checks stop at the first failure, in this order: empty name, empty detail, one-character
     * name, empty phone, phone format, then province, city and district ids. For example, name "A"
     * with a detail passes the first two checks and gets the too-short dialog. Input errors use a
     * dialog, while missing area levels use a toast.
     */
    private void checkAddress() {
        name = etName.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        area = tvArea.getText().toString().trim();
        detail = etDetail.getText().toString().trim();
        // With && the first test alone decides, so this branch fires only for an empty trimmed
        // name; the same holds for detail and phone below.
        if ("".equals(name) && name.length() <= 0) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请输入姓名");
        } else if ("".equals(detail) && detail.length() <= 0) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请详细地址");
        } else if (name.length() <= 1) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "姓名长度过短");
        } else if ("".equals(phone) && phone.length() <= 0) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请输入11位手机号码");
        } else if (!Tools.validatePhone(phone)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "手机号格式不正确");
        } else if (app.ProvinceId == 0) {
            showToast("请选择省");
        } else if (app.CityId == 0) {
            showToast("请选择市");
        } else if (app.DistrictId == 0) {
            showToast("请选择区");
        } else if ("0".equals(addressType)) {
            NiceLog.e("" + (app.ProvinceId + app.CityId + app.DistrictId));
            createAddress.createAdd(phone, name, detail, app.ProvinceId, app.CityId, app.DistrictId, isDefault);

        } else if ("1".equals(addressType)) {
            Log.e("Tag", "" + (app.ProvinceId + app.CityId + app.DistrictId));
            // updateAdd takes addID first and detail after the area ids, unlike createAdd's
            // argument order.
            updateAddress.updateAdd(addID, phone, name, app.ProvinceId, app.CityId, app.DistrictId, detail, isDefault);
        }
    }


    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Only replies for module "address" are handled. A result without "success" leaves the
        // screen open, with only the log line written.
        if (module.equals("address")) {
            if (subModule.equals(Constants.ModuleType.SUB_Module.add_create)) {
                NiceLog.d("[add_create]" + result);
                if (result.contains("success")) {
                    showToast("成功添加地址");
                    finish();
                }
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.add_update)) {
                NiceLog.d("[add_update]" + result);
                if (result.contains("success")) {
                    showToast("成功修改地址");
                    finish();
                }
            }
        }
    }

    /**
     * Errors are handed to checkALogin unchanged.
     */
    @Override
    public void showError(String error) {
        checkALogin(error);
    }
}
