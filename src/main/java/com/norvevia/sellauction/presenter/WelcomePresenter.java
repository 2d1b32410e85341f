/*
 * Loads guide images through one of two requests: getcontentimg takes no parameters, and
 * getcontentimgnew sends a fixed type and a height. Both parse the response data into a list of
 * GuideImgEntity and report through the same two view callbacks, getcontentimgSuccess and
 * getcontentimgFail, so the view handles both sources alike. Each request is bound to the
 * activity's DESTROY event.
 */
package com.norvevia.sellauction.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.GuideImgEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.IWelcomeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomePresenter implements IBasePresenter{
    IWelcomeView mView;
    SellModel model;
    public WelcomePresenter(IWelcomeView mView){
        this.mView = mView;
        model = new SellModel();
    }
    //老版本数据
    public void getcontentimg(){
        // Neither request shows progress and OnCompleted does nothing, so the view hears only the
        // success or fail callback.
        model.getcontentimg().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
       try{
                if (bean.code == 0) {
                    String s = GsonUtils.getInstance().toJson(bean.data);
                    // A TypeToken is needed because a plain List class cannot carry its element
                    // type after erasure; without it Gson would build a list of generic maps
                    // instead of GuideImgEntity objects.
                    List<GuideImgEntity> listEntity = GsonUtils.getInstance().fromJson(
                            s, new TypeToken<List<GuideImgEntity>>() {
                            }.getType()
                    );
                    mView.getcontentimgSuccess(listEntity);
                }else{
                    // A non-zero code, a parse exception and a request failure all end in the same
                    // getcontentimgFail call.
                    mView.getcontentimgFail();
                }
            }catch (Exception e){
                e.printStackTrace();
                mView.getcontentimgFail();
            }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.getcontentimgFail();
            }

            @Override
            public void OnCompleted() {

            }
        });

    }
    //获取引导页  新版本
    public void getcontentimgnew(int height){
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", String.valueOf(2));
        // The height is sent as decimal text next to the fixed type "2"; for example, height 1920
        // gives {"type":"2","height":"1920"}.
        map.put("height", String.valueOf(height));
        model.getcontentimgnew(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                try{
                    if (bean.code == 0) {
                        String s = GsonUtils.getInstance().toJson(bean.data);
                        List<GuideImgEntity> listEntity = GsonUtils.getInstance().fromJson(
                                s, new TypeToken<List<GuideImgEntity>>() {
                                }.getType()
                        );
                        mView.getcontentimgSuccess(listEntity);
                    }else{
                        mView.getcontentimgFail();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // As in getcontentimg, an exception thrown by getcontentimgSuccess itself also
                    // lands here, so the view can receive a fail call after a success call.
                    mView.getcontentimgFail();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.getcontentimgFail();
            }

            @Override
            public void OnCompleted() {

            }
        });

    }
}
