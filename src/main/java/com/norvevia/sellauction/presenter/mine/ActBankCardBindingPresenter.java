/*
 * Loads a bank list and a province/city tree from SellModel, caches each as a parsed list, and
 * serves them as name lists, nested name lists and index lookups; it also sends an SMS request and
 * a bank-binding request. The list accessors need bankcode() or province() to have succeeded
 * first, because bankCodeList and provinceCity stay null until then. Every request ends at the
 * activity's DESTROY event and reports back only through mView.
 */
package com.norvevia.sellauction.presenter.mine;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.BankCodeEntity;
import com.norvevia.sellauction.entity.ProvinceCityEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IActBankCardBindingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActBankCardBindingPresenter implements IBasePresenter {

    IActBankCardBindingView mView;
    SellModel model;


    /**
     * Null until bankcode() parses a response, then replaced as a whole on each later success;
     * every bank accessor below reads it without a null check.
     */
    private List<BankCodeEntity> bankCodeList;

    /**
     * Null until province() parses a response; each entry carries a title, a value and its own
     * cities list, all read by the province and city accessors below.
     */
    private List<ProvinceCityEntity> provinceCity;


    public List<BankCodeEntity> getBankCodes() {
        return bankCodeList;
    }

    /**
     * Names come out in list order, so index i here is the same entry as getBankCode(i).
     */
    public List<String> getBankCodeList() {
        List<String> list = new ArrayList<>();
        for (BankCodeEntity code : bankCodeList) {
            list.add(code.name);
        }
        return list;
    }

    /**
     * options1 must be a valid index into bankCodeList, otherwise List.get throws
     * IndexOutOfBoundsException.
     */
    public BankCodeEntity getBankCode(int options1) {
        return bankCodeList.get(options1);
    }

    /**
     * Linear scan that returns the first entry whose code matches, or 0 when none does, so an
     * unknown code maps to the first bank. For codes [A, B, C], "B" gives 1 and "Z" gives 0.
     * TextUtils.equals also treats two nulls as equal.
     */
    public int getBankCodePosition(String code) {
        for (int j = 0; j < bankCodeList.size(); j++) {
            if (TextUtils.equals(bankCodeList.get(j).code, code)) {
                return j;
            }
        }
        return 0;
    }

    public List<ProvinceCityEntity> getProvinceCity(){
        return provinceCity;
    }

    /**
     * Titles follow provinceCity order, so position i here matches getProvince(i) and the outer
     * index of getCity().
     */
    public List<String> getProvince() {
        List<String> list = new ArrayList<>();
        for (ProvinceCityEntity province : provinceCity) {
            list.add(province.title);
        }
        return list;
    }

    /**
     * One inner list per province, in province order, each holding that province's city titles in
     * cities order; the outer and inner indices are the two arguments getCity(int, int) expects.
     */
    public List<List<String>> getCity(){
        List<List<String>> list = new ArrayList<>();
        for (ProvinceCityEntity province : provinceCity) {
            List<String> list1 = new ArrayList<>();
            for (ProvinceCityEntity.CitiesDTO city: province.cities){
                list1.add(city.title);
            }
            list.add(list1);
        }
        return list;
    }

    /**
     * Matches on the province's value field, not its title, and falls back to 0 when nothing
     * matches.
     */
    public int getProvincePosition(String value){
        for (int j = 0; j < provinceCity.size(); j++) {
            if (TextUtils.equals(provinceCity.get(j).value,value)){
                return j;
            }
        }
        return 0;
    }

    /**
     * Searches only the cities of province options1, which must be a valid index; an unmatched
     * value gives 0.
     */
    public int getCityPosition(int options1, String value) {
        for (int j = 0; j < provinceCity.get(options1).cities.size(); j++) {
            if (TextUtils.equals(provinceCity.get(options1).cities.get(j).value, value)) {
                return j;
            }
        }
        return 0;
    }

    public ProvinceCityEntity getProvince(int options1) {
        return provinceCity.get(options1);
    }

    public ProvinceCityEntity.CitiesDTO getCity(int options1, int options2) {
        return provinceCity.get(options1).cities.get(options2);
    }

    /**
     * Each presenter builds its own SellModel, so no model state is shared with other presenters.
     */
    public ActBankCardBindingPresenter(IActBankCardBindingView mView) {
        this.mView = mView;
        model = new SellModel();
    }

    /**
     * Shows no progress indicator; the result reaches the view only through bindUiStatus and
     * bankCodeSuccess.
     */
    public void bankcode() {
        model.bankcode()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // bean.data is written back to JSON and read again with a TypeToken so
                            // Gson builds BankCodeEntity elements; a raw List type would leave
                            // them as generic maps.
                            String s = GsonUtils.getInstance().toJson(bean.data);
                            bankCodeList = GsonUtils.getInstance().fromJson(s, new TypeToken<List<BankCodeEntity>>() {
                            }.getType());
                            // bankCodeList is already set here, so bankCodeSuccess can call the
                            // accessors above. A parse exception skips both calls and sets status
                            // 3 instead.
                            mView.bindUiStatus(6);
                            mView.bankCodeSuccess();
                        } catch (Exception e) {
                            mView.bindUiStatus(3);
                        }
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
     * Progress is shown here and hidden in OnCompleted after a success, or in OnFail after a
     * failure. A response with code 0 passes its msg to setSmsCode; any other code passes msg to
     * failSmsCode.
     */
    public void getSmsCode(String mobile) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        model.smsSend(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        if (bean.code == 0) {
                            mView.setSmsCode(bean.msg);
                        } else {
                            mView.failSmsCode(bean.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A failed request reaches failSmsCode just like a non-zero code, carrying
                        // the exception's message.
                        mView.failSmsCode(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * The caller builds the map and it is sent unchanged. The server msg is always toasted; code 0
     * then calls addBankSuccess, and any other code sets status 3.
     */
    public void addBank(Map<String, String> map) {
        mView.showProgress();
        model.addBank(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.toast(bean.msg);
                        if (bean.code==0) {
                            mView.addBankSuccess();
                        }else {
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A failed request toasts the exception message and sets the same status 3
                        // as a rejected one.
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }


    /**
     * Unlike bankcode(), this sets no UI status. Only a parsed list reaches provinceSuccess; a
     * parse exception just prints its stack trace.
     */
    public void province() {
        model.province()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String s = GsonUtils.getInstance().toJson(bean.data);
                            provinceCity = GsonUtils.getInstance().fromJson(s, new TypeToken<List<ProvinceCityEntity>>() {
                            }.getType());
                            mView.provinceSuccess();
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

}
