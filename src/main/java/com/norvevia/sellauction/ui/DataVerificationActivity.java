/*
 * Shows a static review-status screen whose submit text only closes the page. Repeated taps within
 * one second are ignored, and the click subscription is handed to the base class through
 * addDisposable.
 */
package com.norvevia.sellauction.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;

import java.util.concurrent.TimeUnit;

@Route(path = "/ui/DataVerificationActivity")
public class DataVerificationActivity extends BaseActivity {


    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_data_verification);
        ButterKnife.bind(this);
        bindUiStatus(6);
        // throttleFirst passes the first click and drops the rest for one second, so a double tap
        // cannot call finish twice.
        addDisposable(RxView.clicks(tvSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    finish();
                }));

    }

    /**
     * No presenter or view interface is used here.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
