package ui.toast;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * A toast with a custom view. On Android 7.1.1, where showing a toast whose window token is gone
 * throws BadTokenException, the view's context is wrapped in SafeToast, which swallows that.
 */
public class CustomToast {
    private final Toast toast;

    public CustomToast(Context context, Toast toast) {
        this.toast = toast;
    }

    public View getView() {
        return toast.getView();
    }

    public void setView(View view) {
        toast.setView(view);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Field field = View.class.getDeclaredField("mContext");
                field.setAccessible(true);
                field.set(view, new SafeToast(view.getContext(), toast));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }
}
