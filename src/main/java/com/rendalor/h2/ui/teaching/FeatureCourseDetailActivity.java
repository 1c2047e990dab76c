/*
 * Shows one featured course: a collapsing header with title, subtitle and cover, above a paged
 * list of its content items. onCreate reads the type and id extras, builds the presenter and
 * adapter, and asks the presenter for the detail. The presenter answers through showDetail for the
 * first page, appendDetail for each further page, and showError on failure. appendDetail and
 * showError end the pending load-more. courseTitle is set by bindCourseInfo and read by the
 * toolbar offset listener, so the collapsed subtitle only gets text once a detail has arrived.
 */
package com.rendalor.h2.ui.teaching;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ActFeatureCourseDetailBinding;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.model.FeatureCourseDetailBean;
import com.rendalor.h2.widget.AlphaOffsetHelper;
import com.rendalor.h2.widget.AlphaOnOffsetChangedListener;
import com.google.android.material.appbar.AppBarLayout;
import com.evvavo.http.exception.YogaApiException;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.home.FeatureCoursePresenter;
import app.home.FeatureCourseView;

import util.AppBarHelper;

import java.util.ArrayList;

import image.ImageLoader;

public class FeatureCourseDetailActivity extends BasicActivity implements FeatureCourseView {
    /**
     * Builds the launch intent; both extras must be non-empty, or onCreate finishes the activity
     * at once.
     */
    public static Intent createIntent(Context context, String type, String id) {
        Intent intent = new Intent(context, FeatureCourseDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        return intent;
    }
    public ActFeatureCourseDetailBinding binding;
    public FeatureCoursePresenter presenter;
    public FeatureCourseDetailAdapter adapter;
    public String courseId;
    public String contentType;
    public String courseTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActFeatureCourseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initToolbar needs only the binding, so it can run before the extras are read.
        initToolbar();
        contentType = getIntent().getStringExtra("type");
        courseId = getIntent().getStringExtra("id");
        // An empty or missing type or id ends the activity before the presenter and adapter exist,
        // so no load starts.
        if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(contentType)) {
            finish();
            return;
        }
        presenter = new FeatureCoursePresenter(this);

        binding.smartRefreshLayout.setOnLoadmoreListener(this :: onLoadMore);
        adapter = new FeatureCourseDetailAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // The app bar is set unlocked while the first page loads; showDetail, appendDetail and
        // showError each set it locked again.
        AppBarHelper.setLocked(binding.appBarLayout, false);
        presenter.loadDetail(contentType, courseId);
    }

    /**
     * Fills the header from the bean and keeps the title in courseTitle for the toolbar subtitle;
     * an empty logoCover shows the default shape drawable instead of loading a URL.
     */
    public final void bindCourseInfo(FeatureCourseDetailBean bean) {
        courseTitle = bean.title;
        binding.title.setText(courseTitle);
        binding.subtitle.setText(bean.subTitle);

        if (TextUtils.isEmpty(bean.logoCover)) {
            ImageLoader.loadResource(binding.cover, R.drawable.shape_default);
        } else {
            ImageLoader.loadUrl(binding.cover, bean.logoCover);
        }
    }

    public final void initToolbar() {
        translucentStatusOffsetView(binding.toolbar);
        AlphaOnOffsetChangedListener onOffsetChangedListener = new AlphaOnOffsetChangedListener(binding.toolbar, binding.collapsingToolbarLayout).setFadeEnabled(false);
        binding.appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        onOffsetChangedListener.setOffsetListener(new AlphaOnOffsetChangedListener.OffsetListener() {
            @Override
            public void onOffsetChanged(int offset, AppBarLayout layout, int verticalOffset) {
                // Sets the subtitle only when offset 2 is reported and no subtitle is present, so
                // later offsets never overwrite it; if courseTitle is still null, the subtitle
                // stays null and the check passes again next time.
                if (binding.toolbar.getSubtitle() == null && offset == 2) {
                    binding.toolbar.setSubtitle(courseTitle);
                }
            }

            @Override
            public void onAlphaChanged(int alpha) {
                AlphaOffsetHelper.applyAlpha(this, alpha);
            }
        });
    }

    @Override
    public void showDetail(FeatureCourseDetailBean bean) {
        // A null bean leaves the screen unchanged, including the app bar lock state.
        if (bean == null) return;
        AppBarHelper.setLocked(binding.appBarLayout, true);
        bindCourseInfo(bean);
        if (bean.content != null) {
            // The content is copied into a new ArrayList, so the adapter gets its own list rather
            // than the bean's.
            adapter.setItems(new ArrayList<>(bean.content));
        }
    }

    @Override
    public void appendDetail(FeatureCourseDetailBean bean) {
        if (bean != null) {
            AppBarHelper.setLocked(binding.appBarLayout, true);
            if (bean.content != null) {
                adapter.appendItems(new ArrayList<>(bean.content));
            }
        }
        // The pending load-more is ended for every answer, and paging stops when the page is null
        // or empty; for example, a page with 0 items calls setLoadmoreFinished(true), so
        // onLoadMore is no longer triggered.
        binding.smartRefreshLayout.finishLoadmore();
        binding.smartRefreshLayout.setLoadmoreFinished(bean == null || bean.content == null || bean.content.isEmpty());
    }

    @Override
    public void showError(YogaApiException exception) {
        AppBarHelper.setLocked(binding.appBarLayout, true);
        // false marks the load-more as failed; paging is not marked finished, so the user can pull
        // to load the page again.
        binding.smartRefreshLayout.finishLoadmore(false);
    }

    /**
     * Requests the next page for the same type and id; the result arrives in appendDetail or
     * showError.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadNextPage(contentType, courseId);
    }
}
