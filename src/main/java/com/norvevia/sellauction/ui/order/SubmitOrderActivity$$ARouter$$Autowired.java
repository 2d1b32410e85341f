/*
 * Generated injector run by ARouter's inject for a SubmitOrderActivity. It copies the launching
 * intent's "goodsId" extra into the activity's goodsId field. With no extras bundle or no such
 * key, the field keeps its current value.
 */
package com.norvevia.sellauction.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubmitOrderActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SubmitOrderActivity substitute = (SubmitOrderActivity)target;
        substitute.goodsId = substitute.getIntent().getExtras() == null ? substitute.goodsId : substitute.getIntent().getExtras().getString("goodsId", substitute.goodsId);
    }
}
