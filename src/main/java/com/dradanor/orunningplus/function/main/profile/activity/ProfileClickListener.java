/*
 * Routes clicks on LimitUserInfoActivity by the action number fixed at construction. Action 0 asks
 * for an image, after a storage check on older Android, and 1 and 2 close the screen. Action 3
 * arms a ClockFaceTimerTask, shows the export_health_data text and launches ExportDataLauncher,
 * while 4 and 5 open two export screens. Every other value opens WebViewActivity with
 * DateUtils.getPrivacyUrl(). Each branch acts only through the stored activity.
 */
package com.dradanor.orunningplus.function.main.profile.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceTimerTask;
import com.dradanor.orunningplus.function.retrofitLog.AppDateExportRetrofitActivity;
import com.dradanor.orunningplus.function.settings.AppDateExportActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;

import constants.IntentKeys;
import res.StringRes;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Copied into a local on each click; case 0 then reuses that local as a permission flag, which
     * leaves this field unchanged.
     */
    public final int action;
    public final LimitUserInfoActivity activity;

    public ProfileClickListener(LimitUserInfoActivity limitUserInfoActivity, int i) {
        this.action = i;
        this.activity = limitUserInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        LimitUserInfoActivity limitUserInfoActivity = this.activity;
        switch (i) {
            case 0:
                int defaultcode = LimitUserInfoActivity.defaultCode;
                try {
                    // From API 33 the picker opens without any storage check. Below that, read and
                    // write must both be granted, or the explanation
                    // dialog is shown instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        limitUserInfoActivity.requestPickImage();
                    } else {
                        // i becomes 1 only when read access is granted, and the write check below
                        // can only lower it to 0, so i ends as 1 only when both are granted.
                        if (ContextCompat.checkSelfPermission(limitUserInfoActivity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                        if (ContextCompat.checkSelfPermission(limitUserInfoActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            i = 0;
                        }
                        if (i == 0 || i == 0) {
                            limitUserInfoActivity.showPhotoPermissionDialog();
                        } else {
                            limitUserInfoActivity.requestPickImage();
                        }
                    }
                    return;
                } catch (Exception e) {
                    String tag = LogTags.TAG;
                    AppLogger.error("FileProvider Exception ", e);
                    return;
                }
            case 1:
                // When isLimitFirst is true, MainActivity is started in a new task with
                // limitMainFirst set to true before this screen finishes; otherwise the screen
                // just finishes.
                if (limitUserInfoActivity.isLimitFirst()) {
                    Intent intent = new Intent(limitUserInfoActivity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("limitMainFirst", true);
                    limitUserInfoActivity.startActivity(intent);
                }
                limitUserInfoActivity.finish();
                return;
            // Same steps as action 1.
            case 2:
                if (limitUserInfoActivity.isLimitFirst()) {
                    Intent intent2 = new Intent(limitUserInfoActivity, MainActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("limitMainFirst", true);
                    limitUserInfoActivity.startActivity(intent2);
                }
                limitUserInfoActivity.finish();
                return;
            case 3:
                int defaultcode2 = LimitUserInfoActivity.defaultCode;
                limitUserInfoActivity.getClass();
                // A ClockFaceTimerTask carrying UserInfoCallbacks is given 60000 ms, which is one
                // minute, through runOnceAfter, before the message is shown and the coroutine is
                // launched.
                new ClockFaceTimerTask(new UserInfoCallbacks(limitUserInfoActivity), 2).runOnceAfter(60000L);
                int messageId = StringRes.export_health_data;
                String message = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, messageId, "getString(...)");
                // The text is resolved from StringRes.export_health_data through the application
                // context holder and shown by the activity's resource holder.
                limitUserInfoActivity.getResourceHolder().show(limitUserInfoActivity, message);
                // The activity itself is the coroutine scope, so ExportDataLauncher runs in the
                // activity's scope and is scheduled at once under CoroutineStart.DEFAULT.
                BuildersKt.launch(limitUserInfoActivity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportDataLauncher(limitUserInfoActivity, null));
                return;
            case 4:
                int defaultcode3 = LimitUserInfoActivity.defaultCode;
                // Actions 4 and 5 differ only in the screen class passed to startTo.
                limitUserInfoActivity.startTo(AppDateExportActivity.class);
                return;
            case 5:
                int defaultcode4 = LimitUserInfoActivity.defaultCode;
                limitUserInfoActivity.startTo(AppDateExportRetrofitActivity.class);
                return;
            // Any value other than 0 to 5 lands here, for example 6 or -1.
            default:
                int defaultcode5 = LimitUserInfoActivity.defaultCode;
                // The URL is put under IntentKeys.KEY_URL for WebViewActivity to read.
                String userPrivacy = DateUtils.getPrivacyUrl();
                Intent intent3 = new Intent(limitUserInfoActivity, WebViewActivity.class);
                intent3.putExtra(IntentKeys.KEY_URL, userPrivacy);
                limitUserInfoActivity.startActivity(intent3);
                return;
        }
    }
}
