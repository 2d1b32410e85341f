/*
 * Shows one order's detail and lets the user pick a delivery address and submit a pick-up request.
 * initViews binds views, injects the gid, id and order extras, sets up pull-to-refresh and the
 * info list, then calls loadBaseData, which asks the presenter for the default address and the
 * order detail; pull-to-refresh repeats those two calls. The presenter's callbacks fill
 * selectAddress and mBuyOrderDetailEntity, the two values the submit button needs, and
 * onAddressEvent can replace the address. After a successful submit, pickUpGoodsSuccess posts a
 * refresh event, opens the pick-up order list and finishes this screen.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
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
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.net.NetUtils;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.CommonInfoAdapter;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.entity.BuyOrderDetailEntity;
import com.norvevia.sellauction.entity.CommonInfoEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.mine.SubmitPickUpGoodsDetailPresenter;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.mine.ISubmitPickUpGoodsDetailView;
import com.norvevia.sellauction.widget.CountDownTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Callers navigating to this path pass gid, id and order as string extras, which the Autowired
 * fields below receive.
 */
@Route(path = "/mine/order/SubmitPickUpGoodsDetailActivity")
public class SubmitPickUpGoodsDetailActivity extends BaseActivity<SubmitPickUpGoodsDetailPresenter, ISubmitPickUpGoodsDetailView> implements ISubmitPickUpGoodsDetailView {
	@BindView(R.id.ll_add_address)
	LinearLayout llAddAddress;
	@BindView(R.id.ll_select_address)
	LinearLayout llSelectAddress;
	@BindView(R.id.tv_goods_num)
	TextView tvGoodsNum;
	@BindView(R.id.tv_pay_time)
	CountDownTextView tvPayTime;
	@BindView(R.id.tv_day)
	TextView tvDay;
	@BindView(R.id.tv_day_point)
	TextView tvDayPoint;
	@BindView(R.id.tv_hour)
	TextView tvHour;
	@BindView(R.id.tv_minutes)
	TextView tvMinutes;
	@BindView(R.id.tv_second)
	TextView tvSecond;
	@BindView(R.id.ll_count_down_time)
	LinearLayout llCountDownTime;
	@BindView(R.id.ll_pay_time)
	LinearLayout llPayTime;
	@BindView(R.id.tv_order_status)
	TextView tvOrderStatus;
	@BindView(R.id.iv_goods_img)
	ImageView ivGoodsImg;
	@BindView(R.id.tv_goods_title)
	TextView tvGoodsTitle;
	@BindView(R.id.tv_specifications)
	TextView tvSpecifications;
	@BindView(R.id.tv_goods_price)
	TextView tvGoodsPrice;
	@BindView(R.id.tv_all_price)
	TextView tvAllPrice;
	@BindView(R.id.tv_submit_pick_up_goods)
	TextView tvSubmitPickUpGoods;
	@BindView(R.id.ll_bottom_btn)
	LinearLayout llBottomBtn;
	@BindView(R.id.tv_user_phone)
	TextView tvUserPhone;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	/**
	 * Filled by ARouter.inject in initViews; each stays null if the Intent lacks that extra and is
	 * passed as-is to tihuodetail.
	 */
	@Autowired(name = "gid")
	String gid;
	@Autowired(name = "id")
	String id;
	@Autowired(name = "order")
	String order;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.rv_data)
	RecyclerView rvData;
	/**
	 * Holds the label/value rows built in buyOrderDetailSuccess.
	 */
	private CommonInfoAdapter mInfoAdapter;
	/**
	 * Null until buyOrderDetailSuccess runs; the submit handler reads its id.
	 */
	private BuyOrderDetailEntity mBuyOrderDetailEntity;
	/**
	 * Null until setDefaultAddress or onAddressEvent delivers a usable address; while null, submit
	 * only shows a toast.
	 */
	private AddressListEntity.DataDTO selectAddress;

	@Override
	protected void initViews() {
		setAbContentView(R.layout.activity_submit_pick_up_goods_detail);
		// bind must follow setAbContentView so the bound ids exist in the inflated layout, and
		// inject must come before loadBaseData at the end, which reads gid, id and order.
		ButterKnife.bind(this);
		ARouter.getInstance().inject(this);
		setTitleText(getResources().getString(R.string.order_details));
		setRightButton(R.drawable.icon_rewards_message);
		// throttleFirst passes the first tap and drops further taps for one second, so a double
		// tap opens the message screen once.
		addDisposable(RxView.clicks(rightButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();}));
		refreshLayout.setRefreshHeader(new ClassicsHeader(this)
			.setDrawableArrowSize(12)
			.setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172)
			.setEnableLastTime(false));
		refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172));
		// Load-more is off, so only pull-down refresh acts, and it reruns loadBaseData.
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setEnableOverScrollBounce(false);
		refreshLayout.setEnableOverScrollDrag(false);
		refreshLayout.setOnRefreshListener(refreshLayout1 -> {
			loadBaseData();
		});
		LinearLayoutManager llm = new LinearLayoutManager(this);
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		rvData.setLayoutManager(llm);
		mInfoAdapter = new CommonInfoAdapter();
		rvData.setAdapter(mInfoAdapter);
		initBottomBtnClick();
		loadBaseData();
	}

	@Override
	public void loadBaseData() {
		mPresenter.getDefaultAddress();
		// The address and detail requests are issued back to back, and a null gid, id or order is
		// sent unchanged.
		mPresenter.tihuodetail(gid,id,order);
	}

	private void initBottomBtnClick() {
		// Submit is throttled to one tap per second; it needs both a selected address and a loaded
		// detail, e.g. address id 7 and order id 42 send {address_id=7, id=42}.
		addDisposable(RxView.clicks(tvSubmitPickUpGoods).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
			// A missing address shows a toast and nothing is sent.
			if (selectAddress == null) {toast("请选择地址"); return;}
			Map<String, String> map = new HashMap<>();
			map.put("address_id", String.valueOf(selectAddress.id));
			// mBuyOrderDetailEntity is null until the detail has loaded, so tapping before then
			// sends nothing.
			if (mBuyOrderDetailEntity == null) return;
			map.put("id", String.valueOf(mBuyOrderDetailEntity.id));
			mPresenter.pickUpGoods(map);
		}));
	}

	@OnClick({R.id.ll_add_address, R.id.ll_select_address})
	public void onClick(View view) {
		// Both the empty-state row and the filled address row open the same address screen.
		switch (view.getId()) {
		case R.id.ll_add_address:
		case R.id.ll_select_address:
			ARouter.getInstance().build("/mine/address/ReceivingAddressActivity").navigation();
			break;
		}
	}

	@Override
	protected Class<SubmitPickUpGoodsDetailPresenter> getPresenterClass() {return SubmitPickUpGoodsDetailPresenter.class;}

	@Override
	protected Class<ISubmitPickUpGoodsDetailView> getViewClass() {return ISubmitPickUpGoodsDetailView.class;}

	@Override
	public void buyOrderDetailSuccess(BuyOrderDetailEntity buyOrderDetailEntity) {
		// The refresh spinner stops before the views are filled, so it still stops if filling
		// throws below.
		refreshLayout.finishRefresh();
		// Stored before the try, so submit works even if filling a view fails.
		mBuyOrderDetailEntity = buyOrderDetailEntity;
		// An exception while filling, such as a null goods object, is printed and leaves the
		// remaining views unchanged.
		try {
			tvGoodsNum.setText(String.format("商品编号：%s", buyOrderDetailEntity.goods.number));
			HImageLoader.loadImage(this, NetUtils.getBaseImgUrlPre() + buyOrderDetailEntity.goods.mainThumb, ivGoodsImg);
			// Quantity is fixed at one item, which is why the total below shows the same turnPrice
			// as the unit price.
			tvSpecifications.setText("规格：1件");
			tvGoodsTitle.setText(buyOrderDetailEntity.goodsName);
			tvGoodsPrice.setText(String.format("￥%s", buyOrderDetailEntity.turnPrice));
			tvAllPrice.setText(String.format("￥%s", buyOrderDetailEntity.turnPrice));
			List<CommonInfoEntity> list = new ArrayList<>();
			list.add(new CommonInfoEntity("订单编号", buyOrderDetailEntity.orderNo));
			list.add(new CommonInfoEntity("下单时间", buyOrderDetailEntity.createdAt));
			list.add(new CommonInfoEntity("商品金额", String.format("￥%s", buyOrderDetailEntity.turnPrice)));
			// The payment row is added only when orderStatus is non-zero, and only for paytype 1,
			// 2 or 3 (WeChat, Alipay, balance); any other value adds no row.
			if(buyOrderDetailEntity.orderStatus!=0){
			if (buyOrderDetailEntity.paytype == 1) {list.add(new CommonInfoEntity("支付方式", "微信支付"));} else if (buyOrderDetailEntity.paytype == 2) {list.add(new CommonInfoEntity("支付方式", "支付宝支付"));} else if (buyOrderDetailEntity.paytype == 3) {list.add(new CommonInfoEntity("支付方式", "余额支付"));}}
			mInfoAdapter.setNewData(list);
			mInfoAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDefaultAddress(AddressListEntity.DataDTO dataDTO) {
		// A null address or one with empty address text counts as none. The add row is shown and
		// selectAddress is left as it was, so an address picked earlier survives a refresh.
		if (dataDTO == null || TextUtils.isEmpty(dataDTO.address)) {
			llSelectAddress.setVisibility(View.GONE);
			llAddAddress.setVisibility(View.VISIBLE);
			return;
		}
		llSelectAddress.setVisibility(View.VISIBLE);
		llAddAddress.setVisibility(View.GONE);
		selectAddress = dataDTO;
		setAddressView();
	}

	@Override
	public void pickUpGoodsSuccess() {
		// Pops activities through ActivityTack until PayBillOrderActivity, then posts the refresh
		// event and opens the pick-up order list before this screen finishes.
		ActivityTack.getInstanse().popUntilActivity(PayBillOrderActivity.class);
		EventBus.getDefault().post(new SellEvent.RefreshDataEvent(0));
		ARouter.getInstance().build("/mine/order/PickUpOrderActivity").navigation();
		finish();
	}

	@Subscribe
	public void onAddressEvent(SellEvent.AddressEvent addressEvent) {
		// An event with a null address is ignored and the current selection is kept.
		if (addressEvent.address != null) {
			llSelectAddress.setVisibility(View.VISIBLE);
			llAddAddress.setVisibility(View.GONE);
			selectAddress = addressEvent.address;
			setAddressView();
		}
	}

	private void setAddressView() {
		String username = selectAddress.username;//收货人
		String phone = selectAddress.phone;//手机号
		phone = StringUtils.turn2Star(phone);
		// Name and phone are separated by five spaces. A null username prints as the text "null".
		tvUserPhone.setText(username + "     " + phone);
		String province = selectAddress.province;//省份
		String city = selectAddress.city;//市
		String region = selectAddress.region;//地区
		String address = selectAddress.address;
		// The parts are joined with no separators, and any null part prints as "null".
		tvAddress.setText("地址：" + province + city + region + address);
	}
}
