/*
 * Bridges a host activity to the Weibo SDK for one authorize (action 8) or share (action 9) run.
 * registerApp must run before onCreate so that mWBAPI exists. onCreate stores the action and
 * either starts authorization or lets the platform helper build the message, which the helper
 * sends back through shareMessage. onActivityResult hands the returned intent to the SDK call that
 * matches the stored action, and the SDK then reports through one of the two listener fields.
 */
package cn.sharesdk.sina.weibo;

import android.content.Intent;

import cn.sharesdk.framework.stupid.StupidActivity;
import cn.sharesdk.framework.stupid.StupidProcessor;

import com.mob.MobSDK;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SinaWeiboProcessor extends StupidProcessor {
	/**
	 * Set by onCreate and read by onActivityResult to choose the SDK result handler.
	 */
	private int mAction;
	private IWBAPI mWBAPI;

	public SinaWeiboProcessor(StupidActivity activity) {
		super(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (mAction) {
			// authorize
			case 8: {
				if (mWBAPI == null) {
					return;
				}
				mWBAPI.authorizeCallback(getActivity(), requestCode, resultCode, intent);
			}
			break;
			// share
			case 9: {
				if (mWBAPI == null) {
					return;
				}
				mWBAPI.doResultIntent(intent, mWbShareCallback);
			}
			break;
			default: {
				// Any other action closes the activity without notifying a listener.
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
				if (mWBAPI == null) {
					return;
				}
				mWBAPI.authorize(getActivity(), mWbAuthListener);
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

	public void registerApp(String appKey, String redirectUrl, String scope) {
		AuthInfo authInfo = new AuthInfo(MobSDK.getContext(), appKey, redirectUrl, scope);
		try {
			mWBAPI = WBAPIFactory.createWBAPI(getActivity());
			mWBAPI.registerApp(MobSDK.getContext(), authInfo);
		} catch (Exception e) {
			e.printStackTrace();
			// Creation or registration errors go to the authorize listener even during a share
			// run; if creation threw, mWBAPI stays null and later calls return early.
			getAuthorizeListener().onError(e);
		}
	}

	public void shareMessage(WeiboMultiMessage weiboMultiMessage) {
		if (mWBAPI == null) {
			return;
		}
		mWBAPI.shareMessage(getActivity(), weiboMultiMessage, false);
	}

	private final WbAuthListener mWbAuthListener = new WbAuthListener() {
		@Override
		public void onCancel() {
			finish();
			getAuthorizeListener().onCancel();
		}

		@Override
		public void onComplete(Oauth2AccessToken oauth2AccessToken) {
			// Each callback finishes the activity before it notifies the framework listener.
			finish();
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("uid", oauth2AccessToken.getUid());
				jsonObject.put("userName", oauth2AccessToken.getScreenName());
				jsonObject.put("access_token", oauth2AccessToken.getAccessToken());
			} catch (JSONException e) {
				// A failed put is only logged; the object is still delivered with the keys added
				// before it.
				e.printStackTrace();
			}
			getAuthorizeListener().onComplete(jsonObject);
		}

		@Override
		public void onError(UiError uiError) {
			finish();
			getAuthorizeListener().onError(new Throwable(uiError.errorMessage));
		}
	};

	private final WbShareCallback mWbShareCallback = new WbShareCallback() {
		@Override
		public void onCancel() {
			finish();
			getPlatformActionListener().onCancel(getPlatform(), 9);
		}

		@Override
		public void onComplete() {
			finish();
			// Share success carries no data, so listeners receive an empty map.
			HashMap<String, Object> resultMap = new HashMap<String, Object>();
			getPlatformActionListener().onComplete(getPlatform(), 9, resultMap);
		}

		@Override
		public void onError(UiError uiError) {
			finish();
			getPlatformActionListener().onError(getPlatform(), 9,
					new Throwable(uiError.toString()));
		}
	};
}
