/*
 * Extends IBaseView to deliver a PointsRecordedEntity and, through bindLoginView, a LoginEntity,
 * each by its own callback.
 */
package com.norvevia.sellauction.view.rightscenter;

import com.norvevia.common.base.IBaseView;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.PointsRecordedEntity;

public interface IPointsRecordedView extends IBaseView{
    void pointsRecorded(PointsRecordedEntity entity);
    void bindLoginView(LoginEntity entity);
}
