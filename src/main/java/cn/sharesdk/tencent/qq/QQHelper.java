/*
 * Holds the QQ app id, the listeners and the pending share request for the processor that runs
 * inside the host activity. One instance is shared per process. createStupidProcessor builds a
 * QQProcessor with the stored app id and the fixed scope. When that processor starts a share it
 * calls back into share, which turns the stored ShareParams into a QQ request bundle. Callers
 * therefore set the app id, listeners and share params before the activity starts.
 */
package cn.sharesdk.tencent.qq;

import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.framework.AuthorizeListener;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformHelper;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.stupid.StupidActivity;
import cn.sharesdk.framework.stupid.StupidProcessor;

import com.mob.tools.utils.BitmapHelper;

import java.io.File;

public class QQHelper extends PlatformHelper {
	private String mAppId;
	private static final String SCOPE = "get_user_info";
	private AuthorizeListener mAuthorizeListener;
	private static QQHelper mInstance;
	private Platform.ShareParams mShareParams;
	private PlatformActionListener PlatformActionListener;

	/**
	 * Created on the first call; later calls return it and ignore the platform they pass.
	 */
	public static QQHelper getInstance(Platform platform) {
		if (mInstance == null) {
			mInstance = new QQHelper(platform);
		}
		return mInstance;
	}

	@Override
	public StupidProcessor createStupidProcessor(StupidActivity activity) {
		QQProcessor processor = new QQProcessor(activity);
		processor.createInstance(mAppId, SCOPE);
		return processor;
	}

	public void setShareParams(Platform.ShareParams params, PlatformActionListener platformActionListener) {
		mShareParams = params;
		setPlatformActionListener(platformActionListener);
	}

	@Override
	public void share(final StupidProcessor stupidProcessor) {
		// Without stored params or a QQProcessor, the call returns without sharing or notifying
		// anyone.
		if (mShareParams != null && stupidProcessor instanceof QQProcessor) {
			final QQProcessor sinaWeiboProcessor = (QQProcessor)stupidProcessor;
			final Bundle params = new Bundle();
			// Only types 1, 2 and 4 build a request; any other type sends nothing.
			switch (mShareParams.getShareType()) {
				// text shares the same request as a web page
				case 1: {
				}
				// Type 1 falls through to here, so text and web-page shares send the same req_type
				// 1 bundle.
				case 4: {
					params.putString("title", mShareParams.getTitle());
					params.putString("summary", mShareParams.getText());
					params.putString("targetUrl", mShareParams.getUrl());
					final String imagePath = mShareParams.getImagePath();
					// An existing local file is preferred; otherwise the remote image URL is sent
					// instead.
					if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
						params.putString("imageLocalUrl", imagePath);
					} else {
						params.putString("imageUrl", mShareParams.getImageUrl());
					}
					params.putInt("req_type", 1);
					sinaWeiboProcessor.shareToQQ(params);
				}
				break;
				// image
				case 2: {
					final String imagePath = mShareParams.getImagePath();
					if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
						params.putString("imageLocalUrl", imagePath);
						params.putInt("req_type", 5);
						sinaWeiboProcessor.shareToQQ(params);
					} else {
						// no local file: download the image first
						ShareSDK.execute(new Runnable() {
							@Override
							public void run() {
								try {
									File file = BitmapHelper.downloadFile(mShareParams.getImageUrl());
									params.putString("imageLocalUrl", file.getAbsolutePath());
									params.putInt("req_type", 5);
									sinaWeiboProcessor.shareToQQ(params);
								} catch (Throwable throwable) {
									throwable.printStackTrace();
									// A failed download closes the activity and is reported as a
									// share (action 9) error.
									sinaWeiboProcessor.finish();
									getPlatformActionListener().onError(getPlatform(), 9, throwable);
								}
							}
						});
					}
				}
				break;
			}
		}
	}

	private QQHelper(Platform platform) {
		super(platform);
	}

	@Override
	public AuthorizeListener getAuthorizeListener() {
		return mAuthorizeListener;
	}

	@Override
	public PlatformActionListener getPlatformActionListener() {
		return PlatformActionListener;
	}

	public void setAppId(String appId) {
		mAppId = appId;
	}

	public void setAuthorizeListener(AuthorizeListener listener) {
		mAuthorizeListener = listener;
	}

	public void setPlatformActionListener(PlatformActionListener platformActionListener) {
		this.PlatformActionListener = platformActionListener;
	}
}
