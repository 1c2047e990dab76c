/*
 * Runs login for a LoginView2: ShareSDK third-party authorization, a server check whether that
 * account exists, the POST to user/login, and the work after success. Control goes authorize, then
 * a platform callback, then onAuthSuccess building HttpParams, then fetchQqUnionId for QQ only,
 * then checkUserExists, loginWithParams, waitForUser, onLoginSuccessful, and finally a delayed
 * clearLoginActivities. One HttpParams object is passed down the whole chain and changed in place
 * (unionid, is_login). The inherited view field is rechecked for null at the start of most steps
 * and callbacks, since results arrive asynchronously.
 */
package app.login;

import app.base.BasePresenter;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.callback.HttpObserver;
import config.ApiConfig;
import app.ctx.AppGlobals;
import app.period.PeriodSchedulePresenter;
import app.util.PrefsStore;
import app.util.ShareSdkUtil;
import app.util.UserManager;
import app.util3.ActivityStack;
import app.util3.AnalyticsUtil;
import app.util3.CommonUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.model.bean.UserExists;
import com.rendalor.cn.module.account.BindPhoneActivity;
import com.rendalor.h2.ui.FrameworkActivity;
import com.rendalor.h2.ui.sign.FindPasswordActivity;
import com.rendalor.h2.ui.sign.LoginDisposeActivity;
import com.rendalor.h2.ui.sign.PhoneLoginActivity;
import com.rendalor.h2.ui.sign.SitePasswordActivity;
import com.rendalor.h2.ui.sign.VerificationCodeActivity;
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.request.GetRequest;
import com.evvavo.http.request.PostRequest;
import com.evvavo.http.scheduler.RxScheduler;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import ui.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

/**
 * Registers itself as the PlatformActionListener in authorize, so the three ShareSDK callbacks
 * below land here.
 */
public class LoginPresenter extends BasePresenter<LoginView2> implements PlatformActionListener {

    /**
     * Logs out any current user with code 4 and marks the user as registering when is_complete is
     * false. A registering user of accountType 1, 7 or 10 is emitted after 500 ms. Otherwise the
     * 500 ms wait happens only if a logout just ran. Example: nobody logged in, is_complete false,
     * accountType 5 gives needLogout false and an unlisted type, so Observable.just(user).
     */
    public static ObservableSource<User> waitForUser(User user) throws Exception {
        boolean needLogout = UserManager.isLoggedIn();
        if (needLogout) {
            UserManager.logout(4);
        }

        user.isRegister = !user.is_complete;
        if (user.isRegister) {
            int type = user.accountType;
            if (type==1 || type==7 || type==10) {
                return Observable.timer(500, TimeUnit.MILLISECONDS).map(aLong -> keepUserDelayed(user, aLong));
            }
        }

        if (needLogout) {
            return Observable.timer(500, TimeUnit.MILLISECONDS).map(aLong -> keepUser(user, aLong));
        } else {
            return Observable.just(user);
        }
    }

    public LoginPresenter(@NonNull LoginView2 view, boolean isRegister) {
        super(view);
    }

    /**
     * Shared by third-party and direct logins: shows loading, drops the old session ids from the
     * shared request params and adds the stored anonymous id. It then posts to user/login and
     * passes the parsed User through waitForUser. The caller's params object is modified by the
     * put.
     */
    public void loginWithParams(HttpParams params) {
        if (view == null) return;

        view.setLoading(true);
        clearCommonParams();
        params.put("anonymous_id", AnalyticsUtil.getStoredAnonymousId());
        // Read before the request so the error callback can hand it to the view.
        int accountType = CommonUtil.parseIntSafe(params.get("accountType"));
        PostRequest request = YogaHttp.post("user/login").params(params);
        
        request.generateObservable(User.class)
                .flatMap(user -> waitForUser(user))
                
                .compose(RxScheduler.applyGlobalSchedulers(view.bindUntilDestroy()))
                .subscribe(new HttpObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        if (view == null) return;
                        view.setLoading(false);
                        onLoginSuccessful(user);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        // Runs before the view check, so the ApiConfig reset happens even when the
                        // view is gone.
                        ApiConfig.reset();
                        if (view == null) return;
                        view.setLoading(false);
                        // A false return means the view did not handle this error, so its message
                        // is shown as a toast.
                        if (!view.handleLoginError(e, accountType)) {
                            ToastUtils.showToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Stores the user, clears guest_uid and resets ApiConfig even with no view attached.
     * Everything after the null check (record, caches, cert info, period history, navigation,
     * delayed cleanup) needs a view.
     */
    public final void onLoginSuccessful(User user) {
        UserManager.getInstance().setUser(user);
        PrefsStore.putString("guest_uid", "");
        ApiConfig.reset();

        if (view == null) return;
        view.onLoginSuccess();

        LoginRecordStore.saveLoginRecord(user);

        UserManager.resetCaches();

        YogaHttpCommonRequest.fetchCertInfo();

        PeriodSchedulePresenter.loadSettingDayHistory();

        // If neither FrameworkActivity nor PerfectTargetSkuPayActivity is in the stack,
        // FrameworkActivity is started. With FrameworkActivity present, BindPhoneActivity (type 9)
        // opens only if the type-1 account exists and is unbound. With only the pay activity
        // present, nothing is started.
        if (ActivityStack.contains(FrameworkActivity.class.getName()) || !ActivityStack.contains(PerfectTargetSkuPayActivity.class.getName())) {
            if (!ActivityStack.contains(FrameworkActivity.class.getName())) {
                Intent intent = FrameworkActivity.createIntent(view.getContext());
                view.startActivity(intent);
            } else {
                User.Account account = user.getAccount(1);
                if (account != null && !account.bind_status) {
                    view.startActivity(BindPhoneActivity.createIntentWithType(view.getContext(), 9, ""));
                }
            }
        }

        scheduleDelayedClear();
    }

    /**
     * Finishes the login screens 300 ms later. The timer is not bound to the view, so it still
     * fires after the view is destroyed, and errors are only printed.
     */
    public final void scheduleDelayedClear() {
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(RxScheduler.applySchedulers())
                .subscribe(this::clearActivitiesAfterDelay, Throwable::printStackTrace);
    }

    private void clearActivitiesAfterDelay(Long ignored) throws Exception {
        clearLoginActivities();
    }

    /**
     * Finishes each login-flow activity by class name through ActivityStack.
     */
    public final void clearLoginActivities() {
        ActivityStack.finish(PhoneLoginActivity.class.getName());
        ActivityStack.finish(FindPasswordActivity.class.getName());
        ActivityStack.finish(VerificationCodeActivity.class.getName());
        ActivityStack.finish(SitePasswordActivity.class.getName());
        ActivityStack.finish(LoginDisposeActivity.class.getName());
    }

    /**
     * Starts ShareSDK authorization for an installed platform. With a null view, a null platform
     * or a missing app it returns without showing loading. Stored platform account data is removed
     * first, and results come back through onComplete, onError or onCancel.
     */
    public void authorize(Platform platform) {
        if (view == null) return;

        if (platform != null && ShareSdkUtil.checkPlatformInstalled(platform)) {
            ShareSDK.removeCookieOnAuthorize(true);

            platform.getDb().removeAccount();

            platform.SSOSetting(false);

            platform.setPlatformActionListener(this);
            platform.showUser(null);

            view.setLoading(true);
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Moves the result onto the Android main thread before any view or toast work.
        AndroidSchedulers.mainThread().scheduleDirect(() -> onAuthSuccess(platform, action));
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> showAuthFailed(platform));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Waits 500 ms, then shows the cancel message on the main thread; the subscription has no
        // error consumer and is not bound to the view.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> showCancelMessage(platform, aLong));
    }

    /**
     * Weibo and WeChat use localized platform names and QQ uses platform.getName(); any other
     * platform only clears loading.
     */
    private void showCancelMessage(Platform platform, Long aLong) throws Exception {
        if (view == null) return;
        view.setLoading(false);

        if (platform instanceof SinaWeibo) {
            ToastUtils.showToast(AppGlobals.getYoga().getString(R.string.blog_login) + AppGlobals.getYoga().getString(R.string.auth_of_cancel));
        } else if (platform instanceof Wechat) {
            ToastUtils.showToast(AppGlobals.getYoga().getString(R.string.wechat_login) + AppGlobals.getYoga().getString(R.string.auth_of_cancel));
        } else if (platform instanceof QQ) {
            ToastUtils.showToast(platform.getName() + AppGlobals.getYoga().getString(R.string.auth_of_cancel));
        }
    }

    private void showAuthFailed(Platform platform) {
        if (view == null) return;
        view.setLoading(false);

        if (platform instanceof SinaWeibo) {
            ToastUtils.showToast(AppGlobals.getYoga().getString(R.string.sina_blog) + AppGlobals.getYoga().getString(R.string.auth_of_failed));
        } else if (platform instanceof Wechat) {
            ToastUtils.showToast(AppGlobals.getYoga().getString(R.string.wechat) + AppGlobals.getYoga().getString(R.string.auth_of_failed));
        } else if (platform instanceof QQ) {
            ToastUtils.showToast(platform.getName() + AppGlobals.getYoga().getString(R.string.auth_of_failed));
        }
    }

    private void onAuthSuccess(Platform platform, int action) {
        if (view == null) return;

        int accountType, loginType;
        String unionid, username;

        String accessToken = platform.getDb().getToken();
        if (platform instanceof SinaWeibo) {
            platform.followFriend("1000000001");
            if (action == 6) {
                view.setLoading(false);
                return;
            }

            ToastUtils.showToast(AppGlobals.getYoga().getString(R.string.sina_blog) + AppGlobals.getYoga().getString(R.string.auth_of_success));
            accountType = 4;
            loginType = 4;
            unionid = "";
            username = platform.getDb().getUserId() + "@sina.com";
        } else if (platform instanceof Wechat) {
            ToastUtils.showToast(AppGlobals.getYoga().getString(R.string.wechat) + AppGlobals.getYoga().getString(R.string.auth_of_success));
            accountType = 5;
            loginType = 5;
            username = platform.getDb().getUserId();
            unionid = platform.getDb().getUnionId();
        } else if (platform instanceof QQ) {
            ToastUtils.showToast(platform.getName() + AppGlobals.getYoga().getString(R.string.auth_of_success));
            accountType = 3;
            loginType = 3;
            unionid = "";
            username = platform.getDb().getUserId();
        } else {
            // Any other platform returns here with loading still shown.
            return;
        }

        HttpParams params = new HttpParams();
        // A value of "m" gives 1 and "f" gives 0; anything else, including null, stays -1.
        int gender = -1;
        if ("m".equals(platform.getDb().getUserGender())) {
            gender = 1;
        } else if ("f".equals(platform.getDb().getUserGender())) {
            gender = 0;
        }
        params.put("accountType", accountType);
        params.put("login_type", loginType);
        params.put("gender", gender);
        params.put("logo", platform.getDb().getUserIcon());
        params.put("nickname", platform.getDb().getUserName());
        params.put("username", username);
        params.put("unionid", unionid);
        // Defaults to a login; checkUserExists switches it to "0" when the server reports no such
        // user.
        params.put("is_login", "1");
        params.put("access_token", accessToken);
        params.put("referrer", LoginDisposeActivity.class.getSimpleName());
        // QQ needs an extra call for its unionid; the other platforms go straight to the existence
        // check.
        if (platform instanceof QQ) {
            fetchQqUnionId(params);
        } else {
            checkUserExists(params);
        }
    }

    /**
     * Asks oauth2.0/me under the base URL for the QQ unionid, sending the token in the query along
     * with all params. Every outcome continues to checkUserExists; on failure unionid stays the
     * empty string from onAuthSuccess. There is no view null check, so callers must have checked
     * it.
     */
    public final void fetchQqUnionId(HttpParams params) {
        GetRequest request = YogaHttp.get(ApiConfig.getBaseUrl() + "oauth2.0/me?unionid=1&access_token=" + params.get("access_token"))
                .params(params);

        request.generateObservable()
                .compose(RxScheduler.applyGlobalSchedulers(view.bindUntilDestroy()))
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        checkUserExists(params);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // Keeps the text between the first '(' and first ')', e.g. callback(
                            // {"unionid":"x"} ); yields {"unionid":"x"}. With no ')', indexOf
                            // gives -1, substring throws, and the catch below handles it.
                            String json = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
                            JSONObject jsonObject = new JSONObject(json);
                            // optString gives an empty string when the key is absent, and that
                            // still overwrites the previous value.
                            String unionid = jsonObject.optString("unionid");
                            params.put("unionid", unionid);

                            checkUserExists(params);
                        } catch (Exception e) {
                            e.printStackTrace();
                            checkUserExists(params);
                        }
                    }
                });
    }

    /**
     * Asks the server whether the third-party account exists, then logs in with the same params,
     * first flipping is_login to "0" for a missing user. On error it hides loading, toasts the
     * error description and attempts no login.
     */
    public void checkUserExists(HttpParams params) {
        if (view == null) return;
        GetRequest request = YogaHttp.get("user/check/checkThirdUserExists").params(params);
        request.generateObservable(UserExists.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.bindUntilDestroy()))
                .subscribe(new HttpObserver<UserExists>() {
                    @Override
                    public void onNext(UserExists userExists) {
                        if (!userExists.user_exists) {
                            params.put("is_login", "0");
                        }
                        loginWithParams(params);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        if (view == null) return;
                        view.setLoading(false);
                        ToastUtils.showToast(e.getErrorDesc());
                    }
                });
    }

    /**
     * Removes sid and uid from the global common params used by later requests; a null map means
     * there is nothing to remove.
     */
    public final void clearCommonParams() {
        HttpParams commonParams = YogaHttp.getCommonParams();
        if (commonParams == null) {
            return;
        }

        commonParams.remove("sid");
        commonParams.remove("uid");
    }
    /**
     * Timer mapper that ignores the tick and returns the same user; keepUserDelayed below does the
     * same.
     */
    public static User keepUser(User user, Long aLong) throws Exception {
        return user;
    }

    public static User keepUserDelayed(User user, Long aLong) throws Exception {
        return user;
    }
}
