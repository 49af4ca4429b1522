/*
 * Backs the FirmwareUpdateInfo model with a Realm table row. The static block declares the
 * five-field schema, and createColumnInfo resolves the column indices that every getter and setter
 * uses. copyOrUpdate moves objects into a Realm and createDetachedCopy moves them out. With update
 * set, copyOrUpdate finds the existing row by its id key; otherwise it builds a new row. In both
 * cases it wraps the row in a proxy by filling the thread-local object context, constructing the
 * proxy and clearing the context, in that order. A constructed proxy keeps realm, row and column
 * info in proxyState, and its accessors check the realm is valid before each row access outside
 * construction.
 */
package io.realm;

import app.reminder.ViewHelper;
import com.dradanor.orunningplus.bean.FirmwareUpdateInfo;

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
 * Every accessor dereferences proxyState and columnInfo without a null check, so an instance is
 * usable only after realm$injectObjectContext has populated both.
 */
public class com_dradanor_orunningplus_bean_FirmwareUpdateInfoRealmProxy extends FirmwareUpdateInfo implements RealmObjectProxy {

    /**
     * Built once in the static initializer; copyOrUpdate and the accessors do not read it
     * directly.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column indices come from createColumnInfo and are taken from the thread's object context
     * when the proxy is injected.
     */
    public FirmwareUpdateInfoColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this instance; the null
     * check in realm$injectObjectContext means it is filled at most once.
     */
    public ProxyState proxyState;

    /**
     * proxyState must already be set when this runs, or the call below throws a
     * NullPointerException; copyOrUpdate prepares the thread-local context before each new and
     * clears it afterwards.
     */
    public com_dradanor_orunningplus_bean_FirmwareUpdateInfoRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed FirmwareUpdateInfo for object and reuses the proxy when the same source
     * was already copied with this cache. With update true it overwrites the row whose id matches;
     * when no row matches, it inserts as if update were false.
     */
    public static FirmwareUpdateInfo copyOrUpdate(Realm realm, FirmwareUpdateInfoColumnInfo columnInfo, FirmwareUpdateInfo object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live, non-frozen proxy that already belongs to a realm at the same path is returned
        // unchanged. One owned by another thread is refused before anything is written.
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

        ThreadLocal<BaseRealm.RealmObjectContext> objectContextHolder = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = objectContextHolder.get();
        // The cache maps source objects to their managed proxies, so a source reached twice with
        // one cache yields one row and one proxy.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (FirmwareUpdateInfo) cachedProxy;
        } else {
            FirmwareUpdateInfo realmObject = null;
            if (update) {
                Table table = realm.getTable(FirmwareUpdateInfo.class);
                long pkColumnIndex = columnInfo.idIndex;
                // Example: object with id 7 and no row holding 7 gives -1, so update becomes false
                // and the insert branch below creates the row.
                long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
                if (rowIndex == -1L) {
                    update = false;
                } else {
                    try {
                        // Points the thread-local context at the matching row before constructing
                        // the proxy, which reads its realm, row and column info from it. The
                        // finally clears the context even if construction throws, so a later proxy
                        // cannot pick up this row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                        realmObject = new com_dradanor_orunningplus_bean_FirmwareUpdateInfoRealmProxy();
                        // Cached before the fields are written, so the returned proxy is the one
                        // bound to the existing row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }

            if (update) {
                Table table = realm.getTable(FirmwareUpdateInfo.class);
                // Every field is written onto the row that matched id, including a null mac; the
                // proxy created above already points at that row and is what gets returned.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.k(object.realmGet$id(), columnInfo.idIndex);
                builder.addString(columnInfo.macIndex, object.realmGet$mac());
                builder.j(columnInfo.forcedUpdateIndex, object.realmGet$forcedUpdate());
                builder.j(columnInfo.popUpsIndex, object.realmGet$popUps());
                builder.j(columnInfo.migratedIndex, object.realmGet$migrated());
                builder.updateExistingTopLevelObject();
            } else {
                // Insert path: a fresh row is built from all five fields of object, with the
                // primary key among them.
                RealmObjectProxy cachedCopy = cache.get(object);
                if (cachedCopy != null) {
                    realmObject = (FirmwareUpdateInfo) cachedCopy;
                } else {
                    Table table = realm.getTable(FirmwareUpdateInfo.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.k(object.realmGet$id(), columnInfo.idIndex);
                    builder.addString(columnInfo.macIndex, object.realmGet$mac());
                    builder.j(columnInfo.forcedUpdateIndex, object.realmGet$forcedUpdate());
                    builder.j(columnInfo.popUpsIndex, object.realmGet$popUps());
                    builder.j(columnInfo.migratedIndex, object.realmGet$migrated());
                    UncheckedRow newRow = builder.createNewObject();
                    BaseRealm.RealmObjectContext context = objectContextHolder.get();
                    // The context uses the schema's column info for this class rather than the
                    // columnInfo argument.
                    context.set(realm, newRow, realm.getSchema().getColumnInfo(FirmwareUpdateInfo.class), false, Collections.emptyList());
                    com_dradanor_orunningplus_bean_FirmwareUpdateInfoRealmProxy realmObjectCopy = new com_dradanor_orunningplus_bean_FirmwareUpdateInfoRealmProxy();
                    // Cleared right after construction so the context only ever describes the one
                    // proxy being built.
                    context.clear();
                    cache.put(object, realmObjectCopy);
                    realmObject = realmObjectCopy;
                }
            }

            return realmObject;
        }
    }

    /**
     * Looks up each field name in the FirmwareUpdateInfo object schema and stores the returned
     * index, which the accessors pass to the row. The 5 matches the field count declared in the
     * static block.
     */
    public static FirmwareUpdateInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        FirmwareUpdateInfoColumnInfo columnInfo = new FirmwareUpdateInfoColumnInfo(5, true);
        OsObjectSchemaInfo realmObjectSchema = schemaInfo.getObjectSchemaInfo("FirmwareUpdateInfo");
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", realmObjectSchema);
        columnInfo.macIndex = columnInfo.addColumnDetails("mac", "mac", realmObjectSchema);
        columnInfo.forcedUpdateIndex = columnInfo.addColumnDetails("forcedUpdate", "forcedUpdate", realmObjectSchema);
        columnInfo.popUpsIndex = columnInfo.addColumnDetails("popUps", "popUps", realmObjectSchema);
        columnInfo.migratedIndex = columnInfo.addColumnDetails("migrated", "migrated", realmObjectSchema);

        return columnInfo;
    }

    /**
     * Copies a managed object's field values into a plain FirmwareUpdateInfo. A cache entry whose
     * minDepth is 0 or less is returned as is; a deeper entry has its object refilled and its
     * depth lowered to 0.
     */
    public static FirmwareUpdateInfo createDetachedCopy(FirmwareUpdateInfo realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FirmwareUpdateInfo object;
        if (cachedObject == null) {
            object = new FirmwareUpdateInfo();
            // Registered before the fields are read, so a later request for the same managed
            // object with this cache returns this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, object));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (FirmwareUpdateInfo) cachedObject.object;
            }

            object = (FirmwareUpdateInfo) cachedObject.object;
            cachedObject.minDepth = 0;
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Values are read through the proxy getters, which run checkIfValid, so copying from a
        // realm that is no longer valid fails here.
        object.realmSet$id(realmObject.realmGet$id());
        object.realmSet$mac(realmObject.realmGet$mac());
        object.realmSet$forcedUpdate(realmObject.realmGet$forcedUpdate());
        object.realmSet$popUps(realmObject.realmGet$popUps());
        object.realmSet$migrated(realmObject.realmGet$migrated());

        return object;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final int realmGet$forcedUpdate() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The value is stored as a long and narrowed to int, which keeps only the low 32 bits: a
        // stored 4294967297 comes back as 1.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.forcedUpdateIndex);
    }

    @Override
    public final long realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    /**
     * Can return null, since the mac setters write null explicitly when given it.
     */
    @Override
    public final String realmGet$mac() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.macIndex);
    }

    @Override
    public final int realmGet$migrated() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.migratedIndex);
    }

    @Override
    public final int realmGet$popUps() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.popUpsIndex);
    }

    @Override
    public final void realmSet$forcedUpdate(int value) {
        // During construction the value is written to the table by object key only when the
        // default-value flag is on; otherwise it is dropped. After construction the realm is
        // validated and the row updated.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            // The int is widened to long for the INTEGER column, and the getter narrows it back.
            row.getTable().D(this.columnInfo.forcedUpdateIndex, row.getObjectKey(), (long) value);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.forcedUpdateIndex, (long) value);
        }
    }

    @Override
    public final void realmSet$id(long value) {
        // The primary key may only be set while the object is under construction.
        if (!this.proxyState.isUnderConstruction()) {
            throw ViewHelper.createRealmException(this.proxyState.getRealm$realm(), "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realmSet$mac(String value) {
        // Null and non-null values take separate calls in both branches: table-level calls by
        // object key during construction, and setNull or setString on the row afterwards.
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
            row.getTable().D(this.columnInfo.migratedIndex, row.getObjectKey(), (long) value);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.migratedIndex, (long) value);
        }
    }

    @Override
    public final void realmSet$popUps(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().D(this.columnInfo.popUpsIndex, row.getObjectKey(), (long) value);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.popUpsIndex, (long) value);
        }
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early once injected, so repeated calls keep the first realm and row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that copyOrUpdate sets immediately before constructing a
        // proxy, so injection must happen while that context is still set.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FirmwareUpdateInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final boolean equals(Object obj) {
        // Two proxies are equal when they share realm path, realm version, shared version id,
        // table name and object key; a null path or table name matches only another null.
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            com_dradanor_orunningplus_bean_FirmwareUpdateInfoRealmProxy other = (com_dradanor_orunningplus_bean_FirmwareUpdateInfoRealmProxy) obj;
            String thisName = this.proxyState.getRealm$realm().getPath();
            String otherName = other.proxyState.getRealm$realm().getPath();
            if (thisName != null) {
                if (!thisName.equals(otherName)) {
                    return false;
                }
            } else if (otherName != null) {
                return false;
            }

            // These version checks make the same row seen through different realm snapshots
            // compare unequal.
            if (this.proxyState.getRealm$realm().getVersion() != other.proxyState.getRealm$realm().getVersion())
                return false;

            if (!this.proxyState.getRealm$realm().sharedRealm.getVersionID().equals(other.proxyState.getRealm$realm().sharedRealm.getVersionID()))
                return false;

            thisName = this.proxyState.getRow$realm().getTable().getName();
            otherName = other.proxyState.getRow$realm().getTable().getName();
            if (thisName != null) {
                if (!thisName.equals(otherName)) {
                    return false;
                }
            } else if (otherName != null) {
                return false;
            }

            return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines path, table name and object key, the same parts equals compares apart from the
        // versions. Example: with null path and table name and key 5, pathHash is 527 and hash is
        // 527*31 = 16337, giving a result of 5 + 16337*31 = 506452.
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getObjectKey();
        int pathHash = (path != null ? path.hashCode() : 0) + 527;
        int hash = (tableName != null ? tableName.hashCode() : 0) + pathHash * 31;
        // index ^ index >>> 32 folds the key's high 32 bits into the low ones before the int cast
        // drops them.
        return (int) (index ^ index >>> 32) + hash * 31;
    }

    static {
        // Declares the table with five fields. id is the only one passed true for both flags, the
        // other integer fields pass false then true, and mac passes false for both.
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("FirmwareUpdateInfo", 5);
        // INTEGER is shared by id, forcedUpdate, popUps and migrated; mac names STRING inline.
        RealmFieldType fieldType = RealmFieldType.INTEGER;
        builder.addField("id", fieldType, true, true);
        builder.addField("mac", RealmFieldType.STRING, false, false);
        builder.addField("forcedUpdate", fieldType, false, true);
        builder.addField("popUps", fieldType, false, true);
        builder.addField("migrated", fieldType, false, true);
        schemaInfo = builder.build();
    }
}
