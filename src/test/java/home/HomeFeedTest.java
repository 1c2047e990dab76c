/*
 * Checks the home feed list and the "see more" page it links to, against the stub backend: paging
 * by pulling up at the end, refreshing by pulling down at the top, and falling back to stored data
 * offline. toEnd scrolls a list until it can move no further down; host points ApiConfig at
 * another base URL. The offline test restores the online host in a finally block, because the
 * system property it changes stays set for later tests.
 */
package home;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.database.YogaDatabase;
import com.rendalor.h2.model.FeatureCourseDetailBean;
import com.rendalor.h2.ui.FrameworkActivity;
import com.rendalor.h2.ui.teaching.FeatureCourseDetailActivity;
import com.rendalor.h2.ui.teaching.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import config.ApiConfig;

/** J20 home feed, J22 "see more". */
public class HomeFeedTest extends HomeBase {

    /**
     * Each round of settle idles the looper 50 ms, scrolls 5000 px and stops once the list cannot
     * scroll further down, so long lists take several rounds.
     */
    static void toEnd(RecyclerView list) {
        settle("list end", () -> {
            ((LinearLayoutManager) list.getLayoutManager()).setSmoothScrollbarEnabled(false);   // exact end: rows differ in height
            list.scrollBy(0, 5000);
            return !list.canScrollVertically(1);
        });
    }

    @Test
    public void feedPagesAndRefreshes() {
        open();
        RecyclerView list = home.binding.recyclerView;
        settle("banner", () -> home.headerAdapter.headerViewHolder != null && home.headerAdapter.headerViewHolder.binding.bannerView.getVisibility() == View.VISIBLE);
        seen(home.headerAdapter.headerViewHolder.binding.bannerView);
        assertEquals(1, home.header.getBannerList().size());
        assertTrue(texts(list).contains("精选课程"));
        toEnd(list);
        // Dragging 200 px up at the end of the list asks for the next page; the presenter's page
        // counter moves from 1 to 2.
        pull(home.binding.smartRefreshLayout, -200);
        waitFor("page 2", () -> home.presenter.page == 2);
        long pulled = System.currentTimeMillis();
        pull(home.binding.smartRefreshLayout, -200);   // page 2 was empty: no more pages
        // Half a second of real time with the looper running, after which the page must still be
        // 2, so the second pull loaded nothing.
        settle("a while", () -> System.currentTimeMillis() > pulled + 500);
        assertEquals(2, home.presenter.page);
        list.scrollToPosition(0);
        settle("top", () -> !list.canScrollVertically(-1));
        // Back at the top, a pull down refreshes, which sets the page counter back to 1.
        pull(home.binding.smartRefreshLayout, 200);
        waitFor("page 1 again", () -> home.presenter.page == 1);
        assertTrue(texts(list).contains("精选课程"));
    }

    /**
     * Sets the system property ApiConfig reads its host from, then resets ApiConfig so the next
     * request uses the new base URL.
     */
    static void host(String h) {
        System.setProperty(ApiConfig.HOST_PROPERTY, h);
        ApiConfig.reset();
    }

    /** Offline, a first start shows the error state; later starts show the feed and "see more" page stored before. */
    @Test
    public void offlineShowsCachedFeed() {
        // Port 1 on the loopback address is used as the offline host, where requests are expected
        // to fail.
        String online = ApiConfig.getBaseUrl(), offline = "http://127.0.0.1:1/";
        host(offline);
        try {
            main = start(FrameworkActivity.createIntent(RuntimeEnvironment.getApplication()));
            HomeFragment first = (HomeFragment) main.pagerAdapter.getItem(0);
            // With nothing stored yet, the first start shows text in the state view instead of the
            // feed.
            waitFor("error", () -> texts(first.binding.yogaStateView).size() > 0);
            // Back online, one normal open and one visit to "see more" store the feed and its four
            // courses for the offline run that follows.
            host(online);
            open();
            tap(home.binding.recyclerView.findViewById(R.id.tv_more));
            FeatureCourseDetailActivity seen = next(main);
            waitFor("see more", () -> seen.adapter.getItemCount() == 4);
            host(offline);
            open();
            assertTrue(texts(home.binding.recyclerView).contains("精选课程"));
            tap(home.binding.recyclerView.findViewById(R.id.tv_more));
            FeatureCourseDetailActivity more = next(main);
            waitFor("stored page", () -> more.adapter.getItemCount() == 4);
        } finally {
            host(online);
        }
    }

    @Test
    public void seeMore() {
        open();
        RecyclerView list = home.binding.recyclerView;
        seen(list.findViewById(R.id.tv_more));
        tap(list.findViewById(R.id.tv_more));
        FeatureCourseDetailActivity more = next(main);
        waitFor("courses", () -> more.adapter.getItemCount() == 4);
        settle("rows", () -> more.binding.recyclerView.getChildCount() > 0);
        View row = more.binding.recyclerView.getChildAt(0), cover = row.findViewById(R.id.sdv_cover);
        seen(cover);
        // The cover must be wider than half the row and taller than half its own width; for a 1080
        // px row, a 600×400 cover passes both (1200 > 1080, 800 > 600).
        assertTrue(cover.getWidth() * 2 > row.getWidth() && cover.getHeight() * 2 > cover.getWidth());
        toEnd(more.binding.recyclerView);
        // The page is also written to the database under the container keys "1", "1"; after
        // scrolling to the end, the stored record holds all four courses.
        FeatureCourseDetailBean saved = YogaDatabase.getInstance().getFeatureCourseDetailDao().findByContainer("1", "1");
        assertEquals(4, saved.content.size());
        // The next page loads (page 2) but adds no rows, so the count stays at 4.
        pull(more.binding.smartRefreshLayout, -200);
        waitFor("page 2", () -> more.presenter.page == 2);
        assertEquals(4, more.adapter.getItemCount());
    }
}
