/*
 * Defines the screen callbacks PersonalInfoPresenter drives: user loaded, user updated with a
 * first-completion flag, load and modify errors, and member-product data.
 */
package app.personal;

import app.base.BaseView;

import com.rendalor.cn.model.bean.User;
import com.rendalor.h2.model.MemberProduct;
import com.evvavo.http.exception.YogaApiException;

public interface PersonalInfoView extends BaseView {
    public void showUser(User user);

    public void showUserUpdated(User user, boolean firstCompleted);

    public void showUserLoadError(YogaApiException yogaApiException);

    public void showModifyError(YogaApiException yogaApiException);

    public void showMemberProduct(MemberProduct memberProductBean);
}
