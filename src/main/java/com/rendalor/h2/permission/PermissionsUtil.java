/*
 * Builds the text that explains which runtime permissions are needed and shows it in a
 * DialogFragment whose confirm button opens the system app details settings. Both tip builders
 * copy the permission names into a mutable list, drop the weaker half of paired permissions, map
 * each remaining name to a string resource and join the texts into a format string.
 * showPermissionDialog passes the host activity's simple class name as the source, and the dialog
 * uses it to choose the short advert wording or the full wording. When the dialog is dismissed, by
 * cancel or on return from settings, it re-checks every permission and reports the results to
 * resultCallback.
 */
package com.rendalor.h2.permission;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.module.welcome.AdvertActivity;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ctx.AppGlobals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permission.PermissionChecker;

import permission.PermissionResult;

import click.ClickBinder;

/**
 * 权限申请工具类
 */
public class PermissionsUtil {

    /**
     * 通过权限数组构造权限提示message
     *
     * @param permissions 权限数组
     * @return 权限提示message
     */
    public static String buildPermissionTips(String[] permissions) {
        // A null array is treated as empty, and an empty array returns an empty string before any
        // resources are read.
        if (permissions == null) {
            permissions = new String[]{};
        }
        if (permissions.length == 0) {
            return "";
        }
        // Arrays.asList is fixed-size, so the copy into an ArrayList is needed for
        // removeRedundantPermissions to remove entries without throwing
        // UnsupportedOperationException.
        List<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
        // 去除重复的权限组
        removeRedundantPermissions(permissionList);
        //app 名称
        String appName = AppGlobals.getYoga().getString(R.string.app_name);
        //权限提示message
        StringBuilder permissionsMessage = new StringBuilder();
        // Each name becomes its resource text followed by a comma; names outside the mapping all
        // give the permission_default text, so several unknown permissions repeat the same word.
        for (String permission : permissionList) {
            // 通过权限名 获取对应资源
            int permissionRes = getPermissionNameRes(permission);
            //拼接权限字符串
            permissionsMessage.append(AppGlobals.getYoga().getString(permissionRes)).append(",");
        }
        // The list cannot be empty here, because removeRedundantPermissions drops a permission
        // only when its partner stays. At least one comma therefore exists, and the trailing one
        // is removed.
        permissionsMessage.deleteCharAt(permissionsMessage.lastIndexOf(","));
        // Storage requests use the permission_use_prefect suffix. For example,
        // WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE and CAMERA reduce to WRITE and CAMERA.
        // That gives the storage and camera texts joined by a comma, formatted with the app name
        // and the storage suffix.
        String message;
        //处理存储权限提示,存在存储权限使用完整版,不存在使用普通版
        if (permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // permission_tips takes three arguments in this order: the app name, the joined
            // permission texts and the usage suffix.
            message = String.format(AppGlobals.getYoga().getString(R.string.permission_tips),
                    appName, permissionsMessage, AppGlobals.getYoga().getString(R.string.permission_use_prefect));
        } else {
            message = String.format(AppGlobals.getYoga().getString(R.string.permission_tips),
                    appName, permissionsMessage, AppGlobals.getYoga().getString(R.string.permission_use));
        }
        return message;
    }

    /**
     * 权限提示框(新)
     *
     * @param permissions 权限数组
     * @return 权限提示message
     */
    public static String buildSimplePermissionTips(String[] permissions) {
        // Uses the same empty handling and reduction as buildPermissionTips. The texts are joined
        // with the enumeration comma instead and formatted into permission_tips_new with a single
        // argument, without the app name or a usage suffix.
        if (permissions == null) {
            permissions = new String[]{};
        }
        if (permissions.length == 0) {
            return "";
        }
        List<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
        // 去除重复的权限组
        removeRedundantPermissions(permissionList);
        //权限提示message
        StringBuilder permissionsMessage = new StringBuilder();
        for (String permission : permissionList) {
            // 通过权限名 获取对应资源
            int permissionRes = getPermissionNameRes(permission);
            //拼接权限字符串
            permissionsMessage.append(AppGlobals.getYoga().getString(permissionRes)).append("、");
        }
        // Removes only the last separator; the list holds at least one entry, so the separator is
        // found.
        permissionsMessage.deleteCharAt(permissionsMessage.lastIndexOf("、"));
        return String.format(AppGlobals.getYoga().getString(R.string.permission_tips_new), permissionsMessage);
    }

    /**
     * 处理可共用权限组[存储权限组，定位权限组，蓝牙权限组，日历权限组]
     *
     * @param permissions 权限集合
     */
    public static void removeRedundantPermissions(List<String> permissions) {
        // Edits the list in place, so it must be mutable. When the first permission of a pair is
        // present, the second is removed: write storage is kept over read storage, fine location
        // over coarse, BLUETOOTH over BLUETOOTH_ADMIN, and write calendar over read calendar.
        // List.remove drops only the first match, and exact duplicates in the input are kept, so
        // they show twice in the tips.
        if (permissions == null) {
            return;
        }
        if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.remove(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissions.remove(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissions.contains(Manifest.permission.BLUETOOTH)) {
            permissions.remove(Manifest.permission.BLUETOOTH_ADMIN);
        }
        if (permissions.contains(Manifest.permission.WRITE_CALENDAR)) {
            permissions.remove(Manifest.permission.READ_CALENDAR);
        }
    }

    /**
     * 显示权限说明弹窗
     *
     * @param activity    宿主
     * @param permissions 权限数组
     * @return PermissionTipsDialog实例
     */
    public static PermissionTipsDialog showPermissionDialog(FragmentActivity activity,
                                                            String... permissions) {
        // The activity's simple class name becomes the dialog's source, which decides whether the
        // advert wording is used.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        //获取当前activity的简单类名
        String simpleName = activity.getClass().getSimpleName();
        return showPermissionDialogByManager(simpleName, fragmentManager, permissions);
    }

    /**
     * 显示权限说明弹窗
     *
     * @param from        来源页面的简单类名
     * @param manager     FragmentManager
     * @param permissions 权限数组
     * @return PermissionTipsDialog实例
     */
    public static PermissionTipsDialog showPermissionDialogByManager(String from, FragmentManager manager,
                                                                     String... permissions) {
        // The fixed tag keeps at most one dialog per FragmentManager. An existing dialog is reused
        // with its own arguments, so the permissions passed in this call apply only when a new
        // dialog is created.
        PermissionTipsDialog fragment = (PermissionTipsDialog) manager.findFragmentByTag("PermissionTipsDialog");
        if (fragment == null) {
            fragment = PermissionTipsDialog.newInstance(permissions, from);
        }
        // The isAdded check keeps a reused dialog that is already attached from being added a
        // second time.
        if (!fragment.isAdded()) {
            //如果fragment还没有被加入
            fragment.show(manager, "PermissionTipsDialog");
        }
        return fragment;
    }

    /**
     * Advert wording: delegates to buildSimplePermissionTips.
     */
    public static String getAdvertPermissionTips(String[] permissions) {
        return buildSimplePermissionTips(permissions);
    }

    /**
     * Full wording: delegates to buildPermissionTips.
     */
    public static String getPermissionTips(String[] permissions) {
        return buildPermissionTips(permissions);
    }


    /**
     * 获取权限名称资源
     *
     * @param permissions 权限名
     * @return 权限名称资源
     */
    public static int getPermissionNameRes(String permissions) {
        // Paired permissions share one resource, so both halves read the same, and any unlisted
        // name falls to permission_default. A null name throws NullPointerException from the
        // string switch.
        int permissionRes;
        switch (permissions) {
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                permissionRes = R.string.permission_location;
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionRes = R.string.permission_storage;
                break;
            case Manifest.permission.READ_CONTACTS:
                permissionRes = R.string.permission_read_contacts;
                break;
            case Manifest.permission.GET_ACCOUNTS:
                permissionRes = R.string.permission_get_accounts;
                break;
            case Manifest.permission.CAMERA:
                permissionRes = R.string.permission_camera;
                break;
            case Manifest.permission.RECORD_AUDIO:
                permissionRes = R.string.permission_record_audio;
                break;
            case Manifest.permission.BLUETOOTH:
            case Manifest.permission.BLUETOOTH_ADMIN:
                permissionRes = R.string.permission_bluetooth;
                break;
            case Manifest.permission.CALL_PHONE:
                permissionRes = R.string.permission_call_phone;
                break;
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                permissionRes = R.string.permission_calendar;
                break;
            default:
                permissionRes = R.string.permission_default;
                break;
        }
        return permissionRes;
    }

    /**
     * Receives one PermissionResult that groups the per-permission results built when the dialog
     * is dismissed.
     */
    public interface PermissionResultCallback {
        /**
         * 权限返回回调
         *
         * @param permissionResult 权限结果
         */
        void onResult(PermissionResult permissionResult);
    }

    /**
     * 处理权限弹框
     */
    public static class PermissionTipsDialog extends DialogFragment {
        /**
         * 标题
         */
        public TextView titleView;
        /**
         * 消息
         */
        public TextView messageView;
        /**
         * 描述
         */
        public TextView descriptionView;
        /**
         * 关闭按钮
         */
        public ImageView closeView;
        /**
         * 取消按钮
         */
        public TextView cancelView;
        /**
         * 确认按钮
         */
        public TextView submitView;
        /**
         * 双按钮布局
         */
        public LinearLayout twoButtonLayout;
        /**
         * 单按钮文本
         */
        public TextView singleButtonView;
        /**
         * 单按钮布局
         */
        public LinearLayout singleButtonLayout;
        /**
         * 权限数组
         */
        public String[] permissions;
        /**
         * 权限处理回调
         */
        public PermissionResultCallback resultCallback;

        /**
         * 创建实例
         *
         * @param permissions 权限数组
         * @param from        来源
         * @return PermissionTipsDialog
         */
        public static PermissionTipsDialog newInstance(String[] permissions, String from) {
            // Permissions and source go into the arguments Bundle, which the framework restores
            // when it recreates the fragment. resultCallback is not stored there and must be set
            // on the returned instance.
            PermissionTipsDialog dialog = new PermissionTipsDialog();
            Bundle bundle = new Bundle();
            bundle.putStringArray("permissions", permissions);
            bundle.putString("from", from);
            dialog.setArguments(bundle);
            return dialog;
        }

        /**
         * 绑定控件
         *
         * @param view View
         */
        public final void bindViews(View view) {
            // Called from onCreateView. onActivityCreated runs later in the fragment lifecycle and
            // relies on these fields being set.
            titleView = view.findViewById(R.id.tv_title);
            messageView = view.findViewById(R.id.tv_message);
            descriptionView = view.findViewById(R.id.tv_des);
            closeView = view.findViewById(R.id.iv_close);
            cancelView = view.findViewById(R.id.tv_cancel);
            submitView = view.findViewById(R.id.tv_submit);
            twoButtonLayout = view.findViewById(R.id.ll_two_button);
            singleButtonView = view.findViewById(R.id.tv_single_button);
            singleButtonLayout = view.findViewById(R.id.ll_single_button);
        }


        /**
         * 前往系统设置中开启权限
         */
        public final void openAppSettings() {
            // Opens the system details screen for the package named in the URI. Request code 112
            // is matched in onActivityResult, which dismisses the dialog on return so that
            // onDismiss re-checks the grants.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", "com.rendalor.cn.lite", null);
            intent.setData(uri);
            startActivityForResult(intent, 112);
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Missing arguments and a missing permissions entry both end as an empty array, which
            // makes the tip text empty; from stays empty when there are no arguments.
            Bundle arguments = getArguments();
            String from = "";
            if (arguments == null) {
                permissions = new String[]{};
            } else {
                //从arguments里获取权限
                permissions = arguments.getStringArray("permissions");
                //从arguments里获取来源
                from = arguments.getString("from");
            }
            if (permissions == null) {
                permissions = new String[]{};
            }
            // The advert wording is used only when the source equals AdvertActivity's simple class
            // name; a null or empty source gets the full wording.
            String message;
            //是否为广告页请求的权限
            if (from != null && !from.isEmpty() && from.equals(AdvertActivity.class.getSimpleName())) {
                //根据权限组获取弹窗提示信息
                message = PermissionsUtil.getAdvertPermissionTips(permissions);
            } else {
                //根据权限组获取弹窗提示信息
                message = PermissionsUtil.getPermissionTips(permissions);
            }
            // The shared dialog layout has single-button and two-button variants; this dialog
            // shows the two-button row with cancel and go-to-settings.
            singleButtonLayout.setVisibility(View.GONE);
            twoButtonLayout.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(R.string.permission_apply);
            // ScrollingMovementMethod lets a long permission list scroll inside the message view.
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            messageView.setText(message);
            cancelView.setText(R.string.cancel);
            submitView.setText(R.string.goto_setting);
            // Cancel only dismisses, which still triggers onDismiss and its callback. Submit opens
            // settings and leaves the dialog up until the result comes back.
            ClickBinder.bind(v -> onCancelClick(v), cancelView);
            ClickBinder.bind(v -> onSubmitClick(v), submitView);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only the settings request started by openAppSettings closes the dialog.
            if (requestCode == 112) {
                dismiss();
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_common, container, false);
            bindViews(view);
            return view;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // permissions is null until onActivityCreated fills it, so without this line a dismiss
            // before that point would fail in the loop below.
            if (permissions == null) {
                permissions = new String[]{};
            }
            List<PermissionResult> permissionResults = new ArrayList<>(permissions.length);
            // Each permission is checked again at dismissal, so grants made in settings are
            // reported; the third flag is false for every result built here. For example, CAMERA
            // granted and RECORD_AUDIO not granted give (CAMERA, true, false) and (RECORD_AUDIO,
            // false, false).
            for (String permission : permissions) {
                //判断是否拥有权限
                if (PermissionChecker.isGranted(AppGlobals.getYoga(), permission)) {
                    //如果有权限
                    permissionResults.add(new PermissionResult(permission, true, false));
                } else {
                    //如果没有权限
                    permissionResults.add(new PermissionResult(permission, false, false));
                }
            }
            PermissionResult permissionResult = new PermissionResult(permissionResults);
            // With no callback set, the results are built and then dropped.
            if (resultCallback != null) {
                //权限结果回调
                resultCallback.onResult(permissionResult);
            }
        }

        private void onCancelClick(View v) throws Exception {
            dismiss();
        }

        private void onSubmitClick(View v) throws Exception {
            //前往系统设置中开启权限
            openAppSettings();
        }

        /**
         * These lifecycle overrides call super first and then forward the same event to the
         * analytics tracking helper; they change no dialog state.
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


}
