/*
 * Static helpers for null-aware equality and argument checks, plus shared preconfigured instances
 * of several kind-selected classes, among them a ConstantCallable returning null and a
 * FieldComparator using natural ordering.
 */
package app.util;

import app.support.KeyStoreManager;
import app.bluetooth2.DeviceHelper;
import com.obvelio.fundo.Dispatcher;
import com.dradanor.orunningplus.realmUpdate.RealmMigrationHelper;
import functions.SourceFunction;
import app.callbacks.MultiCallbackHandler;
import numbers.IntegerConverter;
import strings.StringConverter;
import tasks.RangeTask;

public abstract class ObjectHelper {
    public static final RealmMigrationHelper ACTIVITY_TASK = new RealmMigrationHelper(2);
    public static final DriveClient EMPTY_TASK = new DriveClient(0);
    public static final StringConverter STATE_TASK = new StringConverter(1);
    public static final IntegerConverter FLOW_TASK = new IntegerConverter(1);
    public static final RangeTask RANGE_TASK = new RangeTask(2);
    public static final KeyStoreManager CONSUMER_TASK = new KeyStoreManager(2);
    public static final Dispatcher STATUS_TASK = new Dispatcher(2);
    public static final ConstantCallable NULL_TASK = new ConstantCallable(0);
    public static final FieldComparator ID_COMPARATOR = new FieldComparator(0);
    public static final DeviceHelper TIME_TASK = new DeviceHelper(2);

    public static boolean equalsObjects(Object o1, Object o2) {
        // Identical references, including two nulls, are equal; a null first argument with a
        // non-null second gives false without calling equals.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static void requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requirePositive(int value, String name) {
        // Zero and negative values fail; for value 0 and name "count" the message reads "count > 0
        // required but it was 0".
        if (value <= 0) throw new IllegalArgumentException(name + " > 0 required but it was " + value);
    }

    public static void requirePositive(long value, String name) {
        if (value <= 0) throw new IllegalArgumentException(name + " > 0 required but it was " + value);
    }

    public static MultiCallbackHandler wrapSource(SourceFunction f) {
        // A null function fails here with NullPointerException "f is null" before it is passed on.
        requireNonNull(f, "f is null");
        return new MultiCallbackHandler(f, 3);
    }
}
