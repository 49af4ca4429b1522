/*
 * Decodes Parcel data into one of sixteen object types. Each creator instance builds a single
 * type, chosen by the integer given to its constructor. Most types are read as field-tagged
 * records: an object header gives the end position, the low 16 bits of each field header pick the
 * field to read, unrecognised numbers are skipped, the end is checked, and then the type's
 * constructor gets whatever values were found. A few types are read as fixed runs of raw values
 * with no headers, so those reads must follow the writer's order exactly. newArray switches on the
 * same number, so arrays match the objects created.
 */
package app.parcel2;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.zzo;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.MapValue;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.request.StartBleScanRequest;
import com.google.android.gms.fitness.request.zzal;
import com.google.android.gms.fitness.request.zzas;
import com.google.android.gms.fitness.request.zzbi;
import com.google.android.gms.fitness.request.zzk;
import com.google.android.gms.fitness.request.zzp;
import com.google.android.gms.fitness.request.zzv;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;
import com.google.android.gms.internal.fitness.f0_2;
import com.huawei.location.req.LocationRequestInfo;
import com.huawei.location.resp.yn_2;
import com.sxr.sdk.ble.keepfit.aidl.ContactInfo;
import com.sxr.sdk.ble.keepfit.aidl.ContactInfoItem;
import com.sxr.sdk.ble.keepfit.aidl.ECardInfo;
import com.sxr.sdk.ble.keepfit.aidl.ECardInfoItem;
import com.sxr.sdk.ble.keepfit.aidl.UserProfile;

import java.util.ArrayList;

import safeparcel.ParcelReader;

/**
 * Implements the raw Parcelable.Creator, so createFromParcel returns Object and newArray returns
 * Object[], and callers cast to the type that creatorType selects.
 */
public final class FitnessParcelCreator implements Parcelable.Creator {
    /**
     * Selects the type both methods produce. Values 0 to 14 each name one type, and every other
     * value, negatives included, falls to the UserProfile branch. It is final and set only in the
     * constructor, so an instance always yields the same type.
     */
    public final int creatorType;
    public FitnessParcelCreator(int type){
        creatorType = type;
    }

    /**
     * Reads one object from the parcel's current position and leaves the position after it. In the
     * field-tagged branches, a field missing from the data keeps its starting value (null, 0 or
     * false), and a field number that appears twice keeps the last value read.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {

        switch (this.creatorType){
            case 0:
            {
                // Returns the absolute position where this object's fields stop, and the loop
                // below reads one field per pass until the data position reaches it.
                int end = ParcelReader.validateObjectHeader(parcel);
                float value = 0.0f;
                int format = 0;
                while(parcel.dataPosition()<end) {
                    int readInt = parcel.readInt();
                    // Masking with 65535 keeps the low 16 bits, which are the field number, while
                    // the full header still goes to every read call. For example, a header of
                    // 0x00080002 masks to 2 and is read as the float value.
                    switch (readInt & 65535) {
                        case 1:
                            format = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            value = ParcelReader.readFloat(parcel,readInt);
                            break;
                        default:
                            // Unknown numbers are skipped instead of rejected, so data carrying
                            // extra fields still decodes.
                            ParcelReader.skipUnknownField(parcel,readInt);
                            break;
                    }
                }

                // Runs only after the loop, checking the parcel position against end before the
                // object is built.
                ParcelReader.ensureAtEnd(parcel,end);
                // The constructor takes format before value whatever order the two fields arrived
                // in, and a missing field leaves 0 or 0.0f.
                return new MapValue(format,value);
            }
            case 1:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                DataSource dataSource = null;
                DataType dataType = null;
                IBinder binder = null;
                PendingIntent pendingIntent = null;
                IBinder binder2 = null;
                // j, j2, j3 and j4 receive the long fields numbered 6, 7, 9 and 12 respectively.
                long j = 0;
                long j2 = 0;
                long j3 = 0;
                long j4 = 0;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (readInt & 65535) {
                        case 1:
                            dataSource = (DataSource) ParcelReader.createParcelable(parcel, readInt, DataSource.CREATOR);
                            break;
                        case 2:
                            dataType = (DataType) ParcelReader.createParcelable(parcel, readInt, DataType.CREATOR);
                            break;
                        case 3:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        // Field numbers 4, 5 and 11 share the default branch, so they are consumed
                        // and discarded exactly like unknown fields.
                        case 4:
                        case 5:
                        case 11:
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                        case 6:
                            j = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 7:
                            j2 = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 8:
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        case 9:
                            j3 = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 10:
                            intValue = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 12:
                            j4 = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 13:
                            binder2 = ParcelReader.readIBinder(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments run in ascending field number: 1, 2, 3, 6, 7, 8, 9, 10, 12, 13, with
                // pendingIntent (field 8) between j2 and j3.
                return new zzal(dataSource, dataType, binder, j, j2, pendingIntent, j3, intValue, j4, binder2);

            }
            case 2:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Field 1 is the PendingIntent and field 2 the binder.
                    switch (65535 &readInt) {
                        case 1:
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }

                ParcelReader.ensureAtEnd(parcel,end);
                // The constructor takes the binder first, so its argument order is the reverse of
                // the field numbers.
                return new zzas(binder,pendingIntent);
            }
            case 3:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList<DataType> arrayList = null;
                IBinder binder = null;
                int intValue = 0;
                IBinder binder2 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (65535 & readInt) {
                        case 1:
                            // Field 1 is a typed list rebuilt element by element with
                            // DataType.CREATOR; if absent the list argument stays null rather than
                            // empty.
                            arrayList = ParcelReader.createTypedList(parcel, readInt, DataType.CREATOR);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 3:
                            intValue = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 4:
                            binder2 = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }

                ParcelReader.ensureAtEnd(parcel,end);
                // Arguments follow field numbers 1 to 4: the DataType list, the first binder, the
                // int and the second binder.
                return new StartBleScanRequest(arrayList, binder, intValue, binder2);
            }
            case 4:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                DataType dataType = null;
                DataSource dataSource = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Field 1 is the DataType and field 2 the DataSource, the opposite numbering
                    // from branch 1.
                    switch (65535 & readInt) {
                        case 1:
                            dataType = (DataType) ParcelReader.createParcelable(parcel, readInt, DataType.CREATOR);
                            break;
                        case 2:
                            dataSource = (DataSource) ParcelReader.createParcelable(parcel, readInt, DataSource.CREATOR);
                            break;
                        case 3:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel,readInt);
                            break;
                    }
                }

                ParcelReader.ensureAtEnd(parcel,end);
                // Only the field 3 binder passes through f0_2.f2 before reaching the constructor;
                // the other two values go in as read.
                return new zzbi(dataType,dataSource, f0_2.f2(binder));
            }
            case 5:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                DataSet dataSet = null;
                IBinder binder = null;
                boolean z = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Same dispatch as the switches, written as an if chain: 1 is the DataSet, 2
                    // the binder, 4 the boolean, and anything else, field 3 included, is skipped.
                    int i = 65535 & readInt;
                    if (i == 1) {
                        dataSet = (DataSet) ParcelReader.createParcelable(parcel, readInt, DataSet.CREATOR);
                    } else if (i != 2) {
                        if (i != 4) {
                            ParcelReader.skipUnknownField(parcel,readInt);
                        } else {
                            z = ParcelReader.readBoolean(parcel,readInt);
                        }
                    } else {
                        binder = ParcelReader.readIBinder(parcel,readInt);
                    }
                }
                ParcelReader.ensureAtEnd(parcel,end);
                // The boolean defaults to false when field 4 is absent.
                return new zzk(dataSet,binder,z);
            }
            case 6:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                String s = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Field 1 is the string and field 3 the binder; field 2 and any other number
                    // are skipped.
                    int i = 65535 & readInt;
                    if (i == 1) {
                        s = ParcelReader.createString(parcel, readInt);
                    } else if (i != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        binder = ParcelReader.readIBinder(parcel, readInt);
                    }
                }
                ParcelReader.ensureAtEnd(parcel,end);
                return new zzp(s, binder);
            }
            case 7:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Only field 1 is kept, so with no such field the constructor receives a null
                    // binder.
                    if ((65535 & readInt) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        binder = ParcelReader.readIBinder(parcel, readInt);
                    }
                }

                ParcelReader.ensureAtEnd(parcel,end);
                return new zzv(binder);
            }
            case 8:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                DataSet dataSet = null;
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (65535 & readInt) {
                        case 1:
                            // Status is field 1 and DataSet field 2, and the constructor takes
                            // them in that order.
                            status = (Status) ParcelReader.createParcelable(parcel,readInt,Status.CREATOR);
                            break;
                        case 2:
                            dataSet = (DataSet) ParcelReader.createParcelable(parcel,readInt,DataSet.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel,readInt);
                            break;
                    }
                }

                ParcelReader.ensureAtEnd(parcel,end);
                return new DailyTotalResult(status,dataSet);
            }
            case 9:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList<Subscription> arrayList = null;
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (65535 & readInt) {
                        case 1:
                            // Here the list is field 1 and Status field 2, yet the constructor
                            // below takes Status first.
                            arrayList = ParcelReader.createTypedList(parcel,readInt,Subscription.CREATOR);
                            break;
                        case 2:
                            status = (Status) ParcelReader.createParcelable(parcel,readInt,Status.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel,readInt);
                            break;
                    }
                }

                ParcelReader.ensureAtEnd(parcel,end);
                return new ListSubscriptionsResult(status,arrayList);
            }
            case 10:
            {
                // No header is validated in this branch; the LocationRequestInfo parcel
                // constructor reads its own data from the current position.
                return new LocationRequestInfo(parcel);
            }
            case 11:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                String s = null;
                boolean z = false;
                boolean z2 = false;
                IBinder binder = null;
                boolean z3 = false;
                boolean z4 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Six fields: 1 string, 2 and 3 booleans, 4 binder, 5 and 6 booleans; the
                    // constructor takes them in that same field order.
                    switch (65535 & readInt) {
                        case 1:
                            s = ParcelReader.createString(parcel,readInt);
                            break;
                        case 2:
                            z = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 3:
                            z2 = ParcelReader.readBoolean(parcel,readInt);
                            break;
                        case 4:
                            binder = ParcelReader.readIBinder(parcel,readInt);
                            break;
                        case 5:
                            z3 = ParcelReader.readBoolean(parcel,readInt);
                            break;
                        case 6:
                            z4 = ParcelReader.readBoolean(parcel,readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel,readInt);
                            break;

                    }
                }
                ParcelReader.ensureAtEnd(parcel,end);
                return new zzo(s,z,z2,binder,z3,z4);
            }
            case 12:
            {
                // Reads a fixed sequence of raw values with no object or field headers, so each
                // read must match the writer's order and type exactly or every later value shifts.
                yn_2 locationResult = new yn_2();
                if (locationResult.a == null) {
                    // When the new object holds no Location, the first string read becomes the
                    // provider name of a new one; the reads after this fill that Location in.
                    locationResult.a = new Location(parcel.readString());
                }
                // Two longs follow: the fix time, then the elapsed-realtime timestamp in
                // nanoseconds.
                locationResult.a.setTime(parcel.readLong());
                locationResult.a.setElapsedRealtimeNanos(parcel.readLong());
                // A byte sits at this point in the stream; it is read only to move past it, and
                // its value is dropped.
                parcel.readByte();
                // Latitude, longitude and altitude are three consecutive doubles.
                locationResult.a.setLatitude(parcel.readDouble());
                locationResult.a.setLongitude(parcel.readDouble());
                locationResult.a.setAltitude(parcel.readDouble());
                // Six floats follow in this fixed order: speed, bearing, accuracy, then the
                // vertical, speed and bearing accuracies.
                locationResult.a.setSpeed(parcel.readFloat());
                locationResult.a.setBearing(parcel.readFloat());
                locationResult.a.setAccuracy(parcel.readFloat());

                locationResult.a.setVerticalAccuracyMeters(parcel.readFloat());
                locationResult.a.setSpeedAccuracyMetersPerSecond(parcel.readFloat());
                locationResult.a.setBearingAccuracyDegrees(parcel.readFloat());
                // The extras bundle is read with yn_2's class loader, which is used to resolve any
                // Parcelable values it holds.
                locationResult.a.setExtras(parcel.readBundle(yn_2.class.getClassLoader()));
                return locationResult;
            }
            case 13:
            {
                ContactInfo contactInfo = new ContactInfo();
                // The whole object is this one list, read with ContactInfoItem's class loader so
                // items of that class can be rebuilt.
                contactInfo.a = parcel.readArrayList(ContactInfoItem.class.getClassLoader());
                return contactInfo;
            }
            case 14:
            {
                ECardInfo eCardInfo = new ECardInfo();
                // Same layout as branch 13: a single list read with ECardInfoItem's class loader
                // and stored in field a.
                eCardInfo.a = parcel.readArrayList(ECardInfoItem.class.getClassLoader());
                return eCardInfo;
            }
            default:
            {
                // Handles every creatorType outside 0 to 14.
                UserProfile userProfile = new UserProfile();
                userProfile.a = 0;
                userProfile.b = 0;
                userProfile.c = 0;
                userProfile.d = 0;
                userProfile.e = 0;
                userProfile.f = 0;
                userProfile.g = 0;
                // Seven consecutive ints with no headers are assigned to a through g in order,
                // each replacing the zero set above, so the writer must emit them in that same
                // order.
                userProfile.a = parcel.readInt();
                userProfile.b = parcel.readInt();
                userProfile.c = parcel.readInt();
                userProfile.d = parcel.readInt();
                userProfile.e = parcel.readInt();
                userProfile.f = parcel.readInt();
                userProfile.g = parcel.readInt();
                return userProfile;
            }
        }
    }

    /**
     * Returns an array of length i whose element class matches the object createFromParcel builds
     * for the same creatorType, so typed-array reads get the right class; as with any new object
     * array, its elements start null.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.creatorType) {
            case 0:
                return new MapValue[i];
            case 1:
                return new zzal[i];
            case 2:
                return new zzas[i];
            case 3:
                return new StartBleScanRequest[i];
            case 4:
                return new zzbi[i];
            case 5:
                return new zzk[i];
            case 6:
                return new zzp[i];
            case 7:
                return new zzv[i];
            case 8:
                return new DailyTotalResult[i];
            case 9:
                return new ListSubscriptionsResult[i];
            case 10:
                return new LocationRequestInfo[i];
            case 11:
                return new zzo[i];
            case 12:
                return new yn_2[i];
            case 13:
                return new ContactInfo[i];
            case 14:
                return new ECardInfo[i];
            // Mirrors the createFromParcel fallback: any number outside 0 to 14 produces a
            // UserProfile array.
            default:
                return new UserProfile[i];
        }
    }

}
