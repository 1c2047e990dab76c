package me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.lib.WheelView;
import com.evvavo.http.YogaHttp;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.h2.ui.FrameworkActivity;
import com.rendalor.h2.ui.user.PersonalFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.util.AppInitializer;
import app.util.UserManager;
import app.util3.ActivityStack;
import backend.StubBackend;
import testing.AppTest;
import ui.toast.ToastUtils;

/** The app signed out with no screen open (its statics outlive a test), and the me tab's ways in. */
abstract class MeBase extends AppTest {
    static final String PHONE = "13800000001";
    static ActivityController<FrameworkActivity> main;

    @Before
    public void signedOut() {
        if (!AppInitializer.initialized) AppInitializer.initSdks();
        if (UserManager.isLoggedIn()) UserManager.logout(4);
        for (Activity a; (a = ActivityStack.getTopActivity()) != null; ) ActivityStack.finish(a.getClass().getName());
        ToastUtils.currentToast = null;
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();   // toasts show only while the app runs
        task.topActivity = task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), "app");
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** Signs a phone account in over the API and makes it current. */
    static User signIn() {
        return signInByCode(PHONE);
    }

    /** The main screen on its me tab, loaded. */
    static PersonalFragment meTab() {
        main = Robolectric.buildActivity(FrameworkActivity.class, FrameworkActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        FrameworkActivity a = main.get();
        a.bottomNavigation.setSelectedItemId(R.id.menu_person);
        PersonalFragment[] f = new PersonalFragment[1];
        waitFor("me tab", () -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof PersonalFragment) f[0] = (PersonalFragment) x;
            return f[0] != null && f[0].presenter != null;
        });
        return f[0];
    }


    /** Starts the screen of the type that `from` opened, passing over others it opened. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return start(i);
        throw new AssertionError(from.getClass().getSimpleName() + " opened no " + type.getSimpleName());
    }

    /** Turns the wheels of the open picker to the rows and confirms. */
    static void pick(int... rows) {
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.length; i++) ((WheelView) ((ViewGroup) root.getChildAt(2)).getChildAt(i)).setCurrentItem(rows[i]);
        tap(root.getChildAt(1));
    }

    /** Taps the item of the open action sheet. */
    static void choose(String item) {
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.ll_items);
        for (int i = 0; i < items.getChildCount(); i++)
            if (items.getChildAt(i) instanceof TextView && item.contentEquals(((TextView) items.getChildAt(i)).getText())) { tap(items.getChildAt(i)); return; }
        throw new AssertionError("no item " + item);
    }

    /** The text of the latest toast (the app's toasts have a view of their own). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_title)).getText().toString();
    }

    /** Whether a shown text view under v reads text. */
    static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
