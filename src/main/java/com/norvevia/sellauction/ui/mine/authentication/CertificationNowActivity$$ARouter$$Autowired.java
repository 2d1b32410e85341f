/*
 * Fills CertificationNowActivity.loginInfo from the launching Intent's "loginInfo" serializable
 * extra when the activity calls ARouter.getInstance().inject(this). The cast gives null when the
 * extra is absent, and the activity then shows the authentication-center title and takes its
 * non-loginInfo routes.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.sellauction.entity.LoginInfo;

public class CertificationNowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CertificationNowActivity substitute = (CertificationNowActivity)target;
    substitute.loginInfo = (com.norvevia.sellauction.entity.LoginInfo) substitute.getIntent().getSerializableExtra("loginInfo");
  }
}
