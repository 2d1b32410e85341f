package com.norvevia.sellauction.view;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.AgreementDetailEntity;

/**
 * 协议页面
 */
public interface IAgreementWebView extends IBaseView {
    /**
     * Called with the parsed agreement text once it has loaded.
     */
    void agreementDetail(AgreementDetailEntity entity);
}
