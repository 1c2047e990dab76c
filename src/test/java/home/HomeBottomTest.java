package home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.IndexPageProTips;
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity;

import org.junit.Test;

import backend.StubBackend;
import com.evvavo.http.YogaHttp;

/** J23: the home bottom strip. */
public class HomeBottomTest extends HomeBase {

    /** After the start-up popup, the strip offers its stage with a countdown; closed, it stays away. */
    @Test
    public void stageOffer() {
        launcherFetches();
        open();
        shadowOf(main).getNextStartedActivity();
        View stage = main.findViewById(R.id.srv);
        assertEquals(View.VISIBLE, stage.getVisibility());
        settle("countdown", () -> texts(stage.findViewById(R.id.cdv)).contains("29"));
        tap(stage);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PerfectTargetSkuPayActivity.class.getName(), pay.getComponent().getClassName());
        seen(stage.findViewById(R.id.iv_close));
        tap(stage.findViewById(R.id.iv_close));
        assertEquals(View.GONE, stage.getVisibility());
        open();
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.srv).getVisibility());
    }

    /** Without a stage offer the member reminder shows; closed, it stays away. */
    @Test
    public void memberReminder() {
        certFetched();
        YogaHttpCommonRequest.fetchBottomTips();
        waitFor("tip", () -> IndexPageProTips.getDefault() != null);
        open();
        View remind = main.findViewById(R.id.vrv_stage);
        assertEquals(View.VISIBLE, remind.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.srv).getVisibility());
        tap(remind);
        assertEquals(PerfectTargetSkuPayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        seen(remind.findViewById(R.id.iv_close));
        tap(remind.findViewById(R.id.iv_close));
        assertEquals(View.GONE, remind.getVisibility());
        open();
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.vrv_stage).getVisibility());
    }

    /** A member is offered nothing: no start-up popup and no strip. */
    @Test
    public void memberSeesNoOffer() {
        YogaHttp.post("pay/createprepayment").params("product_id", "1001").params("partner", 12).generateObservable(String.class).blockingFirst();
        StubBackend.payOrder(StubBackend.lastOrder());
        launcherFetches();
        open();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.srv).getVisibility());
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.vrv_stage).getVisibility());
    }
}
