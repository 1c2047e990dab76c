/*
 * Robolectric tests of the ways to sign in: phone code, password, WeChat and QQ, one-tap by SIM
 * number, looking around as a guest, a forgotten password and the Me tab's login panel. openLogin
 * starts the login screen from its launcher's intent; phoneLogin, askCode and enter drive the
 * phone login and code screens on top of it. Results are checked on UserManager and on the next
 * activity started, which started pops from the screen's queue. The one-tap tests set a SIM number
 * system property, and noSim clears it and the launcher's statics after every test.
 */
package sign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.module.account.BindPhoneActivity;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.rendalor.h2.ui.FrameworkActivity;
import com.rendalor.h2.ui.sign.FindPasswordActivity;
import com.rendalor.h2.ui.sign.LoginDisposeActivity;
import com.rendalor.h2.ui.sign.LoginDisposeInterface;
import com.rendalor.h2.ui.sign.LoginFragment;
import com.rendalor.h2.ui.sign.PhoneLoginActivity;
import com.rendalor.h2.ui.sign.SitePasswordActivity;
import com.rendalor.h2.ui.sign.VerificationCodeActivity;
import com.rendalor.h2.ui.user.PersonalFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.util.UserManager;
import app.util3.DataStoreHelper;
import backend.StubBackend;

/**
 * Extends SignBase, so each test begins signed out, with no screen open and the WeChat, QQ and
 * Weibo packages installed.
 */
public class SignInTest extends SignBase {

    static final String PHONE = "13800000001";

    /**
     * Starts the login screen from the intent a default launcher builds.
     */
    static LoginDisposeActivity openLogin() {
        return start(LoginDisposeInterface.newLauncher(RuntimeEnvironment.getApplication()).buildIntent());
    }

    /**
     * The second login button leads to phone login, which opens on the code tab; tapping the
     * password hint switches to the password tab. The agreement box is checked for visibility and
     * then ticked, since the tests that follow expect to log in.
     */
    static PhoneLoginActivity phoneLogin(boolean passwordTab) {
        LoginDisposeActivity login = openLogin();
        tap(login.findViewById(R.id.btn_second_login));
        PhoneLoginActivity phone = next(login);
        if (passwordTab) tap(phone.passwordHintText);
        seen(phone.agreementCheckBox);
        phone.agreementCheckBox.setChecked(true);
        return phone;
    }

    /**
     * Tapping next with a number sends the code; the stub records it, and the test waits until the
     * code screen has been started.
     */
    static VerificationCodeActivity askCode(String number) {
        PhoneLoginActivity phone = phoneLogin(false);
        seen(phone.phoneInput);
        phone.phoneInput.setText(number);
        seen(phone.nextButton);
        tap(phone.nextButton);
        waitFor("code screen", () -> shadowOf(phone).peekNextStartedActivity() != null);
        return next(phone);
    }

    /**
     * code needs at least six characters, or substring throws. No tap follows: codeLogin waits for
     * the login right after the boxes are filled.
     */
    static void enter(VerificationCodeActivity verify, String code) {
        for (int i = 0; i < 6; i++) verify.codeInput.getEditTexts().get(i).setText(code.substring(i, i + 1));
    }

    /**
     * Pops the next started intent, so a second call sees the one after it; returns null if
     * nothing was started.
     */
    static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void codeLogin() {
        VerificationCodeActivity verify = askCode(PHONE);
        enter(verify, StubBackend.lastCode(PHONE));
        waitFor("login", UserManager::isLoggedIn);
        assertEquals(PHONE, UserManager.getCurrentUser().mobile);
        assertEquals(FrameworkActivity.class.getName(), started(verify));
    }

    @Test
    public void codeLoginRefusesEmptyNumberAndShowsServerError() {
        PhoneLoginActivity phone = phoneLogin(false);
        // With no number typed, the screen shows its own error and no code is requested.
        tap(phone.nextButton);
        assertEquals(phone.getString(R.string.please_input_complete_info), phone.errorText.getText().toString());
        assertNull(StubBackend.lastCode(PHONE));
        // The first phone screen is finished before askCode opens another login screen.
        phone.finish();

        VerificationCodeActivity verify = askCode(PHONE);
        String right = StubBackend.lastCode(PHONE);
        // Any wrong six digits will do; "111111" is used when the right code is "000000", so the
        // guess is always wrong.
        enter(verify, right.equals("000000") ? "111111" : "000000");
        waitFor("error", () -> verify.errorView.getText().length() > 0);
        assertEquals("验证码错误", verify.errorView.getText().toString());
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void passwordLogin() {
        // Sets up an account that has a password, then signs it out so the login screen sees a
        // known account.
        signIn(PHONE, "secret1");
        UserManager.logout(4);
        PhoneLoginActivity phone = phoneLogin(true);
        // The look-around link is hidden on the password tab here.
        assertFalse(phone.otherLoginTypeView.lookAroundView.isShown());
        phone.phoneInput.setText(PHONE);
        seen(phone.passwordInput);
        phone.passwordInput.setText("secret1");
        tap(phone.nextButton);
        waitFor("login", UserManager::isLoggedIn);
        assertEquals(PHONE, UserManager.getCurrentUser().mobile);
        assertEquals(FrameworkActivity.class.getName(), started(phone));
    }

    @Test
    public void passwordLoginErrors() {
        signIn(PHONE, "secret1");
        UserManager.logout(4);
        PhoneLoginActivity phone = phoneLogin(true);
        phone.phoneInput.setText(PHONE);
        // A wrong password for a registered number shows the server's error in errorText.
        phone.passwordInput.setText("wrong12");
        tap(phone.nextButton);
        waitFor("error", () -> phone.errorText.getText().length() > 0);
        assertEquals("账号或密码错误", phone.errorText.getText().toString());

        // A number that is not registered gets a dialog instead; its right button leaves password
        // mode.
        phone.phoneInput.setText("13800000009");
        phone.passwordInput.setText("secret1");
        tap(phone.nextButton);
        waitFor("not-registered dialog", () -> dialog() instanceof YogaCommonDialog && dialog().isShowing());
        tap(dialog().findViewById(R.id.tv_right));
        assertFalse(phone.isPasswordLoginMode());
        assertFalse(UserManager.isLoggedIn());
    }

    /** Taps a platform's button on the login screen, after the agreement is ticked. */
    static LoginDisposeActivity loginWith(int button) {
        LoginDisposeActivity login = openLogin();
        login.agreementCheckBox.setChecked(true);
        tap(login.findViewById(button));
        waitFor("login", UserManager::isLoggedIn);
        return login;
    }

    @Test
    public void thirdPartyLogin() {
        // A new WeChat user, signing in over the main screen, is registered and sent to bind a phone.
        start(FrameworkActivity.createIntent(RuntimeEnvironment.getApplication()));
        LoginDisposeActivity login = loginWith(R.id.tv_wechat);
        assertEquals("Wechat用户", UserManager.getCurrentUser().nickName);
        waitFor("bind phone", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(BindPhoneActivity.class.getName(), started(login));
        String uid = UserManager.getUid();

        // The same user again, from the launch: the existing account is signed in.
        signedOut();
        LoginDisposeActivity again = loginWith(R.id.tv_wechat);
        assertEquals(uid, UserManager.getUid());
        assertEquals(FrameworkActivity.class.getName(), started(again));

        // QQ: its union id comes from QQ's server first (here the stub's, "U" + the token), and keys the account.
        signedOut();
        loginWith(R.id.tv_qq);
        // A QQ account carries account type 3.
        assertEquals(3, UserManager.getCurrentUser().accountType);
        // A different open id with the same union id returns the same uid, which shows the union
        // id picks the account.
        assertEquals(UserManager.getUid(), AccountTest.loginAs(3, "other-openid", "Utoken-QQ").uid);
    }

    /**
     * No SIM property is set, so one-tap is hidden and both other buttons show, with the agreement
     * not yet ticked.
     */
    @Test
    public void oneTapUnavailableShowsOtherWays() {
        LoginDisposeActivity login = openLogin();
        assertEquals(View.GONE, login.findViewById(R.id.tv_jv_login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_first_login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_second_login).getVisibility());
        assertFalse(login.agreementCheckBox.isChecked());
    }

    @Test
    public void oneTapLogin() {
        // The account must already exist, so one-tap signs in to it rather than registering a new
        // one.
        String uid = signIn(PHONE, null).uid;
        UserManager.logout(4);
        System.setProperty("yoga.sim.number", PHONE);   // the phone's SIM
        LoginDisposeActivity login = openLogin();
        // The SIM number shows masked, its middle four digits hidden.
        assertEquals("138****0001", login.phoneNumberText.getText().toString());
        seen(login.jvLoginText);
        seen(login.findViewById(R.id.tv_phone_number_login));
        login.agreementCheckBox.setChecked(true);
        tap(login.jvLoginText);
        waitFor("login", UserManager::isLoggedIn);
        assertEquals(uid, UserManager.getUid());
        assertEquals(FrameworkActivity.class.getName(), started(login));
    }

    @After
    public void noSim() {
        System.clearProperty("yoga.sim.number");
        LoginDisposeInterface.securityNum = LoginDisposeInterface.operator = null;
    }

    @Test
    public void lookAround() {
        AccountTest.loginAs(14, "device-1", "");   // a guest, as the launch signs one in
        System.setProperty("yoga.sim.number", PHONE);   // look-around shows with one-tap
        LoginDisposeActivity login = openLogin();
        seen(login.findViewById(R.id.tv_look_around));
        tap(login.findViewById(R.id.tv_look_around));
        // The privacy dialog is found by the tag it is shown under, its class name.
        DialogFragment privacy = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("com.rendalor.h2.components.dialog.LoginPrivacyDialog");
        assertNotNull(privacy);
        // Agreeing opens the main screen and closes login, and the user is still a guest.
        tap(privacy.getView().findViewById(R.id.tv_submit));
        assertEquals(FrameworkActivity.class.getName(), started(login));
        assertTrue(login.isFinishing());
        assertTrue(UserManager.isAnonymous());
    }

    @Test
    public void forgotPassword() {
        signIn(PHONE, null);
        UserManager.logout(4);
        PhoneLoginActivity phone = phoneLogin(true);
        // The agreement is unticked so that the forgotten-password link asks for privacy consent
        // first.
        phone.agreementCheckBox.setChecked(false);
        seen(phone.forgotPasswordText);
        tap(phone.forgotPasswordText);
        DialogFragment privacy = (DialogFragment) phone.getSupportFragmentManager().findFragmentByTag("com.rendalor.h2.components.dialog.LoginPrivacyDialog");
        tap(privacy.getView().findViewById(R.id.tv_submit));
        // After consent, a sheet is shown under the tag ForgotPasswordFragment, and its reset
        // button opens the screen for finding the password.
        Fragment sheet = phone.getSupportFragmentManager().findFragmentByTag("com.rendalor.h2.ui.sign.ForgotPasswordFragment");
        tap(sheet.getView().findViewById(R.id.btn_reset_password));
        FindPasswordActivity find = next(phone);
        // The reset screen has its own agreement box, which is ticked before the code is
        // requested.
        find.cb_user_case.setChecked(true);
        find.et_phone.setText(PHONE);
        tap(find.get_code_button);
        waitFor("code", () -> StubBackend.lastCode(PHONE) != null);
        find.ver_code.setText(StubBackend.lastCode(PHONE));
        tap(find.next_step);
        waitFor("new password screen", () -> shadowOf(find).peekNextStartedActivity() != null);
        SitePasswordActivity site = next(find);
        site.passwordEdit.setText("newpass1");
        tap(site.nextButton);
        // Waits until a YogaCommonDialog is the latest dialog, which marks the new password as
        // saved.
        waitFor("done", () -> dialog() instanceof YogaCommonDialog);

        // A new phone login with the new password must succeed through the screens.
        PhoneLoginActivity again = phoneLogin(true);
        again.phoneInput.setText(PHONE);
        again.passwordInput.setText("newpass1");
        tap(again.nextButton);
        waitFor("login", UserManager::isLoggedIn);
    }

    @Test
    public void meTabRepeatsLastWayOfLogin() {
        // A code login through the screens stores a record of the last way of logging in, which
        // the Me tab reads after signing out.
        VerificationCodeActivity verify = askCode(PHONE);
        enter(verify, StubBackend.lastCode(PHONE));
        waitFor("login", UserManager::isLoggedIn);
        signedOut();

        FrameworkActivity main = start(FrameworkActivity.createIntent(RuntimeEnvironment.getApplication()));
        main.bottomNavigation.setSelectedItemId(R.id.menu_person);
        // Waits until the Me tab has put its login panel into fl_un_login.
        waitFor("me tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof PersonalFragment && f.getChildFragmentManager().findFragmentById(R.id.fl_un_login) != null) return true;
            return false;
        });
        LoginFragment panel = null;
        // Picks up the panel; if none were found, panel would stay null and the assertion below
        // would fail with a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof PersonalFragment) panel = (LoginFragment) f.getChildFragmentManager().findFragmentById(R.id.fl_un_login);
        assertTrue(panel.commonText.getText().toString().startsWith(main.getString(R.string.phone_number_login)));
        tap(panel.commonButton);
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), i.getComponent().getClassName());
        // The launcher's builder, passed as an extra, carries the recorded number as its
        // sourceTag.
        assertEquals(PHONE, ((LoginDisposeInterface.Builder) i.getSerializableExtra(LoginDisposeInterface.Builder.class.getName())).sourceTag);
    }

    @Test
    public void meTabWithoutRecordOffersWechat() {
        // With the login record removed, the panel has no last way of logging in to repeat.
        DataStoreHelper.getInstance().remove("com.rendalor.cn.LoginRecordDialog.LoginRecord");
        FrameworkActivity main = start(FrameworkActivity.createIntent(RuntimeEnvironment.getApplication()));
        main.bottomNavigation.setSelectedItemId(R.id.menu_person);
        // A one-element array, so the lambda below can set the panel it finds.
        LoginFragment[] panel = {null};
        waitFor("me tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof PersonalFragment) panel[0] = (LoginFragment) f.getChildFragmentManager().findFragmentById(R.id.fl_un_login);
            return panel[0] != null;
        });
        assertEquals(main.getString(R.string.wechat_login), panel[0].commonText.getText().toString());
        // All six of the panel's views must be visible: the main button and its text, and the
        // WeChat, phone, QQ and Weibo icons.
        for (View v : new View[]{panel[0].commonButton, panel[0].commonText, panel[0].wechatIcon, panel[0].phoneIcon, panel[0].qqIcon, panel[0].weiboIcon}) seen(v);
        tap(panel[0].commonButton);
        assertEquals(LoginDisposeActivity.class.getName(), started(main));
    }
}
