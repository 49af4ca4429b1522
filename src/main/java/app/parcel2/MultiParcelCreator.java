/*
 * Rebuilds objects from an Android Parcel, with one creator instance per target type chosen by an
 * integer kind fixed at construction. Kinds 0 through 11 read a tagged layout: a header gives the
 * offset where the object ends, then fields prefixed by ids are read in any order until that
 * offset. Ids with no case are skipped, and fields that never arrive keep the local defaults set
 * before the loop. Kinds 12 through 14, and every other kind, read plain Parcel data in a fixed
 * order, so their reads must match the order the writer used. newArray uses the same numbering, so
 * the two switches must stay in step.
 */
package app.parcel2;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Goal;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.request.zzae;
import com.google.android.gms.fitness.request.zzay;
import com.google.android.gms.fitness.request.zzbg;
import com.google.android.gms.fitness.result.BleDevicesResult;
import com.google.android.gms.fitness.result.GoalsResult;
import com.google.android.gms.fitness.service.FitnessSensorServiceRequest;
import com.huawei.location.resp.Vw;
import com.huawei.location.resp.yn_2;
import com.sxr.sdk.ble.keepfit.aidl.AlarmInfoItem;
import com.sxr.sdk.ble.keepfit.aidl.BleClientOption;
import com.sxr.sdk.ble.keepfit.aidl.DeviceProfile;
import com.sxr.sdk.ble.keepfit.aidl.SmsRspInfoItem;
import com.sxr.sdk.ble.keepfit.aidl.UserProfile;
import com.sxr.sdk.ble.keepfit.aidl.Weather;

import java.util.ArrayList;

// Parcelable.Creator shared by several parcelable types; kind selects which type is created.
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Picks the branch in both createFromParcel and newArray, so one instance always yields the
     * same type. Any value outside 0..14, negative ones included, goes to the default branch that
     * builds SmsRspInfoItem.
     */
    public final int kind;

    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads from the parcel's current position onward and leaves the position after this object,
     * so a caller decoding several values in a row can carry on from there.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                // The returned value is an absolute data position, not a length. The loop compares
                // dataPosition against it, so bytes past it are left for whoever reads next.
                int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
                Boolean bool = null; String name = null; int i = 0;
                while (parcel.dataPosition() < end) {
                    // The full header int k goes to every reader call, but the switch keys on its
                    // low 16 bits only: for k = 0x00040002, (char) k is 2, so that field goes to
                    // case 2.
                    int k = parcel.readInt();
                    switch ((char) k) {
                        case 1: name = safeparcel.ParcelReader.createString(parcel, k); break;
                        case 2: i = safeparcel.ParcelReader.readInt(parcel, k); break;
                        case 3: bool = safeparcel.ParcelReader.readBooleanObject(parcel, k); break;
                        // An id with no case here is stepped over rather than rejected, so the
                        // loop still reaches end when the writer sends fields this reader does not
                        // know.
                        default: safeparcel.ParcelReader.skipUnknownField(parcel, k); break;
                    }
                }
                // Runs once the loop stops, with the same end offset, so the consumed position is
                // checked against the declared end before the object is built.
                safeparcel.ParcelReader.ensureAtEnd(parcel, end);
                // The constructor order (name, bool, i) is not the wire order (ids 1, 3, 2). bool
                // is a Boolean object, so a missing id 3 passes null instead of false.
                return new Field(name, bool, i);
            }
            case 1: {
                int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
                DataType t = null; IBinder b = null;
                while (parcel.dataPosition() < end) {
                    int k = parcel.readInt();
                    switch ((char) k) {
                        case 1: t = (DataType) safeparcel.ParcelReader.createParcelable(parcel, k, DataType.CREATOR); break;
                        case 2: b = safeparcel.ParcelReader.readIBinder(parcel, k); break;
                        default: safeparcel.ParcelReader.skipUnknownField(parcel, k); break;
                    }
                }
                safeparcel.ParcelReader.ensureAtEnd(parcel, end);
                // A missing id leaves its argument null: a parcel with only id 2 produces
                // zzae(null, binder).
                return new zzae(t, b);
            }
            case 2: {
                int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
                String s1 = null, s2 = null; long s = 0, e = 0;
                ArrayList<DataType> dt = null; ArrayList<DataSource> ds = null; ArrayList<String> ss = null;
                // b3 starts true while the other three booleans start false, so a parcel without
                // id 12 passes true for that argument. Id 11 has no case and is skipped.
                IBinder b = null; boolean b1 = false, b2 = false, b3 = true, b4 = false;
                while (parcel.dataPosition() < end) {
                    int k = parcel.readInt();
                    switch ((char) k) {
                        case 1: s1 = safeparcel.ParcelReader.createString(parcel, k); break;
                        case 2: s2 = safeparcel.ParcelReader.createString(parcel, k); break;
                        case 3: s = safeparcel.ParcelReader.readLong(parcel, k); break;
                        case 4: e = safeparcel.ParcelReader.readLong(parcel, k); break;
                        case 5: dt = safeparcel.ParcelReader.createTypedList(parcel, k, DataType.CREATOR); break;
                        case 6: ds = safeparcel.ParcelReader.createTypedList(parcel, k, DataSource.CREATOR); break;
                        case 7: b1 = safeparcel.ParcelReader.readBoolean(parcel, k); break;
                        case 8: b2 = safeparcel.ParcelReader.readBoolean(parcel, k); break;
                        case 9: ss = safeparcel.ParcelReader.createStringList(parcel, k); break;
                        case 10: b = safeparcel.ParcelReader.readIBinder(parcel, k); break;
                        case 12: b3 = safeparcel.ParcelReader.readBoolean(parcel, k); break;
                        case 13: b4 = safeparcel.ParcelReader.readBoolean(parcel, k); break;
                        default: safeparcel.ParcelReader.skipUnknownField(parcel, k); break;
                    }
                }
                safeparcel.ParcelReader.ensureAtEnd(parcel, end);
                // Arguments are passed in ascending id order, 1 through 10 and then 12 and 13, so
                // the gap at 11 is the only break.
                return new SessionReadRequest(s1, s2, s, e, dt, ds, b1, b2, ss, b, b3, b4);
            }
            case 3: {
                int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
                PendingIntent p = null; IBinder b = null;
                while (parcel.dataPosition() < end) {
                    int k = parcel.readInt();
                    switch ((char) k) {
                        case 1: p = (PendingIntent) safeparcel.ParcelReader.createParcelable(parcel, k, PendingIntent.CREATOR); break;
                        case 2: b = safeparcel.ParcelReader.readIBinder(parcel, k); break;
                        default: safeparcel.ParcelReader.skipUnknownField(parcel, k); break;
                    }
                }
                safeparcel.ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the binder (id 2) before the PendingIntent (id 1), the
                // reverse of the wire order. Swapping the arguments would not match this call.
                return new zzay(b, p);
            }
            case 4: {
                int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
                String name = null; IBinder b = null;
                while (parcel.dataPosition() < end) {
                    int k = parcel.readInt();
                    switch ((char) k) {
                        // There is no case for id 1 in this type, so a field with that id is
                        // skipped like any unknown one.
                        case 2: name = safeparcel.ParcelReader.createString(parcel, k); break;
                        case 3: b = safeparcel.ParcelReader.readIBinder(parcel, k); break;
                        default: safeparcel.ParcelReader.skipUnknownField(parcel, k); break;
                    }
                }
                safeparcel.ParcelReader.ensureAtEnd(parcel, end);
                return new zzbg(name, b);
            }
            case 5: {
                int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
                ArrayList<DataType> dt = null; ArrayList<DataSource> ds = null; ArrayList<Session> ss = null;
                IBinder b = null; long s = 0, e = 0;
                // All four booleans default to false here, unlike case 2. Id 9 has no case.
                boolean b1 = false, b2 = false, b3 = false, b4 = false;
                while (parcel.dataPosition() < end) {
                    int k = parcel.readInt();
                    switch ((char) k) {
                        case 1: s = safeparcel.ParcelReader.readLong(parcel, k); break;
                        case 2: e = safeparcel.ParcelReader.readLong(parcel, k); break;
                        case 3: ds = safeparcel.ParcelReader.createTypedList(parcel, k, DataSource.CREATOR); break;
                        case 4: dt = safeparcel.ParcelReader.createTypedList(parcel, k, DataType.CREATOR); break;
                        case 5: ss = safeparcel.ParcelReader.createTypedList(parcel, k, Session.CREATOR); break;
                        case 6: b1 = safeparcel.ParcelReader.readBoolean(parcel, k); break;
                        case 7: b2 = safeparcel.ParcelReader.readBoolean(parcel, k); break;
                        case 8: b = safeparcel.ParcelReader.readIBinder(parcel, k); break;
                        case 10: b3 = safeparcel.ParcelReader.readBoolean(parcel, k); break;
                        case 11: b4 = safeparcel.ParcelReader.readBoolean(parcel, k); break;
                        default: safeparcel.ParcelReader.skipUnknownField(parcel, k); break;
                    }
                }
                safeparcel.ParcelReader.ensureAtEnd(parcel, end);
                // On the wire, sources come at id 3 before types at id 4, the opposite of case 2
                // (types 5, sources 6). The constructor receives the binder last, although it is
                // id 8.
                return new DataDeleteRequest(s, e, ds, dt, ss, b1, b2, b3, b4, b);
            }
            case 6: {
                int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
                String s1 = null; ArrayList<Field> fs = null; IBinder b = null;
                while (parcel.dataPosition() < end) {
                    int k = parcel.readInt();
                    switch ((char) k) {
                        case 1: s1 = safeparcel.ParcelReader.createString(parcel, k); break;
                        case 2: fs = safeparcel.ParcelReader.createTypedList(parcel, k, Field.CREATOR); break;
                        case 3: b = safeparcel.ParcelReader.readIBinder(parcel, k); break;
                        default: safeparcel.ParcelReader.skipUnknownField(parcel, k); break;
                    }
                }
                safeparcel.ParcelReader.ensureAtEnd(parcel, end);
                // With no ids 1 or 2 present, the call gets a null name and a null list but still
                // succeeds here; any check on them is left to the constructor.
                return new DataTypeCreateRequest(s1, fs, b);
            }
            case 7: {
                int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
                long s = 0, e = 0; DataSet ds = null; IBinder b = null;
                while (parcel.dataPosition() < end) {
                    int k = parcel.readInt();
                    switch ((char) k) {
                        case 1: s = safeparcel.ParcelReader.readLong(parcel, k); break;
                        case 2: e = safeparcel.ParcelReader.readLong(parcel, k); break;
                        case 3: ds = (DataSet) safeparcel.ParcelReader.createParcelable(parcel, k, DataSet.CREATOR); break;
                        case 4: b = safeparcel.ParcelReader.readIBinder(parcel, k); break;
                        default: safeparcel.ParcelReader.skipUnknownField(parcel, k); break;
                    }
                }
                safeparcel.ParcelReader.ensureAtEnd(parcel, end);
                // s and e stay 0 when ids 1 or 2 are absent, so a parcel carrying only the DataSet
                // gives a zero time range.
                return new DataUpdateRequest(s, e, ds, b);
            }
            case 8: {
                int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
                ArrayList<BleDevice> bd = null; Status st = null;
                while (parcel.dataPosition() < end) {
                    int k = parcel.readInt();
                    switch ((char) k) {
                        case 1: bd = safeparcel.ParcelReader.createTypedList(parcel, k, BleDevice.CREATOR); break;
                        case 2: st = (Status) safeparcel.ParcelReader.createParcelable(parcel, k, Status.CREATOR); break;
                        default: safeparcel.ParcelReader.skipUnknownField(parcel, k); break;
                    }
                }
                safeparcel.ParcelReader.ensureAtEnd(parcel, end);
                // Status is id 2 but the first constructor argument. A missing device list stays
                // null, not empty.
                return new BleDevicesResult(st, bd);
            }
            case 9: {
                int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
                Status st = null; ArrayList<Goal> gs = null;
                while (parcel.dataPosition() < end) {
                    int k = parcel.readInt();
                    switch ((char) k) {
                        case 1: st = (Status) safeparcel.ParcelReader.createParcelable(parcel, k, Status.CREATOR); break;
                        case 2: gs = safeparcel.ParcelReader.createTypedList(parcel, k, Goal.CREATOR); break;
                        default: safeparcel.ParcelReader.skipUnknownField(parcel, k); break;
                    }
                }
                safeparcel.ParcelReader.ensureAtEnd(parcel, end);
                // Here the wire order, status at 1 and goals at 2, matches the constructor order,
                // the reverse of the BleDevicesResult branch above.
                return new GoalsResult(st, gs);
            }
            case 10: {
                int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
                long s = 0, e = 0; DataSource ds = null; IBinder b = null;
                while (parcel.dataPosition() < end) {
                    int k = parcel.readInt();
                    switch ((char) k) {
                        case 1: ds = (DataSource) safeparcel.ParcelReader.createParcelable(parcel, k, DataSource.CREATOR); break;
                        case 2: b = safeparcel.ParcelReader.readIBinder(parcel, k); break;
                        case 3: s = safeparcel.ParcelReader.readLong(parcel, k); break;
                        case 4: e = safeparcel.ParcelReader.readLong(parcel, k); break;
                        default: safeparcel.ParcelReader.skipUnknownField(parcel, k); break;
                    }
                }
                safeparcel.ParcelReader.ensureAtEnd(parcel, end);
                // The two longs come after the source and binder on the wire (ids 3 and 4) and are
                // passed last, in that same order.
                return new FitnessSensorServiceRequest(ds, b, s, e);
            }
            case 11: {
                int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
                // l starts at -1, so a parcel lacking id 3 passes -1 rather than 0 as the third
                // argument. i still defaults to 0.
                String name = null; int i = 0; long l = -1;
                while (parcel.dataPosition() < end) {
                    int k = parcel.readInt();
                    switch ((char) k) {
                        case 1: name = safeparcel.ParcelReader.createString(parcel, k); break;
                        case 2: i = safeparcel.ParcelReader.readInt(parcel, k); break;
                        case 3: l = safeparcel.ParcelReader.readLong(parcel, k); break;
                        default: safeparcel.ParcelReader.skipUnknownField(parcel, k); break;
                    }
                }
                safeparcel.ParcelReader.ensureAtEnd(parcel, end);
                return new Feature(name, i, l);
            }
            case 12: {
                // From here on there are no headers or ids: values are read strictly in sequence,
                // so a single wrong read shifts every value after it.
                Vw vw = new Vw();
                // createTypedArrayList reads a count and then each element through yn_2.CREATOR. A
                // negative count written for a null list gives null here.
                vw.a = parcel.createTypedArrayList(yn_2.CREATOR);
                return vw;
            }
            case 13: {
                BleClientOption o = new BleClientOption();
                // readParcelable reads the class name stored before each object and resolves it
                // with the given loader. The UserProfile must come first, then the DeviceProfile,
                // as the writer put them.
                o.a = (UserProfile) parcel.readParcelable(UserProfile.class.getClassLoader());
                o.b = (DeviceProfile) parcel.readParcelable(DeviceProfile.class.getClassLoader());
                // readArrayList decodes elements by their own stored types through the given
                // loader. The loader of AlarmInfoItem only helps find classes; it does not
                // restrict what the list may hold.
                o.c = parcel.readArrayList(AlarmInfoItem.class.getClassLoader());
                o.d = parcel.readArrayList(Weather.class.getClassLoader());
                return o;
            }
            case 14: {
                DeviceProfile p = new DeviceProfile();
                p.a = false; p.b = false; p.c = false; p.d = 0; p.e = 0; p.f = 0; p.g = 0;
                p.h = false; p.i = false; p.j = 0; p.k = 4;
                // Each flag is one byte: any non-zero byte reads as true and only 0 reads as
                // false.
                p.a = parcel.readByte() != 0;
                p.b = parcel.readByte() != 0;
                p.c = parcel.readByte() != 0;
                p.d = parcel.readInt();
                // f is read before e. The writer's order, not the letter order, decides this, so
                // swapping these two lines would exchange the values of e and f.
                p.f = parcel.readInt();
                p.e = parcel.readInt();
                p.g = parcel.readInt();
                p.h = parcel.readByte() != 0;
                p.i = parcel.readByte() != 0;
                // The last two ints, j and k, follow the two flag bytes, so the full sequence is
                // three bytes, four ints, two bytes and two ints.
                p.j = parcel.readInt();
                p.k = parcel.readInt();
                return p;
            }
            // Reached for kind 15 and above and for any negative kind. It reads one int and then
            // one string, in that order.
            default: {
                SmsRspInfoItem o = new SmsRspInfoItem();
                o.a = parcel.readInt();
                o.b = parcel.readString();
                return o;
            }
        }
    }

    /**
     * The array must have the same element type that createFromParcel returns for this kind.
     * Storing a created object into a mismatched array would throw ArrayStoreException. A negative
     * size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0: return new Field[size];
            case 1: return new zzae[size];
            case 2: return new SessionReadRequest[size];
            case 3: return new zzay[size];
            case 4: return new zzbg[size];
            case 5: return new DataDeleteRequest[size];
            case 6: return new DataTypeCreateRequest[size];
            case 7: return new DataUpdateRequest[size];
            case 8: return new BleDevicesResult[size];
            case 9: return new GoalsResult[size];
            case 10: return new FitnessSensorServiceRequest[size];
            case 11: return new Feature[size];
            case 12: return new Vw[size];
            case 13: return new BleClientOption[size];
            case 14: return new DeviceProfile[size];
            // This is the default, matching the default in createFromParcel, so every out-of-range
            // kind stays consistent between the two methods.
            default: return new SmsRspInfoItem[size];
        }
    }
}
