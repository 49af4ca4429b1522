/*
 * Maps a ZdDialModel object onto one row of a Realm table keyed by dialId, with six string columns
 * and three more integer columns. The static block fixes the expected ten-property layout.
 * realm$injectObjectContext attaches the realm, row and column keys from BaseRealm.objectContext,
 * and the constructor then ends the construction phase. Every getter checks the realm and reads
 * through the column key in columnInfo. Every setter writes directly after construction, writes
 * through the table during construction only when default values are accepted, and otherwise does
 * nothing. Equality and hashing depend on which row is referenced, not on the values stored in it.
 */
package io.realm;

import com.dradanor.orunningplus.bean.ZdDialModel;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.reminder.ViewHelper;
import schema.ObjectSchemaBuilder;

public class com_dradanor_orunningplus_bean_ZdDialModelRealmProxy extends ZdDialModel
        implements RealmObjectProxy {
    /**
     * Built once at class load; the ten properties added below match the count given to the
     * builder.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys for this table, set in realm$injectObjectContext and used by every getter and
     * setter to find its column.
     */
    public ZdDialModelColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags; it stays null until
     * realm$injectObjectContext runs.
     */
    public ProxyState<ZdDialModel> proxyState;

    // Expected schema of the ZdDialModel table
    static {
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("ZdDialModel", 10);
        RealmFieldType type = RealmFieldType.INTEGER;
        // dialId is the only property passed true as the first flag, and it is the one whose
        // setter refuses changes after construction.
        builder.addPersistedProperty("dialId", type, true, true);
        // All six string properties pass false for both flags, and each of their setters writes
        // null into the row for a null argument.
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addPersistedProperty("macAddress", stringType, false, false);
        builder.addPersistedProperty("previewImgPath", stringType, false, false);
        builder.addPersistedProperty("backgroundImgPath", stringType, false, false);
        builder.addPersistedProperty("dialScaleImgPath", stringType, false, false);
        // Integer properties other than dialId pass false then true; their getters return
        // primitive ints, so no null is ever handed back.
        builder.addPersistedProperty("dialPointerSecondColor", type, false, true);
        builder.addPersistedProperty("dialScaleColor", type, false, true);
        builder.addPersistedProperty("dialHourPointerImgPath", stringType, false, false);
        builder.addPersistedProperty("dialSecondPointerImgPath", stringType, false, false);
        builder.addPersistedProperty("dialPointerSerial", type, false, true);
        schemaInfo = builder.build();
    }

    /**
     * Closes the construction phase; from here on, setters write straight to the row. It needs
     * proxyState already set by realm$injectObjectContext, since it dereferences it.
     */
    public com_dradanor_orunningplus_bean_ZdDialModelRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Copies the realm, row, column keys and default-value settings from BaseRealm.objectContext.
     * It returns at once if a ProxyState already exists, so the first binding is never replaced.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (ZdDialModelColumnInfo) objectContext.columnInfo;
        ProxyState<ZdDialModel> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    /**
     * Two distinct proxy instances for the same row compare equal here, while two objects with
     * identical values in different rows do not.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_dradanor_orunningplus_bean_ZdDialModelRealmProxy other = (com_dradanor_orunningplus_bean_ZdDialModelRealmProxy) obj;
        BaseRealm realm1 = this.proxyState.realm;
        BaseRealm realm2 = other.proxyState.realm;
        String path1 = realm1.configuration.canonicalPath;
        String path2 = realm2.configuration.canonicalPath;
        // Canonical paths are compared null-safely; two nulls count as the same file.
        if (path1 == null ? path2 != null : !path1.equals(path2)) {
            return false;
        }
        // A frozen proxy never equals a live one, and proxies read at different versions never
        // match, even for the same row.
        if (realm1.isFrozen() != realm2.isFrozen() || !realm1.sharedRealm.getVersionID().equals(realm2.sharedRealm.getVersionID())) {
            return false;
        }
        String name = this.proxyState.row.getTable().getName();
        String name2 = other.proxyState.row.getTable().getName();
        // Table names are compared null-safely before the object keys; a name mismatch returns
        // false without looking at the keys.
        if (name == null ? name2 == null : name.equals(name2)) {
            return this.proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
        }
        return false;
    }

    /**
     * Hashes the same three things equals matches on (path, table name, object key), so equal
     * proxies get equal hashes. The key is folded by XORing its high and low halves: key
     * 4294967297 gives 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
     */
    @Override
    public final int hashCode() {
        ProxyState<ZdDialModel> proxyState = this.proxyState;
        String path = proxyState.realm.configuration.canonicalPath;
        String name = proxyState.row.getTable().getName();
        long objectKey = this.proxyState.row.getObjectKey();
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32))));
    }

    /**
     * String getters return the stored value as it is, including null when a setter was given
     * null.
     */
    @Override
    public final String realmGet$backgroundImgPath() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.backgroundImgPathColKey);
    }

    @Override
    public final String realmGet$dialHourPointerImgPath() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.dialHourPointerImgPathColKey);
    }

    /**
     * The key column is returned as a full long with no narrowing.
     */
    @Override
    public final long realmGet$dialId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getLong(this.columnInfo.dialIdColKey);
    }

    /**
     * Int getters cast the stored long and keep only the low 32 bits. A value written through
     * these int setters always fits, so it reads back unchanged.
     */
    @Override
    public final int realmGet$dialPointerSecondColor() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.dialPointerSecondColorColKey);
    }

    @Override
    public final int realmGet$dialPointerSerial() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.dialPointerSerialColKey);
    }

    @Override
    public final int realmGet$dialScaleColor() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.dialScaleColorColKey);
    }

    @Override
    public final String realmGet$dialScaleImgPath() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.dialScaleImgPathColKey);
    }

    @Override
    public final String realmGet$dialSecondPointerImgPath() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.dialSecondPointerImgPathColKey);
    }

    @Override
    public final String realmGet$macAddress() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.macAddressColKey);
    }

    @Override
    public final String realmGet$previewImgPath() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.previewImgPathColKey);
    }

    /**
     * String setters use the same three paths as the int setters. After construction: check the
     * realm, then set or null the row cell. During construction with acceptDefaultValue: write
     * through the table by object key. Otherwise the value is dropped.
     */
    @Override
    public final void realmSet$backgroundImgPath(String str) {
        ProxyState<ZdDialModel> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (str == null) {
                this.proxyState.row.setNull(this.columnInfo.backgroundImgPathColKey);
                return;
            } else {
                this.proxyState.row.setString(this.columnInfo.backgroundImgPathColKey, str);
                return;
            }
        }
        // Reached only during construction; with acceptDefaultValue false, nothing is written and
        // the row keeps what it already holds.
        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (str == null) {
                row.getTable().setNull(this.columnInfo.backgroundImgPathColKey, row.getObjectKey());
            } else {
                row.getTable().setString(this.columnInfo.backgroundImgPathColKey, row.getObjectKey(), str);
            }
        }
    }

    @Override
    public final void realmSet$dialHourPointerImgPath(String str) {
        ProxyState<ZdDialModel> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (str == null) {
                this.proxyState.row.setNull(this.columnInfo.dialHourPointerImgPathColKey);
                return;
            } else {
                this.proxyState.row.setString(this.columnInfo.dialHourPointerImgPathColKey, str);
                return;
            }
        }
        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (str == null) {
                row.getTable().setNull(this.columnInfo.dialHourPointerImgPathColKey, row.getObjectKey());
            } else {
                row.getTable().setString(this.columnInfo.dialHourPointerImgPathColKey, row.getObjectKey(), str);
            }
        }
    }

    /**
     * During construction this returns without storing the argument. After construction it always
     * throws the exception from ViewHelper.createRealmException, so the key of an existing row
     * cannot be changed through this proxy.
     */
    @Override
    public final void realmSet$dialId(long j) {
        ProxyState<ZdDialModel> proxyState = this.proxyState;
        // The primary key may only be assigned while the object is being constructed
        if (!proxyState.underConstruction) {
            throw ViewHelper.createRealmException(proxyState.realm, "Primary key field 'dialId' cannot be changed after object was created.");
        }
    }

    /**
     * After construction the int is widened to long and written to the row; during construction it
     * is written through the table only when acceptDefaultValue is set.
     */
    @Override
    public final void realmSet$dialPointerSecondColor(int i) {
        ProxyState<ZdDialModel> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.dialPointerSecondColorColKey, i);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.dialPointerSecondColorColKey, row.getObjectKey(), i);
        }
    }

    /**
     * Same three-path pattern as realmSet$dialPointerSecondColor.
     */
    @Override
    public final void realmSet$dialPointerSerial(int i) {
        ProxyState<ZdDialModel> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.dialPointerSerialColKey, i);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.dialPointerSerialColKey, row.getObjectKey(), i);
        }
    }

    /**
     * Same three-path pattern; no range check is applied, since any int fits the long column.
     */
    @Override
    public final void realmSet$dialScaleColor(int i) {
        ProxyState<ZdDialModel> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.dialScaleColorColKey, i);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.dialScaleColorColKey, row.getObjectKey(), i);
        }
    }

    /**
     * Null clears the cell with setNull; any other string replaces it. Both the direct path and
     * the construction path handle null this way.
     */
    @Override
    public final void realmSet$dialScaleImgPath(String str) {
        ProxyState<ZdDialModel> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (str == null) {
                this.proxyState.row.setNull(this.columnInfo.dialScaleImgPathColKey);
                return;
            } else {
                this.proxyState.row.setString(this.columnInfo.dialScaleImgPathColKey, str);
                return;
            }
        }
        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (str == null) {
                row.getTable().setNull(this.columnInfo.dialScaleImgPathColKey, row.getObjectKey());
            } else {
                row.getTable().setString(this.columnInfo.dialScaleImgPathColKey, row.getObjectKey(), str);
            }
        }
    }

    /**
     * Same null-aware three-path write as the other string setters, for dialSecondPointerImgPath.
     */
    @Override
    public final void realmSet$dialSecondPointerImgPath(String str) {
        ProxyState<ZdDialModel> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (str == null) {
                this.proxyState.row.setNull(this.columnInfo.dialSecondPointerImgPathColKey);
                return;
            } else {
                this.proxyState.row.setString(this.columnInfo.dialSecondPointerImgPathColKey, str);
                return;
            }
        }
        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (str == null) {
                row.getTable().setNull(this.columnInfo.dialSecondPointerImgPathColKey, row.getObjectKey());
            } else {
                row.getTable().setString(this.columnInfo.dialSecondPointerImgPathColKey, row.getObjectKey(), str);
            }
        }
    }

    /**
     * Same pattern for macAddress; unlike dialId, this column can be changed freely after
     * construction.
     */
    @Override
    public final void realmSet$macAddress(String str) {
        ProxyState<ZdDialModel> proxyState = this.proxyState;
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
     * Last of the string setters, with the same paths. When construction is running and
     * acceptDefaultValue is false, the argument is silently ignored.
     */
    @Override
    public final void realmSet$previewImgPath(String str) {
        ProxyState<ZdDialModel> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (str == null) {
                this.proxyState.row.setNull(this.columnInfo.previewImgPathColKey);
                return;
            } else {
                this.proxyState.row.setString(this.columnInfo.previewImgPathColKey, str);
                return;
            }
        }
        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (str == null) {
                row.getTable().setNull(this.columnInfo.previewImgPathColKey, row.getObjectKey());
            } else {
                row.getTable().setString(this.columnInfo.previewImgPathColKey, row.getObjectKey(), str);
            }
        }
    }
}
