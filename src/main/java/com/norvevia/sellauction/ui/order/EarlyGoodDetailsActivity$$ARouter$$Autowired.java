/*
 * ARouter injector: inject casts the target to EarlyGoodDetailsActivity and reads its int extras
 * "id" and "zid" into the fields of the same names, keeping each field's current value as the
 * default when an extra is absent.
 */
package com.norvevia.sellauction.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EarlyGoodDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EarlyGoodDetailsActivity substitute = (EarlyGoodDetailsActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.zid = substitute.getIntent().getIntExtra("zid", substitute.zid);
  }
}
