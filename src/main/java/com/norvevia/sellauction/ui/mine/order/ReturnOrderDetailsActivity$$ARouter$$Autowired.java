/*
 * Fills ReturnOrderDetailsActivity.id from its intent when ARouter inject is called on the
 * activity.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReturnOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReturnOrderDetailsActivity substitute = (ReturnOrderDetailsActivity)target;
    // The current field value is the default, so a missing "id" extra leaves id unchanged, which
    // is 0 on a fresh activity.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
