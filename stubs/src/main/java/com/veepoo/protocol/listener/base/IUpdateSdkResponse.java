// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the IUpdateSdkResponse callback, as the app implements or calls it.
package com.veepoo.protocol.listener.base;


public interface IUpdateSdkResponse {
    void onProgress(int steps);
    void response(int statusCode, String result);
}
