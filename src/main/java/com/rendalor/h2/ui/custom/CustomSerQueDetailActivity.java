/*
 * Shows one customer-service question with its answer, optional images, a link button and a yes/no
 * helpfulness prompt. onCreate looks up the views, reads the intent extras, sets up the image list
 * and the loading helper, wires the feedback clicks and then requests the question. In the
 * response, doOnNext first computes the total image height, and onNext then stores the bean in
 * queBean and binds it to the views. The link in the "no" answer opens a chat through
 * CustomServiceManager. retryCustomService is handed over as a callback that takes a Throwable; it
 * fetches service data, and SubmitCallback opens the chat from that data.
 */
package com.rendalor.h2.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.HttpObserver;
import app.loading.PageLoadingHelper;
import app.navigation.AppNavigator;
import app.util.CustomServiceManager;
import app.util.UserManager;
import app.util3.CommonUtil;

import com.rendalor.cn.common.SpacesItemDecoration;
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.MaxHeightRecyclerView;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.model.CustomServiceQueBean;
import com.rendalor.h2.widget.Toolbar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.scheduler.RxScheduler;

import java.util.concurrent.TimeUnit;

import executor.TaskExecutor;

import config.ApiConfig;

import click.ClickBinder;

public class CustomSerQueDetailActivity extends BasicActivity {

    public Toolbar toolbar;
    public TextView title_;
    public TextView content;
    public MaxHeightRecyclerView recyclerView;
    public View yesView;
    public TextView yesNormal;
    public TextView yesSelect;
    public View noView;
    public TextView noNormal;
    public TextView noSelect;
    public ConstraintLayout feedbackLayout;
    public TextView yesEnd;
    public TextView noEnd;

    public TextView feedBackQuestion;
    public PageLoadingHelper loadingHelper;

    /**
     * Null until the first successful response; bindQuestion and openJumpLink read it, and the
     * link button's click is bound only after it has been set.
     */
    public CustomServiceQueBean queBean;
    public String id;
    public String title;

    public CustomSerQueImgAdapter imageAdapter;
    /**
     * Total height of all scaled images plus the gaps between them, used as the list's maximum
     * height; it stays 0 when the question has no images.
     */
    public int imagesHeight;
    /**
     * Width each image is scaled to: the window width minus 24dp. initView sets it before the
     * first load, because calcImageHeight depends on it.
     */
    public int imageWidth;
    /**
     * Types 2 and 3 pass the intent title on to the chat; any other type sends an empty title.
     */
    public int type;
    /**
     * Set on the first yes/no tap, so later taps on any of the four feedback views are ignored.
     */
    public boolean clicked;

    /**
     * initView reads these three extras back under the same keys, so the keys must match in both
     * places.
     */
    public static Intent newIntent(Context context, int type, String id, String title) {
        Intent intent = new Intent(context, CustomSerQueDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        return intent;
    }


    /**
     * Scales each image to imageWidth while keeping its aspect ratio, and adds 12dp for each gap.
     * Example: two images of 1000x500 and 1000x1000, with imageWidth 1000px and 12dp = 36px. There
     * is one gap of 36, and the images add 1000*500/1000 = 500 and 1000*1000/1000 = 1000, so the
     * total is 1536. A null or empty list leaves the field unchanged.
     */
    private void calcImageHeight(CustomServiceQueBean data) throws Exception {
        if (data.image_list != null && !data.image_list.isEmpty()) {
            // n images have n-1 gaps, which matches the 12dp spacing decoration that initView adds
            // to the list.
            imagesHeight = (data.image_list.size() - 1) * CommonUtil.dpToPx(context, 12);
            for (CustomServiceQueBean.ImageInfo item : data.image_list) {
                imagesHeight += CommonUtil.divideInts(imageWidth * item.height, item.width, 5);
            }
        }

    }


    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        title_ = findViewById(R.id.tv_title);
        content = findViewById(R.id.tv_content);
        recyclerView = findViewById(R.id.recycler_view);
        yesView = findViewById(R.id.view_yes);
        yesNormal = findViewById(R.id.tv_yes_normal);
        yesSelect = findViewById(R.id.tv_yes_select);
        noView = findViewById(R.id.view_no);
        noNormal = findViewById(R.id.tv_no_normal);
        noSelect = findViewById(R.id.tv_no_select);
        feedbackLayout = findViewById(R.id.cl_feedback);
        yesEnd = findViewById(R.id.tv_yes_end);
        noEnd = findViewById(R.id.tv_no_end);
        feedBackQuestion = findViewById(R.id.tv_feed_back_question);
    }


    /**
     * An empty id shows the network error page without making a request. Because calcImageHeight
     * runs in doOnNext, imagesHeight is ready before onNext calls bindQuestion.
     */
    public final void loadQuestion() {
        if (TextUtils.isEmpty(id)) {
            loadingHelper.showNetworkErrorDefault();
            return;
        }
        loadingHelper.showLoading();
        YogaHttp.get("customer_service/question/info").baseUrl(ApiConfig.getBaseUrl())
                .params("question_id", id)
                .generateObservable(CustomServiceQueBean.class)
                .doOnNext(this::calcImageHeight)
                .compose(RxScheduler.applyGlobalSchedulers(bindUntilDestroy()))
                .subscribe(new HttpObserver<CustomServiceQueBean>() {
                    @Override
                    public void onNext(CustomServiceQueBean data) {
                        // Guards against a missing loading helper; the response is then ignored.
                        if (loadingHelper == null) {
                            return;
                        }
                        loadingHelper.hideLoading();
                        queBean = data;
                        bindQuestion();
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        if (loadingHelper == null) {
                            return;
                        }
                        loadingHelper.showNetworkErrorWithTips(e.getMessage());
                    }
                });


    }

    /**
     * Only fills the views when queBean is set.
     */
    public final void bindQuestion() {
        if (queBean == null) {
            return;
        }
        title_.setText(queBean.question);
        content.setText(queBean.answer);
        // The image list is shown only when the bean reports images and the adapter exists. Its
        // maximum height is set to the precomputed total of the scaled images and gaps.
        if (queBean.hasImage() && imageAdapter != null) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setMaxHeight(imagesHeight);
            imageAdapter.setData(queBean.image_list);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // isShow controls whether the link button is visible, and tapping it goes through
        // openJumpLink.
        feedBackQuestion.setVisibility(queBean.isShow? View.VISIBLE : View.GONE);
        feedBackQuestion.setText(queBean.buttonText);
        ClickBinder.bind(v -> openJumpLink(v), feedBackQuestion);

    }

    /**
     * Must run after initViews, because it uses toolbar, recyclerView and noEnd. It must also run
     * before loadQuestion, because it creates loadingHelper and sets imageWidth.
     */
    public final void initView() {
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        imageWidth = CommonUtil.getWindowWidth(context) - CommonUtil.dpToPx(context, 24);
        toolbar.setSubtitle("");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(CommonUtil.dpToPx(context, 12), 13);
        recyclerView.addItemDecoration(itemDecoration);
        imageAdapter = new CustomSerQueImgAdapter();
        recyclerView.setAdapter(imageAdapter);

        // Everything after the first seven characters is colored and opens customer service
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.thanks_your_support_no));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color));
        // The span starts at index 7, so the string resource must be at least seven characters
        // long, or setSpan throws.
        builder.setSpan(foregroundColorSpan, 7, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                openCustomService();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The superclass applies the link styling; the underline is then turned off, so
                // the text shows only the color span.
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan, 7, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        noEnd.setMovementMethod(LinkMovementMethod.getInstance());
        noEnd.setText(builder);

        // Whenever this helper is asked isNetworkConnected and the network is up, the question is
        // requested again. It returns true in every case.
        loadingHelper = new PageLoadingHelper(this, R.id.fl_main) {
            @Override
            public boolean isNetworkConnected() {
                if (super.isNetworkConnected()) {
                    if (loadingHelper != null) {
                        loadQuestion();
                    }
                }
                return true;

            }
        };
    }


    /**
     * The order matters: views first, then extras and helpers that use those views, then
     * listeners, and the request last because it needs loadingHelper and imageWidth.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_custom_ser_que_detail);
        initViews();
        initView();
        initListener();
        loadQuestion();
    }

    /**
     * The title is passed only for types 2 and 3, the same rule SubmitCallback.onNext applies.
     */
    public final void openCustomService() {
        String chatTitle = "";
        if (type == 2 || type == 3) {
            chatTitle = title;
        }
        CustomServiceManager.getInstance().openChatAsync(context, type, chatTitle, this::retryCustomService);
    }

    /**
     * Turns the loading state on, then fetches with the same type and an empty string.
     * SubmitCallback turns loading off and either opens the chat or shows a toast.
     */
    private void retryCustomService(Throwable throwable) throws Exception {
        setLoading(true);
        YogaHttpCommonRequest.fetchCustomService(type, "", RxScheduler.applyGlobalSchedulers(bindUntilDestroy()), new SubmitCallback(this));
    }

    public final void initListener() {
        // Both the container and the text of each answer are clickable, and all four go to the
        // same handler.
        ClickBinder.bind(v -> handleFeedbackClick(v), yesView, yesNormal, noView, noNormal);
    }

    /**
     * Links containing need_login=1 open only when UserManager.ensureLoggedIn returns true;
     * otherwise nothing opens here. Any other link opens directly.
     */
    private void openJumpLink(View view) throws Exception {
        if (queBean.jumpLink.contains("need_login=1")) {
            if (UserManager.ensureLoggedIn(this)) {
                String url;
                // Refund links get the user's nickname and, if it is not empty, the phone number,
                // both URI-encoded and appended with "&". Example: "h2/apply_refund?need_login=1"
                // with the nickname "a b" becomes "h2/apply_refund?need_login=1&nickName=a%20b".
                // This assumes the link already has a query string.
                if (queBean.jumpLink.contains("h2/apply_refund")) {
                    url = queBean.jumpLink + "&nickName=" + Uri.encode(UserManager.getCurrentUser().nickName);
                    if (UserManager.getCurrentUser() != null && !UserManager.getCurrentUser().mobile.isEmpty()) {
                        url = url + "&phone=" + Uri.encode(UserManager.getCurrentUser().mobile);
                    }
                } else {
                    url = queBean.jumpLink;
                }
                AppNavigator.openWebPage(this, url, false, "", 0);
            }
        } else {
            AppNavigator.openWebPage(this, queBean.jumpLink, false, "", 0);
        }
    }

    /**
     * Only the first tap counts. It shows the selected state at once, then after 500ms on the main
     * thread replaces the feedback block with the matching closing message.
     */
    private void handleFeedbackClick(View view) throws Exception {
        if (clicked) {
            return;
        }
        clicked = true;
        switch (view.getId()) {
            case R.id.tv_yes_normal:
            case R.id.view_yes:
                yesSelect.setVisibility(View.VISIBLE);
                TaskExecutor.getInstance().mainThread().schedule(this::showYesEndLayout, 500, TimeUnit.MILLISECONDS);
                break;
            case R.id.tv_no_normal:
            case R.id.view_no:
                noSelect.setVisibility(View.VISIBLE);
                TaskExecutor.getInstance().mainThread().schedule(this::showNoEndLayout, 500, TimeUnit.MILLISECONDS);
                break;
        }
    }

    private void showYesEndLayout() {
        // Checks for missing views before the scheduled task changes them.
        if (feedbackLayout == null || yesEnd == null) {
            return;
        }
        feedbackLayout.setVisibility(View.GONE);
        yesEnd.setVisibility(View.VISIBLE);
    }

    private void showNoEndLayout() {
        if (feedbackLayout == null || noEnd == null) {
            return;
        }
        feedbackLayout.setVisibility(View.GONE);
        noEnd.setVisibility(View.VISIBLE);
    }


}
