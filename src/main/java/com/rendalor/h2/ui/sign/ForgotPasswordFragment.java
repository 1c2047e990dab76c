/*
 * Bottom sheet with reset, contact-service and cancel buttons that reports back to its host
 * through the LoginListener the host must implement. The goto_home flag travels from newInstance
 * through the fragment arguments into FindPasswordActivity. keepListener decides how closing is
 * reported: reset and contact clear it so onDestroyView skips onLoginCancel, while cancel or any
 * other dismissal leaves it true and onLoginCancel fires.
 */
package com.rendalor.h2.ui.sign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.rendalor.cn.lite.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.login.LoginListener;

import click.ClickBinder;

public class ForgotPasswordFragment extends BottomSheetDialogFragment
        implements ClickBinder.ClickListener<View> {
    public boolean gotoHome;
    public Button resetButton, contactButton, cancelButton;
    public LoginListener contactListener;
    public boolean keepListener = true;

    public static ForgotPasswordFragment newInstance(boolean gotoHome) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("goto_home", gotoHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast directly, so attaching to a host that does not implement
        // LoginListener throws ClassCastException.
        contactListener = (LoginListener) context;
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.btn_reset_password:
                // When shown over PhoneLoginActivity, its agreement box is cleared before leaving
                // for the reset screen.
                if (getActivity() instanceof PhoneLoginActivity) {
                    ((PhoneLoginActivity) getActivity())
                            .agreementCheckBox
                            .setChecked(false);
                }

                // No phone is passed, so the reset screen starts with an empty number field.
                startActivity(FindPasswordActivity.getStartIntent(
                    getContext(), gotoHome, null));

                dismiss();
                keepListener = false;
                break;
            case R.id.btn_contact_customer:
                // The contact choice is reported to the host as onLoginDone.
                if (contactListener != null)
                    contactListener.onLoginDone();
                dismiss();
                keepListener = false;
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom-sheet style; goto_home stays false when no arguments were set.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransBottomSheetDialogStyle);
        Bundle args = getArguments();
        if (args != null)
            gotoHome = args.getBoolean("goto_home");
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.window_forget_password, container, false);
        bindViews(v);
        return v;
    }

    public final void bindViews(View v) {
        resetButton = v.findViewById(R.id.btn_reset_password);
        contactButton = v.findViewById(R.id.btn_contact_customer);
        cancelButton = v.findViewById(R.id.btn_cancel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clicks are bound here, after onCreateView has filled the three button fields.
        ClickBinder.bind(this, resetButton, contactButton, cancelButton);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reports a cancel only for closes that did not go through reset or contact, then re-arms
        // the flag for the next showing.
        if (contactListener != null && keepListener)
            contactListener.onLoginCancel();
        if (!keepListener)
            keepListener = true;
    }
}
