/*
 * Shows a checkout screen for one item and starts its purchase through SubmitOrderPresenter. Setup
 * runs in a fixed order: the layout is set and views are bound, then ARouter injection fills
 * goodsId and the submit button is wired. Only then is the presenter asked for the item's details.
 * The setGoodDetails view callback keeps them in mGoodDetailsEntity and fills the views. The
 * submit tap branches on that entity, and later callbacks continue the purchase, offer a deposit
 * or recharge dialog, unwind the activity stack after success, or show a message.
 */
package com.norvevia.sellauction.ui.order;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.net.NetUtils;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.GoodDetailsEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.order.SubmitOrderPresenter;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.ui.dialog.OrderSuccessDialog;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.order.ISubmitOrderView;

import java.util.concurrent.TimeUnit;

/**
 * Other screens open this activity by this path and pass the item id as the "goodsId" extra.
 */
@Route(path = "/order/SubmitOrderActivity")
public class SubmitOrderActivity extends BaseActivity<SubmitOrderPresenter, ISubmitOrderView> implements ISubmitOrderView {
    @BindView(R.id.iv_good_img)
    ImageView ivGoodImg;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.icon_shop_logo)
    ImageView iconShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_subtotal)
    TextView tvSubtotal;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * Item id from the launching intent; it stays null when the extra is absent and is passed
     * unchanged to goodDetails and to every purchase call.
     */
    @Autowired
    String goodsId;


    /**
     * Null until setGoodDetails runs; the submit tap reads it to choose between the margin check
     * and a direct purchase.
     */
    private GoodDetailsEntity mGoodDetailsEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_submit_order);
        // Binding must come before initView, which subscribes to clicks on tvSubmitOrder.
        ButterKnife.bind(this);
        initView();
        // Runs after initView, so goodsId has already been injected when the details request goes
        // out.
        loadBaseData();
    }

    private void initView() {
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.submit_order));
        bindUiStatus(6);
        // throttleFirst passes the first tap and drops the others for two seconds, so taps at 0 s,
        // 1 s and 2.5 s give two submissions.
        addDisposable(RxView.clicks(tvSubmitOrder).throttleFirst(2, TimeUnit.SECONDS).subscribe(obj -> {
            // mGoodDetailsEntity is set only by setGoodDetails; a tap before details arrive is
            // ignored.
            if (mGoodDetailsEntity == null) return;
            // An isOpenzp value of 2 routes the tap through the presenter's margin check; any
            // other value purchases directly with the flag set to true.
            if (mGoodDetailsEntity.isOpenzp==2){
                mPresenter.enterCheckMargin(true);
            }else {
            mPresenter.purchase(goodsId, true);
            }
        }));
    }


    //余额不足
    public void goChargeAmount() {
        // Shown from serarchFaceSuccess when the balance test fails; the negative button leads to
        // the recharge screen and the positive one only closes the dialog.
        new OrderSuccessDialog.Builder(this)
                .setTitle("提示")
                .setMessage("余额不足" + "，请去充值")
                .setNegativeButton("确定", (dialog, which) -> {
                    if (ClickUtils.isFastClick()) return;
                    ARouter.getInstance()
                            .build("/mine/mywallet/MyRechargeActivity")
                            .navigation();
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    private void payDeposit() {
        // Shows the configured numdeposit amount; submit retries purchase with the flag true,
        // cancel does nothing, and the statement link opens the agreement page with type 14.
        CommonDialogs.showPayDepositDialog(this,
                UserInfoManager.getSetting().numdeposit,
                new CommonDialogs.OnPayDepositClick() {
                    @Override
                    public void onMarginStatement() {
                        if (ClickUtils.isFastClick()) return;
                        ARouter.getInstance()
                                .build("/web/AgreementWebActivity")
                                .withInt("type", 14)
                                .navigation();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSubmit() {
                        mPresenter.purchase(goodsId,true);
                    }

                });
    }

    @Override
    public void loadBaseData() {
        mPresenter.goodDetails(goodsId);
    }

    @Override
    protected Class getPresenterClass() {
        return SubmitOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ISubmitOrderView.class;
    }

    @Override
    public void setGoodDetails(GoodDetailsEntity goodDetailsEntity) {
        // Stored before the try block, so the submit tap works even if filling the views throws; a
        // null argument stays null here, and the exception it causes below is caught.
        this.mGoodDetailsEntity = goodDetailsEntity;
        try {
            HImageLoader.loadImage(SubmitOrderActivity.this, NetUtils.getBaseImgUrlPre() + goodDetailsEntity.mainThumb, ivGoodImg);
            tvShopName.setText("示例商城");
            tvGoodTitle.setText(goodDetailsEntity.goodsname);
            tvSpecifications.setText(String.format("规格：%s", "星耀款"));
            tvSpecifications.setVisibility(View.INVISIBLE);
            tvGoodsNum.setText(String.format("商品编号：%s", goodDetailsEntity.number));
            // turnPrice is shown as-is after a ￥ sign, never parsed or multiplied, so a turnPrice
            // of "99.00" reads ￥99.00 here and in both totals below.
            tvGoodsPrice.setText(String.format("￥%s", goodDetailsEntity.turnPrice));
            //商品数量
            tvBuyNum.setText(String.format("%s件", "1"));
            //面板上面的小计
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder("共")
                    .append("1").append("件")
                    .append(" 小计：")
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_282828))
                    .append("￥")
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_D7B172))
                    .append(goodDetailsEntity.turnPrice)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_D7B172))
                    .setProportion(1.3f).create();
            // The quantity is the literal 1, so the subtotal and the total both equal the unit
            // price.
            tvSubtotal.setText(builder);

            SpannableStringBuilder builder1 = SpannableStringUtils.getBuilder("共 ")
                    .append("1").append(" 件").append(" 价格：")
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_282828))
                    .append("￥")
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_D7B172))
                    .append(goodDetailsEntity.turnPrice)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_D7B172))
                    .setProportion(1.3f).create();
            tvTotalPrice.setText(builder1);
        } catch (Exception execption) {
            // Failures are only logged; views set before the throw keep their new text and the
            // rest stay as they were.
            execption.printStackTrace();
        }

    }

    @Override
    public void purchaseSuccess() {
        new OrderSuccessDialog.Builder(this)
                .setNegativeButton((dialog, which) -> {
                    // Both buttons unwind to EarlyShootingActivity if it is still on the stack,
                    // and otherwise to MainActivity.
                    Activity value = ActivityTack.getInstanse().getActivityByClass(EarlyShootingActivity.class);
                    if (value != null) {
                        ActivityTack.getInstanse().popUntilActivity(EarlyShootingActivity.class);
                    } else {
                        ActivityTack.getInstanse().popUntilActivity(MainActivity.class);
                    }
                    dialog.dismiss();
                })
                .setPositiveButton((dialog, which) -> {
                    Activity value = ActivityTack.getInstanse().getActivityByClass(EarlyShootingActivity.class);
                    if (value != null) {
                        ActivityTack.getInstanse().popUntilActivity(EarlyShootingActivity.class);
                    } else {
                        ActivityTack.getInstanse().popUntilActivity(MainActivity.class);
                    }
                    // Only this button then opens the bill screen, with indexPage 1, after the
                    // stack has been unwound.
                    ARouter.getInstance().build("/mine/order/PayBillOrderActivity")
                            .withInt("indexPage", 1).navigation();
                    dialog.dismiss();
                })
                .create().show();
    }

    @Override
    public void serarchFaceSuccess(ResponseBean responseBean) {
        // A code of 0 continues with purchase using the false flag; only the other branch calls
        // hideProgress before showing a dialog.
        if (responseBean.code==0){
            mPresenter.purchase(goodsId,false);
        }else {
            hideProgress();
            // When BigDecimalUtils.compare of the balance against numdeposit returns true, the
            // deposit dialog is offered; otherwise the recharge prompt is.
            if (BigDecimalUtils.compare(UserInfoManager.getUser().balance,
                    UserInfoManager.getSetting().numdeposit)) {
                payDeposit();
            } else {
                goChargeAmount();
            }
        }
    }

    @Override
    public void showPurchase(String message) {
        // The message comes from the caller; the negative button opens the message notification
        // screen and the positive one just dismisses the dialog.
        new CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("联系客服", (dialog, which) -> {
                    ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
                    dialog.dismiss();
                }).setPositiveButton("取消", (dialog, which) -> {
            dialog.dismiss();
        }).create().show();
    }
}
