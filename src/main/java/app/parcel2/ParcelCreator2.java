/*
 * Rebuilds objects from an Android Parcel and picks which class to build by the integer fixed when
 * the creator is constructed. Types 0 to 9 and 11 are read as objects bounded by an end position,
 * with tagged field headers that may come in any order, and the ParcelReader helpers decode them.
 * Types 10, 12, 13, 14 and every other value are read as a fixed run of plain reads with no
 * header. newArray switches on the same integer and returns an array of the same class, so one
 * instance serves exactly one of the sixteen target classes in both methods.
 */
package app.parcel2;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.zzq;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.RawBucket;
import com.google.android.gms.fitness.data.RawDataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.zzae;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataUpdateListenerRegistrationRequest;
import com.google.android.gms.fitness.request.zzao;
import com.google.android.gms.fitness.request.zzau;
import com.google.android.gms.fitness.request.zzbc;
import com.google.android.gms.fitness.request.zzf;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.realsil.sdk.core.usb.UsbGattCharacteristic;
import com.realsil.sdk.dfu.spp.SppConfig;
import com.sxr.sdk.ble.keepfit.aidl.ContactInfoItem;
import com.sxr.sdk.ble.keepfit.aidl.ECardInfoItem;
import com.sxr.sdk.ble.keepfit.aidl.Weather;

import java.util.ArrayList;

import parcel.ParcelReader;

/**
 * One class acts as the Parcelable.Creator for many classes, and each instance is bound to one of
 * them by type. A caller therefore needs a separate instance per class. The reader must also use
 * the same type the writer used, because nothing in the stream names the class.
 */
public final class ParcelCreator2 implements Parcelable.Creator{
    /**
     * Chooses the branch in both createFromParcel and newArray. Because it is final, an instance
     * never changes target after construction. Values 0 to 14 pick a specific class, and every
     * other value, negative ones included, picks Weather.
     */
    public final int type;
    /**
     * No range check is made here, so an out-of-range type is not rejected and maps to Weather in
     * both methods.
     */
    public ParcelCreator2(int type){
        this.type = type;
    }
    /**
     * Reads one object from the parcel's current position. For the tagged types, a field id that
     * never appears keeps the value set before the loop (0, 0L, false or null). A repeated id
     * keeps only its last value, because each case overwrites the same local.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Each field header carries its field id in the low 16 bits.
        switch (type){
            // Type 0, RawBucket: ids 1 and 2 are longs, 3 is a nested Session, 4 and 6 are ints,
            // and 5 is a typed list of RawDataSet. They are passed to the constructor in id order
            // from 1 to 6.
            case 0:{
                // Consumes the object's header and returns the position where this object's data
                // ends. The loop compares dataPosition against that bound rather than counting
                // fields, so it handles any number of fields in any order.
                int end = ParcelReader.validateObjectHeader(parcel);
                long startTime = 0L;
                long endTime = 0L;
                int activity = 0;
                Session session = null;
                ArrayList arrayList = null;
                int bucketType = 0;
                // Each pass reads one header int and then, through the matching helper, that
                // field's payload. The position therefore moves forward on every pass until it
                // reaches end.
                while (parcel.dataPosition() < end) {
                    int header;
                    // The whole header int is kept for the helpers, and the char cast only chooses
                    // the case. For example, a header of 0x00080002 selects case 2.
                    switch ((char) (header = parcel.readInt())) {
                        default: {
                            // Ids with no case here, such as 7 for this type, are passed to
                            // skipUnknownField with the full header instead of ending the read,
                            // and the loop then moves on to the next field.
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 1: {
                            startTime = ParcelReader.readLong(parcel, header);
                            break;
                        }
                        case 2: {
                            endTime = ParcelReader.readLong(parcel, header);
                            break;
                        }
                        case 3: {
                            // Nested parcelables are built by handing the target class's CREATOR
                            // to the helper, and the result is cast to Session before it is
                            // stored.
                            session = (Session) ParcelReader.createParcelable(parcel, header, Session.CREATOR);
                            break;
                        }
                        case 4: {
                            activity = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 5: {
                            arrayList = ParcelReader.createTypedList(parcel, header, RawDataSet.CREATOR);
                            break;
                        }
                        case 6: {
                            bucketType = ParcelReader.readInt(parcel, header);
                            break;
                        }
                    }
                }
                // Called with the same end bound once the loop exits, so the read position is
                // checked against the object's end before the object is built and before any
                // following data is read.
                ParcelReader.ensureAtEnd(parcel, end);
                return new RawBucket(startTime, endTime, session, activity, arrayList, bucketType);
            }
            // Type 1, zzao: ids 1 and 3 are binders and id 2 is a PendingIntent. The constructor
            // takes them in id order (binder, pendingIntent, callbackBinder), even though the
            // locals are declared in another order.
            case 1:{
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder callbackBinder = null;
                PendingIntent pendingIntent = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header;
                    switch ((char) (header = parcel.readInt())) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 1: {
                            binder = ParcelReader.readIBinder(parcel, header);
                            break;
                        }
                        case 2: {
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 3: {
                            callbackBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzao(binder, pendingIntent, callbackBinder);
            }
            // Type 2, zzau: a Session at id 1 and a binder at id 2. Either one is null if its id
            // is absent from the stream.
            case 2:{
                Session session = null;
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header;
                    switch ((char) (header = parcel.readInt())) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 1: {
                            session = (Session) ParcelReader.createParcelable(parcel, header, Session.CREATOR);
                            break;
                        }
                        case 2: {
                            binder = ParcelReader.readIBinder(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzau(session, binder);
            }
            // Type 3, zzbc: two binders, with id 1 passed first and id 2 second. Because both have
            // the same type, swapping the two cases would silently swap the constructor arguments
            // with no compile error.
            case 3:{
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder callbackBinder = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header;
                    switch ((char) (header = parcel.readInt())) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 1: {
                            binder = ParcelReader.readIBinder(parcel, header);
                            break;
                        }
                        case 2: {
                            callbackBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzbc(binder, callbackBinder);
            }
            // Type 4, zzf: a String at id 1, a BleDevice at id 2 and a binder at id 3, passed to
            // the constructor in that order.
            case 4:{
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder = null;
                BleDevice bleDevice = null;
                String string = null;
                while (parcel.dataPosition() < end) {
                    int header;
                    switch ((char) (header = parcel.readInt())) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 1: {
                            string = ParcelReader.createString(parcel, header);
                            break;
                        }
                        case 2: {
                            bleDevice = (BleDevice) ParcelReader.createParcelable(parcel, header, BleDevice.CREATOR);
                            break;
                        }
                        case 3: {
                            iBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzf(string, bleDevice, iBinder);
            }
            // Type 5, DataReadRequest, the widest record here. Ids 1, 2, 5 and 6 are typed lists,
            // 3, 4 and 8 are longs, 7 and 10 are ints, 9 is a single DataSource, 12 and 13 are
            // booleans, 14 is a binder, and 18 and 19 are untyped lists. Ids 11 and 15 to 17 have
            // no case, so they are skipped like any unknown id.
            case 5:{
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList endValues = null;
                ArrayList startValues = null;
                DataSource activitySource = null;
                ArrayList dataSources = null;
                long startTime = 0L;
                long endTime = 0L;
                ArrayList dataTypes = null;
                IBinder iBinder = null;
                ArrayList aggregateSources = null;
                ArrayList aggregateTypes = null;
                int bucketType = 0;
                int limit = 0;
                long bucketDuration = 0L;
                boolean flushBuffer = false;
                boolean serverQueriesEnabled = false;
                while (parcel.dataPosition() < end) {
                    int header;
                    switch ((char) (header = parcel.readInt())) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 1: {
                            // Ids 1 and 5 both decode DataType lists, and ids 2 and 6 both decode
                            // DataSource lists. Each id fills its own local, so a list at id 5
                            // never replaces the one read at id 1.
                            dataTypes = ParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                            break;
                        }
                        case 2: {
                            dataSources = ParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
                            break;
                        }
                        case 3: {
                            startTime = ParcelReader.readLong(parcel, header);
                            break;
                        }
                        case 4: {
                            endTime = ParcelReader.readLong(parcel, header);
                            break;
                        }
                        case 5: {
                            aggregateTypes = ParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                            break;
                        }
                        case 6: {
                            aggregateSources = ParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
                            break;
                        }
                        case 7: {
                            bucketType = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 8: {
                            bucketDuration = ParcelReader.readLong(parcel, header);
                            break;
                        }
                        case 9: {
                            activitySource = (DataSource) ParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                            break;
                        }
                        case 10: {
                            limit = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 12: {
                            // Booleans use their own helper, so a boolean field with a missing id
                            // stays false rather than taking a value from a neighbouring int
                            // field.
                            flushBuffer = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 13: {
                            serverQueriesEnabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 14: {
                            iBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        }
                        case 18: {
                            // createList takes no CREATOR, unlike the typed lists above, so the
                            // element type of startValues and endValues is left to that helper.
                            startValues = ParcelReader.createList(parcel, header);
                            break;
                        }
                        case 19: {
                            endValues = ParcelReader.createList(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Fifteen arguments are passed by position in ascending id order: 1 to 10, then
                // 12, 13, 14, 18 and 19. For example, bucketDuration (id 8) sits between
                // bucketType (id 7) and activitySource (id 9). Adding a field means inserting it
                // at the matching position.
                return new DataReadRequest(dataTypes, dataSources, startTime, endTime, aggregateTypes, aggregateSources, bucketType, bucketDuration, activitySource, limit, flushBuffer, serverQueriesEnabled, iBinder, startValues, endValues);
            }
            // Type 6, DataUpdateListenerRegistrationRequest: a DataSource at id 1, a DataType at
            // id 2, a PendingIntent at id 3 and a binder at id 4. Each is null if its id is
            // absent.
            case 6:{
                int end = ParcelReader.validateObjectHeader(parcel);
                DataSource dataSource = null;
                DataType dataType = null;
                PendingIntent pendingIntent = null;
                IBinder iBinder = null;
                while (parcel.dataPosition() < end) {
                    int header;
                    switch ((char) (header = parcel.readInt())) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 1: {
                            dataSource = (DataSource) ParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                            break;
                        }
                        case 2: {
                            dataType = (DataType) ParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                            break;
                        }
                        case 3: {
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            iBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new DataUpdateListenerRegistrationRequest(dataSource, dataType, pendingIntent, iBinder);
            }
            // Type 7, GoogleSignInOptionsExtensionParcelable: ints at ids 1 and 2 and a Bundle at
            // id 3. Id 1 goes to versionCode, the constructor's first argument, and id 2 goes to
            // extensionType, its second.
            case 7:{
                int end = ParcelReader.validateObjectHeader(parcel);
                int extensionType = 0;
                Bundle bundle = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header;
                    switch ((char) (header = parcel.readInt())) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 1: {
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            extensionType = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 3: {
                            bundle = ParcelReader.createBundle(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GoogleSignInOptionsExtensionParcelable(versionCode, extensionType, bundle);
            }
            // Type 8, DataSourcesResult: a DataSource list at id 1 and a Status at id 2. Both are
            // null if the stream omits them.
            case 8:{
                Status status = null;
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList arrayList = null;
                while (parcel.dataPosition() < end) {
                    int header;
                    switch ((char) (header = parcel.readInt())) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 1: {
                            arrayList = ParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
                            break;
                        }
                        case 2: {
                            status = (Status) ParcelReader.createParcelable(parcel, header, Status.CREATOR);
                            break;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new DataSourcesResult(arrayList, status);
            }
            // Type 9, SessionReadResult: a Session list at id 1, a list built with zzae.CREATOR at
            // id 2, and a Status at id 3, passed in that order.
            case 9:{
                Status status = null;
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList sessions = null;
                ArrayList sessionDataSets = null;
                while (parcel.dataPosition() < end) {
                    int header;
                    switch ((char) (header = parcel.readInt())) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 1: {
                            sessions = ParcelReader.createTypedList(parcel, header, Session.CREATOR);
                            break;
                        }
                        case 2: {
                            sessionDataSets = ParcelReader.createTypedList(parcel, header, zzae.CREATOR);
                            break;
                        }
                        case 3: {
                            status = (Status) ParcelReader.createParcelable(parcel, header, Status.CREATOR);
                            break;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SessionReadResult(sessions, sessionDataSets, status);
            }
            // Type 10 has no object header and no end check. It makes two readInt calls and one
            // createByteArray call in a fixed order, so the parcel must hold exactly that
            // sequence, and any change in order shifts every later value.
            case 10:{
                UsbGattCharacteristic usbGattCharacteristic = new UsbGattCharacteristic();
                usbGattCharacteristic.a = parcel.readInt();
                usbGattCharacteristic.b = parcel.readInt();
                parcel.createByteArray();
                return usbGattCharacteristic;
            }
            // Type 11, zzq: id 1 is a boolean, id 2 a String, and ids 3 and 4 are ints. The
            // constructor takes them as int 3, int 4, string, boolean, so here field ids do not
            // match argument positions.
            case 11:{
                int end = ParcelReader.validateObjectHeader(parcel);
                int firstValue = 0;
                int secondValue = 0;
                boolean flag = false;
                String string = null;
                while (parcel.dataPosition() < end) {
                    int header;
                    switch ((char) (header = parcel.readInt())) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 1: {
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 2: {
                            string = ParcelReader.createString(parcel, header);
                            break;
                        }
                        case 3: {
                            firstValue = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 4: {
                            secondValue = ParcelReader.readInt(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // A stream with none of ids 1 to 4 still builds an object, with 0, 0, null and
                // false.
                return new zzq(firstValue, secondValue, string, flag);
            }
            // Type 12 is read by position: a ParcelUuid through readParcelable, then two ints.
            // Passing ParcelUuid's class loader lets the parcel resolve that class when it
            // unmarshals the nested object.
            case 12:{
                SppConfig sppConfig = new SppConfig();
                sppConfig.c = 2;
                sppConfig.a = (ParcelUuid)parcel.readParcelable(ParcelUuid.class.getClassLoader());
                sppConfig.b = parcel.readInt();
                sppConfig.c = parcel.readInt();
                return sppConfig;
            }
            // Type 13 reads an int and then two strings in sequence, with no header or end check,
            // so the writer must emit exactly these three values in this order.
            case 13:{
                ContactInfoItem contactInfoItem = new ContactInfoItem();
                contactInfoItem.a = parcel.readInt();
                contactInfoItem.b = parcel.readString();
                contactInfoItem.c = parcel.readString();
                return contactInfoItem;
            }
            // Type 14 reads the same int, string, string sequence as type 13 but returns an
            // ECardInfoItem. The two share a layout but not a class, so mixing up their type
            // values would still read cleanly and produce the wrong class.
            case 14:{
                ECardInfoItem eCardInfoItem = new ECardInfoItem();
                eCardInfoItem.a = parcel.readInt();
                eCardInfoItem.b = parcel.readString();
                eCardInfoItem.c = parcel.readString();
                return eCardInfoItem;
            }
            // Every type outside 0 to 14 lands here and reads ten consecutive ints into a Weather,
            // by position and with no header. One object therefore consumes forty bytes of int
            // data, and a short parcel leaves the later values unread from real data.
            default:{
                Weather weather = new Weather();
                weather.a = 0;
                weather.b = 0;
                weather.c = 0;
                weather.d = 0;
                weather.e = 0;
                weather.f = 0;
                weather.g = 0;
                weather.h = 0;
                weather.i = 0;
                weather.j = 0;
                weather.a = parcel.readInt();
                weather.b = parcel.readInt();
                weather.c = parcel.readInt();
                weather.d = parcel.readInt();
                weather.e = parcel.readInt();
                weather.f = parcel.readInt();
                weather.g = parcel.readInt();
                weather.h = parcel.readInt();
                weather.i = parcel.readInt();
                weather.j = parcel.readInt();
                return weather;
            }
        }
    }

    /**
     * Returns an empty array of the class that createFromParcel builds for the same type, which
     * the Parcel framework uses for typed arrays. pos is the array length, and a negative value
     * makes Java throw NegativeArraySizeException.
     */
    @Override
    public Object[] newArray(int pos) {
        switch (type){
            case 0:{
                return new RawBucket[pos];
            }
            case 1:{
                return new zzao[pos];
            }
            case 2:{
                return new zzau[pos];
            }
            case 3:{
                return new zzbc[pos];
            }
            case 4:{
                return new zzf[pos];
            }
            case 5:{
                return new DataReadRequest[pos];
            }
            case 6:{
                return new DataUpdateListenerRegistrationRequest[pos];
            }
            case 7:{
                return new GoogleSignInOptionsExtensionParcelable[pos];
            }
            case 8:{
                return new DataSourcesResult[pos];
            }
            case 9:{
                return new SessionReadResult[pos];
            }
            case 10:{
                return new UsbGattCharacteristic[pos];
            }
            case 11:{
                return new zzq[pos];
            }
            case 12:{
                return new SppConfig[pos];
            }
            case 13:{
                return new ContactInfoItem[pos];
            }
            case 14:{
                return new ECardInfoItem[pos];
            }
            // Matches the default branch in createFromParcel, so out-of-range types also produce
            // Weather arrays and the two methods agree on every type value.
            default:
                return new Weather[pos];
        }
    }

}
