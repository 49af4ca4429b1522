/*
 * Routes weather status updates from the Veepoo SDK by type: 0 only logs them through
 * VeepooManager.logWeatherStatus, and any other value passes them to
 * VeepooManager.onWeatherDataChange.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.data.IWeatherStatusDataListener;
import com.veepoo.protocol.model.datas.WeatherStatusData;

public final class WeatherDataListener implements IWeatherStatusDataListener {
    /**
     * Fixed at construction, so one instance always takes the same route.
     */
    public final int type;

    public WeatherDataListener(int type) {
        this.type = type;
    }

    @Override // com.veepoo.protocol.listener.data.IWeatherStatusDataListener
    public final void onWeatherDataChange(WeatherStatusData weatherStatusData) {
        switch (this.type) {
            case 0:
                VeepooManager.logWeatherStatus(weatherStatusData);
                return;
            default:
                VeepooManager.onWeatherDataChange(weatherStatusData);
                return;
        }
    }
}
