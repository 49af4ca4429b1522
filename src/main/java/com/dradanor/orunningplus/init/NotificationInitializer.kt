/*
 * Seeds one notification setting row per known package on the first start, or whenever the table
 * is empty, then clears a preference flag so later starts skip it. App Startup runs it after
 * LogInitializer, and any failure is swallowed.
 */
package com.dradanor.orunningplus.init

import android.content.Context
import androidx.startup.Initializer
import com.dradanor.db.model.NotificationModel
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import constants.NotificationPkg
import app.database.RealmDatabase

class NotificationInitializer : Initializer<Boolean> {

    companion object {
        @JvmStatic
        fun initNotifications() {
            LogTags.d("App 初始化消息通知配置！！")
            val all = RealmDatabase.db
                .query(NotificationModel::class, "TRUEPREDICATE")
                .find()
                .toList()
            // 如果是第一次进来，新增通知
            if (all.isEmpty() || SharedPrefsUtils.getBoolean("add_notification", true)) {
                for (pkgName in NotificationPkg.normalPackages) {
                    LogTags.d("initNotifiCation  $pkgName")
                    if (all.any { it.pkg == pkgName }) continue

                    var check = true
                    // Every seeded package starts enabled except APP_PACKAGE_OTHEER.
                    if (pkgName == "APP_PACKAGE_OTHEER") {
                        check = false
                    }
                    RealmDatabase.db.writeBlocking {
                        val insertNotifyModel = NotificationModel()
                        insertNotifyModel.pkg = pkgName
                        insertNotifyModel.isOpen = check
                        copyToRealm(insertNotifyModel)
                    }
                }
                SharedPrefsUtils.putValue(false, "add_notification")
            }
        }
    }

    override fun create(context: Context): Boolean {
        // If an exception escapes mid-loop, the flag stays true, so the next start retries and
        // skips the rows already written.
        kotlin.runCatching {
            initNotifications()
        }
        return true
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(LogInitializer::class.java)
    }
}
