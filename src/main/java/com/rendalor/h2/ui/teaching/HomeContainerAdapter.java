/*
 * Turns the home feed's mixed item list into rows: titles, horizontal carousels, vertical session
 * and plan cards, video cards and dividers. getItemViewType maps each item's class, and then its
 * containerType or contentType, to a view type number. onCreateViewHolder builds the matching
 * holder from that number alone. Video holders receive the video callbacks, this adapter and the
 * NoticeViewModel. Title holders report exposure each time they are attached to the window.
 */
package com.rendalor.h2.ui.teaching;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ItemContainerVideoBinding;
import com.rendalor.cn.module.systemnotice.NoticeViewModel;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.basic.DefaultViewHolder;
import com.rendalor.h2.model.ContainerListBean;
import com.rendalor.h2.model.ContainerTitleBean;
import com.rendalor.h2.ui.teaching.holder.ContainerSessionHorHolder;
import com.rendalor.h2.ui.teaching.holder.ContainerSessionVerHolder;
import com.rendalor.h2.ui.teaching.holder.ContainerTitleHolder;
import com.rendalor.h2.ui.teaching.holder.PlanHorHolder;
import com.rendalor.h2.ui.teaching.holder.PlanVerHolder;
import com.rendalor.h2.ui.teaching.holder.VideoViewHolder;

/**
 * Home list adapter. View type 0 is a divider, 999 is an empty fallback, 1000 to 1021 are fixed
 * row kinds, and any negative value is minus one minus the position of a video row.
 */
public class HomeContainerAdapter extends BasicAdapter<Object> {

    /**
     * Callbacks for video progress and position; HomeFragment passes itself here.
     */
    public final HomeView.HomeVideoView2 videoView;
    public NoticeViewModel noticeViewModel;
    public HomeView homeView;

    /**
     * Countdown timers by key; HomeFragment.cancelCountdowns walks every entry and cancels it
     * before reloading the feed.
     */
    public SparseArray<CountDownTimer> countdownTimers = new SparseArray<>();
    public boolean showDividers = true;
    public boolean autoPlay = true;
    /** The mobile-data tip shows once per adapter; video cards start muted. */
    public boolean showHomeVideoTip = true;
    public boolean isMuted = true;

    public HomeContainerAdapter(HomeView.HomeVideoView2 videoView, NoticeViewModel noticeViewModel, HomeView homeView) {
        this.videoView = videoView;
        this.noticeViewModel = noticeViewModel;
        this.homeView = homeView;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BasicAdapter.BasicViewHolder<Object> holder) {
        super.onViewAttachedToWindow(holder);
        // Exposure is tracked on every attach, so a title scrolled off screen and back on reports
        // again.
        trackTitleHolder(holder);
    }

    public final void trackTitleHolder(BasicAdapter.BasicViewHolder holder) {
        if (holder instanceof ContainerTitleHolder) {
            ((ContainerTitleHolder) holder).trackTitleExposure();
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItems().get(position);
        if (item instanceof ContainerTitleBean) {
            return 1000;
        } else if (item instanceof ContainerListBean.ContainerBean) {
            // Container items become carousels: containerType 1 is a session carousel, 2 and 5 are
            // plan carousels, and any other type is an empty view.
            return switch (((ContainerListBean.ContainerBean) item).containerType) {
                case 1 -> 1002;
                case 2 -> 1004;
                case 5 -> 1007;
                default -> 999;
            };
        } else if (item instanceof ContainerListBean.ContainerCourseBean) {
            // Video items past the first derive their view type from their position
            if (item instanceof ContainerListBean.ContainerVideoBean) {
                // The video at position 0 gets the fixed type 1021; any other position p gets
                // -p-1, e.g. position 3 gives -4. Because RecyclerView pools holders by view type,
                // each such video row only reuses a holder made for the same position.
                return position == 0 ? 1021 : -position - 1;
            }
            ContainerListBean.ContainerCourseBean bean = (ContainerListBean.ContainerCourseBean) item;
            // containerType 18 items also derive their view type from their position and are therefore built
            // as video holders.
            if(bean.containerType == 18 ){
                // -position-1 is always negative, since positions start at 0, so it never collides
                // with 0 or the fixed types.
                return -position - 1;
            }
            // contentType 1 is a vertical session card and 2 a vertical plan card.
            return switch (bean.contentType) {
                case 1 -> 1001;
                case 2 -> 1003;
                default -> 999;

            };
        } else if (item instanceof ContainerListBean.ContainerDividerBean) {
            return 0;
        }
        // Unknown item classes, including null items, fall back to the empty view type.
        return 999;
    }

    @NonNull
    @Override
    public BasicViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 and values from 999 up are fixed types. Everything else, meaning negative values,
        // is a video row.
        if (viewType >= 999 || viewType == 0) {
            switch (viewType) {
                case 0:
                    View divider = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_container_divider, parent, false);
                    return new DefaultViewHolder(divider);
                case 1000:
                    View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_container_title, parent, false);
                    return new ContainerTitleHolder(titleView);
                case 1002:
                case 1004:
                case 1007:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_common_horizontal_recyclerview, parent, false);
                    // 1004 and 1007 share PlanHorHolder and the same horizontal list layout; only
                    // 1002 builds a session carousel.
                    return viewType == 1002 ? new ContainerSessionHorHolder(itemView) : new PlanHorHolder(itemView);
                case 1001:
                    return new ContainerSessionVerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_container_session_ver, parent, false), false);
                case 1003: {
                    // isSw600 picks the pad or phone plan layout.
                    boolean isPad = parent.getContext().getResources().getBoolean(R.bool.isSw600);
                    return new PlanVerHolder(LayoutInflater.from(parent.getContext()).inflate(isPad ? R.layout.item_home_plan_pad : R.layout.item_home_plan_phone, parent, false), false);
                }
                case 1021: {
                    View itemRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_container_video, parent, false);
                    return new VideoViewHolder(ItemContainerVideoBinding.bind(itemRootView), videoView, this, noticeViewModel);
                }
                // 999 and any other fixed value get a bare View, so unsupported items take an
                // empty row.
                default:
                    View defaultView = new View(parent.getContext());
                    return new DefaultViewHolder(defaultView);
            }
        } else {
            // Remaining view types are derived from positions of video items
            View itemRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_container_video, parent, false);
            return new VideoViewHolder(ItemContainerVideoBinding.bind(itemRootView), videoView, this, noticeViewModel);
        }
    }

}
