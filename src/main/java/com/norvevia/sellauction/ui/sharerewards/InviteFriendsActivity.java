/*
 * Shows the signed-in user's invited friends as a paged, searchable list, with the user's own
 * profile and up to three friend avatars in a header. initViews binds the views, injects the num
 * and tupian intent extras, builds the adapter and then calls loadBaseData, which asks the
 * presenter for page 1 of friends and for the user's info. The presenter answers through two
 * methods: inviteFriends replaces or appends list rows and tracks lastPage, and bindLoginView
 * fills the profile and enables the poster button. The page field is shared by the search box, the
 * load-more listener and inviteFriends, so every new query resets it to 1 before requesting.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.common.widget.bar.QMUIStatusBarHelper;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.InviteFriendsEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.sharerewards.InviteFriendsPresenter;
import com.norvevia.sellauction.utils.DateFormaterUtils;
import com.norvevia.sellauction.view.sharerewards.IInviteFriendsView;
import com.norvevia.sellauction.widget.CircleImageView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharerewards/InviteFriendsActivity")
public class InviteFriendsActivity extends BaseActivity<InviteFriendsPresenter, IInviteFriendsView> implements IInviteFriendsView {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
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
    @BindView(R.id.iv_head_img_01)
    CircleImageView ivHeadImg01;
    @BindView(R.id.iv_head_img_02)
    ImageView ivHeadImg02;
    @BindView(R.id.iv_head_img_03)
    ImageView ivHeadImg03;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.tv_invited_join)
    TextView tvInvitedJoin;
    @BindView(R.id.tv_registration_time)
    TextView tvRegistrationTime;
    @BindView(R.id.tv_add_friends)
    TextView tvAddFriends;
    @BindView(R.id.rl_head_img)
    RelativeLayout rlHeadImg;

    /**
     * Rows are InviteFriendsEntity.DataDTO; the adapter also owns the empty view and the load-more
     * footer set up in initAdapter.
     */
    private BaseQuickAdapter<InviteFriendsEntity.DataDTO, BaseViewHolder> mAdapter;
    /**
     * 1-based page last requested; inviteFriends reads it to choose between replacing the rows
     * (page 1) and appending them.
     */
    private int page = 1;
    /**
     * Last page number reported by the server. It stays 0 until the first non-empty response, so a
     * load-more before then sees lastPage <= page and ends paging.
     */
    private int lastPage;

    /**
     * Null until bindLoginView runs; while it is null the add-friends button does nothing.
     */
    private LoginEntity mUserInfoEntity;

    /**
     * Filled from the "tupian" intent extra by ARouter injection and passed on under the "poster"
     * key when opening ExclusivePostersActivity.
     */
    @Autowired()
    String tupian;
    /**
     * Filled from the "num" intent extra; initHeadImg shows it as the invited count in the header.
     */
    @Autowired()
    String num;

    /**
     * True until the first non-empty friends response fills the header avatars, so later pages and
     * searches leave those avatars unchanged.
     */
    private boolean isShowHeadImgs = true;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        // ARouter injection then fills num and tupian before any presenter response can read them.
        setAbContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();

        bindUiStatus(4 + 2);

        // Sizes the placeholder view to the status bar height, so the custom title bar sits below
        // the transparent status bar set in initStatusBar.
        fragmentStatusBar.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight()));

        tvTitle.setText(getResources().getString(R.string.invite_friends));

        // The adapter must exist before loadBaseData, because presenter responses write into
        // mAdapter.
        initAdapter();
        onEditSearchListener();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Resetting page to 1 makes inviteFriends replace the list instead of appending; the
        // current search keyword is kept.
        page = 1;
        mPresenter.shareFriends(etKeyword.getText().toString().trim(), page);
        mPresenter.getUserInfo(UserInfoManager.getUser().id);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // Any exception from switching the status bar to dark mode is ignored, so the screen still
        // opens with the transparent style already applied.
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception ignored) {
        }
    }

    private void onEditSearchListener() {
        //隐藏软键盘
        hideKeyboard();
        // Only the IME search action starts a query: it restarts at page 1 with the trimmed
        // keyword and returns true to consume the action. Other actions return false and get their
        // default handling.
        etKeyword.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                mPresenter.shareFriends(etKeyword.getText().toString().trim(), page);
                hideKeyboard();
                return true;
            }
            return false;
        });
    }

    private void hideKeyboard() {
        // If hiding with the search box's window token throws, the catch retries with the window
        // token of the currently focused view.
        try {
            InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(etKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        // Each row shows the avatar, nickname, invitation time and the allP count with a people
        // suffix. Registering iv_head as a child click sends avatar taps to the item-child
        // listener instead of the row listener.
        mAdapter = new BaseQuickAdapter<InviteFriendsEntity.DataDTO, BaseViewHolder>(R.layout.item_invite_friends) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, InviteFriendsEntity.DataDTO item) {
                CircleImageView ivHead = helper.getView(R.id.iv_head);
                HImageLoader.loadHeadImage(mContext, item.avatar, ivHead);
                helper.setText(R.id.tv_user_name, String.valueOf(item.nickname));
                helper.setText(R.id.tv_invitation_time, item.createdAt);
                helper.setText(R.id.tv_personnel, String.format("%s个人员", item.allP));
                helper.addOnClickListener(R.id.iv_head);
            }
        };
        rvData.setAdapter(mAdapter);
        // This footer text appears once loadMoreEnd is called.
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("没有更多了哦~")
                .build());
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with lastPage 3, a scroll at page 2 requests page 3. At page 3 the footer
            // switches to its end state and nothing is requested.
            if (lastPage <= page) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
                return;
            }
            page = page + 1;
            mPresenter.shareFriends(etKeyword.getText().toString().trim(), page);
        }, rvData);
        // A row tap opens the second-level invite list for that friend's invitationCode.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InviteFriendsEntity.DataDTO item = mAdapter.getItem(position);
                ARouter.getInstance()
                        .build("/sharerewards/InviteFriendsSecondActivity")
                        .withString("invitationCode", item.invitationCode)
                        .navigation();
            }
        });
        // An avatar tap opens the details screen. The invitationCode is sent under the "mobile"
        // key, which InviteFriendsDetailsActivity reads into its mobile field.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InviteFriendsEntity.DataDTO item = mAdapter.getItem(position);
                ARouter.getInstance()
                        .build("/sharerewards/InviteFriendsDetailsActivity")
                        .withString("mobile", item.invitationCode)
                        .navigation();
            }
        });

        // Inflated with no parent; the adapter shows it while its data list is empty, for example
        // after inviteFriends sets an empty list.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.view_empty_no_data_img);
        ivEmpty.setImageResource(R.drawable.icon_person_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.view_empty_no_data_txt);
        tvEmpty.setText("您还没有邀请好友哦");
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * The binding class wires these three ids to this method.
     */
    @OnClick({R.id.iv_back, R.id.tv_add_friends, R.id.iv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_friends:
                // Opens the poster screen only after user info has arrived; before that the tap is
                // ignored.
                if (mUserInfoEntity != null) {
                    ARouter.getInstance().build("/sharerewards/ExclusivePostersActivity")
                            .withString("poster", tupian)
                            .navigation();
                }
                break;
            case R.id.iv_message:
                ARouter.getInstance().build("/message/MessageNotificationActivity")
                        .navigation();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return InviteFriendsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IInviteFriendsView.class;
    }

    @Override
    public void inviteFriends(InviteFriendsEntity entity) {
        // A null, data-less or empty response ends paging. On page 1 it also replaces the list
        // with an empty one, so the empty view shows, and resets the header avatars to defaults;
        // on later pages the rows already shown are kept.
        if (entity == null || entity.data == null || entity.data.size() == 0) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.notifyDataSetChanged();

                initHeadImg(new ArrayList<>());
            }
            return;
        }
        // Example: lastPage 1 on page 1 marks the list finished at once, while lastPage 4 on page
        // 1 keeps load-more enabled for the next scroll.
        lastPage = entity.lastPage;
        if (lastPage <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 (initial load or a new search) replaces the rows. Later pages append and release
        // the load-more footer so the next scroll can trigger again.
        if (page == 1) {
            mAdapter.setNewData(entity.data);
        } else {
            mAdapter.addData(entity.data);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
        if (isShowHeadImgs) {
            isShowHeadImgs = false;
            initHeadImg(entity.data);
        }
    }

    /**
     * Writes num with a people suffix into the header, then fills three avatar slots in order from
     * the first three friends. Slots without a friend get the default friend icon; for example,
     * two friends fill slots 1 and 2 and slot 3 shows the default.
     */
    private void initHeadImg(List<InviteFriendsEntity.DataDTO> data) {
        tvInvitedJoin.setText(String.format("%s人", num));
        rlHeadImg.setVisibility(View.VISIBLE);
        if (data == null || data.size() == 0) {
            HImageLoader.loadHeadImage(this, R.drawable.icon_default_friends, ivHeadImg01);
            HImageLoader.loadHeadImage(this, R.drawable.icon_default_friends, ivHeadImg02);
            HImageLoader.loadHeadImage(this, R.drawable.icon_default_friends, ivHeadImg03);
            return;
        }
        if (data.size() == 1) {
            HImageLoader.loadHeadImage(this, data.get(0).avatar, ivHeadImg01);
            HImageLoader.loadHeadImage(this, R.drawable.icon_default_friends, ivHeadImg02);
            HImageLoader.loadHeadImage(this, R.drawable.icon_default_friends, ivHeadImg03);
        } else if (data.size() == 2) {
            HImageLoader.loadHeadImage(this, data.get(0).avatar, ivHeadImg01);
            HImageLoader.loadHeadImage(this, data.get(1).avatar, ivHeadImg02);
            HImageLoader.loadHeadImage(this, R.drawable.icon_default_friends, ivHeadImg03);
        } else {
            HImageLoader.loadHeadImage(this, data.get(0).avatar, ivHeadImg01);
            HImageLoader.loadHeadImage(this, data.get(1).avatar, ivHeadImg02);
            HImageLoader.loadHeadImage(this, data.get(2).avatar, ivHeadImg03);
        }
    }

    @Override
    public void bindLoginView(LoginEntity entity) {
        mUserInfoEntity = entity;
        // Loads the user's avatar with rounded corners (radius 8) and shows the username and
        // formatted registration date; the entity stored just above enables the poster button.
        HImageLoader.loadAsCorner(this, entity.avatar, ivHead, 8);
        tvUserName.setText(entity.username);
        tvRegistrationTime.setText(String.format("注册时间：%s", DateFormaterUtils.strToDateYMH(entity.createdAt)));
    }
}
