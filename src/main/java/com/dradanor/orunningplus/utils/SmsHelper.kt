/*
 * Sends a text message and logs its sent result and delivery report through two broadcast
 * receivers that are registered lazily before the first send. Each send builds pending intents for
 * package-scoped sent and delivered actions. When a delivery report arrives, its receiver
 * unregisters both receivers and clears the flag, so the next send registers them again. Until a
 * delivery report arrives, the pair stays registered on the given context.
 */
package com.dradanor.orunningplus.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.SmsManager

class SmsHelper(private val context: Context) {

    /**
     * Stops the same receivers from being registered twice. It is set after registration and
     * cleared when the delivery receiver unregisters them.
     */
    private var receiversRegistered = false

    fun sendSms(phoneNumber: String, message: String) {
        val sentAction = context.packageName + ".SMS_SENT"
        val deliveredAction = context.packageName + ".SMS_DELIVERED"
        GeoLogUtils.logDebug("SMS_SENT=$sentAction  $deliveredAction")
        if (!receiversRegistered) {
            // On Android 13 and later the receiver's export flag is passed explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(sentReceiver, IntentFilter(sentAction), Context.RECEIVER_EXPORTED)
                context.registerReceiver(deliveredReceiver, IntentFilter(deliveredAction), Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(sentReceiver, IntentFilter(sentAction))
                context.registerReceiver(deliveredReceiver, IntentFilter(deliveredAction))
            }
            receiversRegistered = true
        }

        // Both pending intents use request code 0. Their different actions keep them distinct, and
        // a repeated send gets back the existing intent for each action.
        val sentPI = PendingIntent.getBroadcast(
            context,
            0,
            Intent(sentAction).setPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE
        )

        val deliveredPI = PendingIntent.getBroadcast(
            context,
            0,
            Intent(deliveredAction).setPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE
        )

        // 获取 SmsManager
        val smsManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 the manager comes from the context's system service; older versions
            // use the deprecated global default.
            context.getSystemService(SmsManager::class.java) as SmsManager
        } else {
            @Suppress("DEPRECATION")
            SmsManager.getDefault()
        }

        // 发送短信
        smsManager.sendTextMessage(phoneNumber, null, message, sentPI, deliveredPI)
    }

    private val sentReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            // resultCode is the code the SMS stack set on this broadcast. Codes not listed here
            // are not logged.
            when (resultCode) {
                Activity.RESULT_OK -> GeoLogUtils.logDebugTagged("SMS", "短信发送成功")
                SmsManager.RESULT_ERROR_GENERIC_FAILURE -> GeoLogUtils.logDebugTagged(
                    "SMS",
                    "短信发送失败：通用错误"
                )

                SmsManager.RESULT_ERROR_RADIO_OFF -> GeoLogUtils.logDebugTagged(
                    "SMS",
                    "短信发送失败：飞行模式"
                )

                SmsManager.RESULT_ERROR_NULL_PDU -> GeoLogUtils.logDebugTagged(
                    "SMS",
                    "短信发送失败：空 PDU"
                )

                SmsManager.RESULT_ERROR_NO_SERVICE -> GeoLogUtils.logDebugTagged(
                    "SMS",
                    "短信发送失败：无服务"
                )
            }
        }
    }

    private val deliveredReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            GeoLogUtils.logDebugTagged("SMS", "短信送达")

            // 接收到回执后，取消注册广播
            try {
                context.unregisterReceiver(sentReceiver)
                context.unregisterReceiver(deliveredReceiver)
                receiversRegistered = false
            } catch (e: Exception) {
                GeoLogUtils.logWarnTagged(
                    "SMS",
                    "取消注册广播失败: ${e.message}"
                )
            }
        }
    }
}
