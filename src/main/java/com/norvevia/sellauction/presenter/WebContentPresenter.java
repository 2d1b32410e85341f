/*
 * Fetches one notice by id and hands the parsed NoticeDetailEntity to the IWebContentView. It
 * instead calls bindUiStatus(3) when the server code is non-zero, parsing throws, or the request
 * fails. The request is bound to the activity's DESTROY event, so no callback reaches a destroyed
 * view.
 */
package com.norvevia.sellauction.presenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.NoticeDetailEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.IWebContentView;

import java.util.HashMap;
import java.util.Map;

public class WebContentPresenter implements IBasePresenter{
    SellModel model;
    IWebContentView mView;
    public WebContentPresenter(IWebContentView mView){
        model = new SellModel();
        this.mView = mView;
    }

    //获取公告详情
    public void noticeDetail(String id){
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        model.noticeDetail(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try{
                    // Only code 0 is parsed; the untyped data is re-serialised to JSON and read
                    // back as a NoticeDetailEntity.
                    if (bean.code == 0) {
                        String s = GsonUtils.getInstance().toJson(bean.data);
                        NoticeDetailEntity entity = GsonUtils.getInstance().fromJson(s, NoticeDetailEntity.class);
                        mView.noticeDetailSuccess(entity);
                    }else{
                        mView.  bindUiStatus(3);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // An exception here, whether from Gson or from noticeDetailSuccess, leads to
                    // the same status 3 as a server error.
                    mView.  bindUiStatus(3);
                }
            }

            @Override
            public void OnFail(ApiException e) {
               mView.  bindUiStatus(3);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
