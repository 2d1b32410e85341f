/*
 * Injects route parameters into a FaceLivenessExpActivity by reading the "id" int extra from the
 * activity's launching intent, and keeps the field's current value when that extra is absent.
 */
package com.norvevia.sellauction.ui.face;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaceLivenessExpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceLivenessExpActivity substitute = (FaceLivenessExpActivity)target;
    // The intent is read from the target itself, so this must run after the activity has its
    // intent, as it does when called from onCreate.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
