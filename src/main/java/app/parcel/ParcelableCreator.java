/*
 * Rebuilds many unrelated parcelable types from an android.os.Parcel through one
 * Parcelable.Creator, whose integer type is fixed at construction and picks the branch in both
 * createFromParcel and newArray. Most branches read a tagged block. A header bounds the block,
 * each field header carries a field id that is routed to a typed reader or skipped, and the final
 * position is checked against the bound. The other branches read untagged values in a fixed
 * sequence, so they depend on the writer emitting exactly the same order. The static writeToParcel
 * writes the tagged layout that the type 1 branch reads back, and any type outside 0 to 28 falls
 * to the DataPoint branch.
 */
package app.parcel;

import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Claim;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.u2f.api.common.ErrorResponseData;
import com.google.android.gms.fido.u2f.api.common.RegisterResponseData;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.RawDataPoint;
import com.google.android.gms.fitness.data.RawDataSet;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.signin.internal.zai;
import com.google.firebase.perf.session.PerfSession;
import com.realsil.sdk.core.bluetooth.scanner.BasicFilter;
import com.realsil.sdk.core.bluetooth.scanner.DispatcherFilter;
import com.realsil.sdk.core.bluetooth.scanner.compat.CompatScanFilter;
import com.realsil.sdk.dfu.dongle.DongleConfig;
import com.realsil.sdk.dfu.gatt.GattConfig;
import com.realsil.sdk.dfu.image.wrapper.BinImageWrapper;
import com.realsil.sdk.dfu.model.BinParameters;
import com.realsil.sdk.dfu.model.ConnectionParameters;
import com.realsil.sdk.dfu.model.DfuBufferCheckConfig;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuQcConfig;
import com.realsil.sdk.dfu.model.ImageVersionInfo;
import com.realsil.sdk.dfu.spp.SppConfig;

import ble.BleFilterBuilder;
import app.format.CommonUtils;
import read.ParcelReader;
import app.parcel.write.ParcelWriter;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One instance serves one target type, and both overridden methods switch on the same numbering.
 * For example, a creator built with 6 returns AccountChangeEvent objects from createFromParcel and
 * AccountChangeEvent[] arrays from newArray, so a new type must be added to both switches under
 * the same number.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int type;

    /**
     * Stores the selector without a range check. An unknown value is not rejected here; it sends
     * both methods to their default branches, which build DataPoint objects and DataPoint arrays.
     */
    public ParcelableCreator(int i) {
        this.type = i;
    }

    /**
     * Writes a zzpl as a tagged block using field ids 1, 2, 3, 4, 6, 7 and 8. These are the ids
     * the type 1 branch of createFromParcel maps back to constructor arguments, so an id changed
     * here must be changed there too, or the reader will skip the field and leave its start value.
     */
    public static void writeToParcel(zzpl entry, Parcel parcel) {
        int value = entry.a;
        // beginHeader opens the block and returns a value that finishHeader needs at the end.
        // Every field write must sit between the two calls, or it lands outside the block whose
        // bound the reader enforces.
        int beginHeader = ParcelWriter.beginHeader(20293, parcel);
        // Primitive fields are written as a small header followed by the raw value. The last
        // argument matches the width of the value written next: 4 for this int, and 8 for the long
        // at field 3.
        ParcelWriter.writeSmallHeader(parcel, 1, 4);
        parcel.writeInt(value);
        // Strings, the boxed Long and the boxed Double go through helpers that take the field id
        // themselves, unlike the two primitives, which need a separate header call before the raw
        // write.
        ParcelWriter.writeString(parcel, 2, entry.b, false);
        ParcelWriter.writeSmallHeader(parcel, 3, 8);
        parcel.writeLong(entry.c);
        ParcelWriter.writeLongObject(parcel, 4, entry.d);
        // The ids jump from 4 to 6. The reader looks fields up by id value rather than by
        // position, so a gap in the numbering costs nothing.
        ParcelWriter.writeString(parcel, 6, entry.e, false);
        ParcelWriter.writeString(parcel, 7, entry.f, false);
        ParcelWriter.writeDoubleObject(parcel, 8, entry.g);
        // Closes the block opened above using the value beginHeader returned. It must run after
        // the last field so that the block covers all seven writes.
        ParcelWriter.finishHeader(beginHeader, parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The tagged branches share one shape: bound the block, loop over headers, route by id,
        // then check the end. Branches 2, 4, 5, 7, 16, 20, 21, 22 and 26 follow other layouts.
        switch (this.type) {
            case 0: {
                // validateHeader yields the position where this block ends. The loop stops there
                // rather than at the end of the parcel, so bytes that follow the block stay unread
                // for whoever reads next.
                int end = ParcelReader.validateHeader(parcel);
                long longValue = 0;
                String str = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header. Casting it to char keeps the low 16
                    // bits as the field id, so a header of 0x00080002 selects id 2. The whole
                    // header, not just the id, is still passed to the reader.
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        str = ParcelReader.readString(parcel, header);
                    } else if (c == 2) {
                        longValue = ParcelReader.readLong(parcel, header);
                    } else if (c != 3) {
                        // Ids other than 1, 2 and 3 are skipped, so extra fields from a writer do
                        // not break this reader. If an id appears twice, the later value
                        // overwrites the earlier one.
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intValue = ParcelReader.readInt(parcel, header);
                    }
                }
                // Runs once the loop has left the block, using the same end bound, so the final
                // position is checked against the block's extent before any object is built.
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes int, long and String, which is the reverse of the ids 3, 2
                // and 1 they came from. Keep that mapping in mind when adding a field.
                return new zzoh(intValue, longValue, str);
            }
            case 1: {
                // Mirror of writeToParcel above. Ids 1 to 8 map to int, String, long, Long, Float,
                // String, String and Double, so the ids on the two sides must stay in step.
                int end = ParcelReader.validateHeader(parcel);
                String firstString = null;
                Double d = null;
                String secondString = null;
                String thirdString = null;
                Float f = null;
                Long l = null;
                long longValue = 0;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The switch on the 16-bit id is equivalent to the if-chains used by the
                    // smaller branches; unknown ids land in the default case and are skipped.
                    switch ((char) header) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            firstString = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            longValue = ParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            l = ParcelReader.readLongObject(parcel, header);
                            break;
                        case 5:
                            f = ParcelReader.readFloatObject(parcel, header);
                            break;
                        case 6:
                            secondString = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            thirdString = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            d = ParcelReader.readDoubleObject(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 through 8. A field missing from the parcel reaches
                // the constructor as null for the boxed and string types, and as 0 for the int and
                // the long.
                return new zzpl(intValue, firstString, longValue, l, f, secondString, thirdString, d);
            }
            case 2:
                // PerfSession reads its own fields from the parcel through its constructor. No
                // block header, bound or end check is applied in this branch.
                return new PerfSession(parcel);
            case 3: {
                // Two-field block: id 1 is an int and id 2 a nested parcelable. An empty block
                // yields 0 and a null payload.
                int end = ParcelReader.validateHeader(parcel);
                int intValue = 0;
                zat payload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        intValue = ParcelReader.readInt(parcel, header);
                    } else if (c != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // Field 2 is rebuilt through zat.CREATOR, so the nested bytes are
                        // interpreted by that creator and not by this switch. It is handed the
                        // current header so that it can find the field's extent.
                        payload = (zat) ParcelReader.readParcelable(parcel, header, zat.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zai(intValue, payload);
            }
            case 4: {
                // Untagged layout: eleven ints with one long in fifth place, then three strings,
                // read in exactly this order. A writer that differs by a single value shifts every
                // field after it.
                BinImageWrapper binImageWrapper = new BinImageWrapper();
                // Zeroed before the reads, but overwritten by the last int read below, so this
                // start value never reaches the returned object.
                binImageWrapper.o = 0;
                binImageWrapper.j = parcel.readInt();
                binImageWrapper.a = parcel.readInt();
                binImageWrapper.k = parcel.readInt();
                binImageWrapper.l = parcel.readInt();
                // The fifth value is a long, eight bytes wide. Reading it as an int, or moving it,
                // would misalign every later read.
                binImageWrapper.b = parcel.readLong();
                binImageWrapper.m = parcel.readInt();
                binImageWrapper.n = parcel.readInt();
                binImageWrapper.c = parcel.readInt();
                binImageWrapper.d = parcel.readInt();
                binImageWrapper.e = parcel.readInt();
                binImageWrapper.f = parcel.readInt();
                binImageWrapper.o = parcel.readInt();
                // The three strings come after all the numbers, so a writer that puts a string
                // earlier would have its characters consumed as integers.
                binImageWrapper.g = parcel.readString();
                binImageWrapper.h = parcel.readString();
                binImageWrapper.i = parcel.readString();
                return binImageWrapper;
            }
            case 5: {
                // Untagged: a parcelable read with BluetoothDevice's class loader, then two ints,
                // all assigned to a newly created object in that order.
                com.obvelio.android.ble.response.c_2 response = new com.obvelio.android.ble.response.c_2();
                // BluetoothDevice's class loader is passed so that readParcelable can resolve the
                // class stored in the parcel.
                response.a = (BluetoothDevice) parcel.readParcelable(BluetoothDevice.class.getClassLoader());
                response.b = parcel.readInt();
                response.c = parcel.readInt();
                return response;
            }
            case 6: {
                // AccountChangeEvent layout: ids 1, 4 and 5 are ints, id 2 is a long, and ids 3
                // and 6 are strings. The constructor receives them in id order 1 through 6.
                int end = ParcelReader.validateHeader(parcel);
                String firstString = null;
                String secondString = null;
                long longValue = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            longValue = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            firstString = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            secondInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            thirdInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            secondString = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The local names do not follow id order. firstInt is id 1 and goes first, and
                // secondInt and thirdInt are ids 4 and 5.
                return new AccountChangeEvent(firstInt, longValue, firstString, secondInt, thirdInt, secondString);
            }
            case 7: {
                // Untagged filter record. Each optional part is preceded by an int flag and is
                // read only when the flag is exactly 1, so with a flag of 0, or any other value,
                // the next int already belongs to the following part.
                BleFilterBuilder bleFilterBuilder = new BleFilterBuilder(0);
                // Start values for the builder. manufacturerId stays -1 unless the manufacturer
                // block below stores a non-negative id, and rssi is never read from the parcel in
                // this branch.
                bleFilterBuilder.rssi = 0;
                bleFilterBuilder.manufacturerId = -1;
                // Flag 1 is followed by the device name. Any other flag leaves deviceName as the
                // builder set it.
                if (parcel.readInt() == 1) {
                    bleFilterBuilder.deviceName = parcel.readString();
                }
                // The data-filter name is read second, but its id and bytes sit at the very end of
                // the stream, so it is held in a local until the uuid, service-data and
                // manufacturer parts have been consumed.
                String dataFilterName = parcel.readInt() == 1 ? parcel.readString() : null;
                if (parcel.readInt() == 1) {
                    // The uuid is stored and the mask reset to null first, so a uuid that is not
                    // followed by a mask flag of 1 yields a filter without a mask.
                    ParcelUuid uuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                    bleFilterBuilder.serviceUuid = uuid;
                    bleFilterBuilder.serviceUuidMask = null;
                    if (parcel.readInt() == 1) {
                        ParcelUuid uuidMask = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                        // A mask is accepted only together with a uuid. A non-null mask after a
                        // null uuid throws, while a null mask passes whatever the uuid is.
                        if (uuidMask == null || uuid != null) {
                            bleFilterBuilder.serviceUuid = uuid;
                            bleFilterBuilder.serviceUuidMask = uuidMask;
                        } else {
                            throw new IllegalArgumentException("uuid is null while uuidMask is not null!");
                        }
                    }
                }
                if (parcel.readInt() == 1) {
                    ParcelUuid solicitationUuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                    bleFilterBuilder.solicitationUuid = solicitationUuid;
                    // If the solicitation uuid comes back null, any earlier mask is cleared.
                    // Otherwise the mask keeps its prior value unless the flag below supplies a
                    // new one.
                    if (solicitationUuid == null) {
                        bleFilterBuilder.solicitationUuidMask = null;
                    }
                    if (parcel.readInt() == 1) {
                        ParcelUuid solicitationUuidMask = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                        // Same pairing rule as the service uuid: a mask without a solicitation
                        // uuid throws IllegalArgumentException.
                        if (solicitationUuidMask == null || solicitationUuid != null) {
                            bleFilterBuilder.solicitationUuid = solicitationUuid;
                            bleFilterBuilder.solicitationUuidMask = solicitationUuidMask;
                        } else {
                            throw new IllegalArgumentException("SolicitationUuid is null while SolicitationUuidMask is not null!");
                        }
                    }
                }
                if (parcel.readInt() == 1) {
                    // The service-data uuid is kept only if a data flag of 1 follows. With any
                    // other flag the uuid is read and dropped, and the builder's service-data
                    // fields stay as they were.
                    ParcelUuid serviceDataUuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                    if (parcel.readInt() == 1) {
                        // The explicit length int comes first and sizes the array handed to
                        // readByteArray. A negative length throws NegativeArraySizeException
                        // before any bytes are read.
                        byte[] serviceData = new byte[parcel.readInt()];
                        parcel.readByteArray(serviceData);
                        // A mask flag of 0 means data without a mask. With a uuid present, the
                        // data is stored and the mask set to null; with a null uuid, the record is
                        // rejected.
                        if (parcel.readInt() == 0) {
                            if (serviceDataUuid != null) {
                                bleFilterBuilder.serviceDataUuid = serviceDataUuid;
                                bleFilterBuilder.serviceData = serviceData;
                                bleFilterBuilder.serviceDataMask = null;
                            } else {
                                throw new IllegalArgumentException("serviceDataUuid is null");
                            }
                        } else {
                            // With a mask present, the data and mask lengths must agree. For
                            // example, 4 bytes of data with a 4-byte mask is stored, but 4 with 3
                            // throws a size-mismatch exception.
                            byte[] serviceDataMask = new byte[parcel.readInt()];
                            parcel.readByteArray(serviceDataMask);
                            if (serviceDataUuid != null) {
                                byte[] currentMask = serviceDataMask;
                                byte[] currentData = serviceData;
                                if (currentMask == null || currentData != null) {
                                    if (currentData == null || currentMask == null || currentData.length == currentMask.length) {
                                        bleFilterBuilder.serviceDataUuid = serviceDataUuid;
                                        bleFilterBuilder.serviceData = serviceData;
                                        bleFilterBuilder.serviceDataMask = serviceDataMask;
                                    } else {
                                        throw new IllegalArgumentException("size mismatch for service data and service data mask");
                                    }
                                } else {
                                    throw new IllegalArgumentException("serviceData is null while serviceDataMask is not null");
                                }
                            } else {
                                throw new IllegalArgumentException("serviceDataUuid is null");
                            }
                        }
                    }
                }
                // The manufacturer id is always consumed, even when the following data flag is not
                // 1. In that case the id is discarded and the builder keeps -1.
                int manufacturerId = parcel.readInt();
                if (parcel.readInt() == 1) {
                    byte[] manufacturerData = new byte[parcel.readInt()];
                    parcel.readByteArray(manufacturerData);
                    if (parcel.readInt() == 0) {
                        // Only a non-negative id is accepted, so -1 can never be stored from the
                        // parcel. A negative id arriving together with data throws.
                        if (manufacturerId >= 0) {
                            bleFilterBuilder.manufacturerId = manufacturerId;
                            bleFilterBuilder.manufacturerData = manufacturerData;
                            bleFilterBuilder.manufacturerDataMask = null;
                        } else {
                            throw new IllegalArgumentException("invalid manufacture id");
                        }
                    } else {
                        byte[] manufacturerDataMask = new byte[parcel.readInt()];
                        parcel.readByteArray(manufacturerDataMask);
                        if (manufacturerId >= 0) {
                            byte[] currentMask = manufacturerDataMask;
                            byte[] currentData = manufacturerData;
                            if (currentMask == null || currentData != null) {
                                // Same length rule as the service data: for example, 2 bytes of
                                // manufacturer data need a 2-byte mask, and any other mask length
                                // throws.
                                if (currentData == null || currentMask == null || currentData.length == currentMask.length) {
                                    bleFilterBuilder.manufacturerId = manufacturerId;
                                    bleFilterBuilder.manufacturerData = manufacturerData;
                                    bleFilterBuilder.manufacturerDataMask = manufacturerDataMask;
                                } else {
                                    throw new IllegalArgumentException("size mismatch for manufacturerData and manufacturerDataMask");
                                }
                            } else {
                                throw new IllegalArgumentException("manufacturerData is null while manufacturerDataMask is not null");
                            }
                        } else {
                            throw new IllegalArgumentException("invalid manufacture id");
                        }
                    }
                }
                // The data filter's id and optional bytes exist in the stream only when a name was
                // present. A writer that sent no name must therefore omit them, or they would be
                // read as the trailing uuid array.
                if (dataFilterName != null) {
                    int dataFilterId = parcel.readInt();
                    if (parcel.readInt() == 1) {
                        // The array is fixed at 16 bytes, so the bytes stored for the data filter
                        // must be exactly that long for readByteArray to fill it.
                        byte[] dataFilterBytes = new byte[16];
                        parcel.readByteArray(dataFilterBytes);
                        bleFilterBuilder.setDataFilter(dataFilterId, dataFilterName, dataFilterBytes);
                    } else {
                        bleFilterBuilder.setDataFilter(dataFilterId, dataFilterName, null);
                    }
                }
                // The trailing ParcelUuid array is read last, when the final argument is evaluated
                // after every builder field has been settled. Nothing in this branch assigns
                // deviceAddress or flags, so the builder's own values for them are passed on.
                return new DispatcherFilter(bleFilterBuilder.deviceName, bleFilterBuilder.deviceAddress, bleFilterBuilder.serviceUuid, bleFilterBuilder.serviceUuidMask, bleFilterBuilder.solicitationUuid, bleFilterBuilder.solicitationUuidMask, bleFilterBuilder.serviceDataUuid, bleFilterBuilder.serviceData, bleFilterBuilder.serviceDataMask, bleFilterBuilder.manufacturerId, bleFilterBuilder.manufacturerData, bleFilterBuilder.manufacturerDataMask, bleFilterBuilder.rssi, bleFilterBuilder.flags, (ParcelUuid[]) parcel.createTypedArray(ParcelUuid.CREATOR));
            }
            case 8: {
                // Single-field block: id 1 is a boolean, anything else is skipped, and an empty
                // block yields false.
                int end = ParcelReader.validateHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzad(flag);
            }
            case 9: {
                // Creation options use ids 2 through 12, and id 1 is skipped like any unknown id.
                // Nested objects are rebuilt by their own CREATOR, and the two lists by
                // readTypedList with the element creator.
                int end = ParcelReader.validateHeader(parcel);
                PublicKeyCredentialRpEntity publicKeyCredentialRpEntity = null;
                PublicKeyCredentialUserEntity publicKeyCredentialUserEntity = null;
                byte[] bytes = null;
                ArrayList parameters = null;
                Double d = null;
                ArrayList descriptors = null;
                AuthenticatorSelectionCriteria authenticatorSelectionCriteria = null;
                Integer number = null;
                TokenBinding tokenBinding = null;
                String str = null;
                AuthenticationExtensions authenticationExtensions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            publicKeyCredentialRpEntity = (PublicKeyCredentialRpEntity) ParcelReader.readParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            publicKeyCredentialUserEntity = (PublicKeyCredentialUserEntity) ParcelReader.readParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            bytes = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 5:
                            // readTypedList builds each list element with the given CREATOR. A
                            // block without id 5 leaves the list null, not empty.
                            parameters = ParcelReader.readTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            d = ParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 7:
                            descriptors = ParcelReader.readTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            authenticatorSelectionCriteria = (AuthenticatorSelectionCriteria) ParcelReader.readParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case 9:
                            number = ParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 10:
                            tokenBinding = (TokenBinding) ParcelReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 11:
                            str = ParcelReader.readString(parcel, header);
                            break;
                        case 12:
                            authenticationExtensions = (AuthenticationExtensions) ParcelReader.readParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 2 to 12. Every local starts null, so an absent
                // optional part reaches the constructor as null.
                return new PublicKeyCredentialCreationOptions(publicKeyCredentialRpEntity, publicKeyCredentialUserEntity, bytes, parameters, d, descriptors, authenticatorSelectionCriteria, number, tokenBinding, str, authenticationExtensions);
            }
            case 10: {
                // Request options use ids 2 through 10. The Long from id 10 is passed last, after
                // the AuthenticationExtensions from id 9, so argument order is not the order of
                // the locals.
                int end = ParcelReader.validateHeader(parcel);
                Long l = null;
                byte[] bytes = null;
                Double d = null;
                String str = null;
                ArrayList descriptors = null;
                Integer number = null;
                TokenBinding tokenBinding = null;
                String secondStr = null;
                AuthenticationExtensions authenticationExtensions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            bytes = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 3:
                            d = ParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 4:
                            str = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            descriptors = ParcelReader.readTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            number = ParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 7:
                            tokenBinding = (TokenBinding) ParcelReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 8:
                            secondStr = ParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            authenticationExtensions = (AuthenticationExtensions) ParcelReader.readParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        case 10:
                            l = ParcelReader.readLongObject(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // A block carrying only id 2 yields options with just the byte array set and every
                // other argument null.
                return new PublicKeyCredentialRequestOptions(bytes, d, str, descriptors, number, tokenBinding, secondStr, authenticationExtensions, l);
            }
            case 11: {
                // Same one-boolean layout as type 8, with id 1 read as a boolean, but this branch
                // builds UserVerificationMethodExtension and pairs with its own array type in
                // newArray.
                int end = ParcelReader.validateHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UserVerificationMethodExtension(flag);
            }
            case 12: {
                // Ids 1 to 4 are each a nested parcelable rebuilt by its own creator. The locals
                // are declared in a different order from the ids, and the constructor takes them
                // in id order 1, 2, 3, 4.
                int end = ParcelReader.validateHeader(parcel);
                AuthenticationExtensionsCredPropsOutputs authenticationExtensionsCredPropsOutputs = null;
                zzf extraOutputs = null;
                zzh flagOutputs = null;
                UvmEntries uvmEntries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        uvmEntries = (UvmEntries) ParcelReader.readParcelable(parcel, header, UvmEntries.CREATOR);
                    } else if (c == 2) {
                        extraOutputs = (zzf) ParcelReader.readParcelable(parcel, header, zzf.CREATOR);
                    } else if (c == 3) {
                        authenticationExtensionsCredPropsOutputs = (AuthenticationExtensionsCredPropsOutputs) ParcelReader.readParcelable(parcel, header, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                    } else if (c != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        flagOutputs = (zzh) ParcelReader.readParcelable(parcel, header, zzh.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AuthenticationExtensionsClientOutputs(uvmEntries, extraOutputs, authenticationExtensionsCredPropsOutputs, flagOutputs);
            }
            case 13: {
                // Id 1 is a boolean and id 2 a byte array, and the constructor receives the
                // boolean first. An empty block gives false and null.
                int end = ParcelReader.validateHeader(parcel);
                byte[] bytes = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (c != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bytes = ParcelReader.readByteArray(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzh(flag, bytes);
            }
            case 14: {
                // Ids 2 to 5 are string, Boolean, string and string. The Boolean is boxed, so an
                // absent id 3 reaches the constructor as null rather than false.
                int end = ParcelReader.validateHeader(parcel);
                String firstString = null;
                Boolean bool = null;
                String secondString = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        firstString = ParcelReader.readString(parcel, header);
                    } else if (c == 3) {
                        bool = ParcelReader.readBooleanObject(parcel, header);
                    } else if (c == 4) {
                        secondString = ParcelReader.readString(parcel, header);
                    } else if (c != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        thirdString = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AuthenticatorSelectionCriteria(firstString, bool, secondString, thirdString);
            }
            case 15: {
                int end = ParcelReader.validateHeader(parcel);
                // Id 1 holds a typed list of zzq elements. Without it, the list passed on is null,
                // not empty.
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        list = ParcelReader.readTypedList(parcel, header, zzq.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzs(list);
            }
            case 16: {
                // Same untagged layout as type 7, except that the builder is created with 1, no
                // start values for rssi or the manufacturer id are set here, no trailing
                // ParcelUuid array is read, and the result comes from build().
                BleFilterBuilder bleFilterBuilder = new BleFilterBuilder(1);
                if (parcel.readInt() == 1) {
                    bleFilterBuilder.deviceName = parcel.readString();
                }
                String dataFilterName = parcel.readInt() == 1 ? parcel.readString() : null;
                if (parcel.readInt() == 1) {
                    ParcelUuid uuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                    bleFilterBuilder.serviceUuid = uuid;
                    bleFilterBuilder.serviceUuidMask = null;
                    if (parcel.readInt() == 1) {
                        ParcelUuid uuidMask = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                        // As in type 7, a service uuid mask is accepted only when the uuid itself
                        // is non-null.
                        if (uuidMask == null || uuid != null) {
                            bleFilterBuilder.serviceUuid = uuid;
                            bleFilterBuilder.serviceUuidMask = uuidMask;
                        } else {
                            throw new IllegalArgumentException("uuid is null while uuidMask is not null!");
                        }
                    }
                }
                if (parcel.readInt() == 1) {
                    ParcelUuid solicitationUuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                    bleFilterBuilder.solicitationUuid = solicitationUuid;
                    if (solicitationUuid == null) {
                        bleFilterBuilder.solicitationUuidMask = null;
                    }
                    if (parcel.readInt() == 1) {
                        ParcelUuid solicitationUuidMask = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                        if (solicitationUuidMask == null || solicitationUuid != null) {
                            bleFilterBuilder.solicitationUuid = solicitationUuid;
                            bleFilterBuilder.solicitationUuidMask = solicitationUuidMask;
                        } else {
                            throw new IllegalArgumentException("SolicitationUuid is null while SolicitationUuidMask is not null!");
                        }
                    }
                }
                if (parcel.readInt() == 1) {
                    ParcelUuid serviceDataUuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
                    if (parcel.readInt() == 1) {
                        // The length int read here sizes the data array. A negative length throws
                        // NegativeArraySizeException before readByteArray runs.
                        byte[] serviceData = new byte[parcel.readInt()];
                        parcel.readByteArray(serviceData);
                        if (parcel.readInt() == 0) {
                            if (serviceDataUuid != null) {
                                bleFilterBuilder.serviceDataUuid = serviceDataUuid;
                                bleFilterBuilder.serviceData = serviceData;
                                bleFilterBuilder.serviceDataMask = null;
                            } else {
                                throw new IllegalArgumentException("serviceDataUuid is null");
                            }
                        } else {
                            byte[] serviceDataMask = new byte[parcel.readInt()];
                            parcel.readByteArray(serviceDataMask);
                            if (serviceDataUuid != null) {
                                byte[] currentMask = serviceDataMask;
                                byte[] currentData = serviceData;
                                if (currentMask == null || currentData != null) {
                                    if (currentData == null || currentMask == null || currentData.length == currentMask.length) {
                                        bleFilterBuilder.serviceDataUuid = serviceDataUuid;
                                        bleFilterBuilder.serviceData = serviceData;
                                        bleFilterBuilder.serviceDataMask = serviceDataMask;
                                    } else {
                                        throw new IllegalArgumentException("size mismatch for service data and service data mask");
                                    }
                                } else {
                                    throw new IllegalArgumentException("serviceData is null while serviceDataMask is not null");
                                }
                            } else {
                                throw new IllegalArgumentException("serviceDataUuid is null");
                            }
                        }
                    }
                }
                // As in type 7, the manufacturer id is read whether or not data follows, and it is
                // stored only when paired with data and non-negative.
                int manufacturerId = parcel.readInt();
                if (parcel.readInt() == 1) {
                    byte[] manufacturerData = new byte[parcel.readInt()];
                    parcel.readByteArray(manufacturerData);
                    if (parcel.readInt() == 0) {
                        if (manufacturerId >= 0) {
                            bleFilterBuilder.manufacturerId = manufacturerId;
                            bleFilterBuilder.manufacturerData = manufacturerData;
                            bleFilterBuilder.manufacturerDataMask = null;
                        } else {
                            throw new IllegalArgumentException("invalid manufacture id");
                        }
                    } else {
                        byte[] manufacturerDataMask = new byte[parcel.readInt()];
                        parcel.readByteArray(manufacturerDataMask);
                        if (manufacturerId >= 0) {
                            byte[] currentMask = manufacturerDataMask;
                            byte[] currentData = manufacturerData;
                            if (currentMask == null || currentData != null) {
                                if (currentData == null || currentMask == null || currentData.length == currentMask.length) {
                                    bleFilterBuilder.manufacturerId = manufacturerId;
                                    bleFilterBuilder.manufacturerData = manufacturerData;
                                    bleFilterBuilder.manufacturerDataMask = manufacturerDataMask;
                                } else {
                                    throw new IllegalArgumentException("size mismatch for manufacturerData and manufacturerDataMask");
                                }
                            } else {
                                throw new IllegalArgumentException("manufacturerData is null while manufacturerDataMask is not null");
                            }
                        } else {
                            throw new IllegalArgumentException("invalid manufacture id");
                        }
                    }
                }
                // Nothing is read after the data filter in this branch, so type 16 records end
                // here in the stream.
                if (dataFilterName != null) {
                    int dataFilterId = parcel.readInt();
                    if (parcel.readInt() == 1) {
                        byte[] dataFilterBytes = new byte[16];
                        parcel.readByteArray(dataFilterBytes);
                        bleFilterBuilder.setDataFilter(dataFilterId, dataFilterName, dataFilterBytes);
                    } else {
                        bleFilterBuilder.setDataFilter(dataFilterId, dataFilterName, null);
                    }
                }
                // build() runs only after every flagged part has been consumed and validated, so
                // any IllegalArgumentException above prevents a partly filled filter from being
                // returned.
                return bleFilterBuilder.build();
            }
            case 17: {
                int end = ParcelReader.validateHeader(parcel);
                DeviceMetaData deviceMetaData = null;
                String str = null;
                PendingIntent pendingIntent = null;
                byte[] bytes = null;
                // Records which field ids were present. A HashSet ignores repeats, so an id sent
                // twice appears once, while its value is the last one read.
                HashSet hashSet = new HashSet();
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, header);
                            hashSet.add(1);
                            break;
                        case 2:
                            str = ParcelReader.readString(parcel, header);
                            hashSet.add(2);
                            break;
                        case 3:
                            secondInt = ParcelReader.readInt(parcel, header);
                            hashSet.add(3);
                            break;
                        case 4:
                            bytes = ParcelReader.readByteArray(parcel, header);
                            hashSet.add(4);
                            break;
                        case 5:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            hashSet.add(5);
                            break;
                        case 6:
                            deviceMetaData = (DeviceMetaData) ParcelReader.readParcelable(parcel, header, DeviceMetaData.CREATOR);
                            hashSet.add(6);
                            break;
                        default:
                            // Unknown ids are skipped and are not added to the set, so the set
                            // holds only ids 1 to 6.
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                // The bound check is written out here. Leaving the loop anywhere but at end, for
                // example at end + 4 after a field overran the block, throws ParseException with
                // the bound in the message.
                if (parcel.dataPosition() == end) {
                    return new zzw(hashSet, firstInt, str, secondInt, bytes, pendingIntent, deviceMetaData);
                }
                throw new SafeParcelReader.ParseException(CommonUtils.concatInt(end, "Overread allowed size end="), parcel);
            }
            case 18: {
                int end = ParcelReader.validateHeader(parcel);
                // Error response block: id 2 is an int and id 3 a string, and id 1 is skipped like
                // any unknown id.
                int intValue = 0;
                String str = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        intValue = ParcelReader.readInt(parcel, header);
                    } else if (c != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        str = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ErrorResponseData(intValue, str);
            }
            case 19: {
                int end = ParcelReader.validateHeader(parcel);
                // Id 2 is a byte array and ids 3 and 4 are strings. The constructor takes the
                // bytes first, then the two strings in id order.
                String firstString = null;
                String secondString = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        bytes = ParcelReader.readByteArray(parcel, header);
                    } else if (c == 3) {
                        firstString = ParcelReader.readString(parcel, header);
                    } else if (c != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        secondString = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RegisterResponseData(bytes, firstString, secondString);
            }
            case 20: {
                // Untagged layout: an int, two strings, a byte read as a boolean, a byte array,
                // another boolean byte, then an int array. The start values, including c set to
                // "BIN", are all overwritten by these reads.
                BinParameters binParameters = new BinParameters();
                binParameters.a = 0;
                binParameters.c = "BIN";
                binParameters.d_3 = false;
                binParameters.f = false;
                binParameters.a = parcel.readInt();
                binParameters.b = parcel.readString();
                binParameters.c = parcel.readString();
                // Booleans travel as single bytes, and any nonzero byte reads as true.
                binParameters.d_3 = parcel.readByte() != 0;
                // createByteArray and createIntArray allocate arrays from lengths stored in the
                // parcel, unlike the explicit length ints read in types 7 and 16.
                binParameters.e = parcel.createByteArray();
                binParameters.f = parcel.readByte() != 0;
                binParameters.g = parcel.createIntArray();
                return binParameters;
            }
            case 21: {
                // Every start value set below is replaced by the sequential reads that follow, so
                // the returned object's state comes entirely from the parcel.
                DfuConfig dfuConfig = new DfuConfig(0);
                dfuConfig.a = 0;
                dfuConfig.b_3 = 0;
                dfuConfig.c = 0;
                dfuConfig.d = 3;
                dfuConfig.f = 7;
                dfuConfig.g = 0;
                dfuConfig.h = true;
                dfuConfig.i_2 = false;
                dfuConfig.j = false;
                dfuConfig.k = false;
                dfuConfig.l = 0L;
                dfuConfig.m = 0;
                dfuConfig.n = 7;
                dfuConfig.p = 20;
                dfuConfig.q = false;
                dfuConfig.r = false;
                dfuConfig.s = 0;
                dfuConfig.t = 50;
                dfuConfig.u = false;
                dfuConfig.v = 30;
                dfuConfig.w = 0;
                dfuConfig.x = 2;
                dfuConfig.y = 32000;
                dfuConfig.z = false;
                dfuConfig.A = true;
                dfuConfig.B = 6;
                dfuConfig.C = 93;
                dfuConfig.K = 0;
                dfuConfig.L = 6;
                dfuConfig.M = true;
                dfuConfig.Q = 10000;
                // Read order is fixed and untagged. It runs ints, a string, ints, boolean bytes,
                // an optional Long, ints, a byte array and more scalars, then six nested
                // parcelables, and ends with a string, scalars and one more parcelable. Inserting
                // a read anywhere shifts every later field.
                dfuConfig.a = parcel.readInt();
                dfuConfig.b_3 = parcel.readInt();
                dfuConfig.c = parcel.readInt();
                dfuConfig.d = parcel.readInt();
                dfuConfig.e = parcel.readString();
                dfuConfig.f = parcel.readInt();
                dfuConfig.g = parcel.readInt();
                dfuConfig.h = parcel.readByte() != 0;
                dfuConfig.i_2 = parcel.readByte() != 0;
                dfuConfig.j = parcel.readByte() != 0;
                dfuConfig.k = parcel.readByte() != 0;
                // A presence byte guards the Long. Byte 0 gives null and consumes no long, while
                // any other byte is followed by eight bytes; for example, byte 1 then 500 gives
                // Long 500.
                dfuConfig.l = parcel.readByte() == 0 ? null : Long.valueOf(parcel.readLong());
                dfuConfig.m = parcel.readInt();
                dfuConfig.n = parcel.readInt();
                dfuConfig.o = parcel.createByteArray();
                dfuConfig.p = parcel.readInt();
                dfuConfig.q = parcel.readByte() != 0;
                dfuConfig.r = parcel.readByte() != 0;
                dfuConfig.s = parcel.readInt();
                dfuConfig.t = parcel.readInt();
                dfuConfig.u = parcel.readByte() != 0;
                dfuConfig.v = parcel.readInt();
                dfuConfig.w = parcel.readInt();
                dfuConfig.x = parcel.readInt();
                // y is read as a long, so the writer must emit eight bytes here, although its
                // start value of 32000 would fit in an int.
                dfuConfig.y = parcel.readLong();
                dfuConfig.z = parcel.readByte() != 0;
                dfuConfig.A = parcel.readByte() != 0;
                dfuConfig.B = parcel.readInt();
                dfuConfig.C = parcel.readInt();
                // Six nested configs are read one after another, each with its own class's loader
                // so that the stored class can be resolved.
                dfuConfig.D = (ConnectionParameters) parcel.readParcelable(ConnectionParameters.class.getClassLoader());
                dfuConfig.E = (GattConfig) parcel.readParcelable(GattConfig.class.getClassLoader());
                dfuConfig.F = (SppConfig) parcel.readParcelable(SppConfig.class.getClassLoader());
                dfuConfig.G = (DongleConfig) parcel.readParcelable(DongleConfig.class.getClassLoader());
                dfuConfig.H = (BinParameters) parcel.readParcelable(BinParameters.class.getClassLoader());
                dfuConfig.I = (DfuBufferCheckConfig) parcel.readParcelable(DfuBufferCheckConfig.class.getClassLoader());
                dfuConfig.J = parcel.readString();
                dfuConfig.K = parcel.readInt();
                dfuConfig.L = parcel.readInt();
                dfuConfig.M = parcel.readByte() != 0;
                dfuConfig.N = parcel.readByte() != 0;
                dfuConfig.O = parcel.readByte() != 0;
                dfuConfig.P = parcel.readByte() != 0;
                dfuConfig.Q = parcel.readLong();
                dfuConfig.R = parcel.readInt();
                // The last read of the record. The writer's final value must be this DfuQcConfig
                // parcelable, or this read will consume something else.
                dfuConfig.S = (DfuQcConfig) parcel.readParcelable(DfuQcConfig.class.getClassLoader());
                return dfuConfig;
            }
            case 22: {
                // Untagged layout: three ints, a long and an int. The start values of d and e are
                // overwritten by the reads, so they never reach the result.
                ImageVersionInfo imageVersionInfo = new ImageVersionInfo();
                imageVersionInfo.d = 4294967295L;
                imageVersionInfo.e = 0;
                imageVersionInfo.a = parcel.readInt();
                imageVersionInfo.b = parcel.readInt();
                imageVersionInfo.c = parcel.readInt();
                // d is read as a long, eight bytes wide, between the int fields; moving it would
                // misalign the int that follows.
                imageVersionInfo.d = parcel.readLong();
                imageVersionInfo.e = parcel.readInt();
                return imageVersionInfo;
            }
            case 23: {
                // Only id 1 is read, as a PendingIntent rebuilt by its CREATOR. A block without it
                // yields a result holding null.
                int end = ParcelReader.validateHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BeginSignInResult(pendingIntent);
            }
            case 24: {
                // Ids 1 to 4 are strings, 5 a boolean, 6 an int and 7 a list of Claim, passed in
                // that order. Absent strings and the list stay null, the boolean false and the int
                // 0.
                int end = ParcelReader.validateHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                ArrayList claims = null;
                boolean flag = false;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            secondString = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            thirdString = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            fourthString = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            claims = ParcelReader.readTypedList(parcel, header, Claim.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetSignInIntentRequest(firstString, secondString, thirdString, fourthString, flag, intValue, claims);
            }
            case 25: {
                // Id 1 is the nested SignInPassword, id 2 a string and id 3 an int. They reach the
                // constructor in id order, even though the int local is declared first.
                int end = ParcelReader.validateHeader(parcel);
                int intValue = 0;
                String str = null;
                SignInPassword signInPassword = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        signInPassword = (SignInPassword) ParcelReader.readParcelable(parcel, header, SignInPassword.CREATOR);
                    } else if (c == 2) {
                        str = ParcelReader.readString(parcel, header);
                    } else if (c != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intValue = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SavePasswordRequest(signInPassword, str, intValue);
            }
            case 26: {
                // Untagged filter settings. The start values below, including the two empty lists,
                // are all replaced by the reads that follow.
                BasicFilter basicFilter = new BasicFilter();
                basicFilter.a = 0;
                basicFilter.b_3 = 0;
                basicFilter.c = "";
                basicFilter.d = false;
                basicFilter.e = true;
                basicFilter.g = -1000;
                basicFilter.h = 10000;
                basicFilter.j = 6000;
                basicFilter.k = true;
                basicFilter.l = 255;
                basicFilter.m = true;
                basicFilter.o = 0x1F00;
                basicFilter.p = new ArrayList();
                basicFilter.q = new ArrayList();
                basicFilter.r = false;
                basicFilter.s = false;
                basicFilter.t = 10000;
                basicFilter.a = parcel.readInt();
                basicFilter.b_3 = parcel.readInt();
                basicFilter.c = parcel.readString();
                basicFilter.d = parcel.readByte() != 0;
                basicFilter.e = parcel.readByte() != 0;
                basicFilter.f = parcel.readString();
                basicFilter.g = parcel.readInt();
                // h, j and t are read as longs, so the writer must emit eight bytes for each of
                // them, even though their start values fit in an int.
                basicFilter.h = parcel.readLong();
                basicFilter.i = parcel.readByte() != 0;
                basicFilter.j = parcel.readLong();
                basicFilter.k = parcel.readByte() != 0;
                basicFilter.l = parcel.readInt();
                basicFilter.m = parcel.readByte() != 0;
                basicFilter.n = parcel.readInt();
                basicFilter.o = parcel.readInt();
                // createTypedArrayList replaces the empty lists created above with new lists whose
                // elements are built by the given CREATOR.
                basicFilter.p = parcel.createTypedArrayList(CompatScanFilter.CREATOR);
                basicFilter.q = parcel.createTypedArrayList(DispatcherFilter.CREATOR);
                basicFilter.r = parcel.readByte() != 0;
                basicFilter.s = parcel.readByte() != 0;
                basicFilter.t = parcel.readLong();
                return basicFilter;
            }
            case 27: {
                // Id 1 is an int and id 3 a list of RawDataPoint. Id 2 is skipped along with any
                // unknown id, so an empty block gives 0 and a null list.
                int end = ParcelReader.validateHeader(parcel);
                int intValue = 0;
                ArrayList dataPoints = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        intValue = ParcelReader.readInt(parcel, header);
                    } else if (c != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        dataPoints = ParcelReader.readTypedList(parcel, header, RawDataPoint.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RawDataSet(intValue, dataPoints);
            }
            case 28: {
                // Ids 1 to 8 are int, boolean, float, string, Bundle, int array, float array and
                // byte array, passed in id order. Each one missing from the block stays at its
                // start value.
                int end = ParcelReader.validateHeader(parcel);
                boolean flag = false;
                Bundle bundle = null;
                byte[] bytes = null;
                int[] ints = null;
                String str = null;
                float[] floats = null;
                int intValue = 0;
                float f = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            f = ParcelReader.readFloat(parcel, header);
                            break;
                        case 4:
                            str = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            // The Bundle is read with the current header, like every other field,
                            // so its extent comes from the block rather than from a separate
                            // length.
                            bundle = ParcelReader.readBundle(parcel, header);
                            break;
                        case 6:
                            ints = ParcelReader.readIntArray(parcel, header);
                            break;
                        case 7:
                            floats = ParcelReader.readFloatArray(parcel, header);
                            break;
                        case 8:
                            bytes = ParcelReader.readByteArray(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Value(intValue, flag, f, str, bundle, ints, floats, bytes);
            }
            default: {
                // Reached for type 29 and every other value outside 0 to 28, negatives included.
                // Ids 1 and 6 are DataSource objects, ids 3, 4 and 7 longs and id 5 a Value array,
                // and id 2 is skipped.
                int end = ParcelReader.validateHeader(parcel);
                DataSource dataSource = null;
                DataSource secondDataSource = null;
                Value[] values = null;
                long firstLong = 0;
                long secondLong = 0;
                long thirdLong = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        dataSource = (DataSource) ParcelReader.readParcelable(parcel, header, DataSource.CREATOR);
                    } else if (c == 3) {
                        firstLong = ParcelReader.readLong(parcel, header);
                    } else if (c == 4) {
                        secondLong = ParcelReader.readLong(parcel, header);
                    } else if (c == 5) {
                        // readTypedArray rebuilds each element with Value.CREATOR, the same kind
                        // of object that type 28 produces.
                        values = (Value[]) ParcelReader.readTypedArray(parcel, header, Value.CREATOR);
                    } else if (c == 6) {
                        secondDataSource = (DataSource) ParcelReader.readParcelable(parcel, header, DataSource.CREATOR);
                    } else if (c != 7) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        thirdLong = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes ids in the order 1, 3, 4, 5, 6, 7. For example, a block
                // with only ids 1 and 3 gives a null array, a null second source and 0 for the
                // other two longs.
                return new DataPoint(dataSource, firstLong, secondLong, values, secondDataSource, thirdLong);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new zzoh[i];
            case 1:
                return new zzpl[i];
            case 2:
                return new PerfSession[i];
            case 3:
                return new zai[i];
            case 4:
                return new BinImageWrapper[i];
            case 5:
                return new com.obvelio.android.ble.response.c_2[i];
            case 6:
                return new AccountChangeEvent[i];
            case 7:
                return new DispatcherFilter[i];
            case 8:
                return new zzad[i];
            case 9:
                return new PublicKeyCredentialCreationOptions[i];
            case 10:
                return new PublicKeyCredentialRequestOptions[i];
            case 11:
                return new UserVerificationMethodExtension[i];
            case 12:
                return new AuthenticationExtensionsClientOutputs[i];
            case 13:
                return new zzh[i];
            case 14:
                return new AuthenticatorSelectionCriteria[i];
            case 15:
                return new zzs[i];
            case 16:
                return new CompatScanFilter[i];
            case 17:
                return new zzw[i];
            case 18:
                return new ErrorResponseData[i];
            case 19:
                return new RegisterResponseData[i];
            case 20:
                return new BinParameters[i];
            case 21:
                return new DfuConfig[i];
            case 22:
                return new ImageVersionInfo[i];
            case 23:
                return new BeginSignInResult[i];
            case 24:
                return new GetSignInIntentRequest[i];
            case 25:
                return new SavePasswordRequest[i];
            case 26:
                return new BasicFilter[i];
            case 27:
                return new RawDataSet[i];
            case 28:
                return new Value[i];
            // As in createFromParcel, any selector outside 0 to 28 gives a DataPoint array.
            default:
                return new DataPoint[i];
        }
    }
}
