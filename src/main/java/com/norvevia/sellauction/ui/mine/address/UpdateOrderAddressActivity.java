/*
 * Changes the shipping address of the order given by the injected id. On start it asks the
 * presenter for page 1 of saved addresses and for the place data. The form can be filled from a
 * saved address chosen in a dialog, or by hand, with the region picked from a three-level picker
 * built from the presenter's place data. Region choices are passed to the presenter through set.
 * Submit is throttled and runs checkData, which validates the fields and sends a map to the
 * presenter. The presenter then calls addressEditSuccess, which posts an event and closes the
 * screen.
 */
package com.norvevia.sellauction.ui.mine.address;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.mine.UpdateOrderAddressPresenter;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.view.mine.IUpdateOrderAddressView;
import com.norvevia.sellauction.widget.pickview.OptionsPickerView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/address/UpdateOrderAddressActivity")
public class UpdateOrderAddressActivity extends BaseActivity<UpdateOrderAddressPresenter, IUpdateOrderAddressView> implements IUpdateOrderAddressView {

    @BindView(R.id.tv_submit_update)
    TextView tvSubmitUpdate;
    @BindView(R.id.tv_switch_address)
    TextView tvSwitchAddress;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_province_city)
    TextView tvProvinceCity;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Saved addresses from the last addressListEntity callback. While this is null or empty, the
     * switch button does nothing.
     */
    private AddressListEntity mAddressListEntity;
    /**
     * Built on the first region tap after the place data exists, then reused for every later tap.
     */
    private OptionsPickerView mOptions;
    /**
     * The address-list dialog, kept so the item click and onDestroy can dismiss it.
     */
    private Dialog mCommonDialogs;
    @Autowired
    int id;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_update_order_address);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.update_order_address));
        bindUiStatus(6);
        // throttleFirst lets only the first click in any two-second window run checkData, so a
        // double tap submits once.
        addDisposable(RxView.clicks(tvSubmitUpdate).throttleFirst(2l, TimeUnit.SECONDS).subscribe(o -> {
            checkData();
        }));
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Requests only page 1, so the dialog lists only the addresses on that page.
        mPresenter.addressLists(1);
        mPresenter.getAllPlace();
    }

    @Override
    protected Class<UpdateOrderAddressPresenter> getPresenterClass() {
        return UpdateOrderAddressPresenter.class;
    }

    @Override
    protected Class<IUpdateOrderAddressView> getViewClass() {
        return IUpdateOrderAddressView.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCommonDialogs != null) {
            mCommonDialogs.dismiss();
            mCommonDialogs = null;
        }
    }

    @OnClick({R.id.tv_switch_address, R.id.tv_province_city})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_switch_address:
                // Nothing to switch when the list is missing or empty.
                if (mAddressListEntity == null
                        || mAddressListEntity.data == null
                        || mAddressListEntity.data.isEmpty()) {
                    return;
                }
                // Each tap builds a new dialog, and its reference replaces the previous one in
                // mCommonDialogs.
                mCommonDialogs = CommonDialogs.showDialogAddressList(this, mAddressListEntity.data, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        setSelectAddress(position);
                        mCommonDialogs.dismiss();
                    }
                });
                break;
            case R.id.tv_province_city:
                // If the place data has not arrived, the tap fetches it again and returns without
                // showing a picker. The picker appears on a later tap.
                if (mPresenter.getParent() == null) {
                    mPresenter.getAllPlace();
                    return;
                }
                // The picker is built lazily because it needs the presenter's place lists.
                if (mOptions == null) {
                    initCustomOptionPicker();
                }
                mOptions.show();
                break;
        }
    }

    private void setSelectAddress(int position) {
        // Mirrors the guard in onClick, so with no saved address nothing is prefilled.
        if (mAddressListEntity == null
                || mAddressListEntity.data == null
                || mAddressListEntity.data.isEmpty()) {
            return;
        }
        // Mark only the chosen entry as selected
        AddressListEntity.DataDTO dataDTO = null;
        // Example: with three entries and position 1, the types become 0, 1, 0 and dataDTO is the
        // middle entry. An out-of-range position leaves dataDTO null and every type 0.
        for (int i = 0; i < mAddressListEntity.data.size(); i++) {
            if (i == position) {
                dataDTO = mAddressListEntity.data.get(i);
                mAddressListEntity.data.get(i).type = 1;
            } else {
                mAddressListEntity.data.get(i).type = 0;
            }
        }
        if (dataDTO != null) {
            etUserName.setText(dataDTO.username);
            etPhone.setText(dataDTO.phone);
            // Joins the three names with no separator; for example, "A", "B" and "C" become "ABC".
            // checkData later sends this label text as the start of the address.
            tvProvinceCity.setText(String.format("%s%s%s", dataDTO.province, dataDTO.city, dataDTO.region));
            // Gives the presenter the same three names that the label shows.
            mPresenter.set(dataDTO.province, dataDTO.city, dataDTO.region);
            etDetailedAddress.setText(dataDTO.address);
            // This entry's type was just set to 1, so setIsdefault receives 1 here in every case.
            mPresenter.setIsdefault(dataDTO.type);
        }

    }

    private void initCustomOptionPicker() {
        mOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes provinces, options2 indexes cities[options1], and options3
                // indexes dis[options1][options2]. The same three lookups feed both the label and
                // the presenter.
                tvProvinceCity.setText(String.format("%s%s%s",
                        mPresenter.getParent().provinces.get(options1).name,
                        mPresenter.getParent().cities.get(options1).get(options2).name,
                        mPresenter.getParent().dis.get(options1).get(options2).get(options3).name));
                mPresenter.set(
                        mPresenter.getParent().provinces.get(options1).name,
                        mPresenter.getParent().cities.get(options1).get(options2).name,
                        mPresenter.getParent().dis.get(options1).get(options2).get(options3).name);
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

        // The picker gets the province, city and district lists together. Its initial wheels come
        // from the presenter's three position fields.
        mOptions.setPicker(mPresenter.getParent().provinces, mPresenter.getParent().cities, mPresenter.getParent().dis);
        mOptions.setSelectOptions(
                ((UpdateOrderAddressPresenter) mPresenter).provincePosition,
                ((UpdateOrderAddressPresenter) mPresenter).cityPosition,
                ((UpdateOrderAddressPresenter) mPresenter).areaPosition);
    }

    @Override
    public void addressListEntity(AddressListEntity addressListEntity) {
        // Replaces the stored list and resets every entry's type to 0, so no entry counts as
        // chosen until setSelectAddress marks one.
        mAddressListEntity = addressListEntity;
        for (int i = 0; i < mAddressListEntity.data.size(); i++) {
            mAddressListEntity.data.get(i).type = 0;
        }
    }

    @Override
    public void addressEditSuccess() {
        // Posts an AddressEvent carrying null, not an address entry, and then closes the screen.
        EventBus.getDefault().post(new SellEvent.AddressEvent(null));
        finish();
    }

    private void checkData() {
        // Checks run in order: name, phone present, phone format through ValidatorString.isMobile,
        // region, then detail. The first failure shows a toast and stops, so each tap shows at
        // most one message.
        String userName = etUserName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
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
        // The region is read from the label text, which only setSelectAddress or the picker fills
        // in.
        String provinceCity = tvProvinceCity.getText().toString();
        if (TextUtils.isEmpty(provinceCity)) {
            toast("请选择所在地区");
            return;
        }
        String detailedAddress = etDetailedAddress.getText().toString();
        if (TextUtils.isEmpty(detailedAddress)) {
            toast("请填写详细地址");
            return;
        }
        // Example: region text "ABC" and detail "D" give an address of "ABCD". The id is sent as
        // text under "orderid".
        Map<String, String> map = new HashMap<>();
        map.put("orderid", String.valueOf(id));
        map.put("address", provinceCity + detailedAddress);
        map.put("mobile", phone);
        map.put("name", userName);
        ((UpdateOrderAddressPresenter) mPresenter).integraldeleteaddressedit(map);
    }
}
