/*
 * Shows the screen that follows a successful withdrawal, and closes it when the finish text is
 * tapped. initViews sets the layout, binds the views and then runs router injection. BaseActivity
 * gets the presenter and view classes through the two getters.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.sharerewards.WithdrawalAmountSuccessPresenter;
import com.norvevia.sellauction.view.sharerewards.IWithdrawalAmountSuccessView;

@Route(path = "/sharerewards/WithdrawalAmountSuccessActivity")
public class WithdrawalAmountSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_withdrawal_amount_success)
    ImageView ivWithdrawalAmountSuccess;
    @BindView(R.id.tv_success_tips)
    TextView tvSuccessTips;
    @BindView(R.id.tv_success_time)
    TextView tvSuccessTime;
    @BindView(R.id.tv_success_finish)
    TextView tvSuccessFinish;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_withdrawal_amount_success);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        bindUiStatus(6);
    }

    @OnClick(R.id.tv_success_finish)
    public void onClick(View view) {
        // The id check means only the finish button closes the screen, even if onClick is bound to
        // more views later.
        int id=view.getId();
        if (id==R.id.tv_success_finish){
            finish();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return WithdrawalAmountSuccessPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IWithdrawalAmountSuccessView.class;
    }
}
