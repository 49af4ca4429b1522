/*
 * A Realm proxy subclass of GpsAutomaticPlanningBean that keeps each property in a row of the
 * "GpsAutomaticPlanningBean" table instead of in Java fields. The static block registers 18
 * properties: nine scalar and nine primitive lists. createColumnInfo resolves a column key for
 * each property into fields e through v, and every getter and setter reaches the row through those
 * keys. copyOrUpdate writes an unmanaged bean into a new row and wraps it in a proxy; copy goes
 * the other way and fills a plain bean from a proxy. The proxy gets its ProxyState in d(), from a
 * thread-local context that copyOrUpdate prepares around the constructor call.
 */
package io.realm;

import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean;

import io.realm.internal.OsList;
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
import java.util.Iterator;
import java.util.Set;

/**
 * Overrides every realmGet$ and realmSet$ accessor of the bean, so callers keep the bean's API
 * while reads and writes go to the row held in proxyState.
 */
public class com_dradanor_orunningplus_bean_GpsAutomaticPlanningBeanRealmProxy extends GpsAutomaticPlanningBean
        implements RealmObjectProxy {
    /**
     * Built once in the static block and shared by every instance; it lists the same 18 properties
     * that createColumnInfo later resolves by name.
     */
    public static final OsObjectSchemaInfo schema;
    /**
     * Set only in d(), from the thread-local context; its keys e through v are used in every
     * accessor, so the accessors need d() to have run first.
     */
    public GpsAutomaticPlanningBeanColumnInfo columnInfo;
    /**
     * Null until d() runs; d() uses that null as its signal to initialise, and b() hands this
     * state out to copy and copyOrUpdate.
     */
    public ProxyState proxyState;
    /**
     * Each list field caches the RealmList built on the first call to its getter, so later calls
     * return the same instance instead of wrapping the row's list again.
     */
    public RealmList startLatLngList;
    public RealmList endLatLngList;
    public RealmList latLngDataBeanList;
    public RealmList labelPointList;
    public RealmList labelPointNameList;
    public RealmList labelPointDistanceList;
    public RealmList labelPointPathList;
    public RealmList labelPointClosingTimeList;
    public RealmList labelPointIsClosingTimeList;

    static {
        // The count 18 matches the nine scalar registrations plus the nine list registrations
        // below, and the 18 passed to GpsAutomaticPlanningBeanColumnInfo in createColumnInfo.
        ObjectSchemaBuilder schemaBuilder = new ObjectSchemaBuilder("GpsAutomaticPlanningBean", 18);
        // The last flag is true for the int and boolean fields and false for the String and Date
        // fields; the setters for the false group are the only scalar setters that accept null.
        schemaBuilder.a("gpsIndex", RealmFieldType.INTEGER, false, true);
        schemaBuilder.a("date", RealmFieldType.DATE, false, false);
        schemaBuilder.a("name", RealmFieldType.STRING, false, false);
        schemaBuilder.a("type", RealmFieldType.INTEGER, false, true);
        schemaBuilder.a("bleMac", RealmFieldType.STRING, false, false);
        schemaBuilder.a("isSwatch", RealmFieldType.BOOLEAN, false, true);
        schemaBuilder.a("isOpen", RealmFieldType.BOOLEAN, false, true);
        schemaBuilder.a("siteName", RealmFieldType.STRING, false, false);
        schemaBuilder.a("distance", RealmFieldType.INTEGER, false, true);
        // The last flag is true for the Double and Integer lists, whose setters throw on a null
        // element, and false for the three String lists, whose setters take a different path for
        // null elements.
        schemaBuilder.b(RealmFieldType.DOUBLE_LIST, "startLatLng", true);
        schemaBuilder.b(RealmFieldType.DOUBLE_LIST, "endLatLng", true);
        schemaBuilder.b(RealmFieldType.DOUBLE_LIST, "latLngDataBean", true);
        schemaBuilder.b(RealmFieldType.DOUBLE_LIST, "labelPoint", true);
        schemaBuilder.b(RealmFieldType.STRING_LIST, "labelPointName", false);
        schemaBuilder.b(RealmFieldType.INTEGER_LIST, "labelPointDistance", true);
        schemaBuilder.b(RealmFieldType.STRING_LIST, "labelPointPath", false);
        schemaBuilder.b(RealmFieldType.STRING_LIST, "labelPointClosingTime", false);
        schemaBuilder.b(RealmFieldType.INTEGER_LIST, "labelPointIsClosingTime", true);
        schema = schemaBuilder.c();
    }

    public com_dradanor_orunningplus_bean_GpsAutomaticPlanningBeanRealmProxy() {
        proxyState.c();
    }

    /**
     * Returns a proxy for object backed by a new row, or object itself when it is already a proxy
     * of a Realm with the same c.c string. The map is keyed by the source bean, so a bean met
     * twice in one call tree yields one proxy and one row rather than two.
     */
    public static GpsAutomaticPlanningBean copyOrUpdate(Realm realm, GpsAutomaticPlanningBeanColumnInfo columnInfo, GpsAutomaticPlanningBean object, HashMap map, Set set) {
        // An object already managed by this Realm is returned as it is
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy rp = (RealmObjectProxy) object;
            if (rp.b().e != null) {
                BaseRealm realm2 = rp.b().e;
                // Proxies whose realm has a different b_3 value are rejected outright rather than
                // copied.
                if (realm2.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (realm2.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.j;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // A hit in the map means this bean was already written during the same operation, so the
        // existing proxy is returned and no second row is built.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (GpsAutomaticPlanningBean) cachedRealmObject;
        } else {
            cachedRealmObject = (RealmObjectProxy) map.get(object);
            if (cachedRealmObject != null) {
                return (GpsAutomaticPlanningBean) cachedRealmObject;
            } else {
                // The table is looked up by bean class, so every proxy made here lands in the same
                // GpsAutomaticPlanningBean table.
                Table table = realm.k.h(GpsAutomaticPlanningBean.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, set);
                // The builder method follows the column type: j for the int fields gpsIndex, type
                // and distance, f for the Date, m for the Strings, e for the booleans and h for
                // the four Double lists.
                builder.j(columnInfo.e, object.realmGet$gpsIndex());
                builder.f(columnInfo.f, object.realmGet$date());
                builder.m(columnInfo.g, object.realmGet$name());
                builder.j(columnInfo.h, object.realmGet$type());
                builder.m(columnInfo.i, object.realmGet$bleMac());
                builder.e(columnInfo.j, object.realmGet$isSwatch());
                builder.e(columnInfo.k, object.realmGet$isOpen());
                builder.m(columnInfo.l, object.realmGet$siteName());
                builder.j(columnInfo.m, object.realmGet$distance());
                builder.h(columnInfo.n, object.realmGet$startLatLng());
                builder.h(columnInfo.o, object.realmGet$endLatLng());
                builder.h(columnInfo.p, object.realmGet$latLngDataBean());
                builder.h(columnInfo.q, object.realmGet$labelPoint());
                // The String lists pass OsObjectBuilder.g and the Integer lists pass
                // OsObjectBuilder.h, so each list kind goes through l with its own constant.
                builder.l(builder.c, columnInfo.r, object.realmGet$labelPointName(), OsObjectBuilder.g);
                builder.l(builder.c, columnInfo.s, object.realmGet$labelPointDistance(), OsObjectBuilder.h);
                builder.l(builder.c, columnInfo.t, object.realmGet$labelPointPath(), OsObjectBuilder.g);
                builder.l(builder.c, columnInfo.u, object.realmGet$labelPointClosingTime(), OsObjectBuilder.g);
                builder.l(builder.c, columnInfo.v, object.realmGet$labelPointIsClosingTime(), OsObjectBuilder.h);
                // Every column has been handed to the builder before n() is called, so the row it
                // returns already holds all 18 values.
                UncheckedRow row = builder.n();
                BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) objectContext.get();
                // This call must come before the constructor below, because d() reads the realm,
                // row and column info from this same thread-local context.
                objectContext2.b(realm, row, realm.k.e(GpsAutomaticPlanningBean.class), false, Collections.emptyList());
                // Built between b(...) and a() on the context, the proxy picks up this row and not
                // one left over from another object.
                cachedRealmObject = new com_dradanor_orunningplus_bean_GpsAutomaticPlanningBeanRealmProxy();
                objectContext2.a();
                // Recording the proxy under the source bean is what lets the map lookups above
                // short-circuit a repeated bean.
                map.put(object, cachedRealmObject);

                return (GpsAutomaticPlanningBean) cachedRealmObject;
            }
        }
    }

    /**
     * Resolves each property name against the table's schema info and stores the key in fields e
     * to v, in the same order as the static schema registration. Every accessor in this class
     * indexes the row with one of these fields.
     */
    public static GpsAutomaticPlanningBeanColumnInfo createColumnInfo(OsSchemaInfo columnInfo) {
        GpsAutomaticPlanningBeanColumnInfo info = new GpsAutomaticPlanningBeanColumnInfo(18, true);
        OsObjectSchemaInfo schemaInfo = columnInfo.a("GpsAutomaticPlanningBean");
        // Each property is resolved under the same name for both arguments, so the Java field name
        // and the schema name stay identical.
        info.e = info.a("gpsIndex", "gpsIndex", schemaInfo);
        info.f = info.a("date", "date", schemaInfo);
        info.g = info.a("name", "name", schemaInfo);
        info.h = info.a("type", "type", schemaInfo);
        info.i = info.a("bleMac", "bleMac", schemaInfo);
        info.j = info.a("isSwatch", "isSwatch", schemaInfo);
        info.k = info.a("isOpen", "isOpen", schemaInfo);
        info.l = info.a("siteName", "siteName", schemaInfo);
        info.m = info.a("distance", "distance", schemaInfo);
        info.n = info.a("startLatLng", "startLatLng", schemaInfo);
        info.o = info.a("endLatLng", "endLatLng", schemaInfo);
        info.p = info.a("latLngDataBean", "latLngDataBean", schemaInfo);
        info.q = info.a("labelPoint", "labelPoint", schemaInfo);
        info.r = info.a("labelPointName", "labelPointName", schemaInfo);
        info.s = info.a("labelPointDistance", "labelPointDistance", schemaInfo);
        info.t = info.a("labelPointPath", "labelPointPath", schemaInfo);
        info.u = info.a("labelPointClosingTime", "labelPointClosingTime", schemaInfo);
        info.v = info.a("labelPointIsClosingTime", "labelPointIsClosingTime", schemaInfo);

        return info;
    }

    /**
     * Builds an unmanaged GpsAutomaticPlanningBean from a proxy, with the map used as a cache of
     * already-built copies. The entry stored for a new copy carries depth 0. For example, an
     * existing entry with a equal to 2 has its object refilled and a reset to 0, and a later call
     * then returns that object untouched.
     */
    public static GpsAutomaticPlanningBean copy(GpsAutomaticPlanningBean newObject, HashMap map) {
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(newObject);
        GpsAutomaticPlanningBean realmObject;
        if (cacheData == null) {
            realmObject = new GpsAutomaticPlanningBean();
            // The entry is stored before any field is copied, so a lookup of the same source
            // during this call finds the object being filled.
            map.put(newObject, new RealmObjectProxy.CacheData(0, realmObject));
        } else {
            int minDepth = cacheData.a;
            RealmObject cachedObject = cacheData.b;
            // A depth of zero or less means the cached copy is already complete, so it is returned
            // without reading the source again.
            if (minDepth <= 0) {
                return (GpsAutomaticPlanningBean) cachedObject;
            }
            realmObject = (GpsAutomaticPlanningBean) cachedObject;
            // Resetting the depth marks the reused copy as full once the fields below are written.
            cacheData.a = 0;
        }
        // newObject must be a proxy: a plain bean fails this cast with a ClassCastException before
        // any field is copied.
        Realm realm = (Realm) ((RealmObjectProxy) newObject).b().e;
        realmObject.realmSet$gpsIndex(newObject.realmGet$gpsIndex());
        realmObject.realmSet$date(newObject.realmGet$date());
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.realmSet$type(newObject.realmGet$type());
        realmObject.realmSet$bleMac(newObject.realmGet$bleMac());
        realmObject.realmSet$isSwatch(newObject.realmGet$isSwatch());
        realmObject.realmSet$isOpen(newObject.realmGet$isOpen());
        realmObject.realmSet$siteName(newObject.realmGet$siteName());
        realmObject.realmSet$distance(newObject.realmGet$distance());

        // Each list on the copy is a new RealmList filled with addAll, so the returned bean holds
        // its own list instances instead of the proxy's cached lists.
        realmObject.realmSet$startLatLng(new RealmList());
        realmObject.realmGet$startLatLng().addAll(newObject.realmGet$startLatLng());

        realmObject.realmSet$endLatLng(new RealmList());
        realmObject.realmGet$endLatLng().addAll(newObject.realmGet$endLatLng());

        realmObject.realmSet$latLngDataBean(new RealmList());
        realmObject.realmGet$latLngDataBean().addAll(newObject.realmGet$latLngDataBean());

        realmObject.realmSet$labelPoint(new RealmList());
        realmObject.realmGet$labelPoint().addAll(newObject.realmGet$labelPoint());

        realmObject.realmSet$labelPointName(new RealmList());
        realmObject.realmGet$labelPointName().addAll(newObject.realmGet$labelPointName());

        realmObject.realmSet$labelPointDistance(new RealmList());
        realmObject.realmGet$labelPointDistance().addAll(newObject.realmGet$labelPointDistance());

        realmObject.realmSet$labelPointPath(new RealmList());
        realmObject.realmGet$labelPointPath().addAll(newObject.realmGet$labelPointPath());

        realmObject.realmSet$labelPointClosingTime(new RealmList());
        realmObject.realmGet$labelPointClosingTime().addAll(newObject.realmGet$labelPointClosingTime());

        realmObject.realmSet$labelPointIsClosingTime(new RealmList());
        realmObject.realmGet$labelPointIsClosingTime().addAll(newObject.realmGet$labelPointIsClosingTime());

        return realmObject;
    }

    @Override
    public final ProxyState b() {
        return proxyState;
    }

    @Override
    public final void d() {
        // The null check makes repeated calls harmless: once proxyState is set, later calls leave
        // the proxy bound to its first row.
        if (proxyState != null) {
            return;
        }
        // Takes the realm, row and column info prepared for the object being created
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        columnInfo = (GpsAutomaticPlanningBeanColumnInfo) objectContext.c;
        ProxyState state = new ProxyState(this);
        proxyState = state;
        state.e = objectContext.a;
        state.c = objectContext.b;
        state.f = objectContext.d;
        state.g = objectContext.e;
    }

    @Override
    public final boolean equals(Object obj) {
        String realmName;
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            com_dradanor_orunningplus_bean_GpsAutomaticPlanningBeanRealmProxy other = (com_dradanor_orunningplus_bean_GpsAutomaticPlanningBeanRealmProxy) obj;
            BaseRealm realm1 = proxyState.e;
            BaseRealm realm2 = other.proxyState.e;
            // Both strings may be null; the null branch below treats two nulls as equal and one
            // null as different.
            realmName = realm1.c.c;
            String realmName2 = realm2.c.c;

            if (realmName != null) {
                if (!realmName.equals(realmName2)) {
                    return false;
                }
            } else if (realmName2 != null) {
                return false;
            }

            // Differing i() results or differing version IDs give false before the rows themselves
            // are compared.
            if (realm1.i() != realm2.i()) {
                return false;
            } else if (!realm1.e_2.getVersionID().equals(realm2.e_2.getVersionID())) {
                return false;
            } else {
                // The same local is reused here for the table name; the tests that read it as a
                // realm name have already finished.
                realmName = proxyState.c.d().o();
                String realmName3 = other.proxyState.c.d().o();
                if (realmName != null) {
                    if (!realmName.equals(realmName3)) {
                        return false;
                    }
                } else if (realmName3 != null) {
                    return false;
                }

                // With realm and table already matched, the object keys decide equality.
                return proxyState.c.G() == other.proxyState.c.G();
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        ProxyState state = proxyState;
        String s = state.e.c.c;
        String tableName = state.c.d().o();
        long objectKey = proxyState.c.G();
        int tableHash = 0;
        int result;
        if (s != null) {
            result = s.hashCode();
        } else {
            result = 0;
        }

        // The string hashes enter one at a time, each followed by a multiply by 31, so swapping
        // the realm and table strings changes the hash.
        result = (527 + result) * 31;
        if (tableName != null) {
            tableHash = tableName.hashCode();
        }

        // The key is folded by XOR of its high and low 32 bits before the cast to int, so a key of
        // 1 << 32 hashes like a key of 1.
        return (result + tableHash) * 31 + (int) (objectKey ^ objectKey >>> 32);
    }

    @Override
    public final String realmGet$bleMac() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.i);
    }

    @Override
    public final Date realmGet$date() {
        proxyState.e.c();
        // The g() test runs before w(), so a null stored in the Date column is returned as null
        // instead of being passed to w().
        if (proxyState.c.g(columnInfo.f)) {
            return null;
        } else {
            return proxyState.c.w(columnInfo.f);
        }
    }

    @Override
    public final int realmGet$distance() {
        proxyState.e.c();
        // u() yields a long that is narrowed to int, so a stored value of 4294967297 would come
        // back as 1.
        return (int) proxyState.c.u(columnInfo.m);
    }

    @Override
    public final RealmList realmGet$endLatLng() {
        proxyState.e.c();
        if (endLatLngList != null) {
            return endLatLngList;
        } else {
            // The DOUBLE_LIST type passed here has to match the type registered for endLatLng in
            // the static schema.
            OsList osList = proxyState.c.n(columnInfo.o, RealmFieldType.DOUBLE_LIST);
            endLatLngList = new RealmList(Double.class, osList, proxyState.e);
            return endLatLngList;
        }
    }

    @Override
    public final int realmGet$gpsIndex() {
        proxyState.e.c();
        // Same long-to-int narrowing as realmGet$distance, applied to the gpsIndex column.
        return (int) proxyState.c.u(columnInfo.e);
    }

    @Override
    public final boolean realmGet$isOpen() {
        proxyState.e.c();
        // Reads the boolean through t() on column key k; isSwatch uses the same call on key j.
        return proxyState.c.t(columnInfo.k);
    }

    @Override
    public final boolean realmGet$isSwatch() {
        proxyState.e.c();
        return proxyState.c.t(columnInfo.j);
    }

    @Override
    public final RealmList realmGet$labelPoint() {
        proxyState.e.c();
        if (labelPointList != null) {
            return labelPointList;
        } else {
            OsList osList = proxyState.c.n(columnInfo.q, RealmFieldType.DOUBLE_LIST);
            labelPointList = new RealmList(Double.class, osList, proxyState.e);
            return labelPointList;
        }
    }

    @Override
    public final RealmList realmGet$labelPointClosingTime() {
        proxyState.e.c();
        if (labelPointClosingTimeList != null) {
            return labelPointClosingTimeList;
        } else {
            OsList osList = proxyState.c.n(columnInfo.u, RealmFieldType.STRING_LIST);
            labelPointClosingTimeList = new RealmList(String.class, osList, proxyState.e);
            return labelPointClosingTimeList;
        }
    }

    @Override
    public final RealmList realmGet$labelPointDistance() {
        proxyState.e.c();
        if (labelPointDistanceList != null) {
            return labelPointDistanceList;
        } else {
            OsList osList = proxyState.c.n(columnInfo.s, RealmFieldType.INTEGER_LIST);
            labelPointDistanceList = new RealmList(Integer.class, osList, proxyState.e);
            return labelPointDistanceList;
        }
    }

    @Override
    public final RealmList realmGet$labelPointIsClosingTime() {
        proxyState.e.c();
        if (labelPointIsClosingTimeList != null) {
            return labelPointIsClosingTimeList;
        } else {
            OsList osList = proxyState.c.n(columnInfo.v, RealmFieldType.INTEGER_LIST);
            labelPointIsClosingTimeList = new RealmList(Integer.class, osList, proxyState.e);
            return labelPointIsClosingTimeList;
        }
    }

    @Override
    public final RealmList realmGet$labelPointName() {
        proxyState.e.c();
        if (labelPointNameList != null) {
            return labelPointNameList;
        } else {
            OsList osList = proxyState.c.n(columnInfo.r, RealmFieldType.STRING_LIST);
            labelPointNameList = new RealmList(String.class, osList, proxyState.e);
            return labelPointNameList;
        }
    }

    @Override
    public final RealmList realmGet$labelPointPath() {
        proxyState.e.c();
        if (labelPointPathList != null) {
            return labelPointPathList;
        } else {
            OsList osList = proxyState.c.n(columnInfo.t, RealmFieldType.STRING_LIST);
            labelPointPathList = new RealmList(String.class, osList, proxyState.e);
            return labelPointPathList;
        }
    }

    @Override
    public final RealmList realmGet$latLngDataBean() {
        proxyState.e.c();
        if (latLngDataBeanList != null) {
            return latLngDataBeanList;
        } else {
            OsList osList = proxyState.c.n(columnInfo.p, RealmFieldType.DOUBLE_LIST);
            latLngDataBeanList = new RealmList(Double.class, osList, proxyState.e);
            return latLngDataBeanList;
        }
    }

    @Override
    public final String realmGet$name() {
        proxyState.e.c();
        // Reads the name String column through B(); nothing is cached, so each call reads the row
        // again.
        return proxyState.c.B(columnInfo.g);
    }

    @Override
    public final String realmGet$siteName() {
        proxyState.e.c();
        // Reads the siteName String column through B() on key l.
        return proxyState.c.B(columnInfo.l);
    }

    @Override
    public final RealmList realmGet$startLatLng() {
        proxyState.e.c();
        if (startLatLngList != null) {
            return startLatLngList;
        } else {
            OsList osList = proxyState.c.n(columnInfo.n, RealmFieldType.DOUBLE_LIST);
            startLatLngList = new RealmList(Double.class, osList, proxyState.e);
            return startLatLngList;
        }
    }

    @Override
    public final int realmGet$type() {
        proxyState.e.c();
        // Same long-to-int narrowing as the other int getters, applied to the type column.
        return (int) proxyState.c.u(columnInfo.h);
    }

    @Override
    public final void realmSet$bleMac(String newValue) {
        // With proxyState.b set and proxyState.f clear, the value is dropped silently and nothing
        // is written.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            // This branch does not call proxyState.e.c(); only the else branch makes that call
            // before writing.
            Row row = proxyState.c;
            if (newValue == null) {
                row.d().E(columnInfo.i, row.G());
            } else {
                row.d().F(columnInfo.i, row.G(), newValue);
            }
        } else {
            proxyState.e.c();
            if (newValue == null) {
                // A null value takes j() on the row instead of b(), which is legal here because
                // the static schema registers bleMac with the false flag.
                proxyState.c.j(columnInfo.i);
            } else {
                proxyState.c.b(columnInfo.i, newValue);
            }
        }
    }

    @Override
    public final void realmSet$date(Date newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            if (newValue == null) {
                row.d().E(columnInfo.f, row.G());
            } else {
                row.d().A(columnInfo.f, row.G(), newValue);
            }
        } else {
            proxyState.e.c();
            if (newValue == null) {
                proxyState.c.j(columnInfo.f);
            } else {
                proxyState.c.o(columnInfo.f, newValue);
            }
        }
    }

    @Override
    public final void realmSet$distance(int newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            row.d().D(columnInfo.m, row.G(), newValue);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.m, newValue);
        }
    }

    @Override
    public final void realmSet$endLatLng(RealmList newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // The match is on the exact string "endLatLng", so this name must stay in step with
            // the schema property name.
            if (proxyState.g.contains("endLatLng")) {
                return;
            }
        }

        proxyState.e.c();
        OsList osList = proxyState.c.n(columnInfo.o, RealmFieldType.DOUBLE_LIST);
        // H() is called before the null check below, so a null newValue still runs H() and then
        // returns without adding anything.
        osList.H();
        // A null list is accepted, unlike a null element inside the list, which throws below.
        if (newValue == null) {
            return;
        }

        Iterator iterator = newValue.iterator();
        while (iterator.hasNext()) {
            Double item = (Double) iterator.next();
            // Items before the first null have already been passed to osList.e when the exception
            // is thrown, so a partly written list can remain.
            if (item == null) {
                throw new IllegalArgumentException("Storing 'null' into endLatLng' is not allowed by the schema.");
            }
            osList.e(item);
        }
    }

    @Override
    public final void realmSet$gpsIndex(int newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            row.d().D(columnInfo.e, row.G(), newValue);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.e, newValue);
        }
    }

    @Override
    public final void realmSet$isOpen(boolean newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            row.d().z(columnInfo.k, row.G(), newValue);
        } else {
            proxyState.e.c();
            proxyState.c.q(columnInfo.k, newValue);
        }
    }

    @Override
    public final void realmSet$isSwatch(boolean newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            row.d().z(columnInfo.j, row.G(), newValue);
        } else {
            proxyState.e.c();
            proxyState.c.q(columnInfo.j, newValue);
        }
    }

    @Override
    public final void realmSet$labelPoint(RealmList newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("labelPoint")) {
                return;
            }
        }

        proxyState.e.c();
        OsList osList = proxyState.c.n(columnInfo.q, RealmFieldType.DOUBLE_LIST);
        osList.H();
        if (newValue == null) {
            return;
        }

        Iterator iterator = newValue.iterator();
        while (iterator.hasNext()) {
            Double item = (Double) iterator.next();
            if (item == null) {
                throw new IllegalArgumentException("Storing 'null' into labelPoint' is not allowed by the schema.");
            }
            osList.e(item);
        }
    }

    @Override
    public final void realmSet$labelPointClosingTime(RealmList newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("labelPointClosingTime")) {
                return;
            }
        }

        proxyState.e.c();
        OsList osList = proxyState.c.n(columnInfo.u, RealmFieldType.STRING_LIST);
        osList.H();
        if (newValue == null) {
            return;
        }

        Iterator iterator = newValue.iterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            // A null element goes through osList.h() rather than l(), so nulls are kept in place
            // instead of throwing, which matches the false flag given to this list in the static
            // schema.
            if (item == null) {
                osList.h();
            } else {
                osList.l(item);
            }
        }
    }

    @Override
    public final void realmSet$labelPointDistance(RealmList newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("labelPointDistance")) {
                return;
            }
        }

        proxyState.e.c();
        OsList osList = proxyState.c.n(columnInfo.s, RealmFieldType.INTEGER_LIST);
        osList.H();
        if (newValue == null) {
            return;
        }

        Iterator iterator = newValue.iterator();
        while (iterator.hasNext()) {
            Integer item = (Integer) iterator.next();
            if (item == null) {
                throw new IllegalArgumentException("Storing 'null' into labelPointDistance' is not allowed by the schema.");
            }
            osList.g(item.longValue());
        }
    }

    @Override
    public final void realmSet$labelPointIsClosingTime(RealmList newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("labelPointIsClosingTime")) {
                return;
            }
        }

        proxyState.e.c();
        OsList osList = proxyState.c.n(columnInfo.v, RealmFieldType.INTEGER_LIST);
        osList.H();
        if (newValue == null) {
            return;
        }

        Iterator iterator = newValue.iterator();
        while (iterator.hasNext()) {
            Integer item = (Integer) iterator.next();
            if (item == null) {
                throw new IllegalArgumentException("Storing 'null' into labelPointIsClosingTime' is not allowed by the schema.");
            }
            osList.g(item.longValue());
        }
    }

    @Override
    public final void realmSet$labelPointName(RealmList newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("labelPointName")) {
                return;
            }
        }

        proxyState.e.c();
        OsList osList = proxyState.c.n(columnInfo.r, RealmFieldType.STRING_LIST);
        osList.H();
        if (newValue == null) {
            return;
        }

        Iterator iterator = newValue.iterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            if (item == null) {
                osList.h();
            } else {
                osList.l(item);
            }
        }
    }

    @Override
    public final void realmSet$labelPointPath(RealmList newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("labelPointPath")) {
                return;
            }
        }

        proxyState.e.c();
        OsList osList = proxyState.c.n(columnInfo.t, RealmFieldType.STRING_LIST);
        osList.H();
        if (newValue == null) {
            return;
        }

        Iterator iterator = newValue.iterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            if (item == null) {
                osList.h();
            } else {
                osList.l(item);
            }
        }
    }

    @Override
    public final void realmSet$latLngDataBean(RealmList newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("latLngDataBean")) {
                return;
            }
        }

        proxyState.e.c();
        OsList osList = proxyState.c.n(columnInfo.p, RealmFieldType.DOUBLE_LIST);
        osList.H();
        if (newValue == null) {
            return;
        }

        Iterator iterator = newValue.iterator();
        while (iterator.hasNext()) {
            Double item = (Double) iterator.next();
            if (item == null) {
                throw new IllegalArgumentException("Storing 'null' into latLngDataBean' is not allowed by the schema.");
            }
            osList.e(item);
        }
    }

    @Override
    public final void realmSet$name(String newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            if (newValue == null) {
                row.d().E(columnInfo.g, row.G());
            } else {
                row.d().F(columnInfo.g, row.G(), newValue);
            }
        } else {
            proxyState.e.c();
            if (newValue == null) {
                proxyState.c.j(columnInfo.g);
            } else {
                proxyState.c.b(columnInfo.g, newValue);
            }
        }
    }

    @Override
    public final void realmSet$siteName(String newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            if (newValue == null) {
                row.d().E(columnInfo.l, row.G());
            } else {
                row.d().F(columnInfo.l, row.G(), newValue);
            }
        } else {
            proxyState.e.c();
            if (newValue == null) {
                proxyState.c.j(columnInfo.l);
            } else {
                proxyState.c.b(columnInfo.l, newValue);
            }
        }
    }

    @Override
    public final void realmSet$startLatLng(RealmList newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("startLatLng")) {
                return;
            }
        }

        proxyState.e.c();
        OsList osList = proxyState.c.n(columnInfo.n, RealmFieldType.DOUBLE_LIST);
        osList.H();
        if (newValue == null) {
            return;
        }

        Iterator iterator = newValue.iterator();
        while (iterator.hasNext()) {
            Double item = (Double) iterator.next();
            if (item == null) {
                throw new IllegalArgumentException("Storing 'null' into startLatLng' is not allowed by the schema.");
            }
            osList.e(item);
        }
    }

    @Override
    public final void realmSet$type(int newValue) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;
            row.d().D(columnInfo.h, row.G(), newValue);
        } else {
            proxyState.e.c();
            proxyState.c.f(columnInfo.h, newValue);
        }
    }
}
