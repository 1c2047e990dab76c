/*
 * Robolectric tests of the help centre and the screens it opens, starting from the signed-out
 * state that MeBase sets up before each test. Between them they cover the category and question
 * lists, an answer's one-time feedback, a server error for an unknown question, the me tab's chat
 * entry, and the web page a notice opens with its script bridge. Each test drives a screen through
 * taps, then turns a started intent into a running activity with opened. It asserts only after
 * waitFor or a looper idle, because server replies and posted UI work arrive after the tap.
 */
package me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.WebViewJavascriptBridge;
import com.rendalor.cn.module.webbrowser.WebBrowserActivity;
import com.rendalor.h2.ui.custom.CustomSerQueDetailActivity;
import com.rendalor.h2.ui.custom.CustomServiceMainActivity;
import com.rendalor.h2.ui.custom.YxmCustomServiceActivity;
import com.rendalor.h2.ui.sign.LoginDisposeActivity;
import com.rendalor.h2.ui.user.PersonalFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.navigation.AppNavigator;
import config.ApiConfig;

public class HelpWebTest extends MeBase {

    /**
     * Returns the help centre only once the question list and the notice flipper both have
     * children. Callers can then read either one at once.
     */
    static CustomServiceMainActivity helpCentre() {
        CustomServiceMainActivity h = start(CustomServiceMainActivity.newIntent(RuntimeEnvironment.getApplication(), 5, null, ""));
        waitFor("help centre", () -> h.questionAdapter.getItemCount() > 0 && h.noticeFlipper.getChildCount() > 0);
        return h;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this only
     * works for rows already on screen.
     */
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void helpCentreShowsCategoriesQuestionsAndAnswer() {
        signIn();
        CustomServiceMainActivity h = helpCentre();
        assertEquals(2, h.categoryAdapter.getItemCount());
        assertTrue(shows(h.questionList, "如何下载课程？"));
        assertTrue(shows(h.noticeFlipper, "课程下载说明已更新"));
        // Tapping the label of the second category row replaces the question list, which arrives
        // from the server, hence the wait below.
        tap(row(h.categoryList, 1).findViewById(R.id.tv_normal));
        waitFor("category questions", () -> shows(h.questionList, "如何取消自动续费？"));

        tap(row(h.questionList, 0));
        // opened skips other started intents until it finds one for the detail screen, then starts
        // it.
        CustomSerQueDetailActivity d = opened(h, CustomSerQueDetailActivity.class);
        waitFor("answer", () -> d.queBean != null);
        assertEquals("如何取消自动续费？", d.title_.getText().toString());
        assertEquals("在支付渠道的自动扣款设置中关闭即可。", d.content.getText().toString());
        tap(d.yesView);
        tap(d.noView);                                   // one answer only
        // Idling the main looper for a second lets the queued feedback work run before the views
        // are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The yes state shows, the feedback panel is hidden and the no mark never appears, so only
        // the first tap took effect.
        assertEquals(View.VISIBLE, d.yesEnd.getVisibility());
        assertEquals(View.GONE, d.feedbackLayout.getVisibility());
        assertNotEquals(View.VISIBLE, d.noSelect.getVisibility());
    }

    @Test
    public void unknownQuestionShowsServerError() {
        // This runs signed out and asks for question id "999", which the server rejects.
        CustomSerQueDetailActivity d = start(CustomSerQueDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 5, "999", ""));
        // The error text may sit in any view, so the whole decor view is searched.
        waitFor("error", () -> shows(d.getWindow().getDecorView(), "问题不存在"));
    }

    @Test
    public void meTabCustomerServiceOpensChat() {
        signIn();
        PersonalFragment f = meTab();
        tap(f.binding.clCustomer);
        // peekNextStartedActivity leaves the intent queued, so opened can still consume it on the
        // next line.
        waitFor("chat", () -> shadowOf(f.requireActivity()).peekNextStartedActivity() != null);
        YxmCustomServiceActivity chat = opened(f.requireActivity(), YxmCustomServiceActivity.class);
        assertEquals(5, chat.serviceType);
        assertEquals(1, chat.customBean.group_id);
        assertEquals(chat.getString(R.string.yxm_chat_title), chat.toolbar.getSubtitle().toString());
        Fragment page = chat.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(page instanceof ServiceMessageFragment);
        assertTrue(shows(page.requireView(), "你好，请问有什么可以帮你？"));   // the routing's prompt
    }

    @Test
    public void noticeOpensWebPageWithTitleAndBridgeWorks() {
        // This runs signed out, since the notice needs no account.
        CustomServiceMainActivity h = helpCentre();
        tap(h.noticeFlipper.getChildAt(0));
        WebBrowserActivity w = opened(h, WebBrowserActivity.class);
        assertEquals("课程说明", w.binding.toolbar.getSubtitle().toString());
        assertEquals(View.VISIBLE, w.binding.toolbar.getVisibility());
        assertTrue(shadowOf(w.binding.webView).getLastLoadedUrl().endsWith("file/h5/course.html"));
        // The page's script reaches the app through the interface registered as "android", so
        // calling it directly does what the page would.
        WebViewJavascriptBridge bridge = (WebViewJavascriptBridge) shadowOf(w.binding.webView).getJavascriptInterface("android");
        bridge.changeTitle("新标题");
        // The subtitle is read only after the main looper is idled, so any work the bridge queued
        // there has run.
        ShadowLooper.idleMainLooper();
        assertEquals("新标题", w.binding.toolbar.getSubtitle().toString());
        bridge.goBack("");
        ShadowLooper.idleMainLooper();
        assertTrue(w.isFinishing());
    }

    @Test
    public void webPageNeedingLoginOpensLoginFirstAndHidesBarOnAsk() {
        CustomServiceMainActivity h = helpCentre();
        // need_login=1 makes the page require an account, and need_bar=0 asks for the toolbar to
        // be hidden.
        String url = ApiConfig.getBaseUrl() + "h5/course.html?need_login=1&need_bar=0";
        AppNavigator.openWebPage(h, url, false, "课程说明", 0);
        // Signed out, the first open must start the login screen; opened throws an AssertionError
        // if it does not.
        opened(h, LoginDisposeActivity.class);
        signIn();
        AppNavigator.openWebPage(h, url, false, "课程说明", 0);
        WebBrowserActivity w = opened(h, WebBrowserActivity.class);
        assertEquals(View.GONE, w.binding.toolbar.getVisibility());
        // The loaded URL keeps its whole query string.
        assertEquals(url, shadowOf(w.binding.webView).getLastLoadedUrl());
    }
}
