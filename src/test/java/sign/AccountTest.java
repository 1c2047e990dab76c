/*
 * Robolectric tests of the account screens: binding and unbinding third-party logins, changing the
 * phone number, setting a password, logging out and closing the account. Each test sets up its
 * accounts straight over the stub API with signIn or loginAs, then taps through the real
 * activities and checks the views, UserManager's current user and follow-up API calls. The helpers
 * reach the account page through the Me tab and settings, wait on stacked dialogs and read codes
 * from StubBackend.lastCode as the SMS would bring them. Every test starts signed out, on the
 * backend's seed data.
 */
package sign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvavo.http.YogaHttp;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.module.account.AccountBindActivity;
import com.rendalor.cn.module.account.BindPhoneActivity;
import com.rendalor.cn.module.account.CloseAccountAdapter;
import com.rendalor.cn.module.account.CloseAccountActivity;
import com.rendalor.cn.module.account.ResetPasswordActivity;
import com.rendalor.cn.module.account.VerificationCodeActivity;
import com.rendalor.cn.module.account.VerificationTripartiteActivity;
import com.rendalor.cn.module.account.VerifiedActivity;
import com.rendalor.cn.module.setting.SettingActivity;
import com.rendalor.cn.widget.dialog.CommonScaleDialog;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.rendalor.h2.model.CloseAccountEntity;
import com.rendalor.h2.ui.FrameworkActivity;
import com.rendalor.h2.ui.user.PersonalFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.UserManager;
import backend.StubBackend;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Extends SignBase, so before each test the user is signed out, no screen is open and the WeChat,
 * QQ and Weibo packages count as installed.
 */
public class AccountTest extends SignBase {

    /**
     * PHONE is the account under test; changePhone registers OTHER so that a move to it is
     * refused, and NEW stays unregistered.
     */
    static final String PHONE = "13800000001", OTHER = "13800000002", NEW = "13800000003";
    /** The WeChat account the ShareSDK stand-in authorises. */
    static final String WX = "Wechat-openid", WXU = "Wechat-unionid";

    /** Me tab -> settings -> account and binding. */
    static AccountBindActivity openAccount() {
        // The main screen is started the way the system would start it, so whatever it launches
        // while starting up sits in its queue of started activities.
        FrameworkActivity main = start(FrameworkActivity.createIntent(RuntimeEnvironment.getApplication()));
        main.bottomNavigation.setSelectedItemId(R.id.menu_person);
        ShadowLooper.idleMainLooper();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // If no PersonalFragment is attached nothing is tapped, and next(main) then fails with
        // "started nothing".
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof PersonalFragment) tap(((PersonalFragment) f).binding.clSetting);
        SettingActivity setting = next(main);
        tap(setting.binding.tvAccountBind);
        return next(setting);
    }

    /**
     * Logs in over the API with the backend's account-type code and makes that user current.
     * Besides signing in, bindingRefusals uses it to create an account that already holds the
     * WeChat ids.
     */
    static User loginAs(int type, String id, String union) {
        User u = YogaHttp.post("user/login").params("username", id).params("accountType", "" + type).params("unionid", union)
                .generateObservable(User.class).blockingFirst();
        UserManager.getInstance().setUser(u);
        return u;
    }

    static Wechat wechat(String id) {
        // The platform reports the account authorised(id) builds, so a test can authorise with an
        // account other than WX.
        return new Wechat() { @Override public PlatformDb getDb() { return authorised(id); } };
    }

    /** Waits until a dialog of the type, other than old, shows. */
    static Dialog newDialog(Class<?> type, Dialog old) {
        // dialog() is only the latest dialog, so excluding old lets a caller wait for the next
        // dialog in a chain even when it has the same class. Fails after 10 s.
        waitFor(type.getSimpleName(), () -> type.isInstance(dialog()) && dialog() != old && dialog().isShowing());
        return dialog();
    }

    /**
     * tap waits the 1 s that throttled clicks need before pressing next.
     */
    static void enterCode(VerifiedActivity verify, String code) {
        verify.verCodeInput.setText(code);
        tap(verify.nextButton);
    }

    /** The lines of the close-account page's notice list. */
    static List<String> notices(CloseAccountActivity close) {
        List<String> l = new ArrayList<>();
        // Reads the adapter's items, not the rows on screen, so notices that are off screen are
        // included too.
        for (CloseAccountEntity.Text t : ((CloseAccountAdapter) ((RecyclerView) close.findViewById(R.id.recyclerView)).getAdapter()).getItems()) l.add(t.getText());
        return l;
    }

    /** Opens the close-account page and taps its button once the notice countdown ends. */
    static CloseAccountActivity closePage(AccountBindActivity bind) {
        // Checks that the close-account row can be seen before it is tapped.
        seen(bind.clCloseAccount);
        tap(bind.clCloseAccount);
        CloseAccountActivity close = next(bind);
        // The notice is loaded once the user-name view has text.
        waitFor("notice", () -> ((TextView) close.findViewById(R.id.tv_user_name)).length() > 0);
        // Reads the page's private bindStatus field by reflection; it is set once the bind-status
        // reply has landed.
        waitFor("bind status", () -> ReflectionHelpers.getField(close, "bindStatus") != null);
        // Advances the main looper's clock by 16 s, outlasting the countdown, so the close button
        // can be used.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        seen(close.findViewById(R.id.cl_close_account));
        tap(close.findViewById(R.id.cl_close_account));
        return close;
    }

    @Test
    public void accountBindingAndLogout() {
        // The uid is kept so the QQ login at the end can be checked against it.
        String uid = signIn(PHONE, null).uid;
        AccountBindActivity bind = openAccount();
        // The number shows with its middle four digits masked: 13800000001 becomes 138****0001.
        assertEquals("138****0001", bind.tvPhone.getText().toString());
        assertFalse(bind.tvWechatBind.isSelected());

        seen(bind.tvWechatBind);
        tap(bind.tvWechatBind);
        waitFor("bound", bind.tvWechatBind::isSelected);
        assertEquals("Wechat用户", bind.tvWechat.getText().toString());
        assertEquals(bind.getString(R.string.unbind), bind.tvWechatBind.getText().toString());

        // Unbinding first asks for confirmation; tv_right confirms it.
        tap(bind.tvWechatBind);
        tap(dialog().findViewById(R.id.tv_right));
        waitFor("unbound", () -> !bind.tvWechatBind.isSelected());
        seen(bind.tvQqBind);
        tap(bind.tvQqBind);
        waitFor("QQ bound", bind.tvQqBind::isSelected);

        seen(bind.cl_user_logout);
        tap(bind.cl_user_logout);
        // Logout asks for confirmation too; here tv_left confirms it. The 300 ms idle lets the
        // logout finish before the check.
        tap(dialog().findViewById(R.id.tv_left));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(UserManager.isLoggedIn());

        // Signing in with the bound QQ lands on this account.
        SignInTest.loginWith(R.id.tv_qq);
        assertEquals(uid, UserManager.getUid());
    }

    @Test
    public void bindingRefusals() {
        // A WeChat account that another user holds is not bound.
        loginAs(5, WX, WXU);
        signIn(PHONE, null);
        AccountBindActivity bind = openAccount();
        tap(bind.tvWechatBind);
        Dialog conflict = newDialog(YogaCommonDialog.class, null);
        // The conflict dialog's left button offers contact with customer service.
        assertEquals(bind.getString(R.string.contact_customer), ((TextView) conflict.findViewById(R.id.tv_left)).getText().toString());
        assertFalse(bind.tvWechatBind.isSelected());

        // The only way of login can't be unbound.
        signedOut();
        // An account whose only way to log in is WeChat, under ids "w3"/"uw3".
        loginAs(5, "w3", "uw3");
        AccountBindActivity only = openAccount();
        tap(only.tvWechatBind);
        // The refusal dialog has only its right button, which closes it, and the binding stays.
        assertEquals(View.GONE, dialog().findViewById(R.id.tv_left).getVisibility());
        tap(dialog().findViewById(R.id.tv_right));
        assertTrue(only.tvWechatBind.isSelected());
    }

    @Test
    public void changePhone() {
        // Registers OTHER so the number is already taken, then makes PHONE current.
        signIn(OTHER, null);
        signIn(PHONE, null);
        AccountBindActivity bind = openAccount();
        // Changing the number first verifies the current one with a code sent to PHONE.
        tap(bind.tvPhoneBind);
        VerifiedActivity verify = next(bind);
        tap(verify.getCodeButton);
        waitFor("code", () -> StubBackend.lastCode(PHONE) != null);
        enterCode(verify, StubBackend.lastCode(PHONE));
        waitFor("bind screen", () -> shadowOf(verify).peekNextStartedActivity() != null);
        BindPhoneActivity change = next(verify);

        change.phoneEdit.setText(OTHER);
        tap(change.getCodeButton);
        newDialog(YogaCommonDialog.class, null);
        // A number that is already taken is refused with a dialog, and no code is sent to it.
        assertNull(StubBackend.lastCode(OTHER));

        change.phoneEdit.setText(NEW);
        tap(change.getCodeButton);
        waitFor("code", () -> StubBackend.lastCode(NEW) != null);
        // Waits for the private loadingDialog to hide, meaning the code request has been answered.
        waitFor("reply", () -> !((Dialog) ReflectionHelpers.getField(change, "loadingDialog")).isShowing());
        assertFalse("the countdown runs on", change.getCodeButton.isSelected());
        change.verCodeEdit.setText(StubBackend.lastCode(NEW));
        tap(change.nextStepButton);
        waitFor("changed", change::isFinishing);
        // The current user now carries the new number.
        assertEquals(NEW, UserManager.getCurrentUser().mobile);
    }

    @Test
    public void setPassword() {
        signIn(PHONE, null);
        AccountBindActivity bind = openAccount();
        // The row reads site_password because this account has no password yet.
        assertEquals(bind.getString(R.string.site_password), bind.tvRightTitle.getText().toString());
        tap(bind.tvRightTitle);
        VerifiedActivity verify = next(bind);
        tap(verify.nextButton);
        // Next with an empty code is refused on the screen before any request is made.
        assertEquals(verify.getString(R.string.please_enter_the_ver_code), verify.errorText.getText().toString());
        tap(verify.getCodeButton);
        waitFor("code", () -> StubBackend.lastCode(PHONE) != null);
        String right = StubBackend.lastCode(PHONE);
        // Any six digits other than the right code will do; "111111" is used when the right code
        // is "000000", so the two always differ.
        enterCode(verify, right.equals("000000") ? "111111" : "000000");
        waitFor("error", () -> verify.errorText.length() > 0);
        assertEquals("验证码错误", verify.errorText.getText().toString());

        enterCode(verify, right);
        waitFor("password screen", () -> shadowOf(verify).peekNextStartedActivity() != null);
        ResetPasswordActivity reset = next(verify);
        reset.passwordInput.setText("secret2");
        tap(reset.nextButton);
        tap(newDialog(YogaCommonDialog.class, null).findViewById(R.id.tv_right));
        // Logging in with the new password over the API, account type 1, shows it was saved on the
        // server.
        assertTrue(UserManager.hasPassword());
        User u = YogaHttp.post("user/login").params("username", PHONE).params("password", "secret2").params("accountType", "1")
                .generateObservable(User.class).blockingFirst();
        assertEquals(PHONE, u.mobile);
    }

    @Test
    public void closeAccountByCode() {
        signIn(PHONE, "secret1");
        // Logs one finished session with a play time of 600 s, which the first notice counts as 10
        // minutes.
        YogaHttp.post("user/userActionLog").params("type", "2").params("session_id", "101").params("play_time", "600").params("is_complete", "1")
                .generateObservable(String.class).blockingFirst();
        CloseAccountActivity close = closePage(openAccount());
        assertEquals(List.of("累计练习10分钟的记录将一并清除", "会员剩余时间0天将作废"), notices(close));
        // The close button tapped in closePage started the code screen, and that screen requests
        // the code when it opens.
        VerificationCodeActivity verify = next(close);
        waitFor("code", () -> StubBackend.lastCode(PHONE) != null);
        // The code goes into six boxes, one digit each.
        for (int i = 0; i < 6; i++) verify.binding.verCode.getEditTexts().get(i).setText(StubBackend.lastCode(PHONE).substring(i, i + 1));
        seen(verify.binding.tvSure);
        tap(verify.binding.tvSure);
        Dialog confirm = newDialog(CommonScaleDialog.class, null);
        seen(confirm.findViewById(R.id.tv_single));
        assertEquals(View.GONE, confirm.findViewById(R.id.recycler_view).getVisibility());   // the line shows once
        // Two confirmation dialogs follow in turn; the second must be a new CommonScaleDialog, not
        // confirm again.
        tap(confirm.findViewById(R.id.tv_double_submit));
        tap(newDialog(CommonScaleDialog.class, confirm).findViewById(R.id.tv_submit));
        assertFalse(UserManager.isLoggedIn());
        // blockingFirst rethrows the failed login as a RuntimeException, because the closed
        // account and its password are gone.
        assertThrows(RuntimeException.class, () -> YogaHttp.post("user/login").params("username", PHONE)
                .params("password", "secret1").params("accountType", "1").generateObservable(User.class).blockingFirst());
    }

    @Test
    public void closeAccountByThirdParty() {
        String uid = loginAs(5, WX, WXU).uid;
        CloseAccountActivity close = closePage(openAccount());
        VerificationTripartiteActivity verify = next(close);
        // For this WeChat-only account, the QQ way of verifying is hidden.
        assertEquals(View.GONE, verify.findViewById(R.id.ll_qq).getVisibility());

        // Calls the platform callback directly with the "w9" account, which is not the signed-in
        // one, so verification fails and the user stays logged in.
        verify.onComplete(wechat("w9"), 8, null);
        Dialog failed = newDialog(CommonScaleDialog.class, null);
        tap(failed.findViewById(R.id.tv_submit));
        assertTrue(UserManager.isLoggedIn());

        seen(verify.findViewById(R.id.ll_wechat));
        tap(verify.findViewById(R.id.ll_wechat));
        Dialog confirm = newDialog(CommonScaleDialog.class, failed);
        tap(confirm.findViewById(R.id.tv_submit));
        tap(newDialog(CommonScaleDialog.class, confirm).findViewById(R.id.tv_submit));
        assertFalse(UserManager.isLoggedIn());
        // The same WeChat ids now log in to a new account, with a new uid, because the old one was
        // closed.
        assertNotEquals(uid, loginAs(5, WX, WXU).uid);
    }

    @Test
    public void closeAccountStopsMember() {
        signIn(PHONE, null);
        // Creates an order for product 1001 and marks it paid, which gives the user the 31 days of
        // membership the second notice shows.
        YogaHttp.post("pay/createPrepayment").params("product_id", "1001").params("partner", "1").generateObservable(String.class).blockingFirst();
        StubBackend.payOrder(StubBackend.lastOrder());
        CloseAccountActivity close = closePage(openAccount());
        assertEquals("会员剩余时间31天将作废", notices(close).get(1));
        // With a membership still running, closing only shows how-to dialog, and no verification
        // screen is started.
        Dialog howTo = newDialog(CommonScaleDialog.class, null);
        assertEquals(close.getString(R.string.how_to_shut_down), ((TextView) howTo.findViewById(R.id.tv_title)).getText().toString());
        assertNull(shadowOf(close).getNextStartedActivity());
    }
}
