// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the watch face server client; there is no network here, so no faces are offered.
package com.veepoo.protocol.util;

import com.veepoo.protocol.model.TUiTheme;
import com.veepoo.protocol.model.datas.UIDataServer;
import java.util.Collections;
import java.util.List;

public class UiServerHttpUtil {
    public List<TUiTheme> getThemeInfo(UIDataServer server, Object deviceNumber, Object testVersion, String versionName, String versionCode) {
        return Collections.emptyList();
    }
}
