/*
 * Shows a completion screen after a practice session, with a swipeable carousel of four share
 * posters. newIntent carries the UnifyUploadBean and a cover URL; onCreate reads them, sends a
 * page view, sizes a ViewPager2 with peeking neighbours and fills it with three bundled images
 * plus the cover, each stamped with play minutes and a calorie figure. The WeChat, Moments and
 * download buttons all go through shareWithPlatform. It checks storage permissions, renders the
 * current page to a file, reports a click event, then either saves the file to the gallery or
 * passes it to ShareSdkHelper. Share results come back through `shareSubject` and are shown as
 * toasts on the main thread.
 */
package com.rendalor.cn.module.course.session;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.rendalor.cn.components.analytics.CustomClickId;
import com.rendalor.cn.components.analytics.PageName;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ActSessionCompletedBinding;
import com.rendalor.cn.model.bean.SharePlatform;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.model.UnifyUploadBean;
import com.rendalor.h2.permission.PermissionsUtil;
import com.rendalor.h2.widget.ScaleInTransformer;

import poster.SharePosterModel;

import io.reactivex.subjects.PublishSubject;

import ui.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import share.ShareSdkHelper;

import permission.PermissionChecker;
import permission.PermissionResult;

import app.util3.ConfigManager;
import app.util3.ImageUtil;

import app.analytics.ClickEventBuilder;
import app.analytics.PageViewEvent;

import executor.TaskExecutor;

import click.ClickBinder;

public class SessionCompletedActivity extends BasicActivity {

    public ActSessionCompletedBinding binding;
    public UnifyUploadBean bean;

    /**
     * ShareSdkHelper receives this subject and emits a SharePlatform for each result;
     * bindShareActions subscribes to it for the activity's lifecycle.
     */
    public final PublishSubject<SharePlatform> shareSubject = PublishSubject.create();
    public SharePagerAdapter pagerAdapter;

    /**
     * onCreate dereferences the bean and its session without a null check, so callers must pass a
     * non-null bean with a session.
     */
    public static Intent newIntent(Context context, UnifyUploadBean bean, String cover) {
        Intent intent = new Intent(context, SessionCompletedActivity.class);
        intent.putExtra("upload_bean", bean);
        intent.putExtra("cover", cover);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActSessionCompletedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bean = (UnifyUploadBean) getIntent().getSerializableExtra("upload_bean");
        String cover = getIntent().getStringExtra("cover");

        PageViewEvent.create(PageName.PAGE_PRACTICE_COMPLETED)
                .withPageInfo(bean.session_id+"")
                .send();
        binding.practiceDescText.setText(bean.session.getTitle());

        // On sw600 devices the side margin is scaled by 1.6; a 102 px margin becomes 163.
        boolean tabletDevice = getResources().getBoolean(R.bool.isSw600);
        int margin = getResources().getDimensionPixelOffset(R.dimen.dp_34);
        if (tabletDevice) {
            margin = (int) (margin * 1.6);
        }
        // Height is screen width minus both side margins plus dp_58. With a 1080 px width, a 102
        // px margin and dp_58 at 174 px: 1080 - 204 + 174 = 1050.
        int viewPagerHeight = getResources().getDisplayMetrics().widthPixels - margin * 2 + getResources().getDimensionPixelOffset(R.dimen.dp_58);
        binding.viewPager.getLayoutParams().height = viewPagerHeight;
        pagerAdapter = new SharePagerAdapter(viewPagerHeight);

        bindShareActions();
        List<SharePosterModel> config = new ArrayList<>();
        // Poster order is three bundled images, then the cover URL; each poster gets the same
        // minutes and calorie strings.
        config.add(new SharePosterModel(R.drawable.img_share_picture_three, getPlayMinutes(), getSessionCount()));
        config.add(new SharePosterModel(R.drawable.img_share_picture_two, getPlayMinutes(), getSessionCount()));
        config.add(new SharePosterModel(R.drawable.img_share_picture_one, getPlayMinutes(), getSessionCount()));
        config.add(new SharePosterModel(cover, getPlayMinutes(), getSessionCount()));
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side laid out; shareWithPlatform finds the current page
        // by child index in the inner RecyclerView.
        binding.viewPager.setOffscreenPageLimit(4);

        // ViewPager2's first child is its internal RecyclerView. Horizontal padding on it, with
        // clipping off, lets neighbouring posters show at the edges.
        RecyclerView reView = ((RecyclerView) binding.viewPager.getChildAt(0));

        int padding = margin;
        int screenMargin = getResources().getDimensionPixelOffset(R.dimen.dp_14);
        if (tabletDevice) {
            screenMargin = (int) (screenMargin * 1.6);
        }
        reView.setPadding(padding, 0, padding, 0);
        // 设置不剪切 padding
        reView.setClipToPadding(false);
        // Pages away from centre are scaled to 0.9, and a gap of `screenMargin` is added between
        // pages.
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new ScaleInTransformer(0.9F));
        transformer.addTransformer(new MarginPageTransformer(screenMargin));
        binding.viewPager.setPageTransformer(transformer);
        pagerAdapter.setItems(config);
    }

    public final void bindShareActions() {
        try {
            // bindToLifecycle ends the subscription with the activity. A failure while subscribing
            // only logs and shows a "share failed" toast; the buttons are still bound afterwards.
            shareSubject.compose(bindToLifecycle())
                    .observeOn(TaskExecutor.mainThread())
                    .subscribe(this::showShareResult);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("分享失败");
        }
        ClickBinder.setOnClick(this::onWechatClick, binding.wechatShareIcon);
        ClickBinder.setOnClick(this::onMomentsClick, binding.wechatMomentsIcon);
        ClickBinder.setOnClick(this::onSaveClick, binding.downloadIcon);
    }

    /**
     * Action 1 shows success, 2 shows cancelled and 0 shows failure; any other value shows
     * nothing.
     */
    private void showShareResult(final SharePlatform platform) throws Exception {
        if (platform == null) {
            return;
        }
        switch (platform.action) {
            case 1:
                ToastUtils.showToast(getString(R.string.share_suc));
                break;
            case 2:
                ToastUtils.showToast(getString(R.string.share_cancel));
                break;
            case 0:
                ToastUtils.showToast(getString(R.string.share_faild));
                break;
        }
    }

    /**
     * Used as the error handler of the permission stream, so an error is absorbed rather than
     * raised by RxJava as OnErrorNotImplementedException.
     */
    public static void ignoreError(final Throwable ignore) throws Exception {
    }

    private void onWechatClick(View v) throws Exception {
        shareWithPlatform(ShareSDK.getPlatform(Wechat.NAME));
    }

    private void onMomentsClick(View v) throws Exception {
        shareWithPlatform(ShareSDK.getPlatform(WechatMoments.NAME));
    }

    private void onSaveClick(View v) throws Exception {
        // A null platform means "save to gallery" throughout shareWithPlatform and saveOrShare.
        shareWithPlatform(ShareSDK.getPlatform(null));
    }

    public final void shareWithPlatform(Platform platform) {
        // 保存
        if (!PermissionChecker.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Returns after asking, without capturing; the button must be tapped again once access
            // is granted.
            requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }
        RecyclerView reView = ((RecyclerView) binding.viewPager.getChildAt(0));
        View page = reView.getLayoutManager().getChildAt(binding.viewPager.getCurrentItem());
        File file = captureView(page);
        if (file == null) {
            ToastUtils.showToast(platform == null ? "保存失败" : "分享失败");
        } else {
            // Analytics label: a Wechat platform gives "微信", null gives "保存", and any other
            // platform gives "朋友圈".
            String sourceUrl = platform instanceof Wechat? "微信" : platform == null ? "保存" : "朋友圈";
            ClickEventBuilder
                    .create(CustomClickId.CLICK_PRACTICE_COMPLETED)
                    .withSourceUrl(sourceUrl)
                    .report();
            saveOrShare(file, platform);
        }
    }

    /**
     * Saving toasts success right after saveImageToGallery; sharing reports its outcome later
     * through `shareSubject`.
     */
    public final void saveOrShare(File file, Platform platform) {
        if (file == null) {
            ToastUtils.showToast(platform == null ? "保存失败" : "分享失败");
            return;
        }
        if (platform == null) {
            ImageUtil.saveImageToGallery(this, file);
            ToastUtils.showToast("保存成功");
        } else {
            ShareSdkHelper.share(platform, null, "", null, "", file.getAbsolutePath(), shareSubject);
        }
    }

    /**
     * Re-measures the page at its current size with EXACTLY specs, renders its drawing cache onto
     * a white background and writes that to a file. Any exception, including a null page, yields
     * null, which the caller shows as a failure toast.
     */
    public final File captureView(View v) {
        try {
            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            v.setDrawingCacheEnabled(true);
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            v.buildDrawingCache();
            Bitmap bitmap = ImageUtil.withWhiteBackground(v.getDrawingCache());
            return ImageUtil.saveBitmapToFile(this, bitmap);
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * After the rationale, only the permissions the user agreed to are requested through the Rx
     * checker.
     */
    public final void requestPermissions(String... permissions) {
        PermissionChecker mPermissionChecker = new PermissionChecker(this);

        mPermissionChecker.requestWithRationale(this,
                agreedPermissions -> requestPermissionsRx(mPermissionChecker, agreedPermissions), permissions);
    }

    /**
     * A denied permission opens a dialog naming it; granted ones need no action.
     */
    private void onPermissionResult(final PermissionResult result) throws Exception {
        if (!result.granted) {
            PermissionsUtil.showPermissionDialog(this, result.getName());
        }
    }

    private void requestPermissionsRx(PermissionChecker permissionChecker, String... permissions) {
        permissionChecker.request(permissions)
                .subscribe(this::onPermissionResult, SessionCompletedActivity::ignoreError);
    }


    /**
     * Returns a calorie figure, not a count: play_time in ms times the per-minute calorie value,
     * divided by 60,000. For example, 600,000 ms at 8 gives 80. Only session types 1, 2 and 9 that
     * are not meditation get a value; a zero rate, a negative result or any other type gives "0".
     */
    public String getSessionCount() {
        if (bean == null) return "0";
        float itemCalorie = (float) ConfigManager.getCalorie(bean.session_id + "");
        int calories = itemCalorie == 0 ? 0 : (int) (bean.play_time * itemCalorie / 1000 / 60);
        if ((bean.session_type == 1 || bean.session_type == 2 || bean.session_type == 9) && !bean.session.isMeditation()) {
            if (calories < 0) {
                return "0";
            } else {
                return String.format(Locale.CHINA, "%d", calories);
            }
        }
        return "0";
    }

    /**
     * Whole minutes rounded down from milliseconds: 150,000 ms gives 2.5, shown as "2"; anything
     * under 60,000 ms gives "0".
     */
    public String getPlayMinutes(){
        if (bean == null){
            return "0";
        }
        double minutes =  bean.play_time/60000.0f;
        if (minutes<1){
            return String.format(Locale.CHINA,"%d",0);
        }
        return String.format(Locale.CHINA,"%d",(int)Math.floor(minutes));
    }
}
