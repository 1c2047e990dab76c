/*
 * Receives the toast when SafeToast fails to add its view with a BadTokenException.
 */
package ui.toast;

import android.widget.Toast;

import androidx.annotation.NonNull;

public interface ToastShownListener {

    void onShow(@NonNull Toast toast);
}
