package target;

import com.rendalor.h2.ui.practice.intelligenceschedule.IntelligenceScheduleReportActivity;

import java.io.File;
import java.lang.ref.WeakReference;

import image.ImageLoader;

/**
 * Hands the downloaded avatar of the stage report to its screen, if the screen is still there.
 */
public class AvatarLoadCallback implements ImageLoader.ImageLoadCallback {
    private final WeakReference<IntelligenceScheduleReportActivity> activity;

    public AvatarLoadCallback(IntelligenceScheduleReportActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void onSuccess(File file) {
        IntelligenceScheduleReportActivity reportActivity = activity.get();
        if (reportActivity != null && !reportActivity.isFinishing()) {
            IntelligenceScheduleReportActivity.onAvatarLoaded(reportActivity, file);
        }
    }
}
