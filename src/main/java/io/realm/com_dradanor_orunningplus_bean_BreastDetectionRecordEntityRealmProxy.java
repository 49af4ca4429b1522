/*
 * Binds the BreastDetectionRecordEntity model to a database row. Each getter and setter reads or
 * writes one column of the row held in proxyState, using a key stored in columnInfo. The static
 * block declares eight properties, and createColumnInfo fills columnInfo from the same eight
 * names, so the two must change together. copyOrUpdate makes a managed copy by inserting a row or,
 * when update is set, by reusing the row whose id matches; createDetachedCopy copies column values
 * back into a plain entity. Both pass source objects through a cache map so one source yields one
 * copy, and proxies compare by path, table and object key.
 */
package io.realm;

import app.reminder.ViewHelper;

import com.dradanor.orunningplus.bean.BreastDetectionRecordEntity;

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

public class com_dradanor_orunningplus_bean_BreastDetectionRecordEntityRealmProxy extends BreastDetectionRecordEntity
    implements RealmObjectProxy {

    /**
     * Schema this proxy expects for its table, built once when the class loads; its property names
     * must match the names createColumnInfo passes and the fields copied in copyOrUpdate and
     * createDetachedCopy.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 8 is the number of properties added below; adding or removing a property means
        // changing it here and in the e1_2(8, true) call in createColumnInfo.
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("BreastDetectionRecordEntity", 8);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // id is the only property whose first flag is true, and the setters treat it as the
        // primary key; all eight properties pass true as the second flag.
        builder.addPersistedProperty("id", integerType, true, true);
        builder.addPersistedProperty("isOpen", RealmFieldType.BOOLEAN, false, true);
        builder.addPersistedProperty("monthlyReminder", integerType, false, true);
        builder.addPersistedProperty("year", integerType, false, true);
        builder.addPersistedProperty("month", integerType, false, true);
        builder.addPersistedProperty("day", integerType, false, true);
        builder.addPersistedProperty("hour", integerType, false, true);
        builder.addPersistedProperty("minute", integerType, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Filled from the object context in realm$injectObjectContext; createColumnInfo sets its
     * fields e through l from id, isOpen, monthlyReminder, year, month, day, hour and minute, in
     * that order, and each accessor addresses its column through one of those fields.
     */
    public e1_2 columnInfo;
    /**
     * Holds the realm, row and construction flags for this object; it is null until
     * realm$injectObjectContext runs, and every accessor dereferences it without a check.
     */
    public ProxyState<BreastDetectionRecordEntity> proxyState;

    public com_dradanor_orunningplus_bean_BreastDetectionRecordEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local context, which copyOrUpdate sets just before constructing a proxy and clears
     * just after. Because of the early return, a second call keeps the first binding instead of
     * taking whatever the context holds at that moment.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (e1_2) context.getColumnInfo();
        this.proxyState = new ProxyState<BreastDetectionRecordEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The realm is checked before the read, and the column is stored as a long that is narrowed to
     * int, so a stored value outside the int range comes back as only its low 32 bits.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$year() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.h);
    }

    /**
     * While the proxy is under construction, the value is dropped unless the context accepted
     * default values; if it did, the value goes to the table's D call with this object's key
     * instead of through the row. After construction, the int is widened to long and written to
     * column h.
     */
    @Override
    public final void realmSet$year(int value) {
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
     * Reads column i, which createColumnInfo fills from "month", with the same check and narrowing
     * as the year getter.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$month() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.i);
    }

    /**
     * Follows the same construction rule as the year setter, but writes column i.
     */
    @Override
    public final void realmSet$month(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().D(columnInfo.i, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.i, value);
    }

    /**
     * Reads column j, which is filled from "day".
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$day() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.j);
    }

    @Override
    public final void realmSet$day(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().D(columnInfo.j, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$hour() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.k);
    }

    /**
     * The hour and minute setters below repeat the year setter's two paths, on columns k and l.
     */
    @Override
    public final void realmSet$hour(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().D(columnInfo.k, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.k, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$minute() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.l);
    }

    @Override
    public final void realmSet$minute(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().D(columnInfo.l, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.l, value);
    }

    /**
     * Reads column e, the primary key column that copyOrUpdate searches when update is set.
     */
    @Override
    @SuppressWarnings("cast")
    public final long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.e);
    }

    /**
     * During construction the call is ignored, because copyOrUpdate has already passed the id to
     * the builder. After construction, every call throws the exception returned by
     * ViewHelper.createRealmException, whatever the value.
     */
    @Override
    public final void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        throw ViewHelper.createRealmException(proxyState.getRealm$realm(), "Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * isOpen is the only boolean column, so it is read with getBoolean from column f.
     */
    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$isOpen() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.f);
    }

    /**
     * Follows the same construction rule as the integer setters, but the pre-construction path
     * uses the table's z call instead of D.
     */
    @Override
    public final void realmSet$isOpen(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().z(columnInfo.f, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.f, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$monthlyReminder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.g);
    }

    @Override
    public final void realmSet$monthlyReminder(int value) {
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
     * Returns a managed object for object. When object is already managed by a realm with the same
     * path on this thread, it is returned unchanged; a managed, unfrozen object from another
     * thread makes the method throw IllegalArgumentException. The cache maps each source to its
     * managed copy, so repeating a source returns the first copy. With update true, the method
     * searches column e for the id; when no row matches, it falls through to inserting one.
     */
    public static BreastDetectionRecordEntity copyOrUpdate(Realm realm, e1_2 columnInfo, BreastDetectionRecordEntity object,
            boolean update, HashMap cache, Set flags) {
        // Frozen objects skip these checks and are copied like unmanaged ones, even when they come
        // from this same realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy on the same thread but with a different path passes this test and is
                // copied into this realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal<BaseRealm.RealmObjectContext> contextHolder = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = contextHolder.get();
        // A cache hit returns the copy made earlier for this source, so the same source object
        // never produces two rows in one call chain.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (BreastDetectionRecordEntity) cachedRealmObject;
        }
        BreastDetectionRecordEntity realmObject = null;
        if (update) {
            // Look for an existing row with the same primary key.
            Table table = realm.getTable(BreastDetectionRecordEntity.class);
            long pkColumnKey = columnInfo.e;
            long pkValue = object.realmGet$id();
            long objKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, pkValue);
            // A result of -1 means no row has this id, so update is switched off and the insert
            // branch below runs instead.
            if (objKey == -1L) {
                update = false;
            } else {
                // The finally block clears the thread-local context even if the proxy constructor
                // throws, so a later proxy cannot bind to this row by mistake.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_dradanor_orunningplus_bean_BreastDetectionRecordEntityRealmProxy();
                    // The proxy is cached before any field is written, so a lookup of the same
                    // source later in this call returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached only when a row with this id exists. Every field of object is handed to the
        // builder keyed by the id, and the proxy built on that row above is the value returned.
        if (update) {
            Table table = realm.getTable(BreastDetectionRecordEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            long pkColumnKey = columnInfo.e;
            builder.k(object.realmGet$id(), pkColumnKey);
            builder.addBoolean(columnInfo.f, object.realmGet$isOpen());
            builder.addInteger(columnInfo.g, object.realmGet$monthlyReminder());
            builder.addInteger(columnInfo.h, object.realmGet$year());
            builder.addInteger(columnInfo.i, object.realmGet$month());
            builder.addInteger(columnInfo.j, object.realmGet$day());
            builder.addInteger(columnInfo.k, object.realmGet$hour());
            builder.addInteger(columnInfo.l, object.realmGet$minute());
            builder.o();
        } else {
            // The cache was already checked at the top, so this lookup can only find an entry
            // added since then.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                realmObject = (BreastDetectionRecordEntity) cachedProxy;
            } else {
                // Create a new row and wrap it in a managed proxy.
                Table table = realm.getTable(BreastDetectionRecordEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                long pkColumnKey = columnInfo.e;
                builder.k(object.realmGet$id(), pkColumnKey);
                builder.addBoolean(columnInfo.f, object.realmGet$isOpen());
                builder.addInteger(columnInfo.g, object.realmGet$monthlyReminder());
                builder.addInteger(columnInfo.h, object.realmGet$year());
                builder.addInteger(columnInfo.i, object.realmGet$month());
                builder.addInteger(columnInfo.j, object.realmGet$day());
                builder.addInteger(columnInfo.k, object.realmGet$hour());
                builder.addInteger(columnInfo.l, object.realmGet$minute());
                // The new row comes from createNewObject. The proxy's context uses column info
                // from the realm's schema rather than the columnInfo argument, and the context is
                // cleared right after the constructor.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newContext = contextHolder.get();
                newContext.set(realm, row, realm.getSchema().getColumnInfo(BreastDetectionRecordEntity.class), false, Collections.<String>emptyList());
                com_dradanor_orunningplus_bean_BreastDetectionRecordEntityRealmProxy managedCopy = new com_dradanor_orunningplus_bean_BreastDetectionRecordEntityRealmProxy();
                newContext.clear();
                cache.put(object, managedCopy);
                realmObject = managedCopy;
            }
        }
        return realmObject;
    }

    /**
     * Builds the column info from the schema's BreastDetectionRecordEntity entry, assigning fields
     * e through l in the same order as the static block. Every accessor depends on this
     * letter-to-name mapping; for example, the year accessors use h because h is filled from
     * "year".
     */
    public static e1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        e1_2 columnInfo = new e1_2(8, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BreastDetectionRecordEntity");
        columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.a("isOpen", "isOpen", objectSchemaInfo);
        columnInfo.g = columnInfo.a("monthlyReminder", "monthlyReminder", objectSchemaInfo);
        columnInfo.h = columnInfo.a("year", "year", objectSchemaInfo);
        columnInfo.i = columnInfo.a("month", "month", objectSchemaInfo);
        columnInfo.j = columnInfo.a("day", "day", objectSchemaInfo);
        columnInfo.k = columnInfo.a("hour", "hour", objectSchemaInfo);
        columnInfo.l = columnInfo.a("minute", "minute", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Copies the eight column values of a managed entity into a plain BreastDetectionRecordEntity.
     * The cache maps each source to a CacheData holding the copy and the depth it was made at, and
     * this method always works at depth 0. For example, an entry at minDepth 0 is returned
     * untouched, while an entry at minDepth 2 has its fields rewritten and its depth set to 0.
     */
    public static BreastDetectionRecordEntity createDetachedCopy(BreastDetectionRecordEntity realmObject, HashMap cache) {
        CacheData cachedObject = (CacheData) cache.get(realmObject);
        BreastDetectionRecordEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BreastDetectionRecordEntity();
            // A new copy is registered at depth 0 before its fields are filled.
            cache.put(realmObject, new CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // Reuse a copy made at the top level; a copy made deeper down is refilled and moved to the top level.
            int minDepth = cachedObject.minDepth;
            RealmModel cachedCopy = cachedObject.object;
            if (minDepth <= 0) {
                return (BreastDetectionRecordEntity) cachedCopy;
            }
            unmanagedObject = (BreastDetectionRecordEntity) cachedCopy;
            cachedObject.minDepth = 0;
        }
        Realm sourceRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // When the source is one of these proxies, each getter checks the realm before reading, so
        // a closed or invalid realm fails here rather than producing a partial copy.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$isOpen(realmObject.realmGet$isOpen());
        unmanagedObject.realmSet$monthlyReminder(realmObject.realmGet$monthlyReminder());
        unmanagedObject.realmSet$year(realmObject.realmGet$year());
        unmanagedObject.realmSet$month(realmObject.realmGet$month());
        unmanagedObject.realmSet$day(realmObject.realmGet$day());
        unmanagedObject.realmSet$hour(realmObject.realmGet$hour());
        unmanagedObject.realmSet$minute(realmObject.realmGet$minute());

        return unmanagedObject;
    }

    /**
     * Exposes proxyState so that copyOrUpdate can read the realm, and with it the thread and path,
     * of another proxy.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines path, table name and object key with the 17/31 scheme, counting null strings as 0.
     * The key's two 32-bit halves are XORed, so key 4294967297 (high half 1, low half 1) folds to
     * 0, the same as key 0. Version and frozen state are left out, so objects that equals accepts
     * always get the same hash.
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
     * Two proxies are equal only when they are the same class and share realm path, frozen state,
     * realm version, table name and object key. The same row seen from a frozen and a live realm,
     * or from two versions, is not equal, and a plain entity never equals a proxy because of the
     * getClass check.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_dradanor_orunningplus_bean_BreastDetectionRecordEntityRealmProxy aBreastDetectionRecordEntity = (com_dradanor_orunningplus_bean_BreastDetectionRecordEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBreastDetectionRecordEntity.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (proxyState.getRealm$realm().isFrozen() != aBreastDetectionRecordEntity.proxyState.getRealm$realm().isFrozen()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aBreastDetectionRecordEntity.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBreastDetectionRecordEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aBreastDetectionRecordEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
