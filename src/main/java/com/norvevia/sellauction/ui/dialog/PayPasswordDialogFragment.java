/*
 * Collects a payment password on an in-dialog keypad and, once the password field reports
 * completion, builds a form map from the PayParameterEntity passed in through newInstance and
 * hands it to one of the presenter's payment calls. The keypad writes into the password field, and
 * that field's change listener builds the request. payMethod picks the map layout, and a second
 * flag picks the presenter method. The presenter answers through the IPayPasswordDialogView
 * callbacks. These post refresh events and reload the user, then close with a toast, open a
 * success page, or show a balance or support prompt.
 */
package com.norvevia.sellauction.ui.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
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
import com.norvevia.sellauction.utils.EncryptionUtils;
import com.norvevia.sellauction.utils.ToastUtils;
import com.norvevia.sellauction.view.dialog.IPayPasswordDialogView;
import com.norvevia.sellauction.widget.KeyboardLayout;
import com.norvevia.sellauction.widget.MNPasswordEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds to PayPasswordDialogPresenter through the base class, which receives the presenter and
 * view classes returned below; mPresenter and mRootView are not declared here and come from that
 * base.
 */
public class PayPasswordDialogFragment extends BaseDialogFragment<PayPasswordDialogPresenter, IPayPasswordDialogView>
        implements IPayPasswordDialogView {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.et_password)
    MNPasswordEditText etPassword;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;

    /**
     * Payment parameters read from the arguments bundle under the key "dataDTO"; every request
     * builder and success callback reads it, so it must be set before the password completes or a
     * callback arrives.
     */
    private PayParameterEntity dataDTO;

    /**
     * A fragment recreated by the system gets its arguments bundle back but not constructor data,
     * so the entity travels in the bundle as a Serializable.
     */
    public static PayPasswordDialogFragment newInstance(PayParameterEntity dataDTO) {
        PayPasswordDialogFragment fragment = new PayPasswordDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataDTO", dataDTO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // The annotated view fields stay null until this bind runs, so it must come before any
        // listener below is attached.
        ButterKnife.bind(this, mRootView);
        // Read here so dataDTO is set as soon as the listeners exist; initData reads the same
        // argument again.
        dataDTO = (PayParameterEntity) getArguments().getSerializable("dataDTO");
        //关闭软键盘
        etPassword.setInputType(InputType.TYPE_NULL);
        // The listener gets the current text and a completion flag, and nothing is sent until the
        // flag is true. The branch is picked by payMethod: 1 goes to zppaipay, 2 to one of the two
        // integral calls, and anything else to newpay or zpnewpay.
        etPassword.setOnTextChangeListener((psw, complete) -> {
            if (complete) {
                //MD5加密后，传给服务器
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
                    // paytype here takes dataDTO.type, while the third branch sends
                    // dataDTO.paytype under the same key.
                    map.put("paytype", String.valueOf(dataDTO.type));
                    map.put("type", "1");
                    // The password typed is not sent as is: it goes through EncryptionUtils.MD5
                    // and that result through EncryptionUtils.encryptToSHA, and the other two
                    // branches build code the same way.
                    map.put("code", EncryptionUtils.encryptToSHA(EncryptionUtils.MD5(psw)));
                    map.put("mobile", UserInfoManager.getUser().authMobile);
                    mPresenter.zppaipay(map);
                } else if (dataDTO.payMethod == 2) {
                    //积分商城
                    Map<String, String> map = new HashMap<>();
                    map.put("name", dataDTO.name);
                    map.put("mobile", dataDTO.mobile);
                    map.put("address", dataDTO.address);
                    // type in this map carries carType, unlike the fixed "1" the other two
                    // branches send as type.
                    map.put("type", String.valueOf(dataDTO.carType));
                    map.put("total", String.valueOf(dataDTO.total));
                    map.put("id", String.valueOf(dataDTO.id));
                    map.put("paytype", String.valueOf(dataDTO.type));
                    map.put("ispwd", "1");
                    map.put("code", EncryptionUtils.encryptToSHA(EncryptionUtils.MD5(psw)));
                    map.put("orderid", String.valueOf(dataDTO.orderid));
                    map.put("status", "1");
                    // TextUtils.equals treats a null callInterface as unequal to "1", so null
                    // falls through to integralpay.
                    if (TextUtils.equals(dataDTO.callInterface, "1")) {
                        //请求接口
                        mPresenter.integralOrderPay(map);
                    } else {
                        //弹框支付
                        mPresenter.integralpay(map);
                    }
                } else {
                    // Any payMethod other than 1 or 2, including 0, lands here.
                    Map<String, String> map = new HashMap<>();
                    map.put("order_id", dataDTO.order_id);
                    map.put("paytype", String.valueOf(dataDTO.paytype));
                    map.put("shipay", dataDTO.shipay);
                    map.put("yingfu", dataDTO.yingfu);
                    map.put("sxf", dataDTO.sxf);
                    map.put("code", EncryptionUtils.encryptToSHA(EncryptionUtils.MD5(psw)));
                    map.put("mobile", UserInfoManager.getUser().authMobile);
                    map.put("type", "1");
                    //j经济拍
                    if (dataDTO.type == 1) {
                        // dataDTO.type selects the endpoint: 1 calls newpay, and any other value,
                        // such as 2, calls zpnewpay.
                        mPresenter.newpay(map);
                    } else {
                        mPresenter.zpnewpay(map);
                    }
                }
            }
        });

        // The keypad reports each key as a string: "-1" deletes and every other string is
        // appended. Each setText fires the password field's change listener, which is how a
        // finished entry reaches the request code above. Example: text "123" plus key "4" becomes
        // "1234", and "-1" then gives "123".
        keyboardLayout.setOnKeyboardListener(new KeyboardLayout.OnKeyboardListener() {
            @Override
            public void OnKeyboardChanger(String str) {
                // Trimmed before editing, so leading or trailing spaces are dropped on the next
                // key press.
                String pre = etPassword.getText().toString().trim();
                if (TextUtils.equals(str, "-1")) {
                    //清除键 长度为0则不删除
                    if (pre.length() == 0) return;
                    etPassword.setText(pre.substring(0, pre.length() - 1));
                } else {
                    etPassword.setText(pre + str);
                }
            }
        });
    }

    @Override
    protected void initData() {
        dataDTO = (PayParameterEntity) getArguments().getSerializable("dataDTO");
    }

    @Override
    protected Class<PayPasswordDialogPresenter> getPresenterClass() {
        return PayPasswordDialogPresenter.class;
    }

    @Override
    protected Class<IPayPasswordDialogView> getViewClass() {
        return IPayPasswordDialogView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_pay_password;
    }

    /**
     * Both views get debounced click listeners from the binding class; ids other than these two do
     * nothing.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            // Opens the password-reset screen through ARouter with pageType 5 and leaves this
            // dialog open.
            case R.id.tv_forget_pwd:
                //忘记密码，修改支付密码
                ARouter.getInstance().build("/ui/mine/accountsecurity/payset/FindPasswordActivity").withInt("pageType", 5).navigation();
                break;
        }

    }

    @Override
    public void rechargeSuccess(ArousePaymentEntity arousePaymentEntity) {
        // payMethod picks the refresh code: 1 posts RefreshDataEvent(1), 2 posts 3, any other
        // value posts 2.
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
        // Closed only after the refresh events and the user reload have been issued; the toast is
        // shown afterwards.
        dismiss();
        ToastUtils.getSingleInstance().showContentToast("支付成功");
    }

    /**
     * Runs the same refresh sequence as rechargeSuccess, but instead of a toast it opens the
     * payment success page with callInterface as the type extra.
     */
    @Override
    public void orderPaySuccess(ArousePaymentEntity arousePaymentEntity) {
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
        ARouter.getInstance().build("/mine/order/PaySuccessActivity")
                .withString("type", dataDTO.callInterface)
                .navigation();
    }

    @Override
    public void smsSendSubscribe() {

    }

    @Override
    public void smsSendFail() {

    }

    @Override
    public void rechargeSuccessFail(String msg) {
        // Shows a two-button prompt. The recharge button opens the wallet recharge page unless
        // ClickUtils.isFastClick reports a rapid repeat, and either button closes the prompt and
        // calls dismiss on this fragment.
        OrderSuccessDialog.Builder builder = new OrderSuccessDialog.Builder(getContext());
        (builder.setTitle("提示").setMessage("支付失败，余额不足").setNegativeButton("去充值", (di, idx) -> {
            //立即充值
            if (ClickUtils.isFastClick()) return;
            //跳转充值界面
            ARouter.getInstance().build("/mine/mywallet/MyRechargeActivity").navigation();
            di.dismiss();
            dismiss();
        }).setPositiveButton("取消", (di, idx) -> {
            di.dismiss();
            dismiss();
        }).create()).show();
        // The fragment is dismissed right after the prompt is shown, so the prompt stays on screen
        // by itself; the dismiss calls inside its buttons run later.
        dismiss();
    }

    @Override
    public void showorderPayDialog(String msg) {
        // Unlike the balance prompt, this one shows the server message and leaves the password
        // dialog open; contact support opens the message notifications page.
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
