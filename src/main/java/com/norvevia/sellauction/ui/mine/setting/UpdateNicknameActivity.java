/*
 * Edits the nickname. The field starts with the current nickname from the intent, and saving sends
 * the trimmed text to the presenter together with the avatar from the intent, unchanged. On
 * success it posts a user-update event and closes, and the profile screen reloads in its onResume.
 */
package com.norvevia.sellauction.ui.mine.setting;

import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.mine.UpdateNicknamePresenter;
import com.norvevia.sellauction.view.mine.IUpdateNicknameView;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称（extras：nickname 当前昵称，avatar 当前头像，随昵称一起提交）
 */
@Route(path = "/mine/setting/UpdateNicknameActivity")
public class UpdateNicknameActivity extends BaseActivity<UpdateNicknamePresenter, IUpdateNicknameView> implements IUpdateNicknameView {

    EditText etNickname;

    private String avatar;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_update_nickname);
        etNickname = findViewById(R.id.et_nickname);
        setTitleText("修改昵称");
        bindUiStatus(6);
        // The avatar is only passed through, so the save request keeps the current picture.
        avatar = getIntent().getStringExtra("avatar");
        etNickname.setText(getIntent().getStringExtra("nickname"));
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            String nickname = etNickname.getText().toString().trim();
            // A blank or spaces-only entry trims to empty and is rejected before any request.
            if (TextUtils.isEmpty(nickname)) {
                toast("请输入昵称");
                return;
            }
            showProgress();
            mPresenter.edituserdata(avatar, nickname);
        });
    }

    @Override
    protected Class getPresenterClass() {
        return UpdateNicknamePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IUpdateNicknameView.class;
    }

    @Override
    public void editUserDataSuccess() {
        EventBus.getDefault().post(new SellEvent.UpDateUserEvent());
        finish();
    }
}
