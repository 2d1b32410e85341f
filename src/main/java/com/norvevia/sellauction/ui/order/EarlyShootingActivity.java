/*
 * Shows a paged two-column grid of goods for the zid, type and title passed in by the router, with
 * a search box and pull-to-refresh. Tapping an item or its link opens that good's detail screen.
 * initViews sets the layout, binds the views, injects the router extras, wires the search box and
 * refresh layout, builds the adapter and requests page 1; the presenter answers through
 * goodsListSuccess, which replaces or appends data depending on the page. page and lastPage are
 * shared by loadBaseData, the adapter's load-more listener and goodsListSuccess, and they decide
 * when paging stops. serarchFaceSuccess either opens the detail screen or starts a deposit
 * payment, and falls back to a recharge prompt when the balance is short or the deduction fails.
 */
package com.norvevia.sellauction.ui.order;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.GoodsListEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.order.EarlyShootingPresenter;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.ui.dialog.OrderSuccessDialog;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.order.IEarlyShootingView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/order/EarlyShootingActivity")
public class EarlyShootingActivity extends BaseActivity<EarlyShootingPresenter, IEarlyShootingView> implements IEarlyShootingView {
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Filled from the intent by the router injection in initViews; it stays 0 when no "zid" extra
     * is passed.
     */
    @Autowired(name = "zid")
    int zid;

    @Autowired(name = "title")
    String title;
    /**
     * The initial 1 survives injection when the intent has no "type" extra, because the injector
     * falls back to the field's current value.
     */
    @Autowired(name = "type")
    int type = 1;

    /**
     * page is the last page requested, and lastPage is the value from the latest non-empty
     * response. Load more stops once lastPage <= page.
     */
    private int page, lastPage;
    private BaseQuickAdapter<GoodsListEntity.DataDTO, BaseViewHolder> mAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.cancle_tv)
    TextView cancleTv;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind looks up views by id, and the router
        // injection must run before title is read just below.
        setAbContentView(R.layout.activity_early_shooting);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(title)) {
            setTitleText(getResources().getString(R.string.early_shooting));
        } else {
            setTitleText(title);
        }
        setTopLineGone();

        // Resets the list to all goods: the text is emptied, focus and the keyboard are dropped,
        // and an empty query is sent for page 1.
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEd.setText("");
                searchEd.clearFocus();
                SearchGoodsActivity.hideSoftInput(EarlyShootingActivity.this);
                page = 1;
                mPresenter.searchGoods("", 1);
            }
        });

        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is consumed by returning true; any other
                // action returns false so the EditText handles it normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮后查询
                    String s = searchEd.getText().toString().trim();
                    page = 1;
                    // A query that trims to empty, such as "   ", is sent as "" rather than as
                    // spaces.
                    if (s.equals("")) {
                        mPresenter.searchGoods("", 1);//展示所有
                        searchEd.clearFocus();
                        SearchGoodsActivity.hideSoftInput(EarlyShootingActivity.this);
                    } else {
                        mPresenter.searchGoods(s, 1);
                        searchEd.clearFocus();
                        SearchGoodsActivity.hideSoftInput(EarlyShootingActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_EEC790)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_EEC790));
        // Paging is done by the adapter's own load-more view, not the refresh footer, so load more
        // on the layout stays off and only pull-to-refresh is used.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        // A pull reloads from page 1, and goodsListSuccess calls finishRefresh to stop the header.
        refreshLayout.setOnRefreshListener(layout -> loadBaseData());
        // The adapter must exist before the first request, because goodsListSuccess writes into
        // mAdapter.
        initAdapter();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Setting page back to 1 makes goodsListSuccess replace the list instead of appending to
        // it.
        page = 1;
        mPresenter.goodsList(zid, type, page);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_ffffff), 0);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<GoodsListEntity.DataDTO, BaseViewHolder>(R.layout.item_early_shooting) {
            @Override
            protected void convert(BaseViewHolder holder, GoodsListEntity.DataDTO dataDTO) {

                HImageLoader.loadImage(mContext, dataDTO.mainThumb, holder.getView(R.id.iv_good_img));

                if (!TextUtils.isEmpty(dataDTO.goodsname)) {
                    holder.setText(R.id.tv_good_title, dataDTO.goodsname);
                }
                // The subtitle is set to "" when empty because cells are reused and would
                // otherwise keep an earlier item's subtitle.
                if (!TextUtils.isEmpty(dataDTO.subtitle)) {
                    holder.setText(R.id.tv_sub_title, dataDTO.subtitle);
                } else {
                    holder.setText(R.id.tv_sub_title, "");
                }
                holder.setText(R.id.tv_shoot_immediately, SpannableStringUtils.getBuilder("立即抢拍").setUnderline().create());
                // In this adapter library, setGone(id, true) makes the view visible. The badge
                // shows one image when status is 2 or stock is 0, another when stock is 2, and is
                // hidden otherwise. For example, status 1 with stock 2 shows the second image,
                // while status 2 with stock 2 shows the first, since that check comes first.
                if (dataDTO.status == 2 || dataDTO.stock == 0) {
                    holder.setGone(R.id.iv_good_finish, true);
                    holder.setImageResource(R.id.iv_good_finish, R.drawable.icon_goods_finish);
                } else if (dataDTO.stock == 2) {
                    holder.setGone(R.id.iv_good_finish, true);
                    holder.setImageResource(R.id.iv_good_finish, R.drawable.icon_transaction_finish);
                } else {
                    holder.setGone(R.id.iv_good_finish, false);
                }


                // The price is written only when turnPrice is non-empty, and every branch renders
                // it as "￥" followed by turnPrice, so "12.50" becomes "￥12.50".
                if (!TextUtils.isEmpty(dataDTO.turnPrice)) {
                    if (dataDTO.isOpenzp == 1) {
                        holder.setText(R.id.tv_good_price, SpannableStringUtils.getBuilder("￥")
                                .append(dataDTO.turnPrice).create());
                    } else {
                        if (dataDTO.kai == 0) {
                            holder.setText(R.id.tv_good_price, SpannableStringUtils.getBuilder("￥")
                                    .append(dataDTO.turnPrice).create());
                        } else {
                            holder.setText(R.id.tv_good_price, SpannableStringUtils.getBuilder("￥")
                                    .append(dataDTO.turnPrice).create());
                        }
                    }
                }

                // Registers the link so taps on it reach the item-child listener rather than the
                // whole-item listener.
                holder.addOnClickListener(R.id.tv_shoot_immediately);
            }

        };
        rvData.setAdapter(mAdapter);
        // Tapping the cell opens the detail screen with the good's id and this screen's zid.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsListEntity.DataDTO item = (GoodsListEntity.DataDTO) adapter.getItem(position);
                ARouter.getInstance()
                        .build("/order/EarlyGoodDetailsActivity")
                        .withInt("id", item.id)
                        .withInt("zid", zid)
                        .navigation();

            }
        });
        // Tapping the link opens the same detail screen, passing only the good's id.
        mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            GoodsListEntity.DataDTO item = mAdapter.getItem(position);
            ARouter.getInstance()
                    .build("/order/EarlyGoodDetailsActivity")
                    .withInt("id", item.id)
                    .navigation();

        });
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("没有更多了哦~")
                .build());
        // Example with lastPage 3: the first scroll to the bottom moves page from 1 to 2 and
        // requests it, and the next moves to 3. The third finds 3 <= 3 and shows the end text
        // without a request.
        mAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mAdapter.loadMoreEnd();
                return;
            }
            page++;
            mPresenter.goodsList(zid, type, page);
        }, rvData);

    }

    @Override
    protected Class getPresenterClass() {
        return EarlyShootingPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IEarlyShootingView.class;
    }

    @Override
    public void goodsListSuccess(GoodsListEntity liveGoodsEntity) {
        refreshLayout.finishRefresh();
        // A missing or empty response turns adapter paging off. On page 1 it also clears the grid,
        // sets UI status 4 and shows a centered toast. It returns before lastPage is updated.
        if (liveGoodsEntity == null || liveGoodsEntity.data == null || liveGoodsEntity.data.size() == 0) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            if (page > 1) {
                return;
            }
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.notifyDataSetChanged();
            bindUiStatus(4);
            Toast toast = Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_LONG);
            //显示位置为中心
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        bindUiStatus(6);
        // lastPage comes only from non-empty responses. When it is at or below page the end text
        // is shown; otherwise load more is turned back on, since an earlier empty response may
        // have turned it off.
        lastPage = liveGoodsEntity.lastPage;
        if (lastPage <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the list, as on first load, refresh or a successful deduction. Later
        // pages are appended and their load-more spinner is completed.
        if (page == 1) {
            mAdapter.setNewData(liveGoodsEntity.data);
        } else {
            mAdapter.addData(liveGoodsEntity.data);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void serarchFaceSuccess(GoodsListEntity.DataDTO dataDTO, String goodsNumType, String deposit) {
        // goodsNumType "1" opens the detail screen directly and "2" requires a deposit first; any
        // other value does nothing.
        if (TextUtils.equals(goodsNumType, "1")) {
            ARouter.getInstance()
                    .build("/order/EarlyGoodDetailsActivity")
                    .withInt("id", dataDTO.id)
                    .navigation();
        } else if (TextUtils.equals(goodsNumType, "2")) {//需要保证金支付
            // The user's balance and the deposit are passed as strings to BigDecimalUtils.compare.
            // A true result opens the deposit dialog; false leads to the recharge prompt.
            if (BigDecimalUtils.compare(UserInfoManager.getUser().balance, deposit)) {
                //足够

                payDeposit(dataDTO, deposit);
            } else {
                //不足够，去充值
                goChargeAmount();

            }
        }
    }

    /**
     * The button labelled 确定 is set as the dialog's negative button and opens the recharge screen,
     * ignoring a fast repeated tap. The 取消 button only dismisses the dialog.
     */
    public void goChargeAmount() {
        new OrderSuccessDialog.Builder(this)
                .setTitle("提示")
                .setMessage("余额不足，请去充值")
                .setNegativeButton("确定", (dialog, which) -> {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    ARouter.getInstance().build("/mine/mywallet/MyRechargeActivity").navigation();
                    dialog.dismiss();
                }).setPositiveButton("取消", (dialog, which) -> {
            dialog.dismiss();

        }).create().show();
    }

    private void payDeposit(GoodsListEntity.DataDTO data, String amount) {
        CommonDialogs.showPayDepositDialog(this, amount, new CommonDialogs.OnPayDepositClick() {
            @Override
            public void onSubmit() {
                // Sends fixed paytype and id values of "0"; the result comes back through
                // deductMarginEntrySuccess or deductMarginEntryFail.
                Map<String, String> params = new HashMap<>();
                params.put("paytype", "0");
                params.put("id", "0");
                mPresenter.deductMarginEntry(params);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onMarginStatement() {
                // Opens the margin statement page and ignores a fast repeated tap.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ARouter.getInstance().build("/web/AgreementWebActivity").withInt("type", 14).navigation();

            }
        });
    }

    @Override
    public void deductMarginEntrySuccess() {
        // A successful deduction reloads the list from page 1.
        loadBaseData();
    }

    @Override
    public void deductMarginEntryFail(String msg) {
        // Any deduction failure leads to the recharge prompt; msg is not displayed.
        goChargeAmount();
    }
}
