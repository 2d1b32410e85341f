/*
 * Drives the home tab: it builds the fixed shortcut menu locally and fetches banners, new goods
 * and the face-search and margin results through SellModel, pushing each result to
 * ITabHomeFragmentView. Banners load as a chain: getBanner stores the otherindex entity, and only
 * a zero code there starts getNewBanner. The face-search flow runs serarchFace, then
 * enterCheckMargin, then the view's serarchFaceSuccess. deductMarginEntry is a separate request
 * that reports success or failure to the view. Every request is bound to the fragment's DESTROY
 * event through RxLifecycle, so no callback reaches the view after the fragment is destroyed.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.FunctionMenuEntity;
import com.norvevia.sellauction.entity.HomeBannerEntity;
import com.norvevia.sellauction.entity.HomeGoodsEntity;
import com.norvevia.sellauction.entity.NewHomeBannerEntity;
import com.norvevia.sellauction.entity.SerarchFaceEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.fragment.ITabHomeFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TabHomeFragmentPresenter implements IBasePresenter {
    /**
     * Receives every result and also supplies the lifecycle binding that each request is composed
     * with.
     */
    ITabHomeFragmentView mView;
    /**
     * Source of every network request made by this presenter.
     */
    SellModel model;
    /**
     * Set by getBanner from otherindex before the new banners load; its detail is the login
     * prompt's text.
     */
    HomeBannerEntity homeBannerEntity;

    /**
     * Returns null until a getBanner request has succeeded with code 0.
     */
    public HomeBannerEntity getHomeBannerEntity() {
        return homeBannerEntity;
    }

    public TabHomeFragmentPresenter(ITabHomeFragmentView iTabHomeFragmentView) {
        this.mView = iTabHomeFragmentView;
        this.model = new SellModel();
    }

    /**
     * Builds a new list on each call with four fixed entries, each holding an icon, a title, the
     * string "1" and a route path; nothing is fetched.
     */
    public List<FunctionMenuEntity> getUtilMenu() {
        List<FunctionMenuEntity> utilMenu = new ArrayList<>();
        utilMenu.add(new FunctionMenuEntity(R.drawable.icon_home_rule, "拍卖规则", "1", "/mine/AuctionRulesActivity"));
        utilMenu.add(new FunctionMenuEntity(R.drawable.icon_official_announcement, "官方公告", "1", "/mine/ShareRewardsActivity"));
        utilMenu.add(new FunctionMenuEntity(R.drawable.icon_home_invite_friends, "最新活动", "1", "/mine/LatestActivity"));
        utilMenu.add(new FunctionMenuEntity(R.drawable.icon_home_integral, "积分商城", "1", "/order/integral/IntegralMallActivity"));
        return utilMenu;
    }

    /**
     * 首页定制：先取 otherindex（登录提示的内容），成功后再取新版 banner，登录提示随 banner 弹出
     */
    public void getBanner() {
        // A failure or a non-zero code ends the chain here, so getNewBanner never runs and
        // homeBannerEntity keeps its earlier value, which is null on the first load.
        model.getBanner()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        if (response.code==0) {
                            // Turns response.data into a typed entity by writing it back to JSON
                            // and parsing that as HomeBannerEntity.
                            String jsonEntity = GsonUtils.getInstance().toJson(response.data);
                            homeBannerEntity = GsonUtils.getInstance().fromJson(jsonEntity, HomeBannerEntity.class);
                            // Runs only after the field is stored, so by the time new banners
                            // reach the view, getHomeBannerEntity already returns this response's
                            // entity.
                            getNewBanner();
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

    private void getNewBanner() {
        model.getNewBanner()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        if (response.code==0) {
                            String jsonEntity = GsonUtils.getInstance().toJson(response.data);
                            // The anonymous TypeToken captures the full List<NewHomeBannerEntity>
                            // type, so Gson builds banner objects and not generic maps.
                            List<NewHomeBannerEntity> list = GsonUtils.getInstance().fromJson(jsonEntity, new TypeToken<List<NewHomeBannerEntity>>() {
                            }.getType());
                            mView.setNewBannerData(list);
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
    public void newGoods() {
        model.newGoods()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        // Called before parsing and again in OnFail, so the view's status changes
                        // whether the request succeeds, fails or returns bad data.
                        mView.bindUiStatus(6);
                        // A parsing error is only printed, and the view then gets no goods list.
                        try {
                            if (response.code==0) {
                                String jsonEntity = GsonUtils.getInstance().toJson(response.data);
                                List<HomeGoodsEntity> list = GsonUtils.getInstance().fromJson(jsonEntity, new TypeToken<List<HomeGoodsEntity>>() {
                                }.getType());
                                mView.setHomeGoodsData(list);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(6);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void serarchFace(Map<String, String> map) {
        // Progress stays visible after a code-0 response, because this method chains into
        // enterCheckMargin with false, and that call hides it.
        mView.showProgress();
        model.serarchFace(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        if (response.code==0) {
                            String jsonEntity = GsonUtils.getInstance().toJson(response.data);
                            SerarchFaceEntity entity = GsonUtils.getInstance().fromJson(jsonEntity, SerarchFaceEntity.class);
                            // Stores the server's timestamp under "serarchFace_timestamp" before
                            // the margin check begins.
                            SharedPreferencesHelper.getInstance().put("serarchFace_timestamp", entity.timestamp);
                            enterCheckMargin(false);
                        }else{
                            // A non-zero code ends the flow here, so this branch must hide
                            // progress and show the server message.
                            mView.hideProgress();
                            mView.toast(response.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request hides progress without showing a message.
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 查询保证金扣除
     */
    public void enterCheckMargin(boolean showProgress) {
        // Callers that already show progress pass false, as serarchFace does, so the dialog is not
        // shown twice.
        if (showProgress){
            mView.showProgress();
        }
        model.enterCheckMargin()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.hideProgress();
                        if (response.code==0) {
                            // String.valueOf turns a null data value into the text "null" instead
                            // of throwing.
                            mView.serarchFaceSuccess(response.msg,String.valueOf(response.data));
                        }else{
                            mView.toast(response.msg);
                        }
                    }
                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 保证金扣除后调用服务器接口
     */
    public void deductMarginEntry(Map<String, String> map) {
        // Progress is hidden in OnSuccess and OnFail.
        mView.showProgress();
        model.deductMarginEntry(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.hideProgress();
                        // Only code 0 counts as success; any other code goes to
                        // deductMarginEntryFail with no message.
                        if (response.code==0) {
                            mView.deductMarginEntrySuccess();
                        }else{
                            mView.deductMarginEntryFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public boolean checkIsLogin() {
        // Counts as logged in only when a cached user exists and the stored userId, which defaults
        // to 0 when missing, is non-zero.
        if (UserInfoManager.getUser() != null && SharedPreferencesHelper.getInstance().getInt("userId", 0) != 0) {
            return true;
        } else {
            return false;
        }
    }
}
