/*
 * Screen for withdrawing wallet money: the user types an amount, a live hint shows the percentage
 * fee and the amount that will arrive, and a throttled submit button checks the input and passes
 * fee, arrival and amount to MyWithdrawalPresenter. The balance arrives through ARouter injection.
 * The fee percentage comes from UserInfoManager's settings. The withdrawup field holds that
 * percentage as a rate, shared by the hint and the submit handler. myBalanceSuccess closes the
 * screen.
 */
package com.norvevia.sellauction.ui.mine.mywallet;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.MyWithdrawalPresenter;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.view.mine.IMyWithdrawalView;
import com.norvevia.sellauction.widget.CashierInputFilter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/mywallet/MyWithdrawalActivity")
public class MyWithdrawalActivity extends BaseActivity<MyWithdrawalPresenter, IMyWithdrawalView> implements IMyWithdrawalView {
    /**
     * Filled from the "balance" Intent extra by ARouter injection; it stays null if no extra is
     * passed.
     */
    @Autowired
    String balance;
    @BindView(R.id.et_withdrawal_price)
    EditText etWithdrawalPrice;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @BindView(R.id.tv_all_available)
    TextView tvAllAvailable;
    @BindView(R.id.tv_withdrawal_tips)
    TextView tvWithdrawalTips;
    @BindView(R.id.tv_withdrawal_submit)
    TextView tvWithdrawalSubmit;
    /**
     * Fee rate to four decimals, set once in initViews; a setting of 5 gives 0.0500.
     */
    private String withdrawup;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife binds, or the required views cannot be found.
        setAbContentView(R.layout.activity_my_withdrawal);
        ButterKnife.bind(this);
        // Injection must run before the balance label and the submit check read balance.
        ARouter.getInstance().inject(this);
        setTitleText("钱包提现");
        // fee setting is a percentage; convert to a rate
        withdrawup = BigDecimalUtils.div(UserInfoManager.getSetting().withdrawup, "100",4);
        InputFilter[] filters = {new CashierInputFilter()};
        etWithdrawalPrice.setFilters(filters);
        etWithdrawalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(etWithdrawalPrice.getText().toString().trim())) {
                    // Fee is the rate times the typed amount at two decimals, and arrival is the
                    // amount minus the fee: rate 0.0500 on 100 gives 5.00 and 95.00.
                    String sxf = BigDecimalUtils.mul_ROUND_UP(withdrawup, etWithdrawalPrice.getText().toString().trim(),2);
                    String arriveAccount = BigDecimalUtils.sub(etWithdrawalPrice.getText().toString().trim(), sxf,2);
                    stringBuilder.append("本次提现金额");
                    stringBuilder.append(etWithdrawalPrice.getText().toString().trim());
                    stringBuilder.append("元，提现手续费");
                    // The hint shows the raw percentage setting, not the derived rate.
                    stringBuilder.append(UserInfoManager.getSetting().withdrawup);
                    stringBuilder.append("%，实际提现到账金额");
                    stringBuilder.append(arriveAccount);
                    stringBuilder.append("元");
                } else {
                    // Empty input shows only the fee percentage, matching the hint set at the end
                    // of initViews.
                    stringBuilder.append("本次提现手续费");
                    stringBuilder.append(UserInfoManager.getSetting().withdrawup);
                    stringBuilder.append("%");
                }
                tvWithdrawalTips.setText(stringBuilder.toString());
            }
        });
        // throttleFirst lets the first tap through and drops further taps for two seconds, so a
        // quick double tap sends one request.
        addDisposable(RxView.clicks(tvWithdrawalSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    String trim = etWithdrawalPrice.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        toast("请输入提现金额");
                        return;
                    }
                    // Either comparison failing shows the same insufficient-balance toast and
                    // stops before any fee is computed.
                    if (BigDecimalUtils.compare("0.009", trim) || !BigDecimalUtils.compare(balance, trim)) {
                        toast("余额不足");
                        return;
                    }
                    String sxf = BigDecimalUtils.mul_ROUND_UP(withdrawup, etWithdrawalPrice.getText().toString().trim(),2);
                    String arriveAccount = BigDecimalUtils.sub(etWithdrawalPrice.getText().toString().trim(), sxf,2);
                    // Checked after the fee is taken off, with its own toast about a 0.00 arrival
                    // amount.
                    if (BigDecimalUtils.compare("0.009",arriveAccount)) {
                        toast("到账金额不能为0.00");
                        return;
                    }
                    // Keys sxf, daozhang and money carry fee, arrival amount and the typed amount
                    // as strings for mybalance.
                    Map<String, String> map = new HashMap<>();
                    map.put("sxf", sxf);
                    map.put("daozhang", arriveAccount);
                    map.put("money", trim);
                    mPresenter.mybalance(map);
                }));
        tvAvailableBalance.setText(String.format("可用余额：%s", balance));
        // This local shadows the rate field and holds the raw percentage for the initial hint.
        String withdrawup = UserInfoManager.getSetting().withdrawup;
        tvWithdrawalTips.setText("本次提现手续费" + withdrawup + "%");
        // Asks the presenter for system settings once the screen is set up.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.systemSetting();
    }

    @Override
    protected Class getPresenterClass() {
        return MyWithdrawalPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMyWithdrawalView.class;
    }

    @OnClick({R.id.tv_all_available})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_available: {
                // Setting the text fires afterTextChanged, so the hint recomputes fee and arrival
                // for the whole balance.
                etWithdrawalPrice.setText(balance);
            }
            break;
        }
    }

    @Override
    public void myBalanceSuccess() {
        // Closes the screen with no further update of balance or hint.
        finish();
    }
}
