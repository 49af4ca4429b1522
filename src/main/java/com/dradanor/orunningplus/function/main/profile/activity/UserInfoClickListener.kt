/*
 * Handles the clicks on UserInfoActivity's views, with one action per `mode` value fixed when the
 * listener is built. The actions are: open a web page, pick an avatar, open the patriarch screens,
 * delete or save a PatriarchBean built from the current user info, export data in the background,
 * or open an export screen. Everything runs inside `with(activity)`, so `childType`, `userInfo`,
 * `pickMediaLauncher`, `scheduler`, `mBind`, `launch`, `startTo` and `startToNewTask` all resolve
 * to members of the activity. Steps that change PatriarchBean rows call DataSyncManager's sync and
 * post a `patriarch_message` event. The export posts `update_app_date_export_end` once the text
 * has been saved.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.GsonBuilder
import com.dradanor.db.model.RetrofitLogModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.DeviceIdUtil
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.databinding.ActivityUserInfoBinding
import com.dradanor.orunningplus.function.main.clockface.ClockFaceTimerTask
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchConnectDeviceActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchHeadPortraitActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchMainActivity
import com.dradanor.orunningplus.function.retrofitLog.AppDateExportRetrofitActivity
import com.dradanor.orunningplus.function.settings.AppDateExportActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import common.DataSyncManager
import constants.IntentKeys
import app.database.RealmDatabase
import event.EventMessage
import app.reminder.ViewHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.PackageUtils

/**
 * Each clickable view needs its own instance with its own `mode`; modes 0 to 6 have their own
 * branch, and any other value opens AppDateExportRetrofitActivity.
 */
class UserInfoClickListener(
    private val activity: UserInfoActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (mode) {
                0 -> {
                    // The page address comes from DateUtils.getWebUrl() and reaches
                    // WebViewActivity under IntentKeys.WEB_URL.
                    val url = DateUtils.getWebUrl()
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra(IntentKeys.WEB_URL, url)
                    startActivity(intent)
                }
                1 -> {
                    // The package name is worked out from the application object and
                    // DateUtils.appConfig, and it decides between the gallery picker and the
                    // patriarch avatar screen.
                    val pkgNameV2: String = PackageUtils.getPackageName(
                        OSportApplication,
                        DateUtils.appConfig
                    )
                    // For the two listed package names no photo is picked; instead the head
                    // portrait screen opens, in the same way as mode 2.
                    if (pkgNameV2 != "com.example.kidwatch" && pkgNameV2 != "com.example.kidband") {
                        // Below Android 13 (TIRAMISU) the READ_EXTERNAL_STORAGE permission is
                        // requested through PermissionX before the picker opens. From 13 up, the
                        // image-only photo picker is launched directly without a permission
                        // request.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            com.permissionx.guolindev.PermissionX.init(activity)
                                .permissions(listOf("android.permission.READ_EXTERNAL_STORAGE"))
                                .request { allGranted, _, _ ->
                                    // Only a grant opens the picker.
                                    if (allGranted) pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                                }
                        } else {
                            val request = PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                            pickMediaLauncher.launch(request)
                        }
                    } else if (childType == 0) {
                        val intent = Intent(activity, PatriarchHeadPortraitActivity::class.java)
                        intent.putExtra("Child_head", 0)
                        startActivity(intent)
                    } else {
                        startToNewTask(PatriarchHeadPortraitActivity::class.java)
                    }
                }
                2 -> {
                    if (childType == 0) {
                        val intent = Intent(activity, PatriarchHeadPortraitActivity::class.java)
                        intent.putExtra("Child_head", 0)
                        startActivity(intent)
                    } else {
                        startToNewTask(PatriarchHeadPortraitActivity::class.java)
                    }
                }
                3 -> {
                    startToNewTask(PatriarchMainActivity::class.java)
                }
                4 -> {
                    // The user info is read again on every click, so a name saved by
                    // UserInfoStringWriter since the last click is seen here; the `!!` throws if
                    // ViewHelper returns null.
                    userInfo = ViewHelper.getCurrentUserInfo()!!
                    if (childType == 0) {
                        (mBind as ActivityUserInfoBinding).tvConfirm.text =
                            OSportApplication.getContext().getString(R.string.delete)
                        // An empty name skips the delete without any message, unlike the other
                        // branch, which shows a toast.
                        if (userInfo.name != "") {
                            val bean = PatriarchBean()
                            // The PatriarchBean lookup and delete are filtered by the two
                            // SharedFunction objects passed in. After that the sync runs, the app
                            // moves to PatriarchMainActivity and the sticky `patriarch_message` is
                            // posted.
                            bean.queryFirst(androidx.work.impl.utils.SharedFunction(25))
                            bean.delete(androidx.work.impl.utils.SharedFunction(26))
                            LogTags.error("输出===$" + SharedPrefsUtils.getInt("background_color", 1) + "++" + PatriarchBean().queryAll())
                            DataSyncManager.getInstance().sync()
                            startToNewTask(PatriarchMainActivity::class.java)
                            val message = EventMessage()
                            message.type = "patriarch_message"
                            app.callbacks.EventBus.getDefault().postSticky(message)
                        }
                    } else {
                        if (userInfo.name != "") {
                            val bean = PatriarchBean()
                            // This branch creates a new PatriarchBean from the profile name, the
                            // stored `background_color` (default 1) and an icon path, saves it,
                            // then refreshes the account before syncing.
                            bean.id = bean.IncrementaID()
                            bean.name = userInfo.name
                            bean.color = SharedPrefsUtils.getInt("background_color", 1)
                            // A stored `avatar_selection` wins unless it equals the default "12".
                            // For example, a stored "5" gives iconPath "5", while a missing key or
                            // "12" falls back to `userInfo.iconPath`.
                            bean.iconPath =
                                if (SharedPrefsUtils.getString("avatar_selection", "12") != "12")
                                    SharedPrefsUtils.getString("avatar_selection", "12")
                                else userInfo.iconPath
                            bean.save()
                            AccountManager.getInstance().refresh()
                            LogTags.error("输出===$" + SharedPrefsUtils.getInt("background_color", 1) + "++" + PatriarchBean().queryAll())
                            DataSyncManager.getInstance().sync()
                            val message = EventMessage()
                            message.type = "patriarch_message"
                            app.callbacks.EventBus.getDefault().postSticky(message)
                            // After the save, sync and event, the flow continues to
                            // PatriarchConnectDeviceActivity.
                            startToNewTask(PatriarchConnectDeviceActivity::class.java)
                        } else {
                            // The toast joins the profile-name label and the cannot-be-empty text,
                            // and nothing is saved.
                            Toast.makeText(
                                OSportApplication.getContext(),
                                getString(R.string.profile_name) + getString(R.string.cant_null),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                5 -> {
                    // A ClockFaceTimerTask wrapping a PhotoPickerCallback is set to run once with
                    // the argument 60000L, and the progress UI is shown before the background work
                    // starts.
                    ClockFaceTimerTask(PhotoPickerCallback(activity), 2).runOnceAfter(60000L)
                    scheduler.show(
                        activity,
                        OSportApplication.getContext().getString(R.string.export_health_data)
                    )

                    // The export body runs inside withContext(Dispatchers.Default), so onClick returns before
                    // any data is read.
                    launch {
                        withContext(Dispatchers.Default) {
                            // Exports the retrofit log when request logging is on, otherwise all app data
                            if (SharedPrefsUtils.getBoolean("is_request_log", false)) {
                                // `TRUEPREDICATE` matches every RetrofitLogModel row.
                                // copyFromRealm turns the results into unmanaged objects, so
                                // toString runs on plain copies.
                                val model = RealmDatabase.db
                                    .query(RetrofitLogModel::class, "TRUEPREDICATE")
                                    .find()
                                val obj = RealmDatabase.db.copyFromRealm(model).toString()
                                try {
                                    LogTags.error("objobjobj=$obj")
                                    val sb = "" + obj
                                    val stringBuffer = StringBuffer()
                                    try {
                                        stringBuffer.append(sb)
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                    // The text is saved and `update_app_date_export_end` is posted
                                    // only when the text is non-empty. An empty result or a caught
                                    // exception saves nothing and posts no end message.
                                    if (stringBuffer.length > 0) {
                                        DeviceIdUtil.saveDeviceAuthorityManagementText(
                                            stringBuffer.toString(),
                                            OSportApplication.getContext()
                                        )
                                        val message = EventMessage()
                                        message.type = "update_app_date_export_end"
                                        app.callbacks.EventBus.getDefault().post(message)
                                    }

                                } catch (exception: Exception) {
                                    LogTags.error(exception)
                                }
                            } else {
                                try {
                                    // All app data from DateUtils.getAllData is turned into
                                    // pretty-printed JSON by Gson, and that JSON is the exported
                                    // text.
                                    val patriarchBeans = DateUtils.getAllData(activity)
                                    val gson =
                                        GsonBuilder().setPrettyPrinting().create().toJson(patriarchBeans)

                                    val stringBuffer = StringBuffer()
                                    try {
                                        stringBuffer.append(gson)
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                    if (stringBuffer.length > 0) {
                                        DeviceIdUtil.saveDeviceAuthorityManagementText(
                                            stringBuffer.toString(),
                                            OSportApplication.getContext()
                                        )
                                        val message = EventMessage()
                                        message.type = "update_app_date_export_end"
                                        app.callbacks.EventBus.getDefault().post(message)
                                    }

                                } catch (e: java.lang.Exception) {
                                    LogTags.error("" + e)
                                }
                            }
                        }
                    }
                }
                6 -> {
                    // Mode 6 opens the export screen with startTo, not startToNewTask.
                    startTo(AppDateExportActivity::class.java)
                }
                else -> {
                    startTo(AppDateExportRetrofitActivity::class.java)
                }
            }
        }
    }
}
