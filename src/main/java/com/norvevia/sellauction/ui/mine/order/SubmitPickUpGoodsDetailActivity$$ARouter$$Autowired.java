/*
 * Copies the gid, id and order string extras from the launching Intent into the matching activity
 * fields when ARouter injects it.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubmitPickUpGoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubmitPickUpGoodsDetailActivity substitute = (SubmitPickUpGoodsDetailActivity)target;
    // getExtras() is checked for null before each read, and the field's current value is passed as
    // the default, so a missing bundle or key leaves gid unchanged rather than setting it to null.
    substitute.gid = substitute.getIntent().getExtras() == null ? substitute.gid : substitute.getIntent().getExtras().getString("gid", substitute.gid);
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.order = substitute.getIntent().getExtras() == null ? substitute.order : substitute.getIntent().getExtras().getString("order", substitute.order);
  }
}
