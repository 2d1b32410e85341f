/*
 * Shows the member-centre screen: the user's membership tier, a progress bar toward the next level
 * and a list of all levels with their auction quotas. loadBaseData fires two presenter requests,
 * for the level list and for the current user's info, and their replies come back through
 * membershipLevel and bindLoginView. Both callbacks end in initProgress, which reads the results
 * the presenter holds and returns until both exist. The progress header is therefore filled once,
 * whichever reply arrives second.
 */
package com.norvevia.sellauction.ui.mine;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.common.widget.bar.QMUIStatusBarHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.MembershipLevelEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.MembershipLevelPresenter;
import com.norvevia.sellauction.view.mine.IMembershipLevelView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

@Route(path = "/mine/MembershipLevelActivity")
public class MembershipLevelActivity extends BaseActivity<MembershipLevelPresenter, IMembershipLevelView> implements IMembershipLevelView {

    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.base_titlebar)
    RelativeLayout baseTitlebar;
    @BindView(R.id.tv_membership_level)
    TextView tvMembershipLevel;
    @BindView(R.id.ll_membership_level)
    LinearLayout llMembershipLevel;
    @BindView(R.id.tv_membership_level_tips)
    TextView tvMembershipLevelTips;
    @BindView(R.id.tv_level_left)
    TextView tvLevelLeft;
    @BindView(R.id.pb_level)
    ProgressBar pbLevel;
    @BindView(R.id.tv_level_right)
    TextView tvLevelRight;
    @BindView(R.id.pb_level_value)
    TextView pbLevelValue;
    @BindView(R.id.rl_class_schedule)
    RelativeLayout rlClassSchedule;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.tv_level_left_value)
    TextView tvLevelLeftValue;
    @BindView(R.id.tv_level_right_value)
    TextView tvLevelRightValue;
    @BindView(R.id.rl_level_value)
    RelativeLayout rlLevelValue;
    private BaseQuickAdapter<MembershipLevelEntity.DataDTO, BaseViewHolder> mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_membership_level);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // Hides the base activity's title bar and its top line; this layout's own bar, with
        // tvTitle, back and message buttons, is shown instead.
        getmTitlebar().setVisibility(View.GONE);
        setTopLineGone();

        tvTitle.setText("会员中心");
        initAdapter();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.membershipLevel();
        // Requests the current user's info by the id of the user held in UserInfoManager.
        mPresenter.getUserInfo(UserInfoManager.getUser().id);
    }

    @Override
    protected void initStatusBar() {
        // Makes the status bar transparent and switches it to dark mode; any exception from the
        // dark-mode call is ignored, so the screen still opens.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception e) {

        }
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<MembershipLevelEntity.DataDTO, BaseViewHolder>(R.layout.item_membership_level) {
            @Override
            protected void convert(BaseViewHolder helper, MembershipLevelEntity.DataDTO item) {
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_membership_level, String.valueOf(item.ids));
                helper.setText(R.id.tv_auction_quota, String.format("拍卖额度%s元；", item.pedu));
                // setGone with false hides the upgrade-condition line when a level has no content;
                // otherwise the line is shown with the condition text.
                if (TextUtils.isEmpty(item.content)) {
                    helper.setGone(R.id.tv_info, false);
                } else {
                    helper.setGone(R.id.tv_info, true);
                    helper.setText(R.id.tv_info, String.format("升级条件：%s", item.content));
                }
            }
        };
        rvData.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
    }

    @OnClick({R.id.iv_back, R.id.ll_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_message:
                ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return MembershipLevelPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMembershipLevelView.class;
    }

    @Override
    public void membershipLevel(MembershipLevelEntity entity) {
        mAdapter.setNewData(entity.data);
        mAdapter.notifyDataSetChanged();

        initProgress();
    }

    @Override
    public void bindLoginView(LoginEntity entity) {
        // isVip values 1 to 4 pick the tier label; any other value leaves the text as it was.
        if (entity.isVip == 1) {
            tvMembershipLevel.setText("黄金会员");
        } else if (entity.isVip == 2) {
            tvMembershipLevel.setText("铂金会员");
        } else if (entity.isVip == 3) {
            tvMembershipLevel.setText("星钻会员");
        } else if (entity.isVip == 4) {
            tvMembershipLevel.setText("荣耀会员");
        }
        initProgress();
    }

    private void initProgress() {
        try {
            // Either reply may arrive first, and until the presenter holds both the header stays
            // untouched.
            if (mPresenter.getMembershipLevel() == null) return;
            if (mPresenter.getmUserInfoEntity() == null) return;
            MembershipLevelEntity level = mPresenter.getMembershipLevel();

            // bili becomes the progress bar's value, and money becomes the text of the label that
            // slides along the bar.
            pbLevel.setProgress(level.bili);
            pbLevelValue.setText(level.money);

            int vipLevel = mPresenter.getmUserInfoEntity().isVip;
            // A user with isVip 0 is shown against the first level, at index 0.
            if (vipLevel == 0) vipLevel = 1;
            // Levels are indexed from 0 while isVip counts from 1. Example with 4 levels and isVip
            // 2: the left side shows data[1] and the right side shows the next level, data[2].
            // With isVip 4 the else branch shows data[3] on the left and an open-ended right side.
            if (vipLevel < level.data.size()) {// 还有下一级
                MembershipLevelEntity.DataDTO dto = level.data.get(vipLevel - 1);
                tvLevelLeft.setText(String.format("lv%s", dto.ids));
                tvMembershipLevelTips.setText(String.format("拍卖额度%s元", dto.pedu));
                tvLevelLeftValue.setText(getMoneyW(dto.jiaoyi));

                dto = level.data.get(vipLevel);
                tvLevelRight.setText(String.format("lv%s", dto.ids));
                tvLevelRightValue.setText(getMoneyW(dto.jiaoyi));

                pbLevelValue.setVisibility(View.VISIBLE);
                // The value label is slid along the bar only when a next level exists.
                levelValueLocation();
            } else {// 已是最高级
                MembershipLevelEntity.DataDTO dto = level.data.get(vipLevel - 1);
                tvLevelLeft.setText(String.format("lv%s", dto.ids));
                tvMembershipLevelTips.setText(String.format("拍卖额度%s元", dto.pedu));
                tvLevelLeftValue.setText(getMoneyW(dto.jiaoyi));

                tvLevelRight.setText(String.format("lv%s", "+"));
                tvLevelRightValue.setText("∞");

                pbLevelValue.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Any exception while filling the header is printed and swallowed, so fields set
            // before it keep their new values.
            e.printStackTrace();
        }

    }

    private void levelValueLocation() {
        // Before layout the row's width is 0, so the screen width less 90 is used as an estimate.
        int width = rlLevelValue.getWidth();
        if (width == 0)
            width = ScreenUtil.getScreenWidth(this) - 90;
        // Integer math: a width of 1000 and progress of 37 give a shift of 370, and the label
        // animates there from 0 over 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(pbLevelValue, "translationX", 0, width * pbLevel.getProgress() / 100);
        animator.setDuration(200);
        animator.start();
    }

    public String getMoneyW(int moneyInt) {
        // Integer division keeps whole ten-thousands: 125000 becomes 12 and shows as 12W, and
        // amounts below 10000 show as 0W.
        moneyInt /= 10000;
        return moneyInt + "W";
    }
}
