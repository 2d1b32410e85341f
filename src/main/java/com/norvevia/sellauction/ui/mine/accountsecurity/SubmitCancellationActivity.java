/*
 * Confirmation step of account cancellation. Submitting forwards the received title and reason to
 * SmsCertificationActivity as type 3, where an SMS code is requested and the cancellation request
 * is sent. Cancelling only closes this screen.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.mine.accountsecurity.SubmitCancellationPresenter;
import com.norvevia.sellauction.view.mine.accountsecurity.ISubmitCancellationView;

import java.util.concurrent.TimeUnit;

/**
 * 注销账号 申请
 */

@Route(path = "/ui/mine/accountsecurity/SubmitCancellationActivity")
public class SubmitCancellationActivity extends BaseActivity<SubmitCancellationPresenter, ISubmitCancellationView>
        implements ISubmitCancellationView {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Autowired
    String title;

    @Autowired
    String reason;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_submit_cancellation);
        ButterKnife.bind(this);
        // The click handlers read title and reason when a click fires, so by then they hold the
        // injected values.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_untie_id_card));
        bindUiStatus(6);

        // throttleFirst lets through only the first tap per second, so one tap opens one
        // verification screen. This screen is not finished and stays beneath it.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            ARouter.getInstance().build("/ui/mine/accountsecurity/SmsCertificationActivity")
                    .withString("title",title)
                    .withString("reason",reason)
                    .withInt("type", 3)
                    .navigation();


        }));

        // Cancel closes only this screen and sends no request.
        addDisposable(RxView.clicks(tvCancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            finish();
        }));
    }

    @Override
    protected Class getPresenterClass() {
        return SubmitCancellationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ISubmitCancellationView.class;
    }

}
