/*
 * Backs MenstruationHistoryBean with a stored row: getters and setters for six properties, five
 * strings and one date, read and write columns of that row instead of Java fields. The static
 * block builds the schema once per class load. realm$injectObjectContext must run before any
 * accessor, because all of them use proxyState and columnInfo. Each setter either writes through
 * the row's table by row key when proxyState.b is set, or calls c() on the BaseRealm and writes to
 * the row directly. id is written like any other string column here, with no primary-key guard.
 */
package io.realm;

import com.dradanor.orunningplus.function.zennoVia.history.MenstruationHistoryBean;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import schema.ObjectSchemaBuilder;

import java.util.Date;

public class com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxy
        extends MenstruationHistoryBean
        implements RealmObjectProxy {
    public static final OsObjectSchemaInfo SCHEMA_INFO;
    public l3_2 columnInfo;
    public ProxyState proxyState;

    static {
        // Six properties, matching the 6 given to the builder, each passed with both flags false.
        // The accessors use columns in this order: e id, f blueId, g macString, h userId, i date,
        // j menstrualType.
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("MenstruationHistoryBean", 6);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addProperty("id", stringType, false, false);
        builder.addProperty("blueId", stringType, false, false);
        builder.addProperty("macString", stringType, false, false);
        builder.addProperty("userId", stringType, false, false);
        builder.addProperty("date", RealmFieldType.DATE, false, false);
        builder.addProperty("menstrualType", stringType, false, false);
        SCHEMA_INFO = builder.build();
    }

    public com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxy() {
        this.proxyState.c();
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call builds state; a later call returns here instead of replacing the
        // column info and row with the shared context's current values.
        if (proxyState != null) {
            return;
        }
        // The context's field c becomes the column info, and a, b, d and e are copied into the new
        // state, b being the Row the accessors read.
        final d context = (d) BaseRealm.j.get();
        columnInfo = (l3_2) context.c;
        proxyState = new ProxyState(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final String getBlueId() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.f);
    }

    @Override
    public final void setBlueId(String value) {
        // With proxyState.b set, the value is written through the row's table using the row key
        // from G(), and only if proxyState.f is true. Otherwise c() is called on the BaseRealm and
        // the write goes straight to the row. On both paths null is sent to a clear call (E or j)
        // instead of the string setter.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.f, row.G());
            } else {
                row.d().F(columnInfo.f, row.G(), value);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.f);
        } else {
            proxyState.c.b(columnInfo.f, value);
        }
    }

    @Override
    public final String getMacString() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.g);
    }

    @Override
    public final void setMacString(String value) {
        // Same two-path write as setBlueId, aimed at column g.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.g, row.G());
            } else {
                row.d().F(columnInfo.g, row.G(), value);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.g);
        } else {
            proxyState.c.b(columnInfo.g, value);
        }
    }

    @Override
    public final String getMenstrualType() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.j);
    }

    @Override
    public final void setMenstrualType(String value) {
        // Same two-path write as setBlueId, aimed at column j.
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
    @SuppressWarnings("cast")
    public final Date realmGet$date() {
        proxyState.e.c();
        // g is checked before w: when it reports true for column i the getter returns null without
        // calling w; otherwise the value from w is cast to Date.
        if (proxyState.c.g(columnInfo.i)) {
            return null;
        }
        return (java.util.Date) proxyState.c.w(columnInfo.i);
    }

    @Override
    public final void realmSet$date(Date value) {
        // Null clears through E or j as for the string columns; a date goes through A with the row
        // key on the table path, or through o on the row path.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.i, row.G());
            } else {
                row.d().A(columnInfo.i, row.G(), (java.util.Date) value);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.i);
        } else {
            proxyState.c.o(columnInfo.i, (java.util.Date) value);
        }
    }

    @Override
    public final String realmGet$id() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.e);
    }

    @Override
    public final void realmSet$id(String value) {
        // Same two-path write as setBlueId, aimed at column e; null is accepted and cleared like
        // any other string.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.e, row.G());
            } else {
                row.d().F(columnInfo.e, row.G(), value);
            }
            return;
        }

        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.e);
        } else {
            proxyState.c.b(columnInfo.e, value);
        }
    }

    @Override
    public final String realmGet$userId() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.h);
    }

    @Override
    public final void realmSet$userId(String value) {
        // Same two-path write as setBlueId, aimed at column h.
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
        // nulls match), same i() result, same version id, same table name and same row key.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxy realmObject = (com_dradanor_orunningplus_function_zennoVia_history_MenstruationHistoryBeanRealmProxy) o;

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
        // Combines path, table name and row key with the 17/31 scheme, a subset of what equals
        // compares, so equal objects hash alike.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.d().o();
        long rowIndex = proxyState.c.G();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // A row key below 2^32 passes through unchanged, so row key 5 adds 5 here.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
