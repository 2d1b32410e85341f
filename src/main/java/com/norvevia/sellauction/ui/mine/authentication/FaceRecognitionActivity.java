/*
 * Final identity-verification step: shows recording tips, opens the liveness screen and submits
 * the face result when it arrives as an EventBus event. Fields come from the Intent through
 * ARouter injection in initViews. Whether loginInfo was injected picks the id passed to the
 * liveness screen. Together with the event's id, it also decides whether onFaceEvent completes the
 * mobile binding through loginInfo or builds a direct ID-card bind request from the name, number
 * and photo files. realBingidCardSuccess then either returns to LoginAndRegisteredActivity and
 * posts a login event, or opens the success page.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.LoginInfo;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.mine.FaceRecognitionPresenter;
import com.norvevia.sellauction.ui.LoginAndRegisteredActivity;
import com.norvevia.sellauction.utils.SellFileUtil;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.mine.IFaceRecognitionView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/mine/authentication/FaceRecognitionActivity")
public class FaceRecognitionActivity extends BaseActivity<FaceRecognitionPresenter, IFaceRecognitionView> implements IFaceRecognitionView {

    String realName; //真实姓名

    String idNumber; //身份证号码


    String shootFrontPath; //正面的本地图像路径

    String oppositeSidePath; //反面的本地图像路径


    @BindView(R.id.tv_start_recording)
    TextView tvStartRecording;
    @BindView(R.id.ll_top_tips)
    LinearLayout llTopTips;
    @BindView(R.id.tv_message_tips)
    TextView tvMessageTips;


    LoginInfo loginInfo;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_face_recognition);
        ButterKnife.bind(this);
        // Must run before loginInfo is checked below and before any event reads the injected
        // fields.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.face_recognition));
        bindUiStatus(6);
        CharSequence builder = SpannableStringUtils.getBuilder("请录制")
                .append("3-4秒多次眨眼")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_D7B172))
                .append("视频")
                .create();
        tvMessageTips.setText(builder);
        if (loginInfo != null) {
            llTopTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return FaceRecognitionPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFaceRecognitionView.class;
    }

    @OnClick({R.id.tv_start_recording})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_recording:
                if (loginInfo != null) {
                    // onFaceEvent branches on FaceEvent.id and takes the binding path only for id
                    // 2 with loginInfo set.
                    ARouter.getInstance().build("/face/FaceLivenessExpActivity").withInt("id", 2).navigation();
                } else {
                    ARouter.getInstance().build("/face/FaceLivenessExpActivity").withInt("id", 3).navigation();
                }
                break;
        }
    }


    //人脸识别后，通过EventBus传递识别的base64
    @Subscribe
    public void onFaceEvent(SellEvent.FaceEvent faceEvent) {
        try {
            // Any other id, or id 2 without loginInfo, falls through to the direct bind request
            // below.
            if (faceEvent.id == 2 && loginInfo != null) {
                // Adding the prefix makes a data URI: the base64 text "QUJD" becomes
                // "data:image/jpg;base64,QUJD".
                loginInfo.image_base64 = String.format("data:image/jpg;base64,%s", faceEvent.base64);
                // The prefix check skips values that are already converted, so a repeated event
                // does not treat an encoded string as a file path. Otherwise the stored path is
                // read from disk and encoded.
                if (loginInfo.newzheng != null && !loginInfo.newzheng.startsWith("data:image/jpg;base64")) {
                    loginInfo.newzheng = String.format("data:image/jpg;base64,%s", SellFileUtil.encodeBase64File(loginInfo.newzheng));
                }
                if (loginInfo.newfan != null && !loginInfo.newfan.startsWith("data:image/jpg;base64")) {
                    loginInfo.newfan = String.format("data:image/jpg;base64,%s", SellFileUtil.encodeBase64File(loginInfo.newfan));
                }
                // othertype 0 uses bindMobile. Any other value is copied into type as text, for
                // example 2 becomes "2", before wxloginBindmobile is called.
                if (loginInfo.othertype == 0) {
                    mPresenter.bindMobile(loginInfo);
                } else {
                    loginInfo.type = String.valueOf(loginInfo.othertype);
                    mPresenter.wxloginBindmobile(loginInfo);
                }
                return;
            }
            // Reads both photo files and wraps all three images as data URIs. realName, idNumber
            // and the paths come from the injected extras.
            Map<String, String> map = new HashMap<>();
            map.put("name", realName);
            map.put("IDvard", idNumber);
            map.put("newzheng", String.format("data:image/jpg;base64,%s", SellFileUtil.encodeBase64File(shootFrontPath)));
            map.put("newfan", String.format("data:image/jpg;base64,%s", SellFileUtil.encodeBase64File(oppositeSidePath)));
            map.put("imagebase", String.format("data:image/jpg;base64,%s", faceEvent.base64));
            mPresenter.bingidcard(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void realBingidCardSuccess() {
        if (loginInfo != null) {
            // Pops activities back to LoginAndRegisteredActivity, then posts LoginEvent(3) for
            // subscribers of that event.
            ActivityTack.getInstanse().popUntilActivity(LoginAndRegisteredActivity.class);
            EventBus.getDefault().post(new SellEvent.LoginEvent(3));
        } else {
            ARouter.getInstance().build("/mine/authentication/AuthenticationCenterSuccessActivity").navigation();
        }
    }
}
