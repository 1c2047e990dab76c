/*
 * Runs the forgot-password flow: the user enters a phone number, accepts the agreement, requests
 * an SMS code, then submits the number and code to be checked before moving on to
 * SitePasswordActivity. initContentView finds the views, onPostInitView and onInitData attach
 * listeners, label spans and the hint animation, and accept routes the three button clicks. The
 * codeTimer field is shared by the click handler, both network callbacks and CodeCountDownTimer
 * itself; null means no countdown is running and the get-code button may be highlighted again.
 * Every button action first passes checkAgreement, which plays the shake-and-reminder hint while
 * the box is unchecked.
 */
package com.rendalor.h2.ui.sign;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendalor.cn.components.titlebar.TitleBarActivity;
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.ResultInfo;
import com.evvavo.http.callback.CallBackProxy;
import com.evvavo.http.exception.ApiException;
import com.evvavo.http.func.CommonCustomApiResult;
import com.evvavo.http.scheduler.RxScheduler;
import com.evvavo.http.utils.GsonUtil;

import io.reactivex.annotations.NonNull;

import app.util.CustomServiceManager;
import app.util3.CommonUtil;
import app.navigation.AppNavigator;
import app.login.LoginConfig;
import executor.TaskExecutor;
import io.reactivex.disposables.Disposable;
import config.ApiConfig;
import callback.HttpCallback;
import ui.toast.ToastUtils;
import click.ClickBinder;
import ui.ColorClickSpan;
import widget.PhoneFormatWatcher;

import java.util.concurrent.TimeUnit;

public class FindPasswordActivity extends TitleBarActivity implements ClickBinder.ClickListener<View> {
	public TextView tv_customer, tv_error;
	public EditText et_phone;
	public ImageView iv_phone_clear;
	public EditText ver_code;
	public Button get_code_button, next_step;
	/**
	 * Non-null only while a 60-second countdown runs; it is cleared by onFinish, by a successful
	 * verifyCode and by a non-zero error_code from the send-code request.
	 */
	public CodeCountDownTimer codeTimer;
	public CheckBox cb_user_case;
	/**
	 * hintAnimator is built once in setupHintAnimation; hintShown stays true from the moment
	 * checkAgreement starts it until the fade-out ends, so repeated taps do not restart a hint
	 * already on screen.
	 */
	public AnimatorSet hintAnimator;
	public boolean hintShown;
	/**
	 * Read from the goto_home extra and handed on unchanged to SitePasswordActivity.
	 */
	public boolean gotoHome;
	public LinearLayout ll_remind;

	/**
	 * Shows the loading dialog and fetches customer-service data; ResetPasswordSubscriber then
	 * hides the dialog and either opens the default chat or toasts the error.
	 */
	private void retryRequest(Throwable throwable) throws Exception {
		showLoadingDialog(true);
		YogaHttpCommonRequest.fetchCustomService(7, "",
				RxScheduler.applyGlobalSchedulers(bindUntilDestroy())
				, new ResetPasswordSubscriber(this));
	}

	private void onContactCustomer(View v) throws Exception {
		if (!checkAgreement())
			return;

		// retryRequest is passed as the handler that receives a Throwable from this call.
		CustomServiceManager.getInstance().openChatErrorOnly(context, 7,
				this::retryRequest);

		// The agreement box is cleared after every contact attempt that passed the check, so the
		// next action needs it ticked again.
		if (cb_user_case != null)
			cb_user_case.setChecked(false);
	}

	/**
	 * A null phone leaves the number field empty, because onInitData only fills it when the extra
	 * is non-null.
	 */
	public static Intent getStartIntent(
			Context context,
			boolean gotoHome,
			String phone) {
		Intent intent = new Intent(context, FindPasswordActivity.class);
		intent.putExtra("goto_home", gotoHome);
		intent.putExtra("phone", phone);
		return intent;
	}

	// Shakes the agreement checkbox and fades the reminder in; the reminder fades out again after a delay.
	public final void setupHintAnimation() {
		// The shake moves the checkbox out to errorOffset pixels and back twice (0, +offset, 0,
		// +offset, 0), with the offset converted from dp.
		int errorOffset = CommonUtil.dpToPx(context, LoginConfig.SHAKE_OFFSET);
		ObjectAnimator errorAnimator = ObjectAnimator
				.ofFloat(cb_user_case, View.TRANSLATION_X,
						0, errorOffset, 0, errorOffset, 0)
				.setDuration(LoginConfig.SHAKE_DURATION);
		ObjectAnimator addAnimator = ObjectAnimator
				.ofFloat(ll_remind, View.ALPHA, 0f, 1f)
				.setDuration(LoginConfig.FADE_DURATION);
		ObjectAnimator removeAnimator = ObjectAnimator
				.ofFloat(ll_remind, View.ALPHA, 1f, 0f)
				.setDuration(LoginConfig.FADE_DURATION);

		// The shake plays first, then the reminder fades in; removeAnimator is not part of the set
		// and is started separately.
		hintAnimator = new AnimatorSet();
		hintAnimator
				.play(errorAnimator)
				.before(addAnimator);
		hintAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The fade-out is scheduled REMIND_DELAY seconds after the set ends and is skipped
				// if the activity is gone or finishing.
				TaskExecutor.getInstance().worker().schedule(
						() -> restartAnimator(removeAnimator),
						LoginConfig.REMIND_DELAY, TimeUnit.SECONDS);
			}

			private void restartAnimator(ObjectAnimator removeAnimator) {
				if (context != null && !isFinishing())
					removeAnimator.start();
			}
		});

		removeAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// hintShown is cleared only here, which lets the next unchecked tap play the hint
				// again.
				hintShown = false;
			}
		});
	}

	/**
	 * Returns true when the number is invalid, after writing the reason to tv_error; callers stop
	 * on true. Spaces must already be removed, so a full formatted 13-character entry arrives as
	 * 11 digits and passes.
	 */
	public final boolean checkPhoneNumber(String phoneNumber) {
		if (phoneNumber.length() == 0) {
			tv_error.setText(R.string.please_input_complete_info);
			return true;
		} else if (phoneNumber.length() != 11) {
			tv_error.setText(R.string.err_phone_number_count);
			return true;
		}
		return false;
	}

	/**
	 * Returns false while the box is unchecked, and starts the hint only if none is showing and
	 * setupHintAnimation has already run.
	 */
	public final boolean checkAgreement() {
		if (!cb_user_case.isChecked()) {
			if (!hintShown && hintAnimator != null) {
				hintShown = true;
				hintAnimator.start();
			}

			return false;
		}
		
		return true;
	}

	/**
	 * Hides the loading dialog before the toast; both send-code failure paths use it.
	 */
	public final void showNetworkError() {
		showLoadingDialog(false);
		ToastUtils.showToastRes(R.string.err_net_toast);
	}

	@Override public void onPostInitView() {
		ClickBinder.of(next_step).setListener(this);
		ClickBinder.of(get_code_button).setListener(this);
		ClickBinder.of(iv_phone_clear).setListener(this);

		// Focusing either input clears any earlier validation message.
		et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					tv_error.setText("");
				}
			}
		});

		ver_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus){
					tv_error.setText("");
				}
			}
		});

		ver_code.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Next is highlighted only when the phone field holds a full formatted number (13
				// characters) and the code field is non-empty; this updates on code edits only.
				next_step.setSelected(et_phone.getText().length() >= 13 && ver_code.getText().length() > 0);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		ClickBinder.bind(this::onContactCustomer, tv_customer);
	}

	@Override public void onInitData() {
		// Both watchers are attached before the phone extra is written below, so a prefilled
		// number reaches them the same way typed input does.
		PhoneFormatWatcher watcher = new PhoneFormatWatcher(et_phone);
		et_phone.addTextChangedListener(watcher);

		et_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			// The get-code button is highlighted only for a complete number while no countdown is
			// running.
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 13 characters: an 11-digit number formatted with two spaces
				get_code_button.setSelected(codeTimer ==  null && et_phone.getText().length() == 13);
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon shows whenever the field holds any text.
				iv_phone_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
			}
		});

		gotoHome = getIntent().getBooleanExtra("goto_home", false);

		String phone = getIntent().getStringExtra("phone");
		if (phone != null) {
			et_phone.setText(phone);
			// Puts the cursor after the prefilled number.
			et_phone.setSelection(et_phone.getText().length());
		}
		
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(getText(R.string.phone_unable));
		// Only the appended connect_customer text is underlined, from contactTipStart to the
		// current end.
		int contactTipStart = builder.length();
		builder.append(getText(R.string.connect_customer));
		builder.setSpan(new UnderlineSpan(), contactTipStart, builder.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		tv_customer.setText(builder);

		builder = new SpannableStringBuilder();
		builder.append(getText(R.string.login_item_text_one));
		// Each linked part records its start, is appended, then gets a color span and a click span
		// over exactly that range; loginTextStart is reused for the second link.
		int loginTextStart = builder.length();
		builder.append(getText(R.string.register_item_text_twe));
		builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)), loginTextStart, builder.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ColorClickSpan() {
			@Override public void onSpanClick() {
				AppNavigator.openWebPage(context, ApiConfig.getUserAgreementUrl(), false, "用户服务条款", 0);
			}
		}, loginTextStart, builder.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		builder.append(getText(R.string.and));
		loginTextStart = builder.length();
		builder.append(getText(R.string.privacy_policy));
		builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)), loginTextStart, builder.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ColorClickSpan() {
			@Override public void onSpanClick() {
				AppNavigator.openWebPage(context, ApiConfig.getPrivacyPolicyUrl(), false, "隐私政策", 0);
			}
		}, loginTextStart, builder.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		cb_user_case.setText(builder);
		// LinkMovementMethod makes the click spans respond inside the checkbox label; the
		// transparent highlight hides the pressed-link background.
		cb_user_case.setMovementMethod(LinkMovementMethod.getInstance());
		cb_user_case.setHighlightColor(
				getResources().getColor(android.R.color.transparent));

		// Runs after cb_user_case and ll_remind are bound, since the animators target them.
		setupHintAnimation();
	}

	@Override public void initContentView() {
		tv_customer = (TextView) findViewById(R.id.tv_customer);
		et_phone = (EditText) findViewById(R.id.et_phone);
		iv_phone_clear = (ImageView) findViewById(R.id.iv_phone_clear);
		ver_code = (EditText) findViewById(R.id.ver_code);
		get_code_button = (Button) findViewById(R.id.get_code_button);
		tv_error = (TextView) findViewById(R.id.tv_error);
		next_step = (Button) findViewById(R.id.next_step);
		cb_user_case = findViewById(R.id.cb_user_case);
		ll_remind = findViewById(R.id.ll_remind);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.act_find_password;
	}

	@Override public void onBackPressed() {
		hideSoftInput(et_phone);
		// RESULT_OK is returned to the caller even when leaving with back.
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further onTick calls that would write to the button after the activity
		// is destroyed.
		if (codeTimer != null) {
			codeTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Same convention as checkPhoneNumber: true means invalid, and only emptiness is checked.
	 */
	public final boolean checkVerifyCode(String code) {
		if (code.length() == 0) {
			tv_error.setText(R.string.please_enter_the_ver_code);
			return true;
		}
		return false;
	}

	@Override
	public void accept(View v) throws Exception {
		switch (v.getId()) {
			case R.id.iv_phone_clear:
				et_phone.setText("");
				break;
			case R.id.get_code_button:
				if (!checkAgreement())
					return;

				// Spaces inserted by the formatter are stripped before validation and before
				// sending.
				String phoneNumber = et_phone.getText().toString().replace(" ", "");
				if (checkPhoneNumber(phoneNumber)) return;
				// The countdown starts and the button is disabled before the request goes out:
				// 60000 ms with a tick every 1000 ms.
				codeTimer = new CodeCountDownTimer(60 * 1000, 1000);
				codeTimer.start();
				tv_error.setText("");
				get_code_button.setEnabled(false);
				requestVerifyCode(phoneNumber);
				break;
			case R.id.next_step:
				if (!checkAgreement())
					return;

				// Spaces are stripped from both inputs; the number is validated before the code,
				// so only the first error is shown.
				String pn = et_phone.getText().toString().replace(" ", "");
				String vc = ver_code.getText().toString().replace(" ", "");
				if (checkPhoneNumber(pn)) return;
				if (checkVerifyCode(vc)) return;
				hideSoftInput(et_phone);
				tv_error.setText("");
				verifyCode(pn, vc);
				break;
			default:
				break;
		}
	}

	/**
	 * The loading dialog opens on subscribe and closes in both callbacks.
	 */
	public final void verifyCode(String phone, String verCode) {
		YogaHttpCommonRequest.checkVerCode(
				bindUntilDestroy(),
				phone, verCode, 2,
				new HttpCallback<String>() {
					@Override
					public void onSuccess(String response) {
						showLoadingDialog(false);
						try {
							if (codeTimer != null) {
								codeTimer.cancel();
								// cancel does not run onFinish, so it is called here to restore
								// the button label and enabled state; onFinish also nulls
								// codeTimer.
								codeTimer.onFinish();
								codeTimer = null;
							}
							// The verified number and code travel with gotoHome to the next
							// screen.
							Intent intent = SitePasswordActivity.createIntent(
									context, gotoHome, phone, verCode);
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(ApiException e) {
						showLoadingDialog(false);
						// The server message replaces the error text; the inputs and countdown are
						// left as they are.
						tv_error.setText(e.getMessage());
					}

					@Override
					public void doOnSubscribe(Disposable d) {
						showLoadingDialog(true);
					}
				});
	}

	public final void requestVerifyCode(String phoneNumber) {
		YogaHttpCommonRequest.sendVerCode(
				bindUntilDestroy(),
				phoneNumber, 2, new CallBackProxy<CommonCustomApiResult<String>, String>(
						new HttpCallback<String>() {
							@Override
							public void onSuccess(String response) {
								try {
									showLoadingDialog(false);
									ResultInfo resultInfo = GsonUtil.parseJson(response, ResultInfo.class);
									// error_code 0 is treated as sent and moves focus to the code
									// field; any other value stops the countdown and restores the
									// button, showing the server's error_desc.
									if (resultInfo.error_code == 0) {
										ver_code.requestFocus();
										ver_code.setFocusable(true);
										ToastUtils.showToastRes(R.string.ver_code_sail_text);
									} else {
										if (codeTimer != null) {
											codeTimer.cancel();
											codeTimer = null;
										}
										get_code_button.setSelected(true);
										get_code_button.setEnabled(true);
										get_code_button.setText(getResources().getString(R.string.get_ver_code));
										tv_error.setText(resultInfo.error_desc);
									}
								} catch (Exception e) {
									// A parse failure lands here and is reported as a network
									// error.
									e.printStackTrace();
									showNetworkError();
								}
							}

							@Override
							public void onFail(ApiException e) {
								showNetworkError();
								// Only the enabled state is restored here; the countdown started
								// in accept keeps running.
								if (get_code_button != null) {
									get_code_button.setEnabled(true);
								}
							}

							@Override
							public void doOnSubscribe(@NonNull Disposable disposable) {
								showLoadingDialog(true);
							}
						}) {
				});
	}

	/**
	 * Shows the remaining whole seconds on the get-code button and re-enables it when time runs
	 * out.
	 */
	public class CodeCountDownTimer extends CountDownTimer {
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			get_code_button.setSelected(false);
			// Integer division floors the remaining time, e.g. 59400 ms shows 59, followed by the
			// second label and a closing parenthesis.
			get_code_button.setText(getResources().getString(R.string.again_to_get)
					+ millisUntilFinished / 1000 + getString(R.string.second) + ")");
		}

		@Override
		public void onFinish() {
			// Clearing codeTimer lets the phone watcher highlight the button again.
			codeTimer = null;
			get_code_button.setText(getString(R.string.again_test));
			get_code_button.setSelected(true);
			get_code_button.setEnabled(true);
		}
	}

}
