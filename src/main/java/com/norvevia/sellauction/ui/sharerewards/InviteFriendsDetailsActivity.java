/*
 * Shows one invited friend's avatar, nickname and code; the friends list opens it by route.
 * initViews binds the views and injects the mobile extra before requesting details, so the
 * presenter call always receives the injected value. The presenter answers through shareDetail.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.ShareDetailEntity;
import com.norvevia.sellauction.presenter.sharerewards.InviteFriendsDetailsPresenter;
import com.norvevia.sellauction.view.sharerewards.IInviteFriendsDetailsView;
import com.norvevia.sellauction.widget.CircleImageView;

@Route(path = "/sharerewards/InviteFriendsDetailsActivity")
public class InviteFriendsDetailsActivity extends BaseActivity<InviteFriendsDetailsPresenter, IInviteFriendsDetailsView> implements IInviteFriendsDetailsView {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Autowired()
    String mobile;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_invite_friends_details);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.invite_friends_details));

        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // mobile holds whatever the launch intent carried under that key, or null if the key was
        // absent.
        mPresenter.inviteFriendsDetails(mobile);
    }

    @Override
    protected Class getPresenterClass() {
        return InviteFriendsDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IInviteFriendsDetailsView.class;
    }

    @Override
    public void shareDetail(ShareDetailEntity entity) {
        HImageLoader.loadHeadImage(this, entity.avatar, ivHead);
        tvUserName.setText(String.valueOf(entity.nickname));
        // The tv_phone view displays the entity's invitationCode.
        tvPhone.setText(entity.invitationCode);
    }
}
