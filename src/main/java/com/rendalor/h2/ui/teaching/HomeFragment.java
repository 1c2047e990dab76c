/*
 * Home tab screen: a RecyclerView backed by a ConcatAdapter, with the header adapter first and the
 * container feed second, filled by HomePresenter through the HomeView callbacks. Setup happens in
 * lazyLoadFirst, not onCreateView. It must run initAdapters before initRefreshAndScroll and
 * loadAdData, since those use the presenter, layout manager and NoticeViewModel that initAdapters
 * creates. Pull-to-refresh reloads the feed, load-more asks for the next page, and each presenter
 * answer ends the pending refresh and load-more. The fragment also serves as the feed's video
 * callback: it stores the playback timestamp, forwards position and pause requests to
 * HomeVideoScrollHelper, and reports isVideoPlaying as false while paused.
 */
package com.rendalor.h2.ui.teaching;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.FragmentHomeBinding;
import com.rendalor.cn.module.systemnotice.NoticeViewModel;
import com.rendalor.h2.basic.BasicFragment;
import com.rendalor.h2.model.HomeHeader;
import com.rendalor.h2.widget.YogaRecyclerView;
import com.rendalor.kotlin.extensions.FragmentKt;
import com.evvavo.http.exception.YogaApiException;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.home.HomePresenter;

import app.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BasicFragment implements HomeView, HomeView.HomeVideoView2 {
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    public FragmentHomeBinding binding;

    public HomePresenter presenter;
    public NoticeViewModel noticeViewModel;

    public boolean loading;
    public HomeContainerAdapter containerAdapter;
    public HomeHeaderAdapter headerAdapter;
    public HomeHeader header;

    public LinearLayoutManager layoutManager;

    public HomeVideoScrollHelper videoScrollHelper;
    /**
     * Static, so it is shared by every HomeFragment instance; lazyLoadFirst clears it.
     */
    public static List<String> sessionNames = new ArrayList<>();
    public boolean paused;
    public String lastLanguage;
    /**
     * Last playback timestamp passed to setVideoProgress and returned by getVideoProgress; 0 until
     * a video reports one.
     */
    public long timestamp = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        binding = FragmentHomeBinding.bind(root);
        binding.hbv.setRecyclerView(binding.recyclerView);
        binding.yogaStateView.setYogaStateViewListener(this::onStateViewRetry);
        return root;
    }

    @Override
    public void lazyLoadFirst() {
        super.lazyLoadFirst();
        sessionNames.clear();
        // lastLanguage keeps the UserManager.getUid() value from the first load; refreshContent
        // compares against it.
        lastLanguage = UserManager.getUid();
        initAdapters();
        initRefreshAndScroll();
        loadAdData();

    }

    @Override
    public void refreshContent() {
        super.refreshContent();
        // Reloads home content only when the UserManager.getUid() value has changed since the last
        // load or refresh; otherwise the current list stays.
        if(!TextUtils.equals(lastLanguage,UserManager.getUid())){
            lastLanguage = UserManager.getUid();
            presenter.loadHomeContent();
        }
        binding.hbv.updateContent();

        // Video resume is posted with a 200 ms delay; the null check skips it when lazyLoadFirst
        // has not yet created videoScrollHelper.
        if (videoScrollHelper !=null) binding.getRoot().postDelayed(this::scrollVideoIntoView, 200);
    }

    private void scrollVideoIntoView(){
        videoScrollHelper.resumeVideos();
    }

    public void scrollToTop() {
        // The accumulated scroll distance is reset together with the jump to position 0, matching
        // the reset done when the list reaches the top in onRecyclerScrollState.
        binding.recyclerView.resetTotalDy();
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void showHomeHeader(HomeHeader header) {
        // A new header scrolls the list to the top first; the header adapter always gets a
        // one-element list holding this header.
        scrollToTop();
        this.header = header;
        List<HomeHeader> jsonHeaders = new ArrayList<>(1);
        jsonHeaders.add(header);
        headerAdapter.setItems(jsonHeaders);
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        binding.yogaStateView.showContent();
    }

    @Override
    public void showContainerList(List<Object> dataSource) {
        containerAdapter.setItems(dataSource);
        binding.yogaStateView.showContent();
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        // An empty page marks load-more finished; a non-empty page enables it again.
        binding.smartRefreshLayout.setLoadmoreFinished(dataSource.size() == 0);
        // loading is cleared here and in showError; onTitleAnimation returns early while it is
        // true.
        loading = false;
        binding.hbv.updateContent();
    }

    public void reloadHome() {
        // Running countdowns are cancelled before the reload, so timers from the current rows do
        // not keep running while the new feed loads.
        cancelCountdowns();
        presenter.loadHomeContent();
    }

    public void pauseVideo() {
        // The video methods here return early, or -1 for the position, while videoScrollHelper is
        // still null, which lasts until initRefreshAndScroll runs.
        if (videoScrollHelper == null) return;
        videoScrollHelper.stopCurrent();
    }

    @Override
    public void onVideoPause() {
        if (videoScrollHelper == null) return;
        videoScrollHelper.releaseOthers();
    }

    @Override
    public void onVideoResume() {
        // After 200 ms the list is scrolled by one pixel; when it can scroll, this sends a scroll
        // event to its listeners, including videoScrollHelper.
        binding.recyclerView.postDelayed(this::smoothScrollNudge, 200);
    }

    private void smoothScrollNudge(){
        binding.recyclerView.smoothScrollBy(0, 1);
    }

    @Override
    public void onVideoRelease() {
        if (videoScrollHelper == null) return;
        videoScrollHelper.pauseVideos();
    }

    @Override
    public void setVideoProgress(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public long getVideoProgress() {
        return timestamp ;
    }

    @Override
    public int getVideoPosition() {
        return videoScrollHelper != null ? videoScrollHelper.getPlayingPosition() : -1;
    }

    @Override
    public void setVideoPosition(int position) {
        if (videoScrollHelper == null)return;
        videoScrollHelper.setPlayingPosition(position);
    }

    @Override
    public boolean isVideoPlaying() {
        // True only when dispatchFragmentKey accepts this fragment, the fragment is between
        // onResume and onPause, and it is still attached to an activity.
        return dispatchFragmentKey(this) && !paused && getActivity() != null;
    }

    @Override
    public void showCourseList(List<Object> courses) {
        // Further pages are appended after the current rows; an empty page marks load-more
        // finished.
        containerAdapter.appendItems(courses);
        binding.smartRefreshLayout.finishLoadmore();
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.setLoadmoreFinished(courses.size() == 0);
    }

    @Override
    public void showError(YogaApiException exception) {
        loading = false;
        setLoading(false);
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadmore();
        binding.yogaStateView.showContent();
        // The error view is shown only when there is nothing to display; with rows already
        // present, for example after a failed load-more, the existing list stays visible.
        if (containerAdapter == null || containerAdapter.getItemCount() == 0) {
            binding.yogaStateView.showError(exception.getMessage(), 0);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadHome();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadNextPage();
    }

    public final void loadAdData() {
        presenter.loadHome();
        binding.hbv.updateContent();
    }

    public final void initAdapters() {
        presenter = new HomePresenter(this);
        // NoticeViewModel is obtained through FragmentKt.lazyViewModel and resolved at once with
        // getValue.
        noticeViewModel = FragmentKt.lazyViewModel(this, NoticeViewModel.class).getValue();

        layoutManager = new LinearLayoutManager(getContext());

        binding.recyclerView.setLayoutManager(layoutManager);

        ConcatAdapter concatAdapter = new ConcatAdapter();

        headerAdapter = new HomeHeaderAdapter(this);
        // The fragment is passed twice, as the video callback and as the HomeView.
        containerAdapter = new HomeContainerAdapter(this, noticeViewModel, this);
        concatAdapter.addAdapter(headerAdapter);
        concatAdapter.addAdapter(containerAdapter);

        binding.recyclerView.setAdapter(concatAdapter);
    }

    public final void initRefreshAndScroll() {
        binding.smartRefreshLayout.setEnableRefresh(true);
        // Auto load-more is off, so the next page is requested only by the load-more gesture
        // through onLoadMore.
        binding.smartRefreshLayout.setEnableAutoLoadmore(false);
        binding.smartRefreshLayout.setOnLoadmoreListener(this::onLoadMore);
        binding.smartRefreshLayout.setOnRefreshListener(this::onRefresh);

        videoScrollHelper = new HomeVideoScrollHelper();
        binding.recyclerView.addOnScrollListener(videoScrollHelper);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setListener(new YogaRecyclerView.OnYogaScrollListener() {
            @Override
            public void onRecyclerScrollState(RecyclerView recyclerView, int newState) {
                // canScrollVertically(-1) is false when the list is at its top; only then is
                // pull-to-refresh enabled and the total scroll distance reset.
                boolean canScrollVertically = recyclerView.canScrollVertically(-1);

                if (!canScrollVertically) {
                    binding.recyclerView.resetTotalDy();
                }
                binding.smartRefreshLayout.setEnableRefresh(!canScrollVertically);
            }

            @Override
            public void onTitleAnimation(int oneX, int oneY, int oldBlockX, int oldBlockY) {
                if (loading) return;
                if (header != null && header.getBannerList().isEmpty()) {
                } else {
                }
            }
        });

        // The NoticeViewModel loading state shows or hides the loading dialog, observed with this
        // fragment as lifecycle owner.
        noticeViewModel.getLoadingState().observe(this, this::onNoticeStateChanged);
    }

    private void onNoticeStateChanged(Boolean notice) {
        if (notice) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    public final void cancelCountdowns() {
        if (containerAdapter == null) return;
        // SparseArray entries are visited by index with valueAt, and null entries are skipped; the
        // timers are cancelled but stay in the array.
        for (int i = 0; i < containerAdapter.countdownTimers.size(); i++) {
            if (containerAdapter.countdownTimers.valueAt(i) != null) {
                containerAdapter.countdownTimers.valueAt(i).cancel();
            }
        }
    }


    private void onStateViewRetry() {
        // Retry switches the state view to loading and reloads the feed; showContainerList or
        // showError later switches it back.
        binding.yogaStateView.showLoading();
        presenter.loadHomeContent();
    }

    @Override
    public void onPause() {
        super.onPause();
        // paused is read by isVideoPlaying; it is true between onPause and the next onResume.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }
}
