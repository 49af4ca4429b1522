/*
 * Rebuilds parcelled objects of many unrelated types from one Parcelable.Creator, and the int kind
 * given at construction picks the type. For kinds 0 to 12, createFromParcel walks a tagged object:
 * ParcelReader.validateObjectHeader gives the end position, the low 16 bits of each field header
 * pick a field, ids that have no case are skipped, and the gathered values go to the target
 * constructor. Kinds 13 to 15 and every other kind read raw values in a fixed order, so the writer
 * must have used exactly that order. newArray maps each kind to the matching array type, which
 * keeps the two methods in step.
 */
package app.parcel2;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.zzac;
import com.google.android.gms.fitness.request.zzaw;
import com.google.android.gms.fitness.request.zzbe;
import com.google.android.gms.fitness.request.zzh;
import com.google.android.gms.fitness.request.zzs;
import com.google.android.gms.fitness.result.DataTypeResult;
import com.google.android.gms.fitness.result.SessionStopResult;
import com.sxr.sdk.ble.keepfit.aidl.AlarmInfoItem;
import com.sxr.sdk.ble.keepfit.aidl.DeviceFunction;
import com.sxr.sdk.ble.keepfit.aidl.SmsRspInfo;
import com.sxr.sdk.ble.keepfit.aidl.SmsRspInfoItem;

import java.util.ArrayList;

import safeparcel.ParcelReader;

/**
 * One instance serves a single type, because kind is final and is fixed when the instance is
 * built.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Kinds 0 to 15 have their own cases in both methods; any other value, negative ones included,
     * falls to the Entry branch.
     */
    public final int kind;

    public ParcelCreator(int kind)
    {
        this.kind = kind;
    }

    /**
     * Builds a new object on each call, reading from the parcel's current position, which must be
     * the start of an object of the type that kind selects.
     */
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Default is listed first, but Java still matches the numbered cases before falling back
        // to it, so its position changes nothing.
        switch (this.kind) {
            // Reached for any kind outside 0 to 15, and reads an untagged Entry layout.
            default:
                // The presets for c and a are overwritten below; b keeps its null unless the
                // marker int is 1.
                Entry entry = new Entry();
                entry.a = 0.0F;
                entry.b = null;
                entry.c = 0.0F;
                
                // The read order c then a must match the writer; both are plain floats, so
                // swapping the order would silently swap the two values.
                entry.c = parcel.readFloat();
                entry.a = parcel.readFloat();
                // Only a marker of exactly 1 means a parcelable follows; 0 or any other value
                // leaves b null and reads nothing more.
                if (parcel.readInt() == 1) {
                    // Object's class loader is the loader handed to readParcelable to resolve the
                    // payload's class.
                    entry.b = parcel.readParcelable(Object.class.getClassLoader());
                }
                return entry;
            case 0:
                // Every local starts at null or 0, so a field that never appears in the parcel
                // reaches the constructor with that default.
                String str8 = null;
                String str9 = null;
                String str10 = null;
                int i5 = 0;
                int i6 = 0;

                // End position of this object; the loop below stops once dataPosition reaches it.
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end)
                {
                    // Each field starts with an int header, and the (char) cast keeps its low 16
                    // bits as the field id; for example, header 0x00100004 gives id 4. The full
                    // header is then passed to ParcelReader for the value read.
                    int header = parcel.readInt();
                    switch ((char) header)
                    {
                    // Ids 1, 2 and 4 are strings and ids 5 and 6 are ints. Id 3 has no case, so it
                    // is skipped like any unknown id. A repeated id overwrites the earlier value.
                    case 1:
                        str8 = ParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        str9 = ParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        str10 = ParcelReader.createString(parcel, header);
                        break;
                    case 5:
                        i5 = ParcelReader.readInt(parcel, header);
                        break;
                    case 6:
                        i6 = ParcelReader.readInt(parcel, header);
                        break;
                    // Skipping instead of failing lets a parcel that carries extra fields still
                    // decode.
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
                // Called after the loop and before the object is built, with the same end value
                // that bounded the loop.
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor arguments follow field-id order 1, 2, 4, 5, 6.
                return new Device(str8, str9, str10, i5, i6);
            case 1:
                IBinder binder = null;

                int end1 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end1)
                {
                    int header1 = parcel.readInt();
                    switch ((char) header1)
                    {
                    case 1:
                        // The only field read is an IBinder at id 1; if it is absent, zzac gets a
                        // null binder.
                        binder = ParcelReader.readIBinder(parcel, header1);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header1);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end1);
                return new zzac(binder);
            case 2:
                Session session = null;
                ArrayList list = null;
                ArrayList list2 = null;
                IBinder binder2 = null;

                int end2 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end2)
                {
                    int header2 = parcel.readInt();
                    switch ((char) header2)
                    {
                    case 1:
                        // Nested objects are read through each type's own CREATOR, so that type
                        // decides their layout, not this switch.
                        session = (Session) ParcelReader.createParcelable(parcel, header2, Session.CREATOR);
                        break;
                    case 2:
                        // Id 2 holds DataSet items and id 3 holds DataPoint items, each read as a
                        // typed list with its CREATOR; a list that is absent stays null, not
                        // empty.
                        list = ParcelReader.createTypedList(parcel, header2, DataSet.CREATOR);
                        break;
                    case 3:
                        list2 = ParcelReader.createTypedList(parcel, header2, DataPoint.CREATOR);
                        break;
                    case 4:
                        binder2 = ParcelReader.readIBinder(parcel, header2);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header2);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end2);
                return new SessionInsertRequest(session, list, list2, binder2);
            case 3:
                String str4 = null;
                String str5 = null;
                IBinder binder3 = null;

                int end3 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end3)
                {
                    int header3 = parcel.readInt();
                    switch ((char) header3)
                    {
                    case 1:
                        // Two strings at ids 1 and 2 and a binder at id 3 map in that order onto
                        // zzaw's constructor.
                        str4 = ParcelReader.createString(parcel, header3);
                        break;
                    case 2:
                        str5 = ParcelReader.createString(parcel, header3);
                        break;
                    case 3:
                        binder3 = ParcelReader.readIBinder(parcel, header3);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header3);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end3);
                return new zzaw(str4, str5, binder3);
            case 4:
                Subscription subscription = null;
                boolean flag = false;
                IBinder binder4 = null;

                int end4 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end4)
                {
                    int header4 = parcel.readInt();
                    switch ((char) header4)
                    {
                    case 1:
                        // Subscription at id 1, a boolean at id 2 and a binder at id 3; a boolean
                        // that is absent stays false.
                        subscription = (Subscription) ParcelReader.createParcelable(parcel, header4, Subscription.CREATOR);
                        break;
                    case 2:
                        flag = ParcelReader.readBoolean(parcel, header4);
                        break;
                    case 3:
                        binder4 = ParcelReader.readIBinder(parcel, header4);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header4);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end4);
                return new zzbe(subscription, flag, binder4);
            case 5:
                IBinder binder5 = null;
                DataType dataType = null;
                boolean flag2 = false;
                
                int end5 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end5)
                {
                    int header5 = parcel.readInt();
                    switch ((char) header5)
                    {
                    case 1:
                        binder5 = ParcelReader.readIBinder(parcel, header5);
                        break;
                    case 2:
                        dataType = (DataType) ParcelReader.createParcelable(parcel, header5, DataType.CREATOR);
                        break;
                    // Id 3 has no case here, so it is skipped; the boolean is read from id 4.
                    case 4:
                        flag2 = ParcelReader.readBoolean(parcel, header5);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header5);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end5);
                return new zzh(binder5, dataType, flag2);
            case 6:
                ArrayList list3 = null;
                ArrayList list4 = null;
                IBinder binder6 = null;
                
                int end6 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end6)
                {
                    int header6 = parcel.readInt();
                    switch ((char) header6)
                    {
                    case 1:
                        list3 = ParcelReader.createTypedList(parcel, header6, DataType.CREATOR);
                        break;
                    case 2:
                        // Id 2 is an untyped list read with createList, unlike id 1, which uses
                        // DataType.CREATOR; id 3 is skipped.
                        list4 = ParcelReader.createList(parcel, header6);
                        break;
                    case 4:
                        binder6 = ParcelReader.readIBinder(parcel, header6);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header6);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end6);
                return new DataSourcesRequest(list3, list4, binder6);
            case 7:
                PendingIntent intent2 = null;
                IBinder binder7 = null;
                
                int end7 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end7)
                {
                    int header7 = parcel.readInt();
                    switch ((char) header7)
                    {
                    case 1:
                        intent2 = (PendingIntent) ParcelReader.createParcelable(parcel, header7, PendingIntent.CREATOR);
                        break;
                    case 2:
                        binder7 = ParcelReader.readIBinder(parcel, header7);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header7);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end7);
                // The wire ids put the PendingIntent at 1 and the binder at 2, but zzs takes the
                // binder as its first argument.
                return new zzs(binder7, intent2);
            case 8:
                String str6 = null;
                GoogleSignInOptions options = null;
                
                int end8 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end8)
                {
                    int header8 = parcel.readInt();
                    switch ((char) header8)
                    {
                    // Only ids 2 and 5 are read; ids 1, 3 and 4 go to the skip branch.
                    case 2:
                        str6 = ParcelReader.createString(parcel, header8);
                        break;
                    case 5:
                        options = (GoogleSignInOptions) ParcelReader.createParcelable(parcel, header8, GoogleSignInOptions.CREATOR);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header8);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end8);
                return new SignInConfiguration(str6, options);
            case 9:
                Status status2 = null;
                DataType dataType2 = null;
                
                int end9 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end9)
                {
                    int header9 = parcel.readInt();
                    switch ((char) header9)
                    {
                    case 1:
                        status2 = (Status) ParcelReader.createParcelable(parcel, header9, Status.CREATOR);
                        break;
                    // Status is at id 1 and DataType at id 3, so id 2 is skipped.
                    case 3:
                        dataType2 = (DataType) ParcelReader.createParcelable(parcel, header9, DataType.CREATOR);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header9);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end9);
                return new DataTypeResult(status2, dataType2);
            case 10:
                Status status3 = null;
                ArrayList list5 = null;
                
                int end10 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end10)
                {
                    int header10 = parcel.readInt();
                    switch ((char) header10)
                    {
                    // Status sits at id 2 here, not at 1, and the Session list is at id 3; id 1 is
                    // skipped.
                    case 2:
                        status3 = (Status) ParcelReader.createParcelable(parcel, header10, Status.CREATOR);
                        break;
                    case 3:
                        list5 = ParcelReader.createTypedList(parcel, header10, Session.CREATOR);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header10);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end10);
                return new SessionStopResult(status3, list5);
            case 11:
                PendingIntent intent = null;
                int i = 0;
                int i2 = 0;
                String str = null;
                
                int end11 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end11)
                {
                    int header11 = parcel.readInt();
                    switch ((char) header11)
                    {
                    case 1:
                        // The ints at ids 1 and 2, the PendingIntent at id 3 and the string at id
                        // 4 become ConnectionResult's arguments in that order; an int that is
                        // absent defaults to 0.
                        i = ParcelReader.readInt(parcel, header11);
                        break;
                    case 2:
                        i2 = ParcelReader.readInt(parcel, header11);
                        break;
                    case 3:
                        intent = (PendingIntent) ParcelReader.createParcelable(parcel, header11, PendingIntent.CREATOR);
                        break;
                    case 4:
                        str = ParcelReader.createString(parcel, header11);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header11);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end11);
                return new ConnectionResult(i, i2, intent, str);
            case 12:
                String str2 = null;
                IBinder binder8 = null;
                boolean flag3 = false;
                boolean flag4 = false;
                
                int end12 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end12)
                {
                    int header12 = parcel.readInt();
                    switch ((char) header12)
                    {
                    case 1:
                        str2 = ParcelReader.createString(parcel, header12);
                        break;
                    case 2:
                        binder8 = ParcelReader.readIBinder(parcel, header12);
                        break;
                    case 3:
                        flag3 = ParcelReader.readBoolean(parcel, header12);
                        break;
                    case 4:
                        flag4 = ParcelReader.readBoolean(parcel, header12);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header12);
                        break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end12);
                // Fully qualified because the imported simple name zzs refers to the fitness
                // request class that kind 7 builds.
                return new com.google.android.gms.common.zzs(str2, binder8, flag3, flag4);
            case 13:
                // Raw fixed-order layout: one long into a, ten ints into b through k, a string
                // into m, then a byte, where any nonzero value sets l to true. Reading out of this
                // order shifts every later field.
                AlarmInfoItem alarm = new AlarmInfoItem();
                alarm.l = false;
                alarm.a = parcel.readLong();
                alarm.b = parcel.readInt();
                alarm.c = parcel.readInt();
                alarm.d = parcel.readInt();
                alarm.e = parcel.readInt();
                alarm.f = parcel.readInt();
                alarm.g = parcel.readInt();
                alarm.h = parcel.readInt();
                alarm.i = parcel.readInt();
                alarm.j = parcel.readInt();
                alarm.k = parcel.readInt();
                alarm.m = parcel.readString();
                alarm.l = parcel.readByte() != 0;
                return alarm;
            case 14:
                // Seven ints are read in field order a to g, and each one overwrites the zero
                // preset above it.
                DeviceFunction function = new DeviceFunction();
                function.a = 0;
                function.b = 0;
                function.c = 0;
                function.d = 0;
                function.e = 0;
                function.f = 0;
                function.g = 0;
                function.a = parcel.readInt();
                function.b = parcel.readInt();
                function.c = parcel.readInt();
                function.d = parcel.readInt();
                function.e = parcel.readInt();
                function.f = parcel.readInt();
                function.g = parcel.readInt();
                return function;
            case 15:
                SmsRspInfo smsInfo = new SmsRspInfo();
                // Reads a list whose elements are resolved with SmsRspInfoItem's class loader;
                // field a is the only field set.
                smsInfo.a = parcel.readArrayList(SmsRspInfoItem.class.getClassLoader());
                return smsInfo;
        }
    }

    /**
     * Allocates an array of n nulls of the type that createFromParcel builds for the same kind.
     * For example, kind 7 gives the fitness zzs type and kind 12 the common zzs type. A negative n
     * throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int n)
    {
        switch (this.kind) {
            case 1: {
                return new zzac[n];
            }
            case 2: {
                return new SessionInsertRequest[n];
            }
            case 3: {
                return new zzaw[n];
            }
            case 4: {
                return new zzbe[n];
            }
            case 5: {
                return new zzh[n];
            }
            case 6: {
                return new DataSourcesRequest[n];
            }
            case 7: {
                // Here zzs is the imported fitness request class, which matches case 7 of
                // createFromParcel.
                return new zzs[n];
            }
            case 8: {
                return new SignInConfiguration[n];
            }
            case 9: {
                return new DataTypeResult[n];
            }
            case 10: {
                return new SessionStopResult[n];
            }
            case 11: {
                return new ConnectionResult[n];
            }
            case 12: {
                return new com.google.android.gms.common.zzs[n];
            }
            case 13: {
                return new AlarmInfoItem[n];
            }
            case 14: {
                return new DeviceFunction[n];
            }
            case 15: {
                return new SmsRspInfo[n];
            }
            case 0: {
                return new Device[n];
            }
            // Any kind outside 0 to 15 gives Entry, mirroring the default branch of
            // createFromParcel.
            default: {
                return new Entry[n];
            }
        }
    }
}
