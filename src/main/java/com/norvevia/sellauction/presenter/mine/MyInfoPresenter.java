/*
 * Serves a profile-editing screen. It loads the user's profile, fetches an upload token, uploads a
 * local image file to Qiniu storage, and saves a new avatar and nickname. Uploads depend on state
 * shared between calls: getQiniutoken stores the token in qiniutoken and uploadPic reads it, so
 * the token request must have succeeded before an upload is tried. Server requests are bound to
 * the activity's DESTROY event, while the upload goes through the Qiniu UploadManager and reports
 * back through its completion callback.
 */
package com.norvevia.sellauction.presenter.mine;

import com.qiniu.android.storage.UploadManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IMyInfoView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyInfoPresenter implements IBasePresenter {
    IMyInfoView mView;
    UploadManager uploadManager;
    /**
     * Null until getQiniutoken succeeds. It is public, so other code can read or replace it
     * directly.
     */
    public String qiniutoken;

    public MyInfoPresenter(IMyInfoView mView) {
        this.mView = mView;
        // One UploadManager is created per presenter and reused by every uploadPic call.
        uploadManager = new UploadManager();
        model = new SellModel();
    }

    SellModel model;

    /**
     * Status 6 is set on any response and bindLoginView is called only when the code is 0. Unlike
     * MembershipLevelPresenter, the parsed profile is passed on but not kept in a field. Progress
     * is hidden in OnCompleted.
     */
    public void getUserInfo(int userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        model.getUserInfo(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            mView.bindUiStatus(6);
                            if (responseBean.code == 0) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                LoginEntity mUserInfoEntity = GsonUtils.getInstance().fromJson(json,
                                        LoginEntity.class);
                                mView.bindLoginView(mUserInfoEntity);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException exception) {
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    public void getQiniutoken() {
        model.getQiniutoken().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // The whole response is serialized and reopened with org.json, and
                            // getString reads its data member as text. If that member is missing,
                            // getString throws, the catch sets status 3, and qiniutoken keeps its
                            // earlier value.
                            String json = GsonUtils.getInstance().toJson(responseBean);
                            JSONObject jsonObject = new JSONObject(json);
                            qiniutoken = jsonObject.getString("data");
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    @Override
                    public void OnFail(ApiException exception) {
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    public void uploadPic(String fileName) {
        // Without a token no upload is tried: the view gets uploadPicError and progress is hidden.
        if (qiniutoken == null) {
            mView.uploadPicError();
            mView.hideProgress();
            return;
        }
        // Double-quote characters are removed from the stored token before it is used; the stored
        // field itself is left as it was.
        String token = qiniutoken.replaceAll("\"", "");
        // The object key is sell_android_ followed by the current time in milliseconds. The final
        // null passes no upload options.
        uploadManager.put(new File(fileName),
                "sell_android_" + System.currentTimeMillis(),
                token, (key, info, response) -> {
                    // On success the view receives the generated key and progress is left showing.
                    // On failure the view gets uploadPicError and progress is hidden.
                    if (info.isOK()) {
                        mView.uploadPicSuccess(key);
                    } else {
                        mView.uploadPicError();
                        mView.hideProgress();
                    }
                }, null);

    }

    /**
     * Saves the avatar and nickname. Every response hides progress and toasts the server message,
     * while editUserDataSuccess fires only for code 0 and gets back the avatar value that was
     * sent.
     */
    public void edituserdata(String avatar, String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("avatar", avatar);
        map.put("nickname", nickname);
        model.edituserdata(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        {
                            mView.hideProgress();
                            mView.toast(String.valueOf(responseBean.msg));
                            if (responseBean.code == 0) {
                                mView.editUserDataSuccess(avatar);
                            }
                        }
                    }

                    @Override
                    public void OnFail(ApiException exception) {
                        {
                            mView.hideProgress();
                            // String.valueOf shows a null exception message as the text "null".
                            mView.toast(String.valueOf(exception.getMsg()));
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }
}
