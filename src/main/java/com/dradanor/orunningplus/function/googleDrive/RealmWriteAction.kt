/*
 * Groups string-keyed Realm operations into one function object, where index chooses the branch
 * and arg supplies the string. Most branches cast the argument to a MutableRealm and create,
 * update or delete objects within the caller's write transaction. Index 1 and the default branch
 * instead cast it to a RealmQuery and add filters. The presenter uses index 0 to save the
 * signed-in email.
 */
package com.dradanor.orunningplus.function.googleDrive

import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.GoogleDirveSynModel
import com.dradanor.db.model.PrefabDialModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.RemindTextModel
import com.dradanor.db.model.SportPushImageUrlModel
import com.dradanor.db.model.SportPushUrlModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import com.dradanor.orunningplus.utils.DateFormatUtils
import io.realm.RealmQuery
import io.realm.kotlin.MutableRealm
import app.support4.SharedUtils
import java.util.Date

class RealmWriteAction(arg: String, index: Int) : Function1<Any?, Any?> {
    val index: Int = index
    val arg: String = arg

    override fun invoke(p1: Any?): Any? {
        // An index above 11 or below 0 lands in the default branch, which expects a RealmQuery
        // rather than a MutableRealm.
        when (index) {
            0 -> return SharedUtils.copyToRealm(
                p1 as MutableRealm,
                GoogleDirveSynModel().apply { email = arg }
            )

            // Adds an equality filter on name to the caller's query and returns Unit.
            1 -> {
                val RecoveryUtils = p1 as RealmQuery<*>
                RecoveryUtils.equalTo("name", arg)
                return Unit
            }

            // Creates six prefab dial records with ids "1" to "6", since until excludes 7, each
            // tied to arg as its adapterId. Id 3, for example, gets the preview path
            // crpDial/3.png.
            2 -> {
                val scope: MutableRealm = p1 as MutableRealm
                for (i in 1 until 7) {
                    PrefabDialModel().apply {
                        id = i.toString()
                        adapterId = arg
                        dialName = ""
                        dialSize = ""
                        dialPreviewPath = "crpDial/$i.png"
                        filePath = ""
                        appDescribe = ""
                        SharedUtils.copyToRealm(scope, this)
                    }
                }
                return Unit
            }

            // Returns the first WorldClockModel whose name equals arg, exactly as
            // ChildTaskUtils.queryFirst gives it back.
            3 -> {
                val destination = p1 as MutableRealm
                val `object` = arrayOf<Any?>(arg)
                return ChildTaskUtils.queryFirst(
                    destination,
                    WorldClockModel::class,
                    "name == $0",
                    `object`.copyOf(`object`.size)

                )
            }

            // Passes the RemindTextModel class and a predicate matching the MAC in arg with remind
            // == false to the helper, then returns Unit whatever the helper yields.
            4 -> {
                val scope4 = p1 as MutableRealm
                val textObject = arrayOf<Any?>(arg, false)
                ComponentUtilsAliases.s(
                    scope4,
                    RemindTextModel::class,
                    "bleMac == $0 AND remind == $1",
                    *textObject.copyOf(textObject.size)
                )
                return Unit
            }

            // Indexes 5, 6 and 7 differ only in the type constant matched alongside the MAC: 3, 1
            // and 0 respectively.
            5 -> {
                val scope3 = p1 as MutableRealm
                val intObject = arrayOf<Any?>(arg, 3)
                ComponentUtilsAliases.s(
                    scope3,
                    RemindModel::class,
                    "bleMac == $0 AND type == $1",
                    *intObject.copyOf(intObject.size)

                )
                return Unit
            }

            6 -> {
                val scope2 = p1 as MutableRealm
                val intObject2 = arrayOf<Any?>(arg, 1)
                ComponentUtilsAliases.s(
                    scope2,
                    RemindModel::class,
                    "bleMac == $0 AND type == $1",
                    *intObject2.copyOf(intObject2.size)
                )
                return Unit
            }

            7 -> {
                val other = p1 as MutableRealm
                val intObject3 = arrayOf<Any?>(arg, 0)
                ComponentUtilsAliases.s(
                    other,
                    RemindModel::class,
                    "bleMac == $0 AND type == $1",
                    *intObject3.copyOf(intObject3.size)
                )
                return Unit
            }

            // Records a connection for the device whose bleAddress equals arg. findLatest fetches
            // the live copy inside this transaction before its fields are changed.
            8 -> {
                val scope5 = p1 as MutableRealm
                val `object2` = arrayOf<Any?>(arg)
                // The result is Unit when the device was found and updated, and null when no row
                // matched or findLatest returned null.
                return ChildTaskUtils.queryFirst(
                    scope5,
                    DeviceInfoManageModel::class,
                    "bleAddress == $0",
                    `object2`.copyOf(`object2`.size)
                )
                    ?.let {
                        scope5.findLatest(it as DeviceInfoManageModel)?.apply {
                            // The time is stored in seconds, so a clock reading of
                            // 1,700,000,000,123 ms is saved as 1,700,000,000. The counter rises by
                            // one per call.
                            lastConnectTime = System.currentTimeMillis() / 1000
                            connectCount = connectCount + 1
                        }
                    }
                    ?.let { Unit }
            }

            // Builds the same default white theme as the fallback in IdQueryAction, except that
            // here arg is the package name compared against the two fixed names, and existing rows
            // are not checked.
            9 -> {
                val scope6 = p1 as MutableRealm
                return SharedUtils.copyToRealm(
                    scope6,
                    DataColorModel().apply {
                        themeName = "white"
                        imageName = "white"
                        navBackColor = "#ffffff"
                        navTextColor = "#000000"
                        navImageColor = ""
                        changeImageColor = ""
                        lightWhiteBackColor = "#f5f5f5"
                        backGroundColorLists.addAll(listOf("#ffffff"))
                        if (arg == "com.timeproducts.limitsmart" ||
                            arg == "com.timeproducts.sekondahybrid"
                        ) {
                            grayTextColor = "#000000"
                            tabbarUnselectColor = "#000000"
                        } else {
                            grayTextColor = "#7f7f7f"
                            tabbarUnselectColor = "#7f7f7f"
                        }
                        globalTextColor = "#000000"
                        homeCellBackColor = "#ffffff"
                        mainColor = "#00c996"
                        tabbarBackgroundColor = "#ffffff"
                        tabbarSelectColor = "#00c996"
                    }
                )
            }

            // Keeps a single SportPushImageUrlModel: if a stored row exists, its imageUrlJson is
            // replaced; otherwise a new row holding arg is copied in.
            10 -> {
                val realmWriteScope = p1 as MutableRealm
                val emptyObject = arrayOf<Any?>()
                val imgUrlModel = ChildTaskUtils.queryFirst(
                    realmWriteScope,
                    SportPushImageUrlModel::class,
                    "TRUEPREDICATE",
                    emptyObject.copyOf(emptyObject.size)
                )
                if (imgUrlModel == null) {
                    SportPushImageUrlModel().apply {
                        imageUrlJson = arg
                        SharedUtils.copyToRealm(realmWriteScope, this)
                    }
                } else {
                    (imgUrlModel as SportPushImageUrlModel).apply { imageUrlJson = arg }
                }
                return Unit
            }

            // Deletes every SportPushUrlModel before inserting the new one, so repeated calls
            // replace the entry instead of adding more. The name, description and fileCache come
            // from SportResourceLoader.
            11 -> {
                val emptyObject2 = arrayOf<Any?>()
                val all = (p1 as MutableRealm)
                all.delete(all.query(
                    SportPushUrlModel::class,
                    "TRUEPREDICATE",
                    *emptyObject2.copyOf(emptyObject2.size)
                ).find())
                return SharedUtils.copyToRealm(
                    all,
                    SportPushUrlModel().apply {
                        url = arg
                        name = SportResourceLoader.pushName
                        description = SportResourceLoader.pushDescription
                        fileCache = SportResourceLoader.pushFileCache
                    }
                )
            }

            else -> {
                // Narrows the caller's query to the MAC in arg and to today's year, month and day
                // as given by DateFormatUtils.
                val room: RealmQuery<*> = p1 as RealmQuery<*>
                room.equalTo("macAddress", arg)
                room.equalTo("year", DateFormatUtils.getYear(Date()))
                room.equalTo("month", DateFormatUtils.getMonth(Date()))
                room.equalTo("day", DateFormatUtils.getDay(Date()))
                return Unit
            }
        }
    }
}
