/*
 * Holds a location-settings status together with the reported settings states.
 */
package app.location;

import com.huawei.hms.location.LocationSettingsStates;
import com.huawei.hms.support.api.client.Status;

public final class LocationSettingsResult {
    public Status status;
    public LocationSettingsStates settingsStates;
}
