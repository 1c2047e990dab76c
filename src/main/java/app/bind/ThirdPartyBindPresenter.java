/*
 * Binds and unbinds third-party login accounts for the current user and reports the outcome to a
 * ThirdPartyBindView. bindThirdParty either posts the bind directly or, for login type 3, first
 * resolves a union id through fetchQqUnionId and then posts with it. Each request runs through
 * RxScheduler tied to the view's lifecycle provider. Bind and unbind responses clear the view's
 * loading state on both success and error. unbind also rewrites the cached user held by
 * UserManager.
 */
package app.bind;

import app.base.BasePresenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.ResultInfo;
import com.rendalor.cn.model.bean.User;
import com.google.gson.reflect.TypeToken;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.scheduler.RxScheduler;
import com.evvavo.http.utils.GsonUtil;

import app.callback.HttpObserver;

import app.misc.UserSession;

import app.util.UserManager;

import org.json.JSONObject;

import config.ApiConfig;

public class ThirdPartyBindPresenter extends BasePresenter<ThirdPartyBindView> {

    public ThirdPartyBindPresenter(@NonNull ThirdPartyBindView view) {
        super(view);
    }


    /**
     * 绑定第三方
     */
    public void bindThirdParty(String accessToken, String oid, String userId, String nickname, final int loginType) {
        // For login type 3 the userId argument is ignored and the union id is resolved from the
        // access token instead. A failed lookup still delivers an empty id, so the bind is posted
        // without a unionId parameter rather than abandoned.
        if (loginType == 3) {//QQ需要请求获取unionId
            fetchQqUnionId(accessToken, new HttpObserver<String>() {
                @Override
                public void onNext(String unionId) {
                    super.onNext(unionId);
                    postBind(oid, unionId, nickname, loginType);
                }
            });
        } else {
            // Other types pass userId straight through as the union id. A null or empty value
            // makes postBind leave the parameter out.
            postBind(oid, userId, nickname, loginType);
        }
    }


    /**
     * 第三方请求绑定
     */
    public final void postBind(@NonNull String oid, String unionId, @NonNull String nickname, final int loginType) {
        HttpParams httpParams = new HttpParams();
        // The type field carries the session's account type, while login_type carries the
        // loginType code and username carries the oid.
        httpParams.put("type", String.valueOf(UserSession.getInstance().getAccountType()));
        httpParams.put("login_type", loginType);
        httpParams.put("username", oid);
        httpParams.put("nickname", nickname);
        // TextUtils.isEmpty treats null and empty alike, so a missing union id drops the key from
        // the request entirely.
        if (!TextUtils.isEmpty(unionId)) {
            httpParams.put("unionId", unionId);
        }
        YogaHttp.post("User/user/bind")
                .params(httpParams)
                .generateObservable()
                .compose(RxScheduler.applyGlobalSchedulers(view.getLifecycleProvider()))
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        view.setLoading(false);
                        view.onBindError(e);
                    }

                    @Override
                    public void onNext(String json) {
                        super.onNext(json);
                        // Loading is cleared before parsing, so a failed parse that is rerouted to
                        // onError below clears it a second time.
                        view.setLoading(false);
                        ResultInfo<User.Account> result = GsonUtil.parseJson(json,
                                new TypeToken<ResultInfo<User.Account>>() {
                                }.getType());
                        // Success is reported whenever the payload holds a non-null account, even
                        // with a nonzero error_code. A null parse or a missing result goes through
                        // this observer's own onError, so the view gets onBindError instead.
                        if (result != null && result.result != null) {
                            view.onBindSuccess(result.result, loginType, result.error_code == 0);
                        } else {
                            onError(new YogaApiException("数据错误"));
                        }
                    }
                });
    }


    /**
     * 获取QQ unionId
     */
    public final void fetchQqUnionId(String accessToken, final HttpObserver<String> listener) {
        YogaHttp.get(ApiConfig.getBaseUrl() + "oauth2.0/me?unionid=1&access_token=" + accessToken)
                .generateObservable()
                .compose(RxScheduler.applyGlobalSchedulers(view.getLifecycleProvider()))
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        // Failures are not passed on. The listener receives an empty id so the
                        // caller can continue.
                        listener.onNext("");
                    }

                    @Override
                    public void onNext(String json) {
                        String unionId = "";
                        try {
                            // The body is read as a JSON object wrapped in parentheses, taking the
                            // text between the first "(" and the first ")". For example,
                            // cb({"unionid":"u1"}); yields u1. With no "(" the start becomes 0.
                            // With no ")" substring throws, the exception is caught, and the id
                            // stays empty.
                            int start = json.indexOf("(");
                            int end = json.indexOf(")");
                            json = json.substring(start + 1, end);
                            // optString returns empty when the key is absent, so a response
                            // without unionid also ends with an empty id.
                            unionId = new JSONObject(json).optString("unionid");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached on every response, whether parsing worked or not, so the
                        // listener is called once with either the parsed id or empty.
                        listener.onNext(unionId);
                    }
                });
    }


    /**
     * 解除绑定
     */
    public void unbind(final int loginType) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("login_type", loginType);
        // Unlike postBind, the response is deserialized straight to User.Account by
        // generateObservable.
        YogaHttp.post("User/user/unbind").params(httpParams)
                .generateObservable(User.Account.class)
                .compose(RxScheduler.<User.Account>applyGlobalSchedulers(view.getLifecycleProvider()))
                .subscribe(new HttpObserver<User.Account>() {
                    @Override
                    public void onNext(User.Account account) {
                        super.onNext(account);
                        view.setLoading(false);
                        // The returned account replaces the cached entry for this login type, with
                        // bind_status forced to false. The updated user is then saved back through
                        // UserManager. If either the account or the current user is null, nothing
                        // is saved, no message is shown and no error callback fires.
                        User user = UserManager.getCurrentUser();
                        if (account != null && user != null) {
                            account.bind_status = false;
                            user.getAccountMap().put(loginType, account);
                            UserManager.getInstance().setUser(user);
                            // Only codes 4, 3 and 5 have a success message. Any other login type
                            // is updated silently.
                            switch (loginType) {
                                case 4:
                                    view.showMessage(R.string.blog_unbind_success);
                                    break;
                                case 3:
                                    view.showMessage(R.string.qq_unbind_success);
                                    break;
                                case 5:
                                    view.showMessage(R.string.wechat_unbind_success);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        // On error the cached user is left untouched.
                        super.onError(e);
                        view.setLoading(false);
                        view.onUnbindError(e);
                    }
                });
    }
}
