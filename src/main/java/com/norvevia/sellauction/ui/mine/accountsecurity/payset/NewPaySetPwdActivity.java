/*
 * Collects a payment password twice on a custom keypad and saves it. The same activity is opened
 * twice. With type 0 it takes the first entry and reopens itself with type 1, carrying that entry
 * as payPassword. With any other type it compares the second entry against payPassword and, on a
 * match, sends the hashed password to the presenter. On success, setPasswdSuccess pops the
 * activity stack back to the screen chosen by pageType, and setType and pageType pass through both
 * instances unchanged.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity.payset;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.mine.accountsecurity.NewPaySetPwdPresenter;
import com.norvevia.sellauction.ui.mine.accountsecurity.AccountSecurityActivity;
import com.norvevia.sellauction.ui.mine.order.PayBillOrderActivity;
import com.norvevia.sellauction.utils.EncryptionUtils;
import com.norvevia.sellauction.view.mine.accountsecurity.INewPaySetPwdView;
import com.norvevia.sellauction.widget.KeyboardLayout;
import com.norvevia.sellauction.widget.MNPasswordEditText;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/ui/mine/accountsecurity/payset/NewPaySetPwdActivity")
public class NewPaySetPwdActivity extends BaseActivity<NewPaySetPwdPresenter, INewPaySetPwdView> implements INewPaySetPwdView {

    @BindView(R.id.tv_tips_title)
    TextView tvTipsTitle;
    @BindView(R.id.tv_tips_content)
    TextView tvTipsContent;
    @BindView(R.id.et_password)
    MNPasswordEditText etPassword;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.tv_two_inconsistencies)
    TextView tvTwoInconsistencies;

    /**
     * 0 means the first entry. passwordComplete treats any other value as the confirming entry,
     * though only 1 sets the tip texts.
     */
    @Autowired(name = "type")
    int type;
    @Autowired(name = "setType")
    int setType;
    @Autowired(name = "pageType")
    int pageType;
    /**
     * The first entry; it is present only in the confirming instance.
     */
    @Autowired(name = "payPassword")
    String payPassword;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_new_pay_password_set);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        bindUiStatus(6);
        if(type == 0){
            setTitleText(getResources().getString(R.string.str_new_pay_set_pwd));
            tvTipsTitle.setText("请设置新密码，用于支付验证");
            tvTipsContent.setText("不能是登录密码或连续数字");
        } else if(type == 1){
            setTitleText(getResources().getString(R.string.str_new_pay_set_pwd));
            tvTipsTitle.setText("请再次输入，以确认密码");
            tvTipsContent.setText("不能是登录密码或连续数字");
        }

        // Input type 0 keeps the system keyboard from handling the field, which leaves
        // KeyboardLayout as the input source.
        etPassword.setInputType(0);

        etPassword.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {

            @Override
            public void onTextChange(String thisText, boolean isComplete) {

                // Acts only once the field reports a complete password; partial input is ignored.
                if (isComplete) {
                    passwordComplete(thisText);
                }
            }
        });


        /*
         * KeyboardLayout的监听,监听用户输入
         */
        keyboardLayout.setOnKeyboardListener(new KeyboardLayout.OnKeyboardListener() {
            @Override
            public void OnKeyboardChanger(String key) {
                String inputText = etPassword.getText().toString().trim();
                // The key "-1" is backspace: on empty input it does nothing, otherwise it drops
                // the last character, so "123" becomes "12". Any other key is appended.
                if (TextUtils.equals(key, "-1")) {
                    if (inputText.length() == 0) return;
                    inputText = inputText.substring(0, (inputText.length() - 1));
                    etPassword.setText(inputText);

                } else {
                    etPassword.setText(inputText + key);
                }
            }
        });
    }

    private void passwordComplete(String password) {
        if(type == 0){
            ARouter.getInstance().build("/ui/mine/accountsecurity/payset/NewPaySetPwdActivity")
                    .withInt("type",1)
                    .withInt("setType",setType)
                    .withInt("pageType", pageType)
                    .withString("payPassword",password)
                    .navigation();
            // Clears the first instance's field, so a user who comes back to it starts a fresh
            // entry.
            etPassword.setText("");
        } else  {
            if (TextUtils.equals(password,payPassword)){
                Map<String, String> map = new HashMap<>();
                // The password is sent only after EncryptionUtils.MD5 and then encryptToSHA, and
                // setType goes along as the type field.
                map.put("pawd", EncryptionUtils.encryptToSHA(EncryptionUtils.MD5(password)));
                map.put("type", String.valueOf(setType));
                mPresenter.setpasswd(map);
            } else {
                // On a mismatch the user stays on the confirm screen with the warning shown, and
                // the field is not cleared here.
                toast("两次密码不一致，请重新输入");
                tvTwoInconsistencies.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected Class getPresenterClass() {
        return NewPaySetPwdPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return INewPaySetPwdView.class;
    }

    @Override
    public void setPasswdSuccess() {
        // pageType 0 returns to AccountSecurityActivity, and any other value returns to
        // PayBillOrderActivity.
        if(pageType == 0){
            ActivityTack.getInstanse().popUntilActivity(AccountSecurityActivity.class);
        } else {
            ActivityTack.getInstanse().popUntilActivity(PayBillOrderActivity.class);
        }
    }


}
