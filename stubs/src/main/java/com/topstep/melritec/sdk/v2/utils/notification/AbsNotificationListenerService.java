// Stand-in for the Topstep (melritec) watch SDK (com.topstep.melritec.sdk.v2, vendor, not served): the
// base of the app's notification listener, which the SDK forwards phone notifications from.
package com.topstep.melritec.sdk.v2.utils.notification;

import android.service.notification.NotificationListenerService;

public abstract class AbsNotificationListenerService extends NotificationListenerService {
}
