// Stand-in for Huawei AGConnect internals that RemoteControlCallback (onComplete) calls; no served package has them under this name.
package com.huawei.agconnect.common.api

import async.TaskSource
import asyncimpl.TaskHandleImpl

object HaBridge {
    @JvmStatic
    fun f(source: TaskSource?, retention: Boolean, task: TaskHandleImpl?) {
        throw UnsupportedOperationException("Huawei AGConnect internals are not part of this build")
    }
}
