/*
 * Maps BOBean's twelve fields onto the "BOBean" table through a static schema, a column-info
 * builder, row-backed getters and setters, a copier into a realm and a detacher back to a plain
 * BOBean. d() must run before any accessor, since it takes the column info and state values from
 * the thread-local context in e.j. The copier fills that context just before it constructs a
 * proxy. equals and hashCode identify a proxy by realm path, table name and row index.
 */
package io.realm;

import com.dradanor.orunningplus.bean.BOBean;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy class for {@link BOBean}.
 */
public class com_dradanor_orunningplus_bean_BOBeanRealmProxy extends BOBean implements RealmObjectProxy {

    // Schema of the "BOBean" table.
    public static final OsObjectSchemaInfo c;
    // Column info of this object.
    public x0_2 a;
    // Proxy state: realm, row and construction flags.
    public w b;

    static {
        // date is the only column declared with a false last argument, and it is also the only
        // column whose setters accept null.
        ab.w schemaBuilder = new ab.w("BOBean", 12);
        schemaBuilder.a("macAddress", RealmFieldType.STRING, false, true);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        schemaBuilder.a("bloodOxygen", integerType, false, true);
        schemaBuilder.a("isHistory", RealmFieldType.BOOLEAN, false, true);
        schemaBuilder.a("date", RealmFieldType.DATE, false, false);
        schemaBuilder.a("year", integerType, false, true);
        schemaBuilder.a("month", integerType, false, true);
        schemaBuilder.a("week", integerType, false, true);
        schemaBuilder.a("day", integerType, false, true);
        schemaBuilder.a("hour", integerType, false, true);
        schemaBuilder.a("minute", integerType, false, true);
        schemaBuilder.a("second", integerType, false, true);
        schemaBuilder.a("migrated", integerType, false, true);
        // c() runs once when the class loads, and every proxy shares the resulting static schema.
        c = schemaBuilder.c();
    }

    public com_dradanor_orunningplus_bean_BOBeanRealmProxy() {
        b.c();
    }

    /**
     * Binds lazily: the first call copies column info and four state values from the current
     * thread's context, the values the copier stored there through b(realm, row, column info,
     * false, empty list). Later calls return at once because b is already set.
     */
    @Override
    public final void d() {
        if (this.b != null) {
            return;
        }
        final d context = (d) e.j.get();
        this.a = (x0_2) context.c;
        this.b = new w(this);
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    /**
     * Every getter first calls c() on b.e and then reads the row by its own column key; this one
     * reads a string from column a.e.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$macAddress() {
        b.e.c();
        return (java.lang.String) b.c.B(a.e);
    }

    @Override
    public final void realmSet$macAddress(String value) {
        // While under construction, write only if default values are accepted.
        if (b.b) {
            if (!b.f) {
                return;
            }
            // An object under construction writes through the table that row.d() returns, at the
            // row's index G(), instead of through the row's own setter.
            io.realm.internal.c0_2 row = b.c;
            // The null check is repeated on both write paths, so realmSet$macAddress(null) throws
            // IllegalArgumentException whether or not the object is under construction.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'macAddress' to null.");
            }
            row.d().F(a.e, row.G(), value);
            return;
        }
        // Outside construction, c() on b.e runs before the write, just as it does in the getters.
        b.e.c();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'macAddress' to null.");
        }
        b.c.b(a.e, value);
    }

    @Override
    public final int realmGet$bloodOxygen() {
        b.e.c();
        return (int) b.c.u(a.f);
    }

    /**
     * Same two-path pattern as macAddress, but with no null check because an int cannot be null;
     * the other int setters below differ only in their column key.
     */
    @Override
    public final void realmSet$bloodOxygen(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            io.realm.internal.c0_2 row = b.c;
            row.d().D(a.f, row.G(), value);
            return;
        }
        b.e.c();
        b.c.f(a.f, value);
    }

    @Override
    public final boolean realmGet$isHistory() {
        b.e.c();
        return (boolean) b.c.t(a.g);
    }

    @Override
    public final void realmSet$isHistory(boolean value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            io.realm.internal.c0_2 row = b.c;
            row.d().z(a.g, row.G(), value);
            return;
        }
        b.e.c();
        b.c.q(a.g, value);
    }

    @Override
    public final Date realmGet$date() {
        b.e.c();
        // g() tests the cell for null first, so w() is only called when a date is stored.
        if (b.c.g(a.h)) {
            return null;
        }
        return (java.util.Date) b.c.w(a.h);
    }

    /**
     * Unlike the other setters, a null date clears the cell (E() under construction, j()
     * otherwise) instead of throwing.
     */
    @Override
    public final void realmSet$date(Date value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            io.realm.internal.c0_2 row = b.c;
            if (value == null) {
                row.d().E(a.h, row.G());
                return;
            }
            row.d().A(a.h, row.G(), (Date) value);
            return;
        }
        b.e.c();
        if (value == null) {
            b.c.j(a.h);
            return;
        }
        b.c.o(a.h, value);
    }

    @Override
    public final int realmGet$year() {
        b.e.c();
        return (int) b.c.u(a.i);
    }

    @Override
    public final void realmSet$year(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            io.realm.internal.c0_2 row = b.c;
            row.d().D(a.i, row.G(), value);
            return;
        }
        b.e.c();
        b.c.f(a.i, value);
    }

    @Override
    public final int realmGet$month() {
        b.e.c();
        return (int) b.c.u(a.j);
    }

    @Override
    public final void realmSet$month(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            io.realm.internal.c0_2 row = b.c;
            row.d().D(a.j, row.G(), value);
            return;
        }
        b.e.c();
        b.c.f(a.j, value);
    }

    @Override
    public final int realmGet$week() {
        b.e.c();
        return (int) b.c.u(a.k);
    }

    @Override
    public final void realmSet$week(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            io.realm.internal.c0_2 row = b.c;
            row.d().D(a.k, row.G(), value);
            return;
        }
        b.e.c();
        b.c.f(a.k, value);
    }

    @Override
    public final int realmGet$day() {
        b.e.c();
        return (int) b.c.u(a.l);
    }

    @Override
    public final void realmSet$day(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            io.realm.internal.c0_2 row = b.c;
            row.d().D(a.l, row.G(), value);
            return;
        }
        b.e.c();
        b.c.f(a.l, value);
    }

    @Override
    public final int realmGet$hour() {
        b.e.c();
        return (int) b.c.u(a.m);
    }

    @Override
    public final void realmSet$hour(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            io.realm.internal.c0_2 row = b.c;
            row.d().D(a.m, row.G(), value);
            return;
        }
        b.e.c();
        b.c.f(a.m, value);
    }

    @Override
    public final int realmGet$minute() {
        b.e.c();
        return (int) b.c.u(a.n);
    }

    @Override
    public final void realmSet$minute(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            io.realm.internal.c0_2 row = b.c;
            row.d().D(a.n, row.G(), value);
            return;
        }
        b.e.c();
        b.c.f(a.n, value);
    }

    @Override
    public final int realmGet$second() {
        b.e.c();
        return (int) b.c.u(a.o);
    }

    @Override
    public final void realmSet$second(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            io.realm.internal.c0_2 row = b.c;
            row.d().D(a.o, row.G(), value);
            return;
        }
        b.e.c();
        b.c.f(a.o, value);
    }

    @Override
    public final int realmGet$migrated() {
        b.e.c();
        return (int) b.c.u(a.p);
    }

    @Override
    public final void realmSet$migrated(int value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            io.realm.internal.c0_2 row = b.c;
            row.d().D(a.p, row.G(), value);
            return;
        }
        b.e.c();
        b.c.f(a.p, value);
    }

    /**
     * Exposes the proxy state, so that e() and g() here can reach the realm a proxy belongs to
     * through b().e.
     */
    @Override
    public final w b() {
        return b;
    }

    /**
     * Returns a managed BOBean for object in realm. An unfrozen proxy that already belongs to a
     * realm is checked first: one from another thread throws, and one whose realm path matches is
     * returned unchanged. Otherwise a cached copy is reused, or the twelve getter values are fed
     * into an OsObjectBuilder to create a new row.
     */
    public static BOBean e(y_2 realm, x0_2 columnInfo, BOBean object, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy rop = (RealmObjectProxy) object;
            if (rop.b().e != null) {
                e otherRealm = rop.b().e;
                // The b_3 values are compared by reference, so the two realms count as the same
                // thread only if they hold the identical object.
                if (otherRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A same-thread proxy with a different path is not returned here; it falls through
                // and is copied field by field into this realm.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }

        final ThreadLocal contexts = e.j;
        final d context = (d) contexts.get();

        // The cache maps each source object to its managed copy, so an object met twice during one
        // copy yields one row, not two.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (BOBean) cachedRealmObject;
        }

        BOBean realmObject = null;
        cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (BOBean) cachedRealmObject;
        } else {
            // The table is found through realm.k by class, and flags is handed to the builder as
            // given.
            Table table = realm.k.h(BOBean.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.m(columnInfo.e, object.realmGet$macAddress());
            builder.j(columnInfo.f, object.realmGet$bloodOxygen());
            builder.e(columnInfo.g, object.realmGet$isHistory());
            builder.f(columnInfo.h, object.realmGet$date());
            builder.j(columnInfo.i, object.realmGet$year());
            builder.j(columnInfo.j, object.realmGet$month());
            builder.j(columnInfo.k, object.realmGet$week());
            builder.j(columnInfo.l, object.realmGet$day());
            builder.j(columnInfo.m, object.realmGet$hour());
            builder.j(columnInfo.n, object.realmGet$minute());
            builder.j(columnInfo.o, object.realmGet$second());
            builder.j(columnInfo.p, object.realmGet$migrated());

            // n() creates the row from the values collected above. The context's b() is filled
            // before the proxy is constructed and a() is called right after, so those values are
            // in place only around that construction.
            final UncheckedRow row = builder.n();
            final d objectContext = (d) contexts.get();
            objectContext.b(realm, row, realm.k.e(BOBean.class), false, Collections.<String>emptyList());
            realmObject = new com_dradanor_orunningplus_bean_BOBeanRealmProxy();
            objectContext.a();

            // The cache entry is added only after the proxy exists, so a later lookup of the same
            // source returns this proxy.
            cache.put(object, realmObject);

        }
        return realmObject;
    }

    /**
     * Looks up each of the twelve properties by name in the schema's "BOBean" entry. Keys e
     * through p follow the same order as the static schema, and d() and the accessors rely on
     * these fields.
     */
    public static x0_2 f(final OsSchemaInfo schemaInfo) {
        x0_2 columnInfo = new x0_2(12, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BOBean");
        columnInfo.e = columnInfo.a("macAddress", "macAddress", objectSchemaInfo);
        columnInfo.f = columnInfo.a("bloodOxygen", "bloodOxygen", objectSchemaInfo);
        columnInfo.g = columnInfo.a("isHistory", "isHistory", objectSchemaInfo);
        columnInfo.h = columnInfo.a("date", "date", objectSchemaInfo);
        columnInfo.i = columnInfo.a("year", "year", objectSchemaInfo);
        columnInfo.j = columnInfo.a("month", "month", objectSchemaInfo);
        columnInfo.k = columnInfo.a("week", "week", objectSchemaInfo);
        columnInfo.l = columnInfo.a("day", "day", objectSchemaInfo);
        columnInfo.m = columnInfo.a("hour", "hour", objectSchemaInfo);
        columnInfo.n = columnInfo.a("minute", "minute", objectSchemaInfo);
        columnInfo.o = columnInfo.a("second", "second", objectSchemaInfo);
        columnInfo.p = columnInfo.a("migrated", "migrated", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Copies a managed BOBean into a plain one, keeping a0_2 entries whose field a is compared
     * with 0. With no entry, a new BOBean is cached with 0 before copying. With a <= 0, the cached
     * copy is returned as it is. With a > 0, for example 2, the cached copy is reused, a is set to
     * 0 and all twelve fields are copied again.
     */
    public static BOBean g(BOBean realmObject, HashMap cache) {
        io.realm.internal.a0_2 cachedObject = (io.realm.internal.a0_2) cache.get(realmObject);
        BOBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BOBean();
            cache.put(realmObject, new io.realm.internal.a0_2(0, unmanagedObject));
        } else if (cachedObject.a <= 0) {
            return (BOBean) cachedObject.b;
        } else {
            unmanagedObject = (BOBean) cachedObject.b;
            cachedObject.a = 0;
        }

        y_2 sourceRealm = (y_2) ((RealmObjectProxy) realmObject).b().e;
        unmanagedObject.realmSet$macAddress(realmObject.realmGet$macAddress());
        unmanagedObject.realmSet$bloodOxygen(realmObject.realmGet$bloodOxygen());
        unmanagedObject.realmSet$isHistory(realmObject.realmGet$isHistory());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$year(realmObject.realmGet$year());
        unmanagedObject.realmSet$month(realmObject.realmGet$month());
        unmanagedObject.realmSet$week(realmObject.realmGet$week());
        unmanagedObject.realmSet$day(realmObject.realmGet$day());
        unmanagedObject.realmSet$hour(realmObject.realmGet$hour());
        unmanagedObject.realmSet$minute(realmObject.realmGet$minute());
        unmanagedObject.realmSet$second(realmObject.realmGet$second());
        unmanagedObject.realmSet$migrated(realmObject.realmGet$migrated());

        return unmanagedObject;
    }

    /**
     * Proxies are equal only when they share class, realm path, the realms' i() value, the shared
     * realms' version ID, table name and row index. A null path or table name matches only another
     * null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_BOBeanRealmProxy aBOBean = (com_dradanor_orunningplus_bean_BOBeanRealmProxy)o;

        e realm = b.e;
        e otherRealm = aBOBean.b.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.i() != otherRealm.i()) return false;
        if (!realm.e_2.getVersionID().equals(otherRealm.e_2.getVersionID())) return false;
        String name1 = b.c.d().o();
        String name2 = aBOBean.b.c.d().o();
        if (name1 != null ? !name1.equals(name2) : name2 != null) return false;
        if (b.c.G() != aBOBean.b.c.G()) return false;

        return true;
    }

    /**
     * Hashes the same path, table name and row index that equals compares, so equal proxies hash
     * alike. For example, row index 5 with both strings null gives 31*(31*(31*17)) + 5 = 506452.
     */
    @Override
    public final int hashCode() {
        String realmName = b.e.c.c;
        String tableName = b.c.d().o();
        long rowIndex = b.c.G();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by XORing its high and low halves; for example,
        // index 2^32+1 gives (int)(2^32) = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
