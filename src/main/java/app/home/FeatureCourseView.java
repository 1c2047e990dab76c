/*
 * Callbacks FeatureCoursePresenter uses to show page 1, append later pages and report request
 * errors.
 */
package app.home;

import app.base.BaseView;

import com.rendalor.h2.model.FeatureCourseDetailBean;
import com.evvavo.http.exception.YogaApiException;

public interface FeatureCourseView extends BaseView {
    void showDetail(FeatureCourseDetailBean detailBean);
    void showError(YogaApiException e);
    void appendDetail(FeatureCourseDetailBean detailBean);
}
