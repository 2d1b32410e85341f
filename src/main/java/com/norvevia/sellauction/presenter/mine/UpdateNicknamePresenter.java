/*
 * Sends an avatar and nickname edit through SellModel.edituserdata, bound to the activity
 * lifecycle until DESTROY. Every response's message is toasted, and editUserDataSuccess runs only
 * on code 0.
 */
package com.norvevia.sellauction.presenter.mine;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IUpdateNicknameView;

import java.util.HashMap;
import java.util.Map;

public class UpdateNicknamePresenter implements IBasePresenter {
    SellModel model;
    IUpdateNicknameView mView;

    public UpdateNicknamePresenter(IUpdateNicknameView sellModel) {
        this.mView = sellModel;
        this.model = new SellModel();
    }

    /**
     * Both keys are sent on every call, so changing only the nickname still needs an avatar value.
     * This method hides progress in OnSuccess and OnFail but never shows it itself. A failure
     * toasts e.getMsg().
     */
    public void edituserdata(String avatar, String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("avatar", avatar);
        map.put("nickname", nickname);
        model.edituserdata(map).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(responseBean.msg));
                        if (responseBean.code == 0) {
                            mView.editUserDataSuccess();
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
