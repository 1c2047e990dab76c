/*
 * The static checks answer whether permissions are already granted. showRationale explains the
 * need in a dialog before calling back. request drives the actual system prompt: it attaches one
 * tagged headless fragment to the activity and waits until that fragment is ready. It answers
 * granted permissions straight away and shares one pending subject per permission with the
 * fragment, so a permission already pending is not prompted for again.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.permission.PermissionsUtil;
import com.rendalor.h2.permission.RxPermissionsFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permissions: checks, and requests through a headless RxPermissionsFragment whose answers
 * come back as one PermissionResult per permission.
 */
public class PermissionChecker {
    public static final String TAG = "PermissionChecker";
    public static final Object READY = new Object();
    private final FragmentActivity activity;

    public interface RationaleCallback {
        void onAgreed(String[] permissions);
    }

    public PermissionChecker(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Every permission must be granted; an empty list counts as granted.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return isGranted(context, permissions);
    }

    /**
     * True as soon as one permission is granted; an empty list gives false.
     */
    public static boolean hasAnyPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (isGranted(context, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tells the user why the permissions are needed; if they go on, the callback gets the
     * permissions. When all are granted already the callback runs at once.
     */
    public void showRationale(FragmentActivity host, RationaleCallback callback, String... permissions) {
        if (isGranted(host, permissions)) {
            callback.onAgreed(permissions);
            return;
        }
        // Cancel just closes the dialog, so the callback runs only on confirm.
        new AlertDialog.Builder(host)
                .setTitle(R.string.permission_apply)
                .setMessage(PermissionsUtil.getPermissionTips(permissions))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> callback.onAgreed(permissions))
                .show();
    }

    public void requestWithRationale(FragmentActivity host, RationaleCallback callback, String... permissions) {
        showRationale(host, callback, permissions);
    }

    public Observable<PermissionResult> request(String... permissions) {
        RxPermissionsFragment fragment = getFragment();
        // Everything below runs only once whenReady emits, so the grant checks happen then rather
        // than when request is called.
        return fragment.whenReady().flatMap(ready -> {
            List<Observable<PermissionResult>> results = new ArrayList<>(permissions.length);
            List<String> toRequest = new ArrayList<>();
            for (String permission : permissions) {
                // Permissions already granted get an immediate granted result and are never
                // requested.
                if (isGranted(activity, permission)) {
                    results.add(Observable.just(new PermissionResult(permission, true, false)));
                    continue;
                }
                PublishSubject<PermissionResult> subject = fragment.getSubject(permission);
                // A stored subject means a prompt for this permission is already pending, so the
                // caller joins it instead of asking again; only permissions with no subject go
                // into toRequest.
                if (subject == null) {
                    subject = PublishSubject.create();
                    fragment.putSubject(permission, subject);
                    toRequest.add(permission);
                }
                results.add(subject);
            }
            if (!toRequest.isEmpty()) {
                // All the new permissions go to the system in a single prompt.
                fragment.requestPermissionsNow(toRequest.toArray(new String[0]));
            }
            // concat keeps the input order, so results come out in the order the permissions were
            // passed, for example CAMERA then RECORD_AUDIO.
            return Observable.concat(results);
        });
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            // commitNow attaches the fragment before returning, so the next getFragment call finds
            // it by tag and reuses it.
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
