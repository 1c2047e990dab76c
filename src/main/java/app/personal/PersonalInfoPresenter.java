/*
 * Runs profile network calls for a PersonalInfoView and hands the results back to that view. It
 * can load the signed-in user by key, load member-product info, or post partial profile changes.
 * The two modify methods both post to the same endpoint. Each then copies the server's isFull flag
 * onto the cached UserManager user, saves that user, and reports whether this update is the first
 * to make the profile complete. Every callback checks view again before using it, so a response
 * that arrives once view is null does nothing.
 */
package app.personal;

import app.base.BasePresenter;

import androidx.annotation.NonNull;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.h2.model.MemberProduct;
import com.rendalor.h2.model.PersonalInfoBean;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.scheduler.RxScheduler;

import app.callback.HttpObserver;
import config.ApiConfig;
import app.ctx.AppGlobals;
import app.util.UserManager;
import ui.toast.ToastUtils;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView> {
    public PersonalInfoPresenter(@NonNull PersonalInfoView view) {
        super(view);
    }

    /**
     * Turns off the view's loading state on both success and failure. A null user ends the call
     * quietly without showing anything.
     */
    public void loadUserByKey(String userKey) {
        if (view == null) {
            return;
        }
        // The last two arguments come from the view's bindUntilDestroy() and lifecycle(), and are
        // passed on to UserManager.getMeInfo.
        UserManager.getMeInfo(userKey, new HttpObserver<User>() {
            @Override
            public void onNext(User user) {
                if (view != null) {
                    view.setLoading(false);
                    if (user == null) {
                        return;
                    }
                    view.showUser(user);
                }
            }

            @Override
            public void onError(YogaApiException yogaApiException) {
                // Runs HttpObserver's own error handling first, then clears loading and shows the
                // load error.
                super.onError(yogaApiException);
                if (view != null) {
                    view.setLoading(false);
                    view.showUserLoadError(yogaApiException);
                }
            }
        }, view.bindUntilDestroy(), view.lifecycle());
    }

    public void loadMemberProduct() {
        if (view == null) {
            return;
        }
        // Uses the lite base URL rather than the default one. There is no error override, so
        // failures get only HttpObserver's default handling.
        YogaHttp.get("/lite/member/product/info")
                .baseUrl(ApiConfig.getLiteBaseUrl())
                .generateObservable(MemberProduct.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.bindUntilDestroy()))
                .subscribe(new HttpObserver<MemberProduct>() {
                    @Override
                    public void onNext(MemberProduct memberProductBean) {
                        if (view == null) {
                            return;
                        }
                        view.showMemberProduct(memberProductBean);
                    }
                });
    }

    /**
     * Posts the fields from info's params, then notifies both the view and the caller's callback.
     * The callback's onNext is skipped when view is null or UserManager has no current user. Its
     * onError is skipped only when view is null.
     */
    public void modifyUserInfo(PersonalInfoBean info, HttpObserver<User> callback) {
        HttpParams httpParams = info.getParams();
        if (view == null) {
            return;
        }
        view.setLoading(true);
        // Tags this request with page_source 1. The same field is not added in modifyUserParams.
        httpParams.put("page_source", 1);
        YogaHttp.post("user/modifyPartUserInfo").params(httpParams)
                .generateObservable(User.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.bindUntilDestroy()))
                .subscribe(new HttpObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        if (view != null) {
                            view.setLoading(false);
                            // Gives info the server's user first; later it is given the cached
                            // user after that user's isFull has been updated.
                            info.updateUser(user);
                            boolean firstCompleted = false;
                            User currentUser = UserManager.getCurrentUser();
                            if (currentUser == null) {
                                return;
                            }
                            boolean apiCompleted = user.isFull;
                            // Example: server isFull true and cached isFull false gives
                            // firstCompleted true. If the cached flag is already true, or the
                            // server returns false, firstCompleted stays false.
                            if (apiCompleted && !currentUser.isFull) {
                                firstCompleted = true;
                            }
                            // Only isFull is copied from the server response onto the cached user;
                            // its other fields are left as they were.
                            currentUser.isFull = apiCompleted;
                            info.updateUser(currentUser);
                            callback.onNext(currentUser);
                            // Saves the updated user back to UserManager after the callback has
                            // already been given the same object.
                            UserManager.getInstance().setUser(currentUser);
                            view.showUserUpdated(currentUser, firstCompleted);
                        }
                    }

                    @Override
                    public void onError(YogaApiException yogaApiException) {
                        super.onError(yogaApiException);
                        if (view != null) {
                            ToastUtils.showToast(yogaApiException.getMessage());
                            view.setLoading(false);
                            view.showModifyError(yogaApiException);
                            // The caller hears about the failure after the toast and the view's
                            // error display.
                            callback.onError(yogaApiException);
                        }
                    }
                });
    }

    /**
     * Posts params the caller has already built, with no callback and no page_source tag. With a
     * null view or null params, it shows the data_error toast, clears loading if a view exists,
     * and sends nothing.
     */
    public void modifyUserParams(HttpParams httpParams) {
        if (view == null || httpParams == null) {
            ToastUtils.showToast(AppGlobals.getContext().getString(R.string.data_error));
            if (view != null) {
                view.setLoading(false);
            }
            return;
        }
        view.setLoading(true);
        YogaHttp.post("user/modifyPartUserInfo")
                .params(httpParams)
                .generateObservable(User.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.bindUntilDestroy()))
                .subscribe(new HttpObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        if (view != null) {
                            view.setLoading(false);
                            // Apart from not updating a PersonalInfoBean or a callback, this
                            // follows the same isFull comparison as modifyUserInfo.
                            User currentUser = UserManager.getCurrentUser();
                            if (currentUser == null) {
                                return;
                            }
                            boolean firstCompleted = false;
                            boolean apiCompleted = user.isFull;
                            if (apiCompleted && !currentUser.isFull) {
                                firstCompleted = true;
                            }
                            currentUser.isFull = apiCompleted;
                            UserManager.getInstance().setUser(currentUser);
                            view.showUserUpdated(currentUser, firstCompleted);
                        }
                    }

                    @Override
                    public void onError(YogaApiException yogaApiException) {
                        super.onError(yogaApiException);
                        if (view != null) {
                            ToastUtils.showToast(yogaApiException.getMessage());
                            view.setLoading(false);
                            view.showModifyError(yogaApiException);
                        }
                    }
                });
    }
}
