/*
 * Lets the user pick one discount for an order. goodsId, price and the preselected discount id
 * disid come from the intent, and loadBaseData asks OrderDiscountsPrsenter for page 1.
 * orderDiscountsSuccess tags each entry with a row layout and shows the list in MyAdapter. Tapping
 * a row returns that DiscountsEntity under "data" with RESULT_OK and closes the screen, while
 * tapping the checked preselected row only clears the selection. qq records whether a discount
 * counts as chosen, and onDestroy posts a "no_discounts" EventBus message when it is 0.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.DiscountsEntity;
import com.norvevia.sellauction.entity.EventBusMsg;
import com.norvevia.sellauction.presenter.mine.OrderDiscountsPrsenter;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.view.mine.IOrderDiscountsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDiscountsActivity extends BaseActivity<OrderDiscountsPrsenter, IOrderDiscountsView>
        implements IOrderDiscountsView {


    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Reset to 1 on every load; no later page is requested here.
     */
    int page;
    String goodsId;
    String price;
    private int lastPage;
    private MyAdapter mAdapter;
    /**
     * Id of the discount already chosen for the order. It must not be null, because convert calls
     * disid.equals on every bound row. It is set to "" when that row is deselected, so later binds
     * stop re-checking it.
     */
    private String disid;
    /**
     * 1 while a discount counts as selected, 0 otherwise; only onDestroy reads it.
     */
    private int qq = 0;

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.getOrderDiscounts(goodsId, price, page);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_discounts);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.order_discounts));
        // Extras are read straight from the intent; getStringExtra gives null for any extra that
        // is absent.
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goodsId");
        price = intent.getStringExtra("price");
        disid = intent.getStringExtra("disid");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        loadBaseData();


    }

    @Override
    public void orderDiscountsSuccess(List<DiscountsEntity> DiscountsEntity) {
        // Entity types 1 and 2 keep their number as the row type, and any other type becomes row
        // type 3. Type 3 uses empty_item and gets nothing bound in convert, so a type 5 entry
        // shows as a blank row.
        if (DiscountsEntity != null && DiscountsEntity.size() > 0) {
            for (int i = 0; i < DiscountsEntity.size(); i++) {

                int type = DiscountsEntity.get(i).getType();
                if (type == 1) {
                    DiscountsEntity.get(i).setItemType(1);
                } else if (type == 2) {
                    DiscountsEntity.get(i).setItemType(2);
                } else {
                    DiscountsEntity.get(i).setItemType(3);

                }
            }

        }

        // A new adapter replaces the old one on each result, and its selectIndex starts again at
        // -1.
        mAdapter = new MyAdapter(DiscountsEntity);
        rvData.setAdapter(mAdapter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        ImageView viewEmptyNoDataImg = inflate.findViewById(R.id.view_empty_no_data_img);
        viewEmptyNoDataImg.setImageResource(R.drawable.icon_car_empty);
        TextView view_empty_no_data_txt = inflate.findViewById(R.id.view_empty_no_data_txt);
        view_empty_no_data_txt.setText("空空如也");

        mAdapter.setEmptyView(inflate);
        bindUiStatus(6);

        // For an empty result the adapter gets a fresh empty list, so the empty view set above is
        // shown.
        if (DiscountsEntity == null || DiscountsEntity.size() == 0) {
            mAdapter.setNewData(new ArrayList<DiscountsEntity>());
            mAdapter.notifyLoadMoreToLoading();
            return;
        }


    }

    @Override
    protected Class<OrderDiscountsPrsenter> getPresenterClass() {
        return OrderDiscountsPrsenter.class;
    }

    @Override
    protected Class<IOrderDiscountsView> getViewClass() {
        return IOrderDiscountsView.class;
    }


    class MyAdapter extends BaseMultiItemQuickAdapter<DiscountsEntity, BaseViewHolder> {
        /**
         * Adapter position of the checked row, or -1 when none is checked.
         */
        private int selectIndex = -1;

        public MyAdapter(List<DiscountsEntity> list) {
            super(list);
            addItemType(1, R.layout.order_discounts_item1);
            addItemType(2, R.layout.order_discounts_item2);
            addItemType(3, R.layout.empty_item);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final DiscountsEntity item) {
            switch (helper.getItemViewType()) {
                case 1:
                    // Ids are compared as strings, so id 42 matches a disid of "42". Binding the
                    // preselected row checks it and sets qq.
                    if (disid.equals(item.getId() + "")) {
                        qq = 1;
                        selectIndex = helper.getLayoutPosition();
                    }
                    // Type 1 rows show the price text unchanged.
                    helper.setText(R.id.discounts_price, item.getPrice());
                    helper.setText(R.id.discounts_name, item.getName());
                    helper.setText(R.id.discounts_time, item.getStartTime() + "/" + item.getEndTime() + "");


                    // Only the row at selectIndex gets the checked icon; every
                    // notifyDataSetChanged rebinds all rows, so the icons move with the selection.
                    if (selectIndex == helper.getLayoutPosition()) {
                        helper.setImageResource(R.id.ischeck_iv, R.drawable.icon_select_address);
                    } else {
                        helper.setImageResource(R.id.ischeck_iv, R.drawable.icon_select_address_un);
                    }
                    helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the preselected row while it is checked unchecks it and
                            // keeps the screen open. Any other tap checks the row, returns it and
                            // finishes.
                            if (disid.equals(item.getId() + "")) {
                                if (selectIndex == helper.getLayoutPosition()) {
                                    qq = 0;
                                    selectIndex = -1;
                                    disid = "";
                                    notifyDataSetChanged();
                                } else {
                                    qq = 1;
                                    selectIndex = helper.getLayoutPosition();
                                    notifyDataSetChanged();
                                    Intent intent = new Intent();
                                    // putExtra accepts item only because DiscountsEntity is
                                    // Serializable or Parcelable.
                                    intent.putExtra("data", item);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } else {
                                qq = 1;
                                selectIndex = helper.getLayoutPosition();
                                notifyDataSetChanged();
                                Intent intent = new Intent();
                                intent.putExtra("data", item);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                        }
                    });
                    break;
                case 2:
                    if (disid.equals(item.getId() + "")) {
                        selectIndex = helper.getLayoutPosition();
                        qq = 1;
                    }
                    // Type 2 rows show the price passed through BigDecimalUtils.div with "10" and
                    // 1, not the raw value.
                    helper.setText(R.id.discounts_price, BigDecimalUtils.div(item.getPrice(), "10", 1));
                    helper.setText(R.id.discounts_name, item.getName());
                    helper.setText(R.id.discounts_time, item.getStartTime() + "/" + item.getEndTime() + "");


                    if (selectIndex == helper.getLayoutPosition()) {
                        helper.setImageResource(R.id.ischeck_iv, R.drawable.icon_select_address);
                    } else {
                        helper.setImageResource(R.id.ischeck_iv, R.drawable.icon_select_address_un);
                    }
                    helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same selection rules as the type 1 row.
                            if (disid.equals(item.getId() + "")) {
                                if (selectIndex == helper.getLayoutPosition()) {
                                    qq = 0;

                                    selectIndex = -1;
                                    disid = "";
                                    notifyDataSetChanged();
                                } else {
                                    qq = 1;
                                    selectIndex = helper.getLayoutPosition();
                                    notifyDataSetChanged();
                                    Intent intent = new Intent();
                                    intent.putExtra("data", item);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } else {
                                qq = 1;
                                selectIndex = helper.getLayoutPosition();
                                notifyDataSetChanged();
                                Intent intent = new Intent();
                                intent.putExtra("data", item);
                                setResult(RESULT_OK, intent);
                                finish();
                            }


                        }
                    });
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs however the screen closes. After a row has been returned qq is 1, so the message is
        // posted only when nothing is selected, for example after the preselected discount was
        // unchecked, or when no row matched disid.
        if (qq == 0) {
            com.norvevia.sellauction.entity.EventBusMsg eventBusMsg = new EventBusMsg("no_discounts");
            EventBus.getDefault().post(eventBusMsg);
        }

    }
}
