/*
 * Shows a bottom-anchored payment panel: it renders the amount due from the routed
 * PaymentMethodEntity, lists payment choices in a RecyclerView, and on submit sends one of two pay
 * requests through the presenter. initViews fixes the order: content view, view binding and extra
 * injection come before any use of views or paymentMethod, then the window is styled and the list
 * is filled. The adapter holds the current choice; item taps change it and the submit handler
 * reads it back with getSelect. When the presenter reports success through orderPaySuccess, the
 * screen routes to the success page and closes.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.SelectPayMethodAdapter;
import com.norvevia.sellauction.entity.PaymentMethodEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.PaymentMethodPresenter;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.IPaymentMethodView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/ui/pay/PaymentMethodActivity")
public class PaymentMethodActivity extends BaseActivity<PaymentMethodPresenter, IPaymentMethodView>
        implements IPaymentMethodView {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.rv_select_pay)
    RecyclerView rvSelectPay;
    @BindView(R.id.iv_pay_logo)
    ImageView ivPayLogo;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.iv_pay_select)
    ImageView ivPaySelect;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_submit_pay)
    TextView tvSubmitPay;
    /**
     * Injected from the serializable "paymentMethod" extra and required, since initViews reads
     * paymentMethod.type without a null check.
     */
    @Autowired(name = "paymentMethod")
    PaymentMethodEntity paymentMethod;
    private SelectPayMethodAdapter mSelectPayMethodAdapter;
    /**
     * Initial choice handed to the adapter's setSelect once its rows are added.
     */
    int selectType = 7;
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_payment_method);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        //去掉标题栏
        setTitleBarVisiable(false);
        setTopLineGone();
        bindUiStatus(6);
        // Window styling runs after the content is set, so the window attributes apply to the
        // panel being shown.
        windowColor();
        initStatusBar();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectPay.setLayoutManager(manager);
        mSelectPayMethodAdapter = new SelectPayMethodAdapter();
        rvSelectPay.setAdapter(mSelectPayMethodAdapter);
        // The adapter builds the rows from the current user's balance, so
        // UserInfoManager.getUser() must return a user here.
        mSelectPayMethodAdapter.addData(mSelectPayMethodAdapter.getPay(UserInfoManager.getUser().balance,"0"));
        mSelectPayMethodAdapter.notifyDataSetChanged();
        // The selection is set after addData so that it applies to the rows just added.
        mSelectPayMethodAdapter.setSelect(selectType);
        mSelectPayMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap marks the tapped row's type as selected; submit later reads that same
                // choice.
                mSelectPayMethodAdapter.setSelect(mSelectPayMethodAdapter.getItem(position).type);
            }
        });
        // Type 2 shows points plus cash: allintegral "100" and allprice "5" build "100积分+5元", with
        // setProportion(0.8f) applied to the "积分+" and "元" parts. It also reveals the points row
        // with the user's total points. Any other type shows only "￥" plus allprice and hides that
        // row.
        if (paymentMethod.type == 2){
            llIntegral.setVisibility(View.VISIBLE);
            tvAllPrice.setText(SpannableStringUtils.getBuilder(paymentMethod.allintegral)
                    .append("积分+").setProportion(0.8f)
                    .append(paymentMethod.allprice)
                    .append("元").setProportion(0.8f)
                    .create());
            tvPayTitle.setText(String.format("积分（共%s积分）",UserInfoManager.getUser().integral));
        }else{
            llIntegral.setVisibility(View.GONE);
            tvAllPrice.setText(SpannableStringUtils.getBuilder("￥")
                    .setProportion(0.8f)
                    .append(paymentMethod.allprice)
                    .create());
        }
        initClickSubmit();
    }

    private void initClickSubmit() {
        // After an accepted tap, further taps within one second are dropped.
        addDisposable(RxView.clicks(tvSubmitPay).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // callInterface 1 sends the delivery and cart fields (name, mobile, address,
                    // carType as "type", total, id) to integralOrderPay. Any other value pays by
                    // order id through integralpay. Both carry the selected row's type as
                    // "paytype".
                    if (paymentMethod.callInterface == 1) {
                        Map<String, String> map = new HashMap<>();
                        map.put("name", paymentMethod.name);
                        map.put("mobile", paymentMethod.mobile);
                        map.put("address", paymentMethod.address);
                        map.put("type", String.valueOf(paymentMethod.carType));
                        map.put("total", String.valueOf(paymentMethod.total));
                        map.put("id", String.valueOf(paymentMethod.id));
                        map.put("paytype", String.valueOf(mSelectPayMethodAdapter.getSelect().type));
                        mPresenter.integralOrderPay(map);
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("orderid", String.valueOf(paymentMethod.id));
                        map.put("paytype", String.valueOf(mSelectPayMethodAdapter.getSelect().type));
                        mPresenter.integralpay(map);
                    }
                }));
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.transparent),0);
        StatusBarUtil.StatusBarLightMode(this,true);
    }

    public void windowColor() {
        Window window = getWindow();
        // The translucent flag is cleared so that the transparent status-bar colour set next takes
        // effect; setStatusBarColor exists only from Lollipop, hence the version check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        // Bottom gravity, full width, the dialog_bottom animation and finish-on-outside-touch
        // together make the window act as a bottom panel that a tap outside closes.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialog_bottom);
        setFinishOnTouchOutside(true);
    }

    /**
     * Receives the iv_cancel tap from the binding class; closing here sends no pay request.
     */
    @OnClick(R.id.iv_cancel)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected Class<PaymentMethodPresenter> getPresenterClass() {
        return PaymentMethodPresenter.class;
    }

    @Override
    protected Class<IPaymentMethodView> getViewClass() {
        return IPaymentMethodView.class;
    }

    @Override
    public void orderPaySuccess() {
        // Routes to the success screen first, then finishes, so the new screen starts while this
        // one closes.
        ARouter.getInstance().build("/mine/order/PaySuccessActivity").withInt("type",0).navigation();
        finish();
    }
}
