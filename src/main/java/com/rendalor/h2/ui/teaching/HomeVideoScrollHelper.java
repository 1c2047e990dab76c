/*
 * Chooses which video item in a home RecyclerView plays once scrolling settles, and lets the
 * screen pause, resume, release or stop those videos. onScrollStateChanged records the
 * RecyclerView. At rest, it gathers on-screen items whose holder is a VideoHolder into
 * holderByView, sorts them by video position and plays the first one that is at least half
 * visible. On every state change it also drops and deactivates entries whose view is no longer
 * visible. The currentHolder and playingPosition it fills are what stopCurrent and releaseOthers
 * act on.
 */
package com.rendalor.h2.ui.teaching;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import video.VideoHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeVideoScrollHelper extends RecyclerView.OnScrollListener {
    public final int[] visibleRange = new int[2];
    /**
     * Keyed by item view. A view seen again keeps its place in the order and gets its holder
     * replaced.
     */
    public final LinkedHashMap<View, VideoHolder> holderByView = new LinkedHashMap<>();
    public RecyclerView recyclerView;
    public VideoHolder currentHolder;
    /**
     * -1 means the last scroll state change did not newly start a video.
     */
    public int playingPosition = -1;

    /**
     * Depends on recyclerView, which is only set in onScrollStateChanged.
     */
    public final boolean isVideoHolder(View itemView) {
        return recyclerView.findContainingViewHolder(itemView) instanceof VideoHolder;
    }

    public final boolean isHidden(View view) {
        // getGlobalVisibleRect returns false when no part of the view is on screen, which catches
        // views that are laid out but scrolled fully off.
        return view == null || view.getVisibility() != View.VISIBLE || !view.isShown() || !view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Checks a cut at either the top or the bottom. With item height 400 the limit is 200, so top
     * -150 passes and top -250 fails. In a 1000-high list, top 780 leaves 220 on screen and
     * passes, while top 850 leaves 150 and fails.
     */
    public final boolean isMostlyVisible(View itemView) {
        int top = itemView.getTop();
        int recyclerViewHeight = recyclerView.getHeight();
        int halfHeight = itemView.getHeight() / 2;
        if (top < 0) {
            return Math.abs(top) <= halfHeight;
        }
        return (recyclerViewHeight - top) >= halfHeight;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView rv, int scrollState) {
        super.onScrollStateChanged(rv, scrollState);
        recyclerView = rv;
        // The layout manager must be a LinearLayoutManager, otherwise this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        visibleRange[0] = layoutManager.findFirstVisibleItemPosition();
        visibleRange[1] = layoutManager.findLastVisibleItemPosition();
        // Reset on every state change, so releaseOthers does nothing unless the pass below starts
        // a video that was not already playing.
        playingPosition = -1;

        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            List<View> visibleItems = new ArrayList<>();
            for (int position = visibleRange[0]; position <= visibleRange[1]; position++) {
                View itemView = layoutManager.findViewByPosition(position);
                if (!isHidden(itemView) && isVideoHolder(itemView)) {
                    visibleItems.add(itemView);
                }
            }
            for (View itemView : visibleItems) {
                VideoHolder holder = (VideoHolder) recyclerView.findContainingViewHolder(itemView);
                holderByView.put(itemView, holder);
            }
            List<Map.Entry<View, VideoHolder>> entryList = new ArrayList<>(holderByView.entrySet());
            // Sorting by video position makes the topmost eligible video win, whatever the map
            // order.
            Collections.sort(entryList, HomeVideoScrollHelper::compareByPosition);
            boolean complete = false;
            // Entries before the first mostly visible one are deactivated. Trace with A already
            // playing and B idle, both mostly visible. A gets play() and becomes current, and
            // complete drops back to false. B then gets play(), sets playingPosition to its
            // position and becomes current. Every entry after B is deactivated.
            for (Map.Entry<View, VideoHolder> entry : entryList) {
                if (!complete) {
                    complete = isMostlyVisible(entry.getKey());
                    if (complete) {
                        boolean isPlaying = entry.getValue().isPlaying();
                        if (!isPlaying) {
                            playingPosition = entry.getValue().getVideoPosition();
                        }
                        entry.getValue().play();
                        currentHolder = entry.getValue();
                        // 已在播放时，继续让后面的holder参与判断
                        if (isPlaying) {
                            complete = false;
                        }
                    } else {
                        entry.getValue().deactivate();
                    }
                } else {
                    entry.getValue().deactivate();
                }
            }
        }

        // Runs on every scroll state, not only at rest. Removing through the iterator avoids a
        // ConcurrentModificationException while hidden entries are dropped.
        for (Iterator<Map.Entry<View, VideoHolder>> iterator = holderByView.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<View, VideoHolder> entry = iterator.next();
            if (isHidden(entry.getKey())) {
                entry.getValue().deactivate();
                if (currentHolder == entry.getValue()) {
                    currentHolder = null;
                }
                iterator.remove();
            }
        }
    }

    public static int compareByPosition(Map.Entry<View, VideoHolder> o1, Map.Entry<View, VideoHolder> o2) {
        VideoHolder holder1 = o1.getValue();
        VideoHolder holder2 = o2.getValue();
        // Gives ascending video position order.
        return holder1.getVideoPosition() - holder2.getVideoPosition();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    public void pauseVideos() {
        if (holderByView.isEmpty()) {
            return;
        }

        // Pauses every tracked holder, not only currentHolder.
        for (VideoHolder holder : holderByView.values()) {
            if (holder != null) {
                holder.pause();
            }
        }
    }

    public void resumeVideos() {
        if (holderByView.isEmpty()) {
            return;
        }

        // Resumes every tracked holder, mirroring pauseVideos.
        for (VideoHolder holder : holderByView.values()) {
            if (holder != null) {
                holder.resume();
            }
        }
    }


    /**
     * 释放其他视频，只保留正在播放的视频
     */
    public void releaseOthers() {
        // playingPosition is -1 unless the last state change started a video or setPlayingPosition
        // set it, so releasing is skipped otherwise.
        if (holderByView.isEmpty()  || playingPosition == -1) {
            return;
        }

        for (VideoHolder holder : holderByView.values()) {
            if (holder != null && holder.getVideoPosition() != playingPosition) {
                holder.release();
            }
        }
    }

    public void stopCurrent() {
        if (currentHolder == null) {
            return;
        }
        currentHolder.stop();
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }
}
