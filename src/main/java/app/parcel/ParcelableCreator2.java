/*
 * Builds objects from Parcels for one of thirty target types, picked by the integer given to the
 * constructor, and builds typed arrays for the same type. Most branches read a tagged layout: a
 * header call yields the position where the object ends, each field starts with an int whose low
 * 16 bits name the field, known ids are read into locals, and other ids are skipped. Once the loop
 * reaches the end, the locals go to the target's constructor. Branches 3, 4, 5, 17, 20 and 21
 * instead read plain values in a fixed order with no tags. Both methods switch on the same final
 * kind field, so one instance always yields one type, and any kind outside 0 to 28 takes the
 * DataUpdateNotification branch in both.
 */
package app.parcel;

import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader$ParseException;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignResponseData;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.DataUpdateNotification;
import com.google.android.gms.fitness.data.RawDataPoint;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.measurement.internal.zzom;
import com.google.android.gms.measurement.internal.zzoq;
import com.google.android.gms.signin.internal.zag;
import com.huawei.location.base.activity.entity.MovementEvent;
import com.realsil.sdk.dfu.model.DfuBufferCheckConfig;
import com.realsil.sdk.dfu.model.DfuQcConfig;
import com.obvelio.android.ble.data.DeviceData;
import com.obvelio.android.ble.response.DeviceDataResponse;
import com.obvelio.android.ble.response.DeviceResponse;
import app.format.CommonUtils;
import safeparcel.ParcelReader;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Each instance is tied to one target type for its whole life, because kind is final and both
 * methods read it on every call; serving several types needs one instance per kind value.
 */
public final class ParcelableCreator2 implements Parcelable.Creator {
    /**
     * Branch selector shared by createFromParcel and newArray; 0 to 28 hit named cases, while 29
     * and every other value, negatives included, fall to the default branch of each switch.
     */
    public final int kind;
    /**
     * Accepts any int without checking it, so an out-of-range kind does not fail here but silently
     * becomes the DataUpdateNotification creator.
     */
    public ParcelableCreator2(int kind){
        this.kind=kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case returns directly, so no branch falls through into the next.
        switch(this.kind){
            case 0: {
                    // The returned value is used as the absolute parcel position where this
                    // object's fields stop, and the loop below runs only while the position is
                    // before it.
                    int end = ParcelReader.validateObjectHeader(parcel);
                    ArrayList arrayList = null;
                    // Every pass reads one header and then one field, so each read or skip call
                    // must move the position forward or the loop would reread the same bytes.
                    while (parcel.dataPosition() < end) {
                        // The header int comes before each field's data; only its low 16 bits are
                        // used as the field id here, and the whole int is passed on to the reader
                        // calls.
                        int header = parcel.readInt();
                        // The char cast keeps the low 16 bits of the header, so a header of
                        // 0x00080001 gives id 1; here only id 1 is read and every other id is
                        // skipped.
                        if (((char) header) != 1) {
                            // Ids this branch does not handle are passed to skipUnknownField,
                            // which lets a parcel carry extra fields without stopping the read of
                            // the known ones.
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            // Builds the list element by element with zzom.CREATOR; when id 1 is
                            // missing the list stays null and zzoq receives null.
                            arrayList = ParcelReader.createTypedList(parcel, header, zzom.CREATOR);
                        }
                    }
                    // Runs once the loop has stopped with the position at or past end; branch 16
                    // writes its end test out inline instead of calling this.
                    ParcelReader.ensureAtEnd(parcel, end);
                    return new zzoq(arrayList);
            }
            // Reads ids 1, 2, 4, 5, 6, 8 and 10 to 18; ids 3, 7, 9 and any id above 18 go to the
            // skip path.
            case 1: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    int i2 = 0;
                    int i3 = 0;
                    int i4 = 0;
                    int i5 = 0;
                    boolean z2 = false;
                    String str = null;
                    ArrayList arrayList = null;
                    String str2 = null;
                    String str3 = null;
                    String str4 = null;
                    String str5 = null;
                    long j2 = 0;
                    long j3 = 0;
                    long j4 = 0;
                    float f2 = 0.0f;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        // Switching on the char value covers every id from 0 to 65535, and the
                        // default arm catches the ones not listed.
                        switch ((char) header) {
                            case 1:
                                i2 = ParcelReader.readInt(parcel, header);
                                break;
                            case 2:
                                j2 = ParcelReader.readLong(parcel, header);
                                break;
                            case 4:
                                str = ParcelReader.createString(parcel, header);
                                break;
                            case 5:
                                i4 = ParcelReader.readInt(parcel, header);
                                break;
                            case 6:
                                arrayList = ParcelReader.createStringList(parcel, header);
                                break;
                            case 8:
                                j3 = ParcelReader.readLong(parcel, header);
                                break;
                            // The char literals stand for numeric ids: '\n' is 10, '\f' is 12 and
                            // '\r' is 13.
                            case '\n':
                                str3 = ParcelReader.createString(parcel, header);
                                break;
                            case 11:
                                i3 = ParcelReader.readInt(parcel, header);
                                break;
                            case '\f':
                                str2 = ParcelReader.createString(parcel, header);
                                break;
                            case '\r':
                                str4 = ParcelReader.createString(parcel, header);
                                break;
                            case 14:
                                i5 = ParcelReader.readInt(parcel, header);
                                break;
                            case 15:
                                f2 = ParcelReader.readFloat(parcel, header);
                                break;
                            case 16:
                                j4 = ParcelReader.readLong(parcel, header);
                                break;
                            case 17:
                                str5 = ParcelReader.createString(parcel, header);
                                break;
                            case 18:
                                z2 = ParcelReader.readBoolean(parcel, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(parcel, header);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end);
                    // Arguments follow field ids 1, 2, 11, 4, 5, 6, 12, 8, 14, 10, 13, 15, 16, 17,
                    // 18 in that order, so the local names say nothing about position; when adding
                    // a field, match it by id, not by local name.
                    return new WakeLockEvent(i2, j2, i3, str, i4, arrayList, str2, j3, i5, str3, str4, f2, j4, str5, z2);
            }
            // Reads a string list under id 1 and a string under id 2.
            case 2: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    ArrayList arrayList = null;
                    String str = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char c2 = (char) header;
                        if (c2 != 1) {
                            if (c2 != 2) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                str = ParcelReader.createString(parcel, header);
                            }
                        } else {
                            arrayList = ParcelReader.createStringList(parcel, header);
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end);
                    // The constructor takes id 2 (the string) first and id 1 (the list) second,
                    // the reverse of the id order.
                    return new zag(str, arrayList);
            }
            // No header or ids: a string then an int are read directly, so the writer must emit
            // exactly that order and nothing else.
            case 3:
                return new MovementEvent(parcel.readString(), parcel.readInt());
            // Plain sequential layout with no end position: a parcelable then an int, assigned
            // straight into the response's public fields.
            case 4: {
                DeviceResponse deviceResponse = new DeviceResponse();
                // Uses BluetoothDevice's class loader to resolve the nested parcelable; the result
                // is cast, so a parcelable of another type there would raise ClassCastException.
                deviceResponse.device = (BluetoothDevice) parcel.readParcelable(BluetoothDevice.class.getClassLoader());
                deviceResponse.status = parcel.readInt();
                return deviceResponse;
            }
            // Same untagged layout as branch 4, but the second value is a nested DeviceData
            // parcelable rather than an int.
            case 5: {
                DeviceDataResponse deviceDataResponse = new DeviceDataResponse();
                deviceDataResponse.device = (BluetoothDevice) parcel.readParcelable(BluetoothDevice.class.getClassLoader());
                deviceDataResponse.data = (DeviceData) parcel.readParcelable(DeviceData.class.getClassLoader());
                return deviceDataResponse;
            }
            // Fields 1 to 7 are read; the constructor receives them in id order 1 to 7, even
            // though the local names do not follow the ids.
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Long l2 = null;
                ArrayList arrayList = null;
                String str = null;
                String str2 = null;
                int i2 = 0;
                boolean z2 = false;
                boolean z3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            i2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            str2 = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            // Read as a Long object, so the value stays null when id 3 is absent,
                            // unlike primitive longs elsewhere that default to 0.
                            l2 = ParcelReader.readLongObject(parcel, header);
                            break;
                        case 4:
                            z2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            z3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            arrayList = ParcelReader.createStringList(parcel, header);
                            break;
                        case 7:
                            str = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TokenData(i2, str2, l2, z2, z3, arrayList, str);
            }
            // Holds a single long under id 1; a parcel without it yields zzab with 0.
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long j2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c2 = (char) header;
                    if (c2 != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        j2 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzab(j2);
            }
            // Id 1 holds an array of byte arrays, read by hand rather than through a list helper.
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[][] bArr = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The size in bytes of the field body; with the start position saved
                        // below, it lets the read end at a known place however much the element
                        // reads consume.
                        int size = ParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            // The first int of the body is the number of inner arrays; each is
                            // then read with createByteArray in sequence.
                            int readInt = parcel.readInt();
                            bArr = new byte[readInt][];
                            for (int i3 = 0; i3 < readInt; i3++) {
                                bArr[i3] = parcel.createByteArray();
                            }
                            // Jumps to start plus size instead of trusting where the element reads
                            // stopped; for example, a body of 24 bytes starting at position 100
                            // always leaves the position at 124.
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            // an empty field clears what was read before
                            bArr = null;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzai(bArr);
            }
            // Only ids 2 and 3 are read; id 1 and any other id are skipped.
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                Integer num = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c2 = (char) header;
                    if (c2 != 2) {
                        if (c2 != 3) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            // Read as an Integer object, so it stays null when id 3 is missing,
                            // and the constructor gets null rather than 0.
                            num = ParcelReader.readIntegerObject(parcel, header);
                        }
                    } else {
                        str = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialParameters(str, num);
            }
            // Two strings under ids 2 and 3, passed to the constructor in id order; id 1 is not
            // read.
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                String str2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c2 = (char) header;
                    if (c2 != 2) {
                        if (c2 != 3) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            str2 = ParcelReader.createString(parcel, header);
                        }
                    } else {
                        str = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TokenBinding(str, str2);
            }
            // Ids 2 and 3 are stored as shorts, each read as a full int after a size check.
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                short s2 = 0;
                int i2 = 0;
                short s3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c2 = (char) header;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            if (c2 != 3) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                // Requires the field body to be 4 bytes before reading, since an
                                // int is read and then narrowed.
                                ParcelReader.ensureSize(parcel, header, 4);
                                // Narrowing to short keeps only the low 16 bits, so an int of
                                // 65538 becomes 2.
                                s2 = (short) parcel.readInt();
                            }
                        } else {
                            ParcelReader.ensureSize(parcel, header, 4);
                            s3 = (short) parcel.readInt();
                        }
                    } else {
                        i2 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // UvmEntry receives id 1 (i2), then id 2 (s3), then id 3 (s2). The local names do
                // not follow the ids.
                return new UvmEntry(i2, s3, s2);
            }
            // Two byte arrays under ids 1 and 2, passed to zzf in id order.
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] bArr = null;
                byte[] bArr2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c2 = (char) header;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            bArr2 = ParcelReader.createByteArray(parcel, header);
                        }
                    } else {
                        bArr = ParcelReader.createByteArray(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzf(bArr, bArr2);
            }
            // Reads ids 2, 3 and 4 and passes them in that order; id 1 is skipped like any unknown
            // id.
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int i2 = 0;
                String str = null;
                int i3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c2 = (char) header;
                    if (c2 != 2) {
                        if (c2 != 3) {
                            if (c2 != 4) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                i3 = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            str = ParcelReader.createString(parcel, header);
                        }
                    } else {
                        i2 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AuthenticatorErrorResponse(i2, str, i3);
            }
            // A long under id 1 and three byte arrays under ids 2, 3 and 4, passed to zzq in id
            // order.
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long j2 = 0;
                byte[] bArr = null;
                byte[] bArr2 = null;
                byte[] bArr3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c2 = (char) header;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            if (c2 != 3) {
                                if (c2 != 4) {
                                    ParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    bArr3 = ParcelReader.createByteArray(parcel, header);
                                }
                            } else {
                                bArr2 = ParcelReader.createByteArray(parcel, header);
                            }
                        } else {
                            bArr = ParcelReader.createByteArray(parcel, header);
                        }
                    } else {
                        j2 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzq(j2, bArr, bArr2, bArr3);
            }
            // Ids 1 to 6 map in order to two strings, two byte arrays and two booleans, matching
            // the constructor's order.
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                String str2 = null;
                byte[] bArr = null;
                byte[] bArr2 = null;
                boolean z2 = false;
                boolean z3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            str = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            str2 = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            bArr = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            bArr2 = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            z2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            z3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new FidoCredentialDetails(str, str2, bArr, bArr2, z2, z3);
            }
            // Unlike the other tagged branches, this one records which ids actually appeared, so
            // the built object can tell a missing field from one sent with a default value.
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Starts empty for every call; only ids 1 to 5 are added, each once even if sent
                // repeatedly, and skipped ids are never added.
                HashSet hashSet = new HashSet();
                zzw zzwVar = null;
                String str = null;
                String str2 = null;
                String str3 = null;
                int i2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c2 = (char) header;
                    if (c2 == 1) {
                        i2 = ParcelReader.readInt(parcel, header);
                        // Integer.valueOf(1) and the autoboxed literals below give equal Integer
                        // values, so the set holds the same kind of element for every id.
                        hashSet.add(Integer.valueOf(1));
                    } else if (c2 == 2) {
                        // The nested zzw is built through its own CREATOR within this field's
                        // bounds and stays null when id 2 is absent.
                        zzwVar = (zzw) ParcelReader.createParcelable(parcel, header, zzw.CREATOR);
                        hashSet.add(2);
                    } else if (c2 == 3) {
                        str = ParcelReader.createString(parcel, header);
                        hashSet.add(3);
                    } else if (c2 == 4) {
                        str2 = ParcelReader.createString(parcel, header);
                        hashSet.add(4);
                    } else if (c2 != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        str3 = ParcelReader.createString(parcel, header);
                        hashSet.add(5);
                    }
                }
                // The end test is done inline: only an exact match builds zzu, so a position past
                // end, from a field that ran over the object's bounds, goes to the throw.
                if (parcel.dataPosition() == end) {
                    return new zzu(hashSet, i2, zzwVar, str, str2, str3);
                }
                // Throws ParseException carrying the parcel, with a message built from the end
                // value.
                throw new SafeParcelReader$ParseException(CommonUtils.concatInt(end, "Overread allowed size end="), parcel);
            }
            // Untagged: one int is read and handed to ErrorCode.d, whose result is returned as is.
            case 17:
                return ErrorCode.d(parcel.readInt());
            // Ids 2 to 8 are read; id 1 is not handled and is skipped.
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList arrayList = null;
                ArrayList arrayList2 = null;
                ChannelIdValue channelIdValue = null;
                Integer num = null;
                Double d2 = null;
                Uri uri = null;
                String str = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Integer and Double objects below stay null when their ids are
                            // absent, so the constructor can tell a missing number from zero.
                            num = ParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 3:
                            d2 = ParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 4:
                            uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // Ids 5 and 6 each build a typed list through the element type's
                            // CREATOR; a repeated id replaces the earlier list.
                            arrayList = ParcelReader.createTypedList(parcel, header, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            arrayList2 = ParcelReader.createTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) ParcelReader.createParcelable(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            str = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments are in id order 2 to 8.
                return new RegisterRequestParams(num, d2, uri, arrayList, arrayList2, channelIdValue, str);
            }
            // Reads ids 2 to 5: three byte arrays and one string.
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] bArr = null;
                byte[] bArr2 = null;
                byte[] bArr3 = null;
                String str = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c2 = (char) header;
                    if (c2 != 2) {
                        if (c2 != 3) {
                            if (c2 != 4) {
                                if (c2 != 5) {
                                    ParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    bArr3 = ParcelReader.createByteArray(parcel, header);
                                }
                            } else {
                                bArr2 = ParcelReader.createByteArray(parcel, header);
                            }
                        } else {
                            str = ParcelReader.createString(parcel, header);
                        }
                    } else {
                        bArr = ParcelReader.createByteArray(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 2, 4, 5, 3: the string from id 3 comes last, so the local
                // order and the id order differ here.
                return new SignResponseData(bArr, bArr2, bArr3, str);
            }
            // Untagged fixed layout with no end position or ids.
            case 20: {
                DfuBufferCheckConfig dfuBufferCheckConfig = new DfuBufferCheckConfig();
                dfuBufferCheckConfig.a = 2;
                dfuBufferCheckConfig.b = 20;
                dfuBufferCheckConfig.c = 0L;
                // Two ints and then a long are read in this order, so the writer must produce the
                // same order and types.
                dfuBufferCheckConfig.a = parcel.readInt();
                dfuBufferCheckConfig.b = parcel.readInt();
                dfuBufferCheckConfig.c = parcel.readLong();
                return dfuBufferCheckConfig;
            }
            // Untagged: a single int is read straight into the new object.
            case 21: {
                DfuQcConfig dfuQcConfig = new DfuQcConfig();
                dfuQcConfig.a = parcel.readInt();
                return dfuQcConfig;
            }
            // Ids 1 to 6 map in order to three strings, a string list, a nested account and a
            // PendingIntent, matching the constructor's order.
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                ArrayList arrayList = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            str = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            str2 = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            str3 = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            arrayList = ParcelReader.createStringList(parcel, header);
                            break;
                        case 5:
                            // Nested parcelables are built through their own CREATORs inside the
                            // field's bounds and stay null when the id is absent.
                            googleSignInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AuthorizationResult(str, str2, str3, arrayList, googleSignInAccount, pendingIntent);
            }
            // A single int under id 1; absent means 0.
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int i2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        i2 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetPhoneNumberHintIntentRequest(i2);
            }
            // A single PendingIntent under id 1, built through PendingIntent.CREATOR; absent means
            // null.
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SaveAccountLinkingTokenResult(pendingIntent);
            }
            // Two strings under ids 1 and 2, passed in id order.
            case 25: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                String str2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c2 = (char) header;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            str2 = ParcelReader.createString(parcel, header);
                        }
                    } else {
                        str = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SignInPassword(str, str2);
            }
            // Ids 1 to 6 feed the constructor in id order; id 3 is an array of Value built through
            // Value.CREATOR.
            case 26: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long j2 = 0;
                long j3 = 0;
                Value[] valueArr = null;
                long j4 = 0;
                int i2 = 0;
                int i3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            j2 = ParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            j3 = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            // The helper's result is cast to Value[]; it stays null when id 3 is
                            // missing.
                            valueArr = (Value[]) ParcelReader.createTypedArray(parcel, header, Value.CREATOR);
                            break;
                        case 4:
                            i2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            i3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            j4 = ParcelReader.readLong(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RawDataPoint(j2, j3, valueArr, i2, i3, j4);
            }
            // Ids 1 to 5 go to the constructor in id order: two nested parcelables, a long and two
            // ints.
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                DataSource dataSource = null;
                DataType dataType = null;
                long j2 = 0;
                int i2 = 0;
                int i3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c2 = (char) header;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            if (c2 != 3) {
                                if (c2 != 4) {
                                    if (c2 != 5) {
                                        ParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        i3 = ParcelReader.readInt(parcel, header);
                                    }
                                } else {
                                    i2 = ParcelReader.readInt(parcel, header);
                                }
                            } else {
                                j2 = ParcelReader.readLong(parcel, header);
                            }
                        } else {
                            dataType = (DataType) ParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                        }
                    } else {
                        dataSource = (DataSource) ParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Subscription(dataSource, dataType, j2, i2, i3);
            }
            // Ids 1 to 6 go to the constructor in id order; id 3 is a nested Session and id 5 a
            // list of DataSet.
            case 28: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long j2 = 0;
                long j3 = 0;
                Session session = null;
                ArrayList arrayList = null;
                int i2 = 0;
                int i3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            j2 = ParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            j3 = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            session = (Session) ParcelReader.createParcelable(parcel, header, Session.CREATOR);
                            break;
                        case 4:
                            i2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            arrayList = ParcelReader.createTypedList(parcel, header, DataSet.CREATOR);
                            break;
                        case 6:
                            i3 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Bucket(j2, j3, session, i2, arrayList, i3);
            }
            // Handles kind 29 and every other unmatched value; ids 1 to 5 feed the constructor in
            // id order.
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                DataSource dataSource = null;
                DataType dataType = null;
                long j2 = 0;
                long j3 = 0;
                int i2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c2 = (char) header;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            if (c2 != 3) {
                                if (c2 != 4) {
                                    if (c2 != 5) {
                                        ParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        dataType = (DataType) ParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                                    }
                                } else {
                                    dataSource = (DataSource) ParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                                }
                            } else {
                                i2 = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            j3 = ParcelReader.readLong(parcel, header);
                        }
                    } else {
                        j2 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new DataUpdateNotification(j2, j3, i2, dataSource, dataType);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The returned array holds only nulls; a negative size makes the array creation throw
        // NegativeArraySizeException.
        switch(this.kind){
            case 0:
                return new zzoq[size];
            case 1:
                return new WakeLockEvent[size];
            case 2:
                return new zag[size];
            case 3:
                return new MovementEvent[size];
            case 4:
                return new DeviceResponse[size];
            case 5:
                return new DeviceDataResponse[size];
            case 6:
                return new TokenData[size];
            case 7:
                return new zzab[size];
            case 8:
                return new zzai[size];
            case 9:
                return new PublicKeyCredentialParameters[size];
            case 10:
                return new TokenBinding[size];
            case 11:
                return new UvmEntry[size];
            case 12:
                return new zzf[size];
            case 13:
                return new AuthenticatorErrorResponse[size];
            case 14:
                return new zzq[size];
            case 15:
                return new FidoCredentialDetails[size];
            case 16:
                return new zzu[size];
            case 17:
                return new ErrorCode[size];
            case 18:
                return new RegisterRequestParams[size];
            case 19:
                return new SignResponseData[size];
            case 20:
                return new DfuBufferCheckConfig[size];
            case 21:
                return new DfuQcConfig[size];
            case 22:
                return new AuthorizationResult[size];
            case 23:
                return new GetPhoneNumberHintIntentRequest[size];
            case 24:
                return new SaveAccountLinkingTokenResult[size];
            case 25:
                return new SignInPassword[size];
            case 26:
                return new RawDataPoint[size];
            case 27:
                return new Subscription[size];
            case 28:
                return new Bucket[size];
            // Mirrors the default of createFromParcel, so an unmatched kind yields
            // DataUpdateNotification arrays as well.
            default:
                return new DataUpdateNotification[size];
        }
    }
}
