/*
 * Base dialog fragment for login pickers. It builds row labels with a smaller "last login" suffix.
 * It maps a clicked row's text to a login platform and starts a login screen for result with
 * request code 112. It also drives an expand and collapse animation of a panel of platform icons.
 * animateExpand moves the listener's target view along Y, and ExpandAnimatorListener resizes the
 * content view on each frame, shows or hides the icons past a threshold and swaps the arrow
 * drawable at the end. Subclasses must assign expandListener and give it its views before calling
 * animateExpand.
 */
package com.rendalor.h2.ui.sign;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.h2.basic.BasicDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.UserManager;

import app.util3.CustomShareChannel;

import app.login.LoginRecordStore;

public class AbsLoginFragment extends BasicDialogFragment {
    /**
     * Stored through setLoginListener; this class never reads it.
     */
    public UserManager.UserCheckCallback loginListener;
    public ExpandAnimatorListener expandListener;
    /**
     * Starts empty and is never filled in this class.
     */
    public List<ImageView> platformIcons = new ArrayList<>();

    public CharSequence createLoginLabel(String region) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(region);
        // last marks where the suffix begins, so the span covers only the appended text: region
        // "QQ" (length 2) plus a 4-character suffix gives a dp_11-sized span over 2 to 6.
        int last = spannableStringBuilder.length();
        spannableStringBuilder.append(this.getText(R.string.last_login));
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(this.getResources().getDimensionPixelSize(R.dimen.dp_11)), last, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public void startLoginActivity(Platform platform) {
        // onLoginItemClicked passes a CustomShareChannel for the phone-number row.
        if (platform instanceof CustomShareChannel) {
            Intent intent;
            User record = LoginRecordStore.getLoginRecord();
            String sourceTag = null;
            if (record != null) {
                // The mobile number of the last login record becomes sourceTag; it stays null when
                // there is no record.
                sourceTag = record.mobile;
            }
            // When the launcher is available its intent is used as is, and the builder settings,
            // sourceTag included, are not applied.
            if (LoginDisposeInterface.Launcher.isAvailable(getContext())) {
                intent = LoginDisposeInterface.newLauncher(getContext()).buildIntent();
            } else {
                LoginDisposeInterface.Builder loginIntentFactory = new LoginDisposeInterface.Builder();
                loginIntentFactory.sourceTag = sourceTag;
                // Account type 1 hides one-key login; any other type, or no record, shows it. Both
                // branches open the same activity.
                if (null != record && record.accountType == 1) {
                    loginIntentFactory.showOneKeyLogin = false;
                    intent = PhoneLoginActivity.createIntent(getContext(), loginIntentFactory);
                } else {
                    loginIntentFactory.showOneKeyLogin = true;
                    intent = PhoneLoginActivity.createIntent(getContext(), loginIntentFactory);
                }
            }
            // Every path uses request code 112, so a result cannot be traced to a platform by its
            // code.
            startActivityForResult(intent, 112);
        } else {
            Intent intent;
            if (LoginDisposeInterface.Launcher.isAvailable(getContext())) {
                intent = LoginDisposeInterface.newLauncher(getContext()).buildIntent();
            } else {
                // The platform argument is not read in this branch, so every non-phone platform
                // builds the same intent.
                LoginDisposeInterface.Builder factory = new LoginDisposeInterface.Builder();
                intent = LoginDisposeActivity.createIntent(getContext(), factory);
            }
            startActivityForResult(intent, 112);
        }
    }

    public void onLoginItemClicked(@NonNull String region) {
        // Checked in order with contains, and the first match wins, so labels built by createLabel
        // still match despite their suffix; text that matches nothing starts nothing.
        if (region.contains(this.getString(R.string.phone_number_login))) {
            startLoginActivity(new CustomShareChannel());
        } else if (region.contains(this.getString(R.string.wechat_login))) {
            startLoginActivity(ShareSDK.getPlatform(Wechat.NAME));
        } else if (region.contains(this.getString(R.string.qq_login))) {
            startLoginActivity(ShareSDK.getPlatform(QQ.NAME));
        } else if (region.contains(this.getString(R.string.blog_login))) {
            startLoginActivity(ShareSDK.getPlatform(SinaWeibo.NAME));
        }
    }

    /**
     * Animator callbacks for the expandable panel; set its views with the chained setters before
     * the animation starts.
     */
    public static class ExpandAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        public final View targetView;
        public int collapsedHeight;
        public int expandedThreshold;
        public List<ImageView> imageViews;
        public TextView arrowView;
        public View contentView;

        public ExpandAnimatorListener(View targetView) {
            this.targetView = targetView;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (null == targetView) {
                return;
            }
            // A translationY of 0 means the target is back at rest, so the down arrow is shown;
            // any other offset shows the up arrow.
            int resId = targetView.getTranslationY() == 0 ? R.drawable.icon_expand_download_arrow : R.drawable.icon_expand_up_arrow;
            arrowView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (null == targetView) {
                return;
            }
            // With animateExpand's ObjectAnimator this value is the target's current translationY.
            float value = (float) animation.getAnimatedValue();
            // The comparison is strict: with a threshold of 40, a value of 41 shows the icons and
            // 40 hides them.
            if (value > expandedThreshold) {
                setImagesVisibility(View.VISIBLE);
            } else {
                setImagesVisibility(View.GONE);
            }
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            // The content grows with the offset: a collapsed height of 120 and a value of 80.6
            // give 200 px, because the int cast drops the fraction.
            params.height = (int) (collapsedHeight + value);
            contentView.setLayoutParams(params);
        }

        public final void setImagesVisibility(int visibility) {
            // imageViews must be set through setImageViews before any frame runs.
            for (ImageView imageView : imageViews) {
                imageView.setVisibility(visibility);
            }
        }

        /**
         * Each setter returns this so the listener can be configured in one chain.
         */
        public ExpandAnimatorListener setThreshold(int expandedThreshold) {
            this.expandedThreshold = expandedThreshold;
            return this;
        }

        public View getTargetView() {
            return targetView;
        }

        public ExpandAnimatorListener setArrowView(TextView arrowView) {
            this.arrowView = arrowView;
            return this;
        }

        public ExpandAnimatorListener setImageViews(List<ImageView> imageViews) {
            this.imageViews = imageViews;
            return this;
        }

        public ExpandAnimatorListener setCollapsedHeight(int collapsedHeight) {
            this.collapsedHeight = collapsedHeight;
            return this;
        }

        public ExpandAnimatorListener setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }
    }

    public void animateExpand(float y) {
        if (expandListener == null) {
            return;
        }
        // Animates from the current translationY to y over 300 ms, and the same listener receives
        // both frame updates and the end event.
        ObjectAnimator animator = ObjectAnimator.ofFloat(expandListener.getTargetView(), View.TRANSLATION_Y, y);
        animator.addUpdateListener(expandListener);
        animator.addListener(expandListener);
        animator.setDuration(300);
        animator.start();
    }

    public CharSequence createLabel(int stringId) {
        // Label for a string resource, with the "last login" suffix appended.
        return createLoginLabel(this.getString(stringId));
    }

    public void setLoginListener(UserManager.UserCheckCallback loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // No extra setup beyond the base class.
        super.onActivityCreated(savedInstanceState);

    }

}
