/*
 * Shows a privacy settings screen with four rows: personalised recommendation, personal
 * information download, app permissions and account closing. onCreate inflates the layout, looks
 * up the rows, hides rows by login state and sends every row click to accept. onResume reloads the
 * privacy settings from PrivacyManager, then asks the server for them when a user is logged in and
 * replaces the field when the reply arrives. accept dispatches by view id to a confirm dialog that
 * opens account closing, a dialog that leads to customer-service chat, the system app-details
 * page, or the recommendation screen, which receives the settings.
 */
package com.rendalor.h2.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.CustomBean;
import com.rendalor.cn.module.account.CloseAccountActivity;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.rendalor.cn.widget.dialog.CommonScaleDialog;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.model.PrivateSetBean;
import com.rendalor.h2.widget.Toolbar;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.scheduler.RxScheduler;

import app.callback.HttpObserver;

import app.util.CustomServiceManager;
import app.util.UserManager;

import privacy.PrivacyManager;

import ui.toast.ToastUtils;

import click.ClickBinder;

import java.util.ArrayList;
import java.util.List;

public class PrivateSettingActivity extends BasicActivity implements ClickBinder.ClickListener<View> {
    public Toolbar toolbar;
    public PrivateSetBean privateSetBean;

    public LinearLayout recommendLayout;//个性化推荐
    public LinearLayout userInfoDownloadLayout;//个人信息下载
    public LinearLayout appPermissionLayout;//应用权限
    public LinearLayout withdrawPrivacyLayout;//注销账号

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews runs, and initViews must run before
        // initView and initListener, because both use the fields it fills.
        setContentView(R.layout.activity_private_setting);
        initViews();
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so the value stays current after returning from the
        // recommendation screen; the server reply below may later replace it.
        privateSetBean = PrivacyManager.newInstance().getPrivateSetBean();
        loadPrivateSettings();
    }

    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        userInfoDownloadLayout = findViewById(R.id.ll_user_info_download);
        appPermissionLayout = findViewById(R.id.ll_app_permission);
        recommendLayout = findViewById(R.id.ll_recommend);
        withdrawPrivacyLayout = findViewById(R.id.ll_withdraw_privacy);
    }

    /**
     * 隐私设置
     */
    public final void loadPrivateSettings() {
        // Guests skip the request and keep the locally read value, which may be null; accept
        // substitutes an empty bean in that case.
        if(!UserManager.isLoggedIn()){
            return;
        }
        // onNext only stores the bean and redraws nothing; the value is read only when the
        // recommendation row is clicked. No onError override is given here.
        YogaHttpCommonRequest.fetchPrivacySetup(RxScheduler.applyGlobalSchedulers(bindUntilDestroy()), new HttpObserver<PrivateSetBean>() {
            @Override
            public void onNext(PrivateSetBean privateSetBean) {
                PrivateSettingActivity.this.privateSetBean = privateSetBean;
            }
        });
    }

    public final void initView() {
        toolbar.setSubtitle(R.string.user_setting_privacy);
        //只有登录用户，才显示个人信息
        userInfoDownloadLayout.setVisibility(UserManager.isLoggedIn() ?  View.VISIBLE : View.GONE);
        //只有真实账号，显示注销账号
        withdrawPrivacyLayout.setVisibility(UserManager.isRealAccount() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void accept(View view) throws Exception {
        // Each case matches one of the four rows bound in initListener; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_withdraw_privacy:
                showWithdrawPrivacyDialog();
                break;
            case R.id.ll_user_info_download:
                showPersonInfoDownloadDialog();
              break;
            case R.id.ll_app_permission:
                Intent localIntent = new Intent();
                // Uri.fromParts builds "package:com.rendalor.cn.lite", so the system opens the
                // details page for that package name.
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package","com.rendalor.cn.lite",null));
                startActivity(localIntent);
                break;
            case R.id.ll_recommend:
                // An empty bean is passed when neither PrivacyManager nor the server has supplied
                // settings, so the extra is never null.
                startActivity(PrivateRecommendActivity.createIntent(this,privateSetBean == null ? new PrivateSetBean() : privateSetBean));
                break;
        }
    }


    private void openCloseAccount() {
        // Uses the context field inherited from the base activity.
        Context context = this.context;
        context.startActivity(CloseAccountActivity.getLaunchIntent(context));
    }

    /**
     * Shows loading, fetches customer-service data with the arguments 12 and an empty string, then
     * opens the default chat with the result; loading is cleared on both success and error. The
     * throwable is not read.
     */
    private void onRequestFailed(Throwable throwable) throws Exception {
        setLoading(true);
        YogaHttpCommonRequest.fetchCustomService(12, "", RxScheduler.applyGlobalSchedulers(bindUntilDestroy()), new HttpObserver<CustomBean>() {
            @Override
            public void onNext(CustomBean customBean) {
                setLoading(false);
                CustomServiceManager.getInstance().openDefaultChat(getContext(), 12, customBean);
            }

            @Override
            public void onError(YogaApiException e) {
                setLoading(false);
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    public final void contactCustomerService() {
        // Passes the failure callback that routes to onRequestFailed.
        CustomServiceManager.getInstance().openChatErrorOnly(getContext(), 12, throwable -> onRequestFailed(throwable));
    }

    public final void initListener() {
        // All four rows share this activity as their listener, so accept must tell them apart by
        // view id.
        ClickBinder.bind(this, userInfoDownloadLayout,appPermissionLayout,recommendLayout,withdrawPrivacyLayout);
    }

    public final void showWithdrawPrivacyDialog() {
        List<String> msgList = new ArrayList<>();
        msgList.add(getString(R.string.withdraw_privacy_msg));//提示信息
        PrivateSettingActivity instance = this;
        // The dialog cannot be cancelled, so the user has to choose a button; only the confirm
        // button reaches openCloseAccount.
        CommonScaleDialog.builder(getContext())
                .setContentMargin(40)
                .setMessages(msgList)
                .setIcon(R.drawable.ic_warnning_withdraw)
                .setCancelable(false)
                .setTitle(getString(R.string.withdraw_privacy))
                .setConfirmText(getString(R.string.withdraw_privacy_sure))
                .setCancelText(getString(R.string.withdraw_privacy_no))
                .setOnConfirmListener(()-> instance.openCloseAccount())
                .build()
                .show();
    }

    public final void showPersonInfoDownloadDialog(){
        String title = getString(R.string.person_info_download_message);
        PrivateSettingActivity instance = this;
        // The confirm button leads to contactCustomerService; the arguments 100 and 300 are passed
        // through to the dialog unchanged.
        YogaCommonDialog.builder(this).setTitle(getString(R.string.person_info_download))
                .setMessage(title)
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.contact_the_customer_service))
                .setType(100)
                .setOnConfirmListener(() -> instance.contactCustomerService(), 300)
                .build()
                .show();
    }

    /**
     * Builds the explicit intent that opens this screen.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PrivateSettingActivity.class);
    }



}
