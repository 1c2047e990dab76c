/*
 * Drives the membership purchase page under Robolectric, from opening it to paying and seeing the
 * result. Each test signs a user in, installs the WeChat or Alipay package when the page should
 * send an order, opens the page, waits for its two products, then picks a pay type and taps pay.
 * Payment answers are built as WeChat SDK responses and sent through its message channel to
 * WXPayEntryActivity, and order status is read back through the app's HTTP client. Steps share the
 * page field set by openPage and the order id that StubBackend.lastOrder returns, and the status
 * poll runs on RxJava's computation scheduler, which one test swaps for a manual clock.
 */
package pay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evvavo.http.YogaHttp;
import com.google.gson.JsonObject;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.wxapi.WXEntryActivity;
import com.rendalor.cn.lite.wxapi.WXPayEntryActivity;
import com.rendalor.cn.model.bean.PayResultBean;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.module.paysvip.PayResultActivity;
import com.rendalor.cn.widget.dialog.CommonScaleDialog;
import com.rendalor.h2.ui.pay.virtual.PayVirtualViewModel;
import com.rendalor.h2.ui.sign.onboarding.pay.OBExitRetrieveFragment;
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.AppInitializer;
import app.util.UserManager;
import app.util3.ActivityStack;
import backend.StubBackend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import onboard.OnboardBase;
import testing.AppTest;

/** Membership page paying through the WeChat/Alipay stand-ins, the pay result and the WeChat callbacks. */
public class PayTest extends AppTest {

    /**
     * Package names registered by install(); the tests expect the page to send an order only when
     * the chosen pay type's package is present.
     */
    static final String WECHAT = "com.tencent.mm", ALIPAY = "com.eg.android.AlipayGphone";
    /**
     * Positions of the pay-type rows in pay_recycler_view: Alipay is row 0 and WeChat row 1.
     */
    static final int ALIPAY_ROW = 0, WECHAT_ROW = 1;
    Application app;
    /**
     * Set by openPage and read by rows, row, readsInOrder, pay and ordered, so each of those needs
     * openPage to have run first.
     */
    PerfectTargetSkuPayActivity page;

    /** A consenting user signed in by SMS code, no screen open. */
    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // The static flag is checked so the SDK setup is not repeated when it is already set.
        if (!AppInitializer.initialized) AppInitializer.initSdks();
        // Finishes the top activity by class name until ActivityStack reports none, so each test
        // begins with no screen open.
        for (Activity a; (a = ActivityStack.getTopActivity()) != null; ) ActivityStack.finish(a.getClass().getName());
        signInByCode("13800000001");
    }

    @After
    public void realTime() {
        // Clearing the handler returns Schedulers.computation() to its normal scheduler, so a
        // TestScheduler installed by one test does not hold later tests' timers.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    void install(String pkg) {
        // A PackageInfo carrying only the package name is enough for it to be registered with the
        // shadow package manager.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** A user taps the view (after the 1 s that throttled clicks need). */
    protected static void tap(View v) {
        // The second of idle time lets the app's click throttling accept this click, and the 100
        // ms afterwards runs the work the click posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        OnboardBase.assertSeen(v);
        v.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    void openPage() {
        page = start(PerfectTargetSkuPayActivity.createIntent(app, "1"));
        // Blocks until the product list holds two rows, since the tests reach rows 0 and 1 of
        // rcy_sku.
        waitFor("products", () -> rows(R.id.rcy_sku) == 2);
    }

    int rows(int list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) page.findViewById(list)).getAdapter();
        // Returns 0 while the list has no adapter yet, so waitFor can poll before the products are
        // bound.
        return a == null ? 0 : a.getItemCount();
    }

    View row(int list, int i) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // asking for such a row throws NullPointerException here.
        return ((RecyclerView) page.findViewById(list)).findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The views stand left to right on one line, in the order given. */
    void readsInOrder(int... ids) {
        // Two reused buffers receive each view's window position as [x, y].
        int[] a = new int[2], b = new int[2];
        for (int i = 1; i < ids.length; i++) {
            View before = page.findViewById(ids[i - 1]), after = page.findViewById(ids[i]);
            before.getLocationInWindow(a);
            after.getLocationInWindow(b);
            // For example, a view at x 10 and width 20 needs the next view at x 30 or more, and
            // with a height of 40 at y 100 the next view's y must lie between 61 and 139.
            assertTrue(after.getResources().getResourceEntryName(ids[i]) + " out of order", b[0] >= a[0] + before.getWidth() && Math.abs(a[1] - b[1]) < before.getHeight());
        }
    }

    /** Picks a pay type and taps pay (the agreement box shows only when the server's cert switches ask for it). */
    void pay(int payTypeRow) {
        // Each tap waits its own second first, so choosing the row and tapping pay are separate
        // throttled clicks.
        tap(row(R.id.pay_recycler_view, payTypeRow));
        tap(page.findViewById(R.id.sdv_next_step));
    }

    /** WeChat's answer after a payment: a PayResp through its channel to WXPayEntryActivity. */
    void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // In the WeChat SDK, 0 is ERR_OK and -2 is ERR_USER_CANCEL; the tests send 0 for a paid
        // order and -2 for a cancelled one.
        fromWechat(resp, null, WXPayEntryActivity.class);
    }

    void fromWechat(BaseResp resp, BaseReq req, Class<?> entry) {
        Bundle b = new Bundle();
        // Exactly one of resp and req is used; with both null this throws NullPointerException on
        // req.
        if (resp != null) resp.toBundle(b); else req.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The arguments address this app's entry activity by class name and carry the serialized
        // message bundle.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = b;
        MMessageActV2.send(app, args);
        // MMessageActV2.send only records an intent on the shadow application; starting it here
        // creates the entry activity, and idling the looper lets it handle the message.
        start(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
    }

    /** The server made the order and the page holds it (WeChat's answer before that finds no order). */
    boolean ordered() {
        // Getting PayVirtualViewModel with the page as owner returns the page's own instance, so a
        // prepay value there means the page holds the order.
        return StubBackend.lastOrder() != null && new ViewModelProvider(page).get(PayVirtualViewModel.class).getPrePayLiveData().getValue() != null;
    }

    static boolean stayDialogShown() {
        // Only a CommonScaleDialog that is still showing counts; a dialog shown earlier and
        // dismissed does not.
        return ShadowDialog.getLatestDialog() instanceof CommonScaleDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    static String orderStatus(String id) {
        // blockingFirst holds the test thread until the backend answers, and the "desc" field of
        // the reply is returned.
        return YogaHttp.post("pay/status").params("order_id", id).generateObservable(JsonObject.class).blockingFirst().get("desc").getAsString();
    }

    @Test
    public void membershipPageCountsDownOrdersAndEndsUnpaidWithStayDialog() {
        install(WECHAT);
        openPage();
        assertEquals(2, rows(R.id.pay_recycler_view));
        // The countdown starts with the hours' ones digit at 5 and later drops to 4, as the tick
        // wait below checks.
        assertEquals("限时优惠", text(page, R.id.tv_count_down_title));
        assertEquals("5", text(page, R.id.tv_ones_hour));
        // One second of idling lets layout finish before card sizes and positions are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < 2; i++) {
            assertTrue("product card has a size", row(R.id.rcy_sku, i).getHeight() > 1);
            OnboardBase.assertSeen(row(R.id.rcy_sku, i));
        }
        readsInOrder(R.id.tv_tens_hour, R.id.tv_ones_hour, R.id.tv_tens_minute, R.id.tv_ones_minute, R.id.tv_part_point, R.id.tv_tens_second, R.id.tv_ones_second);
        waitFor("countdown tick", () -> "4".equals(text(page, R.id.tv_ones_hour)));

        pay(WECHAT_ROW);
        waitFor("order", this::ordered);

        // The clock goes in before WeChat answers so that the status poll started by the answer
        // runs on it; each waitFor round advances it 2 s and then checks for the stay dialog.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        wechatAnswers(0);
        waitFor("poll ends unpaid", () -> {
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            return stayDialogShown();
        });
        assertEquals("未支付", orderStatus(StubBackend.lastOrder()));
    }

    @Test
    public void paidOrderOfPickedSkuOpensPayResultWithServerOrderAndMakesMember() {
        install(WECHAT);
        openPage();
        tap(row(R.id.rcy_sku, 1).findViewById(R.id.sdv_sku));
        pay(WECHAT_ROW);
        waitFor("order", this::ordered);
        // The order is marked paid in the backend before the success answer, so the page's status
        // check finds it paid and opens the pay result.
        StubBackend.payOrder(StubBackend.lastOrder());
        wechatAnswers(0);
        waitFor("pay result", () -> page.isFinishing());
        PayResultActivity result = next(page);
        waitFor("order info", () -> text(result, R.id.tv_success).length() > 0);
        assertEquals("开通成功", text(result, R.id.tv_success));
        assertTrue(text(result, R.id.tv_product).contains("年度会员"));
        assertTrue(text(result, R.id.tv_price).contains("198"));
        assertTrue(UserManager.isVip());
    }

    @Test
    public void payResultOfUnpaidOrderShowsServerRefusal() {
        install(WECHAT);
        openPage();
        pay(WECHAT_ROW);
        waitFor("order", this::ordered);
        // Opening the result screen directly with an empty PayResultBean and the unpaid order's id
        // makes the screen show the server's refusal, and the success text stays empty.
        PayResultActivity result = start(PayResultActivity.createIntent(app, new PayResultBean(), StubBackend.lastOrder()));
        waitFor("refusal", () -> "订单未支付".equals(text(result, R.id.tv_empty_network)));
        assertEquals("", text(result, R.id.tv_success));
    }

    @Test
    public void missingPayAppsSendNothingAndAlipayCancelCancelsOrder() {
        openPage();
        // With neither package installed, both pay attempts must leave StubBackend with no order.
        pay(WECHAT_ROW);
        pay(ALIPAY_ROW);
        assertNull("no WeChat or Alipay app: no order", StubBackend.lastOrder());

        install(ALIPAY);
        // The Alipay row stays chosen from the last pay() call, so tapping pay alone retries with
        // Alipay once its package is present.
        tap(page.findViewById(R.id.sdv_next_step));
        waitFor("stay dialog", PayTest::stayDialogShown);
        waitFor("order cancelled", () -> "订单已取消".equals(orderStatus(StubBackend.lastOrder())));   // sent after the dialog shows
    }

    @Test
    public void wechatCallbacksLaunchAppAndCancelPayment() {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        // A plain WeChat message request opens the launch screen, while one whose messageExt
        // carries the pay marker starts no activity.
        fromWechat(null, req, WXEntryActivity.class);
        assertEquals("com.rendalor.cn.module.welcome.AdvertActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        req.message.messageExt = "from=weixin_papay";
        fromWechat(null, req, WXEntryActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());

        install(WECHAT);
        openPage();
        pay(WECHAT_ROW);
        waitFor("order", this::ordered);
        // A cancel answer (-2) is expected to end with the order cancelled on the backend and the
        // stay dialog shown.
        wechatAnswers(-2);
        waitFor("order cancelled", () -> "订单已取消".equals(orderStatus(StubBackend.lastOrder())));
        waitFor("stay dialog", PayTest::stayDialogShown);
    }

    @Test
    public void closingShowsExitStayDialogOnceThenLeaves() {
        openPage();
        tap(page.findViewById(R.id.iv_close));
        // The stay fragment is found by the tag string "javaClass", the tag it is added under.
        OBExitRetrieveFragment stay = (OBExitRetrieveFragment) page.getSupportFragmentManager().findFragmentByTag("javaClass");
        assertNotNull(stay);
        tap(stay.requireView().findViewById(R.id.iv_cancel));
        assertTrue(page.isFinishing());
    }
}
