/*
 * Maps the weather bean onto a Realm table row through a proxy subclass whose getters and setters
 * read and write the row's sixteen columns instead of Java fields. The static block builds the
 * table's schema once. copyOrUpdate writes an unmanaged bean into a Realm, either overwriting the
 * row with the same id or creating a new one, and wraps that row in a proxy built from the
 * thread-local object context, which d() consumes to fill columnInfo and proxyState.
 * createDetachedCopy goes the other way, copying a managed row's values into a plain bean.
 * Equality and hashing identify a proxy by Realm path, table name and object key.
 */
package io.realm;

import com.dradanor.orunningplus.bean.NewWeatherDataBean;

import errors.ErrorFactory;
import io.realm.internal.OsObjectSchemaInfo;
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

public class com_dradanor_orunningplus_bean_NewWeatherDataBeanRealmProxy extends NewWeatherDataBean
        implements RealmObjectProxy {

    /**
     * Built once in the static block and shared by every proxy; it describes the sixteen
     * properties that the accessors and the builders below read and write.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Supplies the column key for each property; every getter, setter and builder call indexes the
     * row through it, so it must be set by d() before any accessor runs.
     */
    public g2_2 columnInfo;
    /**
     * Binds this proxy to its Realm and row. It stays null until d() fills it from the
     * thread-local object context.
     */
    public ProxyState proxyState;

    static {
        // The count passed here matches the sixteen addProperty calls that follow, so adding a
        // property means changing both.
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("NewWeatherDataBean", 16);
        // Only id gets true as the third argument, and copyOrUpdate looks rows up by id. The
        // fourth argument is false only for cityName, date and futureWeatherJson, which are the
        // same columns whose getters and setters handle null.
        builder.addProperty("id", RealmFieldType.INTEGER, true, true);
        builder.addProperty("cityId", RealmFieldType.INTEGER, false, true);
        builder.addProperty("cityName", RealmFieldType.STRING, false, false);
        builder.addProperty("isCurrentSendWeather", RealmFieldType.BOOLEAN, false, true);
        builder.addProperty("isGps", RealmFieldType.BOOLEAN, false, true);
        builder.addProperty("isFuture", RealmFieldType.BOOLEAN, false, true);
        builder.addProperty("showGpsWeather", RealmFieldType.BOOLEAN, false, true);
        builder.addProperty("date", RealmFieldType.DATE, false, false);
        builder.addProperty("latitude", RealmFieldType.DOUBLE, false, true);
        builder.addProperty("longitude", RealmFieldType.DOUBLE, false, true);
        builder.addProperty("weatherCode", RealmFieldType.INTEGER, false, true);
        builder.addProperty("currTemp", RealmFieldType.DOUBLE, false, true);
        builder.addProperty("maxTemp", RealmFieldType.DOUBLE, false, true);
        builder.addProperty("minTemp", RealmFieldType.DOUBLE, false, true);
        builder.addProperty("futureWeatherJson", RealmFieldType.STRING, false, false);
        builder.addProperty("migrated", RealmFieldType.INTEGER, false, true);
        schemaInfo = builder.build();
    }

    public com_dradanor_orunningplus_bean_NewWeatherDataBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed bean for the given object, reusing cached proxies so that one source
     * object maps to one row within a call. With update set, a row whose id matches is
     * overwritten. Otherwise, or when no row matches, a new row is inserted. For example, with
     * update true and id 7 absent from the table, the lookup returns NO_MATCH and the object is
     * inserted as a new row.
     */
    public static NewWeatherDataBean copyOrUpdate(Realm realm, g2_2 columnInfo,
                                                  NewWeatherDataBean object, boolean update,
                                                  HashMap<RealmModel, RealmObjectProxy> cache,
                                                  Set<ImportFlag> flags) {
        // A proxy that is not frozen and is already attached to a Realm may need no copy at all.
        // Frozen objects and plain beans skip this check and are always written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().realm != null) {
                BaseRealm objectRealm = proxy.b().realm;
                // Objects from another thread's Realm are rejected outright rather than being read
                // across threads.
                if (objectRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When the object already lives in a Realm at the same file path, it is returned
                // as it is, and nothing is written.
                if (objectRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // If this source object was already handled earlier in the same pass, the proxy made then
        // is returned, so it is not written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewWeatherDataBean) cachedRealmObject;
        }

        NewWeatherDataBean realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(NewWeatherDataBean.class);
            long pkColumnKey = columnInfo.e;
            long pkValue = object.realmGet$id();
            // Finds the first row whose primary-key column holds the object's id. The int id is
            // widened to long for the native search.
            long rowKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, pkValue);
            if (rowKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy constructor gets its Realm, row and column info from this
                    // thread-local context. The finally block clears the context even when
                    // construction throws, so a stale row cannot leak into the next proxy built on
                    // this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dradanor_orunningplus_bean_NewWeatherDataBeanRealmProxy();
                    // Caching before the fields are written lets a repeat reference to the same
                    // source object resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.schema.getTable(NewWeatherDataBean.class);
            // Every one of the sixteen properties is written, including null strings and dates, so
            // an update replaces the whole stored row rather than merging into it.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, object.realmGet$id());
            builder.addInteger(columnInfo.f, object.realmGet$cityId());
            builder.addString(columnInfo.g, object.realmGet$cityName());
            builder.addBoolean(columnInfo.h, object.realmGet$isCurrentSendWeather());
            builder.addBoolean(columnInfo.i, object.realmGet$isGps());
            builder.addBoolean(columnInfo.j, object.realmGet$isFuture());
            builder.addBoolean(columnInfo.k, object.realmGet$showGpsWeather());
            builder.addDate(columnInfo.l, object.realmGet$date());
            builder.addDouble(columnInfo.m, object.realmGet$latitude());
            builder.addDouble(columnInfo.n, object.realmGet$longitude());
            builder.addInteger(columnInfo.o, object.realmGet$weatherCode());
            builder.addDouble(columnInfo.p, object.realmGet$currTemp());
            builder.addDouble(columnInfo.q, object.realmGet$maxTemp());
            builder.addDouble(columnInfo.r, object.realmGet$minTemp());
            builder.addString(columnInfo.s, object.realmGet$futureWeatherJson());
            builder.addInteger(columnInfo.t, object.realmGet$migrated());
            // Applies the collected values to the existing row that has the same primary key. The
            // proxy created above already points at that row.
            builder.updateExistingTopLevelObject();
        } else {
            // The cache was checked above, so this branch normally finds nothing and goes on to
            // insert.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (NewWeatherDataBean) cachedCopy;
            } else {
                Table table = realm.schema.getTable(NewWeatherDataBean.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.e, object.realmGet$id());
                builder.addInteger(columnInfo.f, object.realmGet$cityId());
                builder.addString(columnInfo.g, object.realmGet$cityName());
                builder.addBoolean(columnInfo.h, object.realmGet$isCurrentSendWeather());
                builder.addBoolean(columnInfo.i, object.realmGet$isGps());
                builder.addBoolean(columnInfo.j, object.realmGet$isFuture());
                builder.addBoolean(columnInfo.k, object.realmGet$showGpsWeather());
                builder.addDate(columnInfo.l, object.realmGet$date());
                builder.addDouble(columnInfo.m, object.realmGet$latitude());
                builder.addDouble(columnInfo.n, object.realmGet$longitude());
                builder.addInteger(columnInfo.o, object.realmGet$weatherCode());
                builder.addDouble(columnInfo.p, object.realmGet$currTemp());
                builder.addDouble(columnInfo.q, object.realmGet$maxTemp());
                builder.addDouble(columnInfo.r, object.realmGet$minTemp());
                builder.addString(columnInfo.s, object.realmGet$futureWeatherJson());
                builder.addInteger(columnInfo.t, object.realmGet$migrated());

                // The row is created with all of its values at once, id included. This is the only
                // way the primary key reaches storage, because realmSet$id never writes it.
                UncheckedRow row = builder.createNewObject();

                BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                // Column info is read from the Realm's schema here, whereas the update path uses
                // the columnInfo argument.
                context.set(realm, row, realm.schema.getColumnInfo(NewWeatherDataBean.class), false, Collections.<String>emptyList());
                com_dradanor_orunningplus_bean_NewWeatherDataBeanRealmProxy proxy = new com_dradanor_orunningplus_bean_NewWeatherDataBeanRealmProxy();
                context.clear();

                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    /**
     * Copies a managed row into a new plain bean that keeps no link to the Realm. The cache
     * records each copy with a depth: an entry already at depth 0 or less is returned unchanged,
     * while an entry with a greater depth is reused, lowered to 0 and filled again.
     */
    public static NewWeatherDataBean createDetachedCopy(NewWeatherDataBean realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NewWeatherDataBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NewWeatherDataBean();
            // The entry is registered before the fields are copied, so a later request for the
            // same row, whether repeated or cyclic, finds this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (NewWeatherDataBean) cachedObject.object;
            }
            unmanagedObject = (NewWeatherDataBean) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).b().realm;

        // Each value is read through the managed getters, which check the Realm's validity, so a
        // closed Realm fails here rather than producing a partial copy.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$cityId(realmObject.realmGet$cityId());
        unmanagedObject.realmSet$cityName(realmObject.realmGet$cityName());
        unmanagedObject.realmSet$isCurrentSendWeather(realmObject.realmGet$isCurrentSendWeather());
        unmanagedObject.realmSet$isGps(realmObject.realmGet$isGps());
        unmanagedObject.realmSet$isFuture(realmObject.realmGet$isFuture());
        unmanagedObject.realmSet$showGpsWeather(realmObject.realmGet$showGpsWeather());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$latitude(realmObject.realmGet$latitude());
        unmanagedObject.realmSet$longitude(realmObject.realmGet$longitude());
        unmanagedObject.realmSet$weatherCode(realmObject.realmGet$weatherCode());
        unmanagedObject.realmSet$currTemp(realmObject.realmGet$currTemp());
        unmanagedObject.realmSet$maxTemp(realmObject.realmGet$maxTemp());
        unmanagedObject.realmSet$minTemp(realmObject.realmGet$minTemp());
        unmanagedObject.realmSet$futureWeatherJson(realmObject.realmGet$futureWeatherJson());
        unmanagedObject.realmSet$migrated(realmObject.realmGet$migrated());

        return unmanagedObject;
    }

    @Override
    public final ProxyState b() {
        return proxyState;
    }

    @Override
    public final void d() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (g2_2) context.columnInfo;
        this.proxyState = new ProxyState(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // Whether setters write while the object is under construction depends on this flag, which
        // is copied from the context. copyOrUpdate always passes false.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5, while key 4294967297 (2^32 + 1) gives
        // 4294967296 before the cast and 0 after it.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_NewWeatherDataBeanRealmProxy aNewWeatherDataBean = (com_dradanor_orunningplus_bean_NewWeatherDataBeanRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aNewWeatherDataBean.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen snapshot and a live Realm never compare equal, even when their paths and
        // versions match.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aNewWeatherDataBean.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aNewWeatherDataBean.proxyState.row.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int realmGet$cityId() {
        // checkIfValid runs before every read, so any getter fails once the Realm is no longer
        // usable, instead of reading a stale row.
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.f);
    }

    @Override
    public final String realmGet$cityName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.g);
    }

    @Override
    public final double realmGet$currTemp() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.p);
    }

    @Override
    public final Date realmGet$date() {
        proxyState.realm.checkIfValid();
        // The date column may hold null, so the getter checks for it before reading the date.
        if (proxyState.row.isNull(columnInfo.l)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.l);
    }

    @Override
    public final String realmGet$futureWeatherJson() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.s);
    }

    @Override
    public final int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.e);
    }

    @Override
    public final boolean realmGet$isCurrentSendWeather() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.h);
    }

    @Override
    public final boolean realmGet$isFuture() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.j);
    }

    @Override
    public final boolean realmGet$isGps() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.i);
    }

    @Override
    public final double realmGet$latitude() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.m);
    }

    @Override
    public final double realmGet$longitude() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.n);
    }

    @Override
    public final double realmGet$maxTemp() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.q);
    }

    @Override
    public final int realmGet$migrated() {
        proxyState.realm.checkIfValid();
        // The same long-to-int narrowing as cityId applies to this column.
        return (int) proxyState.row.getLong(columnInfo.t);
    }

    @Override
    public final double realmGet$minTemp() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.r);
    }

    @Override
    public final boolean realmGet$showGpsWeather() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.k);
    }

    @Override
    public final int realmGet$weatherCode() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.o);
    }

    @Override
    public final void realmSet$cityId(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // During construction the write goes through the table with an explicit object key
            // rather than through the row setters used after construction.
            Row row = proxyState.row;
            row.getTable().D(columnInfo.f, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.f, value);
    }

    @Override
    public final void realmSet$cityName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // A null name is written as a cleared value both during and after construction,
            // because this column is one of the three that allow null.
            if (value == null) {
                row.getTable().E(columnInfo.g, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.g, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.g);
            return;
        }
        proxyState.row.setString(columnInfo.g, value);
    }

    @Override
    public final void realmSet$currTemp(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().B(columnInfo.p, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.p, value);
    }

    @Override
    public final void realmSet$date(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.l, row.getObjectKey());
                return;
            }
            row.getTable().A(columnInfo.l, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.l);
            return;
        }
        proxyState.row.setDate(columnInfo.l, value);
    }

    @Override
    public final void realmSet$futureWeatherJson(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.s, row.getObjectKey());
                return;
            }
            row.getTable().F(columnInfo.s, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.s);
            return;
        }
        proxyState.row.setString(columnInfo.s, value);
    }

    @Override
    public final void realmSet$id(int value) {
        if (!proxyState.underConstruction) {
            throw ErrorFactory.create(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realmSet$isCurrentSendWeather(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().z(columnInfo.h, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.h, value);
    }

    @Override
    public final void realmSet$isFuture(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().z(columnInfo.j, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.j, value);
    }

    @Override
    public final void realmSet$isGps(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().z(columnInfo.i, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.i, value);
    }

    @Override
    public final void realmSet$latitude(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().B(columnInfo.m, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.m, value);
    }

    @Override
    public final void realmSet$longitude(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().B(columnInfo.n, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.n, value);
    }

    @Override
    public final void realmSet$maxTemp(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().B(columnInfo.q, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.q, value);
    }

    @Override
    public final void realmSet$migrated(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().D(columnInfo.t, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.t, value);
    }

    @Override
    public final void realmSet$minTemp(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().B(columnInfo.r, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setDouble(columnInfo.r, value);
    }

    @Override
    public final void realmSet$showGpsWeather(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().z(columnInfo.k, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.k, value);
    }

    @Override
    public final void realmSet$weatherCode(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().D(columnInfo.o, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.o, value);
    }
}
