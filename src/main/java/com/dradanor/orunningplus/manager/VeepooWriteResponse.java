/*
 * Passes the result code of a Veepoo SDK write to the VeepooManager handler chosen by the type
 * given at construction. Types 0 to 6 each have their own handler, and the code is passed through
 * unchanged.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.base.IBleWriteResponse;

public final class VeepooWriteResponse implements IBleWriteResponse {
    public final int type;

    public VeepooWriteResponse(int type) {
        this.type = type;
    }

    @Override
    public void onResponse(int code) {
        switch (type) {
            case 0:
                VeepooManager.onMenstruationSaved(code);
                break;
            case 1:
                VeepooManager.onWomenSettingSaved(code);
                break;
            case 2:
                VeepooManager.onSpo2Start(code);
                break;
            case 3:
                VeepooManager.onTempDetectResult(code);
                break;
            case 4:
                VeepooManager.onBondResult(code);
                break;
            case 5:
                VeepooManager.onDisconnectResult(code);
                break;
            case 6:
                VeepooManager.onGlucoseDetectResult(code);
                break;
            // Type 7 and any value outside 0 to 6, for example -1, reach onFindDeviceResult.
            default:
                VeepooManager.onFindDeviceResult(code);
                break;
        }
    }
}
