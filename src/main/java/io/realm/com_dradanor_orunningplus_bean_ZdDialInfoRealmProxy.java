/*
 * Backs a ZdDialInfo object with one row of a Realm table, so every property read and write goes
 * to the database rather than to plain fields. A static block fixes the expected table layout.
 * realm$injectObjectContext then binds the proxy to a realm, a row and column keys taken from
 * BaseRealm.objectContext, and the constructor ends the construction phase. Getters check the
 * realm and read a column through the key held in columnInfo. Setters take one of three paths,
 * depending on whether construction is still running and whether default values are accepted. The
 * two integer lists are wrapped once and cached per proxy, and equality depends on which row is
 * referenced, not on stored values.
 */
package io.realm;

import com.dradanor.orunningplus.bean.ZdDialInfo;

import java.util.Iterator;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.reminder.ViewHelper;
import schema.ObjectSchemaBuilder;

public class com_dradanor_orunningplus_bean_ZdDialInfoRealmProxy extends ZdDialInfo
        implements RealmObjectProxy {
    /**
     * Table description built once when the class loads; eleven properties are added below,
     * matching the count passed to the builder.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys for this table, assigned in realm$injectObjectContext; every getter and setter
     * finds its column through it.
     */
    public ZdDialInfoColumnInfo columnInfo;
    /**
     * Links the proxy to its realm and row and carries the construction flags; it stays null until
     * realm$injectObjectContext runs.
     */
    public ProxyState<ZdDialInfo> proxyState;
    /**
     * Wrapper around the dialCustomizeList column, created on first read and reused afterwards, so
     * repeated reads return the same RealmList instance.
     */
    public RealmList<Long> dialCustomizeListCache;
    /**
     * Same lazy wrapper for the dialPrefabList column.
     */
    public RealmList<Long> dialPrefabListCache;

    // Expected schema of the ZdDialInfo table
    static {
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("ZdDialInfo", 11);
        RealmFieldType type = RealmFieldType.INTEGER;
        // Of all the properties, only id passes true as the first flag, and it is the one whose
        // setter rejects changes once construction is over.
        builder.addPersistedProperty("id", type, true, true);
        // macAddress is the only property here with both flags false, and its setter is the only
        // one in this class that writes null into the row.
        builder.addPersistedProperty("macAddress", RealmFieldType.STRING, false, false);
        builder.addPersistedProperty("dialCount", type, false, true);
        builder.addPersistedProperty("dialCustomizeCount", type, false, true);
        builder.addPersistedProperty("dialPrefabCount", type, false, true);
        RealmFieldType listType = RealmFieldType.INTEGER_LIST;
        // Both list properties share the INTEGER_LIST type; their setters can store null elements
        // through addNull.
        builder.addPersistedValueListProperty(listType, "dialCustomizeList", false);
        builder.addPersistedValueListProperty(listType, "dialPrefabList", false);
        builder.addPersistedProperty("dialId", type, false, true);
        builder.addPersistedProperty("screenType", type, false, true);
        builder.addPersistedProperty("dialWidth", type, false, true);
        builder.addPersistedProperty("dialHeight", type, false, true);
        schemaInfo = builder.build();
    }

    /**
     * Ends the construction phase, after which setters write straight to the row and the id setter
     * throws. proxyState must already be non-null here, so realm$injectObjectContext has to have
     * run before this body.
     */
    public com_dradanor_orunningplus_bean_ZdDialInfoRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Binds the proxy to the current object context in BaseRealm.objectContext. It returns at once
     * when proxyState is already set, so repeated calls keep the first binding.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (ZdDialInfoColumnInfo) objectContext.columnInfo;
        ProxyState<ZdDialInfo> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        // While construction is running, these two values decide whether setters write at all.
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * realm file, seen at the same version and frozen state; property values are never compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_dradanor_orunningplus_bean_ZdDialInfoRealmProxy other = (com_dradanor_orunningplus_bean_ZdDialInfoRealmProxy) obj;
        BaseRealm realm1 = this.proxyState.realm;
        BaseRealm realm2 = other.proxyState.realm;
        String path1 = realm1.configuration.canonicalPath;
        String path2 = realm2.configuration.canonicalPath;
        // Two null paths count as a match; one null and one non-null path do not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) {
            return false;
        }
        // The same file at a different snapshot version, or one frozen and one live realm, makes
        // the objects unequal even for the same row.
        if (realm1.isFrozen() != realm2.isFrozen() || !realm1.sharedRealm.getVersionID().equals(realm2.sharedRealm.getVersionID())) {
            return false;
        }
        String name = this.proxyState.row.getTable().getName();
        String name2 = other.proxyState.row.getTable().getName();
        if (name == null ? name2 == null : name.equals(name2)) {
            return this.proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
        }
        return false;
    }

    /**
     * Combines path, table name and object key, starting from 17 (17 * 31 = 527). With a null
     * path, a null table name and object key 5: 527 * 31 = 16337, 16337 * 31 = 506447, plus 5
     * gives 506452. Version and frozen state are left out, which still gives equal objects equal
     * hashes.
     */
    @Override
    public final int hashCode() {
        ProxyState<ZdDialInfo> proxyState = this.proxyState;
        String path = proxyState.realm.configuration.canonicalPath;
        String name = proxyState.row.getTable().getName();
        long objectKey = this.proxyState.row.getObjectKey();
        // The long key is folded to an int by XORing its high and low 32 bits, the same folding
        // Long.hashCode uses.
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32))));
    }

    /**
     * Each int getter reads the stored long and narrows it with a cast, keeping only the low 32
     * bits: a stored 4294967297 comes back as 1. checkIfValid runs first, so an unusable realm is
     * reported before the row is touched.
     */
    @Override
    public final int realmGet$dialCount() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.dialCountColKey);
    }

    @Override
    public final int realmGet$dialCustomizeCount() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.dialCustomizeCountColKey);
    }

    /**
     * The first call wraps the row's value list in a RealmList and stores it in
     * dialCustomizeListCache; later calls return that object without building a new one. The realm
     * check still runs on every call, cached or not.
     */
    @Override
    public final RealmList<Long> realmGet$dialCustomizeList() {
        this.proxyState.realm.checkIfValid();
        RealmList<Long> realmList = this.dialCustomizeListCache;
        if (realmList != null) {
            return realmList;
        }
        RealmList<Long> realmList2 = new RealmList<>(Long.class, this.proxyState.row.getValueList(this.columnInfo.dialCustomizeListColKey, RealmFieldType.INTEGER_LIST), this.proxyState.realm);
        this.dialCustomizeListCache = realmList2;
        return realmList2;
    }

    @Override
    public final int realmGet$dialHeight() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.dialHeightColKey);
    }

    /**
     * dialId and id are stored and returned as long with no narrowing, unlike the int properties.
     */
    @Override
    public final long realmGet$dialId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getLong(this.columnInfo.dialIdColKey);
    }

    @Override
    public final int realmGet$dialPrefabCount() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.dialPrefabCountColKey);
    }

    /**
     * Same caching scheme as the customize list, using dialPrefabListCache.
     */
    @Override
    public final RealmList<Long> realmGet$dialPrefabList() {
        this.proxyState.realm.checkIfValid();
        RealmList<Long> realmList = this.dialPrefabListCache;
        if (realmList != null) {
            return realmList;
        }
        RealmList<Long> realmList2 = new RealmList<>(Long.class, this.proxyState.row.getValueList(this.columnInfo.dialPrefabListColKey, RealmFieldType.INTEGER_LIST), this.proxyState.realm);
        this.dialPrefabListCache = realmList2;
        return realmList2;
    }

    @Override
    public final int realmGet$dialWidth() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.dialWidthColKey);
    }

    @Override
    public final long realmGet$id() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getLong(this.columnInfo.idColKey);
    }

    /**
     * Can return null, because the macAddress setter stores null when given null.
     */
    @Override
    public final String realmGet$macAddress() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.macAddressColKey);
    }

    @Override
    public final int realmGet$screenType() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.screenTypeColKey);
    }

    /**
     * Setters follow three paths. After construction, the realm is checked and the row is written
     * directly. During construction with acceptDefaultValue set, the value goes through the table
     * by object key, with no realm check. During construction without acceptDefaultValue, the call
     * does nothing and the value is dropped.
     */
    @Override
    public final void realmSet$dialCount(int i) {
        ProxyState<ZdDialInfo> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.dialCountColKey, i);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.dialCountColKey, row.getObjectKey(), i);
        }
    }

    @Override
    public final void realmSet$dialCustomizeCount(int i) {
        ProxyState<ZdDialInfo> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.dialCustomizeCountColKey, i);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.dialCustomizeCountColKey, row.getObjectKey(), i);
        }
    }

    /**
     * Replaces the whole list, appending the argument's elements in order. During construction it
     * writes only when acceptDefaultValue is set and dialCustomizeList is not in excludeFields.
     * Unlike the scalar setters, this path also calls checkIfValid during construction.
     */
    @Override
    public final void realmSet$dialCustomizeList(RealmList<Long> realmList) {
        ProxyState<ZdDialInfo> proxyState = this.proxyState;
        if (!proxyState.underConstruction || (proxyState.acceptDefaultValue && !proxyState.excludeFields.contains("dialCustomizeList"))) {
            this.proxyState.realm.checkIfValid();
            OsList valueList = this.proxyState.row.getValueList(this.columnInfo.dialCustomizeListColKey, RealmFieldType.INTEGER_LIST);
            // Clearing happens before the null check, so passing null leaves the stored list empty
            // rather than unchanged.
            valueList.removeAll();
            if (realmList == null) {
                return;
            }
            Iterator<Long> it = realmList.iterator();
            // For [3, null, 7], the column ends with three entries: 3, a null entry and 7.
            while (it.hasNext()) {
                Long next = it.next();
                if (next == null) {
                    valueList.addNull();
                } else {
                    valueList.addLong(next.longValue());
                }
            }
        }
    }

    @Override
    public final void realmSet$dialHeight(int i) {
        ProxyState<ZdDialInfo> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.dialHeightColKey, i);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.dialHeightColKey, row.getObjectKey(), i);
        }
    }

    @Override
    public final void realmSet$dialId(long j) {
        ProxyState<ZdDialInfo> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.dialIdColKey, j);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.dialIdColKey, row.getObjectKey(), j);
        }
    }

    @Override
    public final void realmSet$dialPrefabCount(int i) {
        ProxyState<ZdDialInfo> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.dialPrefabCountColKey, i);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.dialPrefabCountColKey, row.getObjectKey(), i);
        }
    }

    /**
     * Same replace-all logic as realmSet$dialCustomizeList, guarded by the dialPrefabList entry of
     * excludeFields; a null argument also empties the list here.
     */
    @Override
    public final void realmSet$dialPrefabList(RealmList<Long> realmList) {
        ProxyState<ZdDialInfo> proxyState = this.proxyState;
        if (!proxyState.underConstruction || (proxyState.acceptDefaultValue && !proxyState.excludeFields.contains("dialPrefabList"))) {
            this.proxyState.realm.checkIfValid();
            OsList valueList = this.proxyState.row.getValueList(this.columnInfo.dialPrefabListColKey, RealmFieldType.INTEGER_LIST);
            valueList.removeAll();
            if (realmList == null) {
                return;
            }
            Iterator<Long> it = realmList.iterator();
            while (it.hasNext()) {
                Long next = it.next();
                if (next == null) {
                    valueList.addNull();
                } else {
                    valueList.addLong(next.longValue());
                }
            }
        }
    }

    @Override
    public final void realmSet$dialWidth(int i) {
        ProxyState<ZdDialInfo> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.dialWidthColKey, i);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.dialWidthColKey, row.getObjectKey(), i);
        }
    }

    /**
     * During construction this returns without writing anything, so the argument is discarded.
     * Afterwards it throws the exception built by ViewHelper.createRealmException for this realm.
     */
    @Override
    public final void realmSet$id(long j) {
        ProxyState<ZdDialInfo> proxyState = this.proxyState;
        // The primary key may only be assigned while the object is being constructed
        if (!proxyState.underConstruction) {
            throw ViewHelper.createRealmException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * A null argument clears the column with setNull instead of setString, on both the direct path
     * and the construction path.
     */
    @Override
    public final void realmSet$macAddress(String str) {
        ProxyState<ZdDialInfo> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (str == null) {
                this.proxyState.row.setNull(this.columnInfo.macAddressColKey);
                return;
            } else {
                this.proxyState.row.setString(this.columnInfo.macAddressColKey, str);
                return;
            }
        }
        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (str == null) {
                row.getTable().setNull(this.columnInfo.macAddressColKey, row.getObjectKey());
            } else {
                row.getTable().setString(this.columnInfo.macAddressColKey, row.getObjectKey(), str);
            }
        }
    }

    /**
     * Same three-path pattern as the other int setters; the int is widened to long for storage, so
     * the getter reads back the same value.
     */
    @Override
    public final void realmSet$screenType(int i) {
        ProxyState<ZdDialInfo> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.screenTypeColKey, i);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.screenTypeColKey, row.getObjectKey(), i);
        }
    }
}
