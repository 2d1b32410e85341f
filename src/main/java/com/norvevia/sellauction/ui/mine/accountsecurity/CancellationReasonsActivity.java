/*
 * Shows the account-cancellation screen, which reloads the user's info on every resume and, in
 * loginView, chooses which unbinding step to offer. A nonzero isBank shows only the bank-card row.
 * Otherwise a nonzero isShiming shows only the ID-card row. When both are zero, it opens the
 * ID-card unbinding screen directly and closes itself. Tapping the bank-card row opens SMS
 * certification with type 5, and tapping the ID-card row opens ID-card unbinding.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.presenter.mine.accountsecurity.CancellationReasonsPresenter;
import com.norvevia.sellauction.view.mine.accountsecurity.ICancellationReasonsView;

@Route(path = "/ui/mine/accountsecurity/CancellationReasonsActivity")
public class CancellationReasonsActivity
        extends BaseActivity<CancellationReasonsPresenter, ICancellationReasonsView>
        implements ICancellationReasonsView {


    @BindView(R.id.ll_untie_bank_card)
    LinearLayout llUntieBankCard;
    @BindView(R.id.ll_untie_id_card)
    LinearLayout llUntieIdCard;


    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up
        // ll_untie_bank_card and ll_untie_id_card inside it.
        setAbContentView(R.layout.activity_cancellation_reasons);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_cancellation_account));
        bindUiStatus(6);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only in initViews, re-evaluates the rows after the user
        // returns from an unbinding screen.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // loginView is the callback in this class that takes the user data and sets the rows.
        mPresenter.getUserInfo();
    }

    @OnClick({R.id.ll_untie_bank_card, R.id.ll_untie_id_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_untie_bank_card:
                // The int extra type 5 is what the SMS certification screen receives from this
                // entry point.
                ARouter.getInstance().build("/ui/mine/accountsecurity/SmsCertificationActivity")
                        .withInt("type", 5)
                        .navigation();
                break;
            case R.id.ll_untie_id_card:
                ARouter.getInstance().build("/ui/mine/accountsecurity/UntieIdCardActivity")
                        .navigation();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return CancellationReasonsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICancellationReasonsView.class;
    }

    @Override
    public void loginView(LoginEntity loginEntity) {
        // The bank card is checked first, so with isBank=1 and isShiming=1 only the bank-card row
        // is visible.
        if (loginEntity.isBank != 0) {
            llUntieBankCard.setVisibility(View.VISIBLE);
            llUntieIdCard.setVisibility(View.GONE);
        } else {
            if (loginEntity.isShiming != 0) {
                llUntieBankCard.setVisibility(View.GONE);
                llUntieIdCard.setVisibility(View.VISIBLE);
            } else {
                // Reached only when both flags are zero, so there is no row to show; finish()
                // keeps Back from returning to an empty page.
                if (loginEntity.isShiming == 0 && loginEntity.isBank == 0) {
                    ARouter.getInstance().build("/ui/mine/accountsecurity/UntieIdCardActivity")
                            .navigation();
                    finish();
                }
            }
        }

    }

}
