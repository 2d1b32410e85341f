/*
 * Copies the "type" int extra from the launching Intent into
 * AuthenticationCenterSuccessActivity.type when the activity calls ARouter's inject. The field's
 * own value is the default, so when the extra is absent the field stays as it was, 0 unless set.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthenticationCenterSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthenticationCenterSuccessActivity substitute = (AuthenticationCenterSuccessActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
