/*
 * Runs the personal tab. Its header switches between a logged-out state with an embedded login
 * fragment and a logged-in state showing name, avatar and VIP styling, and the tab also has
 * entries for customer service, settings and favorites. onCreateView creates the binding;
 * lazyLoadFirst later creates the presenter, wires the clicks and calls refreshAll, which
 * refreshContent repeats. The PersonalInfoView methods either redraw the header or pass results on
 * to PersonalViewCallbacks. A customer service tap goes through CustomServiceManager, and its
 * error callback fetches service data with UserInfoCallback, which clears the loading state.
 */
package com.rendalor.h2.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.ClickEventBuilder;
import app.personal.PersonalFragmentListener;
import app.personal.PersonalInfoPresenter;
import app.personal.PersonalInfoView;
import app.personal.PersonalViewCallbacks;
import app.util.AppUtil;
import app.util.BindPhoneChecker;
import app.util.CustomServiceManager;
import app.util.UserManager;
import app.util3.WindowUtil;

import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.FrPersonalBinding;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.model.bean.UserTypeInfo;
import com.rendalor.cn.module.my.MyCollectActivity;
import com.rendalor.cn.module.personal.PersonalEditInfoActivity;
import com.rendalor.cn.module.setting.SettingActivity;
import com.rendalor.h2.basic.BasicFragment;
import com.rendalor.h2.model.MemberProduct;
import com.rendalor.h2.ui.sign.LoginFragment;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.scheduler.RxScheduler;

import image.ImageLoader;

import org.jetbrains.annotations.NotNull;

import click.ClickBinder;

public class PersonalFragment extends BasicFragment implements PersonalInfoView {

    /**
     * One listener instance is shared by the login fragment, the VIP view and the favorites
     * account check, so all of them report back to this fragment.
     */
    public final UserManager.UserCheckCallback loginListener = new PersonalFragmentListener(this);

    public FrPersonalBinding binding;
    public PersonalInfoPresenter presenter;

    @Override
    public void lazyLoadFirst() {
        super.lazyLoadFirst();
        // The presenter must exist before refreshAll runs, because refreshAll calls it.
        presenter = new PersonalInfoPresenter(this);
        bindClickListeners();
        refreshAll();
    }

    @Override
    public void refreshContent() {
        super.refreshContent();
        refreshAll();
    }

    @Override
    public void showUser(User user) {
        // The passed user is not used; the header rereads the current user from UserManager.
        refreshUserView();
    }

    @Override
    public void showUserLoadError(YogaApiException error) {
        PersonalViewCallbacks.onMemberProductError(this, error);
    }

    @Override
    public void showMemberProduct(MemberProduct product) {
        binding.clPersonHeader.viewPersonVip.setMemberProduct(product);
    }

    @Override
    public void showUserUpdated(User readUser, boolean isVipChange) {
        PersonalViewCallbacks.notifyUserUpdated(this, readUser, isVipChange);
    }

    @Override
    public void showModifyError(YogaApiException error) {
        PersonalViewCallbacks.onUserUpdateError(this, error);
    }

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    public final void showLoginFragment() {
        // An existing LoginFragment in the child manager is reused, so repeated refreshes do not
        // stack new instances; its listener is set again either way.
        LoginFragment fragment = AppUtil.findFragment(getChildFragmentManager(), LoginFragment.class);
        if (fragment == null) {
            fragment = LoginFragment.newInstance();
        }
        fragment.setLoginListener(loginListener);
        // commitAllowingStateLoss lets this run even after the fragment's state is saved, at the
        // cost that the change may not be restored.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_un_login, fragment)
                .commitAllowingStateLoss();
    }

    public final void refreshAll() {
        // The login tip depends only on the anonymous flag, not on whether a current user object
        // exists.
        binding.clPersonHeader.clLoginTips.setVisibility(UserManager.isAnonymous() ? View.VISIBLE :
                View.GONE);
        // The header is drawn at once from the locally held user before the presenter requests
        // start.
        refreshUserView();
        presenter.loadUserByKey("2");
        presenter.loadMemberProduct();
        binding.clPersonPractice.refresh();
    }

    public final void refreshUserView() {
        refreshUserInfo();
    }

    public final void refreshUserInfo() {
        User user = UserManager.getCurrentUser();
        binding.clPersonHeader.viewPersonVip.refresh(loginListener);
        if (user == null) {
            binding.ivNotice.setImageResource(R.drawable.ic_yxm_custom_white);
            binding.tvNotice.setTextColor(getResources().getColor(R.color.cn_white_base_color));
            binding.clPersonHeader.clAlreadyLogin.setVisibility(View.GONE);
            binding.clPersonHeader.flUnLogin.setVisibility(View.VISIBLE);
            binding.clPersonHeader.ivHeaderBg.setImageResource(R.drawable.bg_partner_member);
            showLoginFragment();
        } else {
            binding.clPersonHeader.clAlreadyLogin.setVisibility(View.VISIBLE);
            binding.clPersonHeader.flUnLogin.setVisibility(View.GONE);
            removeLoginFragment();
            binding.clPersonHeader.tvPersonName.setText(user.nickName);
            UserTypeInfo typeInfo = user.getUserType();
            // The no-VIP badge is used when the user is not VIP or has no type info. For example,
            // a VIP user with null type info gets the no-VIP badge, but still gets the VIP
            // background below, which checks only userIsVip.
            if (!user.userIsVip() || typeInfo == null) {
                binding.clPersonHeader.ivPersonVip.setImageResource(R.drawable.icon_person_no_vip);
            } else {
                binding.clPersonHeader.ivPersonVip.setImageResource(WindowUtil.getVipBadgeIcon(typeInfo.member_level, true));
            }
            if (user.userIsVip()) {
                binding.ivNotice.setImageResource(R.drawable.ic_yxm_custom);
                binding.tvNotice.setTextColor(getResources().getColor(R.color.cn_textview_theme_color));
                binding.clPersonHeader.ivHeaderBg.setImageResource(R.drawable.prrson_header_vip_bg);
            } else {
                binding.ivNotice.setImageResource(R.drawable.ic_yxm_custom_white);
                binding.tvNotice.setTextColor(getResources().getColor(R.color.cn_white_base_color));
                binding.clPersonHeader.ivHeaderBg.setImageResource(R.drawable.bg_partner_member);
            }
            // An empty avatar URL falls back to the default user icon.
            if (TextUtils.isEmpty(user.getAvatar())) {
                ImageLoader.loadResource(binding.clPersonHeader.sdvAvatar, R.drawable.icon_user_default);
            } else {
                ImageLoader.loadUrl(binding.clPersonHeader.sdvAvatar, user.getAvatar());
            }
        }
    }

    public final void bindClickListeners() {
        ClickBinder.bind(this::onCustomerServiceClick, binding.clCustomer);
        ClickBinder.bind(this::onLoginClick, binding.clPersonHeader.tvGoToLogin);
        ClickBinder.bind(this::onAvatarClick, binding.clPersonHeader.llNameAndIcon);
        ClickBinder.bind(this::onSettingClick, binding.clSetting);
        ClickBinder.bind(this::onCollectClick, binding.clMyCollect);
    }

    private void onCustomerServiceClick(View view) throws Exception {
        ClickEventBuilder.create(600009).withClickName("客服瑜小蜜").report();
        requestCustomData();
    }

    private void onLoginClick(View view) throws Exception {
        ClickEventBuilder.create(600009).withClickName("去登录").report();
        UserManager.goToLogin(getContext());
    }

    private void onAvatarClick(View view) throws Exception {
        // Nothing happens unless ensureRealAccount returns true, and the click is reported only
        // after that check; a shown bind-phone dialog stops the edit screen from opening.
        if (UserManager.ensureRealAccount(getContext())) {
            ClickEventBuilder.create(600009).withClickName("头像").report();
            if (BindPhoneChecker.showBindPhoneDialogIfNeeded(getContext())) {
                return;
            }
            startActivity(new Intent(getContext(), PersonalEditInfoActivity.class));
        }
    }

    private void onSettingClick(View view) throws Exception {
        ClickEventBuilder.create(600009).withClickName("设置").report();
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    private void onCollectClick(View view) throws Exception {
        ClickEventBuilder.create(600009).withClickName("收藏").report();
        // Unlike the avatar tap, the click is reported before the account check, and the shared
        // listener is passed in.
        if (!UserManager.ensureRealAccount(getContext(), loginListener)) {
            return;
        }
        startActivity(MyCollectActivity.createIntent(getContext()));
    }

    public final void requestCustomData() {
        // loadCustomInfo is passed as the error-path callback; it receives a Throwable, which it
        // ignores.
        CustomServiceManager.getInstance().openChatErrorOnly(getContext(), 5, this::loadCustomInfo);
    }

    private void loadCustomInfo(Throwable throwable) throws Exception {
        // The loading state set here is cleared by UserInfoCallback on both success and error.
        setLoading(true);
        YogaHttpCommonRequest.fetchCustomService(5, "",
                RxScheduler.applyGlobalSchedulers(bindUntilDestroy()), new UserInfoCallback(this));
    }

    public final void removeLoginFragment() {
        LoginFragment fragment = AppUtil.findFragment(getChildFragmentManager(), LoginFragment.class);
        // When no login fragment is attached, for example on repeated refreshes while logged in,
        // there is nothing to remove.
        if (fragment == null) {
            return;
        }
        getChildFragmentManager()
                .beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_personal, container, false);
        binding = FrPersonalBinding.bind(view);
        return view;
    }
}
