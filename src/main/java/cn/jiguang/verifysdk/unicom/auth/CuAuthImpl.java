/*
 * Adapts the UniAccountHelper one-tap authentication library to the AuthBase interface.
 * getInstance creates the singleton under a class lock and returns null while the library cannot
 * be loaded. setAppInfo or setPreGetAppInfo store the credentials, and getToken, preGetPhone and
 * login each run initSdk before calling the helper. The helper's JSON result passes through
 * handleResult to parseResult. There the caller's ParseListener supplies the success and failure
 * codes for the operation, and the outcome is passed to the AuthListener.
 */
package cn.jiguang.verifysdk.unicom.auth;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.verifysdk.operator.auth.AuthBase;
import cn.jiguang.verifysdk.operator.auth.AuthListener;
import cn.jiguang.verifysdk.util.Logger;

import com.unicom.xiaowo.account.shield.ResultListener;
import com.unicom.xiaowo.account.shield.UniAccountHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CuAuthImpl extends AuthBase {
  public static final String TAG = AuthBase.OPERATOR_CU;
  private static AuthBase sInstance = null;
  private static Context appContext;
  private String appId;
  private String appSecret;
  private int authType;
  private boolean initialized = false;
  private UniAccountHelper helper;

  /**
   * Any error while creating the instance, including a missing library class, is logged and leaves
   * sInstance null, so the next call tries again.
   */
  public static AuthBase getInstance(Context context) {
    if (sInstance == null) {
      synchronized (CuAuthImpl.class) {
        if (sInstance == null) {
          try {
            UniAccountHelper helper = UniAccountHelper.getInstance();
            CuAuthImpl instance = new CuAuthImpl();
            instance.helper = helper;
            sInstance = instance;
            appContext = context.getApplicationContext();
          } catch (NoClassDefFoundError error) {
            Logger.verbose("CuAuthImpl", "init Did not find cucc sdk " + TAG);
          } catch (Throwable tr) {
            Logger.debug("CuAuthImpl", "init cucc sdk failed:", tr);
          }
        }
      }
    }
    return sInstance;
  }

  @Override
  public Object setConfig(int key, Object value) {
    // The value must be a Boolean for the log switch; every key is still passed on to AuthBase.
    if (AuthBase.CONFIG_LOG_ENABLE == key) {
      helper.setLogEnable((Boolean) value);
    }
    return super.setConfig(key, value);
  }

  @Override
  public String getName() {
    return TAG;
  }

  @Override
  public void getToken(final AuthListener listener) {
    Logger.debug("CuAuthImpl", "getToken appId: " + appId);
    initSdk();
    // Token requests map to 2000 on success and 2001 on failure, and do not release the helper's
    // network.
    helper.mobileAuth(authType, new ResultListener() {
      @Override
      public void onResult(String result) {
        handleResult(CuAuthImpl.this, result, listener, new ParseListener() {
          @Override
          public int getSuccessCode() {
            return 2000;
          }

          @Override
          public int getFailureCode() {
            return 2001;
          }

          @Override
          public void onFinish() {
          }

          @Override
          public void onException(Exception ex) {
            Logger.error("CuAuthImpl", "cu getAccessCode e: " + ex);
          }

          @Override
          public void onRawResult(String result) {
            Logger.debug("CuAuthImpl", "cu getToken = " + result);
          }
        });
      }
    });
  }

  @Override
  public void setAppInfo(String appId, String appSecret, int authType, Bundle bundle) {
    this.appId = appId;
    this.appSecret = appSecret;
    this.authType = authType;
  }

  @Override
  public String getAppId() {
    return appId;
  }

  @Override
  public void preGetPhone(final AuthListener listener) {
    Logger.debug("CuAuthImpl", "preGetPhoneInfo appId: " + appId);
    initSdk();
    // Both code callbacks release the helper's network. parseResult skips them for the 2017 and
    // 6006 message cases, so no release happens there.
    helper.login(authType, new ResultListener() {
      @Override
      public void onResult(String result) {
        handleResult(CuAuthImpl.this, result, listener, new ParseListener() {
          @Override
          public int getSuccessCode() {
            getHelper(CuAuthImpl.this).releaseNetwork();
            return 7000;
          }

          @Override
          public int getFailureCode() {
            getHelper(CuAuthImpl.this).releaseNetwork();
            return 7001;
          }

          @Override
          public void onFinish() {
          }

          @Override
          public void onException(Exception ex) {
            Logger.error("CuAuthImpl", "cu getAccessCode e: " + ex.getMessage());
          }

          @Override
          public void onRawResult(String result) {
            Logger.debug("CuAuthImpl", "cu preGetPhoneInfo = " + result);
          }
        });
      }
    });
  }

  @Override
  public void setPreGetAppInfo(String appId, String appSecret, int authType, Bundle bundle) {
    this.appId = appId;
    this.appSecret = appSecret;
    this.authType = authType;
  }

  @Override
  public String getAppSecret() {
    return appSecret;
  }

  @Override
  public void login(final AuthListener listener) {
    Logger.debug("CuAuthImpl", "login appId: " + appId);
    initSdk();
    // Only the success path releases the helper's network; a 6001 failure leaves it as it is.
    helper.login(authType, new ResultListener() {
      @Override
      public void onResult(String result) {
        handleResult(CuAuthImpl.this, result, listener, new ParseListener() {
          @Override
          public int getSuccessCode() {
            getHelper(CuAuthImpl.this).releaseNetwork();
            return 6000;
          }

          @Override
          public int getFailureCode() {
            return 6001;
          }

          @Override
          public void onFinish() {
          }

          @Override
          public void onException(Exception e) {
            Logger.error("CuAuthImpl", "cu loginAuth login e: " + e.getMessage());
          }

          @Override
          public void onRawResult(String result) {
            Logger.debug("CuAuthImpl", "cu login getLoginToken result: " + result);
          }
        });
      }
    });
  }

  /**
   * Initialisation runs once per instance with the appId and appSecret current at the first
   * request. Credentials set later do not reach the helper, because initialized is never reset.
   */
  private void initSdk() {
    Logger.debug("CuAuthImpl", "init  cu sdk  == init: " + initialized);
    if (!initialized) {
      UniAccountHelper cuHelper = UniAccountHelper.getInstance();
      cuHelper.init(appContext, appId, appSecret);
      Logger.verbose("CuAuthImpl", "init  cu sdk  == appId: " + appId);
      initialized = true;
    }
  }

  /**
   * 解析chinaunicom返回的json数据
   *
   * @param resultJson 返回的json数据
   * @param parseListener 解析监听
   */
  private void parseResult(String resultJson, AuthListener listener, ParseListener parseListener) {
    // Without a ParseListener the AuthListener is never notified.
    if (parseListener == null) {
      Logger.error("CuAuthImpl", "cu parseResult exception : ParseListener is null ");
      return;
    }
    parseListener.onRawResult(resultJson);
    try {
      int resultCode;
      String resultMsg, phone = null, traceId, token = null;
      JSONObject obj = new JSONObject(resultJson);

      // A missing code falls back to -1 and missing strings to empty; token and phone stay null
      // when resultData is absent.
      resultCode = obj.optInt("resultCode", -1);
      resultMsg = obj.optString("resultMsg");
      traceId = obj.optString("traceId");
      JSONObject result = obj.optJSONObject("resultData");
      if (null != result) {
        token = result.optString("accessCode");
        phone = result.optString("mobile");
      }

      int innerCode;
      // Success needs both resultCode 0 and a non-empty accessCode. For example,
      // {"resultCode":0,"resultData":{"accessCode":"abc"}} gives getSuccessCode, while resultCode
      // 0 with no accessCode counts as a failure.
      if (resultCode == 0 && !TextUtils.isEmpty(token)) {
        innerCode = parseListener.getSuccessCode();
      } else {
        if (!TextUtils.isEmpty(resultMsg)) {
          if (resultMsg.contains("") || resultMsg.contains("")) {
            innerCode = 2017;
          } else if (resultMsg.contains("免费登陆失败,无法自动获取登陆凭据")) {
            innerCode = 6006;
          } else {
            innerCode = parseListener.getFailureCode();
          }
        } else {
          innerCode = parseListener.getFailureCode();
        }
      }

      listener.notifyResult(TAG, resultJson, innerCode, null, resultCode, resultMsg, token, phone, traceId, null);
      // onFinish runs only after a successful parse; the JSON error path skips it.
      parseListener.onFinish();
    } catch (JSONException e) {
      parseListener.onException(e);
      int innerCode = parseListener.getFailureCode();
      listener.notifyResult(TAG, resultJson, innerCode, "", -1, e.getMessage(), "", "", "", null);
    }
  }

  /**
   * These static accessors let the anonymous callbacks reach the helper and the private parser.
   */
  public static UniAccountHelper getHelper(CuAuthImpl impl) {
    return impl.helper;
  }

  public static void handleResult(CuAuthImpl impl, String resultJson, AuthListener listener, ParseListener parseListener) {
    impl.parseResult(resultJson, listener, parseListener);
  }
}
