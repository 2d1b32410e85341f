/*
 * Shows a rights-center tab: a header whose background fades in as the page scrolls, a points
 * total, and a vertical list of cards the user can use or redeem. initView binds the views, sizes
 * the status-bar spacers, and installs the scroll fade, the list adapter and the adapter's
 * listeners. Each time the fragment resumes, the presenter is asked to check login and reload the
 * cards. The presenter replies through the ITabRightsCenterView callbacks, which fill the list,
 * show toasts or set the points total. The click handlers do nothing when
 * JumActivityUtils.jumActivity returns false.
 */
package com.norvevia.sellauction.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.RightsCenterDataAdapter;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.RightsCenterCardEntity;
import com.norvevia.sellauction.presenter.fragment.TabRightsCenterPresenter;
import com.norvevia.sellauction.ui.dialog.OrderSuccessDialog;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.JumActivityUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.utils.ToastUtils;
import com.norvevia.sellauction.view.fragment.ITabRightsCenterView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.List;

/**
 * Serves as both the fragment and the view interface its presenter reports to. getPresenterClass
 * and getViewClass give the base class these two types.
 */
public class TabRightsCenterFragment extends BaseFragment<TabRightsCenterPresenter, ITabRightsCenterView> implements ITabRightsCenterView {

    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;
    @BindView(R.id.tv_get_points)
    TextView tvGetPoints;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.fragment_status_bar_top)
    View fragmentStatusBarTop;
    @BindView(R.id.tv_rewards_title)
    TextView tvRewardsTitle;
    @BindView(R.id.ll_top_base)
    LinearLayout llTopBase;
    @BindView(R.id.tv_sign_in_points)
    TextView tvSignInPoints;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_points_record)
    TextView tvPointsRecord;
    @BindView(R.id.tv_transfer_points)
    TextView tvTransferPoints;
    @BindView(R.id.tv_all_integral)
    TextView tvAllIntegral;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Cached status-bar height. Zero means not yet measured, so ScreenUtil is queried at most once
     * per fragment instance.
     */
    private int statusHeight;
    /**
     * Created in initView. setQuanYiCard and the child-click listener both use it, so card data
     * must not arrive before initView has run.
     */
    RightsCenterDataAdapter mAdapter;

    public static BaseFragment newInstance() {
        return new TabRightsCenterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_rights_center;
    }

    @Override
    protected void initView() {
        // Binding has to come before every field access below. mRootView is the inflated layout
        // root.
        ButterKnife.bind(this, mRootView);
        initUiStatus(rlContent);
        bindUiStatus(6);
        if (statusHeight == 0) statusHeight = ScreenUtil.getStatusBarHeight();
        // Each spacer gets layout params of its own parent's type, LinearLayout for one and
        // RelativeLayout for the other, with the status-bar height as its height.
        fragmentStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight));
        fragmentStatusBarTop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight));
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Read on every scroll event. getDimension returns pixels as a float, which is
            // truncated to an int.
            int dimension = (int) getResources().getDimension(R.dimen.margin_42);
            if (scrollY <= 0) {   //设置标题的背景颜色
                llTopBase.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                fragmentStatusBarTop.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            } else if (scrollY > 0 && scrollY <= dimension) { //滑动距离在 margin_42 以内时，背景透明度渐变
                // Alpha grows linearly with scroll. For example, with dimension 84 and scrollY 21,
                // scale is 0.25 and alpha is 63.75, which becomes 63 when cast.
                float scale = (float) scrollY / dimension;
                float alpha = 255 * scale;
                llTopBase.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                fragmentStatusBarTop.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            } else {    //超过该距离时背景完全不透明
                llTopBase.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                fragmentStatusBarTop.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            }
        });
        // Renders "Rights" in bold with proportion 2, followed by " center" in the default style.
        tvRewardsTitle.setText(SpannableStringUtils.getBuilder("Rights")
                .setBold()
                .setProportion(2F)
                .append(" center")
                .create());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mAdapter = new RightsCenterDataAdapter();
        rvData.setAdapter(mAdapter);

        // Sets the footer the adapter shows once no more pages are expected.
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext()).setLoadEndText("没有更多了哦~").build());
        // Every load-more request is ended at once, so the list never pages. It shows only what
        // setQuanYiCard supplies.
        mAdapter.setOnLoadMoreListener(() -> {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }, rvData);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Card buttons are ignored when jumActivity returns false, the same gate onClick
                // uses.
                if (JumActivityUtils.jumActivity(getActivity()) == false) return;
                RightsCenterCardEntity rightsCenterCardEntity = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_use_now:
                        String content = "确定使用";
                        // Card types 0, 1 and 2 each append their own card name to the prompt. Any
                        // other value leaves only the prefix.
                        if (rightsCenterCardEntity.types == 0) {
                            content += "时间卡吗";
                        } else if (rightsCenterCardEntity.types == 1) {
                            content += "提额卡吗";
                        } else if (rightsCenterCardEntity.types == 2) {
                            content += "团队卡吗";
                        }
                        // The negative button carries the action that calls employcard. The
                        // positive button only dismisses the dialog.
                        new OrderSuccessDialog.Builder(getContext()).
                                setTitle("提示").setMessage(content).setNegativeButton("确定", (dialog, which) -> {
                            // Only the card type is sent, not the list position. The result comes
                            // back through employcardSuccess.
                            mPresenter.employcard(rightsCenterCardEntity.types);
                            dialog.dismiss();
                        })
                                .setPositiveButton("取消", (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .create().show();
                        break;
                    case R.id.tv_redeem_now:
                        // Opens the exchange screen by route path, passing the tapped position and
                        // the card type as int extras.
                        ARouter.getInstance().build("/rightscenter/ExchangeCardActivity")
                                .withInt("position", position)
                                .withInt("types", rightsCenterCardEntity.types)
                                .navigation();
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.checkLogin();
        if (mPresenter != null) {
            // Runs on every resume, so the card list is fetched again after the user returns from
            // any screen opened here.
            mPresenter.getQuanYiCard();
        }
    }

    /**
     * One handler serves these five ids. An id missing from the switch falls through and does
     * nothing.
     */
    @OnClick({R.id.tv_points_record, R.id.tv_get_points,
            R.id.tv_sign_in_points, R.id.tv_transfer_points,
            R.id.iv_message})
    public void onClick(View view) {
        if (JumActivityUtils.jumActivity(getActivity()) == false) return;
        switch (view.getId()) {
            case R.id.iv_message:
                ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
                break;
            case R.id.tv_points_record:
                ARouter.getInstance().build("/rightscenter/PointsRecordedActivity").navigation();
                break;
            case R.id.tv_get_points:
                ARouter.getInstance().build("/sharerewards/RightsCenterGetPointsActivity").navigation();
                break;
            case R.id.tv_transfer_points:
                ARouter.getInstance().build("/rightscenter/TransferPointsActivity").navigation();
                break;
            case R.id.tv_sign_in_points:
                // Sign-in is done by the presenter rather than by a screen change. Its message is
                // shown by signInPointsSuccess.
                mPresenter.signInPoints();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return TabRightsCenterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITabRightsCenterView.class;
    }

    @Override
    public void signInPointsSuccess(String msg) {
        ToastUtils.getSingleInstance().showContentToast(msg);
    }

    @Override
    public void setQuanYiCard(List<RightsCenterCardEntity> dates) {
        // Replaces all of the adapter's data with the presenter's list and then redraws the whole
        // list.
        mAdapter.setNewData(dates);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void employcardSuccess(String error_msg) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        ToastUtils.getSingleInstance().showContentToast(String.valueOf(error_msg));
    }

    @Override
    public void bindLoginView(LoginEntity loginEntity) {
        // The integral value is passed through BigDecimalUtils.add with "0" and a last argument of
        // 0 before being shown.
        tvAllPrice.setText(BigDecimalUtils.add(loginEntity.integral, "0", 0));
    }

    @Override
    public void bindNoLoginView() {

    }
}
