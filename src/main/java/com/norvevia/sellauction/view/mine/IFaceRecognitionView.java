/*
 * View contract with one no-argument callback, realBingidCardSuccess.
 */
package com.norvevia.sellauction.view.mine;

import com.norvevia.common.base.IBaseView;

public interface IFaceRecognitionView extends IBaseView {


    void realBingidCardSuccess();
}
