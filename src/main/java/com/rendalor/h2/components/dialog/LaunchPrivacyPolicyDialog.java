/*
 * Shows the launch privacy consent dialog: a colored notice with tappable links to the user
 * agreement and privacy policy pages, a body text, and agree and disagree buttons. onCreateView
 * inflates and binds the layout, then onActivityCreated fetches the activity-scoped
 * LauncherViewModel, fills both text views and binds the buttons, so the setup methods depend on
 * binding being set first. Each button reports a click, dismisses, and passes true for agree or
 * false for disagree to onLoginResult. Back presses and outside touches cannot close the dialog,
 * so it cannot be dismissed without a choice.
 */
package com.rendalor.h2.components.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalor.cn.LauncherViewModel;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.FragmentLaunchPrivacyPolicyBinding;
import com.rendalor.h2.basic.BasicDialogFragment;
import com.rendalor.kotlin.extensions.FragmentKt;

import app.navigation.AppNavigator;

import config.ApiConfig;

import ui.ColorClickSpan;
import click.ClickBinder;

public class LaunchPrivacyPolicyDialog extends BasicDialogFragment {

  public LaunchPrivacyPolicyDialog() {
  }

  public static LaunchPrivacyPolicyDialog newInstance() {
    Bundle args = new Bundle();
    LaunchPrivacyPolicyDialog fragment = new LaunchPrivacyPolicyDialog();
    fragment.setArguments(args);

    return fragment;
  }

  public FragmentLaunchPrivacyPolicyBinding binding;
  public LauncherViewModel viewModel;

  // Builds the notice with clickable links to the user agreement and the privacy policy.
  public final void setupPrivacyText(SpannableStringBuilder builder) {
    // The builder must be empty, because the theme-colored span below starts at index 0 and should
    // cover only the intro text. Each later segment records its start before appending, so its
    // spans cover only the new characters. Example: a 12-char intro followed by a 6-char agreement
    // title puts the agreement link at [12, 18).
    builder.append(getText(R.string.privacy_policy_launch_text1));
    builder.setSpan(
        new ForegroundColorSpan(getResources().getColor(R.color.cn_textview_theme_color)),
        0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    int start = builder.length();
    builder.append(getText(R.string.privacy_policy_text2));
    // The agreement segment gets a ColorClickSpan for the tap and also a separate
    // ForegroundColorSpan in the same color over the same range.
    builder.setSpan(new ColorClickSpan(getResources().getColor(R.color.yoga_base_color)) {
      @Override
      public void onSpanClicked() {
        AppNavigator.openWebPage(LaunchPrivacyPolicyDialog.this.getContext(), ApiConfig.getUserAgreementUrl(), false, "用户服务条款", 0);
      }
    }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.setSpan(
        new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)),
        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    int and = builder.length();
    builder.append(getText(R.string.and));
    builder.setSpan(
        new ForegroundColorSpan(getResources().getColor(R.color.cn_textview_theme_color)),
        and, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    start = builder.length();
    builder.append(getText(R.string.privacy_policy_text3));
    // The privacy policy segment gets only the ColorClickSpan, with no separate
    // ForegroundColorSpan.
    builder.setSpan(new ColorClickSpan(getResources().getColor(R.color.yoga_base_color)) {
      @Override
      public void onSpanClicked() {
        AppNavigator.openWebPage(LaunchPrivacyPolicyDialog.this.getContext(), ApiConfig.getPrivacyPolicyUrl(), false, "隐私政策", 0);
      }
    }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    binding.tvPrivacy.setText(builder);
    // LinkMovementMethod routes taps on the text view to its clickable spans. The transparent
    // highlight keeps a tapped link from showing a colored selection box.
    binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    binding.tvPrivacy.setHighlightColor(getResources().getColor(android.R.color.transparent));
  }

  public final void setupContentText(SpannableStringBuilder builder) {
    // No spans are added here; getText, unlike getString, keeps any styling spans the string
    // resources themselves carry.
    builder.append(getText(R.string.privacy_policy_launch_text2));
    builder.append(getText(R.string.privacy_policy_launch_text3));

    binding.tvText.setText(builder);
    binding.tvText.setMovementMethod(LinkMovementMethod.getInstance());
    binding.tvText.setHighlightColor(
        getResources().getColor(android.R.color.transparent));
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    viewModel = FragmentKt.activityViewModels(this, LauncherViewModel.class).getValue();

    // Both setup methods write to binding views, so they must run after onCreateView. Each gets a
    // fresh builder because setupPrivacyText colors from index 0 of whatever builder it receives.
    setupContentText(new SpannableStringBuilder());
    setupPrivacyText(new SpannableStringBuilder());

    ClickBinder.bindClick(this::onDisagree, binding.tvCancel);
    ClickBinder.bindClick(this::onAgree, binding.tvSubmit);
    viewModel.reportPageView("600000");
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
    View view = inflater.inflate(R.layout.fragment_launch_privacy_policy, container, false);
    binding = FragmentLaunchPrivacyPolicyBinding.bind(view);
    return view;
  }

  private void onDisagree(View view) throws Exception {
    viewModel.reportClick(600000, "不同意");
    // The click is reported before dismissing, and onLoginResult runs last, receiving false here
    // and true in onAgree.
    dismissAllowingStateLoss();
    viewModel.onLoginResult(false);
  }

  private void onAgree(View view) throws Exception {
    viewModel.reportClick(600000, "同意");
    dismissAllowingStateLoss();
    viewModel.onLoginResult(true);
  }
}
