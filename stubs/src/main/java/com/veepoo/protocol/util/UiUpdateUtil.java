// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the watch face information of the connected watch; the simulated watch has one custom face and no server faces.
package com.veepoo.protocol.util;

import com.veepoo.protocol.listener.data.IUIBaseInfoFormCustomListener;
import com.veepoo.protocol.listener.data.IUIBaseInfoFormServerListener;
import com.veepoo.protocol.model.datas.UIDataCustom;
import com.veepoo.protocol.model.datas.UIDataServer;
import com.veepoo.protocol.model.enums.EWatchUIType;

public class UiUpdateUtil {
    private static final UiUpdateUtil INSTANCE = new UiUpdateUtil();
    private Object context;

    public static UiUpdateUtil getInstance() { return INSTANCE; }

    public void init(Object context) { this.context = context; }

    public boolean isSupportChangeServerUi() { return false; }

    public void getCustomWatchUiInfo(IUIBaseInfoFormCustomListener listener) {
        UIDataCustom custom = new UIDataCustom();
        custom.setCustomUIType(EWatchUIType.RECT_240_280);
        listener.onBaseUiInfoFormCustom(custom);
    }

    public void getServerWatchUiInfo(IUIBaseInfoFormServerListener listener) {
        listener.onBaseUiInfoFormServer(new UIDataServer());
    }
}
