/*
 * Shows one rights card's point cost, validity and description, and lets the user spend points on
 * it after confirming in a dialog. initViews binds the views, injects the intent extras and then
 * calls loadBaseData, which asks the presenter for the detail of the injected types value. The
 * detail arrives in kadetailSuccess, which caches the entity that the submit button depends on.
 * Confirming the dialog sends the cached card type to the presenter. exchangeCardSuccess then
 * opens the success page for that type and closes this one.
 */
package com.norvevia.sellauction.ui.rightscenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.common.widget.bar.QMUIStatusBarHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.ExchangeCardEntity;
import com.norvevia.sellauction.presenter.rightscenter.ExchangeCardPresenter;
import com.norvevia.sellauction.ui.dialog.OrderSuccessDialog;
import com.norvevia.sellauction.utils.ToastUtils;
import com.norvevia.sellauction.view.rightscenter.IExchangeCardView;

import java.util.concurrent.TimeUnit;

/**
 * 兑换卡页面
 */
@Route(path = "/rightscenter/ExchangeCardActivity")
public class ExchangeCardActivity extends BaseActivity<ExchangeCardPresenter, IExchangeCardView> implements IExchangeCardView {

    int position;
    /**
     * Card type used to request the detail. It is filled from the "types" extra and stays 0 when
     * the extra is absent.
     */
    int types;

    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_points_title)
    TextView tvPointsTitle;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.tv_valid_title)
    TextView tvValidTitle;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.iv_type_top)
    ImageView ivTypeTop;
    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.base_titlebar)
    RelativeLayout baseTitlebar;
    @BindView(R.id.tv_function_introduction)
    TextView tvFunctionIntroduction;
    @BindView(R.id.tv_submit_exchange)
    TextView tvSubmitExchange;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Detail from the latest kadetailSuccess. It is null until then, and the submit click does
     * nothing while it is null.
     */
    private ExchangeCardEntity mExchangeCardEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_exchange_withdrawal_card);
        // Binding must follow setAbContentView so the bound views already exist in the layout.
        ButterKnife.bind(this);
        // Injection must come before loadBaseData; otherwise the detail request would use the
        // default types value 0.
        ARouter.getInstance().inject(this);
        // The base title bar is hidden because the layout supplies its own title bar with back and
        // message icons.
        getmTitlebar().setVisibility(View.GONE);
        setTopLineGone();
        tvTitle.setText("权益中心");
        // Sizes the placeholder view to the status bar height so content starts below the status
        // bar, which initStatusBar makes transparent.
        fragmentStatusBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight()));
        loadBaseData();
        //提交兑换
        addDisposable(RxView.clicks(tvSubmitExchange).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // throttleFirst handles only the first click in each 2-second window, so a double tap
            // opens one dialog. A click before the detail has loaded is ignored.
            if (mExchangeCardEntity != null) {
                // The %s is filled with the card's jifen value, giving the number of points the
                // exchange will spend.
                String msg = String.format("兑换该权益卡将消耗%s积分\n是否需要兑换", mExchangeCardEntity.jifen);
                OrderSuccessDialog.Builder builder = new OrderSuccessDialog.Builder(ExchangeCardActivity.this);
                builder.setTitle("提示")
                        .setMessage(msg)
                        .setNegativeButton("确定", (dialog, which) -> {
                            // The "确定" label sits on the negative button. Pressing it submits the
                            // cached entity's types, not the injected types field.
                            mPresenter.submitExchangeCard(mExchangeCardEntity.types);
                            dialog.dismiss();
                        })
                        .setPositiveButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create().show();
            }

        }));
    }

    @Override
    public void loadBaseData() {
        // Relies on types having been injected already, which initViews ensures by calling this
        // after inject.
        mPresenter.kadetail(types);
    }

    @OnClick({R.id.iv_back, R.id.iv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_message:
                ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initStatusBar() {
        // The try below swallows any exception, so a failure only leaves the default status bar
        // icon colours.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        //白色背景 字体颜色深色处理
        try {

            QMUIStatusBarHelper.setStatusBarDarkMode(this);

        } catch (Exception e) {
        }
    }

    @Override
    protected Class getPresenterClass() {
        return ExchangeCardPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IExchangeCardView.class;
    }


    /**
     * Caches the detail for the submit button, then fills the views. Type 0 shows nums as minutes,
     * while types 1 and 2 show yxq as days; for example, types 1 with yxq 30 shows "30天". Any
     * other types value leaves the type title, validity and top image as they were.
     */
    @Override
    public void kadetailSuccess(ExchangeCardEntity bean) {
        mExchangeCardEntity = bean;
        tvPoints.setText(String.format("%s积分", bean.jifen));
        if (bean.types == 0) {
            tvTypeTitle.setText("时间卡");
            tvValidTime.setText(String.format("%s分钟", bean.nums));
            ivTypeTop.setImageResource(R.drawable.icon_time_card);
        } else if (bean.types == 1) {
            tvTypeTitle.setText("提额卡");
            tvValidTime.setText(String.format("%s天", bean.yxq));
            ivTypeTop.setImageResource(R.drawable.icon_bg_mention_frontal_card);
        } else if (bean.types == 2) {
            tvTypeTitle.setText("团队卡");
            tvValidTime.setText(String.format("%s天", bean.yxq));
            ivTypeTop.setImageResource(R.drawable.icon_team_card);
        }
        tvFunctionIntroduction.setText(String.format("功能介绍：\n%s", bean.contents));
    }

    /**
     * Shows the returned text as a toast and opens the success page styled for the card type.
     */
    @Override
    public void exchangeCardSuccess(String bean) {
        ToastUtils.getSingleInstance().showContentToast(bean);
        // The card type is passed as "position" so the success page chooses the matching style.
        ARouter.getInstance().build("/rightscenter/ExchangeCardSuccessActivity")
                .withInt("position", mExchangeCardEntity.types)
                .navigation();
        // Closing this page means going back from the success page does not return to the exchange
        // form.
        finish();
    }
}
