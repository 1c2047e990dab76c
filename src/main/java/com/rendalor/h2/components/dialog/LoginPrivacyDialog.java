/*
 * Shows a login consent dialog that cannot be cancelled. Its text chains tappable links: an
 * optional operator agreement, the user agreement, the privacy policy and, when a key is present,
 * a policy title looked up by that key. The operator code comes from the arguments written by
 * newInstance, and getOperatorTitle and getPrivacyUrl map it to a title and a page. onCreateView
 * must bind the layout before onActivityCreated builds the text and binds the buttons. Agreeing
 * reports a click, dismisses and notifies the LoginPrivacyListener taken from the host in
 * onAttach; disagreeing only reports and dismisses.
 */
package com.rendalor.h2.components.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.ClickEventBuilder;
import app.analytics.PageViewEvent;

import app.navigation.AppNavigator;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.FragmentLoginPrivacyBinding;
import com.rendalor.h2.basic.BasicDialogFragment;
import com.rendalor.h2.model.ClientConfig;
import com.rendalor.h2.model.LoginPrivacyBean;
import com.rendalor.h2.model.PrivacyPolicyBean;

import java.util.List;

import config.ApiConfig;

import ui.ColorClickSpan;
import click.ClickBinder;

public class LoginPrivacyDialog extends BasicDialogFragment {

  public FragmentLoginPrivacyBinding binding;
  /**
   * Read from the "key" argument in onActivityCreated. newInstance never stores that entry, so key
   * stays null unless the arguments gain one, and the final title link is then skipped.
   */
  public String key;
  /**
   * Operator code compared against "CM", "CU" and "CT"; it is "" when the argument is missing.
   */
  public String operator;

  /**
   * Set in onAttach only when the host context implements LoginPrivacyListener; onAgreeClicked
   * calls it without a null check.
   */
  public LoginPrivacyListener listener;

  /**
   * Only the operator code goes into the arguments, and onActivityCreated reads it back from
   * there, so it survives the fragment being recreated from saved state.
   */
  public static LoginPrivacyDialog newInstance(String operator) {
    LoginPrivacyDialog dialog = new LoginPrivacyDialog();
    Bundle args = new Bundle();
    args.putString("operator", operator);

    dialog.setArguments(args);
    return dialog;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.TransDialogStyle);
    setCancelable(false);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_login_privacy, container, false);
    binding = FragmentLoginPrivacyBinding.bind(view);
    return view;
  }

  public final PrivacyPolicyBean getPrivacyPolicyBean() {
    // Uses the key field, so this must only be called after onActivityCreated has read the
    // arguments.
    List<PrivacyPolicyBean> list = ClientConfig.get().clientPrivacy;
    // A missing or empty client list falls back to the built-in default bean for the key.
    if (list == null || list.size() == 0) {
      return LoginPrivacyBean.getDefaultPrivacyPolicyBean(key);
    }

    // Returns the first entry whose key equals this dialog's key. For example, with entries keyed
    // "a", "b", "b" and a key of "b", it returns the second entry. If nothing matches, it also
    // falls back to the default bean.
    for (PrivacyPolicyBean privacyPolicyBean : list) {
      if (privacyPolicyBean.getKey().equals(key)) {
        return privacyPolicyBean;
      }
    }

    return LoginPrivacyBean.getDefaultPrivacyPolicyBean(key);
  }

  // Agreement page of the carrier's one-click login service for the operator code.
  public final String getPrivacyUrl(String operator){
    // A null or unrecognised operator yields an empty URL.
    if (operator == null) {
      return "";
    }
switch (operator){
      case "CM":
        return "https://wap.cmpassport.com/resources/html/contract.html";
      case "CU":
        return "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
      case "CT":
        return "https://e.189.cn/sdk/agreement/detail.do";
      default:
        return "";
    }
  }

  public final String getOperatorTitle(String operatorName) {
    // A null or unknown code leaves operator empty, so the result is the book_title_mark format
    // filled with an empty string rather than null.
    String operator = "";
    if (operatorName != null) {
      switch (operatorName) {
        case "CM":
          operator = getString(R.string.cm_privacy_services);
          break;
        case "CU":
          operator = getString(R.string.cu_privacy_services);
          break;
        case "CT":
          operator = getString(R.string.ct_privacy_services);
          break;
      }
    }
    return getString(R.string.book_title_mark, operator);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The arguments are read here, so key and operator are unset before this point; operator falls
    // back to "" when the entry is absent.
    if (getArguments() != null) {
      key = getArguments().getString("key");
      operator = getArguments().getString("operator", "");
    }

    SpannableStringBuilder builder = new SpannableStringBuilder();

    // start stays 0 when there is no operator segment, so the user agreement link then begins at
    // the start of the text.
    int start = builder.length();
    // The operator segment is added only for a non-empty code. An unrecognised non-empty code
    // still adds a title built with an empty name, and that link opens an empty URL.
    if (operator != null && !TextUtils.isEmpty(operator)) {
      int finalStart = builder.length();
      builder.append(getOperatorTitle(operator));
      builder.setSpan(new ColorClickSpan(getResources().getColor(R.color.yoga_base_color)) {
        @Override
        public void onSpanClicked() {
          // getPrivacyUrl and getOperatorTitle are evaluated on tap and read the operator field as
          // it is at that moment.
          AppNavigator.openWebPage(LoginPrivacyDialog.this.getContext(), getPrivacyUrl(operator), false,getOperatorTitle(operator), 0);
        }
      }, finalStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      int connectorStart = builder.length();
      builder.append(getText(R.string.login_and));
      builder.setSpan(
          new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)),
          connectorStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // start now points past the connector, so the user agreement spans that follow begin
      // after it. Example: a 6-char title plus a 1-char connector gives start 7.
      start = builder.length();
    }

    builder.append(getText(R.string.privacy_policy_text2));
    builder.setSpan(new ColorClickSpan(getResources().getColor(R.color.yoga_base_color)) {
      @Override
      public void onSpanClicked() {
        AppNavigator.openWebPage(LoginPrivacyDialog.this.getContext(), ApiConfig.getUserAgreementUrl(), false, "用户服务条款", 0);

      }
    }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Unlike the operator title, the user agreement range gets a separate ForegroundColorSpan on
    // top of its ColorClickSpan.
    builder.setSpan(
        new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)),
        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    int and = builder.length();
    // This connector uses R.string.login_and in yoga_base_color, whereas the launch dialog uses
    // R.string.and in the theme text color.
    builder.append(getText(R.string.login_and));
    builder.setSpan(
        new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)),
        and, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    start = builder.length();
    builder.append(getText(R.string.privacy_policy_text3));
    builder.setSpan(new ColorClickSpan(getResources().getColor(R.color.yoga_base_color)) {
      @Override
      public void onSpanClicked() {
        AppNavigator.openWebPage(LoginPrivacyDialog.this.getContext(), ApiConfig.getPrivacyPolicyUrl(), false, "隐私政策", 0);
      }
    }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // The looked-up title is appended straight after the privacy policy text, with no connector.
    // Tapping it opens the general privacy policy URL, not a URL taken from the bean.
    if (!TextUtils.isEmpty(key)) {
      PrivacyPolicyBean policyBean = getPrivacyPolicyBean();
      int partnerStart = builder.length();
      builder.append(policyBean.getTitle());
      builder.setSpan(new ColorClickSpan(getResources().getColor(R.color.yoga_base_color)) {
        @Override
        public void onSpanClicked() {
          AppNavigator.openWebPage(LoginPrivacyDialog.this.getContext(), ApiConfig.getPrivacyPolicyUrl(), false, "隐私政策", 0);
        }
      }, partnerStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    binding.tvText.setText(builder);
    // Without this movement method the spans above would not receive taps; the transparent
    // highlight avoids a colored box after a tap.
    binding.tvText.setMovementMethod(LinkMovementMethod.getInstance());
    binding.tvText.setHighlightColor(
        getResources().getColor(android.R.color.transparent));

    ClickBinder.bindClick(this::onDisagreeClicked, binding.tvCancel);
    ClickBinder.bindClick(this::onAgreeClicked, binding.tvSubmit);

    // Page views are sent directly through PageViewEvent here, not through a view model as in the
    // launch dialogs.
    PageViewEvent.create("600001").send();
  }

  /**
   * Only reports and dismisses, so the host gets no callback when the user refuses.
   */
  private void onDisagreeClicked(View view) throws Exception {
    ClickEventBuilder.create(600001).withSourceUrl("不同意").report();
    dismissAllowingStateLoss();
  }

  private void onAgreeClicked(View view) throws Exception {
    ClickEventBuilder.create(600001).withSourceUrl("同意并继续").report();
    dismissAllowingStateLoss();
    // The host must implement LoginPrivacyListener, since listener is assigned only in onAttach.
    listener.onContinueLogin();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Only the attaching context is checked, so a parent fragment that implements the interface is
    // never picked up.
    if (context instanceof LoginPrivacyListener) {
      listener = (LoginPrivacyListener) context;
    }
  }

  /**
   * Implemented by the host context so it can continue the login once the user accepts.
   */
  public interface LoginPrivacyListener {
    void onContinueLogin();
  }
}
