/*
 * Binds the LogBean model to a Realm table row. A static schema lists its six properties, and each
 * getter and setter reads or writes the backing row through the column info and proxy state taken
 * from the shared object context. Static helpers copy plain objects into a Realm or copy managed
 * ones back out. Accessors dereference proxyState and columnInfo, so the context must be injected
 * before any getter or setter runs. Equality compares Realm path, frozen state, version, tableName
 * and row value, while hashing uses path, tableName and row value only.
 */
package io.realm;

import com.dradanor.orunningplus.bean.LogBean;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import schema.ObjectSchemaBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class com_dradanor_orunningplus_bean_LogBeanRealmProxy extends LogBean implements RealmObjectProxy {

    /**
     * Built once in the static block below from six properties, and the builder is created with 6
     * to match; a property added to LogBean needs its own line there.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Set only by realm$injectObjectContext from the context's column info; every accessor reads
     * its fields to address columns, so it must be set before first use.
     */
    public e2_2 columnInfo;
    public ProxyState<LogBean> proxyState;

    static {
        final ObjectSchemaBuilder builder = new ObjectSchemaBuilder("LogBean", 6);
        builder.addProperty("userName", RealmFieldType.STRING, false, false);
        // date is the only INTEGER property and the only one whose last flag is true; the five
        // string properties all pass false, false.
        builder.addProperty("date", RealmFieldType.INTEGER, false, true);
        builder.addProperty("eventType", RealmFieldType.STRING, false, false);
        builder.addProperty("oldValue", RealmFieldType.STRING, false, false);
        builder.addProperty("newValue", RealmFieldType.STRING, false, false);
        builder.addProperty("desc", RealmFieldType.STRING, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    public com_dradanor_orunningplus_bean_LogBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Injection happens once: a proxy that already has a proxy state keeps it, so a second
        // call cannot rebind the object to another row.
        if (proxyState != null) {
            return;
        }
        // The shared object context is read here, so it must be filled beforehand, as copyOrUpdate
        // does with context.set before constructing and context.clear after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (e2_2) context.columnInfo;
        proxyState = new ProxyState<LogBean>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$userName() {
        // Each getter validates the Realm before touching the row, so use of a closed or invalid
        // Realm is caught before any value is read.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.B(columnInfo.e);
    }

    @Override
    public final void realmSet$userName(String value) {
        // While under construction, writes go to the table at this row's position and are dropped
        // entirely unless acceptDefaultValue is set, so values assigned during construction are
        // discarded when the context said not to accept defaults.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // Null and non-null values go through different table calls; the other string setters
            // below repeat this same split for their own columns.
            if (value == null) {
                row.d().E(columnInfo.e, row.G());
            } else {
                row.d().F(columnInfo.e, row.G(), value);
            }
            return;
        }

        // After construction, the Realm is validated first, then the value is written on the row
        // itself, again with null on its own path.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.j(columnInfo.e);
        } else {
            proxyState.row.b(columnInfo.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$date() {
        proxyState.realm.checkIfValid();
        // The row's value is cast to long; unlike the string properties there is no null branch.
        return (long) proxyState.row.u(columnInfo.f);
    }

    @Override
    public final void realmSet$date(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // Only one write path exists here because a primitive long cannot be null.
            row.d().D(columnInfo.f, row.G(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.f(columnInfo.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$eventType() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.B(columnInfo.g);
    }

    /**
     * Follows the same construction, acceptDefaultValue and null rules as realmSet$userName, on
     * the eventType column.
     */
    @Override
    public final void realmSet$eventType(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.d().E(columnInfo.g, row.G());
            } else {
                row.d().F(columnInfo.g, row.G(), value);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.j(columnInfo.g);
        } else {
            proxyState.row.b(columnInfo.g, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$oldValue() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.B(columnInfo.h);
    }

    /**
     * Same rules as the other string setters, applied to the oldValue column.
     */
    @Override
    public final void realmSet$oldValue(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.d().E(columnInfo.h, row.G());
            } else {
                row.d().F(columnInfo.h, row.G(), value);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.j(columnInfo.h);
        } else {
            proxyState.row.b(columnInfo.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$newValue() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.B(columnInfo.i);
    }

    /**
     * Same rules as the other string setters, applied to the newValue column.
     */
    @Override
    public final void realmSet$newValue(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.d().E(columnInfo.i, row.G());
            } else {
                row.d().F(columnInfo.i, row.G(), value);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.j(columnInfo.i);
        } else {
            proxyState.row.b(columnInfo.i, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$desc() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.B(columnInfo.j);
    }

    /**
     * Same rules as the other string setters, applied to the desc column.
     */
    @Override
    public final void realmSet$desc(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.d().E(columnInfo.j, row.G());
            } else {
                row.d().F(columnInfo.j, row.G(), value);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.j(columnInfo.j);
        } else {
            proxyState.row.b(columnInfo.j, value);
        }
    }

    /**
     * Returns a managed LogBean for newObject. An object already managed by a Realm with the same
     * canonical path is returned as is, and one already copied in this pass comes from the cache.
     * Anything else gets a new row built from its six values.
     */
    public static LogBean copyOrUpdate(Realm realm, e2_2 columnInfo, LogBean newObject, HashMap cache, Set insertionOrder) {
        BaseRealm otherBaseRealm;
        RealmObjectProxy realmObject;
        // Frozen proxies skip this check and are copied like unmanaged objects.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) newObject;
            if (objectProxy.realmGet$proxyState().realm != null) {
                otherBaseRealm = objectProxy.realmGet$proxyState().realm;
                // Managed objects from a Realm on another thread are rejected with an exception
                // rather than copied.
                if (otherBaseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherBaseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return newObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so the same source met twice in
        // one copy pass yields one row, not two.
        realmObject = (RealmObjectProxy) cache.get(newObject);
        if (realmObject != null) {
            return (LogBean) realmObject;
        }

        com_dradanor_orunningplus_bean_LogBeanRealmProxy realmObjectCopy = null;
        RealmObjectProxy realmObject2 = (RealmObjectProxy) cache.get(newObject);
        if (realmObject2 != null) {
            return (LogBean) realmObject2;
        }
        Table table = realm.schema.h(LogBean.class);
        // Values for all six columns are gathered on this builder in schema order; the date uses a
        // different call from the strings and takes its arguments value first.
        OsObjectBuilder builder = new OsObjectBuilder(table, insertionOrder);

        builder.m(columnInfo.e, newObject.realmGet$userName());
        builder.k(newObject.realmGet$date(), columnInfo.f);
        builder.m(columnInfo.g, newObject.realmGet$eventType());
        builder.m(columnInfo.h, newObject.realmGet$oldValue());
        builder.m(columnInfo.i, newObject.realmGet$newValue());
        builder.m(columnInfo.j, newObject.realmGet$desc());

        UncheckedRow row = builder.n();
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context is filled just before construction so the new proxy can take this realm and
        // row from it. acceptDefaultValue is false, so setter calls made while it is under
        // construction are ignored. It is cleared right after so no later construction inherits
        // it.
        context.set(realm, row, realm.schema.e(LogBean.class), false, Collections.<String> emptyList());
        realmObjectCopy = new com_dradanor_orunningplus_bean_LogBeanRealmProxy();
        context.clear();
        // Caching the copy before returning lets later lookups in the same pass reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Produces an unmanaged LogBean holding the same six values. Cache entries carry a minDepth,
     * and an entry already at depth 0 or less is returned without re-reading the source.
     */
    public static LogBean createDetachedCopy(LogBean realmObject, HashMap cache) {
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        LogBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LogBean();
            // The new object is cached at depth 0 before its fields are filled, so a repeat visit
            // during the same pass returns it at once.
            cache.put(realmObject, new RealmObjectProxy.CacheData(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (LogBean) cachedObject.object;
            }
            unmanagedObject = (LogBean) cachedObject.object;
            // An entry cached with minDepth above 0 is reused but refilled and lowered to 0, so it
            // ends with all values copied.
            cachedObject.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$eventType(realmObject.realmGet$eventType());
        unmanagedObject.realmSet$oldValue(realmObject.realmGet$oldValue());
        unmanagedObject.realmSet$newValue(realmObject.realmGet$newValue());
        unmanagedObject.realmSet$desc(realmObject.realmGet$desc());
        return unmanagedObject;
    }

    /**
     * Two proxies are equal only when their Realms share canonical path, frozen state and version
     * and their tableName strings and G() values match; field contents are never compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_LogBeanRealmProxy aLogBean = (com_dradanor_orunningplus_bean_LogBeanRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aLogBean.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions keeps proxies whose Realms are at different versions unequal even
        // when every other check matches.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.d().o();
        String otherTableName = aLogBean.proxyState.row.d().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.G() == aLogBean.proxyState.row.G();
    }

    /**
     * Combines the same path, tableName and G() value that equals checks, so equal proxies hash
     * alike; frozen state and version are left out, so unequal proxies can share a hash.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.d().o();
        long rowIndex = proxyState.row.G();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long is folded into an int by XORing its high half into its low half; for example
        // 4294967301 (2^32 + 5) gives 5 ^ 1 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Exposes the injected state, which copyOrUpdate and createDetachedCopy use to reach another
     * proxy's owning Realm.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
