/*
 * Offers two ways into payment-password management and only routes between screens: the
 * find-password entry opens FindPasswordActivity with type 2, and the update entry opens
 * PayPwdAuthenticationActivity with no extras. The presenter and view classes are returned for
 * BaseActivity, and no presenter call is made here.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity.payset;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.mine.accountsecurity.PayPasswordSetPresenter;
import com.norvevia.sellauction.view.mine.accountsecurity.IPayPasswordSetView;

@Route(path = "/ui/mine/accountsecurity/payset/PayPasswordSetActivity")
public class PayPasswordSetActivity extends BaseActivity<PayPasswordSetPresenter, IPayPasswordSetView> implements IPayPasswordSetView {

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_pay_password_set);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_pay_password_set));
        bindUiStatus(6);

    }

    @Override
    protected Class getPresenterClass() {
        return PayPasswordSetPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPayPasswordSetView.class;

    }

    /**
     * One handler serves both views and picks the route by view id.
     */
    @OnClick({R.id.tv_find_password, R.id.tv_update_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_find_password:
                // Type 2 is not 1, so FindPasswordActivity shows its find-password title. pageType
                // is not passed and stays 0 there, which later returns the flow to
                // AccountSecurityActivity.
                ARouter.getInstance().build("/ui/mine/accountsecurity/payset/FindPasswordActivity")
                        .withInt("type",2)
                        .navigation();
                break;
            case R.id.tv_update_password:
                ARouter.getInstance().build("/ui/mine/accountsecurity/payset/PayPwdAuthenticationActivity")
                        .navigation();
                break;
        }
    }


}
