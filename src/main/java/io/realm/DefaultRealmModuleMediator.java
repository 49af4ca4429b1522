/*
 * Connects the app's 64 Realm model classes to their generated RealmProxy classes, so the io.realm
 * runtime can look them up, describe their schema and create managed instances. A static,
 * unmodifiable set names the classes, and four overrides each walk their own list of the same
 * classes: simple name to class, class to expected schema info, class to new proxy, and proxy to a
 * not-embedded error. Nothing ties these lists together at compile time, so adding, renaming or
 * removing a model means editing the imports, the set and every list in step. Only newInstance
 * writes to shared state: it fills BaseRealm's object context before building a proxy and clears
 * it afterwards.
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

import app.format.CommonUtils;
import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Annotated as a RealmModule and extending RealmProxyMediator. getClazzImpl, newInstance and
 * updateEmbeddedObject compare against the 64 classes one by one and throw for anything outside
 * them, so none of them returns a fallback value for an unknown class; the schema map simply has
 * no entry for such a class.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    // Model classes managed by this module, built once and exposed read-only.
    public static final Set modelClasses;
    static {
        // The set is filled with exactly the 64 classes listed below, each added once, so every
        // add changes the set; the 64 passed here is only the starting capacity and does not cap
        // the size.
        HashSet set = new HashSet<Class<? extends RealmModel>>(64);
        // The two classes from outside the bean package come first, as in getClazzImpl and
        // updateEmbeddedObject; a HashSet keeps no order, so this ordering only makes the lists
        // easier to compare side by side.
        set.add(WorldClockBean.class);
        set.add(MenstruationHistoryBean.class);
        // From here on every class is in com.dradanor.orunningplus.bean, in descending order of
        // simple name by character code, from ZdDialModel down to BOBean.
        set.add(ZdDialModel.class);
        set.add(ZdDialInfo.class);
        set.add(ZdDialEntity.class);
        set.add(ZdDialElementModel.class);
        set.add(ZdDialCustomEntity.class);
        set.add(WeightBean.class);
        set.add(UserInfo.class);
        set.add(TempBean.class);
        set.add(SyncDateRecordModel.class);
        set.add(StepBean.class);
        set.add(SportSwimBean.class);
        set.add(SportStepBean.class);
        set.add(SportPushUrlBean.class);
        set.add(SportPushOSDBean.class);
        set.add(SportPushImageUrlBean.class);
        set.add(SportPushBean.class);
        set.add(SportKilometerBean.class);
        set.add(SportHrBean.class);
        set.add(SportBean.class);
        set.add(SportAltitudeBean.class);
        set.add(SleepBean.class);
        set.add(RemindTextBean.class);
        set.add(RemindBean.class);
        set.add(PressureBean.class);
        set.add(PrefabDialBean.class);
        set.add(PatriarchBean.class);
        set.add(NotificationBean.class);
        set.add(NewWeatherDataBean.class);
        set.add(MenstruationBean.class);
        set.add(LogBean.class);
        set.add(LocalWeatherBean.class);
        set.add(LocalDialBean.class);
        set.add(ListBannerBean.class);
        set.add(IceBean.class);
        set.add(HeartRateBean.class);
        set.add(GpsBean.class);
        set.add(GpsAutomaticPlanningRecordBean.class);
        set.add(GpsAutomaticPlanningHistorySearchFamilyBean.class);
        set.add(GpsAutomaticPlanningHistorySearchCompanyBean.class);
        set.add(GpsAutomaticPlanningHistorySearchBean.class);
        set.add(GpsAutomaticPlanningBean.class);
        set.add(GoogleDirveSynBean.class);
        set.add(FreshPressureBean.class);
        set.add(FixWatchfaceRequestRecord.class);
        set.add(FirmwareUpdateInfo.class);
        set.add(ECGBean.class);
        set.add(DeviceInfo.class);
        set.add(DataColorBean.class);
        set.add(ContactBean.class);
        set.add(ChildTaskHistoryBean.class);
        set.add(ChildTaskBean.class);
        set.add(ChildRewardBean.class);
        set.add(ChildRedeemHistory.class);
        set.add(BreastHistoryTimeBean.class);
        set.add(BreastDetectionRecordEntity.class);
        set.add(BodyCompositionBean.class);
        set.add(BloodGlucoseBean.class);
        set.add(BannerTextBean.class);
        set.add(BannerImageBean.class);
        set.add(BannerBean.class);
        // BPBean sorts after BannerBean in this descending order because uppercase P has a lower
        // character code than lowercase a; a new class should be slotted in by the same rule to
        // keep the lists comparable.
        set.add(BPBean.class);
        set.add(BOBean.class);
        // Wrapping the local set makes add, remove and clear on modelClasses throw
        // UnsupportedOperationException; the backing set is reachable only through this local, so
        // the contents are fixed once class initialization finishes.
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * The mediator has no instance fields; every override works from its arguments and static
     * data, so the constructor has nothing to set up.
     */
    public DefaultRealmModuleMediator() {
    }


    /**
     * Resolves a model class from its simple name, not its fully qualified name. Both
     * com.dradanor.orunningplus.bean.WeightBean and a same-named class in another package would map
     * to the key "WeightBean", so simple names must stay unique across every class in this module.
     */
    @Override
    public final Class<? extends RealmModel> getClazzImpl(String className) {
        // Null and "" are both rejected before any comparison, and both with NullPointerException
        // rather than RealmException, so a caller catching RealmException for unknown names does
        // not catch these two cases. Testing null first keeps isEmpty from being called on a null
        // reference.
        if (className == null || className.isEmpty()) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        // Matching is by String.equals on the simple name, so it is exact and case-sensitive:
        // "UserInfo" returns UserInfo.class, while "userinfo" or the qualified
        // "com.dradanor.orunningplus.bean.UserInfo" passes every branch and reaches the
        // RealmException at the end.
        if (className.equals("WorldClockBean")){
            return WorldClockBean.class;
        }else if (className.equals("MenstruationHistoryBean")){
            // MenstruationHistoryBean sits outside the bean package, yet its key is still only the
            // simple name, so it shares one name space with MenstruationBean and the rest; the two
            // strings differ, so each resolves to its own class.
            return MenstruationHistoryBean.class;
        }else if (className.equals("ZdDialModel")){
            return ZdDialModel.class;
        }else if (className.equals("ZdDialInfo")){
            return ZdDialInfo.class;
        }else if (className.equals("ZdDialEntity")){
            return ZdDialEntity.class;
        }else if (className.equals("ZdDialElementModel")){
            return ZdDialElementModel.class;
        }else if (className.equals("ZdDialCustomEntity")){
            return ZdDialCustomEntity.class;
        }else if (className.equals("WeightBean")){
            return WeightBean.class;
        }else if (className.equals("UserInfo")){
            return UserInfo.class;
        }else if (className.equals("TempBean")){
            return TempBean.class;
        }else if (className.equals("SyncDateRecordModel")){
            return SyncDateRecordModel.class;
        }else if (className.equals("StepBean")){
            return StepBean.class;
        }else if (className.equals("SportSwimBean")){
            return SportSwimBean.class;
        }else if (className.equals("SportStepBean")){
            return SportStepBean.class;
        }else if (className.equals("SportPushUrlBean")){
            return SportPushUrlBean.class;
        }else if (className.equals("SportPushOSDBean")){
            return SportPushOSDBean.class;
        }else if (className.equals("SportPushImageUrlBean")){
            return SportPushImageUrlBean.class;
        }else if (className.equals("SportPushBean")){
            return SportPushBean.class;
        }else if (className.equals("SportKilometerBean")){
            return SportKilometerBean.class;
        }else if (className.equals("SportHrBean")){
            return SportHrBean.class;
        }else if (className.equals("SportBean")){
            // "SportBean" is a prefix of longer names tested nearby, such as "SportPushBean";
            // equals needs the whole string to match, so neither can be returned for the other,
            // and the order of these branches does not change any result.
            return SportBean.class;
        }else if (className.equals("SportAltitudeBean")){
            return SportAltitudeBean.class;
        }else if (className.equals("SleepBean")){
            return SleepBean.class;
        }else if (className.equals("RemindTextBean")){
            return RemindTextBean.class;
        }else if (className.equals("RemindBean")){
            return RemindBean.class;
        }else if (className.equals("PressureBean")){
            return PressureBean.class;
        }else if (className.equals("PrefabDialBean")){
            return PrefabDialBean.class;
        }else if (className.equals("PatriarchBean")){
            return PatriarchBean.class;
        }else if (className.equals("NotificationBean")){
            return NotificationBean.class;
        }else if (className.equals("NewWeatherDataBean")){
            return NewWeatherDataBean.class;
        }else if (className.equals("MenstruationBean")){
            return MenstruationBean.class;
        }else if (className.equals("LogBean")){
            return LogBean.class;
        }else if (className.equals("LocalWeatherBean")){
            return LocalWeatherBean.class;
        }else if (className.equals("LocalDialBean")){
            return LocalDialBean.class;
        }else if (className.equals("ListBannerBean")){
            return ListBannerBean.class;
        }else if (className.equals("IceBean")){
            return IceBean.class;
        }else if (className.equals("HeartRateBean")){
            return HeartRateBean.class;
        }else if (className.equals("GpsBean")){
            return GpsBean.class;
        }else if (className.equals("GpsAutomaticPlanningRecordBean")){
            return GpsAutomaticPlanningRecordBean.class;
        }else if (className.equals("GpsAutomaticPlanningHistorySearchFamilyBean")){
            // The same rule holds for the Gps names: the Family, Company and plain HistorySearch
            // variants all share the prefix GpsAutomaticPlanningHistorySearch, yet each name
            // matches only its own branch.
            return GpsAutomaticPlanningHistorySearchFamilyBean.class;
        }else if (className.equals("GpsAutomaticPlanningHistorySearchCompanyBean")){
            return GpsAutomaticPlanningHistorySearchCompanyBean.class;
        }else if (className.equals("GpsAutomaticPlanningHistorySearchBean")){
            return GpsAutomaticPlanningHistorySearchBean.class;
        }else if (className.equals("GpsAutomaticPlanningBean")){
            return GpsAutomaticPlanningBean.class;
        }else if (className.equals("GoogleDirveSynBean")){
            return GoogleDirveSynBean.class;
        }else if (className.equals("FreshPressureBean")){
            return FreshPressureBean.class;
        }else if (className.equals("FixWatchfaceRequestRecord")){
            return FixWatchfaceRequestRecord.class;
        }else if (className.equals("FirmwareUpdateInfo")){
            return FirmwareUpdateInfo.class;
        }else if (className.equals("ECGBean")){
            // Capitals count: "ECGBean", "BPBean" and "BOBean" match only as spelled here;
            // "EcgBean" fails every branch and ends in the RealmException.
            return ECGBean.class;
        }else if (className.equals("DeviceInfo")){
            return DeviceInfo.class;
        }else if (className.equals("DataColorBean")){
            return DataColorBean.class;
        }else if (className.equals("ContactBean")){
            return ContactBean.class;
        }else if (className.equals("ChildTaskHistoryBean")){
            return ChildTaskHistoryBean.class;
        }else if (className.equals("ChildTaskBean")){
            return ChildTaskBean.class;
        }else if (className.equals("ChildRewardBean")){
            return ChildRewardBean.class;
        }else if (className.equals("ChildRedeemHistory")){
            return ChildRedeemHistory.class;
        }else if (className.equals("BreastHistoryTimeBean")){
            return BreastHistoryTimeBean.class;
        }else if (className.equals("BreastDetectionRecordEntity")){
            return BreastDetectionRecordEntity.class;
        }else if (className.equals("BodyCompositionBean")){
            return BodyCompositionBean.class;
        }else if (className.equals("BloodGlucoseBean")){
            return BloodGlucoseBean.class;
        }else if (className.equals("BannerTextBean")){
            return BannerTextBean.class;
        }else if (className.equals("BannerImageBean")){
            return BannerImageBean.class;
        }else if (className.equals("BannerBean")){
            return BannerBean.class;
        }else if (className.equals("BPBean")){
            return BPBean.class;
        }else if (className.equals("BOBean")){
            // BOBean is the 64th comparison, so a name that matches nothing costs 64 equals calls
            // before the exception below.
            return BOBean.class;
        }else {
            // Reached by any non-empty name that matched no branch. The quote mark, the name and
            // the trailing text are passed to CommonUtils.joinThree to build the message; for the
            // name "Foo" the three pieces are "'", "Foo" and "' is not part of the schema for this
            // Realm.".
            throw new RealmException(CommonUtils.joinThree("'", className, "' is not part of the schema for this Realm."));
        }
    }

    /**
     * Builds and returns a fresh HashMap on every call, pairing each model class with the static
     * expectedObjectSchemaInfo of its proxy class. Callers get their own map, so a change one of
     * them makes does not show up in a later call.
     */
    @Override
    public final HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The starting capacity of 64 matches the number of entries put below, one per class in
        // modelClasses; a class in the set but missing here would simply have no entry in the
        // returned map.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(64);
        // Keys are written fully qualified, while the proxy names spell out the same package with
        // underscores. For example, com.dradanor.orunningplus.function.worldClock.WorldClockBean
        // pairs with com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy. A
        // renamed or moved model needs both halves of its entry changed together.
        map.put(com.dradanor.orunningplus.function.worldClock.WorldClockBean.class, com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy.expectedObjectSchemaInfo);
        // The second entry from outside the bean package; its proxy name carries the
        // zennoVia.history path in the same underscore form.
        map.put(com.dradanor.orunningplus.function.zennoVia.history.MenstruationHistoryBean.class, com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxy.expectedObjectSchemaInfo);
        // The remaining entries all come from com.dradanor.orunningplus.bean. For a class Foo
        // there, the proxy is com_dradanor_orunningplus_bean_FooRealmProxy.
        map.put(com.dradanor.orunningplus.bean.ZdDialModel.class, com_dradanor_orunningplus_bean_ZdDialModelRealmProxy.expectedObjectSchemaInfo);
        // Reading a proxy's static expectedObjectSchemaInfo field makes the JVM initialize that
        // proxy class if it is not initialized yet, so the first call to this method initializes
        // whichever of the 64 proxy classes have not been loaded before.
        map.put(com.dradanor.orunningplus.bean.ZdDialInfo.class, com_dradanor_orunningplus_bean_ZdDialInfoRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.ZdDialEntity.class, com_dradanor_orunningplus_bean_ZdDialEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.ZdDialElementModel.class, com_dradanor_orunningplus_bean_ZdDialElementModelRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.ZdDialCustomEntity.class, com_dradanor_orunningplus_bean_ZdDialCustomEntityRealmProxy.expectedObjectSchemaInfo);
        // A lookup with WeightBean.class returns the info from
        // com_dradanor_orunningplus_bean_WeightBeanRealmProxy; a lookup with that proxy class as
        // the key returns null, because only model classes are keys.
        map.put(com.dradanor.orunningplus.bean.WeightBean.class, com_dradanor_orunningplus_bean_WeightBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.UserInfo.class, com_dradanor_orunningplus_bean_UserInfoRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.TempBean.class, com_dradanor_orunningplus_bean_TempBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.SyncDateRecordModel.class, com_dradanor_orunningplus_bean_SyncDateRecordModelRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.StepBean.class, com_dradanor_orunningplus_bean_StepBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.SportSwimBean.class, com_dradanor_orunningplus_bean_SportSwimBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.SportStepBean.class, com_dradanor_orunningplus_bean_SportStepBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.SportPushUrlBean.class, com_dradanor_orunningplus_bean_SportPushUrlBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.SportPushOSDBean.class, com_dradanor_orunningplus_bean_SportPushOSDBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.SportPushImageUrlBean.class, com_dradanor_orunningplus_bean_SportPushImageUrlBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.SportPushBean.class, com_dradanor_orunningplus_bean_SportPushBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.SportKilometerBean.class, com_dradanor_orunningplus_bean_SportKilometerBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.SportHrBean.class, com_dradanor_orunningplus_bean_SportHrBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.SportBean.class, com_dradanor_orunningplus_bean_SportBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.SportAltitudeBean.class, com_dradanor_orunningplus_bean_SportAltitudeBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.SleepBean.class, com_dradanor_orunningplus_bean_SleepBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.RemindTextBean.class, com_dradanor_orunningplus_bean_RemindTextBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.RemindBean.class, com_dradanor_orunningplus_bean_RemindBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.PressureBean.class, com_dradanor_orunningplus_bean_PressureBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.PrefabDialBean.class, com_dradanor_orunningplus_bean_PrefabDialBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.PatriarchBean.class, com_dradanor_orunningplus_bean_PatriarchBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.NotificationBean.class, com_dradanor_orunningplus_bean_NotificationBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.NewWeatherDataBean.class, com_dradanor_orunningplus_bean_NewWeatherDataBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.MenstruationBean.class, com_dradanor_orunningplus_bean_MenstruationBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.LogBean.class, com_dradanor_orunningplus_bean_LogBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.LocalWeatherBean.class, com_dradanor_orunningplus_bean_LocalWeatherBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.LocalDialBean.class, com_dradanor_orunningplus_bean_LocalDialBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.ListBannerBean.class, com_dradanor_orunningplus_bean_ListBannerBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.IceBean.class, com_dradanor_orunningplus_bean_IceBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.HeartRateBean.class, com_dradanor_orunningplus_bean_HeartRateBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.GpsBean.class, com_dradanor_orunningplus_bean_GpsBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean.class, com_dradanor_orunningplus_bean_GpsAutomaticPlanningRecordBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchFamilyBean.class, com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchFamilyBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchCompanyBean.class, com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchCompanyBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean.class, com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean.class, com_dradanor_orunningplus_bean_GpsAutomaticPlanningBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.GoogleDirveSynBean.class, com_dradanor_orunningplus_bean_GoogleDirveSynBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.FreshPressureBean.class, com_dradanor_orunningplus_bean_FreshPressureBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.FixWatchfaceRequestRecord.class, com_dradanor_orunningplus_bean_FixWatchfaceRequestRecordRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.FirmwareUpdateInfo.class, com_dradanor_orunningplus_bean_FirmwareUpdateInfoRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.ECGBean.class, com_dradanor_orunningplus_bean_ECGBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.DeviceInfo.class, com_dradanor_orunningplus_bean_DeviceInfoRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.DataColorBean.class, com_dradanor_orunningplus_bean_DataColorBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.ContactBean.class, com_dradanor_orunningplus_bean_ContactBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.ChildTaskHistoryBean.class, com_dradanor_orunningplus_bean_ChildTaskHistoryBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.ChildTaskBean.class, com_dradanor_orunningplus_bean_ChildTaskBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.ChildRewardBean.class, com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.ChildRedeemHistory.class, com_dradanor_orunningplus_bean_ChildRedeemHistoryRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.BreastHistoryTimeBean.class, com_dradanor_orunningplus_bean_BreastHistoryTimeBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.BreastDetectionRecordEntity.class, com_dradanor_orunningplus_bean_BreastDetectionRecordEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.BodyCompositionBean.class, com_dradanor_orunningplus_bean_BodyCompositionBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.BloodGlucoseBean.class, com_dradanor_orunningplus_bean_BloodGlucoseBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.BannerTextBean.class, com_dradanor_orunningplus_bean_BannerTextBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.BannerImageBean.class, com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.BannerBean.class, com_dradanor_orunningplus_bean_BannerBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(com.dradanor.orunningplus.bean.BPBean.class, com_dradanor_orunningplus_bean_BPBeanRealmProxy.expectedObjectSchemaInfo);
        // After this put the map holds 64 entries. HashMap.put replaces the value of an existing
        // key, so a class listed twice by mistake would add no entry and would keep only its later
        // value.
        map.put(com.dradanor.orunningplus.bean.BOBean.class, com_dradanor_orunningplus_bean_BOBeanRealmProxy.expectedObjectSchemaInfo);
        // Keys are Class objects, and Class equality is identity, so map lookups need the exact
        // model class, not a subclass.
        return map;
    }


    /**
     * Creates the proxy object for one model class while the object context holds realm, row,
     * columnInfo, acceptDefaultValue and excludeFields. The context is filled inside the try, so
     * the finally clears it on every exit, including the null-class and unknown-class throws.
     */
    @Override
    public final RealmModel newInstance(Class clazz, BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // One context object is fetched and used for both set and clear, so the clear in finally
        // undoes exactly the values this call wrote.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // set runs before the null check, so even a null clazz fills the context for a moment;
            // the finally still clears it before the NullPointerException leaves the method.
            objectContext.set(realm, row, columnInfo, acceptDefaultValue, excludeFields);

        // Null is rejected with the same message getClazzImpl uses for a null or empty name.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }

        // This chain runs in ascending order of simple name by character code, so BOBean precedes
        // BPBean, and BPBean precedes BannerBean because uppercase P sorts before lowercase a; the
        // two classes outside the bean package come last.
        if (clazz.equals(BOBean.class)) {
            // The proxy is built with no arguments; realm, row and the rest are not passed to it
            // directly but sit in the object context set above while it is built. clazz.cast
            // returns the proxy unchanged after checking it is an instance of clazz, which holds
            // because the proxy class is a subclass of the model, and the RealmModel cast fits the
            // return type.
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_BOBeanRealmProxy());
        } else if (clazz.equals(BPBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_BPBeanRealmProxy());
        } else if (clazz.equals(BannerBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_BannerBeanRealmProxy());
        } else if (clazz.equals(BannerImageBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy());
        } else if (clazz.equals(BannerTextBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_BannerTextBeanRealmProxy());
        } else if (clazz.equals(BloodGlucoseBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_BloodGlucoseBeanRealmProxy());
        } else if (clazz.equals(BodyCompositionBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_BodyCompositionBeanRealmProxy());
        } else if (clazz.equals(BreastDetectionRecordEntity.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_BreastDetectionRecordEntityRealmProxy());
        } else if (clazz.equals(BreastHistoryTimeBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_BreastHistoryTimeBeanRealmProxy());
        } else if (clazz.equals(ChildRedeemHistory.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_ChildRedeemHistoryRealmProxy());
        } else if (clazz.equals(ChildRewardBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy());
        } else if (clazz.equals(ChildTaskBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_ChildTaskBeanRealmProxy());
        } else if (clazz.equals(ChildTaskHistoryBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_ChildTaskHistoryBeanRealmProxy());
        } else if (clazz.equals(ContactBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_ContactBeanRealmProxy());
        } else if (clazz.equals(DataColorBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_DataColorBeanRealmProxy());
        } else if (clazz.equals(DeviceInfo.class)) {
            // A new proxy is constructed on every call and nothing is cached, so two calls for the
            // same class and row return two distinct objects.
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_DeviceInfoRealmProxy());
        } else if (clazz.equals(ECGBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_ECGBeanRealmProxy());
        } else if (clazz.equals(FirmwareUpdateInfo.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_FirmwareUpdateInfoRealmProxy());
        } else if (clazz.equals(FixWatchfaceRequestRecord.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_FixWatchfaceRequestRecordRealmProxy());
        } else if (clazz.equals(FreshPressureBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_FreshPressureBeanRealmProxy());
        } else if (clazz.equals(GoogleDirveSynBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_GoogleDirveSynBeanRealmProxy());
        } else if (clazz.equals(GpsAutomaticPlanningBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_GpsAutomaticPlanningBeanRealmProxy());
        } else if (clazz.equals(GpsAutomaticPlanningHistorySearchBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchBeanRealmProxy());
        } else if (clazz.equals(GpsAutomaticPlanningHistorySearchCompanyBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchCompanyBeanRealmProxy());
        } else if (clazz.equals(GpsAutomaticPlanningHistorySearchFamilyBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchFamilyBeanRealmProxy());
        } else if (clazz.equals(GpsAutomaticPlanningRecordBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_GpsAutomaticPlanningRecordBeanRealmProxy());
        } else if (clazz.equals(GpsBean.class)) {
            // Class equality is identity, so passing a proxy class such as
            // com_dradanor_orunningplus_bean_GpsBeanRealmProxy.class instead of GpsBean.class
            // matches no branch and ends in the missing-proxy exception.
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_GpsBeanRealmProxy());
        } else if (clazz.equals(HeartRateBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_HeartRateBeanRealmProxy());
        } else if (clazz.equals(IceBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_IceBeanRealmProxy());
        } else if (clazz.equals(ListBannerBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_ListBannerBeanRealmProxy());
        } else if (clazz.equals(LocalDialBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_LocalDialBeanRealmProxy());
        } else if (clazz.equals(LocalWeatherBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_LocalWeatherBeanRealmProxy());
        } else if (clazz.equals(LogBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_LogBeanRealmProxy());
        } else if (clazz.equals(MenstruationBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_MenstruationBeanRealmProxy());
        } else if (clazz.equals(NewWeatherDataBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_NewWeatherDataBeanRealmProxy());
        } else if (clazz.equals(NotificationBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_NotificationBeanRealmProxy());
        } else if (clazz.equals(PatriarchBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_PatriarchBeanRealmProxy());
        } else if (clazz.equals(PrefabDialBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_PrefabDialBeanRealmProxy());
        } else if (clazz.equals(PressureBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_PressureBeanRealmProxy());
        } else if (clazz.equals(RemindBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_RemindBeanRealmProxy());
        } else if (clazz.equals(RemindTextBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_RemindTextBeanRealmProxy());
        } else if (clazz.equals(SleepBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_SleepBeanRealmProxy());
        } else if (clazz.equals(SportAltitudeBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_SportAltitudeBeanRealmProxy());
        } else if (clazz.equals(SportBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_SportBeanRealmProxy());
        } else if (clazz.equals(SportHrBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_SportHrBeanRealmProxy());
        } else if (clazz.equals(SportKilometerBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_SportKilometerBeanRealmProxy());
        } else if (clazz.equals(SportPushBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_SportPushBeanRealmProxy());
        } else if (clazz.equals(SportPushImageUrlBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_SportPushImageUrlBeanRealmProxy());
        } else if (clazz.equals(SportPushOSDBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_SportPushOSDBeanRealmProxy());
        } else if (clazz.equals(SportPushUrlBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_SportPushUrlBeanRealmProxy());
        } else if (clazz.equals(SportStepBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_SportStepBeanRealmProxy());
        } else if (clazz.equals(SportSwimBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_SportSwimBeanRealmProxy());
        } else if (clazz.equals(StepBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_StepBeanRealmProxy());
        } else if (clazz.equals(SyncDateRecordModel.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_SyncDateRecordModelRealmProxy());
        } else if (clazz.equals(TempBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_TempBeanRealmProxy());
        } else if (clazz.equals(UserInfo.class)) {
            // For UserInfo.class the chain runs 56 equals tests before this branch matches; the
            // position affects only the number of tests, never which proxy is built.
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_UserInfoRealmProxy());
        } else if (clazz.equals(WeightBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_WeightBeanRealmProxy());
        } else if (clazz.equals(ZdDialCustomEntity.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_ZdDialCustomEntityRealmProxy());
        } else if (clazz.equals(ZdDialElementModel.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_ZdDialElementModelRealmProxy());
        } else if (clazz.equals(ZdDialEntity.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_ZdDialEntityRealmProxy());
        } else if (clazz.equals(ZdDialInfo.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_ZdDialInfoRealmProxy());
        } else if (clazz.equals(ZdDialModel.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_bean_ZdDialModelRealmProxy());
        } else if (clazz.equals(MenstruationHistoryBean.class)) {
            // The two classes outside the bean package are tested last here, unlike in the other
            // lists; WorldClockBean.class is the 64th and final test.
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxy());
        } else if (clazz.equals(WorldClockBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy());
        } else {
            // Any other class, for example a RealmModel class outside this module, ends here; the
            // throw happens while the context is still set, and the finally below clears it.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        } finally {
            // Runs whether a proxy was returned or an exception was thrown, so none of the values
            // set above stay in the context after this call.
            objectContext.clear();
        }
    }

    /**
     * Returns true unconditionally; unlike the other overrides it does not depend on the model
     * list, so adding or removing a class needs no change here.
     */
    @Override
    public final boolean transformerApplied() {
        return true;
    }

    /**
     * Realm mediator for the default module. This chain lists the module's model classes one by one. A
     * model class added to the module but not to this chain reaches the missing-proxy branch rather
     * than the not-embedded one, so a new class needs a matching branch here.
     */
    // None of the module's classes is an embedded object, so every known class is rejected.
    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, HashMap cache, Set flags) {
        // managedObject is expected to be a proxy instance, whose superclass is the model class:
        // for a managed WeightBean the runtime class is
        // com_dradanor_orunningplus_bean_WeightBeanRealmProxy and getSuperclass gives
        // WeightBean.class. A null managedObject throws NullPointerException here, before any
        // branch.
        Class clazz = managedObject.getClass().getSuperclass();

        // Each branch throws with the fully qualified name written as a string literal; the
        // literal is not derived from the class, so moving a class to another package means
        // editing this string as well as the import.
        if(clazz.equals(WorldClockBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.function.worldClock.WorldClockBean");
        } else if(clazz.equals(MenstruationHistoryBean.class)) {
            // The string keeps this class's own package path,
            // com.dradanor.orunningplus.function.zennoVia.history; a mistyped path here would
            // still compile and would only show up in the exception message.
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.function.zennoVia.history.MenstruationHistoryBean");
        } else if(clazz.equals(ZdDialModel.class)) {
            // The order here matches modelClasses and getClazzImpl; every listed branch throws the
            // same kind of exception, so the order only affects how many comparisons run.
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.ZdDialModel");
        } else if(clazz.equals(ZdDialInfo.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.ZdDialInfo");
        } else if(clazz.equals(ZdDialEntity.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.ZdDialEntity");
        } else if(clazz.equals(ZdDialElementModel.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.ZdDialElementModel");
        } else if(clazz.equals(ZdDialCustomEntity.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.ZdDialCustomEntity");
        } else if(clazz.equals(WeightBean.class)) {
            // For a managed WeightBean the message carries
            // "com.dradanor.orunningplus.bean.WeightBean", the qualified form, unlike the simple
            // names getClazzImpl accepts.
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.WeightBean");
        } else if(clazz.equals(UserInfo.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.UserInfo");
        } else if(clazz.equals(TempBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.TempBean");
        } else if(clazz.equals(SyncDateRecordModel.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.SyncDateRecordModel");
        } else if(clazz.equals(StepBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.StepBean");
        } else if(clazz.equals(SportSwimBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.SportSwimBean");
        } else if(clazz.equals(SportStepBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.SportStepBean");
        } else if(clazz.equals(SportPushUrlBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.SportPushUrlBean");
        } else if(clazz.equals(SportPushOSDBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.SportPushOSDBean");
        } else if(clazz.equals(SportPushImageUrlBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.SportPushImageUrlBean");
        } else if(clazz.equals(SportPushBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.SportPushBean");
        } else if(clazz.equals(SportKilometerBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.SportKilometerBean");
        } else if(clazz.equals(SportHrBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.SportHrBean");
        } else if(clazz.equals(SportBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.SportBean");
        } else if(clazz.equals(SportAltitudeBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.SportAltitudeBean");
        } else if(clazz.equals(SleepBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.SleepBean");
        } else if(clazz.equals(RemindTextBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.RemindTextBean");
        } else if(clazz.equals(RemindBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.RemindBean");
        } else if(clazz.equals(PressureBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.PressureBean");
        } else if(clazz.equals(PrefabDialBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.PrefabDialBean");
        } else if(clazz.equals(PatriarchBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.PatriarchBean");
        } else if(clazz.equals(NotificationBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.NotificationBean");
        } else if(clazz.equals(NewWeatherDataBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.NewWeatherDataBean");
        } else if(clazz.equals(MenstruationBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.MenstruationBean");
        } else if(clazz.equals(LogBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.LogBean");
        } else if(clazz.equals(LocalWeatherBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.LocalWeatherBean");
        } else if(clazz.equals(LocalDialBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.LocalDialBean");
        } else if(clazz.equals(ListBannerBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.ListBannerBean");
        } else if(clazz.equals(IceBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.IceBean");
        } else if(clazz.equals(HeartRateBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.HeartRateBean");
        } else if(clazz.equals(GpsBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.GpsBean");
        } else if(clazz.equals(GpsAutomaticPlanningRecordBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean");
        } else if(clazz.equals(GpsAutomaticPlanningHistorySearchFamilyBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchFamilyBean");
        } else if(clazz.equals(GpsAutomaticPlanningHistorySearchCompanyBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchCompanyBean");
        } else if(clazz.equals(GpsAutomaticPlanningHistorySearchBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean");
        } else if(clazz.equals(GpsAutomaticPlanningBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean");
        } else if(clazz.equals(GoogleDirveSynBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.GoogleDirveSynBean");
        } else if(clazz.equals(FreshPressureBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.FreshPressureBean");
        } else if(clazz.equals(FixWatchfaceRequestRecord.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.FixWatchfaceRequestRecord");
        } else if(clazz.equals(FirmwareUpdateInfo.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.FirmwareUpdateInfo");
        } else if(clazz.equals(ECGBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.ECGBean");
        } else if(clazz.equals(DeviceInfo.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.DeviceInfo");
        } else if(clazz.equals(DataColorBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.DataColorBean");
        } else if(clazz.equals(ContactBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.ContactBean");
        } else if(clazz.equals(ChildTaskHistoryBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.ChildTaskHistoryBean");
        } else if(clazz.equals(ChildTaskBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.ChildTaskBean");
        } else if(clazz.equals(ChildRewardBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.ChildRewardBean");
        } else if(clazz.equals(ChildRedeemHistory.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.ChildRedeemHistory");
        } else if(clazz.equals(BreastHistoryTimeBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.BreastHistoryTimeBean");
        } else if(clazz.equals(BreastDetectionRecordEntity.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.BreastDetectionRecordEntity");
        } else if(clazz.equals(BodyCompositionBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.BodyCompositionBean");
        } else if(clazz.equals(BloodGlucoseBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.BloodGlucoseBean");
        } else if(clazz.equals(BannerTextBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.BannerTextBean");
        } else if(clazz.equals(BannerImageBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.BannerImageBean");
        } else if(clazz.equals(BannerBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.BannerBean");
        } else if(clazz.equals(BPBean.class)) {
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.BPBean");
        } else if(clazz.equals(BOBean.class)) {
            // BOBean is the last listed class; past it only the missing-proxy fallback remains.
            throw getNotEmbeddedClassException("com.dradanor.orunningplus.bean.BOBean");
        } else {
            // Reached when the superclass is not one of the 64 classes, for example when
            // managedObject is a plain model instance rather than a proxy and its parent class is
            // not listed here; the exception is built from that superclass, not from
            // managedObject's own class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
