/*
 * Pays with a six-character SMS code instead of a password, sharing PayPasswordDialogPresenter and
 * its view interface with the password dialog. initData asks the presenter to send a code to the
 * user's authMobile, and smsSendSubscribe then runs a 60-second countdown on the resend label. A
 * custom keypad writes into the code field while the system keyboard is suppressed. Once the field
 * holds six characters, a watcher builds the same three request shapes as the password dialog,
 * sending the code as typed with the SMS markers. Success and failure callbacks refresh data,
 * reload the user, and close or prompt.
 */
package com.norvevia.sellauction.ui.dialog;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseDialogFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.ArousePaymentEntity;
import com.norvevia.sellauction.entity.PayParameterEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.dialog.PayPasswordDialogPresenter;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.utils.ToastUtils;
import com.norvevia.sellauction.view.dialog.IPayPasswordDialogView;
import com.norvevia.sellauction.widget.KeyboardLayout;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PaySmsDialogFragment extends BaseDialogFragment<PayPasswordDialogPresenter, IPayPasswordDialogView>
        implements IPayPasswordDialogView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;

    private PayParameterEntity dataDTO;
    /**
     * Holds at most one countdown: smsSendSubscribe cancels the previous one before starting
     * another, and onDestroy cancels the last.
     */
    private CountDownTimer mCountDownTimer;

    public static PaySmsDialogFragment newInstance(PayParameterEntity dataDTO) {
        PaySmsDialogFragment fragment = new PaySmsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataDTO", dataDTO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_pay_sms;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        dataDTO = (PayParameterEntity) getArguments().getSerializable("dataDTO");
        // The label shows authMobile after StringUtils.turn2Star, while the requests send the
        // unaltered number.
        tvPhone.setText(String.format("已发送至手机号%s", StringUtils.turn2Star(UserInfoManager.getUser().authMobile)));
        //关闭软键盘
        closekeyboard(etCode);
        // Same keypad handling as the password dialog: "-1" removes the last character and any
        // other key is appended. Each setText triggers the watcher below.
        keyboardLayout.setOnKeyboardListener(new KeyboardLayout.OnKeyboardListener() {
            @Override
            public void OnKeyboardChanger(String str) {
                String pre = etCode.getText().toString().trim();
                if (TextUtils.equals(str, "-1")) {
                    //清除键 长度为0则不删除
                    if (pre.length() == 0) return;
                    etCode.setText(pre.substring(0, pre.length() - 1));
                } else {
                    etCode.setText(pre + str);
                }
            }
        });

        // Only afterTextChanged acts. It runs on every keypad edit, so a request goes out each
        // time the trimmed text reaches length 6, for example after the sixth digit of "123456".
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length check trims, but the code sent below is the untrimmed text.
                if (etCode.getText().toString().trim().length() == 6) {
                    //支付接口
                    if (dataDTO.payMethod == 1) {
                        //积分
                        Map<String, String> map = new HashMap<>();
                        map.put("jifen", dataDTO.jifen);
                        map.put("zhifu", dataDTO.zhifu);
                        map.put("yuanjia", dataDTO.yuanjia);
                        map.put("starting", dataDTO.starting);
                        map.put("platform_costs", dataDTO.platform_costs);
                        map.put("costs", dataDTO.costs);
                        map.put("ids", String.valueOf(dataDTO.id));
                        map.put("id", String.valueOf(dataDTO.id));
                        map.put("paytype", String.valueOf(dataDTO.type));//1现金币 2积分
                        map.put("type", "2");//1 密码支付 2短信验证码
                        map.put("code", etCode.getText().toString());
                        map.put("mobile", UserInfoManager.getUser().authMobile);
                        mPresenter.zppaipay(map);
                    } else if (dataDTO.payMethod == 2) {
                        //积分商城
                        Map<String, String> map = new HashMap<>();
                        map.put("name", dataDTO.name);
                        map.put("mobile", dataDTO.mobile);
                        map.put("address", dataDTO.address);
                        // type carries carType here; in this shape the SMS marker goes in ispwd
                        // rather than type.
                        map.put("type", String.valueOf(dataDTO.carType));
                        map.put("total", String.valueOf(dataDTO.total));
                        map.put("id", String.valueOf(dataDTO.id));
                        map.put("paytype", String.valueOf(dataDTO.type));
                        map.put("ispwd", "2");//1 密码支付 2短信验证码
                        map.put("code", etCode.getText().toString());
                        map.put("orderid", String.valueOf(dataDTO.orderid));
                        map.put("status", "1");
                        // A null callInterface counts as not "1" and goes to integralpay.
                        if (TextUtils.equals(dataDTO.callInterface, "1")) {
                            //请求接口
                            mPresenter.integralOrderPay(map);
                        } else {
                            //弹框支付
                            mPresenter.integralpay(map);
                        }
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("order_id", dataDTO.order_id);
                        map.put("paytype", String.valueOf(dataDTO.paytype));
                        map.put("shipay", dataDTO.shipay);
                        map.put("yingfu", dataDTO.yingfu);
                        map.put("sxf", dataDTO.sxf);
                        map.put("code", etCode.getText().toString());
                        map.put("mobile", UserInfoManager.getUser().authMobile);
                        map.put("type", "2");//1 密码支付 2短信验证码
                        // 1 calls newpay; any other type calls zpnewpay.
                        if (dataDTO.type == 1) {
                            mPresenter.newpay(map);
                        } else {
                            mPresenter.zpnewpay(map);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The resend button also runs this, so each call requests a fresh code; nothing is sent
        // while mPresenter is still null.
        dataDTO = (PayParameterEntity) getArguments().getSerializable("dataDTO");
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", UserInfoManager.getUser().authMobile);
            mPresenter.smsSend(map);
        }
    }

    @Override
    protected Class<PayPasswordDialogPresenter> getPresenterClass() {
        return PayPasswordDialogPresenter.class;
    }

    @Override
    protected Class<IPayPasswordDialogView> getViewClass() {
        return IPayPasswordDialogView.class;
    }

    /**
     * 屏蔽系统键盘
     *
     * @param mEditText 输入框
     */
    public void closekeyboard(EditText mEditText) {
        // At API 10 or below, the field gets a null input type. On later versions the window hides
        // the soft keyboard and setShowSoftInputOnFocus(false) is invoked through reflection. If
        // the lookup or invocation throws, the error is only printed and the system keyboard may
        // still open.
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            mEditText.setInputType(InputType.TYPE_NULL);
        } else {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mEditText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void smsSendSubscribe() {
        //倒计时
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Runs 60,000 ms in 1,000 ms steps; l / 1000 truncates, so 45,300 ms left shows 45. The
        // label stays unclickable while ticking and becomes clickable again in onFinish.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetCode.setText(l / 1000 + "s秒后可重发");
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        }.start();
    }

    @Override
    public void smsSendFail() {
        // Restores the resend label at once; a countdown already running is not cancelled and
        // keeps updating the label.
        tvGetCode.setText("获取验证码");
        tvGetCode.setClickable(true);
    }

    @Override
    public void rechargeSuccess(ArousePaymentEntity arousePaymentEntity) {
        // Refresh code by payMethod: 1 posts 1, 2 posts 3, any other value posts 2.
        if (dataDTO.payMethod == 1) {
            //刷新车源数据
            EventBus.getDefault().post(new SellEvent.RefreshDataEvent(1));
        } else if (dataDTO.payMethod == 2) {
            //刷新数据
            EventBus.getDefault().post(new SellEvent.RefreshDataEvent(3));
        } else {
            EventBus.getDefault().post(new SellEvent.RefreshDataEvent(2));
        }
        //刷新一次个人信息
        mPresenter.getUserInfo(UserInfoManager.getUser().id);
        //刷新用户信息
        EventBus.getDefault().post(new SellEvent.UpDateUserEvent());
        dismiss();
        ToastUtils.getSingleInstance().showContentToast("支付成功");
    }

    @Override
    public void orderPaySuccess(ArousePaymentEntity arousePaymentEntity) {
        // Unlike rechargeSuccess and the password dialog, this always posts RefreshDataEvent(3),
        // whatever payMethod is.
        EventBus.getDefault().post(new SellEvent.RefreshDataEvent(3));
        //刷新一次个人信息
        mPresenter.getUserInfo(UserInfoManager.getUser().id);
        //刷新用户信息
        EventBus.getDefault().post(new SellEvent.UpDateUserEvent());
        dismiss();
        // Opens the success page with callInterface as its type extra.
        ARouter.getInstance().build("/mine/order/PaySuccessActivity")
                .withString("type", dataDTO.callInterface)
                .navigation();
    }

    @Override
    public void rechargeSuccessFail(String msg) {
        // The recharge button is ignored on a fast repeat click; both buttons close the prompt and
        // this fragment.
        OrderSuccessDialog.Builder builder = new OrderSuccessDialog.Builder(getContext());
        (builder.setTitle("提示")
                .setMessage("支付失败，余额不足")
                .setNegativeButton("去充值", (di, idx) -> {
                    //立即充值
                    if (ClickUtils.isFastClick()) return;
                    //跳转充值界面
                    ARouter.getInstance().build("/mine/mywallet/MyRechargeActivity")
                            .navigation();
                    di.dismiss();
                    dismiss();
                })
                .setPositiveButton("取消", (di, idx) -> {
                    di.dismiss();
                    dismiss();
                }).create()).show();
        // The fragment is dismissed as soon as the prompt shows, so the prompt stays on screen by
        // itself.
        dismiss();
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes the dialog without paying.
                dismiss();
                break;
            case R.id.tv_get_code:
                // Resending goes through initData, which re-reads the arguments and requests a new
                // code. A countdown already running is not cancelled here; it is replaced once the
                // new code has been sent.
                this.initData();
                //获取验证码
                break;
        }
    }

    /**
     * Cancelling here keeps onTick and onFinish from writing to the resend label after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void showorderPayDialog(String msg) {
        // Shows the server message with a contact-support button that opens the message
        // notifications page; both buttons close only the prompt, so the code dialog stays open.
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        (builder.setTitle("提示").setMessage(msg).setNegativeButton("联系客服", (di, idx) -> {
            //联系客服
            ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
            di.dismiss();
        }).setPositiveButton("取消", (di, idx) -> {
            di.dismiss();
        }).create()).show();
    }
}
