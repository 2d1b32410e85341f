/*
 * Shows the account's authMobile through StringUtils.turn2Star and offers one button that opens
 * UpdatePhoneAuthenticationActivity. ButterKnife binding comes right after the layout is set
 * because tvPhone is written a few lines later. The click is throttled to one per second, and its
 * subscription is handed to addDisposable.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.UpdatePhonePresenter;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.mine.IUpdatePhoneView;

import java.util.concurrent.TimeUnit;

@Route(path = "/ui/mine/accountsecurity/UpdatePhoneActivity")
public class UpdatePhoneActivity extends BaseActivity<UpdatePhonePresenter, IUpdatePhoneView> implements IUpdatePhoneView {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_update_phone)
    TextView tvUpdatePhone;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        // No field in this class is marked @Autowired, so inject has nothing to fill here.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_update_phone));
        //绑定界面状态View
        bindUiStatus(6);
        tvPhone.setText(StringUtils.turn2Star(UserInfoManager.getUser().authMobile));
        // throttleFirst keeps a quick double tap from pushing the authentication screen twice.
        addDisposable(RxView.clicks(tvUpdatePhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            ARouter.getInstance().build("/ui/mine/accountsecurity/UpdatePhoneAuthenticationActivity").navigation();
        }));
    }

    @Override
    protected Class getPresenterClass() {
        return UpdatePhonePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IUpdatePhoneView.class;
    }
}
