/*
 * Maps a ChildTaskBean onto a ten-column "ChildTaskBean" table row, so reads and writes of the
 * bean's fields go to stored data instead of plain Java fields. A static schema description and
 * createColumnInfo give the column order. d() then fills the proxy's columnInfo and proxyState
 * from the thread's BaseRealm object context, and every accessor reads or writes through them.
 * copyOrUpdate places that context with objectContext.b(...) before constructing a proxy and
 * clears it with a() afterwards. createDetachedCopy copies the other way, into plain beans, and
 * equals/hashCode identify a proxy by realm path, table name and row key.
 */
package io.realm;

import com.dradanor.orunningplus.bean.ChildTaskBean;

import app.reminder.ViewHelper;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import schema.ObjectSchemaBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

/**
 * Extends ChildTaskBean, so a proxy can be returned anywhere a ChildTaskBean is expected while its
 * overridden realmGet$/realmSet$ methods redirect field access to the row.
 */
public class com_dradanor_orunningplus_bean_ChildTaskBeanRealmProxy extends ChildTaskBean
        implements RealmObjectProxy {

    /**
     * Built once, at class load, from the property list below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 10 matches the ten properties added here and the ten column slots created in
        // createColumnInfo; adding a field means changing both places and the count.
        ObjectSchemaBuilder objectSchemaBuilder = new ObjectSchemaBuilder("ChildTaskBean", 10);
        // id is the only property with both flags true; the String and Date properties are the
        // only ones whose second flag is false, and they are also the only ones whose setters
        // accept null.
        objectSchemaBuilder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true);
        objectSchemaBuilder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, true);
        objectSchemaBuilder.addPersistedProperty("taskName", RealmFieldType.STRING, false, false);
        objectSchemaBuilder.addPersistedProperty("coinNumber", RealmFieldType.INTEGER, false, true);
        objectSchemaBuilder.addPersistedProperty("isFinish", RealmFieldType.BOOLEAN, false, true);
        objectSchemaBuilder.addPersistedProperty("isOpenAlarm", RealmFieldType.BOOLEAN, false, true);
        objectSchemaBuilder.addPersistedProperty("isRepeat", RealmFieldType.BOOLEAN, false, true);
        objectSchemaBuilder.addPersistedProperty("startDate", RealmFieldType.DATE, false, false);
        objectSchemaBuilder.addPersistedProperty("endDate", RealmFieldType.DATE, false, false);
        objectSchemaBuilder.addPersistedProperty("weekDateFlag", RealmFieldType.STRING, false, false);
        return objectSchemaBuilder.build();
    }

    /**
     * Stays null until d() runs; every accessor dereferences it as the source of column arguments.
     */
    private ChildTaskBeanColumnInfo columnInfo;
    private ProxyState proxyState;

    public com_dradanor_orunningplus_bean_ChildTaskBeanRealmProxy() {
        proxyState.c();
    }

    /**
     * Pulls columnInfo and the row context out of the per-thread BaseRealm.j context, copying its
     * a, b, d and e entries into proxyState's e, c, f and g.
     */
    @Override
    public final void d() {
        // A proxy that already has a proxyState keeps it, so repeated calls change nothing.
        if (proxyState != null) {
            return;
        }
        // The values read here are the ones copyOrUpdate stores with objectContext.b(...) around
        // the constructor call, which is why that method clears the context only after the proxy
        // exists.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (ChildTaskBeanColumnInfo) objectContext.c;
        proxyState = new ProxyState(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    /**
     * createDetachedCopy and copyOrUpdate call this to reach the BaseRealm (field e) a proxy
     * belongs to.
     */
    @Override
    public final ProxyState b() {
        return proxyState;
    }

    /**
     * Every getter calls proxyState.e.c() on the owning BaseRealm before it reads proxyState.c,
     * the Row.
     */
    @Override
    public final long realmGet$id() {
        proxyState.e.c();
        return proxyState.c.u(columnInfo.e);
    }

    /**
     * When proxyState.b is set this returns without writing, so id is never stored through this
     * setter; copyOrUpdate passes the id to OsObjectBuilder together with the other fields
     * instead.
     */
    @Override
    public final void realmSet$id(long value) {
        // The primary key can only be written while the object is under construction.
        if (!proxyState.b) {
            throw ViewHelper.createRealmException(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final long realmGet$userId() {
        proxyState.e.c();
        return proxyState.c.u(columnInfo.f);
    }

    /**
     * Each setter takes one of two paths. When proxyState.b is set, the write goes through row.d()
     * using the row's G() key, the same long that equals and hashCode compare, and is skipped
     * entirely when proxyState.f is false. Otherwise it calls proxyState.e.c() and writes on the
     * Row directly.
     */
    @Override
    public final void realmSet$userId(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().D(columnInfo.f, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.f, value);
        }
    }

    @Override
    public final String realmGet$taskName() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.g);
    }

    /**
     * Null is sent to a separate call, E on the d() path or j on the direct path, while non-null
     * text goes to F or b; weekDateFlag follows the same pattern.
     */
    @Override
    public final void realmSet$taskName(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.g, row.G());
            } else {
                row.d().F(columnInfo.g, row.G(), value);
            }
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.g);
            } else {
                proxyState.c.b(columnInfo.g, value);
            }
        }
    }

    /**
     * The column is read as a long and narrowed, which round-trips any value this int setter
     * wrote; a stored value of 4294967301 (2^32 + 5) would come back as 5.
     */
    @Override
    public final int realmGet$coinNumber() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.h);
    }

    @Override
    public final void realmSet$coinNumber(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().D(columnInfo.h, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.h, value);
        }
    }

    @Override
    public final boolean realmGet$isFinish() {
        proxyState.e.c();
        return proxyState.c.t(columnInfo.i);
    }

    @Override
    public final void realmSet$isFinish(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().z(columnInfo.i, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.q(columnInfo.i, value);
        }
    }

    @Override
    public final boolean realmGet$isOpenAlarm() {
        proxyState.e.c();
        return proxyState.c.t(columnInfo.j);
    }

    @Override
    public final void realmSet$isOpenAlarm(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().z(columnInfo.j, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.q(columnInfo.j, value);
        }
    }

    @Override
    public final boolean realmGet$isRepeat() {
        proxyState.e.c();
        return proxyState.c.t(columnInfo.k);
    }

    @Override
    public final void realmSet$isRepeat(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().z(columnInfo.k, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.q(columnInfo.k, value);
        }
    }

    /**
     * The g(...) check runs first so that a null cell yields null instead of being passed to
     * w(...); endDate does the same.
     */
    @Override
    public final Date realmGet$startDate() {
        proxyState.e.c();
        if (proxyState.c.g(columnInfo.l)) {
            return null;
        }
        return proxyState.c.w(columnInfo.l);
    }

    /**
     * Same split as the String setters, with A or o taking non-null dates and E or j taking null.
     */
    @Override
    public final void realmSet$startDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.l, row.G());
            } else {
                row.d().A(columnInfo.l, row.G(), value);
            }
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.l);
            } else {
                proxyState.c.o(columnInfo.l, value);
            }
        }
    }

    @Override
    public final Date realmGet$endDate() {
        proxyState.e.c();
        if (proxyState.c.g(columnInfo.m)) {
            return null;
        }
        return proxyState.c.w(columnInfo.m);
    }

    @Override
    public final void realmSet$endDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.m, row.G());
            } else {
                row.d().A(columnInfo.m, row.G(), value);
            }
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.m);
            } else {
                proxyState.c.o(columnInfo.m, value);
            }
        }
    }

    @Override
    public final String realmGet$weekDateFlag() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.n);
    }

    @Override
    public final void realmSet$weekDateFlag(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.n, row.G());
            } else {
                row.d().F(columnInfo.n, row.G(), value);
            }
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.n);
            } else {
                proxyState.c.b(columnInfo.n, value);
            }
        }
    }

    /**
     * Builds the column lookup for the ten properties, in schema order. It resolves each name
     * against the "ChildTaskBean" entry of schemaInfo and stores the results in fields e through
     * n, which the accessors pass as column arguments.
     */
    public static ChildTaskBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        ChildTaskBeanColumnInfo columnInfo = new ChildTaskBeanColumnInfo(10, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ChildTaskBean");
        columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.a("userId", "userId", objectSchemaInfo);
        columnInfo.g = columnInfo.a("taskName", "taskName", objectSchemaInfo);
        columnInfo.h = columnInfo.a("coinNumber", "coinNumber", objectSchemaInfo);
        columnInfo.i = columnInfo.a("isFinish", "isFinish", objectSchemaInfo);
        columnInfo.j = columnInfo.a("isOpenAlarm", "isOpenAlarm", objectSchemaInfo);
        columnInfo.k = columnInfo.a("isRepeat", "isRepeat", objectSchemaInfo);
        columnInfo.l = columnInfo.a("startDate", "startDate", objectSchemaInfo);
        columnInfo.m = columnInfo.a("endDate", "endDate", objectSchemaInfo);
        columnInfo.n = columnInfo.a("weekDateFlag", "weekDateFlag", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * The cache maps each source object to a CacheData pairing a counter (a) with the detached
     * bean (b). A source seen for the first time gets a fresh ChildTaskBean cached with 0.
     */
    public static ChildTaskBean createDetachedCopy(ChildTaskBean realmObject, HashMap cache) {
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(realmObject);
        ChildTaskBean detachedObject;
        if (cacheData == null) {
            detachedObject = new ChildTaskBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData(0, detachedObject));
        } else {
            // A cached counter of 0 or less returns the earlier copy untouched. A counter of 2,
            // for example, reuses the same bean, resets the counter to 0 and overwrites all ten
            // fields from the source.
            if (cacheData.a <= 0) {
                return (ChildTaskBean) cacheData.b;
            }
            detachedObject = (ChildTaskBean) cacheData.b;
            cacheData.a = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().e;
        detachedObject.realmSet$id(realmObject.realmGet$id());
        detachedObject.realmSet$userId(realmObject.realmGet$userId());
        detachedObject.realmSet$taskName(realmObject.realmGet$taskName());
        detachedObject.realmSet$coinNumber(realmObject.realmGet$coinNumber());
        detachedObject.realmSet$isFinish(realmObject.realmGet$isFinish());
        detachedObject.realmSet$isOpenAlarm(realmObject.realmGet$isOpenAlarm());
        detachedObject.realmSet$isRepeat(realmObject.realmGet$isRepeat());
        detachedObject.realmSet$startDate(realmObject.realmGet$startDate());
        detachedObject.realmSet$endDate(realmObject.realmGet$endDate());
        detachedObject.realmSet$weekDateFlag(realmObject.realmGet$weekDateFlag());
        return detachedObject;
    }

    /**
     * Returns a managed ChildTaskBean for object in realm. It either hands back the object itself,
     * a proxy already in cache, a proxy for an existing row with the same id (update true) whose
     * columns are rewritten, or a proxy for a newly built row.
     */
    public static ChildTaskBean copyOrUpdate(Realm realm, ChildTaskBeanColumnInfo columnInfo, ChildTaskBean object, boolean update, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object)) {
                BaseRealm existingRealm = proxy.b().e;
                if (existingRealm != null) {
                    // A non-frozen proxy from a BaseRealm whose b_3 differs from the target's is
                    // refused outright.
                    if (existingRealm.b_3 != realm.b_3) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // A proxy whose realm has the same path is already stored in this realm and is
                    // returned as is, with no copy.
                    if (existingRealm.c.c.equals(realm.c.c)) {
                        return object;
                    }
                }
            }
        }
        ChildTaskBean realmObject = null;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // A hit here means this call chain already produced a proxy for object, so that proxy is
        // reused.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (ChildTaskBean) cachedRealmObject;
        }
        if (update) {
            Table table = realm.k.h(ChildTaskBean.class);
            long pkColumnIndex = columnInfo.e;
            // The lookup searches the id column for object's id; -1 means no row holds it, so
            // update is switched off and the insert path below runs.
            long objKey = Table.nativeFindFirstInt(table.a, pkColumnIndex, object.realmGet$id());
            if (objKey == -1) {
                update = false;
            } else {
                try {
                    // The context must be set before the constructor runs; the finally clears it
                    // even if construction throws.
                    objectContext.b(realm, table.q(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_dradanor_orunningplus_bean_ChildTaskBeanRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // Every column, id included, is written again through a builder made with the caller's
        // flags. The proxy returned is the one created during the lookup above.
        if (update) {
            Table table = realm.k.h(ChildTaskBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Note the argument order: k takes the value before the column, while m, j, e and f
            // take the column first.
            builder.k(object.realmGet$id(), columnInfo.e);
            builder.k(object.realmGet$userId(), columnInfo.f);
            builder.m(columnInfo.g, object.realmGet$taskName());
            builder.j(columnInfo.h, object.realmGet$coinNumber());
            builder.e(columnInfo.i, object.realmGet$isFinish());
            builder.e(columnInfo.j, object.realmGet$isOpenAlarm());
            builder.e(columnInfo.k, object.realmGet$isRepeat());
            builder.f(columnInfo.l, object.realmGet$startDate());
            builder.f(columnInfo.m, object.realmGet$endDate());
            builder.m(columnInfo.n, object.realmGet$weekDateFlag());
            builder.o();
        } else {
            RealmObjectProxy existingObject = (RealmObjectProxy) cache.get(object);
            if (existingObject != null) {
                realmObject = (ChildTaskBean) existingObject;
            } else {
                RealmObjectProxy realmObjectProxy;
                Table table = realm.k.h(ChildTaskBean.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.k(object.realmGet$id(), columnInfo.e);
                builder.k(object.realmGet$userId(), columnInfo.f);
                builder.m(columnInfo.g, object.realmGet$taskName());
                builder.j(columnInfo.h, object.realmGet$coinNumber());
                builder.e(columnInfo.i, object.realmGet$isFinish());
                builder.e(columnInfo.j, object.realmGet$isOpenAlarm());
                builder.e(columnInfo.k, object.realmGet$isRepeat());
                builder.f(columnInfo.l, object.realmGet$startDate());
                builder.f(columnInfo.m, object.realmGet$endDate());
                builder.m(columnInfo.n, object.realmGet$weekDateFlag());
                // n() returns the new row, which is placed in the context together with the
                // realm's column info for ChildTaskBean so the constructor below can pick them up.
                UncheckedRow row = builder.n();
                BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                context.b(realm, row,
                        realm.k.e(ChildTaskBean.class),
                        false, Collections.emptyList());
                realmObjectProxy = new com_dradanor_orunningplus_bean_ChildTaskBeanRealmProxy();
                // Clears the context right after construction; unlike the update path, this is not
                // in a finally block.
                context.a();
                cache.put(object, realmObjectProxy);
                realmObject = (ChildTaskBean) realmObjectProxy;
            }
        }
        return realmObject;
    }

    /**
     * Two proxies are equal only if their realm path, i() result, version ID, table name and row
     * key G() all match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            com_dradanor_orunningplus_bean_ChildTaskBeanRealmProxy other = (com_dradanor_orunningplus_bean_ChildTaskBeanRealmProxy) o;
            BaseRealm realm = proxyState.e;
            BaseRealm otherRealm = other.proxyState.e;
            String path = realm.c.c;
            String otherPath = otherRealm.c.c;
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
                return false;
            }
            if (realm.i() != otherRealm.i()) {
                return false;
            }
            // Proxies read at different versions of the same realm compare unequal even when they
            // point at the same row.
            if (!realm.e_2.getVersionID().equals(otherRealm.e_2.getVersionID())) {
                return false;
            }
            String tableName = proxyState.c.d().o();
            String otherTableName = other.proxyState.c.d().o();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }
            return proxyState.c.G() == other.proxyState.c.G();
        }
        return false;
    }

    /**
     * Combines realm path, table name and row key with the usual 17/31 scheme, nulls counting as
     * 0. The version and i() are left out, so objects that equals accepts always hash alike.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.d().o();
        long objKey = proxyState.c.G();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key: for objKey 0x100000002, (objKey >>> 32) ^ objKey is 0x100000003,
        // and the int cast keeps 3.
        result = 31 * result + (int) (objKey >>> 32 ^ objKey);
        return result;
    }
}
