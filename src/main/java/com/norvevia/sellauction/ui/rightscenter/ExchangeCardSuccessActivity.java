/*
 * Shows the page that confirms a rights card exchange, styled by the card type passed in the
 * "position" extra. initViews sets the layout, binds the views and injects the extra. It then
 * picks the background image, badge image, badge colour and label for types 0, 1 or 2. Only the
 * back text closes the page.
 */
package com.norvevia.sellauction.ui.rightscenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.rightscenter.ExchangeCardSuccessPresenter;
import com.norvevia.sellauction.view.rightscenter.IExchangeCardSuccessView;

/**
 * 兑换权益卡成功
 */
@Route(path = "/rightscenter/ExchangeCardSuccessActivity")
public class ExchangeCardSuccessActivity extends BaseActivity<ExchangeCardSuccessPresenter, IExchangeCardSuccessView> implements IExchangeCardSuccessView {

    /**
     * Card type from the "position" extra. Values 0, 1 and 2 choose a style; any other value
     * leaves the layout's default images and text.
     */
    int position;

    @BindView(R.id.iv_bg_exchange_card)
    ImageView ivBgExchangeCard;
    @BindView(R.id.iv_exchange_e)
    ImageView ivExchangeE;
    @BindView(R.id.rl_exchange_e)
    RelativeLayout rlExchangeE;
    @BindView(R.id.tv_card_info)
    TextView tvCardInfo;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_exchange_time)
    TextView tvExchangeTime;
    @BindView(R.id.tv_service_life)
    TextView tvServiceLife;
    @BindView(R.id.tv_use_case)
    TextView tvUseCase;
    @BindView(R.id.tv_function_introduction)
    TextView tvFunctionIntroduction;
    @BindView(R.id.tv_back)
    TextView tvBack;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_exchange_withdrawal_card_success);
        ButterKnife.bind(this);
        // Injection must come before the checks below; otherwise position stays 0 and the first
        // style is always shown.
        ARouter.getInstance().inject(this);
        bindUiStatus(6);
        // For example, position 1 shows the second background and badge, the 3044B5 colour, and
        // the label "提额卡".
        if (position == 0) {
            ivBgExchangeCard.setImageResource(R.drawable.bg_card_time);
            ivExchangeE.setImageResource(R.drawable.icon_card_time_e);
            rlExchangeE.setBackgroundColor(ContextCompat.getColor(this, R.color.color_EA8138));
            tvCardInfo.setText("时间卡");
        } else if (position == 1) {
            ivBgExchangeCard.setImageResource(R.drawable.bg_exchange_withdrawal_card);
            ivExchangeE.setImageResource(R.drawable.icon_exchange_withdrawal_e);
            rlExchangeE.setBackgroundColor(ContextCompat.getColor(this, R.color.color_3044B5));
            tvCardInfo.setText("提额卡");
        } else if (position == 2) {
            ivBgExchangeCard.setImageResource(R.drawable.bg_team_card);
            ivExchangeE.setImageResource(R.drawable.icon_team_card_e);
            rlExchangeE.setBackgroundColor(ContextCompat.getColor(this, R.color.color_38C094));
            tvCardInfo.setText("团队卡");
        }
    }

    /**
     * Bound only to the back text; any other id falls through without effect.
     */
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return ExchangeCardSuccessPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IExchangeCardSuccessView.class;
    }
}
