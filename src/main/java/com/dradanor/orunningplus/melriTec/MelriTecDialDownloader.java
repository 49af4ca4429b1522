package com.dradanor.orunningplus.melriTec;

import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.FileDownloader;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import app.dispatch2.DispatchCallback;
import app.format.CommonUtils;
import storage.BaseEnv;
import text.StringUtils;

import java.io.File;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class MelriTecDialDownloader {

    /**
     * Emits the local path of the first style taken through the continuation: at once when the
     * file already exists, otherwise through the downloader callback. Only "White" is always taken;
     * other styles need the fit_cloud_gui preference. With no style taken it ends with
     * UnSupportCustomException.
     */
    public static Object downloadDialFiles(DialStyleList config, Continuation sender) {
        SafeContinuation continuation = new SafeContinuation(IntrinsicsKt.intercepted(sender));
        Object lazyRef = FileDownloader.Companion;
        FileDownloader downloader = DateUtils.getFileDownloader();
        Iterable styles = config.getStyles();
        AppLogger.logDebug("输出styles" + styles);
        for (Style style : (Iterable<Style>) styles) {

            // non-white styles are only fetched when the MelriTec GUI option is on
            if (style.getStyleName().equals("White") || SharedPrefsUtils.getBoolean("fit_cloud_gui", false)) {
                String localDir = BaseEnv.MELRITEC_LOCAL_SOURCE_DIR.getAbsolutePath();
                String fileDir = CommonUtils.concatThree(localDir, File.separator, "MelriTecSource");

                String binUrl = style.getBinUrl();

                String type = "MelriTec 下载表盘";
                AppLogger.logDebug(type + " binUrl1 = " + binUrl);
                if (!StringUtils.startsWith(binUrl, "https", false)) {
                    binUrl = "https" + binUrl.subSequence(4, binUrl.length());
                }
                Object fileRef = FileDownloader.Companion;
                // The file name comes from the URL, so the same URL maps to the same path and is
                // reused.
                String filePath = CommonUtils.concatThree(fileDir, File.separator, DateUtils.getFileName(binUrl));
                AppLogger.logDebug(type + " binUrl2 = " + binUrl);
                AppLogger.logDebug(type + " filePath = " + filePath);
                AppLogger.logDebug(type + " filePath3 = " + fileDir);
                // A cached file skips the network.
                if (DateUtils.fileExists(filePath)) {
                    continuation.resumeWith(filePath);
                } else {
                    downloader.downloadFile(binUrl, fileDir, new DispatchCallback(5, continuation, filePath));
                }
                // The continuation is resumed once, with this style's file.
                return continuation.getOrThrow();
            }
        }
        continuation.resumeWith(ResultKt.createFailure(new UnSupportCustomException()));
        return continuation.getOrThrow();
    }
}
