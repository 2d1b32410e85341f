/*
 * Shows a payment-success screen whose single button returns to an earlier screen in the activity
 * stack, chosen by the routed "type" extra. initViews sets the layout first, then binds views and
 * injects the ARouter extra, so tvSubmit and type are ready before the click subscription uses
 * them.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.mine.PaySuccessPresenter;
import com.norvevia.sellauction.ui.order.integral.IntegralMallActivity;
import com.norvevia.sellauction.view.mine.IPaySuccessView;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/order/PaySuccessActivity")
public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter, IPaySuccessView>
        implements IPaySuccessView {
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Filled by ARouter injection from the intent's "type" string extra; stays null when none is
     * passed.
     */
    @Autowired(name = "type")
    String type;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // some callers pass "type" as an int (withInt), which the String injection drops
        if (getIntent().getExtras() != null && getIntent().getExtras().get("type") != null) {
            type = String.valueOf(getIntent().getExtras().get("type"));
        }
        setTitleText(getResources().getString(R.string.pay_success));
        bindUiStatus(6);
        // throttleFirst lets through only the first tap in each one-second window, so taps at 0 ms
        // and 400 ms trigger one navigation.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // TextUtils.equals is null-safe: only the exact string "1" goes to
                    // IntegralMallActivity, and null or any other value goes to
                    // IntegralMallPickUpOrderDetailsActivity.
                    if (TextUtils.equals(type,"1"))
                        ActivityTack.getInstanse().popUntilActivity(IntegralMallActivity.class);
                    else
                        ActivityTack.getInstanse().popUntilActivity(IntegralMallPickUpOrderDetailsActivity.class);
                }));
    }

    @Override
    protected Class<PaySuccessPresenter> getPresenterClass() {
        return PaySuccessPresenter.class;
    }

    @Override
    protected Class<IPaySuccessView> getViewClass() {
        return IPaySuccessView.class;
    }
}
