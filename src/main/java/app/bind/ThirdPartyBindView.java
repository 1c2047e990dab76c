/*
 * Callbacks through which ThirdPartyBindPresenter reports bind and unbind results, string-resource
 * messages and progress to the screen.
 */
package app.bind;

import app.base.BaseView;

import com.rendalor.cn.model.bean.User;
import com.evvavo.http.exception.YogaApiException;

public interface ThirdPartyBindView extends BaseView {

    /**
     * boundToThisUser is true only when the server's error_code was 0.
     */
    void onBindSuccess(User.Account account, int loginType, boolean boundToThisUser);

    void onBindError(YogaApiException e);


    void showMessage(int resId);

    void showProgress(boolean show);

    void onUnbindError(YogaApiException e);
}
