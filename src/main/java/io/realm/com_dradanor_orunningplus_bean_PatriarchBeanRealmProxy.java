/*
 * Backs a PatriarchBean with a row in a Realm database table, so each property read or write goes
 * to that row instead of a Java field. A static block declares the table's nine properties.
 * realm$injectObjectContext binds a new proxy to the realm, row and column keys that copyOrUpdate
 * places in the shared object context just before constructing it. Each realmGet$/realmSet$ pair
 * checks that the realm is valid and then uses the column key for its property, and setters take a
 * separate path while the proxy is still under construction. copyOrUpdate turns a bean into a
 * managed row, createUnmanagedCopy reads one back into a plain bean, and equals and hashCode
 * identify a proxy by realm path, table and object key.
 */
package io.realm;

import com.dradanor.orunningplus.bean.PatriarchBean;

import errors.ProxyErrors;
import schema.ObjectSchemaBuilder;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class com_dradanor_orunningplus_bean_PatriarchBeanRealmProxy extends PatriarchBean
        implements RealmObjectProxy {

    /**
     * Built once when the class loads: id is the primary key and is required, the four string
     * properties may be null, and the four integer properties are required.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // name, type, primary key, required
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("PatriarchBean", 9);
        builder.addProperty("id", RealmFieldType.INTEGER, true, true);
        builder.addProperty("macAddress", RealmFieldType.STRING, false, false);
        builder.addProperty("macBleName", RealmFieldType.STRING, false, false);
        builder.addProperty("name", RealmFieldType.STRING, false, false);
        builder.addProperty("questGold", RealmFieldType.INTEGER, false, true);
        builder.addProperty("task", RealmFieldType.INTEGER, false, true);
        builder.addProperty("sleep", RealmFieldType.INTEGER, false, true);
        builder.addProperty("color", RealmFieldType.INTEGER, false, true);
        builder.addProperty("iconPath", RealmFieldType.STRING, false, false);
        schemaInfo = builder.build();
    }

    // Column keys: e id, f macAddress, g macBleName, h name, i questGold, j task, k sleep, l color, m iconPath
    public i2_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs, and every getter and setter dereferences it, so
     * no accessor may be called before the proxy is bound.
     */
    public ProxyState proxyState;

    public com_dradanor_orunningplus_bean_PatriarchBeanRealmProxy() {
        // Relies on proxyState having already been assigned by realm$injectObjectContext before
        // this body runs; if it were still null, this line would throw NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call binds the proxy, so later calls keep the existing state and column
        // keys instead of rebinding to whatever the context now holds.
        if (proxyState != null) {
            return;
        }

        // The caller fills the context just before construction and clears it afterwards (see
        // copyOrUpdate), so this must run while the context is still set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (i2_2) context.getColumnInfo();
        proxyState = new ProxyState<PatriarchBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and the cast to int keeps only the low 32 bits, so a stored
        // 4294967297 comes back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.e);
    }

    @Override
    public final void realmSet$id(int value) {
        // During construction the write is dropped, so building the proxy never touches the key
        // column. Any later call throws, because the row's key is fixed once the row exists.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field and can only be changed before object is managed.
        throw ProxyErrors.primaryKeyChanged(proxyState.getRealm$realm(), "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String realmGet$macAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.f);
    }

    @Override
    public final void realmSet$macAddress(String value) {
        // Under construction, the value is written through the table by the row's object key, but
        // only when the context accepted default values. After construction the realm must still
        // be valid, and a null becomes setNull rather than a string write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null takes its own table call because this string column is nullable and there is no
            // string to pass.
            if (value == null) {
                row.getTable().E(columnInfo.f, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.f, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.f);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.f, value);
    }

    @Override
    public final String realmGet$macBleName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.g);
    }

    @Override
    public final void realmSet$macBleName(String value) {
        // Same construction and null handling as realmSet$macAddress, applied to the macBleName
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().E(columnInfo.g, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.g, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.g);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.g, value);
    }

    @Override
    public final String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.h);
    }

    @Override
    public final void realmSet$name(String value) {
        // Same construction and null handling as realmSet$macAddress, applied to the name column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().E(columnInfo.h, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.h, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.h);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.h, value);
    }

    @Override
    public final int realmGet$questGold() {
        proxyState.getRealm$realm().checkIfValid();
        // Same int truncation as realmGet$id applies to every integer getter here.
        return (int) proxyState.getRow$realm().getLong(columnInfo.i);
    }

    @Override
    public final void realmSet$questGold(int value) {
        // The integer columns are required, so unlike the string setters there is no null branch;
        // the int widens to long for storage.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().D(columnInfo.i, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.i, value);
    }

    @Override
    public final int realmGet$task() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.j);
    }

    @Override
    public final void realmSet$task(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().D(columnInfo.j, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.j, value);
    }

    @Override
    public final int realmGet$sleep() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.k);
    }

    @Override
    public final void realmSet$sleep(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().D(columnInfo.k, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.k, value);
    }

    @Override
    public final int realmGet$color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.l);
    }

    @Override
    public final void realmSet$color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().D(columnInfo.l, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.l, value);
    }

    @Override
    public final String realmGet$iconPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.m);
    }

    @Override
    public final void realmSet$iconPath(String value) {
        // Same construction and null handling as realmSet$macAddress, applied to the iconPath
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().E(columnInfo.m, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.m, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.m);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.m, value);
    }

    /**
     * Returns a managed PatriarchBean for object and records it in cache, so later lookups with
     * the same cache yield the same proxy. With update true and a row already holding object's id,
     * that row's proxy is returned after all nine values are written over it. Otherwise a new row
     * is built from the nine values and wrapped in a fresh proxy. Example: if update is true and
     * id 7 exists, the existing row's proxy comes back; if id 7 is absent, or update is false, a
     * new row is created.
     */
    public static PatriarchBean copyOrUpdate(Realm realm, i2_2 columnInfo, PatriarchBean object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, non-frozen object that already lives in this Realm is returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // This check comes before the path comparison, so an object from another thread is
                // rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object on the same thread but from a different path falls through and is
                // copied into this realm like an unmanaged object; frozen objects also fall
                // through to the copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PatriarchBean) cachedRealmObject;
        } else {
            PatriarchBean realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(PatriarchBean.class);
                long pkColumnKey = columnInfo.e;
                // Looks up the existing row by primary key using object's id.
                long objKey = table.findFirstLong(pkColumnKey, object.realmGet$id());
                // -1 means no row has this primary key
                if (objKey == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context must be set before the proxy is constructed so that
                        // realm$injectObjectContext binds it to the found row. The finally block
                        // clears the context even if construction throws.
                        objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                        realmObject = new io.realm.com_dradanor_orunningplus_bean_PatriarchBeanRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }

            if (canUpdate) {
                Table table = realm.getTable(PatriarchBean.class);
                // Writes every property, including id, onto the existing row, with flags passed
                // through to the builder.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.e, object.realmGet$id());
                builder.addString(columnInfo.f, object.realmGet$macAddress());
                builder.addString(columnInfo.g, object.realmGet$macBleName());
                builder.addString(columnInfo.h, object.realmGet$name());
                builder.addInteger(columnInfo.i, object.realmGet$questGold());
                builder.addInteger(columnInfo.j, object.realmGet$task());
                builder.addInteger(columnInfo.k, object.realmGet$sleep());
                builder.addInteger(columnInfo.l, object.realmGet$color());
                builder.addString(columnInfo.m, object.realmGet$iconPath());
                builder.updateExistingObject();
            } else {
                RealmObjectProxy cachedCopy = cache.get(object);
                if (cachedCopy != null) {
                    realmObject = (PatriarchBean) cachedCopy;
                } else {
                    // We could not find the object or canUpdate is false so we need to create a new one.
                    Table table = realm.getTable(PatriarchBean.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.e, object.realmGet$id());
                    builder.addString(columnInfo.f, object.realmGet$macAddress());
                    builder.addString(columnInfo.g, object.realmGet$macBleName());
                    builder.addString(columnInfo.h, object.realmGet$name());
                    builder.addInteger(columnInfo.i, object.realmGet$questGold());
                    builder.addInteger(columnInfo.j, object.realmGet$task());
                    builder.addInteger(columnInfo.k, object.realmGet$sleep());
                    builder.addInteger(columnInfo.l, object.realmGet$color());
                    builder.addString(columnInfo.m, object.realmGet$iconPath());

                    // The row already holds all nine values when the proxy is bound to it.
                    UncheckedRow row = builder.createNewObject();
                    final BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
                    // Column keys here come from the realm's schema rather than from the
                    // columnInfo argument.
                    copyContext.set(realm, row, realm.getSchema().getColumnInfo(PatriarchBean.class), false, Collections.<String>emptyList());
                    io.realm.com_dradanor_orunningplus_bean_PatriarchBeanRealmProxy realmObjectCopy = new io.realm.com_dradanor_orunningplus_bean_PatriarchBeanRealmProxy();
                    // Cleared right after construction so that the next proxy built on this thread
                    // does not pick up this row.
                    copyContext.clear();
                    cache.put(object, realmObjectCopy);
                    realmObject = realmObjectCopy;
                }
            }
            return realmObject;
        }
    }

    /**
     * Reads a managed object back into a plain PatriarchBean, using cache keyed by the managed
     * object. An entry with minDepth 0 or less is returned unchanged. An entry with a higher
     * minDepth has its object refilled and its depth lowered to 0. New entries are stored with
     * depth 0.
     */
    public static PatriarchBean createUnmanagedCopy(PatriarchBean realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PatriarchBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PatriarchBean();
            // Stored before the fields are copied, so a second request for the same object with
            // this cache reuses this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // A copy already made at this depth is reused
            if (cachedObject.minDepth <= 0) {
                return (PatriarchBean) cachedObject.object;
            }
            unmanagedObject = (PatriarchBean) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter on the managed object calls checkIfValid on its realm first, so the source
        // realm must still be open.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$macAddress(realmObject.realmGet$macAddress());
        unmanagedObject.realmSet$macBleName(realmObject.realmGet$macBleName());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$questGold(realmObject.realmGet$questGold());
        unmanagedObject.realmSet$task(realmObject.realmGet$task());
        unmanagedObject.realmSet$sleep(realmObject.realmGet$sleep());
        unmanagedObject.realmSet$color(realmObject.realmGet$color());
        unmanagedObject.realmSet$iconPath(realmObject.realmGet$iconPath());
        return unmanagedObject;
    }

    /**
     * Two proxies are equal when they point to the same object key in same-named tables of realms
     * with the same path and version. So two separate proxy instances for one row compare equal,
     * while a plain PatriarchBean never equals a proxy because the classes must match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_PatriarchBeanRealmProxy aPatriarchBean = (com_dradanor_orunningplus_bean_PatriarchBeanRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPatriarchBean.proxyState.getRealm$realm();
        String path = realm.configuration.getPath();
        String otherPath = otherRealm.configuration.getPath();
        // Null-safe path comparison: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Both the realm version and the shared realm's version ID must match, so proxies of one
        // row read at different versions are unequal.
        if (realm.getVersion() != otherRealm.getVersion()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPatriarchBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPatriarchBean.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines path, table name and object key with the usual 17 and 31 multipliers. Version is
     * left out, which stays consistent with equals because equal proxies share all three inputs.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.getRealm$realm().configuration.getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, and key 4294967296 XORs with 1 to give
        // 4294967297, whose int cast is 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
