/*
 * Base for the practice tests, where each test acts as a signed-in user of the main screen.
 * appRunning runs before each test and resets the toast state and the running task. The fields
 * main, home and tab are set by openTab and read by most helpers, so openTab, or settings, which
 * calls it, must come before text, shown, tapDay and confirmPeriod. Other helpers call the server
 * directly through post and get, record practices and build date strings. The rest walk view trees
 * for text and drive touches and dialogs the way a user would.
 */
package practice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.evvavo.http.YogaHttp;
import com.evvavo.http.request.PostRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.h2.model.UserCalendarForm.UserCalendarItemBean;
import com.rendalor.h2.ui.FrameworkActivity;
import com.rendalor.h2.ui.practice.adapter.UserCalendarBarAdapter;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.util.UserManager;
import backend.StubBackend;
import sign.SignBase;
import ui.toast.ToastUtils;

/** Signed-in users of the main screen's practice tab, and helpers that act on it as a user does. */
public abstract class PracticeBase extends SignBase {

    /**
     * Controller of the last opened main screen, used by tests to pause and resume it.
     */
    ActivityController<FrameworkActivity> main;
    FrameworkActivity home;
    /**
     * Root view of the practice tab page, replaced each time openTab runs.
     */
    View tab;

    @Before
    public void appRunning() {
        // Clearing ToastUtils.currentToast keeps a toast from an earlier test out of this one.
        ToastUtils.currentToast = null;
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();   // toasts show only while the app runs
        // The task's top and base activity name the app's own package, so the app counts as
        // running in front.
        task.topActivity = task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), "app");
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    static String post(String path, String... kv) {
        PostRequest r = YogaHttp.post(path);
        // kv holds name and value pairs in turn, so an odd count would read past the end; post(p,
        // "a", "1", "b", "2") sends a=1 and b=2.
        for (int i = 0; i < kv.length; i += 2) r.params(kv[i], kv[i + 1]);
        // blockingFirst makes the call synchronous and returns the raw reply text.
        return r.generateObservable(String.class).blockingFirst();
    }

    /** Records a practice of the session, the given days ago. */
    static void practise(String session, int seconds, int daysAgo) {
        // practice_current_time is in seconds: now / 1000 minus daysAgo days of 86400 s each, and
        // the L keeps the product in long arithmetic.
        post("user/userActionLog", "type", "2", "session_id", session, "play_time", "" + seconds, "is_complete", "1",
                "practice_current_time", "" + (System.currentTimeMillis() / 1000 - daysAgo * 86400L));
    }

    static void schedule() {
        post("session/IntelligenceSchedule/createSchedule", "goal_type", "1", "level", "1", "current_weight", "60", "goal_weight", "55");
    }

    /** All text the view shows, its children's included. */
    static String texts(View v) {
        // The recursion stops at a hidden view, so the whole subtree it hides contributes nothing.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Each text ends with |, so neighbouring texts cannot join into a false match; two labels
        // A and B give A|B|.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** Opens the main screen and taps the practice tab. */
    void openTab() {
        main = Robolectric.buildActivity(FrameworkActivity.class, FrameworkActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        home = main.get();
        tap(home.findViewById(R.id.menu_practice));
        // Page 1 of the pager holds the practice tab.
        tab = home.pagerAdapter.getItem(1).getView();
    }

    static String day(int daysFromToday) {
        // The offset is multiplied in long ms before formatting, so day(-1) gives yesterday as
        // yyyyMMdd, the form the server replies use.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(System.currentTimeMillis() + daysFromToday * 86400_000L);
    }

    /** Taps the day in the calendar strip. */
    void tapDay(String day) {
        RecyclerView strip = tab.findViewById(R.id.rv_calendar);
        UserCalendarBarAdapter a = (UserCalendarBarAdapter) strip.getAdapter();
        // Linear search by day text, so a day not in the strip runs past the list and throws.
        int i = 0;
        while (!((UserCalendarItemBean) a.getItems().get(i)).getDayText().equals(day)) i++;
        strip.scrollToPosition(i);
        // Scrolling and idling first lay the row out, since findViewHolderForAdapterPosition finds
        // only rows that are laid out.
        ShadowLooper.idleMainLooper();
        tap(strip.findViewHolderForAdapterPosition(i).itemView);
    }

    /** Opens calendar settings from the gear of the tab's calendar bar. */
    Activity settings() {
        openTab();
        // The gear is tapped only once both it and the calendar card are present, and the screen
        // it starts is returned from home.
        waitFor("calendar", () -> shown(R.id.fl_setting) && tab.findViewById(R.id.ll_user_calendar_root) != null);
        seen(tab.findViewById(R.id.fl_setting));
        tap(tab.findViewById(R.id.fl_setting));
        return next(home);
    }

    /** Types into the latest dialog's input, if any, and taps its right-hand button. */
    static void answer(String input) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A null input skips typing, for dialogs that only need confirming.
        if (input != null) ((EditText) d.findViewById(R.id.et_send_content)).setText(input);
        tap(d.findViewById(R.id.tv_right));
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Empty when no toast was shown; otherwise the text of the toast's custom toast_title
        // view.
        return t == null ? "" : ((TextView) t.getView().findViewById(R.id.toast_title)).getText().toString();
    }

    void done(Activity a, int toast) {
        waitFor("screen closed", a::isFinishing);
        // The toast is read only after the screen has closed, so it is the one the finished action
        // showed.
        assertEquals(a.getString(toast), toast());
    }

    /** Waits until the view shows the text. */
    static void see(View v, String text) {
        try {
            waitFor(text, () -> texts(v).contains(text));
        } catch (AssertionError e) {
            // On timeout the message becomes everything the view showed, so the failure is
            // readable.
            throw new AssertionError(texts(v), e);
        }
    }

    boolean shown(int id) {
        View v = tab.findViewById(id);
        // isShown also needs every ancestor to be visible, so a view inside a hidden section
        // counts as not shown.
        return v != null && v.isShown();
    }

    /** Drags the wheel by dy pixels and lets go. */
    static void drag(View wheel, float dy) {
        // Down at y 500, then a move to 500 + dy at 10 ms and up there at 20 ms, so a positive dy
        // drags downward; 600 pulls a refresh layout down 600 px.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 500 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 500 + dy, 0));
    }

    /** Taps the clickable view that holds the text. */
    static boolean tapText(View v, String text) {
        // The matching text must be exact and visible; when it has no click listener itself, the
        // tap goes to the nearest ancestor that has one.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown()) {
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            tap(v);
            return true;
        }
        // Depth first, stopping at the first match, so only one view is tapped.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static String get(String path) {
        return YogaHttp.get(path).generateObservable(String.class).blockingFirst();
    }

    /** Taps the confirm button of the card's period prompt. */
    void confirmPeriod(int prompt) {
        waitFor("prompt", () -> shown(prompt));
        // Searching inside the prompt picks that prompt's own tv_confirm rather than the first one
        // in the tab.
        tap(tab.findViewById(prompt).findViewById(R.id.tv_confirm));
    }
}
