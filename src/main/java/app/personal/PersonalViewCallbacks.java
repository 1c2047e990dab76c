/*
 * Static entry points that mirror PersonalInfoView events, each taking the target view followed by
 * its payload. onUserUpdated leaves out the firstCompleted flag that notifyUserUpdated carries.
 * onMemberProductError covers a failure that PersonalInfoView has no method for.
 */
package app.personal;

import com.rendalor.cn.model.bean.User;
import com.rendalor.h2.model.MemberProduct;
import com.evvavo.http.exception.YogaApiException;

// No-op handlers for the PersonalInfoView events.
public final class PersonalViewCallbacks {
    public static void notifyUserUpdated(PersonalInfoView view, User user, boolean firstCompleted) {
    }

    public static void onUserUpdated(PersonalInfoView view, User user) {
    }

    public static void onUserUpdateError(PersonalInfoView view, YogaApiException e) {
    }

    public static void onMemberProductLoaded(PersonalInfoView view, MemberProduct product) {
    }

    public static void onModifyError(PersonalInfoView view, YogaApiException e) {
    }

    public static void onMemberProductError(PersonalInfoView view, YogaApiException e) {
    }
}
