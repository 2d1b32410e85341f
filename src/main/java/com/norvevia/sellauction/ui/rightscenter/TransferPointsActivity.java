/*
 * Collects a points transfer (amount, recipient name, phone, ID number and SMS code), checks it
 * field by field and hands it to the presenter as a string map. The SMS button asks the presenter
 * for a code, and the presenter's setSmsCode callback starts a 60-second countdown on that button.
 * A successful transfer comes back through myTransferSuccess, which shows a toast and closes the
 * screen.
 */
package com.norvevia.sellauction.ui.rightscenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.rightscenter.TransferPointsPresenter;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ToastUtils;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.view.rightscenter.ITransferPointsView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 转让积分
 */
@Route(path = "/rightscenter/TransferPointsActivity")
public class TransferPointsActivity extends BaseActivity<TransferPointsPresenter, ITransferPointsView> implements ITransferPointsView {

    @BindView(R.id.et_transfer_points)
    EditText etTransferPoints;
    @BindView(R.id.et_partner_name)
    EditText etPartnerName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_points_tips)
    TextView tvPointsTips;
    @BindView(R.id.tv_transfer_possession)
    TextView tvTransferPossession;

    /** 验证码倒计时*/
    private CountDownTimer timer;



    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_transfer_points);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.transfer_points));
        bindUiStatus(6);

        // throttleFirst passes the first tap and drops further taps within 2 seconds, so a quick
        // double tap sends one SMS request. Both the format check and the request use the
        // logged-in user's authMobile from UserInfoManager, not the text typed into etPhone.
        addDisposable(RxView.clicks(tvGetCode).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            String mobile = etPhone.getText().toString().trim();
            if (!ValidatorString.isMobile(UserInfoManager.getUser().authMobile)) {
                toast("手机号格式有误");
                return;
            }
            mPresenter.getSmsCode(UserInfoManager.getUser().authMobile);
        }));

        // The same 2-second throttle means a double tap on submit runs checkData only once.
        addDisposable(RxView.clicks(tvTransferPossession).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            checkData();
        }));
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast. The request is
     * built only when every check passes. Only the phone number is trimmed, and the other fields
     * are checked and sent exactly as typed.
     */
    private void checkData() {
        String points = etTransferPoints.getText().toString();
        if (TextUtils.isEmpty(points)) {
            toast("请输入转让积分数量");
            return;
        }

        // A non-empty amount that fails BigDecimalUtils.compare against "0.00" gets the same
        // prompt as an empty one.
        if (!BigDecimalUtils.compare(points, "0.00")) {
            toast("请输入转让积分数量");
            return;
        }

        String partnerName = etPartnerName.getText().toString();
        if (TextUtils.isEmpty(partnerName)) {
            toast("请输入对方姓名");
            return;
        }

        String mobile = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入对方注册手机号");
            return;
        }

        if (!ValidatorString.isMobile(mobile)) {
            toast("手机号格式有误");
            return;
        }

        String idNumber = etIdNumber.getText().toString();
        if (TextUtils.isEmpty(idNumber)) {
            toast("请输入对方身份证号码");
            return;
        }

        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            toast("请输入手机验证码");
            return;
        }



        // The presenter's myTransfer receives these keys: number, name, ID, mobile and codes.
        Map<String, String> map = new HashMap<>();
        map.put("number", points);
        map.put("name", partnerName);
        map.put("ID", idNumber);
        map.put("mobile", mobile);
        map.put("codes", code);
        mPresenter.myTransfer(map);

    }

    @Override
    protected Class getPresenterClass() {
        return TransferPointsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITransferPointsView.class;
    }

    /** 开始倒计时 */
    private void startTimer() {
        // Counts down 60 000 ms in 1 000 ms steps. Integer division gives whole seconds, so 45 300
        // ms left shows "45s后再次获取". onFinish restores the label and makes the button clickable
        // again.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetCode.setText(l/1000 + "s后再次获取");
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        }.start();
    }

    /**
     * The countdown starts only after the presenter reports the request, and the code argument is
     * not read.
     */
    @Override
    public void setSmsCode(String code) {
        startTimer();
    }

    @Override
    public void failSmsCode(String reason) { }

    @Override
    public void myTransferSuccess() {
        ToastUtils.getSingleInstance().showContentToast("转让成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
