/*
 * Checks the app start through the package's launch intent, which lands in AdvertActivity: the two
 * consent dialogs and the screen the start leads to. freshInstall resets the static initialized
 * flag, the consent and local onboarding flags and the sign-in, so each test begins as a first
 * launch. Dialogs are found by their class name used as fragment tag. leadsTo waits until the
 * launcher finishes and reads the activity it started, or null. Routing depends on sign-in and
 * onboarding state, and the test calls ObBranch.INSTANCE.notifyBranch() after changing that state
 * and before launching again.
 */
package launch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.evvavo.http.YogaHttp;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.module.welcome.AdvertActivity;
import com.rendalor.h2.components.dialog.LaunchPrivacyPolicyCancelDialog;
import com.rendalor.h2.components.dialog.LaunchPrivacyPolicyDialog;
import com.rendalor.h2.model.ObBranch;
import com.rendalor.h2.ui.FrameworkActivity;
import com.rendalor.h2.ui.sign.LoginDisposeActivity;
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.AppInitializer;
import app.util.PrefsStore;
import app.util.UserManager;
import backend.StubBackend;
import testing.AppTest;

/** The program's start from the launcher: consent (J1) and where the start leads (J2). */
public class LaunchTest extends AppTest {

    /** A fresh install: no consent given, nobody signed in, onboarding not done. */
    @Before
    public void freshInstall() {
        // Static state outlives a test, so the initialized flag is set back to false here.
        AppInitializer.initialized = false;
        PrefsStore.putBoolean("two_launch_privacy_policy_agree", false);
        PrefsStore.putBoolean("OB_BRANCH_LOCAL_DONE", false);
        // Signs out only when someone is signed in.
        if (UserManager.isLoggedIn()) UserManager.logout(4);
    }

    private static AdvertActivity launch() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static DialogFragment dialog(AdvertActivity a, Class<?> type) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /**
     * The one-second idle lets the dialog show and lay out before its view is looked up; the final
     * idle runs what the click posts before the test goes on.
     */
    private static void tap(DialogFragment d, int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        d.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen the start leads to, once it has decided. */
    private static String leadsTo(AdvertActivity a) {
        waitFor("launch target", a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        // Null when the launcher finished without starting anything.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void consent() {
        // Declining in both dialogs closes the app: it finishes, starts no next screen, and stores
        // no consent.
        AdvertActivity first = launch();
        tap(dialog(first, LaunchPrivacyPolicyDialog.class), R.id.tv_cancel);
        DialogFragment cancel = dialog(first, LaunchPrivacyPolicyCancelDialog.class);
        assertNotNull(cancel);
        tap(cancel, R.id.tv_cancel);
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
        assertFalse(PrefsStore.getBooleanOrFalse("two_launch_privacy_policy_agree"));

        // Declining once and then agreeing in the second dialog lets the start go on to some
        // screen.
        AdvertActivity again = launch();
        tap(dialog(again, LaunchPrivacyPolicyDialog.class), R.id.tv_cancel);
        tap(dialog(again, LaunchPrivacyPolicyCancelDialog.class), R.id.tv_submit);
        assertNotNull(leadsTo(again));

        // Consent is remembered, so the third launch shows no dialog and goes straight on.
        AdvertActivity third = launch();
        assertNull(dialog(third, LaunchPrivacyPolicyDialog.class));
        assertNotNull(leadsTo(third));
    }

    /** Turning the phone while the consent dialog is up keeps that one dialog. */
    @Test
    public void consentAfterRotation() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ActivityController<AdvertActivity> launcher = Robolectric.buildActivity(AdvertActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // recreate rebuilds the activity as a configuration change would; the tag lookup must then
        // find the dialog on the new instance and agreeing must still route.
        launcher.recreate();
        ShadowLooper.idleMainLooper();
        tap(dialog(launcher.get(), LaunchPrivacyPolicyDialog.class), R.id.tv_submit);
        assertEquals(PerfectTargetActivity.class.getName(), leadsTo(launcher.get()));
    }

    @Test
    public void routing() {
        AdvertActivity first = launch();
        tap(dialog(first, LaunchPrivacyPolicyDialog.class), R.id.tv_submit);
        assertEquals(PerfectTargetActivity.class.getName(), leadsTo(first));
        // After the first start a current user exists, with account type 14.
        assertEquals(14, UserManager.getCurrentUser().accountType);

        // Signed out, the start goes to the sign-in screen.
        UserManager.logout(4);
        ObBranch.INSTANCE.notifyBranch();
        assertEquals(LoginDisposeActivity.class.getName(), leadsTo(launch()));

        // A newly signed-in user who has not finished onboarding is sent back to it.
        signInByCode("13800000031");
        assertEquals(PerfectTargetActivity.class.getName(), leadsTo(launch()));

        // Creating a schedule through the API finishes onboarding, so the start goes to the main
        // screen.
        YogaHttp.post("session/IntelligenceSchedule/createSchedule").params("goal_type", "1").generateObservable(String.class).blockingFirst();
        ObBranch.INSTANCE.notifyBranch();
        assertEquals(FrameworkActivity.class.getName(), leadsTo(launch()));
    }
}
