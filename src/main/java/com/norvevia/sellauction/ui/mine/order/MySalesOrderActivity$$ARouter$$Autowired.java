/*
 * Copies the "indexPage" int extra from the launching intent into MySalesOrderActivity.indexPage
 * when ARouter injection runs on it; without the extra the field keeps its current value.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MySalesOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MySalesOrderActivity substitute = (MySalesOrderActivity)target;
    substitute.indexPage = substitute.getIntent().getIntExtra("indexPage", substitute.indexPage);
  }
}
