// Stand-in for HMS's ResolvableApiException (HMS Core is not served): an error the user could fix through an HMS
// screen. With no HMS Core there is no screen to start, so starting the resolution fails.
package com.huawei.hms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(int statusCode, String message) {
        super(statusCode, message);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("HMS Core is not available");
    }
}
