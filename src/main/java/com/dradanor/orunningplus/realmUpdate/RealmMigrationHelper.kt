package com.dradanor.orunningplus.realmUpdate

import android.util.Base64
import bw.Mapper
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.o9_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.p9_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.r8_2
import com.google.android.gms.internal.measurement.r9_2
import com.google.android.gms.internal.measurement.t8_2
import com.huawei.wisesecurity.kfs.exception.CodecException
import com.dradanor.orunningplus.manager.TaskDispatcher
import com.dradanor.orunningplus.utils.AppLogger
import d7.Payload
import dh.TextDecoder
import e1.ValueSetter
import app.reminder.ViewHelper
import he.LogUtil
import ig.Consumer
import io.realm.DynamicRealm
import io.realm.RealmObjectSchema
import io.realm.RealmSchema
import io.realm.o0_2
import io.realm.q0
import io.realm.internal.m_2
import io.realm.internal.n_2
import io.realm.internal.p_2
import io.realm.internal.objectstore.OsObjectBuilder
import app.parcel.FlagSupplier
import java.security.MessageDigest
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import jz.StorageManager
import yu.DirectionClickListener
import z5.ValueProvider
import zw.LogSink

/**
 * 数据库升级辅助类
 */
class RealmMigrationHelper(@JvmField val kind: Int) : DirectionClickListener, Mapper, ValueProvider, ValueSetter,
    TextDecoder, Consumer, LogSink, m_2, FlagSupplier {

    /**
     * Shared instances for kinds 14 to 29, read through getValue. Kinds 14 to 28 each have their
     * own branch. SWITCH_29 has none and falls to the else branch.
     */
    companion object {
        @JvmField
        val SWITCH_14: RealmMigrationHelper = RealmMigrationHelper(14)
        @JvmField
        val SWITCH_15: RealmMigrationHelper = RealmMigrationHelper(15)
        @JvmField
        val SWITCH_16: RealmMigrationHelper = RealmMigrationHelper(16)
        @JvmField
        val SWITCH_17: RealmMigrationHelper = RealmMigrationHelper(17)
        @JvmField
        val SWITCH_18: RealmMigrationHelper = RealmMigrationHelper(18)
        @JvmField
        val SWITCH_19: RealmMigrationHelper = RealmMigrationHelper(19)
        @JvmField
        val SWITCH_20: RealmMigrationHelper = RealmMigrationHelper(20)
        @JvmField
        val SWITCH_21: RealmMigrationHelper = RealmMigrationHelper(21)
        @JvmField
        val SWITCH_22: RealmMigrationHelper = RealmMigrationHelper(22)
        @JvmField
        val SWITCH_23: RealmMigrationHelper = RealmMigrationHelper(23)
        @JvmField
        val SWITCH_24: RealmMigrationHelper = RealmMigrationHelper(24)
        @JvmField
        val SWITCH_25: RealmMigrationHelper = RealmMigrationHelper(25)
        @JvmField
        val SWITCH_26: RealmMigrationHelper = RealmMigrationHelper(26)
        @JvmField
        val SWITCH_27: RealmMigrationHelper = RealmMigrationHelper(27)
        @JvmField
        val SWITCH_28: RealmMigrationHelper = RealmMigrationHelper(28)
        @JvmField
        val SWITCH_29: RealmMigrationHelper = RealmMigrationHelper(29)

        /**
         * Applies the schema steps in a fixed order, with oldVer as a cursor. Steps 1 to 14
         * compare with ==, so each one runs only when the step before has moved the cursor to
         * exactly that number. From the ≤18 step on, the checks use ≤, so one old database walks
         * through every later step in a single call. Example: oldVersion 15 matches none of the ==
         * steps. Each ≤ step that advances then adds one, so oldVer is 29 after the ≤39 step. With
         * oldVersion 42 or more no step matches, and only the log lines run.
         */
        @JvmStatic
        fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
            AppLogger.d("数据库：oldVersion=$oldVersion" + "  newVersion=" + newVersion)
            //获取DynamicRealm的RealmSchema对象
            val schema: RealmSchema = realm.h()

            //获取当前version
            var oldVer = oldVersion
            // The first step needs both oldVer 1 and a target of exactly 2. With any other target,
            // oldVer stays at 1 here.
            if (oldVer == 1L && newVersion == 2L) {
                schema.c("ECGBean")
                    .a("macAddress", String::class.java)
                    .a("date", Date::class.java)
                    .a("dateStr", String::class.java)
                    .a("ecgDataArr", String::class.java)
                    .a("ppgDataArr", String::class.java)
                    .a("ecgHR", Int::class.javaPrimitiveType)
                    .a("ecgSBP", Int::class.javaPrimitiveType)
                    .a("ecgDBP", Int::class.javaPrimitiveType)
                    .a("healthHrvIndex", Int::class.javaPrimitiveType)
                    .a("healthFatigueIndex", Int::class.javaPrimitiveType)
                    .a("healthLoadIndex", Int::class.javaPrimitiveType)
                    .a("healthBodyIndex", Int::class.javaPrimitiveType)
                    .a("healtHeartIndex", Int::class.javaPrimitiveType)

                oldVer++
            }
            // The == steps form a chain. Step 2 moves oldVer to 3, which then matches step 3, and
            // so on up to step 14, which leaves 15. A database entering at 2 runs steps 2 through
            // 14 in one call.
            if (oldVer == 2L) {
                try {
                    val userInfo = schema.d("UserInfo")
                    if (userInfo != null) {
                        userInfo.a("stride", Float::class.javaPrimitiveType)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The message carries oldVersion, the version the migration started from, not
                    // the oldVer cursor. It shows where the run began rather than which step
                    // failed. Every catch below reports the same way.
                    ViewHelper.logLong(newVersion, StringBuilder("UserInfo 添加属性失败  ${oldVersion}" + " "))
                }
                // oldVer advances even when the try above failed. A failed step is only logged and
                // the chain moves on.
                oldVer++
            }
            // This step uses the stride field added by step 2, so the two must keep their order.
            // TaskDispatcher(4) runs after runningStride is declared and before the j call that
            // names stride and walkingStride.
            if (oldVer == 3L) {
                try {
                    val userInfo = schema.d("UserInfo")
                    if (userInfo != null) {
                        userInfo.a("runningStride", Float::class.javaPrimitiveType)
                            .l(TaskDispatcher(4))
                            .j("stride", "walkingStride")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ViewHelper.logLong(newVersion, StringBuilder("UserInfo 添加属性失败  ${oldVersion}" + " "))
                }
                oldVer++
            }
            //通讯录
            if (oldVer == 4L) {
                // Steps 1, 4, 6, 8 and 10 and the LocalDialBean part of the ≤21 step have no
                // try/catch. An exception there leaves migrate. The wrapped steps log the
                // exception and continue.
                if (!schema.b("ContactBean")) {
                    schema.c("ContactBean")
                        .a("contactName", String::class.java)
                        .a("contactPhone", String::class.java)
                }
                oldVer++
            }
            //通讯录
            if (oldVer == 5L) {
                // Step 5 extends ContactBean only when schema.b is true for the name step 4 uses.
                // The ?. calls stop without error if schema.d gives null.
                if (schema.b("ContactBean")) {
                    try {
                        schema.d("ContactBean")
                            ?.a("contactPhoto", String::class.java)
                            ?.a("lastName", String::class.java)
                            ?.a("firstName", String::class.java)
                            ?.a("reserve", String::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ContactBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }
            //谷歌云备份
            if (oldVer == 6L) {
                if (!schema.b("GoogleDirveSynBean")) {

                    schema.c("GoogleDirveSynBean")
                        .a("id", Long::class.javaPrimitiveType, 2)
                        .a("date", Date::class.java)
                        .a("google_id", String::class.java)
                        .a("step_num", Int::class.javaPrimitiveType)
                        .a("sleep_num", Int::class.javaPrimitiveType)
                        .a("heartRate_num", Int::class.javaPrimitiveType)
                        .a("bodyTemp_num", Int::class.javaPrimitiveType)
                        .a("bloodPressure_num", Int::class.javaPrimitiveType)
                        .a("bloodOxygen_num", Int::class.javaPrimitiveType)
                        .a("activity_num", Int::class.javaPrimitiveType)
                        .a("db_version", String::class.java)
                        .a("json_version", String::class.java)
                        .a("backup_state", Int::class.javaPrimitiveType)
                        .a("backup_result", Int::class.javaPrimitiveType)
                        .a("errorMessage", String::class.java)
                        .a("sync_day_type", Int::class.javaPrimitiveType)
                        .a("sync_enable", Boolean::class.javaPrimitiveType)
                }
                oldVer++
            }
            // Logs the cursor after step 6. Example: oldVersion 2 logs 7 here.
            AppLogger.d("migrate:oldVer = $oldVer")
            //颜色表
            if (oldVer == 7L) {
                // k names the list that the b call just before it declares. Keep the pair together
                // and in this order. PressureBean, FreshPressureBean, WeightBean and
                // BodyCompositionBean follow the same rule with k("date") after date.
                if (!schema.b("DataColorBean")) {
                    try {
                        schema.c("DataColorBean")
                            .a("imagePath", String::class.java)
                            .a("themeName", String::class.java)
                            .a("imageName", String::class.java)
                            .a("navBackColor", String::class.java)
                            .a("navTextColor", String::class.java)
                            .a("navImageColor", String::class.java)
                            .a("changeImageColor", String::class.java)
                            .a("lightWhiteBackColor", String::class.java)
                            .a("grayTextColor", String::class.java)
                            .a("globalTextColor", String::class.java)
                            .a("homeCellBackColor", String::class.java)
                            .a("mainColor", String::class.java)
                            .a("tabbarBackgroundColor", String::class.java)
                            .a("tabbarSelectColor", String::class.java)
                            .a("tabbarUnselectColor", String::class.java)
                            .b(String::class.java, "backGroundColorLists")
                            .k("backGroundColorLists")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ColorBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }

            //表盘
            if (oldVer == 8L) {
                // Each of the three dial classes has its own check. One of them being present does
                // not stop the other two.
                if (!schema.b("ZdDialEntity")) {
                    schema.c("ZdDialEntity")
                        .a("id", Long::class.javaPrimitiveType, 2)
                        .a("macAddress", String::class.java)
                        .a("userId", String::class.java)
                        .a("dialId", Int::class.javaPrimitiveType)
                        .a("dialPreViewImg", String::class.java)
                        .a("dialType", Int::class.javaPrimitiveType)
                }

                if (!schema.b("ZdDialCustomEntity")) {
                    schema.c("ZdDialCustomEntity")
                        .a("id", Long::class.javaPrimitiveType, 2)
                        .a("macAddress", String::class.java)
                        .a("userId", String::class.java)
                        .a("dialId", Int::class.javaPrimitiveType)
                        .a("screenType", Int::class.javaPrimitiveType)
                        .a("dialPreViewImg", String::class.java)
                        .b(Int::class.javaPrimitiveType, "dialElements")
                        .a("dialElementsCount", Int::class.javaPrimitiveType)
                        .a("dialElementsTextColor", Int::class.javaPrimitiveType)
                        .a("dialBgImg", String::class.java)
                        .a("dialScaleSerialImg", Int::class.javaPrimitiveType)
                        .a("dialPointerSerialImg", Int::class.javaPrimitiveType)
                        .a("dialPointerSecondColor", Int::class.javaPrimitiveType)
                        .a("dialNumberColor", Int::class.javaPrimitiveType)
                        .a("dialDesignFilePath", String::class.java)
                        .a("isPointer", Boolean::class.javaPrimitiveType)
                }

                if (!schema.b("ZdDialInfo")) {
                    schema.c("ZdDialInfo")
                        .a("id", Long::class.javaPrimitiveType, 2)
                        .a("macAddress", String::class.java)
                        .a("dialCount", Int::class.javaPrimitiveType)
                        .a("dialCustomizeCount", Int::class.javaPrimitiveType)
                        .a("dialPrefabCount", Int::class.javaPrimitiveType)
                        .b(Int::class.javaPrimitiveType, "dialCustomizeList").k("dialCustomizeList")
                        .b(Int::class.javaPrimitiveType, "dialPrefabList").k("dialPrefabList")
                        .a("dialId", Int::class.javaPrimitiveType)
                        .a("screenType", Int::class.javaPrimitiveType)
                        .a("dialWidth", Int::class.javaPrimitiveType)
                        .a("dialHeight", Int::class.javaPrimitiveType)

                }
                oldVer++
            }
            if (oldVer == 9L) {
                if (schema.b("ZdDialCustomEntity")) {
                    try {
                        schema.d("ZdDialCustomEntity")?.a("index", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ContactBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }

            // Step 10 changes the dial id type. dialId_temp is declared as Long, while dialId is
            // declared as Int in the step 8 dial classes. Both entities run the same four calls in
            // this order: declare dialId_temp, TaskDispatcher (5 for the custom entity, 6 for the
            // plain one), i(), then j with dialId_temp and dialId. The TaskDispatcher call must
            // come after the temp field is declared.
            if (oldVer == 10L) { //预制表盘   dialId修改
                if (!schema.b("PrefabDialBean")) {
                    schema.c("PrefabDialBean")
                        .a("id", String::class.java, 2)
                        .a("adapterID", String::class.java)
                        .a("dialName", String::class.java)
                        .a("dialSize", String::class.java)
                        .a("dialPreviewPath", String::class.java)
                        .a("filePath", String::class.java)
                        .a("appDescribe", String::class.java)

                }
                //数据库修改表盘id类型
                if (schema.b("ZdDialCustomEntity")) {
                    schema.d("ZdDialCustomEntity")?.let {
                        it.a("dialId_temp", Long::class.javaPrimitiveType)
                            .l(TaskDispatcher(5))
                            .i()
                            .j("dialId_temp", "dialId")
                    }
                }
                if (schema.b("ZdDialEntity")) {
                    schema.d("ZdDialEntity")?.let {
                        it.a("dialId_temp", Long::class.javaPrimitiveType)
                            .l(TaskDispatcher(6))
                            .i()
                            .j("dialId_temp", "dialId")
                    }
                }
                // For ZdDialInfo this step calls schema.i() and then declares ZdDialInfo again in
                // full. The field list must match the step 8 one, except that the two list element
                // types are Long here instead of Int.
                if (schema.b("ZdDialInfo")) {
                    schema.i()
                    schema.c("ZdDialInfo")
                        .a("id", Long::class.javaPrimitiveType, 2)
                        .a("macAddress", String::class.java)
                        .a("dialCount", Int::class.javaPrimitiveType)
                        .a("dialCustomizeCount", Int::class.javaPrimitiveType)
                        .a("dialPrefabCount", Int::class.javaPrimitiveType)
                        .b(Long::class.javaPrimitiveType, "dialCustomizeList").k("dialCustomizeList")
                        .b(Long::class.javaPrimitiveType, "dialPrefabList").k("dialPrefabList")
                        .a("dialId", Int::class.javaPrimitiveType)
                        .a("screenType", Int::class.javaPrimitiveType)
                        .a("dialWidth", Int::class.javaPrimitiveType)
                        .a("dialHeight", Int::class.javaPrimitiveType)

                }
                oldVer++
            }

            // Step 11 makes no schema change. It only advances the cursor so that step 12 can
            // match.
            if (oldVer == 11L) {
                oldVer++
            }

            if (oldVer == 12L) {
                if (!schema.b("SportHrBean")) {
                    try {

                        schema.c("SportHrBean")
                            .a("index", Int::class.javaPrimitiveType)
                            .a("startTime", Long::class.javaPrimitiveType)
                            .a("consumeTime", Int::class.javaPrimitiveType)
                            .a("value", Int::class.javaPrimitiveType)


                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("MenstruationHistoryBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (!schema.b("SportKilometerBean")) {
                    try {
                        schema.c("SportKilometerBean")
                            .a("index", Int::class.javaPrimitiveType)
                            .a("time", Long::class.javaPrimitiveType)
                            .a("lon", Long::class.javaPrimitiveType)
                            .a("lat", Long::class.javaPrimitiveType)
                            .a("kmOfSteps", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("MenstruationHistoryBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (!schema.b("SportStepBean")) {
                    try {
                        schema.c("SportStepBean")
                            .a("index", Int::class.javaPrimitiveType)
                            .a("startTime", Long::class.javaPrimitiveType)
                            .a("consumeTime", Int::class.javaPrimitiveType)
                            .a("step", Int::class.javaPrimitiveType)
                            .a("distance", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("MenstruationHistoryBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (!schema.b("SportSwimBean")) {
                    try {
                        schema.c("SportSwimBean")
                            .a("index", Int::class.javaPrimitiveType)
                            .a("time", Long::class.javaPrimitiveType)
                            .a("backstrokeCount", Int::class.javaPrimitiveType)
                            .a("breaststrokeCount", Int::class.javaPrimitiveType)
                            .a("butterflyCount", Int::class.javaPrimitiveType)
                            .a("freestyleCount", Int::class.javaPrimitiveType)
                            .a("medleyCount", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("MenstruationHistoryBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (!schema.b("MenstruationBean")) {
                    try {
                        schema.c("MenstruationBean")
                            .a("name", String::class.java)
                            .a("watchRemind", Boolean::class.javaPrimitiveType)
                            .a("isOpen", Boolean::class.javaPrimitiveType)
                            .a("period", Int::class.java)
                            .a("lastTimeMenstruation", Date::class.java)
                            .a("periodMenstruation", Int::class.java)
                            .a("startreminder", Int::class.java)
                            .a("endTime", String::class.java)
                            .a("endHour", Int::class.java)
                            .a("endMinute", Int::class.java)

                            .a("pregnancyLastTimeMenstruation", Date::class.java)
                            .a("pregnancyWatchRemind", Boolean::class.javaPrimitiveType)
                            .a("pregnancyIsOpen", Boolean::class.javaPrimitiveType)
                            .a("pregnancyDueDate", Date::class.java)
                            .a("pregnancyDueDateReminder", Int::class.java)
                            .a("pregnancyReminder", Date::class.java)
                            .a("pregnancyEndTime", String::class.java)
                            .a("pregnancyEndHour", Int::class.java)
                            .a("pregnancyEndMinute", Int::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("MenstruationBean 添加属性失败  ${oldVersion}" + " "))
                    }
                    // MenstruationHistoryBean sits inside the MenstruationBean check. It is
                    // declared only in a run where schema.b was false for MenstruationBean.
                    if (!schema.b("MenstruationHistoryBean")) {
                        try {
                            schema.c("MenstruationHistoryBean")
                                .a("id", String::class.java)
                                .a("blueId", String::class.java)
                                .a("macString", String::class.java)
                                .a("userId", String::class.java)
                                .a("date", Date::class.java)
                                .a("menstrualType", String::class.java)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            ViewHelper.logLong(newVersion, StringBuilder("MenstruationHistoryBean 添加属性失败  ${oldVersion}" + " "))
                        }
                    }

                }
                oldVer++
            }


            if (oldVer == 13L) {
                if (!schema.b("PressureBean")) {
                    try {
                        schema.c("PressureBean")
                            .a("id", Int::class.javaPrimitiveType, 2)
                            .a("macAddress", String::class.java)
                            .a("pressureValue", Int::class.java)//  压力
                            .a("date", Date::class.java)
                            .k("date")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("PressureBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }

            if (oldVer == 14L) {
                if (!schema.b("FreshPressureBean")) {
                    try {
                        schema.c("FreshPressureBean")
                            .a("id", Int::class.javaPrimitiveType, 2)
                            .a("macAddress", String::class.java)
                            .a("pressureValue", Int::class.java)//  压力
                            .a("date", Date::class.java)
                            .a("year", Int::class.java)
                            .a("month", Int::class.java)
                            .a("day", Int::class.java)
                            .a("hour", Int::class.java)
                            .a("minute", Int::class.java)
                            .a("week", Int::class.java)
                            .k("date")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("FreshPressureBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (!schema.b("WeightBean")) {
                    try {
                        schema.c("WeightBean")
                            .a("id", Int::class.javaPrimitiveType, 2)
                            .a("macAddress", String::class.java)
                            .a("weightValue", Float::class.java)//  体重
                            .a("date", Date::class.java)
                            .a("year", Int::class.java)
                            .a("month", Int::class.java)
                            .a("day", Int::class.java)
                            .a("hour", Int::class.java)
                            .a("minute", Int::class.java)
                            .a("week", Int::class.java)
                            .k("date")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("WeightBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }
            // From here on the checks use ≤, so this step runs for any oldVer up to 18. That
            // includes a database that matched no == step. Example: oldVer 15 after step 14 enters
            // here and leaves as 16, which passes the ≤19 check.
            if (oldVer <= 18L) {
                if (!schema.b("ZdDialElementModel")) {
                    //元素表
                    try {
                        schema.c("ZdDialElementModel")
                            .a("dialId", Long::class.java) //表盘id
                            .a("macAddress", String::class.java) //蓝牙mac
                            .a("type", Int::class.java) //类型
                            .a("direction", Int::class.java) //方向
                            .a("inParentX", Int::class.java) //父层范围内x
                            .a("inParentY", Int::class.java) //父层范围内y
                            .a("textColor", Int::class.java) //颜色
                            .a("textSize", Int::class.java) //字体大小
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ZdDialElementModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (!schema.b("ZdDialModel")) {
                    //自定义表盘模型
                    try {
                        schema.c("ZdDialModel")
                            .a("dialId", Long::class.javaPrimitiveType, 2) //表盘id
                            .a("macAddress", String::class.java) //蓝牙mac
                            .a("previewImgPath", String::class.java) //缩略图地址
                            .a("backgroundImgPath", String::class.java) //back地址
                            .a("dialScaleImgPath", String::class.java) //表盘刻度地址
                            .a("dialPointerSecondColor", Int::class.java) //时分秒指针颜色代号
                            .a("dialHourPointerImgPath", String::class.java) //时分指针地址
                            .a("dialSecondPointerImgPath", String::class.java) //秒指针地址
                            .a("dialPointerSerial", Int::class.java) //指针代号

                       // BreastDetectionRecordEntity is declared inside the ZdDialModel check and
                       // try. It is declared only in a run where ZdDialModel is declared too, and
                       // not at all if the ZdDialModel chain throws.
                       schema.c("BreastDetectionRecordEntity")
                            .a("id", Long::class.javaPrimitiveType, 2)
                            .a("isOpen", Boolean::class.javaPrimitiveType)
                            .a("monthlyReminder", Int::class.javaPrimitiveType)
                            .a("year", Int::class.javaPrimitiveType)
                            .a("month", Int::class.javaPrimitiveType)
                            .a("day", Int::class.javaPrimitiveType)
                            .a("hour", Int::class.javaPrimitiveType)
                            .a("minute", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ZdDialModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }

            if (oldVer <= 19L)
            {
                if (!schema.b("BreastHistoryTimeBean")) {
                    try {
                        schema.c("BreastHistoryTimeBean")
                            .a("id", Long::class.javaPrimitiveType, 2)
                            .a("year", Int::class.javaPrimitiveType)
                            .a("month", Int::class.javaPrimitiveType)
                            .a("day", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ZdDialModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }


            if(oldVer <= 20L) // 运动推送
            {
                if (!schema.b("SportPushBean")) {
                    //推送运动详情信息
                    try {
                        schema.c("SportPushBean")
                            .a("sportUiType", Int::class.javaPrimitiveType) //类型
                            .a("iconUrl", String::class.java) //图片地址
                            .a("binUrl", String::class.java) //bin 地址
                            .a("openSwitch", Boolean::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SportPushBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }



            if (oldVer <= 21L) {
                // SyncDateRecordModel is declared again in the ≤23 step, behind a schema.d == null
                // check. Keep both definitions identical.
                if (!schema.b("SyncDateRecordModel")) {
                    try {
                        schema.c("SyncDateRecordModel")
                            .a("id", Int::class.java, 2)
                            .a("mac", String::class.java)
                            .a("lastSyncTime", Long::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SyncDateRecordModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                try {
                    if (schema.b("ZdDialElementModel")) {
                        val ZdDialElementModel = schema.d("ZdDialElementModel") as RealmObjectSchema
                        if (!ZdDialElementModel.h("textContent")) {
                            ZdDialElementModel.a("textContent", String::class.java)
                        }

                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    ViewHelper.logLong(newVersion, StringBuilder("ZdDialElementModel 添加属性失败  ${oldVersion}" + " "))
                }

                //新的天气 bean
                if (!schema.b("NewWeatherDataBean")) {
                    try {
                        schema.c("NewWeatherDataBean")
                            .a("id", Int::class.java, 2)
                            .a("cityId", Int::class.java)
                            .a("cityName", String::class.java)
                            .a("isCurrentSendWeather", Boolean::class.java)
                            .a("isGps", Boolean::class.java)
                            .a("isFuture", Boolean::class.java)
                            .a("showGpsWeather", Boolean::class.java)
                            .a("date", Date::class.java)
                            .a("latitude", Double::class.java)
                            .a("longitude", Double::class.java)
                            .a("weatherCode", Int::class.java)
                            .a("currTemp", Double::class.java)
                            .a("maxTemp", Double::class.java)
                            .a("minTemp", Double::class.java)
                            .a("futureWeatherJson", String::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("NewWeatherDataBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                //世界时钟的修改
                if (!schema.b("WorldClockBean")) {
                    try {
                        schema.c("WorldClockBean")
                            .a("id", Int::class.java, 2)
                            .a("isOpen", Boolean::class.java)
                            .a("isPitchOn", Boolean::class.java)
                            .a("name", String::class.java)
                            .a("gmt", String::class.java)
                            .a("localizedName", String::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("WorldClockBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                // 自定义表盘增加主题名字
                if (schema.b("LocalDialBean")) {
                    val localDialBeanModel = schema.d("LocalDialBean") as RealmObjectSchema
                    if (!localDialBeanModel.h("category")) {
                        localDialBeanModel.a("category", String::class.java)
                    }

                }

                oldVer++
            }

            if (oldVer <= 22L) {
                // Both schema.d and schema.b must agree before WorldClockBean is declared a second
                // time.
                if (schema.d("WorldClockBean") == null && !schema.b("WorldClockBean")) {
                    try {
                        schema.c("WorldClockBean")
                            .a("id", Int::class.java, 2)
                            .a("isOpen", Boolean::class.java)
                            .a("isPitchOn", Boolean::class.java)
                            .a("name", String::class.java)
                            .a("gmt", String::class.java)
                            .a("localizedName", String::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("WorldClockBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                oldVer++
            }

            if (oldVer <= 23L) {
                AppLogger.d("SyncDateRecordModel 添加属性23  ${oldVersion}" + " " + newVersion)
                if (schema.d("SyncDateRecordModel") == null) {
                    try {
                        schema.c("SyncDateRecordModel")
                            .a("id", Int::class.java, 2)
                            .a("mac", String::class.java)
                            .a("lastSyncTime", Long::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SyncDateRecordModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (schema.d("NewWeatherDataBean") == null) {
                    try {
                        schema.c("NewWeatherDataBean")
                            .a("id", Int::class.java, 2)
                            .a("cityId", Int::class.java)
                            .a("cityName", String::class.java)
                            .a("isCurrentSendWeather", Boolean::class.java)
                            .a("isGps", Boolean::class.java)
                            .a("isFuture", Boolean::class.java)
                            .a("showGpsWeather", Boolean::class.java)
                            .a("date", Date::class.java)
                            .a("latitude", Double::class.java)
                            .a("longitude", Double::class.java)
                            .a("weatherCode", Int::class.java)
                            .a("currTemp", Double::class.java)
                            .a("maxTemp", Double::class.java)
                            .a("minTemp", Double::class.java)
                            .a("futureWeatherJson", String::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("NewWeatherDataBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                // 自定义表盘增加主题名字
                if (schema.d("LocalDialBean") != null) {
                    try {
                        val localDialBeanModel = schema.d("LocalDialBean") as RealmObjectSchema
                        if (!localDialBeanModel.h("category")) {
                            localDialBeanModel.a("category", String::class.java)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("LocalDialBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }


                oldVer++
            }

            if (oldVer <= 24L) {
                if (!schema.b("RemindTextBean")) {
                    try {
                        schema.c("RemindTextBean")
                            .a("bleMac", String::class.java)
                            .a("remind", Boolean::class.java)
                            .a("type", Int::class.java)
                            .a("open", Boolean::class.java)
                            .a("startHour", Int::class.java)
                            .a("startMinute", Int::class.java)
                            .a("endHour", Int::class.java)
                            .a("endMinute", Int::class.java)
                            .a("repeat", String::class.java)
                            .a("Interval", Int::class.java)
                            .a("threshold", Int::class.java)
                            .a("customText", String::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("RemindTextBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (!schema.b("BloodGlucoseBean")) {
                    try {
                        schema.c("BloodGlucoseBean")
                            .a("macAddress", String::class.java)
                            .a("bloodGlucose", Float::class.java)
                            .a("date", Date::class.java)
                            .a("isHistory", Boolean::class.java)
                            .a("year", Int::class.java)
                            .a("month", Int::class.java)
                            .a("day", Int::class.java)
                            .a("hour", Int::class.java)
                            .a("minute", Int::class.java)
                            .a("week", Int::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("BloodGlucoseBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                //世界时钟的修改
                if (schema.d("WorldClockBean") != null) {
                    try {
                        val worldClockBeanModel = schema.d("WorldClockBean") as RealmObjectSchema
                        if (!worldClockBeanModel.h("abbreviation")) {
                            worldClockBeanModel.a("abbreviation", String::class.java)
                            worldClockBeanModel.a("isCompile", Boolean::class.java)

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("WorldClockBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }

            if (oldVer <= 25L) {

                if (!schema.b("SportPushImageUrlBean")) {
                    try {
                        schema.c("SportPushImageUrlBean")
                            .a("id", Long::class.javaPrimitiveType, 2)
                            .a("imageUrlJson", String::class.java) //json存储国家和图片地址

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SportPushImageUrlBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (!schema.b("SportPushOSDBean")) {
                    try {
                        schema.c("SportPushOSDBean")
                            .a("id", Long::class.javaPrimitiveType, 2)
                            .a("lang", String::class.java) //语言
                            .a("osdJson", String::class.java) //json 存储osd 地址

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SportPushOSDBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.b("SportPushUrlBean")) {
                    try {
                        schema.c("SportPushUrlBean")
                            .a("id", Long::class.javaPrimitiveType, 2)
                            .a("baseUrl", String::class.java)
                            .a("iconUrl", String::class.java) //国家图片地址
                            .a("osdUrl", String::class.java) //osd地址
                            .a("binUrl", String::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SportPushUrlBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                oldVer++
            }

            // This step leaves oldVer unchanged, so the ≤27 check below sees the same value.
            // Example: a database entering at 15 reaches this step as 23, leaves it as 23, and the
            // ≤27 step moves it to 24.
            if (oldVer <= 26L)//增加表盘刻度颜色
            {
                if (schema.b("DialDesignEntity")) {
                    try {
                        val dialDesignEntityModel = schema.d("DialDesignEntity") as RealmObjectSchema
                        if (!dialDesignEntityModel.h("DialDesignEntity")) {
                            dialDesignEntityModel.a(
                                "dialScaleColor",
                                Int::class.java
                            )

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ZdDialModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (schema.b("ZdDialModel")) {
                    try {
                        val zdDialModel = schema.d("ZdDialModel") as RealmObjectSchema
                        if (!zdDialModel.h("ZdDialModel")) {
                            zdDialModel.a(
                                "dialScaleColor",
                                Int::class.java
                            )

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ZdDialModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }

            }

            if (oldVer <= 27L) //体成分
            {
                if (!schema.b("BodyCompositionBean")) {
                    try {
                        schema.c("BodyCompositionBean")
                            .a("macAddress", String::class.java)
                            .a("isHistory", Boolean::class.java)
                            .a("date", Date::class.java)
                            .a("year", Int::class.java)
                            .a("month", Int::class.java)
                            .a("day", Int::class.java)
                            .a("hour", Int::class.java)
                            .a("minute", Int::class.java)
                            .a("second", Int::class.java)
                            .a("week", Int::class.java)
                            .a("bmi", Float::class.java)
                            .a("bodyFatRate", Float::class.java)
                            .a("fatRate", Float::class.java)
                            .a("FFM", Float::class.java)
                            .a("muscleRate", Float::class.java)
                            .a("subcutaneousFat", Float::class.java)
                            .a("bodyWater", Float::class.java)
                            .a("waterContent", Float::class.java)
                            .a("skeletalMuscleRate", Float::class.java)
                            .a("boneMass", Float::class.java)
                            .a("proteinProportion", Float::class.java)
                            .a("proteinMass", Float::class.java)
                            .a("basalMetabolicRate", Float::class.java)
                            .k("date")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("BodyCompositionBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                oldVer++
            }

            if (oldVer <= 28L) {
                if (!schema.b("FirmwareUpdateInfo")) {
                    try {
                        schema.c("FirmwareUpdateInfo")
                            .a("id", Long::class.javaPrimitiveType, 2)
                            .a("mac", String::class.java)
                            .a("forcedUpdate", Int::class.javaPrimitiveType)
                            .a("popUps", Int::class.javaPrimitiveType)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("FirmwareUpdateInfo 添加失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }



            if (oldVer <= 29L) {
                if (!schema.b("LogBean")) {
                    try {
                        schema.c("LogBean")
                            .a("userName", String::class.java)
                            .a("date", Long::class.javaPrimitiveType)
                            .a("eventType", String::class.java)
                            .a("oldValue", String::class.java)
                            .a("newValue", String::class.java)
                            .a("desc", String::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("LogBean 添加失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }


            if (oldVer <= 30L) {
                if (!schema.b("IceBean")) {
                    try {
                        schema.c("IceBean")
                            .a("id", Long::class.javaPrimitiveType, 2)
                            .a("name", String::class.java)
                            .a("phone", String::class.java)
                            .a("isOpen", Boolean::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("IceBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                   if (!schema.b("GpsAutomaticPlanningBean")) {
                    try {
                        schema.c("GpsAutomaticPlanningBean")
                            .a("gpsIndex", Int::class.javaPrimitiveType)
                            .a("date", Date::class.java)
                            .a("name", String::class.java)
                            .a("type", Int::class.java)  //0单目的地 1 多目的地
                            .a("bleMac", String::class.java)
                            .a("isSwatch", Boolean::class.java) //是否为手表数据
                            .a("isOpen", Boolean::class.java) //是否enable
                            .a("siteName", String::class.java) //名称
                            .a("distance", Int::class.java)//距离
                        .b(Double::class.java, "startLatLng")//开始位置
                            .b(Double::class.java, "endLatLng")//终点位置
                            .b(Double::class.java, "latLngDataBean")//所有点
                            .b(Double::class.java, "labelPoint")//导航中插旗位置 lat lng
                            .b(String::class.java, "labelPointName")//导航中插旗位置名称
                            .b(Int::class.java, "labelPointDistance")//导航中插旗位置距离
                            .b(String::class.java, "labelPointPath")//导航中插旗位置标注图片路径
                            .b(String::class.java, "labelPointClosingTime")//标注成功的时间
                            .b(Int::class.java, "labelPointIsClosingTime")//标注是否成功
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("GpsAutomaticPlanningBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.b("GpsAutomaticPlanningHistorySearchBean")) {
                    try {
                        schema.c("GpsAutomaticPlanningHistorySearchBean")
                            .a("gpsIndex", Int::class.javaPrimitiveType)
                            .a("date", Date::class.java)
                            .a("bleMac", String::class.java) //蓝牙mac
                            .b(Double::class.java, "historySearchLatLng")//用于存储 历史地址
                            .a("historySearchName", String::class.java)//搜索记录地址
                        .a("historySearchNameDetailName", String::class.java)//搜索记录地址详情名称
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("GpsAutomaticPlanningHistorySearchBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (!schema.b("GpsAutomaticPlanningRecordBean")) {
                    try {
                        schema.c("GpsAutomaticPlanningRecordBean")
                            .a("gpsIndex", Int::class.javaPrimitiveType)
                            .a("date", Date::class.java)
                            .a("bleMac", String::class.java)//蓝牙mac
                            .a("collectionRecordName", String::class.java)//收藏记录地址
                            .a("collectionRecordDetailName", String::class.java)//收藏记录地址

                            .b(Double::class.java, "collectionRecordLatLng")//用于存储 收藏地址
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("GpsAutomaticPlanningRecordBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }


                if (!schema.b("GpsAutomaticPlanningHistorySearchFamilyBean")) {
                    try {
                        schema.c("GpsAutomaticPlanningHistorySearchFamilyBean")
                            .a("gpsIndex", Int::class.javaPrimitiveType)
                            .a("date", Date::class.java)
                            .a("bleMac", String::class.java) //蓝牙mac
                            .b(Double::class.java, "historySearchFamilyLatLng")//用于存储 历史地址
                            .a("historySearchFamilyName", String::class.java)//搜索记录地址
                            .a("historySearchFamilyDetailName", String::class.java)//搜索记录地址详情名称
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("GpsAutomaticPlanningHistorySearchFamilyBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.b("GpsAutomaticPlanningHistorySearchCompanyBean")) {
                    try {
                        schema.c("GpsAutomaticPlanningHistorySearchCompanyBean")
                            .a("gpsIndex", Int::class.javaPrimitiveType)
                            .a("date", Date::class.java)
                            .a("bleMac", String::class.java) //蓝牙mac
                            .b(Double::class.java, "historySearchCompanyLatLng")//用于存储 历史地址
                            .a("historySearchCompanyName", String::class.java)//搜索记录地址
                            .a("historySearchCompanyDetailName", String::class.java)//搜索记录地址详情名称
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("GpsAutomaticPlanningHistorySearchCompanyBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }


            if (oldVer <= 31L) {
                if (schema.b("ZdDialElementModel")) {
                    try {
                        val zdDialElementModel = schema.d("ZdDialElementModel") as RealmObjectSchema
                        if (!zdDialElementModel.h("iconDirection")) {
                            zdDialElementModel.a("iconDirection", Int::class.java)

                        }
                        if (!zdDialElementModel.h("hideText")) {
                            zdDialElementModel.a("hideText", Boolean::class.java)

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ZdDialModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }

              // The thresholds jump from 31 to 39 here. A database at 32 to 39 runs no earlier
              // step and starts at this one. Example: oldVersion 35 leaves this step as 36 and
              // then enters the ≤41 step.
              if (oldVer <= 39L) {
                   if (!schema.b("FixWatchfaceRequestRecord")) {
                    try {
                        schema.c("FixWatchfaceRequestRecord")
                            .a("mac", String::class.java)
                            .a("jsonStr", String::class.java)
                            .a("time", Long::class.javaPrimitiveType)
                            .a("digest", String::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("FixWatchfaceRequestRecord 添加失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }



            // This step ends by calling addSchemaFields and does not advance oldVer. The children
            // block below therefore tests the value left by the ≤39 step.
            if (oldVer <= 41L) {
                if (!schema.b("BannerImageBean")) {
                    try {
                        schema.c("BannerImageBean")
                            .a("id", Int::class.javaPrimitiveType)
                            .a("isShow", Boolean::class.java)
                            .a("imageUrl", String::class.java)
                            .a("imagePushUrl", String::class.java)
                            .a("imageX", Int::class.javaPrimitiveType)
                            .a("imageY", Int::class.javaPrimitiveType)
                            .a("imageW", Int::class.javaPrimitiveType)
                            .a("imageH", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("BannerImageBean 添加失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.b("BannerTextBean")) {
                    try {
                        schema.c("BannerTextBean")
                            .a("id", Int::class.java)
                            .a("isShow", Boolean::class.java)
                            .a("bannerTextTitle", String::class.java)
                            .a("bannerTextBody", String::class.java)
                            .a("button1Text", String::class.java)
                            .a("button1TextColor", String::class.java)
                            .a("button1Url", String::class.java)

                            .a("button2Text", String::class.java)
                            .a("button2TextColor", String::class.java)
                            .a("button2Url", String::class.java)

                            .a("iconImage", String::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("BannerTextBean 添加失败  ${oldVersion}" + " "))
                    }
                }

                // ListBannerBean is linked to the BannerImageBean and BannerTextBean schema
                // objects fetched just above. Those two must be declared first, which is why the
                // three blocks come in this order. If either lookup gives null, ListBannerBean is
                // skipped without a log entry.
                if (!schema.b("ListBannerBean")) {
                    try {
                        var bannerImageBeanSchema = schema.d("BannerImageBean")
                        if (bannerImageBeanSchema != null) {
                            var bannerTextBeanSchema = schema.d("BannerTextBean")
                            if (bannerTextBeanSchema != null) {
                                schema.c("ListBannerBean")
                                    .a("bannerId", String::class.java)
                                    .a("bannerExpiration", Long::class.java)
                                    .a("bannerPageName", String::class.java)
                                    .a("bannerOrder", Int::class.java)

                                    .b(String::class.java, "bannerBackColor")
                                    .a("bannerBackColorDirection", String::class.java)
                                    .a("bannerBackWidth", Int::class.java)
                                    .a("bannerBackHeight", Int::class.java)
                                    .a("bannerPushUrl", String::class.java)

                                    .c("bannerImage", bannerImageBeanSchema)
                                    .c("bannerText", bannerTextBeanSchema)

                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ListBannerBean 添加失败  ${oldVersion}" + " "))
                    }
                }

                // BannerBean takes the ListBannerBean schema from the block above. If that block
                // was skipped, this lookup gives null and BannerBean is also skipped without a log
                // entry.
                if (!schema.b("BannerBean")) {
                    try {
                        var listBannerSchema = schema.d("ListBannerBean")
                        if (listBannerSchema != null) {
                            schema.c("BannerBean")
                                .a("digest", String::class.java)
                                .a("syncInterval", Int::class.javaPrimitiveType)
                                .c("bannerList", listBannerSchema)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("BannerBean 添加失败  ${oldVersion}" + " "))
                    }
                }

                if (schema.b("SportBean")) {
                    try {
                        val zdDialElementModel = schema.d("SportBean") as RealmObjectSchema
                        if (!zdDialElementModel.h("goUpAltitude")) {
                            zdDialElementModel.a("goUpAltitude", Int::class.java)
                        }
                        if (!zdDialElementModel.h("dropAltitude")) {
                            zdDialElementModel.a("dropAltitude", Int::class.java)
                        }
                        if (!zdDialElementModel.h("durationPause")) {
                            zdDialElementModel.a("durationPause", Int::class.java)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SportBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.b("SportAltitudeBean")) {
                    try {
                        schema.c("SportAltitudeBean")
                            .a("index", Int::class.javaPrimitiveType)
                            .a("time", Long::class.javaPrimitiveType)
                            .a("altitudeValue", Int::class.java)//海拔高度
                            .a("airPressure", Int::class.java)//气压
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SportAltitudeBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                addSchemaFields(schema)
            }

            //儿童版本
            if (oldVer <= 23L) {
                // This block comes after every other step, so it runs only if oldVer is still 23
                // or less by the time it gets here. Example: oldVersion 15 arrives here as 29 and
                // skips the block. oldVersion 0 matches no == step, passes the fourteen ≤ steps
                // that advance, arrives as 14 and runs the block. IceBean is also declared in the
                // ≤30 step. The schema.b check stops a second declaration when that step has
                // already declared it in this run.
                if (!schema.b("ChildTaskBean")) {
                    try {
                        schema.c("ChildTaskBean")
                            .a("id", Long::class.javaPrimitiveType, 2)
                            .a("userId", Long::class.javaPrimitiveType)
                            .a("taskName", String::class.java)
                            .a("coinNumber", Int::class.javaPrimitiveType)
                            .a("isFinish", Boolean::class.javaPrimitiveType)
                            .a("isOpenAlarm", Boolean::class.javaPrimitiveType)
                            .a("isRepeat",Boolean::class.javaPrimitiveType)
                            .a("startDate",Date::class.java)
                            .a("endDate",Date::class.java)
                            .a("weekDateFlag",String::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ChildTaskBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.b("ChildRewardBean")) {
                    try {
                        schema.c("ChildRewardBean")
                            .a("id", Long::class.javaPrimitiveType, 2)
                            .a("userId", Int::class.javaPrimitiveType)
                            .a("name", String::class.java)
                            .a("iconResId", Int::class.javaPrimitiveType)
                            .a("coinAmount", Int::class.javaPrimitiveType)
                            .a("description",String::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ChildRewardBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.b("ChildTaskHistoryBean")) {
                    try {
                        schema.c("ChildTaskHistoryBean")
                            .a("id", Long::class.javaPrimitiveType, 2)
                            .a("isOpen", Boolean::class.javaPrimitiveType)
                            .a("userId", Long::class.javaPrimitiveType)
                            .a("taskId", Long::class.javaPrimitiveType)
                            .a("year", Int::class.javaPrimitiveType)
                            .a("month", Int::class.javaPrimitiveType)
                            .a("day", Int::class.javaPrimitiveType)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ChildTaskHistoryBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.b("IceBean")) {
                    try {
                        schema.c("IceBean")
                            .a("id", Long::class.javaPrimitiveType, 2)
                            .a("name", String::class.java)
                            .a("phone", String::class.java)
                            .a("isOpen", Boolean::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("IceBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.b("ChildRedeemHistory")) {
                    try {
                        schema.c("ChildRedeemHistory")
                            .a("userId", Long::class.javaPrimitiveType)
                            .a("rewardId", Long::class.javaPrimitiveType)
                            .a("name", String::class.java)//名称
                            .a("coinNum", Int::class.java)//星星数
                            .a("year", Int::class.javaPrimitiveType)
                            .a("month", Int::class.javaPrimitiveType)
                            .a("day", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ChildRedeemHistory 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.b("PatriarchBean")) {
                    try {
                        schema.c("PatriarchBean")
                            .a("id", Int::class.javaPrimitiveType, 2)
                            .a("macAddress", String::class.java)
                            .a("macBleName", String::class.java)
                            .a("name", String::class.java)//名称
                            .a("questGold", Int::class.java)//金币
                            .a("task", Int::class.java)
                            .a("sleep", Int::class.java)
                            .a("color", Int::class.java)
                            .a("iconPath", String::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("PressureBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (schema.b("ZdDialModel")) {
                    try {
                        val zdDialModel = schema.d("ZdDialModel") as RealmObjectSchema
                        // All three fields are added in one chain behind a single h check.
                        if (!zdDialModel.h("ZdDialModel")) {
                            zdDialModel.a(
                                "dialScaleColor",
                                Int::class.java
                            ).a(
                                "backgroundImgPath",
                                String::class.java
                            ).a(
                                "dialScaleImgPath",
                                String::class.java
                            )

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ZdDialModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }
            }
        }

        /**
         * Adds an Int "migrated" field to each listed class for which schema.b is true, each
         * behind an h check on the same name. One outer try covers every class except SportBean.
         * An exception in any other class ends the method, skips every class after it in this
         * list, and is logged through AppLogger.e. SportBean has its own try, so a failure there
         * is logged and the list carries on with DeviceInfo. A class placed after one that throws
         * gets no fields in that run, so the order of this list matters.
         */
        @JvmStatic
        fun addSchemaFields(schema: RealmSchema) {
            try {
                if (schema.b("SleepBean")) {
                    val objectSchema = schema.d("SleepBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("StepBean")) {
                    val objectSchema = schema.d("StepBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("HeartRateBean")) {
                    val objectSchema = schema.d("HeartRateBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("BloodGlucoseBean")) {
                    val objectSchema = schema.d("BloodGlucoseBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("BOBean")) {
                    val objectSchema = schema.d("BOBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("WeightBean")) {
                    val objectSchema = schema.d("WeightBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("TempBean")) {
                    val objectSchema = schema.d("TempBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                // goUpAltitude and dropAltitude are also handled in the ≤41 step just before this
                // call. The h checks here use the same names. The remaining SportBean fields are
                // added only here, one h check each.
                if (schema.b("SportBean")) {
                    try {
                        val objectSchema = schema.d("SportBean") as RealmObjectSchema
                        if (!objectSchema.h("migrated")) {
                            objectSchema.a("migrated", Int::class.java)
                        }
                        if (!objectSchema.h("goUpAltitude")) {
                            objectSchema.a("goUpAltitude", Int::class.java)
                        }
                        if (!objectSchema.h("dropAltitude")) {
                            objectSchema.a("dropAltitude", Int::class.java)
                        }
                        if (!objectSchema.h("effectiveExerciseTime")) {
                            objectSchema.a("effectiveExerciseTime", Int::class.java)
                        }
                        if (!objectSchema.h("oneLap")) {
                            objectSchema.a("oneLap", Int::class.java)
                        }
                        if (!objectSchema.h("distanceOneLap")) {
                            objectSchema.a("distanceOneLap", Int::class.java)
                        }
                        if (!objectSchema.h("sportsExperience")) {
                            objectSchema.a("sportsExperience", Int::class.java)
                        }
                        if (!objectSchema.h("averageLapTime")) {
                            objectSchema.a("averageLapTime", Int::class.java)
                        }
                        if (!objectSchema.h("averageStepLength")) {
                            objectSchema.a("averageStepLength", Int::class.java)
                        }
                        if (!objectSchema.h("averageVerticalSpeed")) {
                            objectSchema.a("averageVerticalSpeed", Int::class.java)
                        }
                        if (!objectSchema.h("averageSpeed")) {
                            objectSchema.a("averageSpeed", Int::class.java)
                        }
                        if (!objectSchema.h("bestSpeed")) {
                            objectSchema.a("bestSpeed", Int::class.java)
                        }
                        if (!objectSchema.h("bestPace")) {
                            objectSchema.a("bestPace", Int::class.java)
                        }
                        if (!objectSchema.h("limit")) {
                            objectSchema.a("limit", Int::class.java)
                        }
                        if (!objectSchema.h("anaerobic")) {
                            objectSchema.a("anaerobic", Int::class.java)
                        }
                        if (!objectSchema.h("aerobic")) {
                            objectSchema.a("aerobic", Int::class.java)
                        }
                        if (!objectSchema.h("fatBurning")) {
                            objectSchema.a("fatBurning", Int::class.java)
                        }
                        if (!objectSchema.h("warmUp")) {
                            objectSchema.a("warmUp", Int::class.java)
                        }
                        if (!objectSchema.h("aerobicValue")) {
                            objectSchema.a("aerobicValue", Int::class.java)
                        }
                        if (!objectSchema.h("anaerobicValue")) {
                            objectSchema.a("anaerobicValue", Int::class.java)
                        }
                        if (!objectSchema.h("heartRateRecoveryRate")) {
                            objectSchema.a("heartRateRecoveryRate", Int::class.java)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.d("SportBean 添加属性失败")
                    }
                }
                if (schema.b("DeviceInfo")) {
                    val objectSchema = schema.d("DeviceInfo") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("PressureBean")) {
                    val objectSchema = schema.d("PressureBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("BPBean")) {
                    val objectSchema = schema.d("BPBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("FirmwareUpdateInfo")) {
                    val objectSchema = schema.d("FirmwareUpdateInfo") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("DataColorBean")) {
                    val objectSchema = schema.d("DataColorBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                // GpsBean is the only class here besides SportBean that gets a second field,
                // timeDifference, behind its own h check.
                if (schema.b("GpsBean")) {
                    val objectSchema = schema.d("GpsBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                    if (!objectSchema.h("timeDifference")) {
                        objectSchema.a("timeDifference", Int::class.java)
                    }
                }
                if (schema.b("WorldClockBean")) {
                    val objectSchema = schema.d("WorldClockBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("NotificationBean")) {
                    val objectSchema = schema.d("NotificationBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("NewWeatherDataBean")) {
                    val objectSchema = schema.d("NewWeatherDataBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("RemindBean")) {
                    val objectSchema = schema.d("RemindBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("ECGBean")) {
                    val objectSchema = schema.d("ECGBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("FreshPressureBean")) {
                    val objectSchema = schema.d("FreshPressureBean") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("FixWatchfaceRequestRecord")) {
                    val objectSchema = schema.d("FixWatchfaceRequestRecord") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
                if (schema.b("UserInfo")) {
                    val objectSchema = schema.d("UserInfo") as RealmObjectSchema
                    if (!objectSchema.h("migrated")) {
                        objectSchema.a("migrated", Int::class.java)
                    }
                }
            } catch (e: Exception) {
                AppLogger.e(e)
            }
        }
    }

    /**
     * Throws ClassCastException unless insertContext is a p_2 whose b is a q0. A null
     * insertContext also fails the cast. obj may be null, because the cast is to o0_2?.
     */
    override fun d(
        insertContext: n_2?,
        obj: Any?
    ) {
        ((insertContext as p_2).b as q0).a(obj as o0_2?, null)
    }

    override fun updateDigest(
        keyBytes: ByteArray?,
        obj: Any?,
        messageDigest: MessageDigest?
    ) {
    }

    fun bindClass(
        clazz: Class<*>?
    ) {
    }

    /**
     * Returns its argument unchanged. With kind 2, toString reports "IdentityFunction" to match.
     */
    override fun apply(`object`: Any?): Any? {
        return `object`
    }

    /**
     * tag and msg are passed through unchanged, null included. w and i below do the same.
     */
    override fun e(tag: String?, msg: String?) {
        LogUtil.error(tag, msg)
    }

    override fun w(tag: String?, msg: String?) {
        LogUtil.warn(tag, msg)
    }

    override fun i(tag: String?, msg: String?) {
        LogUtil.info(tag, msg)
    }

    override fun d(tag: String?, msg: String?) {
        LogUtil.debug()
    }

    /**
     * The type of the result depends on kind, and callers must cast to match. Boolean for 14, 15,
     * 26, 27, 28 and every other kind. Int for 16, 18, 21, 23 and 25. Long for 17, 19, 20 and 22.
     * String? for 24.
     */
    override fun getValue(): Any? {
        return when (kind) {
            14 -> {
                // The first statement in each branch only casts the result of get() and throws it
                // away. The cast still throws ClassCastException if the holder returns another
                // type.
                k7_2.b.a.get() as m7_2
                m7_2.a.b() as Boolean
            }

            15 -> {
                m9_2.b.a.get() as o9_2
                o9_2.a.b() as Boolean
            }

            // toInt keeps only the low 32 bits. Example: 3000000000L becomes -1294967296.
            16 -> {
                e7_2.b.get() as g7_2
                (g7_2.k0.b() as Long).toInt()
            }

            17 -> {
                e7_2.b.get() as g7_2
                g7_2.T.b() as Long
            }

            18 -> {
                e7_2.b.get() as g7_2
                (g7_2.O.b() as Long).toInt()
            }

            19 -> {
                e7_2.b.get() as g7_2
                g7_2.v0.b() as Long
            }

            20 -> {
                e7_2.b.get() as g7_2
                g7_2.F.b() as Long
            }

            21 -> {
                e7_2.b.get() as g7_2
                (g7_2.o.b() as Long).toInt()
            }

            22 -> {
                o8_2.b.get() as q8_2
                q8_2.e.b() as Long
            }

            23 -> {
                e7_2.b.get() as g7_2
                (g7_2.d.b() as Long).toInt()
            }

            // Kind 24 is the only branch whose result may be null.
            24 -> {
                e7_2.b.get() as g7_2
                g7_2.Y.b() as String?
            }

            25 -> {
                e7_2.b.get() as g7_2
                (g7_2.r0.b() as Long).toInt()
            }

            26 -> {
                e7_2.b.get() as g7_2
                g7_2.C.b() as Boolean
            }

            27 -> {
                p9_2.b.a.get() as r9_2
                r9_2.a.b() as Boolean
            }

            28 -> {
                r8_2.b.get() as t8_2
                t8_2.f.b() as Boolean
            }

            else -> {
                // Reached by kind 29, by kind 6 from the StorageManager constructor, and by any
                // kind outside 14 to 28.
                n7_2.b.a.get() as p7_2
                p7_2.b.b() as Boolean
            }
        }
    }

    /**
     * value must be a Double or null. A Float or Int throws ClassCastException instead of being
     * converted.
     */
    override fun setDoubleValue(
        l: Long,
        value: Any?
    ) {
        OsObjectBuilder.d(l, value as Double?)
    }

    /**
     * Decodes with the URL-safe Base64 alphabet, where "-" and "_" stand in for "+" and "/".
     */
    @Throws(CodecException::class)
    override fun decode(encodeData: String?): ByteArray {
        return try {
            Base64.decode(encodeData, Base64.URL_SAFE)
        } catch (e: java.lang.Exception) {
            // Any decoding exception is rethrown as CodecException. Only the message text of the
            // original exception is carried over, not the exception itself.
            throw CodecException("Base64 decode fail : " + e.message)
        }
    }

    override fun validate(cryptoParams: Payload) {
    }

    /**
     * Only kind 2 has its own name. Every other kind uses the default Object string.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> "IdentityFunction"
            else -> super.toString()
        }
    }


    /**
     * This constructor always sets kind 6. getValue has no branch for 6 and uses the else branch.
     * storageManager is not stored.
     */
    constructor(storageManager: StorageManager) : this(6) {
        ConcurrentHashMap<Any, Any>(3, 1f, 2)
    }


}
