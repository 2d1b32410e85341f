package com.norvevia.sellauction.service.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.socks.library.KLog;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.net.NetUtils;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SingleToast;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.AppVersionEntity;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.utils.NotificationAccess;
import com.norvevia.sellauction.utils.SystemUtils;

import java.lang.ref.WeakReference;

public class CheckUpdateTask extends AsyncTask<Void, Void, String> {
    private ProgressDialog dialog;
    private WeakReference<BaseActivity> reference;
    private boolean mShowProgressDialog = false;

    public CheckUpdateTask(BaseActivity activity, boolean showProgressDialog) {
        mShowProgressDialog = showProgressDialog;
        reference = new WeakReference<>(activity);
    }

    @Override
    protected void onPreExecute() {
        if (mShowProgressDialog) {
            dialog = new ProgressDialog(reference.get());
            dialog.setMessage(reference.get().getString(R.string.android_auto_update_dialog_checking));
            dialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        // 每次取接口地址：设置改变后（如测试换了服务器）仍然请求当前的服务器
        String url = NetUtils.getBaseUrl() + "versionupdate";
        KLog.i(url);
        return HttpUpdateRequest.get(url);
    }

    @Override
    protected void onPostExecute(String result) {
        // 关闭等待进度提示框
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // 检查关联的Activity是否存在
        BaseActivity act = reference.get();
        if (act == null || act.isFinishing()) {
            return;
        }

        if (TextUtils.isEmpty(result)) {
            // 请求失败
            return;
        }
        parseJson(result);
    }

    /**
     * 解析json
     *
     * @param json
     */
    private void parseJson(String json) {
        try {
            KLog.e(json);
            ResponseBean bean = GsonUtils.getInstance().fromJson(json, ResponseBean.class);

            String obj = GsonUtils.getInstance().toJson(bean.data);
            AppVersionEntity versionBean = GsonUtils.getInstance().fromJson(obj, AppVersionEntity.class);

            if (bean != null && versionBean != null) {
                if (versionBean.version_code > SystemUtils.getVersionCode(reference.get()) &&  SystemUtils.getVersionCode(reference.get())!=0) {
                    showDialog(reference.get(), versionBean);
                } else if (mShowProgressDialog) {
                    reference.get().toast(reference.get().getResources().getString(R.string.android_auto_update_toast_no_new_update));
                }
            } else {
                reference.get().toast("检查更新失败，请稍后再试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mShowProgressDialog) {
                reference.get().toast("检查更新失败，请稍后再试");
            }
        }
    }

    /**
     * 展示dialog
     *
     * @param context
     * @param versionBean
     */
    private void showDialog(final Context context, final AppVersionEntity versionBean) {
        if (versionBean == null) {
            return;
        }

        CommonDialogs.updateVersion(context, versionBean, new CommonDialogs.DialogUpdateVersionClickListener() {
            @Override
            public void confirm(String type) {

                if(!NotificationAccess.isNotificationEnabled(context)){
                    SingleToast.getSingleInstance().showButtomToast("请开启通知权限");
                    NotificationAccess.initSystemSetting(context);
                    return;
                }
                if ("1".equals(type)) {
                    reference.get().toast("开始下载...");
                    downFile(versionBean.android);
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 下载新apk
     *
     * @param android
     */
    private void downFile(String android) {
        Intent mIntent = new Intent(reference.get().getApplicationContext(), DownloadAppService.class);
        mIntent.putExtra("apkurl", android);
        reference.get().startService(mIntent);
    }
}
