/*
 * Shows a dialog that can only be closed through its two buttons: the cancel button reports a
 * click and finishes the hosting activity, while the submit button dismisses, reports a click and
 * calls onLoginResult(true) on the LauncherViewModel shared with that activity. onCreateView
 * creates the binding, and onActivityCreated, which runs after it, fetches the view model and
 * binds both buttons, so the handlers always find both fields set.
 */
package com.rendalor.h2.components.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalor.cn.LauncherViewModel;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.FragmentLaunchPrivacyPolicyCancelBinding;
import com.rendalor.h2.basic.BasicDialogFragment;
import com.rendalor.kotlin.extensions.FragmentKt;

import click.ClickBinder;

public class LaunchPrivacyPolicyCancelDialog extends BasicDialogFragment {

  public static LaunchPrivacyPolicyCancelDialog newInstance() {
    Bundle args = new Bundle();
    LaunchPrivacyPolicyCancelDialog fragment = new LaunchPrivacyPolicyCancelDialog();
    fragment.setArguments(args);
    return fragment;
  }

  public LauncherViewModel viewModel;
  public FragmentLaunchPrivacyPolicyCancelBinding binding;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Scoped to the activity rather than this fragment, so onLoginResult reaches the same view
    // model instance the activity uses.
    viewModel = FragmentKt.activityViewModels(this, LauncherViewModel.class).getValue();

    ClickBinder.bindClick(this::exitApp, binding.tvCancel);
    ClickBinder.bindClick(this::continueWithoutPrivacy, binding.tvSubmit);
    viewModel.reportPageView("600000");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.TransDialogStyle);
    // Back presses and outside touches do not dismiss the dialog, which leaves the two buttons as
    // its only exits.
    setCancelable(false);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_launch_privacy_policy_cancel, container, false);
    binding = FragmentLaunchPrivacyPolicyCancelBinding.bind(view);
    return view;
  }

  private void exitApp(View view) throws Exception {
    viewModel.reportClick(600000, getString(R.string.privacy_policy_launch_text9));
    // getActivity() is null once the fragment is detached; in that case only the dialog is
    // dismissed.
    if (getActivity() != null) {
      getActivity().finish();
    }
    dismissAllowingStateLoss();
  }

  private void continueWithoutPrivacy(View view) throws Exception {
    // dismissAllowingStateLoss does not throw when the host's state was already saved, so this
    // still works after the host has been stopped.
    dismissAllowingStateLoss();
    viewModel.reportClick(600000, getString(R.string.privacy_policy_launch_text10));
    viewModel.onLoginResult(true);
  }
}
