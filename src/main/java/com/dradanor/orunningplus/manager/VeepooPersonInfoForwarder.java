/*
 * Forwards each personal-information operation status from the Veepoo SDK unchanged to
 * VeepooManager.forwardPersonInfo.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.data.IPersonInfoDataListener;
import com.veepoo.protocol.model.enums.EOprateStauts;

public final class VeepooPersonInfoForwarder implements IPersonInfoDataListener {
    @Override
    public void OnPersoninfoDataChange(EOprateStauts personInfo) {
        VeepooManager.forwardPersonInfo(personInfo);
    }
}
