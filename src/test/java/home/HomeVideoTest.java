/*
 * Drives the video card in the home feed. Scrolling to the end and then smooth-scrolling back by
 * one pixel ends a scroll, after which the fragment's videoScrollHelper sets the card on screen as
 * currentHolder. The test then checks the card's video URL, the adapter-wide mute flag that the
 * mute button toggles, and, with Robolectric's media player reporting a 10-second clip, that
 * replay and details appear when playback ends and a tap on the card opens its course.
 */
package home;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.teaching.holder.VideoViewHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

/** J21: the home video card. */
public class HomeVideoTest extends HomeBase {

    /** The visible card plays once scrolling stops, unmutes on tap, and opens its course. */
    @Test
    public void videoCard() {
        open();
        RecyclerView list = home.binding.recyclerView;
        settle("list end", () -> {
            ((LinearLayoutManager) list.getLayoutManager()).setSmoothScrollbarEnabled(false);
            list.scrollBy(0, 5000);
            return !list.canScrollVertically(1);
        });
        // A one-pixel smooth scroll yields a scroll that then goes idle, which is when the helper
        // picks the card to play.
        list.smoothScrollBy(0, -1);
        settle("scroll stops", () -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && home.videoScrollHelper.currentHolder != null);
        VideoViewHolder card = (VideoViewHolder) home.videoScrollHelper.currentHolder;
        assertTrue(card.getMBinding().homeVideoView.getVideoUrl().endsWith("file/media/v101.mp4"));
        View replay = card.itemView.findViewById(R.id.iv_replay), details = card.itemView.findViewById(R.id.iv_to_details);
        // Neither overlay may be shown while the video plays.
        assertFalse(replay.isShown() || details.isShown());      // nothing over the playing video
        View mute = card.itemView.findViewById(R.id.iv_mute);
        assertTrue(home.containerAdapter.isMuted);
        tap(mute);
        assertFalse(home.containerAdapter.isMuted);
        // The clip plays once its surface is there (the host draws none here) and ends after 10 s: replay and details show.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        TextureView surface = card.getMBinding().homeVideoView.getVideo().textureView;
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        // Eleven seconds of looper time is one second past the 10 000 ms duration, so the
        // completion has fired by now.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        settle("finished", replay::isShown);
        seen(replay);
        seen(details);
        tap(card.itemView.findViewById(R.id.cl_main));
        Activity course = next(main);
        // Reading the extra through get and String.valueOf lets the check pass whether session_id
        // was stored as a number or a string.
        assertEquals("101", String.valueOf(course.getIntent().getExtras().get("session_id")));
    }
}
