// Stand-in for the JieLi watch-face callbacks bundled with the Veepoo SDK (not served), as the app implements them.
package com.inuker.bluetooth.library.jieli.dial;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.model.base.BaseError;
import java.util.List;

public final class JLWatchFaceManager {
    public interface OnWatchDialInfoGetListener {
        void onWatchDialInfoGetStart();
        void onGettingWatchDialInfo();
        void onWatchDialInfoGetSuccess(List<FatFile> systemFatFiles, List<FatFile> serverFatFiles, FatFile photoDialFile);
        void onWatchDialInfoGetComplete();
        void onWatchDialInfoGetFailed(BaseError error);
    }

    public interface JLTransferPicDialListener {
        void onJLTransferPicDialStart();
        void onTransferPicDialProgress(int progress);
        void onTransferComplete();
        void onTransferError(int code, String errorMsg);
        void onBigBGPFileTransferComplete();
        void onScaleBGPFileTransferComplete();
    }
}
