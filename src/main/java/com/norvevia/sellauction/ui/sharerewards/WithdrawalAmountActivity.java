/*
 * Lets the user ask to withdraw commission. The available balance arrives as the commission intent
 * extra and is shown as text. The amount field is limited by CashierInputFilter, and a throttled
 * tap on the withdraw button checks the amount and sends it to the presenter under the key
 * "commission". shareCommissionSuccess opens the success screen and closes this one, and the
 * withdraw-all tap copies the balance into the amount field.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.sharerewards.WithdrawalAmountPresenter;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.JumActivityUtils;
import com.norvevia.sellauction.view.sharerewards.IWithdrawalAmountView;
import com.norvevia.sellauction.widget.CashierInputFilter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/sharerewards/WithdrawalAmountActivity")
public class WithdrawalAmountActivity extends BaseActivity<WithdrawalAmountPresenter, IWithdrawalAmountView> implements IWithdrawalAmountView {
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_all_withdrawal)
    TextView tvAllWithdrawal;
    @BindView(R.id.tv_amount_all)
    TextView tvAmountAll;
    @BindView(R.id.tv_withdrawal_tips)
    TextView tvWithdrawalTips;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @Autowired
    String commission;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_withdrawal_amount);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.withdrawal_amount));
        CashierInputFilter mCashierInputFilter = new CashierInputFilter();
        InputFilter[] filters = {mCashierInputFilter};
        // setFilters replaces any filters the field already had with this single one.
        etAmount.setFilters(filters);
        tvAmountAll.setText(String.format("可用余额：%s",commission));

        // A two-second throttle keeps a double tap from sending the request twice.
        addDisposable(RxView.clicks(tvWithdrawal).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // Nothing is checked or sent unless JumActivityUtils.jumActivity(this) returns true.
            if (!JumActivityUtils.jumActivity(this)){
                return;
            }
            String amount = etAmount.getText().toString();
            if (TextUtils.isEmpty(amount)) {
                toast("请输入提现金额");
                return;
            }
            // The amount must be above zero; the upper limit (the balance) is checked by the server.
            if (BigDecimalUtils.compare("0", amount)) {
                toast("提现金额必须大于0");
                return;
            }
            Map<String,String> map = new HashMap<>();
            // Only the amount text is sent, exactly as typed.
            map.put("commission",amount);
            mPresenter.shareCommission(map);
        }));

        StringBuilder builder = new StringBuilder();
        // The tip text is fixed; neither the minimum nor the tax rate it names is checked or
        // computed anywhere in this class.
        builder.append("1.单次最小提现金额500元；").append("\n2.单次提现扣除").append("10").append("%个人所得税。");
        tvWithdrawalTips.setText(builder.toString());
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        bindUiStatus(6);
    }

    @OnClick({R.id.tv_all_withdrawal})
    public void onClick(View view){
        if (view.getId() == R.id.tv_all_withdrawal){
            if (!JumActivityUtils.jumActivity(this)){
                return;
            }
            // The balance is copied as-is; when commission is null the field ends up empty.
            etAmount.setText(commission);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return WithdrawalAmountPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IWithdrawalAmountView.class;
    }

    @Override
    public void shareCommissionSuccess() {
        // On success the confirmation screen replaces this one.
        ARouter.getInstance().build("/sharerewards/WithdrawalAmountSuccessActivity").navigation(this);
        finish();
    }
}
