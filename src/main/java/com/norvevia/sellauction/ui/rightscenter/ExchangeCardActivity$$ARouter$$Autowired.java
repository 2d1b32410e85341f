/*
 * Copies the "position" and "types" int extras from the launching intent into the
 * ExchangeCardActivity passed as target. When an extra is absent, the field keeps its current
 * value, because that value is passed to getIntExtra as the default.
 */
package com.norvevia.sellauction.ui.rightscenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExchangeCardActivity t = (ExchangeCardActivity)target;
    t.position = t.getIntent().getIntExtra("position", t.position);
    t.types = t.getIntent().getIntExtra("types", t.types);
  }
}
