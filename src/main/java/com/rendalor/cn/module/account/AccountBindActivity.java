/*
 * Shows which phone, WeChat, QQ and Weibo accounts are bound to the current user and offers
 * binding, unbinding, phone change, password, close-account and logout actions. Every click goes
 * through accept. Binding runs a ShareSDK authorization whose callbacks move to the UI thread,
 * become token, openId and unionId in handleAuthComplete, and go to the presenter's
 * bindThirdParty. The presenter answers through the ThirdPartyBindView methods; success updates
 * the shared user's account map, persists it and redraws the rows with refreshBindStatus, whose
 * selected flags tell accept whether to bind or unbind.
 */
package com.rendalor.cn.module.account;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.rendalor.cn.components.titlebar.TitleBarActivity;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.evvavo.http.exception.YogaApiException;

import app.bind.ThirdPartyBindPresenter;
import app.bind.ThirdPartyBindView;
import app.misc.NetworkStatus;
import app.misc.UserSession;
import app.util.ShareSdkUtil;
import app.util.UserManager;

import ui.toast.ToastUtils;

import java.util.HashMap;

import click.ClickBinder;

public class AccountBindActivity extends TitleBarActivity implements ClickBinder.ClickListener<View>, ThirdPartyBindView, PlatformActionListener {
    public TextView tvRightTitle;
    public TextView tvPhone;
    public TextView tvBlog;
    public TextView tvWechat;
    public TextView tvQq;
    public TextView tvPhoneBind;
    public TextView tvBlogBind;
    public TextView tvWechatBind;
    public TextView tvQqBind;
    public AttributeConstraintLayout clCloseAccount;
    public ConstraintLayout cl_user_logout;
    /**
     * Created in onPreInitView with this activity as its view; bind and unbind requests go through
     * it and results come back through the ThirdPartyBindView callbacks.
     */
    public ThirdPartyBindPresenter presenter;
    /**
     * Current user read once in onPreInitView; refreshBindStatus reads its account map, and
     * onBindSuccess and showBindConflictDialog change it and write it back through UserManager.
     */
    public User user;
    public LinearLayout ll_password_strength;
    public View view_divider;

    @Override
    public int getRightCustomLayoutId() {
        return R.layout.menu_question_more_right_title;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.act_account_bind;
    }

    @Override
    public void onPreInitView() {
        setMiddleTitle(R.string.account_text);
        // Without a logged-in user the screen closes at once and no presenter is created.
        user = UserManager.getCurrentUser();
        if (null == user) {
            finish();
            return;
        }
        // Reads ll_password_strength and view_divider, so those views must already have been found
        // by initContentView.
        updatePasswordStrengthVisibility();
        presenter = new ThirdPartyBindPresenter(this);
    }

    @Override
    public void showProgress(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils.showToastRes(resId);
        // Every presenter message is followed by a redraw, so the rows match the user's account
        // map after the operation.
        refreshBindStatus();
    }

    @Override
    public void initContentView() {
        view_divider = findViewById(R.id.view_divider);
        ll_password_strength = (LinearLayout) findViewById(R.id.ll_password_strength);
        tvRightTitle = findViewById(R.id.tv_right_title);
        tvPhone = findViewById(R.id.tv_phone);
        tvPhoneBind = findViewById(R.id.tv_phone_bind);
        tvBlog = findViewById(R.id.tv_blog);
        tvBlogBind = findViewById(R.id.tv_blog_bind);
        tvWechat = findViewById(R.id.tv_wechat);
        tvWechatBind = findViewById(R.id.tv_wechat_bind);
        tvQq = findViewById(R.id.tv_qq);
        tvQqBind = findViewById(R.id.tv_qq_bind);
        clCloseAccount = findViewById(R.id.cl_close_account);
        cl_user_logout = findViewById(R.id.cl_user_logout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The logout row is shown only for a real account; otherwise it is removed from the
        // layout.
        cl_user_logout.setVisibility(UserManager.isRealAccount() ? View.VISIBLE : View.GONE);
        refreshBindStatus();
        // Without a token the password action keeps its layout text and the password check is
        // skipped.
        if (!UserSession.getInstance().hasToken())
            return;
        boolean isPassword = UserManager.hasPassword();
        // Users who already have a password get the reset label; the others get the set-password
        // label.
        tvRightTitle.setText(isPassword ? R.string.setting_reset_password : R.string.site_password);
    }

    public static void logout() {
        UserManager.logout(3);
    }

    @Override
    public void onPostInitView() {
        // Routes clicks on these seven views to accept; the fields must already be set, so
        // initContentView has to run before this.
        ClickBinder.bindClicks(this, tvRightTitle,
            tvPhoneBind,
            tvBlogBind,
            tvWechatBind,
            tvQqBind,
            clCloseAccount,
            cl_user_logout);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_right_title:
                // The password action always opens VerifiedActivity first, with mode 2.
                startActivity(VerifiedActivity.newIntent(this, 2));
                break;
            case R.id.tv_blog_bind:
                // Selected means bound, because refreshBindStatus sets the selection from
                // bind_status; an unselected button starts a new Weibo authorization.
                if (tvBlogBind.isSelected()) {
                    // When isSingleBind is true the account cannot be unbound and only an
                    // information dialog appears; otherwise the user confirms and the unbind goes
                    // to the presenter.
                    if (user.isSingleBind()) {
                        showUnableUnbindDialog(getString(R.string.blog_unbind), getString(R.string.blog_account));
                    } else {
                        showUnbindConfirmDialog(getString(R.string.blog_unbind), User.BLOG, getString(R.string.blog_account));
                    }
                } else {
                    bindPlatform(ShareSDK.getPlatform(SinaWeibo.NAME));
                }
                break;
            case R.id.tv_wechat_bind:
                if (tvWechatBind.isSelected()) {
                    if (user.isSingleBind()) {
                        showUnableUnbindDialog(getString(R.string.wechat_unbind), getString(R.string.wechat_account));
                    } else {
                        showUnbindConfirmDialog(getString(R.string.wechat_unbind), User.WECHAT, getString(R.string.wechat_account));
                    }
                } else {
                    bindPlatform(ShareSDK.getPlatform(Wechat.NAME));
                }
                break;
            case R.id.tv_qq_bind:
                if (tvQqBind.isSelected()) {
                    if (user.isSingleBind()) {
                        showUnableUnbindDialog(getString(R.string.qq_unbind), getString(R.string.qq_account));
                    } else {
                        showUnbindConfirmDialog(getString(R.string.qq_unbind), User.QQ, getString(R.string.qq_account));
                    }
                } else {
                    bindPlatform(ShareSDK.getPlatform(QQ.NAME));
                }
                break;
            case R.id.tv_phone_bind:
                // A bound phone leads to VerifiedActivity with mode 9 before it can be changed; an
                // unbound phone opens BindPhoneActivity with the same mode and an empty string.
                if (user.getAccount(User.PHONE).bind_status) {
                    startActivity(VerifiedActivity.newIntent(this, 9));
                } else {
                    startActivity(BindPhoneActivity.createIntentWithType(this, 9, ""));
                }
                break;
            case R.id.cl_close_account:
                context.startActivity(CloseAccountActivity.getLaunchIntent(context));
                break;
            case R.id.cl_user_logout:
                showLogoutDialog();
                break;
        }
    }

    /**
     * 绑定三方账户
     */
    public final void bindPlatform(Platform platform) {
        // Returns silently for a null platform or one that ShareSdkUtil reports as not installed,
        // and with a toast when offline; no progress dialog is shown in these cases.
        if (platform == null || !ShareSdkUtil.checkPlatformInstalled(platform))
            return;
        if (!NetworkStatus.getInstance().isNetworkConnected()) {
            ToastUtils.showToastRes(R.string.err_net_toast);
            return;
        }
        // Clearing cookies and the platform's stored account forces a fresh authorization, so the
        // token read later in handleAuthComplete is a new one and not a cached one.
        ShareSDK.removeCookieOnAuthorize(true);
        platform.getDb().removeAccount();
        platform.SSOSetting(false);
        // This activity receives onComplete, onError and onCancel for the request that showUser
        // starts.
        platform.setPlatformActionListener(this);
        platform.showUser(null);
        // The progress dialog stays up until one of the authorization callbacks hides it or the
        // bind request takes over.
        showProgress(true);
    }

    /**
     * Redraws all four rows from the user's account map: the button text, background and selected
     * flag follow bind_status, and the name text is shown only when bound.
     */
    public final void refreshBindStatus() {
        User.Account phoneAccount = user.getAccount(User.PHONE);
        // The phone button reads change when bound and bind otherwise; the three platform buttons
        // read unbind or bind.
        tvPhoneBind.setText(phoneAccount.bind_status ? R.string.change : R.string.bind);
        tvPhoneBind.setBackgroundResource(phoneAccount.bind_status ? R.drawable.shape_rectangle_bg_mobile_bind_gray : R.drawable.shape_rectangle_bg_mobile_bind_blue);
        tvPhone.setText(phoneAccount.getPrivacyMobile());
        tvPhone.setVisibility(phoneAccount.bind_status ? View.VISIBLE : View.GONE);
        tvPhone.setTextColor(getResources().getColor(R.color.cn_textview_remind_color));
        tvPhoneBind.setSelected(phoneAccount.bind_status);
        // The password action keeps its place in the layout but is visible only while a phone is
        // bound.
        tvRightTitle.setVisibility(phoneAccount.bind_status ? View.VISIBLE : View.INVISIBLE);

        User.Account wechatAccount = user.getAccount(User.WECHAT);
        tvWechatBind.setText(wechatAccount.bind_status ? R.string.unbind : R.string.bind);
        tvWechatBind.setBackgroundResource(wechatAccount.bind_status ? R.drawable.shape_rectangle_bg_mobile_bind_gray : R.drawable.shape_rectangle_bg_mobile_bind_blue);
        tvWechat.setText(wechatAccount.getNickname());
        tvWechat.setVisibility(wechatAccount.bind_status ? View.VISIBLE : View.GONE);
        tvWechatBind.setSelected(wechatAccount.bind_status);

        User.Account qqAccount = user.getAccount(User.QQ);
        tvQqBind.setText(qqAccount.bind_status ? R.string.unbind : R.string.bind);
        tvQqBind.setBackgroundResource(qqAccount.bind_status ? R.drawable.shape_rectangle_bg_mobile_bind_gray : R.drawable.shape_rectangle_bg_mobile_bind_blue);
        tvQq.setText(qqAccount.getNickname());
        tvQq.setVisibility(qqAccount.bind_status ? View.VISIBLE : View.GONE);
        tvQqBind.setSelected(qqAccount.bind_status);

        User.Account blogAccount = user.getAccount(User.BLOG);
        tvBlogBind.setText(blogAccount.bind_status ? R.string.unbind : R.string.bind);
        tvBlogBind.setBackgroundResource(blogAccount.bind_status ? R.drawable.shape_rectangle_bg_mobile_bind_gray : R.drawable.shape_rectangle_bg_mobile_bind_blue);
        tvBlog.setText(blogAccount.getNickname());
        tvBlog.setVisibility(blogAccount.bind_status ? View.VISIBLE : View.GONE);
        tvBlogBind.setSelected(blogAccount.bind_status);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // SDK callbacks are posted to the UI thread because the handlers touch dialogs, toasts and
        // views.
        runOnUiThread(() -> handleAuthCancel(platform));
    }

    private void handleAuthCancel(Platform platform) {
        showProgress(false);
        // Dispatch is by platform name; the Weibo and QQ cancel toasts are posted with a 500 ms
        // delay on the decor view, while the WeChat toast shows at once.
        if ("SinaWeibo".equals(platform.getName())) {
            getWindow().getDecorView().postDelayed(new BlogAuthCancelTask(this), 500);
        } else if ("Wechat".equals(platform.getName())) {
            ToastUtils.showToastRes(R.string.wechat_active_cancel);
        } else if ("QQ".equals(platform.getName())) {
            getWindow().getDecorView().postDelayed(new QqAuthCancelTask(this), 500);
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // The result map is not read; handleAuthComplete takes everything from the platform's
        // stored account.
        runOnUiThread(() -> handleAuthComplete(platform));
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        runOnUiThread(() -> handleAuthError(platform));
    }

    private void handleAuthError(Platform platform) {
        showProgress(false);
        // The toast text is the platform name followed by the failure text, e.g. "QQ" plus the
        // auth_of_failed string.
        ToastUtils.showToast(platform.getName() + getString(R.string.auth_of_failed));
    }

    private void handleAuthComplete(Platform platform) {
        String token;
        String openId;
        String unionId;
        int loginType;
        token = platform.getDb().getToken();
        if (platform instanceof SinaWeibo) {
            loginType = User.BLOG;
            openId = platform.getDb().getUserId() + "@sina.com";
            unionId = "";
        } else if (platform instanceof Wechat) {
            loginType = User.WECHAT;
            unionId = platform.getDb().getUnionId();
            openId = platform.getDb().getUserId();
        } else if (platform instanceof QQ) {
            loginType = User.QQ;
            openId = platform.getDb().getUserId();
            unionId = "";
        } else {
            return;
        }
        // The platform's user name is sent along with the token and ids, and loginType tells the
        // presenter which account type to bind.
        presenter.bindThirdParty(token, openId, unionId, platform.getDb().getUserName(), loginType);
        showProgress(true);
    }

    @Override
    public void onBindSuccess(User.Account account, int type, boolean boundToThisUser) {
        // When the third-party account now belongs to this user it is stored under its type, the
        // user is persisted and the rows are redrawn; otherwise it is held by another user and a
        // conflict dialog shows its nickname.
        if (boundToThisUser) {
            user.getAccountMap().put(type, account);
            UserManager.getInstance().setUser(user);
            // A type other than WeChat, QQ or Weibo is still stored but gets no toast.
            switch (type) {
                case User.WECHAT:
                    ToastUtils.showToastRes(R.string.wechat_bind_success);
                    break;
                case User.QQ:
                    ToastUtils.showToastRes(R.string.qq_bind_success);
                    break;
                case User.BLOG:
                    ToastUtils.showToastRes(R.string.blog_bind_success);
                    break;
            }
            refreshBindStatus();
        } else {
            switch (type) {
                case User.WECHAT:
                    showBindConflictDialog(R.string.wechat_account, account.getNickname(), type);
                    break;
                case User.QQ:
                    showBindConflictDialog(R.string.qq_account, account.getNickname(), type);
                    break;
                case User.BLOG:
                    showBindConflictDialog(R.string.blog_account, account.getNickname(), type);
                    break;
            }
        }
    }

    @Override
    public void onBindError(YogaApiException exception) {
        // The message of the API exception is shown as the toast text.
        ToastUtils.showToast(exception.getMessage());
    }

    @Override
    public void onUnbindError(YogaApiException exception) {
        ToastUtils.showToast(exception.getMessage());
    }

    /**
     * 显示三方绑定解绑定的弹窗
     */
    public final void showUnbindConfirmDialog(String showType, int selectType, String desc) {
        // The dialog text is the title, a blank line, then the formatted tip; the title gets the
        // theme colour and 15 dp size, and the rest gets the remind colour. With a four-character
        // title the spans cover [0,4) and [4,end).
        String string = String.format(getString(R.string.unbind_tips), desc);
        SpannableString spannableString = new SpannableString(showType + "\n\n" + string);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cn_textview_theme_color)),
            0,
            showType.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.dp_15)),
            0,
            showType.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cn_textview_remind_color)),
            showType.length(),
            spannableString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        YogaCommonDialog.builder(AccountBindActivity.this)
            .setContent(spannableString)
            .setLeftText(getResources().getString(R.string.cancel))
            .setRightText(getResources().getString(R.string.confirm))
            .setOnLeftClickListener(() -> {
                onDialogConfirm();
            })
            .setOnRightClickListener(() -> unbindAccount(selectType))
            .create()
            .show();
    }

    public final void showUnableUnbindDialog(String title, String desc) {
        String string = String.format(getString(R.string.unable_unbind_tips), desc);
        SpannableString spannableString = new SpannableString(title + "\n\n" + string);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cn_textview_theme_color)),
            0,
            title.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.dp_15)),
            0,
            title.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cn_textview_remind_color)),
            title.length(),
            spannableString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Type 1 is the single-button form; its listener is empty, so the button adds no action of
        // its own.
        YogaCommonDialog.builder(AccountBindActivity.this)
            .setContent(spannableString)
            .setType(1)
            .setSingleText(getString(R.string.guide_bt_text))
            .setOnSingleClickListener(new YogaCommonDialog.DialogClickListener() {
                @Override
                public void onClick() {

                }
            })
            .create()
            .show();
    }

    public static void onDialogConfirm() {
    }

    /**
     * 显示绑定时账号已和别的已有用户绑定的冲突提示
     */
    public void showBindConflictDialog(int showType, String desc, int selectType) {
        // The headline is typeValue, then the shortened name, then the bind word; guide_contact
        // follows after a blank line.
        String typeValue = String.format(getString(R.string.the_account_had), getString(showType));
        String guide = getString(R.string.bind);
        String guide_contact = String.format(getString(R.string.bind_must_unbind_or_change_account), getString(showType));
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        } else {
            // Names longer than five characters keep their first four plus "...", e.g. "abcdefg"
            // becomes "abcd...", while "abcde" stays whole; a null or empty name becomes "".
            if (desc.length() > 5) {//三方的用户名太长的，本地处理截断
                desc = desc.substring(0, 4) + "...";
            }
        }
        SpannableString spannableString = new SpannableString(typeValue + desc + guide + "\n\n" + guide_contact);
        // Span offsets add up the headline parts, so they must use the shortened desc: theme
        // colour for typeValue, base colour for the name, theme colour for the bind word, 15 dp
        // over the whole headline, remind colour for the rest.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cn_textview_theme_color)),
            0,
            typeValue.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)),
            typeValue.length(),
            typeValue.length() + desc.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cn_textview_theme_color)),
            typeValue.length() + desc.length(),
            typeValue.length() + desc.length() + guide.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.dp_15)),
            0,
            typeValue.length() + desc.length() + guide.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cn_textview_remind_color)),
            typeValue.length() + desc.length() + guide.length(),
            spannableString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For WeChat the stored bind entry is marked neverMind and the user is persisted before
        // the dialog opens; its left button opens customer service through UnbindDialogListener.
        if (selectType == User.WECHAT) {
            User.BindWechatOrPhone phone = user.getBindAccount(User.WECHAT);
            if (null != phone) {
                phone.neverMind = true;
                user.getBindWechatOrPhoneMap().put(User.WECHAT, phone);
                UserManager.getInstance().setUser(user);
            }
            YogaCommonDialog.builder(this)
                .setContent(spannableString)
                .setType(2)
                .setRightText(getString(R.string.guide_bt_text))
                .setLeftText(getString(R.string.contact_customer))
                .setOnLeftClickListener(new UnbindDialogListener(this))
                .create()
                .show();
        } else {
            // For QQ and Weibo a single-button dialog is shown, and its listener only calls the
            // empty onDialogDismiss.
            YogaCommonDialog.builder(this)
                .setContent(spannableString)
                .setType(1)
                .setSingleText(getString(R.string.guide_bt_text))
                .setOnSingleClickListener(() -> onDialogDismiss())
                .create()
                .show();
        }
    }

    public static void onDialogDismiss() {
    }

    private void unbindAccount(int selectType) {
        // The type is one of User.BLOG, User.WECHAT or User.QQ, as passed from accept through the
        // confirm dialog.
        presenter.unbind(selectType);
    }

    public final void showLogoutDialog() {
        String message = getString(R.string.logout_massger);
        YogaCommonDialog.builder(this)
            .setMessage(message)
            .setLeftText(getString(R.string.confirm))
            .setRightText(getString(R.string.cancel))
            .setOnLeftClickDelayListener(() -> logout(), 300)
            .create()
            .show();
    }

    public static Intent createIntent(Context context) {
        // No extras are added; onPreInitView takes the user from UserManager.
        return new Intent(context, AccountBindActivity.class);
    }

    public final void updatePasswordStrengthVisibility() {
        // The password-strength hint and its divider show only when the user has a password and
        // password_strength is false.
        if (user.has_pwd && !user.password_strength) {
            ll_password_strength.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.VISIBLE);
        } else {
            ll_password_strength.setVisibility(View.GONE);
            view_divider.setVisibility(View.GONE);
        }
    }
}
