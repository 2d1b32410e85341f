/*
 * Builds a form for adding a new receiving address or editing an existing one. If the caller
 * passes a dataDTO, the form works in edit mode. The presenter holds the selected province, city
 * and region, the default flag and the loaded place tree, and the activity reads them back when it
 * submits. Taps on the submit row are throttled, then checkData validates the fields in order and
 * sends them to either addressUpdate or addressAdd. The region picker is built once the place data
 * exists, and bindBaseView closes the screen.
 */
package com.norvevia.sellauction.ui.mine.address;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.presenter.mine.AddReceivingAddressPresenter;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.view.mine.IAddReceivingAddressView;
import com.norvevia.sellauction.widget.pickview.OptionsPickerView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/address/AddReceivingAddressActivity")
public class AddReceivingAddressActivity extends BaseActivity<AddReceivingAddressPresenter, IAddReceivingAddressView>
        implements IAddReceivingAddressView {
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_province_city)
    TextView tvProvinceCity;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.address_notification)
    ImageView addressNotification;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;

    /**
     * A non-null value selects edit mode, both for pre-filling the form and for the
     * update-versus-add choice in checkData.
     */
    @Autowired(name = "dataDTO")
    AddressListEntity.DataDTO dataDTO;
    /**
     * Built lazily on the first region tap and reused after that, so it keeps the last selection.
     */
    private OptionsPickerView mOptions;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_add_receiving_address);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.add_receiving_address));
        // throttleFirst lets the first tap through and drops any further taps within 2 seconds, so
        // one press sends one request. addDisposable keeps the subscription with the base
        // activity.
        addDisposable(RxView.clicks(llAddAddress)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> checkData()));
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getAllPlace();
    }

    @Override
    public void initData() {
        // In add mode nothing is pre-filled, and the default flag stays at whatever the presenter
        // holds.
        if (dataDTO != null) {
            etUserName.setText(dataDTO.username);
            etPhone.setText(dataDTO.phone);
            tvProvinceCity.setText(String.format("%s%s%s",
                    dataDTO.province, dataDTO.city, dataDTO.region));
            // Stores the existing names in the presenter so that a resubmit without opening the
            // picker still sends them.
            mPresenter.set(dataDTO.province, dataDTO.city, dataDTO.region);
            etDetailedAddress.setText(dataDTO.address);
            mPresenter.setIsdefault(dataDTO.type);
            // Only type 1 shows the switch as on. Any other value shows it as off.
            if (dataDTO.type == 1) {
                addressNotification.setImageResource(R.drawable.icon_switch_open);
            } else {
                addressNotification.setImageResource(R.drawable.icon_switch_close);
            }
        }
    }

    /**
     * Checks the fields in order: name, phone, phone format, region, detail. The first failure
     * shows a toast and stops, so at most one message appears.
     */
    private void checkData() {
        String et_userName = etUserName.getText().toString();
        if (TextUtils.isEmpty(et_userName)) {
            toast("请填写收货人姓名");
            return;
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            toast("请填写收货人手机号");
            return;
        }
        if (!ValidatorString.isMobile(phone)) {
            toast("手机号有误");
            return;
        }
        String province_city = tvProvinceCity.getText().toString();
        if (TextUtils.isEmpty(province_city)) {
            toast("请选择所在地区");
            return;
        }
        String detailedAddress = etDetailedAddress.getText().toString();
        if (TextUtils.isEmpty(detailedAddress)) {
            toast("请填写详细地址");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("username", et_userName);
        map.put("phone", phone);
        // Province, city and region come from the presenter rather than from the combined display
        // text in tvProvinceCity.
        map.put("province", mPresenter.getProvince());
        map.put("city", mPresenter.getCity());
        map.put("region", mPresenter.getArea());
        map.put("address", detailedAddress);
        map.put("type", String.valueOf(mPresenter.getIsdefault()));
        // Sending the id turns the request into an update of that address. Without an id it is a
        // new address.
        if (dataDTO != null) {
            map.put("id", String.valueOf(dataDTO.id));
            mPresenter.addressUpdate(map);
        } else {
            mPresenter.addressAdd(map);
        }
    }

    @OnClick({R.id.address_notification, R.id.tv_province_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_notification:
                // Toggles the default flag between 0 and 1 and keeps the switch image in step with
                // it.
                if (mPresenter.getIsdefault() == 0) {
                    mPresenter.setIsdefault(1);
                    addressNotification.setImageResource(R.drawable.icon_switch_open);
                } else {
                    mPresenter.setIsdefault(0);
                    addressNotification.setImageResource(R.drawable.icon_switch_close);
                }
                break;
            case R.id.tv_province_city:
                // If the place tree is not loaded yet, the tap returns without showing any picker.
                if (null == mPresenter.getParent()) {
                    mPresenter.getAllPlace();
                    return;
                }
                if (mOptions == null) {
                    initCustomOptionPicker();
                }
                mOptions.show();
                break;
        }
    }

    //条件选择器初始化
    private void initCustomOptionPicker() {
        mOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvProvinceCity.setText(String.format("%s%s%s",
                        mPresenter.getParent().provinces.get(options1).name,
                        mPresenter.getParent().cities.get(options1).get(option2).name,
                        mPresenter.getParent().dis.get(options1).get(option2).get(options3).name));
                mPresenter.set(mPresenter.getParent().provinces.get(options1).name,
                        mPresenter.getParent().cities.get(options1).get(option2).name,
                        mPresenter.getParent().dis.get(options1).get(option2).get(options3).name);
            }
        })
                .setTitleText("选择省市")
                .setTitleColor(getResources().getColor(R.color.common_color_black))
                .setCancelColor(getResources().getColor(R.color.color_AAAAAA))
                .setSubmitColor(getResources().getColor(R.color.common_color_black))
                .setTitleBgColor(getResources().getColor(R.color.common_color_white))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        // The three lists must share nesting: cities has one list per province, and dis has one
        // list per city.
        mOptions.setPicker(mPresenter.getParent().provinces, mPresenter.getParent().cities, mPresenter.getParent().dis);
        // Preselects the positions the presenter holds, so reopening the picker starts at the
        // current choice.
        mOptions.setSelectOptions(mPresenter.provincePosition,
                mPresenter.cityPosition, mPresenter.areaPosition);
    }

    @Override
    public void bindBaseView() {
        finish();
    }

    @Override
    protected Class getPresenterClass() {
        return AddReceivingAddressPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IAddReceivingAddressView.class;
    }
}
