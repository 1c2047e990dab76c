/*
 * Renders the items of one schedule calendar entry as a mixed list. Session items become tappable
 * rows with a cover, tag icon, title, duration and calorie text, and a status icon. Food items
 * become three meal text fields. setData must run before any row binds, because session binding
 * and clicks dereference scheduleCalendar and practiceForm. setListener supplies the callback that
 * receives taps on available sessions whose calendar status is 1 or 2.
 */
package com.rendalor.h2.ui.intellgence;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import listener.SessionClickListener;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.model.DownloadWrapper;
import com.rendalor.h2.model.Food;
import com.rendalor.h2.model.PracticeIntelligenceForm;
import com.rendalor.h2.model.Session;
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import ui.toast.ToastUtils;

import image.ImageLoader;

import app.util.UserManager;

import app.util3.WindowUtil;

import click.ClickBinder;

public class IntelligenceSessionDataAdapter extends BasicAdapter<Object> {
    public PracticeIntelligenceForm.ScheduleCalendar scheduleCalendar;
    public SessionClickListener listener;
    public PracticeIntelligenceForm practiceForm;

    @Override
    public int getItemViewType(int position) {
        // Any item that is neither Session nor Food falls back to 101, so it gets the session
        // layout, whose bindData returns without touching the views.
        Object data = getItems().get(position);
        if (data instanceof Session) {
            return 101;
        } else if (data instanceof Food) {
            return 102;
        }
        return 101;
    }

    /**
     * Stores the calendar entry and form that every session row reads during binding and clicking,
     * so call this before the adapter binds rows.
     */
    public void setData(PracticeIntelligenceForm practiceForm, PracticeIntelligenceForm.ScheduleCalendar scheduleCalendar) {
        this.scheduleCalendar = scheduleCalendar;
        this.practiceForm = practiceForm;
    }

    @NonNull
    @Override
    public BasicViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Only 101 gets the session layout; every other type, in practice 102, gets the food
        // layout.
        if (viewType == 101) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_intelligence_schedule_session, viewGroup, false);
            return new ViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_intelligence_schedule_food, viewGroup, false);
        return new FoodViewHolder(itemView);
    }

    /**
     * Binds one Session row and handles its clicks; the lock, checkmark and toast choices all
     * depend on the shared scheduleCalendar status.
     */
    public class ViewHolder extends BasicViewHolder<Object> {
        public ImageView finishedIcon;
        public TextView nameView;
        public TextView minuteView;
        public ImageView iconView;
        public SimpleDraweeView coverView;
        /**
         * Captured on each bind and handed to the listener on click, so after the holder is
         * recycled it holds the most recently bound session's wrapper.
         */
        public DownloadWrapper downloadWrapper;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            finishedIcon = itemView.findViewById(R.id.cb_finished);
            nameView = itemView.findViewById(R.id.tv_session_name);
            minuteView = itemView.findViewById(R.id.tv_session_minute);
            iconView = itemView.findViewById(R.id.iv_icon);
            coverView = itemView.findViewById(R.id.sdv_cover);
        }

        @Override
        public void bindData(Object data, int position) {
            if (!(data instanceof Session)) return;
            Session session = (Session) data;
            downloadWrapper = session.getDownloadWrapper();
            Drawable drawable = null;
            // A result of 0 is treated as "no background", leaving drawable null.
            if (WindowUtil.getSessionBackground(session.getSessionId()) != 0) {
                drawable = getResources().getDrawable(
                        WindowUtil.getSessionBackground(session.getSessionId()));
            }

            if (drawable != null) {
                // Sizes the drawable to its intrinsic dimensions before it is handed to the image
                // loader.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // The cover is requested at the dp_108 by dp_60 dimensions, together with the possibly
            // null drawable.
            ImageLoader.load(coverView, session.getLogoCover(),
                    itemView.getContext().getResources().getDimension(R.dimen.dp_108),
                    itemView.getContext().getResources().getDimension(R.dimen.dp_60),
                    drawable);

            // The Xm icon takes priority over the VIP tag; a session with neither hides the icon
            // with GONE, so it takes no space.
            if (session.showXmIcon()) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.img_teaching_xm_right);
            } else if (session.isVip()) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.ic_vip_session_tag);
            } else {
                iconView.setVisibility(View.GONE);
            }
            nameView.setText(session.getTitle());

            // Duration comes only from the first intensity entry, and calories are added only when
            // positive; for example, no intensity and calorie 120 gives text that starts with the
            // two tabs, followed by the formatted calorie string.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!session.getIntensity().isEmpty()) {
                builder.append(String.format(getResources().getString(R.string.item_plan_session_duration),
                        session.getIntensity().get(0).displayDuration()));
            }

            if (session.getCalorie() > 0) {
                builder.append("\t\t")
                        .append(String.format(getResources().getString(R.string.item_plan_session_calorie),
                                String.valueOf(session.getCalorie())));
            }
            minuteView.setText(builder);
            // Status 3 or 4 always shows the lock; otherwise a logged-in user sees a checkmark
            // (selected when practised, gray when not) unless the session is VIP and the user is
            // not.
            if (scheduleCalendar.status == 3 || scheduleCalendar.status == 4) {
                finishedIcon.setImageResource(R.drawable.icon_session_lock);
            } else {
                if (UserManager.getCurrentUser() != null &&
                        (!session.isVip() || UserManager.getCurrentUser().userIsVip())) {
                    finishedIcon.setImageResource(session.isPractice() ? R.drawable.img_base_normal_selected :
                            R.drawable.img_base_normal_selected_gray);
                } else {
                    finishedIcon.setImageResource(R.drawable.icon_session_lock);
                }
            }
            // Mutates the shared Session so the click handler and listener see a 1-based index,
            // e.g. position 0 becomes index 1, plus the calendar date and first-train flag.
            session.setSessionIndex(position + 1);
            session.setPracticeDate(scheduleCalendar.practice_date);
            session.setFirstTrain(practiceForm.is_first_train);
            // Rebound on every bind, so the click always refers to the session currently shown in
            // this recycled row.
            ClickBinder.bind(v -> onSessionClick(session, v), itemView);
        }

        /**
         * Unavailable sessions always open the unlock pay screen, whatever the status. Status 1 or
         * 2 forwards to the listener and does nothing if none is set. Any other status returns
         * early for anonymous users after the redirect; otherwise it shows the toast for
         * toast_status 1 to 3 and stays silent for other values.
         */
        private void onSessionClick(Session session, View v) throws Exception {
            if (!session.available()) {
                Intent intent = PerfectTargetSkuPayActivity.createUnlockIntent(itemView.getContext(), true);
                itemView.getContext().startActivity(intent);
                return;
            }
            if (scheduleCalendar.status == 1 || scheduleCalendar.status == 2) {
                if (listener != null) {
                    listener.onSessionClick(session, downloadWrapper, scheduleCalendar.practice_date);
                }
            } else {
                if (UserManager.redirectIfAnonymous(itemView.getContext())) return;
                switch (scheduleCalendar.toast_status) {
                    case 1:
                        ToastUtils.showToastRes(R.string.intelligence_un_practice_toast_1);
                        break;
                    case 2:
                        ToastUtils.showToastRes(R.string.intelligence_un_practice_toast_2);
                        break;
                    case 3:
                        ToastUtils.showToastRes(R.string.intelligence_un_practice_toast_3);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Binds a Food item's breakfast, lunch and dinner strings, each shown one entry per line.
     */
    public class FoodViewHolder extends BasicViewHolder<Object> {
        public TextView breakfastView;
        public TextView lunchView;
        public TextView dinnerView;

        public FoodViewHolder(@NonNull View itemView) {
            super(itemView);
            breakfastView = itemView.findViewById(R.id.tv_breakfast);
            lunchView = itemView.findViewById(R.id.tv_lunch);
            dinnerView = itemView.findViewById(R.id.tv_dinner);
        }

        @Override
        public void bindData(Object data, int position) {
            if (!(data instanceof Food)) return;
            Food food = (Food) data;
            breakfastView.setText(formatLines(food.getBreakfast()));
            lunchView.setText(formatLines(food.getLunch()));
            dinnerView.setText(formatLines(food.getDinner()));
        }

        /**
         * Splits on commas and joins with newlines, e.g. "egg,milk" becomes "egg\nmilk".
         * String.split drops trailing empty pieces, so "egg,milk," gives the same result and ","
         * gives an empty array, which yields "".
         */
        public final String formatLines(String text) {
            String[] items = text.split(",");
            StringBuilder stringBuilder = new StringBuilder();
            if (items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    if (i == items.length - 1) {
                        stringBuilder.append(items[i]);
                    } else {
                        stringBuilder.append(items[i]).append("\n");
                    }
                }
            }
            return stringBuilder.toString();
        }
    }

    /**
     * The listener is read only at click time, so setting it after binding still takes effect.
     */
    public void setListener(SessionClickListener listener) {
        this.listener = listener;
    }
}
