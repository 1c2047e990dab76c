package home;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvavo.http.YogaHttp;
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.model.bean.IndexPageProTips;
import com.rendalor.h2.model.ConfigCertInfoBean;
import com.rendalor.h2.model.StartUpPopBean;
import com.rendalor.h2.components.datastore.KVDataStore;
import com.rendalor.h2.ui.FrameworkActivity;
import com.rendalor.h2.ui.teaching.HomeFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.util.PrefsStore;
import app.util.UserManager;
import ui.toast.ToastUtils;
import app.util3.CommonUtil;
import backend.StubBackend;
import com.rendalor.cn.model.bean.User;

/** A signed-in phone user with no stored app state (stores outlive a test), on the main screen. */
public abstract class HomeBase extends sign.SignBase {
    FrameworkActivity main;
    HomeFragment home;

    @Before
    public void signedIn() {
        for (String id : new String[]{"DynamicMMKV", "SessionMMKV", "PlanMMKV"}) MMKV.mmkvWithID(id).clearAll();
        MMKV.defaultMMKV().clearAll();
        PrefsStore.putBoolean("two_launch_privacy_policy_agree", true);
        signInByCode("13800000021");
        KVDataStore.getInstance().getStorage().clearAll();
        ToastUtils.currentToast = null;
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();   // toasts show only while the app runs
        task.topActivity = task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), "app");
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** What the launcher fetches for a signed-in user: the start-up popup rules and the bottom tip. */
    static void launcherFetches() {
        certFetched();
        YogaHttpCommonRequest.fetchStartUpPopup();
        YogaHttpCommonRequest.fetchBottomTips();
        waitFor("popup and tip", () -> IndexPageProTips.getDefault() != null && KVDataStore.getInstance().getValue(
                StartUpPopBean.class.getName() + CommonUtil.getChannelId() + UserManager.getUid(), StartUpPopBean.class) != null);
    }

    /** The launcher's audit-switch fetch (the popup and strips stay off until it says so). */
    static void certFetched() {
        YogaHttpCommonRequest.fetchCertInfo();
        waitFor("cert", () -> !ConfigCertInfoBean.isSwitch());
    }

    /** Runs the main looper with the clock moving (layout, scrolling), until done. */
    static void settle(String what, BooleanSupplier done) {
        waitFor(what, () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    /**
     * Opens the main screen the way the launcher does and waits for the home feed and its header
     * (a header that lands later scrolls the list back to the top).
     */
    FrameworkActivity open() {
        main = start(FrameworkActivity.createIntent(RuntimeEnvironment.getApplication()));
        home = (HomeFragment) main.pagerAdapter.getItem(0);
        waitFor("home feed", () -> home.containerAdapter.getItemCount() > 0 && home.header != null && !home.header.getBannerList().isEmpty());
        return main;
    }


    /** A finger drags dy pixels down (negative: up) over the view. */
    static void pull(View v, float dy) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 200 + dy, 0));
    }

    /** The texts of the shown text views under v. */
    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }
}
