/*
 * Shows the user's coupons in a RecyclerView. initViews sets the layout, binds views and asks the
 * presenter for the list once, and the presenter answers through setMyDiscountsView, which builds
 * a new adapter every time it is called. Before the adapter is built, each entity's type is turned
 * into an item view type. MyAdapter then uses that view type to pick a row layout and decide what
 * to bind. Tapping the button on an unused coupon row sends the user back to MainActivity.
 */
package com.norvevia.sellauction.ui.mine;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.graphics.Color;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.DiscountsEntity;
import com.norvevia.sellauction.presenter.mine.MyDiscountsPresenter;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.view.mine.IMyDiscountsView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.List;

/**
 * @Desc: 优惠券
 */
@Route(path = "/mine/MyDiscountsActivity")
public class MyDiscountsActivity extends BaseActivity<MyDiscountsPresenter, IMyDiscountsView> implements IMyDiscountsView {

    /**
     * Filled by ButterKnife.bind in initViews; it is null until then, so setMyDiscountsView must
     * not arrive before initViews has run.
     */
    @BindView(R.id.rv_data)
    RecyclerView discountsRv;

    /**
     * Replaced on every presenter callback, so a new list replaces the old one instead of being
     * appended to it.
     */
    private MyDiscountsActivity.MyAdapter myAdapter;

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.bind on the next line, because binding
        // looks up rv_data in the window's decor view and throws if that view is missing.
        setAbContentView(R.layout.activity_discounts);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        this.setTitleText(this.getResources().getString(R.string.my_discounts));
        // The list is requested only here, so coming back to this screen does not reload it.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getMyDiscounts();
    }

    @Override
    public void setMyDiscountsView(List<DiscountsEntity> myDiscountsList) {
        initAdapter(myDiscountsList);
    }

    private void initAdapter(List<DiscountsEntity> myDiscountsList) {

        // The size check only skips the loop; an empty list still gets an adapter, which then
        // shows the empty view. A null list would throw at size().
        if (myDiscountsList.size() > 0) {
            for (int i = 0; i < myDiscountsList.size(); i++) {
                // The local named isUse holds getType(), not getIsUse(). Type 1 maps to view type
                // 1 and type 2 to view type 2; any other value, such as 0 or 5, maps to 3, which
                // uses empty_item and binds nothing.
                int isUse = myDiscountsList.get(i).getType();
                if (isUse == 1) {
                    myDiscountsList.get(i).setItemType(1);
                } else if (isUse == 2) {
                    myDiscountsList.get(i).setItemType(2);
                } else {
                    myDiscountsList.get(i).setItemType(3);
                }
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        discountsRv.setLayoutManager(linearLayoutManager);
        // Item types have to be set before this point, because BaseMultiItemQuickAdapter reads
        // each entity's getItemType to choose the row layout.
        myAdapter = new MyDiscountsActivity.MyAdapter(myDiscountsList);
        discountsRv.setAdapter(myAdapter);
        //设置没有更多了
        myAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        // Inflated with no parent and handed to the adapter, which shows it in place of rows when
        // the data list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        ImageView noDataImg = view.findViewById(R.id.view_empty_no_data_img);
        noDataImg.setImageResource(R.drawable.icon_withdrawal_details);
        TextView noDataText = view.findViewById(R.id.view_empty_no_data_txt);
        noDataText.setText("空空如也");
        myAdapter.setEmptyView(view);

        // Fires only for child views registered through addOnClickListener in convert, so only the
        // is_get buttons trigger it. The position is ignored, so every coupon leads to the same
        // screen.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyDiscountsActivity.this, MainActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is reused
                // and given this intent, and every activity above it, including this one, is
                // finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("flag", "回到首页");
                startActivity(intent);
            }
        });

    }


    @Override
    protected Class<MyDiscountsPresenter> getPresenterClass() {
        return MyDiscountsPresenter.class;
    }

    @Override
    protected Class<IMyDiscountsView> getViewClass() {
        return IMyDiscountsView.class;
    }

    /**
     * 适配器
     */
    class MyAdapter extends BaseMultiItemQuickAdapter<DiscountsEntity, BaseViewHolder> {

        /**
         * Registers one layout per view type, and the numbers must match those set in initAdapter.
         * View type 3 gets empty_item, which convert leaves unbound.
         */
        public MyAdapter(List<DiscountsEntity> data) {
            super(data);
            addItemType(1, R.layout.discounts_item1);
            addItemType(2, R.layout.discounts_item2);
            addItemType(3, R.layout.empty_item); //空数据
        }

        @Override
        protected void convert(BaseViewHolder helper, DiscountsEntity item) {
            // This is the row's view type (1, 2 or 3), not its adapter position.
            final int pos = helper.getItemViewType();
            switch (pos) {
                case 1:
                    // Type 1 rows show the price string unchanged; type 2 rows pass it through
                    // BigDecimalUtils.div with "10" and a scale of 1 first.
                    helper.setText(R.id.discounts_price, item.getPrice());
                    helper.setText(R.id.discounts_name, item.getName());
                    // Shows the validity period as start and end joined by a slash.
                    helper.setText(R.id.discounts_time, item.getStartTime() + "/" + item.getEndTime());
                    TextView tv1 = helper.getView(R.id.is_get);
                    tv1.setOnClickListener(null);
                    // An isUse of 0 gets the "去使用" label and a click hook; 1 and 2 get used and
                    // expired labels. Any other value leaves the text as it already was in the
                    // view.
                    if (item.getIsUse() == 0) {
                        tv1.setText("去使用");
                        // Only unused type 1 coupons register the button, so used or expired ones
                        // never reach the child click listener.
                        helper.addOnClickListener(R.id.is_get);
                    } else if (item.getIsUse() == 1) {
                        tv1.setText("已使用");
                    } else if (item.getIsUse() == 2) {
                        tv1.setText("已失效");
                    }
                    // The same colour and background are applied whatever the isUse state is.
                    tv1.setTextColor(Color.parseColor("#ffffd563"));
                    tv1.setBackgroundResource(R.drawable.discounts_button_use);
                    break;
                case 2:
                    helper.setText(R.id.discounts_price, BigDecimalUtils.div(item.getPrice(),"10",1));
                    helper.setText(R.id.discounts_name, item.getName());
                    helper.setText(R.id.discounts_time, item.getStartTime() + "/" + item.getEndTime());
                    TextView tv2 = helper.getView(R.id.is_get);
                    // A recycled holder may still carry the click hook of an unused coupon.
                    tv2.setOnClickListener(null);
                    if (item.getIsUse() == 0) {
                        tv2.setText("去使用");
                        helper.addOnClickListener(R.id.is_get);
                    } else if (item.getIsUse() == 1) {
                        tv2.setText("已使用");
                    } else if (item.getIsUse() == 2) {
                        tv2.setText("已失效");
                    }
                    tv2.setTextColor(Color.parseColor("#ffffd563"));
                    tv2.setBackgroundResource(R.drawable.discounts_button_use);
                    break;
                // Type 3 rows, and any unexpected view type, bind no data.
                default:
                    break;
            }
        }
    }

}
