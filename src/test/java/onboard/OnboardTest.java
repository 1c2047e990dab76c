package onboard;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.model.ObBranch;
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetActivity;
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetObCreatingScheduleActivity;
import com.rendalor.h2.ui.sign.onboarding.base.ObBasicFragment;
import com.rendalor.h2.ui.sign.onboarding.ob9.PerfectTargetOb9CreatedScheduleActivity;
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import f3.Ob9QuestionViewHolder;

/** J14 and J15 from their real opener, PerfectTargetActivity as the launch routing and the smart schedule open it. */
public class OnboardTest extends OnboardBase {

    /** J15: the server's questions page by page (wheels, rulers, an interstitial), submit, creating, created, then membership for a non-member. */
    @Test
    public void questionnaire() throws Exception {
        PerfectTargetActivity a = start(PerfectTargetActivity.createIntent(APP, 60001));
        ObBasicFragment f = pages(a);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);   // the new user's welcome page moves on by itself
        tap(page(f).findViewById(R.id.tv_woman));
        tap(page(f).findViewById(R.id.tv_selector_next));   // height: 165 cm preset
        drag(page(f).findViewById(R.id.hor_ruler), -10000, 0);   // current weight: the ruler's end, 150 kg
        tap(page(f).findViewById(R.id.tv_selector_next));
        drag(page(f).findViewById(R.id.hor_ruler), 10000, 0);    // target weight: its start, 40 kg
        tap(page(f).findViewById(R.id.tv_selector_next));
        tap(page(f).findViewById(R.id.tv_selector_next));   // body type: the third preset
        tap(page(f).findViewById(R.id.tv_transition_anim_next));
        tap(page(f).findViewById(R.id.tv_selector_next));   // age: 30 preset
        tap(row(f, "练过一些"));
        tap(row(f, "20分钟"));
        waitFor("creating screen", () -> started(a) != null);
        assertEquals(0, entity().getObProcessType());   // schedule created on the server
        Activity creating = next(a);
        assertEquals("身高:165cm", text(creating, R.id.tv_height));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity created = next(creating);
        assertEquals(PerfectTargetOb9CreatedScheduleActivity.class, created.getClass());
        assertEquals("初级", text(created, R.id.tv_yoga_level_value));
        assertEquals("当前偏胖，智能课表每周为你安排5次30分钟以上减脂课，变瘦就现在!", text(created, R.id.tv_created_subtitle));
        assertEquals("videoOb9ResultDown.mov", clip(created));
        tap(created.findViewById(R.id.tv_next_step));
        assertEquals(PerfectTargetSkuPayActivity.class.getName(), started(created));
    }

    /** J15 rule: answering gender again with the same value keeps later answers; another value clears them. */
    @Test
    public void genderChangeClearsLaterAnswers() throws Exception {
        PerfectTargetActivity a = start(PerfectTargetActivity.createIntent(APP, 60001));
        ObBasicFragment f = pages(a);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        tap(page(f).findViewById(R.id.tv_woman));
        Set<?> height = ((Ob9QuestionViewHolder<?>) f.getPages().get(f.getCurrentPosition())).getSelectedValues();
        assertEquals(1, height.size());
        a.onBackPressed();
        tap(page(f).findViewById(R.id.tv_woman));
        assertEquals(1, height.size());
        a.onBackPressed();
        View man = page(f).findViewById(R.id.tv_man);
        Thread.sleep(1000);
        man.performClick();
        assertTrue(height.isEmpty());
    }

    /** J15 rule: when the server has no questionnaire for the process, the bundled one is asked, in the server's order. */
    @Test
    public void serverFailureFallsBackToBundledQuestions() {
        ObBranch.INSTANCE.getObEntity().setProcessId("ob8");
        ObBasicFragment f = pages(start(PerfectTargetActivity.createIntent(APP, 60001)));
        assertEquals("level", ((Ob9QuestionViewHolder<?>) f.getPages().get(f.getPages().size() - 1)).getQuestionItem().getKey());
    }

    /** J14: scene 2 (the smart schedule's restart): a goal, its pages, the schedule created on the server, the creating screen. */
    @Test
    public void goalFlow() throws Exception {
        PerfectTargetActivity a = start(PerfectTargetActivity.createSceneTwoIntent(APP));
        ObBasicFragment f = pages(a);
        tap(page(f).findViewById(R.id.cl_option_toning));
        tap(page(f).findViewById(R.id.ll_option_women));
        tap(page(f).findViewById(R.id.ll_option_have));
        View next = page(f).findViewById(R.id.tv_next_step);
        assertFalse(next.isEnabled());                      // multi-select: Next needs one pick
        tap(page(f).findViewById(R.id.ll_option_low_back_pain));
        assertTrue(next.isEnabled());
        tap(next);
        tap(page(f).findViewById(R.id.tv_spine));
        tap(page(f).findViewById(R.id.tv_next_step));
        for (int id : new int[]{R.id.cl_early, R.id.tv_option_0_20, R.id.tv_option_within_30, R.id.tv_option_palm}) tap(page(f).findViewById(id));
        View wheel = page(f).findViewById(R.id.wv_option);
        assertEquals("30", ((TextView) page(f).findViewById(R.id.tv_value)).getText().toString());
        drag(wheel, 0, -500);
        assertNotEquals("30", ((TextView) page(f).findViewById(R.id.tv_value)).getText().toString());
        for (int id : new int[]{R.id.tv_next_option, R.id.tv_option_yes, R.id.tv_option_yes}) tap(page(f).findViewById(id));
        waitFor("creating screen", () -> started(a) != null);
        assertEquals(0, entity().getObProcessType());
        assertEquals(PerfectTargetObCreatingScheduleActivity.class.getName(), started(a));
    }

    /** Back on a later goal page steps back a page; on the first page of scene 2 it leaves. */
    @Test
    public void backStepsThenLeaves() throws Exception {
        PerfectTargetActivity a = start(PerfectTargetActivity.createSceneTwoIntent(APP));
        ObBasicFragment f = pages(a);
        tap(page(f).findViewById(R.id.cl_option_toning));
        a.onBackPressed();
        assertEquals(0, f.getCurrentPosition());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
