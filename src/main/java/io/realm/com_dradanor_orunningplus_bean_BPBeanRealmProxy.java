/*
 * Maps the BPBean model onto a stored row. The static block declares ten columns, createColumnInfo
 * resolves an index for each one, and the realmGet$/realmSet$ overrides read and write the bound
 * row through those indexes instead of Java fields. copyOrUpdate turns an object into a row of the
 * target realm by staging every property in an OsObjectBuilder and then wrapping the new row in a
 * proxy. createDetachedCopy goes the other way and fills a plain BPBean from a managed one.
 * proxyState is assigned only in realm$injectObjectContext, which reads BaseRealm.objectContext,
 * so that context has to be set before a proxy is constructed and cleared afterwards, as
 * copyOrUpdate does.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import schema.ObjectSchemaBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

/**
 * Extends the model so that code holding a BPBean can be handed this proxy; every accessor below
 * is final and goes to the bound row, never to the superclass's own state.
 */
@SuppressWarnings("all")
public class com_dradanor_orunningplus_bean_BPBeanRealmProxy extends com.dradanor.orunningplus.bean.BPBean
    implements RealmObjectProxy {

    /**
     * Built once when the class loads and never reassigned; its property order is the order in
     * which createColumnInfo resolves columns.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 10 equals the number of addProperty calls that follow and the number of columns
        // createColumnInfo resolves. Adding or removing a property means changing the static
        // block, createColumnInfo, copyOrUpdate and createDetachedCopy alike.
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("BPBean", 10);
        builder.addProperty("macAddress", RealmFieldType.STRING, false, true);
        builder.addProperty("sbp", RealmFieldType.INTEGER, false, true);
        builder.addProperty("dbp", RealmFieldType.INTEGER, false, true);
        builder.addProperty("isHistory", RealmFieldType.BOOLEAN, false, true);
        // date is the only property here whose last argument is false, and its setter is the only
        // one that stores null; macAddress has true, and its setter throws on null.
        builder.addProperty("date", RealmFieldType.DATE, false, false);
        builder.addProperty("year", RealmFieldType.INTEGER, false, true);
        builder.addProperty("month", RealmFieldType.INTEGER, false, true);
        builder.addProperty("week", RealmFieldType.INTEGER, false, true);
        builder.addProperty("day", RealmFieldType.INTEGER, false, true);
        builder.addProperty("migrated", RealmFieldType.INTEGER, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Holds one resolved column index per property; it is set from the context in
     * realm$injectObjectContext and read by every getter and setter.
     */
    public BPBeanColumnInfo columnInfo;
    /**
     * Carries the realm, the bound row and the construction flags. It stays null until
     * realm$injectObjectContext runs, so no accessor may be called before that.
     */
    public ProxyState<com.dradanor.orunningplus.bean.BPBean> proxyState;

    public com_dradanor_orunningplus_bean_BPBeanRealmProxy() {
        // Any setter call made before this line, including one from the superclass constructor,
        // goes down that setter's under-construction path. proxyState must already be non-null
        // here, and only realm$injectObjectContext assigns it.
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$macAddress() {
        // checkIfValid runs before the row is read, so a read through a realm that is no longer
        // usable throws here instead of reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().B(columnInfo.macAddressIndex);
    }

    @Override
    public final void realmSet$macAddress(String value) {
        // A write made while the proxy is still being built counts as a model default value; only
        // after setConstructionFinished does a write take the normal path below.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Defaults are discarded when the context disallowed them. copyOrUpdate always
                // sets that flag to false, so the values the builder already wrote survive
                // construction.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null check also guards the default path, so a null default for macAddress throws
            // at construction whenever defaults are accepted.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'macAddress' to null.");
            }
            // This path writes through row.d() with row.G() instead of the row's own setter, and
            // it does not call checkIfValid.
            row.d().F(columnInfo.macAddressIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null is rejected only after checkIfValid, so on an unusable realm the validity error is
        // raised before the null error.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'macAddress' to null.");
        }
        proxyState.getRow$realm().b(columnInfo.macAddressIndex,  value);
    }

    @Override
    public final int realmGet$sbp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().u(columnInfo.sbpIndex);
    }

    /**
     * Same two paths as realmSet$macAddress; an int cannot be null, so neither path has a null
     * check.
     */
    @Override
    public final void realmSet$sbp(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().D(columnInfo.sbpIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().f(columnInfo.sbpIndex,  value);
    }

    @Override
    public final int realmGet$dbp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().u(columnInfo.dbpIndex);
    }

    @Override
    public final void realmSet$dbp(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().D(columnInfo.dbpIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().f(columnInfo.dbpIndex,  value);
    }

    @Override
    public final boolean realmGet$isHistory() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().t(columnInfo.isHistoryIndex);
    }

    /**
     * Booleans follow the same scheme, using z on the default path and q afterwards.
     */
    @Override
    public final void realmSet$isHistory(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().z(columnInfo.isHistoryIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().q(columnInfo.isHistoryIndex,  value);
    }

    @Override
    @SuppressWarnings("cast")
    public final Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset date reads as null: the g check on the column comes first, and w is reached
        // only when g returns false.
        if (proxyState.getRow$realm().g(columnInfo.dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().w(columnInfo.dateIndex);
    }

    @Override
    public final void realmSet$date(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Unlike macAddress, null is accepted on the default path: it goes to E, while a real
            // date goes to A.
            if (value == null) {
                row.d().E(columnInfo.dateIndex, row.G());
            } else {
                row.d().A(columnInfo.dateIndex, row.G(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction a null date goes to j and returns, so o only ever receives a non-null
        // Date.
        if (value == null) {
            proxyState.getRow$realm().j(columnInfo.dateIndex);
            return;
        }
        proxyState.getRow$realm().o(columnInfo.dateIndex,  value);
    }

    @Override
    public final int realmGet$year() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().u(columnInfo.yearIndex);
    }

    /**
     * year, month, week, day and migrated are independent int columns. Nothing here checks their
     * ranges, so any int, including a negative one, is stored as given.
     */
    @Override
    public final void realmSet$year(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().D(columnInfo.yearIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().f(columnInfo.yearIndex,  value);
    }

    @Override
    public final int realmGet$month() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().u(columnInfo.monthIndex);
    }

    @Override
    public final void realmSet$month(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().D(columnInfo.monthIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().f(columnInfo.monthIndex,  value);
    }

    @Override
    public final int realmGet$week() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().u(columnInfo.weekIndex);
    }

    @Override
    public final void realmSet$week(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().D(columnInfo.weekIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().f(columnInfo.weekIndex,  value);
    }

    @Override
    public final int realmGet$day() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().u(columnInfo.dayIndex);
    }

    @Override
    public final void realmSet$day(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().D(columnInfo.dayIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().f(columnInfo.dayIndex,  value);
    }

    @Override
    public final int realmGet$migrated() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().u(columnInfo.migratedIndex);
    }

    @Override
    public final void realmSet$migrated(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().D(columnInfo.migratedIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().f(columnInfo.migratedIndex,  value);
    }

    /**
     * Resolves the index of each of the ten properties against the schema entry obtained with the
     * name "BPBean", the same name the static block builds with.
     */
    public static BPBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        BPBeanColumnInfo columnInfo = new BPBeanColumnInfo(10, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BPBean");
        // Each call passes the same name twice and stores the returned index in the field that the
        // matching accessor reads.
        columnInfo.macAddressIndex = columnInfo.addColumnDetails("macAddress", "macAddress", objectSchemaInfo);
        columnInfo.sbpIndex = columnInfo.addColumnDetails("sbp", "sbp", objectSchemaInfo);
        columnInfo.dbpIndex = columnInfo.addColumnDetails("dbp", "dbp", objectSchemaInfo);
        columnInfo.isHistoryIndex = columnInfo.addColumnDetails("isHistory", "isHistory", objectSchemaInfo);
        columnInfo.dateIndex = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
        columnInfo.yearIndex = columnInfo.addColumnDetails("year", "year", objectSchemaInfo);
        columnInfo.monthIndex = columnInfo.addColumnDetails("month", "month", objectSchemaInfo);
        columnInfo.weekIndex = columnInfo.addColumnDetails("week", "week", objectSchemaInfo);
        columnInfo.dayIndex = columnInfo.addColumnDetails("day", "day", objectSchemaInfo);
        columnInfo.migratedIndex = columnInfo.addColumnDetails("migrated", "migrated", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns a BPBean that belongs to realm. An unfrozen managed object already in it comes back
     * unchanged; anything else is written as a new row and wrapped in a fresh proxy. cache maps
     * each source to the proxy made for it during one operation, and flags go straight to the
     * OsObjectBuilder.
     */
    @SuppressWarnings("cast")
    public static com.dradanor.orunningplus.bean.BPBean copyOrUpdate(Realm realm, BPBeanColumnInfo columnInfo, com.dradanor.orunningplus.bean.BPBean object, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only unfrozen managed proxies can skip the copy; frozen proxies and plain objects move
        // on to the cache check.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxyObject.realmGet$proxyState().getRealm$realm();
                // A proxy from another thread's realm is refused rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal paths mean the object already lives in this realm, so nothing is written.
                // A managed object from a different path falls through and is copied like a plain
                // one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied earlier in the same operation returns its existing proxy, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dradanor.orunningplus.bean.BPBean) cachedRealmObject;
        } else {
            RealmObjectProxy proxy = cache.get(object);
            if (proxy != null) {
                return (com.dradanor.orunningplus.bean.BPBean) proxy;
            }

            // All ten values are staged first, and the row the proxy wraps comes from builder.n()
            // afterwards. A failure while reading the source therefore happens before that call.
            Table table = realm.getTable(com.dradanor.orunningplus.bean.BPBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.m(columnInfo.macAddressIndex, object.realmGet$macAddress());
            builder.j(columnInfo.sbpIndex, object.realmGet$sbp());
            builder.j(columnInfo.dbpIndex, object.realmGet$dbp());
            builder.e(columnInfo.isHistoryIndex, object.realmGet$isHistory());
            // date may be null; it is handed to f as read.
            builder.f(columnInfo.dateIndex, object.realmGet$date());
            builder.j(columnInfo.yearIndex, object.realmGet$year());
            builder.j(columnInfo.monthIndex, object.realmGet$month());
            builder.j(columnInfo.weekIndex, object.realmGet$week());
            builder.j(columnInfo.dayIndex, object.realmGet$day());
            builder.j(columnInfo.migratedIndex, object.realmGet$migrated());

            UncheckedRow row = builder.n();
            BaseRealm.RealmObjectContext outerContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            // The constructor needs proxyState, and realm$injectObjectContext, the only code that
            // assigns it, takes the realm, row and column info from this context, so set must come
            // before new and clear after. false for acceptDefaultValue keeps the model's defaults
            // from overwriting the copied values.
            outerContext.set(realm, row, realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.BPBean.class), false, Collections.<String>emptyList());
            com_dradanor_orunningplus_bean_BPBeanRealmProxy realmObjectCopy = new com_dradanor_orunningplus_bean_BPBeanRealmProxy();
            outerContext.clear();
            // Recorded before returning so that further references to the same source reuse this
            // proxy.
            cache.put(object, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Builds a plain, unmanaged BPBean holding the current values of a managed one, always at
     * depth 0. realmObject has to be a proxy, since it is cast to RealmObjectProxy below. The
     * cache keeps one plain copy per source, so shared references stay shared.
     */
    public static com.dradanor.orunningplus.bean.BPBean createDetachedCopy(com.dradanor.orunningplus.bean.BPBean realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        com.dradanor.orunningplus.bean.BPBean unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> plainCache = cache.get(realmObject);
        if (plainCache == null) {
            unmanagedObject = new com.dradanor.orunningplus.bean.BPBean();
            // Reference the Model instance the caller is going to fill with data.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
            // Continue with the field values below.
        } else {
            // Reuse the instance currently in the cache if current depth is less than previous update depth.
            if (0 < plainCache.minDepth){
                // Example: an entry cached at minDepth 2 gives 0 < 2, so minDepth becomes 0 and
                // the same instance is refilled. A second call then finds minDepth 0 and returns
                // the cached instance without copying.
                plainCache.minDepth = 0;
            } else {
                return (com.dradanor.orunningplus.bean.BPBean)plainCache.object;
            }
            unmanagedObject = (com.dradanor.orunningplus.bean.BPBean)plainCache.object;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value goes through the source's getter, so each read checks the source realm's
        // validity. The setters called are BPBean's own, because the target is a plain instance,
        // not a proxy.
        unmanagedObject.realmSet$macAddress(realmObject.realmGet$macAddress());
        unmanagedObject.realmSet$sbp(realmObject.realmGet$sbp());
        unmanagedObject.realmSet$dbp(realmObject.realmGet$dbp());
        unmanagedObject.realmSet$isHistory(realmObject.realmGet$isHistory());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$year(realmObject.realmGet$year());
        unmanagedObject.realmSet$month(realmObject.realmGet$month());
        unmanagedObject.realmSet$week(realmObject.realmGet$week());
        unmanagedObject.realmSet$day(realmObject.realmGet$day());
        unmanagedObject.realmSet$migrated(realmObject.realmGet$migrated());

        return unmanagedObject;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns once proxyState is set, so the first context to bind this proxy stays for its
        // life and later calls change nothing.
        if (proxyState != null) {
            return;
        }
        // The realm, row, column info, default flag and excluded fields all come from
        // BaseRealm.objectContext, which the caller must have set, as copyOrUpdate does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (BPBeanColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.dradanor.orunningplus.bean.BPBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Compares identity, not content: two proxies are equal only for the same realm path, frozen
     * state, version ID, table name and row G() value. Property values are never compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() test means a plain BPBean never equals a proxy, even with identical
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_BPBeanRealmProxy aBPBean = (com_dradanor_orunningplus_bean_BPBeanRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aBPBean.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Comparing version IDs makes the same row seen at two different versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().d().o();
        String otherTableName = aBPBean.proxyState.getRow$realm().d().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getRow$realm().G() != aBPBean.proxyState.getRow$realm().G()) return false;

        return true;
    }

    /**
     * Hashes the path, the table name and the row G() value, all of which equals also checks, so
     * equal proxies always hash alike; frozen state and version are left out.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().d().o();
        long rowIndex = proxyState.getRow$realm().G();

        // Standard 17/31 combination: with a null path and table name, the first two steps give 31
        // * 527 = 16337, and the folded row value is added to that.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by XORing in its upper half: for 0x100000001 the shift gives
        // 1, the XOR gives 0x100000000 and the cast yields 0, while small values such as 5 stay 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
