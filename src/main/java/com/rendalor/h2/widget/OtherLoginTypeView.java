/*
 * Shows a row of alternative sign-in buttons (phone, WeChat, QQ, Weibo and a look-around entry)
 * and a tv_or toggle that shows or hides a foreground panel, and passes each chosen sign-in route
 * to one listener. The constructor inflates the layout, caches child views, applies the hideWechat
 * XML attribute and sends clicks from the cached views to handleClick. handleClick maps the
 * clicked view's id to a Platform object, and loginWithPlatform adds a fixed source label before
 * calling the listener. While the foreground panel is hidden, updateRemindPosition pins the
 * reminder layout above the button that matches the stored last-used account type.
 */
package com.rendalor.h2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.h2.components.analytics.LoginClickSource;

import app.login.LoginRecordStore;
import app.login.NoOpPlatform;
import app.util.UserManager;
import app.util3.ConfigManager;
import app.util3.CustomShareChannel;

import click.ClickBinder;

public class OtherLoginTypeView extends ConstraintLayout {
    public ImageButton phoneLoginButton;
    public ImageButton wechatButton;
    public ImageButton qqButton;
    public ImageButton weiboButton;
    public TextView tvOr;
    public View foregroundView;
    public TextView lookAroundView;
    public LinearLayout remindLayout;
    /**
     * Read once from the hideWechat XML attribute, defaulting to false. It sets only the initial
     * WeChat visibility, and setWechatVisible can change the button later without updating this
     * field.
     */
    public final boolean hideWechat;
    /**
     * Receives every login choice. Until it is set, handleClick ignores all clicks.
     */
    public OnLoginTypeClickListener loginTypeListener;

    public interface OnLoginTypeClickListener {
        /**
         * The source argument is one of the fixed labels chosen in loginWithPlatform, picked by
         * the platform's class.
         */
        void onPlatformLogin(Platform platform, @LoginClickSource String source);
    }

    public OtherLoginTypeView(Context context) {
        this(context, null);
    }

    public OtherLoginTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtherLoginTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the layout's children are added to this ConstraintLayout
        // and the returned view is this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_other_login_type_style_1, this, true);
        bindViews(rootView);

        // obtainStyledAttributes returns a TypedArray that must be recycled, so it is released
        // straight after the single boolean is read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OtherLoginTypeView);
        hideWechat = ta.getBoolean(R.styleable.OtherLoginTypeView_hideWechat, false);
        ta.recycle();

        wechatButton.setVisibility(hideWechat ? GONE : VISIBLE);

        // Every listed view sends its clicks to handleClick, which tells them apart by view id.
        ClickBinder.bind(this::handleClick, tvOr, phoneLoginButton, wechatButton, tvOr, qqButton, weiboButton, lookAroundView, foregroundView);
    }

    /**
     * Must run before any other method touches the view fields, which is why the constructor calls
     * it right after inflation. An id missing from the layout leaves its field null.
     */
    public final void bindViews(View rootView) {
        tvOr = rootView.findViewById(R.id.tv_or);
        phoneLoginButton = rootView.findViewById(R.id.tv_phone_number_login);
        wechatButton = rootView.findViewById(R.id.tv_wechat);
        qqButton = rootView.findViewById(R.id.tv_qq);
        weiboButton = rootView.findViewById(R.id.tv_blog);
        lookAroundView = rootView.findViewById(R.id.tv_look_around);
        remindLayout = rootView.findViewById(R.id.ll_remind);
        foregroundView = rootView.findViewById(R.id.view_foreground);
    }

    /**
     * The early return when no listener is set also disables the tv_or expand toggle, not only the
     * login buttons.
     */
    private void handleClick(View view) throws Exception {
        if (loginTypeListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_phone_number_login:
                // The phone button and the look-around button pass CustomShareChannel and
                // NoOpPlatform instances, which loginWithPlatform recognises with instanceof.
                loginWithPlatform(new CustomShareChannel());
                break;
            case R.id.tv_wechat:
                loginWithPlatform(ShareSDK.getPlatform(Wechat.NAME));
                break;
            case R.id.tv_qq:
                loginWithPlatform(ShareSDK.getPlatform(QQ.NAME));
                break;
            case R.id.tv_blog:
                loginWithPlatform(ShareSDK.getPlatform(SinaWeibo.NAME));
                break;
            case R.id.tv_look_around:
                loginWithPlatform(new NoOpPlatform());
                break;
            case R.id.tv_or:
                // The icon is picked from the state before the toggle. A hidden panel that is
                // about to show gets the up arrow, and a shown panel that is about to hide gets
                // the down arrow, the same as expand and collapse.
                int result = foregroundView.getVisibility() == GONE ? R.drawable.ic_expand_up_black : R.drawable.ic_expand_down_black;
                tvOr.setCompoundDrawablesWithIntrinsicBounds(0, 0, result, 0);
                foregroundView.setVisibility(foregroundView.getVisibility() == GONE ? VISIBLE : GONE);
                // Hiding the panel re-anchors the reminder. Showing the panel hides the reminder,
                // because updateRemindPosition does nothing while the panel is visible.
                if (foregroundView.getVisibility() == GONE) {
                    updateRemindPosition();
                } else {
                    remindLayout.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the look-around entry if the config flag is on or the current user is anonymous. A
     * null config_list counts as the flag being off.
     */
    public void updateLookAroundVisibility() {
        boolean showLookAround = false;
        if (ConfigManager.getConfig().config_list != null) {
            showLookAround = ConfigManager.getConfig().config_list.show_look_around;
        }
        if (showLookAround || UserManager.isAnonymous()) {
            lookAroundView.setVisibility(VISIBLE);
        } else {
            lookAroundView.setVisibility(GONE);
        }
    }

    /**
     * Reaches the same end state as a tv_or click on a hidden panel, but it runs unconditionally
     * and does not need a listener.
     */
    public void expand() {
        tvOr.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_up_black, 0);
        foregroundView.setVisibility(VISIBLE);
        remindLayout.setVisibility(GONE);
    }

    /**
     * The panel is hidden before updateRemindPosition is called, because that method returns at
     * once while the panel is visible.
     */
    public void collapse() {
        tvOr.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_down_black, 0);
        foregroundView.setVisibility(GONE);
        updateRemindPosition();
    }

    /**
     * The label is chosen by the platform's runtime class, so subclasses also match. A platform of
     * any other class is dropped and the listener is not called. The listener must be set first,
     * because it is used here without a null check.
     */
    public void loginWithPlatform(Platform platform) {
        if (platform instanceof Wechat) {
            loginTypeListener.onPlatformLogin(platform, "\u5fae\u4fe1\u767b\u5f55");
        } else if (platform instanceof QQ) {
            loginTypeListener.onPlatformLogin(platform, "QQ\u767b\u5f55");
        } else if (platform instanceof SinaWeibo) {
            loginTypeListener.onPlatformLogin(platform, "\u5fae\u535a\u767b\u5f55");
        } else if (platform instanceof NoOpPlatform) {
            loginTypeListener.onPlatformLogin(platform, "\u6e38\u5ba2");
        } else if (platform instanceof CustomShareChannel) {
            loginTypeListener.onPlatformLogin(platform, "\u624b\u673a\u53f7\u767b\u5f55");
        }
    }

    /**
     * Leaves the reminder as it is while the panel is visible, when no login record is stored, or
     * when the account type matches none of the four cases.
     */
    public void updateRemindPosition() {
        if (foregroundView.getVisibility() == VISIBLE) {
            return;
        }
        User user = LoginRecordStore.getLoginRecord();
        if (user == null) {
            return;
        }
        // Anchor the reminder above the button of the last used account type
        switch (user.accountType) {
            case User.PHONE:
            // Both phone account types anchor to the same phone button.
            case User.PHONE_VERIFY_CODE:
                if (phoneLoginButton.getVisibility() == VISIBLE) {
                    // Tying both the left and right edges to the same button centres the reminder
                    // over it, and bottomToTop places it just above. setLayoutParams applies the
                    // changed constraints. For example, a last login via QQ with the QQ button
                    // visible puts the reminder over tv_qq.
                    ConstraintLayout.LayoutParams params = (LayoutParams) remindLayout.getLayoutParams();
                    params.leftToLeft = R.id.tv_phone_number_login;
                    params.rightToRight = R.id.tv_phone_number_login;
                    params.bottomToTop = R.id.tv_phone_number_login;
                    remindLayout.setLayoutParams(params);
                    remindLayout.setVisibility(VISIBLE);
                } else {
                    // When the matching button is hidden, the reminder is hidden as well, so it
                    // never points at an invisible button.
                    remindLayout.setVisibility(GONE);
                }
                break;
            case User.QQ:
                if (qqButton.getVisibility() == VISIBLE) {
                    ConstraintLayout.LayoutParams params = (LayoutParams) remindLayout.getLayoutParams();
                    params.leftToLeft = R.id.tv_qq;
                    params.rightToRight = R.id.tv_qq;
                    params.bottomToTop = R.id.tv_qq;
                    remindLayout.setLayoutParams(params);
                    remindLayout.setVisibility(VISIBLE);
                } else {
                    remindLayout.setVisibility(GONE);
                }
                break;
            case User.BLOG:
                if (weiboButton.getVisibility() == VISIBLE) {
                    ConstraintLayout.LayoutParams params = (LayoutParams) remindLayout.getLayoutParams();
                    params.leftToLeft = R.id.tv_blog;
                    params.rightToRight = R.id.tv_blog;
                    params.bottomToTop = R.id.tv_blog;
                    remindLayout.setLayoutParams(params);
                    remindLayout.setVisibility(VISIBLE);
                } else {
                    remindLayout.setVisibility(GONE);
                }
                break;
            case User.WECHAT:
                if (wechatButton.getVisibility() == VISIBLE) {
                    ConstraintLayout.LayoutParams params = (LayoutParams) remindLayout.getLayoutParams();
                    params.leftToLeft = R.id.tv_wechat;
                    params.rightToRight = R.id.tv_wechat;
                    params.bottomToTop = R.id.tv_wechat;
                    remindLayout.setLayoutParams(params);
                    remindLayout.setVisibility(VISIBLE);
                } else {
                    remindLayout.setVisibility(GONE);
                }
        }
    }

    /**
     * Does not re-run updateRemindPosition, so a reminder anchored to this button keeps its anchor
     * and visibility until updateRemindPosition runs again.
     */
    public void setPhoneLoginVisible(boolean visible) {
        phoneLoginButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Overrides the initial state set by hideWechat. The reminder is not re-anchored here either.
     */
    public void setWechatVisible(boolean visible) {
        wechatButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnLoginTypeClickListener(OnLoginTypeClickListener listener) {
        this.loginTypeListener = listener;
    }

}
