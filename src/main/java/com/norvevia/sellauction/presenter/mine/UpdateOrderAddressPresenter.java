/*
 * Backs editing an order's address. addressLists fetches one page of saved addresses, and
 * getAllPlace loads the province, city and district tree into parent. set maps names to picker
 * indices within that tree, and integraldeleteaddressedit submits the edit. set reads parent, so
 * getAllPlace must have succeeded before set is called. The chosen names, indices and the
 * isdefault flag stay in the presenter for callers to read back.
 */
package com.norvevia.sellauction.presenter.mine;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.entity.AddressParent;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IUpdateOrderAddressView;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class UpdateOrderAddressPresenter implements IBasePresenter {
    SellModel model = new SellModel();
    IUpdateOrderAddressView mView;

    public UpdateOrderAddressPresenter(IUpdateOrderAddressView creatOrderView) {
        mView = creatOrderView;
    }

    //订单地址列表
    public void addressLists(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // The page number is sent as a string. A parse error is only printed, and neither it nor
        // OnFail produces any view callback.
        model.addressLists(map).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            AddressListEntity entity = GsonUtils.getInstance().fromJson(json, AddressListEntity.class);
                            mView.addressListEntity(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * Holds the province, city and district tree. It is null until getAllPlace succeeds, so
     * getParent returns null before then.
     */
    private AddressParent parent;

    public AddressParent getParent() {
        return parent;
    }

    /**
     * The flag starts at 0 and changes only through setIsdefault. The presenter holds it without
     * sending it anywhere itself.
     */
    private int isdefault = 0;

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault1) {
        isdefault = isdefault1;
    }

    /**
     * Indices into parent.provinces, parent.cities[province] and parent.dis[province][city]. They
     * are written by set and are public, so callers read them directly.
     */
    public int provincePosition;
    public int cityPosition;
    public int areaPosition;

    /**
     * The names last passed to set, kept as given even when no entry in the tree matched them.
     */
    private String province;
    private String city;
    private String area;

    /**
     * Maps names to picker indices. It needs parent, which stays null until getAllPlace has
     * delivered data. A name with no match leaves its index at 0, and the city and
     * area lookups use whatever province and city indices are current. Example: for province index
     * 2 and city index 0, the areas are read from dis.get(2).get(0).
     */
    public void set(String province1, String city1, String area1) {
        // Resetting first makes an unmatched name fall back to 0 instead of keeping the previous
        // call's index.
        provincePosition = 0;
        cityPosition = 0;
        areaPosition = 0;
        province = province1;
        for (int i = 0; i < parent.provinces.size(); i++) {
            if (TextUtils.equals(province1, parent.provinces.get(i).name)) {
                provincePosition = i;
                break;
            }
        }

        city = city1;
        // cities is indexed by province, so this loop must run after provincePosition is settled.
        // Likewise the area loop must run after cityPosition is settled.
        for (int i = 0; i < parent.cities.get(provincePosition).size(); i++) {
            if (TextUtils.equals(city1, parent.cities.get(provincePosition).get(i).name)) {
                cityPosition = i;
                break;
            }
        }


        area = area1;
        for (int i = 0; i < parent.dis.get(provincePosition).get(cityPosition).size(); i++) {
            if (TextUtils.equals(area1, parent.dis.get(provincePosition).get(cityPosition).get(i).name)) {
                areaPosition = i;
                break;
            }
        }

    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    //获取 所有城市
    public void getAllPlace() {
        // Each success replaces parent. A failure leaves the previous tree in place, or null if no
        // load has succeeded yet.
        Flowable<AddressParent> flowable = model.getAllAreas();

        flowable.compose(mView.<AddressParent>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<AddressParent>() {
                    @Override
                    public void OnSuccess(AddressParent addressParent) {
                        parent = addressParent;
                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    //积分订单地址编辑
    public void integraldeleteaddressedit(Map<String, String> map) {
        // Progress is shown first and every response's message is toasted. addressEditSuccess runs
        // only on code 0. Progress is hidden in OnCompleted after a response or in OnFail after an
        // error.
        mView.showProgress();
        model.integraldeleteaddressedit(map).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.toast(responseBean.msg);
                        if (responseBean.code == 0) {
                            mView.addressEditSuccess();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }

                });
    }
}
