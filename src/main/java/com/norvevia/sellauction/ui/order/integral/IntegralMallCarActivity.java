/*
 * Shows the points-mall shopping cart. The presenter loads the cart entries into a list adapter,
 * and its callbacks integralCart, carUpdateNum and integralnumSuccess push results back into the
 * screen. The title's right button switches between a buy mode and an edit mode, which swaps the
 * buy button for a delete button. Selection is kept in each entry's select flag inside the
 * adapter. After every change, calculateAllPrice reads those flags to refresh the select-all icon
 * and the combined points-plus-money total. The cart is fetched again on every resume.
 */
package com.norvevia.sellauction.ui.order.integral;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.IntegralMallCarAdapter;
import com.norvevia.sellauction.entity.IntegralCartEntity;
import com.norvevia.sellauction.presenter.order.IntegralMallCarPresenter;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.JumActivityUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.order.IIntegralMallCarView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/order/integral/IntegralMallCarActivity")
public class IntegralMallCarActivity extends BaseActivity<IntegralMallCarPresenter, IIntegralMallCarView> implements IIntegralMallCarView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.iv_car_select)
    ImageView ivCarSelect;
    @BindView(R.id.ll_all_goods)
    LinearLayout llAllGoods;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_delete_goods)
    TextView tvDeleteGoods;
    @BindView(R.id.rl_bottom_btn)
    RelativeLayout rlBottomBtn;

    /**
     * Created in initAdapter. Every click handler and presenter callback below dereferences it, so
     * they all rely on initViews having run first.
     */
    private IntegralMallCarAdapter mallCarAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_integral_mall_car);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("购物车");
        setTitleRightText("编辑");
        setTitleRightColor(ContextCompat.getColor(this, R.color.color_434343));
        // The mode is read back from the button's own label, so the label text ("编辑" or "完成") is
        // the only record of edit mode. throttleFirst drops any further taps within one second.
        // Entering edit mode hides buy and blanks the total. Leaving it restores buy and
        // recomputes the total from the current selection.
        addDisposable(RxView.clicks(titleTextRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (TextUtils.equals(titleTextRight.getText().toString().trim(), "编辑")) {
                titleTextRight.setText("完成");
                tvBuyNow.setVisibility(View.GONE);
                tvAllPrice.setText("");
                tvDeleteGoods.setVisibility(View.VISIBLE);
            } else {
                titleTextRight.setText("编辑");
                tvBuyNow.setVisibility(View.VISIBLE);
                tvAllPrice.setVisibility(View.VISIBLE);
                tvDeleteGoods.setVisibility(View.GONE);
                calculateAllPrice();
            }
        }));


        addDisposable(RxView.clicks(tvBuyNow).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {

            // Checkout goes ahead only when JumActivityUtils.jumActivity(this) returns true. With
            // nothing selected it only shows a toast. Otherwise the selected entries become an id
            // string for the presenter's integralnum request, whose success arrives in
            // integralnumSuccess.
            if (JumActivityUtils.jumActivity(this)) {
                List<IntegralCartEntity> selectAll = mallCarAdapter.getSelectAll();
                if (selectAll.size() == 0) {
                    toast("请选择需支付商品");
                } else {
                    String ids = mPresenter.getGoodsIds(selectAll);
                    mPresenter.integralnum(ids);
                }
            }

        }));

        initAdapter();

    }

    @Override
    public void loadBaseData() {
        // The result comes back through integralCart(List), which replaces the adapter's whole
        // list.
        mPresenter.integralCart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the cart each time the screen comes back to the front, for
        // example after the order details screen opened by integralnumSuccess.
        loadBaseData();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mallCarAdapter = new IntegralMallCarAdapter();
        rvData.setAdapter(mallCarAdapter);
        mallCarAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        // The whole cart arrives in one request, so a load-more trigger is closed at once and the
        // end text is shown; no further page is fetched.
        mallCarAdapter.setOnLoadMoreListener(() -> {
            mallCarAdapter.loadMoreComplete();
            mallCarAdapter.loadMoreEnd();
        }, rvData);

        mallCarAdapter.setOnIntegralMallCarClick(new IntegralMallCarAdapter.IIntegralMallCarClick() {
            @Override
            public void onCarCountButton(int positionParent, int position, boolean isAdd) {
                if (ClickUtils.isFastClick()) return;
                IntegralCartEntity integralCartEntity = mallCarAdapter.getItem(position);
                if (isAdd) {
                    mPresenter.integralcateupdate(integralCartEntity.id, 1, position);
                } else {
                    if (integralCartEntity.count > 1) {
                        mPresenter.integralcateupdate(integralCartEntity.id, 0, position);
                    }
                }
            }
        });

        // A click on any child view flips that entry's select flag. The full redraw, followed by
        // calculateAllPrice, keeps the row checkmarks, the select-all icon and the total in step.
        mallCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mallCarAdapter.getItem(position).select) {
                    mallCarAdapter.getItem(position).select = false;
                } else {
                    mallCarAdapter.getItem(position).select = true;
                }
                mallCarAdapter.notifyDataSetChanged();
                calculateAllPrice();
            }
        });

        // Empty view with the cart icon, which the adapter shows when integralCart installs an
        // empty list.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        ImageView emptyImg = view.findViewById(R.id.view_empty_no_data_img);
        emptyImg.setImageResource(R.drawable.icon_car_empty);
        TextView emptyTxt = view.findViewById(R.id.view_empty_no_data_txt);
        emptyTxt.setText("空空如也");
        mallCarAdapter.setEmptyView(view);

    }

    @OnClick({R.id.ll_all_goods, R.id.tv_delete_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            // If every entry is already selected, all selections are cleared; otherwise all are
            // selected. For example, 2 of 3 selected becomes 3 of 3, while 3 of 3 becomes 0 of 3.
            case R.id.ll_all_goods:
                if (mallCarAdapter.getSelectAll().size() == mallCarAdapter.getData().size()) {
                    mallCarAdapter.setSelectAll(false);
                    ivCarSelect.setImageResource(R.drawable.icon_car_select_un);
                } else {
                    mallCarAdapter.setSelectAll(true);
                    ivCarSelect.setImageResource(R.drawable.icon_car_select);
                }
                calculateAllPrice();
                break;

            case R.id.tv_delete_goods:
                // With nothing selected this only shows a toast; otherwise the selected entries
                // themselves are handed to the presenter's deleteCart.
                List<IntegralCartEntity> selectAll = mallCarAdapter.getSelectAll();
                if (selectAll.size() == 0) {
                    toast("请选择要删除的商品");
                } else {
                    mPresenter.deleteCart(selectAll);
                }
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return IntegralMallCarPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IIntegralMallCarView.class;
    }

    @Override
    public void integralCart(List<IntegralCartEntity> data) {
        // Null or empty data hides the edit button and the bottom bar, and installs a fresh empty
        // list so the empty view appears. Non-empty data shows both, replaces the list and
        // recomputes so the total and the select-all icon match the new entries.
        if (data == null || data.size() == 0) {
            titleTextRight.setVisibility(View.GONE);
            rlBottomBtn.setVisibility(View.GONE);
            mallCarAdapter.setNewData(new ArrayList<>());
            mallCarAdapter.notifyDataSetChanged();
        } else {
            bindUiStatus(6);
            titleTextRight.setVisibility(View.VISIBLE);
            rlBottomBtn.setVisibility(View.VISIBLE);
            mallCarAdapter.setNewData(data);
            mallCarAdapter.notifyDataSetChanged();
            calculateAllPrice();
        }
    }

    @Override
    public void carUpdateNum(int type, int position) {
        // Type 0 subtracts one and any other type adds one, matching the 0 and 1 sent from
        // onCarCountButton. Only that row is redrawn before the totals are recomputed.
        if (type == 0) {
            mallCarAdapter.getItem(position).count = (mallCarAdapter.getItem(position).count - 1);
        } else {
            mallCarAdapter.getItem(position).count = (mallCarAdapter.getItem(position).count + 1);
        }
        mallCarAdapter.notifyItemChanged(position);
        calculateAllPrice();
    }

    @Override
    public void integralnumSuccess(String id) {
        // Opens order details with the id returned by the presenter and carType 1.
        ARouter.getInstance().build("/order/integral/IntegralOrderDetailsActivity").withString("id", id).withInt("carType", 1).navigation();
    }

    public void calculateAllPrice() {
        List<IntegralCartEntity> selectAll = mallCarAdapter.getSelectAll();

        // The icon shows as checked exactly when the selected count equals the list size.
        if (selectAll.size() == mallCarAdapter.getData().size()) {
            ivCarSelect.setImageResource(R.drawable.icon_car_select);
        } else {
            ivCarSelect.setImageResource(R.drawable.icon_car_select_un);
        }

        if (selectAll.size() == 0) {
            tvAllPrice.setText("");
        } else {
            String allPrice = "0.00";
            String allIntegral = "0";
            // Each selected entry's marketprice times count is added at scale 2, and its integral
            // times count at scale 0; blank fields are skipped. For example, "12.50"×2 plus
            // "3.00"×1 gives 28.00, and "100"×2 plus "50"×1 gives 250, shown as 250积分＋28.00元.
            for (IntegralCartEntity data : selectAll) {
                if (!TextUtils.isEmpty(data.marketprice)) {
                    String itemPrice = BigDecimalUtils.mul(data.marketprice, String.valueOf(data.count), 2);
                    allPrice = BigDecimalUtils.add(allPrice, itemPrice, 2);
                }
                if (!TextUtils.isEmpty(data.integral)) {
                    String integral = BigDecimalUtils.mul(data.integral, String.valueOf(data.count), 0);
                    allIntegral = BigDecimalUtils.add(allIntegral, integral, 0);
                }
            }
            tvAllPrice.setText(SpannableStringUtils.getBuilder("合计：")
                    .append(String.format("%s积分＋%s元", allIntegral, allPrice))
                    .setForegroundColor(ContextCompat.getColor(IntegralMallCarActivity.this, R.color.color_D7B172))
                    .create());
        }

    }
}
