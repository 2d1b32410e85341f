/*
 * Shows goods from a keyword search in a two-column grid and handles paging, pull-to-refresh and a
 * deposit payment flow through SearchGoodsPresenter. initViews binds the views and injects the
 * keyword and title. It then wires the search box and refresh layout and builds the adapter.
 * onResume and pull-to-refresh both call loadBaseData, which resets page to 1. The presenter
 * replies through goodsListSuccess, which uses the shared page and lastPage fields to replace or
 * append rows and to decide when load-more ends. serarchFaceSuccess either opens the goods details
 * or checks the user's balance against a deposit before offering payment or a recharge prompt.
 */
package com.norvevia.sellauction.ui.order;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.norvevia.sellauction.presenter.order.SearchGoodsPresenter;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.ui.dialog.OrderSuccessDialog;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.order.SearchGoodsView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/order/SearchGoodsActivity")
public class SearchGoodsActivity extends BaseActivity<SearchGoodsPresenter, SearchGoodsView> implements SearchGoodsView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<GoodsListEntity.DataDTO, BaseViewHolder> mAdapter;
    /**
     * page is the page most recently requested. lastPage is the last page number the server
     * reported; it stays 0 until the first non-empty response arrives.
     */
    private int page, lastPage;
    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.cancle_tv)
    TextView cancleTv;
    /**
     * Set from the "keyword" intent extra during injection, and used by loadBaseData and
     * load-more. An in-page search replaces it with the typed word, and 取消 with "".
     */
    @Autowired
    String keyword;
    @Autowired
    String title;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_early_shooting);
        ButterKnife.bind(this);
        // Injection has to run before the title check and before searchEd.setText(keyword),
        // because it is what fills title and keyword.
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(title)) {
            setTitleText(getResources().getString(R.string.early_shooting));
        } else {
            setTitleText(title);
        }

        setTopLineGone();
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEd.setText("");
                searchEd.clearFocus();
                hideSoftInput(SearchGoodsActivity.this);
                // Requests page 1 with an empty keyword, which onResume then keeps.
                keyword = "";
                page = 1;
                mPresenter.searchGoods("", 1);
            }
        });
        searchEd.setText(keyword);
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed by returning true. Other actions
                // return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming means input made only of spaces takes the empty-keyword branch.
                    String word = searchEd.getText().toString().trim();
                    keyword = word;
                    page = 1;
                    if (word.equals("")) {
                        mPresenter.searchGoods("", 1);
                        searchEd.clearFocus();
                        hideSoftInput(SearchGoodsActivity.this);

                    } else {
                        mPresenter.searchGoods(word, 1);
                        searchEd.clearFocus();
                        hideSoftInput(SearchGoodsActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12f).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_EEC790).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12f).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_EEC790));
        // Footer loading is switched off because paging is handled by the adapter's own load-more
        // listener, set in initAdapter.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // The header keeps spinning until goodsListSuccess calls finishRefresh.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadBaseData();
        });
        initAdapter();

    }

    /**
     * Returns false when the activity is null or the input service is missing. Otherwise it
     * returns the result of hiding the keyboard for the decor view's window token, which works
     * whichever view currently holds focus.
     */
    public static boolean hideSoftInput(Activity activity) {
        boolean isSuccess = false;
        if (activity == null) {
            return isSuccess;
        }
        InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            isSuccess = mInputMethodManager.hideSoftInputFromWindow(
                    activity.getWindow().getDecorView().getWindowToken(), 0);
        }
        return isSuccess;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back to the foreground, for example after
        // returning from a details page or from recharging.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.searchGoods(keyword, page);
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
            protected void convert(BaseViewHolder helper, GoodsListEntity.DataDTO item) {

                HImageLoader.loadImage(mContext, item.mainThumb, (ImageView) helper.getView(R.id.iv_good_img));

                if (!TextUtils.isEmpty(item.goodsname)) {
                    helper.setText(R.id.tv_good_title, item.goodsname);
                }
                // The subtitle is cleared to an empty string when it is missing, so a recycled row
                // never shows the previous item's subtitle.
                if (!TextUtils.isEmpty(item.subtitle)) {
                    helper.setText(R.id.tv_sub_title, item.subtitle);
                } else {
                    helper.setText(R.id.tv_sub_title, "");
                }
                helper.setText(R.id.tv_shoot_immediately, SpannableStringUtils.getBuilder("立即抢拍").setUnderline().create());

                // In this adapter, setGone(id, true) makes the view visible. For example, status 2
                // or stock 0 shows the goods-finished badge, stock 2 shows the
                // transaction-finished badge, and anything else hides the badge. Status 2 takes
                // precedence over stock 2.
                if (item.status == 2 || item.stock == 0) {
                    helper.setGone(R.id.iv_good_finish, true);
                    helper.setImageResource(R.id.iv_good_finish, R.drawable.icon_goods_finish);
                } else if (item.stock == 2) {
                    helper.setGone(R.id.iv_good_finish, true);
                    helper.setImageResource(R.id.iv_good_finish, R.drawable.icon_transaction_finish);
                } else {
                    helper.setGone(R.id.iv_good_finish, false);
                }
                // The price shows as ￥ followed by turnPrice, and is set only when turnPrice is
                // non-empty.
                if (!TextUtils.isEmpty(item.turnPrice)) {
                    if (item.isOpenzp == 1) {
                        helper.setText(R.id.tv_good_price, SpannableStringUtils.getBuilder("￥").append(item.turnPrice).create());
                    } else {
                        if (item.kai == 0) {
                            helper.setText(R.id.tv_good_price, SpannableStringUtils.getBuilder("￥").append(item.turnPrice).create());
                        } else {
                            helper.setText(R.id.tv_good_price, SpannableStringUtils.getBuilder("￥").append(item.turnPrice).create());
                        }

                    }

                }

                // Registers the underlined label as a child click so it reaches the
                // setOnItemChildClickListener callback below.
                helper.addOnClickListener(R.id.tv_shoot_immediately);
            }
        };
        rvData.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsListEntity.DataDTO item = mAdapter.getItem(position);
                ARouter.getInstance().build("/order/EarlyGoodDetailsActivity")
                        .withInt("id", item.id)
                        .navigation();
            }
        });

        // Tapping the label opens the same details route, with the same goods id, as tapping the
        // row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsListEntity.DataDTO item = mAdapter.getItem(position);
            ARouter.getInstance().build("/order/EarlyGoodDetailsActivity")
                    .withInt("id", item.id)
                    .navigation();
        });
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        mAdapter.setOnLoadMoreListener(() -> {
            // No request is made once the last page has been reached. For example, with page 3 and
            // lastPage 3 it ends. With page 1 and lastPage 3, page becomes 2 before the request,
            // so goodsListSuccess sees page > 1 and appends.
            if (lastPage <= page) {
                mAdapter.loadMoreEnd();
            } else {
                page += 1;
                mPresenter.searchGoods(keyword, page);
            }
        }, rvData);

    }


    @Override
    protected Class getPresenterClass() {
        return SearchGoodsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return SearchGoodsView.class;
    }

    @Override
    public void goodsListSuccess(GoodsListEntity entity) {
        refreshLayout.finishRefresh();
        // A null or empty response clears the list and stops load-more. On a later page it only
        // stops load-more and keeps the rows shown so far.
        if (entity == null || entity.data == null || entity.data.size() == 0) {
            if (page > 1) {
                mAdapter.loadMoreEnd();
                return;
            }
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.notifyDataSetChanged();
            bindUiStatus(4);
            Toast toast = Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_LONG);
            //可以控制toast显示的位置
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            bindUiStatus(6);
            // lastPage is updated before the comparison. For example, page 1 with lastPage 1 ends
            // load-more at once, while lastPage 4 enables it.
            lastPage = entity.lastPage;
            if (lastPage <= page) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
            }

            // Page 1 replaces the rows. Later pages are appended, and loadMoreComplete stops the
            // footer spinner.
            if (page == 1) {
                mAdapter.setNewData(entity.data);
            } else {
                mAdapter.addData(entity.data);
                mAdapter.loadMoreComplete();
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void serarchFaceSuccess(GoodsListEntity.DataDTO dataDTO, String type, String deposit) {
        // A type other than "1" or "2" is ignored.
        if (TextUtils.equals(type, "1")) {
            ARouter.getInstance().build("/order/EarlyGoodDetailsActivity")
                    .withInt("id", dataDTO.id)
                    .navigation();
        } else if (TextUtils.equals(type, "2")) {
            // 余额足够支付保证金时直接支付，否则去充值
            if (BigDecimalUtils.compare(UserInfoManager.getUser().balance, deposit)) {
                payDeposit(dataDTO, deposit);
            } else {
                goChargeAmount();
            }
        }
    }

    /**
     * 跳转充值页面
     */
    public void goChargeAmount() {
        // The negative button, labelled 确定, opens the recharge page, while the positive button,
        // labelled 取消, only dismisses. A fast repeated tap returns early without navigating or
        // dismissing.
        new OrderSuccessDialog.Builder(this).setTitle("提示").setMessage("余额不足，请去充值").setNegativeButton("确定", (dialog, which) -> {
            if (ClickUtils.isFastClick()) return;
            ARouter.getInstance().build("/mine/mywallet/MyRechargeActivity").navigation();
            dialog.dismiss();

        }).setPositiveButton("取消", (dialog, which) -> {
            dialog.dismiss();

        }).create().show();
    }

    private void payDeposit(GoodsListEntity.DataDTO item, String amount) {
        CommonDialogs.showPayDepositDialog(this, amount, new CommonDialogs.OnPayDepositClick() {
            @Override
            public void onMarginStatement() {
                if (ClickUtils.isFastClick()) return;
                ARouter.getInstance().build("/web/AgreementWebActivity")
                        .withInt("type", 14)
                        .navigation();
            }

            @Override
            public void onSubmit() {
                Map<String, String> map = new HashMap<>();
                map.put("paytype", "0");
                map.put("id", "0");
                // The outcome arrives through deductMarginEntrySuccess, which reloads from page 1,
                // or through deductMarginEntryFail, which shows the recharge prompt.
                mPresenter.deductMarginEntry(map);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void deductMarginEntrySuccess() {
        loadBaseData();
    }

    @Override
    public void deductMarginEntryFail(String msg) {
        // Any failure leads to the recharge prompt, whatever the message says.
        goChargeAmount();
    }
}
