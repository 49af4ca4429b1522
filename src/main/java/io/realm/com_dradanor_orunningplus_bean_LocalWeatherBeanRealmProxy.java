/*
 * Backs LocalWeatherBean with a row of a Realm table. A static schema lists the fourteen persisted
 * properties, and each instance reads and writes them through a shared ProxyState that holds the
 * owning realm and the row. The state and column indexes are not set by field initialisers; d()
 * pulls them from the object context that copyOrUpdate fills just before it constructs a proxy.
 * Every getter checks that the realm is still valid before reading. Most setters either take a
 * construction path, where values may be ignored, or write straight into the row. copyOrUpdate
 * turns a plain bean into a managed one, inserting or overwriting by the integer id, and
 * createDetachedCopy goes the other way, copying every field into a fresh unmanaged bean.
 */
package io.realm;

import com.dradanor.orunningplus.bean.LocalWeatherBean;

import app.reminder.ViewHelper;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.a0_2;
import io.realm.internal.objectstore.OsObjectBuilder;
import schema.ObjectSchemaBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class com_dradanor_orunningplus_bean_LocalWeatherBeanRealmProxy extends LocalWeatherBean
        implements RealmObjectProxy {

    /**
     * Built once in the static block. It declares the fourteen properties in the same order that
     * the accessors, copyOrUpdate and createDetachedCopy handle them.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Both fields stay null until d() runs. Every accessor dereferences them, so using a proxy
     * before d() throws NullPointerException.
     */
    public LocalWeatherBeanColumnInfo columnInfo;
    public ProxyState<LocalWeatherBean> proxyState;

    static {
        // The count 14 passed here equals the number of addProperty calls below, so adding or
        // removing a property means changing both.
        final ObjectSchemaBuilder builder = new ObjectSchemaBuilder("LocalWeatherBean", 14);
        // id is the only property with true as its third argument. It is also the column
        // copyOrUpdate searches by, and the one realmSet$id refuses to change after creation.
        builder.addProperty("id", RealmFieldType.INTEGER, true, true);
        builder.addProperty("currTemp", RealmFieldType.DOUBLE, false, true);
        builder.addProperty("maxTemp", RealmFieldType.DOUBLE, false, true);
        builder.addProperty("minTemp", RealmFieldType.DOUBLE, false, true);
        builder.addProperty("weatherCode", RealmFieldType.INTEGER, false, true);
        builder.addProperty("cityName", RealmFieldType.STRING, false, true);
        builder.addProperty("cityId", RealmFieldType.INTEGER, false, true);
        builder.addProperty("countryName", RealmFieldType.STRING, false, true);
        builder.addProperty("weatherName", RealmFieldType.STRING, false, true);
        builder.addProperty("weatherDescribe", RealmFieldType.STRING, false, true);
        builder.addProperty("latitude", RealmFieldType.DOUBLE, false, true);
        builder.addProperty("longitude", RealmFieldType.DOUBLE, false, true);
        builder.addProperty("date", RealmFieldType.STRING, false, true);
        builder.addProperty("isfuture", RealmFieldType.BOOLEAN, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    public com_dradanor_orunningplus_bean_LocalWeatherBeanRealmProxy() {
        proxyState.c();

    }

    @Override
    public final ProxyState<LocalWeatherBean> b() {
        return proxyState;
    }

    @Override
    public final void d() {
        // Returning early keeps the first state once it is set, so a second call never rebinds the
        // proxy to another realm or row.
        if (proxyState != null) {
            return;
        }
        // The context must already hold this object's data. copyOrUpdate calls
        // objectContext.b(...) just before each constructor call and objectContext.a() just after,
        // and the five context fields are copied below into realm, row, column info, the
        // default-value flag and the excluded fields.
        d objectContext = (d) BaseRealm.objectContext.get();
        columnInfo = (LocalWeatherBeanColumnInfo) objectContext.c;
        proxyState = new ProxyState<LocalWeatherBean>(this);
        proxyState.realm = objectContext.a;
        proxyState.row = objectContext.b;
        proxyState.acceptDefaultValue = objectContext.d;
        proxyState.excludeFields = objectContext.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        // Every getter validates the realm first, so a read from an invalid realm fails here
        // before the row is touched.
        proxyState.realm.checkIfValid();
        // The value stored at idIndex is narrowed to int with a cast.
        return (int) proxyState.row.u(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(int value) {
        // The primary key can only be set while the object is being created.
        if (!proxyState.underConstruction) {
            // Outside construction, any call throws, even one that passes the current id. During
            // construction the value is simply dropped, because copyOrUpdate writes the id through
            // OsObjectBuilder instead.
            throw ViewHelper.createRealmException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final double realmGet$currTemp() {
        proxyState.realm.checkIfValid();
        return (double) proxyState.row.l(columnInfo.currTempIndex);
    }

    @Override
    public final void realmSet$currTemp(double value) {
        if (proxyState.underConstruction) {
            // During construction the value is written only when acceptDefaultValue is true. With
            // it false, the call returns without touching the row; copyOrUpdate passes false in
            // that position when it builds proxies.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // The construction path writes through row.d() at row.G(), the same pair that equals()
            // treats as table name and row index, and it skips checkIfValid.
            proxyState.row.d().B(columnInfo.currTempIndex, proxyState.row.G(), value);
            return;
        }

        // After construction the realm is validated before the write, as in the getters.
        proxyState.realm.checkIfValid();
        proxyState.row.E(columnInfo.currTempIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final double realmGet$maxTemp() {
        proxyState.realm.checkIfValid();
        return (double) proxyState.row.l(columnInfo.maxTempIndex);
    }

    @Override
    public final void realmSet$maxTemp(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.d().B(columnInfo.maxTempIndex, proxyState.row.G(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.E(columnInfo.maxTempIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final double realmGet$minTemp() {
        proxyState.realm.checkIfValid();
        return (double) proxyState.row.l(columnInfo.minTempIndex);
    }

    @Override
    public final void realmSet$minTemp(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.d().B(columnInfo.minTempIndex, proxyState.row.G(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.E(columnInfo.minTempIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$weatherCode() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.u(columnInfo.weatherCodeIndex);
    }

    @Override
    public final void realmSet$weatherCode(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Integer columns use D on the construction path and f afterwards, where doubles use B
            // and E. The control flow is otherwise the same as realmSet$currTemp.
            proxyState.row.d().D(columnInfo.weatherCodeIndex, proxyState.row.G(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.f(columnInfo.weatherCodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$cityName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.B(columnInfo.cityNameIndex);
    }

    @Override
    public final void realmSet$cityName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Null is rejected on both paths, but only after the acceptDefaultValue check. With
            // that flag false, a null passed during construction is ignored rather than thrown.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cityName' to null.");
            }
            proxyState.row.d().F(columnInfo.cityNameIndex, proxyState.row.G(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        // Validity is checked before the null check, so an invalid realm fails first even when
        // value is null.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'cityName' to null.");
        }
        proxyState.row.b(columnInfo.cityNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$cityId() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.u(columnInfo.cityIdIndex);
    }

    @Override
    public final void realmSet$cityId(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.d().D(columnInfo.cityIdIndex, proxyState.row.G(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.f(columnInfo.cityIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$countryName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.B(columnInfo.countryNameIndex);
    }

    @Override
    public final void realmSet$countryName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'countryName' to null.");
            }
            proxyState.row.d().F(columnInfo.countryNameIndex, proxyState.row.G(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'countryName' to null.");
        }
        proxyState.row.b(columnInfo.countryNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$weatherName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.B(columnInfo.weatherNameIndex);
    }

    @Override
    public final void realmSet$weatherName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weatherName' to null.");
            }
            proxyState.row.d().F(columnInfo.weatherNameIndex, proxyState.row.G(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'weatherName' to null.");
        }
        proxyState.row.b(columnInfo.weatherNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$weatherDescribe() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.B(columnInfo.weatherDescribeIndex);
    }

    @Override
    public final void realmSet$weatherDescribe(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weatherDescribe' to null.");
            }
            proxyState.row.d().F(columnInfo.weatherDescribeIndex, proxyState.row.G(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'weatherDescribe' to null.");
        }
        proxyState.row.b(columnInfo.weatherDescribeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final double realmGet$latitude() {
        proxyState.realm.checkIfValid();
        return (double) proxyState.row.l(columnInfo.latitudeIndex);
    }

    @Override
    public final void realmSet$latitude(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.d().B(columnInfo.latitudeIndex, proxyState.row.G(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.E(columnInfo.latitudeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final double realmGet$longitude() {
        proxyState.realm.checkIfValid();
        return (double) proxyState.row.l(columnInfo.longitudeIndex);
    }

    @Override
    public final void realmSet$longitude(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.d().B(columnInfo.longitudeIndex, proxyState.row.G(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.E(columnInfo.longitudeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$date() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.B(columnInfo.dateIndex);
    }

    @Override
    public final void realmSet$date(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            proxyState.row.d().F(columnInfo.dateIndex, proxyState.row.G(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        proxyState.row.b(columnInfo.dateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$isfuture() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.t(columnInfo.isfutureIndex);
    }

    @Override
    public final void realmSet$isfuture(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Same two-path shape as the other setters; booleans go through z during construction
            // and q afterwards.
            proxyState.row.d().z(columnInfo.isfutureIndex, proxyState.row.G(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.q(columnInfo.isfutureIndex, value);
    }

    /**
     * 计算
     * proxyState 是否为同一个
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() equality means only another instance of this exact proxy class can match. A
        // plain LocalWeatherBean with the same field values is never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_dradanor_orunningplus_bean_LocalWeatherBeanRealmProxy aLocalWeatherBean = (com_dradanor_orunningplus_bean_LocalWeatherBeanRealmProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aLocalWeatherBean.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        // Null-safe comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Both realms must also agree on i() and on the shared realm's version ID, so the same row
        // seen at two different versions is not equal.
        if (realm.i() != otherRealm.i()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.d().o();
        String otherTableName = aLocalWeatherBean.proxyState.row.d().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Field values are never compared; equality rests only on realm path, i(), version, table
        // name and row index.
        if (proxyState.row.G() != aLocalWeatherBean.proxyState.row.G()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.d().o();
        long rowIndex = proxyState.row.G();

        // Only path, table name and row index feed the hash, and equals() checks all three, so
        // equal proxies hash alike. Example: with both names null and rowIndex 5, 31*17=527,
        // 31*527=16337, 31*16337=506447, plus 5 gives 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR with its upper half. For index 2^32 + 1, the
        // shift gives 1, the XOR leaves 2^32, and the int cast yields 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns a managed LocalWeatherBean for object in realm. cache maps each source object to the
     * proxy made for it, so one call tree never copies the same source twice.
     */
    public static LocalWeatherBean copyOrUpdate(Realm realm, LocalWeatherBeanColumnInfo columnInfo,
                                                LocalWeatherBean object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set flags) {
        // A non-frozen proxy already bound to a realm is either rejected or returned as is. Frozen
        // objects and plain beans fall through to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.b().realm != null) {
                BaseRealm baseRealm = proxy.b().realm;
                // Copying an object that belongs to another thread's realm is refused outright.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching canonical path means the object already lives in this realm, so no
                // copy is made. A proxy from another realm file on the same thread is copied
                // below.
                if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final d objectContext = (d) BaseRealm.objectContext.get();
        RealmObjectProxy cachedProxy = cache.get(object);
        // A hit returns the proxy made earlier for this same source, so repeated references share
        // one managed object.
        if (cachedProxy != null) {
            return (LocalWeatherBean) cachedProxy;
        } else {
            LocalWeatherBean realmObject = null;
            // With update set, the id decides between overwrite and insert. Example: for object id
            // 7 with no row holding 7, the lookup gives NO_MATCH, update turns false and the
            // insert branch runs; if such a row exists, it is wrapped in a proxy and overwritten
            // below.
            if (update) {
                Table table = realm.schema.h(LocalWeatherBean.class);
                long pkColumnIndex = columnInfo.idIndex;
                int primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.nativeFindFirstInt(table.a, pkColumnIndex, primaryKeyValue);
                if (rowIndex == Table.NO_MATCH) {
                    update = false;
                } else {
                    // The finally keeps the b(...) and a() pair intact even when wrapping the row
                    // throws.
                    try {
                        objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new com_dradanor_orunningplus_bean_LocalWeatherBeanRealmProxy();
                        // The proxy is cached before the fields are written, so later lookups for
                        // this source in the same call tree find it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            if (update) {
                // Overwrite the existing row with the values of the given object
                Table table = realm.schema.h(LocalWeatherBean.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // Every field of the source is passed, id included, and none is left out.
                builder.j(columnInfo.idIndex, object.realmGet$id());
                builder.g(columnInfo.currTempIndex, object.realmGet$currTemp());
                builder.g(columnInfo.maxTempIndex, object.realmGet$maxTemp());
                builder.g(columnInfo.minTempIndex, object.realmGet$minTemp());
                builder.j(columnInfo.weatherCodeIndex, object.realmGet$weatherCode());
                builder.m(columnInfo.cityNameIndex, object.realmGet$cityName());
                builder.j(columnInfo.cityIdIndex, object.realmGet$cityId());
                builder.m(columnInfo.countryNameIndex, object.realmGet$countryName());
                builder.m(columnInfo.weatherNameIndex, object.realmGet$weatherName());
                builder.m(columnInfo.weatherDescribeIndex, object.realmGet$weatherDescribe());
                builder.g(columnInfo.latitudeIndex, object.realmGet$latitude());
                builder.g(columnInfo.longitudeIndex, object.realmGet$longitude());
                builder.m(columnInfo.dateIndex, object.realmGet$date());
                builder.e(columnInfo.isfutureIndex, object.realmGet$isfuture());
                // The update path ends with o() and returns realmObject, the proxy wrapping the
                // found row. The insert path below ends with n() and wraps the UncheckedRow it
                // returns.
                builder.o();
            } else {
                RealmObjectProxy cachedRealmObject = cache.get(object);
                if (cachedRealmObject != null) {
                    realmObject = (LocalWeatherBean) cachedRealmObject;
                } else {
                    // Create a new row and wrap it in a managed proxy
                    Table table = realm.schema.h(LocalWeatherBean.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.j(columnInfo.idIndex, object.realmGet$id());
                    builder.g(columnInfo.currTempIndex, object.realmGet$currTemp());
                    builder.g(columnInfo.maxTempIndex, object.realmGet$maxTemp());
                    builder.g(columnInfo.minTempIndex, object.realmGet$minTemp());
                    builder.j(columnInfo.weatherCodeIndex, object.realmGet$weatherCode());
                    builder.m(columnInfo.cityNameIndex, object.realmGet$cityName());
                    builder.j(columnInfo.cityIdIndex, object.realmGet$cityId());
                    builder.m(columnInfo.countryNameIndex, object.realmGet$countryName());
                    builder.m(columnInfo.weatherNameIndex, object.realmGet$weatherName());
                    builder.m(columnInfo.weatherDescribeIndex, object.realmGet$weatherDescribe());
                    builder.g(columnInfo.latitudeIndex, object.realmGet$latitude());
                    builder.g(columnInfo.longitudeIndex, object.realmGet$longitude());
                    builder.m(columnInfo.dateIndex, object.realmGet$date());
                    builder.e(columnInfo.isfutureIndex, object.realmGet$isfuture());

                    // The new row comes from n(). The column info handed to the context is taken
                    // from realm.schema.e(...) rather than from the columnInfo argument.
                    UncheckedRow row = builder.n();
                    d newObjectContext = (d) BaseRealm.objectContext.get();
                    newObjectContext.b(realm,
                            row,
                            realm.schema.e(LocalWeatherBean.class),
                            false,
                            Collections.<String>emptyList());
                    // Construction sits between b(...) and a(), the same bracket the update path
                    // uses, so the proxy is created while the context holds the new row.
                    com_dradanor_orunningplus_bean_LocalWeatherBeanRealmProxy newProxy = new com_dradanor_orunningplus_bean_LocalWeatherBeanRealmProxy();
                    newObjectContext.a();

                    cache.put(object, newProxy);
                    realmObject = newProxy;
                }
            }
            // Never null on normal return: the found-row path, the cache hit and the insert path
            // each assign realmObject before reaching here.
            return realmObject;
        }
    }

    /**
     * Produces an unmanaged LocalWeatherBean holding the current values of realmObject. Cache keys
     * are managed objects, and each value pairs a number a with the copy b.
     */
    public static LocalWeatherBean createDetachedCopy(LocalWeatherBean realmObject, HashMap<RealmModel, a0_2> cache) {
        a0_2 cachedObject = cache.get(realmObject);
        LocalWeatherBean unmanagedObject;
        // First visit: a new bean is cached with 0 before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new LocalWeatherBean();
            cache.put(realmObject, new a0_2(0, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (cachedObject.a <= 0) {
                // An entry already at 0 or below returns the earlier copy as is, without
                // re-reading the row.
                return (LocalWeatherBean) cachedObject.b;
            } else {
                // An entry above 0 has the same bean refilled and the entry lowered to 0, so any
                // later visit takes the early return.
                unmanagedObject = (LocalWeatherBean) cachedObject.b;
                cachedObject.a = 0; // Update cache with the new depth
            }
        }
        // realmObject must be a proxy; a plain bean makes this cast throw ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).b().realm;
        // Each getter validates the realm, so an invalid realm stops the copy at the first field.
        // All fourteen values, id included, go to the bean's own setters.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$currTemp(realmObject.realmGet$currTemp());
        unmanagedObject.realmSet$maxTemp(realmObject.realmGet$maxTemp());
        unmanagedObject.realmSet$minTemp(realmObject.realmGet$minTemp());
        unmanagedObject.realmSet$weatherCode(realmObject.realmGet$weatherCode());
        unmanagedObject.realmSet$cityName(realmObject.realmGet$cityName());
        unmanagedObject.realmSet$cityId(realmObject.realmGet$cityId());
        unmanagedObject.realmSet$countryName(realmObject.realmGet$countryName());
        unmanagedObject.realmSet$weatherName(realmObject.realmGet$weatherName());
        unmanagedObject.realmSet$weatherDescribe(realmObject.realmGet$weatherDescribe());
        unmanagedObject.realmSet$latitude(realmObject.realmGet$latitude());
        unmanagedObject.realmSet$longitude(realmObject.realmGet$longitude());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$isfuture(realmObject.realmGet$isfuture());

        // The returned bean is the same instance stored in the cache, so later cache hits return
        // this object.
        return unmanagedObject;
    }
}
