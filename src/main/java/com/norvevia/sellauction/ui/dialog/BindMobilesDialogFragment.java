/*
 * Verifies the user's mobile by SMS code before the next payment dialog. newInstance packs the
 * order entry and cost values into arguments. initView shows the masked number, hides the system
 * keyboard and feeds keys from the in-dialog keypad into the code field. Tapping the get-code
 * label asks the presenter to send an SMS, and its smsSendSubscribe callback starts a 60-second
 * resend lock. With six characters entered, the code is submitted, and bindMobilesSuccess opens
 * TurnOnMethodDialogFragment at the bottom and closes this one.
 */
package com.norvevia.sellauction.ui.dialog;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevia.common.base.BaseDialogFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.entity.TurnPayEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.dialog.BindMobilesDialogPresenter;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.dialog.IBindMobilesDialogView;
import com.norvevia.sellauction.widget.KeyboardLayout;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class BindMobilesDialogFragment extends BaseDialogFragment<BindMobilesDialogPresenter, IBindMobilesDialogView> implements IBindMobilesDialogView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    private CountDownTimer mCountDownTimer;
    private TurnPayEntity turnPay;
    private BuyOrderListEntity.DataDTO dataDTO;
    private Map<String, String> mapData;

    /**
     * 获取自己实例对象
     *
     */
    public static BindMobilesDialogFragment newInstance(BuyOrderListEntity.DataDTO dataDTO, Map<String, String> mapData) {
        // Only the six listed keys are copied from mapData into the TurnPayEntity, and a missing
        // key leaves that field null. The map itself is not put into the arguments.
        final BindMobilesDialogFragment mbdf = new BindMobilesDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataDTO", dataDTO);
        TurnPayEntity turnPay = new TurnPayEntity();
        turnPay.platform_costs = mapData.get("platformCosts");
        turnPay.costs = mapData.get("costs");
        turnPay.jifen = mapData.get("dikou");
        turnPay.zhifu = (mapData.get("auctionCommission"));
        turnPay.yuanjia = mapData.get("turnPrice");
        turnPay.starting = mapData.get("price");
        bundle.putSerializable("turnPay", turnPay);
        mbdf.setArguments(bundle);
        return mbdf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_bind_mobiles;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        dataDTO = (BuyOrderListEntity.DataDTO) getArguments().getSerializable("dataDTO");
        turnPay = (TurnPayEntity) getArguments().getSerializable("turnPay");
        // Only a masked form of the account's auth mobile is shown; the unmasked number is sent
        // with both the SMS request and the bind request.
        tvPhone.setText(String.format("已发送至手机号%s", StringUtils.turn2Star(UserInfoManager.getUser().authMobile)));
        // Suppresses the system keyboard so digits come only from keyboardLayout.
        closekeyboard(etCode);
        keyboardLayout.setOnKeyboardListener(new KeyboardLayout.OnKeyboardListener() {
            // Works on the trimmed text. The keypad value "-1" deletes the last character and is
            // ignored on an empty field; any other key text is appended, so "12" plus "3" gives
            // "123". Each setText fires afterTextChanged below.
            @Override
            public void OnKeyboardChanger(String text) {
                //键盘的输入状态
                String strPPass = etCode.getText().toString().trim();
                //删除一个
                if (TextUtils.equals(text, "-1")) {
                    //判断输入框中是否有文字，如果没有，就不继续减了
                    if (strPPass.length() == 0) {
                        return;
                    }
                    //把最后一个字符干掉
                    //重新设置给界面
                    etCode.setText(strPPass.substring(0, strPPass.length() - 1));
                } else {
                    //将输入的文字拼凑在原有文字的后面
                    etCode.setText(strPPass + text);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The bind request goes out only when the trimmed text is exactly 6 characters,
                // with dataDTO's id as the order argument. Deleting back to 5 and typing a sixth
                // character sends it again.
                if (etCode.getText().toString().trim().length() == 6) {
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", UserInfoManager.getUser().authMobile);
                    map.put("codes", etCode.getText().toString().trim());
                    mPresenter.bindMobiles(map, String.valueOf(dataDTO.id));
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.tv_get_code:
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // With no presenter attached, a tap on the get-code label does nothing.
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", UserInfoManager.getUser().authMobile);
            mPresenter.smsSend(map);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return BindMobilesDialogPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBindMobilesDialogView.class;
    }

    @Override
    public void smsSendSubscribe() {
        // Any running countdown is cancelled first so two timers never write to the label at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Counts 60000 ms down in 1000 ms ticks. The label shows the remaining seconds and stays
        // unclickable until onFinish restores the original text.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s秒后可重发");
                tvGetCode.setClickable(false);//设置不可点击
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);//重新获得点击
            }

        };
        mCountDownTimer.start();//开始计时
    }

    @Override
    public void bindMobilesSuccess() {
        // The order entry and the cost values built in newInstance are handed to the next dialog
        // before this one closes.
        TurnOnMethodDialogFragment.newInstance(dataDTO, turnPay).show(getFragmentManager(), Gravity.BOTTOM);
        dismiss();
    }

    public void closekeyboard(EditText editText) {
        // Up to API 10, the field's input type is set to none. On newer versions the window's soft
        // keyboard is kept hidden and setShowSoftInputOnFocus(false) is called by reflection; if
        // that call fails, the exception is only printed.
        if (Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from touching tvGetCode after the dialog is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
