/*
 * Describes, for each of the 64 persistent model classes, what Realm's schema layer needs to know:
 * which classes are registered, the name each one is stored under, whether it has a primary key
 * and whether it is embedded. A static block fills MODEL_CLASSES once, when the class is loaded,
 * and getModelClasses hands out that set. The name and embedded lookups walk the same list using
 * exact class equality, and both throw the mediator's missing-proxy exception for any class
 * outside it. The primary-key check instead uses isAssignableFrom over a 26-class subset and
 * answers false for everything else. These four places share no state beyond the static set, so
 * they stay consistent only because each lists the same classes by hand.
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
import io.realm.internal.RealmProxyMediator;
import java.util.HashSet;
import java.util.Set;

/**
 * Package-private, so only code in io.realm can create it. It has no instance fields, so every
 * instance gives the same answers, all drawn from static data.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The registered schema: exactly the 64 classes added in the static block below. Because the
     * field is static final, the set is built once per class loader before any method here can
     * run.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // A HashSet keeps no insertion order, so the order of the add calls carries no meaning
        // when the set is iterated; it only mirrors the order of the if chains further down.
        // Adding the same class twice would change nothing.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        // Every class added here must also get a branch in getSimpleClassNameImpl and in
        // isEmbedded, or those methods throw for a class the module claims to hold. A class with a
        // primary key must also be named in hasPrimaryKeyImpl.
        modelClasses.add(WorldClockBean.class);
        modelClasses.add(MenstruationHistoryBean.class);
        modelClasses.add(ZdDialModel.class);
        modelClasses.add(ZdDialInfo.class);
        modelClasses.add(ZdDialEntity.class);
        modelClasses.add(ZdDialElementModel.class);
        modelClasses.add(ZdDialCustomEntity.class);
        modelClasses.add(WeightBean.class);
        modelClasses.add(UserInfo.class);
        modelClasses.add(TempBean.class);
        modelClasses.add(SyncDateRecordModel.class);
        modelClasses.add(StepBean.class);
        modelClasses.add(SportSwimBean.class);
        modelClasses.add(SportStepBean.class);
        modelClasses.add(SportPushUrlBean.class);
        modelClasses.add(SportPushOSDBean.class);
        modelClasses.add(SportPushImageUrlBean.class);
        modelClasses.add(SportPushBean.class);
        modelClasses.add(SportKilometerBean.class);
        modelClasses.add(SportHrBean.class);
        modelClasses.add(SportBean.class);
        modelClasses.add(SportAltitudeBean.class);
        modelClasses.add(SleepBean.class);
        modelClasses.add(RemindTextBean.class);
        modelClasses.add(RemindBean.class);
        modelClasses.add(PressureBean.class);
        modelClasses.add(PrefabDialBean.class);
        modelClasses.add(PatriarchBean.class);
        modelClasses.add(NotificationBean.class);
        modelClasses.add(NewWeatherDataBean.class);
        modelClasses.add(MenstruationBean.class);
        modelClasses.add(LogBean.class);
        modelClasses.add(LocalWeatherBean.class);
        modelClasses.add(LocalDialBean.class);
        modelClasses.add(ListBannerBean.class);
        modelClasses.add(IceBean.class);
        modelClasses.add(HeartRateBean.class);
        modelClasses.add(GpsBean.class);
        modelClasses.add(GpsAutomaticPlanningRecordBean.class);
        modelClasses.add(GpsAutomaticPlanningHistorySearchFamilyBean.class);
        modelClasses.add(GpsAutomaticPlanningHistorySearchCompanyBean.class);
        modelClasses.add(GpsAutomaticPlanningHistorySearchBean.class);
        modelClasses.add(GpsAutomaticPlanningBean.class);
        modelClasses.add(GoogleDirveSynBean.class);
        modelClasses.add(FreshPressureBean.class);
        modelClasses.add(FixWatchfaceRequestRecord.class);
        modelClasses.add(FirmwareUpdateInfo.class);
        modelClasses.add(ECGBean.class);
        modelClasses.add(DeviceInfo.class);
        modelClasses.add(DataColorBean.class);
        modelClasses.add(ContactBean.class);
        modelClasses.add(ChildTaskHistoryBean.class);
        modelClasses.add(ChildTaskBean.class);
        modelClasses.add(ChildRewardBean.class);
        modelClasses.add(ChildRedeemHistory.class);
        modelClasses.add(BreastHistoryTimeBean.class);
        modelClasses.add(BreastDetectionRecordEntity.class);
        modelClasses.add(BodyCompositionBean.class);
        modelClasses.add(BloodGlucoseBean.class);
        modelClasses.add(BannerTextBean.class);
        modelClasses.add(BannerImageBean.class);
        modelClasses.add(BannerBean.class);
        modelClasses.add(BPBean.class);
        modelClasses.add(BOBean.class);
        // The field is assigned only after all 64 adds. Class initialization finishes before other
        // threads can read static fields, so no caller ever sees a half-filled set.
        MODEL_CLASSES = modelClasses;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // No copy is made; every caller receives this same set instance, so a change made through
        // one reference is seen by all.
        return MODEL_CLASSES;
    }

    /**
     * Finds the stored name by comparing clazz with each registered class in turn using equals,
     * which costs up to 64 comparisons. For example, SportBean.class matches on the 21st test and
     * returns "SportBean", while BOBean.class matches only on the 64th. Only the exact class
     * matches, so a subclass of a listed model fails every test. Each returned string is the
     * class's simple name spelled exactly as declared, GoogleDirveSynBean included. Editing one
     * string would change the name reported for that class while the class itself stays the same.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // A null clazz fails here with a NullPointerException before any branch is tried.
        if (clazz.equals(WorldClockBean.class)) {
            return "WorldClockBean";
        }
        // MenstruationHistoryBean and WorldClockBean come from function packages rather than the
        // bean package, yet they are looked up exactly like the others.
        if (clazz.equals(MenstruationHistoryBean.class)) {
            return "MenstruationHistoryBean";
        }
        if (clazz.equals(ZdDialModel.class)) {
            return "ZdDialModel";
        }
        if (clazz.equals(ZdDialInfo.class)) {
            return "ZdDialInfo";
        }
        if (clazz.equals(ZdDialEntity.class)) {
            return "ZdDialEntity";
        }
        if (clazz.equals(ZdDialElementModel.class)) {
            return "ZdDialElementModel";
        }
        if (clazz.equals(ZdDialCustomEntity.class)) {
            return "ZdDialCustomEntity";
        }
        if (clazz.equals(WeightBean.class)) {
            return "WeightBean";
        }
        if (clazz.equals(UserInfo.class)) {
            return "UserInfo";
        }
        if (clazz.equals(TempBean.class)) {
            return "TempBean";
        }
        if (clazz.equals(SyncDateRecordModel.class)) {
            return "SyncDateRecordModel";
        }
        if (clazz.equals(StepBean.class)) {
            return "StepBean";
        }
        if (clazz.equals(SportSwimBean.class)) {
            return "SportSwimBean";
        }
        if (clazz.equals(SportStepBean.class)) {
            return "SportStepBean";
        }
        if (clazz.equals(SportPushUrlBean.class)) {
            return "SportPushUrlBean";
        }
        if (clazz.equals(SportPushOSDBean.class)) {
            return "SportPushOSDBean";
        }
        if (clazz.equals(SportPushImageUrlBean.class)) {
            return "SportPushImageUrlBean";
        }
        if (clazz.equals(SportPushBean.class)) {
            return "SportPushBean";
        }
        if (clazz.equals(SportKilometerBean.class)) {
            return "SportKilometerBean";
        }
        if (clazz.equals(SportHrBean.class)) {
            return "SportHrBean";
        }
        if (clazz.equals(SportBean.class)) {
            return "SportBean";
        }
        if (clazz.equals(SportAltitudeBean.class)) {
            return "SportAltitudeBean";
        }
        if (clazz.equals(SleepBean.class)) {
            return "SleepBean";
        }
        if (clazz.equals(RemindTextBean.class)) {
            return "RemindTextBean";
        }
        if (clazz.equals(RemindBean.class)) {
            return "RemindBean";
        }
        if (clazz.equals(PressureBean.class)) {
            return "PressureBean";
        }
        if (clazz.equals(PrefabDialBean.class)) {
            return "PrefabDialBean";
        }
        if (clazz.equals(PatriarchBean.class)) {
            return "PatriarchBean";
        }
        if (clazz.equals(NotificationBean.class)) {
            return "NotificationBean";
        }
        if (clazz.equals(NewWeatherDataBean.class)) {
            return "NewWeatherDataBean";
        }
        if (clazz.equals(MenstruationBean.class)) {
            return "MenstruationBean";
        }
        if (clazz.equals(LogBean.class)) {
            return "LogBean";
        }
        if (clazz.equals(LocalWeatherBean.class)) {
            return "LocalWeatherBean";
        }
        if (clazz.equals(LocalDialBean.class)) {
            return "LocalDialBean";
        }
        if (clazz.equals(ListBannerBean.class)) {
            return "ListBannerBean";
        }
        if (clazz.equals(IceBean.class)) {
            return "IceBean";
        }
        if (clazz.equals(HeartRateBean.class)) {
            return "HeartRateBean";
        }
        if (clazz.equals(GpsBean.class)) {
            return "GpsBean";
        }
        if (clazz.equals(GpsAutomaticPlanningRecordBean.class)) {
            return "GpsAutomaticPlanningRecordBean";
        }
        if (clazz.equals(GpsAutomaticPlanningHistorySearchFamilyBean.class)) {
            return "GpsAutomaticPlanningHistorySearchFamilyBean";
        }
        if (clazz.equals(GpsAutomaticPlanningHistorySearchCompanyBean.class)) {
            return "GpsAutomaticPlanningHistorySearchCompanyBean";
        }
        if (clazz.equals(GpsAutomaticPlanningHistorySearchBean.class)) {
            return "GpsAutomaticPlanningHistorySearchBean";
        }
        if (clazz.equals(GpsAutomaticPlanningBean.class)) {
            return "GpsAutomaticPlanningBean";
        }
        if (clazz.equals(GoogleDirveSynBean.class)) {
            return "GoogleDirveSynBean";
        }
        if (clazz.equals(FreshPressureBean.class)) {
            return "FreshPressureBean";
        }
        if (clazz.equals(FixWatchfaceRequestRecord.class)) {
            return "FixWatchfaceRequestRecord";
        }
        if (clazz.equals(FirmwareUpdateInfo.class)) {
            return "FirmwareUpdateInfo";
        }
        if (clazz.equals(ECGBean.class)) {
            return "ECGBean";
        }
        if (clazz.equals(DeviceInfo.class)) {
            return "DeviceInfo";
        }
        if (clazz.equals(DataColorBean.class)) {
            return "DataColorBean";
        }
        if (clazz.equals(ContactBean.class)) {
            return "ContactBean";
        }
        if (clazz.equals(ChildTaskHistoryBean.class)) {
            return "ChildTaskHistoryBean";
        }
        if (clazz.equals(ChildTaskBean.class)) {
            return "ChildTaskBean";
        }
        if (clazz.equals(ChildRewardBean.class)) {
            return "ChildRewardBean";
        }
        if (clazz.equals(ChildRedeemHistory.class)) {
            return "ChildRedeemHistory";
        }
        if (clazz.equals(BreastHistoryTimeBean.class)) {
            return "BreastHistoryTimeBean";
        }
        if (clazz.equals(BreastDetectionRecordEntity.class)) {
            return "BreastDetectionRecordEntity";
        }
        if (clazz.equals(BodyCompositionBean.class)) {
            return "BodyCompositionBean";
        }
        if (clazz.equals(BloodGlucoseBean.class)) {
            return "BloodGlucoseBean";
        }
        if (clazz.equals(BannerTextBean.class)) {
            return "BannerTextBean";
        }
        if (clazz.equals(BannerImageBean.class)) {
            return "BannerImageBean";
        }
        if (clazz.equals(BannerBean.class)) {
            return "BannerBean";
        }
        if (clazz.equals(BPBean.class)) {
            return "BPBean";
        }
        if (clazz.equals(BOBean.class)) {
            return "BOBean";
        }
        // Reached only by a class that none of the 64 branches matched. The helper builds the
        // exception and this method throws it, so a caller never receives null or an empty name.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    /**
     * Returns true when clazz is, or extends, one of the 26 listed classes. Unlike the two lookups
     * around it, this uses isAssignableFrom, so a subclass of WeightBean also yields true.
     * Registered classes left out, such as ZdDialElementModel, UserInfo, MenstruationHistoryBean
     * or the Banner beans, yield false. Any class outside the module also yields false here rather
     * than an exception. The || chain stops at the first match; ZdDialInfo.class, for example,
     * returns true after three tests.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // A null clazz makes the first isAssignableFrom call throw a NullPointerException. Nothing
        // links this list to the models' fields, so a class added to MODEL_CLASSES is treated as
        // having no primary key until it is named here.
        return WorldClockBean.class.isAssignableFrom(clazz) || ZdDialModel.class.isAssignableFrom(clazz)
                || ZdDialInfo.class.isAssignableFrom(clazz) || ZdDialEntity.class.isAssignableFrom(clazz)
                || ZdDialCustomEntity.class.isAssignableFrom(clazz) || WeightBean.class.isAssignableFrom(clazz)
                || SyncDateRecordModel.class.isAssignableFrom(clazz) || SportPushUrlBean.class.isAssignableFrom(clazz)
                || SportPushOSDBean.class.isAssignableFrom(clazz) || SportPushImageUrlBean.class.isAssignableFrom(clazz)
                || SportBean.class.isAssignableFrom(clazz) || PressureBean.class.isAssignableFrom(clazz)
                || PrefabDialBean.class.isAssignableFrom(clazz) || PatriarchBean.class.isAssignableFrom(clazz)
                || NewWeatherDataBean.class.isAssignableFrom(clazz) || LocalWeatherBean.class.isAssignableFrom(clazz)
                || IceBean.class.isAssignableFrom(clazz) || GoogleDirveSynBean.class.isAssignableFrom(clazz)
                || FreshPressureBean.class.isAssignableFrom(clazz) || FirmwareUpdateInfo.class.isAssignableFrom(clazz)
                || DeviceInfo.class.isAssignableFrom(clazz) || ChildTaskHistoryBean.class.isAssignableFrom(clazz)
                || ChildTaskBean.class.isAssignableFrom(clazz) || ChildRewardBean.class.isAssignableFrom(clazz)
                || BreastHistoryTimeBean.class.isAssignableFrom(clazz)
                || BreastDetectionRecordEntity.class.isAssignableFrom(clazz);
    }

    /**
     * Reports whether a model is embedded, and all 64 registered classes answer false, so each one
     * is a standalone top-level object rather than one owned by a parent. Like
     * getSimpleClassNameImpl, it matches by exact equality in the same order; BannerBean.class,
     * for example, returns false on the 62nd test.
     */
    @Override
    public boolean isEmbedded(Class<? extends RealmModel> clazz) {
        // Every branch returns the same value, but the chain still matters. It is what tells a
        // registered class apart from an unknown one, which must reach the throw at the end
        // instead of getting false.
        if (clazz.equals(WorldClockBean.class)) {
            return false;
        }
        if (clazz.equals(MenstruationHistoryBean.class)) {
            return false;
        }
        if (clazz.equals(ZdDialModel.class)) {
            return false;
        }
        if (clazz.equals(ZdDialInfo.class)) {
            return false;
        }
        if (clazz.equals(ZdDialEntity.class)) {
            return false;
        }
        if (clazz.equals(ZdDialElementModel.class)) {
            return false;
        }
        if (clazz.equals(ZdDialCustomEntity.class)) {
            return false;
        }
        if (clazz.equals(WeightBean.class)) {
            return false;
        }
        if (clazz.equals(UserInfo.class)) {
            return false;
        }
        if (clazz.equals(TempBean.class)) {
            return false;
        }
        if (clazz.equals(SyncDateRecordModel.class)) {
            return false;
        }
        if (clazz.equals(StepBean.class)) {
            return false;
        }
        if (clazz.equals(SportSwimBean.class)) {
            return false;
        }
        if (clazz.equals(SportStepBean.class)) {
            return false;
        }
        if (clazz.equals(SportPushUrlBean.class)) {
            return false;
        }
        if (clazz.equals(SportPushOSDBean.class)) {
            return false;
        }
        if (clazz.equals(SportPushImageUrlBean.class)) {
            return false;
        }
        if (clazz.equals(SportPushBean.class)) {
            return false;
        }
        if (clazz.equals(SportKilometerBean.class)) {
            return false;
        }
        if (clazz.equals(SportHrBean.class)) {
            return false;
        }
        if (clazz.equals(SportBean.class)) {
            return false;
        }
        if (clazz.equals(SportAltitudeBean.class)) {
            return false;
        }
        if (clazz.equals(SleepBean.class)) {
            return false;
        }
        if (clazz.equals(RemindTextBean.class)) {
            return false;
        }
        if (clazz.equals(RemindBean.class)) {
            return false;
        }
        if (clazz.equals(PressureBean.class)) {
            return false;
        }
        if (clazz.equals(PrefabDialBean.class)) {
            return false;
        }
        if (clazz.equals(PatriarchBean.class)) {
            return false;
        }
        if (clazz.equals(NotificationBean.class)) {
            return false;
        }
        if (clazz.equals(NewWeatherDataBean.class)) {
            return false;
        }
        if (clazz.equals(MenstruationBean.class)) {
            return false;
        }
        if (clazz.equals(LogBean.class)) {
            return false;
        }
        if (clazz.equals(LocalWeatherBean.class)) {
            return false;
        }
        if (clazz.equals(LocalDialBean.class)) {
            return false;
        }
        if (clazz.equals(ListBannerBean.class)) {
            return false;
        }
        if (clazz.equals(IceBean.class)) {
            return false;
        }
        if (clazz.equals(HeartRateBean.class)) {
            return false;
        }
        if (clazz.equals(GpsBean.class)) {
            return false;
        }
        if (clazz.equals(GpsAutomaticPlanningRecordBean.class)) {
            return false;
        }
        if (clazz.equals(GpsAutomaticPlanningHistorySearchFamilyBean.class)) {
            return false;
        }
        if (clazz.equals(GpsAutomaticPlanningHistorySearchCompanyBean.class)) {
            return false;
        }
        if (clazz.equals(GpsAutomaticPlanningHistorySearchBean.class)) {
            return false;
        }
        if (clazz.equals(GpsAutomaticPlanningBean.class)) {
            return false;
        }
        if (clazz.equals(GoogleDirveSynBean.class)) {
            return false;
        }
        if (clazz.equals(FreshPressureBean.class)) {
            return false;
        }
        if (clazz.equals(FixWatchfaceRequestRecord.class)) {
            return false;
        }
        if (clazz.equals(FirmwareUpdateInfo.class)) {
            return false;
        }
        if (clazz.equals(ECGBean.class)) {
            return false;
        }
        if (clazz.equals(DeviceInfo.class)) {
            return false;
        }
        if (clazz.equals(DataColorBean.class)) {
            return false;
        }
        if (clazz.equals(ContactBean.class)) {
            return false;
        }
        if (clazz.equals(ChildTaskHistoryBean.class)) {
            return false;
        }
        if (clazz.equals(ChildTaskBean.class)) {
            return false;
        }
        if (clazz.equals(ChildRewardBean.class)) {
            return false;
        }
        if (clazz.equals(ChildRedeemHistory.class)) {
            return false;
        }
        if (clazz.equals(BreastHistoryTimeBean.class)) {
            return false;
        }
        if (clazz.equals(BreastDetectionRecordEntity.class)) {
            return false;
        }
        if (clazz.equals(BodyCompositionBean.class)) {
            return false;
        }
        if (clazz.equals(BloodGlucoseBean.class)) {
            return false;
        }
        if (clazz.equals(BannerTextBean.class)) {
            return false;
        }
        if (clazz.equals(BannerImageBean.class)) {
            return false;
        }
        if (clazz.equals(BannerBean.class)) {
            return false;
        }
        if (clazz.equals(BPBean.class)) {
            return false;
        }
        if (clazz.equals(BOBean.class)) {
            return false;
        }
        // An unregistered class, or a subclass of a registered one, ends here with the
        // missing-proxy exception rather than false, so this method cannot be used to probe
        // arbitrary classes.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

}
