/*
 * Uploads feedback images to Qiniu storage and submits feedback through SellModel. getQiniutoken
 * must finish first: it stores the upload token in the qiniutoken field that uploadPic reads. If
 * no token has arrived, uploadPic reports uploadPicError.
 */
package com.norvevia.sellauction.presenter.mine;

import com.qiniu.android.storage.UploadManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.mine.IFeedbackView;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackPresenter implements IBasePresenter {
    SellModel model;
    IFeedbackView mView;
    /**
     * Null until getQiniutoken succeeds; every later uploadPic call reads it.
     */
    private String qiniutoken;
    UploadManager uploadManager;

    public FeedbackPresenter(IFeedbackView mView) {
        this.mView = mView;
        model = new SellModel();
        uploadManager = new UploadManager();
    }

    /**
     * 获取七牛云存储的Token
     */
    public void getQiniutoken() {
        model.getQiniutoken().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    // The whole reply is serialized to JSON and its data field is read as a
                    // string, so the token comes straight from the server reply.
                    String result = GsonUtils.getInstance().toJson(responseBean);
                    JSONObject object = new JSONObject(result);
                    qiniutoken = object.getString("data");
                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing or unreadable data field leaves qiniutoken unchanged and sets
                    // status 3.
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
     * 上传图片
     * @param path
     */
    public void uploadPic(String path) {
        // Without a token the upload cannot be authorised, so the view gets the error path at once
        // and no upload starts.
        if (qiniutoken == null) {
            mView.uploadPicError();
            mView.hideProgress();
            return;
        }
        qiniutoken.replaceAll("\"", "");
        // The object key is sell_android_ followed by the current time in milliseconds, so each
        // upload gets a time-based name; the null options argument means the SDK defaults apply.
        uploadManager.put(new File(path), "sell_android" + "_" + System.currentTimeMillis(), qiniutoken, (key, info, response) -> {
            //response包含hash、key等信息，具体字段取决于上传策略的设置
            if (info.isOK()) {
                // On success only the key is passed on; progress is not hidden here.
                mView.uploadPicSuccess(key);
            } else {
                mView.uploadPicError();
                mView.hideProgress();
            }
        }, null);
    }

    /**
     * 反馈
     * @param map
     */
    public void feedback(Map<String, Object> map) {
        mView.showProgress();
        model.feedback(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                // The message from every reply is toasted; feedbackSuccess runs only for code 0.
                mView.toast(String.valueOf(responseBean.msg));
                if (responseBean.code == 0) {
                    mView.feedbackSuccess();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {
                mView.hideProgress();
            }
        });
    }

}
