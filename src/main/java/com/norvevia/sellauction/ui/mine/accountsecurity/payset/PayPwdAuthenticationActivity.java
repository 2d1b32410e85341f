/*
 * Shows a six-cell payment-password field that is filled only through an in-page KeyboardLayout,
 * never the system keyboard. Each key from the layout either appends a character or removes the
 * last one through setText. Once the field reports its input complete, the text goes to the
 * presenter's checkpasswd. When the presenter reports success through checkPasswduccess, the
 * screen routes to the new-password setter in mode 2. The views must be bound before the listeners
 * are attached, which is why ButterKnife.bind runs first in initViews.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity.payset;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.mine.accountsecurity.PayPwdAuthenticationPresenter;
import com.norvevia.sellauction.view.mine.accountsecurity.IPayPwdAuthenticationView;
import com.norvevia.sellauction.widget.KeyboardLayout;
import com.norvevia.sellauction.widget.MNPasswordEditText;

/**
 * 支付密码
 */
@Route(path = "/ui/mine/accountsecurity/payset/PayPwdAuthenticationActivity")
public class PayPwdAuthenticationActivity extends BaseActivity<PayPwdAuthenticationPresenter, IPayPwdAuthenticationView>
        implements IPayPwdAuthenticationView {

    @BindView(R.id.et_password)
    MNPasswordEditText etPassword;
    @BindView(R.id.tv_tips_pwd)
    TextView tvTipsPwd;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_pay_pwd_authentication);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_pay_pwd_authentication));
        bindUiStatus(6);
        tvTipsPwd.setVisibility(View.GONE);//不显示提示框
        // TYPE_NULL keeps the system keyboard from opening, so the KeyboardLayout listener below
        // is the only way to input digits.
        etPassword.setInputType(InputType.TYPE_NULL); //禁止弹出系统键盘
        etPassword.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String tex, boolean isComplete) {
                // Partial input is never sent; only a complete entry reaches the presenter.
                if(isComplete) {
                    mPresenter.checkpasswd(tex);
                }
            }
        });
        keyboardLayout.setOnKeyboardListener(new KeyboardLayout.OnKeyboardListener() {
            @Override
            public void OnKeyboardChanger(String s) {
                String s1 = etPassword.getText().toString().trim();
                // The string "-1" from the keyboard stands for delete rather than a digit.
                if (TextUtils.equals(s, "-1")) {
                    // Deleting from an empty field does nothing instead of throwing on
                    // substring(0, -1).
                    if (s1.length() == 0) {
                        return;
                    }
                    // Drops the last character, for example "1234" becomes "123".
                    etPassword.setText(s1.substring(0, s1.length() - 1));
                } else {
                    // Any other key is appended, for example "123" plus "4" gives "1234".
                    etPassword.setText(s1 + s);
                }
            }
        });
    }

    @Override
    protected Class getPresenterClass() {
        return PayPwdAuthenticationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPayPwdAuthenticationView.class;
    }

    @Override
    public void checkPasswduccess() {
        // setType 2 tells the target screen which of its modes to use after the old password has
        // been checked.
        ARouter.getInstance()
                .build("/ui/mine/accountsecurity/payset/NewPaySetPwdActivity")
                .withInt("setType", 2)
                .navigation();
    }
}
