/*
 * Checks the main screen's three tabs, the start-up popup and leaving with the back button, each
 * on a fresh signed-in user from HomeBase.
 */
package home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.practice.PracticeFragment;
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity;
import com.rendalor.h2.ui.teaching.HomeFragment;
import com.rendalor.h2.ui.user.PersonalFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J3: the main screen. */
public class MainScreenTest extends HomeBase {

    @Test
    public void tabsPopupAndExit() {
        launcherFetches();
        open();
        // launcherFetches left popup rules stored, so opening the screen starts the payment screen
        // as the popup.
        Intent popup = shadowOf(main).getNextStartedActivity();
        assertEquals(PerfectTargetSkuPayActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(3, main.bottomNavigation.getMenu().size());
        tap(main.findViewById(R.id.menu_practice));
        assertTrue(main.pagerAdapter.getItem(main.viewPager.getCurrentItem()) instanceof PracticeFragment);
        tap(main.findViewById(R.id.menu_person));
        assertTrue(main.pagerAdapter.getItem(main.viewPager.getCurrentItem()) instanceof PersonalFragment);
        // The personal tab's fragment must be resumed, not just selected.
        assertTrue(main.pagerAdapter.getItem(2).isResumed());
        tap(main.findViewById(R.id.menu_home));
        assertTrue(main.pagerAdapter.getItem(main.viewPager.getCurrentItem()) instanceof HomeFragment);
        // The first back press only shows the exit toast and keeps the activity; the second
        // finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_text), ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_title)).getText().toString());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A step of the start-up popup shows once; with no popup data nothing opens over the main screen. */
    @Test
    public void popupRules() {
        // Before the fetches nothing opens; after them, the first open shows a popup step and the
        // next open shows none, because each step shows only once.
        open();
        assertNull(shadowOf(main).getNextStartedActivity());
        launcherFetches();
        open();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        open();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
