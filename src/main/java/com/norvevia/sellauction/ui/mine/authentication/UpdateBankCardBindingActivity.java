/*
 * Shows the signed-in user's bank-card details as a read-only vertical list and offers to add a
 * card or leave. initViews sets the layout, binds the views and asks the presenter to check the
 * login, then builds the adapter. The presenter answers through userInfoSuccess, which turns
 * LoginEntity fields into title/value rows. The phone, card and ID numbers are masked with
 * StringUtils.turn2Star. The add button routes to the bank card binding screen with an int extra
 * "type" of 2, and cancel just closes this screen.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.ExamineBankCardEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.presenter.mine.UpdateBankCardBindingPresenter;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.mine.IUpdateBankCardBindingView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/authentication/UpdateBankCardBindingActivity")
public class UpdateBankCardBindingActivity extends BaseActivity<UpdateBankCardBindingPresenter, IUpdateBankCardBindingView> implements IUpdateBankCardBindingView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_cancel_bank_card)
    TextView tvCancelBankCard;
    @BindView(R.id.tv_add_bank_card)
    TextView tvAddBankCard;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_update_bank_card_binding);
        // Must run right after the layout is set, because the bound fields stay null until then
        // and initAdapter uses rvData.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("银行卡绑定");
        loadBaseData();
        initAdapter();
    }

    @Override
    public void loadBaseData() {
        mPresenter.checkLogin();
    }

    /**
     * Created once in initAdapter and reused. userInfoSuccess replaces its whole data set instead
     * of appending, so repeated callbacks never duplicate rows.
     */
    private BaseQuickAdapter<ExamineBankCardEntity, BaseViewHolder> mAdapter;

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<ExamineBankCardEntity, BaseViewHolder>(R.layout.item_examine_bank_card_binding) {
            @Override
            protected void convert(BaseViewHolder helper, ExamineBankCardEntity item) {
                // Each row is one label/value pair, so the item layout must contain both tv_title
                // and tv_value.
                helper.setText(R.id.tv_title,item.title);
                helper.setText(R.id.tv_value,item.value);
            }
        };
        rvData.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_cancel_bank_card, R.id.tv_add_bank_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_bank_card:
                // Navigation goes by route path string. The "type" extra is read by the target
                // screen, not here.
                ARouter.getInstance().build("/mine/authentication/BankCardBindingActivity").withInt("type",2).navigation();
                break;
            case R.id.tv_cancel_bank_card:
                finish();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return UpdateBankCardBindingPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IUpdateBankCardBindingView.class;
    }

    @Override
    public void userInfoSuccess(LoginEntity entity) {
        List<ExamineBankCardEntity> examineBankCardEntityList = new ArrayList<ExamineBankCardEntity>();
        // Rows appear in insertion order: name, phone, bank, card number and ID number. The bank
        // field is the only one built with String.valueOf, so it shows the raw bankAcctType value
        // unmasked.
        examineBankCardEntityList.add(new ExamineBankCardEntity("姓名：",entity.cardName));
        examineBankCardEntityList.add(new ExamineBankCardEntity("手机号：",StringUtils.turn2Star(entity.telNo)));
        examineBankCardEntityList.add(new ExamineBankCardEntity("开户银行：",String.valueOf(entity.bankAcctType)));
        examineBankCardEntityList.add(new ExamineBankCardEntity("银行卡号：",StringUtils.turn2Star(entity.cardId)));
        examineBankCardEntityList.add(new ExamineBankCardEntity("身份证号：",StringUtils.turn2Star(entity.idcard)));
        mAdapter.setNewData(examineBankCardEntityList);
        mAdapter.notifyDataSetChanged();
    }
}
