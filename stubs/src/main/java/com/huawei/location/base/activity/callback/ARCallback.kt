// Stand-in for the Huawei location SDK's activity-recognition callback that schema.MessageHandler implements; HMS location is not served.
package com.huawei.location.base.activity.callback

import com.huawei.hms.location.entity.activity.ActivityRecognitionResult

interface ARCallback {
    fun onActivityRecognition(p0: ActivityRecognitionResult?)
}
