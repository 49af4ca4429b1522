// Stand-in for the JieLi dial-transfer callback bundled with the Veepoo SDK (not served), as the app implements it.
package com.inuker.bluetooth.library.jieli.dial;

public final class JLWatchHolder {
    public interface OnSetJLWatchDialListener {
        void onStart();
        void onProgress(int progress);
        void onComplete(String path);
        void onFiled(int code, String msg);
    }
}
