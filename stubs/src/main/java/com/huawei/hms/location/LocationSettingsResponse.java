// Stand-in for HMS Location Kit's LocationSettingsResponse (HMS Core is not served): the answer to a settings check.
// The stand-in settings client never gives one, since its check fails.
package com.huawei.hms.location;

public class LocationSettingsResponse {
}
