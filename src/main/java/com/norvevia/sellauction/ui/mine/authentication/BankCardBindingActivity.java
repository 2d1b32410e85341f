/*
 * Collects bank card details, validates them, and either forwards them to the next routed step or
 * submits them through the presenter. With a routed loginInfo, the form is partly prefilled from
 * it and leads to FaceRecognitionActivity; without one, checkData builds a map for addBank, and
 * type 2 prefills from the stored user. The presenter's bank code and province loads report back
 * through bankCodeSuccess and provinceSuccess. In edit mode those two callbacks turn the stored
 * codes into picker positions and selected entities. A successful SMS request starts a 60-second
 * countdown on the code button.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.BankCodeEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.LoginInfo;
import com.norvevia.sellauction.entity.ProvinceCityEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.ActBankCardBindingPresenter;
import com.norvevia.sellauction.ui.mine.AuthenticationCenterActivity;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.view.mine.IActBankCardBindingView;
import com.norvevia.sellauction.widget.pickview.OptionsPickerView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @Des 银行卡绑定
 */
@Route(path = "/mine/authentication/BankCardBindingActivity")
public class BankCardBindingActivity extends BaseActivity<ActBankCardBindingPresenter, IActBankCardBindingView> implements IActBankCardBindingView {
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_select_open_account)
    TextView tvSelectOpenAccount;
    @BindView(R.id.et_account_opening_branch)
    EditText etAccountOpeningBranch;
    @BindView(R.id.et_bank_card_number)
    EditText etBankCardNumber;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_add_bank_card)
    TextView tvAddBankCard;
    @BindView(R.id.tv_province_city)
    TextView tvProvinceCity;
    @BindView(R.id.tv_cancel_bank_card)
    TextView tvCancelBankCard;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * With type 1 the screen is titled as a binding, and after saving it posts an update event and
     * finishes. Other values are titled as a change, and only type 2 prefills from the stored
     * user.
     */
    @Autowired
    int type;
    /**
     * When non-null, the screen forwards the form to face recognition instead of calling addBank.
     */
    LoginInfo loginInfo;

    private CountDownTimer timer;
    private OptionsPickerView mProvinceCityOptions;
    private OptionsPickerView mOptions;
    /**
     * Picker indexes, 0 by default, so a picker opens on its first entries. They are applied when
     * a picker is first built and updated on each pick.
     */
    private int cityPosition, provincePosition, bankCodePosition;
    /**
     * checkData refuses to submit while any of these is null. They are set by a picker choice, or
     * by the edit-mode prefill in bankCodeSuccess and provinceSuccess. mLoginEntity is assigned
     * only in the type 2 branch of initViews.
     */
    private BankCodeEntity mBankCodeEntity;
    private ProvinceCityEntity.CitiesDTO mCitiesDTO;
    private ProvinceCityEntity mProvinceCityEntity;
    private LoginEntity mLoginEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_bank_card_binding);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        if (loginInfo != null) {
            setTitleText("银行卡绑定");
        } else {
            setTitleText(type != 1 ? "银行卡修改" : "银行卡绑定");
        }

        // The add and next buttons share checkData. throttleFirst keeps only the first tap in each
        // 2-second window, so a double tap submits once.
        addDisposable(RxView.clicks(tvAddBankCard)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> checkData()));
        addDisposable(RxView.clicks(tvGetCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    String phone = etPhone.getText().toString();
                    // The number is checked before any request is sent. The countdown starts only
                    // when the presenter reports success through setSmsCode.
                    if (!ValidatorString.isMobile(phone)) {
                        toast("手机号码有误");
                        return;
                    }
                    mPresenter.getSmsCode(phone);
                }));
        addDisposable(RxView.clicks(tvNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> checkData()));

        // Requests bank codes and provinces up front, so the pickers and the type 2 preselection
        // have data once the success callbacks arrive.
        loadBaseData();

        // loginInfo mode shows only the next button and prefills name, phone and ID. Bank and
        // region are not prefilled, so the user must pick them.
        if (loginInfo != null) {
            tvNext.setVisibility(View.VISIBLE);
            tvCancelBankCard.setVisibility(View.GONE);
            tvAddBankCard.setVisibility(View.GONE);
            etUserName.setText(loginInfo.username);
            etPhone.setText(loginInfo.auth_mobile);
            etIdNumber.setText(loginInfo.idcard);
        } else if (type == 2) {
            mLoginEntity = UserInfoManager.getUser();
            tvAddBankCard.setText("修改");
            etUserName.setText(mLoginEntity.cardName);
            etPhone.setText(mLoginEntity.telNo);
            tvSelectOpenAccount.setText(mLoginEntity.bankAcctType);
            tvProvinceCity.setText(String.format("%s-%s", mLoginEntity.provinces, mLoginEntity.citys));
            etBankCardNumber.setText(mLoginEntity.cardId);
            etIdNumber.setText(mLoginEntity.idcard);
        }
    }

    @Override
    public void loadBaseData() {
        mPresenter.bankcode();
        mPresenter.province();
    }

    @OnClick({R.id.tv_select_open_account, R.id.tv_cancel_bank_card, R.id.tv_province_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_open_account:
                // The picker is built lazily on the first tap, because the bank list may not have
                // loaded yet.
                if (mOptions == null) {
                    initCustomOptionPicker();
                }
                // picker stays null while the bank list is still loading
                if (mOptions != null) {
                    mOptions.show();
                }
                break;
            case R.id.tv_province_city:
                if (mProvinceCityOptions == null) {
                    initProvinceCityOptionPicker();
                }
                if (mProvinceCityOptions != null) {
                    mProvinceCityOptions.show();
                }
                break;
            case R.id.tv_cancel_bank_card:
                finish();
                break;
        }
    }

    /**
     * Checks fields in a fixed order: name, phone, bank, region, card number, ID, SMS code. It
     * stops at the first failure with a toast, so each tap reports one problem.
     */
    private void checkData() {
        String userName = etUserName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            toast("请输入真实姓名");
            return;
        }

        String phone = etPhone.getText().toString();
        if (!ValidatorString.isMobile(phone)) {
            toast("手机号码有误");
            return;
        }

        // Both the label and the entity are required. In edit mode the label is prefilled, so this
        // passes only after bankCodeSuccess or the picker sets mBankCodeEntity.
        if (TextUtils.isEmpty(tvSelectOpenAccount.getText().toString()) || mBankCodeEntity == null) {
            toast("请选择开户银行");
            return;
        }

        if (mCitiesDTO == null || mProvinceCityEntity == null) {
            toast("请选择省市");
            return;
        }

        String cardNumber = etBankCardNumber.getText().toString();
        if (TextUtils.isEmpty(cardNumber)) {
            toast("请输入银行卡卡号");
            return;
        }
        if (!ValidatorString.matchLuhn(cardNumber)) {
            toast("银行卡卡号有误");
            return;
        }

        String idNumber = etIdNumber.getText().toString();
        if (!ValidatorString.isCardId(idNumber)) {
            toast("请输入身份证号");
            return;
        }

        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            toast("请输入手机验证码");
            return;
        }

        // loginInfo mode writes the form into that object and routes it on to face recognition
        // without calling the presenter; this screen stays open.
        if (loginInfo != null) {
            loginInfo.username = userName;
            loginInfo.code_mobile = code;
            loginInfo.mobile = phone;
            loginInfo.idcard = idNumber;
            loginInfo.depositValue = mBankCodeEntity.name;
            loginInfo.kaihuhang = mBankCodeEntity.code;
            loginInfo.pro = mProvinceCityEntity.value;
            loginInfo.cti = mCitiesDTO.value;
            loginInfo.province = mProvinceCityEntity.title;
            loginInfo.city = mCitiesDTO.title;
            loginInfo.cardNumber = cardNumber;
            ARouter.getInstance()
                    .build("/mine/authentication/FaceRecognitionActivity")
                    .withSerializable("loginInfo", loginInfo)
                    .navigation();
        } else {
            // Sends the same bank, region and form values as the branch above, keyed for the
            // presenter's addBank request.
            Map<String, String> map = new HashMap<>();
            map.put("depositValue", mBankCodeEntity.name);
            map.put("kaihuhang", mBankCodeEntity.code);
            map.put("pro", mProvinceCityEntity.value);
            map.put("cti", mCitiesDTO.value);
            map.put("province", mProvinceCityEntity.title);
            map.put("city", mCitiesDTO.title);
            map.put("mobile", phone);
            map.put("idcard", idNumber);
            map.put("name", userName);
            map.put("codes", code);
            map.put("cardNumber", cardNumber);
            mPresenter.addBank(map);
        }
    }

    private void initCustomOptionPicker() {// 条件选择器初始化
        try {
            // With no bank list yet, it requests one again and leaves mOptions null. This tap
            // shows nothing, and a later tap retries the build.
            if (mPresenter.getBankCodes() == null) {
                mPresenter.bankcode();
                return;
            }
            mOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                bankCodePosition = options1;
                mBankCodeEntity = mPresenter.getBankCode(options1);
                tvSelectOpenAccount.setText(mBankCodeEntity.name);
            }).setTitleText("选择开户行")
                    .setTitleColor(getResources().getColor(R.color.color_181818))
                    .setCancelColor(getResources().getColor(R.color.color_181818))
                    .setSubmitColor(getResources().getColor(R.color.color_181818))
                    .setTitleBgColor(getResources().getColor(R.color.color_ffffff))
                    .setBackgroundId(getResources().getColor(R.color.color_88000000))
                    .setTitleSize(15)
                    .setContentTextSize(14)
                    .build();
            mOptions.setPicker(mPresenter.getBankCodeList());
            // The picker starts on bankCodePosition: the stored bank's index if bankCodeSuccess
            // set it before this build, otherwise 0.
            mOptions.setSelectOptions(bankCodePosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initProvinceCityOptionPicker() {// 条件选择器初始化
        try {
            // Same lazy rule as the bank picker: without loaded provinces, it re-requests them and
            // returns with the picker still null.
            if (mPresenter.getProvinceCity() == null) {
                mPresenter.province();
                return;
            }
            mProvinceCityOptions = new OptionsPickerView.Builder(this, (value0, value1, value2, v) -> {
                //返回的分别是三个级别的选中位置
                provincePosition = value0;
                cityPosition = value1;
                mProvinceCityEntity = mPresenter.getProvince(value0);
                // The city index counts within the chosen province, so both indexes are needed to
                // look up the city.
                mCitiesDTO = mPresenter.getCity(value0, value1);
                tvProvinceCity.setText(String.format("%s-%s", mProvinceCityEntity.title, mCitiesDTO.title));
            }).setTitleText("选择开户行")
                    .setTitleColor(getResources().getColor(R.color.color_181818))
                    .setCancelColor(getResources().getColor(R.color.color_181818))
                    .setSubmitColor(getResources().getColor(R.color.color_181818))
                    .setTitleBgColor(getResources().getColor(R.color.color_ffffff))
                    .setBackgroundId(getResources().getColor(R.color.color_88000000))
                    .setTitleSize(15)
                    .setContentTextSize(14)
                    .build();
            mProvinceCityOptions.setPicker(mPresenter.getProvince(), mPresenter.getCity());
            mProvinceCityOptions.setSelectOptions(provincePosition, cityPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startTimer() {
        // A 60-second countdown with one-second ticks. With 59999 ms left, integer division gives
        // 59, so the button shows "59s后再次获取".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000) + "s后再次获取");
                // Kept unclickable for the whole countdown, so no new code can be requested until
                // onFinish restores it.
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // timer stays null if no code was ever sent. Cancelling it stops onTick and onFinish from
        // touching this screen's views after destroy.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected Class getPresenterClass() {
        return ActBankCardBindingPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IActBankCardBindingView.class;
    }

    @Override
    public void setSmsCode(String msg) {
        toast(msg);
        startTimer();
    }

    @Override
    public void failSmsCode(String msg) {
        toast(msg);
    }

    @Override
    public void addBankSuccess() {
        // Type 1 posts UpDateUserEvent and closes this screen. Other types ask ActivityTack to pop
        // back to AuthenticationCenterActivity and post no event here.
        if (type == 1) {
            EventBus.getDefault().post(new SellEvent.UpDateUserEvent());
            finish();
        } else {
            ActivityTack.getInstanse().popUntilActivity(AuthenticationCenterActivity.class);
        }
    }

    @Override
    public void provinceSuccess() {
        // Runs only while no region has been chosen and a stored user exists (edit mode). It
        // converts the stored province and area codes into picker positions, then into the
        // entities that checkData needs.
        if (mProvinceCityEntity == null && mCitiesDTO == null) {
            if (mLoginEntity != null) {
                provincePosition = mPresenter.getProvincePosition(mLoginEntity.provCode);
                cityPosition = mPresenter.getCityPosition(provincePosition, mLoginEntity.areaCode);
                mProvinceCityEntity = mPresenter.getProvince(provincePosition);
                mCitiesDTO = mPresenter.getCity(provincePosition, cityPosition);
            }
        }
    }

    @Override
    public void bankCodeSuccess() {
        // Same idea for the bank: skipped once a bank is chosen; otherwise the stored bank code
        // becomes a position and an entity.
        if (mBankCodeEntity == null) {
            if (mLoginEntity != null) {
                bankCodePosition = mPresenter.getBankCodePosition(mLoginEntity.bankCode);
                mBankCodeEntity = mPresenter.getBankCode(bankCodePosition);
            }
        }
    }
}
