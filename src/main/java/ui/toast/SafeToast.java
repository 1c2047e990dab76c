/*
 * Wraps a Toast's context so that adding the toast's window cannot throw out of the window
 * manager. getApplicationContext hands out a SafeAppContext, whose window service is a
 * SafeWindowManager. That manager forwards every call to the real WindowManager, except that
 * addView catches failures. A BadTokenException raised during addView is reported to the optional
 * listener along with this toast, and any other Throwable is dropped silently.
 */
package ui.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Region;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalor.plugin.droidassist.PrivacyApiTransform;

public final class SafeToast extends ContextWrapper {

    /**
     * This is the toast handed to listener.onShow when addView fails with BadTokenException.
     */
    @NonNull
    public final Toast toast;
    /**
     * This field is optional, and addView reads it at call time, so it must be assigned before the
     * toast is shown to hear about rejected window additions.
     */
    @Nullable
    public ToastShownListener listener;

    public SafeToast(@NonNull Context base, @NonNull Toast toast) {
        super(base);
        this.toast = toast;
    }

    @Override
    public Context getApplicationContext() {
        // A new wrapper is built on every call around the base context's real application context,
        // so nothing is cached between calls.
        return new SafeAppContext(getBaseContext().getApplicationContext());
    }

    public final class SafeAppContext extends ContextWrapper {

        public SafeAppContext(@NonNull Context base) {
            super(base);
        }

        @Nullable
        @Override
        public Object getSystemService(@NonNull String name) {
            // Only the window service is replaced; every other service name falls through to the
            // wrapped application context.
            if (Context.WINDOW_SERVICE.equals(name)) {
                WindowManager manager =
                        ((WindowManager) PrivacyApiTransform.getSystemService("com.rendalor.h2.components.toast.SafeToastContext$ApplicationContextWrapper.getSystemService(java.lang.String)", getBaseContext(), name));
                return new SafeWindowManager(manager);
            } else {
                return super.getSystemService(name);
            }
        }
    }

    public final class SafeWindowManager implements WindowManager {

        @NonNull
        public final WindowManager delegate;

        public SafeWindowManager(@NonNull WindowManager delegate) {
            this.delegate = delegate;
        }

        @Override
        public Display getDefaultDisplay() {
            return delegate.getDefaultDisplay();
        }

        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            // Exceptions from the platform's add are contained here, so a toast shown after its
            // window token has become invalid does not propagate an exception to the caller.
            try {
                delegate.addView(view, params);
            } catch (BadTokenException e) {
                if (listener != null) {
                    listener.onShow(toast);
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
            delegate.updateViewLayout(view, params);
        }

        @Override
        public void removeViewImmediate(View view) {
            delegate.removeViewImmediate(view);
        }

        @Override
        public void removeView(View view) {
            delegate.removeView(view);
        }

        @Override
        public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
            delegate.requestAppKeyboardShortcuts(receiver, deviceId);
        }

        // Abstract in the platform's WindowManager, though hidden from the SDK.
        public Region getCurrentImeTouchRegion() {
            return delegate.getCurrentImeTouchRegion();
        }
    }
}
