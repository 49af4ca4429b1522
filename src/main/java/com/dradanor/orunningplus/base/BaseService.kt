/*
 * Gives services a shared base: binding is refused, and onCreate fills the application context and
 * notification manager that subclasses use. These lateinit fields stay unset until super.onCreate
 * runs, so subclasses must call it before touching them. onDestroy unregisters from EventBus only
 * when registered, so subclasses may skip registration.
 */
package com.dradanor.orunningplus.base

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.StringResources
import app.callbacks.EventBus

/**
 * 基础服务类
 */
abstract class BaseService : Service() {
    lateinit var context: Context
    lateinit var notificationManager: NotificationManager
    @JvmField
    val appNameResId = StringResources.app_name

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        context = OSportApplication.contextHolder.getAppContext()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
