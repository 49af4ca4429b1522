/*
 * Backs LocalDialBean objects with rows of the LocalDialBean table: each getter and setter reads
 * or writes one string column of the row held in proxyState, using the column keys in columnInfo.
 * Both fields are filled lazily by d() from the context returned by e.j, so every accessor depends
 * on d() having run first. copyOrUpdate turns a plain bean into a row-backed proxy by building a
 * new row from its eight values, and createDetachedCopy goes the other way, copying a proxy's
 * values into a new plain LocalDialBean. equals and hashCode identify an object by Realm path,
 * table name and row index.
 */
package io.realm;

import com.dradanor.orunningplus.bean.LocalDialBean;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.a0_2;
import io.realm.internal.c0_2;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class com_dradanor_orunningplus_bean_LocalDialBeanRealmProxy extends LocalDialBean
    implements RealmObjectProxy {

    /**
     * Built once in the static block below; the eight columns are declared in the same order as
     * the keys e through l in columnInfo.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Column keys used by the accessors: e is id, f adapterID, g dialName, h dialSize, i
     * dialPreviewPath, j filePath, k appDescribe and l category.
     */
    public c2_2 columnInfo;
    /**
     * Stays null until d() runs; its e, c, f and g fields are copied from the context object, and
     * every accessor reads them.
     */
    public w proxyState;

    // Expected schema of the LocalDialBean table: eight optional string columns.
    static {
        ab.w builder = new ab.w("LocalDialBean", 8);
        builder.a("id", RealmFieldType.STRING, false, false);
        builder.a("adapterID", RealmFieldType.STRING, false, false);
        builder.a("dialName", RealmFieldType.STRING, false, false);
        builder.a("dialSize", RealmFieldType.STRING, false, false);
        builder.a("dialPreviewPath", RealmFieldType.STRING, false, false);
        builder.a("filePath", RealmFieldType.STRING, false, false);
        builder.a("appDescribe", RealmFieldType.STRING, false, false);
        builder.a("category", RealmFieldType.STRING, false, false);
        schemaInfo = builder.c();
    }

    public com_dradanor_orunningplus_bean_LocalDialBeanRealmProxy() {
        proxyState.c();
    }

    @Override
    public final void d() {
        // The early return makes d() idempotent, so a second call keeps the state from the first
        // context instead of rebinding to whatever e.j holds later.
        if (proxyState != null) {
            return;
        }
        // The context is read at call time, so d() must run while e.j holds the data for this
        // object; copyOrUpdate fills it with b(...) before constructing the proxy and clears it
        // with a() afterwards.
        final d context = (d) e.j.get();
        this.columnInfo = (c2_2) context.c;
        this.proxyState = new w(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final w b() {
        return proxyState;
    }

    @Override
    public final String realmGet$id() {
        // Each getter calls e.c() before touching the row, then B returns the string stored in
        // that column for this row.
        proxyState.e.c();
        return proxyState.c.B(columnInfo.e);
    }

    @Override
    public final void realmSet$id(String value) {
        // While the object is under construction only accepted default values are written.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final c0_2 row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.e, row.G());
            } else {
                row.d().F(columnInfo.e, row.G(), value);
            }
        } else {
            // For a normal managed object, e.c() runs before any write; a null value clears the
            // column with j, and any other value is stored with b.
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.e);
                return;
            }
            proxyState.c.b(columnInfo.e, value);
        }
    }

    @Override
    public final String realmGet$adapterID() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.f);
    }

    @Override
    public final void realmSet$adapterID(String value) {
        // Same scheme as realmSet$id, applied to column f; the remaining setters differ only in
        // the column key.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final c0_2 row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.f, row.G());
            } else {
                row.d().F(columnInfo.f, row.G(), value);
            }
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.f);
                return;
            }
            proxyState.c.b(columnInfo.f, value);
        }
    }

    @Override
    public final String realmGet$dialName() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.g);
    }

    @Override
    public final void realmSet$dialName(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final c0_2 row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.g, row.G());
            } else {
                row.d().F(columnInfo.g, row.G(), value);
            }
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.g);
                return;
            }
            proxyState.c.b(columnInfo.g, value);
        }
    }

    @Override
    public final String realmGet$dialSize() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.h);
    }

    @Override
    public final void realmSet$dialSize(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final c0_2 row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.h, row.G());
            } else {
                row.d().F(columnInfo.h, row.G(), value);
            }
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.h);
                return;
            }
            proxyState.c.b(columnInfo.h, value);
        }
    }

    @Override
    public final String realmGet$dialPreviewPath() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.i);
    }

    @Override
    public final void realmSet$dialPreviewPath(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final c0_2 row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.i, row.G());
            } else {
                row.d().F(columnInfo.i, row.G(), value);
            }
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.i);
                return;
            }
            proxyState.c.b(columnInfo.i, value);
        }
    }

    @Override
    public final String realmGet$filePath() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.j);
    }

    @Override
    public final void realmSet$filePath(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final c0_2 row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.j, row.G());
            } else {
                row.d().F(columnInfo.j, row.G(), value);
            }
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.j);
                return;
            }
            proxyState.c.b(columnInfo.j, value);
        }
    }

    @Override
    public final String realmGet$appDescribe() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.k);
    }

    @Override
    public final void realmSet$appDescribe(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final c0_2 row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.k, row.G());
            } else {
                row.d().F(columnInfo.k, row.G(), value);
            }
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.k);
                return;
            }
            proxyState.c.b(columnInfo.k, value);
        }
    }

    @Override
    public final String realmGet$category() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.l);
    }

    @Override
    public final void realmSet$category(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final c0_2 row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.l, row.G());
            } else {
                row.d().F(columnInfo.l, row.G(), value);
            }
        } else {
            proxyState.e.c();
            if (value == null) {
                proxyState.c.j(columnInfo.l);
                return;
            }
            proxyState.c.b(columnInfo.l, value);
        }
    }

    /**
     * Returns a row-backed LocalDialBean for object, either object itself when it already belongs
     * to this Realm or a new proxy over a freshly inserted row; cache maps each source object to
     * its proxy.
     */
    public static LocalDialBean copyOrUpdate(y_2 realm, c2_2 columnInfo,
            LocalDialBean object, HashMap cache,
            Set flags) {
        // Frozen proxies and plain beans skip the ownership checks and always go through the copy
        // path below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.b().e != null) {
                e baseRealm = realmObjectProxy.b().e;
                // Differing b_3 values on the two Realm instances make the copy fail with
                // IllegalArgumentException before anything is written.
                if (baseRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A live proxy from a Realm with the same path is returned as is, so no duplicate
                // row is inserted.
                if (baseRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        d objectContext = (d) e.j.get();
        // A source already copied during this call chain maps to its earlier proxy, so repeated
        // references produce a single row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalDialBean) cachedRealmObject;
        }
        LocalDialBean realmObject = null;
        RealmObjectProxy cachedRow = (RealmObjectProxy) cache.get(object);
        if (cachedRow != null) {
            realmObject = (LocalDialBean) cachedRow;
        } else {
            Table table = realm.k.h(LocalDialBean.class);
            // All eight getter values are handed to the builder under their column keys, and n()
            // then creates the row with the given flags.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.m(columnInfo.e, object.realmGet$id());
            builder.m(columnInfo.f, object.realmGet$adapterID());
            builder.m(columnInfo.g, object.realmGet$dialName());
            builder.m(columnInfo.h, object.realmGet$dialSize());
            builder.m(columnInfo.i, object.realmGet$dialPreviewPath());
            builder.m(columnInfo.j, object.realmGet$filePath());
            builder.m(columnInfo.k, object.realmGet$appDescribe());
            builder.m(columnInfo.l, object.realmGet$category());
            UncheckedRow row = builder.n();
            d innerObjectContext = (d) e.j.get();
            // The context is filled before the constructor runs so that d(), which reads the same
            // e.j context, binds the new proxy to this row; a() is called once construction is
            // done.
            innerObjectContext.b(realm, row, realm.k.e(LocalDialBean.class), false, Collections.<String> emptyList());
            realmObject = new com_dradanor_orunningplus_bean_LocalDialBeanRealmProxy();
            innerObjectContext.a();
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }

    /**
     * Copies a managed object's eight string values into a plain LocalDialBean; cache maps each
     * source to an a0_2 pairing a number with the copy.
     */
    public static LocalDialBean createDetachedCopy(LocalDialBean realmObject, HashMap cache) {
        a0_2 cachedObject = (a0_2) cache.get(realmObject);
        LocalDialBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LocalDialBean();
            // The copy is cached with 0 before its fields are filled, so later lookups for the
            // same source find it.
            cache.put(realmObject, new a0_2(0, unmanagedObject));
        } else {
            // A cached entry with a number of 0 or less is returned without refilling; for example
            // an entry holding 2 is reused, reset to 0 and refilled below.
            if (cachedObject.a <= 0) {
                return (LocalDialBean) cachedObject.b;
            }
            unmanagedObject = (LocalDialBean) cachedObject.b;
            cachedObject.a = 0;
        }
        y_2 realm = (y_2) ((RealmObjectProxy) realmObject).b().e;
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$adapterID(realmObject.realmGet$adapterID());
        unmanagedObject.realmSet$dialName(realmObject.realmGet$dialName());
        unmanagedObject.realmSet$dialSize(realmObject.realmGet$dialSize());
        unmanagedObject.realmSet$dialPreviewPath(realmObject.realmGet$dialPreviewPath());
        unmanagedObject.realmSet$filePath(realmObject.realmGet$filePath());
        unmanagedObject.realmSet$appDescribe(realmObject.realmGet$appDescribe());
        unmanagedObject.realmSet$category(realmObject.realmGet$category());
        return unmanagedObject;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_LocalDialBeanRealmProxy aLocalDialBean = (com_dradanor_orunningplus_bean_LocalDialBeanRealmProxy) o;

        e otherRealm = aLocalDialBean.proxyState.e;
        e thisRealm = proxyState.e;
        String otherPath = otherRealm.c.c;
        String thisPath = thisRealm.c.c;
        // Paths are compared null-safely, so two objects whose Realm paths are both null still
        // pass this check.
        if (otherPath == null ? thisPath != null : !otherPath.equals(thisPath)) return false;
        if (otherRealm.i() != thisRealm.i()) return false;
        // Objects from the same path and same i() result still differ when their version IDs do
        // not match.
        if (!otherRealm.e_2.getVersionID().equals(thisRealm.e_2.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.d().o();
        String otherTableName = aLocalDialBean.proxyState.c.d().o();
        if (otherTableName == null ? tableName != null : !otherTableName.equals(tableName)) return false;

        // With Realm and table matching, the row index G() alone decides equality.
        if (proxyState.c.G() != aLocalDialBean.proxyState.c.G()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.d().o();
        long rowIndex = proxyState.c.G();

        // Uses only the path, table name and row index, a subset of what equals compares, so equal
        // proxies always hash alike; with both names null and row index 5 the result is
        // ((17·31)·31)·31 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folding the high 32 bits into the low ones keeps large row indices from collapsing to
        // their low bits alone.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
