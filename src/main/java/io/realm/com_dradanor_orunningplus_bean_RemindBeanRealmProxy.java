/*
 * Maps the twelve fields of RemindBean onto one database row through a proxy subclass whose
 * getters and setters read and write table columns instead of Java fields. copyOrUpdate turns a
 * plain RemindBean into a managed one: it writes every field into a new row through
 * OsObjectBuilder and wraps the row in a proxy. createDetachedCopy goes the other way, reading
 * each column back into a fresh RemindBean. The column keys live in columnInfo and the row state
 * in proxyState. d() fills both from the thread-local context that copyOrUpdate primes around the
 * proxy's construction. The static schema info declares the same twelve names and types, and
 * equals and hashCode identify a proxy by realm path, table name and row key.
 */
package io.realm;

import com.dradanor.orunningplus.bean.RemindBean;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.a0_2;
import io.realm.internal.objectstore.OsObjectBuilder;
import schema.ObjectSchemaBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class com_dradanor_orunningplus_bean_RemindBeanRealmProxy extends RemindBean
    implements RealmObjectProxy {

    /**
     * Built once when the class loads, from createExpectedObjectSchemaInfo below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one column key per field, e through p in field order, as the builder calls in
     * copyOrUpdate show; every accessor reads its column through this object.
     */
    public l2 columnInfo;
    public ProxyState<RemindBean> proxyState;

    public com_dradanor_orunningplus_bean_RemindBeanRealmProxy() {
        proxyState.c();
    }

    /**
     * A source that is already a proxy and not frozen is handed back unchanged when its realm
     * shares this realm's path. It throws when the b_3 values differ. Any other source is copied
     * into a new row. The cache maps each source object to its proxy, so a source met twice in one
     * copy yields the same managed object.
     */
    public static RemindBean copyOrUpdate(Realm realm, l2 columnInfo, RemindBean object, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                final BaseRealm otherRealm = proxy.b().e;
                // The exception text ties a mismatch in b_3 to a realm opened on another thread.
                if (otherRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        BaseRealm.j.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RemindBean) cachedRealmObject;
        } else {
            RemindBean realmObject = null;
            RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
            if (cachedObject != null) {
                realmObject = (RemindBean) cachedObject;
            } else {
                // Each field is written with the column key from columnInfo; nullable String and
                // Integer values go through m and j, booleans through e, and the primitive
                // migrated through j as well.
                Table table = realm.k.h(RemindBean.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.m(columnInfo.e, object.realmGet$bleMac());
                builder.e(columnInfo.f, object.realmGet$remind());
                builder.j(columnInfo.g, object.realmGet$type());
                builder.e(columnInfo.h, object.realmGet$open());
                builder.j(columnInfo.i, object.realmGet$startHour());
                builder.j(columnInfo.j, object.realmGet$startMinute());
                builder.j(columnInfo.k, object.realmGet$endHour());
                builder.j(columnInfo.l, object.realmGet$endMinute());
                builder.m(columnInfo.m, object.realmGet$repeat());
                builder.j(columnInfo.n, object.realmGet$Interval());
                builder.j(columnInfo.o, object.realmGet$threshold());
                builder.j(columnInfo.p, object.realmGet$migrated());
                // n() finishes the builder and returns the row that the new proxy will wrap.
                UncheckedRow row = builder.n();
                d objectContext = (d) BaseRealm.j.get();
                // The context is primed before the proxy is constructed and cleared by a() just
                // after, so the constructor runs while realm, row and column info are in the
                // thread-local context that d() reads; moving the constructor outside this pair
                // would leave d() reading stale values.
                objectContext.b(realm, row, realm.k.e(RemindBean.class), false, Collections.<String> emptyList());
                realmObject = new com_dradanor_orunningplus_bean_RemindBeanRealmProxy();
                objectContext.a();
                // Caching after creation makes a later lookup of the same source return this proxy
                // instead of inserting a second row.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
            return realmObject;
        }
    }

    /**
     * Each cache entry pairs a depth in field a with the detached object in field b. A fresh
     * source gets depth 0 and is copied. A later call for the same source finds depth 0 and
     * returns the cached copy without reading the row again. An entry with a depth above 0 is
     * reused but overwritten and lowered to 0. RemindBean has only scalar fields, so no nested
     * objects are followed.
     */
    public static RemindBean createDetachedCopy(RemindBean realmObject, HashMap<RealmModel, a0_2> cache) {
        a0_2 cachedObject = cache.get(realmObject);
        RemindBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RemindBean();
            cache.put(realmObject, new a0_2(0, (RemindBean) unmanagedObject));
        } else {
            int minDepth = cachedObject.a;
            RealmObject unmanaged = cachedObject.b;
            if (0 >= minDepth) {
                return (RemindBean) unmanaged;
            }
            unmanagedObject = (RemindBean) unmanaged;
            cachedObject.a = 0;

        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().e;
        // Every getter reads the managed row, so this block copies all twelve current column
        // values into the plain object.
        unmanagedObject.realmSet$bleMac(realmObject.realmGet$bleMac());
        unmanagedObject.realmSet$remind(realmObject.realmGet$remind());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$open(realmObject.realmGet$open());
        unmanagedObject.realmSet$startHour(realmObject.realmGet$startHour());
        unmanagedObject.realmSet$startMinute(realmObject.realmGet$startMinute());
        unmanagedObject.realmSet$endHour(realmObject.realmGet$endHour());
        unmanagedObject.realmSet$endMinute(realmObject.realmGet$endMinute());
        unmanagedObject.realmSet$repeat(realmObject.realmGet$repeat());
        unmanagedObject.realmSet$Interval(realmObject.realmGet$Interval());
        unmanagedObject.realmSet$threshold(realmObject.realmGet$threshold());
        unmanagedObject.realmSet$migrated(realmObject.realmGet$migrated());
        return unmanagedObject;
    }

    @Override
    public final ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Returns early once proxyState exists, so only the first call takes values from the
     * thread-local context and later calls cannot swap the row under the proxy.
     */
    @Override
    public final void d() {
        if (proxyState != null) {
            return;
        }
        final d sobjectContext = (d) BaseRealm.j.get();
        // The context's c field must hold the column info made for RemindBean, since it is cast to
        // l2 here.
        this.columnInfo = (l2) sobjectContext.c;
        this.proxyState = new ProxyState<RemindBean>(this);
        proxyState.e = sobjectContext.a;
        proxyState.c = sobjectContext.b;
        proxyState.f = sobjectContext.d;
        proxyState.g = sobjectContext.e;
    }

    @Override
    public final String realmGet$bleMac() {
        // Every getter calls e.c() on the realm before touching the row, and every setter does so
        // on its direct-write path.
        proxyState.e.c();
        return proxyState.c.B(columnInfo.e);
    }

    @Override
    public final void realmSet$bleMac(String value) {
        // When proxyState.b is set, the write goes through row.d() with the key from row.G(), and
        // is skipped silently if proxyState.f is false. Otherwise the value is written straight on
        // the row. A null clears the column, through E on the first path and j on the second. The
        // other setters below follow this same shape.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.e, row.G());
                return;
            }
            row.d().F(columnInfo.e, row.G(), value);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.e);
            return;
        }
        proxyState.c.b(columnInfo.e, value);
    }

    @Override
    public final boolean realmGet$remind() {
        proxyState.e.c();
        return proxyState.c.t(columnInfo.f);
    }

    @Override
    public final void realmSet$remind(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().z(columnInfo.f, row.G(), value);
            return;
        }
        proxyState.e.c();
        proxyState.c.q(columnInfo.f, value);
    }

    @Override
    public final Integer realmGet$type() {
        proxyState.e.c();
        // A null column is tested with g() before reading, because u() returns a long. The (int)
        // cast keeps only the low 32 bits, so a stored 4294967301 would read back as 5.
        if (proxyState.c.g(columnInfo.g)) {
            return null;
        }
        return (int) proxyState.c.u(columnInfo.g);
    }

    @Override
    public final void realmSet$type(Integer value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.g, row.G());
                return;
            }
            // The Integer is widened with longValue() because both integer write paths take a
            // long.
            row.d().D(columnInfo.g, row.G(), value.longValue());
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.g);
            return;
        }
        proxyState.c.f(columnInfo.g, value.longValue());
    }

    @Override
    public final boolean realmGet$open() {
        proxyState.e.c();
        return proxyState.c.t(columnInfo.h);
    }

    @Override
    public final void realmSet$open(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().z(columnInfo.h, row.G(), value);
            return;
        }
        proxyState.e.c();
        proxyState.c.q(columnInfo.h, value);
    }

    @Override
    public final Integer realmGet$startHour() {
        proxyState.e.c();
        if (proxyState.c.g(columnInfo.i)) {
            return null;
        }
        return (int) proxyState.c.u(columnInfo.i);
    }

    @Override
    public final void realmSet$startHour(Integer value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.i, row.G());
                return;
            }
            row.d().D(columnInfo.i, row.G(), value.longValue());
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.i);
            return;
        }
        proxyState.c.f(columnInfo.i, value.longValue());
    }

    @Override
    public final Integer realmGet$startMinute() {
        proxyState.e.c();
        if (proxyState.c.g(columnInfo.j)) {
            return null;
        }
        return (int) proxyState.c.u(columnInfo.j);
    }

    @Override
    public final void realmSet$startMinute(Integer value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.j, row.G());
                return;
            }
            row.d().D(columnInfo.j, row.G(), value.longValue());
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.j);
            return;
        }
        proxyState.c.f(columnInfo.j, value.longValue());
    }

    @Override
    public final Integer realmGet$endHour() {
        proxyState.e.c();
        if (proxyState.c.g(columnInfo.k)) {
            return null;
        }
        return (int) proxyState.c.u(columnInfo.k);
    }

    @Override
    public final void realmSet$endHour(Integer value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.k, row.G());
                return;
            }
            row.d().D(columnInfo.k, row.G(), value.longValue());
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.k);
            return;
        }
        proxyState.c.f(columnInfo.k, value.longValue());
    }

    @Override
    public final Integer realmGet$endMinute() {
        proxyState.e.c();
        if (proxyState.c.g(columnInfo.l)) {
            return null;
        }
        return (int) proxyState.c.u(columnInfo.l);
    }

    @Override
    public final void realmSet$endMinute(Integer value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.l, row.G());
                return;
            }
            row.d().D(columnInfo.l, row.G(), value.longValue());
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.l);
            return;
        }
        proxyState.c.f(columnInfo.l, value.longValue());
    }

    @Override
    public final String realmGet$repeat() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.m);
    }

    @Override
    public final void realmSet$repeat(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.m, row.G());
                return;
            }
            row.d().F(columnInfo.m, row.G(), value);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.m);
            return;
        }
        proxyState.c.b(columnInfo.m, value);
    }

    @Override
    public final Integer realmGet$Interval() {
        proxyState.e.c();
        if (proxyState.c.g(columnInfo.n)) {
            return null;
        }
        return (int) proxyState.c.u(columnInfo.n);
    }

    @Override
    public final void realmSet$Interval(Integer value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.n, row.G());
                return;
            }
            row.d().D(columnInfo.n, row.G(), value.longValue());
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.n);
            return;
        }
        proxyState.c.f(columnInfo.n, value.longValue());
    }

    @Override
    public final Integer realmGet$threshold() {
        proxyState.e.c();
        if (proxyState.c.g(columnInfo.o)) {
            return null;
        }
        return (int) proxyState.c.u(columnInfo.o);
    }

    @Override
    public final void realmSet$threshold(Integer value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.o, row.G());
                return;
            }
            row.d().D(columnInfo.o, row.G(), value.longValue());
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.o);
            return;
        }
        proxyState.c.f(columnInfo.o, value.longValue());
    }

    /**
     * migrated is a primitive int, so unlike the Integer getters there is no null test before
     * reading.
     */
    @Override
    public final int realmGet$migrated() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.p);
    }

    @Override
    public final void realmSet$migrated(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // The int value widens to long implicitly here, matching the Integer setters'
            // longValue() call.
            row.d().D(columnInfo.p, row.G(), value);
            return;
        }
        proxyState.e.c();
        proxyState.c.f(columnInfo.p, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count of 12 matches the twelve a(...) calls below.
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("RemindBean", 12);
        builder.a("bleMac", RealmFieldType.STRING, false, false);
        // The last argument is true for exactly the three fields whose getters return primitives
        // (remind, open, migrated) and false for the nullable String and Integer fields.
        builder.a("remind", RealmFieldType.BOOLEAN, false, true);
        builder.a("type", RealmFieldType.INTEGER, false, false);
        builder.a("open", RealmFieldType.BOOLEAN, false, true);
        builder.a("startHour", RealmFieldType.INTEGER, false, false);
        builder.a("startMinute", RealmFieldType.INTEGER, false, false);
        builder.a("endHour", RealmFieldType.INTEGER, false, false);
        builder.a("endMinute", RealmFieldType.INTEGER, false, false);
        builder.a("repeat", RealmFieldType.STRING, false, false);
        builder.a("Interval", RealmFieldType.INTEGER, false, false);
        builder.a("threshold", RealmFieldType.INTEGER, false, false);
        builder.a("migrated", RealmFieldType.INTEGER, false, true);
        return builder.c();
    }

    /**
     * Two proxies are equal only when they share class, realm path, the i() value, the version ID,
     * the table name and the row key from G(); two different Java objects over the same row
     * therefore compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_RemindBeanRealmProxy other = (com_dradanor_orunningplus_bean_RemindBeanRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = other.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        // Two null paths count as equal; a null path against a non-null one does not.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (realm.i() != otherRealm.i()) {
            return false;
        }
        if (!realm.e_2.getVersionID().equals((otherRealm.e_2
    .getVersionID()))) {
            return false;
        }

        final String tableName = proxyState.c.d().o();
        final String otherTableName = other.proxyState.c.d().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        return proxyState.c.G() == other.proxyState.c.G();
    }

    /**
     * Combines the realm path, table name and row key, the same values equals() compares. For
     * example, a null path and a null table name with row key 5 give 17, then 527, then 16337,
     * then 31 × 16337 + 5 = 506452.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.d().o();
        long rowIndex = proxyState.c.G();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the row key into the low ones, so keys differing only above
        // bit 31 still hash apart.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
