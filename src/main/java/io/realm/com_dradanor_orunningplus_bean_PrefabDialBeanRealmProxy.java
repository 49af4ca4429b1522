/*
 * Backs PrefabDialBean objects with rows of a Realm table named PrefabDialBean that holds seven
 * String columns, with id as the key that realmSet$id refuses to change. The static block builds
 * that schema once. copyOrUpdate turns a plain or foreign bean into a proxy bound to a row,
 * finding the row by id when update is set and inserting one otherwise. createDetachedCopy goes
 * the other way, into a plain bean. Each proxy takes its column info and proxy state in d() from
 * the thread-local e.j, and copyOrUpdate calls b(...) on that object right before each proxy
 * constructor.
 */
package io.realm;

import com.dradanor.orunningplus.bean.PrefabDialBean;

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
import java.util.HashMap;
import java.util.Set;

/**
 * Subclasses the bean so that callers still hold a PrefabDialBean, while every getter and setter
 * below goes through the row in proxyState instead of the bean's own fields.
 */
public class com_dradanor_orunningplus_bean_PrefabDialBeanRealmProxy extends PrefabDialBean implements RealmObjectProxy {
    /**
     * Built once in the static block and shared by all instances; it describes the table's
     * columns, not any one row.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Assigned in d() from the thread-local context's c. As the getters show, its fields e through
     * k are the column keys for id, adapterID, dialName, dialSize, dialPreviewPath, filePath and
     * appDescribe, in that order.
     */
    public j2_2 columnInfo;
    /**
     * Null until d() fills it, and d() builds a new one only while this is still null, so a second
     * call keeps the first binding.
     */
    public w proxyState;

    public com_dradanor_orunningplus_bean_PrefabDialBeanRealmProxy() {
        this.proxyState.c();
    }

    static {
        // The count 7 matches the seven addProperty calls below.
        ObjectSchemaBuilder objectSchemaBuilder = new ObjectSchemaBuilder("PrefabDialBean", 7);
        // Only id passes true as the third argument, and every column here passes false as the
        // fourth.
        objectSchemaBuilder.addProperty("id", RealmFieldType.STRING, true, false);
        objectSchemaBuilder.addProperty("adapterID", RealmFieldType.STRING, false, false);
        objectSchemaBuilder.addProperty("dialName", RealmFieldType.STRING, false, false);
        objectSchemaBuilder.addProperty("dialSize", RealmFieldType.STRING, false, false);
        objectSchemaBuilder.addProperty("dialPreviewPath", RealmFieldType.STRING, false, false);
        objectSchemaBuilder.addProperty("filePath", RealmFieldType.STRING, false, false);
        objectSchemaBuilder.addProperty("appDescribe", RealmFieldType.STRING, false, false);
        schemaInfo = objectSchemaBuilder.build();
    }

    public static PrefabDialBean copyOrUpdate(y_2 realm, j2_2 columnInfo, PrefabDialBean object, boolean update, HashMap cache, Set flags) {
        boolean canUpdate = update;
        // Frozen objects and plain beans skip this block and go straight to the cache lookup and
        // copy path below.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                e baseRealm = proxy.b().e;
                // A managed source whose b_3 differs from the target Realm's b_3 is rejected with
                // an IllegalArgumentException rather than copied.
                if (baseRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = e.j;
        d threadLocalObjectContext = (d) objectContext.get();
        // The cache maps each source object to its proxy for the whole copy, so a source reached
        // twice in one call tree yields a single proxy.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            return (PrefabDialBean) cachedProxy;
        }
        PrefabDialBean realmObject = null;
        if (canUpdate) {
            // Looks up an existing row by primary key. id may be null, so that case needs
            // nativeFindFirstNull instead of a string search.
            Table table = realm.k.h(PrefabDialBean.class);
            long index = columnInfo.e;
            String primaryKeyValue = object.realmGet$id();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(table.a, index);
            } else {
                rowIndex = Table.nativeFindFirstString(table.a, index, primaryKeyValue);
            }
            // A search result of -1 means no row has this id, so update is dropped and the insert
            // branch below runs instead.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                // b(...) hands the found row and columnInfo to the thread-local object before the
                // constructor runs, and the proxy's d() reads them back from there; a() sits in
                // finally so it runs even if construction throws.
                try {
                    threadLocalObjectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_dradanor_orunningplus_bean_PrefabDialBeanRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    threadLocalObjectContext.a();
                }
            }
        }
        if (canUpdate) {
            // Update path: all seven columns, id included, go from the source's getters into a
            // builder on the same table and are finished with o(). realmObject stays the proxy
            // made for the matched row above.
            Table table2 = realm.k.h(PrefabDialBean.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, flags);
            j2_2 columnInfo2 = columnInfo;
            osObjectBuilder.m(columnInfo2.e, object.realmGet$id());
            osObjectBuilder.m(columnInfo2.f, object.realmGet$adapterID());
            osObjectBuilder.m(columnInfo2.g, object.realmGet$dialName());
            osObjectBuilder.m(columnInfo2.h, object.realmGet$dialSize());
            osObjectBuilder.m(columnInfo2.i, object.realmGet$dialPreviewPath());
            osObjectBuilder.m(columnInfo2.j, object.realmGet$filePath());
            osObjectBuilder.m(columnInfo2.k, object.realmGet$appDescribe());
            osObjectBuilder.o();
        } else {
            // Insert path: the cache is checked again before building, so a source already copied
            // earlier in this run gets its existing proxy back.
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (PrefabDialBean) cachedRealmObject;
            } else {
                Table table3 = realm.k.h(PrefabDialBean.class);
                OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, flags);
                j2_2 columnInfo3 = columnInfo;
                osObjectBuilder2.m(columnInfo3.e, object.realmGet$id());
                osObjectBuilder2.m(columnInfo3.f, object.realmGet$adapterID());
                osObjectBuilder2.m(columnInfo3.g, object.realmGet$dialName());
                osObjectBuilder2.m(columnInfo3.h, object.realmGet$dialSize());
                osObjectBuilder2.m(columnInfo3.i, object.realmGet$dialPreviewPath());
                osObjectBuilder2.m(columnInfo3.j, object.realmGet$filePath());
                osObjectBuilder2.m(columnInfo3.k, object.realmGet$appDescribe());
                // n() returns the new row. The proxy is bound to it the same way as above, but
                // with the column info from realm.k.e rather than the columnInfo argument.
                UncheckedRow uncheckedRow = osObjectBuilder2.n();
                d threadLocalObjectContext2 = (d) objectContext.get();
                threadLocalObjectContext2.b(realm, uncheckedRow, realm.k.e(PrefabDialBean.class), false, Collections.emptyList());
                com_dradanor_orunningplus_bean_PrefabDialBeanRealmProxy realmObjectCopy = new com_dradanor_orunningplus_bean_PrefabDialBeanRealmProxy();
                threadLocalObjectContext2.a();
                // Caching the copy before returning lets later references to the same source reuse
                // this proxy instead of inserting a second row.
                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Copies a managed bean into a new plain PrefabDialBean. hashMap maps each source to an a0_2
     * entry that holds an int a and the copy b.
     */
    public static PrefabDialBean createDetachedCopy(PrefabDialBean realmObject, HashMap hashMap) {
        PrefabDialBean realmObject_1;
        a0_2 cacheData = (a0_2) hashMap.get(realmObject);
        // First visit: a fresh bean is stored with a set to 0 before its fields are filled.
        if (cacheData == null) {
            realmObject_1 = new PrefabDialBean();
            hashMap.put(realmObject, new a0_2(0, realmObject_1));
        } else {
            // An entry whose a is 0 or below is returned as is, with its fields untouched. An
            // entry with a above 0 is refilled and a is reset to 0: for example a=2 refills now,
            // and the next call, now seeing a=0, returns the copy at once.
            if (cacheData.a <= 0) {
                return (PrefabDialBean) cacheData.b;
            }
            realmObject_1 = (PrefabDialBean) cacheData.b;
            cacheData.a = 0;
        }
        // The source must be a managed proxy; this cast fails otherwise.
        y_2 realm = (y_2) ((RealmObjectProxy) realmObject).b().e;
        // Values are read through the proxy's getters, so the copy holds the row's values as of
        // this call.
        realmObject_1.realmSet$id(realmObject.realmGet$id());
        realmObject_1.realmSet$adapterID(realmObject.realmGet$adapterID());
        realmObject_1.realmSet$dialName(realmObject.realmGet$dialName());
        realmObject_1.realmSet$dialSize(realmObject.realmGet$dialSize());
        realmObject_1.realmSet$dialPreviewPath(realmObject.realmGet$dialPreviewPath());
        realmObject_1.realmSet$filePath(realmObject.realmGet$filePath());
        realmObject_1.realmSet$appDescribe(realmObject.realmGet$appDescribe());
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
        // The null guard means only the first call has any effect; later calls leave the existing
        // proxyState and columnInfo in place.
        if (this.proxyState == null) {
            d objectContext = (d) e.j.get();
            this.columnInfo = (j2_2) objectContext.c;
            w proxyState2 = new w(this);
            this.proxyState = proxyState2;
            // Four context fields move across: a to e, b to c, d to f and e to g. c already became
            // columnInfo above.
            proxyState2.e = objectContext.a;
            proxyState2.c = objectContext.b;
            proxyState2.f = objectContext.d;
            proxyState2.g = objectContext.e;
        }
    }

    /**
     * Two proxies are equal only when they share the path c.c, the result of e.i(), the version ID
     * of e.e_2, the string from c.d().o() and the row key c.G(). Field values are never compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass() rather than instanceof keeps proxies of other classes unequal even when
        // their row keys match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_dradanor_orunningplus_bean_PrefabDialBeanRealmProxy aClass = (com_dradanor_orunningplus_bean_PrefabDialBeanRealmProxy) o;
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
     * Hashes the same path, string and row key that equals compares, leaving out i() and the
     * version, so equal proxies always hash alike. With a null path, a null string and row key 5:
     * (0 + 527) * 31 = 16337, then 16337 * 31 = 506447, and adding 5 gives 506452.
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
        // The row key is folded to an int by XORing its high and low halves. For key 2^32 + 3 the
        // shift gives 1, the XOR gives 2^32 + 2, and the cast leaves 2.
        return (((((i2 + 527) * 31) + i) * 31) + ((int) (rowIndex2 ^ (rowIndex2 >>> 32))));
    }

    @Override
    public final String realmGet$adapterID() {
        // Each getter calls e.c() before reading, then reads the String stored at its column key
        // through B. The getters below differ only in the key they use.
        this.proxyState.e.c();
        return this.proxyState.c.B(this.columnInfo.f);
    }

    @Override
    public final String realmGet$appDescribe() {
        this.proxyState.e.c();
        return this.proxyState.c.B(this.columnInfo.k);
    }

    @Override
    public final String realmGet$dialName() {
        this.proxyState.e.c();
        return this.proxyState.c.B(this.columnInfo.g);
    }

    @Override
    public final String realmGet$dialPreviewPath() {
        this.proxyState.e.c();
        return this.proxyState.c.B(this.columnInfo.i);
    }

    @Override
    public final String realmGet$dialSize() {
        this.proxyState.e.c();
        return this.proxyState.c.B(this.columnInfo.h);
    }

    @Override
    public final String realmGet$filePath() {
        this.proxyState.e.c();
        return this.proxyState.c.B(this.columnInfo.j);
    }

    @Override
    public final String realmGet$id() {
        this.proxyState.e.c();
        return this.proxyState.c.B(this.columnInfo.e);
    }

    @Override
    public final void realmSet$adapterID(String str) {
        // When proxyState.b is set, the value is written only if f is also set, straight through
        // c.d() at row key c.G(); with f clear the call does nothing. Otherwise e.c() runs first
        // and the row c is written.
        w proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (proxyState2.f) {
                c0_2 row = proxyState2.c;
                // A null value takes a separate call, E in the table branch and j in the row
                // branch, so the string writers F and b only ever receive non-null values.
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
    public final void realmSet$appDescribe(String str) {
        // Same two-branch pattern as realmSet$adapterID, applied to column k.
        w proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (proxyState2.f) {
                c0_2 row = proxyState2.c;
                if (str == null) {
                    row.d().E(this.columnInfo.k, row.G());
                    return;
                }
                row.d().F(this.columnInfo.k, row.G(), str);
            }
        } else {
            proxyState2.e.c();
            if (str == null) {
                this.proxyState.c.j(this.columnInfo.k);
                return;
            }
            this.proxyState.c.b(this.columnInfo.k, str);
        }
    }

    @Override
    public final void realmSet$dialName(String str) {
        // Same pattern, applied to column g.
        w proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (proxyState2.f) {
                c0_2 row = proxyState2.c;
                if (str == null) {
                    row.d().E(this.columnInfo.g, row.G());
                    return;
                }
                row.d().F(this.columnInfo.g, row.G(), str);
            }
        } else {
            proxyState2.e.c();
            if (str == null) {
                this.proxyState.c.j(this.columnInfo.g);
                return;
            }
            this.proxyState.c.b(this.columnInfo.g, str);
        }
    }

    @Override
    public final void realmSet$dialPreviewPath(String str) {
        // Same pattern, applied to column i.
        w proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (proxyState2.f) {
                c0_2 row = proxyState2.c;
                if (str == null) {
                    row.d().E(this.columnInfo.i, row.G());
                    return;
                }
                row.d().F(this.columnInfo.i, row.G(), str);
            }
        } else {
            proxyState2.e.c();
            if (str == null) {
                this.proxyState.c.j(this.columnInfo.i);
                return;
            }
            this.proxyState.c.b(this.columnInfo.i, str);
        }
    }

    @Override
    public final void realmSet$dialSize(String str) {
        // Same pattern, applied to column h.
        w proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (proxyState2.f) {
                c0_2 row = proxyState2.c;
                if (str == null) {
                    row.d().E(this.columnInfo.h, row.G());
                    return;
                }
                row.d().F(this.columnInfo.h, row.G(), str);
            }
        } else {
            proxyState2.e.c();
            if (str == null) {
                this.proxyState.c.j(this.columnInfo.h);
                return;
            }
            this.proxyState.c.b(this.columnInfo.h, str);
        }
    }

    @Override
    public final void realmSet$filePath(String str) {
        // Same pattern, applied to column j.
        w proxyState2 = this.proxyState;
        if (proxyState2.b) {
            if (proxyState2.f) {
                c0_2 row = proxyState2.c;
                if (str == null) {
                    row.d().E(this.columnInfo.j, row.G());
                    return;
                }
                row.d().F(this.columnInfo.j, row.G(), str);
            }
        } else {
            proxyState2.e.c();
            if (str == null) {
                this.proxyState.c.j(this.columnInfo.j);
                return;
            }
            this.proxyState.c.b(this.columnInfo.j, str);
        }
    }

    @Override
    public final void realmSet$id(String str) {
        // When proxyState.b is set the call is silently ignored; otherwise the exception from
        // ViewHelper.createRealmException is thrown. In this class, id reaches a row only through
        // the builders in copyOrUpdate.
        if (this.proxyState.b) {
            return;
        }
        throw ViewHelper.createRealmException(this.proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }
}
