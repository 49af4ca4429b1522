/*
 * Maps a GpsAutomaticPlanningHistorySearchFamilyBean onto a stored row: each getter and setter
 * reads or writes a column of the row held in proxyState, using the column keys held in
 * columnInfo. The static side declares the six expected properties and builds the column-key
 * object from the table schema, and the accessors depend on both. copyOrUpdate turns a plain bean
 * into a new row through OsObjectBuilder, and createDetachedCopy copies a row's values back into a
 * plain bean. realm$injectObjectContext has to run before any accessor, because the accessors
 * dereference proxyState and columnInfo, which it fills from the thread-local context in
 * BaseRealm.j.
 */
package io.realm;

import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchFamilyBean;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.UncheckedRow;
import io.realm.internal.a0_2;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public class com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchFamilyBeanRealmProxy
        extends GpsAutomaticPlanningHistorySearchFamilyBean implements RealmObjectProxy {

    /**
     * Built once when the class loads, from getExpectedObjectSchemaInfo, and lists the six
     * properties the table must provide.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo =
            com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchFamilyBeanRealmProxy.getExpectedObjectSchemaInfo();
    @Override
    public final ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Column keys filled by realm$injectObjectContext; as set in createColumnInfo, e through j
     * belong to gpsIndex, date, bleMac, historySearchFamilyLatLng, historySearchFamilyName and
     * historySearchFamilyDetailName.
     */
    public w1_2 columnInfo;
    /**
     * Holds the realm (e) and the row (c) that every accessor works on; it stays null until
     * realm$injectObjectContext runs.
     */
    public ProxyState proxyState;
    /**
     * Cached wrapper over the double-list column, so repeated getter calls return the same
     * RealmList instance.
     */
    public RealmList<Double> historySearchFamilyLatLngList;

    public com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchFamilyBeanRealmProxy() {
        proxyState.c();
    }

    /**
     * Returns the object unchanged if it is a non-frozen proxy whose realm has the same path, and
     * throws if the two realms differ in b_3. Otherwise it returns a copy already in the cache, or
     * writes the bean's six values into a new row, builds a proxy and caches it under the source
     * object.
     */
    public static GpsAutomaticPlanningHistorySearchFamilyBean copyOrUpdate(Realm realm, w1_2 columnInfo, GpsAutomaticPlanningHistorySearchFamilyBean object, HashMap cache, Set flags) {
        boolean realmIsImmutable = object instanceof RealmObjectProxy && !RealmObject.isFrozen(object);
        if (realmIsImmutable) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().e;
            if (otherRealm != null) {
                if (otherRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Both realms share a path, so the object already lives here and no copy is made.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        d objectContext = (d) BaseRealm.j.get();
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (GpsAutomaticPlanningHistorySearchFamilyBean) realmObject;
        }

        Object proxy = cache.get(object);
        GpsAutomaticPlanningHistorySearchFamilyBean realmObject2 = null;
        if (proxy != null) {
            return (GpsAutomaticPlanningHistorySearchFamilyBean) proxy;
        } else {
            // The column keys come from the columnInfo argument, so it must describe the same
            // table that realm.k returns for this class.
            OsObjectBuilder builder = new OsObjectBuilder(realm.k.h(GpsAutomaticPlanningHistorySearchFamilyBean.class), flags);

            builder.j(columnInfo.e, object.realmGet$gpsIndex());
            builder.f(columnInfo.f, object.realmGet$date());
            builder.m(columnInfo.g, object.realmGet$bleMac());
            builder.h(columnInfo.h, object.realmGet$historySearchFamilyLatLng());
            builder.m(columnInfo.i, object.realmGet$historySearchFamilyName());
            builder.m(columnInfo.j, object.realmGet$historySearchFamilyDetailName());

            UncheckedRow row = builder.n();
            d objectContext1 = (d) BaseRealm.j.get();
            // Hands the new row and the table's column info to the thread-local context, where
            // realm$injectObjectContext reads its fields; objectContext1.a() is called once the
            // proxy has been built.
            objectContext1.b(realm, row, realm.k.e(GpsAutomaticPlanningHistorySearchFamilyBean.class), false, Collections.<String> emptyList());
            realmObject2 = new com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchFamilyBeanRealmProxy();
            objectContext1.a();
        }

        // Keying the cache by the source bean means a second call with the same bean and cache
        // returns this proxy instead of inserting another row.
        cache.put(object, (RealmObjectProxy) realmObject2);

        return realmObject2;
    }

    /**
     * Each cache entry is an a0_2 holding an int (a) and the copy (b), and a new entry starts at
     * 0. If an entry exists with a at 0 or less, that copy is returned without refilling; a
     * positive a is reset to 0 and the copy is refilled. Example: the first call stores (0, copy)
     * and fills it, and a second call with the same cache returns that copy at once.
     */
    public static GpsAutomaticPlanningHistorySearchFamilyBean createDetachedCopy(GpsAutomaticPlanningHistorySearchFamilyBean realmObject, HashMap cache) {
        a0_2 cachedObject = (a0_2) cache.get(realmObject);
        GpsAutomaticPlanningHistorySearchFamilyBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GpsAutomaticPlanningHistorySearchFamilyBean();
            cache.put(realmObject, new a0_2(0, unmanagedObject));
        } else {
            if (cachedObject.a <= 0) {
                return (GpsAutomaticPlanningHistorySearchFamilyBean) cachedObject.b;
            }
            unmanagedObject = (GpsAutomaticPlanningHistorySearchFamilyBean) cachedObject.b;
            cachedObject.a = 0;
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;

        unmanagedObject.realmSet$gpsIndex(realmObject.realmGet$gpsIndex());

        unmanagedObject.realmSet$date(realmObject.realmGet$date());

        unmanagedObject.realmSet$bleMac(realmObject.realmGet$bleMac());

        // A fresh RealmList is set before addAll, so the copy owns a separate list holding the
        // current doubles rather than the managed list.
        unmanagedObject.realmSet$historySearchFamilyLatLng(new RealmList<Double>());

        unmanagedObject.realmGet$historySearchFamilyLatLng().addAll(realmObject.realmGet$historySearchFamilyLatLng());

        unmanagedObject.realmSet$historySearchFamilyName(realmObject.realmGet$historySearchFamilyName());

        unmanagedObject.realmSet$historySearchFamilyDetailName(realmObject.realmGet$historySearchFamilyDetailName());

        return unmanagedObject;
    }

    /**
     * The stored value goes through an int cast, so anything outside int range is narrowed.
     */
    @Override
    public final int realmGet$gpsIndex() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.e);
    }

    /**
     * If proxyState.b is false, the value goes straight to the row after proxyState.e.c(). If b is
     * true, the write happens only when f is set, through the row's table at index G(). Otherwise
     * the call does nothing.
     */
    @Override
    public final void realmSet$gpsIndex(int value) {
        if (!proxyState.b) {
            proxyState.e.c();
            proxyState.c.f(columnInfo.e, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.d().D(columnInfo.e, row.G(), value);
        }
    }

    /**
     * Returns null when g(...) reports the date column as null; otherwise it returns the stored
     * Date.
     */
    @Override
    public final Date realmGet$date() {
        proxyState.e.c();
        if (proxyState.c.g(columnInfo.f)) {
            return null;
        }
        return (java.util.Date) proxyState.c.w(columnInfo.f);
    }

    /**
     * Null clears the column, with j(...) on the direct path or E(...) on the table path; other
     * values are stored with o(...) or A(...).
     */
    @Override
    public final void realmSet$date(Date value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.f);
                return;
            }
            proxyState.c.o(columnInfo.f, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.f, row.G());
            } else {
                row.d().A(columnInfo.f, row.G(), value);
            }
        }
    }

    @Override
    public final String realmGet$bleMac() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.B(columnInfo.g);
    }

    /**
     * Same two-path pattern as the date setter, but strings are written with b(...) or F(...).
     */
    @Override
    public final void realmSet$bleMac(String value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.g);
                return;
            }
            proxyState.c.b(columnInfo.g, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.g, row.G());
            } else {
                row.d().F(columnInfo.g, row.G(), value);
            }
        }
    }

    /**
     * The first call wraps the row's double list from n(...) in a RealmList bound to this realm,
     * and later calls return the cached wrapper.
     */
    @Override
    public final RealmList<Double> realmGet$historySearchFamilyLatLng() {
        proxyState.e.c();

        RealmList<Double> local = historySearchFamilyLatLngList;
        if (local != null) {
            return local;
        }

        historySearchFamilyLatLngList =  new RealmList<Double>(Double.class, proxyState.c.n(columnInfo.h, RealmFieldType.DOUBLE_LIST), proxyState.e);
        return historySearchFamilyLatLngList;

    }

    @Override
    public final String realmGet$historySearchFamilyName() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.B(columnInfo.i);
    }

    /**
     * Writes to column i and follows the same null and two-path handling as realmSet$bleMac.
     */
    @Override
    public final void realmSet$historySearchFamilyName(String value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.i);
                return;
            }
            proxyState.c.b(columnInfo.i, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.i, row.G());
            } else {
                row.d().F(columnInfo.i, row.G(), value);
            }
        }
    }

    @Override
    public final String realmGet$historySearchFamilyDetailName() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.B(columnInfo.j);
    }

    /**
     * Same pattern again, for column j.
     */
    @Override
    public final void realmSet$historySearchFamilyDetailName(String value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.j);
                return;
            }
            proxyState.c.b(columnInfo.j, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.j, row.G());
            } else {
                row.d().F(columnInfo.j, row.G(), value);
            }
        }
    }

    /**
     * Runs on the direct path, or on the table path when f is set and the set g does not name this
     * property. The stored list is emptied with H() first, so passing null leaves it empty.
     * Elements are then appended one at a time, and a null element throws after the earlier
     * elements are already stored.
     */
    @Override
    public final void realmSet$historySearchFamilyLatLng(RealmList<Double> value) {
        if (!proxyState.b || (proxyState.f && !proxyState.g.contains("historySearchFamilyLatLng"))) {
            proxyState.e.c();

            OsList list = proxyState.c.n(columnInfo.h, RealmFieldType.DOUBLE_LIST);
            list.H();
            if (value == null) {
                return;
            }

            for (Double item : value) {
                if (item == null) {
                    throw new IllegalArgumentException("Storing 'null' into historySearchFamilyLatLng' is not allowed by the schema.");
                }
                list.e(item);
            }
        }
    }

    /**
     * Runs only once: later calls return early because proxyState is already set.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        d objectContext = (d) BaseRealm.j.get();
        columnInfo = (w1_2) objectContext.c;
        proxyState = new ProxyState(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    /**
     * Declares the properties in the order gpsIndex, date, bleMac, historySearchFamilyLatLng,
     * historySearchFamilyName, historySearchFamilyDetailName, and the 6 passed to the builder
     * matches that count.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {

        ab.w builder = new ab.w("GpsAutomaticPlanningHistorySearchFamilyBean",
                6);

        builder.a("gpsIndex",
                RealmFieldType.INTEGER,
                false, true);
        builder.a("date",
                RealmFieldType.DATE,
                false, false);
        builder.a("bleMac",
                RealmFieldType.STRING,
                false, false);
        // The list property is added with b(...), which takes the type before the name, unlike the
        // a(...) calls.
        builder.b(RealmFieldType.DOUBLE_LIST,
                "historySearchFamilyLatLng", true);
        builder.a("historySearchFamilyName",
                RealmFieldType.STRING,
                false, false);
        builder.a("historySearchFamilyDetailName",
                RealmFieldType.STRING,
                false, false);

        return builder.c();
    }

    /**
     * Looks up the table schema by name and stores each property's column key in e through j; the
     * accessors use these fields directly, so changing an assignment would send reads and writes
     * to the wrong column.
     */
    public static w1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        w1_2 columnInfo = new w1_2(6, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("GpsAutomaticPlanningHistorySearchFamilyBean");
        columnInfo.e = columnInfo.a("gpsIndex", "gpsIndex", objectSchemaInfo);
        columnInfo.f = columnInfo.a("date", "date", objectSchemaInfo);
        columnInfo.g = columnInfo.a("bleMac", "bleMac", objectSchemaInfo);
        columnInfo.h = columnInfo.a("historySearchFamilyLatLng", "historySearchFamilyLatLng", objectSchemaInfo);
        columnInfo.i = columnInfo.a("historySearchFamilyName", "historySearchFamilyName", objectSchemaInfo);
        columnInfo.j = columnInfo.a("historySearchFamilyDetailName", "historySearchFamilyDetailName", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Equality requires the same realm path, the same i() result, the same version ID from e_2,
     * the same table name and the same G() value. Objects of any other class, plain beans
     * included, are never equal to a proxy.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchFamilyBeanRealmProxy aGpsAutomaticPlanningHistorySearchFamilyBean = (com_dradanor_orunningplus_bean_GpsAutomaticPlanningHistorySearchFamilyBeanRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aGpsAutomaticPlanningHistorySearchFamilyBean.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.i() != otherRealm.i()) return false;
        if (!realm.e_2.getVersionID().equals(otherRealm.e_2.getVersionID())) return false;

        String tableName = proxyState.c.d().o();
        String otherTableName = aGpsAutomaticPlanningHistorySearchFamilyBean.proxyState.c.d().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.G() != aGpsAutomaticPlanningHistorySearchFamilyBean.proxyState.c.G())
            return false;

        return true;
    }

    /**
     * Combines realm path, table name and row index using the 17/31 scheme, folding the long index
     * into an int by XOR of its two halves; for example, index 5 contributes 5. The version is
     * left out, so objects that compare equal still hash equally.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.d().o();
        long rowIndex = proxyState.c.G();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
