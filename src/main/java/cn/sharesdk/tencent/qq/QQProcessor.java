/*
 * Runs a QQ login or share for one host activity through the Tencent SDK. createInstance must be
 * called before onCreate, since both login and shareToQQ use mTencent. For authorize, the login
 * result flows from onActivityResult into mAuthorizeListener. That listener stores the token and
 * open id on mTencent and reports the raw login JSON. It then fetches the profile and reports it
 * as action 8 to the platform action listener. For share, onCreate hands control to the helper,
 * which builds the bundle and calls shareToQQ, and the outcome arrives through mShareListener as
 * action 9.
 */
package cn.sharesdk.tencent.qq;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.stupid.StupidActivity;
import cn.sharesdk.framework.stupid.StupidProcessor;

import com.mob.MobSDK;
import com.mob.tools.utils.Hashon;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QQProcessor extends StupidProcessor {
	/**
	 * Stored by onCreate and read in onActivityResult to choose which listener receives the SDK
	 * result.
	 */
	private int mAction;
	private Tencent mTencent;
	private String mScope;
	private final IUiListener mAuthorizeListener = new IUiListener() {

		@Override
		public void onCancel() {
			finish();
			getAuthorizeListener().onCancel();
		}

		@Override
		public void onComplete(Object o) {
			finish();
			JSONObject jsonObject = (JSONObject)o;
			// optString yields an empty string for any missing field, and that value is then
			// passed to mTencent as is.
			String accessToken = jsonObject.optString("access_token");
			String expiresIn = jsonObject.optString("expires_in");
			String openId = jsonObject.optString("openid");
			mTencent.setAccessToken(accessToken, expiresIn);
			mTencent.setOpenId(openId);
			// The raw login JSON goes to the authorize listener before the profile is fetched, so
			// a profile failure reaches only the platform action listener.
			getAuthorizeListener().onComplete((JSONObject)o);
			getUserInfo();
		}

		@Override
		public void onError(UiError uiError) {
			finish();
			getAuthorizeListener().onError(new Throwable(uiError.errorMessage));
		}

		@Override
		public void onWarning(int code) {
			ShareSDK.log("onWarning()--code:" + code);
		}
	};

	private void getUserInfo() {
		// Builds the request from mTencent.getQQToken(), so the token and open id must already be
		// set, as the login callback does.
		UserInfo info = new UserInfo(MobSDK.getContext(), mTencent.getQQToken());
		info.getUserInfo(new IUiListener() {
			@Override
			public void onComplete(Object o) {
				Platform platform = getPlatform();
				try {
					JSONObject jsonObject = new JSONObject(o.toString());
					String parseGender = jsonObject.optString("gender");
					// Gender text is stored as a code: the first matched value gives "0", the
					// second gives "1", and anything else, including a missing field, gives "2".
					if (TextUtils.equals("男", parseGender)) {
						parseGender = "0";
					} else if (TextUtils.equals("女", parseGender)) {
						parseGender = "1";
					} else {
						parseGender = "2";
					}
					platform.getDb().putUserGender(parseGender);
					platform.getDb().putUserName(jsonObject.optString("nickname"));
					platform.getDb().putUserIcon(jsonObject.optString("figureurl"));
					// The full profile is reported as a map parsed from the same JSON text.
					HashMap<String, Object> resultMap = new Hashon().fromJson(o.toString());
					getPlatformActionListener().onComplete(platform, 8, resultMap);
				} catch (JSONException e) {
					e.printStackTrace();
					getPlatformActionListener().onError(platform, 8, new Throwable(e.getMessage()));
				}
			}

			@Override
			public void onCancel() {
				getPlatformActionListener().onCancel(getPlatform(), 8);
			}

			@Override
			public void onError(UiError uiError) {
				getPlatformActionListener().onError(getPlatform(), 8, new Throwable(uiError.errorMessage));
			}

			@Override
			public void onWarning(int code) {
				ShareSDK.log("onWarning()--code:" + code);
			}
		});
	}

	/**
	 * Each outcome closes the activity and reports action 9, with an empty map on success.
	 */
	private final IUiListener mShareListener = new DefaultUiListener() {
		@Override
		public void onCancel() {
			finish();
			getPlatformActionListener().onCancel(getPlatform(), 9);
		}

		@Override
		public void onComplete(Object o) {
			finish();
			HashMap<String, Object> resultMap = new HashMap<String, Object>();
			getPlatformActionListener().onComplete(getPlatform(), 9, resultMap);
		}

		@Override
		public void onError(UiError uiError) {
			finish();
			getPlatformActionListener().onError(getPlatform(), 9, new Throwable(uiError.toString()));
		}

		@Override
		public void onWarning(int code) {
			ShareSDK.log("onWarning()--code:" + code);
		}
	};

	public QQProcessor(StupidActivity activity) {
		super(activity);
	}

	public void createInstance(String appId, String scope) {
		mScope = scope;
		mTencent = Tencent.createInstance(appId, MobSDK.getContext(), MobSDK.getAppAuthorities());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (mAction) {
			// authorize
			case 8: {
				Tencent.onActivityResultData(requestCode, resultCode, intent, mAuthorizeListener);
			}
			break;
			// share
			case 9: {
				Tencent.onActivityResultData(requestCode, resultCode, intent, mShareListener);
			}
			break;
			default: {
				finish();
			}
			break;
		}
	}

	@Override
	public void onCreate(int action) {
		mAction = action;
		switch (mAction) {
			// authorize
			case 8: {
				mTencent.login(getActivity(), mScope, mAuthorizeListener);
			}
			break;
			// share
			case 9: {
				getPlatformHelper().share(this);
			}
			break;
			default: {
				finish();
			}
			break;
		}
	}

	public void shareToQQ(Bundle bundle) {
		mTencent.shareToQQ(getActivity(), bundle, mShareListener);
	}
}
