/*
 * Maps a BloodGlucoseBean onto one row of the Realm table named "BloodGlucoseBean", which has
 * eleven columns. Each realmGet$/realmSet$ pair reads or writes one column of proxyState.row,
 * using the column key stored in the matching columnInfo field (e through o). Because of this,
 * injectObjectContext must fill columnInfo and proxyState before any accessor runs.
 * createExpectedObjectSchemaInfo declares the columns, and createColumnInfo resolves their keys in
 * the same order. copyOrUpdate writes an unmanaged bean into a new row and wraps that row in a
 * proxy; createDetachedCopy reads a managed bean back into a plain one. equals and hashCode
 * identify an object by realm path, table name and row.
 */
package io.realm;

import com.dradanor.orunningplus.bean.BloodGlucoseBean;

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
 * 血糖bean
 */
@SuppressWarnings("all")
public class com_dradanor_orunningplus_bean_BloodGlucoseBeanRealmProxy extends BloodGlucoseBean
    implements RealmObjectProxy {

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$macAddress() {
        // Every getter calls proxyState.realm.c() first and only then reads from the row, so the
        // column read happens after that call.
        proxyState.realm.c();
        return (java.lang.String) proxyState.row.getString(columnInfo.e);
    }

    @Override
    public final void realmSet$macAddress(java.lang.String value) {
        // During construction, a value is written straight into the table at the row's G() value,
        // and the realm.c() call made on the normal path is skipped.
        if (proxyState.underConstruction) {
            // If the context did not accept default values, a value set during construction is
            // dropped and the column keeps whatever the row already holds.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                // A null macAddress is written as a null cell rather than a string. This column
                // and date are the two declared with a false last flag in the schema builder.
                row.getTable().E(columnInfo.e, row.G());
                return;
            }
            row.getTable().F(columnInfo.e, row.G(), value);
            return;
        }
        proxyState.realm.c();

        // Outside construction, null goes through setNull. Any other string replaces the cell's
        // content.
        if (value == null) {
            proxyState.row.setNull(columnInfo.e);
            return;
        }
        proxyState.row.setString(columnInfo.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final float realmGet$bloodGlucose() {
        proxyState.realm.c();
        // bloodGlucose has no null branch in its setter, so the column always holds a float.
        return (float) proxyState.row.getFloat(columnInfo.f);
    }

    @Override
    public final void realmSet$bloodGlucose(float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // A primitive float cannot be null, so there is no null check here, unlike in the
            // macAddress and date setters.
            row.getTable().C(columnInfo.f, row.G(), value);
            return;
        }
        proxyState.realm.c();

        proxyState.row.setFloat(columnInfo.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final java.util.Date realmGet$date() {
        proxyState.realm.c();
        // The null check must run before getDate, so a null cell comes back as a null Date instead
        // of being read as a date.
        if (proxyState.row.isNull(columnInfo.g)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.g);
    }

    @Override
    public final void realmSet$date(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.g, row.G());
                return;
            }
            row.getTable().A(columnInfo.g, row.G(), value);
            return;
        }
        proxyState.realm.c();

        if (value == null) {
            proxyState.row.setNull(columnInfo.g);
            return;
        }
        proxyState.row.setDate(columnInfo.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$isHistory() {
        proxyState.realm.c();
        return (boolean) proxyState.row.getBoolean(columnInfo.h);
    }

    @Override
    public final void realmSet$isHistory(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().z(columnInfo.h, row.G(), value);
            return;
        }
        proxyState.realm.c();

        proxyState.row.setBoolean(columnInfo.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$year() {
        proxyState.realm.c();
        // The column is read as a long and narrowed to int. The cast keeps only the low 32 bits,
        // so a stored 4294967297 would come back as 1. The same cast applies to month, week, day,
        // hour, minute and migrated.
        return (int) proxyState.row.getLong(columnInfo.i);
    }

    @Override
    public final void realmSet$year(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().D(columnInfo.i, row.G(), value);
            return;
        }
        proxyState.realm.c();

        // An int widens to long with no loss, so every int written here reads back unchanged
        // through the getter's cast.
        proxyState.row.setLong(columnInfo.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$month() {
        proxyState.realm.c();
        return (int) proxyState.row.getLong(columnInfo.j);
    }

    @Override
    public final void realmSet$month(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().D(columnInfo.j, row.G(), value);
            return;
        }
        proxyState.realm.c();

        proxyState.row.setLong(columnInfo.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$week() {
        proxyState.realm.c();
        return (int) proxyState.row.getLong(columnInfo.k);
    }

    @Override
    public final void realmSet$week(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().D(columnInfo.k, row.G(), value);
            return;
        }
        proxyState.realm.c();

        proxyState.row.setLong(columnInfo.k, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$day() {
        proxyState.realm.c();
        return (int) proxyState.row.getLong(columnInfo.l);
    }

    @Override
    public final void realmSet$day(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().D(columnInfo.l, row.G(), value);
            return;
        }
        proxyState.realm.c();

        proxyState.row.setLong(columnInfo.l, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$hour() {
        proxyState.realm.c();
        return (int) proxyState.row.getLong(columnInfo.m);
    }

    @Override
    public final void realmSet$hour(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().D(columnInfo.m, row.G(), value);
            return;
        }
        proxyState.realm.c();

        proxyState.row.setLong(columnInfo.m, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$minute() {
        proxyState.realm.c();
        return (int) proxyState.row.getLong(columnInfo.n);
    }

    @Override
    public final void realmSet$minute(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().D(columnInfo.n, row.G(), value);
            return;
        }
        proxyState.realm.c();

        proxyState.row.setLong(columnInfo.n, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$migrated() {
        proxyState.realm.c();
        return (int) proxyState.row.getLong(columnInfo.o);
    }

    @Override
    public final void realmSet$migrated(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().D(columnInfo.o, row.G(), value);
            return;
        }
        proxyState.realm.c();

        proxyState.row.setLong(columnInfo.o, value);
    }

    /**
     * Built once when the class is initialised, then shared by every use of this type.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one column key per property in fields e to o. It is set from the object context and
     * must be the instance createColumnInfo built for this table.
     */
    public c1_2 columnInfo;
    public ProxyState proxyState;

    public com_dradanor_orunningplus_bean_BloodGlucoseBeanRealmProxy() {
        proxyState.c();
    }

    @Override
    public final void injectObjectContext() {
        // Repeated calls keep the first context. Only a proxy whose proxyState is still null picks
        // up the current one.
        if (proxyState != null) {
            return;
        }
        // Reads the context that copyOrUpdate sets right before constructing a proxy and clears
        // right after. A proxy built outside that window would see whatever context the thread
        // holds.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (c1_2) context.columnInfo;
        this.proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public final ProxyState realmGet$proxyState() {
        // Returns null until injectObjectContext has run. copyOrUpdate relies on this value being
        // non-null for a managed proxy.
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 11 equals the number of addProperty calls below. The table name must match the
        // one createColumnInfo looks up.
        final ObjectSchemaBuilder builder = new ObjectSchemaBuilder("BloodGlucoseBean", 11);
        builder.addProperty("macAddress", RealmFieldType.STRING, false, false);
        // Every numeric and boolean property passes true as the last flag. Only macAddress and
        // date pass false, matching the two setters that can write null.
        builder.addProperty("bloodGlucose", RealmFieldType.FLOAT, false, true);
        builder.addProperty("date", RealmFieldType.DATE, false, false);
        builder.addProperty("isHistory", RealmFieldType.BOOLEAN, false, true);
        builder.addProperty("year", RealmFieldType.INTEGER, false, true);
        builder.addProperty("month", RealmFieldType.INTEGER, false, true);
        builder.addProperty("week", RealmFieldType.INTEGER, false, true);
        builder.addProperty("day", RealmFieldType.INTEGER, false, true);
        builder.addProperty("hour", RealmFieldType.INTEGER, false, true);
        builder.addProperty("minute", RealmFieldType.INTEGER, false, true);
        builder.addProperty("migrated", RealmFieldType.INTEGER, false, true);
        return builder.build();
    }

    public static c1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // The size 11 matches the eleven keys assigned below, one for each declared property.
        c1_2 columnInfo = new c1_2(11, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BloodGlucoseBean");
        // Each key is found by property name in the schema fetched above. The fields e to o are
        // the ones the accessors read, so the assignment order must stay aligned with them.
        columnInfo.e = columnInfo.a("macAddress", "macAddress", objectSchemaInfo);
        columnInfo.f = columnInfo.a("bloodGlucose", "bloodGlucose", objectSchemaInfo);
        columnInfo.g = columnInfo.a("date", "date", objectSchemaInfo);
        columnInfo.h = columnInfo.a("isHistory", "isHistory", objectSchemaInfo);
        columnInfo.i = columnInfo.a("year", "year", objectSchemaInfo);
        columnInfo.j = columnInfo.a("month", "month", objectSchemaInfo);
        columnInfo.k = columnInfo.a("week", "week", objectSchemaInfo);
        columnInfo.l = columnInfo.a("day", "day", objectSchemaInfo);
        columnInfo.m = columnInfo.a("hour", "hour", objectSchemaInfo);
        columnInfo.n = columnInfo.a("minute", "minute", objectSchemaInfo);
        columnInfo.o = columnInfo.a("migrated", "migrated", objectSchemaInfo);
        return columnInfo;
    }

    public static BloodGlucoseBean copyOrUpdate(Realm realm, c1_2 columnInfo, BloodGlucoseBean object, HashMap cache, Set flags) {
        // Only a live (unfrozen) proxy can be returned as is. Frozen objects and plain beans are
        // copied into a new row below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
                // A managed object from another thread is rejected with an exception rather than
                // copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When both realms share the same configuration path, the object already lives in
                // this realm and is returned without copying.
                if (otherRealm.configuration.c.equals(realm.configuration.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source beans to their copies, so a bean seen twice in one operation
        // yields one row, not two.
        RealmObjectProxy realmObject = (RealmObjectProxy) cache.get(object);
        if (realmObject != null) {
            return (BloodGlucoseBean) realmObject;
        }

        realmObject = (RealmObjectProxy) cache.get(object);
        BloodGlucoseBean realmObjectCopy;
        if (realmObject != null) {
            realmObjectCopy = (BloodGlucoseBean) realmObject;
        } else {
            // Each property is read through its getter and added under its column key. On a plain
            // BloodGlucoseBean, these getters return the bean's own field values.
            Table table = realm.schema.getTable(BloodGlucoseBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, object.realmGet$macAddress());
            builder.addFloat(columnInfo.f, object.realmGet$bloodGlucose());
            builder.addDate(columnInfo.g, object.realmGet$date());
            builder.addBoolean(columnInfo.h, object.realmGet$isHistory());
            builder.addInteger(columnInfo.i, object.realmGet$year());
            builder.addInteger(columnInfo.j, object.realmGet$month());
            builder.addInteger(columnInfo.k, object.realmGet$week());
            builder.addInteger(columnInfo.l, object.realmGet$day());
            builder.addInteger(columnInfo.m, object.realmGet$hour());
            builder.addInteger(columnInfo.n, object.realmGet$minute());
            builder.addInteger(columnInfo.o, object.realmGet$migrated());

            // Creates the row with all eleven values at once. The setters' underConstruction path
            // is not used for these values.
            UncheckedRow uncheckedRow = builder.createNewObject();
            // The new proxy picks up the row from the thread's object context
            objectContext.set(realm, uncheckedRow, realm.schema.getColumnInfo(BloodGlucoseBean.class), false, Collections.emptyList());
            realmObjectCopy = new com_dradanor_orunningplus_bean_BloodGlucoseBeanRealmProxy();
            // Clears the context right after construction, so a later proxy cannot pick up this
            // row by mistake.
            objectContext.clear();
            cache.put(object, realmObjectCopy);
        }
        return realmObjectCopy;
    }

    public static BloodGlucoseBean createDetachedCopy(BloodGlucoseBean realmObject, HashMap cache) {
        // Cache entries here are CacheData holding a depth and the copy. Copies are made at depth
        // 0, since this type has no linked objects.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        BloodGlucoseBean unmanagedObject;
        // On the first visit, a fresh bean is registered before its fields are filled. A later
        // lookup of the same source then finds this entry.
        if (cachedObject == null) {
            unmanagedObject = new BloodGlucoseBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData(0, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (cachedObject.minDepth <= 0) {
                return (BloodGlucoseBean) cachedObject.object;
            }
            // A copy cached at a greater depth is reused, lowered to depth 0 and refilled by the
            // assignments below.
            unmanagedObject = (BloodGlucoseBean) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm sourceRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // Each value is read from the managed row and set on the plain bean. The date getter's
        // null check lets a null date pass through to the bean as null.
        unmanagedObject.realmSet$macAddress(realmObject.realmGet$macAddress());
        unmanagedObject.realmSet$bloodGlucose(realmObject.realmGet$bloodGlucose());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$isHistory(realmObject.realmGet$isHistory());
        unmanagedObject.realmSet$year(realmObject.realmGet$year());
        unmanagedObject.realmSet$month(realmObject.realmGet$month());
        unmanagedObject.realmSet$week(realmObject.realmGet$week());
        unmanagedObject.realmSet$day(realmObject.realmGet$day());
        unmanagedObject.realmSet$hour(realmObject.realmGet$hour());
        unmanagedObject.realmSet$minute(realmObject.realmGet$minute());
        unmanagedObject.realmSet$migrated(realmObject.realmGet$migrated());

        return unmanagedObject;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_BloodGlucoseBeanRealmProxy aBloodGlucoseBean = (com_dradanor_orunningplus_bean_BloodGlucoseBeanRealmProxy)o;

        // Two proxies are equal only when they agree on realm path, the realm's i() value, the
        // version ID, the table name and the row's G() value, checked in that order.
        String path = proxyState.realm.configuration.c;
        String otherPath = aBloodGlucoseBean.proxyState.realm.configuration.c;
        // Null paths compare equal to each other, and differ from any non-null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.realm.i() != aBloodGlucoseBean.proxyState.realm.i()) return false;
        // Equal rows read at different versions are treated as different objects.
        if (!proxyState.realm.sharedRealm.getVersionID().equals(aBloodGlucoseBean.proxyState.realm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().o();
        String otherTableName = aBloodGlucoseBean.proxyState.row.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // This row comparison runs last, once realm and table are known to match.
        if (proxyState.row.G() != aBloodGlucoseBean.proxyState.row.G()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses only path, table name and row. Equal proxies agree on all three, so they
        // always produce equal hashes, even though equals checks more fields.
        String path = proxyState.realm.configuration.c;
        String tableName = proxyState.row.getTable().o();
        long rowIndex = proxyState.row.G();

        // 17 and 31 are the usual seed and multiplier for combining field hashes. With null path
        // and table name, the result so far is 31 × (31 × 17) = 16337.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long is folded into an int by XORing its high half into its low half. For a row
        // value of 5, the high half is 0, so the term added is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
