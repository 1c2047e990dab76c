/*
 * Builds an offscreen share card showing the logged-in user's avatar and nickname plus one
 * practice-course summary, then renders it to an image file. The constructor inflates the layout
 * without a parent, sizes it to screen width by dp_477, looks up the child views, and binds user
 * and course data in that order. saveShareImage measures and lays out the detached view itself
 * before capturing its drawing cache. It keeps the resulting file, so later calls return it
 * unchanged. The avatar loads asynchronously and reaches the main thread later.
 */
package share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.PracticeCourse;
import com.rendalor.cn.widget.CircleImageView;

import java.io.File;
import java.io.IOException;

import app.util.UserManager;
import app.util3.ImageUtil;
import image.ImageLoader;
import executor.TaskExecutor;

@SuppressLint("InflateParams")
public class PracticeCourseShareView {

    private TextView nicknameView;
    private CircleImageView avatarView;
    private TextView joinTimeView;

    private TextView practiceDaysView;
    private TextView practiceDaysUnitView;
    private TextView courseView;
    private TextView caloriesView;
    private TextView practiceMinuteView;


    private ImageView allPracticeView;

    private TextView addView;

    private TextView rendaLorView;

    /**
     * Set on the first successful save and then returned by every later saveShareImage call, even
     * after rebinding.
     */
    private File cachedFile;

    private final Context context;

    private final View rootView;

    public PracticeCourseShareView(Context context, PracticeCourse practiceCourse) {
        this.context = context;
        // Inflating with a null parent drops the layout root's own layout params, which is why
        // explicit params are set right after.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_practice_course_share, null);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        rootView.setLayoutParams(new ViewGroup.LayoutParams(dm.widthPixels, context.getResources().getDimensionPixelOffset(R.dimen.dp_477)));
        // bindViews must run first because bindUser and bindCourseData dereference the fields it
        // assigns.
        bindViews(rootView);
        bindUser();
        bindCourseData(practiceCourse);
    }

    /**
     * data_type drives which rows show. Only "day" hides the practice-days pair, and only "sum"
     * shows the add and rendaLor views. Can be called again to rebind, but it has no effect on a
     * file already saved.
     */
    public void bindCourseData(PracticeCourse practiceCourse) {
        joinTimeView.setText(practiceCourse.getDateDescribe());
        caloriesView.setText(String.valueOf(practiceCourse.calories));

        practiceDaysView.setText(String.valueOf(practiceCourse.practice_days));
        courseView.setText(String.valueOf(practiceCourse.course_count));
        practiceMinuteView.setText(String.valueOf(practiceCourse.practice_time));


        // For example, data_type "week" keeps the practice-days pair visible and hides add and
        // rendaLor, while "sum" shows all four.
        if ("day".equals(practiceCourse.data_type)) {
            practiceDaysUnitView.setVisibility(View.GONE);
            practiceDaysView.setVisibility(View.GONE);
        } else {
            practiceDaysUnitView.setVisibility(View.VISIBLE);
            practiceDaysView.setVisibility(View.VISIBLE);
        }

        if ("sum".equals(practiceCourse.data_type)) {
            addView.setVisibility(View.VISIBLE);
            rendaLorView.setVisibility(View.VISIBLE);
        } else {
            addView.setVisibility(View.GONE);
            rendaLorView.setVisibility(View.GONE);
        }

        // Only week and month set an image; for any other type the view is shown with whatever
        // drawable the layout already holds.
        if (practiceCourse.isAllPractice == 1) {
            allPracticeView.setVisibility(View.VISIBLE);
            if ("week".equals(practiceCourse.data_type)) {
                allPracticeView.setImageResource(R.drawable.img_week_all_practice);
            } else if ("month".equals(practiceCourse.data_type)) {
                allPracticeView.setImageResource(R.drawable.img_month_all_practice);
            }
        } else {
            allPracticeView.setVisibility(View.GONE);
        }

    }

    /**
     * 保存分享图片，文件只生成一次
     */
    public File saveShareImage() {
        if (cachedFile != null) {
            return cachedFile;
        }
        rootView.setDrawingCacheEnabled(true);
        // The view is never attached to a window, so it must be measured and laid out by hand at
        // the same exact size as its layout params; otherwise it has no size to draw at.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(context.getResources().getDimensionPixelOffset(R.dimen.dp_477), View.MeasureSpec.EXACTLY));
        rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
        rootView.buildDrawingCache();
        try {
            Bitmap viewBitmap = rootView.getDrawingCache();
            cachedFile = ImageUtil.saveBitmapToFile(rootView.getContext(), viewBitmap);
            viewBitmap.recycle();
            return cachedFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindUser() {
        String avatar = "";
        if (UserManager.isLoggedIn()) {
            avatar = UserManager.getCurrentUser().getAvatar();
        }
        if (TextUtils.isEmpty(avatar)) {
            avatarView.setImageResource(R.drawable.icon_user_default);
        } else {
            // Success only reports a local file. Decoding runs on TaskExecutor, and the bitmap is
            // posted to the main looper because views may only be touched on the UI thread.
            ImageLoader.load(context, avatar, new ImageLoader.ImageLoadCallback() {
                @Override
                public void onSuccess(final File file) {
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bitmap = ImageLoader.decodeBitmap(file.getAbsolutePath());
                            if (bitmap != null && avatarView != null) {
                                // A save taken before this post runs captures the card without the
                                // loaded avatar, and the cached file keeps it that way.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        avatarView.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        }
                    });
                }

                @Override
                public void onFailure() {
                }
            });
        }
        if (UserManager.isLoggedIn()) {
            // Signed-out users leave the nickname view with the layout's text.
            nicknameView.setText(UserManager.getCurrentUser().nickName);
        }

        rootView.requestLayout();
    }

    private void bindViews(View rootView) {
        avatarView = rootView.findViewById(R.id.sdv_avatar);
        nicknameView = rootView.findViewById(R.id.tv_nickname);
        joinTimeView = rootView.findViewById(R.id.tv_join_time);

        practiceMinuteView = rootView.findViewById(R.id.tv_practice_minute);
        practiceDaysView = rootView.findViewById(R.id.tv_practice_days);
        practiceDaysUnitView = rootView.findViewById(R.id.tv_practice_days_unit);
        courseView = rootView.findViewById(R.id.tv_practice_course);
        caloriesView = rootView.findViewById(R.id.tv_calories);
        allPracticeView = rootView.findViewById(R.id.iv_all_practice);
        addView = rootView.findViewById(R.id.tv_add);
        rendaLorView = rootView.findViewById(R.id.tv_rendalor);
    }
}
