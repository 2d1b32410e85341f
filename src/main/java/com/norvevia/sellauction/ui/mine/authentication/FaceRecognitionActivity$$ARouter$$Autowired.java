/*
 * Copies the four string extras and the serializable loginInfo from the launching Intent into
 * FaceRecognitionActivity's fields when the activity calls ARouter's inject.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.sellauction.entity.LoginInfo;

public class FaceRecognitionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceRecognitionActivity substitute = (FaceRecognitionActivity)target;
    // With no extras bundle the field keeps its current value. A missing key keeps it too, because
    // the current value is passed as the default, so on a fresh activity both cases leave the
    // field null.
    substitute.realName = substitute.getIntent().getExtras() == null ? substitute.realName : substitute.getIntent().getExtras().getString("realName", substitute.realName);
    substitute.idNumber = substitute.getIntent().getExtras() == null ? substitute.idNumber : substitute.getIntent().getExtras().getString("idNumber", substitute.idNumber);
    substitute.shootFrontPath = substitute.getIntent().getExtras() == null ? substitute.shootFrontPath : substitute.getIntent().getExtras().getString("shootFrontPath", substitute.shootFrontPath);
    substitute.oppositeSidePath = substitute.getIntent().getExtras() == null ? substitute.oppositeSidePath : substitute.getIntent().getExtras().getString("oppositeSidePath", substitute.oppositeSidePath);
    // Read without the bundle check and null when the extra is absent. A null loginInfo sends
    // onFaceEvent down the direct ID-binding path.
    substitute.loginInfo = (com.norvevia.sellauction.entity.LoginInfo) substitute.getIntent().getSerializableExtra("loginInfo");
  }
}
