package com.dradanor.orunningplus.manager

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import app.callbacks.EventBus
import app.database.RealmDatabase
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.dradanor.orunningplus.function.pointer.PointerActivity
import com.dradanor.orunningplus.function.pointer.PointerFirstActivity
import constants.PermissionConstants
import event.EventMessage
import io.realm.kotlin.UpdatePolicy

/** What the device managers share for the watch's camera and reminder commands. */
object DeviceManagerHelper {

    /** Whether the camera screen is the top activity; false when the top task can't be read. */
    @JvmStatic
    fun isCameraActivityTop(): Boolean = isActivityTop(CameraActivity::class.java)

    /** Whether the pointer-watch setup screens are the top activity; false when the top task can't be read. */
    @JvmStatic
    fun isPointerActivityTop(): Boolean = isActivityTop(PointerActivity::class.java)

    @JvmStatic
    fun isPointerFirstActivityTop(): Boolean = isActivityTop(PointerFirstActivity::class.java)

    private fun isActivityTop(activity: Class<*>): Boolean = try {
        val am = OSportApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.getRunningTasks(1)[0].topActivity!!.className == activity.name
    } catch (e: Exception) {
        false
    }

    /**
     * The watch's camera key: with the camera screen on top it takes a photo, otherwise it opens
     * the camera screen.
     */
    @JvmStatic
    fun openCamera(manager: WatchCommandInterface) {
        if (manager.isCameraActivityTop()) {
            EventBus.getDefault().post(EventMessage(PermissionConstants.CAMERA_EVENT, "TAKE_PHOTO"))
        } else {
            val context = OSportApplication.getContext()
            context.startActivity(Intent(context, CameraActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Stores the reminders sent to the watch, replacing rows with the same id. */
    @JvmStatic
    fun saveReminds(reminds: List<*>?) {
        if (reminds.isNullOrEmpty()) return
        RealmDatabase.db.writeBlocking {
            for (remind in reminds) {
                if (remind is RemindModel) copyToRealm(remind, UpdatePolicy.ALL)
            }
        }
    }
}
