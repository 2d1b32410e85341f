/*
 * Checks and requests groups of runtime permissions and sorts the result into one of three
 * callbacks. checkMorePermissions and onRequestMorePermissionsResult both run dispatch. dispatch
 * collects the permissions still missing, then uses shouldShowRequestPermissionRationale and a
 * SharedPreferences record of earlier requests to tell "denied but askable", "never asked" and
 * "denied for good" apart. requestMorePermissions writes that record before asking, so the check
 * after the system dialog sees those permissions as requested. dispatch and requestMorePermissions
 * cast the context to Activity, so it must be one.
 */
package com.norvevia.sellauction.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 运行时权限（多个权限一起申请）。
 * <p>
 * checkMorePermissions / onRequestMorePermissionsResult 的结果只有三种：
 * <ul>
 * <li>onHasPermission：全部已授权；</li>
 * <li>onUserHasAlreadyTurnedDown：用户拒绝过。系统还会再弹框（shouldShowRequestPermissionRationale
 * 为 true），或者已经申请过但系统不再弹框（拒绝并勾选了“不再询问”），这时只能去设置页打开；</li>
 * <li>onUserHasAlreadyTurnedDownAndDontAsk：还有从没申请过的权限，调用方应调用 requestMorePermissions
 * 发起申请。</li>
 * </ul>
 * 是否申请过由 requestMorePermissions 记在本地，所以“不再询问”后不会在申请 → 拒绝 → 再申请之间来回循环。
 * 回调参数是还没授权的权限。
 */
public class PermissionUtils {

    /**
     * Preferences file whose keys are permission names; only the key set is read, never the stored
     * boolean.
     */
    private static final String SP_NAME = "permission_requested";

    private PermissionUtils() {
    }

    public interface PermissionCheckCallBack {
        /**
         * 已全部授权
         */
        void onHasPermission();

        /**
         * 用户拒绝过，需要说明原因或去设置页打开
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * 还有权限没申请过，可以直接申请
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /**
     * 检查多个权限，按结果回调（不会发起申请）
     */
    public static void checkMorePermissions(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        dispatch(context, permissions, callBack);
    }

    /**
     * 在 onRequestPermissionsResult 里调用：按申请后的结果回调。也可当作检查使用。
     */
    public static void onRequestMorePermissionsResult(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        dispatch(context, permissions, callBack);
    }

    /**
     * 申请还没授权的权限，结果回到该 Activity 的 onRequestPermissionsResult(requestCode, ...)
     */
    public static void requestMorePermissions(Context context, String[] permissions, int requestCode) {
        // Only missing permissions are marked and requested; if none are missing, no dialog opens
        // and onRequestPermissionsResult is not called.
        List<String> denied = getDeniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            return;
        }
        // Marking comes before the dialog, so a permission counts as requested from now on even if
        // the user dismisses the dialog.
        markRequested(context, denied);
        ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), requestCode);
    }

    /**
     * 打开系统里本应用的详情（权限）页
     */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // No NEW_TASK flag is added, so the context should be an Activity.
        context.startActivity(intent);
    }

    private static void dispatch(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        List<String> denied = getDeniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            callBack.onHasPermission();
            return;
        }
        String[] deniedArray = denied.toArray(new String[0]);
        Set<String> requested = getRequested(context);
        boolean neverRequested = false;
        // One permission with the rationale flag decides the result for the whole group. Take
        // denied = [CAMERA, RECORD_AUDIO] with CAMERA never requested: if RECORD_AUDIO shows the
        // rationale, the result is onUserHasAlreadyTurnedDown; if neither does, it is
        // onUserHasAlreadyTurnedDownAndDontAsk.
        for (String permission : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                // 拒绝过，系统还会再弹框
                callBack.onUserHasAlreadyTurnedDown(deniedArray);
                return;
            }
            if (!requested.contains(permission)) {
                neverRequested = true;
            }
        }
        // Each callback receives every denied permission, not only the ones that chose the branch.
        if (neverRequested) {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(deniedArray);
        } else {
            // 申请过又被拒且系统不再弹框：拒绝并勾选了“不再询问”
            callBack.onUserHasAlreadyTurnedDown(deniedArray);
        }
    }

    /**
     * 还没授权的权限。targetSdk 33 起系统不再授予读写外部存储权限（改用媒体权限/系统相册），
     * 在这样的系统上这两项不算缺少，否则相册、保存图片永远走不到 onHasPermission。
     */
    private static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        boolean storageObsolete = Build.VERSION.SDK_INT >= 33
                && context.getApplicationInfo().targetSdkVersion >= 33;
        for (String permission : permissions) {
            // Skipping names already listed keeps a permission that appears twice in the input
            // from being requested twice.
            if (denied.contains(permission)) {
                continue;
            }
            if (storageObsolete && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission))) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static Set<String> getRequested(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Copied into a new set so the caller gets its own snapshot instead of the map returned by
        // getAll.
        return new HashSet<>(sp.getAll().keySet());
    }

    private static void markRequested(Context context, List<String> permissions) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        for (String permission : permissions) {
            editor.putBoolean(permission, true);
        }
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // dispatch right afterwards already sees the new keys.
        editor.apply();
    }
}
