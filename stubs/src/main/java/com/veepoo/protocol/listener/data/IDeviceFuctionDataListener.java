// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the IDeviceFuctionDataListener callback, as the app implements or calls it.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.*;

public interface IDeviceFuctionDataListener {
    void onFunctionSupportDataChange(FunctionDeviceSupportData data);
}
