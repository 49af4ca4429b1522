/*
 * Maps the eleven fields of FreshPressureBean onto columns of a Realm table. The static schema
 * builder declares the columns, and createColumnInfo resolves each one to a key held in an r1_2.
 * Each realmGet$/realmSet$ pair reads or writes the current row through ProxyState using those
 * keys. realm$injectObjectContext fills proxyState and columnInfo from the thread-local
 * BaseRealm.j context, and copyOrUpdate sets that context before it constructs each proxy.
 * copyOrUpdate turns a bean into a managed row, matching on the integer primary key when update is
 * true, while createDetachedCopy copies a managed object back into a plain FreshPressureBean.
 */
package io.realm;

import com.dradanor.orunningplus.bean.FreshPressureBean;

import errors.RealmErrors;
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
 * Realm proxy backing managed {@link FreshPressureBean} objects.
 */
public class com_dradanor_orunningplus_bean_FreshPressureBeanRealmProxy extends FreshPressureBean
    implements RealmObjectProxy {

    /**
     * Built once when the class loads; it lists the same 11 properties, in the same order, that
     * createColumnInfo later resolves to column keys.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys from createColumnInfo: e is id, f macAddress, g pressureValue, h date, i year, j
     * month, k day, l hour, m minute, n week, o migrated. Every accessor below picks its column
     * through these fields.
     */
    public r1_2 columnInfo;
    /**
     * Null until realm$injectObjectContext assigns it, and every accessor dereferences it, so no
     * getter or setter may run before injection.
     */
    public ProxyState<FreshPressureBean> proxyState;

    public com_dradanor_orunningplus_bean_FreshPressureBeanRealmProxy() {
        proxyState.c();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Injection happens once; a later call keeps the existing state instead of re-reading the
        // thread-local context, which may by then hold a different row.
        if (this.proxyState != null) {
            return;
        }
        // The context must already be filled, as copyOrUpdate does, because its fields a, b, c, d
        // and e are copied without any check.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (r1_2) context.c;
        this.proxyState = new ProxyState<FreshPressureBean>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Each getter calls proxyState.e.c() before reading, so anything that call raises happens
        // before the row is touched.
        proxyState.e.c();
        // The column value comes back as a long, and the cast keeps only its low 32 bits, so a
        // stored 4294967297 would read back as 1.
        return (int) proxyState.c.u(columnInfo.e);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside the proxyState.b branch the primary key is never writable: the argument is
        // ignored and the exception built by RealmErrors for proxyState.e is thrown.
        throw RealmErrors.checkedException(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$macAddress() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.f);
    }

    @Override
    public void realmSet$macAddress(String value) {
        // Setters have two paths. When proxyState.b is set they write only if proxyState.f is also
        // set, addressing the table from row.d() with the key row.G(). Otherwise they call
        // proxyState.e.c() and then write through the row itself.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // macAddress is declared nullable, so null is routed to E, and F only ever receives a
            // non-null string.
            if (value == null) {
                row.d().E(columnInfo.f, row.G());
                return;
            }
            row.d().F(columnInfo.f, row.G(), value);
            return;
        }

        proxyState.e.c();
        // Null clears the column through j, so b is called only with non-null strings.
        if (value == null) {
            proxyState.c.j(columnInfo.f);
            return;
        }
        proxyState.c.b(columnInfo.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$pressureValue() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.g);
    }

    @Override
    public void realmSet$pressureValue(int value) {
        // Same two-path pattern as realmSet$macAddress, but with no null case, because an int
        // argument cannot be null.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().D(columnInfo.g, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.f(columnInfo.g, value);
    }

    @Override
    public Date realmGet$date() {
        proxyState.e.c();
        // date is nullable in the schema; when proxyState.c.g is true for column h the getter
        // returns null and w is never called.
        if (proxyState.c.g(columnInfo.h)) {
            return null;
        }
        return proxyState.c.w(columnInfo.h);
    }

    @Override
    public void realmSet$date(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // As with macAddress, null goes to E and a non-null Date goes to A.
            if (value == null) {
                row.d().E(columnInfo.h, row.G());
                return;
            }
            row.d().A(columnInfo.h, row.G(), value);
            return;
        }

        proxyState.e.c();
        // Null clears the column through j, and o is called only with a real Date.
        if (value == null) {
            proxyState.c.j(columnInfo.h);
            return;
        }
        proxyState.c.o(columnInfo.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$year() {
        // Same read pattern as realmGet$pressureValue, including the narrowing of the stored long
        // to int; month, day, hour, minute, week and migrated repeat it for their own columns.
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.i);
    }

    @Override
    public void realmSet$year(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().D(columnInfo.i, row.G(), value);
            return;
        }

        proxyState.e.c();
        // Like the other int setters, this writes through f on the row only after proxyState.e.c()
        // has run.
        proxyState.c.f(columnInfo.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$month() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.j);
    }

    @Override
    public void realmSet$month(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().D(columnInfo.j, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.f(columnInfo.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$day() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.k);
    }

    @Override
    public void realmSet$day(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().D(columnInfo.k, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.f(columnInfo.k, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$hour() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.l);
    }

    @Override
    public void realmSet$hour(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().D(columnInfo.l, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.f(columnInfo.l, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$minute() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.m);
    }

    @Override
    public void realmSet$minute(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().D(columnInfo.m, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.f(columnInfo.m, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$week() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.n);
    }

    @Override
    public void realmSet$week(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().D(columnInfo.n, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.f(columnInfo.n, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$migrated() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.o);
    }

    @Override
    public void realmSet$migrated(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().D(columnInfo.o, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.f(columnInfo.o, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 11 passed here must equal the number of addPersistedProperty calls below.
        final ObjectSchemaBuilder builder = new ObjectSchemaBuilder("FreshPressureBean", 11);
        // arguments: name, type, primary key, required
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true);
        // Only macAddress and date pass required=false, so they are the two nullable columns that
        // the setters let be cleared with null.
        builder.addPersistedProperty("macAddress", RealmFieldType.STRING, false, false);
        builder.addPersistedProperty("pressureValue", RealmFieldType.INTEGER, false, true);
        builder.addPersistedProperty("date", RealmFieldType.DATE, false, false);
        builder.addPersistedProperty("year", RealmFieldType.INTEGER, false, true);
        builder.addPersistedProperty("month", RealmFieldType.INTEGER, false, true);
        builder.addPersistedProperty("day", RealmFieldType.INTEGER, false, true);
        builder.addPersistedProperty("hour", RealmFieldType.INTEGER, false, true);
        builder.addPersistedProperty("minute", RealmFieldType.INTEGER, false, true);
        builder.addPersistedProperty("week", RealmFieldType.INTEGER, false, true);
        builder.addPersistedProperty("migrated", RealmFieldType.INTEGER, false, true);
        return builder.build();
    }

    public static r1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // The 11 matches the property count; each a(...) result is stored in the r1_2 field that
        // the accessors read for that property.
        r1_2 columnInfo = new r1_2(11, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FreshPressureBean");
        columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.a("macAddress", "macAddress", objectSchemaInfo);
        columnInfo.g = columnInfo.a("pressureValue", "pressureValue", objectSchemaInfo);
        columnInfo.h = columnInfo.a("date", "date", objectSchemaInfo);
        columnInfo.i = columnInfo.a("year", "year", objectSchemaInfo);
        columnInfo.j = columnInfo.a("month", "month", objectSchemaInfo);
        columnInfo.k = columnInfo.a("day", "day", objectSchemaInfo);
        columnInfo.l = columnInfo.a("hour", "hour", objectSchemaInfo);
        columnInfo.m = columnInfo.a("minute", "minute", objectSchemaInfo);
        columnInfo.n = columnInfo.a("week", "week", objectSchemaInfo);
        columnInfo.o = columnInfo.a("migrated", "migrated", objectSchemaInfo);
        return columnInfo;
    }

    public static FreshPressureBean copyOrUpdate(Realm realm, r1_2 columnInfo, FreshPressureBean object, boolean update, HashMap cache, Set flags) {
        // A frozen proxy or a plain bean skips this shortcut and is copied below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().e;
                // A proxy whose realm has a different b_3 from the target realm is rejected with
                // IllegalArgumentException before anything is written.
                if (otherRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When the realm paths are equal the object already belongs to this Realm, so it
                // is returned as it is, with no copy and no cache entry.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextHolder = BaseRealm.j;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        // cache maps each source object to the managed object already made for it during this
        // copy, so a bean met twice yields one row and one proxy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (FreshPressureBean) cachedRealmObject;
        }
        FreshPressureBean realmObject = null;
        if (update) {
            Table table = realm.k.h(FreshPressureBean.class);
            long pkColumnKey = columnInfo.e;
            long primaryKeyValue = object.realmGet$id();
            // Looks up the row by primary key, and -1 means no row has this id. For example, id 7
            // with no match gives -1, update becomes false, and the else branch creates a new row
            // with id 7.
            long objKey = Table.nativeFindFirstInt(table.a, pkColumnKey, primaryKeyValue);
            if (objKey == -1L) {
                update = false;
            } else {
                try {
                    // The context is filled before the proxy is built so its injection sees this
                    // row and columnInfo; a() sits in finally so it runs even when construction
                    // throws.
                    objectContext.b(realm, table.q(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new com_dradanor_orunningplus_bean_FreshPressureBeanRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // Every field, id included, is staged on the builder; o() then applies them to the
        // existing row, and the proxy returned is the one created above.
        if (update) {
            // Overwrite the existing row with the same primary key.
            Table table = realm.k.h(FreshPressureBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.e, object.realmGet$id());
            builder.m(columnInfo.f, object.realmGet$macAddress());
            builder.j(columnInfo.g, object.realmGet$pressureValue());
            builder.f(columnInfo.h, object.realmGet$date());
            builder.j(columnInfo.i, object.realmGet$year());
            builder.j(columnInfo.j, object.realmGet$month());
            builder.j(columnInfo.k, object.realmGet$day());
            builder.j(columnInfo.l, object.realmGet$hour());
            builder.j(columnInfo.m, object.realmGet$minute());
            builder.j(columnInfo.n, object.realmGet$week());
            builder.j(columnInfo.o, object.realmGet$migrated());
            builder.o();
        } else {
            // Repeats the check made at the top of the method, so a proxy cached for this object
            // is returned in place of a new row.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                realmObject = (FreshPressureBean) cachedProxy;
            } else {
                // Create a new row and wrap it in a fresh proxy.
                Table table = realm.k.h(FreshPressureBean.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.j(columnInfo.e, object.realmGet$id());
                builder.m(columnInfo.f, object.realmGet$macAddress());
                builder.j(columnInfo.g, object.realmGet$pressureValue());
                builder.f(columnInfo.h, object.realmGet$date());
                builder.j(columnInfo.i, object.realmGet$year());
                builder.j(columnInfo.j, object.realmGet$month());
                builder.j(columnInfo.k, object.realmGet$day());
                builder.j(columnInfo.l, object.realmGet$hour());
                builder.j(columnInfo.m, object.realmGet$minute());
                builder.j(columnInfo.n, object.realmGet$week());
                builder.j(columnInfo.o, object.realmGet$migrated());
                // n() returns the newly created row, which goes into the context so the proxy
                // constructed next is tied to it.
                UncheckedRow row = builder.n();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                // Unlike the update path, the column info comes from realm.k.e(...) rather than
                // from the columnInfo argument.
                newObjectContext.b(realm, row, realm.k.e(FreshPressureBean.class), false, Collections.emptyList());
                com_dradanor_orunningplus_bean_FreshPressureBeanRealmProxy proxy = new com_dradanor_orunningplus_bean_FreshPressureBeanRealmProxy();
                // The context is released only after the proxy exists, and the new proxy is cached
                // so later references to the same bean reuse it.
                newObjectContext.a();
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    public static FreshPressureBean createDetachedCopy(FreshPressureBean realmObject, HashMap cache) {
        // A new entry stores 0 and the fresh bean. An entry whose first value is above 0 has its
        // bean refilled and that value reset to 0. For example, an entry holding 2 is copied
        // again, while one holding 0 is returned unchanged.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        FreshPressureBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FreshPressureBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData(0, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (cachedObject.a <= 0) {
                return (FreshPressureBean) cachedObject.b;
            }
            unmanagedObject = (FreshPressureBean) cachedObject.b;
            cachedObject.a = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        // Deep copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // Deep copy of macAddress
        unmanagedObject.realmSet$macAddress(realmObject.realmGet$macAddress());
        // Deep copy of pressureValue
        unmanagedObject.realmSet$pressureValue(realmObject.realmGet$pressureValue());
        // Deep copy of date
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        // Deep copy of year
        unmanagedObject.realmSet$year(realmObject.realmGet$year());
        // Deep copy of month
        unmanagedObject.realmSet$month(realmObject.realmGet$month());
        // Deep copy of day
        unmanagedObject.realmSet$day(realmObject.realmGet$day());
        // Deep copy of hour
        unmanagedObject.realmSet$hour(realmObject.realmGet$hour());
        // Deep copy of minute
        unmanagedObject.realmSet$minute(realmObject.realmGet$minute());
        // Deep copy of week
        unmanagedObject.realmSet$week(realmObject.realmGet$week());
        // Deep copy of migrated
        unmanagedObject.realmSet$migrated(realmObject.realmGet$migrated());

        // Every field is an int, a String or a Date, so the copy has no nested objects to recurse
        // into and the cache only guards against copying the same object twice.
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines realm path, table name and row key, so two proxies for the same row in
        // the same file get equal hashes, as equals requires.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.d().o();
        long rowIndex = proxyState.c.G();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits by XOR-ing its halves; for example, key 5
        // contributes 5, and key 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain FreshPressureBean never equals a proxy even when
        // it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_FreshPressureBeanRealmProxy aFreshPressureBean = (com_dradanor_orunningplus_bean_FreshPressureBeanRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aFreshPressureBean.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Besides the path, both realms must agree on i() and on the version ID of e_2, so the
        // same row seen at two different versions is not equal.
        if (realm.i() != otherRealm.i()) return false;
        if (!realm.e_2.getVersionID().equals(otherRealm.e_2.getVersionID())) return false;

        String tableName = proxyState.c.d().o();
        String otherTableName = aFreshPressureBean.proxyState.c.d().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the row keys must match; field values are never compared, so two distinct rows
        // with identical data are not equal.
        if (proxyState.c.G() != aFreshPressureBean.proxyState.c.G()) return false;

        return true;
    }
}
