/*
 * Maps a GPS sample object onto a database row so its fields are read from and written to storage.
 * A static block declares a nine-column schema, and createColumnInfo resolves those names into
 * column keys held in one column-info object. copyOrUpdate copies a plain object into a new row,
 * then builds a proxy while the thread's object context points at that row, so
 * realm$injectObjectContext can bind it. Every getter and setter checks that its database instance
 * is still valid before touching the row.
 */
package io.realm;

import com.dradanor.orunningplus.bean.GpsBean;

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
import java.util.Set;

public class com_dradanor_orunningplus_bean_GpsBeanRealmProxy extends GpsBean
        implements RealmObjectProxy {
    /**
     * Schema description built once in the static block; it lists the nine persisted properties in
     * the order later mirrored by createColumnInfo.
     */
    public static final OsObjectSchemaInfo objectSchemaInfo;
    /**
     * Column keys for this proxy's row, copied from the thread's object context when the proxy is
     * bound; every getter and setter indexes the row through it.
     */
    public y1_2 columnInfo;
    /**
     * Links this proxy to its database instance and row. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState<GpsBean> proxyState;

    static {
        // The count of 9 matches the nine addProperty calls below.
        ObjectSchemaBuilder objectSchemaBuilder = new ObjectSchemaBuilder("GpsBean", 9);
        objectSchemaBuilder.addProperty("gpsIndex", RealmFieldType.INTEGER, false, false);
        objectSchemaBuilder.addProperty("date", RealmFieldType.DATE, false, false);
        objectSchemaBuilder.addProperty("lon", RealmFieldType.DOUBLE, false, false);
        objectSchemaBuilder.addProperty("lat", RealmFieldType.DOUBLE, false, false);
        objectSchemaBuilder.addProperty("height", RealmFieldType.INTEGER, false, false);
        objectSchemaBuilder.addProperty("distance", RealmFieldType.INTEGER, false, false);
        objectSchemaBuilder.addProperty("pace", RealmFieldType.INTEGER, false, false);
        // migrated and timeDifference differ from the other seven only in this last argument. They
        // are also the only two properties whose getters return a primitive int without a null
        // check.
        objectSchemaBuilder.addProperty("migrated", RealmFieldType.INTEGER, false, true);
        objectSchemaBuilder.addProperty("timeDifference", RealmFieldType.INTEGER, false, true);
        objectSchemaInfo = objectSchemaBuilder.build();
    }

    public com_dradanor_orunningplus_bean_GpsBeanRealmProxy() {
        // proxyState must already be non-null here, or this line throws NullPointerException;
        // realm$injectObjectContext is what fills it from the thread's object context.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a proxy for gpsBean, creating a new row when needed. The map records source objects
     * already handled in this copy, so the same source copied twice yields one row.
     */
    public static GpsBean copyOrUpdate(Realm realm, y1_2 columnInfo, GpsBean gpsBean, HashMap<RealmModel, RealmObjectProxy> hashMap, Set<ImportFlag> set) {
        // A live proxy from the same thread and the same file path is returned unchanged. One from
        // another thread is rejected. Frozen objects, and proxies from a different path, fall
        // through and are copied as new rows.
        if ((gpsBean instanceof RealmObjectProxy) && !RealmObject.isFrozen(gpsBean)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) gpsBean;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return gpsBean;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext2 = BaseRealm.objectContext.get();
        // Reuses the proxy made earlier in this copy for the same source object, so no duplicate
        // row is written.
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) hashMap.get(gpsBean);
        if (realmObjectProxy2 != null) {
            return (GpsBean) realmObjectProxy2;
        }
        RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) hashMap.get(gpsBean);
        if (realmObjectProxy3 != null) {
            return (GpsBean) realmObjectProxy3;
        }
        Table table = realm.getSchema().getTable(GpsBean.class);
        // Collects all nine values and writes them in a single createNewObject call; the import
        // flags in set are passed through unchanged.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addInteger(columnInfo.e, gpsBean.realmGet$gpsIndex());
        osObjectBuilder.addDate(columnInfo.f, gpsBean.realmGet$date());
        osObjectBuilder.addDouble(columnInfo.g, gpsBean.realmGet$lon());
        osObjectBuilder.addDouble(columnInfo.h, gpsBean.realmGet$lat());
        osObjectBuilder.addInteger(columnInfo.i, gpsBean.realmGet$height());
        osObjectBuilder.addInteger(columnInfo.j, gpsBean.realmGet$distance());
        osObjectBuilder.addInteger(columnInfo.k, gpsBean.realmGet$pace());
        osObjectBuilder.addInteger(columnInfo.l, gpsBean.realmGet$migrated());
        osObjectBuilder.addInteger(columnInfo.m, gpsBean.realmGet$timeDifference());
        UncheckedRow row = osObjectBuilder.createNewObject();
        BaseRealm.RealmObjectContext realmObjectContext3 = BaseRealm.objectContext.get();
        // Publishes the new row and its column keys on the thread-local context so the proxy
        // constructed next binds to them. With acceptDefaultValue false, setters called while the
        // proxy is still under construction leave the row untouched.
        realmObjectContext3.set(realm, row, realm.getSchema().getColumnInfo(GpsBean.class), false, Collections.emptyList());
        com_dradanor_orunningplus_bean_GpsBeanRealmProxy com_dradanor_orunningplus_bean_gpsbeanrealmproxy = new com_dradanor_orunningplus_bean_GpsBeanRealmProxy();
        // Cleared right after construction so a later proxy on this thread cannot pick up this row
        // by mistake.
        realmObjectContext3.clear();
        // Recording the pair here lets later lookups in the same copy hit the early return above.
        hashMap.put(gpsBean, com_dradanor_orunningplus_bean_gpsbeanrealmproxy);
        return com_dradanor_orunningplus_bean_gpsbeanrealmproxy;
    }

    /**
     * Resolves each property name in the stored GpsBean schema to a column key. Fields e through m
     * receive the keys in the same order as the static schema, e.g. e for gpsIndex and m for
     * timeDifference.
     */
    public static y1_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        y1_2 columnInfo = new y1_2(9, true);
        OsObjectSchemaInfo objectSchemaInfo2 = osSchemaInfo.getObjectSchemaInfo("GpsBean");
        columnInfo.e = columnInfo.addColumnDetails("gpsIndex", "gpsIndex", objectSchemaInfo2);
        columnInfo.f = columnInfo.addColumnDetails("date", "date", objectSchemaInfo2);
        columnInfo.g = columnInfo.addColumnDetails("lon", "lon", objectSchemaInfo2);
        columnInfo.h = columnInfo.addColumnDetails("lat", "lat", objectSchemaInfo2);
        columnInfo.i = columnInfo.addColumnDetails("height", "height", objectSchemaInfo2);
        columnInfo.j = columnInfo.addColumnDetails("distance", "distance", objectSchemaInfo2);
        columnInfo.k = columnInfo.addColumnDetails("pace", "pace", objectSchemaInfo2);
        columnInfo.l = columnInfo.addColumnDetails("migrated", "migrated", objectSchemaInfo2);
        columnInfo.m = columnInfo.addColumnDetails("timeDifference", "timeDifference", objectSchemaInfo2);
        return columnInfo;
    }

    /**
     * Builds an unmanaged GpsBean holding the current values of a managed one. The cache keeps one
     * copy per source object, so repeated or cyclic references resolve to the same copy.
     */
    public static GpsBean createDetachedCopy(GpsBean gpsBean, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> hashMap) {
        GpsBean gpsBean2;
        RealmObjectProxy.CacheData<RealmModel> cacheData = hashMap.get(gpsBean);
        // First visit: create the copy and cache it at depth 0 before filling it.
        if (cacheData == null) {
            gpsBean2 = new GpsBean();
            hashMap.put(gpsBean, new RealmObjectProxy.CacheData<>(0, gpsBean2));
        } else if (cacheData.minDepth <= 0) {
            return (GpsBean) cacheData.object;
        } else {
            gpsBean2 = (GpsBean) cacheData.object;
            cacheData.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) gpsBean).realmGet$proxyState().getRealm$realm();
        // Each read goes through the source proxy's getters, so nullable columns carry null across
        // and int columns are truncated from long.
        gpsBean2.realmSet$gpsIndex(gpsBean.realmGet$gpsIndex());
        gpsBean2.realmSet$date(gpsBean.realmGet$date());
        gpsBean2.realmSet$lon(gpsBean.realmGet$lon());
        gpsBean2.realmSet$lat(gpsBean.realmGet$lat());
        gpsBean2.realmSet$height(gpsBean.realmGet$height());
        gpsBean2.realmSet$distance(gpsBean.realmGet$distance());
        gpsBean2.realmSet$pace(gpsBean.realmGet$pace());
        gpsBean2.realmSet$migrated(gpsBean.realmGet$migrated());
        gpsBean2.realmSet$timeDifference(gpsBean.realmGet$timeDifference());
        return gpsBean2;
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final void realm$injectObjectContext() {
        // Runs only once per proxy; the first call copies the realm, row, default-value flag and
        // excluded columns from the thread's current object context, which copyOrUpdate has set
        // just before constructing.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
            this.columnInfo = (y1_2) realmObjectContext.getColumnInfo();
            ProxyState<GpsBean> proxyState2 = new ProxyState<>(this);
            this.proxyState = proxyState2;
            proxyState2.setRealm$realm(realmObjectContext.getRealm());
            this.proxyState.setRow$realm(realmObjectContext.getRow());
            this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludedColumns());
        }
    }

    /**
     * Two proxies are equal when they point at the same row, seen through instances with the same
     * path, the same open or closed state and the same version. A proxy read before a write and
     * one read after that write can therefore differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_dradanor_orunningplus_bean_GpsBeanRealmProxy com_dradanor_orunningplus_bean_gpsbeanrealmproxy = (com_dradanor_orunningplus_bean_GpsBeanRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = com_dradanor_orunningplus_bean_gpsbeanrealmproxy.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and one null against one non-null
        // path does not.
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        if (this.proxyState.getRealm$realm().isClosed() != com_dradanor_orunningplus_bean_gpsbeanrealmproxy.proxyState.getRealm$realm().isClosed()) {
            return false;
        }
        if (!this.proxyState.getRealm$realm().sharedRealm.getVersionID().equals(com_dradanor_orunningplus_bean_gpsbeanrealmproxy.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String name2 = com_dradanor_orunningplus_bean_gpsbeanrealmproxy.proxyState.getRow$realm().getTable().getName();
        if (name == null ? name2 != null : !name.equals(name2)) {
            return false;
        }
        // Object keys are compared as primitive longs, so equal keys in the same named table
        // identify the same row.
        if (this.proxyState.getRow$realm().getObjectKey() != com_dradanor_orunningplus_bean_gpsbeanrealmproxy.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }
        return true;
    }

    /**
     * Combines path, table name and object key in the 17/31 pattern (527 = 17 × 31). The version
     * is left out, which still gives equal hashes to any two proxies that equals accepts.
     */
    @Override
    public final int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getObjectKey();
        // The long key is folded into 32 bits by XOR with its upper half. Example: null path, null
        // name and key 5 give 527 × 31 × 31 + 5 = 506452.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32)));
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final Date realmGet$date() {
        // Fails fast if the database instance is closed or used from the wrong thread, before any
        // column is read.
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.f)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.f);
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final Integer realmGet$distance() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.j)) {
            return null;
        }
        // The column holds a long, and the cast keeps only the low 32 bits: a stored 4294967297
        // reads back as 1.
        return Integer.valueOf((int) this.proxyState.getRow$realm().getLong(this.columnInfo.j));
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final Integer realmGet$gpsIndex() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.e)) {
            return null;
        }
        return Integer.valueOf((int) this.proxyState.getRow$realm().getLong(this.columnInfo.e));
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final Integer realmGet$height() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.i)) {
            return null;
        }
        return Integer.valueOf((int) this.proxyState.getRow$realm().getLong(this.columnInfo.i));
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final Double realmGet$lat() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.h)) {
            return null;
        }
        return Double.valueOf(this.proxyState.getRow$realm().getDouble(this.columnInfo.h));
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final Double realmGet$lon() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.g)) {
            return null;
        }
        return Double.valueOf(this.proxyState.getRow$realm().getDouble(this.columnInfo.g));
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final int realmGet$migrated() {
        this.proxyState.getRealm$realm().checkIfValid();
        // No null check: this column is read directly as a number, so a null is never returned
        // here.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.l);
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final Integer realmGet$pace() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.k)) {
            return null;
        }
        return Integer.valueOf((int) this.proxyState.getRow$realm().getLong(this.columnInfo.k));
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final int realmGet$timeDifference() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.m);
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final void realmSet$date(Date date) {
        // Normal path: validate the instance, then write through the row. A null argument clears
        // the column instead of writing a value.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            Row row = this.proxyState.getRow$realm();
            if (date == null) {
                row.setNull(this.columnInfo.f);
                return;
            }
            row.setDate(this.columnInfo.f, date);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row2 = this.proxyState.getRow$realm();
            if (date == null) {
                row2.getTable().E(this.columnInfo.f, row2.getObjectKey());
            } else {
                row2.getTable().A(this.columnInfo.f, row2.getObjectKey(), date);
            }
        }
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final void realmSet$distance(Integer num) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            Row row = this.proxyState.getRow$realm();
            if (num == null) {
                row.setNull(this.columnInfo.j);
                return;
            }
            // Writing intValue widened to long keeps stored values within int range, so the
            // getter's cast reads them back unchanged.
            row.setLong(this.columnInfo.j, (long) num.intValue());
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row2 = this.proxyState.getRow$realm();
            if (num == null) {
                row2.getTable().E(this.columnInfo.j, row2.getObjectKey());
            } else {
                row2.getTable().D(this.columnInfo.j, row2.getObjectKey(), (long) num.intValue());
            }
        }
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final void realmSet$gpsIndex(Integer num) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            Row row = this.proxyState.getRow$realm();
            if (num == null) {
                row.setNull(this.columnInfo.e);
                return;
            }
            row.setLong(this.columnInfo.e, (long) num.intValue());
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row2 = this.proxyState.getRow$realm();
            if (num == null) {
                row2.getTable().E(this.columnInfo.e, row2.getObjectKey());
            } else {
                row2.getTable().D(this.columnInfo.e, row2.getObjectKey(), (long) num.intValue());
            }
        }
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final void realmSet$height(Integer num) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            Row row = this.proxyState.getRow$realm();
            if (num == null) {
                row.setNull(this.columnInfo.i);
                return;
            }
            row.setLong(this.columnInfo.i, (long) num.intValue());
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row2 = this.proxyState.getRow$realm();
            if (num == null) {
                row2.getTable().E(this.columnInfo.i, row2.getObjectKey());
            } else {
                row2.getTable().D(this.columnInfo.i, row2.getObjectKey(), (long) num.intValue());
            }
        }
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final void realmSet$lat(Double d) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            Row row = this.proxyState.getRow$realm();
            if (d == null) {
                row.setNull(this.columnInfo.h);
                return;
            }
            // Doubles are written as they are, with no conversion, so the getter returns the same
            // value.
            row.setDouble(this.columnInfo.h, d.doubleValue());
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row2 = this.proxyState.getRow$realm();
            if (d == null) {
                row2.getTable().E(this.columnInfo.h, row2.getObjectKey());
            } else {
                row2.getTable().B(this.columnInfo.h, row2.getObjectKey(), d.doubleValue());
            }
        }
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final void realmSet$lon(Double d) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            Row row = this.proxyState.getRow$realm();
            if (d == null) {
                row.setNull(this.columnInfo.g);
                return;
            }
            row.setDouble(this.columnInfo.g, d.doubleValue());
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row2 = this.proxyState.getRow$realm();
            if (d == null) {
                row2.getTable().E(this.columnInfo.g, row2.getObjectKey());
            } else {
                row2.getTable().B(this.columnInfo.g, row2.getObjectKey(), d.doubleValue());
            }
        }
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final void realmSet$migrated(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            // The primitive parameter cannot be null, so unlike the nullable setters there is no
            // branch that clears the column.
            this.proxyState.getRow$realm().setLong(this.columnInfo.l, (long) i);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().D(this.columnInfo.l, row.getObjectKey(), (long) i);
        }
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final void realmSet$pace(Integer num) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            Row row = this.proxyState.getRow$realm();
            if (num == null) {
                row.setNull(this.columnInfo.k);
                return;
            }
            row.setLong(this.columnInfo.k, (long) num.intValue());
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row2 = this.proxyState.getRow$realm();
            if (num == null) {
                row2.getTable().E(this.columnInfo.k, row2.getObjectKey());
            } else {
                row2.getTable().D(this.columnInfo.k, row2.getObjectKey(), (long) num.intValue());
            }
        }
    }

    @Override // com.dradanor.orunningplus.bean.GpsBean
    public final void realmSet$timeDifference(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            // As with migrated, the int is widened to long and stored, and the getter narrows it
            // back.
            this.proxyState.getRow$realm().setLong(this.columnInfo.m, (long) i);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            // Applies only while under construction with default values accepted; otherwise a call
            // during construction leaves the column unchanged.
            row.getTable().D(this.columnInfo.m, row.getObjectKey(), (long) i);
        }
    }
}
