/*
 * Maps PressureBean objects onto rows of a five-column Realm table named PressureBean: an int id
 * used as the primary key, a String macAddress, the ints pressureValue and migrated, and a Date.
 * copyOrUpdate either finds a row by id and rewrites its columns or inserts a new row, binding a
 * proxy through the thread-local e.j. createDetachedCopy copies a proxy's values back into a plain
 * bean. Getters and setters work through the column keys in columnInfo, while equals and hashCode
 * use the row's identity rather than its values.
 */
package io.realm;

import com.dradanor.orunningplus.bean.PressureBean;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.a0_2;
import io.realm.internal.c0_2;
import io.realm.internal.objectstore.OsObjectBuilder;
import schema.ObjectSchemaBuilder;
import app.reminder.ViewHelper;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public class com_dradanor_orunningplus_bean_PressureBeanRealmProxy extends PressureBean implements RealmObjectProxy {
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Filled by d(). Its fields e through i are the column keys for id, macAddress, pressureValue,
     * date and migrated, in that order.
     */
    public k2 columnInfo;
    /**
     * Stays null until d() creates it from the thread-local context.
     */
    public w proxyState;

    public com_dradanor_orunningplus_bean_PressureBeanRealmProxy() {
        this.proxyState.c();
    }

    static {
        // The count 5 matches the five properties. The fourth argument is true for the three
        // INTEGER columns and false for the String and Date ones, and only id passes true as the
        // third.
        ObjectSchemaBuilder objectSchemaBuilder = new ObjectSchemaBuilder("PressureBean", 5);
        objectSchemaBuilder.addProperty("id", RealmFieldType.INTEGER, true, true);
        objectSchemaBuilder.addProperty("macAddress", RealmFieldType.STRING, false, false);
        objectSchemaBuilder.addProperty("pressureValue", RealmFieldType.INTEGER, false, true);
        objectSchemaBuilder.addProperty("date", RealmFieldType.DATE, false, false);
        objectSchemaBuilder.addProperty("migrated", RealmFieldType.INTEGER, false, true);
        schemaInfo = objectSchemaBuilder.build();
    }

    public static PressureBean copyOrUpdate(y_2 realm, k2 columnInfo, PressureBean object, boolean update, HashMap cache, Set flags) {
        boolean canUpdate = update;
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                e baseRealm = proxy.b().e;
                // A managed source with a different b_3 is rejected; one with the same b_3 and an
                // equal path c.c is returned untouched.
                if (baseRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = e.j;
        d threadLocalObjectContext = (d) objectContext.get();
        // Reuses the proxy already made for this source during the current copy, if there is one.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            return (PressureBean) cachedProxy;
        }
        PressureBean realmObject = null;
        if (canUpdate) {
            Table table = realm.k.h(PressureBean.class);
            long index = columnInfo.e;
            // id is a primitive int, so unlike a String key there is no null case, and one
            // nativeFindFirstInt call covers every value; the int widens to long for the search.
            long primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(table.a, index, primaryKeyValue);
            // -1 means no row has this id, so the insert branch handles the object.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // b(...) must come before the constructor, because the proxy's d() reads the
                    // row and columnInfo back from e.j; a() is in finally so it runs even on
                    // failure.
                    threadLocalObjectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_dradanor_orunningplus_bean_PressureBeanRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    threadLocalObjectContext.a();
                }
            }
        }
        if (canUpdate) {
            Table table2 = realm.k.h(PressureBean.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, flags);
            k2 columnInfo2 = columnInfo;
            // The builder call is chosen by column type: j for the int columns, m for macAddress
            // and f for date. Both paths write the same columns in the same order.
            osObjectBuilder.j(columnInfo2.e, object.realmGet$id());
            osObjectBuilder.m(columnInfo2.f, object.realmGet$macAddress());
            osObjectBuilder.j(columnInfo2.g, object.realmGet$pressureValue());
            osObjectBuilder.f(columnInfo2.h, object.realmGet$date());
            osObjectBuilder.j(columnInfo2.i, object.realmGet$migrated());
            osObjectBuilder.o();
        } else {
            // The cache is checked again before inserting, so a source already copied in this run
            // is not inserted twice.
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (PressureBean) cachedRealmObject;
            } else {
                Table table3 = realm.k.h(PressureBean.class);
                OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, flags);
                k2 columnInfo3 = columnInfo;
                osObjectBuilder2.j(columnInfo3.e, object.realmGet$id());
                osObjectBuilder2.m(columnInfo3.f, object.realmGet$macAddress());
                osObjectBuilder2.j(columnInfo3.g, object.realmGet$pressureValue());
                osObjectBuilder2.f(columnInfo3.h, object.realmGet$date());
                osObjectBuilder2.j(columnInfo3.i, object.realmGet$migrated());
                // n() returns the inserted row, which is bound to the new proxy using the column
                // info from realm.k.e.
                UncheckedRow uncheckedRow = osObjectBuilder2.n();
                d threadLocalObjectContext2 = (d) objectContext.get();
                threadLocalObjectContext2.b(realm, uncheckedRow, realm.k.e(PressureBean.class), false, Collections.emptyList());
                com_dradanor_orunningplus_bean_PressureBeanRealmProxy realmObjectCopy = new com_dradanor_orunningplus_bean_PressureBeanRealmProxy();
                threadLocalObjectContext2.a();
                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Builds a plain PressureBean from a managed one, tracking each source in hashMap through an
     * a0_2 entry with a counter a and the copy b.
     */
    public static PressureBean createDetachedCopy(PressureBean realmObject, HashMap hashMap) {
        PressureBean realmObject_1;
        a0_2 cacheData = (a0_2) hashMap.get(realmObject);
        if (cacheData == null) {
            realmObject_1 = new PressureBean();
            hashMap.put(realmObject, new a0_2(0, realmObject_1));
        } else {
            // An a of 0 or less returns the stored copy unchanged; a larger a refills that copy
            // and resets a to 0.
            if (cacheData.a <= 0) {
                return (PressureBean) cacheData.b;
            }
            realmObject_1 = (PressureBean) cacheData.b;
            cacheData.a = 0;
        }
        // The source must be a managed proxy; this cast fails otherwise.
        y_2 realm = (y_2) ((RealmObjectProxy) realmObject).b().e;
        // The ints are copied by value, and date goes over as whatever Date the getter returns,
        // null included.
        realmObject_1.realmSet$id(realmObject.realmGet$id());
        realmObject_1.realmSet$macAddress(realmObject.realmGet$macAddress());
        realmObject_1.realmSet$pressureValue(realmObject.realmGet$pressureValue());
        realmObject_1.realmSet$date(realmObject.realmGet$date());
        realmObject_1.realmSet$migrated(realmObject.realmGet$migrated());
        return realmObject_1;
    }

    // Returns the proxy state.
    @Override
    public final w b() {
        return this.proxyState;
    }

    // Injects the thread's current object context into this proxy.
    @Override
    public final void d() {
        // Only the first call does anything, because later calls find proxyState already set.
        if (this.proxyState == null) {
            d objectContext = (d) e.j.get();
            this.columnInfo = (k2) objectContext.c;
            w proxyState2 = new w(this);
            this.proxyState = proxyState2;
            proxyState2.e = objectContext.a;
            proxyState2.c = objectContext.b;
            proxyState2.f = objectContext.d;
            proxyState2.g = objectContext.e;
        }
    }

    /**
     * Equality rests on the path, e.i(), the version ID, the string from c.d().o() and the row key
     * c.G(); no column values are compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_dradanor_orunningplus_bean_PressureBeanRealmProxy aClass = (com_dradanor_orunningplus_bean_PressureBeanRealmProxy) o;
        String str = this.proxyState.e.c.c;
        String str2 = aClass.proxyState.e.c.c;
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        if (this.proxyState.e.i() != aClass.proxyState.e.i()) {
            return false;
        }
        if (!this.proxyState.e.e_2.getVersionID().equals(aClass.proxyState.e.e_2.getVersionID())) {
            return false;
        }
        String rowIndex3 = this.proxyState.c.d().o();
        String rowIndex4 = aClass.proxyState.c.d().o();
        if (rowIndex3 != null) {
            if (!rowIndex3.equals(rowIndex4)) {
                return false;
            }
        } else if (rowIndex4 != null) {
            return false;
        }
        if (this.proxyState.c.G() != aClass.proxyState.c.G()) {
            return false;
        }
        return true;
    }

    /**
     * Uses only the inputs that equals also checks, so equal proxies hash alike. With a null path,
     * a null string and row key 0: (0 + 527) * 31 = 16337, then 16337 * 31 = 506447.
     */
    @Override
    public final int hashCode() {
        String str = this.proxyState.e.c.c;
        int i = 0;
        int i2 = str != null ? str.hashCode() : 0;
        String rowIndex = this.proxyState.c.d().o();
        if (rowIndex != null) {
            i = rowIndex.hashCode();
        }
        long rowIndex2 = this.proxyState.c.G();
        return (((((i2 + 527) * 31) + i) * 31) + ((int) (rowIndex2 ^ (rowIndex2 >>> 32))));
    }

    @Override
    public final Date realmGet$date() {
        this.proxyState.e.c();
        // date is the only nullable read in this class: g(h) is checked first and null is
        // returned, otherwise w reads the value.
        if (this.proxyState.c.g(this.columnInfo.h)) {
            return null;
        }
        return this.proxyState.c.w(this.columnInfo.h);
    }

    @Override
    public final int realmGet$id() {
        this.proxyState.e.c();
        // u returns a long, and the cast keeps its low 32 bits, so for example 4294967301 (2^32 +
        // 5) reads as 5. The same holds for migrated and pressureValue.
        return (int) this.proxyState.c.u(this.columnInfo.e);
    }

    @Override
    public final String realmGet$macAddress() {
        this.proxyState.e.c();
        return this.proxyState.c.B(this.columnInfo.f);
    }

    @Override
    public final int realmGet$migrated() {
        this.proxyState.e.c();
        return (int) this.proxyState.c.u(this.columnInfo.i);
    }

    @Override
    public final int realmGet$pressureValue() {
        this.proxyState.e.c();
        return (int) this.proxyState.c.u(this.columnInfo.g);
    }

    @Override
    public final void realmSet$date(Date date) {
        // A null date goes through E or j, like the String setters. A non-null Date goes through A
        // on the table when b and f are set, or through o on the row after e.c().
        w proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (proxyState2.f) {
                c0_2 row = proxyState2.c;
                if (date == null) {
                    row.d().E(this.columnInfo.h, row.G());
                    return;
                }
                row.d().A(this.columnInfo.h, row.G(), date);
            }
        } else {
            proxyState2.e.c();
            if (date == null) {
                this.proxyState.c.j(this.columnInfo.h);
                return;
            }
            this.proxyState.c.o(this.columnInfo.h, date);
        }
    }

    @Override
    public final void realmSet$id(int i) {
        // Ignored when proxyState.b is set; any other call throws, since id is the primary key.
        if (this.proxyState.b) {
            return;
        }
        throw ViewHelper.createRealmException(this.proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final void realmSet$macAddress(String str) {
        // With b and f both set, the value is written through c.d() at row key c.G(); with b set
        // and f clear nothing is written. Without b, e.c() runs first and the row c is written.
        w proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (proxyState2.f) {
                c0_2 row = proxyState2.c;
                if (str == null) {
                    row.d().E(this.columnInfo.f, row.G());
                    return;
                }
                row.d().F(this.columnInfo.f, row.G(), str);
            }
        } else {
            proxyState2.e.c();
            if (str == null) {
                this.proxyState.c.j(this.columnInfo.f);
                return;
            }
            this.proxyState.c.b(this.columnInfo.f, str);
        }
    }

    @Override
    public final void realmSet$migrated(int i) {
        // int columns have no null case. D writes through the table at row key c.G() when b and f
        // are set, f writes the row after e.c() otherwise, and with b set but f clear nothing
        // happens.
        w proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (proxyState2.f) {
                c0_2 row = proxyState2.c;
                row.d().D(this.columnInfo.i, row.G(), i);
            }
        } else {
            proxyState2.e.c();
            this.proxyState.c.f(this.columnInfo.i, i);
        }
    }

    @Override
    public final void realmSet$pressureValue(int i) {
        // Same pattern as realmSet$migrated, applied to column g.
        w proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (proxyState2.f) {
                c0_2 row = proxyState2.c;
                row.d().D(this.columnInfo.g, row.G(), i);
            }
        } else {
            proxyState2.e.c();
            this.proxyState.c.f(this.columnInfo.g, i);
        }
    }
}
