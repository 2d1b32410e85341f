/*
 * Supplies the share rewards tab: a fixed four-card summary menu built locally, and the share
 * reward data fetched from the server. sharelist first sets view status 6, then either routes to
 * the login screen when the code is 101 or parses data into a ShareRewardsEntity. A parse error or
 * a failed request sets status 3.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.RewardsUtilEntity;
import com.norvevia.sellauction.entity.ShareRewardsEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.view.fragment.ITabShareRewardsView;

import java.util.ArrayList;
import java.util.List;

public class TabShareRewardsPresenter implements IBasePresenter {
    ITabShareRewardsView mView;
    SellModel model;

    public TabShareRewardsPresenter(ITabShareRewardsView iTabShareRewardsView) {
        this.mView = iTabShareRewardsView;
        this.model = new SellModel();
    }

    /**
     * Builds a new list with four placeholder cards, identified by showType 1 to 4. Each card
     * fills a different value field (yongjin_sum, num, succ_yongjin, num) with a zero string, and
     * every activityPath is empty.
     */
    public List<RewardsUtilEntity> getRewardsUtils() {
        List<RewardsUtilEntity> utilMenu = new ArrayList<>();
        RewardsUtilEntity entity1 = new RewardsUtilEntity();
        entity1.title = "提现明细";
        entity1.yongjin_sum = "0.00";
        entity1.unit = "";
        entity1.checkTitle = "查看明细";
        entity1.showType = 1;
        entity1.imgPath = R.drawable.icon_withdrawal_details;
        entity1.activityPath = "";
        utilMenu.add(entity1);
        RewardsUtilEntity entity2 = new RewardsUtilEntity();
        entity2.title = "转拍收益";
        entity2.num = "0.00";
        entity2.unit = "";
        entity2.checkTitle = "查看收益";
        entity2.showType = 2;
        entity2.imgPath = R.drawable.icon_resale_income;
        entity2.activityPath = "";
        utilMenu.add(entity2);
        RewardsUtilEntity entity3 = new RewardsUtilEntity();
        entity3.title = "奖励统计";
        // The reward-statistics card keeps its count in succ_yongjin with the unit "笔", while the
        // invite card uses num with "人".
        entity3.succ_yongjin = "0";
        entity3.unit = "笔";
        entity3.checkTitle = "统计详情";
        entity3.showType = 3;
        entity3.imgPath = R.drawable.icon_reward_statistics;
        entity3.activityPath = "";
        utilMenu.add(entity3);
        RewardsUtilEntity entity4 = new RewardsUtilEntity();
        entity4.title = "邀请好友";
        entity4.num = "0";
        entity4.unit = "人";
        entity4.checkTitle = "邀请列表";
        entity4.showType = 4;
        entity4.imgPath = R.drawable.icon_invite_friends;
        entity4.activityPath = "";
        utilMenu.add(entity4);
        return utilMenu;
    }

    /**
     * 分享奖励列表
     */
    public void sharelist() {
        model.sharelist()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try {
                            // Set before branching so that it applies to both paths; the catch
                            // block overrides it with 3.
                            mView.bindUiStatus(6);
                            // Code 101 opens the login route through ARouter with the int extra
                            // page set to 1, and no data is parsed.
                            if (101 == response.code) {
                                ARouter.getInstance().build("/mine/LoginAndRegisteredActivity").withInt("page", 1).navigation();
                            } else {
                                // Every code other than 101, not only 0, is parsed as share reward
                                // data.
                                String jsonEntity = GsonUtils.getInstance().toJson(response.data);
                                ShareRewardsEntity shareRewardsEntity = GsonUtils.getInstance().fromJson(jsonEntity, ShareRewardsEntity.class);
                                mView.shareRewardsSuccess(shareRewardsEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request sets the same status 3 as a parse error.
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public boolean checkIsLogin() {
        // True only when a cached user exists and the stored userId, which defaults to 0, is
        // non-zero.
        if (UserInfoManager.getUser() != null && SharedPreferencesHelper.getInstance().getInt("userId", 0) != 0) {
            return true;
        } else {
            return false;
        }
    }
}
