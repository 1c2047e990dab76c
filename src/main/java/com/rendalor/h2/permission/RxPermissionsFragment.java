/*
 * Holds the runtime permission requests still waiting for an answer, one PublishSubject per
 * permission name. A caller waits on whenReady, registers subjects with putSubject, then calls
 * requestPermissionsNow. The platform answer comes back through onRequestPermissionsResult, which
 * reads the rationale flag for each name and lets notifyPermissionResults emit one
 * PermissionResult per subject and complete it. setRetainInstance keeps the instance, and with it
 * the pending map, across configuration changes.
 */
package com.rendalor.h2.permission;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rendalor.plugin.droidassist.LogTransform;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

import permission.PermissionResult;
import permission.PermissionChecker;

/**
 * 请求权限的fragment
 */
public class RxPermissionsFragment extends Fragment {

    /**
     * A key is present exactly while its request is pending; notifyPermissionResults removes it
     * once the answer arrives.
     */
    public final Map<String, PublishSubject<PermissionResult>> subjects = new HashMap<>();
    /**
     * Emits READY once from onActivityCreated and then completes; as a PublishSubject it replays
     * nothing to later subscribers.
     */
    public final Subject<Object> readySubject = PublishSubject.create();

    /**
     * 通知权限结果信息
     *
     * @param permissions  申请权限
     * @param results      申请结果
     * @param justDenied   是否应显示权限说明
     */
    public void notifyPermissionResults(String[] permissions, int[] results, boolean[] justDenied) {
        // The three arrays are parallel and read by the same index. For example, [CAMERA],
        // [PERMISSION_DENIED] and [true] emit PermissionResult(CAMERA, false, true), complete the
        // subject and remove it.
        int size = permissions.length;
        for (int i = 0; i < size; i++) {
            PublishSubject<PermissionResult> subject = subjects.get(permissions[i]);
            // A name with no subject ends the whole loop, so any later names in the same arrays
            // are not delivered.
            if (subject == null) {
                LogTransform.e("com.rendalor.h2.permission.RxPermissionsFragment.onRequestPermissionsResult(java.lang.String[],int[],boolean[])",
                        PermissionChecker.TAG,
                        "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                return;
            }
            // The entry is removed before emitting, so a subscriber reacting to onNext sees no
            // pending request and can request the same permission again.
            subjects.remove(permissions[i]);
            boolean granted = results[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new PermissionResult(permissions[i], granted, justDenied[i]));
            subject.onComplete();
        }
    }

    /**
     * 权限请求就绪
     *
     * @return 事件
     */
    public Observable<Object> whenReady() {
        // Once the fragment is added, callers get READY at once; before that they get
        // readySubject, which fires in onActivityCreated.
        if (isAdded()) {
            return Observable.just(PermissionChecker.READY);
        }
        return readySubject;
    }

    /**
     * activity创建
     *
     * @param savedInstanceState 保存实例状态
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readySubject.onNext(PermissionChecker.READY);
        readySubject.onComplete();
    }

    /**
     * 创建
     *
     * @param savedInstanceState 保存实例状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep this fragment instance across configuration changes.
        setRetainInstance(true);
    }

    /**
     * 请求权限结果
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 授予结果
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 42 is the code used by requestPermissionsNow; other codes are left alone.
        if (requestCode != 42) return;
        // The rationale flag is read after the answer arrives and is passed on as the justDenied
        // value of each result.
        boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
        }
        notifyPermissionResults(permissions, grantResults, shouldShowRequestPermissionRationale);
    }

    /**
     * 判断是否存在权限挂起请求
     *
     * @param permission 权限
     * @return 是否存在权限挂起请求
     */
    public boolean hasPendingRequest(@NonNull String permission) {
        // True between putSubject and the answer for that permission.
        return subjects.containsKey(permission);
    }

    /**
     * 获取权限对应主题
     *
     * @param permission 权限
     * @return 权限对应主题
     */
    public PublishSubject<PermissionResult> getSubject(@NonNull String permission) {
        return subjects.get(permission);
    }

    /**
     * 请求权限
     *
     * @param permissions 权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissionsNow(@NonNull String[] permissions) {
        // Uses request code 42, which onRequestPermissionsResult filters on.
        requestPermissions(permissions, 42);
    }

    /**
     * 保存权限对应的主题
     *
     * @param permission 权限
     * @param subject    主题
     */
    public void putSubject(@NonNull String permission, @NonNull PublishSubject<PermissionResult> subject) {
        // Replaces any subject already stored under the same name.
        subjects.put(permission, subject);
    }

    /**
     * Like the overrides below, this calls super and then forwards the event to the analytics
     * tracking helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
