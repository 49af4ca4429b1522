/*
 * Maps a GpsAutomaticPlanningRecordBean onto a stored row, with the same structure as the
 * history-search proxy: accessors read and write the row in proxyState using the column keys in
 * columnInfo. The schema has six properties, gpsIndex, date, bleMac, two name strings and a list
 * of doubles, and here the list comes last, in column j. copyOrUpdate inserts a plain bean as a
 * new row and createDetachedCopy copies a row back into a plain bean. realm$injectObjectContext
 * must fill proxyState and columnInfo from BaseRealm.j before any accessor is used.
 */
package io.realm;

import com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.UncheckedRow;
import io.realm.internal.a0_2;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public class com_dradanor_orunningplus_bean_GpsAutomaticPlanningRecordBeanRealmProxy
        extends GpsAutomaticPlanningRecordBean implements RealmObjectProxy {

    /**
     * Created once when the class loads, and lists the six properties the table must provide.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo =
            com_dradanor_orunningplus_bean_GpsAutomaticPlanningRecordBeanRealmProxy.getExpectedObjectSchemaInfo();
    @Override
    public final ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Column keys set in createColumnInfo: e to gpsIndex, f to date, g to bleMac, h and i to the
     * two name strings, and j to collectionRecordLatLng.
     */
    public x1_2 columnInfo;
    public ProxyState proxyState;
    /**
     * Cached list wrapper, created on the first realmGet$collectionRecordLatLng call.
     */
    public RealmList<Double> collectionRecordLatLngList;

    public com_dradanor_orunningplus_bean_GpsAutomaticPlanningRecordBeanRealmProxy() {
        proxyState.c();
    }

    /**
     * Returns the object unchanged if it is a non-frozen proxy of a realm with the same path, and
     * throws if b_3 differs. Otherwise it returns a cached copy, or builds a new row from the
     * bean's values, creates a proxy and caches it under the source object.
     */
    public static GpsAutomaticPlanningRecordBean copyOrUpdate(Realm realm, x1_2 columnInfo, GpsAutomaticPlanningRecordBean object, HashMap cache, Set flags) {
        boolean realmIsImmutable = object instanceof RealmObjectProxy && !RealmObject.isFrozen(object);
        if (realmIsImmutable) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().e;
            if (otherRealm != null) {
                if (otherRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        d objectContext = (d) BaseRealm.j.get();
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (GpsAutomaticPlanningRecordBean) realmObject;
        }

        Object proxy = cache.get(object);
        GpsAutomaticPlanningRecordBean realmObject2 = null;
        if (proxy != null) {
            return (GpsAutomaticPlanningRecordBean) proxy;
        } else {
            // The list goes to column j, after the two names, matching the order in
            // createColumnInfo.
            OsObjectBuilder builder = new OsObjectBuilder(realm.k.h(GpsAutomaticPlanningRecordBean.class), flags);

            builder.j(columnInfo.e, object.realmGet$gpsIndex());
            builder.f(columnInfo.f, object.realmGet$date());
            builder.m(columnInfo.g, object.realmGet$bleMac());
            builder.m(columnInfo.h, object.realmGet$collectionRecordName());
            builder.m(columnInfo.i, object.realmGet$collectionRecordDetailName());
            builder.h(columnInfo.j, object.realmGet$collectionRecordLatLng());

            UncheckedRow row = builder.n();
            d objectContext1 = (d) BaseRealm.j.get();
            // Passes the new row and column info through the thread-local context that
            // realm$injectObjectContext reads.
            objectContext1.b(realm, row, realm.k.e(GpsAutomaticPlanningRecordBean.class), false, Collections.<String> emptyList());
            realmObject2 = new com_dradanor_orunningplus_bean_GpsAutomaticPlanningRecordBeanRealmProxy();
            objectContext1.a();
        }

        // Later calls with the same bean and cache get this proxy back instead of a second row.
        cache.put(object, (RealmObjectProxy) realmObject2);

        return realmObject2;
    }

    /**
     * Reuses the a0_2 cache entry if one exists. A counter (a) at 0 or less returns the cached
     * copy untouched, and a positive one is reset to 0 before the copy is refilled. A new entry is
     * stored with 0.
     */
    public static GpsAutomaticPlanningRecordBean createDetachedCopy(GpsAutomaticPlanningRecordBean realmObject, HashMap cache) {
        a0_2 cachedObject = (a0_2) cache.get(realmObject);
        GpsAutomaticPlanningRecordBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GpsAutomaticPlanningRecordBean();
            cache.put(realmObject, new a0_2(0, unmanagedObject));
        } else {
            if (cachedObject.a <= 0) {
                return (GpsAutomaticPlanningRecordBean) cachedObject.b;
            }
            unmanagedObject = (GpsAutomaticPlanningRecordBean) cachedObject.b;
            cachedObject.a = 0;
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;

        unmanagedObject.realmSet$gpsIndex(realmObject.realmGet$gpsIndex());

        unmanagedObject.realmSet$date(realmObject.realmGet$date());

        unmanagedObject.realmSet$bleMac(realmObject.realmGet$bleMac());

        unmanagedObject.realmSet$collectionRecordName(realmObject.realmGet$collectionRecordName());

        unmanagedObject.realmSet$collectionRecordDetailName(realmObject.realmGet$collectionRecordDetailName());

        // The copy gets its own new list, filled by addAll with the current doubles.
        unmanagedObject.realmSet$collectionRecordLatLng(new RealmList<Double>());

        unmanagedObject.realmGet$collectionRecordLatLng().addAll(realmObject.realmGet$collectionRecordLatLng());

        return unmanagedObject;
    }

    /**
     * Narrows the stored integer with an int cast.
     */
    @Override
    public final int realmGet$gpsIndex() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.e);
    }

    /**
     * Writes directly when proxyState.b is false; otherwise it writes through the table only if f
     * is set, and does nothing if f is clear.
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
     * A column reported null by g(...) yields null instead of a Date.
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
     * Null clears the column with j(...) or E(...); a non-null Date is written with o(...) or
     * A(...), depending on the path.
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
     * Follows the same null and two-path rules as the date setter, using b(...) or F(...) for
     * strings.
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
     * Wraps the column j double list once and reuses the wrapper afterwards.
     */
    @Override
    public final RealmList<Double> realmGet$collectionRecordLatLng() {
        proxyState.e.c();

        RealmList<Double> local = collectionRecordLatLngList;
        if (local != null) {
            return local;
        }

        collectionRecordLatLngList =  new RealmList<Double>(Double.class, proxyState.c.n(columnInfo.j, RealmFieldType.DOUBLE_LIST), proxyState.e);
        return collectionRecordLatLngList;

    }

    @Override
    public final String realmGet$collectionRecordName() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.B(columnInfo.h);
    }

    /**
     * Writes to column h and follows the same pattern as realmSet$bleMac.
     */
    @Override
    public final void realmSet$collectionRecordName(String value) {
        if (!proxyState.b) {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.h);
                return;
            }
            proxyState.c.b(columnInfo.h, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.h, row.G());
            } else {
                row.d().F(columnInfo.h, row.G(), value);
            }
        }
    }

    @Override
    public final String realmGet$collectionRecordDetailName() {
        proxyState.e.c();
        return (java.lang.String) proxyState.c.B(columnInfo.i);
    }

    /**
     * Writes to column i and follows the same pattern.
     */
    @Override
    public final void realmSet$collectionRecordDetailName(String value) {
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

    /**
     * Runs directly, or on the table path when f is set and the set g does not name this property.
     * It clears the list first, so null leaves it empty, then appends each element and throws on
     * the first null element, leaving earlier ones stored.
     */
    @Override
    public final void realmSet$collectionRecordLatLng(RealmList<Double> value) {
        if (!proxyState.b || (proxyState.f && !proxyState.g.contains("collectionRecordLatLng"))) {
            proxyState.e.c();

            OsList list = proxyState.c.n(columnInfo.j, RealmFieldType.DOUBLE_LIST);
            list.H();
            if (value == null) {
                return;
            }

            for (Double item : value) {
                if (item == null) {
                    throw new IllegalArgumentException("Storing 'null' into collectionRecordLatLng' is not allowed by the schema.");
                }
                list.e(item);
            }
        }
    }

    /**
     * Sets proxyState and columnInfo from the thread-local context on the first call only.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        d objectContext = (d) BaseRealm.j.get();
        columnInfo = (x1_2) objectContext.c;
        proxyState = new ProxyState(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    /**
     * The six properties are declared in the same order as the column keys in columnInfo, with the
     * double list declared last through b(...).
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {

        ab.w builder = new ab.w("GpsAutomaticPlanningRecordBean",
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
        builder.a("collectionRecordName",
                RealmFieldType.STRING,
                false, false);
        builder.a("collectionRecordDetailName",
                RealmFieldType.STRING,
                false, false);
        builder.b(RealmFieldType.DOUBLE_LIST,
                "collectionRecordLatLng", true);

        return builder.c();
    }

    /**
     * Equal only when realm path, i() result, e_2 version ID, table name and row index G() all
     * match; any other class compares unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_GpsAutomaticPlanningRecordBeanRealmProxy aGpsAutomaticPlanningRecordBean = (com_dradanor_orunningplus_bean_GpsAutomaticPlanningRecordBeanRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aGpsAutomaticPlanningRecordBean.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.i() != otherRealm.i()) return false;
        if (!realm.e_2.getVersionID().equals(otherRealm.e_2.getVersionID())) return false;

        String tableName = proxyState.c.d().o();
        String otherTableName = aGpsAutomaticPlanningRecordBean.proxyState.c.d().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.G() != aGpsAutomaticPlanningRecordBean.proxyState.c.G())
            return false;

        return true;
    }

    /**
     * Hashes realm path, table name and row index with 17/31, folding the long index by XORing its
     * high and low halves, and leaves the version out so objects that compare equal hash equally.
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
