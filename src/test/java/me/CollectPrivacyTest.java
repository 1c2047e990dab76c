/*
 * Checks the favourites pages and the privacy settings reached from the personal tab, using MeBase
 * helpers and direct HTTP calls to set up and check server state. Two helpers read favourites in
 * different ways: collected asks the server for the raw list of a type, and header reads the total
 * text shown on that type's page. privacy walks from the personal tab through settings to privacy
 * settings, so both privacy tests start on the same screen. Signed in, the recommend switch is
 * saved on the server; signed out, it is kept in PrivacyManager and the download and withdraw rows
 * are hidden.
 */
package me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvavo.http.YogaHttp;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.module.my.ManageCollectActivity;
import com.rendalor.cn.module.my.MyCollectActivity;
import com.rendalor.cn.module.my.MyPracticeFragment;
import com.rendalor.cn.module.my.MyPracticeSubFragment;
import com.rendalor.cn.module.my.viewmodel.MyCollectEntity;
import com.rendalor.cn.module.setting.SettingActivity;
import com.rendalor.h2.model.PrivateSetBean;
import com.rendalor.h2.ui.custom.YxmCustomServiceActivity;
import com.rendalor.h2.ui.setting.PrivateRecommendActivity;
import com.rendalor.h2.ui.setting.PrivateSettingActivity;
import com.rendalor.h2.ui.sign.LoginDisposeActivity;
import com.rendalor.h2.ui.user.PersonalFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import privacy.PrivacyManager;

public class CollectPrivacyTest extends MeBase {

    static String collected(int type) {
        // Returns the raw response body; "[]" means the server holds none of that type.
        return YogaHttp.get("user/collection/list").params("obj_type", "" + type).generateObservable(String.class).blockingFirst();
    }

    /** The header of the favourites page of the type (1 sessions, 2 plans). */
    static String header(MyCollectActivity c, int type) {
        // Searches the child pages of each MyPracticeFragment for the one whose type matches.
        // Every child is cast, so the child manager must hold only MyPracticeSubFragment pages.
        for (Fragment p : c.getSupportFragmentManager().getFragments())
            if (p instanceof MyPracticeFragment) for (Fragment s : p.getChildFragmentManager().getFragments())
                if (((MyPracticeSubFragment) s).getType() == type) return ((TextView) s.requireView().findViewById(R.id.tv_total)).getText().toString();
        // Fails the test, naming the type, when no page of that type exists.
        throw new AssertionError("no page " + type);
    }

    static PrivateSettingActivity privacy() {
        PersonalFragment f = meTab();
        tap(f.binding.clSetting);
        SettingActivity s = opened(f.requireActivity(), SettingActivity.class);
        tap(s.binding.tvPrivacySetting);
        return opened(s, PrivateSettingActivity.class);
    }

    @Test
    public void favouritesListTabsAndManageRemovesSelected() {
        signIn();
        // Favourites plan 201 and session 101 through the API before the page opens, so it has one
        // of each.
        YogaHttp.post("program/setProgramSchedule").params("program_id", "201").params("status", "1").generateObservable(String.class).blockingFirst();
        YogaHttp.post("session/setSessionSchedule").params("session_id", "101").params("status", "1").generateObservable(String.class).blockingFirst();
        PersonalFragment f = meTab();
        tap(f.binding.clMyCollect);
        MyCollectActivity c = opened(f.requireActivity(), MyCollectActivity.class);
        waitFor("favourites", () -> c.viewModel.getCollectLiveData().getValue() != null);
        MyCollectEntity e = c.viewModel.getCollectLiveData().getValue();
        assertEquals(201, e.getPlans().get(0).getProgramId());
        assertEquals(1, e.getSessions().size());
        // Headers use the string resources with a count of 1; type 2 is plans and type 1 is
        // sessions.
        assertEquals(c.getString(R.string.some_plan, 1), header(c, 2));
        assertEquals(c.getString(R.string.some_session, 1), header(c, 1));

        seen(c.binding.ivMore);
        tap(c.binding.ivMore);
        choose(c.getString(R.string.manage_collect));
        ManageCollectActivity m = opened(c, ManageCollectActivity.class);
        View delete = m.findViewById(R.id.btn_un_collect);
        seen(m.findViewById(R.id.view_select_all));
        seen(delete);
        tap(m.findViewById(R.id.view_select_all));          // every plan on the first page
        assertTrue(delete.isEnabled());
        tap(delete);
        // Polls the server until no plans remain, then checks session 101 is still there, so the
        // removal touched only the selected plans.
        waitFor("removed", () -> "[]".equals(collected(2)));
        assertTrue(collected(1).contains("101"));
    }

    @Test
    public void emptyFavouritesSayNothingCollected() {
        signIn();
        PersonalFragment f = meTab();
        tap(f.binding.clMyCollect);
        MyCollectActivity c = opened(f.requireActivity(), MyCollectActivity.class);
        waitFor("favourites", () -> c.viewModel.getCollectLiveData().getValue() != null);
        assertTrue(shows(c.getWindow().getDecorView(), c.getString(R.string.no_collect_plan)));
    }

    @Test
    public void favouritesNeedAnAccount() {
        PersonalFragment f = meTab();
        tap(f.binding.clMyCollect);
        // Without an account, the favourites entry leads to the sign-in screen instead.
        opened(f.requireActivity(), LoginDisposeActivity.class);
    }

    @Test
    public void privacyRecommendSavedOnServerAndEntriesOpen() {
        signIn();
        PrivateSettingActivity p = privacy();
        // The rows are checked only once the settings, including recommend, have arrived.
        waitFor("settings", () -> p.privateSetBean != null && p.privateSetBean.recommend != null);
        for (View row : new View[]{p.recommendLayout, p.userInfoDownloadLayout, p.appPermissionLayout, p.withdrawPrivacyLayout}) seen(row);
        tap(p.recommendLayout);
        PrivateRecommendActivity r = opened(p, PrivateRecommendActivity.class);
        View box = r.findViewById(R.id.tv_recommend);
        seen(r.findViewById(R.id.ll_recommend));
        // Recommendation starts on; a tap turns it off, and the value read back from the server
        // must be onOff 0.
        assertTrue(box.isSelected());
        tap(r.findViewById(R.id.ll_recommend));
        waitFor("saved", () -> !box.isSelected());
        assertEquals(0, YogaHttp.get("user/setup/getUserPrivacySetup").generateObservable(PrivateSetBean.class).blockingFirst().recommend.onOff);

        tap(p.appPermissionLayout);
        // The permission row opens the system's app details screen for this package.
        Intent settings = shadowOf(p).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.rendalor.cn.lite", settings.getDataString());

        tap(p.userInfoDownloadLayout);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);         // the dialog answers after 300 ms
        // peek leaves the intent queued so that opened can take it.
        waitFor("chat", () -> shadowOf(p).peekNextStartedActivity() != null);
        YxmCustomServiceActivity chat = opened(p, YxmCustomServiceActivity.class);
        // The chat opens with service type 12 and a customer-service bean set.
        assertEquals(12, chat.serviceType);
        assertNotNull(chat.customBean);
    }

    @Test
    public void privacySignedOutKeepsRecommendLocally() {
        PrivateSettingActivity p = privacy();
        // Signed out, the download and withdraw rows are hidden.
        assertEquals(View.GONE, p.userInfoDownloadLayout.getVisibility());
        assertEquals(View.GONE, p.withdrawPrivacyLayout.getVisibility());
        tap(p.recommendLayout);
        PrivateRecommendActivity r = opened(p, PrivateRecommendActivity.class);
        boolean was = r.findViewById(R.id.tv_recommend).isSelected();
        tap(r.findViewById(R.id.ll_recommend));
        assertEquals(!was, r.findViewById(R.id.tv_recommend).isSelected());
        // The toggle is kept locally in PrivacyManager: selected gives 1 and unselected gives 0;
        // for example, if was is true, the tap unselects it and onOff must be 0.
        assertEquals(was ? 0 : 1, PrivacyManager.getInstance().getPrivateSetBean().recommend.onOff);
    }
}
