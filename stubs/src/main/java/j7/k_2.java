// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package j7;

import android.database.sqlite.SQLiteDatabase;

/** The measurement store; it has no database here. */
public class k_2 {
    public final app.parcel.d4_2 controller;
    public Object a;

    public k_2(app.parcel.d4_2 controller) {
        this.controller = controller;
    }

    public void U0() {
        controller.r++;
        controller.s++;
    }

    public void c1() {}

    public void S0() {}

    public void T0() {}

    /** Whether the store has a database. */
    public boolean z1() {
        return false;
    }

    public SQLiteDatabase H1() {
        throw new IllegalStateException("no measurement database");
    }
}
