/*
 * Displays the user's identity and bank card verification status and routes taps to the matching
 * verification, bank card or message screens. Every onResume calls the presenter's checkLogin. Its
 * userInfo callback stores the LoginEntity and uses isShiming and isBank to choose which status
 * label is visible for each card. The two card rows start unclickable and become clickable only
 * for one status value each. The bank card binding button checks the stored entity before it
 * navigates.
 */
package com.norvevia.sellauction.ui.mine;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.common.widget.bar.QMUIStatusBarHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.presenter.mine.AuthenticationCenterPresenter;
import com.norvevia.sellauction.view.mine.IAuthenticationCenterView;

@Route(path = "/mine/AuthenticationCenterActivity")
public class AuthenticationCenterActivity extends BaseActivity<AuthenticationCenterPresenter, IAuthenticationCenterView>
        implements IAuthenticationCenterView {


    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.base_titlebar)
    RelativeLayout baseTitlebar;
    @BindView(R.id.tv_id_card_certification)
    TextView tvIdCardCertification;
    @BindView(R.id.tv_id_card_review)
    TextView tvIdCardReview;
    @BindView(R.id.tv_id_card_creviewed)
    TextView tvIdCardCreviewed;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.tv_bank_card_creview)
    TextView tvBankCardCreview;
    @BindView(R.id.tv_bank_card_review)
    TextView tvBankCardReview;
    @BindView(R.id.tv_bank_card_creviewed)
    TextView tvBankCardCreviewed;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;


    /**
     * Latest entity from userInfo. It is null until the first response, and onClick treats null as
     * not verified.
     */
    private LoginEntity mLoginEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_authentication_center);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The layout supplies its own title bar row, so the base title bar is hidden.
        setTitleBarVisiable(false);
        setTopLineGone();
        // ButterKnife.bind above attached click listeners, and attaching a listener makes these
        // rows clickable. Turning that off here, after binding, keeps the rows inert until
        // userInfo enables them; moving these lines above bind would undo the effect.
        llIdCard.setClickable(false);
        llBankCard.setClickable(false);
        // Sizes the spacer view to the status bar height so the content sits below the transparent
        // status bar set up in initStatusBar.
        fragmentStatusBar.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight()));
        ivTitle.setText("鉴权中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status after the user returns from a
        // verification or bank card screen.
        loadBaseData();
    }



    @Override
    public void loadBaseData() {
        mPresenter.checkLogin();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // Any failure to set dark status bar icons is ignored, and the screen still opens.
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_id_card, R.id.tv_id_card_creviewed, R.id.ll_bank_card, R.id.tv_bank_card_creviewed, R.id.ll_message, R.id.tv_bank_card_creview, R.id.tv_id_card_certification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_id_card:
            // Both the row and its reviewed label open the same screen with type 1.
            case R.id.tv_id_card_creviewed:
                ARouter.getInstance().build("/mine/authentication/AuthenticationCenterSuccessActivity")
                        .withInt("type", 1)
                        .navigation();
                break;
            case R.id.ll_bank_card:
            case R.id.tv_bank_card_creviewed:
                //修改银行卡绑定
                ARouter.getInstance().build("/mine/authentication/UpdateBankCardBindingActivity").navigation();
                break;
            case R.id.ll_message:
                ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
                break;
            case R.id.tv_bank_card_creview:
                // Requires isShiming 2, the same value that makes the identity row clickable in
                // userInfo. Otherwise, including before userInfo has run, only a toast is shown.
                if (mLoginEntity != null &&
                        mLoginEntity.isShiming == 2)
                    ARouter.getInstance().build("/mine/authentication/BankCardBindingActivity").withInt("type", 1)
                            .navigation();
                else
                    toast("未实名认证");
                break;
            case R.id.tv_id_card_certification:
                ARouter.getInstance().build("/mine/authentication/CertificationNowActivity").navigation();
                break;
        }

    }

    @Override
    protected Class getPresenterClass() {
        return AuthenticationCenterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IAuthenticationCenterView.class;
    }

    @Override
    public void userInfo(LoginEntity loginEntity) {
        mLoginEntity = loginEntity;
        // All three identity labels are hidden first so that only the one for the current status
        // shows. A value outside 0 to 3 leaves none of them visible.
        tvIdCardCertification.setVisibility(View.GONE);
        tvIdCardReview.setVisibility(View.GONE);
        tvIdCardCreviewed.setVisibility(View.GONE);

        // Values 0 and 3 share tvIdCardCertification with different text, so in both cases a tap
        // opens the certification screen.
        if(loginEntity.isShiming==0){
            tvIdCardCertification.setVisibility(View.VISIBLE);
            tvIdCardCertification.setText("未实名");
        }else if(loginEntity.isShiming==1){
            tvIdCardReview.setVisibility(View.VISIBLE);
        }else if(loginEntity.isShiming==2){
            llIdCard.setClickable(true);
            tvIdCardCreviewed.setVisibility(View.VISIBLE);
        }else if(loginEntity.isShiming==3){
            tvIdCardCertification.setVisibility(View.VISIBLE);
            tvIdCardCertification.setText("拒绝");
        }


        tvBankCardCreview.setVisibility(View.GONE);
        tvBankCardReview.setVisibility(View.GONE);
        tvBankCardCreviewed.setVisibility(View.GONE);
        // The bank mapping differs from the identity one: here 2 shows the label with different
        // text, and 3 is the clickable verified state.
        if(loginEntity.isBank==0){
            tvBankCardCreview.setVisibility(View.VISIBLE);
            tvBankCardCreview.setText("未认证");
        }else if(loginEntity.isBank==1){
            tvBankCardReview.setVisibility(View.VISIBLE);
        }else if(loginEntity.isBank==2){
            tvBankCardCreview.setVisibility(View.VISIBLE);
            tvBankCardCreview.setText("拒绝");
        }else if(loginEntity.isBank==3){
            llBankCard.setClickable(true);
            tvBankCardCreviewed.setVisibility(View.VISIBLE);
        }

    }
}
