/*
 * Connects BreastHistoryTimeBean to a database row that holds an id plus a year, month and day,
 * reading and writing each column through proxyState with the key kept in columnInfo. The schema
 * block, createColumnInfo and both copy methods list the same four properties in the same order,
 * so a property change touches each of them. copyOrUpdate produces a managed copy, reusing the row
 * with the same id when update is set and such a row exists; createDetachedCopy produces a plain
 * bean. Both pass source objects through a cache map, and proxies compare by realm path, version,
 * table and object key.
 */
package io.realm;

import app.reminder.ViewHelper;

import com.dradanor.orunningplus.bean.BreastHistoryTimeBean;

import io.realm.internal.CacheData;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import schema.ObjectSchemaBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class com_dradanor_orunningplus_bean_BreastHistoryTimeBeanRealmProxy extends BreastHistoryTimeBean
    implements RealmObjectProxy {

    /**
     * Built once when the class loads; its four names must match those passed in createColumnInfo,
     * where f1_2 is created with the same count of 4.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("BreastHistoryTimeBean", 4);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // id alone has its first flag set, matching the setter that refuses to change it after
        // construction.
        builder.addPersistedProperty("id", integerType, true, true);
        builder.addPersistedProperty("year", integerType, false, true);
        builder.addPersistedProperty("month", integerType, false, true);
        builder.addPersistedProperty("day", integerType, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Taken from the object context in realm$injectObjectContext; createColumnInfo sets e, f, g
     * and h from id, year, month and day, and each accessor uses one of these fields as its column
     * key.
     */
    public f1_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the accessors use it without a null check.
     */
    public ProxyState<BreastHistoryTimeBean> proxyState;

    public com_dradanor_orunningplus_bean_BreastHistoryTimeBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the realm, row, column info and flags from the thread-local context that copyOrUpdate
     * sets around the proxy constructor. Once proxyState exists, later calls return at once, so
     * the first binding stays.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (f1_2) context.getColumnInfo();
        this.proxyState = new ProxyState<BreastHistoryTimeBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from column e, the column copyOrUpdate searches when update is set.
     */
    @Override
    @SuppressWarnings("cast")
    public final long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.e);
    }

    /**
     * The call is ignored under construction, because the builder already received the id. Once
     * construction has finished, any call throws, even with the current value.
     */
    @Override
    public final void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        throw ViewHelper.createRealmException(proxyState.getRealm$realm(), "Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * The realm is validated first; the stored long is cast to int, keeping only its low 32 bits
     * when it does not fit.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$year() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.f);
    }

    /**
     * Before construction finishes, the value is kept only when the context accepted default
     * values, in which case it goes to the table's D call with this object's key. Afterwards it is
     * widened to long and written to column f through the row.
     */
    @Override
    public final void realmSet$year(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().D(columnInfo.f, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.f, value);
    }

    /**
     * Reads column g, which createColumnInfo fills from "month".
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$month() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.g);
    }

    /**
     * Same two paths as the year setter, on column g.
     */
    @Override
    public final void realmSet$month(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().D(columnInfo.g, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.g, value);
    }

    /**
     * Reads column h, filled from "day".
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$day() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.h);
    }

    /**
     * Same two paths as the year setter, on column h.
     */
    @Override
    public final void realmSet$day(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().D(columnInfo.h, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.h, value);
    }

    /**
     * Gives back a managed bean for object. A proxy already in a realm with this path on this
     * thread comes back unchanged, and one from another thread's realm raises
     * IllegalArgumentException. The cache keeps one managed copy per source. With update true and
     * a row already holding the same id, that row is wrapped and given every field; otherwise a
     * new row is inserted.
     */
    public static BreastHistoryTimeBean copyOrUpdate(Realm realm, f1_2 columnInfo, BreastHistoryTimeBean object,
            boolean update, HashMap cache, Set flags) {
        // Frozen proxies skip the thread and path checks and continue to the copy steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Only an equal path returns early; a proxy from another realm file on this thread
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal<BaseRealm.RealmObjectContext> contextHolder = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = contextHolder.get();
        // Returns a copy made earlier for this same source object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (BreastHistoryTimeBean) cachedRealmObject;
        }
        BreastHistoryTimeBean realmObject = null;
        if (update) {
            // Look for an existing row with the same primary key.
            Table table = realm.getTable(BreastHistoryTimeBean.class);
            long pkColumnKey = columnInfo.e;
            long pkValue = object.realmGet$id();
            long objKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, pkValue);
            // No row has this id, so the insert branch runs instead of an update.
            if (objKey == -1L) {
                update = false;
            } else {
                // The context is cleared in finally so it never stays bound to this row, even if
                // the constructor throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_dradanor_orunningplus_bean_BreastHistoryTimeBeanRealmProxy();
                    // Caching here, before the builder runs, makes later lookups of this source
                    // return the same proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached only when a matching row was found; the bean's fields go to the builder keyed by
        // its id, and the proxy made above is returned.
        if (update) {
            Table table = realm.getTable(BreastHistoryTimeBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            long pkColumnKey = columnInfo.e;
            builder.k(object.realmGet$id(), pkColumnKey);
            builder.addInteger(columnInfo.f, object.realmGet$year());
            builder.addInteger(columnInfo.g, object.realmGet$month());
            builder.addInteger(columnInfo.h, object.realmGet$day());
            builder.o();
        } else {
            // Finds only entries added after the check at the top of the method.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                realmObject = (BreastHistoryTimeBean) cachedProxy;
            } else {
                // Create a new row and wrap it in a managed proxy.
                Table table = realm.getTable(BreastHistoryTimeBean.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                long pkColumnKey = columnInfo.e;
                builder.k(object.realmGet$id(), pkColumnKey);
                builder.addInteger(columnInfo.f, object.realmGet$year());
                builder.addInteger(columnInfo.g, object.realmGet$month());
                builder.addInteger(columnInfo.h, object.realmGet$day());
                // The new proxy binds to the freshly created row through the thread-local context,
                // using the schema's column info for the class, and the context is cleared once
                // the proxy exists.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newContext = contextHolder.get();
                newContext.set(realm, row, realm.getSchema().getColumnInfo(BreastHistoryTimeBean.class), false, Collections.<String>emptyList());
                com_dradanor_orunningplus_bean_BreastHistoryTimeBeanRealmProxy managedCopy = new com_dradanor_orunningplus_bean_BreastHistoryTimeBeanRealmProxy();
                newContext.clear();
                cache.put(object, managedCopy);
                realmObject = managedCopy;
            }
        }
        return realmObject;
    }

    /**
     * Creates f1_2 with room for four columns and assigns e through h in the schema order id,
     * year, month, day; the accessors rely on this mapping, so, for example, the day accessors use
     * h.
     */
    public static f1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        f1_2 columnInfo = new f1_2(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BreastHistoryTimeBean");
        columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.a("year", "year", objectSchemaInfo);
        columnInfo.g = columnInfo.a("month", "month", objectSchemaInfo);
        columnInfo.h = columnInfo.a("day", "day", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Copies id, year, month and day from a managed bean into a plain BreastHistoryTimeBean. The
     * cache stores a CacheData of copy and depth for each source, and this method treats every
     * call as depth 0. For example, a cached copy at minDepth 0 is returned as is, while one at
     * minDepth 3 is refilled and moved to depth 0.
     */
    public static BreastHistoryTimeBean createDetachedCopy(BreastHistoryTimeBean realmObject, HashMap cache) {
        CacheData cachedObject = (CacheData) cache.get(realmObject);
        BreastHistoryTimeBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BreastHistoryTimeBean();
            // The new plain bean is registered at depth 0 before its fields are filled.
            cache.put(realmObject, new CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // Reuse a copy made at the top level; a copy made deeper down is refilled and moved to the top level.
            int minDepth = cachedObject.minDepth;
            RealmModel cachedCopy = cachedObject.object;
            if (minDepth <= 0) {
                return (BreastHistoryTimeBean) cachedCopy;
            }
            unmanagedObject = (BreastHistoryTimeBean) cachedCopy;
            cachedObject.minDepth = 0;
        }
        Realm sourceRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // When the source is one of these proxies, each getter checks the realm before reading.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$year(realmObject.realmGet$year());
        unmanagedObject.realmSet$month(realmObject.realmGet$month());
        unmanagedObject.realmSet$day(realmObject.realmGet$day());

        return unmanagedObject;
    }

    /**
     * Lets copyOrUpdate read the realm behind another proxy to compare thread and path.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes path, table name and object key with 17/31, counting null strings as 0. The key's
     * halves are XORed, so a key of 4294967297 hashes like a key of 0. The version is not
     * included, which keeps objects that equals accepts on one hash.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the same class, realm path, frozen state, realm version, table name and object key.
     * A row read from a frozen and a live realm, or from two versions, is therefore not equal, and
     * a plain bean with the same field values is never equal to a proxy.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_dradanor_orunningplus_bean_BreastHistoryTimeBeanRealmProxy aBreastHistoryTimeBean = (com_dradanor_orunningplus_bean_BreastHistoryTimeBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBreastHistoryTimeBean.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (proxyState.getRealm$realm().isFrozen() != aBreastHistoryTimeBean.proxyState.getRealm$realm().isFrozen()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aBreastHistoryTimeBean.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBreastHistoryTimeBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aBreastHistoryTimeBean.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
