/*
 * Receives SMS broadcasts, rebuilds the message text from its PDUs, resolves the sender through
 * the contacts helper and records it in shared preferences. It then hands the sender and full text
 * to a BackgroundTask on a new thread. That thread starts only when the intent carried PDUs and
 * Realm reports an application context.
 */
package com.dradanor.orunningplus.function.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.SmsMessage
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import io.realm.Realm
import app.tasks.BackgroundTask
import java.util.Objects

/**
 * 自定义广播接受器，用来监听是否有新的短信数据。
 */


public class SmsService : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent gives a null action, which never equals the SMS action, so nothing runs.
        if (intent?.action.equals("android.provider.Telephony.SMS_RECEIVED")) {
            val bundle: Bundle? = intent?.extras
            val pdus: Array<Any>? = bundle?.get("pdus") as Array<Any>?
            val sb: StringBuilder = StringBuilder()

            var sender:String?=null
            // The bodies of all PDUs are appended in order, so a message split into parts reaches
            // the task as one text, while sender ends up holding the value from the last PDU.
            pdus?.forEach { pdu ->
                val strMessage = SmsMessage.createFromPdu(pdu as ByteArray)
                val message = strMessage.messageBody

                sb.append(message)
                AppLogger.logDebug("短信接受：${message}")
//                保存第一个发短信的发送者的电话号
                sender = strMessage.originatingAddress
                sender=CommonUtils.getContactName(context,strMessage.originatingAddress)
                SharedPrefsUtils.apply {
                    // The string template turns a null sender into the text "null".
                    putValue("${sender}","first_sender")

//                  短信自动回复功能
                    if (getBoolean("SMS_REPLY", false)
                                    && CommonUtils.getContactName(context, sender) == null) {
                        Objects.toString(sender)
                        Objects.toString(sender)
                    }
                }
                AppLogger.logDebug("SmsService  sender" +
                        "${ SharedPrefsUtils.getBoolean("SMS_REPLY", false)}" +
                        "  ${sender}" +
                        "++${strMessage.originatingAddress}" +
                        "++${CommonUtils.getContactName(context, sender)}")
                AppLogger.logDebug("SmsService  content  ${sb}")
            }

            // Checked after the loop, so a bundle without PDUs returns before any thread is
            // created.
            if (pdus == null) return
            if (Realm.getApplicationContext() == null) return
            Thread(
                    BackgroundTask(
                            3,sender,sb
                    )
            ).start()
        }
    }
}
