/*
 * Brings a Realm database forward from an older schema version. The companion migrate reads the
 * RealmSchema of a DynamicRealm and moves a local version cursor through a fixed series of steps.
 * Each step declares new classes or adds, converts or renames fields, and the last numbered step
 * hands a set of common fields to addSchemaFields. The RealmMigration migrate of each instance
 * forwards to that companion code, so every instance migrates the same way whatever its kind. The
 * class also serves several small callback interfaces: logging forwards to LogUtil, decode reads
 * URL-safe Base64, apply returns its argument, and getValue picks a lookup by kind.
 */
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
import io.realm.FieldAttribute
import io.realm.RealmMigration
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
    TextDecoder, Consumer, LogSink, m_2, FlagSupplier, RealmMigration {

    /**
     * Each SWITCH_ constant holds an instance whose kind equals its suffix. SWITCH_14 through
     * SWITCH_28 therefore reach the getValue branches with the same numbers. SWITCH_29 has no
     * branch of its own and lands in the else branch. migrate and addSchemaFields read no instance
     * state, so the migration steps behave the same whichever constant Realm is given.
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
        /**
         * 29 has no branch in getValue, so this instance shares the else branch with every other
         * kind that is not listed, such as 6 from the secondary constructor.
         */
        @JvmField
        val SWITCH_29: RealmMigrationHelper = RealmMigrationHelper(29)

        /**
         * Moves a cursor, oldVer, through the steps below in file order. A step runs when the
         * cursor matches it, and it usually advances the cursor by one, so one call can pass
         * through many steps. Steps 1 to 14 test for equality and chain from one to the next:
         * stored version 5 enters at step 5 and leaves step 14 at 15. The later steps test with ≤
         * instead, so version 15 enters at the ≤18 step and version 20 at the ≤20 step. newVersion
         * steers no step and is only passed to the log calls.
         */
        fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
            // Logs both versions exactly as Realm passed them, before any step has changed the
            // cursor.
            AppLogger.d("数据库：oldVersion=$oldVersion" + "  newVersion=" + newVersion)
            //获取DynamicRealm的RealmSchema对象
            val schema: RealmSchema = realm.getSchema()

            //获取当前version
            var oldVer = oldVersion
            // The first step runs for oldVer 1 whatever the target, and moves the cursor to 2.
            if (oldVer == 1L) {
                // Step 1 neither checks schema.contains nor catches anything, unlike most later
                // steps. An exception from create or addField leaves migrate at once, and none of
                // the later steps run. ECGBean gets no primary key. Its int fields use
                // javaPrimitiveType, so Realm stores them as required, non-nullable values, while
                // the String and Date fields may hold null.
                schema.create("ECGBean")
                    .addField("macAddress", String::class.java)
                    .addField("date", Date::class.java)
                    .addField("dateStr", String::class.java)
                    .addField("ecgDataArr", String::class.java)
                    .addField("ppgDataArr", String::class.java)
                    .addField("ecgHR", Int::class.javaPrimitiveType)
                    .addField("ecgSBP", Int::class.javaPrimitiveType)
                    .addField("ecgDBP", Int::class.javaPrimitiveType)
                    .addField("healthHrvIndex", Int::class.javaPrimitiveType)
                    .addField("healthFatigueIndex", Int::class.javaPrimitiveType)
                    .addField("healthLoadIndex", Int::class.javaPrimitiveType)
                    .addField("healthBodyIndex", Int::class.javaPrimitiveType)
                    .addField("healtHeartIndex", Int::class.javaPrimitiveType)

                // Moving the cursor to 2 is what lets the step 2 test below match in the same
                // call. Without it, a database at version 1 would stop after ECGBean.
                oldVer++
            }
            // Step 2 adds stride as a primitive float. When schema.get returns null for UserInfo,
            // nothing is added and the cursor still moves on.
            if (oldVer == 2L) {
                try {
                    val userInfo = schema.get("UserInfo")
                    if (userInfo != null) {
                        // An existing stride field makes addField throw. The catch below handles
                        // that, so the failure costs only this field.
                        userInfo.addField("stride", Float::class.javaPrimitiveType)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Failures go to ViewHelper.logLong with newVersion and a message quoting the
                    // starting version. The exception is swallowed, so the migration carries on
                    // with the next step instead of leaving migrate.
                    ViewHelper.logLong(newVersion, StringBuilder("UserInfo 添加属性失败  ${oldVersion}" + " "))
                }
                // The increment sits outside the try, so step 3 runs next whether or not stride
                // was added.
                oldVer++
            }
            // This step uses the stride field added by step 2, so the two must keep their order.
            // TaskDispatcher(4) runs after runningStride is declared and before the renameField call that
            // names stride and walkingStride.
            if (oldVer == 3L) {
                // One try covers everything from addField to renameField. If renameField throws,
                // for example because UserInfo has no stride field, the runningStride field and
                // the work transform already did stay in place, since the catch undoes nothing.
                try {
                    val userInfo = schema.get("UserInfo")
                    if (userInfo != null) {
                        // Realm's transform calls the given function once for each stored UserInfo
                        // object. At that point the objects already have runningStride and still
                        // have stride under its old name.
                        userInfo.addField("runningStride", Float::class.javaPrimitiveType)
                            .transform(TaskDispatcher(4))
                            .renameField("stride", "walkingStride")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ViewHelper.logLong(newVersion, StringBuilder("UserInfo 添加属性失败  ${oldVersion}" + " "))
                }
                // The cursor advances even when the try above failed, so a failed step 3 is not
                // retried in a later migration run from the same stored version.
                oldVer++
            }
            //通讯录
            if (oldVer == 4L) {
                // The contains check lets step 4 run on a schema that already has ContactBean
                // without create failing on an existing class name. Either way the cursor advances
                // to 5.
                if (!schema.contains("ContactBean")) {
                    // ContactBean has no primary key. Both fields are nullable Strings.
                    schema.create("ContactBean")
                        .addField("contactName", String::class.java)
                        .addField("contactPhone", String::class.java)
                }
                oldVer++
            }
            //通讯录
            if (oldVer == 5L) {
                // Step 5 extends ContactBean only when schema.contains is true for the name step 4 uses.
                // The ?. calls stop without error if schema.get gives null.
                if (schema.contains("ContactBean")) {
                    try {
                        // Each addField in this chain throws if its field already exists. The
                        // catch then logs the failure, and the fields later in the chain are not
                        // added. For example, an existing lastName stops firstName and reserve
                        // from being added.
                        schema.get("ContactBean")
                            ?.addField("contactPhoto", String::class.java)
                            ?.addField("lastName", String::class.java)
                            ?.addField("firstName", String::class.java)
                            ?.addField("reserve", String::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ContactBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                // Step 5 advances the cursor even when ContactBean is absent, so a schema without
                // it reaches step 6 unchanged.
                oldVer++
            }
            //谷歌云备份
            if (oldVer == 6L) {
                // Step 6 has no try, so a failure inside create leaves migrate before the cursor
                // advances.
                if (!schema.contains("GoogleDirveSynBean")) {

                    // The id is a primitive long primary key, so Realm requires a distinct id for
                    // every stored object of this class. The counters are primitive ints and
                    // sync_enable is a primitive boolean.
                    schema.create("GoogleDirveSynBean")
                        .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                        .addField("date", Date::class.java)
                        .addField("google_id", String::class.java)
                        .addField("step_num", Int::class.javaPrimitiveType)
                        .addField("sleep_num", Int::class.javaPrimitiveType)
                        .addField("heartRate_num", Int::class.javaPrimitiveType)
                        .addField("bodyTemp_num", Int::class.javaPrimitiveType)
                        .addField("bloodPressure_num", Int::class.javaPrimitiveType)
                        .addField("bloodOxygen_num", Int::class.javaPrimitiveType)
                        .addField("activity_num", Int::class.javaPrimitiveType)
                        .addField("db_version", String::class.java)
                        .addField("json_version", String::class.java)
                        .addField("backup_state", Int::class.javaPrimitiveType)
                        .addField("backup_result", Int::class.javaPrimitiveType)
                        .addField("errorMessage", String::class.java)
                        .addField("sync_day_type", Int::class.javaPrimitiveType)
                        .addField("sync_enable", Boolean::class.javaPrimitiveType)
                }
                oldVer++
            }
            // Logs the cursor after the first six steps. Any start from 1 to 6 prints 7, and any
            // other start prints unchanged: 0 prints 0 and 20 prints 20.
            AppLogger.d("migrate:oldVer = $oldVer")
            //颜色表
            if (oldVer == 7L) {
                // setRequired names the list that the addRealmListField call just before it declares. Keep the pair together
                // and in this order. PressureBean, FreshPressureBean, WeightBean and
                // BodyCompositionBean follow the same rule with setRequired("date") after date.
                if (!schema.contains("DataColorBean")) {
                    // The whole DataColorBean declaration sits in one try. A throw partway through
                    // the chain leaves the class with only the fields added before it. The
                    // backGroundColorLists list holds strings, and setRequired makes its elements
                    // non-nullable.
                    try {
                        schema.create("DataColorBean")
                            .addField("imagePath", String::class.java)
                            .addField("themeName", String::class.java)
                            .addField("imageName", String::class.java)
                            .addField("navBackColor", String::class.java)
                            .addField("navTextColor", String::class.java)
                            .addField("navImageColor", String::class.java)
                            .addField("changeImageColor", String::class.java)
                            .addField("lightWhiteBackColor", String::class.java)
                            .addField("grayTextColor", String::class.java)
                            .addField("globalTextColor", String::class.java)
                            .addField("homeCellBackColor", String::class.java)
                            .addField("mainColor", String::class.java)
                            .addField("tabbarBackgroundColor", String::class.java)
                            .addField("tabbarSelectColor", String::class.java)
                            .addField("tabbarUnselectColor", String::class.java)
                            .addRealmListField("backGroundColorLists", String::class.java)
                            .setRequired("backGroundColorLists", true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ColorBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                // Advances to 8 whether DataColorBean was created here, existed already, or failed
                // and was logged.
                oldVer++
            }

            //表盘
            if (oldVer == 8L) {
                // Step 8 declares three dial classes, each behind its own contains check and none
                // inside a try. An exception from any of them stops migrate. All three use a
                // primitive long id as primary key.
                if (!schema.contains("ZdDialEntity")) {
                    schema.create("ZdDialEntity")
                        .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                        .addField("macAddress", String::class.java)
                        .addField("userId", String::class.java)
                        .addField("dialId", Int::class.javaPrimitiveType)
                        .addField("dialPreViewImg", String::class.java)
                        .addField("dialType", Int::class.javaPrimitiveType)
                }

                // dialElements is a list of primitive int values with no setRequired call, unlike
                // the two lists of ZdDialInfo below. dialId starts out as a primitive int here,
                // and step 10 converts it to long.
                if (!schema.contains("ZdDialCustomEntity")) {
                    schema.create("ZdDialCustomEntity")
                        .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                        .addField("macAddress", String::class.java)
                        .addField("userId", String::class.java)
                        .addField("dialId", Int::class.javaPrimitiveType)
                        .addField("screenType", Int::class.javaPrimitiveType)
                        .addField("dialPreViewImg", String::class.java)
                        .addRealmListField("dialElements", Int::class.javaPrimitiveType)
                        .addField("dialElementsCount", Int::class.javaPrimitiveType)
                        .addField("dialElementsTextColor", Int::class.javaPrimitiveType)
                        .addField("dialBgImg", String::class.java)
                        .addField("dialScaleSerialImg", Int::class.javaPrimitiveType)
                        .addField("dialPointerSerialImg", Int::class.javaPrimitiveType)
                        .addField("dialPointerSecondColor", Int::class.javaPrimitiveType)
                        .addField("dialNumberColor", Int::class.javaPrimitiveType)
                        .addField("dialDesignFilePath", String::class.java)
                        .addField("isPointer", Boolean::class.javaPrimitiveType)
                }

                // ZdDialInfo keeps its dial ids in two int lists whose elements setRequired makes
                // non-nullable. Each setRequired names the list declared just before it. Step 10
                // replaces this whole declaration with long lists.
                if (!schema.contains("ZdDialInfo")) {
                    schema.create("ZdDialInfo")
                        .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                        .addField("macAddress", String::class.java)
                        .addField("dialCount", Int::class.javaPrimitiveType)
                        .addField("dialCustomizeCount", Int::class.javaPrimitiveType)
                        .addField("dialPrefabCount", Int::class.javaPrimitiveType)
                        .addRealmListField("dialCustomizeList", Int::class.javaPrimitiveType).setRequired("dialCustomizeList", true)
                        .addRealmListField("dialPrefabList", Int::class.javaPrimitiveType).setRequired("dialPrefabList", true)
                        .addField("dialId", Int::class.javaPrimitiveType)
                        .addField("screenType", Int::class.javaPrimitiveType)
                        .addField("dialWidth", Int::class.javaPrimitiveType)
                        .addField("dialHeight", Int::class.javaPrimitiveType)

                }
                // The cursor advances to 9 even if all three classes already existed and nothing
                // was created.
                oldVer++
            }
            // Step 9 adds an int index field to ZdDialCustomEntity only when that class exists. An
            // existing index field makes addField throw, the catch logs it, and the cursor still
            // advances.
            if (oldVer == 9L) {
                if (schema.contains("ZdDialCustomEntity")) {
                    try {
                        schema.get("ZdDialCustomEntity")?.addField("index", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ContactBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }

            // Step 10 changes the dial id type. dialId_temp is declared as Long, while dialId is
            // declared as Int in the step 8 dial classes. Both entities run the same four calls in
            // this order: declare dialId_temp, transform with TaskDispatcher (5 for the custom entity, 6 for the
            // plain one), removeField("dialId"), then renameField from dialId_temp to dialId. The TaskDispatcher call must
            // come after the temp field is declared.
            if (oldVer == 10L) { //预制表盘   dialId修改
                // PrefabDialBean is the only class created in this migration with a String primary
                // key. Like the other step 10 changes, it runs without a try.
                if (!schema.contains("PrefabDialBean")) {
                    schema.create("PrefabDialBean")
                        .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("adapterID", String::class.java)
                        .addField("dialName", String::class.java)
                        .addField("dialSize", String::class.java)
                        .addField("dialPreviewPath", String::class.java)
                        .addField("filePath", String::class.java)
                        .addField("appDescribe", String::class.java)

                }
                //数据库修改表盘id类型
                if (schema.contains("ZdDialCustomEntity")) {
                    // The let block runs only when schema.get returns a schema. While
                    // TaskDispatcher(5) runs, each object still has both dialId and dialId_temp.
                    // After removeField deletes the int column, renameField gives the dialId_temp
                    // values the old name, so model code keeps reading dialId, now as a long.
                    schema.get("ZdDialCustomEntity")?.let {
                        it.addField("dialId_temp", Long::class.javaPrimitiveType)
                            .transform(TaskDispatcher(5))
                            .removeField("dialId")
                            .renameField("dialId_temp", "dialId")
                    }
                }
                if (schema.contains("ZdDialEntity")) {
                    // ZdDialEntity gets the same conversion with TaskDispatcher(6). Neither let
                    // block is in a try. An exception here, such as removeField finding no dialId
                    // field, stops migrate before the cursor advances.
                    schema.get("ZdDialEntity")?.let {
                        it.addField("dialId_temp", Long::class.javaPrimitiveType)
                            .transform(TaskDispatcher(6))
                            .removeField("dialId")
                            .renameField("dialId_temp", "dialId")
                    }
                }
                // For ZdDialInfo this step removes ZdDialInfo from the schema and then declares it again in
                // full. The field list must match the step 8 one, except that the two list element
                // types are Long here instead of Int.
                if (schema.contains("ZdDialInfo")) {
                    // The class is removed before create because create on a name that already
                    // exists fails. Stored ZdDialInfo objects go with the removed class, and
                    // nothing here copies them into the new declaration.
                    schema.remove("ZdDialInfo")
                    schema.create("ZdDialInfo")
                        .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                        .addField("macAddress", String::class.java)
                        .addField("dialCount", Int::class.javaPrimitiveType)
                        .addField("dialCustomizeCount", Int::class.javaPrimitiveType)
                        .addField("dialPrefabCount", Int::class.javaPrimitiveType)
                        .addRealmListField("dialCustomizeList", Long::class.javaPrimitiveType).setRequired("dialCustomizeList", true)
                        .addRealmListField("dialPrefabList", Long::class.javaPrimitiveType).setRequired("dialPrefabList", true)
                        .addField("dialId", Int::class.javaPrimitiveType)
                        .addField("screenType", Int::class.javaPrimitiveType)
                        .addField("dialWidth", Int::class.javaPrimitiveType)
                        .addField("dialHeight", Int::class.javaPrimitiveType)

                }
                oldVer++
            }

            // Step 11 changes nothing in the schema. It only moves a cursor of 11 to 12 so that
            // step 12 matches.
            if (oldVer == 11L) {
                oldVer++
            }

            // Each class in step 12 has its own contains check and try, so one failing create does
            // not keep the others from being declared. None of the classes created in this step
            // declares a primary key.
            if (oldVer == 12L) {
                // SportHrBean pairs a primitive long startTime with int duration and value fields
                // per sample index.
                if (!schema.contains("SportHrBean")) {
                    try {

                        schema.create("SportHrBean")
                            .addField("index", Int::class.javaPrimitiveType)
                            .addField("startTime", Long::class.javaPrimitiveType)
                            .addField("consumeTime", Int::class.javaPrimitiveType)
                            .addField("value", Int::class.javaPrimitiveType)


                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("MenstruationHistoryBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                // SportKilometerBean stores lon and lat as primitive longs, not doubles.
                if (!schema.contains("SportKilometerBean")) {
                    try {
                        schema.create("SportKilometerBean")
                            .addField("index", Int::class.javaPrimitiveType)
                            .addField("time", Long::class.javaPrimitiveType)
                            .addField("lon", Long::class.javaPrimitiveType)
                            .addField("lat", Long::class.javaPrimitiveType)
                            .addField("kmOfSteps", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("MenstruationHistoryBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                // SportStepBean repeats the SportHrBean timing fields and adds step and distance
                // as primitive ints.
                if (!schema.contains("SportStepBean")) {
                    try {
                        schema.create("SportStepBean")
                            .addField("index", Int::class.javaPrimitiveType)
                            .addField("startTime", Long::class.javaPrimitiveType)
                            .addField("consumeTime", Int::class.javaPrimitiveType)
                            .addField("step", Int::class.javaPrimitiveType)
                            .addField("distance", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("MenstruationHistoryBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                // SportSwimBean keeps one primitive int counter per stroke type for each index and
                // time.
                if (!schema.contains("SportSwimBean")) {
                    try {
                        schema.create("SportSwimBean")
                            .addField("index", Int::class.javaPrimitiveType)
                            .addField("time", Long::class.javaPrimitiveType)
                            .addField("backstrokeCount", Int::class.javaPrimitiveType)
                            .addField("breaststrokeCount", Int::class.javaPrimitiveType)
                            .addField("butterflyCount", Int::class.javaPrimitiveType)
                            .addField("freestyleCount", Int::class.javaPrimitiveType)
                            .addField("medleyCount", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("MenstruationHistoryBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                // In Kotlin, Int::class.java already gives the primitive int class, the same as
                // javaPrimitiveType. period, endHour and the other Int fields here are therefore
                // primitive, and Realm stores them as required. The Date and String fields stay
                // nullable.
                if (!schema.contains("MenstruationBean")) {
                    try {
                        schema.create("MenstruationBean")
                            .addField("name", String::class.java)
                            .addField("watchRemind", Boolean::class.javaPrimitiveType)
                            .addField("isOpen", Boolean::class.javaPrimitiveType)
                            .addField("period", Int::class.java)
                            .addField("lastTimeMenstruation", Date::class.java)
                            .addField("periodMenstruation", Int::class.java)
                            .addField("startreminder", Int::class.java)
                            .addField("endTime", String::class.java)
                            .addField("endHour", Int::class.java)
                            .addField("endMinute", Int::class.java)

                            .addField("pregnancyLastTimeMenstruation", Date::class.java)
                            .addField("pregnancyWatchRemind", Boolean::class.javaPrimitiveType)
                            .addField("pregnancyIsOpen", Boolean::class.javaPrimitiveType)
                            .addField("pregnancyDueDate", Date::class.java)
                            .addField("pregnancyDueDateReminder", Int::class.java)
                            .addField("pregnancyReminder", Date::class.java)
                            .addField("pregnancyEndTime", String::class.java)
                            .addField("pregnancyEndHour", Int::class.java)
                            .addField("pregnancyEndMinute", Int::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("MenstruationBean 添加属性失败  ${oldVersion}" + " "))
                    }
                    // MenstruationHistoryBean sits inside the MenstruationBean check. It is
                    // declared only in a run where schema.contains was false for MenstruationBean.
                    if (!schema.contains("MenstruationHistoryBean")) {
                        try {
                            // MenstruationHistoryBean has an id field, but it is a plain String
                            // and not a primary key, so duplicate ids are not rejected by Realm.
                            schema.create("MenstruationHistoryBean")
                                .addField("id", String::class.java)
                                .addField("blueId", String::class.java)
                                .addField("macString", String::class.java)
                                .addField("userId", String::class.java)
                                .addField("date", Date::class.java)
                                .addField("menstrualType", String::class.java)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            ViewHelper.logLong(newVersion, StringBuilder("MenstruationHistoryBean 添加属性失败  ${oldVersion}" + " "))
                        }
                    }

                }
                // The cursor advances once for the whole of step 12, whichever of its classes were
                // created.
                oldVer++
            }


            if (oldVer == 13L) {
                // PressureBean uses a primitive int primary key, and its date field is made
                // required right after being declared. The class is new at this point, so there
                // are no stored objects with a null date.
                if (!schema.contains("PressureBean")) {
                    try {
                        schema.create("PressureBean")
                            .addField("id", Int::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("macAddress", String::class.java)
                            .addField("pressureValue", Int::class.java)//  压力
                            .addField("date", Date::class.java)
                            .setRequired("date", true)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("PressureBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }

            if (oldVer == 14L) {
                // FreshPressureBean repeats the PressureBean layout and adds year through week as
                // separate primitive int fields next to the full date.
                if (!schema.contains("FreshPressureBean")) {
                    try {
                        schema.create("FreshPressureBean")
                            .addField("id", Int::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("macAddress", String::class.java)
                            .addField("pressureValue", Int::class.java)//  压力
                            .addField("date", Date::class.java)
                            .addField("year", Int::class.java)
                            .addField("month", Int::class.java)
                            .addField("day", Int::class.java)
                            .addField("hour", Int::class.java)
                            .addField("minute", Int::class.java)
                            .addField("week", Int::class.java)
                            .setRequired("date", true)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("FreshPressureBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                // WeightBean stores weightValue as a primitive float, since Float::class.java in
                // Kotlin is the primitive class. Like FreshPressureBean, it requires date and keys
                // on a primitive int id.
                if (!schema.contains("WeightBean")) {
                    try {
                        schema.create("WeightBean")
                            .addField("id", Int::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("macAddress", String::class.java)
                            .addField("weightValue", Float::class.java)//  体重
                            .addField("date", Date::class.java)
                            .addField("year", Int::class.java)
                            .addField("month", Int::class.java)
                            .addField("day", Int::class.java)
                            .addField("hour", Int::class.java)
                            .addField("minute", Int::class.java)
                            .addField("week", Int::class.java)
                            .setRequired("date", true)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("WeightBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                // Leaving step 14, the cursor is 15 for any start from 1 to 14. A start of 0 or
                // above 14 reaches this point unchanged.
                oldVer++
            }
            // From here the steps test with ≤. Each step that runs leaves the cursor no higher
            // than the next threshold, so once any of them runs, every later ≤ step runs too. A
            // start of 30 skips everything up to the ≤29 step, then runs ≤30, ≤31, ≤39 and ≤41. A
            // start of 42 or more matches none of them, and migrate returns with no schema change,
            // not even addSchemaFields.
            if (oldVer <= 18L) {
                if (!schema.contains("ZdDialElementModel")) {
                    //元素表
                    try {
                        // ZdDialElementModel has no primary key. Its dialId is a primitive long,
                        // matching the long dial ids introduced by step 10. Later steps add
                        // textContent, iconDirection and hideText, each behind a hasField check.
                        schema.create("ZdDialElementModel")
                            .addField("dialId", Long::class.java) //表盘id
                            .addField("macAddress", String::class.java) //蓝牙mac
                            .addField("type", Int::class.java) //类型
                            .addField("direction", Int::class.java) //方向
                            .addField("inParentX", Int::class.java) //父层范围内x
                            .addField("inParentY", Int::class.java) //父层范围内y
                            .addField("textColor", Int::class.java) //颜色
                            .addField("textSize", Int::class.java) //字体大小
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ZdDialElementModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (!schema.contains("ZdDialModel")) {
                    //自定义表盘模型
                    try {
                        // ZdDialModel keys on dialId as a primitive long. backgroundImgPath and
                        // dialScaleImgPath are part of this first declaration.
                        schema.create("ZdDialModel")
                            .addField("dialId", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY) //表盘id
                            .addField("macAddress", String::class.java) //蓝牙mac
                            .addField("previewImgPath", String::class.java) //缩略图地址
                            .addField("backgroundImgPath", String::class.java) //back地址
                            .addField("dialScaleImgPath", String::class.java) //表盘刻度地址
                            .addField("dialPointerSecondColor", Int::class.java) //时分秒指针颜色代号
                            .addField("dialHourPointerImgPath", String::class.java) //时分指针地址
                            .addField("dialSecondPointerImgPath", String::class.java) //秒指针地址
                            .addField("dialPointerSerial", Int::class.java) //指针代号

                       // BreastDetectionRecordEntity is created inside the ZdDialModel try and has
                       // no contains check of its own. It is declared only in a run where
                       // ZdDialModel was absent, and only after the ZdDialModel chain finished
                       // without throwing.
                       schema.create("BreastDetectionRecordEntity")
                            .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("isOpen", Boolean::class.javaPrimitiveType)
                            .addField("monthlyReminder", Int::class.javaPrimitiveType)
                            .addField("year", Int::class.javaPrimitiveType)
                            .addField("month", Int::class.javaPrimitiveType)
                            .addField("day", Int::class.javaPrimitiveType)
                            .addField("hour", Int::class.javaPrimitiveType)
                            .addField("minute", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ZdDialModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                // One increment covers the whole ≤18 step. A start of 0 moves to 1 here, and 15
                // moves to 16.
                oldVer++
            }

            if (oldVer <= 19L)
            {
                // BreastHistoryTimeBean stores a date as three primitive int parts under a long
                // primary key.
                if (!schema.contains("BreastHistoryTimeBean")) {
                    try {
                        schema.create("BreastHistoryTimeBean")
                            .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("year", Int::class.javaPrimitiveType)
                            .addField("month", Int::class.javaPrimitiveType)
                            .addField("day", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ZdDialModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }


            // A start of 20 enters the chain here, after skipping the ≤18 and ≤19 steps, and
            // leaves this step at 21.
            if(oldVer <= 20L) // 运动推送
            {
                if (!schema.contains("SportPushBean")) {
                    //推送运动详情信息
                    try {
                        // SportPushBean has no primary key. sportUiType is a primitive int and
                        // openSwitch a primitive boolean.
                        schema.create("SportPushBean")
                            .addField("sportUiType", Int::class.javaPrimitiveType) //类型
                            .addField("iconUrl", String::class.java) //图片地址
                            .addField("binUrl", String::class.java) //bin 地址
                            .addField("openSwitch", Boolean::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SportPushBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }



            if (oldVer <= 21L) {
                // SyncDateRecordModel is declared again in the ≤23 step, behind a schema.get == null
                // check. Keep both definitions identical.
                if (!schema.contains("SyncDateRecordModel")) {
                    try {
                        // Int::class.java and Long::class.java resolve to primitives, so the
                        // primary key is a primitive int and lastSyncTime a primitive long.
                        schema.create("SyncDateRecordModel")
                            .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                            .addField("mac", String::class.java)
                            .addField("lastSyncTime", Long::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SyncDateRecordModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                // textContent gets its own try and a hasField check. Running this on a
                // ZdDialElementModel that already has the field changes nothing, and a failure
                // here does not stop the weather and clock classes below.
                try {
                    if (schema.contains("ZdDialElementModel")) {
                        val ZdDialElementModel = schema.get("ZdDialElementModel") as RealmObjectSchema
                        if (!ZdDialElementModel.hasField("textContent")) {
                            ZdDialElementModel.addField("textContent", String::class.java)
                        }

                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    ViewHelper.logLong(newVersion, StringBuilder("ZdDialElementModel 添加属性失败  ${oldVersion}" + " "))
                }

                //新的天气 bean
                if (!schema.contains("NewWeatherDataBean")) {
                    // NewWeatherDataBean uses a primitive int primary key. Kotlin maps its Boolean
                    // and Double fields to primitives, so they cannot hold null, while date,
                    // cityName and futureWeatherJson can.
                    try {
                        schema.create("NewWeatherDataBean")
                            .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                            .addField("cityId", Int::class.java)
                            .addField("cityName", String::class.java)
                            .addField("isCurrentSendWeather", Boolean::class.java)
                            .addField("isGps", Boolean::class.java)
                            .addField("isFuture", Boolean::class.java)
                            .addField("showGpsWeather", Boolean::class.java)
                            .addField("date", Date::class.java)
                            .addField("latitude", Double::class.java)
                            .addField("longitude", Double::class.java)
                            .addField("weatherCode", Int::class.java)
                            .addField("currTemp", Double::class.java)
                            .addField("maxTemp", Double::class.java)
                            .addField("minTemp", Double::class.java)
                            .addField("futureWeatherJson", String::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("NewWeatherDataBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                //世界时钟的修改
                if (!schema.contains("WorldClockBean")) {
                    // WorldClockBean is declared here without abbreviation or isCompile. The ≤24
                    // step adds those two later in the same run.
                    try {
                        schema.create("WorldClockBean")
                            .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                            .addField("isOpen", Boolean::class.java)
                            .addField("isPitchOn", Boolean::class.java)
                            .addField("name", String::class.java)
                            .addField("gmt", String::class.java)
                            .addField("localizedName", String::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("WorldClockBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                // 自定义表盘增加主题名字
                if (schema.contains("LocalDialBean")) {
                    // This LocalDialBean change sits outside any try, so a failure in get, the
                    // cast or addField leaves migrate. The hasField check turns it into a no-op
                    // when category already exists.
                    val localDialBeanModel = schema.get("LocalDialBean") as RealmObjectSchema
                    if (!localDialBeanModel.hasField("category")) {
                        localDialBeanModel.addField("category", String::class.java)
                    }

                }

                // A start of 21 enters here and leaves at 22, so the ≤22 step below runs next.
                oldVer++
            }

            if (oldVer <= 22L) {
                // Both schema.get and schema.contains must agree before WorldClockBean is declared a second
                // time.
                if (schema.get("WorldClockBean") == null && !schema.contains("WorldClockBean")) {
                    try {
                        schema.create("WorldClockBean")
                            .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                            .addField("isOpen", Boolean::class.java)
                            .addField("isPitchOn", Boolean::class.java)
                            .addField("name", String::class.java)
                            .addField("gmt", String::class.java)
                            .addField("localizedName", String::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("WorldClockBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                // The cursor advances even when WorldClockBean already existed and nothing was
                // declared.
                oldVer++
            }

            if (oldVer <= 23L) {
                // Logs entry into the ≤23 step with the starting and target versions, which makes
                // it visible in the log that the chain reached this step.
                AppLogger.d("SyncDateRecordModel 添加属性23  ${oldVersion}" + " " + newVersion)
                // A null from schema.get is the test here. In a run that already passed the ≤21
                // step and created SyncDateRecordModel there, get finds the class and this create
                // is skipped.
                if (schema.get("SyncDateRecordModel") == null) {
                    try {
                        schema.create("SyncDateRecordModel")
                            .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                            .addField("mac", String::class.java)
                            .addField("lastSyncTime", Long::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SyncDateRecordModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                // This repeats the ≤21 NewWeatherDataBean declaration field for field, behind the
                // same kind of null test. A change to one copy needs the same change in the other.
                if (schema.get("NewWeatherDataBean") == null) {
                    try {
                        schema.create("NewWeatherDataBean")
                            .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                            .addField("cityId", Int::class.java)
                            .addField("cityName", String::class.java)
                            .addField("isCurrentSendWeather", Boolean::class.java)
                            .addField("isGps", Boolean::class.java)
                            .addField("isFuture", Boolean::class.java)
                            .addField("showGpsWeather", Boolean::class.java)
                            .addField("date", Date::class.java)
                            .addField("latitude", Double::class.java)
                            .addField("longitude", Double::class.java)
                            .addField("weatherCode", Int::class.java)
                            .addField("currTemp", Double::class.java)
                            .addField("maxTemp", Double::class.java)
                            .addField("minTemp", Double::class.java)
                            .addField("futureWeatherJson", String::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("NewWeatherDataBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                // 自定义表盘增加主题名字
                if (schema.get("LocalDialBean") != null) {
                    // This is the same category addition as in the ≤21 step, but now inside a try.
                    // When the ≤21 step has already added category, hasField is true and nothing
                    // changes.
                    try {
                        val localDialBeanModel = schema.get("LocalDialBean") as RealmObjectSchema
                        if (!localDialBeanModel.hasField("category")) {
                            localDialBeanModel.addField("category", String::class.java)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("LocalDialBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }


                // A start of 23 leaves here at 24. A start of 21 arrives here at 23 and also
                // leaves at 24.
                oldVer++
            }

            if (oldVer <= 24L) {
                if (!schema.contains("RemindTextBean")) {
                    try {
                        // RemindTextBean has no primary key. Field names such as Interval are used
                        // exactly as written here, so model code must match that spelling.
                        schema.create("RemindTextBean")
                            .addField("bleMac", String::class.java)
                            .addField("remind", Boolean::class.java)
                            .addField("type", Int::class.java)
                            .addField("open", Boolean::class.java)
                            .addField("startHour", Int::class.java)
                            .addField("startMinute", Int::class.java)
                            .addField("endHour", Int::class.java)
                            .addField("endMinute", Int::class.java)
                            .addField("repeat", String::class.java)
                            .addField("Interval", Int::class.java)
                            .addField("threshold", Int::class.java)
                            .addField("customText", String::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("RemindTextBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (!schema.contains("BloodGlucoseBean")) {
                    try {
                        // BloodGlucoseBean is created without a migrated field. addSchemaFields
                        // adds one later in this call when the ≤41 step is reached, unless a class
                        // earlier in its list throws first.
                        schema.create("BloodGlucoseBean")
                            .addField("macAddress", String::class.java)
                            .addField("bloodGlucose", Float::class.java)
                            .addField("date", Date::class.java)
                            .addField("isHistory", Boolean::class.java)
                            .addField("year", Int::class.java)
                            .addField("month", Int::class.java)
                            .addField("day", Int::class.java)
                            .addField("hour", Int::class.java)
                            .addField("minute", Int::class.java)
                            .addField("week", Int::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("BloodGlucoseBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                //世界时钟的修改
                if (schema.get("WorldClockBean") != null) {
                    try {
                        // abbreviation and isCompile are both added behind the single hasField
                        // test on abbreviation. isCompile is therefore only added in a run where
                        // abbreviation was missing. Both come after the fields declared in the ≤21
                        // and ≤22 steps.
                        val worldClockBeanModel = schema.get("WorldClockBean") as RealmObjectSchema
                        if (!worldClockBeanModel.hasField("abbreviation")) {
                            worldClockBeanModel.addField("abbreviation", String::class.java)
                            worldClockBeanModel.addField("isCompile", Boolean::class.java)

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("WorldClockBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                // The cursor moves on whether or not WorldClockBean was present to extend.
                oldVer++
            }

            if (oldVer <= 25L) {

                // The three push classes below are independent of each other. Each has a primitive
                // long primary key, its own contains check and its own try, and none links to
                // another class.
                if (!schema.contains("SportPushImageUrlBean")) {
                    try {
                        schema.create("SportPushImageUrlBean")
                            .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("imageUrlJson", String::class.java) //json存储国家和图片地址

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SportPushImageUrlBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (!schema.contains("SportPushOSDBean")) {
                    try {
                        schema.create("SportPushOSDBean")
                            .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("lang", String::class.java) //语言
                            .addField("osdJson", String::class.java) //json 存储osd 地址

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SportPushOSDBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.contains("SportPushUrlBean")) {
                    try {
                        schema.create("SportPushUrlBean")
                            .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("baseUrl", String::class.java)
                            .addField("iconUrl", String::class.java) //国家图片地址
                            .addField("osdUrl", String::class.java) //osd地址
                            .addField("binUrl", String::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SportPushUrlBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                // A start of 25 leaves here at 26, which is exactly the value the next step tests
                // for.
                oldVer++
            }

            // This step has no cursor increment, so the ≤27 test below sees the same value. A
            // start of 26 runs this step, then runs the ≤27 step still at 26, and leaves that one
            // at 27.
            if (oldVer <= 26L)//增加表盘刻度颜色
            {
                // DialDesignEntity and ZdDialModel each get dialScaleColor as a primitive int.
                // Each is guarded by hasField and has its own try, so a failure on one class does
                // not stop the other.
                if (schema.contains("DialDesignEntity")) {
                    try {
                        val dialDesignEntityModel = schema.get("DialDesignEntity") as RealmObjectSchema
                        if (!dialDesignEntityModel.hasField("dialScaleColor")) {
                            dialDesignEntityModel.addField(
                                "dialScaleColor",
                                Int::class.java
                            )

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ZdDialModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (schema.contains("ZdDialModel")) {
                    try {
                        val zdDialModel = schema.get("ZdDialModel") as RealmObjectSchema
                        if (!zdDialModel.hasField("dialScaleColor")) {
                            zdDialModel.addField(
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

            // A start of 27 enters the chain here, since every earlier ≤ threshold is below 27.
            if (oldVer <= 27L) //体成分
            {
                if (!schema.contains("BodyCompositionBean")) {
                    try {
                        // BodyCompositionBean keeps every measurement as a primitive float and
                        // makes date required. It has no primary key, so several records with the
                        // same date and macAddress can coexist.
                        schema.create("BodyCompositionBean")
                            .addField("macAddress", String::class.java)
                            .addField("isHistory", Boolean::class.java)
                            .addField("date", Date::class.java)
                            .addField("year", Int::class.java)
                            .addField("month", Int::class.java)
                            .addField("day", Int::class.java)
                            .addField("hour", Int::class.java)
                            .addField("minute", Int::class.java)
                            .addField("second", Int::class.java)
                            .addField("week", Int::class.java)
                            .addField("bmi", Float::class.java)
                            .addField("bodyFatRate", Float::class.java)
                            .addField("fatRate", Float::class.java)
                            .addField("FFM", Float::class.java)
                            .addField("muscleRate", Float::class.java)
                            .addField("subcutaneousFat", Float::class.java)
                            .addField("bodyWater", Float::class.java)
                            .addField("waterContent", Float::class.java)
                            .addField("skeletalMuscleRate", Float::class.java)
                            .addField("boneMass", Float::class.java)
                            .addField("proteinProportion", Float::class.java)
                            .addField("proteinMass", Float::class.java)
                            .addField("basalMetabolicRate", Float::class.java)
                            .setRequired("date", true)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("BodyCompositionBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                oldVer++
            }

            if (oldVer <= 28L) {
                // FirmwareUpdateInfo stores forcedUpdate and popUps as primitive ints per mac,
                // under a primitive long primary key. addSchemaFields gives it a migrated field
                // later in this call.
                if (!schema.contains("FirmwareUpdateInfo")) {
                    try {
                        schema.create("FirmwareUpdateInfo")
                            .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("mac", String::class.java)
                            .addField("forcedUpdate", Int::class.javaPrimitiveType)
                            .addField("popUps", Int::class.javaPrimitiveType)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("FirmwareUpdateInfo 添加失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }



            if (oldVer <= 29L) {
                if (!schema.contains("LogBean")) {
                    try {
                        // LogBean stores date as a primitive long rather than a Date, and has no
                        // primary key.
                        schema.create("LogBean")
                            .addField("userName", String::class.java)
                            .addField("date", Long::class.javaPrimitiveType)
                            .addField("eventType", String::class.java)
                            .addField("oldValue", String::class.java)
                            .addField("newValue", String::class.java)
                            .addField("desc", String::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("LogBean 添加失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }


            if (oldVer <= 30L) {
                if (!schema.contains("IceBean")) {
                    try {
                        // IceBean keys on a primitive long id. name and phone are nullable
                        // strings, and isOpen is a primitive boolean.
                        schema.create("IceBean")
                            .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("name", String::class.java)
                            .addField("phone", String::class.java)
                            .addField("isOpen", Boolean::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("IceBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                   // GpsAutomaticPlanningBean keeps coordinates and label data in RealmList fields
                   // of primitive doubles, ints and strings. gpsIndex is a plain int, not a
                   // primary key.
                   if (!schema.contains("GpsAutomaticPlanningBean")) {
                    try {
                        schema.create("GpsAutomaticPlanningBean")
                            .addField("gpsIndex", Int::class.javaPrimitiveType)
                            .addField("date", Date::class.java)
                            .addField("name", String::class.java)
                            .addField("type", Int::class.java)  //0单目的地 1 多目的地
                            .addField("bleMac", String::class.java)
                            .addField("isSwatch", Boolean::class.java) //是否为手表数据
                            .addField("isOpen", Boolean::class.java) //是否enable
                            .addField("siteName", String::class.java) //名称
                            .addField("distance", Int::class.java)//距离
                        .addRealmListField("startLatLng", Double::class.java)//开始位置
                            .addRealmListField("endLatLng", Double::class.java)//终点位置
                            .addRealmListField("latLngDataBean", Double::class.java)//所有点
                            .addRealmListField("labelPoint", Double::class.java)//导航中插旗位置 lat lng
                            .addRealmListField("labelPointName", String::class.java)//导航中插旗位置名称
                            .addRealmListField("labelPointDistance", Int::class.java)//导航中插旗位置距离
                            .addRealmListField("labelPointPath", String::class.java)//导航中插旗位置标注图片路径
                            .addRealmListField("labelPointClosingTime", String::class.java)//标注成功的时间
                            .addRealmListField("labelPointIsClosingTime", Int::class.java)//标注是否成功
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("GpsAutomaticPlanningBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                // The history, record, family and company classes share the gpsIndex, date and
                // bleMac layout. Each stores its coordinates in one list of doubles and has its
                // own guard and try.
                if (!schema.contains("GpsAutomaticPlanningHistorySearchBean")) {
                    try {
                        schema.create("GpsAutomaticPlanningHistorySearchBean")
                            .addField("gpsIndex", Int::class.javaPrimitiveType)
                            .addField("date", Date::class.java)
                            .addField("bleMac", String::class.java) //蓝牙mac
                            .addRealmListField("historySearchLatLng", Double::class.java)//用于存储 历史地址
                            .addField("historySearchName", String::class.java)//搜索记录地址
                        .addField("historySearchNameDetailName", String::class.java)//搜索记录地址详情名称
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("GpsAutomaticPlanningHistorySearchBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                if (!schema.contains("GpsAutomaticPlanningRecordBean")) {
                    try {
                        schema.create("GpsAutomaticPlanningRecordBean")
                            .addField("gpsIndex", Int::class.javaPrimitiveType)
                            .addField("date", Date::class.java)
                            .addField("bleMac", String::class.java)//蓝牙mac
                            .addField("collectionRecordName", String::class.java)//收藏记录地址
                            .addField("collectionRecordDetailName", String::class.java)//收藏记录地址

                            .addRealmListField("collectionRecordLatLng", Double::class.java)//用于存储 收藏地址
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("GpsAutomaticPlanningRecordBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }


                if (!schema.contains("GpsAutomaticPlanningHistorySearchFamilyBean")) {
                    try {
                        schema.create("GpsAutomaticPlanningHistorySearchFamilyBean")
                            .addField("gpsIndex", Int::class.javaPrimitiveType)
                            .addField("date", Date::class.java)
                            .addField("bleMac", String::class.java) //蓝牙mac
                            .addRealmListField("historySearchFamilyLatLng", Double::class.java)//用于存储 历史地址
                            .addField("historySearchFamilyName", String::class.java)//搜索记录地址
                            .addField("historySearchFamilyDetailName", String::class.java)//搜索记录地址详情名称
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("GpsAutomaticPlanningHistorySearchFamilyBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.contains("GpsAutomaticPlanningHistorySearchCompanyBean")) {
                    try {
                        schema.create("GpsAutomaticPlanningHistorySearchCompanyBean")
                            .addField("gpsIndex", Int::class.javaPrimitiveType)
                            .addField("date", Date::class.java)
                            .addField("bleMac", String::class.java) //蓝牙mac
                            .addRealmListField("historySearchCompanyLatLng", Double::class.java)//用于存储 历史地址
                            .addField("historySearchCompanyName", String::class.java)//搜索记录地址
                            .addField("historySearchCompanyDetailName", String::class.java)//搜索记录地址详情名称
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("GpsAutomaticPlanningHistorySearchCompanyBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                // One increment covers IceBean and all five GPS classes. A start of 30 leaves here
                // at 31.
                oldVer++
            }


            // The two dial element fields are checked separately, so a model that already has
            // iconDirection still gets hideText.
            if (oldVer <= 31L) {
                if (schema.contains("ZdDialElementModel")) {
                    try {
                        val zdDialElementModel = schema.get("ZdDialElementModel") as RealmObjectSchema
                        if (!zdDialElementModel.hasField("iconDirection")) {
                            zdDialElementModel.addField("iconDirection", Int::class.java)

                        }
                        if (!zdDialElementModel.hasField("hideText")) {
                            zdDialElementModel.addField("hideText", Boolean::class.java)

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ZdDialModel 添加属性失败  ${oldVersion}" + " "))
                    }
                }
                // A start of 31 leaves at 32, which is below the next threshold of 39, so the ≤39
                // step still runs.
                oldVer++
            }

              // The threshold jumps from 31 to 39 here, so any start from 32 to 39 enters the
              // chain at this step. A start of 35 runs it, moves to 36, and then runs the ≤41
              // step.
              if (oldVer <= 39L) {
                   if (!schema.contains("FixWatchfaceRequestRecord")) {
                    try {
                        // FixWatchfaceRequestRecord keeps a mac, a JSON string, a primitive long
                        // time and a digest string, with no primary key.
                        schema.create("FixWatchfaceRequestRecord")
                            .addField("mac", String::class.java)
                            .addField("jsonStr", String::class.java)
                            .addField("time", Long::class.javaPrimitiveType)
                            .addField("digest", String::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("FixWatchfaceRequestRecord 添加失败  ${oldVersion}" + " "))
                    }
                }
                oldVer++
            }



            // This is the last numbered step. It does not advance the cursor and ends by calling
            // addSchemaFields. Starts of 40 and 41 enter here directly, and every lower start
            // arrives here through the chain.
            if (oldVer <= 41L) {
                if (!schema.contains("BannerImageBean")) {
                    try {
                        // BannerImageBean has an int id that is not a primary key. Its position
                        // and size are primitive ints.
                        schema.create("BannerImageBean")
                            .addField("id", Int::class.javaPrimitiveType)
                            .addField("isShow", Boolean::class.java)
                            .addField("imageUrl", String::class.java)
                            .addField("imagePushUrl", String::class.java)
                            .addField("imageX", Int::class.javaPrimitiveType)
                            .addField("imageY", Int::class.javaPrimitiveType)
                            .addField("imageW", Int::class.javaPrimitiveType)
                            .addField("imageH", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("BannerImageBean 添加失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.contains("BannerTextBean")) {
                    try {
                        // BannerTextBean holds the banner text, two button labels with their
                        // colours and URLs, and an icon, all as nullable strings beside a
                        // primitive int id.
                        schema.create("BannerTextBean")
                            .addField("id", Int::class.java)
                            .addField("isShow", Boolean::class.java)
                            .addField("bannerTextTitle", String::class.java)
                            .addField("bannerTextBody", String::class.java)
                            .addField("button1Text", String::class.java)
                            .addField("button1TextColor", String::class.java)
                            .addField("button1Url", String::class.java)

                            .addField("button2Text", String::class.java)
                            .addField("button2TextColor", String::class.java)
                            .addField("button2Url", String::class.java)

                            .addField("iconImage", String::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("BannerTextBean 添加失败  ${oldVersion}" + " "))
                    }
                }

                // ListBannerBean links to BannerImageBean and BannerTextBean through list fields
                // that take their object schemas, so both classes must exist first. If schema.get
                // returns null for either, ListBannerBean is not created, and the next check then
                // skips BannerBean too.
                if (!schema.contains("ListBannerBean")) {
                    try {
                        var bannerImageBeanSchema = schema.get("BannerImageBean")
                        if (bannerImageBeanSchema != null) {
                            var bannerTextBeanSchema = schema.get("BannerTextBean")
                            if (bannerTextBeanSchema != null) {
                                schema.create("ListBannerBean")
                                    .addField("bannerId", String::class.java)
                                    .addField("bannerExpiration", Long::class.java)
                                    .addField("bannerPageName", String::class.java)
                                    .addField("bannerOrder", Int::class.java)

                                    .addRealmListField("bannerBackColor", String::class.java)
                                    .addField("bannerBackColorDirection", String::class.java)
                                    .addField("bannerBackWidth", Int::class.java)
                                    .addField("bannerBackHeight", Int::class.java)
                                    .addField("bannerPushUrl", String::class.java)

                                    .addRealmListField("bannerImage", bannerImageBeanSchema)
                                    .addRealmListField("bannerText", bannerTextBeanSchema)

                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ListBannerBean 添加失败  ${oldVersion}" + " "))
                    }
                }

                // BannerBean holds a list of ListBannerBean links, so it is created only when that
                // class exists at this point. The two steps must stay in this order.
                if (!schema.contains("BannerBean")) {
                    try {
                        var listBannerSchema = schema.get("ListBannerBean")
                        if (listBannerSchema != null) {
                            schema.create("BannerBean")
                                .addField("digest", String::class.java)
                                .addField("syncInterval", Int::class.javaPrimitiveType)
                                .addRealmListField("bannerList", listBannerSchema)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("BannerBean 添加失败  ${oldVersion}" + " "))
                    }
                }

                // goUpAltitude, dropAltitude and durationPause each have their own hasField check.
                // Rerunning this block on a SportBean that already has them adds nothing.
                if (schema.contains("SportBean")) {
                    try {
                        val zdDialElementModel = schema.get("SportBean") as RealmObjectSchema
                        if (!zdDialElementModel.hasField("goUpAltitude")) {
                            zdDialElementModel.addField("goUpAltitude", Int::class.java)
                        }
                        if (!zdDialElementModel.hasField("dropAltitude")) {
                            zdDialElementModel.addField("dropAltitude", Int::class.java)
                        }
                        if (!zdDialElementModel.hasField("durationPause")) {
                            zdDialElementModel.addField("durationPause", Int::class.java)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SportBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.contains("SportAltitudeBean")) {
                    try {
                        // SportAltitudeBean has no primary key. altitudeValue and airPressure are
                        // primitive ints for each sample index and time.
                        schema.create("SportAltitudeBean")
                            .addField("index", Int::class.javaPrimitiveType)
                            .addField("time", Long::class.javaPrimitiveType)
                            .addField("altitudeValue", Int::class.java)//海拔高度
                            .addField("airPressure", Int::class.java)//气压
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("SportAltitudeBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                // addSchemaFields runs after every class above has had its chance to be created.
                // Classes created earlier in this call, such as BloodGlucoseBean,
                // FirmwareUpdateInfo and FixWatchfaceRequestRecord, are then caught by its
                // contains checks.
                addSchemaFields(schema)
            }

            //儿童版本
            if (oldVer <= 23L) {
                // This block comes after every other step, so it runs only if oldVer is still 23
                // or less by the time it gets here. Example: oldVersion 15 arrives here as 29 and
                // skips the block. oldVersion 0 matches no == step, passes the fourteen ≤ steps
                // that advance, arrives as 14 and runs the block. IceBean is also declared in the
                // ≤30 step. The schema.contains check stops a second declaration when that step has
                // already declared it in this run.
                if (!schema.contains("ChildTaskBean")) {
                    try {
                        // ChildTaskBean keys on a primitive long id and stores userId as a long.
                        // The repeat days are kept as a single String in weekDateFlag.
                        schema.create("ChildTaskBean")
                            .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("userId", Long::class.javaPrimitiveType)
                            .addField("taskName", String::class.java)
                            .addField("coinNumber", Int::class.javaPrimitiveType)
                            .addField("isFinish", Boolean::class.javaPrimitiveType)
                            .addField("isOpenAlarm", Boolean::class.javaPrimitiveType)
                            .addField("isRepeat",Boolean::class.javaPrimitiveType)
                            .addField("startDate",Date::class.java)
                            .addField("endDate",Date::class.java)
                            .addField("weekDateFlag",String::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ChildTaskBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.contains("ChildRewardBean")) {
                    try {
                        // ChildRewardBean stores userId as a primitive int, while ChildTaskBean
                        // and ChildTaskHistoryBean use long for the same name.
                        schema.create("ChildRewardBean")
                            .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("userId", Int::class.javaPrimitiveType)
                            .addField("name", String::class.java)
                            .addField("iconResId", Int::class.javaPrimitiveType)
                            .addField("coinAmount", Int::class.javaPrimitiveType)
                            .addField("description",String::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ChildRewardBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.contains("ChildTaskHistoryBean")) {
                    try {
                        // ChildTaskHistoryBean points to a task only through the taskId long
                        // value, not through a Realm link field, so removing a task leaves its
                        // history rows in place.
                        schema.create("ChildTaskHistoryBean")
                            .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("isOpen", Boolean::class.javaPrimitiveType)
                            .addField("userId", Long::class.javaPrimitiveType)
                            .addField("taskId", Long::class.javaPrimitiveType)
                            .addField("year", Int::class.javaPrimitiveType)
                            .addField("month", Int::class.javaPrimitiveType)
                            .addField("day", Int::class.javaPrimitiveType)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ChildTaskHistoryBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.contains("IceBean")) {
                    try {
                        schema.create("IceBean")
                            .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("name", String::class.java)
                            .addField("phone", String::class.java)
                            .addField("isOpen", Boolean::class.java)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("IceBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.contains("ChildRedeemHistory")) {
                    try {
                        // ChildRedeemHistory has no primary key. Each row records userId, rewardId
                        // and a date split into year, month and day.
                        schema.create("ChildRedeemHistory")
                            .addField("userId", Long::class.javaPrimitiveType)
                            .addField("rewardId", Long::class.javaPrimitiveType)
                            .addField("name", String::class.java)//名称
                            .addField("coinNum", Int::class.java)//星星数
                            .addField("year", Int::class.javaPrimitiveType)
                            .addField("month", Int::class.javaPrimitiveType)
                            .addField("day", Int::class.javaPrimitiveType)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("ChildRedeemHistory 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (!schema.contains("PatriarchBean")) {
                    try {
                        // PatriarchBean keys on a primitive int id, while the other classes in
                        // this block use long ids.
                        schema.create("PatriarchBean")
                            .addField("id", Int::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                            .addField("macAddress", String::class.java)
                            .addField("macBleName", String::class.java)
                            .addField("name", String::class.java)//名称
                            .addField("questGold", Int::class.java)//金币
                            .addField("task", Int::class.java)
                            .addField("sleep", Int::class.java)
                            .addField("color", Int::class.java)
                            .addField("iconPath", String::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ViewHelper.logLong(newVersion, StringBuilder("PressureBean 添加属性失败  ${oldVersion}" + " "))
                    }
                }

                if (schema.contains("ZdDialModel")) {
                    try {
                        val zdDialModel = schema.get("ZdDialModel") as RealmObjectSchema
                        // All three fields are added in one chain behind a single hasField check.
                        if (!zdDialModel.hasField("dialScaleColor")) {
                            zdDialModel.addField(
                                "dialScaleColor",
                                Int::class.java
                            ).addField(
                                "backgroundImgPath",
                                String::class.java
                            ).addField(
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
         * Adds an Int "migrated" field to each listed class for which schema.contains is true, each
         * behind an hasField check on the same name. One outer try covers every class except SportBean.
         * An exception in any other class ends the method, skips every class after it in this
         * list, and is logged through AppLogger.e. SportBean has its own try, so a failure there
         * is logged and the list carries on with DeviceInfo. A class placed after one that throws
         * gets no fields in that run, so the order of this list matters.
         */
        @JvmStatic
        fun addSchemaFields(schema: RealmSchema) {
            // Every class check here follows the same pattern: contains, then get and cast, then
            // hasField before addField. Calling this method a second time on the same schema
            // therefore adds nothing new.
            try {
                if (schema.contains("SleepBean")) {
                    val objectSchema = schema.get("SleepBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("StepBean")) {
                    val objectSchema = schema.get("StepBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("HeartRateBean")) {
                    val objectSchema = schema.get("HeartRateBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("BloodGlucoseBean")) {
                    val objectSchema = schema.get("BloodGlucoseBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("BOBean")) {
                    val objectSchema = schema.get("BOBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("WeightBean")) {
                    val objectSchema = schema.get("WeightBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("TempBean")) {
                    val objectSchema = schema.get("TempBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                // goUpAltitude and dropAltitude are also handled in the ≤41 step just before this
                // call. The hasField checks here use the same names. The remaining SportBean fields are
                // added only here, one hasField check each.
                if (schema.contains("SportBean")) {
                    // Each SportBean field has its own hasField check. A SportBean that already
                    // has some of them, for example goUpAltitude from the ≤41 step, receives only
                    // the missing ones.
                    try {
                        val objectSchema = schema.get("SportBean") as RealmObjectSchema
                        if (!objectSchema.hasField("migrated")) {
                            objectSchema.addField("migrated", Int::class.java)
                        }
                        if (!objectSchema.hasField("goUpAltitude")) {
                            objectSchema.addField("goUpAltitude", Int::class.java)
                        }
                        if (!objectSchema.hasField("dropAltitude")) {
                            objectSchema.addField("dropAltitude", Int::class.java)
                        }
                        if (!objectSchema.hasField("effectiveExerciseTime")) {
                            objectSchema.addField("effectiveExerciseTime", Int::class.java)
                        }
                        if (!objectSchema.hasField("oneLap")) {
                            objectSchema.addField("oneLap", Int::class.java)
                        }
                        if (!objectSchema.hasField("distanceOneLap")) {
                            objectSchema.addField("distanceOneLap", Int::class.java)
                        }
                        if (!objectSchema.hasField("sportsExperience")) {
                            objectSchema.addField("sportsExperience", Int::class.java)
                        }
                        if (!objectSchema.hasField("averageLapTime")) {
                            objectSchema.addField("averageLapTime", Int::class.java)
                        }
                        if (!objectSchema.hasField("averageStepLength")) {
                            objectSchema.addField("averageStepLength", Int::class.java)
                        }
                        if (!objectSchema.hasField("averageVerticalSpeed")) {
                            objectSchema.addField("averageVerticalSpeed", Int::class.java)
                        }
                        if (!objectSchema.hasField("averageSpeed")) {
                            objectSchema.addField("averageSpeed", Int::class.java)
                        }
                        if (!objectSchema.hasField("bestSpeed")) {
                            objectSchema.addField("bestSpeed", Int::class.java)
                        }
                        if (!objectSchema.hasField("bestPace")) {
                            objectSchema.addField("bestPace", Int::class.java)
                        }
                        if (!objectSchema.hasField("limit")) {
                            objectSchema.addField("limit", Int::class.java)
                        }
                        if (!objectSchema.hasField("anaerobic")) {
                            objectSchema.addField("anaerobic", Int::class.java)
                        }
                        if (!objectSchema.hasField("aerobic")) {
                            objectSchema.addField("aerobic", Int::class.java)
                        }
                        if (!objectSchema.hasField("fatBurning")) {
                            objectSchema.addField("fatBurning", Int::class.java)
                        }
                        if (!objectSchema.hasField("warmUp")) {
                            objectSchema.addField("warmUp", Int::class.java)
                        }
                        if (!objectSchema.hasField("aerobicValue")) {
                            objectSchema.addField("aerobicValue", Int::class.java)
                        }
                        if (!objectSchema.hasField("anaerobicValue")) {
                            objectSchema.addField("anaerobicValue", Int::class.java)
                        }
                        if (!objectSchema.hasField("heartRateRecoveryRate")) {
                            objectSchema.addField("heartRateRecoveryRate", Int::class.java)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // This catch logs through AppLogger.d with a fixed message, while the
                        // outer catch passes the exception itself to AppLogger.e.
                        AppLogger.d("SportBean 添加属性失败")
                    }
                }
                if (schema.contains("DeviceInfo")) {
                    val objectSchema = schema.get("DeviceInfo") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("PressureBean")) {
                    val objectSchema = schema.get("PressureBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("BPBean")) {
                    val objectSchema = schema.get("BPBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("FirmwareUpdateInfo")) {
                    val objectSchema = schema.get("FirmwareUpdateInfo") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("DataColorBean")) {
                    val objectSchema = schema.get("DataColorBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                // GpsBean is the only class here besides SportBean that gets a second field,
                // timeDifference, behind its own hasField check.
                if (schema.contains("GpsBean")) {
                    val objectSchema = schema.get("GpsBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                    if (!objectSchema.hasField("timeDifference")) {
                        objectSchema.addField("timeDifference", Int::class.java)
                    }
                }
                if (schema.contains("WorldClockBean")) {
                    val objectSchema = schema.get("WorldClockBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("NotificationBean")) {
                    val objectSchema = schema.get("NotificationBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("NewWeatherDataBean")) {
                    val objectSchema = schema.get("NewWeatherDataBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("RemindBean")) {
                    val objectSchema = schema.get("RemindBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("ECGBean")) {
                    val objectSchema = schema.get("ECGBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("FreshPressureBean")) {
                    val objectSchema = schema.get("FreshPressureBean") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("FixWatchfaceRequestRecord")) {
                    val objectSchema = schema.get("FixWatchfaceRequestRecord") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
                if (schema.contains("UserInfo")) {
                    val objectSchema = schema.get("UserInfo") as RealmObjectSchema
                    if (!objectSchema.hasField("migrated")) {
                        objectSchema.addField("migrated", Int::class.java)
                    }
                }
            } catch (e: Exception) {
                // Any exception outside the SportBean block ends the method here. The classes
                // after the failing one keep their old fields until the next time this method
                // runs.
                AppLogger.e(e)
            }
        }
    }

    /**
     * Casts insertContext to p_2 and its b to q0, then calls a with obj cast to o0_2? and null. A
     * null or mismatched insertContext makes a cast throw, while a null obj passes through the
     * nullable cast.
     */
    override fun d(
        insertContext: n_2?,
        obj: Any?
    ) {
        ((insertContext as p_2).b as q0).a(obj as o0_2?, null)
    }

    /**
     * Lets any instance, whatever its kind, be handed to Realm as the RealmMigration. All the work
     * happens in the companion migrate.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        Companion.migrate(realm, oldVersion, newVersion)
    }

    /**
     * Returns without reading keyBytes, obj or messageDigest, so the digest is left exactly as the
     * caller passed it.
     */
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
     * Returns the same reference it receives, so null maps to null. toString names kind 2 after
     * this behaviour.
     */
    override fun apply(`object`: Any?): Any? {
        return `object`
    }

    /**
     * e, w and i each forward tag and msg unchanged to the LogUtil method of the matching level.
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
     * Chooses a value by kind. The first line of each branch fetches an object, casts it and drops
     * the result, so that line matters only if the cast throws on a type mismatch. The second
     * expression is cast and becomes the branch result. Kinds 14, 15, 26, 27, 28 and the else
     * branch return a Boolean; 17, 19, 20 and 22 return a Long; 24 returns a nullable String; 16,
     * 18, 21, 23 and 25 return a Long narrowed to Int.
     */
    override fun getValue(): Any? {
        return when (kind) {
            14 -> {
                k7_2.b.a.get() as m7_2
                // as Boolean is a non-null cast, so a null result throws here instead of being
                // returned. Kind 24 is the only branch whose cast accepts null.
                m7_2.a.b() as Boolean
            }

            15 -> {
                m9_2.b.a.get() as o9_2
                o9_2.a.b() as Boolean
            }

            // toInt keeps only the low 32 bits of the Long, so 4294967297 becomes 1 and 2147483648
            // becomes -2147483648. The same narrowing applies to kinds 18, 21, 23 and 25.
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

            // The String? cast is the only nullable one, so this branch may return null where
            // every other branch either returns a value or throws.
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
                // Every kind without its own branch lands here, including 29 from SWITCH_29, 6
                // from the StorageManager constructor and 2.
                n7_2.b.a.get() as p7_2
                p7_2.b.b() as Boolean
            }
        }
    }

    /**
     * value must be a Double or null. Any other type makes the cast throw before OsObjectBuilder.d
     * is called, and l is passed on unchanged.
     */
    override fun setDoubleValue(
        l: Long,
        value: Any?
    ) {
        OsObjectBuilder.d(l, value as Double?)
    }

    @Throws(CodecException::class)
    override fun decode(encodeData: String?): ByteArray {
        return try {
            // URL_SAFE selects the base64url alphabet, which uses - and _ in place of + and /.
            Base64.decode(encodeData, Base64.URL_SAFE)
        } catch (e: java.lang.Exception) {
            // Any exception from decoding is rethrown as a CodecException that carries the
            // original message, so callers of decode handle a single exception type.
            throw CodecException("Base64 decode fail : " + e.message)
        }
    }

    /**
     * Returns without reading cryptoParams, so no input is rejected here.
     */
    override fun validate(cryptoParams: Payload) {
    }

    /**
     * Only kind 2 has a name of its own. Every other kind, including all the SWITCH_ constants,
     * falls back to the default Any text of class name and hash code.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> "IdentityFunction"
            else -> super.toString()
        }
    }


    /**
     * Sets kind to 6, which getValue sends to its else branch and toString to the default text.
     * storageManager itself is not read.
     */
    constructor(storageManager: StorageManager) : this(6) {
        ConcurrentHashMap<Any, Any>(3, 1f, 2)
    }


}
