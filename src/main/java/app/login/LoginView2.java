/*
 * View contract the login presenter calls on success and on errors.
 */
package app.login;

import app.base.BaseView;

import com.evvavo.http.exception.YogaApiException;

public interface LoginView2 extends BaseView {

    void onLoginSuccess();

    boolean handleLoginError(YogaApiException e, int accountType);
}
