/*
 * Fills indexPage from the launching intent's int extra "indexPage", keeping the current value (0
 * on a fresh instance) when it is absent; it is called through ARouter's inject in initViews.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayBillOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayBillOrderActivity substitute = (PayBillOrderActivity)target;
    substitute.indexPage = substitute.getIntent().getIntExtra("indexPage", substitute.indexPage);
  }
}
