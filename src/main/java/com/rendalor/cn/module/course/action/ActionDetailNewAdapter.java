/*
 * Adapter that shows an action's detail as a mixed list: one video header built from an
 * ActionDetail, followed by the title, text, long-text and image rows produced by
 * ActionDetailItems. getItemViewType maps each item's class to a code, onCreateViewHolder inflates
 * a layout and holder for that code, and onBindViewHolder picks the bind call by holder class. The
 * video holder copies its player view, head frame and a pause callback into adapter fields, so the
 * owner can pause playback from outside the list. The long-text holder measures its text and
 * collapses it to two lines with a tap-to-expand row when it would run longer.
 */
package com.rendalor.cn.module.course.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rendalor.cn.base.BaseAdapter;
import com.rendalor.cn.base.BaseViewHolder;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.YogaJumpBean;
import com.rendalor.cn.module.course.play.PlayerFullScreenActivity;
import com.rendalor.cn.widget.dialog.CommonScaleDialog;
import com.rendalor.h2.model.ActionDetail;
import com.rendalor.h2.widget.CoachVideoView;
import com.rendalor.h2.widget.CoachVideoListenerHelper;
import com.rendalor.ui.widget.AttributeRelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import image.ImageLoader;

import app.util.UserManager;

import app.util3.CommonUtil;

import click.ClickBinder;

public class ActionDetailNewAdapter extends BaseAdapter<Object> {

    /**
     * Null until a video holder is created; afterwards it points at the most recently created
     * video holder's pause callback.
     */
    public OnPauseListener pauseListener;
    /**
     * Written by the VideoHolder constructor, together with headFrame, so both refer to the last
     * video holder built.
     */
    public CoachVideoView coachVideoView;
    public FrameLayout headFrame;
    /**
     * Cast to Activity when fullscreen is requested, so fullscreen works only when an Activity is
     * passed here.
     */
    public Context context;
    public int selectedPosition;
    public int mode;

    public ActionDetailNewAdapter(int mode, Context context){
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // VideoHolder goes through the overridden bind, while the other holders use their own
        // named bind methods.
        if (holder instanceof HeadHolder) {
            ((HeadHolder) holder).bindTitle(position);
        } else if (holder instanceof StrHolder) {
            ((StrHolder) holder).bindContent(position);
        } else if (holder instanceof LengthStrHolder) {
            ((LengthStrHolder) holder).bindLengthContent(position);
        } else if (holder instanceof ImgsHolder) {
            ((ImgsHolder) holder).bindImages(position);
        } else if (holder instanceof VideoHolder) {
            holder.bind(position);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes come from getItemViewType; the default branch inflates a different head layout but
        // still wraps it in a HeadHolder.
        switch (viewType) {
            case 1 -> {
                //title
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_titile, parent, false);
                return new HeadHolder(view);
            }
            case 2 -> {
                //str
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_describe, parent, false);
                return new StrHolder(view);
            }
            case 3 -> {
                //长文本
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_detail_length_str, parent, false);
                return new LengthStrHolder(view);
            }
            case 4 -> {
                //img
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_detail_img, parent, false);
                return new ImgsHolder(view);
            }
            case 9 -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_video, parent, false);
                VideoHolder videoHolder = new VideoHolder(view);
                // Published here, at creation time, so the pause callback exists before any bind
                // happens.
                pauseListener = videoHolder.pauseListener;
                return videoHolder;
            }
            default -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_detail_head, parent, false);
                return new HeadHolder(view);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Items of any class not listed fall back to code 1 and get a HeadHolder, whose bindTitle
        // then leaves the view unchanged.
        Object item = getItems().get(position);
        if (item instanceof ActionDetailItems.TitleItem) {
            return 1;
        } else if (item instanceof ActionDetailItems.TextItem) {
            return 2;
        } else if (item instanceof ActionDetailItems.LengthTextItem) {
            return 3;
        } else if (item instanceof ActionDetailItems.ImageItem) {
            return 4;
        } else if (item instanceof ActionDetail) {
            return 9;
        }
        return 1;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Title Holder
     */
    public class HeadHolder extends BaseViewHolder {
        public TextView titleView;

        public HeadHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        public void bindTitle(int current) {
            // Only TitleItem rows set text; for any other item the holder keeps whatever it showed
            // before.
            if (getItems().get(current) instanceof ActionDetailItems.TitleItem) {
                ActionDetailItems.TitleItem titleItem = (ActionDetailItems.TitleItem) getItems().get(current);
                titleView.setText(titleItem.title);
            }
        }
    }

    /**
     * Text Holder
     */
    public class StrHolder extends BaseViewHolder {
        public TextView contentView;

        public StrHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }

        public void bindContent(int current) {
            if (getItems().get(current) instanceof ActionDetailItems.TextItem) {
                ActionDetailItems.TextItem text = (ActionDetailItems.TextItem) getItems().get(current);
                contentView.setText(text.text);
            }
        }
    }

    /**
     * LengthStr Holder
     */
    public class LengthStrHolder extends BaseViewHolder {
        /**
         * Cleared on each bind, so a recycled holder decides the collapse again for each long text.
         */
        public boolean expanded = false;
        public TextView contentView;
        public RelativeLayout showLayout;
        public final Paint paint;

        public LengthStrHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            showLayout = itemView.findViewById(R.id.rl_show);
            // Used only to measure text width off screen, so its size is set to match the layout's
            // 13sp text.
            paint = new Paint();
            // Paint.setTextSize takes pixels, so the size is converted from sp for the screen.
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f,
                    itemView.getResources().getDisplayMetrics()));
        }

        /**
         * Lifts the line limit and hides the show row until the holder is bound again.
         */
        private void expand(View view) throws Exception {
            expanded = true;
            showLayout.setVisibility(View.GONE);
            contentView.setMaxLines(Integer.MAX_VALUE);
        }

        /**
         * Collapses when half the measured width exceeds the screen width minus 16dp on each side,
         * that is, when the text needs more than two full lines. With a 1080px screen at density
         * 3, the room is 1080 - 96 = 984px: text measuring 2100px gives 1050 and collapses, while
         * 1800px gives 900 and shows in full.
         */
        public void bindLengthContent(int current) {
            if (getItems().get(current) instanceof ActionDetailItems.LengthTextItem) {
                ActionDetailItems.LengthTextItem text = (ActionDetailItems.LengthTextItem) getItems().get(current);
                expanded = false;
                float textWidth = paint!=null?paint.measureText(text.text):0;
                if (textWidth / 2 > CommonUtil.getDisplayWidth() - (CommonUtil.dpToPx(itemView.getContext(), 16f) * 2) && !expanded) {
                    contentView.setMaxLines(2);
                    contentView.setEllipsize(TextUtils.TruncateAt.END);
                    showLayout.setVisibility(View.VISIBLE);
                }else {
                    showLayout.setVisibility(View.GONE);
                }
                contentView.setText(text.text);
            }
            // Bound on every call, even when the item is not a LengthTextItem.
            ClickBinder.setOnClick(this::expand, showLayout);
        }
    }

    /**
     * Image Holder
     */
    public class ImgsHolder extends BaseViewHolder {
        public SimpleDraweeView coverView;

        public ImgsHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.sdv_cover);
        }

        public void bindImages(int current) {
            // Only the first URL is shown; a null or empty list shows the default shape drawable
            // instead.
            if (getItems().get(current) instanceof ActionDetailItems.ImageItem) {
                ActionDetailItems.ImageItem imgItem = (ActionDetailItems.ImageItem) getItems().get(current);
                if (imgItem.images != null && imgItem.images.size() > 0) {
                    ImageLoader.loadUrl(coverView, imgItem.images.get(0));
                }else {
                    ImageLoader.loadResource(coverView, R.drawable.shape_default);
                }
            }
        }
    }

    public class VideoHolder extends BaseViewHolder {
        public TextView titleView;
        public TextView tagView;

        public ImageView stripeView;
        public CoachVideoView videoView;
        public AttributeRelativeLayout coachLayout;
        public TextView coachName;
        public ImageView vipView;
        public FrameLayout headLayout;

        /**
         * Set once, on the first bind; it also stays null until then, so the click and fullscreen
         * handlers read it only after binding.
         */
        public ActionDetail detail;
        public OnPauseListener pauseListener;

        public VideoHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            tagView = itemView.findViewById(R.id.tv_tag);
            stripeView = itemView.findViewById(R.id.iv_stripe);
            headLayout = itemView.findViewById(R.id.fl_head);
            videoView = itemView.findViewById(R.id.pltv);
            coachLayout = itemView.findViewById(R.id.view_2);
            coachName = itemView.findViewById(R.id.tv_name);
            vipView = itemView.findViewById(R.id.iv_vip);
            // Writes the adapter-level fields; pauseVideo and setupVideo use this holder's own
            // videoView.
            coachVideoView = videoView;
            headFrame = headLayout;
            // The lambda pauses only this holder's player, whichever holder the adapter field
            // points at later.
            pauseListener = ()-> pauseVideo();
        }

        /**
         * Wired only when a coach video exists. A gated resource opens the link for VIP users and
         * shows a type 8 dialog to others, whose confirm does nothing; an ungated one always opens
         * the link.
         */
        private void onCoachClick(View view) throws Exception {
            if(detail.getCoachVideo().getResourceLevel()){
                if (UserManager.isVip()) {
                    YogaJumpBean.jump(tagView.getContext(), detail.getCoachVideo().getLink());
                }else{
                    CommonScaleDialog.builder(coachLayout.getContext()).setType(8).setOnConfirmListener(() -> doNothing()).build().show();
                }
            }else{
                YogaJumpBean.jump(tagView.getContext(), detail.getCoachVideo().getLink());
            }
        }

        private void pauseVideo() {
            if (videoView != null) {
                videoView.pausePlayback();
            }
        }

        @Override
        public void bind(int current) {
            // Binding runs once per holder: after detail is set, later binds, even for another
            // position, change nothing.
            if (getItems().get(current) instanceof ActionDetail && detail == null) {
                detail = (ActionDetail) getItems().get(current);
                setupVideo();
                setupListener();

                titleView.setText(detail.getTitle());
                String levelStr ;
                // Level title and subtitle are joined with no separator; the three parts below are
                // separated by four spaces.
                levelStr = detail.getLevelTitle() + detail.getLevelSubTitle();

                String effectStr = joinTitles(detail.getEffectTitle());
                String placeStr = joinTitles(detail.getPlaceTitle());

                tagView.setText(levelStr + "    " + effectStr + "    " + placeStr);

                // The VIP mark shows only when a coach video exists and its resource level is
                // true.
                if (detail.getCoachVideo() == null) {
                    vipView.setVisibility(View.INVISIBLE);
                }else {
                    vipView.setVisibility(detail.getCoachVideo().getResourceLevel()?View.VISIBLE:View.INVISIBLE);
                }

                if (detail.getCoachVideo() == null) {
                    coachLayout.setVisibility(View.GONE);
                }else {
                    coachLayout.setVisibility(View.VISIBLE);
                    coachName.setText(detail.getCoachVideo().getTitle());
                    ClickBinder.setOnClick(this::onCoachClick, coachLayout);
                }
            }
        }

        /**
         * Builds "a/b/" from ["a", "b"] and strips the trailing slash to give "a/b"; an empty list
         * gives "". The list must not be null, because the loop iterates it directly.
         */
        public final String joinTitles(List<String> strings) {
            String result;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (String s : strings) {
                builder.append(s).append("/");
            }
            result = builder.toString();
            return !TextUtils.isEmpty(result)
                    ? result.substring(0, result.length() - 1)
                    : "";
        }

        public void setupVideo() {
            // Reset first so no state from earlier playback carries into the new cover and path.
            videoView.resetPlayer();
            videoView.setCoverUrl(detail.getLogoDetail());
            // Without a URL the play button is hidden, but the empty path is still passed to the
            // player.
            if (TextUtils.isEmpty(detail.getVideoUrl())) {
                videoView.hidePlayButton();
            }
            videoView.setVideoPath(detail.getVideoUrl());

        }

        /**
         * Used as the confirm action of the VIP dialog, so confirming only closes it.
         */
        public static void doNothing() {
        }

        /**
         * Fullscreen launches a separate activity; every other player event is passed to
         * CoachVideoListenerHelper with this listener as the source.
         */
        public void setupListener() {
            videoView.setOnInteractiveListener(new CoachVideoView.InteractiveListener() {
                @Override
                public void onFullscreenRequested() {
                    try {
                        Context context = VideoHolder.this.itemView.getContext();
                        // Hands over the current progress, mute state and play state so fullscreen
                        // playback picks up where the list left off.
                        Intent intent = PlayerFullScreenActivity.newIntent(context,
                                detail.getVideoUrl(),
                                detail.getLogoDetail(),
                                videoView.getCurrentProgress(),
                                0,
                                videoView.getMuteState(),
                                videoView.getPlayState());
                        ((Activity)ActionDetailNewAdapter.this.context).startActivityForResult(intent, 1001);
                    } catch (Exception e) {
                        // Any failure, including a context that is not an Activity, is printed and
                        // fullscreen is not opened.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onStop() {
                    CoachVideoListenerHelper.notifyStop(this);
                }

                @Override
                public void onFullscreenChanged(boolean fullscreen) {
                    CoachVideoListenerHelper.notifyFullscreenChanged(this, fullscreen);
                }

                @Override
                public void onPlayingChanged(boolean playing) {
                    CoachVideoListenerHelper.notifyPlayingChanged(this, playing);
                }

                @Override
                public void onSizeChanged(int width, int height) {
                    CoachVideoListenerHelper.notifySizeChanged(this, width, height);
                }

                @Override
                public void onBufferingUpdate(int percent) {
                    // The buffering percent is reported through the state-change hook.
                    CoachVideoListenerHelper.notifyStateChanged(this, percent);
                }

                @Override
                public void onCompletion() {
                    CoachVideoListenerHelper.notifyComplete(this);
                }

                @Override
                public void onPrepared(int totalTime) {
                    // The total time from prepare is reported through the progress hook.
                    CoachVideoListenerHelper.notifyProgress(this, totalTime);
                }

                @Override
                public void onSeekComplete() {
                    // A finished seek is reported the same way as playback completion.
                    CoachVideoListenerHelper.notifyComplete(this);
                }

            });
        }
    }

    /**
     * Lets code outside the list pause the video header without reaching into its holder.
     */
    public interface OnPauseListener {
        void onPause();
    }

}
