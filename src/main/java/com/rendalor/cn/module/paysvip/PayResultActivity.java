/*
 * Shows the outcome of a membership payment. The launching intent carries the PayResultBean, the
 * order number and the source type and id; onPreInitView reads them and requests the order through
 * loadOrderInfo. On success, showResult fills the product, price and expiry text, and
 * updateUserType copies the new user type into the cached current user. The screen also builds a
 * tappable contact tip and shows an optional dialog from the result's base_config. It requests
 * user information through PersonalInfoPresenter, whose view callbacks are forwarded to
 * PersonalViewCallbacks.
 */
package com.rendalor.cn.module.paysvip;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalor.cn.components.titlebar.TitleBarActivity;
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.PayOrderInfo;
import com.rendalor.cn.model.bean.PayResultBean;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.model.bean.YogaJumpBean;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.rendalor.h2.model.MemberProduct;
import com.rendalor.h2.ui.FrameworkActivity;
import com.evvavo.http.exception.ApiException;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;

import io.reactivex.annotations.NonNull;

import app.personal.PersonalInfoPresenter;
import app.personal.PersonalInfoView;
import app.personal.PersonalViewCallbacks;

import app.util.UserManager;

import io.reactivex.disposables.Disposable;

import callback.HttpCallback;

import app.util3.AnalyticsUtil;
import app.util3.ActivityStack;
import app.util3.CommonUtil;

import app.loading.PageLoadingHelper;

import ui.toast.ToastUtils;

public class PayResultActivity extends TitleBarActivity implements PersonalInfoView {
    public PageLoadingHelper loadingHelper;
    public TextView successText;
    public TextView productText;
    public TextView priceText;
    public TextView remainingDaysText;
    public TextView expressTipsText;
    public ImageView cardImage;
    public String payNumber;
    public PayOrderInfo orderInfo;
    public String sourceType;
    public String sourceId;
    public PersonalInfoPresenter presenter;
    public PayResultBean result;

    /**
     * result must be non-null, because its source_type and source_id are copied into the extras
     * alongside the whole bean.
     */
    public static Intent createIntent(Context context, PayResultBean result, String payNumber) {
        Intent intent = new Intent();
        intent.setClass(context, PayResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("paynumber", payNumber);
        intent.putExtra("source_type", result.source_type);
        intent.putExtra("source_id", result.source_id);
        return intent;
    }

    @Override
    public void onPreInitView() {
        // The overridden check doubles as a reload hook: whenever the base helper reports a
        // connection, it shows the loading view and requests the order again. It returns true
        // whatever the base result is.
        loadingHelper = new PageLoadingHelper(this, R.id.fl_main) {
            @Override
            public boolean isNetworkConnected() {
                if (super.isNetworkConnected()) {
                    if (loadingHelper != null) {
                        loadingHelper.showLoading();
                        if (!CommonUtil.isEmptyString(payNumber)) {
                            loadOrderInfo(payNumber);
                        }
                    }
                }
                return true;
            }
        };
        presenter = new PersonalInfoPresenter(this);
        presenter.loadUserByKey("2");
        if (getIntent() != null) {
            payNumber = getIntent().getStringExtra("paynumber");
            sourceType = getIntent().getStringExtra("source_type");
            sourceId = getIntent().getStringExtra("source_id");
            result = (PayResultBean) getIntent().getSerializableExtra("result");
            // An empty or missing order number skips the request, leaving the result text views
            // unfilled.
            if (!CommonUtil.isEmptyString(payNumber)) {
                loadOrderInfo(payNumber);
            }
        }
        String content = getString(R.string.common_vip_state);
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // Both spans run from character offset 33 to the end of the string resource, so that
        // resource must have at least 33 characters or setSpan throws. expressTipsText must
        // already have been looked up by findViews.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)), 33, content.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(new VipAgreementSpan(this), 33, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to VipAgreementSpan.onClick.
        expressTipsText.setMovementMethod(LinkMovementMethod.getInstance());
        expressTipsText.setText(style);
        // 特殊弹窗
        if (result != null && result.showDialog()) {
            // The positive button calls jumpToLink, which checks showDialog again before following
            // base_config.link.
            YogaCommonDialog.builder(context)
                    .title(result.base_config.title)
                    .content(result.base_config.desc)
                    .negativeText(getString(R.string.cancel))
                    .positiveText(result.base_config.button_content)
                    .onPositive(() -> jumpToLink())
                    .build()
                    .show();
        }
        UserManager.getMeInfo("2", null, null, null);
    }

    private void jumpToLink() {
        if (result != null && result.showDialog()) {
            YogaJumpBean.jump(context, result.base_config.link);
        }
    }

    @Override
    public boolean isTitleBarOverlay() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // When ActivityStack holds no FrameworkActivity, one is started before this screen
        // finishes, so going back lands there rather than on whatever was below.
        if (!ActivityStack.contains(FrameworkActivity.class.getName())) {
            startActivity(FrameworkActivity.createIntent(this));
        }

        super.onBackPressed();
    }

    @Override
    public int getTitleBarType() {
        return 2;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.act_pay_result;
    }

    @Override
    public void initContentView() {
        findViews();
    }

    public final void findViews() {
        successText = (TextView) findViewById(R.id.tv_success);
        productText = (TextView) findViewById(R.id.tv_product);
        priceText = (TextView) findViewById(R.id.tv_price);
        remainingDaysText = (TextView) findViewById(R.id.tv_remaining_days);
        expressTipsText = findViewById(R.id.tv_express_tips);
        cardImage = findViewById(R.id.iv_card);
    }


    public final void loadOrderInfo(String payNumber) {
        HttpParams params = new HttpParams();
        params.put("order_id", payNumber);
        // The source fields are sent only when a source type is present; source_id is added
        // alongside it without a check of its own.
        if (!TextUtils.isEmpty(sourceType)) {
            params.put("source_type", sourceType);
            params.put("source_id", sourceId);
        }
        loadingHelper.showLoading();
        YogaHttpCommonRequest.fetchOrderInfo(bindUntilDestroy(), params, new HttpCallback<PayOrderInfo>() {
            @Override
            public void onSuccess(PayOrderInfo response) {
                // A null response returns early without hiding the loading view or changing
                // orderInfo.
                if (response == null) {
                    return;
                }
                if (loadingHelper != null) {
                    loadingHelper.hideLoading();
                }
                // orderInfo must be assigned before showResult and updateUserType, both of which
                // read it.
                orderInfo = response;
                showResult();

                updateUserType();
            }

            @Override
            public void onFail(ApiException e) {
                // A failure shows its message both as a toast and in the loading helper's network
                // error view.
                ToastUtils.showToast(e.getMessage());
                if (loadingHelper != null)
                    loadingHelper.showNetworkErrorWithTips(e.getMessage());
            }

            @Override
            public void doOnSubscribe(@NonNull Disposable d) {
            }
        });
    }

    public final void showResult() {
        cardImage.setImageResource(R.drawable.img_pay_vip_result);
        // A renew_type of 1 shows the renewal message; any other value shows the first-activation
        // message.
        successText.setText(orderInfo.renew_type == 1 ? "续费成功" : "开通成功");
        productText.setText(String.format(getString(R.string.pay_vip_result_name), orderInfo.product_package_name));
        priceText.setText(String.format(getString(R.string.pay_vip_result_price), orderInfo.price));
        // Only the text before the first space of endTime is shown, so "A B" displays as "A".
        // Without user info or an end time, the view keeps its layout text.
        if (orderInfo.userinfo != null && !TextUtils.isEmpty(orderInfo.userinfo.endTime))
            remainingDaysText.setText(String.format(getString(R.string.pay_vip_result_time), orderInfo.userinfo.endTime.split(" ")[0]));
    }


    public final void updateUserType() {
        if (orderInfo == null || orderInfo.userinfo == null) {
            return;
        }
        User currentUser = UserManager.getCurrentUser();
        if (currentUser == null) {
            return;
        }
        // The analytics profile call fires only when the server's user type differs from the
        // cached one, for example cached 0 against server 1. Either way, the cached user is then
        // saved with the server value.
        if (orderInfo.userinfo.userType != currentUser.userType) {
            AnalyticsUtil.profileSetVipType();
        }
        currentUser.userType = orderInfo.userinfo.userType;
        UserManager.getInstance().setUser(currentUser);
    }

    @Override
    public void setLoading(boolean loading) {
        // Presenter loading states become a loading dialog on this activity.
        showLoadingDialog(loading);
    }

    @Override
    public void showUser(User user) {
        // These PersonalInfoView callbacks hand the presenter's results to PersonalViewCallbacks,
        // with this activity as the context.
        PersonalViewCallbacks.onUserUpdated(this, user);
    }

    @Override
    public void showUserLoadError(YogaApiException e) {
        PersonalViewCallbacks.onMemberProductError(this, e);
    }

    @Override
    public void showUserUpdated(User user, boolean firstCompleted) {
        PersonalViewCallbacks.notifyUserUpdated(this, user, firstCompleted);
    }

    @Override
    public void showModifyError(YogaApiException e) {
        PersonalViewCallbacks.onUserUpdateError(this, e);
    }

    @Override
    public void showMemberProduct(MemberProduct product) {
        PersonalViewCallbacks.onMemberProductLoaded(this, product);
    }

}
