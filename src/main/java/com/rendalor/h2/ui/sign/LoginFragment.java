/*
 * Shows the login entry panel: a main button styled after the stored login record, a row of
 * platform icons, and an "or" toggle that slides the bottom area. onCreateView binds the views.
 * onActivityCreated then fills platformIcons, configures the expand animation, reads dimensions,
 * binds clicks, sets an optional guidance title, and loads the record. With a record,
 * updateLoginOptions hides the icon for its accountType and restyles the main button; without one,
 * the button falls back to WeChat. Icon clicks pass the chosen platform to startLoginActivity.
 */
package com.rendalor.h2.ui.sign;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.ui.ViewDrawableUtils;

import app.util3.ConfigManager;
import app.util3.CustomShareChannel;

import click.ClickBinder;

import java.util.concurrent.TimeUnit;

import app.login.LoginRecordStore;

public class LoginFragment extends AbsLoginFragment {
    public View dummyView;
    public TextView orText;
    public TextView titleText;
    public Button commonButton;
    public TextView commonText;
    public ImageView wechatIcon;
    public ImageView phoneIcon;
    public ImageView qqIcon;
    public ImageView weiboIcon;
    public ConstraintLayout bottomLayout;

    /**
     * The 44dp distance the dummy view moves when the panel toggles, set in onActivityCreated.
     */
    public int translationOffset;
    /**
     * Side length of the main button's icon (24dp). It must be set before updateLoginOptions,
     * because setLoginButtonStyle sizes the drawable with it.
     */
    public int iconSize;
    /**
     * The stored login record, or null when there is none; it decides what the main button does.
     */
    public User user;

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_login, container, false);
        bindViews(view);
        return view;
    }

    public final void bindViews(View view) {
        titleText = view.findViewById(R.id.tv_text);
        commonButton = view.findViewById(R.id.btn_common);
        commonText = view.findViewById(R.id.tv_common);
        dummyView = view.findViewById(R.id.view_dummy);
        orText = view.findViewById(R.id.tv_or);
        wechatIcon = view.findViewById(R.id.ib_wechat);
        phoneIcon = view.findViewById(R.id.ib_phone);
        qqIcon = view.findViewById(R.id.ib_qq);
        weiboIcon = view.findViewById(R.id.ib_weibo);
        bottomLayout = view.findViewById(R.id.cl_bottom);
    }

    public final void setLoginButtonStyle(@DrawableRes int drawRes, int backgroundColorRes) {
        Drawable drawable = commonButton.getBackground();
        // Only a GradientDrawable background is recoloured; any other background keeps its colour.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(getResources().getColor(backgroundColorRes));
        }
        drawable = getResources().getDrawable(drawRes);
        // setCompoundDrawables needs explicit bounds, so the icon is sized to iconSize square and
        // tinted white.
        drawable.setBounds(0, 0, iconSize, iconSize);
        ViewDrawableUtils.tintDrawable(drawable, getResources().getColor(R.color.cn_white_base_color));
        commonText.setCompoundDrawables(drawable, null, null, null);
    }

    public final boolean updateLoginOptions() {
        // Account types 1, 10 and 7 all map to phone login, 3 to QQ, 4 to Weibo and 5 to WeChat.
        // The matching icon is hidden and dropped from platformIcons because the main button now
        // offers that method. Other types change nothing, and the method always returns true.
        switch (user.accountType) {
            case 1:
            case 10:
            case 7:
                phoneIcon.setVisibility(View.GONE);
                platformIcons.remove(phoneIcon);
                setLoginButtonStyle(R.drawable.icon_phone_sign, R.color.color_4F94D2);
                commonText.setText(createLabel(R.string.phone_number_login));
                break;
            case 3:
                qqIcon.setVisibility(View.GONE);
                platformIcons.remove(qqIcon);
                setLoginButtonStyle(R.drawable.icon_qq_sign, R.color.color_33ACE3);
                commonText.setText(createLabel(R.string.qq_login));
                break;
            case 4:
                weiboIcon.setVisibility(View.GONE);
                platformIcons.remove(weiboIcon);
                setLoginButtonStyle(R.drawable.icon_weibo_sign, R.color.color_F56141);
                commonText.setText(createLabel(R.string.blog_login));
                break;
            case 5:
                wechatIcon.setVisibility(View.GONE);
                platformIcons.remove(wechatIcon);
                setLoginButtonStyle(R.drawable.icon_wechat_sign, R.color.color_4EB67C);
                commonText.setText(createLabel(R.string.wechat_login));
                break;
            default:
                break;
        }
        return true;
    }

    private void onOrTextClicked(View view) throws Exception {
        // Toggles the dummy view between 0 and translationOffset. At rest it moves to the offset,
        // and from any other position it moves back to 0.
        float translation = dummyView.getTranslationY() == 0 ? translationOffset : 0;
        animateExpand(translation);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The icons are added before the expand listener receives the list. At most one of them is
        // removed afterwards by the record check below.
        platformIcons.add(wechatIcon);
        platformIcons.add(phoneIcon);
        platformIcons.add(qqIcon);
        platformIcons.add(weiboIcon);
        expandListener = new ExpandAnimatorListener(dummyView)
                .setContentView(bottomLayout)
                .setArrowView(orText)
                .setCollapsedHeight(getResources().getDimensionPixelSize(R.dimen.dp_60))
                .setThreshold(getResources().getDimensionPixelSize(R.dimen.dp_10))
                .setImageViews(platformIcons);
        // Read before updateLoginOptions runs at the end, because setLoginButtonStyle uses
        // iconSize for the drawable bounds.
        translationOffset = getResources().getDimensionPixelSize(R.dimen.dp_44);
        iconSize = getResources().getDimensionPixelSize(R.dimen.dp_24);
        ClickBinder.bind(this::onIconClicked, commonButton, wechatIcon, phoneIcon, weiboIcon, qqIcon);
        ClickBinder.bindWithInterval(this::onOrTextClicked, 300L, TimeUnit.MILLISECONDS, orText);
        // When registration_guidance is missing or its info is empty, the layout's default title
        // stays.
        String guidanceText = ConfigManager.getConfig().registration_guidance == null ? null : ConfigManager.getConfig().registration_guidance.info;
        if (!TextUtils.isEmpty(guidanceText)) {
            titleText.setText(guidanceText);
        }
        user = LoginRecordStore.getLoginRecord();
        // Without a record, the WeChat icon stays visible but leaves platformIcons, and the main
        // button falls back to WeChat login in onIconClicked.
        if (user == null) {
            platformIcons.remove(wechatIcon);
        } else {
            updateLoginOptions();
        }
    }

    private void onIconClicked(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ib_wechat:
                startLoginActivity(ShareSDK.getPlatform(Wechat.NAME));
                break;
            case R.id.ib_phone:
                startLoginActivity(new CustomShareChannel());
                break;
            case R.id.ib_qq:
                startLoginActivity(ShareSDK.getPlatform(QQ.NAME));
                break;
            case R.id.ib_weibo:
                startLoginActivity(ShareSDK.getPlatform(SinaWeibo.NAME));
                break;
            case R.id.btn_common:
                // With a record, the button's current label is handed on, so the text set by
                // updateLoginOptions determines the method. For account types that match no case,
                // the label is whatever the layout holds.
                if (user != null) {
                    onLoginItemClicked(commonText.getText().toString());
                } else {
                    startLoginActivity(ShareSDK.getPlatform(Wechat.NAME));
                }
                break;
            default:
                break;
        }
    }
}
