/*
 * Shows a two-column, pageable grid of points-store goods and builds each query from the shared
 * fields page, sort, cate, type and keyword. Pull-to-refresh, keyboard search, sort-bar taps,
 * closing the category popup and load-more each change some of those fields and then call
 * loadData, which packs them into a request map for the presenter. Results come back through
 * integralGoods, which replaces the rows when page is 1 and appends them otherwise, and through
 * cartCountSuccess, which drives the cart badge. Because integralGoods reads the current page,
 * page must be set before each loadData call.
 */
package com.norvevia.sellauction.ui.order.integral;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.net.NetUtils;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.IntegralGoodsEntity;
import com.norvevia.sellauction.entity.IntegralcateEntity;
import com.norvevia.sellauction.presenter.order.IntegralMallPresenter;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.order.IIntegralMallView;
import com.norvevia.sellauction.widget.BadgeView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;
import com.norvevia.sellauction.widget.recordlabel.LabelLayoutView;
import com.norvevia.sellauction.widget.recordlabel.RecordLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe 积分商城商品列表页
 */
@Route(path = "/order/integral/IntegralMallActivity")
public class IntegralMallActivity extends BaseActivity<IntegralMallPresenter, IIntegralMallView>  implements IIntegralMallView {

    /**
     * Each of these is assigned when the activity is bound by ButterKnife in initViews, and the
     * generated binding's unbind sets each back to null.
     */
    @BindView(R.id.rv_goods_lists) RecyclerView rvGoodsLists;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_keyword) EditText etKeyword;
    @BindView(R.id.ll_screening) LinearLayout llScreening;
    @BindView(R.id.iv_go_car) ImageView ivGoCar;
    @BindView(R.id.iv_go_order) ImageView ivGoOrder;
    @BindView(R.id.tv_comprehensive) TextView tvComprehensive;
    @BindView(R.id.ll_comprehensive) LinearLayout llComprehensive;
    @BindView(R.id.ll_category) LinearLayout llCategory;
    @BindView(R.id.tv_sentiment) TextView tvSentiment;
    @BindView(R.id.iv_sentiment) ImageView ivSentiment;
    @BindView(R.id.ll_sentiment) LinearLayout llSentiment;
    @BindView(R.id.tv_integral) TextView tvIntegral;
    @BindView(R.id.iv_integral) ImageView ivIntegral;
    @BindView(R.id.ll_integral) LinearLayout llIntegral;
    @BindView(R.id.tv_category) TextView tvCategory;
    @BindView(R.id.iv_category) ImageView ivCategory;

    /**
     * Page of the latest request; the load-more listener and integralGoods compare it with
     * lastPage, and integralGoods treats 1 as "replace the list".
     */
    private int page = 1;
    /**
     * Starts at 0, so load-more ends at once (0 <= 1) until a non-empty response sets the real
     * last page.
     */
    private int lastPage = 0;
    private int sort = 1;   //1综合2情感3积分
    /**
     * Category id filter; showPopup pre-selects the label with this id, and the popup sets it back
     * to 0 when it closes with nothing chosen.
     */
    private int cate = 0;
    /**
     * The sentiment and points headers share this one direction, and each tap on either flips it,
     * so the first such tap after start sends asc.
     */
    private String type = "desc"; //排序，desc 降序，asc 升序
    private String keyword = "";  // 搜索关键字

    /**
     * Built on the first showPopup and reused afterwards, so its labels come from the category
     * list present at that first call.
     */
    PopupWindow mPopupWindow;
    private BaseQuickAdapter<IntegralGoodsEntity.DataDTO, BaseViewHolder> mAdapter;
    private BadgeView ivGoCarBadgeView;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_integral_mall);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("积分商城");
        setTopLineGone();
        // Marks the default sort (sort = 1) as active in the sort bar.
        tvComprehensive.setTextColor(ContextCompat.getColor(this, R.color.color_D7B172));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_EEC790).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_ffffff)
                .setAccentColorId(R.color.color_EEC790));
        // The refresh layout handles only pull-to-refresh; paging is done by the adapter's
        // load-more listener set in initAdapter.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadBaseData());
        // The cart badge starts hidden and appears only when cartCountSuccess gets a non-zero
        // count.
        ivGoCarBadgeView = new BadgeView(IntegralMallActivity.this);
        ivGoCarBadgeView.setBadgeCount(0);
        ivGoCarBadgeView.setBackground(15, ContextCompat.getColor(this, R.color.color_FA4719));
        ivGoCarBadgeView.setTargetView(ivGoCar);
        ivGoCarBadgeView.setVisibility(View.GONE);

        // Adapter and search listener exist before the first request, so the first response has a
        // list to fill.
        initAdapter();
        initKeyword();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Categories are requested alongside the first goods page; showPopup returns early while
        // the presenter's category list is null.
        mPresenter.integralcate();
        //积分商品
        page = 1;
        // page is reset to 1 because integralGoods treats page 1 as a full replacement of the rows
        // rather than an append.
        loadData(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the cart count each time the screen comes to the front, only when the presenter
        // reports a login.
        if(mPresenter.checkIsLogin())mPresenter.cartcount();
    }

    /**
     * Sends the current filters; for example a search for "tea" with default sort sends page=1,
     * sort=1, cate=0, type=desc, keyword=tea. pageNum is passed in separately, so callers must
     * keep page in step themselves.
     */
    public void loadData(int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        map.put("sort", String.valueOf(sort));
        map.put("cate", String.valueOf(cate));
        map.put("type", String.valueOf(type));
        map.put("keyword", String.valueOf(keyword));
        mPresenter.integralgoods(map);
    }

    /**
     * Only the IME search action starts a search; other actions return false so the editor's
     * normal handling still runs.
     */
    private void initKeyword() {
        hideKeyboard();
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                // The trimmed text stays as keyword for every later request, including sort,
                // category and load-more queries, until the next search.
                keyword = etKeyword.getText().toString().trim();
                loadData(page);
                hideKeyboard();
                return true;
            }
            return false;
        });
    }

    /**
     * Hides the soft keyboard with the search field's window token, and tries the focused view's
     * token if that call throws.
     */
    private void hideKeyboard() {
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(IntegralMallActivity.this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvGoodsLists.setLayoutManager(manager);
        // Screen width less 48dp, halved per cell so each image is square and two fit a row; if
        // the screen is 1080px and dip2px gives 144px, each side is (1080 - 144) / 2 = 468px.
        int mWidth = ScreenUtil.getScreenWidth(IntegralMallActivity.this) - ScreenUtil.dip2px(this, 48);
        mAdapter = new BaseQuickAdapter<IntegralGoodsEntity.DataDTO, BaseViewHolder>(R.layout.item_integral_mall) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralGoodsEntity.DataDTO item) {
                ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
                iv_goods_img.setLayoutParams(new LinearLayout.LayoutParams(mWidth / 2, mWidth / 2));
                iv_goods_img.setScaleType(ImageView.ScaleType.FIT_XY);
                // The item's image path is appended to the shared image URL prefix.
                HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre() + item.mainThumb, iv_goods_img);
                helper.setText(R.id.tv_goods_title, item.title);
                // Price text joins the points value, passed through BigDecimalUtils.add with "0",
                // then "积分＋", the market price and "元".
                helper.setText(R.id.tv_goods_price, SpannableStringUtils.getBuilder(BigDecimalUtils.add (item.integral,"0", 0))
                        .append("积分＋").append(String.valueOf(item.marketprice)).append("元").create());
            }
        };
        rvGoodsLists.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("已经划到最底下了哦~")
                .build());
        // Runs when the list nears its end: once page has reached lastPage it ends paging,
        // otherwise it advances page first so integralGoods appends. With lastPage 3, pages 2 and
        // 3 load and the next trigger ends paging.
        mAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
                return;
            }
            page++;
            loadData(page);
        }, rvGoodsLists);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen with the tapped item's id as the "id" extra.
                IntegralGoodsEntity.DataDTO item = (IntegralGoodsEntity.DataDTO)mAdapter.getItem(position);
                ARouter.getInstance().build("/order/integral/IntegralGoodDetailsActivity")
                        .withInt("id", item.id)
                        .navigation();
            }
        });
        // Shown by the adapter while the list holds no rows, for example after an empty page-1
        // response.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        mAdapter.setEmptyView(view);
    }

    /**
     * One handler for the cart, pending-pickup orders and category buttons; ClickUtils drops a
     * fast repeat tap before any branch runs.
     */
    @OnClick({R.id.iv_go_car, R.id.iv_go_order, R.id.ll_category})
    public void OnClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_go_car:    //购物车
                // Cart and order screens both need a login; without one the user is sent to the
                // login screen with a page extra of 1.
                if(!mPresenter.checkIsLogin()){
                    ARouter.getInstance().build("/mine/LoginAndRegisteredActivity")
                            .withInt("page", 1)
                            .navigation();
                }else{
                    ARouter.getInstance().build("/order/integral/IntegralMallCarActivity").navigation();
                }
                break;
            case R.id.iv_go_order:  //待取货订单
                if(!mPresenter.checkIsLogin()){
                    ARouter.getInstance().build("/mine/LoginAndRegisteredActivity")
                            .withInt("page", 1)
                            .navigation();
                }else{
                    ARouter.getInstance().build("/order/integral/IntegralMallPickUpOrderActivity").navigation();
                }
                break;
            case R.id.ll_category:  //分类
                showPopup();
                break;
        }
    }


    /**
     * Resets every sort header to the inactive colour and plain arrow, then highlights the tapped
     * one, sets sort, restarts at page 1 and reloads. The comprehensive header leaves type as it
     * is, so its request carries whatever direction the last sentiment or points tap left.
     */
    @OnClick({R.id.ll_comprehensive, R.id.ll_sentiment, R.id.ll_integral})
    public void onCateSearch(View view) {
        tvComprehensive.setTextColor(ContextCompat.getColor(this, R.color.color_434343));
        tvSentiment.setTextColor(ContextCompat.getColor(this, R.color.color_434343));
        ivSentiment.setImageResource(R.drawable.icon_screening_arrow);
        tvIntegral.setTextColor(ContextCompat.getColor(this, R.color.color_434343));
        ivIntegral.setImageResource(R.drawable.icon_screening_arrow);
        switch (view.getId()){
            case R.id.ll_comprehensive:
                page = 1;
                sort = 1;
                tvComprehensive.setTextColor(ContextCompat.getColor(this, R.color.color_D7B172));
                break;
            case R.id.ll_sentiment:
                page = 1;
                sort = 2;
                tvSentiment.setTextColor(ContextCompat.getColor(this, R.color.color_D7B172));
                // Each tap flips the shared direction: desc becomes asc with the ascending arrow,
                // and asc becomes desc with the descending arrow.
                if(TextUtils.equals("desc", type)){
                    type = "asc";
                    ivSentiment.setImageResource(R.drawable.icon_screening_asc);
                }else{
                    type = "desc";
                    ivSentiment.setImageResource(R.drawable.icon_screening_desc);
                }
                break;
            case R.id.ll_integral:
                page = 1;
                sort = 3;
                tvIntegral.setTextColor(ContextCompat.getColor(this, R.color.color_D7B172));
                if(TextUtils.equals("desc", type)){
                    type = "asc";
                    ivIntegral.setImageResource(R.drawable.icon_screening_asc);
                }else{
                    type = "desc";
                    ivIntegral.setImageResource(R.drawable.icon_screening_desc);
                }
                break;
        }
        loadData(page);
    }

    /**
     * Opens the category dropdown under the filter bar; nothing happens until the presenter holds
     * a category list.
     */
    public void showPopup() {
        if (mPresenter.getIntegralcates() == null) {
            //分类信息未获取到，无法选择分类
            return;
        }
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_popup_screening, null);
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.pickerview_dialogAnim);
            mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_88ffffff_30));
            LabelLayoutView layout_layout_view = (LabelLayoutView) view.findViewById(R.id.label_layout_view);
            List<RecordLabel> list = new ArrayList<RecordLabel>();
            for (int i = 0; i < mPresenter.getIntegralcates().size(); i++) {
                RecordLabel label = new RecordLabel();
                label.setTextValue(((IntegralcateEntity) mPresenter.getIntegralcates().get(i)).title);
                label.setPosition(i);
                // Pre-selects the label whose category id equals the current cate filter.
                if(cate == ((IntegralcateEntity) mPresenter.getIntegralcates().get(i)).id)label.setClick(true);
                list.add(label);
            }
            layout_layout_view.setStringList(list);
            layout_layout_view.setOnLabelClickListener(label -> {
                // Only records the chosen category and closes the popup; the reload happens in the
                // dismiss listener.
                cate = ((IntegralcateEntity) mPresenter.getIntegralcates().get(label.getPosition())).id;
                mPopupWindow.dismiss();
            });
            // Runs on every close, whether from a label tap or a touch outside. With no label
            // selected in the view, cate goes back to 0 and the header shows the inactive style;
            // in both cases the list reloads from page 1.
            mPopupWindow.setOnDismissListener(() -> {
                if(null == layout_layout_view.getSignleChooseModel()){
                    cate = 0;
                    tvCategory.setTextColor(ContextCompat.getColor(this, R.color.color_434343));
                    ivCategory.setImageResource(R.drawable.icon_category_select_un);
                }else{
                    tvCategory.setTextColor(ContextCompat.getColor(this, R.color.color_D7B172));
                    ivCategory.setImageResource(R.drawable.icon_category_select);
                }
                page = 1;
                loadData(page);
            });
        }
        mPopupWindow.showAsDropDown(llScreening,0,1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a popup that may still be showing and drops the reference.
        if(null != mPopupWindow){
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return IntegralMallPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IIntegralMallView.class;
    }

    @Override
    public void integralGoods(IntegralGoodsEntity entity) {
        // The refresh indicator stops first on every response, empty or not.
        refreshLayout.finishRefresh();
        // An empty or null page clears the list only for page 1; an empty later page keeps the
        // rows already shown and steps page back.
        if (entity == null || entity.data == null || entity.data.size() <= 0) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            } else {
                page--;
            }
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The server's last page decides whether load-more stays on; with lastPage 1 on page 1,
        // paging ends at once.
        lastPage = entity.lastPage;
        if (lastPage <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        if (page == 1) {
            mAdapter.setNewData(entity.data);
        } else {
            mAdapter.addData(entity.data);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cartCountSuccess(int cnt) {
        // The badge shows only for a non-zero count, and a count of 0 hides it.
        if(0 != cnt){
            ivGoCarBadgeView.setVisibility(View.VISIBLE);
            ivGoCarBadgeView.setBadgeCount(cnt);
        }else{
            ivGoCarBadgeView.setVisibility(View.GONE);
        }
    }
}
