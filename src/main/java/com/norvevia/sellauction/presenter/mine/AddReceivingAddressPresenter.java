/*
 * Loads the whole region tree as one AddressParent and keeps the chosen province, city and area as
 * names plus list indices. It also submits add and update requests for a receiving address, built
 * from maps the caller supplies. getAllPlace() must succeed before set() can run, because parent
 * stays null until then. set() turns names into provincePosition, cityPosition and areaPosition by
 * walking parent.provinces, parent.cities and parent.dis in that order. isdefault is only stored
 * and returned here and is not put into any request by this class.
 */
package com.norvevia.sellauction.presenter.mine;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.entity.AddressParent;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IAddReceivingAddressView;

import java.util.Map;

public class AddReceivingAddressPresenter implements IBasePresenter {

    /**
     * Set only by a successful getAllPlace() and never cleared; a failed load keeps any earlier
     * tree.
     */
    private AddressParent parent;

    public AddReceivingAddressPresenter(IAddReceivingAddressView mView) {
        this.mView = mView;
        model = new SellModel();
    }


    public AddressParent getParent() {
        return parent;
    }

    IAddReceivingAddressView mView;
    SellModel model;

    /**
     * Starts at 0; the setter takes any int without checking it.
     */
    private int isdefault = 0;

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    /**
     * Public and written by set(), but any caller can also overwrite them directly. Each one
     * indexes the matching level of parent's nested lists.
     */
    public int provincePosition, cityPosition, areaPosition;


    /**
     * Stored by set() even when no list entry matched, so a name may sit beside a position that is
     * only the 0 fallback.
     */
    private String province, city, area;

    /**
     * Needs parent, which is null until getAllPlace() succeeds. Each lookup depends on the
     * previous index: cities uses provincePosition and areas use both. A name with no match leaves
     * that index at 0, so a later level may search the wrong
     * sublist.
     */
    public void set(String province, String city, String area) {
        // Resetting first makes each call start from 0 rather than from the previous call's
        // indices. Example: a province matching at index 2 and an unmatched city leave
        // provincePosition 2 and cityPosition 0, and the area is then searched in dis[2][0].
        provincePosition = 0;
        cityPosition = 0;
        areaPosition = 0;
        this.province = province;
        for (int i = 0; i < parent.provinces.size(); i++) {
            if (TextUtils.equals(province, parent.provinces.get(i).name)) {
                provincePosition = i;
                break;
            }
        }
        this.city = city;
        // parent.cities is indexed by province and gives that province's list of cities.
        for (int i = 0; i < parent.cities.get(provincePosition).size(); i++) {
            if (TextUtils.equals(city, parent.cities.get(provincePosition).get(i).name)) {
                cityPosition = i;
                break;
            }
        }
        this.area = area;
        // parent.dis is indexed by province and then by city, and gives the area list for that
        // pair.
        for (int i = 0; i < parent.dis.get(provincePosition).get(cityPosition).size(); i++) {
            if (TextUtils.equals(area, parent.dis.get(provincePosition).get(cityPosition).get(i).name)) {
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

    /**
     * Status 6 is set before parent is assigned, and parent is assigned before initData, so
     * anything initData calls finds parent non-null. A failure sets status 3 and skips initData.
     */
    public void getAllPlace() {
        model.getAllAreas().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<AddressParent>() {
                    @Override
                    public void OnSuccess(AddressParent addressParent) {
                        mView.bindUiStatus(6);
                        parent = addressParent;
                        mView.initData();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * With an empty server message a local text is shown, success only on code 0; the
     * view is refreshed only on code 0.
     */
    public void addressAdd(Map<String, String> map) {
        mView.showProgress();
        model.addressAdd(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        if (TextUtils.isEmpty(bean.msg)) {
                            mView.toast(bean.code == 0 ? "添加成功" : "添加失败");
                        } else {
                            mView.toast(String.valueOf(bean.msg));
                        }
                        if (bean.code == 0) {
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // String.valueOf keeps toast from getting a null, but a null message shows
                        // as the text "null".
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Mirrors addressAdd: an empty message falls back to a local text chosen by the code, and only
     * code 0 refreshes the view.
     */
    public void addressUpdate(Map<String, String> map) {
        mView.showProgress();
        model.addressUpdate(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        if (TextUtils.isEmpty(bean.msg)) {
                            mView.toast(bean.code == 0 ? "修改成功" : "修改失败");
                        } else {
                            mView.toast(String.valueOf(bean.msg));
                        }
                        if (bean.code == 0) {
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
