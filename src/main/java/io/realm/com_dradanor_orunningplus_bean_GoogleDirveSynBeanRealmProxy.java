/*
 * Backs the GoogleDirveSynBean model with a stored row: each realmGet$ accessor reads one column
 * of the row held in proxyState and each realmSet$ accessor writes one, using column indices that
 * createColumnInfo looks up once per schema. A proxy is bound by d(), which copies the context
 * object from BaseRealm.j into proxyState. copyOrUpdate fills that context through b(...) just
 * before constructing a proxy and calls a() on it afterwards, so any accessor that runs before d()
 * has nothing to read. copyOrUpdate turns a plain object into a managed one by overwriting the row
 * that already holds its id or by inserting a new row, and createDetachedCopy goes the other way.
 * The expected schema and the column-info factory list the same seventeen fields in the same order
 * and must change together.
 */
package io.realm;

import com.dradanor.orunningplus.bean.GoogleDirveSynBean;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

/**
 * A managed subclass of the model whose accessors go to the bound row instead of plain fields;
 * equals and hashCode compare row identity, not field values.
 */
public class com_dradanor_orunningplus_bean_GoogleDirveSynBeanRealmProxy extends GoogleDirveSynBean
        implements RealmObjectProxy {

    /**
     * Column indices for this model's table, set in d() from the context and read by every
     * accessor to address a column.
     */
    public GoogleDirveSynBeanColumnInfo columnInfo;
    /**
     * Holds a BaseRealm in e and a Row in c, which every accessor uses; it stays null until d()
     * runs, and d() returns early once it is set, so a proxy is bound only once.
     */
    public ProxyState<GoogleDirveSynBean> proxyState;
    /**
     * Built once when the class loads; it describes the 17 columns and the flags that the stored
     * table is expected to have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public com_dradanor_orunningplus_bean_GoogleDirveSynBeanRealmProxy() {
        proxyState.c();
    }

    /**
     * Binds this proxy to the context that copyOrUpdate prepared; calling it again is a no-op
     * because proxyState is already non-null.
     */
    @Override
    public final void d() {
        if (proxyState != null) {
            return;
        }
        // The context must already hold the column info and row for this object, which
        // copyOrUpdate sets through b(...) before it constructs the proxy.
        final d context = (d) BaseRealm.j.get();
        columnInfo = (GoogleDirveSynBeanColumnInfo) context.c;
        proxyState = new ProxyState<GoogleDirveSynBean>(this);
        // Copies four context values into proxyState. Accessors read e as the realm and c as the
        // row, and setters test f before writing on their first path.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$id() {
        // Calls c() on the realm before touching the row, as every getter and the second path of
        // every setter do; keep this call first when adding a column.
        proxyState.e.c();
        // The id keeps the value as a long, while the int getters below apply an (int) cast to the
        // same u() read.
        return (long) proxyState.c.u(columnInfo.idIndex);
    }

    /**
     * Never writes the id column. The id reaches a row only through builder.k in copyOrUpdate.
     * With proxyState.b false this throws the error built by gi.b.h; with it true the call returns
     * with no effect.
     */
    @Override
    public final void realmSet$id(long value) {
        // Don't change primary key
        if (!proxyState.b) {
            throw gi.b.h(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final Date realmGet$date() {
        proxyState.e.c();
        // The date is checked with g() first and returned as null when that holds. In the schema,
        // date is among the fields whose fourth flag is false, and its setter accepts null.
        if (proxyState.c.g(columnInfo.dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.c.w(columnInfo.dateIndex);
    }

    @Override
    public final void realmSet$date(Date value) {
        // There are two write paths. When proxyState.b is set, nothing is written unless
        // proxyState.f is also set, and the value goes through row.d() addressed by column index
        // and row.G(). Otherwise the realm's c() runs and the value is written on the row itself.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                // Null takes its own call on both paths, E here and j below, so the Date writers A
                // and o are never handed null.
                row.d().E(columnInfo.dateIndex, row.G());
                return;
            }
            row.d().A(columnInfo.dateIndex, row.G(), value);
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.dateIndex);
                return;
            }
            proxyState.c.o(columnInfo.dateIndex, value);
        }
    }

    @Override
    public final String realmGet$google_id() {
        proxyState.e.c();
        // Reads the string with B() directly, with no g() check such as realmGet$date makes.
        return proxyState.c.B(columnInfo.google_idIndex);
    }

    @Override
    public final void realmSet$google_id(String value) {
        // Follows the same two paths and null handling as realmSet$date, with F and b() as the
        // string writers.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.google_idIndex, row.G());
                return;
            }
            row.d().F(columnInfo.google_idIndex, row.G(), value);
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.google_idIndex);
                return;
            }
            proxyState.c.b(columnInfo.google_idIndex, value);
        }
    }

    @Override
    public final int realmGet$step_num() {
        proxyState.e.c();
        // Narrows the same u() read that realmGet$id returns whole to int with a cast; every int
        // getter below follows this pattern.
        return (int) proxyState.c.u(columnInfo.step_numIndex);
    }

    @Override
    public final void realmSet$step_num(int value) {
        // Follows the paths of realmSet$date without the null branch, because an int cannot be
        // null; D writes on the first path and f() on the second.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().D(columnInfo.step_numIndex, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.step_numIndex, value);
        }
    }

    @Override
    public final int realmGet$sleep_num() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.sleep_numIndex);
    }

    @Override
    public final void realmSet$sleep_num(int value) {
        // Same shape as realmSet$step_num, aimed at sleep_numIndex; only the column index differs.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().D(columnInfo.sleep_numIndex, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.sleep_numIndex, value);
        }
    }

    @Override
    public final int realmGet$heartRate_num() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.heartRate_numIndex);
    }

    @Override
    public final void realmSet$heartRate_num(int value) {
        // Same shape as realmSet$step_num, aimed at heartRate_numIndex.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().D(columnInfo.heartRate_numIndex, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.heartRate_numIndex, value);
        }
    }

    @Override
    public final int realmGet$bodyTemp_num() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.bodyTemp_numIndex);
    }

    @Override
    public final void realmSet$bodyTemp_num(int value) {
        // Same shape as realmSet$step_num, aimed at bodyTemp_numIndex.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().D(columnInfo.bodyTemp_numIndex, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.bodyTemp_numIndex, value);
        }
    }

    @Override
    public final int realmGet$bloodPressure_num() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.bloodPressure_numIndex);
    }

    @Override
    public final void realmSet$bloodPressure_num(int value) {
        // Same shape as realmSet$step_num, aimed at bloodPressure_numIndex.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().D(columnInfo.bloodPressure_numIndex, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.bloodPressure_numIndex, value);
        }
    }

    @Override
    public final int realmGet$bloodOxygen_num() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.bloodOxygen_numIndex);
    }

    @Override
    public final void realmSet$bloodOxygen_num(int value) {
        // Same shape as realmSet$step_num, aimed at bloodOxygen_numIndex.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().D(columnInfo.bloodOxygen_numIndex, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.bloodOxygen_numIndex, value);
        }
    }

    @Override
    public final int realmGet$activity_num() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.activity_numIndex);
    }

    @Override
    public final void realmSet$activity_num(int value) {
        // Same shape as realmSet$step_num, aimed at activity_numIndex.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().D(columnInfo.activity_numIndex, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.activity_numIndex, value);
        }
    }

    @Override
    public final String realmGet$db_version() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.db_versionIndex);
    }

    @Override
    public final void realmSet$db_version(String value) {
        // Same paths and null handling as realmSet$google_id, aimed at db_versionIndex.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.db_versionIndex, row.G());
                return;
            }
            row.d().F(columnInfo.db_versionIndex, row.G(), value);
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.db_versionIndex);
                return;
            }
            proxyState.c.b(columnInfo.db_versionIndex, value);
        }
    }

    @Override
    public final String realmGet$json_version() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.json_versionIndex);
    }

    @Override
    public final void realmSet$json_version(String value) {
        // Same paths and null handling as realmSet$google_id, aimed at json_versionIndex.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.json_versionIndex, row.G());
                return;
            }
            row.d().F(columnInfo.json_versionIndex, row.G(), value);
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.json_versionIndex);
                return;
            }
            proxyState.c.b(columnInfo.json_versionIndex, value);
        }
    }

    @Override
    public final int realmGet$backup_state() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.backup_stateIndex);
    }

    @Override
    public final void realmSet$backup_state(int value) {
        // Same shape as realmSet$step_num, aimed at backup_stateIndex.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().D(columnInfo.backup_stateIndex, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.backup_stateIndex, value);
        }
    }

    @Override
    public final int realmGet$backup_result() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.backup_resultIndex);
    }

    @Override
    public final void realmSet$backup_result(int value) {
        // Same shape as realmSet$step_num, aimed at backup_resultIndex.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().D(columnInfo.backup_resultIndex, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.backup_resultIndex, value);
        }
    }

    @Override
    public final String realmGet$errorMessage() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.errorMessageIndex);
    }

    @Override
    public final void realmSet$errorMessage(String value) {
        // Same paths and null handling as realmSet$google_id, aimed at errorMessageIndex.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.errorMessageIndex, row.G());
                return;
            }
            row.d().F(columnInfo.errorMessageIndex, row.G(), value);
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.errorMessageIndex);
                return;
            }
            proxyState.c.b(columnInfo.errorMessageIndex, value);
        }
    }

    @Override
    public final int realmGet$sync_day_type() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.sync_day_typeIndex);
    }

    @Override
    public final void realmSet$sync_day_type(int value) {
        // Same shape as realmSet$step_num, aimed at sync_day_typeIndex.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().D(columnInfo.sync_day_typeIndex, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.sync_day_typeIndex, value);
        }
    }

    @Override
    public final boolean realmGet$sync_enable() {
        proxyState.e.c();
        // The one boolean column is read through t() instead of u(), so no narrowing cast is
        // involved.
        return (boolean) proxyState.c.t(columnInfo.sync_enableIndex);
    }

    @Override
    public final void realmSet$sync_enable(boolean value) {
        // Same two paths as the int setters, with z() and q() as the boolean writers and no null
        // branch.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.d().z(columnInfo.sync_enableIndex, row.G(), value);
        } else {
            proxyState.e.c();
            proxyState.c.q(columnInfo.sync_enableIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 17 passed here matches the number of a() calls below, and the name string must match
        // the one createColumnInfo looks up.
        ab.w builder = new ab.w("GoogleDirveSynBean", 17);
        // The third flag is true only for id, and the fourth is true for every int and boolean
        // field and false for the String and Date fields, the ones whose setters accept null.
        builder.a("id", RealmFieldType.INTEGER, true, true);
        builder.a("date", RealmFieldType.DATE, false, false);
        builder.a("google_id", RealmFieldType.STRING, false, false);
        builder.a("step_num", RealmFieldType.INTEGER, false, true);
        builder.a("sleep_num", RealmFieldType.INTEGER, false, true);
        builder.a("heartRate_num", RealmFieldType.INTEGER, false, true);
        builder.a("bodyTemp_num", RealmFieldType.INTEGER, false, true);
        builder.a("bloodPressure_num", RealmFieldType.INTEGER, false, true);
        builder.a("bloodOxygen_num", RealmFieldType.INTEGER, false, true);
        builder.a("activity_num", RealmFieldType.INTEGER, false, true);
        builder.a("db_version", RealmFieldType.STRING, false, false);
        builder.a("json_version", RealmFieldType.STRING, false, false);
        builder.a("backup_state", RealmFieldType.INTEGER, false, true);
        builder.a("backup_result", RealmFieldType.INTEGER, false, true);
        builder.a("errorMessage", RealmFieldType.STRING, false, false);
        builder.a("sync_day_type", RealmFieldType.INTEGER, false, true);
        builder.a("sync_enable", RealmFieldType.BOOLEAN, false, true);
        return builder.c();
    }

    /**
     * Resolves each field name against the given schema and stores the resulting index in the
     * matching field that the accessors read. The count 17 and the field list must stay in step
     * with createExpectedObjectSchemaInfo.
     */
    public static GoogleDirveSynBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        GoogleDirveSynBeanColumnInfo columnInfo = new GoogleDirveSynBeanColumnInfo(17, true);
        // Finds the table by the same name string passed to ab.w above, so renaming one requires
        // renaming the other.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("GoogleDirveSynBean");
        columnInfo.idIndex = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.dateIndex = columnInfo.a("date", "date", objectSchemaInfo);
        columnInfo.google_idIndex = columnInfo.a("google_id", "google_id", objectSchemaInfo);
        columnInfo.step_numIndex = columnInfo.a("step_num", "step_num", objectSchemaInfo);
        columnInfo.sleep_numIndex = columnInfo.a("sleep_num", "sleep_num", objectSchemaInfo);
        columnInfo.heartRate_numIndex = columnInfo.a("heartRate_num", "heartRate_num", objectSchemaInfo);
        columnInfo.bodyTemp_numIndex = columnInfo.a("bodyTemp_num", "bodyTemp_num", objectSchemaInfo);
        columnInfo.bloodPressure_numIndex = columnInfo.a("bloodPressure_num", "bloodPressure_num", objectSchemaInfo);
        columnInfo.bloodOxygen_numIndex = columnInfo.a("bloodOxygen_num", "bloodOxygen_num", objectSchemaInfo);
        columnInfo.activity_numIndex = columnInfo.a("activity_num", "activity_num", objectSchemaInfo);
        columnInfo.db_versionIndex = columnInfo.a("db_version", "db_version", objectSchemaInfo);
        columnInfo.json_versionIndex = columnInfo.a("json_version", "json_version", objectSchemaInfo);
        columnInfo.backup_stateIndex = columnInfo.a("backup_state", "backup_state", objectSchemaInfo);
        columnInfo.backup_resultIndex = columnInfo.a("backup_result", "backup_result", objectSchemaInfo);
        columnInfo.errorMessageIndex = columnInfo.a("errorMessage", "errorMessage", objectSchemaInfo);
        columnInfo.sync_day_typeIndex = columnInfo.a("sync_day_type", "sync_day_type", objectSchemaInfo);
        columnInfo.sync_enableIndex = columnInfo.a("sync_enable", "sync_enable", objectSchemaInfo);
        return columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public final ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Returns a managed object for the given one. A non-frozen proxy already tied to a realm with
     * the same path c.c is returned as is, and a realm whose b_3 differs raises
     * IllegalArgumentException. The cache maps each source object to its result, so an object met
     * twice yields one copy. With update true and a row already holding the id, that row is
     * overwritten; otherwise a new row is inserted.
     */
    public static GoogleDirveSynBean copyOrUpdate(Realm realm, GoogleDirveSynBeanColumnInfo columnInfo, GoogleDirveSynBean object, boolean update, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.b().e != null) {
                final BaseRealm otherRealm = cachedProxy.b().e;
                if (otherRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this realm, so no copy is
                // made; a different path falls through to the copy below.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }

        final d objectContext = (d) BaseRealm.j.get();

        // A hit here returns the earlier result, so a graph that reaches this object twice writes
        // its row once.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            return (GoogleDirveSynBean) cachedProxy;
        }

        GoogleDirveSynBean realmObject = null;
        boolean canUpdate = update;

        // With update set, the row whose id equals the object's id is looked up, and a result of
        // -1 turns the call into an insert.
        if (canUpdate) {
            Table table = realm.k.h(GoogleDirveSynBean.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.nativeFindFirstInt(table.a, pkColumnIndex, object.realmGet$id());
            // For example, an object with id 42 and no stored row holding 42 gives -1, so
            // canUpdate becomes false and the else branch inserts a new row.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context has to be filled before the constructor and d() read it, and the
                    // finally ensures a() runs even if construction throws.
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dradanor_orunningplus_bean_GoogleDirveSynBeanRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with the values of the given object.
            Table table = realm.k.h(GoogleDirveSynBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // All 17 fields are copied from the source object, so any field left at its default on
            // the source overwrites the stored value too.
            builder.k(object.realmGet$id(), columnInfo.idIndex);
            builder.f(columnInfo.dateIndex, object.realmGet$date());
            builder.m(columnInfo.google_idIndex, object.realmGet$google_id());
            builder.j(columnInfo.step_numIndex, object.realmGet$step_num());
            builder.j(columnInfo.sleep_numIndex, object.realmGet$sleep_num());
            builder.j(columnInfo.heartRate_numIndex, object.realmGet$heartRate_num());
            builder.j(columnInfo.bodyTemp_numIndex, object.realmGet$bodyTemp_num());
            builder.j(columnInfo.bloodPressure_numIndex, object.realmGet$bloodPressure_num());
            builder.j(columnInfo.bloodOxygen_numIndex, object.realmGet$bloodOxygen_num());
            builder.j(columnInfo.activity_numIndex, object.realmGet$activity_num());
            builder.m(columnInfo.db_versionIndex, object.realmGet$db_version());
            builder.m(columnInfo.json_versionIndex, object.realmGet$json_version());
            builder.j(columnInfo.backup_stateIndex, object.realmGet$backup_state());
            builder.j(columnInfo.backup_resultIndex, object.realmGet$backup_result());
            builder.m(columnInfo.errorMessageIndex, object.realmGet$errorMessage());
            builder.j(columnInfo.sync_day_typeIndex, object.realmGet$sync_day_type());
            builder.e(columnInfo.sync_enableIndex, object.realmGet$sync_enable());
            builder.o();
        } else {
            RealmObjectProxy copiedProxy = (RealmObjectProxy) cache.get(object);
            if (copiedProxy != null) {
                realmObject = (GoogleDirveSynBean) copiedProxy;
            } else {
                // Create a new row from the values of the given object.
                Table table = realm.k.h(GoogleDirveSynBean.class);
                // The insert path writes the same 17 fields in the same order as the update path
                // above, and any new field has to be added to both.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.k(object.realmGet$id(), columnInfo.idIndex);
                builder.f(columnInfo.dateIndex, object.realmGet$date());
                builder.m(columnInfo.google_idIndex, object.realmGet$google_id());
                builder.j(columnInfo.step_numIndex, object.realmGet$step_num());
                builder.j(columnInfo.sleep_numIndex, object.realmGet$sleep_num());
                builder.j(columnInfo.heartRate_numIndex, object.realmGet$heartRate_num());
                builder.j(columnInfo.bodyTemp_numIndex, object.realmGet$bodyTemp_num());
                builder.j(columnInfo.bloodPressure_numIndex, object.realmGet$bloodPressure_num());
                builder.j(columnInfo.bloodOxygen_numIndex, object.realmGet$bloodOxygen_num());
                builder.j(columnInfo.activity_numIndex, object.realmGet$activity_num());
                builder.m(columnInfo.db_versionIndex, object.realmGet$db_version());
                builder.m(columnInfo.json_versionIndex, object.realmGet$json_version());
                builder.j(columnInfo.backup_stateIndex, object.realmGet$backup_state());
                builder.j(columnInfo.backup_resultIndex, object.realmGet$backup_result());
                builder.m(columnInfo.errorMessageIndex, object.realmGet$errorMessage());
                builder.j(columnInfo.sync_day_typeIndex, object.realmGet$sync_day_type());
                builder.e(columnInfo.sync_enableIndex, object.realmGet$sync_enable());
                // n() yields the new row, which is then placed in a fresh context so the proxy
                // built next is bound to it.
                UncheckedRow row = builder.n();
                final d newObjectContext = (d) BaseRealm.j.get();
                // Unlike the update path, this takes the column info from realm.k.e(...) instead
                // of the columnInfo argument.
                newObjectContext.b(realm, row, realm.k.e(GoogleDirveSynBean.class), false, Collections.<String> emptyList());
                com_dradanor_orunningplus_bean_GoogleDirveSynBeanRealmProxy managedCopy = new com_dradanor_orunningplus_bean_GoogleDirveSynBeanRealmProxy();
                // a() follows construction directly, without the finally block that the update
                // path uses.
                newObjectContext.a();
                cache.put(object, managedCopy);
                realmObject = managedCopy;
            }
        }

        return realmObject;
    }

    /**
     * Builds a plain GoogleDirveSynBean holding every field of a managed one. The cache maps each
     * managed object to an a0_2 holding an int in a and the copy in b. The code always stores 0
     * there, returns the cached copy when a is 0 or below, and otherwise refills that same copy
     * and resets a to 0.
     */
    public static GoogleDirveSynBean createDetachedCopy(GoogleDirveSynBean realmObject, HashMap cache) {
        io.realm.internal.a0_2 cachedObject = (io.realm.internal.a0_2) cache.get(realmObject);
        GoogleDirveSynBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GoogleDirveSynBean();
            cache.put(realmObject, new io.realm.internal.a0_2(0, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (cachedObject.a <= 0) {
                return (GoogleDirveSynBean) cachedObject.b;
            }
            unmanagedObject = (GoogleDirveSynBean) cachedObject.b;
            cachedObject.a = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().e;
        // All 17 fields are copied through the managed getters, so each read runs the realm's c()
        // call before touching the row.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$google_id(realmObject.realmGet$google_id());
        unmanagedObject.realmSet$step_num(realmObject.realmGet$step_num());
        unmanagedObject.realmSet$sleep_num(realmObject.realmGet$sleep_num());
        unmanagedObject.realmSet$heartRate_num(realmObject.realmGet$heartRate_num());
        unmanagedObject.realmSet$bodyTemp_num(realmObject.realmGet$bodyTemp_num());
        unmanagedObject.realmSet$bloodPressure_num(realmObject.realmGet$bloodPressure_num());
        unmanagedObject.realmSet$bloodOxygen_num(realmObject.realmGet$bloodOxygen_num());
        unmanagedObject.realmSet$activity_num(realmObject.realmGet$activity_num());
        unmanagedObject.realmSet$db_version(realmObject.realmGet$db_version());
        unmanagedObject.realmSet$json_version(realmObject.realmGet$json_version());
        unmanagedObject.realmSet$backup_state(realmObject.realmGet$backup_state());
        unmanagedObject.realmSet$backup_result(realmObject.realmGet$backup_result());
        unmanagedObject.realmSet$errorMessage(realmObject.realmGet$errorMessage());
        unmanagedObject.realmSet$sync_day_type(realmObject.realmGet$sync_day_type());
        unmanagedObject.realmSet$sync_enable(realmObject.realmGet$sync_enable());

        return unmanagedObject;
    }

    /**
     * Two proxies are equal only when their realms share the path and the i() result, their
     * versions share an ID, their tables share a name, and their rows share the G() value. A plain
     * model object never equals a proxy, because the class check fails.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_GoogleDirveSynBeanRealmProxy aGoogleDirveSynBean = (com_dradanor_orunningplus_bean_GoogleDirveSynBeanRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aGoogleDirveSynBean.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.i() != otherRealm.i()) return false;
        // Because the version ID is compared, the same row seen at two different versions compares
        // unequal.
        if (!realm.e_2.getVersionID().equals(otherRealm.e_2.getVersionID())) return false;

        String tableName = proxyState.c.d().o();
        String otherTableName = aGoogleDirveSynBean.proxyState.c.d().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.c.G() == aGoogleDirveSynBean.proxyState.c.G();
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.d().o();
        long rowIndex = proxyState.c.G();

        // This is the usual 17 and 31 fold. With both names null and G() equal to 5, result goes
        // 17, then 527, then 16337, then 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low 32 bits. For 4294967297, both the high word and the
        // low word are 1, so XOR gives 4294967296, and the int cast keeps the low 32 bits, which
        // are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
