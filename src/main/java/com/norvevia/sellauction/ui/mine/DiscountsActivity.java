/*
 * Lists coupons that the user can claim directly or exchange for a code, and marks each one
 * claimed once the server confirms it. initViews calls loadBaseData, which asks the presenter for
 * the list. The presenter answers through setDiscountsView, which rebuilds the RecyclerView
 * adapter from that list. A tap on a row's button records the row in p and sends either a direct
 * claim or a code exchange. The reply arrives through setCouponView or setExchangeCodeView, which
 * find the row by id through rowOf and refresh only that row.
 */
package com.norvevia.sellauction.ui.mine;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.norvevia.sellauction.presenter.mine.DiscountsPresenter;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.view.mine.IDiscountsView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.List;

/**
 * ARouter route path by which other screens open this one.
 */
@Route(path = "/mine/DiscountsActivity")
public class DiscountsActivity extends BaseActivity<DiscountsPresenter, IDiscountsView> implements IDiscountsView {


    @BindView(R.id.rv_data)
    RecyclerView discountsRv;

    /**
     * Replaced on every list reply; it is null until the first reply arrives, and claim replies
     * assume it is set, which holds because a claim needs a tapped row.
     */
    private MyAdapter myAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_discounts);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.discounts));
        loadBaseData();
    }

    /**
     * Position of the last tapped row, kept only as the fallback row for rowOf.
     */
    private int p;

    /**
     * The row of the coupon a claim reply names (the reply carries the coupon's id); the last
     * tapped row when no row has that id.
     */
    private int rowOf(DiscountsEntity claimed) {
        List<DiscountsEntity> data = myAdapter.getData();
        // Linear scan by id; for rows with ids 7, 9 and 12, a reply with id 9 gives row 1, and a
        // reply with id 40 gives p.
        for (int k = 0; k < data.size(); k++) {
            if (data.get(k).getId() == claimed.getId()) {
                return k;
            }
        }
        return p;
    }

    /**
     * Sets each entity's view type from its coupon type, then installs a fresh adapter with a
     * load-end footer, an empty view and the button tap handler.
     */
    private void initAdapter(List<DiscountsEntity> list){
        // An empty list skips the mapping but still gets an adapter, so the empty view is shown.
        if (list.size()>0){
            for(int i=0;i<list.size();i++){
                // Type 1 maps to view type 1 (discounts_item1), type 2 to view type 2
                // (discounts_item2), and any other value, such as 0 or 5, to view type 3
                // (empty_item), which convert leaves unbound.
                int type = list.get(i).getType();
                if (type==1){
                    list.get(i).setItemType(1);
                } else if (type==2) {
                    list.get(i).setItemType(2);
                }else {
                    list.get(i).setItemType(3);
                }
            }
        }
        // A new layout manager and adapter are made on each call, so a reload replaces the whole
        // list and the tap handler is attached again to the new adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        discountsRv.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter(list);
        discountsRv.setAdapter(myAdapter);
        myAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("没有更多了哦~")
                .build());
        // The empty view is inflated without a parent because the adapter adds it itself.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null, false);
        ImageView viewEmptyNoDataImg = inflate.findViewById(R.id.view_empty_no_data_img);
        viewEmptyNoDataImg.setImageResource(R.drawable.icon_withdrawal_details);
        TextView viewEmptyNoDataTxt = inflate.findViewById(R.id.view_empty_no_data_txt);
        viewEmptyNoDataTxt.setText("空空如也");
        myAdapter.setEmptyView(inflate);

        // Child clicks fire only for views that convert registers with addOnClickListener, which
        // here is the is_get button.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int i) {
                // Remembers the tapped row; setCouponView and setExchangeCodeView mark the row
                // whose id the reply carries, so a second tap before a reply does not misplace it.
                p = i;
                List data = baseAdapter.getData();
                DiscountsEntity discountsEntity = (DiscountsEntity) data.get(i);
                // Rows already claimed ignore the tap, though p has already been moved to them.
                if (discountsEntity.getUpperStatus() == 1)return;
                // Coupons with is_type 1 need a code, entered in a dialog; every other coupon is
                // claimed at once by id.
                if (((DiscountsEntity) data.get(i)).getIs_type()==1){
                    View view1 = getLayoutInflater().inflate(R.layout.exchange_code, null);
                    Dialog dialog = new Dialog(DiscountsActivity.this);
                    // The dialog is shown first, then given its content and a centred window that
                    // fills the screen width, takes the height of its content and has no decor
                    // padding.
                    dialog.show();
                    dialog.setContentView(view1);
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(attributes);
                    TextView codeEd = view1.findViewById(R.id.code_ed);
                    TextView confirmTv = view1.findViewById(R.id.confirm_tv);
                    confirmTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The code is trimmed and sent even if empty; the dialog closes at
                            // once without waiting for the server's reply.
                            String s = codeEd.getText().toString().trim();
                            // The coupon id goes to the presenter as a string, built by
                            // concatenation.
                            mPresenter.getExchangeCode(discountsEntity.getId()+"",s);
                            dialog.dismiss();
                        }
                    });
                }else{
                    mPresenter.getCoupon(discountsEntity.getId());
                }


            }
        });
    }

    /**
     * Maps view types 1, 2 and 3 to their layouts; convert binds only types 1 and 2, so type 3
     * rows show the empty_item layout unchanged.
     */
    class MyAdapter extends BaseMultiItemQuickAdapter<DiscountsEntity, BaseViewHolder>{

        public MyAdapter(List<DiscountsEntity> data) {
            super(data);
            addItemType(1,R.layout.discounts_item1);
            addItemType(2,R.layout.discounts_item2);
            addItemType(3,R.layout.empty_item);

        }


        @Override
        protected void convert(BaseViewHolder holder, DiscountsEntity item) {
            // The view type here is the item type that initAdapter assigned from the coupon type.
            int itemViewType = holder.getItemViewType();
            switch (itemViewType){
                case 1:
                    // Type 1 rows show the price string unchanged.
                    holder.setText(R.id.discounts_price,item.getPrice());
                    holder.setText(R.id.discounts_name,item.getName());
                    TextView tvAddTime = holder.getView(R.id.is_get);
                    // expireType 1 shows the fixed range as "start/end"; any other value shows a
                    // days-after-claim text, e.g. 30 days gives "领取后30日内有效".
                    if (item.getExpireType()==1){
                        holder.setText(R.id.discounts_time,item.getStartTime()+"/"+item.getEndTime());
                    }else{
                        holder.setText(R.id.discounts_time,"领取后"+item.getExpireDays()+"日内有效");
                    }
                    // Claimed rows get gold text on the "use" background; unclaimed rows get black
                    // text on the "get" background, labelled for exchange when is_type is 1 and
                    // for claiming otherwise.
                    if (item.getUpperStatus()==1){
                        tvAddTime.setText("已领取");
                        tvAddTime.setTextColor(Color.parseColor("#ffffd563"));
                        tvAddTime.setBackgroundResource(R.drawable.discounts_button_use);
                    }else{
                        if (item.getIs_type()==1){
                            tvAddTime.setText("兑换");
                            tvAddTime.setTextColor(Color.parseColor("#000000"));
                            tvAddTime.setBackgroundResource(R.drawable.discounts_button_get);
                        }else{
                            tvAddTime.setText("领取");
                            tvAddTime.setTextColor(Color.parseColor("#000000"));
                            tvAddTime.setBackgroundResource(R.drawable.discounts_button_get);
                        }
                    }
                    // Registers the button so the item-child listener in initAdapter receives its
                    // taps.
                    holder.addOnClickListener(R.id.is_get);
                    break;
                case 2:
                    // Type 2 rows show the price string divided by "10" through
                    // BigDecimalUtils.div, unlike type 1, which shows it raw.
                    holder.setText(R.id.discounts_price, BigDecimalUtils.div(item.getPrice(),"10",1));
                    holder.setText(R.id.discounts_name,item.getName());
                    if (item.getExpireType()==1){
                        holder.setText(R.id.discounts_time,item.getStartTime()+"/"+item.getEndTime());
                    }else {
                        holder.setText(R.id.discounts_time,"领取后"+item.getExpireDays()+"日内有效");
                    }
                    TextView getTv = holder.getView(R.id.is_get);
                    if (item.getUpperStatus()==1){
                        getTv.setText("已领取");
                        getTv.setTextColor(Color.parseColor("#ffffd563"));
                        getTv.setBackgroundResource(R.drawable.discounts_button_use);
                    }else {
                        if (item.getIs_type()==1){
                            getTv.setText("兑换");
                            getTv.setTextColor(Color.parseColor("#000000"));
                            getTv.setBackgroundResource(R.drawable.discounts_button_get);
                        }else{
                            getTv.setText("领取");
                            getTv.setTextColor(Color.parseColor("#000000"));
                            getTv.setBackgroundResource(R.drawable.discounts_button_get);
                        }

                    }
                    // Same button registration as type 1 rows.
                    holder.addOnClickListener(R.id.is_get);
                    break;
            }
        }
    }


    @Override
    public void loadBaseData() {
        // The reply comes back through setDiscountsView.
        mPresenter.getDiscounts();
    }

    @Override
    protected Class<DiscountsPresenter> getPresenterClass() {
        return DiscountsPresenter.class;
    }

    @Override
    protected Class<IDiscountsView> getViewClass() {
        return IDiscountsView.class;
    }

    @Override
    public void setDiscountsView(List<DiscountsEntity> data) {
        // Each list reply rebuilds the adapter rather than updating the old one.
        initAdapter(data);
    }

    @Override
    public void setCouponView(DiscountsEntity discountsEntity) {
        // Success is read from the returned entity's upperStatus, not from the request itself. On
        // success the row of the returned coupon is updated locally, without reloading the list.
        if (discountsEntity.getUpperStatus()==1){
            Toast.makeText(this, "领取成功", Toast.LENGTH_SHORT).show();
            int row = rowOf(discountsEntity);
            // Only the local entity is changed, and notifyItemChanged rebinds just that row, so
            // its button switches to the claimed style.
            myAdapter.getData().get(row).setUpperStatus(1);
            myAdapter.notifyItemChanged(row);
        }else{
            Toast.makeText(this, "领取失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setExchangeCodeView(DiscountsEntity discountsEntity) {
        // Handles code-exchange replies the same way as setCouponView: success is read from
        // upperStatus, and on success only the matching row is updated.
        if (discountsEntity.getUpperStatus()==1){
            Toast.makeText(this, "领取成功", Toast.LENGTH_SHORT).show();
            int row = rowOf(discountsEntity);
            myAdapter.getData().get(row).setUpperStatus(1);
            myAdapter.notifyItemChanged(row);
        }else{
            Toast.makeText(this, "领取失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a prompt with the given text; the negative button opens the message notification
     * screen and the positive one only closes the dialog.
     */
    @Override
    public void showPurchase(String content) {
        new CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage(content)
                .setNegativeButton("联系客服", (dialog, which) -> {
                    ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

}
