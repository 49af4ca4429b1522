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
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

/**
 * Realm module mediator that turns a model class into a new instance of its generated proxy. Each
 * listed model class has exactly one branch in newInstance, matched by exact class equality. A
 * model class with no branch here cannot be instantiated through this mediator.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds an empty proxy for clazz that is bound to the given realm, row and column info.
     * realm, row, columnInfo, acceptDefaultValue and excludeFields are not passed to the proxy
     * constructors. They only reach the instance through the object context set below. A null
     * clazz gives NullPointerException, and an unlisted clazz gives the exception from
     * getMissingProxyClassException. In both cases the context is still cleared.
     */
    @Override
    public final RealmModel newInstance(Class clazz, BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // The context object is fetched from BaseRealm and reused, not created per call. That is
        // why it is filled before construction and emptied in the finally block.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // This is set before the null check and before any proxy is built, so every exit path
            // below passes through the finally block. Moving it after a throw point would leave
            // that path outside the try, and the finally would then clear a context this call
            // never set.
            objectContext.set(realm, row, columnInfo, acceptDefaultValue, excludeFields);

        // A null class is rejected here with an explicit message. Otherwise clazz.equals would
        // throw a bare NullPointerException on the first branch. Because this sits inside the try,
        // the context filled above is still cleared.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }

        // The match uses equals, not isAssignableFrom, so a subclass of a listed model does not
        // match its parent's branch. It falls through to the missing-proxy exception. The order of
        // the branches has no effect on the result because at most one can be equal.
        if (clazz.equals(BOBean.class)) {
            // clazz.cast checks at runtime that the proxy is an instance of clazz and throws
            // ClassCastException if not. Each proxy must therefore be paired with the model class
            // named in its own condition.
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
            // The last two models live outside the bean package. Their proxy names still follow
            // the same pattern: the full package path with dots replaced by underscores, then the
            // class name and RealmProxy.
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxy());
        } else if (clazz.equals(WorldClockBean.class)) {
            return (RealmModel) clazz.cast(new com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy());
        } else {
            // This is reached for any non-null class not listed above, including RealmModel
            // implementations that belong to no branch here. The thrown exception still passes
            // through the finally block, so the context is cleared.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        } finally {
            // Clearing on every exit, normal or exceptional, stops the realm, row and column info
            // of this call from staying in the reused context. Without it, a later instantiation
            // that reads the context could see them.
            objectContext.clear();
        }
    }

    /**
     * This always returns true, whatever class is asked about. Callers that check it get the same
     * answer for every model in this module.
     */
    @Override
    public final boolean transformerApplied() {
        return true;
    }
}
