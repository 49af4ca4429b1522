/*
 * Maps a world-clock bean's nine properties onto columns of a stored row, overriding each getter
 * and setter of WorldClockBean so values are read from and written to that row instead of Java
 * fields. The static block builds the schema once per class load. realm$injectObjectContext must
 * run before any accessor, since every accessor dereferences proxyState and columnInfo, both null
 * until then. Each setter has two paths chosen by proxyState.b: one writes through the row's table
 * by row key, the other calls c() on proxyState.e and writes to the row directly. equals and
 * hashCode identify an object by its realm path, table name and row key.
 */
package io.realm;

import com.dradanor.orunningplus.function.worldClock.WorldClockBean;

import errors.ProxyErrors;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import schema.ObjectSchemaBuilder;

public class com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy
        extends WorldClockBean
        implements RealmObjectProxy {
    public static final OsObjectSchemaInfo SCHEMA_INFO;
    public m3_2 columnInfo;
    public ProxyState proxyState;

    static {
        // The 9 passed here equals the number of addProperty calls below, so adding or removing a
        // property means changing this count too. The accessors read the columns in the same order
        // as these calls: e is id, f isOpen, g isPitchOn, h name, i gmt, j localizedName, k
        // abbreviation, l isCompile, m migrated.
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("WorldClockBean", 9);
        RealmFieldType intType = RealmFieldType.INTEGER;
        // Only id gets true for both flags; every other integer and boolean property gets false
        // then true, and every string property gets false twice.
        builder.addProperty("id", intType, true, true);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.addProperty("isOpen", booleanType, false, true);
        builder.addProperty("isPitchOn", booleanType, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addProperty("name", stringType, false, false);
        builder.addProperty("gmt", stringType, false, false);
        builder.addProperty("localizedName", stringType, false, false);
        builder.addProperty("abbreviation", stringType, false, false);
        builder.addProperty("isCompile", booleanType, false, true);
        builder.addProperty("migrated", intType, false, true);
        SCHEMA_INFO = builder.build();
    }

    public com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy() {
        this.proxyState.c();
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final void realm$injectObjectContext() {
        // A non-null proxyState means the context was already taken; without this early return a
        // second call would replace the column info and row with whatever the shared context holds
        // at that moment.
        if (proxyState != null) {
            return;
        }
        // The context read from BaseRealm.j must already hold this object's values: its field c
        // becomes the column info, and a, b, d and e are copied into the new state, b being the
        // Row that every accessor reads.
        final d context = (d) BaseRealm.j.get();
        columnInfo = (m3_2) context.c;
        proxyState = new ProxyState(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final String getAbbreviation() {
        // Every read first calls c() on the BaseRealm held in proxyState.e, then reads column k of
        // the row.
        proxyState.e.c();
        return proxyState.c.B(columnInfo.k);
    }

    @Override
    public final void setAbbreviation(String value) {
        // With proxyState.b set, the value is written through the row's table using the row key
        // from G(), and only if proxyState.f is true; otherwise the call stores nothing. Without
        // b, the write goes straight to the row after the same c() call the getters make. On both
        // paths a null value goes to a separate clear call (E or j) instead of the string setter.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.k, row.G());
            } else {
                row.d().F(columnInfo.k, row.G(), value);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.k);
        } else {
            proxyState.c.b(columnInfo.k, value);
        }
    }

    @Override
    public final String getGmt() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.i);
    }

    @Override
    public final void setGmt(String value) {
        // Same two-path write as setAbbreviation, aimed at column i.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.i, row.G());
            } else {
                row.d().F(columnInfo.i, row.G(), value);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.i);
        } else {
            proxyState.c.b(columnInfo.i, value);
        }
    }

    @Override
    public final String getLocalizedName() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.j);
    }

    @Override
    public final void setLocalizedName(String value) {
        // Same two-path write as setAbbreviation, aimed at column j.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.j, row.G());
            } else {
                row.d().F(columnInfo.j, row.G(), value);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.j);
        } else {
            proxyState.c.b(columnInfo.j, value);
        }
    }

    @Override
    public final boolean isCompile() {
        proxyState.e.c();
        return proxyState.c.t(columnInfo.l);
    }

    @Override
    public final void setCompile(boolean value) {
        // A boolean has no null case, so both paths pass the value straight through: z with the
        // row key on the table path, q on the row path.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().z(columnInfo.l, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.q(columnInfo.l, value);
    }

    @Override
    public final int realmGet$id() {
        proxyState.e.c();
        // The value that u reads from column e is narrowed to int by the cast.
        return (int) proxyState.c.u(columnInfo.e);
    }

    @Override
    public final void realmSet$id(int value) {
        // id cannot be set through the proxy: on the b path the value is dropped without a write,
        // and on any other path the call throws with the message below, so id keeps whatever value
        // the row already holds.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        throw ProxyErrors.invalidChange(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final boolean realmGet$isOpen() {
        proxyState.e.c();
        return proxyState.c.t(columnInfo.f);
    }

    @Override
    public final void realmSet$isOpen(boolean value) {
        // Same boolean write as setCompile, aimed at column f.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().z(columnInfo.f, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.q(columnInfo.f, value);
    }

    @Override
    public final boolean isPitchOn() {
        proxyState.e.c();
        return proxyState.c.t(columnInfo.g);
    }

    @Override
    public final void setPitchOn(boolean value) {
        // Same boolean write as setCompile, aimed at column g.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().z(columnInfo.g, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.q(columnInfo.g, value);
    }

    @Override
    public final int realmGet$migrated() {
        proxyState.e.c();
        return (int) proxyState.c.u(columnInfo.m);
    }

    @Override
    public final void realmSet$migrated(int value) {
        // Integer write with no null case: D with the row key on the table path, f on the row
        // path.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.d().D(columnInfo.m, row.G(), value);
            return;
        }

        proxyState.e.c();
        proxyState.c.f(columnInfo.m, value);
    }

    @Override
    public final String realmGet$name() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.h);
    }

    @Override
    public final void realmSet$name(String value) {
        // Same two-path write as setAbbreviation, aimed at column h.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.h, row.G());
            } else {
                row.d().F(columnInfo.h, row.G(), value);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.h);
        } else {
            proxyState.c.b(columnInfo.h, value);
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only for the same proxy class pointing at the same row: same path string (two
        // nulls match), same i() result, same version id, same table name and same row key. A
        // plain WorldClockBean never equals a proxy because of the getClass check.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy realmObject = (com_dradanor_orunningplus_function_worldClock_WorldClockBeanRealmProxy) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = realmObject.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.i() != otherRealm.i()) return false;
        // Two objects on the same path and row but at different versions compare unequal.
        if (realm.e_2.getVersionID().equals(otherRealm.e_2.getVersionID()) == false) {
            return false;
        }
        String tableName = proxyState.c.d().o();
        String otherTableName = realmObject.proxyState.c.d().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.c.G() != realmObject.proxyState.c.G())
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines path, table name and row key with the 17/31 scheme; these are a subset of what
        // equals compares, so equal objects hash alike.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.d().o();
        long rowIndex = proxyState.c.G();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key to 32 bits: 4294967296 XOR its upper half 1 gives 4294967297,
        // which casts to 1, the same part as row key 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
