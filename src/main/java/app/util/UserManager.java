package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.lifecycle.Lifecycle;

import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.scheduler.RxScheduler;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.module.account.BindPhoneActivity;
import com.rendalor.h2.components.datastore.KVDataStore;
import com.rendalor.h2.database.YogaDatabase;
import com.rendalor.h2.model.ObBranch;
import com.rendalor.h2.ui.sign.LoginDisposeInterface;
import com.trello.rxlifecycle2.LifecycleTransformer;

import app.callback.HttpObserver;
import app.ctx.AppGlobals;
import app.misc.UserSession;
import io.reactivex.Observable;

/**
 * Owns the signed-in user: kept in the database (one row) and in memory, and sent as uid and sid
 * with every request. A guest (anonymous) user counts as logged in.
 */
public class UserManager {
    /**
     * Marks the screens that ask for a login before going on.
     */
    public interface UserCheckCallback {
    }

    private static final UserManager instance = new UserManager();
    private static User currentUser;

    public static UserManager getInstance() {
        return instance;
    }

    public static synchronized User getCurrentUser() {
        if (currentUser == null) {
            use(YogaDatabase.getInstance().getUserDao().getFirst());
        }
        return currentUser;
    }

    private static void use(User user) {
        currentUser = user;
        HttpParams params = YogaHttp.getCommonParams();
        params.remove(HttpParams.PARAM_KEY_UID);
        params.remove(HttpParams.PARAM_KEY_SID);
        if (user != null) {
            params.put(HttpParams.PARAM_KEY_UID, user.uid);
            params.put(HttpParams.PARAM_KEY_SID, user.sid);
        }
    }

    /**
     * Stores the user as the current one. User info replies carry no sid, so the session's sid is
     * kept for the same uid.
     */
    public synchronized void setUser(User user) {
        User old = getCurrentUser();
        if (TextUtils.isEmpty(user.sid) && old != null && user.uid.equals(old.uid)) {
            user.sid = old.sid;
        }
        YogaDatabase.getInstance().getUserDao().deleteAll();
        YogaDatabase.getInstance().getUserDao().insert(user);
        use(user);
    }

    public static boolean isLoggedIn() {
        return getCurrentUser() != null;
    }

    public static String getUid() {
        return isLoggedIn() ? getCurrentUser().uid : "";
    }

    public static String getUidSafely() {
        return getUid();
    }

    public static String getSid() {
        return isLoggedIn() ? getCurrentUser().sid : "";
    }

    public static boolean isVip() {
        return isLoggedIn() && getCurrentUser().userIsVip();
    }

    public static int getUserType() {
        return isLoggedIn() ? getCurrentUser().userType : 0;
    }

    public static boolean isAnonymous() {
        return isLoggedIn() && getCurrentUser().isAnonymousIdAccountType();
    }

    public static boolean isRealAccount() {
        return isLoggedIn() && !isAnonymous();
    }

    public static boolean hasPassword() {
        return isLoggedIn() && getCurrentUser().has_pwd;
    }

    public static void markPasswordSet() {
        if (isLoggedIn()) {
            getCurrentUser().has_pwd = true;
            instance.setUser(getCurrentUser());
        }
    }

    public static boolean isAccountOlderThanWeek() {
        return isLoggedIn() && System.currentTimeMillis() - getCurrentUser().createTime * 1000L > DateUtils.WEEK_IN_MILLIS;
    }

    /**
     * Per-user flags kept for this session are dropped when the user changes.
     */
    public static void resetCaches() {
        KVDataStore.getInstance().clearDynamic();
    }

    /**
     * Logs out: the server session ends and the user's data is cleared. Except when a new login
     * follows (reason 4), the login screen opens on a new task.
     */
    public static void logout(int reason) {
        if (!isLoggedIn()) {
            return;
        }
        YogaHttp.post("user/logout").generateObservable()
                .compose(RxScheduler.applySchedulers())
                .subscribe(new HttpObserver<String>());
        YogaDatabase.getInstance().getUserDao().deleteAll();
        use(null);
        resetCaches();
        UserSession.getInstance().clearUserData();
        if (reason != 4) {
            Intent intent = LoginDisposeInterface.newLauncher(AppGlobals.getContext()).buildIntent();
            AppGlobals.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /**
     * Fetches the current user (user/info) and stores it; observer may be null.
     */
    public static void getMeInfo(String key, HttpObserver<User> observer, LifecycleTransformer<User> transformer,
                                 Observable<Lifecycle.Event> lifecycle) {
        Observable<User> request = YogaHttp.get("user/info").params("key", key).generateObservable(User.class);
        if (transformer != null) {
            request = request.compose(transformer);
        }
        request.compose(RxScheduler.applySchedulers()).subscribe(new HttpObserver<User>() {
            @Override
            public void onNext(User user) {
                instance.setUser(user);
                if (observer != null) {
                    observer.onNext(user);
                }
            }

            @Override
            public void onError(YogaApiException e) {
                if (observer != null) {
                    observer.onError(e);
                } else {
                    super.onError(e);
                }
            }
        });
    }

    /**
     * Makes sure this device's guest account exists (user/login as account type 14) and keeps its
     * uid; the observer gets whether it does.
     */
    public static void fetchGuestId(HttpObserver<Boolean> observer) {
        if (!TextUtils.isEmpty(PrefsStore.getStringOrEmpty("guest_uid"))) {
            observer.onNext(true);
            return;
        }
        HttpParams params = new HttpParams();
        params.put("username", ObBranch.INSTANCE.aesAnonymousId());
        params.put("accountType", 14);
        YogaHttp.post("user/login").params(params).generateObservable(User.class)
                .compose(RxScheduler.applySchedulers())
                .subscribe(new HttpObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        PrefsStore.putString("guest_uid", user.uid);
                        observer.onNext(true);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        observer.onNext(false);
                    }
                });
    }

    public static void goToLogin(Context context) {
        LoginDisposeInterface.newLauncher(context).start();
    }

    /**
     * True when logged in; otherwise the login screen opens.
     */
    public static boolean ensureLoggedIn(Context context) {
        if (!isLoggedIn()) {
            goToLogin(context);
        }
        return isLoggedIn();
    }

    public static boolean ensureLoggedIn(Context context, UserCheckCallback callback) {
        return ensureLoggedIn(context);
    }

    /**
     * True when the login screen was opened because there is no user or only a guest.
     */
    public static boolean redirectIfAnonymous(Context context) {
        if (isRealAccount()) {
            return false;
        }
        goToLogin(context);
        return true;
    }

    public static boolean ensureRealAccount(Context context) {
        return !redirectIfAnonymous(context);
    }

    public static boolean ensureRealAccount(Context context, UserCheckCallback callback) {
        return ensureRealAccount(context);
    }

    /**
     * The bind-phone screen for a user without a phone number, else null.
     */
    public static Intent getBindPhoneIntent(Activity activity) {
        return !isLoggedIn() || !TextUtils.isEmpty(getCurrentUser().mobile) ? null
                : BindPhoneActivity.createIntentDefault(activity);
    }
}
