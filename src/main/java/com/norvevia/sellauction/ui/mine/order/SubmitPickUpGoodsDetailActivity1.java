/*
 * Shows one goods item (gid) for a pick-up order and lets the user choose an address, merge in
 * more goods and apply a coupon before submitting. initViews injects the route extras and calls
 * loadBaseData, which starts three presenter requests. The presenter answers through the view
 * callbacks this class implements, which store mBuyOrderDetailEntity and selectAddress and fill
 * the labels. The merge and coupon screens return through onActivityResult with request codes 0
 * and 1. That method recomputes total, the coupon label and tvAllPrice, whose text is read back as
 * the amount submitted.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.net.NetUtils;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.entity.BuyOrderDetailEntity;
import com.norvevia.sellauction.entity.DiscountsEntity;
import com.norvevia.sellauction.entity.EventBusMsg;
import com.norvevia.sellauction.entity.GoodsListEntity;
import com.norvevia.sellauction.entity.SubmitOrderEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.SubmitPickUpGoodsDetailPresenter1;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.ui.dialog.OrderSuccessDialog;
import com.norvevia.sellauction.ui.dialog.PayMethodDialogFragment1;
import com.norvevia.sellauction.ui.order.EarlyShootingActivity;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.mine.ISubmitPickUpGoodsDetailView1;
import com.norvevia.sellauction.widget.CountDownTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交提货订单
 */
@Route(path = "/mine/order/SubmitPickUpGoodsDetailActivity1")
public class SubmitPickUpGoodsDetailActivity1 extends BaseActivity<SubmitPickUpGoodsDetailPresenter1, ISubmitPickUpGoodsDetailView1> implements ISubmitPickUpGoodsDetailView1 {

    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    /**
     * setDefaultAddress and onAddressEvent toggle this row and llSelectAddress so that one of them
     * is visible.
     */
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    /**
     * ARouter fills these in initViews from the route extras. gid is used for the detail, merge,
     * coupon, purchase and submit calls, while id and order go only to tihuodetail.
     */
    @Autowired
    String gid, id, order;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.ll_count_down_time)
    LinearLayout llCountDownTime;
    @BindView(R.id.tv_pay_time)
    CountDownTextView tvPayTime;
    @BindView(R.id.tv_submit_pick_up_goods)
    TextView tvSubmitPickUpGoods;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_day_point)
    TextView tvDayPoint;
    /**
     * Bound as a TextView, but its trimmed text is sent as the order remark, and hideKeyboard
     * clears its focus.
     */
    @BindView(R.id.remark_ed)
    TextView remarkEd;
    @BindView(R.id.go_discounts_tv)
    TextView goDiscountsTv;
    @BindView(R.id.goods_price_tv)
    TextView goodsPriceTv;
    @BindView(R.id.merge_data_rv)
    RecyclerView mergeDataRv;
    @BindView(R.id.merge_order_ll)
    LinearLayout mergeOrderLl;
    @BindView(R.id.pay_way_tv)
    TextView payWayTv;
    /**
     * Stays null until buyOrderDetailSuccess. The two click handlers return early while it is
     * null, but getY and onActivityResult dereference it without a check.
     */
    private BuyOrderDetailEntity mBuyOrderDetailEntity;
    /**
     * The coupon returned by the coupon screen, or null. It is cleared whenever the merged list
     * changes or a "no_discounts" event arrives.
     */
    private DiscountsEntity discountsDataDTO;
    private MergeDatqAdapter mergeDatqAdapter;

    /**
     * Payable total as a two-decimal string. It stays "0" until a merge or coupon result sets it,
     * and the coupon click treats "0" as meaning nothing has been merged or discounted yet.
     */
    String total = "0";
    /**
     * couponid, couponprice and cid are refilled in showSelectPayDialog right before each submit,
     * from discountsDataDTO or from their reset values.
     */
    String couponid = "";
    String couponprice = "0";
    String cid = "";
    /**
     * Builds the comma-separated id list for a merged submit. It is reset to "" after the call, so
     * a second submit does not append to the first one's ids.
     */
    String goodids = "";

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind so the bound views exist.
        setAbContentView(R.layout.activity_submit_pick_up_goods_detail1);
        ButterKnife.bind(this);
        // Injection must come before loadBaseData, which passes gid, id and order to the
        // presenter.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.order_details));
        loadBaseData();

        // Collects the ids of merged items whose is_new is 1, plus gid if the main goods is new.
        // Example: items 5 (is_new 1) and 6 (is_new 0) with main gid 9 new give "5," then "5,9,",
        // which is trimmed to "5,9".
        mergeOrderLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBuyOrderDetailEntity == null) {
                    return;
                }
                String mergeids = "";

                // The adapter is created at the end of initViews, but this runs only on a later
                // click, so it is set by then.
                for (int i = 0; i < mergeDatqAdapter.getData().size(); i++) {
                    if (mergeDatqAdapter.getData().get(i).is_new == 1) {
                        mergeids += mergeDatqAdapter.getData().get(i).id + ",";

                    }
                }
                Intent intent = new Intent(SubmitPickUpGoodsDetailActivity1.this, MergeOderActivity.class);
                if (mBuyOrderDetailEntity.goods.is_new==1){

                    mergeids += gid + ",";
                    intent.putExtra("id",""+ mergeids);
                }

                // The extra put inside the is_new branch is always overwritten here. The trailing
                // comma is cut at its last index, and an empty list sends "".
                if (mergeids.equals("")) {
                    intent.putExtra("id", "" +mergeids);
                } else {
                    intent.putExtra("id", "" + mergeids.substring(0, mergeids.lastIndexOf(",")));
                }
                // Request code 0 is handled in onActivityResult, which appends the returned goods.
                startActivityForResult(intent, 0);
            }
        });
        goDiscountsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBuyOrderDetailEntity == null) {
                    return;
                }
                Intent intent = new Intent(SubmitPickUpGoodsDetailActivity1.this, OrderDiscountsActivity.class);
                intent.putExtra("goodsId", "" + gid);

                // While total is still "0", the coupon screen gets the main item's price.
                // Otherwise it gets getY, the main plus merged sum before any discount.
                if (total.equals("0")) {
                    intent.putExtra("price", "" + mBuyOrderDetailEntity.goods.turnPrice);
                } else {
                    intent.putExtra("price", "" + getY());
                }

                if (discountsDataDTO != null) {
                    intent.putExtra("disid", "" + discountsDataDTO.getId());
                } else {
                    intent.putExtra("disid", "");
                }
                // Request code 1 brings back the chosen coupon in onActivityResult.
                startActivityForResult(intent, 1);

            }
        });
        // throttleFirst ignores repeated taps within one second, so a double tap does not submit
        // twice.
        addDisposable(RxView.clicks(tvSubmitPickUpGoods).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            showSelectPayDialog();
        }));
        mergeDataRv.setLayoutManager(new LinearLayoutManager(this));
        mergeDatqAdapter = new MergeDatqAdapter();
        mergeDataRv.setAdapter(mergeDatqAdapter);
    }

    /**
     * Runs on the main thread. It drops the coupon, restores the default label and shows the
     * undiscounted sum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg msg) {
        if (msg.getMsg().equals("no_discounts")) {
            discountsDataDTO = null;
            goDiscountsTv.setText("使用优惠劵");
            tvAllPrice.setText("￥" + getY());
        }
    }

    /**
     * Adds each merged item's turnPrice at scale 2, then adds the main price. Example: main
     * "100.00" with merged "20.50" and "30" gives 50.50, then 150.50.
     */
    private String getY() {
        String allTurnPrice = "0";
        List<GoodsListEntity.DataDTO> data = mergeDatqAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            allTurnPrice = BigDecimalUtils.add(data.get(i).turnPrice, allTurnPrice, 2);

        }
        return BigDecimalUtils.add(mBuyOrderDetailEntity.goods.turnPrice, allTurnPrice, 2);
    }

    /**
     * Submits the order directly; the pay dialog only opens later, in the success callbacks. It
     * refuses to run without an address.
     */
    private void showSelectPayDialog() {
        if (selectAddress == null) {
            toast("请选择地址");
            return;
        }
        // The coupon amount is read back from the label text. For "-￥12.50", stripping "-" and "￥"
        // leaves "12.50". If no coupon is chosen, the fields are reset to their initial values.
        if (discountsDataDTO != null) {
            cid = discountsDataDTO.getCid() + "";
            couponid = discountsDataDTO.getId() + "";
            couponprice = goDiscountsTv.getText().toString().replace("-", "").replace("￥", "");
        } else {
            cid = "";
            couponid = "";
            couponprice = "0";
        }
        // The amount sent is the displayed total with the currency sign removed, so it includes
        // any coupon applied in onActivityResult. The zero check compares this text exactly.
        String allPrice = tvAllPrice.getText().toString().replace("￥", "");

       if (allPrice.equals("0.00")){
           Toast.makeText(SubmitPickUpGoodsDetailActivity1.this,"实付加不能小于0.01元",Toast.LENGTH_SHORT).show();
           return;
       }
        // With no merged goods only gid is submitted. Otherwise every merged id, regardless of
        // is_new, is sent first and gid last, e.g. "5,6,9".
        if (mergeDatqAdapter != null) {
            if (mergeDatqAdapter.getData().size() == 0) {
                mPresenter.submitOrder(gid, couponid, allPrice, "" + selectAddress.id, remarkEd.getText().toString().trim(), couponprice, cid);


            } else {
                for (int i = 0; i < mergeDatqAdapter.getData().size(); i++) {
                    goodids += mergeDatqAdapter.getData().get(i).id + ",";
                }
                goodids += gid;
                mPresenter.submitOrderMerge(goodids, couponid, allPrice, "" + selectAddress.id, remarkEd.getText().toString().trim(), couponprice, cid);
                goodids = "";

            }
        } else {
            mPresenter.submitOrder(gid, couponid, allPrice, "" + selectAddress.id, remarkEd.getText().toString().trim(), couponprice, cid);

        }


    }

    /**
     * Fires three independent presenter requests. Their results return through the view callbacks,
     * in no order this code controls.
     */
    @Override
    public void loadBaseData() {
        mPresenter.getDefaultAddress();
        mPresenter.mergeIsGone(gid);
        mPresenter.tihuodetail(gid, id, order);
    }

    /**
     * Both rows open the same address list. The chosen address returns through onAddressEvent.
     */
    @OnClick({R.id.ll_add_address, R.id.ll_select_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_address:
            case R.id.ll_select_address:
                ARouter.getInstance().build("/mine/address/ReceivingAddressActivity").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    protected Class<SubmitPickUpGoodsDetailPresenter1> getPresenterClass() {
        return SubmitPickUpGoodsDetailPresenter1.class;
    }

    @Override
    protected Class<ISubmitPickUpGoodsDetailView1> getViewClass() {
        return ISubmitPickUpGoodsDetailView1.class;
    }

    /**
     * Opens the pay-method dialog for the new order id with the displayed total. The last argument
     * is "0" when there are no merged goods and "1" otherwise.
     */
    @Override
    public void submitOrderSuccess(SubmitOrderEntity submitOrderEntity) {
        String allPrice = tvAllPrice.getText().toString().replace("￥", "");
        if (mergeDatqAdapter != null) {
            if (mergeDatqAdapter.getData().size() == 0) {
                PayMethodDialogFragment1.newInstance("1", allPrice, submitOrderEntity.getOrderid() + "","0").show(getSupportFragmentManager(), Gravity.BOTTOM);

            } else {

                Log.e("aaaaaaaaaae", submitOrderEntity.getOrderid() + "");
                PayMethodDialogFragment1.newInstance("1", allPrice, submitOrderEntity.getOrderid() + "","1").show(getSupportFragmentManager(), Gravity.BOTTOM);
            }

        } else {
            PayMethodDialogFragment1.newInstance("1", allPrice, submitOrderEntity.getOrderid() + "","0").show(getSupportFragmentManager(), Gravity.BOTTOM);

        }


    }

    /**
     * A merged submit always passes "1" as the last pay-dialog argument.
     */
    @Override
    public void submitOrderMergeSuccess(SubmitOrderEntity submitOrderEntity) {
        String allPrice = tvAllPrice.getText().toString().replace("￥", "");
        PayMethodDialogFragment1.newInstance("1", allPrice, submitOrderEntity.getOrderid() + "","1").show(getSupportFragmentManager(), Gravity.BOTTOM);


    }


    /**
     * The entity is stored before the views are filled, so the click handlers work even if filling
     * throws. All three price labels start at the main turnPrice, and any exception is printed and
     * swallowed.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void buyOrderDetailSuccess(BuyOrderDetailEntity buyOrderDetailEntity) {
        mBuyOrderDetailEntity = buyOrderDetailEntity;
        BuyOrderDetailEntity.GoodInfoDTO piece = buyOrderDetailEntity.goods;

        try {

            tvGoodsNum.setText(String.format("商品编号：%s", piece.number));
            HImageLoader.loadImage(this, NetUtils.getBaseImgUrlPre() + piece.mainThumb, ivGoodsImg);
            tvSpecifications.setText("规格：1件");
            tvGoodsTitle.setText(piece.goodsname);
            tvGoodsPrice.setText(String.format("￥%s", piece.turnPrice));
            tvAllPrice.setText(String.format("￥%s", piece.turnPrice));
            goodsPriceTv.setText(String.format("￥%s", piece.turnPrice));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Null until a default or an event address arrives. showSelectPayDialog refuses to submit
     * while it is null.
     */
    private AddressListEntity.DataDTO selectAddress;

    @Override
    public void setDefaultAddress(AddressListEntity.DataDTO defaultAddress) {
        // A default address with empty address text is treated as missing, so the add-address row
        // is shown instead.
        if (defaultAddress == null || TextUtils.isEmpty(defaultAddress.address)) {
            llSelectAddress.setVisibility(View.GONE);
            llAddAddress.setVisibility(View.VISIBLE);
        } else {
            llSelectAddress.setVisibility(View.VISIBLE);
            llAddAddress.setVisibility(View.GONE);
            selectAddress = defaultAddress;
            setAddressView();
        }
    }

    /**
     * Pops the activity stack to PayBillOrderActivity, posts a refresh event with 0, opens the
     * pick-up order list and finishes this screen.
     */
    @Override
    public void pickUpGoodsSuccess() {
        ActivityTack.getInstanse().popUntilActivity(PayBillOrderActivity.class);
        EventBus.getDefault().post(new SellEvent.RefreshDataEvent(0));
        ARouter.getInstance().build("/mine/order/PickUpOrderActivity").navigation();
        finish();
    }

    /**
     * Both buttons pop back to EarlyShootingActivity if it is in the stack, or otherwise to
     * MainActivity. The positive button also opens PayBillOrderActivity on page index 1.
     */
    @Override
    public void purchaseSuccess() {
        new OrderSuccessDialog.Builder(this).setNegativeButton((dialog, which) -> {
            if (ActivityTack.getInstanse().getActivityByClass(EarlyShootingActivity.class) != null) {
                ActivityTack.getInstanse().popUntilActivity(EarlyShootingActivity.class);
            } else {
                ActivityTack.getInstanse().popUntilActivity(MainActivity.class);
            }
            dialog.dismiss();
        }).setPositiveButton((dialog, which) -> {
            if (ActivityTack.getInstanse().getActivityByClass(EarlyShootingActivity.class) != null) {
                ActivityTack.getInstanse().popUntilActivity(EarlyShootingActivity.class);
            } else {
                ActivityTack.getInstanse().popUntilActivity(MainActivity.class);
            }
            ARouter.getInstance().build("/mine/order/PayBillOrderActivity")
                    .withInt("indexPage", 1)
                    .navigation();
            dialog.dismiss();
        }).create().show();
    }

    /**
     * The negative button opens the message notification screen; the positive one only dismisses.
     */
    @Override
    public void showPurchase(String msg) {
        new CustomDialog.Builder(this).
                setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("联系客服", (dialog, which) -> {
                    ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
                    dialog.dismiss();
                }).setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .create().show();
    }


    /**
     * A code of 0 continues the purchase without a deposit. Otherwise progress is hidden, and
     * balance is compared with the deposit setting: true offers the deposit, false asks the user
     * to recharge.
     */
    @Override
    public void serarchFaceSuccess(ResponseBean bean) {
        if (bean.code == 0) {
            mPresenter.purchase(gid, false);
        } else {
            hideProgress();
            if (BigDecimalUtils.compare(UserInfoManager.getUser().balance, UserInfoManager.getSetting().numdeposit)) {
                payDeposit();
            } else {
                goChargeAmount();
            }
        }
    }

    /**
     * Has no thread mode, so it runs on the posting thread. A null address is ignored.
     */
    @Subscribe
    public void onAddressEvent(SellEvent.AddressEvent event) {
        if (event.address != null) {
            llSelectAddress.setVisibility(View.VISIBLE);
            llAddAddress.setVisibility(View.GONE);
            selectAddress = event.address;
            setAddressView();
        }

    }


    /**
     * Needs selectAddress to be set, and both callers assign it first. The phone number is masked
     * by turn2Star, and the address parts are joined without separators.
     */
    private void setAddressView() {
        String userName = selectAddress.username;
        String phone = selectAddress.phone;
        phone = StringUtils.turn2Star(phone);

        tvUserPhone.setText(userName + "     " + phone);
        String province = selectAddress.province;
        String city = selectAddress.city;
        String area = selectAddress.region;
        String address = selectAddress.address;
        tvAddress.setText("地址：" + province + city + area + address);
    }

    /**
     * A fast repeat tap on confirm returns without navigating or dismissing.
     */
    public void goChargeAmount() {
        new OrderSuccessDialog.Builder(this)
                .setTitle("提示")
                .setMessage("余额不足，请去充值")
                .setNegativeButton("确定", (dialog, which) -> {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    ARouter.getInstance().build("/mine/mywallet/MyRechargeActivity")
                            .navigation();
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Submitting calls purchase with true. The statement link opens the agreement page with type
     * 14, and cancel does nothing.
     */
    private void payDeposit() {
        CommonDialogs.showPayDepositDialog(this, UserInfoManager.getSetting().numdeposit, new CommonDialogs.OnPayDepositClick() {
            @Override
            public void onMarginStatement() {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ARouter.getInstance().build("/web/AgreementWebActivity")
                        .withInt("type", 14)
                        .navigation();
            }

            @Override
            public void onSubmit() {
                mPresenter.purchase(gid, true);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * On each ACTION_DOWN outside the focused EditText the keyboard is hidden. super is always
     * called, so the touch is still delivered.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns false when focus is null or not an EditText. Otherwise it tests the touch against
     * the view's rectangle from getLocationInWindow, using strict comparisons, so a touch exactly
     * on an edge counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !((event.getX() > left && event.getX() < right)
                    && (event.getY() > top && event.getY() < bottom));
        }
        return false;
    }

    /**
     * Always clears remarkEd's focus, whichever field had it, then hides the keyboard only if a
     * window token is available.
     */
    private void hideKeyboard(IBinder token) {
        remarkEd.clearFocus();
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Code 0 appends the returned goods, drops the coupon and sets total to main plus merged. Code
     * 1 stores the coupon and recomputes from the same base.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            List<GoodsListEntity.DataDTO> ids = (List<GoodsListEntity.DataDTO>) data.getSerializableExtra("data");
            mergeDatqAdapter.addData(ids);
            discountsDataDTO = null;
            goDiscountsTv.setText("使用优惠劵");
            String allTurnPrice = "0";
            if (mergeDatqAdapter.getData().size() != 0) {
                for (int i = 0; i < mergeDatqAdapter.getData().size(); i++) {
                    allTurnPrice = BigDecimalUtils.add(allTurnPrice, mergeDatqAdapter.getData().get(i).turnPrice, 2);
                }
            }
            total = BigDecimalUtils.add(mBuyOrderDetailEntity.goods.turnPrice, allTurnPrice, 2);
            tvAllPrice.setText("￥" + total);
            // The delete listener is set again on every merge result, replacing the previous one,
            // so deletion only works after a first merge.
            mergeDatqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Deleting an item drops the coupon and recomputes total from the remaining
                    // list.
                    mergeDatqAdapter.removeData(position);
                    goDiscountsTv.setText("使用优惠劵");
                    String allPrice = "0";
                    if (mergeDatqAdapter.getData().size() != 0) {
                        for (int i = 0; i < mergeDatqAdapter.getData().size(); i++) {
                            allPrice = BigDecimalUtils.add(allPrice, mergeDatqAdapter.getData().get(i).turnPrice, 2);
                        }
                    }
                    total = BigDecimalUtils.add(mBuyOrderDetailEntity.goods.turnPrice, allPrice, 2);
                    discountsDataDTO = null;
                    tvAllPrice.setText("￥" + total);


                }
            });

        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            discountsDataDTO = (DiscountsEntity) data.getSerializableExtra("data");
            String discounts = "";
            String allTurnPrice = "0";
            if (mergeDatqAdapter.getData().size() != 0) {
                for (int i = 0; i < mergeDatqAdapter.getData().size(); i++) {
                    allTurnPrice = BigDecimalUtils.add(allTurnPrice, mergeDatqAdapter.getData().get(i).turnPrice, 2);
                }
            }
            total = BigDecimalUtils.add(mBuyOrderDetailEntity.goods.turnPrice, allTurnPrice, 2);
            // Type 1 subtracts a fixed amount: 200.00 minus 20 gives 180.00. Any other type is a
            // percentage: price 85 gives 0.85, and 200.00 becomes 170.00 with a label of 30.00.
            if (discountsDataDTO.getType() == 1) {
                goDiscountsTv.setText("-￥" + discountsDataDTO.getPrice());
                total = BigDecimalUtils.sub(total, discountsDataDTO.getPrice(), 2);
                tvAllPrice.setText("￥" + total);
            } else {
                String s = BigDecimalUtils.div(discountsDataDTO.getPrice(), "100", 2);
                total = BigDecimalUtils.mul(getY(), s, 2);
                discounts = BigDecimalUtils.sub(getY(), total, 2);
                goDiscountsTv.setText("-￥" + discounts);
                tvAllPrice.setText("￥" + total);
            }

        }

    }

    /**
     * The merge-visibility result is received but not used.
     */
    @Override
    public void mergeIsGoneSuccess(BuyOrderDetailEntity data) {

    }

    /**
     * Holds the merged goods. Its list is the single source for merged totals and submitted ids.
     */
    private class MergeDatqAdapter extends BaseQuickAdapter<GoodsListEntity.DataDTO, BaseViewHolder> {


        public MergeDatqAdapter() {
            super(R.layout.merge_data_item);

        }
        /**
         * Removes the row, then refreshes the whole list so later rows rebind with their new
         * positions.
         */
        public void removeData(int position) {
            getData().remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, GoodsListEntity.DataDTO input) {
            ImageView image = holder.getView(R.id.iv_goods_img);
            Glide.with(mContext).load(input.mainThumb).into(image);
            holder.setText(R.id.tv_goods_num, String.format("商品编号：%s", input.number));
            holder.setText(R.id.tv_goods_title, input.goodsname);
            holder.setText(R.id.tv_specifications, input.subtitle);
            holder.setText(R.id.tv_goods_price, String.format("￥%s", input.turnPrice));
            holder.addOnClickListener(R.id.del_img);


        }
    }
}
