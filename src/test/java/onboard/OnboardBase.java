package onboard;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvavo.http.YogaHttp;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.h2.model.ObBranch;
import com.rendalor.h2.model.ObEntity;
import com.rendalor.h2.widget.NoControllerVideoView;
import com.rendalor.h2.ui.sign.onboarding.base.ObBasicFragment;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.AppInitializer;
import app.util.UserManager;
import app.util3.ActivityStack;
import backend.StubBackend;
import testing.AppTest;

/** Onboarding as a newly registered, signed-in user meets it after the launch routing. */
public abstract class OnboardBase extends AppTest {

    static final Application APP = RuntimeEnvironment.getApplication();

    @Before
    public void newUser() {
        if (!AppInitializer.initialized) AppInitializer.initSdks();
        if (UserManager.isLoggedIn()) UserManager.logout(4);
        for (Activity a; (a = ActivityStack.getTopActivity()) != null; ) ActivityStack.finish(a.getClass().getName());
        String phone = "13800000009";
        YogaHttp.post("user/getVerCode").params("username", phone).params("scene_type", 1).generateObservable().blockingFirst();
        User u = YogaHttp.post("user/login").params("accountType", 7).params("username", phone)
                .params("mobile_vercode", StubBackend.lastCode(phone)).generateObservable(User.class).blockingFirst();
        UserManager.getInstance().setUser(u);
        ObBranch.INSTANCE.setObEntity(entity());
    }

    /** What the launch routing reads (ob process type 0 once a schedule exists). */
    static ObEntity entity() {
        return YogaHttp.get("ob/getUserTypeAndGroup").generateObservable(ObEntity.class).blockingFirst();
    }

    /** A user taps the view, a second after the last tap (the pages time their throttle by the wall clock). */
    protected static void tap(View v) {
        try { Thread.sleep(1000); } catch (InterruptedException e) { throw new AssertionError(e); }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertSeen(v);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * A user sees the view and can reach it (seen, once a pager has ended its scroll), and no other
     * text or control lies over it.
     */
    public static void assertSeen(View v) {
        View root = v.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {   // the frames in which a pager ends its scroll
            root.draw(frame);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        seen(v);
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        Rect shown = new Rect();
        if (v.getGlobalVisibleRect(shown)) over(root, v, shown, name);
    }

    /** Fails if o, or a view under it, is a text or control over the shown part r of v (a label inside v is fine). */
    private static void over(View o, View v, Rect r, String name) {
        if (o == v || !o.isShown()) return;
        boolean shows = o.hasOnClickListeners() || o instanceof TextView && ((TextView) o).length() > 0;
        boolean related = false;
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) related |= p == o;
        Rect at = new Rect();
        if (shows && !related && o.getGlobalVisibleRect(at) && Rect.intersects(r, at) && (o.hasOnClickListeners() || !r.contains(at)))
            fail(name + " lies under " + o + " at " + at);
        if (o instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) o).getChildCount(); i++) over(((ViewGroup) o).getChildAt(i), v, r, name);
    }

    /** The clip the screen's video view was given, once the copy from the assets has run. */
    static String clip(Activity a) {
        NoControllerVideoView video = a.findViewById(R.id.video_view);
        waitFor("clip", () -> video.videoView.videoUri != null);
        return video.videoView.videoUri.getLastPathSegment();
    }

    /** A finger drags the view by dx, dy and lifts, slowly. */
    static void drag(View v, float dx, float dy) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 600, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, dx, 600 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, dx, 600 + dy, 0));
    }

    static ObBasicFragment pages(FragmentActivity a) {
        waitFor("pages", () -> a.getSupportFragmentManager().findFragmentById(R.id.fl_fragment) instanceof ObBasicFragment
                && !((ObBasicFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_fragment)).getPages().isEmpty());
        return (ObBasicFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }

    static View page(ObBasicFragment f) {
        return f.getPages().get(f.getCurrentPosition()).getRootView();
    }

    /** The option row of the current page showing the title. */
    static View row(ObBasicFragment f, String title) {
        RecyclerView rv = page(f).findViewById(R.id.rv_option);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (title.equals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_option)).getText().toString())) return rv.getChildAt(i);
        throw new AssertionError("no option " + title);
    }

    /** Makes the signed-in user a member: an order paid on the server, the user reloaded. */
    static void member() {
        YogaHttp.post("pay/createPrePayment").params("product_id", "1001").params("partner", 1).generateObservable().blockingFirst();
        StubBackend.payOrder(StubBackend.lastOrder());
        UserManager.getInstance().setUser(YogaHttp.get("user/info").generateObservable(User.class).blockingFirst());
        assertTrue(UserManager.isVip());
    }

    static String started(Activity a) {
        Intent i = Shadows.shadowOf(a).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
