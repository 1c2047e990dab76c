package onboard;

import static org.junit.Assert.*;

import android.app.Activity;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.ObLocalBean;
import com.rendalor.h2.model.CommonAbtBean;
import com.rendalor.h2.model.ObBranch;
import com.rendalor.h2.ui.FrameworkActivity;
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetObCreatingScheduleActivity;
import com.rendalor.h2.ui.sign.onboarding.ob5.PerfectTargetOb5CreatedScheduleActivity;
import com.rendalor.h2.ui.sign.onboarding.ob9.PerfectTargetOb9CreatedScheduleActivity;
import com.rendalor.h2.ui.sign.onboarding.ob9.PerfectTargetOb9CreatedScheduleAbtActivity;
import com.rendalor.h2.ui.sign.onboarding.ob9.PerfectTargetOb9CreatingScheduleAbFragment;
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** J16 and the result screens' member rule. */
public class ResultTest extends OnboardBase {

    static ObLocalBean toning() {
        ObLocalBean b = new ObLocalBean();
        b.setObType(6);
        b.setGoalType(2);
        b.setPracticeTime(0);
        return b;
    }

    /** J16: the Ob5 result after the creating screen; Next leads a non-member to the membership page. */
    @Test
    public void ob5Result() throws Exception {
        Activity creating = start(PerfectTargetObCreatingScheduleActivity.createIntent(APP, 60013, toning()));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity created = next(creating);
        assertEquals(PerfectTargetOb5CreatedScheduleActivity.class, created.getClass());
        assertEquals(APP.getString(R.string.time_0_20_minute), text(created, R.id.tv_every_day_practice));
        assertEquals(APP.getString(R.string.start_private_intelligence_now), text(created, R.id.tv_next_step));
        assertEquals("videoOnBoardingToning.mov", clip(created));
        tap(created.findViewById(R.id.tv_next_step));
        assertEquals(PerfectTargetSkuPayActivity.class.getName(), started(created));
    }

    /** A member skips the membership page: Ob5 result just finishes, a new member's Ob9 result opens the main screen. */
    @Test
    public void memberSkipsMembership() throws Exception {
        member();
        Activity ob5 = start(PerfectTargetOb5CreatedScheduleActivity.createIntent(APP, 60013, toning()));
        assertEquals(APP.getString(R.string.complete), text(ob5, R.id.tv_next_step));
        tap(ob5.findViewById(R.id.tv_next_step));
        assertNull(started(ob5));
        assertTrue(ob5.isFinishing());
        Activity ob9 = start(PerfectTargetOb9CreatedScheduleActivity.createIntent(APP, 60001, false, "{}", ""));
        tap(ob9.findViewById(R.id.tv_next_step));
        assertEquals(FrameworkActivity.class.getName(), started(ob9));
    }

    /** The ob entity's transitional type 1 picks the other Ob9 creating page, which also leads on to the result. */
    @Test
    public void transitionalTypeOnePicksOtherCreatingPage() {
        ObBranch.INSTANCE.getObEntity().setOb9TransitionalType(1);
        PerfectTargetObCreatingScheduleActivity creating = start(PerfectTargetObCreatingScheduleActivity.createIntent(APP, 60001, false, "{}", 9, ""));
        assertTrue(creating.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PerfectTargetOb9CreatingScheduleAbFragment);
        assertEquals("videoOb9Creating.mov", clip(creating));
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(PerfectTargetOb9CreatedScheduleActivity.class.getName(), started(creating));
    }

    /** The server's program_finish A/B group (as the app stores it) picks the Abt result screen, which also leads a non-member on to membership. */
    @Test
    public void newStyleGroupPicksAbtResult() throws Exception {
        CommonAbtBean.saveScene("program_finish", "{\"version_type\":1}");
        Activity created = start(PerfectTargetOb9CreatedScheduleActivity.createIntent(APP, 60001, false, "{}", ""));
        assertEquals(PerfectTargetOb9CreatedScheduleAbtActivity.class, created.getClass());
        tap(created.findViewById(R.id.tv_next_step));
        assertEquals(PerfectTargetSkuPayActivity.class.getName(), started(created));
        CommonAbtBean.saveScene("program_finish", "{}");   // the stored group outlives the test
    }
}
