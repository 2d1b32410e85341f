/*
 * Shows a paged, pull-to-refresh list of goods that the user can tick, search by keyword and
 * submit. Every list request goes to the presenter with page, the id string from getSelectedIds
 * and, for searches, the keyword. goodsSuccess replaces or appends rows depending on page and
 * records lastPage, which the load-more listener checks before asking for more. The row click
 * handler keeps selectList in step with each row's tick flag. Save sends the ticked ids to
 * goodsCheck, and goodsCheckSuccess returns the list as the activity result.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.GoodsListEntity;
import com.norvevia.sellauction.presenter.mine.MergOrderPresenter;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.ui.order.SearchGoodsActivity;
import com.norvevia.sellauction.view.mine.IMergeOrderView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MergeOderActivity extends BaseActivity<MergOrderPresenter, IMergeOrderView> implements IMergeOrderView {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.cancle_tv)
    TextView cancleTv;
    @BindView(R.id.save_data)
    TextView saveData;
    /**
     * Id read from the launching intent's "id" extra; getSelectedIds always appends it last to the
     * id string sent with each list or search request.
     */
    String id;
    /**
     * Rows ticked by the user, in tick order. Changed only by the row click handler and cleared on
     * a pull-to-refresh with an empty search box; its contents become the result returned by
     * goodsCheckSuccess.
     */
    List<GoodsListEntity.DataDTO> selectList = new ArrayList<>();

    /**
     * page is the page last requested, starting at 1; lastPage is the page count from the latest
     * non-empty response and is used to stop load-more.
     */
    private int page, lastPage;
    private BaseQuickAdapter<GoodsListEntity.DataDTO, BaseViewHolder> mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_merge_order);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.merge_order));
        id = getIntent().getStringExtra("id");
        refreshLayout.setRefreshHeader(
                new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColor(Color.parseColor("#999999")).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(
                new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_ffffff).setAccentColorId(R.color.color_f7f7f7));
        // Paging is driven by the adapter's load-more listener in initAdapter, so the refresh
        // layout only handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // With text in the search box a refresh re-runs that search from page 1; otherwise it
        // drops all ticks and reloads the plain list from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新加载搜索数据
            String search = searchEd.getText().toString();
            if (!search.equals("")) {
                page = 1;
                mPresenter.searchGoods(getSelectedIds(), search, page);
            } else {
                selectList.clear();
                loadBaseData();
            }


        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        initAdapter();
        loadBaseData();
        searchEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    cancleTv.setVisibility(View.VISIBLE);
                } else {
                    cancleTv.setVisibility(View.GONE);
                }
            }
        });
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false so default handling continues. Both branches restart at page 1,
                // and an empty box searches with an empty keyword and also clears focus, which
                // hides the cancel label.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //监听执行搜索操作
                    String keyword = searchEd.getText().toString();
                    if (Objects.requireNonNull(keyword.equals(""))) {
                        page = 1;
                        mPresenter.searchGoods(getSelectedIds(), "", page);
                        searchEd.clearFocus();
                        SearchGoodsActivity.hideSoftInput(MergeOderActivity.this);
                    } else {
                        page = 1;
                        mPresenter.searchGoods(getSelectedIds(), keyword, page);
                        SearchGoodsActivity.hideSoftInput(MergeOderActivity.this);

                    }
                    return true;
                }
                return false;
            }
        });
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancleTv.setVisibility(View.GONE);
            }
        });
        saveData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the ids of all ticked rows, whatever their is_new value, and strips the
                // trailing comma. Example: ids 3 and 4 give "3,4,", lastIndexOf finds index 3, so
                // "3,4" is sent; with no ticks end is -1 and "" is sent.
                String select_str = "";
                for (int i = 0; i < selectList.size(); i++) {
                    select_str += selectList.get(i).id + ",";
                }


                int end = select_str.lastIndexOf(",");
                mPresenter.goodsCheck("" + (end >= 0 ? select_str.substring(0, end) : select_str));
            }
        });


    }


    private void initAdapter() {
        // Each row draws its tick icon from item.isCheck, so the flag on the entity, not
        // selectList, decides what a rebound row shows.
        mAdapter = new BaseQuickAdapter<GoodsListEntity.DataDTO, BaseViewHolder>(R.layout.merge_order_item) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsListEntity.DataDTO item) {
                ImageView goodsImg = helper.getView(R.id.iv_goods_img);
                Glide.with(mContext).load(item.mainThumb).into(goodsImg);

                helper.setText(R.id.tv_goods_num, String.format("商品编号：%s", item.number));
                helper.setText(R.id.tv_goods_title, item.goodsname);
                helper.setText(R.id.tv_specifications, item.subtitle);
                helper.setText(R.id.tv_goods_price, String.format("￥%s", item.turnPrice));
                if (item.isCheck) {
                    helper.setImageResource(R.id.ischeck_iv, R.drawable.icon_select_goods);
                } else {
                    helper.setImageResource(R.id.ischeck_iv, R.drawable.icon_select_goods_un);
                }
                // Flips the row's flag and its membership in selectList together so the two never
                // disagree, then redraws that position with the icon id as payload.
                helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.isCheck()) {
                            item.setCheck(false);
                            selectList.remove(item);
                            helper.setImageResource(R.id.ischeck_iv, R.drawable.icon_select_goods_un);
                        } else {
                            item.setCheck(true);
                            selectList.add(item);
                            helper.setImageResource(R.id.ischeck_iv, R.drawable.icon_select_goods);
                        }
                        notifyItemChanged(helper.getLayoutPosition(), R.id.ischeck_iv);
                    }
                });
            }
        };
        rvData.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~")
                .build());
        // Runs when the list scrolls to its end. Once page has reached lastPage it ends load-more
        // without a request; otherwise it asks for the next page of the list being shown. Example:
        // page 1 and lastPage 3 request page 2; after page 3 arrives, the next call only ends.
        mAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mAdapter.loadMoreEnd();
                return;
            }
            page++;
            this.page = page;
            String keyword = searchEd.getText().toString();
            if (!keyword.equals("")) {
                mPresenter.searchGoods(getSelectedIds(), keyword, this.page);
            } else {
                mPresenter.GoddsList(getSelectedIds(), this.page);
            }
        }, rvData);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        ImageView empty_img = view.findViewById(R.id.view_empty_no_data_img);
        TextView empty_title = view.findViewById(R.id.view_empty_no_data_txt);
        empty_img.setImageResource(R.drawable.icon_car_empty);
        empty_title.setText("空空如也");
        mAdapter.setEmptyView(view);
    }

    /**
     * Starts the plain goods list over from page 1; the response arrives in goodsSuccess.
     */
    @Override
    public void loadBaseData() {
        getSelectedIds();
        page = 1;
        mPresenter.GoddsList(getSelectedIds(), page);
    }

    /**
     * Builds the id string sent with list requests: ids of ticked rows whose is_new is 1, each
     * followed by a comma, then the intent id. Example: ticked ids 3 (is_new 1) and 4 (is_new 0)
     * with id "9" give "3,9"; with nothing qualifying the result is just "9".
     */
    private String getSelectedIds() {
        String select_str = "";
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).is_new == 1) {
                select_str += selectList.get(i).id + ",";
            }
        }
        return select_str + id;
    }


    @Override
    protected Class getPresenterClass() {
        return MergOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMergeOrderView.class;
    }

    @Override
    public void goodsSuccess(GoodsListEntity goodsListEntity) {
        refreshLayout.finishRefresh();
        bindUiStatus(6);
        // A null or empty response clears the list so the empty view shows, and load-more is
        // turned off; on a later page it only ends load-more and keeps the rows shown.
        if (goodsListEntity == null || goodsListEntity.data == null || goodsListEntity.data.size() == 0) {
            if (page > 1) {
                mAdapter.loadMoreEnd();
                return;
            }
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.notifyLoadMoreToLoading();
            return;
        }
        // If the page just loaded is the last one, load-more ends; otherwise it is switched back
        // on, since the empty-response branch may have turned it off.
        lastPage = goodsListEntity.lastPage;
        if (lastPage <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // A first page replaces all rows; later pages are appended after the existing ones.
        if (page == 1) {
            mAdapter.setNewData(goodsListEntity.data);
        } else {
            mAdapter.addData(goodsListEntity.data);
            mAdapter.loadMoreComplete();
        }


        mAdapter.notifyLoadMoreToLoading();
    }

    /**
     * selectList is created as an ArrayList and never reassigned, so the Serializable cast holds;
     * the caller receives the ticked entities under "data" with RESULT_OK.
     */
    @Override
    public void goodsCheckSuccess() {
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) selectList);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Shows s in a dialog whose negative button opens the message notification route and whose
     * positive button only dismisses it.
     */
    @Override
    public void showPurchase(String s) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示").setMessage(s).setNegativeButton("联系客服", (dialogInterface, i) -> {
            ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
            dialogInterface.dismiss();
        }).setPositiveButton("取消", (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
    }

    /**
     * 监听软键盘事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down is checked, and the event is always passed on so normal touch
        // handling still runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    // 点击可以隐藏软键盘;
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // True only when the focused view is an EditText and the touch lies outside its rectangle
        // in window coordinates. Example: a box at left 20, top 100, 300 wide and 40 high spans x
        // 20..320, y 100..140, so a touch at (10, 120) returns true; a touch exactly on an edge
        // also counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     */
    private void hideKeyboard(IBinder token) {
        // If the search box had focus, clearing it fires the focus listener, which hides the
        // cancel label, even when no window token is available to hide the keyboard.
        searchEd.clearFocus();
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


}
