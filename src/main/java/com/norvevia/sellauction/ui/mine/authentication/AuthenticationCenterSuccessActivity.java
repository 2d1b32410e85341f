/*
 * Shows the authentication center's result screen, where the routed "type" value decides what the
 * single button does. initViews binds the views, injects type and labels the button. onClick then
 * routes to CertificationNowActivity for type 1, or otherwise asks ActivityTack to pop back to
 * AuthenticationCenterActivity. After either route it posts an UpDateUserEvent and finishes.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.mine.AuthenticationCenterSuccessPresenter;
import com.norvevia.sellauction.ui.mine.AuthenticationCenterActivity;
import com.norvevia.sellauction.view.mine.IAuthenticationCenterSuccessView;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/authentication/AuthenticationCenterSuccessActivity")
public class AuthenticationCenterSuccessActivity extends BaseActivity<AuthenticationCenterSuccessPresenter, IAuthenticationCenterSuccessView> implements IAuthenticationCenterSuccessView {
    @BindView(R.id.iv_authentication_center)
    ImageView ivAuthenticationCenter;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Filled from the "type" extra by ARouter injection. A value of 1 offers re-authentication
     * ("重新认证"). Any other value, including the default 0, confirms and returns.
     */
    @Autowired
    int type;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_authentication_center_success);
        // Binding has to come before the setText below, because tvSubmit is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        // Injection has to run before type is read below, or type is still its default 0.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.authentication_center));
        bindUiStatus(6);

        if (type == 1) {
            tvSubmit.setText("重新认证");
        } else {
            tvSubmit.setText("确定");
        }
    }

    @Override
    protected Class getPresenterClass() {
        return AuthenticationCenterSuccessPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IAuthenticationCenterSuccessView.class;
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        try {
            if (type == 1) {
                ARouter.getInstance()
                        .build("/mine/authentication/CertificationNowActivity")
                        .navigation();
            } else {
                ActivityTack.getInstanse().popUntilActivity(AuthenticationCenterActivity.class);
            }
            // This post is reached on both paths. If routing or the pop throws, the post and
            // finish are skipped, and the catch only prints the exception.
            EventBus.getDefault().post(new SellEvent.UpDateUserEvent());
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
