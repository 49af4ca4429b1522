/*
 * Binds a StepBean to a row of a Realm table: each realmGet$/realmSet$ accessor reads or writes
 * one column whose key it takes from columnInfo, and proxyState holds the values that d() copies
 * from the thread-local context BaseRealm.j. The static copy method builds a new row with
 * OsObjectBuilder from a StepBean that is not already bound to this realm. It calls b(...) on the
 * shared context before constructing the proxy and a() right after. equals and hashCode identify a
 * proxy by realm path, table name and the G() value of its row, and expectedObjectSchemaInfo lists
 * the twelve persisted properties.
 */
package io.realm;

import com.dradanor.orunningplus.bean.StepBean;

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

public class com_dradanor_orunningplus_bean_StepBeanRealmProxy extends StepBean
    implements RealmObjectProxy {

    /**
     * Column keys used by every accessor: e for macAddress, f for step, g for distance, h for
     * calorie, i for isHistory, j for date, then k to p for week, year, month, day, hour and
     * migrated; assigned only in d().
     */
    public a3_2 columnInfo;
    public ProxyState<StepBean> proxyState;
    /**
     * Computed once, when the class is initialised, by createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public com_dradanor_orunningplus_bean_StepBeanRealmProxy() {
        proxyState.c();
    }

    /**
     * Returns at once if proxyState already exists, so only the first call takes effect. Otherwise
     * it casts the context's c to a3_2 for columnInfo and copies the context's a, b, d and e into
     * a new ProxyState.
     */
    @Override
    public final void d() {
        if (proxyState != null) {
            return;
        }
        final d context = (d) BaseRealm.j.get();
        columnInfo = (a3_2) context.c;
        proxyState = new ProxyState<StepBean>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Every getter calls proxyState.e.c() before touching the row, then reads its column from
     * proxyState.c by the key in columnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$macAddress() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.B(columnInfo.e);
    }

    /**
     * Two paths. When proxyState.b is true, the write goes through row.d() addressed by row.G(),
     * and is skipped entirely if proxyState.f is false; a null then also returns quietly, since
     * that return comes before the null check. Otherwise proxyState.e.c() runs first and the value
     * is written straight into the row. On both paths that write, null throws
     * IllegalArgumentException because macAddress is non-nullable.
     */
    @Override
    public final void realmSet$macAddress(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'macAddress' to null.");
            }
            row.d().F(columnInfo.e, row.G(), value);
            return;
        }

        proxyState.e.c();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'macAddress' to null.");
        }
        proxyState.c.b(columnInfo.e, value);
    }

    /**
     * u returns a long that is narrowed to int, so a stored 4294967297 would come back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$step() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.f);
    }

    /**
     * Follows the same two paths as realmSet$macAddress; an int cannot be null, so there is no
     * null check.
     */
    @Override
    public final void realmSet$step(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().D(columnInfo.f, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.f(columnInfo.f, value);
    }

    /**
     * The float column is read with m and cast to float.
     */
    @Override
    public final float realmGet$distance() {
        proxyState.e.c();
        return (float) proxyState.c.m(columnInfo.g);
    }

    /**
     * Same two-path write as the int setters; on the b path it uses C, otherwise it writes
     * straight into the row with c.
     */
    @Override
    public final void realmSet$distance(float value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().C(columnInfo.g, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.c(columnInfo.g, value);
    }

    @Override
    public final float realmGet$calorie() {
        proxyState.e.c();
        return (float) proxyState.c.m(columnInfo.h);
    }

    @Override
    public final void realmSet$calorie(float value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().C(columnInfo.h, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.c(columnInfo.h, value);
    }

    /**
     * The boolean column is read with t.
     */
    @Override
    public final boolean realmGet$isHistory() {
        proxyState.e.c();
        return (boolean) proxyState.c.t(columnInfo.i);
    }

    @Override
    public final void realmSet$isHistory(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().z(columnInfo.i, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.q(columnInfo.i, value);
    }

    /**
     * Reads the date column with w; the setter below keeps it non-null.
     */
    @Override
    public final java.util.Date realmGet$date() {
        proxyState.e.c();
        return (java.util.Date) proxyState.c.w(columnInfo.j);
    }

    /**
     * Rejects null on both paths, like realmSet$macAddress, and writes with A on the b path and
     * with o on the direct path.
     */
    @Override
    public final void realmSet$date(java.util.Date value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            row.d().A(columnInfo.j, row.G(), value);
            return;
        }

        proxyState.e.c();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        proxyState.c.o(columnInfo.j, value);
    }

    /**
     * week, year, month, day, hour and migrated all use the same int read via u with the same
     * narrowing.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$week() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.k);
    }

    @Override
    public final void realmSet$week(int value) {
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
    public final int realmGet$year() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.l);
    }

    @Override
    public final void realmSet$year(int value) {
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
    public final int realmGet$month() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.m);
    }

    @Override
    public final void realmSet$month(int value) {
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
    public final int realmGet$day() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.n);
    }

    @Override
    public final void realmSet$day(int value) {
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
    public final int realmGet$hour() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.o);
    }

    @Override
    public final void realmSet$hour(int value) {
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

    /**
     * migrated is stored as an INTEGER column like the calendar fields and is read the same way.
     */
    @Override
    @SuppressWarnings("cast")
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
            row.d().D(columnInfo.p, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.f(columnInfo.p, value);
    }

    /**
     * Equal only when both objects have the same class, their realms have the same c.c path, the
     * same i() value and the same version ID, and they sit in the same table at the same G() row.
     * Field values are never compared, so two rows that hold identical data are still unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        com_dradanor_orunningplus_bean_StepBeanRealmProxy aStepBean = (com_dradanor_orunningplus_bean_StepBeanRealmProxy)o;

        final BaseRealm myRealm = proxyState.e;
        final BaseRealm otherRealm = aStepBean.proxyState.e;
        String path = myRealm.c.c;
        String otherPath = otherRealm.c.c;
        // Null-safe comparison of the paths: two null paths count as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        long version = myRealm.i();
        long otherVersion = otherRealm.i();
        if (version != otherVersion) return false;
        // Matching i() values are not enough; the version IDs must match as well.
        if (!myRealm.e_2.getVersionID().equals(otherRealm.e_2.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.d().o();
        String otherTableName = aStepBean.proxyState.c.d().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.G() != aStepBean.proxyState.c.G()) return false;

        return true;
    }

    /**
     * Hashes the same path, table name and G() value that equals compares. It leaves out the
     * version, which equals also checks, so equal proxies always get equal hashes.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.d().o();
        long rowIndex = proxyState.c.G();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into 32 bits by XOR-ing its high and low halves; for example, rowIndex 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * An unfrozen proxy already bound to a realm with the same c.c path is returned unchanged. A
     * proxy whose realm has a different b_3 throws. Any other source, including frozen proxies and
     * plain objects, becomes a new row, and the cache maps each source to its copy so that
     * repeated requests within one call return the same proxy.
     */
    public static StepBean copy(
            Realm realm, a3_2 columnInfo,
            StepBean object, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;

            if (cachedRealmObject.b().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.b().e;
                if (otherRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException(
                            "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }

        final d context = (d) BaseRealm.j.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (StepBean) cachedRealmObject;
        }

        StepBean realmObject = null;

        cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (StepBean) cachedRealmObject;
        } else {
            // Each field of the source is read through its accessor and written under its column
            // key; j takes ints, i floats, e the boolean, f the date and m the string.
            Table table = realm.k.h(StepBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.m(columnInfo.e, object.realmGet$macAddress());
            builder.j(columnInfo.f, object.realmGet$step());
            builder.i(columnInfo.g, object.realmGet$distance());
            builder.i(columnInfo.h, object.realmGet$calorie());
            builder.e(columnInfo.i, object.realmGet$isHistory());
            builder.f(columnInfo.j, object.realmGet$date());
            builder.j(columnInfo.k, object.realmGet$week());
            builder.j(columnInfo.l, object.realmGet$year());
            builder.j(columnInfo.m, object.realmGet$month());
            builder.j(columnInfo.n, object.realmGet$day());
            builder.j(columnInfo.o, object.realmGet$hour());
            builder.j(columnInfo.p, object.realmGet$migrated());

            // n() produces the new row. The context receives the realm, the row and the column
            // info from realm.k.e before the proxy is constructed, and a() is called once it
            // exists.
            UncheckedRow uncheckedRow = builder.n();
            d objectContext = (d) BaseRealm.j.get();
            objectContext.b(
                    realm, uncheckedRow, realm.k.e(StepBean.class), false,
                    Collections.emptyList());
            realmObject = new com_dradanor_orunningplus_bean_StepBeanRealmProxy();
            objectContext.a();
            // Keyed by the source object, so a later lookup for the same source returns this
            // proxy.
            cache.put(object, realmObject);
        }

        return realmObject;
    }

    /**
     * Declares the twelve properties in field order: one STRING, seven INTEGER, two FLOAT, one
     * BOOLEAN and one DATE. The 12 passed to the builder matches the number of addProperty calls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final ObjectSchemaBuilder b = new ObjectSchemaBuilder("StepBean", 12);
        b.addProperty("macAddress", RealmFieldType.STRING, false, true);
        b.addProperty("step", RealmFieldType.INTEGER, false, true);
        b.addProperty("distance", RealmFieldType.FLOAT, false, true);
        b.addProperty("calorie", RealmFieldType.FLOAT, false, true);
        b.addProperty("isHistory", RealmFieldType.BOOLEAN, false, true);
        b.addProperty("date", RealmFieldType.DATE, false, true);
        b.addProperty("week", RealmFieldType.INTEGER, false, true);
        b.addProperty("year", RealmFieldType.INTEGER, false, true);
        b.addProperty("month", RealmFieldType.INTEGER, false, true);
        b.addProperty("day", RealmFieldType.INTEGER, false, true);
        b.addProperty("hour", RealmFieldType.INTEGER, false, true);
        b.addProperty("migrated", RealmFieldType.INTEGER, false, true);
        return b.build();
    }

}
