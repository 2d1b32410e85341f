/*
 * Runs the launch screen. On a first launch it shows a consent dialog for the user agreement and
 * privacy policy and goes on only after consent. getData either refreshes guide images through the
 * presenter, at most about once an hour as tracked by the "startTime" preference, or just waits
 * two seconds. Both presenter callbacks end in jumpActivity, which tops the wait up to two
 * seconds. Message 0 on the handler then opens the guide screen on a first launch or the main
 * screen otherwise, and finishes this screen.
 */
package com.norvevia.sellauction.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.session.SessionWrapper;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.net.NetUtils;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.common.uitls.cache.LocalCacheUtils;
import com.norvevia.common.uitls.cache.MemoryCacheUtils;
import com.norvevia.common.uitls.cache.NetCacheUtils;
import com.norvevia.common.widget.bar.QMUIStatusBarHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.GuideImgEntity;
import com.norvevia.sellauction.model.helper.WeakHandler;
import com.norvevia.sellauction.presenter.WelcomePresenter;
import com.norvevia.sellauction.service.HsyxTask;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.IWelcomeView;

import java.util.List;

/**
 * 欢迎页
 */
public class SplashActivity extends BaseActivity<WelcomePresenter, IWelcomeView> implements IWelcomeView {
    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;
    /**
     * Handles message 0. The "isFirst" flag is read again from preferences rather than taken from
     * the field. It is cleared only after the guide screen has been started, so a launch that ends
     * before this point shows the consent dialog again next time.
     */
    private WeakHandler handler = new WeakHandler(msg -> {
        if (msg.what == 0) {
            isFirst = SharedPreferencesHelper.getInstance().getBoolean("isFirst", true);
            if (this.isFirst) {
                initMultiProcess();
                startActivity(new Intent(this, GuideActivity.class));
                SharedPreferencesHelper.getInstance().put("isFirst", false);
                finish();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                // Extras from the launching intent reach the main screen only when that intent
                // carries a "data" extra.
                Intent intentJpush = getIntent();
                if (intentJpush != null && intentJpush.hasExtra("data")) {
                    intent.putExtras(intentJpush.getExtras());
                }
                startActivity(intent);
                finish();
            }
        }
        return false;
    });
    /**
     * Time in milliseconds when getData ran; jumpActivity measures the two-second minimum from it.
     */
    private long longTime;
    private boolean isFirst;
    /**
     * Created in getData before the presenter request is made, so getcontentimgSuccess always
     * finds it set.
     */
    private NetCacheUtils cacheUtils;

    private void initMultiProcess() {
        boolean bool = SessionWrapper.isMainProcess(getApplicationContext());
        if (bool) {
            HsyxTask task = new HsyxTask();
            task.initOnMainProcess();
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // A missing flag counts as a first launch, so the consent dialog comes before any data is
        // loaded.
        isFirst = SharedPreferencesHelper.getInstance().getBoolean("isFirst", true);
        if (isFirst) {
            showDialog();
        } else {
            getData();
        }
    }

    public void getData() {
        // 本地,网络缓存工具类
        cacheUtils = new NetCacheUtils(new LocalCacheUtils(), new MemoryCacheUtils());
        longTime = System.currentTimeMillis();
        long oldtime = SharedPreferencesHelper.getInstance().getLong("startTime", 0);
        // Dividing two longs truncates to whole seconds before the value widens to float. For
        // example, 3,600,999 ms gives 3600, which is not above 3600, so the plain two-second wait
        // is used. With no stored time, oldtime is 0 and the result is far above an hour, so the
        // fetch runs.
        float time = ((longTime - oldtime) / 1000);
        if (time > 3600) {
            // The fetch answers through getcontentimgSuccess or getcontentimgFail, and both end in
            // jumpActivity; the else branch goes straight to the handler.
            mPresenter.getcontentimgnew(ScreenUtil.getScreenHeightPix(this));
        } else {
            handler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    /**
     * 用户协议与隐私政策
     */
    public void showDialog() {
        // Builds the consent text with two clickable spans, each opening the same agreement web
        // screen with a different "type" extra: 15 for the first link, 16 for the second.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("尊敬的用户，在使用前请您仔细阅读并充分理解")
                .append("《用户协议》").setClickSpan(new ClickableSpan() {
                    // 设置服务协议的点击事件
                    @Override
                    public void onClick(@NonNull View widget) {
                        ARouter.getInstance().build("/web/AgreementWebActivity").withInt("type", 15).navigation();
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //设置字体颜色
                        ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.color_D7B172));
                        //是否设置字体下划线
                        ds.setUnderlineText(false);//默认有
                    }
                })
                .append("和")
                .append("《隐私政策》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ARouter.getInstance().build("/web/AgreementWebActivity").withInt("type", 16).navigation();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //设置字体颜色
                        ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.color_D7B172));
                        //是否设置字体下划线
                        ds.setUnderlineText(false);//默认有
                    }
                }).append("，使用本应用即表示您同意接受本协议。");
        // The "同意" button is wired as the negative button and is the one that continues to
        // getData; "不同意" leads to the exit prompt. Outside taps are ignored, so one of the two
        // must be chosen.
        CustomDialog dialog = new CustomDialog.Builder(this)
                .setTitle("用户协议与隐私政策")
                .setMessage(builder)
                .setNegativeButton("同意", (dialog1, which) -> {
                    getData();
                    dialog1.dismiss();
                }).setPositiveButton("不同意", (dialog12, which) -> {
                    showExit();
                    dialog12.dismiss();
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 提示是否退出应用
     */
    public void showExit() {
        // Confirming exit finishes the screen; declining shows the consent dialog again, so the
        // two dialogs alternate until the user agrees or leaves.
        CustomDialog dialog = new CustomDialog.Builder(this)
                .setTitle("退出")
                .setMessage("是否退出应用")
                .setNegativeButton("是", (dialog1, which) -> {
                    dialog1.dismiss();
                    finish();
                }).setPositiveButton("否", (dialog12, which) -> {
                    showDialog();
                    dialog12.dismiss();
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        try {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } catch (Exception e) {

        }
    }

    @Override
    protected Class<WelcomePresenter> getPresenterClass() {
        return WelcomePresenter.class;
    }

    @Override
    protected Class<IWelcomeView> getViewClass() {
        return IWelcomeView.class;
    }

    @Override
    public void getcontentimgSuccess(List<GuideImgEntity> datas) {
        // The list is saved as JSON under "guideImage" before prefetching, so it is kept even if a
        // download throws.
        SharedPreferencesHelper.getInstance().put("guideImage", GsonUtils.getInstance().toJson(datas));
        try {
            for (GuideImgEntity data : datas) {
                cacheUtils.getBitmapFromNet(null, NetUtils.getBaseImgUrlPre() + data.img);
            }
            // startTime is written only after every prefetch call returns without throwing, so a
            // failure leaves the hourly refresh due on the next launch.
            SharedPreferencesHelper.getInstance().put("startTime", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        jumpActivity();
    }

    @Override
    public void getcontentimgFail() {
        jumpActivity();
    }

    private void jumpActivity() {
        // Keeps the splash at least 2000 ms after getData. If the request took 500 ms, the message
        // is delayed 1500 ms; if it took 2500 ms, the remainder is negative and the message is
        // sent at once.
        if ((2000 - (System.currentTimeMillis() - longTime)) < 0) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessageDelayed(0, (2000 - (System.currentTimeMillis() - longTime)));
        }
    }
}
