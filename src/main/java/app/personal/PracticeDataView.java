/*
 * Receives practice beans from PracticeDataPresenter, whether placeholder, cached or
 * server-merged.
 */
package app.personal;

import app.base.BaseView;

import com.rendalor.cn.model.UserPracticeDataBean;

public interface PracticeDataView extends BaseView {
    public void onPracticeData(UserPracticeDataBean userPracticeDataBean);
}
