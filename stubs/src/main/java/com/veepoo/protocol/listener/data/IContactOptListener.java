// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the IContactOptListener callback, as the app implements or calls it.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.*;
import com.veepoo.protocol.model.enums.*;
import com.veepoo.protocol.model.settings.*;

public interface IContactOptListener {
    void onContactOptSuccess(EContactOpt opt, int crc);
    void onContactOptFailed(EContactOpt opt);
    void onContactReadSuccess(java.util.List<Contact> contacts);
    void onContactReadFailed();
    void onContactReadASSameCRC();
}
