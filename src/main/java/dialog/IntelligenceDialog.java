package dialog;

import android.content.Context;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetActivity;

/**
 * Shown after the smart schedule was left with a reason: thanks, and an offer to build a new
 * schedule.
 */
public class IntelligenceDialog {
    private final Context context;

    public IntelligenceDialog(Context context) {
        this.context = context;
    }

    public void show() {
        YogaCommonDialog.create(context)
                .title(context.getString(R.string.thanks_your_feedback))
                .message(context.getString(R.string.create_intelligence_dialog_content_1))
                .leftText(context.getString(R.string.cancel))
                .rightText(context.getString(R.string.create_intelligence_dialog_title))
                .onRightClick(() -> context.startActivity(PerfectTargetActivity.createSceneTwoIntent(context)))
                .build()
                .show();
    }
}
