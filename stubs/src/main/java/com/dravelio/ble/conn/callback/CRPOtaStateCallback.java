// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a callback the SDK calls on the app; every method defaults to doing nothing
package com.dravelio.ble.conn.callback;

import java.util.*;
import com.dravelio.ble.conn.bean.*;
import com.dravelio.ble.conn.type.*;

public interface CRPOtaStateCallback {
    default void onDfuState(CRPOtaState state, CRPOtaType type) {}
}
