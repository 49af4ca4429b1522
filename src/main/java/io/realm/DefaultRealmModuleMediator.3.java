/*
 * Maps each persisted model class to the column metadata that the storage layer uses to read and
 * write its fields. The only method, createColumnInfo, first rejects a null class. It then tests
 * the class against each imported model type by exact equality and returns from the first branch
 * that matches. For 38 of the 64 types it builds a ColumnInfo inline: the object is sized to the
 * column count, and each field's column is registered against the table schema looked up by name
 * in schemaInfo. For the other 26 it passes schemaInfo to that type's proxy class and returns the
 * proxy's own result, and a class matching no branch ends in the library's missing-proxy
 * exception.
 */
package io.realm;

import com.dradanor.orunningplus.bean.BOBean;
import com.dradanor.orunningplus.bean.BPBean;
import com.dradanor.orunningplus.bean.BannerBean;
import com.dradanor.orunningplus.bean.BannerImageBean;
import com.dradanor.orunningplus.bean.BannerTextBean;
import com.dradanor.orunningplus.bean.BloodGlucoseBean;
import com.dradanor.orunningplus.bean.BodyCompositionBean;
import com.dradanor.orunningplus.bean.BreastDetectionRecordEntity;
import com.dradanor.orunningplus.bean.BreastHistoryTimeBean;
import com.dradanor.orunningplus.bean.ChildRedeemHistory;
import com.dradanor.orunningplus.bean.ChildRewardBean;
import com.dradanor.orunningplus.bean.ChildTaskBean;
import com.dradanor.orunningplus.bean.ChildTaskHistoryBean;
import com.dradanor.orunningplus.bean.ContactBean;
import com.dradanor.orunningplus.bean.DataColorBean;
import com.dradanor.orunningplus.bean.DeviceInfo;
import com.dradanor.orunningplus.bean.ECGBean;
import com.dradanor.orunningplus.bean.FirmwareUpdateInfo;
import com.dradanor.orunningplus.bean.FixWatchfaceRequestRecord;
import com.dradanor.orunningplus.bean.FreshPressureBean;
import com.dradanor.orunningplus.bean.GoogleDirveSynBean;
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean;
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean;
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchCompanyBean;
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchFamilyBean;
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean;
import com.dradanor.orunningplus.bean.GpsBean;
import com.dradanor.orunningplus.bean.HeartRateBean;
import com.dradanor.orunningplus.bean.IceBean;
import com.dradanor.orunningplus.bean.ListBannerBean;
import com.dradanor.orunningplus.bean.LocalDialBean;
import com.dradanor.orunningplus.bean.LocalWeatherBean;
import com.dradanor.orunningplus.bean.LogBean;
import com.dradanor.orunningplus.bean.MenstruationBean;
import com.dradanor.orunningplus.bean.NewWeatherDataBean;
import com.dradanor.orunningplus.bean.NotificationBean;
import com.dradanor.orunningplus.bean.PatriarchBean;
import com.dradanor.orunningplus.bean.PrefabDialBean;
import com.dradanor.orunningplus.bean.PressureBean;
import com.dradanor.orunningplus.bean.RemindBean;
import com.dradanor.orunningplus.bean.RemindTextBean;
import com.dradanor.orunningplus.bean.SleepBean;
import com.dradanor.orunningplus.bean.SportAltitudeBean;
import com.dradanor.orunningplus.bean.SportBean;
import com.dradanor.orunningplus.bean.SportHrBean;
import com.dradanor.orunningplus.bean.SportKilometerBean;
import com.dradanor.orunningplus.bean.SportPushBean;
import com.dradanor.orunningplus.bean.SportPushImageUrlBean;
import com.dradanor.orunningplus.bean.SportPushOSDBean;
import com.dradanor.orunningplus.bean.SportPushUrlBean;
import com.dradanor.orunningplus.bean.SportStepBean;
import com.dradanor.orunningplus.bean.SportSwimBean;
import com.dradanor.orunningplus.bean.StepBean;
import com.dradanor.orunningplus.bean.SyncDateRecordModel;
import com.dradanor.orunningplus.bean.TempBean;
import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.bean.WeightBean;
import com.dradanor.orunningplus.bean.ZdDialCustomEntity;
import com.dradanor.orunningplus.bean.ZdDialElementModel;
import com.dradanor.orunningplus.bean.ZdDialEntity;
import com.dradanor.orunningplus.bean.ZdDialInfo;
import com.dradanor.orunningplus.bean.ZdDialModel;
import com.dradanor.orunningplus.function.zennoVia.history.MenstruationHistoryBean;
import com.dradanor.orunningplus.function.worldClock.WorldClockBean;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Package-private, so only code in io.realm can reach it. The column-info classes and proxy
 * classes used below carry no import and no qualifier, so by Java's name rules they must also live
 * in this package. The RealmProxyMediator base supplies the missing-proxy exception used at the
 * end of createColumnInfo.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /** Builds the column keys of the given model class from the schema. */
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {

        
            // Checked first so that a null class fails with this message, before the first
            // clazz.equals call could throw a bare NullPointerException. A null class never
            // reaches the missing-proxy exception at the bottom.
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }
        

        
            // Class does not override equals, so this is an identity test: only WorldClockBean
            // itself matches, and a subclass would fall through every branch to the missing-proxy
            // exception. The branches test different classes, so at most one can match, and order
            // only decides how many comparisons run first.
            if (clazz.equals(WorldClockBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy.expectedObjectSchemaInfo;
                // The 9 passed in equals the number of addColumnDetails calls below, id through
                // migrated. Adding or removing a persisted field means changing both the call list
                // and this number so they stay in step.
                WorldClockColumnInfo columnInfo = new WorldClockColumnInfo(9, true);

                // The table is found by this literal string, not by anything derived from clazz.
                // If the Java class were renamed, this key would still name the old table unless
                // edited too.
                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("WorldClockBean");
                // Each call passes the same string as both names, so every field is tied to a
                // schema column spelled exactly like it. The returned key is stored in the field
                // of the same name for later reads and writes.
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.isOpen = columnInfo.addColumnDetails("isOpen", "isOpen", osObjectSchemaInfo);
        columnInfo.isPitchOn = columnInfo.addColumnDetails("isPitchOn", "isPitchOn", osObjectSchemaInfo);
        columnInfo.name = columnInfo.addColumnDetails("name", "name", osObjectSchemaInfo);
        columnInfo.gmt = columnInfo.addColumnDetails("gmt", "gmt", osObjectSchemaInfo);
        columnInfo.localizedName = columnInfo.addColumnDetails("localizedName", "localizedName", osObjectSchemaInfo);
        columnInfo.abbreviation = columnInfo.addColumnDetails("abbreviation", "abbreviation", osObjectSchemaInfo);
        columnInfo.isCompile = columnInfo.addColumnDetails("isCompile", "isCompile", osObjectSchemaInfo);
        columnInfo.migrated = columnInfo.addColumnDetails("migrated", "migrated", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Checked second, though this class comes from a different package than most of the
            // others. Dispatch is unaffected, because the comparison uses the Class object and not
            // its package or name.
            if (clazz.equals(MenstruationHistoryBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxy.expectedObjectSchemaInfo;
                // Sized for 6 columns, matching the six registrations from id to menstrualType.
                // Unlike WorldClockBean's table, this one registers no migrated column.
                MenstruationHistoryColumnInfo columnInfo = new MenstruationHistoryColumnInfo(6, true);

                // The table is looked up as MenstruationHistoryBean even though the class sits in
                // the zennoVia.history package rather than the bean package.
                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("MenstruationHistoryBean");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.blueId = columnInfo.addColumnDetails("blueId", "blueId", osObjectSchemaInfo);
        columnInfo.macString = columnInfo.addColumnDetails("macString", "macString", osObjectSchemaInfo);
        columnInfo.userId = columnInfo.addColumnDetails("userId", "userId", osObjectSchemaInfo);
        columnInfo.date = columnInfo.addColumnDetails("date", "date", osObjectSchemaInfo);
        columnInfo.menstrualType = columnInfo.addColumnDetails("menstrualType", "menstrualType", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Dial layout records keyed first by dialId. None of the ten columns is named id, so
            // nothing here treats id as a key column for this type.
            if (clazz.equals(ZdDialModel.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_ZdDialModelRealmProxy.expectedObjectSchemaInfo;
                // Sized 10: dialId, macAddress, four image paths, two colour columns,
                // dialPointerSerial, and one more image path make ten registrations below.
                ZdDialModelColumnInfo columnInfo = new ZdDialModelColumnInfo(10, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("ZdDialModel");
                columnInfo.dialId = columnInfo.addColumnDetails("dialId", "dialId", osObjectSchemaInfo);
        columnInfo.macAddress = columnInfo.addColumnDetails("macAddress", "macAddress", osObjectSchemaInfo);
        columnInfo.previewImgPath = columnInfo.addColumnDetails("previewImgPath", "previewImgPath", osObjectSchemaInfo);
        columnInfo.backgroundImgPath = columnInfo.addColumnDetails("backgroundImgPath", "backgroundImgPath", osObjectSchemaInfo);
        columnInfo.dialScaleImgPath = columnInfo.addColumnDetails("dialScaleImgPath", "dialScaleImgPath", osObjectSchemaInfo);
        columnInfo.dialPointerSecondColor = columnInfo.addColumnDetails("dialPointerSecondColor", "dialPointerSecondColor", osObjectSchemaInfo);
        columnInfo.dialScaleColor = columnInfo.addColumnDetails("dialScaleColor", "dialScaleColor", osObjectSchemaInfo);
        columnInfo.dialHourPointerImgPath = columnInfo.addColumnDetails("dialHourPointerImgPath", "dialHourPointerImgPath", osObjectSchemaInfo);
        columnInfo.dialSecondPointerImgPath = columnInfo.addColumnDetails("dialSecondPointerImgPath", "dialSecondPointerImgPath", osObjectSchemaInfo);
        columnInfo.dialPointerSerial = columnInfo.addColumnDetails("dialPointerSerial", "dialPointerSerial", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Describes a dial set per device. It keeps both counts (dialCustomizeCount,
            // dialPrefabCount) and the lists themselves (dialCustomizeList, dialPrefabList) as
            // separate columns, each registered on its own.
            if (clazz.equals(ZdDialInfo.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_ZdDialInfoRealmProxy.expectedObjectSchemaInfo;
                // Eleven registrations follow, id through dialHeight, matching the 11 given here.
                ZdDialInfoColumnInfo columnInfo = new ZdDialInfoColumnInfo(11, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("ZdDialInfo");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.macAddress = columnInfo.addColumnDetails("macAddress", "macAddress", osObjectSchemaInfo);
        columnInfo.dialCount = columnInfo.addColumnDetails("dialCount", "dialCount", osObjectSchemaInfo);
        columnInfo.dialCustomizeCount = columnInfo.addColumnDetails("dialCustomizeCount", "dialCustomizeCount", osObjectSchemaInfo);
        columnInfo.dialPrefabCount = columnInfo.addColumnDetails("dialPrefabCount", "dialPrefabCount", osObjectSchemaInfo);
        columnInfo.dialCustomizeList = columnInfo.addColumnDetails("dialCustomizeList", "dialCustomizeList", osObjectSchemaInfo);
        columnInfo.dialPrefabList = columnInfo.addColumnDetails("dialPrefabList", "dialPrefabList", osObjectSchemaInfo);
        columnInfo.dialId = columnInfo.addColumnDetails("dialId", "dialId", osObjectSchemaInfo);
        columnInfo.screenType = columnInfo.addColumnDetails("screenType", "screenType", osObjectSchemaInfo);
        columnInfo.dialWidth = columnInfo.addColumnDetails("dialWidth", "dialWidth", osObjectSchemaInfo);
        columnInfo.dialHeight = columnInfo.addColumnDetails("dialHeight", "dialHeight", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Smallest of the dial-related tables handled inline, with six columns ending in
            // dialType.
            if (clazz.equals(ZdDialEntity.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_ZdDialEntityRealmProxy.expectedObjectSchemaInfo;
                // 6 matches id, macAddress, userId, dialId, dialPreViewImg and dialType. Note the
                // capital V in dialPreViewImg, which must be reproduced exactly because the string
                // is the lookup key.
                ZdDialEntityColumnInfo columnInfo = new ZdDialEntityColumnInfo(6, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("ZdDialEntity");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.macAddress = columnInfo.addColumnDetails("macAddress", "macAddress", osObjectSchemaInfo);
        columnInfo.userId = columnInfo.addColumnDetails("userId", "userId", osObjectSchemaInfo);
        columnInfo.dialId = columnInfo.addColumnDetails("dialId", "dialId", osObjectSchemaInfo);
        columnInfo.dialPreViewImg = columnInfo.addColumnDetails("dialPreViewImg", "dialPreViewImg", osObjectSchemaInfo);
        columnInfo.dialType = columnInfo.addColumnDetails("dialType", "dialType", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // One row per element placed on a dial. It holds position (inParentX, inParentY),
            // direction, and text styling columns, each registered by name.
            if (clazz.equals(ZdDialElementModel.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_ZdDialElementModelRealmProxy.expectedObjectSchemaInfo;
                // 11 covers dialId through hideText; count the calls below when editing, because a
                // mismatch is not caught anywhere in this method.
                ZdDialElementModelColumnInfo columnInfo = new ZdDialElementModelColumnInfo(11, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("ZdDialElementModel");
                columnInfo.dialId = columnInfo.addColumnDetails("dialId", "dialId", osObjectSchemaInfo);
        columnInfo.macAddress = columnInfo.addColumnDetails("macAddress", "macAddress", osObjectSchemaInfo);
        columnInfo.type = columnInfo.addColumnDetails("type", "type", osObjectSchemaInfo);
        columnInfo.direction = columnInfo.addColumnDetails("direction", "direction", osObjectSchemaInfo);
        columnInfo.iconDirection = columnInfo.addColumnDetails("iconDirection", "iconDirection", osObjectSchemaInfo);
        columnInfo.inParentX = columnInfo.addColumnDetails("inParentX", "inParentX", osObjectSchemaInfo);
        columnInfo.inParentY = columnInfo.addColumnDetails("inParentY", "inParentY", osObjectSchemaInfo);
        columnInfo.textContent = columnInfo.addColumnDetails("textContent", "textContent", osObjectSchemaInfo);
        columnInfo.textColor = columnInfo.addColumnDetails("textColor", "textColor", osObjectSchemaInfo);
        columnInfo.textSize = columnInfo.addColumnDetails("textSize", "textSize", osObjectSchemaInfo);
        columnInfo.hideText = columnInfo.addColumnDetails("hideText", "hideText", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // The widest dial table here, combining identity columns (id, macAddress, userId,
            // dialId) with element data, colours, image paths and a design file path.
            if (clazz.equals(ZdDialCustomEntity.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_ZdDialCustomEntityRealmProxy.expectedObjectSchemaInfo;
                // Sized 17, ending with isPointer and index; for example, removing
                // dialDesignFilePath would mean 16 calls and 16 here.
                ZdDialCustomEntityColumnInfo columnInfo = new ZdDialCustomEntityColumnInfo(17, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("ZdDialCustomEntity");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.macAddress = columnInfo.addColumnDetails("macAddress", "macAddress", osObjectSchemaInfo);
        columnInfo.userId = columnInfo.addColumnDetails("userId", "userId", osObjectSchemaInfo);
        columnInfo.dialId = columnInfo.addColumnDetails("dialId", "dialId", osObjectSchemaInfo);
        columnInfo.screenType = columnInfo.addColumnDetails("screenType", "screenType", osObjectSchemaInfo);
        columnInfo.dialPreViewImg = columnInfo.addColumnDetails("dialPreViewImg", "dialPreViewImg", osObjectSchemaInfo);
        columnInfo.dialElements = columnInfo.addColumnDetails("dialElements", "dialElements", osObjectSchemaInfo);
        columnInfo.dialElementsCount = columnInfo.addColumnDetails("dialElementsCount", "dialElementsCount", osObjectSchemaInfo);
        columnInfo.dialElementsTextColor = columnInfo.addColumnDetails("dialElementsTextColor", "dialElementsTextColor", osObjectSchemaInfo);
        columnInfo.dialBgImg = columnInfo.addColumnDetails("dialBgImg", "dialBgImg", osObjectSchemaInfo);
        columnInfo.dialScaleSerialImg = columnInfo.addColumnDetails("dialScaleSerialImg", "dialScaleSerialImg", osObjectSchemaInfo);
        columnInfo.dialPointerSecondColor = columnInfo.addColumnDetails("dialPointerSecondColor", "dialPointerSecondColor", osObjectSchemaInfo);
        columnInfo.dialNumberColor = columnInfo.addColumnDetails("dialNumberColor", "dialNumberColor", osObjectSchemaInfo);
        columnInfo.dialPointerSerialImg = columnInfo.addColumnDetails("dialPointerSerialImg", "dialPointerSerialImg", osObjectSchemaInfo);
        columnInfo.dialDesignFilePath = columnInfo.addColumnDetails("dialDesignFilePath", "dialDesignFilePath", osObjectSchemaInfo);
        columnInfo.isPointer = columnInfo.addColumnDetails("isPointer", "isPointer", osObjectSchemaInfo);
        columnInfo.index = columnInfo.addColumnDetails("index", "index", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Weight readings carry both a date column and split-out year, month, day, hour,
            // minute and week columns. All of these are registered separately.
            if (clazz.equals(WeightBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_WeightBeanRealmProxy.expectedObjectSchemaInfo;
                // 11 = id, macAddress, weightValue, date, six date-part columns, and migrated.
                WeightColumnInfo columnInfo = new WeightColumnInfo(11, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("WeightBean");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.macAddress = columnInfo.addColumnDetails("macAddress", "macAddress", osObjectSchemaInfo);
        columnInfo.weightValue = columnInfo.addColumnDetails("weightValue", "weightValue", osObjectSchemaInfo);
        columnInfo.date = columnInfo.addColumnDetails("date", "date", osObjectSchemaInfo);
        columnInfo.year = columnInfo.addColumnDetails("year", "year", osObjectSchemaInfo);
        columnInfo.month = columnInfo.addColumnDetails("month", "month", osObjectSchemaInfo);
        columnInfo.day = columnInfo.addColumnDetails("day", "day", osObjectSchemaInfo);
        columnInfo.hour = columnInfo.addColumnDetails("hour", "hour", osObjectSchemaInfo);
        columnInfo.minute = columnInfo.addColumnDetails("minute", "minute", osObjectSchemaInfo);
        columnInfo.week = columnInfo.addColumnDetails("week", "week", osObjectSchemaInfo);
        columnInfo.migrated = columnInfo.addColumnDetails("migrated", "migrated", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Profile settings; among its 16 columns none is called id, and name is registered
            // first.
            if (clazz.equals(UserInfo.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_UserInfoRealmProxy.expectedObjectSchemaInfo;
                // 16 runs from name to migrated and includes the five goal and stride columns and
                // the latitude/longitude pair.
                UserInfoColumnInfo columnInfo = new UserInfoColumnInfo(16, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserInfo");
                columnInfo.name = columnInfo.addColumnDetails("name", "name", osObjectSchemaInfo);
        columnInfo.iconPath = columnInfo.addColumnDetails("iconPath", "iconPath", osObjectSchemaInfo);
        columnInfo.gender = columnInfo.addColumnDetails("gender", "gender", osObjectSchemaInfo);
        columnInfo.birthday = columnInfo.addColumnDetails("birthday", "birthday", osObjectSchemaInfo);
        columnInfo.weight = columnInfo.addColumnDetails("weight", "weight", osObjectSchemaInfo);
        columnInfo.height = columnInfo.addColumnDetails("height", "height", osObjectSchemaInfo);
        columnInfo.bloodPressure = columnInfo.addColumnDetails("bloodPressure", "bloodPressure", osObjectSchemaInfo);
        columnInfo.stepGoal = columnInfo.addColumnDetails("stepGoal", "stepGoal", osObjectSchemaInfo);
        columnInfo.distanceGoal = columnInfo.addColumnDetails("distanceGoal", "distanceGoal", osObjectSchemaInfo);
        columnInfo.caloriesGoal = columnInfo.addColumnDetails("caloriesGoal", "caloriesGoal", osObjectSchemaInfo);
        columnInfo.sleepGoal = columnInfo.addColumnDetails("sleepGoal", "sleepGoal", osObjectSchemaInfo);
        columnInfo.latitude = columnInfo.addColumnDetails("latitude", "latitude", osObjectSchemaInfo);
        columnInfo.longitude = columnInfo.addColumnDetails("longitude", "longitude", osObjectSchemaInfo);
        columnInfo.walkingStride = columnInfo.addColumnDetails("walkingStride", "walkingStride", osObjectSchemaInfo);
        columnInfo.runningStride = columnInfo.addColumnDetails("runningStride", "runningStride", osObjectSchemaInfo);
        columnInfo.migrated = columnInfo.addColumnDetails("migrated", "migrated", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Temperature samples, keyed by device address rather than an id column. Like
            // HeartRateBean, it records an isHistory flag and a second column in addition to the
            // date parts.
            if (clazz.equals(TempBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_TempBeanRealmProxy.expectedObjectSchemaInfo;
                // 12 matches macAddress through migrated. In this table week is registered before
                // day, while WeightBean registers week after minute; each call is keyed by name,
                // not by position.
                TempBeanColumnInfo columnInfo = new TempBeanColumnInfo(12, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("TempBean");
                columnInfo.macAddress = columnInfo.addColumnDetails("macAddress", "macAddress", osObjectSchemaInfo);
        columnInfo.temp = columnInfo.addColumnDetails("temp", "temp", osObjectSchemaInfo);
        columnInfo.isHistory = columnInfo.addColumnDetails("isHistory", "isHistory", osObjectSchemaInfo);
        columnInfo.date = columnInfo.addColumnDetails("date", "date", osObjectSchemaInfo);
        columnInfo.year = columnInfo.addColumnDetails("year", "year", osObjectSchemaInfo);
        columnInfo.month = columnInfo.addColumnDetails("month", "month", osObjectSchemaInfo);
        columnInfo.week = columnInfo.addColumnDetails("week", "week", osObjectSchemaInfo);
        columnInfo.day = columnInfo.addColumnDetails("day", "day", osObjectSchemaInfo);
        columnInfo.hour = columnInfo.addColumnDetails("hour", "hour", osObjectSchemaInfo);
        columnInfo.minute = columnInfo.addColumnDetails("minute", "minute", osObjectSchemaInfo);
        columnInfo.second = columnInfo.addColumnDetails("second", "second", osObjectSchemaInfo);
        columnInfo.migrated = columnInfo.addColumnDetails("migrated", "migrated", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Per-device sync bookkeeping, with just an id, a mac column and lastSyncTime.
            if (clazz.equals(SyncDateRecordModel.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_SyncDateRecordModelRealmProxy.expectedObjectSchemaInfo;
                // 3 matches the three registrations below, the smallest count among the inline
                // types apart from SportPushImageUrlBean's 2.
                SyncDateRecordModelColumnInfo columnInfo = new SyncDateRecordModelColumnInfo(3, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("SyncDateRecordModel");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.mac = columnInfo.addColumnDetails("mac", "mac", osObjectSchemaInfo);
        columnInfo.lastSyncTime = columnInfo.addColumnDetails("lastSyncTime", "lastSyncTime", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Step records store step, distance and calorie values together with the isHistory
            // flag and date parts. There is no minute or second column, unlike TempBean.
            if (clazz.equals(StepBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_StepBeanRealmProxy.expectedObjectSchemaInfo;
                // 12 covers macAddress through migrated, with hour as the finest date part.
                StepBeanColumnInfo columnInfo = new StepBeanColumnInfo(12, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("StepBean");
                columnInfo.macAddress = columnInfo.addColumnDetails("macAddress", "macAddress", osObjectSchemaInfo);
        columnInfo.step = columnInfo.addColumnDetails("step", "step", osObjectSchemaInfo);
        columnInfo.distance = columnInfo.addColumnDetails("distance", "distance", osObjectSchemaInfo);
        columnInfo.calorie = columnInfo.addColumnDetails("calorie", "calorie", osObjectSchemaInfo);
        columnInfo.isHistory = columnInfo.addColumnDetails("isHistory", "isHistory", osObjectSchemaInfo);
        columnInfo.date = columnInfo.addColumnDetails("date", "date", osObjectSchemaInfo);
        columnInfo.week = columnInfo.addColumnDetails("week", "week", osObjectSchemaInfo);
        columnInfo.year = columnInfo.addColumnDetails("year", "year", osObjectSchemaInfo);
        columnInfo.month = columnInfo.addColumnDetails("month", "month", osObjectSchemaInfo);
        columnInfo.day = columnInfo.addColumnDetails("day", "day", osObjectSchemaInfo);
        columnInfo.hour = columnInfo.addColumnDetails("hour", "hour", osObjectSchemaInfo);
        columnInfo.migrated = columnInfo.addColumnDetails("migrated", "migrated", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Per-index swim figures: time plus one count column for each of five stroke kinds.
            if (clazz.equals(SportSwimBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_SportSwimBeanRealmProxy.expectedObjectSchemaInfo;
                // 7 = index, time and the five stroke counts from backstrokeCount to medleyCount.
                SportSwimBeanColumnInfo columnInfo = new SportSwimBeanColumnInfo(7, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("SportSwimBean");
                columnInfo.index = columnInfo.addColumnDetails("index", "index", osObjectSchemaInfo);
        columnInfo.time = columnInfo.addColumnDetails("time", "time", osObjectSchemaInfo);
        columnInfo.backstrokeCount = columnInfo.addColumnDetails("backstrokeCount", "backstrokeCount", osObjectSchemaInfo);
        columnInfo.breaststrokeCount = columnInfo.addColumnDetails("breaststrokeCount", "breaststrokeCount", osObjectSchemaInfo);
        columnInfo.butterflyCount = columnInfo.addColumnDetails("butterflyCount", "butterflyCount", osObjectSchemaInfo);
        columnInfo.freestyleCount = columnInfo.addColumnDetails("freestyleCount", "freestyleCount", osObjectSchemaInfo);
        columnInfo.medleyCount = columnInfo.addColumnDetails("medleyCount", "medleyCount", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Segment rows for a sport session, keyed by index and holding startTime, consumeTime,
            // step and distance.
            if (clazz.equals(SportStepBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_SportStepBeanRealmProxy.expectedObjectSchemaInfo;
                // 5 matches index, startTime, consumeTime, step and distance.
                SportStepBeanColumnInfo columnInfo = new SportStepBeanColumnInfo(5, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("SportStepBean");
                columnInfo.index = columnInfo.addColumnDetails("index", "index", osObjectSchemaInfo);
        columnInfo.startTime = columnInfo.addColumnDetails("startTime", "startTime", osObjectSchemaInfo);
        columnInfo.consumeTime = columnInfo.addColumnDetails("consumeTime", "consumeTime", osObjectSchemaInfo);
        columnInfo.step = columnInfo.addColumnDetails("step", "step", osObjectSchemaInfo);
        columnInfo.distance = columnInfo.addColumnDetails("distance", "distance", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Stores download locations in four URL columns (baseUrl, iconUrl, osdUrl, binUrl)
            // plus an id.
            if (clazz.equals(SportPushUrlBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_SportPushUrlBeanRealmProxy.expectedObjectSchemaInfo;
                // 5 = id plus the four URL columns.
                SportPushUrlBeanColumnInfo columnInfo = new SportPushUrlBeanColumnInfo(5, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("SportPushUrlBean");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.baseUrl = columnInfo.addColumnDetails("baseUrl", "baseUrl", osObjectSchemaInfo);
        columnInfo.iconUrl = columnInfo.addColumnDetails("iconUrl", "iconUrl", osObjectSchemaInfo);
        columnInfo.osdUrl = columnInfo.addColumnDetails("osdUrl", "osdUrl", osObjectSchemaInfo);
        columnInfo.binUrl = columnInfo.addColumnDetails("binUrl", "binUrl", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Keeps a language code and a JSON text column per id; the JSON is stored as one
            // column, not split into fields.
            if (clazz.equals(SportPushOSDBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_SportPushOSDBeanRealmProxy.expectedObjectSchemaInfo;
                // 3 matches id, lang and osdJson.
                SportPushOSDBeanColumnInfo columnInfo = new SportPushOSDBeanColumnInfo(3, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("SportPushOSDBean");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.lang = columnInfo.addColumnDetails("lang", "lang", osObjectSchemaInfo);
        columnInfo.osdJson = columnInfo.addColumnDetails("osdJson", "osdJson", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Two columns only: id and imageUrlJson.
            if (clazz.equals(SportPushImageUrlBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_SportPushImageUrlBeanRealmProxy.expectedObjectSchemaInfo;
                // 2, the smallest size given anywhere in this method, matching the two calls
                // below.
                SportPushImageUrlBeanColumnInfo columnInfo = new SportPushImageUrlBeanColumnInfo(2, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("SportPushImageUrlBean");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.imageUrlJson = columnInfo.addColumnDetails("imageUrlJson", "imageUrlJson", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Has no id column; sportUiType is registered first, and openSwitch is the last of the
            // four.
            if (clazz.equals(SportPushBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_SportPushBeanRealmProxy.expectedObjectSchemaInfo;
                // 4 = sportUiType, iconUrl, binUrl, openSwitch.
                SportPushBeanColumnInfo columnInfo = new SportPushBeanColumnInfo(4, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("SportPushBean");
                columnInfo.sportUiType = columnInfo.addColumnDetails("sportUiType", "sportUiType", osObjectSchemaInfo);
        columnInfo.iconUrl = columnInfo.addColumnDetails("iconUrl", "iconUrl", osObjectSchemaInfo);
        columnInfo.binUrl = columnInfo.addColumnDetails("binUrl", "binUrl", osObjectSchemaInfo);
        columnInfo.openSwitch = columnInfo.addColumnDetails("openSwitch", "openSwitch", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Per-kilometre split rows with index, time, a lon/lat pair and kmOfSteps.
            if (clazz.equals(SportKilometerBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_SportKilometerBeanRealmProxy.expectedObjectSchemaInfo;
                // 5 matches the five registrations, index through kmOfSteps.
                SportKilometerBeanColumnInfo columnInfo = new SportKilometerBeanColumnInfo(5, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("SportKilometerBean");
                columnInfo.index = columnInfo.addColumnDetails("index", "index", osObjectSchemaInfo);
        columnInfo.time = columnInfo.addColumnDetails("time", "time", osObjectSchemaInfo);
        columnInfo.lon = columnInfo.addColumnDetails("lon", "lon", osObjectSchemaInfo);
        columnInfo.lat = columnInfo.addColumnDetails("lat", "lat", osObjectSchemaInfo);
        columnInfo.kmOfSteps = columnInfo.addColumnDetails("kmOfSteps", "kmOfSteps", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Heart-rate segments shaped like SportStepBean's (index, startTime, consumeTime) but
            // with a single value column.
            if (clazz.equals(SportHrBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_SportHrBeanRealmProxy.expectedObjectSchemaInfo;
                // 4 = index, startTime, consumeTime, value.
                SportHrBeanColumnInfo columnInfo = new SportHrBeanColumnInfo(4, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("SportHrBean");
                columnInfo.index = columnInfo.addColumnDetails("index", "index", osObjectSchemaInfo);
        columnInfo.startTime = columnInfo.addColumnDetails("startTime", "startTime", osObjectSchemaInfo);
        columnInfo.consumeTime = columnInfo.addColumnDetails("consumeTime", "consumeTime", osObjectSchemaInfo);
        columnInfo.value = columnInfo.addColumnDetails("value", "value", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // The largest table in this method: a whole workout summary with heart, cadence and
            // pace extremes, altitude changes, array columns, date parts, and zone and recovery
            // figures.
            if (clazz.equals(SportBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_SportBeanRealmProxy.expectedObjectSchemaInfo;
                // 51 registrations follow, from id down to durationPause; when adding a field,
                // recount against this number because it is the easiest of these counts to get
                // wrong.
                SportBeanColumnInfo columnInfo = new SportBeanColumnInfo(51, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("SportBean");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.macAddress = columnInfo.addColumnDetails("macAddress", "macAddress", osObjectSchemaInfo);
        columnInfo.date = columnInfo.addColumnDetails("date", "date", osObjectSchemaInfo);
        columnInfo.model = columnInfo.addColumnDetails("model", "model", osObjectSchemaInfo);
        columnInfo.time = columnInfo.addColumnDetails("time", "time", osObjectSchemaInfo);
        columnInfo.sportTime = columnInfo.addColumnDetails("sportTime", "sportTime", osObjectSchemaInfo);
        columnInfo.step = columnInfo.addColumnDetails("step", "step", osObjectSchemaInfo);
        columnInfo.calories = columnInfo.addColumnDetails("calories", "calories", osObjectSchemaInfo);
        columnInfo.distance = columnInfo.addColumnDetails("distance", "distance", osObjectSchemaInfo);
        columnInfo.location = columnInfo.addColumnDetails("location", "location", osObjectSchemaInfo);
        columnInfo.maxHeart = columnInfo.addColumnDetails("maxHeart", "maxHeart", osObjectSchemaInfo);
        columnInfo.avgHeart = columnInfo.addColumnDetails("avgHeart", "avgHeart", osObjectSchemaInfo);
        columnInfo.minHeart = columnInfo.addColumnDetails("minHeart", "minHeart", osObjectSchemaInfo);
        columnInfo.maxFrequency = columnInfo.addColumnDetails("maxFrequency", "maxFrequency", osObjectSchemaInfo);
        columnInfo.avgFrequency = columnInfo.addColumnDetails("avgFrequency", "avgFrequency", osObjectSchemaInfo);
        columnInfo.minFrequency = columnInfo.addColumnDetails("minFrequency", "minFrequency", osObjectSchemaInfo);
        columnInfo.maxPace = columnInfo.addColumnDetails("maxPace", "maxPace", osObjectSchemaInfo);
        columnInfo.avgPace = columnInfo.addColumnDetails("avgPace", "avgPace", osObjectSchemaInfo);
        columnInfo.minPace = columnInfo.addColumnDetails("minPace", "minPace", osObjectSchemaInfo);
        columnInfo.goUpAltitude = columnInfo.addColumnDetails("goUpAltitude", "goUpAltitude", osObjectSchemaInfo);
        columnInfo.dropAltitude = columnInfo.addColumnDetails("dropAltitude", "dropAltitude", osObjectSchemaInfo);
        // The five array columns, heartArray through speedArray, are each registered as a single
        // column, the same as scalar fields.
        columnInfo.heartArray = columnInfo.addColumnDetails("heartArray", "heartArray", osObjectSchemaInfo);
        columnInfo.paceArray = columnInfo.addColumnDetails("paceArray", "paceArray", osObjectSchemaInfo);
        columnInfo.frequencyArray = columnInfo.addColumnDetails("frequencyArray", "frequencyArray", osObjectSchemaInfo);
        columnInfo.altitudeArray = columnInfo.addColumnDetails("altitudeArray", "altitudeArray", osObjectSchemaInfo);
        columnInfo.speedArray = columnInfo.addColumnDetails("speedArray", "speedArray", osObjectSchemaInfo);
        columnInfo.year = columnInfo.addColumnDetails("year", "year", osObjectSchemaInfo);
        columnInfo.month = columnInfo.addColumnDetails("month", "month", osObjectSchemaInfo);
        columnInfo.day = columnInfo.addColumnDetails("day", "day", osObjectSchemaInfo);
        columnInfo.week = columnInfo.addColumnDetails("week", "week", osObjectSchemaInfo);
        columnInfo.deviceType = columnInfo.addColumnDetails("deviceType", "deviceType", osObjectSchemaInfo);
        columnInfo.migrated = columnInfo.addColumnDetails("migrated", "migrated", osObjectSchemaInfo);
        columnInfo.oneLap = columnInfo.addColumnDetails("oneLap", "oneLap", osObjectSchemaInfo);
        columnInfo.distanceOneLap = columnInfo.addColumnDetails("distanceOneLap", "distanceOneLap", osObjectSchemaInfo);
        columnInfo.effectiveExerciseTime = columnInfo.addColumnDetails("effectiveExerciseTime", "effectiveExerciseTime", osObjectSchemaInfo);
        columnInfo.sportsExperience = columnInfo.addColumnDetails("sportsExperience", "sportsExperience", osObjectSchemaInfo);
        columnInfo.averageLapTime = columnInfo.addColumnDetails("averageLapTime", "averageLapTime", osObjectSchemaInfo);
        columnInfo.averageStepLength = columnInfo.addColumnDetails("averageStepLength", "averageStepLength", osObjectSchemaInfo);
        columnInfo.averageVerticalSpeed = columnInfo.addColumnDetails("averageVerticalSpeed", "averageVerticalSpeed", osObjectSchemaInfo);
        columnInfo.averageSpeed = columnInfo.addColumnDetails("averageSpeed", "averageSpeed", osObjectSchemaInfo);
        columnInfo.bestSpeed = columnInfo.addColumnDetails("bestSpeed", "bestSpeed", osObjectSchemaInfo);
        columnInfo.bestPace = columnInfo.addColumnDetails("bestPace", "bestPace", osObjectSchemaInfo);
        // limit, anaerobic, aerobic, fatBurning and warmUp are ordinary column names here; they
        // are registered exactly as spelled.
        columnInfo.limit = columnInfo.addColumnDetails("limit", "limit", osObjectSchemaInfo);
        columnInfo.anaerobic = columnInfo.addColumnDetails("anaerobic", "anaerobic", osObjectSchemaInfo);
        columnInfo.aerobic = columnInfo.addColumnDetails("aerobic", "aerobic", osObjectSchemaInfo);
        columnInfo.fatBurning = columnInfo.addColumnDetails("fatBurning", "fatBurning", osObjectSchemaInfo);
        columnInfo.warmUp = columnInfo.addColumnDetails("warmUp", "warmUp", osObjectSchemaInfo);
        columnInfo.aerobicValue = columnInfo.addColumnDetails("aerobicValue", "aerobicValue", osObjectSchemaInfo);
        columnInfo.anaerobicValue = columnInfo.addColumnDetails("anaerobicValue", "anaerobicValue", osObjectSchemaInfo);
        columnInfo.heartRateRecoveryRate = columnInfo.addColumnDetails("heartRateRecoveryRate", "heartRateRecoveryRate", osObjectSchemaInfo);
        columnInfo.durationPause = columnInfo.addColumnDetails("durationPause", "durationPause", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Altitude samples by index and time, with altitudeValue and airPressure per row.
            if (clazz.equals(SportAltitudeBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_SportAltitudeBeanRealmProxy.expectedObjectSchemaInfo;
                // 4 = index, time, altitudeValue, airPressure.
                SportAltitudeBeanColumnInfo columnInfo = new SportAltitudeBeanColumnInfo(4, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("SportAltitudeBean");
                columnInfo.index = columnInfo.addColumnDetails("index", "index", osObjectSchemaInfo);
        columnInfo.time = columnInfo.addColumnDetails("time", "time", osObjectSchemaInfo);
        columnInfo.altitudeValue = columnInfo.addColumnDetails("altitudeValue", "altitudeValue", osObjectSchemaInfo);
        columnInfo.airPressure = columnInfo.addColumnDetails("airPressure", "airPressure", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Sleep records keyed by device address and date, with a subsection column and light,
            // deep and sober columns alongside subTime and sleepMode.
            if (clazz.equals(SleepBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_SleepBeanRealmProxy.expectedObjectSchemaInfo;
                // 15 runs from macAddress to migrated: date, subsection, six date parts,
                // sleepMode, the three sleep-stage columns and subTime.
                SleepBeanColumnInfo columnInfo = new SleepBeanColumnInfo(15, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("SleepBean");
                columnInfo.macAddress = columnInfo.addColumnDetails("macAddress", "macAddress", osObjectSchemaInfo);
        columnInfo.date = columnInfo.addColumnDetails("date", "date", osObjectSchemaInfo);
        columnInfo.subsection = columnInfo.addColumnDetails("subsection", "subsection", osObjectSchemaInfo);
        columnInfo.year = columnInfo.addColumnDetails("year", "year", osObjectSchemaInfo);
        columnInfo.month = columnInfo.addColumnDetails("month", "month", osObjectSchemaInfo);
        columnInfo.week = columnInfo.addColumnDetails("week", "week", osObjectSchemaInfo);
        columnInfo.day = columnInfo.addColumnDetails("day", "day", osObjectSchemaInfo);
        columnInfo.hour = columnInfo.addColumnDetails("hour", "hour", osObjectSchemaInfo);
        columnInfo.minute = columnInfo.addColumnDetails("minute", "minute", osObjectSchemaInfo);
        columnInfo.sleepMode = columnInfo.addColumnDetails("sleepMode", "sleepMode", osObjectSchemaInfo);
        columnInfo.light = columnInfo.addColumnDetails("light", "light", osObjectSchemaInfo);
        columnInfo.deep = columnInfo.addColumnDetails("deep", "deep", osObjectSchemaInfo);
        columnInfo.sober = columnInfo.addColumnDetails("sober", "sober", osObjectSchemaInfo);
        columnInfo.subTime = columnInfo.addColumnDetails("subTime", "subTime", osObjectSchemaInfo);
        columnInfo.migrated = columnInfo.addColumnDetails("migrated", "migrated", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Shares its first eleven column names with RemindBean below, from bleMac to
            // threshold. Its twelfth is customText, where RemindBean has migrated.
            if (clazz.equals(RemindTextBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_RemindTextBeanRealmProxy.expectedObjectSchemaInfo;
                // 12, the same as RemindBean, because one column is swapped rather than added.
                RemindTextBeanColumnInfo columnInfo = new RemindTextBeanColumnInfo(12, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("RemindTextBean");
                columnInfo.bleMac = columnInfo.addColumnDetails("bleMac", "bleMac", osObjectSchemaInfo);
        columnInfo.remind = columnInfo.addColumnDetails("remind", "remind", osObjectSchemaInfo);
        columnInfo.type = columnInfo.addColumnDetails("type", "type", osObjectSchemaInfo);
        columnInfo.open = columnInfo.addColumnDetails("open", "open", osObjectSchemaInfo);
        columnInfo.startHour = columnInfo.addColumnDetails("startHour", "startHour", osObjectSchemaInfo);
        columnInfo.startMinute = columnInfo.addColumnDetails("startMinute", "startMinute", osObjectSchemaInfo);
        columnInfo.endHour = columnInfo.addColumnDetails("endHour", "endHour", osObjectSchemaInfo);
        columnInfo.endMinute = columnInfo.addColumnDetails("endMinute", "endMinute", osObjectSchemaInfo);
        columnInfo.repeat = columnInfo.addColumnDetails("repeat", "repeat", osObjectSchemaInfo);
        // Interval starts with a capital letter, in both this table and RemindBean; the string is
        // passed as written, so that exact case is what gets looked up.
        columnInfo.Interval = columnInfo.addColumnDetails("Interval", "Interval", osObjectSchemaInfo);
        columnInfo.threshold = columnInfo.addColumnDetails("threshold", "threshold", osObjectSchemaInfo);
        columnInfo.customText = columnInfo.addColumnDetails("customText", "customText", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Reminder settings with a start and end hour/minute window, repeat, Interval and
            // threshold, ending in migrated.
            if (clazz.equals(RemindBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_RemindBeanRealmProxy.expectedObjectSchemaInfo;
                // 12 = bleMac, remind, type, open, four window columns, repeat, Interval,
                // threshold, migrated.
                RemindBeanColumnInfo columnInfo = new RemindBeanColumnInfo(12, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("RemindBean");
                columnInfo.bleMac = columnInfo.addColumnDetails("bleMac", "bleMac", osObjectSchemaInfo);
        columnInfo.remind = columnInfo.addColumnDetails("remind", "remind", osObjectSchemaInfo);
        columnInfo.type = columnInfo.addColumnDetails("type", "type", osObjectSchemaInfo);
        columnInfo.open = columnInfo.addColumnDetails("open", "open", osObjectSchemaInfo);
        columnInfo.startHour = columnInfo.addColumnDetails("startHour", "startHour", osObjectSchemaInfo);
        columnInfo.startMinute = columnInfo.addColumnDetails("startMinute", "startMinute", osObjectSchemaInfo);
        columnInfo.endHour = columnInfo.addColumnDetails("endHour", "endHour", osObjectSchemaInfo);
        columnInfo.endMinute = columnInfo.addColumnDetails("endMinute", "endMinute", osObjectSchemaInfo);
        columnInfo.repeat = columnInfo.addColumnDetails("repeat", "repeat", osObjectSchemaInfo);
        columnInfo.Interval = columnInfo.addColumnDetails("Interval", "Interval", osObjectSchemaInfo);
        columnInfo.threshold = columnInfo.addColumnDetails("threshold", "threshold", osObjectSchemaInfo);
        columnInfo.migrated = columnInfo.addColumnDetails("migrated", "migrated", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Pressure readings with id, macAddress, pressureValue, date and migrated; unlike
            // WeightBean, no split date-part columns.
            if (clazz.equals(PressureBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_PressureBeanRealmProxy.expectedObjectSchemaInfo;
                // 5 matches the five registrations below.
                PressureBeanColumnInfo columnInfo = new PressureBeanColumnInfo(5, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("PressureBean");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.macAddress = columnInfo.addColumnDetails("macAddress", "macAddress", osObjectSchemaInfo);
        columnInfo.pressureValue = columnInfo.addColumnDetails("pressureValue", "pressureValue", osObjectSchemaInfo);
        columnInfo.date = columnInfo.addColumnDetails("date", "date", osObjectSchemaInfo);
        columnInfo.migrated = columnInfo.addColumnDetails("migrated", "migrated", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Same first seven columns as LocalDialBean, from id to appDescribe; LocalDialBean
            // adds category.
            if (clazz.equals(PrefabDialBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_PrefabDialBeanRealmProxy.expectedObjectSchemaInfo;
                // 7 here versus 8 for LocalDialBean, the difference being that one extra column.
                PrefabDialBeanColumnInfo columnInfo = new PrefabDialBeanColumnInfo(7, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("PrefabDialBean");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.adapterID = columnInfo.addColumnDetails("adapterID", "adapterID", osObjectSchemaInfo);
        columnInfo.dialName = columnInfo.addColumnDetails("dialName", "dialName", osObjectSchemaInfo);
        columnInfo.dialSize = columnInfo.addColumnDetails("dialSize", "dialSize", osObjectSchemaInfo);
        columnInfo.dialPreviewPath = columnInfo.addColumnDetails("dialPreviewPath", "dialPreviewPath", osObjectSchemaInfo);
        columnInfo.filePath = columnInfo.addColumnDetails("filePath", "filePath", osObjectSchemaInfo);
        columnInfo.appDescribe = columnInfo.addColumnDetails("appDescribe", "appDescribe", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Records with device address and BLE name columns plus name, questGold, task, sleep,
            // color and iconPath.
            if (clazz.equals(PatriarchBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_PatriarchBeanRealmProxy.expectedObjectSchemaInfo;
                // 9 = id, macAddress, macBleName, name, questGold, task, sleep, color, iconPath.
                PatriarchBeanColumnInfo columnInfo = new PatriarchBeanColumnInfo(9, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("PatriarchBean");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.macAddress = columnInfo.addColumnDetails("macAddress", "macAddress", osObjectSchemaInfo);
        columnInfo.macBleName = columnInfo.addColumnDetails("macBleName", "macBleName", osObjectSchemaInfo);
        columnInfo.name = columnInfo.addColumnDetails("name", "name", osObjectSchemaInfo);
        columnInfo.questGold = columnInfo.addColumnDetails("questGold", "questGold", osObjectSchemaInfo);
        columnInfo.task = columnInfo.addColumnDetails("task", "task", osObjectSchemaInfo);
        columnInfo.sleep = columnInfo.addColumnDetails("sleep", "sleep", osObjectSchemaInfo);
        columnInfo.color = columnInfo.addColumnDetails("color", "color", osObjectSchemaInfo);
        columnInfo.iconPath = columnInfo.addColumnDetails("iconPath", "iconPath", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Per-package switch: pkg is registered first, then isOpen and migrated.
            if (clazz.equals(NotificationBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_NotificationBeanRealmProxy.expectedObjectSchemaInfo;
                // 3 matches pkg, isOpen, migrated.
                NotificationBeanColumnInfo columnInfo = new NotificationBeanColumnInfo(3, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("NotificationBean");
                columnInfo.pkg = columnInfo.addColumnDetails("pkg", "pkg", osObjectSchemaInfo);
        columnInfo.isOpen = columnInfo.addColumnDetails("isOpen", "isOpen", osObjectSchemaInfo);
        columnInfo.migrated = columnInfo.addColumnDetails("migrated", "migrated", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Weather rows per city, with flags (isCurrentSendWeather, isGps, isFuture,
            // showGpsWeather), coordinates, temperatures and a futureWeatherJson text column.
            if (clazz.equals(NewWeatherDataBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_NewWeatherDataBeanRealmProxy.expectedObjectSchemaInfo;
                // 16 covers id through migrated: two city columns, four flags, date, two
                // coordinates, weatherCode, three temperatures, the JSON column and migrated.
                NewWeatherDataBeanColumnInfo columnInfo = new NewWeatherDataBeanColumnInfo(16, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("NewWeatherDataBean");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.cityId = columnInfo.addColumnDetails("cityId", "cityId", osObjectSchemaInfo);
        columnInfo.cityName = columnInfo.addColumnDetails("cityName", "cityName", osObjectSchemaInfo);
        columnInfo.isCurrentSendWeather = columnInfo.addColumnDetails("isCurrentSendWeather", "isCurrentSendWeather", osObjectSchemaInfo);
        columnInfo.isGps = columnInfo.addColumnDetails("isGps", "isGps", osObjectSchemaInfo);
        columnInfo.isFuture = columnInfo.addColumnDetails("isFuture", "isFuture", osObjectSchemaInfo);
        columnInfo.showGpsWeather = columnInfo.addColumnDetails("showGpsWeather", "showGpsWeather", osObjectSchemaInfo);
        columnInfo.date = columnInfo.addColumnDetails("date", "date", osObjectSchemaInfo);
        columnInfo.latitude = columnInfo.addColumnDetails("latitude", "latitude", osObjectSchemaInfo);
        columnInfo.longitude = columnInfo.addColumnDetails("longitude", "longitude", osObjectSchemaInfo);
        columnInfo.weatherCode = columnInfo.addColumnDetails("weatherCode", "weatherCode", osObjectSchemaInfo);
        columnInfo.currTemp = columnInfo.addColumnDetails("currTemp", "currTemp", osObjectSchemaInfo);
        columnInfo.maxTemp = columnInfo.addColumnDetails("maxTemp", "maxTemp", osObjectSchemaInfo);
        columnInfo.minTemp = columnInfo.addColumnDetails("minTemp", "minTemp", osObjectSchemaInfo);
        columnInfo.futureWeatherJson = columnInfo.addColumnDetails("futureWeatherJson", "futureWeatherJson", osObjectSchemaInfo);
        columnInfo.migrated = columnInfo.addColumnDetails("migrated", "migrated", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Holds two parallel settings groups: the plain group (watchRemind, isOpen, endTime,
            // endHour, endMinute and others) and a pregnancy-prefixed group with columns of
            // similar names.
            if (clazz.equals(MenstruationBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_MenstruationBeanRealmProxy.expectedObjectSchemaInfo;
                // 19 = the eight columns from name to endMinute that sit before the pregnancy
                // group, the columns endHour and endMinute included, plus the nine
                // pregnancy-prefixed columns registered after them; recount both groups when
                // editing.
                MenstruationBeanColumnInfo columnInfo = new MenstruationBeanColumnInfo(19, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("MenstruationBean");
                columnInfo.name = columnInfo.addColumnDetails("name", "name", osObjectSchemaInfo);
        columnInfo.watchRemind = columnInfo.addColumnDetails("watchRemind", "watchRemind", osObjectSchemaInfo);
        columnInfo.isOpen = columnInfo.addColumnDetails("isOpen", "isOpen", osObjectSchemaInfo);
        columnInfo.period = columnInfo.addColumnDetails("period", "period", osObjectSchemaInfo);
        columnInfo.lastTimeMenstruation = columnInfo.addColumnDetails("lastTimeMenstruation", "lastTimeMenstruation", osObjectSchemaInfo);
        // startreminder is all lower case after start, unlike most names here; the literal must
        // match the schema column exactly.
        columnInfo.startreminder = columnInfo.addColumnDetails("startreminder", "startreminder", osObjectSchemaInfo);
        columnInfo.periodMenstruation = columnInfo.addColumnDetails("periodMenstruation", "periodMenstruation", osObjectSchemaInfo);
        columnInfo.endTime = columnInfo.addColumnDetails("endTime", "endTime", osObjectSchemaInfo);
        columnInfo.endHour = columnInfo.addColumnDetails("endHour", "endHour", osObjectSchemaInfo);
        columnInfo.endMinute = columnInfo.addColumnDetails("endMinute", "endMinute", osObjectSchemaInfo);
        columnInfo.pregnancyLastTimeMenstruation = columnInfo.addColumnDetails("pregnancyLastTimeMenstruation", "pregnancyLastTimeMenstruation", osObjectSchemaInfo);
        columnInfo.pregnancyWatchRemind = columnInfo.addColumnDetails("pregnancyWatchRemind", "pregnancyWatchRemind", osObjectSchemaInfo);
        columnInfo.pregnancyIsOpen = columnInfo.addColumnDetails("pregnancyIsOpen", "pregnancyIsOpen", osObjectSchemaInfo);
        columnInfo.pregnancyDueDate = columnInfo.addColumnDetails("pregnancyDueDate", "pregnancyDueDate", osObjectSchemaInfo);
        columnInfo.pregnancyDueDateReminder = columnInfo.addColumnDetails("pregnancyDueDateReminder", "pregnancyDueDateReminder", osObjectSchemaInfo);
        columnInfo.pregnancyReminder = columnInfo.addColumnDetails("pregnancyReminder", "pregnancyReminder", osObjectSchemaInfo);
        columnInfo.pregnancyEndTime = columnInfo.addColumnDetails("pregnancyEndTime", "pregnancyEndTime", osObjectSchemaInfo);
        columnInfo.pregnancyEndHour = columnInfo.addColumnDetails("pregnancyEndHour", "pregnancyEndHour", osObjectSchemaInfo);
        columnInfo.pregnancyEndMinute = columnInfo.addColumnDetails("pregnancyEndMinute", "pregnancyEndMinute", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Event log rows: userName, date, eventType, oldValue, newValue and desc, with no id
            // column.
            if (clazz.equals(LogBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_LogBeanRealmProxy.expectedObjectSchemaInfo;
                // 6 matches userName through desc.
                LogBeanColumnInfo columnInfo = new LogBeanColumnInfo(6, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("LogBean");
                columnInfo.userName = columnInfo.addColumnDetails("userName", "userName", osObjectSchemaInfo);
        columnInfo.date = columnInfo.addColumnDetails("date", "date", osObjectSchemaInfo);
        columnInfo.eventType = columnInfo.addColumnDetails("eventType", "eventType", osObjectSchemaInfo);
        columnInfo.oldValue = columnInfo.addColumnDetails("oldValue", "oldValue", osObjectSchemaInfo);
        columnInfo.newValue = columnInfo.addColumnDetails("newValue", "newValue", osObjectSchemaInfo);
        columnInfo.desc = columnInfo.addColumnDetails("desc", "desc", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Weather for one location with id, three temperatures, weatherCode, city and country
            // names, weather name and description, coordinates, date and a future flag.
            if (clazz.equals(LocalWeatherBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_LocalWeatherBeanRealmProxy.expectedObjectSchemaInfo;
                // 14 = id through isfuture, counted from the calls below.
                LocalWeatherBeanColumnInfo columnInfo = new LocalWeatherBeanColumnInfo(14, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocalWeatherBean");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.currTemp = columnInfo.addColumnDetails("currTemp", "currTemp", osObjectSchemaInfo);
        columnInfo.maxTemp = columnInfo.addColumnDetails("maxTemp", "maxTemp", osObjectSchemaInfo);
        columnInfo.minTemp = columnInfo.addColumnDetails("minTemp", "minTemp", osObjectSchemaInfo);
        columnInfo.weatherCode = columnInfo.addColumnDetails("weatherCode", "weatherCode", osObjectSchemaInfo);
        columnInfo.cityName = columnInfo.addColumnDetails("cityName", "cityName", osObjectSchemaInfo);
        columnInfo.cityId = columnInfo.addColumnDetails("cityId", "cityId", osObjectSchemaInfo);
        columnInfo.countryName = columnInfo.addColumnDetails("countryName", "countryName", osObjectSchemaInfo);
        columnInfo.weatherName = columnInfo.addColumnDetails("weatherName", "weatherName", osObjectSchemaInfo);
        columnInfo.weatherDescribe = columnInfo.addColumnDetails("weatherDescribe", "weatherDescribe", osObjectSchemaInfo);
        columnInfo.latitude = columnInfo.addColumnDetails("latitude", "latitude", osObjectSchemaInfo);
        columnInfo.longitude = columnInfo.addColumnDetails("longitude", "longitude", osObjectSchemaInfo);
        columnInfo.date = columnInfo.addColumnDetails("date", "date", osObjectSchemaInfo);
        // isfuture is entirely lower case here, while NewWeatherDataBean uses isFuture; each
        // string is looked up as written, so the two cannot be swapped.
        columnInfo.isfuture = columnInfo.addColumnDetails("isfuture", "isfuture", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Matches PrefabDialBean's columns and adds category as the eighth.
            if (clazz.equals(LocalDialBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_LocalDialBeanRealmProxy.expectedObjectSchemaInfo;
                // 8 = the seven shared dial columns plus category.
                LocalDialBeanColumnInfo columnInfo = new LocalDialBeanColumnInfo(8, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocalDialBean");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.adapterID = columnInfo.addColumnDetails("adapterID", "adapterID", osObjectSchemaInfo);
        columnInfo.dialName = columnInfo.addColumnDetails("dialName", "dialName", osObjectSchemaInfo);
        columnInfo.dialSize = columnInfo.addColumnDetails("dialSize", "dialSize", osObjectSchemaInfo);
        columnInfo.dialPreviewPath = columnInfo.addColumnDetails("dialPreviewPath", "dialPreviewPath", osObjectSchemaInfo);
        columnInfo.filePath = columnInfo.addColumnDetails("filePath", "filePath", osObjectSchemaInfo);
        columnInfo.appDescribe = columnInfo.addColumnDetails("appDescribe", "appDescribe", osObjectSchemaInfo);
        columnInfo.category = columnInfo.addColumnDetails("category", "category", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Banner layout rows keyed by bannerId, with expiration, page name, order, background
            // colour, direction and size, push URL, and image and text columns.
            if (clazz.equals(ListBannerBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_ListBannerBeanRealmProxy.expectedObjectSchemaInfo;
                // 11 covers bannerId through bannerText.
                ListBannerBeanColumnInfo columnInfo = new ListBannerBeanColumnInfo(11, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("ListBannerBean");
                columnInfo.bannerId = columnInfo.addColumnDetails("bannerId", "bannerId", osObjectSchemaInfo);
        columnInfo.bannerExpiration = columnInfo.addColumnDetails("bannerExpiration", "bannerExpiration", osObjectSchemaInfo);
        columnInfo.bannerPageName = columnInfo.addColumnDetails("bannerPageName", "bannerPageName", osObjectSchemaInfo);
        columnInfo.bannerOrder = columnInfo.addColumnDetails("bannerOrder", "bannerOrder", osObjectSchemaInfo);
        columnInfo.bannerBackColor = columnInfo.addColumnDetails("bannerBackColor", "bannerBackColor", osObjectSchemaInfo);
        columnInfo.bannerBackColorDirection = columnInfo.addColumnDetails("bannerBackColorDirection", "bannerBackColorDirection", osObjectSchemaInfo);
        columnInfo.bannerBackWidth = columnInfo.addColumnDetails("bannerBackWidth", "bannerBackWidth", osObjectSchemaInfo);
        columnInfo.bannerBackHeight = columnInfo.addColumnDetails("bannerBackHeight", "bannerBackHeight", osObjectSchemaInfo);
        columnInfo.bannerPushUrl = columnInfo.addColumnDetails("bannerPushUrl", "bannerPushUrl", osObjectSchemaInfo);
        columnInfo.bannerImage = columnInfo.addColumnDetails("bannerImage", "bannerImage", osObjectSchemaInfo);
        columnInfo.bannerText = columnInfo.addColumnDetails("bannerText", "bannerText", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Four columns: id, name, phone and an isOpen switch.
            if (clazz.equals(IceBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_IceBeanRealmProxy.expectedObjectSchemaInfo;
                // 4 matches the four registrations.
                IceBeanColumnInfo columnInfo = new IceBeanColumnInfo(4, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("IceBean");
                columnInfo.id = columnInfo.addColumnDetails("id", "id", osObjectSchemaInfo);
        columnInfo.name = columnInfo.addColumnDetails("name", "name", osObjectSchemaInfo);
        columnInfo.phone = columnInfo.addColumnDetails("phone", "phone", osObjectSchemaInfo);
        columnInfo.isOpen = columnInfo.addColumnDetails("isOpen", "isOpen", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Heart-rate samples laid out like TempBean's rows, with heartrate in place of temp
            // and the same date-part and second columns.
            if (clazz.equals(HeartRateBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_HeartRateBeanRealmProxy.expectedObjectSchemaInfo;
                // 12 = macAddress, heartrate, isHistory, date, seven date-part columns down to
                // second, and migrated.
                HeartRateBeanColumnInfo columnInfo = new HeartRateBeanColumnInfo(12, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("HeartRateBean");
                columnInfo.macAddress = columnInfo.addColumnDetails("macAddress", "macAddress", osObjectSchemaInfo);
        columnInfo.heartrate = columnInfo.addColumnDetails("heartrate", "heartrate", osObjectSchemaInfo);
        columnInfo.isHistory = columnInfo.addColumnDetails("isHistory", "isHistory", osObjectSchemaInfo);
        columnInfo.date = columnInfo.addColumnDetails("date", "date", osObjectSchemaInfo);
        columnInfo.year = columnInfo.addColumnDetails("year", "year", osObjectSchemaInfo);
        columnInfo.month = columnInfo.addColumnDetails("month", "month", osObjectSchemaInfo);
        columnInfo.week = columnInfo.addColumnDetails("week", "week", osObjectSchemaInfo);
        columnInfo.day = columnInfo.addColumnDetails("day", "day", osObjectSchemaInfo);
        columnInfo.hour = columnInfo.addColumnDetails("hour", "hour", osObjectSchemaInfo);
        columnInfo.minute = columnInfo.addColumnDetails("minute", "minute", osObjectSchemaInfo);
        columnInfo.second = columnInfo.addColumnDetails("second", "second", osObjectSchemaInfo);
        columnInfo.migrated = columnInfo.addColumnDetails("migrated", "migrated", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // From here on, except for the record bean below, the column info is built by the
            // type's proxy class from the same schemaInfo. This method returns that result
            // unchanged.
            if (clazz.equals(GpsBean.class)) {
                return com_dradanor_orunningplus_bean_GpsBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // The one inline branch among the delegated ones; it uses RecordColumnInfo and looks
            // the table up under its full class name.
            if (clazz.equals(GpsAutomaticPlanningRecordBean.class)) {
                OsObjectSchemaInfo expectedObjectSchemaInfo = com_dradanor_orunningplus_bean_GpsAutomaticPlanningRecordBeanRealmProxy.expectedObjectSchemaInfo;
                // 6 = gpsIndex, date, bleMac, the two collection record name columns and
                // collectionRecordLatLng.
                RecordColumnInfo columnInfo = new RecordColumnInfo(6, true);

                OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("GpsAutomaticPlanningRecordBean");
                columnInfo.gpsIndex = columnInfo.addColumnDetails("gpsIndex", "gpsIndex", osObjectSchemaInfo);
        columnInfo.date = columnInfo.addColumnDetails("date", "date", osObjectSchemaInfo);
        columnInfo.bleMac = columnInfo.addColumnDetails("bleMac", "bleMac", osObjectSchemaInfo);
        columnInfo.collectionRecordName = columnInfo.addColumnDetails("collectionRecordName", "collectionRecordName", osObjectSchemaInfo);
        columnInfo.collectionRecordDetailName = columnInfo.addColumnDetails("collectionRecordDetailName", "collectionRecordDetailName", osObjectSchemaInfo);
        columnInfo.collectionRecordLatLng = columnInfo.addColumnDetails("collectionRecordLatLng", "collectionRecordLatLng", osObjectSchemaInfo);
                return columnInfo;
            }
        

            
            // Delegated: the proxy builds and returns the column info, so any column change for
            // this type is made in that proxy rather than here.
            if (clazz.equals(GpsAutomaticPlanningHistorySearchFamilyBean.class)) {
                return com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchFamilyBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated the same way as the family bean above; only the proxy class differs.
            if (clazz.equals(GpsAutomaticPlanningHistorySearchCompanyBean.class)) {
                return com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchCompanyBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated; reached only after the class has failed every comparison above it.
            if (clazz.equals(GpsAutomaticPlanningHistorySearchBean.class)) {
                return com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the planning bean's proxy with schemaInfo passed through as is.
            if (clazz.equals(GpsAutomaticPlanningBean.class)) {
                return com_dradanor_orunningplus_bean_GpsAutomaticPlanningBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated; the class name GoogleDirveSynBean is matched by identity, so its spelling
            // matters only in the import and proxy name.
            if (clazz.equals(GoogleDirveSynBean.class)) {
                return com_dradanor_orunningplus_bean_GoogleDirveSynBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated; separate from PressureBean, which is built inline earlier, so each has
            // its own branch and its own column info.
            if (clazz.equals(FreshPressureBean.class)) {
                return com_dradanor_orunningplus_bean_FreshPressureBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the watchface request record's proxy.
            if (clazz.equals(FixWatchfaceRequestRecord.class)) {
                return com_dradanor_orunningplus_bean_FixWatchfaceRequestRecordRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the firmware info proxy; no column list for this type appears in this
            // method.
            if (clazz.equals(FirmwareUpdateInfo.class)) {
                return com_dradanor_orunningplus_bean_FirmwareUpdateInfoRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the ECG bean's proxy.
            if (clazz.equals(ECGBean.class)) {
                return com_dradanor_orunningplus_bean_ECGBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the device info proxy.
            if (clazz.equals(DeviceInfo.class)) {
                return com_dradanor_orunningplus_bean_DeviceInfoRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the data colour bean's proxy.
            if (clazz.equals(DataColorBean.class)) {
                return com_dradanor_orunningplus_bean_DataColorBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the contact bean's proxy.
            if (clazz.equals(ContactBean.class)) {
                return com_dradanor_orunningplus_bean_ContactBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated; the task history and task beans below have separate proxies and separate
            // branches.
            if (clazz.equals(ChildTaskHistoryBean.class)) {
                return com_dradanor_orunningplus_bean_ChildTaskHistoryBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the child task proxy.
            if (clazz.equals(ChildTaskBean.class)) {
                return com_dradanor_orunningplus_bean_ChildTaskBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the child reward proxy.
            if (clazz.equals(ChildRewardBean.class)) {
                return com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the redeem history proxy.
            if (clazz.equals(ChildRedeemHistory.class)) {
                return com_dradanor_orunningplus_bean_ChildRedeemHistoryRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the breast history time proxy.
            if (clazz.equals(BreastHistoryTimeBean.class)) {
                return com_dradanor_orunningplus_bean_BreastHistoryTimeBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the breast detection record proxy.
            if (clazz.equals(BreastDetectionRecordEntity.class)) {
                return com_dradanor_orunningplus_bean_BreastDetectionRecordEntityRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the body composition proxy.
            if (clazz.equals(BodyCompositionBean.class)) {
                return com_dradanor_orunningplus_bean_BodyCompositionBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the blood glucose proxy.
            if (clazz.equals(BloodGlucoseBean.class)) {
                return com_dradanor_orunningplus_bean_BloodGlucoseBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated; BannerTextBean has its own proxy even though ListBannerBean above
            // registers a bannerText column inline.
            if (clazz.equals(BannerTextBean.class)) {
                return com_dradanor_orunningplus_bean_BannerTextBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the banner image proxy.
            if (clazz.equals(BannerImageBean.class)) {
                return com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the banner proxy.
            if (clazz.equals(BannerBean.class)) {
                return com_dradanor_orunningplus_bean_BannerBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Delegated to the BPBean proxy.
            if (clazz.equals(BPBean.class)) {
                return com_dradanor_orunningplus_bean_BPBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

            
            // Last branch: a BOBean class is matched only after 63 earlier comparisons have
            // failed.
            if (clazz.equals(BOBean.class)) {
                return com_dradanor_orunningplus_bean_BOBeanRealmProxy.createColumnInfo(schemaInfo);
            }
        

        // Reached only for a non-null class that equals none of the 64 types above. The exception
        // comes from the base class, and the method throws it rather than returning null, so
        // callers never receive a null ColumnInfo.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);

    }

    
}
