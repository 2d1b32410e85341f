/*
 * Collects bank card binding details in a form and checks them on the device. One click handler
 * routes taps: the bank field opens a picker built on first use, the code button checks the phone
 * number and starts a 60-second countdown, and the add button runs checkData, which stops at the
 * first failing field with a toast. The countdown is kept in a field so onDestroyView can cancel
 * it.
 */
package com.norvevia.sellauction.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevia.common.base.BaseFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.fragment.BankCardBindingPresenter;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.view.fragment.IBankCardBindingView;
import com.norvevia.sellauction.widget.pickview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class BankCardBindingFragment extends BaseFragment<BankCardBindingPresenter, IBankCardBindingView> implements IBankCardBindingView {
    @BindView(R.id.tv_add_bank_card)
    TextView tvAddBankCard;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_select_open_account)
    TextView tvSelectOpenAccount;
    @BindView(R.id.et_account_opening_branch)
    EditText etAccountOpeningBranch;
    @BindView(R.id.et_bank_card_number)
    EditText etBankCardNumber;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    /**
     * Built on the first bank-field tap and reused for every later tap.
     */
    private OptionsPickerView mOptions;
    /**
     * Most recent countdown; each startTimer call creates a new one and stores it here.
     */
    private CountDownTimer timer;

    public static BaseFragment newInstance(int index) {
        BankCardBindingFragment fragment = new BankCardBindingFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        bindUiStatus(6);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return BankCardBindingPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBankCardBindingView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_card_binding;
    }

    @OnClick({R.id.tv_add_bank_card, R.id.tv_select_open_account, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_open_account:
                if (mOptions == null) {
                    initCustomOptionPicker();
                }
                mOptions.show();
                break;
            case R.id.tv_get_code:
                // An invalid number shows a toast and returns before the timer starts, so the
                // button stays usable.
                if (!ValidatorString.isMobile(etPhone.getText().toString())) {
                    toast("手机号码有误");
                    return;
                }
                // onTick makes the button unclickable shortly after the start, which blocks repeat
                // taps until onFinish re-enables it.
                startTimer();
                break;
            case R.id.tv_add_bank_card:
                checkData();
                break;
        }
    }

    private void checkData() {
        // Fields are checked in this order: name, phone, bank, branch, card number (non-empty,
        // then checksum), ID number, code. The first failure shows its toast and returns, so later
        // fields are not checked.
        if (TextUtils.isEmpty(etUserName.getText().toString())) {
            toast("请输入真实姓名");
            return;
        }

        if (!ValidatorString.isMobile(etPhone.getText().toString())) {
            toast("手机号码有误");
            return;
        }

        if (TextUtils.isEmpty(tvSelectOpenAccount.getText().toString())) {
            toast("请选择开户银行");
            return;
        }

        String accountOpeningBranch = etAccountOpeningBranch.getText().toString();
        if (TextUtils.isEmpty(accountOpeningBranch)) {
            toast("请输入开户支行");
            return;
        }

        String s = etBankCardNumber.getText().toString();
        if (TextUtils.isEmpty(s)) {
            toast("请输入银行卡卡号");
            return;
        }
        // Card number must pass the Luhn checksum, e.g. "79927398713" passes while "79927398710"
        // fails.
        if (!ValidatorString.matchLuhn(s)) {
            toast("银行卡卡号有误");
            return;
        }

        if (!ValidatorString.isCardId(etIdNumber.getText().toString())) {
            toast("请输入身份证号");
            return;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            toast("请输入手机验证码");
        }
    }

    private void initCustomOptionPicker() {
        mOptions = new OptionsPickerView.Builder(getContext(), (options1, option2, options3, v) -> {
        })
                .setTitleText("选择开户行")
                .setTitleColor(getResources().getColor(R.color.color_181818))
                .setCancelColor(getResources().getColor(R.color.color_181818))
                .setSubmitColor(getResources().getColor(R.color.color_181818))
                .setTitleBgColor(getResources().getColor(R.color.color_ffffff))
                .setBackgroundId(getResources().getColor(R.color.color_88000000))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        // Fills the picker's single column with these entries.
        List<String> list = new ArrayList<>();
        list.add("中国建行");
        list.add("中国建行");
        list.add("中国建行");
        list.add("中国建行");
        list.add("中国建行");
        mOptions.setPicker(list);//一级选择器
    }

    private void startTimer() {
        // Runs 60000 ms in 1000 ms ticks. The label shows whole seconds left, e.g. 59500 ms left
        // shows "59s后再次获取" because integer division drops the fraction.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetCode.setText(l / 1000 + "s后再次获取");
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label and clickability return to their starting
                // state so a new code can be requested.
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        };
        timer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super.onDestroyView, so no tick or finish callback touches tvGetCode
        // after the view is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }
}
