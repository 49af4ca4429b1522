/*
 * Backs the FixWatchfaceRequestRecord model with a Realm table row that has no primary key. The
 * static block declares the five fields, and createColumnInfo maps them to the column indices used
 * by every accessor. copyOrUpdate inserts a new row for any object not already managed by the same
 * realm or cached. Each insert builds the row, points the thread-local object context at it,
 * constructs the proxy, clears the context and caches the proxy against its source.
 * createDetachedCopy reads each field through the proxy getters into a plain record, while equals
 * and hashCode identify a proxy by realm path, table and object key.
 */
package io.realm;

import com.dradanor.orunningplus.bean.FixWatchfaceRequestRecord;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import schema.ObjectSchemaBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Extends the model so a managed record can be passed wherever a FixWatchfaceRequestRecord is
 * expected, with every getter and setter redirected to the row.
 */
public class com_dradanor_orunningplus_bean_FixWatchfaceRequestRecordRealmProxy extends FixWatchfaceRequestRecord implements RealmObjectProxy {

    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column indices from createColumnInfo, taken from the thread's object context when the proxy
     * is injected.
     */
    public FixWatchfaceRequestRecordColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields; accessors use it without a
     * null check, so it must be injected first.
     */
    public ProxyState proxyState;

    /**
     * proxyState must already be set when this runs, or the call below throws a
     * NullPointerException; copyOrUpdate prepares the thread-local context around each new.
     */
    public com_dradanor_orunningplus_bean_FixWatchfaceRequestRecordRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * There is no update flag, since with no primary key there is nothing to match. Each call for
     * an unseen source creates a row, so copying the same unmanaged record in two calls with
     * separate caches gives two rows.
     */
    public static FixWatchfaceRequestRecord copyOrUpdate(Realm realm, FixWatchfaceRequestRecordColumnInfo columnInfo, FixWatchfaceRequestRecord object, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already in a realm at the same path is returned unchanged; one owned by
        // another thread is refused before any write.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId)
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");

                if (otherRealm.getPath().equals(realm.getPath()))
                    return object;
            }
        }

        BaseRealm.RealmObjectContext localObjectContext = BaseRealm.objectContext.get();
        // The cache maps each source to its managed proxy, so a source reached twice with one
        // cache yields a single row.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (FixWatchfaceRequestRecord) realmObjectProxy;
        } else {
            FixWatchfaceRequestRecord realmObject = null;
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (FixWatchfaceRequestRecord) cachedCopy;
            } else {
                Table table = realm.getTable(FixWatchfaceRequestRecord.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // All five fields are written, including nulls for the three string fields; time
                // is passed as a long and migrated as an int.
                builder.addString(columnInfo.macIndex, object.realmGet$mac());
                builder.addString(columnInfo.jsonStrIndex, object.realmGet$jsonStr());
                builder.k(object.realmGet$time(), columnInfo.timeIndex);
                builder.addString(columnInfo.digestIndex, object.realmGet$digest());
                builder.j(columnInfo.migratedIndex, object.realmGet$migrated());

                UncheckedRow newRow = builder.createNewObject();
                BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                // The context uses the schema's column info for this class, not the columnInfo
                // argument, and is set just before the proxy is constructed so the proxy can read
                // it.
                context.set(realm, newRow, realm.getSchema().getColumnInfo(FixWatchfaceRequestRecord.class), false, Collections.emptyList());
                com_dradanor_orunningplus_bean_FixWatchfaceRequestRecordRealmProxy result = new com_dradanor_orunningplus_bean_FixWatchfaceRequestRecordRealmProxy();
                // Cleared straight after construction so no later proxy on this thread reuses this
                // row.
                context.clear();
                cache.put(object, result);
                realmObject = result;
            }

            return realmObject;
        }
    }

    /**
     * Looks up each field name in the FixWatchfaceRequestRecord object schema and keeps the
     * returned index. The 5 matches the five fields declared in the static block.
     */
    public static FixWatchfaceRequestRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        FixWatchfaceRequestRecordColumnInfo columnInfo = new FixWatchfaceRequestRecordColumnInfo(5, true);
        OsObjectSchemaInfo result = schemaInfo.getObjectSchemaInfo("FixWatchfaceRequestRecord");
        columnInfo.macIndex = columnInfo.addColumnDetails("mac", "mac", result);
        columnInfo.jsonStrIndex = columnInfo.addColumnDetails("jsonStr", "jsonStr", result);
        columnInfo.timeIndex = columnInfo.addColumnDetails("time", "time", result);
        columnInfo.digestIndex = columnInfo.addColumnDetails("digest", "digest", result);
        columnInfo.migratedIndex = columnInfo.addColumnDetails("migrated", "migrated", result);
        return columnInfo;
    }

    /**
     * A cache entry with minDepth 0 or less is returned as is. A deeper entry keeps its object,
     * has its depth lowered to 0 and its fields refilled; a new entry is registered before
     * copying.
     */
    public static FixWatchfaceRequestRecord createDetachedCopy(FixWatchfaceRequestRecord realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FixWatchfaceRequestRecord object;
        if (cachedObject == null) {
            object = new FixWatchfaceRequestRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, object));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (FixWatchfaceRequestRecord) cachedObject.object;
            }

            object = (FixWatchfaceRequestRecord) cachedObject.object;
            cachedObject.minDepth = 0;
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Each read goes through a proxy getter that runs checkIfValid, so copying from a realm
        // that is no longer valid fails at the first field.
        object.realmSet$mac(realmObject.realmGet$mac());
        object.realmSet$jsonStr(realmObject.realmGet$jsonStr());
        object.realmSet$time(realmObject.realmGet$time());
        object.realmSet$digest(realmObject.realmGet$digest());
        object.realmSet$migrated(realmObject.realmGet$migrated());

        return object;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final String realmGet$digest() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.digestIndex);
    }

    @Override
    public final String realmGet$jsonStr() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.jsonStrIndex);
    }

    @Override
    public final String realmGet$mac() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.macIndex);
    }

    @Override
    public final int realmGet$migrated() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Narrowed from the stored long to int, keeping only the low 32 bits; a stored 4294967298
        // returns 2.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.migratedIndex);
    }

    @Override
    public final long realmGet$time() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Returned as stored with no narrowing, unlike migrated.
        return this.proxyState.getRow$realm().getLong(this.columnInfo.timeIndex);
    }

    @Override
    public final void realmSet$digest(String value) {
        // During construction the value reaches the table only when the default-value flag is on,
        // and null and non-null use separate table calls. After construction the realm is
        // validated and setNull or setString is applied to the row.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().E(this.columnInfo.digestIndex, row.getObjectKey());
            } else {
                row.getTable().F(this.columnInfo.digestIndex, row.getObjectKey(), value);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.digestIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.digestIndex, value);
            }
        }

    }

    @Override
    public final void realmSet$jsonStr(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().E(this.columnInfo.jsonStrIndex, row.getObjectKey());
            } else {
                row.getTable().F(this.columnInfo.jsonStrIndex, row.getObjectKey(), value);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.jsonStrIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.jsonStrIndex, value);
            }
        }

    }

    @Override
    public final void realmSet$mac(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().E(this.columnInfo.macIndex, row.getObjectKey());
            } else {
                row.getTable().F(this.columnInfo.macIndex, row.getObjectKey(), value);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.macIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.macIndex, value);
            }
        }

    }

    @Override
    public final void realmSet$migrated(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            // Widened to long for the INTEGER column; realmGet$migrated narrows it back.
            row.getTable().D(this.columnInfo.migratedIndex, row.getObjectKey(), (long) value);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.migratedIndex, (long) value);
        }

    }

    @Override
    public final void realmSet$time(long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            // time is already a long, so it goes to the column without conversion in both
            // branches.
            row.getTable().D(this.columnInfo.timeIndex, row.getObjectKey(), value);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.timeIndex, value);
        }

    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early once injected, so the first realm and row stay bound for the life of the
        // proxy.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that copyOrUpdate fills just before constructing a proxy,
        // so injection must happen while it is still set.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FixWatchfaceRequestRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs matching realm path, realm version, shared version id, table name and
        // object key; a null path or table name equals only another null.
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            com_dradanor_orunningplus_bean_FixWatchfaceRequestRecordRealmProxy other = (com_dradanor_orunningplus_bean_FixWatchfaceRequestRecordRealmProxy) obj;
            String path1 = this.proxyState.getRealm$realm().getPath();
            String path2 = other.proxyState.getRealm$realm().getPath();
            if (path1 != null) {
                if (!path1.equals(path2)) {
                    return false;
                }
            } else if (path2 != null) {
                return false;
            }

            if (this.proxyState.getRealm$realm().getVersion() != other.proxyState.getRealm$realm().getVersion())
                return false;

            // Because of the version checks, the same row held through different realm snapshots
            // is not equal.
            if (!this.proxyState.getRealm$realm().sharedRealm.getVersionID().equals(other.proxyState.getRealm$realm().sharedRealm.getVersionID()))
                return false;

            path1 = this.proxyState.getRow$realm().getTable().getName();
            path2 = other.proxyState.getRow$realm().getTable().getName();
            if (path1 != null) {
                if (!path1.equals(path2)) {
                    return false;
                }
            } else if (path2 != null) {
                return false;
            }

            return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getObjectKey();
        // Combines path and table name with 527 and 31 as multiplier, then the object key.
        // Example: key 4294967296 gives index >>> 32 = 1, index ^ 1 = 4294967297, and the int cast
        // leaves 1 to add to hash*31.
        int hash = (path != null ? path.hashCode() : 0) + 527;
        hash = (tableName != null ? tableName.hashCode() : 0) + hash * 31;
        return (int) (index ^ index >>> 32) + hash * 31;
    }

    static {
        // mac, jsonStr and digest are STRING with both flags false; time and migrated are INTEGER
        // with false then true.
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("FixWatchfaceRequestRecord", 5);
        RealmFieldType fieldType = RealmFieldType.STRING;
        builder.addField("mac", fieldType, false, false);
        builder.addField("jsonStr", fieldType, false, false);
        // fieldType is reassigned here, so digest names STRING explicitly while migrated reuses
        // INTEGER.
        fieldType = RealmFieldType.INTEGER;
        builder.addField("time", fieldType, false, true);
        builder.addField("digest", RealmFieldType.STRING, false, false);
        builder.addField("migrated", fieldType, false, true);
        schemaInfo = builder.build();
    }
}
