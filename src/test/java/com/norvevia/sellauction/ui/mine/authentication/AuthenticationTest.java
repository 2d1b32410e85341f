/*
 * Walks the authentication centre's three checks against backend.store: real name by form, real
 * name by ID photos and face, and bank-card binding. Each test checks both the screens and what
 * the backend recorded. centre() and certification() open the centre and the real-name form and
 * wait for a given label, so each test states the status it expects to see. shoot() hands a file
 * to the ID-card camera before its row is tapped. lists() waits for the bank and area lists
 * through the presenter, which it reaches by reflection, before fillCard() picks from them. Tests
 * that replace the computation scheduler rely on realClock() to put it back.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.google.gson.JsonObject;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.presenter.mine.ActBankCardBindingPresenter;
import com.norvevia.sellauction.ui.face.FaceLivenessExpActivity;
import com.norvevia.sellauction.ui.mine.AuthenticationCenterActivity;
import com.norvevia.sellauction.ui.mine.ProfileTest;
import com.wildma.idcardcamera.camera.IDCardCamera;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Real name, face and bank card, from the authentication centre on. */
public class AuthenticationTest extends ProfileTest {

    private static final String PHONE = "13800000001";
    private static final String ID_NUMBER = "110101199003074514";

    @After
    public void realClock() {
        // Null restores RxJava's default computation scheduler after the hand-moved clock.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    private static AuthenticationCenterActivity centre(String shown) {
        AuthenticationCenterActivity centre = start(AuthenticationCenterActivity.class, new Intent());
        waitShows(root(centre), shown);
        return centre;
    }

    private static CertificationNowActivity certification(String button) {
        // The real-name form opens only from the "未实名" status, so the centre must show it first.
        tap(root(centre("未实名")), "未实名");
        CertificationNowActivity form = next(CertificationNowActivity.class);
        // Callers pass the label they expect. A newly registered user sees 确认, while user 1 with
        // is_shiming 0 sees 下一步 and the photo steps.
        waitShows(root(form), button);
        return form;
    }

    /** A picture the ID-card camera hands back when the row is tapped. */
    private static void shoot(Activity activity, String row, byte[] picture) throws Exception {
        // The picture is written to the activity's cache directory under the row's label, and the
        // file is complete before its path is handed in.
        File file = new File(activity.getCacheDir(), row + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture);
        }
        // handIn must come before the tap, because the tap is what asks the camera for a picture.
        IDCardCamera.handIn(file.getPath());
        tap(root(activity), row);
        Waits.until(() -> true);
    }

    @SuppressWarnings("unchecked")
    private Map<Integer, JsonObject> verifications() {
        return backend.store.table("verifications", HashMap::new);
    }

    @Test
    public void realNameWithNameAndIdNumber() {
        // A freshly registered user starts with no ID number and no verification record.
        int id = backend.store.register("13800000077").get("id").getAsInt();
        login(id);
        CertificationNowActivity form = certification("确认");
        type(form, R.id.et_real_name, "王小明");
        type(form, R.id.et_id_number, "440305198506120023");
        tap(root(form), "确认");
        AuthenticationCenterSuccessActivity done = next(AuthenticationCenterSuccessActivity.class);
        assertEquals("认证成功", latestToast());
        // The ID number lands on the user record, while the name lands in the verifications table
        // under the user's id.
        assertEquals("440305198506120023", backend.store.user(id).get("idcard").getAsString());
        assertEquals("王小明", verifications().get(id).get("name").getAsString());
        tap(root(done), "确定");
        // Confirming the success page also closes the form behind it.
        assertTrue(form.isFinishing());
        centre("已认证");
    }

    @Test
    public void realNameWithIdPhotosAndFace() throws Exception {
        backend.store.user(1).addProperty("is_shiming", 0);
        login(1);
        // Permissions are granted before shooting, because the camera is opened from the form.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        CertificationNowActivity form = certification("下一步");
        type(form, R.id.et_real_name, "王小明");
        type(form, R.id.et_id_number, ID_NUMBER);
        shoot(form, "拍摄人像面", new byte[]{1, 2, 3});
        shoot(form, "拍摄国徽面", new byte[]{4, 5, 6});
        tap(root(form), "下一步");
        FaceRecognitionActivity face = next(FaceRecognitionActivity.class);
        tap(root(face), "开始录制");
        FaceLivenessExpActivity liveness = next(FaceLivenessExpActivity.class);
        // The same map is passed for both image arguments. The keys carry scores of 0.80 and 0.95.
        HashMap<String, ImageInfo> images = new HashMap<>();
        images.put("bestImage_0_0.80", new ImageInfo("U0VDT05E"));
        images.put("bestImage_1_0.95", new ImageInfo("QkVTVA=="));
        liveness.deliverResult(FaceStatusNewEnum.OK, "", images, images);
        next(AuthenticationCenterSuccessActivity.class);
        JsonObject sent = verifications().get(1);
        // The entry sent is the one whose key ends in 0.95, the higher score.
        assertEquals("data:image/jpg;base64,QkVTVA==", sent.get("imagebase").getAsString());
        // Each ID photo is sent as its raw bytes in Base64 without line breaks, prefixed as a jpg
        // data URL.
        assertEquals("data:image/jpg;base64," + Base64.encodeToString(new byte[]{1, 2, 3}, Base64.NO_WRAP),
                sent.get("newzheng").getAsString());
        assertEquals("data:image/jpg;base64," + Base64.encodeToString(new byte[]{4, 5, 6}, Base64.NO_WRAP),
                sent.get("newfan").getAsString());
        // After the photo-and-face path, is_shiming is 2.
        assertEquals(2, backend.store.user(1).get("is_shiming").getAsInt());
    }

    @Test
    public void successPageOffersToVerifyAgain() {
        login(1);
        tap(root(centre("已认证")), "已认证");
        AuthenticationCenterSuccessActivity done = next(AuthenticationCenterSuccessActivity.class);
        assertTrue(shows(root(done), "认证成功"));
        tap(root(done), "重新认证");
        // The success page sends the form's intent and closes itself.
        assertEquals(CertificationNowActivity.class.getName(), routed().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void certificationChecksEachFieldInTurn() throws Exception {
        // the next button lets one tap through per 2 s: its clock is moved by hand
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        login(1);
        backend.store.user(1).addProperty("is_shiming", 0);
        CertificationNowActivity form = certification("下一步");
        // Each row holds a name, an ID number and the toast expected. The third row changes only
        // the last digit of ID_NUMBER, which the form rejects. With the fourth row valid, the next
        // thing missing is the portrait photo.
        String[][] steps = {{"", "", "请输入真实姓名"}, {"王小明", "", "请输入身份证号码"},
                {"王小明", "110101199003074515", "身份证号码有误"}, {"王小明", ID_NUMBER, "请拍摄上传人像面"}};
        for (String[] step : steps) {
            type(form, R.id.et_real_name, step[0]);
            type(form, R.id.et_id_number, step[1]);
            tap(root(form), "下一步");
            assertEquals(step[2], latestToast());
            // The first tap passes without moving the clock. Moving it 2 s after each tap opens
            // the throttle for the next one.
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // Only the portrait side is shot, so the form asks for the emblem side next.
        shoot(form, "拍摄人像面", new byte[]{1});
        tap(root(form), "下一步");
        assertEquals("请拍摄上传国徽面", latestToast());
    }

    private static ActBankCardBindingPresenter lists(BankCardBindingActivity bind) throws Exception {
        // mPresenter is declared on BaseActivity, so it is looked up there and not on the
        // subclass.
        Field f = BaseActivity.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        ActBankCardBindingPresenter presenter = (ActBankCardBindingPresenter) f.get(bind);
        // The bank and area pickers read these lists, so nothing can be picked until both are
        // loaded.
        Waits.until(() -> presenter.getBankCodes() != null && presenter.getProvinceCity() != null);
        return presenter;
    }

    private void fillCard(BankCardBindingActivity bind, String cardNumber) throws Exception {
        lists(bind);
        type(bind, R.id.et_user_name, "王小明");
        type(bind, R.id.et_phone, PHONE);
        pick(bind, R.id.tv_select_open_account, "招商银行");
        pick(bind, R.id.tv_province_city, "广东省", "深圳市");
        type(bind, R.id.et_bank_card_number, cardNumber);
        type(bind, R.id.et_id_number, ID_NUMBER);
    }

    @Test
    public void bindsACard() throws Exception {
        login(1);
        tap(root(centre("未认证")), "未认证");
        BankCardBindingActivity bind = next(BankCardBindingActivity.class);
        fillCard(bind, "622202100112345678");
        tap(root(bind), "获取验证码");
        // The code is read from what the backend issued for PHONE, so it exists only after "获取验证码"
        // has been tapped.
        type(bind, R.id.et_code, smsCode(PHONE));
        tap(root(bind), "确认绑定");
        Waits.until(bind::isFinishing);
        assertEquals("绑定成功", latestToast());
        JsonObject user = backend.store.user(1);
        // The picked bank and the city are stored as codes: 招商银行 becomes CMB and 广东省-深圳市 becomes
        // 440300.
        assertEquals("CMB", user.get("bank_code").getAsString());
        assertEquals("440300", user.get("area_code").getAsString());
        assertEquals("622202100112345678", user.get("card_id").getAsString());
        AuthenticationCenterActivity centre = centre("已认证");
        assertTrue(shows(root(centre), "已认证") && !shows(root(centre), "未认证"));
    }

    @Test
    public void showsTheBoundCardAndChangesIt() throws Exception {
        // the card a binding left: 招商银行, 广东省-深圳市
        JsonObject user = backend.store.user(1);
        // Each pair is a field name and the value a binding would leave on the user record.
        String[][] card = {{"card_name", "王小明"}, {"tel_no", PHONE}, {"bank_acct_type", "招商银行"},
                {"bank_code", "CMB"}, {"card_id", "622202100112345678"}, {"idcard", ID_NUMBER},
                {"prov_code", "440000"}, {"area_code", "440300"}, {"provinces", "广东省"}, {"citys", "深圳市"}};
        for (String[] f : card) {
            user.addProperty(f[0], f[1]);
        }
        // With is_bank at 3, the centre shows the card status as 已认证.
        user.addProperty("is_bank", 3);
        login(1);
        AuthenticationCenterActivity centre = centre("已认证");
        tap(centre.findViewById(R.id.tv_bank_card_creviewed));
        UpdateBankCardBindingActivity shown = next(UpdateBankCardBindingActivity.class);
        // The 18-digit number is masked as its first 3 digits, 11 stars and its last 4.
        waitShows(root(shown), "622***********5678");
        assertTrue(shows(root(shown), "招商银行"));
        tap(root(shown), "修改银行卡");
        BankCardBindingActivity bind = next(BankCardBindingActivity.class);
        // The change form comes back prefilled from the stored card.
        assertTrue(shows(root(bind), "广东省-深圳市"));
        // The lists must still load before submitting, even though nothing is picked again.
        lists(bind);
        type(bind, R.id.et_bank_card_number, "621700000000001236");
        tap(root(bind), "获取验证码");
        type(bind, R.id.et_code, smsCode(PHONE));
        tap(root(bind), "修改");
        Waits.until(bind::isFinishing);
        assertEquals("修改成功", latestToast());
        // Only the card number changed, so the area and bank codes stay as they were.
        assertEquals("440300", user.get("area_code").getAsString());
        assertEquals("CMB", user.get("bank_code").getAsString());
        waitShows(root(start(UpdateBankCardBindingActivity.class, new Intent())), "621***********1236");
    }

    @Test
    public void cardFormChecksTheCardNumberAndTheCode() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        login(1);
        // type 1 opens the form directly, without going through the centre.
        BankCardBindingActivity bind = start(BankCardBindingActivity.class, new Intent().putExtra("type", 1));
        // This number differs from the accepted one in its last digit and is refused by the form
        // itself, so the toast is asserted at once. The wrong code is refused only by the backend,
        // so that toast is waited for.
        fillCard(bind, "622202100112345679");
        type(bind, R.id.et_code, "000000");
        tap(root(bind), "确认绑定");
        assertEquals("银行卡卡号有误", latestToast());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        type(bind, R.id.et_bank_card_number, "622202100112345678");
        tap(root(bind), "确认绑定");
        Waits.until(() -> "验证码错误".equals(latestToast()));
        // Neither refusal stored a card.
        assertFalse(backend.store.user(1).has("card_id"));
    }
}
