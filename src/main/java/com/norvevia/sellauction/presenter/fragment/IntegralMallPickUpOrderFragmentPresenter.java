/*
 * Drives a points-mall order list fragment: integralorder fetches one page of orders filtered by
 * type, and three per-order actions (integralOrderSuccess, integralacle, integraldelete) each post
 * an order id through SellModel. Every request is bound to the fragment's DESTROY event. The list
 * call reports UI status 6 or 3. The action calls show progress first, then toast the server
 * message and ask the view to refresh on success, and hide progress on failure or completion.
 */
package com.norvevia.sellauction.presenter.fragment;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.entity.IntegralOrderEntity;
import com.norvevia.sellauction.model.SellModel;
import com.norvevia.sellauction.view.fragment.IIntegralMallPickUpOrderFragmentView;

import java.util.HashMap;
import java.util.Map;

public class IntegralMallPickUpOrderFragmentPresenter implements IBasePresenter {

    /**
     * The view receives every result and supplies the lifecycle binding; the model is created once
     * per presenter in the constructor.
     */
    IIntegralMallPickUpOrderFragmentView mView;
    SellModel model;

    public IntegralMallPickUpOrderFragmentPresenter(IIntegralMallPickUpOrderFragmentView mView) {
        this.mView = mView;
        this.model = new SellModel();
    }

    /**
     * Unlike the balance log call, the response code is not checked here: any response that
     * reaches OnSuccess is parsed and passed to buyOrderList.
     */
    public void integralorder(int type, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        model.integralorder(params)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try {
                            // Status 6 is set before parsing, so a parse exception switches the
                            // view from 6 to 3 in the catch.
                            mView.bindUiStatus(6);
                            String json = GsonUtils.getInstance().toJson(response.data);
                            IntegralOrderEntity result =
                                    GsonUtils.getInstance().fromJson(json,IntegralOrderEntity.class);
                            mView.buyOrderList(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(3);
                        }
                    }

                    // A network or API failure only sets status 3; the error message is not shown.
                    @Override
                    public void OnFail(ApiException error) {
                        mView.bindUiStatus(3);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Posts a single order id; the progress shown here is hidden only in OnFail or OnCompleted,
     * not in OnSuccess, so it stays up through the toast and refresh until completion.
     */
    public void integralOrderSuccess(int id) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        model.integralOrderSuccess(params)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        // String.valueOf turns a null msg into the text "null" instead of
                        // throwing.
                        mView.toast(String.valueOf(response.msg));
                        mView.refreshSuccess();
                    }

                    @Override
                    public void OnFail(ApiException error) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Same flow as integralOrderSuccess, sending the id to SellModel.integralcacle instead.
     */
    public void integralacle(int id) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        model.integralcacle(params)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.toast(String.valueOf(response.msg));
                        mView.refreshSuccess();
                    }

                    @Override
                    public void OnFail(ApiException error) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Same flow again with SellModel.integraldelete; on success the view gets the server message
     * and a refreshSuccess call.
     */
    public void integraldelete(int id) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        model.integraldelete(params)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.toast(String.valueOf(response.msg));
                        mView.refreshSuccess();
                    }

                    @Override
                    public void OnFail(ApiException error) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}
