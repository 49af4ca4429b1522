/*
 * Routes each copy-or-update request for a Realm model object to code for its model class, and
 * holds the set of model classes this module covers. copyOrUpdate first works out the real model
 * class, taking the superclass when the object is a generated RealmObjectProxy, then tests it
 * against each class in turn. Five classes (WorldClockBean, MenstruationHistoryBean, ZdDialModel,
 * ZdDialInfo, ZdDialEntity) are copied inline through an OsObjectBuilder. Every other class goes
 * to the static copyOrUpdate of its generated proxy, along with its column info from the target
 * Realm's schema. The caller's cache map is shared by all these paths, so a source object already
 * copied maps back to the same managed proxy.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed once the class loads: the HashSet is wrapped by Collections.unmodifiableSet, so add or
     * remove calls throw UnsupportedOperationException. Being a hash set, it keeps no order, so
     * the order of this listing carries no meaning, and membership is decided by Class equals and
     * hashCode.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES = Collections.unmodifiableSet(
            new HashSet<Class<? extends RealmModel>>(Arrays.<Class<? extends RealmModel>>asList(WorldClockBean.class,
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

    // Copies an object into the Realm: an object already managed by this Realm or already copied is reused,
    // an object whose primary key exists updates that row when update is set, any other gets a new row.
    @Override
    @SuppressWarnings("unchecked")
    public final RealmModel copyOrUpdate(Realm realm, RealmModel object, boolean update, HashMap cache, Set flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass());


        // WorldClockBean is copied inline. id is the primary key searched when update is set, and
        // the other eight fields are written by hand in two builder blocks below, so a field added
        // to the model has to be added to both blocks or it is silently left out of the copy.
        if (clazz.equals(com.dradanor.orunningplus.function.worldClock.WorldClockBean.class)) {
            WorldClockBean worldClockBeanObj = (WorldClockBean) object;
            // Column keys come from the schema of the target Realm, so the builder writes to that
            // file's column layout. The cast throws ClassCastException if the schema returns
            // another ColumnInfo type for this class.
            com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy.WorldClockBeanColumnInfo worldClockBeanColumnInfo = (com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy.WorldClockBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.function.worldClock.WorldClockBean.class);
            // Only live proxies are checked here. An unmanaged bean, or a frozen proxy, skips this
            // block and goes on to the cache and copy steps, even when it came from this same
            // file.
            if (worldClockBeanObj instanceof RealmObjectProxy && !RealmObject.isFrozen(worldClockBeanObj)) {
                RealmObjectProxy proxyObj = (RealmObjectProxy) worldClockBeanObj;
                // A proxy whose state holds no realm has no owner to compare against, so it falls
                // through to copying like an unmanaged object.
                if (proxyObj.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxyObj.realmGet$proxyState().getRealm$realm();
                    // The thread test runs before the path test, so an object owned by a Realm
                    // instance on another thread is rejected even when both instances open the
                    // same file.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same file on the same thread means the object is already managed here. It is
                    // returned unchanged, with no new row and no cache entry. An object from a
                    // different file on this thread falls through and is copied as a new or
                    // updated row.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(worldClockBeanObj);
                    }
                }
            }
            // The thread-local object context is fetched once here, and the primary-key lookup
            // below uses it to build a proxy over an existing row. The create path fetches it
            // again for the same purpose.
            BaseRealm.RealmObjectContext ctx = BaseRealm.objectContext.get();
            WorldClockBean rlmObj = null;
            // The cache maps each source object to the managed proxy already made for it during
            // this copy. A hit skips both the lookup and the write, so a source object reached
            // twice yields one row, not two.
            RealmObjectProxy cachedWorldClockBeanObj = (RealmObjectProxy) cache.get(worldClockBeanObj);
            if (cachedWorldClockBeanObj != null) {
                // Reuses cache object since it's already copied.
                rlmObj = (WorldClockBean) cachedWorldClockBeanObj;
            } else {
                RealmSchema realmSchema = realm.getSchema();
                // With update set, the row is looked up by primary key before anything is written.
                // Example: id 5 with update true and a stored row holding id 5 binds a proxy to
                // that row. With no such row the lookup gives -1, update is switched off, and a
                // new row is created instead.
                if (update) {
                    Table table = realmSchema.getTable(WorldClockBean.class);
                    long pkColumnKey = worldClockBeanColumnInfo.idColKey;
                    // The key value is read through the generated proxy-interface cast, the same
                    // pattern that supplies every field value in the builder blocks below.
                    long primaryKeyValue = ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$id();

                    long objKey = table.findFirstLong(pkColumnKey, primaryKeyValue);
                    if (objKey != -1L) {
                        try {
                            // The proxy constructor reads the thread-local context, so the context
                            // must hold the realm, the found row and this class's column info
                            // before construction. The finally block clears it even if
                            // construction throws, so a later proxy built on this thread cannot
                            // bind to this row by accident.
                            ctx.set(realm, table.getUncheckedRow(objKey), worldClockBeanColumnInfo, false, Collections.<String>emptyList());
                            rlmObj = new com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy();
                            // Cached before the fields are written, so any later request for the
                            // same source object during this copy returns this proxy.
                            cache.put(worldClockBeanObj, rlmObj);
                        } finally {
                            ctx.clear();
                        }
                    } else {
                        // Turning update off sends control into the create path below, which
                        // writes the primary key into the new row together with all the other
                        // fields.
                        update = false;
                    }
                }
                // Reached only when the lookup found a row, so rlmObj is already bound to that row
                // and the builder only overwrites its columns.
                if (update) {
                    Table table = realmSchema.getTable(WorldClockBean.class);
                    // The caller's flags go to the builder unchanged. This method never reads them
                    // itself.
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                    // Add all non-"object reference" fields
                    builder.addInteger(worldClockBeanColumnInfo.idColKey,
                            ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$id());
                    // isOpen, isDefault and isSelected are booleans and use addBoolean. id and
                    // migrated use addInteger, and the four text fields use addString.
                    builder.addBoolean(worldClockBeanColumnInfo.isOpenColKey,
                            ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$isOpen());
                    builder.addBoolean(worldClockBeanColumnInfo.isDefaultColKey,
                            ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$isDefault());
                    builder.addString(worldClockBeanColumnInfo.nameColKey,
                            ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$name());
                    builder.addString(worldClockBeanColumnInfo.timeZoneColKey,
                            ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$timeZone());
                    builder.addString(worldClockBeanColumnInfo.gmtOffsetColKey,
                            ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$gmtOffset());
                    builder.addString(worldClockBeanColumnInfo.countryColKey,
                            ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$country());
                    builder.addBoolean(worldClockBeanColumnInfo.isSelectedColKey,
                            ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$isSelected());
                    builder.addInteger(worldClockBeanColumnInfo.migratedColKey,
                            ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$migrated());

                    // Writes every value added above into the existing row with the same id. All
                    // nine columns are re-read from the source, so after this call the row matches
                    // the source object in each of them.
                    builder.updateExistingTopLevelObject();
                } else {
                    // The cache is read once more before building. A hit returns the proxy already
                    // made for this source object and inserts nothing.
                    RealmObjectProxy cachedRealmObj = (RealmObjectProxy) cache.get(worldClockBeanObj);
                    if (cachedRealmObj != null) {
                        rlmObj = (WorldClockBean) cachedRealmObj;
                    } else {
                        Table table = realmSchema.getTable(WorldClockBean.class);
                        // A fresh builder collects all nine values, including the primary key id,
                        // before any row exists.
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                        builder.addInteger(worldClockBeanColumnInfo.idColKey,
                                ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$id());
                        builder.addBoolean(worldClockBeanColumnInfo.isOpenColKey,
                                ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$isOpen());
                        builder.addBoolean(worldClockBeanColumnInfo.isDefaultColKey,
                                ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$isDefault());
                        builder.addString(worldClockBeanColumnInfo.nameColKey,
                                ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$name());
                        builder.addString(worldClockBeanColumnInfo.timeZoneColKey,
                                ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$timeZone());
                        builder.addString(worldClockBeanColumnInfo.gmtOffsetColKey,
                                ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$gmtOffset());
                        builder.addString(worldClockBeanColumnInfo.countryColKey,
                                ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$country());
                        builder.addBoolean(worldClockBeanColumnInfo.isSelectedColKey,
                                ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$isSelected());
                        builder.addInteger(worldClockBeanColumnInfo.migratedColKey,
                                ((com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxyInterface) worldClockBeanObj).realmGet$migrated());

                        // createNewObject inserts one row from the collected values and returns
                        // it, and the new proxy is bound to that row.
                        UncheckedRow row = builder.createNewObject();
                        // to managed
                        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                        // Column info is read from the schema again here. It describes the same
                        // class whose keys the builder used.
                        ColumnInfo columnInfo = realmSchema.getColumnInfo(com.dradanor.orunningplus.function.worldClock.WorldClockBean.class);
                        // Same context pattern as the lookup path: it is set before the proxy is
                        // constructed so the proxy binds to the new row, and cleared right after.
                        objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
                        rlmObj = new com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy();
                        objectContext.clear();

                        // Recording the new proxy lets later references to the same source object
                        // in this copy reuse this row instead of inserting another.
                        cache.put(worldClockBeanObj, rlmObj);
                    }
                }
            }
            // rlmObj is set on every path that reaches here: a cache hit, a primary-key match, or
            // a newly inserted row.
            return clazz.cast(rlmObj);
        } else if (clazz.equals(com.dradanor.orunningplus.function.zennoVia.history.MenstruationHistoryBean.class)) {
            // MenstruationHistoryBean has no primary-key lookup, and update is never read in this
            // branch. Every source object not found in the cache becomes a new row, whatever the
            // caller asked for.
            MenstruationHistoryBean menstruationHistoryBeanObj = (MenstruationHistoryBean) object;
            com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxy.MenstruationHistoryBeanColumnInfo menstruationHistoryBeanColumnInfo = (com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxy.MenstruationHistoryBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.function.zennoVia.history.MenstruationHistoryBean.class);
            // Same ownership rules as the WorldClockBean branch: other-thread objects throw, and
            // same-file live proxies are returned untouched.
            if (menstruationHistoryBeanObj instanceof RealmObjectProxy && !RealmObject.isFrozen(menstruationHistoryBeanObj)) {
                RealmObjectProxy proxyObj = (RealmObjectProxy) menstruationHistoryBeanObj;
                if (proxyObj.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxyObj.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(menstruationHistoryBeanObj);
                    }
                }
            }
            BaseRealm.RealmObjectContext ctx = BaseRealm.objectContext.get();
            MenstruationHistoryBean rlmObj = null;
            RealmObjectProxy cachedMenstruationHistoryBeanObj = (RealmObjectProxy) cache.get(menstruationHistoryBeanObj);
            if (cachedMenstruationHistoryBeanObj != null) {
                rlmObj = (MenstruationHistoryBean) cachedMenstruationHistoryBeanObj;
            } else {
                // Second cache read before building. Only a miss here leads to an insert.
                RealmObjectProxy cachedRealmObj = (RealmObjectProxy) cache.get(menstruationHistoryBeanObj);
                if (cachedRealmObj != null) {
                    rlmObj = (MenstruationHistoryBean) cachedRealmObj;
                } else {
                    Table table = realm.getSchema().getTable(MenstruationHistoryBean.class);
                    // The table and the column info are both taken straight from
                    // realm.getSchema(), since this branch keeps no local schema variable.
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                    builder.addString(menstruationHistoryBeanColumnInfo.idColKey,
                            ((com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxyInterface) menstruationHistoryBeanObj).realmGet$id());
                    builder.addString(menstruationHistoryBeanColumnInfo.startDateColKey,
                            ((com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxyInterface) menstruationHistoryBeanObj).realmGet$startDate());
                    builder.addString(menstruationHistoryBeanColumnInfo.endDateColKey,
                            ((com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxyInterface) menstruationHistoryBeanObj).realmGet$endDate());
                    builder.addString(menstruationHistoryBeanColumnInfo.userIdColKey,
                            ((com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxyInterface) menstruationHistoryBeanObj).realmGet$userId());
                    // date is the only non-string field and is written with addDate. The other
                    // five values, including id, go through addString.
                    builder.addDate(menstruationHistoryBeanColumnInfo.dateColKey,
                            ((com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxyInterface) menstruationHistoryBeanObj).realmGet$date());
                    builder.addString(menstruationHistoryBeanColumnInfo.remarkColKey,
                            ((com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxyInterface) menstruationHistoryBeanObj).realmGet$remark());

                    // The insert happens even when update is true, so two distinct source
                    // instances with equal ids become two separate rows at this layer.
                    UncheckedRow row = builder.createNewObject();
                    // to managed
                    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                    ColumnInfo columnInfo = realm.getSchema().getColumnInfo(com.dradanor.orunningplus.function.zennoVia.history.MenstruationHistoryBean.class);
                    objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
                    rlmObj = new com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxy();
                    objectContext.clear();

                    // Cached so that the same source instance met again in this copy maps to this
                    // row.
                    cache.put(menstruationHistoryBeanObj, rlmObj);
                }
            }
            return clazz.cast(rlmObj);
        } else if (clazz.equals(com.dradanor.orunningplus.bean.ZdDialModel.class)) {
            // ZdDialModel is keyed by dialId. With update set, the row holding the same dialId is
            // reused and overwritten. Otherwise a new row with all ten fields is built.
            ZdDialModel zdDialModelObj = (ZdDialModel) object;
            com_dradanor_orunningplus_bean_ZdDialModelRealmProxy.ZdDialModelColumnInfo zdDialModelColumnInfo = (com_dradanor_orunningplus_bean_ZdDialModelRealmProxy.ZdDialModelColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ZdDialModel.class);
            // Same ownership rules as above: other-thread objects throw, and same-file live
            // proxies are returned untouched.
            if (zdDialModelObj instanceof RealmObjectProxy && !RealmObject.isFrozen(zdDialModelObj)) {
                RealmObjectProxy proxyObj = (RealmObjectProxy) zdDialModelObj;
                if (proxyObj.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxyObj.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(zdDialModelObj);
                    }
                }
            }
            BaseRealm.RealmObjectContext ctx = BaseRealm.objectContext.get();
            ZdDialModel rlmObj = null;
            RealmObjectProxy cachedZdDialModelObj = (RealmObjectProxy) cache.get(zdDialModelObj);
            if (cachedZdDialModelObj != null) {
                // Reuses cache object since it's already copied.
                rlmObj = (ZdDialModel) cachedZdDialModelObj;
            } else {
                RealmSchema realmSchema = realm.getSchema();
                if (update) {
                    Table table = realmSchema.getTable(ZdDialModel.class);
                    // The primary key here is dialId, not a field named id. Both the lookup and
                    // the first builder column use dialIdColKey.
                    long pkColumnKey = zdDialModelColumnInfo.dialIdColKey;
                    long primaryKeyValue = ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialId();

                    // Example: dialId 12 with update true. A stored row with dialId 12 gives its
                    // key and a proxy is bound to it. No such row gives -1 and the create path
                    // runs.
                    long objKey = table.findFirstLong(pkColumnKey, primaryKeyValue);
                    if (objKey != -1L) {
                        try {
                            ctx.set(realm, table.getUncheckedRow(objKey), zdDialModelColumnInfo, false, Collections.<String>emptyList());
                            // The context was set just before this constructor, so the proxy binds
                            // to the found row; the finally block then clears the context.
                            rlmObj = new com_dradanor_orunningplus_bean_ZdDialModelRealmProxy();
                            cache.put(zdDialModelObj, rlmObj);
                        } finally {
                            ctx.clear();
                        }
                    } else {
                        // Falls through to the insert branch, which writes dialId as the key of
                        // the new row.
                        update = false;
                    }
                }
                if (update) {
                    Table table = realmSchema.getTable(ZdDialModel.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                    // Add all non-"object reference" fields
                    long dialIdColKey = zdDialModelColumnInfo.dialIdColKey;
                    builder.addInteger(dialIdColKey, ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialId());
                    builder.addString(zdDialModelColumnInfo.macAddressColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$macAddress());
                    builder.addString(zdDialModelColumnInfo.previewImgPathColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$previewImgPath());
                    builder.addString(zdDialModelColumnInfo.backgroundImgPathColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$backgroundImgPath());
                    builder.addString(zdDialModelColumnInfo.dialScaleImgPathColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialScaleImgPath());
                    // The two color fields are stored as integers and written with addInteger,
                    // like dialPointerSerial.
                    builder.addInteger(zdDialModelColumnInfo.dialPointerSecondColorColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialPointerSecondColor());
                    builder.addInteger(zdDialModelColumnInfo.dialScaleColorColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialScaleColor());
                    builder.addString(zdDialModelColumnInfo.dialHourPointerImgPathColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialHourPointerImgPath());
                    builder.addString(zdDialModelColumnInfo.dialSecondPointerImgPathColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialSecondPointerImgPath());
                    builder.addInteger(zdDialModelColumnInfo.dialPointerSerialColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialPointerSerial());

                    // Overwrites the row matched by dialId with all ten values from the source.
                    builder.updateExistingTopLevelObject();
                } else {
                    // Cache read again before inserting. A hit reuses the earlier proxy.
                    RealmObjectProxy cachedRealmObj = (RealmObjectProxy) cache.get(zdDialModelObj);
                    if (cachedRealmObj != null) {
                        rlmObj = (ZdDialModel) cachedRealmObj;
                    } else {
                        Table table = realmSchema.getTable(ZdDialModel.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                        long dialIdColKey = zdDialModelColumnInfo.dialIdColKey;
                        // dialId goes first, as the key column of the new row.
                        builder.addInteger(dialIdColKey, ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialId());
                        builder.addString(zdDialModelColumnInfo.macAddressColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$macAddress());
                        builder.addString(zdDialModelColumnInfo.previewImgPathColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$previewImgPath());
                        builder.addString(zdDialModelColumnInfo.backgroundImgPathColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$backgroundImgPath());
                        builder.addString(zdDialModelColumnInfo.dialScaleImgPathColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialScaleImgPath());
                        builder.addInteger(zdDialModelColumnInfo.dialPointerSecondColorColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialPointerSecondColor());
                        builder.addInteger(zdDialModelColumnInfo.dialScaleColorColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialScaleColor());
                        builder.addString(zdDialModelColumnInfo.dialHourPointerImgPathColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialHourPointerImgPath());
                        builder.addString(zdDialModelColumnInfo.dialSecondPointerImgPathColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialSecondPointerImgPath());
                        builder.addInteger(zdDialModelColumnInfo.dialPointerSerialColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialModelRealmProxyInterface) zdDialModelObj).realmGet$dialPointerSerial());

                        // Inserts the row. The lines that follow bind a new proxy to it through
                        // the thread-local context.
                        UncheckedRow row = builder.createNewObject();
                        // to managed
                        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                        ColumnInfo columnInfo = realmSchema.getColumnInfo(com.dradanor.orunningplus.bean.ZdDialModel.class);
                        objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
                        rlmObj = new com_dradanor_orunningplus_bean_ZdDialModelRealmProxy();
                        objectContext.clear();

                        // Cached so that repeated references to this source instance in one copy
                        // share the row.
                        cache.put(zdDialModelObj, rlmObj);
                    }
                }
            }
            return clazz.cast(rlmObj);
        } else if (clazz.equals(com.dradanor.orunningplus.bean.ZdDialInfo.class)) {
            // ZdDialInfo is keyed by id. Its separate dialId column is written as an ordinary
            // value and plays no part in choosing the row.
            ZdDialInfo zdDialInfoObj = (ZdDialInfo) object;
            com_dradanor_orunningplus_bean_ZdDialInfoRealmProxy.ZdDialInfoColumnInfo zdDialInfoColumnInfo = (com_dradanor_orunningplus_bean_ZdDialInfoRealmProxy.ZdDialInfoColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ZdDialInfo.class);
            // Same ownership rules as the earlier inline branches.
            if (zdDialInfoObj instanceof RealmObjectProxy && !RealmObject.isFrozen(zdDialInfoObj)) {
                RealmObjectProxy proxyObj = (RealmObjectProxy) zdDialInfoObj;
                if (proxyObj.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxyObj.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(zdDialInfoObj);
                    }
                }
            }
            BaseRealm.RealmObjectContext ctx = BaseRealm.objectContext.get();
            ZdDialInfo rlmObj = null;
            RealmObjectProxy cachedZdDialInfoObj = (RealmObjectProxy) cache.get(zdDialInfoObj);
            if (cachedZdDialInfoObj != null) {
                // Reuses cache object since it's already copied.
                rlmObj = (ZdDialInfo) cachedZdDialInfoObj;
            } else {
                RealmSchema realmSchema = realm.getSchema();
                if (update) {
                    Table table = realmSchema.getTable(ZdDialInfo.class);
                    // The lookup is by id, so two ZdDialInfo objects with the same dialId but
                    // different ids stay separate rows.
                    long pkColumnKey = zdDialInfoColumnInfo.idColKey;
                    long primaryKeyValue = ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$id();

                    // -1 means no row with this id, which turns update off below.
                    long objKey = table.findFirstLong(pkColumnKey, primaryKeyValue);
                    if (objKey != -1L) {
                        try {
                            ctx.set(realm, table.getUncheckedRow(objKey), zdDialInfoColumnInfo, false, Collections.<String>emptyList());
                            rlmObj = new com_dradanor_orunningplus_bean_ZdDialInfoRealmProxy();
                            cache.put(zdDialInfoObj, rlmObj);
                        } finally {
                            ctx.clear();
                        }
                    } else {
                        update = false;
                    }
                }
                if (update) {
                    Table table = realmSchema.getTable(ZdDialInfo.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                    // Add all non-"object reference" fields
                    long idColKey = zdDialInfoColumnInfo.idColKey;
                    builder.addInteger(idColKey, ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$id());
                    builder.addString(zdDialInfoColumnInfo.macAddressColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$macAddress());
                    // The three counts sit next to the two lists as separate columns. The copy
                    // writes both from the source without deriving one from the other, so they
                    // agree only if the source object already keeps them in agreement.
                    builder.addInteger(zdDialInfoColumnInfo.dialCountColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialCount());
                    builder.addInteger(zdDialInfoColumnInfo.dialCustomizeCountColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialCustomizeCount());
                    builder.addInteger(zdDialInfoColumnInfo.dialPrefabCountColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialPrefabCount());
                    long dialCustomizeListColKey = zdDialInfoColumnInfo.dialCustomizeListColKey;
                    // The two list fields are the only non-scalar values in these inline branches.
                    // Each source RealmList is passed to addListItem together with the builder's
                    // native pointer and its column key, rather than through one of the typed add
                    // methods.
                    RealmList dialCustomizeList = ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialCustomizeList();
                    builder.addListItem(builder.builderPtr, dialCustomizeListColKey, dialCustomizeList, OsObjectBuilder.i);
                    long dialPrefabListColKey = zdDialInfoColumnInfo.dialPrefabListColKey;
                    RealmList dialPrefabList = ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialPrefabList();
                    builder.addListItem(builder.builderPtr, dialPrefabListColKey, dialPrefabList, OsObjectBuilder.i);
                    long dialIdColKey = zdDialInfoColumnInfo.dialIdColKey;
                    // dialId is copied after the lists as a plain integer column.
                    builder.addInteger(dialIdColKey, ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialId());
                    builder.addInteger(zdDialInfoColumnInfo.screenTypeColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$screenType());
                    builder.addInteger(zdDialInfoColumnInfo.dialWidthColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialWidth());
                    builder.addInteger(zdDialInfoColumnInfo.dialHeightColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialHeight());

                    // Overwrites the row matched by id, lists included, with the source values.
                    builder.updateExistingTopLevelObject();
                } else {
                    // Cache read again before inserting. A hit skips the builder entirely.
                    RealmObjectProxy cachedRealmObj = (RealmObjectProxy) cache.get(zdDialInfoObj);
                    if (cachedRealmObj != null) {
                        rlmObj = (ZdDialInfo) cachedRealmObj;
                    } else {
                        Table table = realmSchema.getTable(ZdDialInfo.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                        long idColKey = zdDialInfoColumnInfo.idColKey;
                        builder.addInteger(idColKey, ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$id());
                        builder.addString(zdDialInfoColumnInfo.macAddressColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$macAddress());
                        builder.addInteger(zdDialInfoColumnInfo.dialCountColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialCount());
                        builder.addInteger(zdDialInfoColumnInfo.dialCustomizeCountColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialCustomizeCount());
                        builder.addInteger(zdDialInfoColumnInfo.dialPrefabCountColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialPrefabCount());
                        long dialCustomizeListColKey = zdDialInfoColumnInfo.dialCustomizeListColKey;
                        // The create path passes the lists in the same way as the update path, so
                        // both list columns of the new row are filled from the source object.
                        RealmList dialCustomizeList = ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialCustomizeList();
                        builder.addListItem(builder.builderPtr, dialCustomizeListColKey, dialCustomizeList, OsObjectBuilder.i);
                        long dialPrefabListColKey = zdDialInfoColumnInfo.dialPrefabListColKey;
                        RealmList dialPrefabList = ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialPrefabList();
                        builder.addListItem(builder.builderPtr, dialPrefabListColKey, dialPrefabList, OsObjectBuilder.i);
                        long dialIdColKey = zdDialInfoColumnInfo.dialIdColKey;
                        builder.addInteger(dialIdColKey, ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialId());
                        builder.addInteger(zdDialInfoColumnInfo.screenTypeColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$screenType());
                        builder.addInteger(zdDialInfoColumnInfo.dialWidthColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialWidth());
                        builder.addInteger(zdDialInfoColumnInfo.dialHeightColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialInfoRealmProxyInterface) zdDialInfoObj).realmGet$dialHeight());

                        // Inserts the new row with all eleven values.
                        UncheckedRow row = builder.createNewObject();
                        // to managed
                        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                        // Column info here is read from realm.getSchema() rather than through the
                        // local realmSchema, which was used for the table.
                        ColumnInfo columnInfo = realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ZdDialInfo.class);
                        objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
                        rlmObj = new com_dradanor_orunningplus_bean_ZdDialInfoRealmProxy();
                        objectContext.clear();

                        // Cached so that later references to this source instance reuse the row.
                        cache.put(zdDialInfoObj, rlmObj);
                    }
                }
            }
            return clazz.cast(rlmObj);
        } else if (clazz.equals(com.dradanor.orunningplus.bean.ZdDialEntity.class)) {
            // ZdDialEntity is keyed by id and carries six fields: id, dialId and dialType as
            // integers, and macAddress, userId and the preview image path as strings.
            ZdDialEntity zdDialEntityObj = (ZdDialEntity) object;
            com_dradanor_orunningplus_bean_ZdDialEntityRealmProxy.ZdDialEntityColumnInfo zdDialEntityColumnInfo = (com_dradanor_orunningplus_bean_ZdDialEntityRealmProxy.ZdDialEntityColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ZdDialEntity.class);
            // Same ownership rules as the other inline branches.
            if (zdDialEntityObj instanceof RealmObjectProxy && !RealmObject.isFrozen(zdDialEntityObj)) {
                RealmObjectProxy proxyObj = (RealmObjectProxy) zdDialEntityObj;
                if (proxyObj.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxyObj.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(zdDialEntityObj);
                    }
                }
            }
            BaseRealm.RealmObjectContext ctx = BaseRealm.objectContext.get();
            ZdDialEntity rlmObj = null;
            RealmObjectProxy cachedZdDialEntityObj = (RealmObjectProxy) cache.get(zdDialEntityObj);
            if (cachedZdDialEntityObj != null) {
                // Reuses cache object since it's already copied.
                rlmObj = (ZdDialEntity) cachedZdDialEntityObj;
            } else {
                RealmSchema realmSchema = realm.getSchema();
                if (update) {
                    Table table = realmSchema.getTable(ZdDialEntity.class);
                    long pkColumnKey = zdDialEntityColumnInfo.idColKey;
                    // The id read here is both the lookup value and the first value written by
                    // either builder block.
                    long primaryKeyValue = ((com_dradanor_orunningplus_bean_ZdDialEntityRealmProxyInterface) zdDialEntityObj).realmGet$id();

                    long objKey = table.findFirstLong(pkColumnKey, primaryKeyValue);
                    if (objKey != -1L) {
                        try {
                            ctx.set(realm, table.getUncheckedRow(objKey), zdDialEntityColumnInfo, false, Collections.<String>emptyList());
                            rlmObj = new com_dradanor_orunningplus_bean_ZdDialEntityRealmProxy();
                            cache.put(zdDialEntityObj, rlmObj);
                        } finally {
                            ctx.clear();
                        }
                    } else {
                        // No row with this id, so the insert path runs and writes the id as the
                        // key of the new row.
                        update = false;
                    }
                }
                if (update) {
                    Table table = realmSchema.getTable(ZdDialEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                    // Add all non-"object reference" fields
                    long idColKey = zdDialEntityColumnInfo.idColKey;
                    builder.addInteger(idColKey, ((com_dradanor_orunningplus_bean_ZdDialEntityRealmProxyInterface) zdDialEntityObj).realmGet$id());
                    builder.addString(zdDialEntityColumnInfo.macAddressColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialEntityRealmProxyInterface) zdDialEntityObj).realmGet$macAddress());
                    builder.addString(zdDialEntityColumnInfo.userIdColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialEntityRealmProxyInterface) zdDialEntityObj).realmGet$userId());
                    // dialId is copied as an ordinary column. Only id decides which row an update
                    // overwrites.
                    long dialIdColKey = zdDialEntityColumnInfo.dialIdColKey;
                    builder.addInteger(dialIdColKey, ((com_dradanor_orunningplus_bean_ZdDialEntityRealmProxyInterface) zdDialEntityObj).realmGet$dialId());
                    builder.addString(zdDialEntityColumnInfo.dialPreViewImgColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialEntityRealmProxyInterface) zdDialEntityObj).realmGet$dialPreViewImg());
                    builder.addInteger(zdDialEntityColumnInfo.dialTypeColKey,
                            ((com_dradanor_orunningplus_bean_ZdDialEntityRealmProxyInterface) zdDialEntityObj).realmGet$dialType());

                    // Overwrites all six columns of the matched row.
                    builder.updateExistingTopLevelObject();
                } else {
                    // Cache read again before inserting.
                    RealmObjectProxy cachedRealmObj = (RealmObjectProxy) cache.get(zdDialEntityObj);
                    if (cachedRealmObj != null) {
                        rlmObj = (ZdDialEntity) cachedRealmObj;
                    } else {
                        Table table = realmSchema.getTable(ZdDialEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                        long idColKey = zdDialEntityColumnInfo.idColKey;
                        builder.addInteger(idColKey, ((com_dradanor_orunningplus_bean_ZdDialEntityRealmProxyInterface) zdDialEntityObj).realmGet$id());
                        builder.addString(zdDialEntityColumnInfo.macAddressColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialEntityRealmProxyInterface) zdDialEntityObj).realmGet$macAddress());
                        builder.addString(zdDialEntityColumnInfo.userIdColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialEntityRealmProxyInterface) zdDialEntityObj).realmGet$userId());
                        long dialIdColKey = zdDialEntityColumnInfo.dialIdColKey;
                        builder.addInteger(dialIdColKey, ((com_dradanor_orunningplus_bean_ZdDialEntityRealmProxyInterface) zdDialEntityObj).realmGet$dialId());
                        builder.addString(zdDialEntityColumnInfo.dialPreViewImgColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialEntityRealmProxyInterface) zdDialEntityObj).realmGet$dialPreViewImg());
                        builder.addInteger(zdDialEntityColumnInfo.dialTypeColKey,
                                ((com_dradanor_orunningplus_bean_ZdDialEntityRealmProxyInterface) zdDialEntityObj).realmGet$dialType());

                        // Inserts the new row. A proxy bound to it through the object context
                        // follows.
                        UncheckedRow row = builder.createNewObject();
                        // to managed
                        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                        ColumnInfo columnInfo = realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ZdDialEntity.class);
                        objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
                        rlmObj = new com_dradanor_orunningplus_bean_ZdDialEntityRealmProxy();
                        objectContext.clear();

                        cache.put(zdDialEntityObj, rlmObj);
                    }
                }
            }
            // rlmObj is set by a cache hit, a key match, or the insert.
            return clazz.cast(rlmObj);
        } else if (clazz.equals(com.dradanor.orunningplus.bean.ZdDialElementModel.class)) {
            // From here on, each class goes to its generated proxy's static copyOrUpdate together
            // with that class's column info. ZdDialElementModel's call takes no update argument,
            // so the caller's update flag goes no further for this class.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_ZdDialElementModelRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_ZdDialElementModelRealmProxy.ZdDialElementModelColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ZdDialElementModel.class), (ZdDialElementModel) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.ZdDialCustomEntity.class)) {
            // ZdDialCustomEntity's call forwards update, so the caller's update request reaches
            // its proxy along with the shared cache and flags.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_ZdDialCustomEntityRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_ZdDialCustomEntityRealmProxy.ZdDialCustomEntityColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ZdDialCustomEntity.class), (ZdDialCustomEntity) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.WeightBean.class)) {
            // WeightBean forwards update to its proxy, together with the column info cast to the
            // proxy's nested WeightBeanColumnInfo type.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_WeightBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_WeightBeanRealmProxy.WeightBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.WeightBean.class), (WeightBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.UserInfo.class)) {
            // UserInfo's call has no update parameter, so a copy with update set is handled here
            // exactly like one without.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_UserInfoRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_UserInfoRealmProxy.UserInfoColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.UserInfo.class), (UserInfo) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.TempBean.class)) {
            // TempBean passes only realm, column info, object, cache and flags; update is dropped
            // here.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_TempBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_TempBeanRealmProxy.TempBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.TempBean.class), (TempBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.SyncDateRecordModel.class)) {
            // SyncDateRecordModel's column info is cast to io.realm.SyncDateRecordModelColumnInfo,
            // a type in this package rather than one nested in the proxy. update is forwarded.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_SyncDateRecordModelRealmProxy.copyOrUpdate(realm, (io.realm.SyncDateRecordModelColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.SyncDateRecordModel.class), (SyncDateRecordModel) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.StepBean.class)) {
            // StepBean also uses a package-level column info type, io.realm.StepBeanColumnInfo,
            // and its call takes no update flag.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_StepBeanRealmProxy.copyOrUpdate(realm, (io.realm.StepBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.StepBean.class), (StepBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.SportSwimBean.class)) {
            // SportSwimBean drops update; its proxy gets the shared cache, so an already-copied
            // source object can map back to the same proxy through that map.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_SportSwimBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_SportSwimBeanRealmProxy.SportSwimBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.SportSwimBean.class), (SportSwimBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.SportStepBean.class)) {
            // SportStepBean drops update as well; only cache and flags travel with the object.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_SportStepBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_SportStepBeanRealmProxy.SportStepBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.SportStepBean.class), (SportStepBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.SportPushUrlBean.class)) {
            // SportPushUrlBean forwards update to its proxy.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_SportPushUrlBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_SportPushUrlBeanRealmProxy.SportPushUrlBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.SportPushUrlBean.class), (SportPushUrlBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.SportPushOSDBean.class)) {
            // SportPushOSDBean forwards update, like the other SportPush URL and image branches
            // around it.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_SportPushOSDBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_SportPushOSDBeanRealmProxy.SportPushOSDBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.SportPushOSDBean.class), (SportPushOSDBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.SportPushImageUrlBean.class)) {
            // SportPushImageUrlBean forwards update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_SportPushImageUrlBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_SportPushImageUrlBeanRealmProxy.SportPushImageUrlBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.SportPushImageUrlBean.class), (SportPushImageUrlBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.SportPushBean.class)) {
            // SportPushBean, unlike its three neighbouring SportPush classes, is called without
            // update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_SportPushBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_SportPushBeanRealmProxy.SportPushBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.SportPushBean.class), (SportPushBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.SportKilometerBean.class)) {
            // SportKilometerBean's call has no update parameter.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_SportKilometerBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_SportKilometerBeanRealmProxy.SportKilometerBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.SportKilometerBean.class), (SportKilometerBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.SportHrBean.class)) {
            // SportHrBean's call has no update parameter.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_SportHrBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_SportHrBeanRealmProxy.SportHrBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.SportHrBean.class), (SportHrBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.SportBean.class)) {
            // SportBean forwards update, so the caller's choice between updating and inserting
            // reaches its proxy.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_SportBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_SportBeanRealmProxy.SportBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.SportBean.class), (SportBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.SportAltitudeBean.class)) {
            // SportAltitudeBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_SportAltitudeBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_SportAltitudeBeanRealmProxy.SportAltitudeBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.SportAltitudeBean.class), (SportAltitudeBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.SleepBean.class)) {
            // SleepBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_SleepBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_SleepBeanRealmProxy.SleepBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.SleepBean.class), (SleepBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.RemindTextBean.class)) {
            // RemindTextBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_RemindTextBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_RemindTextBeanRealmProxy.RemindTextBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.RemindTextBean.class), (RemindTextBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.RemindBean.class)) {
            // RemindBean is called without update, like RemindTextBean above.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_RemindBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_RemindBeanRealmProxy.RemindBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.RemindBean.class), (RemindBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.PressureBean.class)) {
            // PressureBean forwards update. The separate FreshPressureBean branch further down
            // forwards it too.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_PressureBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_PressureBeanRealmProxy.PressureBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.PressureBean.class), (PressureBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.PrefabDialBean.class)) {
            // PrefabDialBean forwards update to its proxy.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_PrefabDialBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_PrefabDialBeanRealmProxy.PrefabDialBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.PrefabDialBean.class), (PrefabDialBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.PatriarchBean.class)) {
            // PatriarchBean forwards update to its proxy.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_PatriarchBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_PatriarchBeanRealmProxy.PatriarchBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.PatriarchBean.class), (PatriarchBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.NotificationBean.class)) {
            // NotificationBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_NotificationBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_NotificationBeanRealmProxy.NotificationBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.NotificationBean.class), (NotificationBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.NewWeatherDataBean.class)) {
            // NewWeatherDataBean forwards update; LocalWeatherBean below does the same.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_NewWeatherDataBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_NewWeatherDataBeanRealmProxy.NewWeatherDataBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.NewWeatherDataBean.class), (NewWeatherDataBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.MenstruationBean.class)) {
            // MenstruationBean is called without update, as is the inline MenstruationHistoryBean
            // branch above.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_MenstruationBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_MenstruationBeanRealmProxy.MenstruationBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.MenstruationBean.class), (MenstruationBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.LogBean.class)) {
            // LogBean's column info is cast to the package-level io.realm.LogBeanColumnInfo; the
            // call takes no update flag.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_LogBeanRealmProxy.copyOrUpdate(realm, (io.realm.LogBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.LogBean.class), (LogBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.LocalWeatherBean.class)) {
            // LocalWeatherBean forwards update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_LocalWeatherBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_LocalWeatherBeanRealmProxy.LocalWeatherBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.LocalWeatherBean.class), (LocalWeatherBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.LocalDialBean.class)) {
            // LocalDialBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_LocalDialBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_LocalDialBeanRealmProxy.LocalDialBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.LocalDialBean.class), (LocalDialBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.ListBannerBean.class)) {
            // ListBannerBean forwards update; BannerBean near the end does too, while
            // BannerTextBean and BannerImageBean do not.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_ListBannerBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_ListBannerBeanRealmProxy.ListBannerBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ListBannerBean.class), (ListBannerBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.IceBean.class)) {
            // IceBean forwards update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_IceBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_IceBeanRealmProxy.IceBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.IceBean.class), (IceBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.HeartRateBean.class)) {
            // HeartRateBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_HeartRateBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_HeartRateBeanRealmProxy.HeartRateBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.HeartRateBean.class), (HeartRateBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.GpsBean.class)) {
            // GpsBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_GpsBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_GpsBeanRealmProxy.GpsBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.GpsBean.class), (GpsBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean.class)) {
            // GpsAutomaticPlanningRecordBean is called without update, as are all four other
            // GpsAutomaticPlanning classes that follow.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_GpsAutomaticPlanningRecordBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_GpsAutomaticPlanningRecordBeanRealmProxy.GpsAutomaticPlanningRecordBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean.class), (GpsAutomaticPlanningRecordBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchFamilyBean.class)) {
            // The family search bean keeps its column info type nested in its proxy, unlike the
            // two search beans right after it.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchFamilyBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchFamilyBeanRealmProxy.GpsAutomaticPlanningHistorySearchFamilyBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchFamilyBean.class), (GpsAutomaticPlanningHistorySearchFamilyBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchCompanyBean.class)) {
            // The company search bean's column info is cast to the package-level
            // io.realm.GpsAutomaticPlanningHistorySearchCompanyBeanColumnInfo; no update flag is
            // passed.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchCompanyBeanRealmProxy.copyOrUpdate(realm, (io.realm.GpsAutomaticPlanningHistorySearchCompanyBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchCompanyBean.class), (GpsAutomaticPlanningHistorySearchCompanyBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean.class)) {
            // GpsAutomaticPlanningHistorySearchBean also uses a package-level column info type and
            // is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchBeanRealmProxy.copyOrUpdate(realm, (io.realm.GpsAutomaticPlanningHistorySearchBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean.class), (GpsAutomaticPlanningHistorySearchBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean.class)) {
            // GpsAutomaticPlanningBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_GpsAutomaticPlanningBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_GpsAutomaticPlanningBeanRealmProxy.GpsAutomaticPlanningBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean.class), (GpsAutomaticPlanningBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.GoogleDirveSynBean.class)) {
            // GoogleDirveSynBean forwards update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_GoogleDirveSynBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_GoogleDirveSynBeanRealmProxy.GoogleDirveSynBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.GoogleDirveSynBean.class), (GoogleDirveSynBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.FreshPressureBean.class)) {
            // FreshPressureBean forwards update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_FreshPressureBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_FreshPressureBeanRealmProxy.FreshPressureBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.FreshPressureBean.class), (FreshPressureBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.FixWatchfaceRequestRecord.class)) {
            // FixWatchfaceRequestRecord's column info is cast to the package-level
            // io.realm.FixWatchfaceRequestRecordColumnInfo; update is not passed.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_FixWatchfaceRequestRecordRealmProxy.copyOrUpdate(realm, (io.realm.FixWatchfaceRequestRecordColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.FixWatchfaceRequestRecord.class), (FixWatchfaceRequestRecord) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.FirmwareUpdateInfo.class)) {
            // FirmwareUpdateInfo combines a package-level column info type with a forwarded update
            // flag.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_FirmwareUpdateInfoRealmProxy.copyOrUpdate(realm, (io.realm.FirmwareUpdateInfoColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.FirmwareUpdateInfo.class), (FirmwareUpdateInfo) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.ECGBean.class)) {
            // ECGBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_ECGBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_ECGBeanRealmProxy.ECGBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ECGBean.class), (ECGBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.DeviceInfo.class)) {
            // DeviceInfo forwards update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.DeviceInfo.class), (DeviceInfo) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.DataColorBean.class)) {
            // DataColorBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_DataColorBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_DataColorBeanRealmProxy.DataColorBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.DataColorBean.class), (DataColorBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.ContactBean.class)) {
            // ContactBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_ContactBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_ContactBeanRealmProxy.ContactBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ContactBean.class), (ContactBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.ChildTaskHistoryBean.class)) {
            // ChildTaskHistoryBean forwards update, as do ChildTaskBean and ChildRewardBean below.
            // ChildRedeemHistory does not.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_ChildTaskHistoryBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_ChildTaskHistoryBeanRealmProxy.ChildTaskHistoryBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ChildTaskHistoryBean.class), (ChildTaskHistoryBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.ChildTaskBean.class)) {
            // ChildTaskBean forwards update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_ChildTaskBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_ChildTaskBeanRealmProxy.ChildTaskBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ChildTaskBean.class), (ChildTaskBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.ChildRewardBean.class)) {
            // ChildRewardBean forwards update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy.ChildRewardBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ChildRewardBean.class), (ChildRewardBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.ChildRedeemHistory.class)) {
            // ChildRedeemHistory is the one Child class whose proxy call takes no update flag.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_ChildRedeemHistoryRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_ChildRedeemHistoryRealmProxy.ChildRedeemHistoryColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.ChildRedeemHistory.class), (ChildRedeemHistory) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.BreastHistoryTimeBean.class)) {
            // BreastHistoryTimeBean forwards update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_BreastHistoryTimeBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_BreastHistoryTimeBeanRealmProxy.BreastHistoryTimeBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.BreastHistoryTimeBean.class), (BreastHistoryTimeBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.BreastDetectionRecordEntity.class)) {
            // BreastDetectionRecordEntity forwards update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_BreastDetectionRecordEntityRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_BreastDetectionRecordEntityRealmProxy.BreastDetectionRecordEntityColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.BreastDetectionRecordEntity.class), (BreastDetectionRecordEntity) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.BodyCompositionBean.class)) {
            // BodyCompositionBean's column info is cast to the package-level
            // io.realm.BodyCompositionBeanColumnInfo; no update flag is passed.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_BodyCompositionBeanRealmProxy.copyOrUpdate(realm, (io.realm.BodyCompositionBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.BodyCompositionBean.class), (BodyCompositionBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.BloodGlucoseBean.class)) {
            // BloodGlucoseBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_BloodGlucoseBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_BloodGlucoseBeanRealmProxy.BloodGlucoseBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.BloodGlucoseBean.class), (BloodGlucoseBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.BannerTextBean.class)) {
            // BannerTextBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_BannerTextBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_BannerTextBeanRealmProxy.BannerTextBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.BannerTextBean.class), (BannerTextBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.BannerImageBean.class)) {
            // BannerImageBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy.BannerImageBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.BannerImageBean.class), (BannerImageBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.BannerBean.class)) {
            // BannerBean forwards update to its proxy.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_BannerBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_BannerBeanRealmProxy.BannerBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.BannerBean.class), (BannerBean) object, update, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.BPBean.class)) {
            // BPBean is called without update.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_BPBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_BPBeanRealmProxy.BPBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.BPBean.class), (BPBean) object, cache, flags));
        } else if (clazz.equals(com.dradanor.orunningplus.bean.BOBean.class)) {
            // BOBean, the last listed class, is called without update, and its result is cast back
            // to the resolved class like every other branch.
            return clazz.cast(
                    com_dradanor_orunningplus_bean_BOBeanRealmProxy.copyOrUpdate(realm, (com_dradanor_orunningplus_bean_BOBeanRealmProxy.BOBeanColumnInfo) realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.BOBean.class), (BOBean) object, cache, flags));
        } else {
            // Reached for any class with no branch above, including a subclass of a model that is
            // not itself a generated proxy, since clazz is compared with equals and not
            // instanceof.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
