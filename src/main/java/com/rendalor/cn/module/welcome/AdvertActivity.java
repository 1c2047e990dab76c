/*
 * Acts as the launch screen: it holds startup until the stored privacy consent is known, then
 * routes to the next screen. onCreate wires four view-model streams and asks the view model to
 * load the privacy state. When consent is given, init starts the customer-service SDK, fires the
 * startup data fetches and asks the view model to decide the launch page. When it is refused, the
 * consent dialog is shown instead. The chosen launch target later starts the matching activity and
 * finishes this one.
 */
package com.rendalor.cn.module.welcome;

import android.os.Bundle;

import com.rendalor.cn.LauncherViewModel;
import com.rendalor.cn.Yoga;
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.basic.BasicDialogFragment;
import com.rendalor.h2.components.dialog.LaunchPrivacyPolicyCancelDialog;
import com.rendalor.h2.components.dialog.LaunchPrivacyPolicyDialog;
import com.rendalor.h2.ui.FrameworkActivity;
import com.rendalor.h2.ui.sign.LoginDisposeInterface;
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetActivity;
import com.rendalor.kotlin.extensions.ActivityKt;
import com.evvavo.http.scheduler.RxScheduler;

import app.util3.AnalyticsUtil;
import app.util3.BuglyUtil;
import app.util3.ConfigManager;
import download.DownloadManager;
import app.misc.IpConfigManager;
import app.util.AppInitializer;
import app.util.CustomerService;
import app.util.FileUtils;

public class AdvertActivity extends BasicActivity {
    public LauncherViewModel viewModel;
    public LaunchPrivacyPolicyDialog privacyPolicyDialog;

    /**
     * Copies fourteen bundled videos into the video directory one after another. A Throwable from
     * any copy skips the remaining copies, is printed and reported through BuglyUtil, and is not
     * rethrown, so callers never see the failure.
     */
    public static void preloadVideos() {
        try {
            FileUtils.copyAssetToVideoDir("videoBeginNormal_8.mp4");
            FileUtils.copyAssetToVideoDir("videoBeginVip_8.mp4");
            FileUtils.copyAssetToVideoDir("videoEnd_9.mp4");
            FileUtils.copyAssetToVideoDir("videoOnBoardingAb5Result.mov");
            FileUtils.copyAssetToVideoDir("videoOnBoardingAb6Result.mov");
            FileUtils.copyAssetToVideoDir("videoOb9ResultUp.mov");
            FileUtils.copyAssetToVideoDir("videoOb9ResultDown.mov");
            FileUtils.copyAssetToVideoDir("videoOb9Creating.mov");
            FileUtils.copyAssetToVideoDir("videoOb9QuestionCapacityDown.mov");
            FileUtils.copyAssetToVideoDir("videoOb9QuestionCapacityUp.mov");
            FileUtils.copyAssetToVideoDir("videoOnBoardingToning.mov");
            FileUtils.copyAssetToVideoDir("videoOnBoardingImprovePosture.mov");
            FileUtils.copyAssetToVideoDir("videoOnboardingAdvance.mov");
            FileUtils.copyAssetToVideoDir("videoPeopleAvatar.mov");
        } catch (Throwable e) {
            e.printStackTrace();
            BuglyUtil.reportCaughtThrowable(e);
        }
    }

    /**
     * Observer for the privacy-agreed stream. On true the startup work runs. On false the consent
     * dialog is shown, reusing the instance restored in onCreate when there is one; show is
     * skipped if that instance is already added, so a repeated emission does not stack a second
     * copy. The application context is then initialised with this activity.
     */
    private void handlePrivacyPolicyResult(Boolean isAgreedSDkPrivacy) {
        if (isAgreedSDkPrivacy) {
            init();
            return;
        }
        if (privacyPolicyDialog != null) {
            if (!privacyPolicyDialog.isAdded()) {
                privacyPolicyDialog.show(getSupportFragmentManager(), LaunchPrivacyPolicyDialog.class.getName());
            }
        } else {
            // 显示隐私协议
            LaunchPrivacyPolicyDialog.newInstance().show(getSupportFragmentManager(), LaunchPrivacyPolicyDialog.class.getName());
        }
        ((Yoga) getApplication()).initContext(this);
    }

    /**
     * Only a true emission shows the cancel dialog, and the show is skipped while the activity is
     * finishing.
     */
    private void showPrivacyCancelDialog(Boolean canceled) {
        if (!canceled) {
            return;
        }
        BasicDialogFragment dialog = LaunchPrivacyPolicyCancelDialog.newInstance();
        if (!isFinishing()) {
            dialog.show(getSupportFragmentManager(), LaunchPrivacyPolicyCancelDialog.class.getName());
        }
    }

    /**
     * Forwards the saved state to AppInitializer's lifecycle dispatch only when the guide flag is
     * true; false does nothing.
     */
    private void handleAdvertResult(Bundle savedInstanceState, Boolean showGuide) {
        if (!showGuide) {
            return;
        }
        AppInitializer.dispatchLifecycleCallbacks(this, savedInstanceState);
    }

    /**
     * Maps the view model's launch target to a screen: 1 opens FrameworkActivity, 2 opens
     * PerfectTargetActivity with the view model's launch page, and 3 starts the login launcher
     * with the task cleared. Every value, unknown ones included, finishes this activity, so an
     * unmapped target closes it without opening anything.
     */
    private void handleLaunchTarget(Integer target) {
        switch (target) {
            case 1:
                startActivity(FrameworkActivity.createIntent(this));
                break;
            case 2:
                startActivity(PerfectTargetActivity.createIntent(this, viewModel.getLaunchPage()));
                break;
            case 3:
                LoginDisposeInterface
                        .newLauncher(context)
                        .setClearTask(true)
                        .setFromLauncher(Boolean.TRUE)
                        .start();
                break;
            default:
        }
        finish();
    }

    public final void initAppData() {
        DownloadManager.getInstance().restartInterrupted();
        viewModel.syncAnonymousId();
        YogaHttpCommonRequest.fetchAppAudit();
        ConfigManager.getInstance().fetchIndexConfig();
        preloadVideosAsync();
        IpConfigManager.getInstance().reportOpenStatus(1);
        ConfigManager.fetchClientResources();
        ConfigManager.fetchOnStartConfig();
        AnalyticsUtil.profileSetSubpackageChannel();
    }

    public final void observeViewModel(Bundle savedInstanceState) {
        viewModel.getPrivacyAgreed().observe(this, this::handlePrivacyPolicyResult);
        viewModel.getLoginFailed().observe(this, this::showPrivacyCancelDialog);
        viewModel.getShowGuide().observe(this, result -> handleAdvertResult(savedInstanceState, result));
        viewModel.getLaunchTarget().observe(this, this::handleLaunchTarget);
    }

    public final void init() {
        // 客服
        CustomerService.initSdk();
        // 初始化部分官方数据
        initAppData();
        viewModel.decideLaunchPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the fragment manager may still hold the consent dialog under its
            // class-name tag. Keeping that reference lets handlePrivacyPolicyResult reuse it
            // rather than add a second one.
            privacyPolicyDialog = (LaunchPrivacyPolicyDialog) getSupportFragmentManager()
                    .findFragmentByTag(LaunchPrivacyPolicyDialog.class.getName());
        }
        setContentView(R.layout.act_advert_layout);
        setupWindow(true);
        viewModel = ActivityKt.lazyViewModel(this, LauncherViewModel.class).getValue();
        // Observers are registered before loadPrivacyState starts the chain that ends in a launch
        // target.
        observeViewModel(savedInstanceState);
        viewModel.loadPrivacyState();
    }

    public final void preloadVideosAsync() {
        RxScheduler.ioDisk(AdvertActivity::preloadVideos);
    }

}
