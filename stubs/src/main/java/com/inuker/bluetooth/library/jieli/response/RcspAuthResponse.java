// Stand-in for the JieLi RCSP auth callback bundled with the Veepoo SDK (not served).
package com.inuker.bluetooth.library.jieli.response;

public interface RcspAuthResponse {
    void onRcspAuthStart();
    void onRcspAuthSuccess();
    void onRcspAuthFailed();
}
