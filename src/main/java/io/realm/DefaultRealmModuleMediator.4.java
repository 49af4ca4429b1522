/*
 * Makes standalone, in-memory copies of managed database objects for the app's model classes. The
 * set in field a lists the model classes this module covers, and method c chooses a branch by the
 * argument's superclass. For the first group of classes, that branch copies values one by one
 * through the realmGet$/realmSet$ accessors and a few short-named methods. For the rest, it passes
 * the object and the cache map to a static method on the matching RealmProxy class. The HashMap
 * passed into c is the state shared across calls: it links each source object to an entry that
 * holds a number and the copy made for it.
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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Realm module mediator for the default module. Its set of classes and its copy dispatch have to
 * cover the same model classes, or an object of a listed class fails in c.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds every model class the mediator claims to handle, wrapped as unmodifiable, so callers
     * cannot add or remove a class at run time. Each class listed here has an equals branch in c,
     * in the same order as the list. Adding a model class means adding it both here and as a
     * branch in c; otherwise c throws the missing-proxy exception for it.
     */
    public static final Set a = Collections.unmodifiableSet(new HashSet(Arrays.asList(WorldClockBean.class,
            MenstruationHistoryBean.class, ZdDialModel.class, ZdDialInfo.class, ZdDialEntity.class,
            ZdDialElementModel.class, ZdDialCustomEntity.class, WeightBean.class, UserInfo.class, TempBean.class,
            SyncDateRecordModel.class, StepBean.class, SportSwimBean.class, SportStepBean.class,
            SportPushUrlBean.class, SportPushOSDBean.class, SportPushImageUrlBean.class, SportPushBean.class,
            SportKilometerBean.class, SportHrBean.class, SportBean.class, SportAltitudeBean.class, SleepBean.class,
            RemindTextBean.class, RemindBean.class, PressureBean.class, PrefabDialBean.class, PatriarchBean.class,
            NotificationBean.class, NewWeatherDataBean.class, MenstruationBean.class, LogBean.class,
            LocalWeatherBean.class, LocalDialBean.class, ListBannerBean.class, IceBean.class, HeartRateBean.class,
            GpsBean.class, GpsAutomaticPlanningRecordBean.class, GpsAutomaticPlanningHistorySearchFamilyBean.class,
            GpsAutomaticPlanningHistorySearchCompanyBean.class, GpsAutomaticPlanningHistorySearchBean.class,
            GpsAutomaticPlanningBean.class, GoogleDirveSynBean.class, FreshPressureBean.class,
            FixWatchfaceRequestRecord.class, FirmwareUpdateInfo.class, ECGBean.class, DeviceInfo.class,
            DataColorBean.class, ContactBean.class, ChildTaskHistoryBean.class, ChildTaskBean.class,
            ChildRewardBean.class, ChildRedeemHistory.class, BreastHistoryTimeBean.class,
            BreastDetectionRecordEntity.class, BodyCompositionBean.class, BloodGlucoseBean.class,
            BannerTextBean.class, BannerImageBean.class, BannerBean.class, BPBean.class, BOBean.class)));

    // Copies a managed object into a standalone instance, reusing copies already recorded in the cache.
    @Override
    public final RealmModel c(RealmModel realmObject, HashMap map) {
        // The branch is chosen by the superclass, not the runtime class. The argument is expected
        // to be a proxy subclass whose parent is the model class, so getSuperclass names that
        // class. A null realmObject throws NullPointerException here, and a null map throws at the
        // first map.get in whichever branch matches.
        Class clazz = realmObject.getClass().getSuperclass();

        // Inline copy branch; the branches through SportAltitudeBean follow the same pattern. Look
        // up the source in the map, create and register a fresh instance if it is absent,
        // otherwise reuse the cached instance. Then copy each value from the source's accessors
        // into the copy and return it cast to the model class.
        if (clazz.equals(WorldClockBean.class)) {
            WorldClockBean bean = (WorldClockBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy.l;
            // The map is keyed by the source object, so repeated calls with the same source and
            // the same map find the entry made by the first call. The entry's int field a and
            // object field b are read as a number and the stored copy.
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            WorldClockBean bean1;
            // First sight of this source: a new bean is built and recorded with number 0 before
            // any value is copied. A later lookup of this source in the same map then sees 0 and
            // returns this bean as it stands.
            if (cacheData == null) {
                bean1 = new WorldClockBean();
                // Registering before filling means any later lookup of this source in the same map
                // finds this instance, not a second one. This matters for the delegated branches,
                // which receive the same map.
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                // The stored number decides whether the cached copy is returned as is or refilled.
                // Only zero or negative returns early; a positive number falls through to the
                // refill below.
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                // Zero or below: the cached copy is returned without reading the source again.
                // Values changed on the source since that copy was made are therefore not picked
                // up through this map.
                if (cachedDepth <= 0) {
                    bean1 = (WorldClockBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                // A positive number keeps the same cached instance but sets the number to 0 and
                // rewrites its values from the source. Example: an entry holding 2 and copy X
                // returns X refreshed and now holds 0; a second call with the same source and map
                // then returns X at once from the check above.
                bean1 = (WorldClockBean) cachedObject;
                cacheData.a = 0;
            }
            // Reading the proxy state needs the source to implement RealmObjectProxy. A plain
            // model instance would throw ClassCastException here, before any value is copied,
            // leaving the registered copy empty in the map.
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            // Values are copied in accessor order with no conversion, so the copy holds exactly
            // the source's id, isOpen, name and migrated values at the time of the call.
            bean1.realmSet$id(bean.realmGet$id());
            bean1.realmSet$isOpen(bean.realmGet$isOpen());
            // Four values pass through short-named pairs: the value from h goes to m, f to k, i to
            // n, and e to j, with g to l. A rename on either side of a pair must keep the same
            // pairing, or values land in the wrong field.
            bean1.m(bean.h());
            bean1.realmSet$name(bean.realmGet$name());
            bean1.k(bean.f());
            bean1.n(bean.i());
            bean1.j(bean.e());
            bean1.l(bean.g());
            bean1.realmSet$migrated(bean.realmGet$migrated());
            // clazz.cast only checks the type at run time; bean1 was built as this model class, so
            // it passes and the result is returned as a RealmModel.
            return (RealmModel) clazz.cast(bean1);
        }
        // Same cache pattern for MenstruationHistoryBean. Its three short-named values go e to h,
        // f to i and g to j, while id, userId and date use the named accessors.
        if (clazz.equals(MenstruationHistoryBean.class)) {
            MenstruationHistoryBean bean = (MenstruationHistoryBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxy.i;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            MenstruationHistoryBean bean1;
            if (cacheData == null) {
                bean1 = new MenstruationHistoryBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    bean1 = (MenstruationHistoryBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                bean1 = (MenstruationHistoryBean) cachedObject;
                cacheData.a = 0;
            }
            // As in the other inline branches, this cast is the only place the proxy state is
            // touched. The copy does not read anything from that state beyond requiring it to
            // exist.
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            bean1.realmSet$id(bean.realmGet$id());
            bean1.h(bean.e());
            bean1.i(bean.f());
            bean1.realmSet$userId(bean.realmGet$userId());
            bean1.realmSet$date(bean.realmGet$date());
            bean1.j(bean.g());
            return (RealmModel) clazz.cast(bean1);
        }
        // ZdDialModel copies ten values, all through named accessors. There is no list, so the
        // copy depends on nothing but the source's own values.
        if (clazz.equals(ZdDialModel.class)) {
            ZdDialModel model = (ZdDialModel) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_ZdDialModelRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(model);
            ZdDialModel model1;
            if (cacheData == null) {
                model1 = new ZdDialModel();
                map.put(model, new io.realm.internal.a0_2(0, model1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    model1 = (ZdDialModel) cachedObject;
                    return (RealmModel) clazz.cast(model1);
                }
                model1 = (ZdDialModel) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) model).realmGet$proxyState().e;
            // dialId and macAddress come first and the image paths, colours and pointer serial
            // follow. Each is taken as returned by the getter, so a null on the source stays null
            // on the copy.
            model1.realmSet$dialId(model.realmGet$dialId());
            model1.realmSet$macAddress(model.realmGet$macAddress());
            model1.realmSet$previewImgPath(model.realmGet$previewImgPath());
            model1.realmSet$backgroundImgPath(model.realmGet$backgroundImgPath());
            model1.realmSet$dialScaleImgPath(model.realmGet$dialScaleImgPath());
            model1.realmSet$dialPointerSecondColor(model.realmGet$dialPointerSecondColor());
            model1.realmSet$dialScaleColor(model.realmGet$dialScaleColor());
            model1.realmSet$dialHourPointerImgPath(model.realmGet$dialHourPointerImgPath());
            model1.realmSet$dialSecondPointerImgPath(model.realmGet$dialSecondPointerImgPath());
            model1.realmSet$dialPointerSerial(model.realmGet$dialPointerSerial());
            return (RealmModel) clazz.cast(model1);
        }
        // ZdDialInfo is one of two inline branches that copy RealmList fields; the other is
        // ZdDialCustomEntity. Besides the lists, it copies nine values, including the three
        // counts.
        if (clazz.equals(ZdDialInfo.class)) {
            ZdDialInfo info = (ZdDialInfo) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_ZdDialInfoRealmProxy.e_2;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(info);
            ZdDialInfo info1;
            if (cacheData == null) {
                info1 = new ZdDialInfo();
                map.put(info, new io.realm.internal.a0_2(0, info1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    info1 = (ZdDialInfo) cachedObject;
                    return (RealmModel) clazz.cast(info1);
                }
                info1 = (ZdDialInfo) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) info).realmGet$proxyState().e;
            info1.realmSet$id(info.realmGet$id());
            info1.realmSet$macAddress(info.realmGet$macAddress());
            // The count values are copied from the source as stored and are not recomputed from
            // the lists filled below. Whatever relation they had to the list sizes on the source
            // carries over unchanged.
            info1.realmSet$dialCount(info.realmGet$dialCount());
            info1.realmSet$dialCustomizeCount(info.realmGet$dialCustomizeCount());
            info1.realmSet$dialPrefabCount(info.realmGet$dialPrefabCount());
            // A new empty RealmList is set first so that the getter on the next line returns that
            // list to add into. addAll then places the source list's own element objects into it.
            // Those elements are not copied through the map, so the new list refers to the same
            // element objects as the source.
            info1.realmSet$dialCustomizeList(new RealmList());
            info1.realmGet$dialCustomizeList().addAll(info.realmGet$dialCustomizeList());
            // The prefab list is handled the same way as the customize list: a fresh list is
            // filled with the source's elements, which are not passed through the cache.
            info1.realmSet$dialPrefabList(new RealmList());
            info1.realmGet$dialPrefabList().addAll(info.realmGet$dialPrefabList());
            // The remaining scalar values are copied after both lists. Their order relative to the
            // lists has no effect, since each setter touches only its own field.
            info1.realmSet$dialId(info.realmGet$dialId());
            info1.realmSet$screenType(info.realmGet$screenType());
            info1.realmSet$dialWidth(info.realmGet$dialWidth());
            info1.realmSet$dialHeight(info.realmGet$dialHeight());
            return (RealmModel) clazz.cast(info1);
        }
        // ZdDialEntity copies six scalar values, covering ids, address, preview image and dial
        // type, with no lists.
        if (clazz.equals(ZdDialEntity.class)) {
            ZdDialEntity entity = (ZdDialEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_ZdDialEntityRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(entity);
            ZdDialEntity entity1;
            if (cacheData == null) {
                entity1 = new ZdDialEntity();
                map.put(entity, new io.realm.internal.a0_2(0, entity1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    entity1 = (ZdDialEntity) cachedObject;
                    return (RealmModel) clazz.cast(entity1);
                }
                entity1 = (ZdDialEntity) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) entity).realmGet$proxyState().e;
            entity1.realmSet$id(entity.realmGet$id());
            entity1.realmSet$macAddress(entity.realmGet$macAddress());
            entity1.realmSet$userId(entity.realmGet$userId());
            entity1.realmSet$dialId(entity.realmGet$dialId());
            entity1.realmSet$dialPreViewImg(entity.realmGet$dialPreViewImg());
            entity1.realmSet$dialType(entity.realmGet$dialType());
            return (RealmModel) clazz.cast(entity1);
        }
        // ZdDialElementModel copies eleven values describing an element's placement and text.
        // inParentX and inParentY are taken as stored, not derived from direction or size.
        if (clazz.equals(ZdDialElementModel.class)) {
            ZdDialElementModel model = (ZdDialElementModel) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_ZdDialElementModelRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(model);
            ZdDialElementModel model1;
            if (cacheData == null) {
                model1 = new ZdDialElementModel();
                map.put(model, new io.realm.internal.a0_2(0, model1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    model1 = (ZdDialElementModel) cachedObject;
                    return (RealmModel) clazz.cast(model1);
                }
                model1 = (ZdDialElementModel) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) model).realmGet$proxyState().e;
            model1.realmSet$dialId(model.realmGet$dialId());
            model1.realmSet$macAddress(model.realmGet$macAddress());
            model1.realmSet$type(model.realmGet$type());
            model1.realmSet$direction(model.realmGet$direction());
            model1.realmSet$iconDirection(model.realmGet$iconDirection());
            model1.realmSet$inParentX(model.realmGet$inParentX());
            model1.realmSet$inParentY(model.realmGet$inParentY());
            model1.realmSet$textContent(model.realmGet$textContent());
            model1.realmSet$textColor(model.realmGet$textColor());
            model1.realmSet$textSize(model.realmGet$textSize());
            model1.realmSet$hideText(model.realmGet$hideText());
            return (RealmModel) clazz.cast(model1);
        }
        // ZdDialCustomEntity is the largest inline branch with a list. It copies one RealmList of
        // dial elements plus seventeen scalar values, ending with isPointer and index.
        if (clazz.equals(ZdDialCustomEntity.class)) {
            ZdDialCustomEntity entity = (ZdDialCustomEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_ZdDialCustomEntityRealmProxy.d;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(entity);
            ZdDialCustomEntity entity1;
            if (cacheData == null) {
                entity1 = new ZdDialCustomEntity();
                map.put(entity, new io.realm.internal.a0_2(0, entity1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    entity1 = (ZdDialCustomEntity) cachedObject;
                    return (RealmModel) clazz.cast(entity1);
                }
                entity1 = (ZdDialCustomEntity) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) entity).realmGet$proxyState().e;
            entity1.realmSet$id(entity.realmGet$id());
            entity1.realmSet$macAddress(entity.realmGet$macAddress());
            entity1.realmSet$userId(entity.realmGet$userId());
            entity1.realmSet$dialId(entity.realmGet$dialId());
            entity1.realmSet$screenType(entity.realmGet$screenType());
            entity1.realmSet$dialPreViewImg(entity.realmGet$dialPreViewImg());
            // Same two-step list copy as in ZdDialInfo: set a fresh RealmList, then add the
            // source's elements. The element objects are shared with the source list rather than
            // copied.
            entity1.realmSet$dialElements(new RealmList());
            entity1.realmGet$dialElements().addAll(entity.realmGet$dialElements());
            // dialElementsCount is copied from the source's stored count, not from the size of the
            // list just filled. For a source holding 3 elements and a stored count of 5, the copy
            // also holds 3 and 5.
            entity1.realmSet$dialElementsCount(entity.realmGet$dialElementsCount());
            entity1.realmSet$dialElementsTextColor(entity.realmGet$dialElementsTextColor());
            entity1.realmSet$dialBgImg(entity.realmGet$dialBgImg());
            entity1.realmSet$dialScaleSerialImg(entity.realmGet$dialScaleSerialImg());
            entity1.realmSet$dialPointerSecondColor(entity.realmGet$dialPointerSecondColor());
            entity1.realmSet$dialNumberColor(entity.realmGet$dialNumberColor());
            entity1.realmSet$dialPointerSerialImg(entity.realmGet$dialPointerSerialImg());
            entity1.realmSet$dialDesignFilePath(entity.realmGet$dialDesignFilePath());
            entity1.realmSet$isPointer(entity.realmGet$isPointer());
            entity1.realmSet$index(entity.realmGet$index());
            return (RealmModel) clazz.cast(entity1);
        }
        // WeightBean copies eleven values. The date and its split fields year, month, day, hour,
        // minute and week are each copied separately, with none derived from another.
        if (clazz.equals(WeightBean.class)) {
            WeightBean bean = (WeightBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_WeightBeanRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            WeightBean bean1;
            if (cacheData == null) {
                bean1 = new WeightBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    bean1 = (WeightBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                bean1 = (WeightBean) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            // Copying id and macAddress together keeps the copy tied to the same record and device
            // values as the source.
            bean1.realmSet$id(bean.realmGet$id());
            bean1.realmSet$macAddress(bean.realmGet$macAddress());
            bean1.realmSet$weightValue(bean.realmGet$weightValue());
            bean1.realmSet$date(bean.realmGet$date());
            bean1.realmSet$year(bean.realmGet$year());
            bean1.realmSet$month(bean.realmGet$month());
            bean1.realmSet$day(bean.realmGet$day());
            bean1.realmSet$hour(bean.realmGet$hour());
            bean1.realmSet$minute(bean.realmGet$minute());
            bean1.realmSet$week(bean.realmGet$week());
            bean1.realmSet$migrated(bean.realmGet$migrated());
            return (RealmModel) clazz.cast(bean1);
        }
        // UserInfo copies sixteen values, starting from name. This branch sets no id-named value,
        // so the copy carries only the profile, goal, location, stride and migrated values listed
        // here.
        if (clazz.equals(UserInfo.class)) {
            UserInfo info = (UserInfo) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_UserInfoRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(info);
            UserInfo info1;
            if (cacheData == null) {
                info1 = new UserInfo();
                map.put(info, new io.realm.internal.a0_2(0, info1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    info1 = (UserInfo) cachedObject;
                    return (RealmModel) clazz.cast(info1);
                }
                info1 = (UserInfo) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) info).realmGet$proxyState().e;
            info1.realmSet$name(info.realmGet$name());
            info1.realmSet$iconPath(info.realmGet$iconPath());
            info1.realmSet$gender(info.realmGet$gender());
            info1.realmSet$birthday(info.realmGet$birthday());
            info1.realmSet$weight(info.realmGet$weight());
            info1.realmSet$height(info.realmGet$height());
            info1.realmSet$bloodPressure(info.realmGet$bloodPressure());
            info1.realmSet$stepGoal(info.realmGet$stepGoal());
            info1.realmSet$distanceGoal(info.realmGet$distanceGoal());
            // The goal values step, distance, calories and sleep are copied as stored. Nothing
            // checks them against each other or against the user's weight and height.
            info1.realmSet$caloriesGoal(info.realmGet$caloriesGoal());
            info1.realmSet$sleepGoal(info.realmGet$sleepGoal());
            info1.realmSet$latitude(info.realmGet$latitude());
            info1.realmSet$longitude(info.realmGet$longitude());
            info1.realmSet$walkingStride(info.realmGet$walkingStride());
            info1.realmSet$runningStride(info.realmGet$runningStride());
            info1.realmSet$migrated(info.realmGet$migrated());
            return (RealmModel) clazz.cast(info1);
        }
        // TempBean copies twelve values. isHistory and migrated are copied along with the reading
        // and its split time fields down to second.
        if (clazz.equals(TempBean.class)) {
            TempBean bean = (TempBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_TempBeanRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            TempBean bean1;
            if (cacheData == null) {
                bean1 = new TempBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    bean1 = (TempBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                bean1 = (TempBean) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            bean1.realmSet$macAddress(bean.realmGet$macAddress());
            bean1.realmSet$temp(bean.realmGet$temp());
            bean1.realmSet$isHistory(bean.realmGet$isHistory());
            bean1.realmSet$date(bean.realmGet$date());
            bean1.realmSet$year(bean.realmGet$year());
            bean1.realmSet$month(bean.realmGet$month());
            bean1.realmSet$week(bean.realmGet$week());
            bean1.realmSet$day(bean.realmGet$day());
            bean1.realmSet$hour(bean.realmGet$hour());
            bean1.realmSet$minute(bean.realmGet$minute());
            bean1.realmSet$second(bean.realmGet$second());
            bean1.realmSet$migrated(bean.realmGet$migrated());
            return (RealmModel) clazz.cast(bean1);
        }
        // The local names are reversed from the other branches: record is the source and model is
        // the new copy. Keep that in mind when editing, since model is the value that goes into
        // the map and is returned.
        if (clazz.equals(SyncDateRecordModel.class)) {
            SyncDateRecordModel record = (SyncDateRecordModel) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_SyncDateRecordModelRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(record);
            SyncDateRecordModel model;
            if (cacheData == null) {
                model = new SyncDateRecordModel();
                map.put(record, new io.realm.internal.a0_2(0, model));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    model = (SyncDateRecordModel) cachedObject;
                    return (RealmModel) clazz.cast(model);
                }
                model = (SyncDateRecordModel) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) record).realmGet$proxyState().e;
            // Three values only: id, mac and lastSyncTime. The copy is a snapshot, so a later sync
            // that updates the source does not update this copy.
            model.realmSet$id(record.realmGet$id());
            model.realmSet$mac(record.realmGet$mac());
            model.realmSet$lastSyncTime(record.realmGet$lastSyncTime());
            return (RealmModel) clazz.cast(model);
        }
        // StepBean copies twelve values. Step, distance and calorie are taken as stored, not
        // recomputed from one another; the copy also carries macAddress, isHistory and the split
        // date fields.
        if (clazz.equals(StepBean.class)) {
            StepBean bean = (StepBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_StepBeanRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            StepBean bean1;
            if (cacheData == null) {
                bean1 = new StepBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    bean1 = (StepBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                bean1 = (StepBean) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            bean1.realmSet$macAddress(bean.realmGet$macAddress());
            bean1.realmSet$step(bean.realmGet$step());
            bean1.realmSet$distance(bean.realmGet$distance());
            bean1.realmSet$calorie(bean.realmGet$calorie());
            bean1.realmSet$isHistory(bean.realmGet$isHistory());
            bean1.realmSet$date(bean.realmGet$date());
            bean1.realmSet$week(bean.realmGet$week());
            bean1.realmSet$year(bean.realmGet$year());
            bean1.realmSet$month(bean.realmGet$month());
            bean1.realmSet$day(bean.realmGet$day());
            bean1.realmSet$hour(bean.realmGet$hour());
            bean1.realmSet$migrated(bean.realmGet$migrated());
            return (RealmModel) clazz.cast(bean1);
        }
        // SportSwimBean copies an index, a time and five stroke counts. The counts are independent
        // fields, and no total is built from them here.
        if (clazz.equals(SportSwimBean.class)) {
            SportSwimBean bean = (SportSwimBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_SportSwimBeanRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            SportSwimBean bean1;
            if (cacheData == null) {
                bean1 = new SportSwimBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    bean1 = (SportSwimBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                bean1 = (SportSwimBean) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            bean1.realmSet$index(bean.realmGet$index());
            bean1.realmSet$time(bean.realmGet$time());
            bean1.realmSet$backstrokeCount(bean.realmGet$backstrokeCount());
            bean1.realmSet$breaststrokeCount(bean.realmGet$breaststrokeCount());
            bean1.realmSet$butterflyCount(bean.realmGet$butterflyCount());
            bean1.realmSet$freestyleCount(bean.realmGet$freestyleCount());
            bean1.realmSet$medleyCount(bean.realmGet$medleyCount());
            return (RealmModel) clazz.cast(bean1);
        }
        // SportStepBean copies five values: index, startTime, consumeTime, step and distance.
        if (clazz.equals(SportStepBean.class)) {
            SportStepBean bean = (SportStepBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_SportStepBeanRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            SportStepBean bean1;
            if (cacheData == null) {
                bean1 = new SportStepBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    bean1 = (SportStepBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                bean1 = (SportStepBean) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            bean1.realmSet$index(bean.realmGet$index());
            bean1.realmSet$startTime(bean.realmGet$startTime());
            bean1.realmSet$consumeTime(bean.realmGet$consumeTime());
            bean1.realmSet$step(bean.realmGet$step());
            bean1.realmSet$distance(bean.realmGet$distance());
            return (RealmModel) clazz.cast(bean1);
        }
        // SportPushUrlBean copies an id and four URL-named values as they are stored, with no
        // parsing or validation.
        if (clazz.equals(SportPushUrlBean.class)) {
            SportPushUrlBean bean = (SportPushUrlBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_SportPushUrlBeanRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            SportPushUrlBean bean1;
            if (cacheData == null) {
                bean1 = new SportPushUrlBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    bean1 = (SportPushUrlBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                bean1 = (SportPushUrlBean) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            bean1.realmSet$id(bean.realmGet$id());
            bean1.realmSet$baseUrl(bean.realmGet$baseUrl());
            bean1.realmSet$iconUrl(bean.realmGet$iconUrl());
            bean1.realmSet$osdUrl(bean.realmGet$osdUrl());
            bean1.realmSet$binUrl(bean.realmGet$binUrl());
            return (RealmModel) clazz.cast(bean1);
        }
        // SportPushOSDBean copies id, lang and osdJson. The JSON-named value is passed through as
        // a single value and is not parsed here.
        if (clazz.equals(SportPushOSDBean.class)) {
            SportPushOSDBean bean = (SportPushOSDBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_SportPushOSDBeanRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            SportPushOSDBean bean1;
            if (cacheData == null) {
                bean1 = new SportPushOSDBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    bean1 = (SportPushOSDBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                bean1 = (SportPushOSDBean) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            bean1.realmSet$id(bean.realmGet$id());
            bean1.realmSet$lang(bean.realmGet$lang());
            bean1.realmSet$osdJson(bean.realmGet$osdJson());
            return (RealmModel) clazz.cast(bean1);
        }
        // Unlike its neighbours, this branch has no early return inside the cache check. The
        // values are copied inside both the new-entry path and the positive-number path, and every
        // path meets at one return. The outcome is the same as in the other branches.
        if (clazz.equals(SportPushImageUrlBean.class)) {
            SportPushImageUrlBean bean = (SportPushImageUrlBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_SportPushImageUrlBeanRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            SportPushImageUrlBean bean1;
            if (cacheData == null) {
                bean1 = new SportPushImageUrlBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
                // New entry: registered with 0 first, then id and imageUrlJson are copied, just as
                // the shared pattern does after the cache check.
                y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
                bean1.realmSet$id(bean.realmGet$id());
                bean1.realmSet$imageUrlJson(bean.realmGet$imageUrlJson());
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                // Zero or below: bean1 is simply the cached copy, and control skips straight to
                // the shared return with no values rewritten.
                if (cachedDepth <= 0) {
                    bean1 = (SportPushImageUrlBean) cachedObject;
                } else {
                    // Positive number: the cached copy is reused, its number is reset to 0, and
                    // both values are rewritten from the source.
                    bean1 = (SportPushImageUrlBean) cachedObject;
                    cacheData.a = 0;
                    y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
                    bean1.realmSet$id(bean.realmGet$id());
                    bean1.realmSet$imageUrlJson(bean.realmGet$imageUrlJson());
                }
            }
            // The only return in this branch serves all three paths: new copy, untouched cached
            // copy and refreshed cached copy.
            return (RealmModel) clazz.cast(bean1);
        }
        // SportPushBean copies four values: sportUiType, iconUrl, binUrl and openSwitch. It has no
        // id-named value, so the copy's identity rests on these values alone.
        if (clazz.equals(SportPushBean.class)) {
            SportPushBean bean = (SportPushBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_SportPushBeanRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            SportPushBean bean1;
            if (cacheData == null) {
                bean1 = new SportPushBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    bean1 = (SportPushBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                bean1 = (SportPushBean) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            bean1.realmSet$sportUiType(bean.realmGet$sportUiType());
            bean1.realmSet$iconUrl(bean.realmGet$iconUrl());
            bean1.realmSet$binUrl(bean.realmGet$binUrl());
            bean1.realmSet$openSwitch(bean.realmGet$openSwitch());
            return (RealmModel) clazz.cast(bean1);
        }
        // SportKilometerBean copies index, time, lon, lat and kmOfSteps. Coordinates are copied as
        // stored, with no rounding or unit change.
        if (clazz.equals(SportKilometerBean.class)) {
            SportKilometerBean bean = (SportKilometerBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_SportKilometerBeanRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            SportKilometerBean bean1;
            if (cacheData == null) {
                bean1 = new SportKilometerBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    bean1 = (SportKilometerBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                bean1 = (SportKilometerBean) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            bean1.realmSet$index(bean.realmGet$index());
            bean1.realmSet$time(bean.realmGet$time());
            bean1.realmSet$lon(bean.realmGet$lon());
            bean1.realmSet$lat(bean.realmGet$lat());
            bean1.realmSet$kmOfSteps(bean.realmGet$kmOfSteps());
            return (RealmModel) clazz.cast(bean1);
        }
        // SportHrBean copies index, startTime, consumeTime and value, in the same shape as
        // SportStepBean but with a single value in place of step and distance.
        if (clazz.equals(SportHrBean.class)) {
            SportHrBean bean = (SportHrBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_SportHrBeanRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            SportHrBean bean1;
            if (cacheData == null) {
                bean1 = new SportHrBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    bean1 = (SportHrBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                bean1 = (SportHrBean) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            bean1.realmSet$index(bean.realmGet$index());
            bean1.realmSet$startTime(bean.realmGet$startTime());
            bean1.realmSet$consumeTime(bean.realmGet$consumeTime());
            bean1.realmSet$value(bean.realmGet$value());
            return (RealmModel) clazz.cast(bean1);
        }
        // SportBean is the widest inline branch: it copies more than fifty values, from identity
        // and date through heart, pace, frequency and altitude figures to the zone and recovery
        // values. Adding a field to the model means adding a matching set/get line here, or the
        // copy keeps the field's default.
        if (clazz.equals(SportBean.class)) {
            SportBean bean = (SportBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_SportBeanRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            SportBean bean1;
            if (cacheData == null) {
                bean1 = new SportBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    bean1 = (SportBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                bean1 = (SportBean) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            // id, macAddress and date come first. The split fields year, month, day and week are
            // copied later and separately, so the copy keeps them even if they disagree with date.
            bean1.realmSet$id(bean.realmGet$id());
            bean1.realmSet$macAddress(bean.realmGet$macAddress());
            bean1.realmSet$date(bean.realmGet$date());
            bean1.realmSet$model(bean.realmGet$model());
            bean1.realmSet$time(bean.realmGet$time());
            bean1.realmSet$sportTime(bean.realmGet$sportTime());
            bean1.realmSet$step(bean.realmGet$step());
            bean1.realmSet$calories(bean.realmGet$calories());
            bean1.realmSet$distance(bean.realmGet$distance());
            bean1.realmSet$location(bean.realmGet$location());
            // The maximum, average and minimum values are copied as stored. The averages are not
            // recomputed from the arrays copied below.
            bean1.realmSet$maxHeart(bean.realmGet$maxHeart());
            bean1.realmSet$avgHeart(bean.realmGet$avgHeart());
            bean1.realmSet$minHeart(bean.realmGet$minHeart());
            bean1.realmSet$maxFrequency(bean.realmGet$maxFrequency());
            bean1.realmSet$avgFrequency(bean.realmGet$avgFrequency());
            bean1.realmSet$minFrequency(bean.realmGet$minFrequency());
            bean1.realmSet$maxPace(bean.realmGet$maxPace());
            bean1.realmSet$avgPace(bean.realmGet$avgPace());
            bean1.realmSet$minPace(bean.realmGet$minPace());
            bean1.realmSet$goUpAltitude(bean.realmGet$goUpAltitude());
            bean1.realmSet$dropAltitude(bean.realmGet$dropAltitude());
            // Each array-named value is moved with one getter and one setter call, like any
            // scalar. No element-by-element work happens here, whatever type these values have.
            bean1.realmSet$heartArray(bean.realmGet$heartArray());
            bean1.realmSet$paceArray(bean.realmGet$paceArray());
            bean1.realmSet$frequencyArray(bean.realmGet$frequencyArray());
            bean1.realmSet$altitudeArray(bean.realmGet$altitudeArray());
            bean1.realmSet$speedArray(bean.realmGet$speedArray());
            bean1.realmSet$year(bean.realmGet$year());
            bean1.realmSet$month(bean.realmGet$month());
            bean1.realmSet$day(bean.realmGet$day());
            bean1.realmSet$week(bean.realmGet$week());
            bean1.realmSet$deviceType(bean.realmGet$deviceType());
            bean1.realmSet$migrated(bean.realmGet$migrated());
            // The lap, step-length, speed and pace summaries are copied directly, so a copy of a
            // session keeps its summary values even with no per-point data attached.
            bean1.realmSet$oneLap(bean.realmGet$oneLap());
            bean1.realmSet$distanceOneLap(bean.realmGet$distanceOneLap());
            bean1.realmSet$effectiveExerciseTime(bean.realmGet$effectiveExerciseTime());
            bean1.realmSet$sportsExperience(bean.realmGet$sportsExperience());
            bean1.realmSet$averageLapTime(bean.realmGet$averageLapTime());
            bean1.realmSet$averageStepLength(bean.realmGet$averageStepLength());
            bean1.realmSet$averageVerticalSpeed(bean.realmGet$averageVerticalSpeed());
            bean1.realmSet$averageSpeed(bean.realmGet$averageSpeed());
            bean1.realmSet$bestSpeed(bean.realmGet$bestSpeed());
            bean1.realmSet$bestPace(bean.realmGet$bestPace());
            // The zone values limit, anaerobic, aerobic, fatBurning and warmUp are copied next to
            // aerobicValue and anaerobicValue as separate fields. No sum or share is worked out
            // between them.
            bean1.realmSet$limit(bean.realmGet$limit());
            bean1.realmSet$anaerobic(bean.realmGet$anaerobic());
            bean1.realmSet$aerobic(bean.realmGet$aerobic());
            bean1.realmSet$fatBurning(bean.realmGet$fatBurning());
            bean1.realmSet$warmUp(bean.realmGet$warmUp());
            bean1.realmSet$aerobicValue(bean.realmGet$aerobicValue());
            bean1.realmSet$anaerobicValue(bean.realmGet$anaerobicValue());
            bean1.realmSet$heartRateRecoveryRate(bean.realmGet$heartRateRecoveryRate());
            bean1.realmSet$durationPause(bean.realmGet$durationPause());
            return (RealmModel) clazz.cast(bean1);
        }
        // SportAltitudeBean is the last inline branch. It copies index, time, altitudeValue and
        // airPressure.
        if (clazz.equals(SportAltitudeBean.class)) {
            SportAltitudeBean bean = (SportAltitudeBean) realmObject;
            OsObjectSchemaInfo schemaInfo = com_dradanor_orunningplus_bean_SportAltitudeBeanRealmProxy.c;
            io.realm.internal.a0_2 cacheData = (io.realm.internal.a0_2) map.get(bean);
            SportAltitudeBean bean1;
            if (cacheData == null) {
                bean1 = new SportAltitudeBean();
                map.put(bean, new io.realm.internal.a0_2(0, bean1));
            } else {
                int cachedDepth = cacheData.a;
                RealmObject cachedObject = cacheData.b;
                if (cachedDepth <= 0) {
                    bean1 = (SportAltitudeBean) cachedObject;
                    return (RealmModel) clazz.cast(bean1);
                }
                bean1 = (SportAltitudeBean) cachedObject;
                cacheData.a = 0;
            }
            y_2 objectRealm = (y_2) ((RealmObjectProxy) bean).realmGet$proxyState().e;
            bean1.realmSet$index(bean.realmGet$index());
            bean1.realmSet$time(bean.realmGet$time());
            bean1.realmSet$altitudeValue(bean.realmGet$altitudeValue());
            bean1.realmSet$airPressure(bean.realmGet$airPressure());
            return (RealmModel) clazz.cast(bean1);
        }
        // From here on, each class hands the whole copy to a static method on its own RealmProxy
        // class, passing the same map. Cache entries made inside those methods therefore share the
        // map with the inline branches above, all within one call chain.
        if (clazz.equals(SleepBean.class)) {
            // The proxy method's result is cast to the model class just as the inline copies are,
            // so it must return an instance of SleepBean.
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_SleepBeanRealmProxy.f((SleepBean) realmObject, map));
        }
        if (clazz.equals(RemindTextBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_RemindTextBeanRealmProxy.f((RemindTextBean) realmObject,
                    map));
        }
        if (clazz.equals(RemindBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_RemindBeanRealmProxy.f((RemindBean) realmObject, map));
        }
        if (clazz.equals(PressureBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_PressureBeanRealmProxy.f((PressureBean) realmObject,
                    map));
        }
        if (clazz.equals(PrefabDialBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_PrefabDialBeanRealmProxy.f((PrefabDialBean) realmObject,
                    map));
        }
        if (clazz.equals(PatriarchBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_PatriarchBeanRealmProxy.f((PatriarchBean) realmObject,
                    map));
        }
        if (clazz.equals(NotificationBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_NotificationBeanRealmProxy.f((NotificationBean) realmObject,
                    map));
        }
        if (clazz.equals(NewWeatherDataBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_NewWeatherDataBeanRealmProxy.f((NewWeatherDataBean) realmObject,
                    map));
        }
        if (clazz.equals(MenstruationBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_MenstruationBeanRealmProxy.f((MenstruationBean) realmObject,
                    map));
        }
        if (clazz.equals(LogBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_LogBeanRealmProxy.f((LogBean) realmObject, map));
        }
        if (clazz.equals(LocalWeatherBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_LocalWeatherBeanRealmProxy.f((LocalWeatherBean) realmObject,
                    map));
        }
        if (clazz.equals(LocalDialBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_LocalDialBeanRealmProxy.f((LocalDialBean) realmObject,
                    map));
        }
        // ListBannerBean's proxy method takes an extra int argument ahead of the map, and this
        // call passes 0. A change to that method's parameter list has to be matched here.
        if (clazz.equals(ListBannerBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_ListBannerBeanRealmProxy.f((ListBannerBean) realmObject,
                    0, map));
        }
        if (clazz.equals(IceBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_IceBeanRealmProxy.f((IceBean) realmObject, map));
        }
        if (clazz.equals(HeartRateBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_HeartRateBeanRealmProxy.f((HeartRateBean) realmObject,
                    map));
        }
        // The static method name changes by proxy: f for the earlier delegated classes and for
        // GpsAutomaticPlanningRecordBean, g for GpsBean and the classes from
        // GpsAutomaticPlanningHistorySearchFamilyBean on. Each call must name the method that its
        // own proxy class declares.
        if (clazz.equals(GpsBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_GpsBeanRealmProxy.g((GpsBean) realmObject, map));
        }
        // GpsAutomaticPlanningRecordBean sits among the g calls but uses f, so the method name
        // cannot be inferred from the position of the branch.
        if (clazz.equals(GpsAutomaticPlanningRecordBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_GpsAutomaticPlanningRecordBeanRealmProxy.f((GpsAutomaticPlanningRecordBean) realmObject,
                    map));
        }
        if (clazz.equals(GpsAutomaticPlanningHistorySearchFamilyBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchFamilyBeanRealmProxy.g((GpsAutomaticPlanningHistorySearchFamilyBean) realmObject,
                    map));
        }
        if (clazz.equals(GpsAutomaticPlanningHistorySearchCompanyBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchCompanyBeanRealmProxy.g((GpsAutomaticPlanningHistorySearchCompanyBean) realmObject,
                    map));
        }
        if (clazz.equals(GpsAutomaticPlanningHistorySearchBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchBeanRealmProxy.g((GpsAutomaticPlanningHistorySearchBean) realmObject,
                    map));
        }
        if (clazz.equals(GpsAutomaticPlanningBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_GpsAutomaticPlanningBeanRealmProxy.g((GpsAutomaticPlanningBean) realmObject,
                    map));
        }
        // The GoogleDirveSynBean class name is spelled as it is declared, and the check compares
        // Class objects, so the spelling here has to match the import exactly.
        if (clazz.equals(GoogleDirveSynBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_GoogleDirveSynBeanRealmProxy.g((GoogleDirveSynBean) realmObject,
                    map));
        }
        if (clazz.equals(FreshPressureBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_FreshPressureBeanRealmProxy.g((FreshPressureBean) realmObject,
                    map));
        }
        if (clazz.equals(FixWatchfaceRequestRecord.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_FixWatchfaceRequestRecordRealmProxy.g((FixWatchfaceRequestRecord) realmObject,
                    map));
        }
        if (clazz.equals(FirmwareUpdateInfo.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_FirmwareUpdateInfoRealmProxy.g((FirmwareUpdateInfo) realmObject,
                    map));
        }
        if (clazz.equals(ECGBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_ECGBeanRealmProxy.g((ECGBean) realmObject, map));
        }
        if (clazz.equals(DeviceInfo.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_DeviceInfoRealmProxy.g((DeviceInfo) realmObject, map));
        }
        if (clazz.equals(DataColorBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_DataColorBeanRealmProxy.g((DataColorBean) realmObject,
                    map));
        }
        if (clazz.equals(ContactBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_ContactBeanRealmProxy.g((ContactBean) realmObject, map));
        }
        // The four Child classes each delegate separately to their own proxy; none of them reuses
        // another's copy method.
        if (clazz.equals(ChildTaskHistoryBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_ChildTaskHistoryBeanRealmProxy.g((ChildTaskHistoryBean) realmObject,
                    map));
        }
        if (clazz.equals(ChildTaskBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_ChildTaskBeanRealmProxy.g((ChildTaskBean) realmObject,
                    map));
        }
        if (clazz.equals(ChildRewardBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy.g((ChildRewardBean) realmObject,
                    map));
        }
        if (clazz.equals(ChildRedeemHistory.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_ChildRedeemHistoryRealmProxy.g((ChildRedeemHistory) realmObject,
                    map));
        }
        // BreastHistoryTimeBean and BreastDetectionRecordEntity are distinct model classes with
        // distinct proxies, each reached only through its own equals check.
        if (clazz.equals(BreastHistoryTimeBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_BreastHistoryTimeBeanRealmProxy.g((BreastHistoryTimeBean) realmObject,
                    map));
        }
        if (clazz.equals(BreastDetectionRecordEntity.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_BreastDetectionRecordEntityRealmProxy.g((BreastDetectionRecordEntity) realmObject,
                    map));
        }
        if (clazz.equals(BodyCompositionBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_BodyCompositionBeanRealmProxy.g((BodyCompositionBean) realmObject,
                    map));
        }
        if (clazz.equals(BloodGlucoseBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_BloodGlucoseBeanRealmProxy.g((BloodGlucoseBean) realmObject,
                    map));
        }
        // BannerTextBean and BannerImageBean pass the same extra 0 before the map as
        // ListBannerBean, while BannerBean below does not. The argument lists follow each proxy's
        // own signature.
        if (clazz.equals(BannerTextBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_BannerTextBeanRealmProxy.g((BannerTextBean) realmObject,
                    0, map));
        }
        if (clazz.equals(BannerImageBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy.g((BannerImageBean) realmObject,
                    0, map));
        }
        // BannerBean is copied through its proxy's g with only the object and the map, unlike the
        // two Banner classes above it.
        if (clazz.equals(BannerBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_BannerBeanRealmProxy.g((BannerBean) realmObject, map));
        }
        if (clazz.equals(BPBean.class)) {
            return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_BPBeanRealmProxy.g((BPBean) realmObject, map));
        }
        // The last class is tested in reverse: any superclass that matched none of the branches
        // above and is not BOBean reaches the throw. For example, a class left out of this chain,
        // or an argument whose superclass is not a module class, ends here.
        if (!clazz.equals(BOBean.class)) {
            // The exception comes from RealmProxyMediator and names the class that had no branch.
            // No copy is made and the map is not changed on this path.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        // Only BOBean reaches this line, and it is copied through its proxy's g with the shared
        // map, like the classes above it.
        return (RealmModel) clazz.cast(com_dradanor_orunningplus_bean_BOBeanRealmProxy.g((BOBean) realmObject, map));
    }

}
