/*
 * Screen for choosing how to verify a password change: the phone row opens UpdatePasswordActivity
 * with type 1, and the email row opens it with type 2. Each onResume calls loadBaseData, which
 * asks the presenter for the account's safety detail. safetyDetailSuccess then hides the email row
 * when emile equals 1 and shows it otherwise, so the rows are refreshed every time the screen
 * comes back to the front.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.SafetyDetailEntity;
import com.norvevia.sellauction.presenter.mine.accountsecurity.UpdatePasswordMethodPresenter;
import com.norvevia.sellauction.view.mine.accountsecurity.IUpdatePasswordMethodView;

@Route(path = "/ui/mine/accountsecurity/UpdatePasswordMethodActivity")
public class UpdatePasswordMethodActivity extends BaseActivity<UpdatePasswordMethodPresenter, IUpdatePasswordMethodView> implements IUpdatePasswordMethodView {

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_update_password_method);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_update_password_method));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initViews repeats the request on each return to this screen.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.safetyDetail();
    }

    @Override
    protected Class getPresenterClass() {
        return UpdatePasswordMethodPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IUpdatePasswordMethodView.class;
    }

    @OnClick({R.id.ll_phone, R.id.ll_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                // No phone extra is passed, so the target screen uses the stored authMobile and
                // submits through changepasswd.
                ARouter.getInstance().build("/ui/mine/accountsecurity/UpdatePasswordActivity")
                        .withInt("type", 1).navigation();
                break;
            case R.id.ll_email:
                // Type 2 with no phone makes UpdatePasswordActivity send the code to the stored
                // email.
                ARouter.getInstance().build("/ui/mine/accountsecurity/UpdatePasswordActivity")
                        .withInt("type", 2).navigation();
                break;
        }
    }

    @Override
    public void safetyDetailSuccess(SafetyDetailEntity safetyDetailEntity) {
        if (safetyDetailEntity.emile == 1) {
            //尚未绑定
            llEmail.setVisibility(View.GONE);
        } else {
            //邮箱已绑定
            llEmail.setVisibility(View.VISIBLE);
        }
    }
}
