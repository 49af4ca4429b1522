/*
 * Decodes byte frames from a connected device into values for a DisconnectTimerTask listener.
 * reassemblePacket joins fragments that share an 8-byte header (length, checksum, a continuation
 * bit) and returns the checked payload. dispatchCommand calls it for every fragment, then switches
 * on payload byte 0 (main command) and byte 2 (sub-command) and reads fields from byte 5 onward.
 * Instance fields carry state between calls: the fragment buffer, split-record leftovers,
 * text-reminder and track buffers, and the readPosition cursor that parseSportDetail and
 * parseTriathlonData advance while filling sportDataMap, so one instance must see a device's
 * frames in arrival order. checkAuthorization compares a Gson-cached AuthBean in the 'zd_sdk'
 * preferences with the clock and may start requestAuthorization on a new thread.
 */
package app.sport.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.dradanor.orunningplus.manager.DisconnectTimerTask;

import auth.EcgSamples;

import bean.AlarmRecord;
import bean.AlarmRecordExtended;
import bean.AuthBean;
import bean.BtDeviceInfo;
import bean.CurrentDial;
import bean.DataPacket;
import bean.DialInfo;
import bean.DialSupport;
import bean.GpsPoint;
import bean.SleepDay;
import bean.SleepSegment;
import bean.TrackBean;
import bean.TrackPointBean;
import bean.TriathlonRecord;

import app.view.animation.MiscUtilsKt;

import disk.DialSize;

import app.format.CommonUtils;

import app.helpers.SharedHelpers;

import app.debug.BleLogHelper;

import app.parcel.TaskRunner;

import sdk.RawDataHandler;
import sdk.SdkManager;

import text.StringUtils;

import app.tasks.BackgroundTask;

import bleutils.BleDebugLog;
import bleutils.ByteHexUtils;
import util.DateFormatUtils;
import com.dradanor.orunningplus.utils.TaskExecutor;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Only appendTrackData (through lock) and checkAuthorization (synchronized) guard shared state.
 * reassemblePacket, dispatchCommand, splitRecords and the sport parsers read and write fields
 * without locking, so all frames for one instance should be fed from a single thread.
 */
public final class CommandParser {

    public final int nullIndex = -1;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the parser, so the
     * reassembly timeout runs on that thread; constructing the parser on a thread without a Looper
     * throws at this initializer.
     */
    public final Handler handler = new Handler();
    /**
     * reassemblePacket removes this runnable and posts it again with a 1000 ms delay on every
     * header that opens a multi-packet frame and on every continuation fragment, so it only runs
     * after a full second with no new fragment.
     */
    public final TaskRunner timeoutTask = new TaskRunner(this, 20);
    /**
     * Holds bit 6 of header byte 1 from the most recent frame header. Case 99 under main command 2
     * reads it: non-zero means more text-reminder packets follow and the payload is buffered, zero
     * means this packet completes the set and the records are decoded.
     */
    public int nextFlag = 0;
    /**
     * Copied from the same bit only for headers whose raw byte 10 (payload index 2, the
     * sub-command) is 4 and raw byte 13 (payload index 5) is 1. The payload offsets used by
     * dispatchCommand start after the 8 header bytes.
     */
    public int nextErrorFlag = 0;
    /**
     * Replaced with a fresh two-element array, together with trackBuffer and trackMap, each time a
     * track list reply (main -95, sub 2) of at least 8 bytes arrives.
     */
    public boolean[] trackFlags = new boolean[2];
    /**
     * Needed for the 'zd_sdk' SharedPreferences in saveBean and checkAuthorization and for the
     * connectivity service lookup; the constructor sets it once.
     */
    public Context context = null;
    /**
     * Reassigned to a new map for every battery reply (main 4, sub 65) and every realtime step
     * reply (sub -84), so a map already handed to the listener is not changed by the next packet.
     */
    public HashMap resultMap = null;
    /**
     * 解析当前读取到的位置
     */
    public int readPosition = 0;
    public byte[] tempBuffer = null;
    /**
     * 上一包不完整数据的内容
     */
    public byte[] leftoverBytes = null;
    /**
     * Sub-command that owns leftoverBytes. splitRecords prepends the leftover only when the next
     * call carries this same sub-command, so a partial record from one history stream is never
     * joined onto another stream.
     */
    public int leftoverCommand = 0;
    public int dataCount = 0;

    /**
     * 轨迹Map
     */
    public HashMap trackMap = new HashMap<>();
    /**
     * Concatenated track packets built by appendTrackData under lock. It is set back to null when
     * a new track list reply starts a session, so the next appended packet is again kept whole,
     * header included.
     */
    public byte[] trackBuffer = null;
    /**
     * Passed by checkAuthorization to requestAuthorization as the apppkg parameter; starts empty.
     */
    public String appPackage = "";
    /**
     * Passed the same way as the appver parameter; starts empty.
     */
    public String appVersion = "";
    /**
     * MAC text of the device being bound. While it is empty, the version reply never starts an
     * authorization check. Otherwise checkAuthorization receives it, and it becomes the btdevice
     * request parameter.
     */
    public String pendingMac = "";
    /**
     * Starts true. checkAuthorization overwrites it from a cached AuthBean, or sets it to true
     * when there is no cache and no connected network. When that method sends a request instead,
     * it leaves this field unchanged.
     */
    public boolean authorized = true;
    /**
     * Per-instance guard, so a parser starts the authorization check from the version reply at
     * most once.
     */
    public boolean bindNotified = false;
    /**
     * Monitor for trackBuffer; appendTrackData holds it while it reads and replaces the buffer.
     */
    public final Object lock = new Object();
    /**
     * Static, so every CommandParser in the process shares it. Once any instance wins
     * compareAndSet(false, true) in dispatchCommand, the version replies of all other instances
     * skip the authorization check as well.
     */
    public static final AtomicBoolean bindRequestSent = new AtomicBoolean(false);
    /**
     * Fragments of the frame being gathered. It first holds the header fragment itself, then a new
     * merged array after each continuation.
     */
    public byte[] packetBuffer;
    /**
     * True when the next fragment that starts with 0xBA (-70) may open a new frame. It becomes
     * false once a header announces more bytes than its own fragment holds, and true again when
     * the gathered length reaches expectedLength.
     */
    public boolean awaitingHeader = true;
    /**
     * Full frame size: bytes 2-3 of the header as an unsigned big-endian value plus the 8 header
     * bytes. Zero means nothing is pending, and reassemblePacket then drops non-header fragments.
     */
    public int expectedLength;
    /**
     * Bytes 4-5 of the header, big-endian. It is compared with ByteHexUtils.checksum or checksumV2
     * of the payload once the frame is complete.
     */
    public int expectedChecksum;

    /**
     * Written by parseSportDetail and parseTriathlonData, and neither clears it. Keys from one
     * record stay until the next record overwrites them, and keys that only one of the two parsers
     * writes can outlive the record that set them.
     */
    public HashMap sportDataMap = new HashMap<>();
    /**
     * 文本闹钟解析
     */
    public byte[] textRemindBuffer = null;
    /**
     * 合并指令完整的数据
     */
    public byte[] textRemindMerged = null;

    /**
     * Only stores the context. The field initialisers above also run here, creating the Handler
     * and the timeout TaskRunner bound to this instance.
     */
    public CommandParser(Context context) {
        this.context = context;
    }

    /**
     * Appends one track packet to parser.trackBuffer. The first packet after a reset is copied
     * whole, header included; every later packet loses its first 5 bytes before it is appended.
     * Example: a 20-byte first packet followed by a 15-byte packet gives 20 + 10 = 30 bytes. A
     * later packet shorter than 5 bytes makes Arrays.copyOfRange throw IllegalArgumentException.
     */
    public static void appendTrackData(CommandParser parser, byte[] data) {
        synchronized (parser.lock) {
            if (parser.trackBuffer == null) {
                // Copied so that later writes to the caller's array cannot change the buffered
                // bytes.
                parser.trackBuffer = Arrays.copyOf(data, data.length);
            } else {
                // later packets carry a 5 byte header that is skipped
                byte[] body = Arrays.copyOfRange(data, 5, data.length);
                byte[] buffer = parser.trackBuffer;
                // A new array is built for each packet and assigned only after both copies finish,
                // all inside the lock. Another caller holding parser.lock therefore sees either
                // the old buffer or the full merge, never half of one.
                byte[] merged = new byte[buffer.length + body.length];
                System.arraycopy(buffer, 0, merged, 0, buffer.length);
                System.arraycopy(body, 0, merged, parser.trackBuffer.length, body.length);
                parser.trackBuffer = merged;
            }
        }
    }

    /**
     * Decodes one location packet into a TrackPointBean. Bytes 6-9 hold the id (toInt32). Packets
     * longer than 24 bytes also hold a flag at 10, a name length N at 11, the name at 12 to 11 +
     * N, a point count at 12 + N, and 8-byte points from N + 20. Each point is 4 bytes of latitude
     * then 4 bytes of longitude, read through toCoordinate. The method returns null for fewer than
     * 10 bytes or for a name that runs past the array.
     */
    public static TrackPointBean parseLocationData(CommandParser parser, byte[] data) {
        int length = data.length;
        TrackPointBean result = null;
        // Below 10 bytes the id at 6-9 does not fit, so null is returned.
        if (length >= 10) {
            TrackPointBean dataBean = new TrackPointBean();
            dataBean.id = ByteHexUtils.toInt32(Arrays.copyOfRange(data, 6, 10));
            // Packets of 10 to 24 bytes return a bean carrying only the id; name and points stay
            // at their defaults.
            if (data.length > 24) {
                byte flag = data[10];
                int nameLength = data[11] & 0xff;
                int nameEnd = nameLength + 12;
                // Returns null here, dropping even the id, when the declared name runs past the
                // end. For example, N = 20 needs at least 32 bytes.
                if (data.length < nameEnd) {
                    return result;
                }
                String name = ByteHexUtils.bytesToString(Arrays.copyOfRange(data, 12, nameEnd));
                dataBean.flag = flag;
                dataBean.nameLength = nameLength;
                dataBean.name = name;
                // Points begin 8 bytes after the name: the count sits at 12 + N and the first
                // point at N + 20. Example: N = 5 puts the name at 12-16, the count at 17 and the
                // first point at 25-32, so the packet must be longer than 25 bytes before any
                // point is tried.
                int pro = nameLength + 20;
                if (data.length > pro) {
                    byte pointCount = data[nameEnd];
                    ArrayList currentGpsList = new ArrayList<>();
                    int x = 0;
                    // Stops at the first point that would run past the end, so a truncated packet
                    // yields fewer points than the count byte announces.
                    while (x < pointCount) {
                        int pointEnd = pro + 8;
                        if (data.length < pointEnd) {
                            break;
                        }
                        int middle = pro + 4;
                        byte[] latitudeBytes = Arrays.copyOfRange(data, pro, middle);
                        byte[] longitudeBytes = Arrays.copyOfRange(data, middle, pointEnd);
                        double latitude = ByteHexUtils.toCoordinate(latitudeBytes);
                        double longitude = ByteHexUtils.toCoordinate(longitudeBytes);
                        BleDebugLog.debug(com.jieli.component.utils.ComponentUtilsAliases.n("合成数据长度==：", latitude,
                                "---").append(longitude).toString());
                        // Points outside latitude ±90 or longitude ±180 are dropped but still
                        // advance the cursor by 8, so the list can be shorter than the count.
                        if (!(latitude > 90.0) && !(latitude < -90.0) && !(longitude > 180.0) && !(longitude < -180.0)) {
                            GpsPoint gpsBean = new GpsPoint();
                            gpsBean.latitude = latitude;
                            gpsBean.longitude = longitude;
                            currentGpsList.add(gpsBean);
                        }
                        x++;
                        pro = pointEnd;
                    }
                    dataBean.points = currentGpsList;
                }
            }
            result = dataBean;
        }
        return result;
    }

    /**
     * Decodes a route packet into a TrackBean. It holds a route type at 6, four 4-byte coordinates
     * (leftTop, rightBottom, centreX, centreY) starting at 6 or 7, a 16-bit point count at 22-23,
     * and 8-byte latitude/longitude points. Packets under 32 bytes give null; any longer packet
     * returns a bean, possibly with an empty point list.
     */
    public static TrackBean parseRouteData(CommandParser parser, byte[] data) {
        if (data.length >= 32) {
            int index = 6;
            byte routeType = data[6];
            // Route types 1 and 6 read the four coordinates from byte 6 onward; every other type
            // reads them from byte 7.
            if (routeType != 1 && routeType != 6) {
                index = 7;
            }
            int leftTopEnd = index + 4;
            double leftTop = ByteHexUtils.toCoordinate(Arrays.copyOfRange(data, index, leftTopEnd));
            int rightBottomEnd = index + 8;
            double rightBottom = ByteHexUtils.toCoordinate(Arrays.copyOfRange(data, leftTopEnd, rightBottomEnd));
            int centreXEnd = index + 12;
            Double centreX = ByteHexUtils.toCoordinate(Arrays.copyOfRange(data, rightBottomEnd, centreXEnd));
            Double centreY = ByteHexUtils.toCoordinate(Arrays.copyOfRange(data, centreXEnd, index + 16));
            // Read from the fixed bytes 22-23 whatever the coordinate offset, as an unsigned
            // big-endian value: 0x01 0x2C gives 300.
            int pointNumber = (data[22] & 0xff) << 8 | data[23] & 0xff;
            ArrayList pointList = new ArrayList<>();
            int i = 0;
            // The first point sits at 24, or at 25 when leftTop or rightBottom exceeds 200.
            // Example: leftTop 201.5 moves the first point to bytes 25-32 and the next one to
            // 33-40.
            int index2 = 24 + (!(leftTop > 200.0) && !(rightBottom > 200.0) ? 0 : 1);
            // Stops early when the next 8 bytes would pass the end. pointNumber is stored as read,
            // so it can exceed the size of the list.
            while (i < pointNumber) {
                int pointEnd = index2 + 8;
                if (data.length < pointEnd) {
                    break;
                }
                int middle = index2 + 4;
                byte[] latitudeBytes = Arrays.copyOfRange(data, index2, middle);
                byte[] longitudeBytes = Arrays.copyOfRange(data, middle, pointEnd);
                double latitude = ByteHexUtils.toCoordinate(latitudeBytes);
                double longitude = ByteHexUtils.toCoordinate(longitudeBytes);
                // Uses the same coordinate filter as parseLocationData: out-of-range pairs are
                // dropped but still consume 8 bytes.
                if (!(latitude > 90.0) && !(latitude < -90.0) && !(longitude > 180.0) && !(longitude < -180.0)) {
                    GpsPoint gpsBean = new GpsPoint();
                    gpsBean.latitude = latitude;
                    gpsBean.longitude = longitude;
                    pointList.add(gpsBean);
                }
                i++;
                index2 = pointEnd;
            }
            TrackBean track = new TrackBean();
            track.leftTop = leftTop;
            track.rightBottom = rightBottom;
            track.centreX = centreX;
            track.centreY = centreY;
            track.pointNumber = pointNumber;
            track.pointList = pointList;
            return track;
        }
        return null;
    }

    /**
     * Serialises bean with Gson and stores the JSON under key in the private 'zd_sdk' preferences.
     * checkAuthorization reads this store using the vid string as the key, so a bean it should
     * find must be saved under that same string. apply() updates the in-memory preferences at once
     * and writes to disk asynchronously.
     */
    public static void saveBean(CommandParser parser, String key, AuthBean bean) {
        SharedPreferences.Editor edit = parser.context.getSharedPreferences("zd_sdk", Context.MODE_PRIVATE).edit();
        String object2String = new Gson().toJson(bean);
        BleDebugLog.debug("保存json：" + object2String);
        edit.putString(key, object2String);
        edit.apply();
    }

    /**
     * Decodes a dial reply: byte 5 is the dial index, byte 6 the dial type, and a type-specific
     * body follows from byte 7. Type 0x81 fills currentDial, 0x84 fills dialSize and 0 fills
     * support. Any other type returns a DialInfo with only index and type, and payloads under 7
     * bytes give null.
     */
    public static DialInfo parseDial(byte[] data) {
        int length = data.length;
        int pro = 7;
        DialInfo dialBean;
        if (length >= 7) {
            int dialIndex = data[5] & 0xff;
            int dialType = data[6] & 0xff;
            dialBean = new DialInfo();
            dialBean.index = dialIndex;
            dialBean.type = dialType;
            byte type = (byte) dialType;
            // dialType is 0-255, so the byte cast is needed to compare with the negative literals:
            // 0x81 compares as -127 and 0x84 as -124. The third test uses the int, where 0 is
            // unaffected.
            if (type == -127) {
                if (data.length < 14) {
                    return null;
                }
                // Byte 7 counts custom dial ids, byte 8 counts plain ids, byte 9 is the current
                // dial id, and bytes 10-13 are a checksum.
                int dialCount = data[7] & 0xff;
                int dialIdCount = data[8] & 0xff;
                int currentDialId = data[9] & 0xff;
                // Both id lists must fit after the 14 fixed bytes. Example: 2 plain ids and 3
                // custom ids need 14 + 5 × 4 = 34 bytes; a shorter payload returns null.
                if (data.length < 14 + (dialIdCount + dialCount) * 4) {
                    return null;
                }
                byte[] checkSumBytes = new byte[4];
                System.arraycopy(data, 10, checkSumBytes, 0, 4);
                int checkSum = ByteHexUtils.toInt32(checkSumBytes);
                long[] dialIds = new long[dialIdCount];
                pro = 14;
                // Plain ids are read first, from byte 14. Custom ids continue at the advanced pro,
                // each one 4 bytes through toUnsignedLong, so swapping these two loops would
                // exchange the two lists.
                for (int i = 0; i < dialIdCount; i++) {
                    byte[] dialId = new byte[4];
                    System.arraycopy(data, pro, dialId, 0, 4);
                    pro += 4;
                    dialIds[i] = ByteHexUtils.toUnsignedLong(dialId);
                }
                long[] customDialIds = new long[dialCount];
                for (int i = 0; i < dialCount; i++) {
                    byte[] dialId = new byte[4];
                    System.arraycopy(data, pro, dialId, 0, 4);
                    BleDebugLog.debug("parseDial: 自定义表盘id = " + ByteHexUtils.toSpacedHex(dialId));
                    pro += 4;
                    customDialIds[i] = ByteHexUtils.toUnsignedLong(dialId);
                }
                CurrentDial currentDial = new CurrentDial();
                currentDial.dialCount = dialCount;
                currentDial.dialIdCount = dialIdCount;
                currentDial.currentDialId = currentDialId;
                currentDial.checksum = checkSum;
                currentDial.customDialIds = customDialIds;
                currentDial.dialIds = dialIds;
                dialBean.currentDial = currentDial;
            }
            // The 0x81 branch does not return, but 0x81 matches neither of the next tests, so its
            // DialInfo carries only currentDial.
            if (type == -124) {
                // pro is still 7 here. Width is at 7-8 and height at 9-10, both unsigned
                // big-endian (0x01 0x68 gives 360), and the mode is at 11.
                int width = (data[pro] & 0xff) << 8 | data[pro + 1] & 0xff;
                int height = (data[pro + 2] & 0xff) << 8 | data[pro + 3] & 0xff;
                int mode = data[pro + 4] & 0xff;
                DialSize dialBytesBean = new DialSize(2);
                dialBytesBean.width = width;
                dialBytesBean.height = height;
                dialBytesBean.mode = mode;
                dialBean.dialSize = dialBytesBean;
            } else if (dialType == 0) {
                boolean firstFlag = data[pro] == 1;
                boolean secondFlag = data[pro + 1] == 1;
                boolean thirdFlag = data[pro + 2] == 1;
                pro += 3;
                byte[] checkSumBytes = new byte[4];
                System.arraycopy(data, pro, checkSumBytes, 0, 4);
                int checkSum = ByteHexUtils.toInt32(checkSumBytes);
                DialSupport dialSupport = new DialSupport();
                dialSupport.checksum = checkSum;
                dialSupport.firstFlag = firstFlag;
                dialSupport.secondFlag = secondFlag;
                dialSupport.thirdFlag = thirdFlag;
                dialBean.support = dialSupport;
            }
        } else {
            dialBean = null;
        }
        return dialBean;
    }

    /**
     * Rebuilds one frame from fragments and returns its checked payload, or null while gathering
     * and on any failure. A fragment that starts with 0xBA (-70) while awaitingHeader is a header:
     * bytes 2-3 give the payload length, 4-5 the checksum and bit 6 of byte 1 the next flag, and
     * the payload starts at 8. Example: bytes 2-3 = 0x00 0x30 give expectedLength 56. Fragments of
     * 20, 20 and 16 bytes fill it, and the 48 bytes after the header are checked and returned.
     */
    public final byte[] reassemblePacket(byte[] data) {
        byte head = data[0];
        // Accepted as a header only while no frame is pending. During gathering, even a fragment
        // starting with 0xBA falls to the continuation branch and is appended.
        if (-70 == head && this.awaitingHeader) {
            // A header of 8 bytes or fewer carries no payload; it is ignored without changing any
            // field.
            if (data.length > 8) {
                // Example: bytes 2-3 = 0x00 0x0C make expectedLength 12 + 8 = 20, and bytes 4-5 =
                // 0x01 0xF4 make expectedChecksum 500.
                this.expectedChecksum = data[5] & 0xff | (data[4] & 0xff) << 8;
                this.expectedLength = (data[3] & 0xff | (data[2] & 0xff) << 8) + 8;
                // The shift acts on the sign-extended byte, but & 1 keeps only bit 6: 0x40 and
                // 0xC0 give 1, while 0x00 and 0x80 give 0.
                int next = data[1] >> 6 & 1;
                this.nextFlag = next;
                // Raw bytes 10 and 13 are payload bytes 2 (the sub-command) and 5, because the
                // payload begins after the 8-byte header.
                if (data.length > 13 && (data[10] & 0xff) == 4 && (data[13] & 0xff) == 1) {
                    androidx.fragment.app.a_2.x(next, "next== ", "OplayerErrorLog");
                    this.nextErrorFlag = next;
                }
                androidx.fragment.app.a_2.x(next, "next = ", "OplayerErrorLog");
                // The frame is longer than this fragment, so the fragment is kept, gathering mode
                // begins, and the one-second timeout restarts.
                if (this.expectedLength > data.length) {
                    // Kept by reference until the first continuation replaces it with a merged
                    // copy.
                    this.packetBuffer = data;
                    this.awaitingHeader = false;
                    this.handler.removeCallbacks(this.timeoutTask);
                    this.handler.postDelayed(this.timeoutTask, 1000L);
                } else {
                    // The whole frame fits in one fragment. Everything after byte 8 of this
                    // fragment is the payload, and awaitingHeader stays true.
                    int payloadLength = data.length - 8;
                    byte[] dataTemp = new byte[payloadLength];
                    System.arraycopy(data, 8, dataTemp, 0, payloadLength);
                    // DateFormatUtils.checksumMode is a global switch for both single-packet and
                    // multi-packet frames: 0 selects checksum and any other value selects
                    // checksumV2.
                    int val = DateFormatUtils.checksumMode == 0 ? ByteHexUtils.checksum(dataTemp) : ByteHexUtils.checksumV2(dataTemp);
                    // Cleared before the comparison. After a checksum failure, the next non-header
                    // fragment is therefore dropped instead of being appended to this frame.
                    this.expectedLength = 0;
                    if (val == this.expectedChecksum) {
                        return dataTemp;
                    }
                    Log.d("OplayerErrorLog", "Single packet verification error");
                }
            }
        } else if (this.expectedLength != 0) {
            // Re-arming on each fragment makes the one-second window measure the gap between
            // fragments, not the total transfer time.
            this.handler.removeCallbacks(this.timeoutTask);
            this.handler.postDelayed(this.timeoutTask, 1000L);
            // The earlier bytes are copied first and the new fragment after them, so arrival order
            // is kept in the merged buffer.
            byte[] array = this.packetBuffer;
            byte[] newBytes = new byte[array.length + data.length];
            this.packetBuffer = newBytes;
            System.arraycopy(array, 0, newBytes, 0, array.length);
            System.arraycopy(data, 0, this.packetBuffer, array.length, data.length);
            StringBuilder builder = new StringBuilder("dataValue.length: ");
            BleLogHelper.appendIntAndLog(this.packetBuffer.length, builder);
            byte[] buffer = this.packetBuffer;
            // Completion needs exact equality with expectedLength; until then each continuation
            // returns null.
            if (buffer.length == this.expectedLength) {
                // Reset before the checksum is verified, so a bad frame is dropped and the next
                // 0xBA fragment opens a new one.
                this.awaitingHeader = true;
                int payloadLength = buffer.length - 8;
                byte[] dataTemp = new byte[payloadLength];
                System.arraycopy(buffer, 8, dataTemp, 0, payloadLength);
                int val;
                if (DateFormatUtils.checksumMode == 0) {
                    val = ByteHexUtils.checksum(dataTemp);
                } else {
                    val = ByteHexUtils.checksumV2(dataTemp);
                }
                this.expectedLength = 0;
                if (val == this.expectedChecksum) {
                    return dataTemp;
                }
                Log.d("OplayerErrorLog", "Multi packet verification error");
            }
        }
        return null;
    }

    /**
     * Feeds one fragment through reassemblePacket. Once a verified payload exists, it decodes it
     * by main command (byte 0) and sub-command (byte 2) and hands the result to
     * listener.dispatch(main, sub, value). The value type depends on the branch: Boolean, Integer,
     * Byte, String, byte array, HashMap, ArrayList, Object[] or a bean. History branches share
     * splitRecords leftovers and the text-reminder buffers with earlier calls, and several
     * branches hand work to SportDataTask through TaskExecutor instead of dispatching here.
     */
    public final void dispatchCommand(byte[] data, DisconnectTimerTask listener) {
        byte[] dataSplic = reassemblePacket(data);
        // A null result covers fragments still being gathered and checksum failures. Payloads
        // under 5 bytes are also dropped, because every branch reads the sub-command at 2 and most
        // read data from 5.
        if (dataSplic == null || dataSplic.length < 5) {
            return;
        }
        // Read once here. Branches that test dataSplic[2] again see the same value.
        byte command = dataSplic[2];
        // Main command 1 is handled here and then also reaches the chain below, where only the
        // final else matches it. A main-1 payload whose sub-command is one of that block's history
        // codes is therefore both passed to RawDataHandler and decoded there.
        if (dataSplic[0] == 1) {
            BleDebugLog.debug(CommonUtils.newBuilderIntStrings(command, "commandParse 接收数据==  ", "--")
                    .append(ByteHexUtils.toHex(dataSplic)).toString());
            // Sub-command -53 (0xCB) forwards the state byte at 5 as an int.
            if (command == -53) {
                byte agpsState = dataSplic[5];
                BleDebugLog.debug("原数据返回agps状态指令" + (int) agpsState);
                listener.dispatch(dataSplic[0], command, (int) agpsState);
            } else if (command == 19) {
                StringBuilder builder = new StringBuilder("commandParse 接收数据==1=");
                BleLogHelper.appendIntAndLog(dataSplic.length, builder);
                // Version replies of 15 bytes or fewer are only logged. Longer ones send
                // Object[]{"a.b.c" built from bytes 5-7 as signed ints, byte 8 as an int, vid from
                // bytes 9-11 through bytesToInt}.
                if (dataSplic.length > 15) {
                    Object[] objArray = new Object[3];
                    String version = (int) dataSplic[5] + "." + (int) dataSplic[6] + "." + (int) dataSplic[7];
                    objArray[0] = version;
                    objArray[1] = (int) dataSplic[8];
                    int vid = ByteHexUtils.bytesToInt(new byte[]{dataSplic[9], dataSplic[10], dataSplic[11]});
                    objArray[2] = vid;
                    // && short-circuits, so compareAndSet is tried only when this instance has not
                    // notified yet and has a MAC. A parser without a MAC therefore never claims
                    // the process-wide flag. checkAuthorization runs before the listener sees the
                    // version reply.
                    if (!bindNotified && !pendingMac.isEmpty() && bindRequestSent.compareAndSet(false, true)) {
                        bindNotified = true;
                        checkAuthorization(vid, pendingMac, version);
                    }
                    listener.dispatch(dataSplic[0], command, objArray);
                }
            } else {
                // Every other main-1 sub-command goes to the RawDataHandler singleton before the
                // chain below.
                RawDataHandler.getInstance().onData(dataSplic);
            }
        }
        byte mainCommand = dataSplic[0];
        // Main command -125 (0x83) carries pairing replies.
        if (mainCommand == -125) {
            BleDebugLog.debug("配对指令返回");
            switch (command) {
                case 1:
                    BleDebugLog.debug("原数据返回代表不支持配对指令");
                    // Sub 1 always dispatches TRUE without reading any payload bytes.
                    listener.dispatch(dataSplic[0], command, Boolean.TRUE);
                    break;
                case 2: {
                    BleDebugLog.debug("commandParse 配对  " + ByteHexUtils.toHex(dataSplic));
                    String hexStr = ByteHexUtils.toHex(dataSplic);
                    BleDebugLog.debug("commandParse 配对  " + hexStr.length());
                    // Works on the hex text, two characters per byte: 34 characters means at least
                    // 17 bytes, and substring(10) skips the first 5 bytes. uuid is bytes 5-10 and
                    // mac is bytes 11-16, both as hex. Because 34 - 10 = 24, the inner length
                    // check always passes once this one does.
                    if (hexStr.length() >= 34) {
                        String byteStr = hexStr.substring(10);
                        if (byteStr.length() >= 24) {
                            String uuid = byteStr.substring(0, 12);
                            String mac = byteStr.substring(12, 24);
                            // Byte 17 is optional; shorter payloads report pairValue 0.
                            byte pairValue = dataSplic.length > 17 ? dataSplic[17] : (byte) 0;
                            HashMap res = new HashMap<>();
                            // isNeedBind is true only when bytes 5-16, the uuid and mac together,
                            // are all zero.
                            res.put("isNeedBind", byteStr.startsWith("000000000000000000000000"));
                            res.put("mac", mac);
                            res.put("uuid", uuid);
                            res.put("pairValue", (int) pairValue);
                            listener.dispatch(dataSplic[0], command, res);
                        } else {
                            BleDebugLog.info("数据解析失败，byteStr 长度不足: ".concat(byteStr));
                        }
                    } else {
                        BleDebugLog.info("数据解析失败，hexStr 长度不足: ".concat(hexStr));
                    }
                    break;
                }
                default:
                    BleDebugLog.debug("commandParse 配对未知指令  " + ByteHexUtils.toHex(dataSplic));
                    break;
            }
        } else if (mainCommand == 4) {
            switch (command) {
                // Battery reply: byte 5 goes under DATA_BATTERY and byte 6 under
                // DATA_BATTERY_STATE as signed ints, in a fresh resultMap.
                case 65:
                    (resultMap = new HashMap<>()).put("DATA_BATTERY", (int) dataSplic[5]);
                    resultMap.put("DATA_BATTERY_STATE", (int) dataSplic[6]);
                    listener.dispatch(dataSplic[0], command, resultMap);
                    break;
                case 67:
                    // Reports true when byte 5 is zero; payloads shorter than 6 bytes dispatch
                    // nothing.
                    if (dataSplic.length >= 6) {
                        listener.dispatch(mainCommand, command, dataSplic[5] == 0);
                    }
                    break;
                case 97: {
                    // Byte 5 is the contact total. When byte 6 exists, it is added as
                    // singleMaximum and also passed to SdkManager.setContactSingleMaximum.
                    byte callNum = dataSplic[5];
                    BleDebugLog.info("联系人总数： contanct = " + (int) callNum);
                    HashMap hashMap = new HashMap<>();
                    if (dataSplic.length > 6) {
                        byte singleMaximumNum = dataSplic[6];
                        hashMap.put("totalContact", (int) callNum);
                        hashMap.put("singleMaximum", (int) singleMaximumNum);
                        SdkManager.getInstance().setContactSingleMaximum(singleMaximumNum);
                        listener.dispatch(dataSplic[0], command, hashMap);
                    } else {
                        hashMap.put("totalContact", (int) callNum);
                        listener.dispatch(dataSplic[0], command, hashMap);
                    }
                    break;
                }
                case 103: {
                    byte state = dataSplic[5];
                    BleDebugLog.info("ICE设置响应 " + (int) state);
                    listener.dispatch(dataSplic[0], command, (int) state);
                    break;
                }
                case 99: {
                    byte callNum = dataSplic[5];
                    BleDebugLog.info("联系人同步响应 " + (int) callNum);
                    listener.dispatch(dataSplic[0], command, (int) callNum);
                    break;
                }
                case 100: {
                    StringBuilder sb = new StringBuilder("输出contactsName=");
                    BleLogHelper.appendIntAndLog(dataSplic.length, sb);
                    // Contact entry: byte 5 is the total, 6 the position, 7 the name length and 8
                    // the number length, followed by the name and the number as UTF-16LE. The
                    // guard rejects negative lengths (bytes 0x80-0xFF) and entries that overrun.
                    // For example, lengths 4 and 6 need 9 + 4 + 6 = 19 bytes, and 4 name bytes
                    // decode to 2 characters.
                    if (dataSplic.length > 8) {
                        HashMap hashMap2 = new HashMap<>();
                        byte contactsSize = dataSplic[5];
                        byte contactsInOrder = dataSplic[6];
                        byte contanctLength = dataSplic[7];
                        byte contactNumberLength = dataSplic[8];
                        if (contanctLength < 0 || contactNumberLength < 0
                                || 9 + contanctLength + contactNumberLength > dataSplic.length) {
                            break;
                        }
                        SharedHelpers.putPair(contactsSize, hashMap2, "contactsSize", contactsInOrder, "contactsIndexes");
                        byte[] nameByte = new byte[contanctLength];
                        byte[] numberByte = new byte[contactNumberLength];
                        BleDebugLog.debug(CommonUtils.newBuilderMixed("ICE同步响应", "---", contactsSize, contactsInOrder, "---")
                                .append(contanctLength).append("---").append(contactNumberLength).append("---").toString());
                        // The number starts right after the name, at 9 + name length.
                        System.arraycopy(dataSplic, 9, nameByte, 0, contanctLength);
                        System.arraycopy(dataSplic, 9 + contanctLength, numberByte, 0, contactNumberLength);
                        try {
                            hashMap2.put("contactsName", new String(nameByte, "UTF_16LE"));
                        } catch (UnsupportedEncodingException e) {
                            hashMap2.put("contactsName", "");
                            e.printStackTrace();
                        }
                        try {
                            hashMap2.put("contactsNumber", new String(numberByte, "UTF_16LE"));
                        } catch (UnsupportedEncodingException e) {
                            hashMap2.put("contactsName", "");
                            e.printStackTrace();
                        }
                        String nameStr;
                        try {
                            nameStr = new String(nameByte, "UTF_16LE");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            nameStr = null;
                        }
                        StringBuilder sb3 = androidx.constraintlayout.core.a_2.s(contactsSize,
                                "输出contactsName=", nameStr, "--", "---");
                        androidx.fragment.app.a_2.v(contactsInOrder, contanctLength, "---", "---", sb3);
                        BleDebugLog.debug(sb3.append(contactNumberLength).append("--").append(ByteHexUtils.toSpacedHex(nameByte))
                                .append("--").append(StringUtils.decodeText(nameByte)).append("--")
                                .append(ByteHexUtils.toSpacedHex(numberByte)).toString());
                        listener.dispatch(dataSplic[0], command, hashMap2);
                    }
                    break;
                }
                case 69: {
                    StringBuilder sb = new StringBuilder("是否配对成功 ");
                    BleLogHelper.appendIntAndLog(dataSplic[5], sb);
                    // Sub 69 reports true when byte 5 is zero; the line above only logs the raw
                    // value.
                    listener.dispatch(dataSplic[0], command, dataSplic[5] == 0);
                    break;
                }
                // Camera subs 70-72 carry only fixed labels and read no payload bytes.
                case 70:
                    listener.dispatch(mainCommand, command, "open camera");
                    break;
                case 71:
                    listener.dispatch(mainCommand, command, "take Photo");
                    break;
                case 72:
                    listener.dispatch(mainCommand, command, "exit camera");
                    break;
                default:
                    break;
            }
        } else if (mainCommand == 16) {
            // Only sub-command 9 is handled; byte 5 is forwarded as an int only when it is
            // present.
            if (dataSplic[2] == 9) {
                BleDebugLog.info("指针归位响应 " + ByteHexUtils.toSpacedHex(dataSplic) + "--" + dataSplic.length);
                if (dataSplic.length > 5) {
                    byte aByte = dataSplic[5];
                    BleDebugLog.info("指针归位响应 " + (int) aByte);
                    listener.dispatch(dataSplic[0], command, (int) aByte);
                }
            }
        } else if (mainCommand == 6) {
            // Message reply. Byte 6 is the number length L. The number starts at 8 when byte 7
            // decodes to "+", otherwise at 7. Byte L + 8 is the text length and the text starts at
            // L + 9. Example: L = 11 puts the text length at 19 and the text from 20 onward.
            if (dataSplic[2] == 97) {
                BleDebugLog.debug(CommonUtils.newBuilderIntStrings(command, "短信回复  ", "----").append(dataSplic[0])
                        .append(dataSplic[1]).append(dataSplic[2]).append(dataSplic[3]).append(dataSplic[4])
                        .append("----").append(dataSplic.length).toString());
                ArrayList arrayList3 = new ArrayList<>();
                if (dataSplic.length > 6) {
                    byte contactsNumberLength = dataSplic[6];
                    // Both guards return without dispatch: first for a negative number length or a
                    // text-length byte past the end, then for a negative text length or text that
                    // overruns the payload. For example, L = 11 with a 5-byte text needs 11 + 9 +
                    // 5 = 25 bytes.
                    if (contactsNumberLength < 0 || contactsNumberLength + 8 >= dataSplic.length) {
                        return;
                    }
                    byte infoLength = dataSplic[contactsNumberLength + 8];
                    if (infoLength < 0 || contactsNumberLength + 9 + infoLength > dataSplic.length) {
                        return;
                    }
                    byte[] numberByte = new byte[contactsNumberLength];
                    byte[] infoByte = new byte[infoLength];
                    if (ByteHexUtils.decodeCharCode("" + (int) dataSplic[7]).equals("+")) {
                        System.arraycopy(dataSplic, 8, numberByte, 0, contactsNumberLength);
                    } else {
                        System.arraycopy(dataSplic, 7, numberByte, 0, contactsNumberLength);
                    }
                    System.arraycopy(dataSplic, contactsNumberLength + 9, infoByte, 0, infoLength);
                    HashMap hashMap3 = new HashMap<>();
                    hashMap3.put("number", StringUtils.decodeText(numberByte));
                    hashMap3.put("information", StringUtils.decodeText(infoByte));
                    // A one-entry list is dispatched, with keys "number" and "information".
                    arrayList3.add(hashMap3);
                    listener.dispatch(dataSplic[0], command, arrayList3);
                }
            }
        } else if (mainCommand == 22) {
            BleDebugLog.debug("表盘数据  " + (int) command);
            // Sub 2 dispatches parseDial's result. That result is null for payloads under 7 bytes
            // or for an 0x81 body that does not fit.
            if (command == 2) {
                DialInfo dialBean = parseDial(dataSplic);
                listener.dispatch(dataSplic[0], command, dialBean);
            } else if (command == 4) {
                // Sub 4 sends the last payload byte as an unsigned value.
                int value = dataSplic[dataSplic.length - 1] & 0xff;
                listener.dispatch(dataSplic[0], command, value);
            } else if (command == 6 && dataSplic.length == 6) {
                int value = dataSplic[5] & 0xff;
                listener.dispatch(dataSplic[0], command, value);
            }
        } else if (mainCommand == 18) {
            BleDebugLog.debug("体温主数据  " + (int) command);
            switch (command) {
                case 2: {
                    // Temperature history: year at 5 (plus 2000), month at 6, day at 7, byte 8
                    // skipped, then 4-byte records from byte 9 holding hour, minute, whole degrees
                    // and fraction. The fraction byte is joined as digits: bytes 36 and 5 give
                    // 36.5, while 36 and 12 give 36.12.
                    if (dataSplic.length > 5) {
                        int year = dataSplic[5] + 2000;
                        byte month = dataSplic[6];
                        byte day = dataSplic[7];
                        int bodyLength = dataSplic.length - 9;
                        byte[] bodyTemp = new byte[bodyLength];
                        System.arraycopy(dataSplic, 9, bodyTemp, 0, dataSplic.length - 9);
                        ArrayList arrayList4 = new ArrayList<>();
                        // With fewer than 4 body bytes the method ends without dispatch.
                        if (bodyLength < 4) {
                            BleDebugLog.debug("体温不完整  " + bodyTemp);
                            return;
                        }
                        for (int h = 0; h < bodyLength; h += 4) {
                            int lastIndex = h + 3;
                            // skip a trailing record that is not complete
                            if (bodyLength <= lastIndex) {
                                continue;
                            }
                            byte hour = bodyTemp[h];
                            byte minute = bodyTemp[h + 1];
                            StringBuilder timeBuilder = com.jieli.component.utils.ComponentUtilsAliases.m(year, "-", "-", month, day);
                            timeBuilder.append(" ");
                            timeBuilder.append(hour);
                            timeBuilder.append(":");
                            timeBuilder.append(minute);
                            byte tempInt = bodyTemp[h + 2];
                            byte tempFloat = bodyTemp[lastIndex];
                            BleDebugLog.debug("体温数据回调时间  " + timeBuilder.toString());
                            // The built text is parsed with "yyyy-MM-dd HH:mm"; timestamp is the
                            // result's epoch milliseconds.
                            Date timeDate = DateFormatUtils.parseDate(timeBuilder.toString(), "yyyy-MM-dd HH:mm");
                            HashMap hashMap3 = new HashMap<>();
                            hashMap3.put("timestamp", timeDate.getTime());
                            hashMap3.put("temperature", Double.parseDouble((int) tempInt + "." + (int) tempFloat));
                            arrayList4.add(hashMap3);
                            BleDebugLog.debug("体温数据回调 1 " + hashMap3.toString());
                        }
                        BleDebugLog.debug("体温数据回调 " + arrayList4.toString());
                        listener.dispatch(dataSplic[0], command, arrayList4);
                    }
                    break;
                }
                case 3: {
                    byte h = dataSplic[5];
                    byte h1 = dataSplic[6];
                    // Sub 3 is the current temperature from bytes 5 and 6, joined the same way
                    // ("36" and "5" give 36.5).
                    listener.dispatch(dataSplic[0], command, Double.parseDouble((int) h + "." + (int) h1));
                    break;
                }
                case 9: {
                    BleDebugLog.debug("体温配置返回   " + (int) dataSplic[5]);
                    BleDebugLog.debug("体温配置返回   " + (int) dataSplic[6]);
                    BleDebugLog.debug("体温配置返回   " + (int) dataSplic[7]);
                    BleDebugLog.debug("体温配置返回   " + (int) dataSplic[8]);
                    BleDebugLog.debug("体温配置返回   " + (int) dataSplic[9]);
                    BleDebugLog.debug("体温配置返回   " + (int) dataSplic[10]);
                    // Sub 9 is the measurement window. enable is byte 5 equal to 1; hours, minutes
                    // and interval are stored as boxed Byte values, unlike most maps here, which
                    // hold Integer.
                    HashMap hashMap7 = new HashMap<>();
                    hashMap7.put("enable", dataSplic[5] == 1);
                    hashMap7.put("startHour", dataSplic[6]);
                    hashMap7.put("startMin", dataSplic[7]);
                    hashMap7.put("endHour", dataSplic[8]);
                    hashMap7.put("endMin", dataSplic[9]);
                    hashMap7.put("interval", dataSplic[10]);
                    BleDebugLog.debug("体温数据配置回调 " + hashMap7.toString());
                    listener.dispatch(dataSplic[0], command, hashMap7);
                    break;
                }
                default:
                    break;
            }
        } else if (mainCommand == -127) {
            switch (command) {
                case 2:
                case 7:
                    // Subs 2 and 7 report byte 5 == 1 when the payload has that byte, otherwise
                    // the string "start sport". The other subs send fixed labels.
                    if (dataSplic.length > 5) {
                        listener.dispatch(mainCommand, command, dataSplic[5] == 1);
                        break;
                    }
                    listener.dispatch(mainCommand, command, "start sport");
                    break;
                case 4:
                    listener.dispatch(mainCommand, command, "pause sport");
                    break;
                case 5:
                    listener.dispatch(mainCommand, command, "pause sport response");
                    break;
                case 6:
                    listener.dispatch(mainCommand, command, "restart sport");
                    break;
                case 8:
                    listener.dispatch(mainCommand, command, "end sport");
                    break;
                case 9:
                    listener.dispatch(mainCommand, command, "end sport response");
                    break;
                default:
                    BleDebugLog.debug("投屏运动 未知Key " + (int) command);
                    break;
            }
        } else if (mainCommand == 20) {
            switch (command) {
                case 2: {
                    // Sub 2 sends Object[]{byte 5 as an int, bytes 6-9 through toInt, byte 10 ==
                    // 1}.
                    byte value12 = dataSplic[5];
                    int value13 = ByteHexUtils.toInt(new byte[]{dataSplic[6], dataSplic[7], dataSplic[8], dataSplic[9]});
                    boolean bool = dataSplic[10] == 1;
                    Object[] objArray = {(int) value12, value13, bool};
                    listener.dispatch(dataSplic[0], command, objArray);
                    break;
                }
                case 4: {
                    // Sub 4 needs 10 bytes: two 2-byte values at 5-6 and 7-8 and a flag at 9 that
                    // is true when equal to 1.
                    if (dataSplic.length > 9) {
                        int value13 = ByteHexUtils.bytesToInt(new byte[]{dataSplic[5], dataSplic[6]});
                        int value14 = ByteHexUtils.bytesToInt(new byte[]{dataSplic[7], dataSplic[8]});
                        boolean bool = dataSplic[9] == 1;
                        Object[] objArray = {value13, value14, bool};
                        listener.dispatch(dataSplic[0], command, objArray);
                    }
                    break;
                }
                case 6:
                    ByteHexUtils.toInt(new byte[]{dataSplic[6], dataSplic[7], dataSplic[8], dataSplic[9]});
                    break;
                default:
                    break;
            }
        } else if (mainCommand == 13) {
            // Music and gesture replies. Every sub other than 10 and 74 dispatches the fixed label
            // "music control".
            BleLogHelper.appendBytesAndLog(dataSplic, new StringBuilder("音乐控制 -》"));
            switch (command) {
                // Sub 10: type and value from bytes 5 and 6, as unsigned values.
                case 10: {
                    HashMap res = new HashMap<>();
                    res.put("type", dataSplic[5] & 0xff);
                    res.put("value", dataSplic[6] & 0xff);
                    listener.dispatch(dataSplic[0], command, res);
                    break;
                }
                // Sub 74 needs 8 bytes: hand is byte 5 unsigned, and raise and wrist are true when
                // bytes 6 and 7 equal 1.
                case 74: {
                    if (dataSplic.length >= 8) {
                        int hand = dataSplic[5] & 0xff;
                        boolean raise = dataSplic[6] == 1;
                        boolean wrist = dataSplic[7] == 1;
                        HashMap res = new HashMap<>();
                        res.put("hand", hand);
                        res.put("raise", raise);
                        res.put("wrist", wrist);
                        listener.dispatch(dataSplic[0], command, res);
                    }
                    break;
                }
                default:
                    listener.dispatch(dataSplic[0], command, "music control");
                    break;
            }
        } else if (mainCommand == -124) {
            // Sub 2 reports byte 5 == 1.
            if (command == 2) {
                listener.dispatch(mainCommand, command, dataSplic[5] == 1);
            }
        } else if (mainCommand == -89) {
            if (command == 17) {
                HashMap res = new HashMap<>();
                // Sub 17: bytes 6-7 through bytesToInt give the time, and byte 5 unsigned gives
                // the open state.
                int time = ByteHexUtils.bytesToInt(new byte[]{dataSplic[6], dataSplic[7]});
                SharedHelpers.putPair(dataSplic[5] & 0xff, res, "isOpen", time, "Time");
                listener.dispatch(dataSplic[0], command, res);
            }
        } else if (mainCommand == 2) {
            switch (command) {
                case -121: {
                    // Heart-rate warning switch: true only when byte 5 is 1.
                    byte state = dataSplic[5];
                    BleDebugLog.debug("获取手表心率预警开关状态回应 " + (int) state);
                    listener.dispatch(dataSplic[0], command, state == 1);
                    break;
                }
                case -91: {
                    // Byte 5 is the data length, and 0xFF (-1) means empty. The payload must hold
                    // count + 6 bytes, so count 10 needs 16. Counts 0x80-0xFE are negative and
                    // return without dispatch.
                    byte count = dataSplic[5];
                    if (count == -1) {
                        count = 0;
                    }
                    if (count < 0 || count + 6 > dataSplic.length) {
                        return;
                    }
                    byte[] payload = new byte[count];
                    DataPacket packet = new DataPacket();
                    packet.setLength(count);
                    // Copies bytes 6 to 5 + count into the DataPacket, whose length field holds
                    // the same count.
                    for (int i = 0; i < count; i++) {
                        payload[i] = dataSplic[i + 6];
                    }
                    packet.setData(payload);
                    listener.dispatch(dataSplic[0], command, packet);
                    break;
                }
                // Sub -89 reports true for any non-zero byte 5.
                case -89:
                    listener.dispatch(mainCommand, command, dataSplic[5] != 0);
                    break;
                // These four subs share one rule: payloads under 6 bytes end the method, and
                // otherwise a non-zero byte 5 means true.
                case -87:
                case -83:
                case -17:
                case -13:
                    if (dataSplic.length < 6) {
                        return;
                    }
                    listener.dispatch(mainCommand, command, dataSplic[5] != 0);
                    break;
                case -62: {
                    // Sub -62 reads a 4-byte value from bytes 5-8 through toInt32 and dispatches
                    // it only when 9 bytes exist.
                    if (dataSplic.length >= 9) {
                        byte[] distanceByte = new byte[4];
                        System.arraycopy(dataSplic, 5, distanceByte, 0, 4);
                        int value = ByteHexUtils.toInt32(distanceByte);
                        listener.dispatch(dataSplic[0], command, value);
                    }
                    break;
                }
                case -60: {
                    byte b = dataSplic[5];
                    BleDebugLog.info("名片设置响应 " + (int) b);
                    listener.dispatch(dataSplic[0], command, (int) b);
                    break;
                }
                case -46: {
                    byte b = dataSplic[5];
                    BleDebugLog.info("设置自定义消息响应 " + (int) b);
                    listener.dispatch(dataSplic[0], command, b == 1);
                    break;
                }
                case -44: {
                    byte b = dataSplic[5];
                    BleDebugLog.info("获取自定义消息响应 " + (int) b);
                    listener.dispatch(dataSplic[0], command, b == 1);
                    break;
                }
                case -30: {
                    byte b = dataSplic[5];
                    BleDebugLog.info("设置手表是否开启消息回复功能响应 " + (int) b);
                    listener.dispatch(dataSplic[0], command, b == 1);
                    break;
                }
                case -28: {
                    byte b = dataSplic[5];
                    BleDebugLog.debug("获取手表是否开启消息回复功能响应 " + (int) b);
                    listener.dispatch(dataSplic[0], command, b == 1);
                    break;
                }
                case -26: {
                    // Link statuses from bytes 5 and 6, sent only when at least 7 bytes exist.
                    if (dataSplic.length >= 7) {
                        HashMap res = new HashMap<>();
                        res.put("btLinkStatus", (int) dataSplic[5]);
                        res.put("sppLinkStatus", (int) dataSplic[6]);
                        listener.dispatch(dataSplic[0], command, res);
                    }
                    break;
                }
                case -15: {
                    BleDebugLog.info("获取手表显示配置响应返回== " + dataSplic.length);
                    // Display settings. Bytes 5-8 are four single values, and byte 9 counts the
                    // brightness levels that start at 10; 2-byte start and end times follow the
                    // levels. Example: 3 levels use bytes 10-12, startTime 13-14 and endTime
                    // 15-16, so 3 + 14 = 17 bytes are required.
                    if (dataSplic.length >= 10) {
                        HashMap res = new HashMap<>();
                        res.put("luminance", (int) dataSplic[5]);
                        res.put("theDashboard", (int) dataSplic[6]);
                        res.put("isRaiseTheWrist", (int) dataSplic[7]);
                        res.put("lightUpTime", (int) dataSplic[8]);
                        byte len = dataSplic[9];
                        // A negative or overrunning level count leaves the case without dispatch,
                        // even though the map already holds four values.
                        if (len < 0 || len + 14 > dataSplic.length) {
                            break;
                        }
                        ArrayList arrayList = new ArrayList<>();
                        // the update step collects one brightness level per byte
                        for (int i = 0; i < len; i = androidx.fragment.app.a_2.e(dataSplic[i + 10], arrayList, i, 1)) {
                        }
                        res.put("startTime", ByteHexUtils.bytesToInt(new byte[]{dataSplic[len + 10], dataSplic[len + 11]}));
                        res.put("endTime", ByteHexUtils.bytesToInt(new byte[]{dataSplic[len + 12], dataSplic[len + 13]}));
                        BleDebugLog.debug("brightScalebyte==" + arrayList);
                        res.put("brightScaleList", arrayList);
                        listener.dispatch(dataSplic[0], command, res);
                    }
                    break;
                }
                case -11: {
                    if (dataSplic.length < 6) {
                        return;
                    }
                    listener.dispatch(mainCommand, command, (int) dataSplic[5]);
                    break;
                }
                // Sub 17 is consumed without any dispatch.
                case 17:
                    break;
                case 19: {
                    BleDebugLog.debug("输出worldClockName=" + dataSplic.length);
                    ArrayList arrayList2 = new ArrayList<>();
                    // World-clock parsing is deferred to a SportDataTask submitted under the name
                    // "worldClocks", together with a new empty list and the listener. Nothing is
                    // dispatched on this path.
                    TaskExecutor.INSTANCE.execute("worldClocks", new SportDataTask(dataSplic, arrayList2, listener, command));
                    break;
                }
                case 43: {
                    byte[] noticeBytes = new byte[8];
                    BleDebugLog.info("手表支持类型通知响应== " + dataSplic.length);
                    // Needs 13 bytes. Bytes 5-12 are turned into hex, then into a bit string
                    // through hexToBinary.
                    if (dataSplic.length > 12) {
                        System.arraycopy(dataSplic, 5, noticeBytes, 0, 8);
                        BleDebugLog.debug("输出notifiDataNew==$" + ByteHexUtils.toSpacedHex(noticeBytes));
                        String noticeBits = ByteHexUtils.hexToBinary("" + ByteHexUtils.toHex(noticeBytes));
                        BleDebugLog.info("手表支持类型通知响应 " + noticeBits);
                        // The first character of the bit string is dropped, and the rest is
                        // dispatched as text.
                        String noticeBitsLow63 = noticeBits.substring(1);
                        BleDebugLog.info("手表支持类型通知响应low63Bits " + noticeBitsLow63);
                        listener.dispatch(dataSplic[0], command, noticeBitsLow63);
                    }
                    break;
                }
                case 47: {
                    BleLogHelper.appendBytesAndLog(dataSplic, new StringBuilder("读取系统返回  \n "));
                    // Layout read by sub 47: five alarms at 5-29, a settings block at 30-37, user
                    // info at 38-45, one byte at 46, a heart-rate window at 47-51, heart-rate
                    // monitoring at 52-57, four single-byte settings at 58-61, another window at
                    // 62-69, a flag block from 70, then a 4-byte interval and the 3-byte
                    // hand/raise/wrist block. The fixed copies need at least 79 bytes.
                    byte[] tempDate = new byte[25];
                    byte[] tempStep = new byte[8];
                    byte[] tempHr = new byte[8];
                    byte[] noTime = new byte[1];
                    byte[] tempSprot = new byte[5];
                    byte[] screen = new byte[6];
                    byte[] boolTime = new byte[4];
                    byte[] hearTime = new byte[8];
                    byte[] temp = new byte[2];
                    byte[] interval = new byte[4];
                    byte[] goal = new byte[3];
                    byte[] languagePair = new byte[1];
                    byte[] tempSprotBo = new byte[6];
                    System.arraycopy(dataSplic, 5, tempDate, 0, 25);
                    System.arraycopy(dataSplic, 30, tempStep, 0, 8);
                    System.arraycopy(dataSplic, 38, tempHr, 0, 8);
                    System.arraycopy(dataSplic, 46, noTime, 0, 1);
                    System.arraycopy(dataSplic, 47, tempSprot, 0, 5);
                    System.arraycopy(dataSplic, 52, screen, 0, 6);
                    System.arraycopy(dataSplic, 58, boolTime, 0, 4);
                    System.arraycopy(dataSplic, 62, hearTime, 0, 8);
                    System.arraycopy(dataSplic, 70, temp, 0, 2);
                    System.arraycopy(dataSplic, 72, interval, 0, 4);
                    System.arraycopy(dataSplic, 76, goal, 0, 3);
                    // A 91-byte payload widens the block at 70 to 4 bytes and shifts interval to
                    // 74-77 and goal to 78-80. Device types 76, 77, 83 and 88 in byte 4 also read
                    // 4 bytes at 70, but keep interval at 72 and goal at 76.
                    if (dataSplic.length == 91) {
                        temp = new byte[4];
                        System.arraycopy(dataSplic, 70, temp, 0, 4);
                        System.arraycopy(dataSplic, 74, interval, 0, 4);
                        System.arraycopy(dataSplic, 78, goal, 0, 3);
                    } else {
                        byte deviceType = dataSplic[4];
                        if (deviceType == 76) {
                            temp = new byte[4];
                            System.arraycopy(dataSplic, 70, temp, 0, 4);
                        } else if (deviceType == 77) {
                            temp = new byte[4];
                            System.arraycopy(dataSplic, 70, temp, 0, 4);
                        } else if (deviceType == 83) {
                            temp = new byte[4];
                            System.arraycopy(dataSplic, 70, temp, 0, 4);
                        } else if (deviceType == 88) {
                            temp = new byte[4];
                            System.arraycopy(dataSplic, 70, temp, 0, 4);
                        } else {
                            System.arraycopy(dataSplic, 70, temp, 0, 2);
                            System.arraycopy(dataSplic, 72, interval, 0, 4);
                            System.arraycopy(dataSplic, 76, goal, 0, 3);
                        }
                    }
                    ArrayList<AlarmRecord> alarm = new ArrayList<>();
                    // Five alarms of 5 bytes each: hour, minute, repeat bits, type, and enabled
                    // (true when the byte is 1).
                    for (int i = 0; i < 25; i += 5) {
                        String tagStr = ByteHexUtils.toBinaryString(tempDate[i + 2]);
                        // Reversing the binary text puts the rightmost digit first, so character i
                        // of repeatStr is the i-th digit from the right. repeat is then character
                        // 6, then characters 0-5, then a trailing "0". Example: a reversed text of
                        // "1000001" yields "1" + "100000" + "0" = "11000000". Only the first 7
                        // characters are read, so the text must be at least 7 long.
                        String repeatStr = new StringBuilder(tagStr).reverse().toString();
                        String bit1 = repeatStr.substring(0, 1);
                        String bit2 = repeatStr.substring(1, 2);
                        String bit3 = repeatStr.substring(2, 3);
                        String bit4 = repeatStr.substring(3, 4);
                        String bit5 = repeatStr.substring(4, 5);
                        String bit6 = repeatStr.substring(5, 6);
                        String isOpen = repeatStr.substring(6, 7);
                        BleDebugLog.debug("---   repeatStr  ".concat(repeatStr));
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(isOpen);
                        stringBuilder.append(bit1);
                        stringBuilder.append(bit2);
                        stringBuilder.append(bit3);
                        stringBuilder.append(bit4);
                        stringBuilder.append(bit5);
                        stringBuilder.append(bit6);
                        AlarmRecord bean = new AlarmRecord();
                        bean.hour = tempDate[i];
                        bean.minute = tempDate[i + 1];
                        BleDebugLog.debug("---   stringBuilder.toString()  " + stringBuilder.toString());
                        bean.repeat = stringBuilder.toString() + "0";
                        bean.type = tempDate[i + 3];
                        bean.enabled = tempDate[i + 4] == 1;
                        alarm.add(bean);
                    }
                    // The map named sleep holds the block at 30-37: enable (byte == 1), start and
                    // end bytes, repeat bits as binary text, and two 2-byte values, time and
                    // threshold.
                    HashMap sleep = new HashMap<>();
                    sleep.put("enable", tempStep[0] == 1);
                    sleep.put("start", (int) tempStep[1]);
                    sleep.put("end", (int) tempStep[2]);
                    sleep.put("repeat", ByteHexUtils.toBinaryString(tempStep[3]));
                    sleep.put("time", ByteHexUtils.bytesToInt(new byte[]{tempStep[4], tempStep[5]}));
                    sleep.put("threshold", ByteHexUtils.bytesToInt(new byte[]{tempStep[6], tempStep[7]}));
                    BleDebugLog.debug("久坐提醒 接收 " + sleep.toString());
                    // User info from 38-45: sex and age as signed ints, height and weight as
                    // one-byte values through bytesToInt, and a 3-byte goal. Byte 45 is not read.
                    HashMap userInfo = new HashMap<>();
                    userInfo.put("sex", (int) tempHr[0]);
                    userInfo.put("age", (int) tempHr[1]);
                    userInfo.put("height", ByteHexUtils.bytesToInt(new byte[]{tempHr[2]}));
                    userInfo.put("weight", ByteHexUtils.bytesToInt(new byte[]{tempHr[3]}));
                    userInfo.put("goal", ByteHexUtils.bytesToInt(new byte[]{tempHr[4], tempHr[5], tempHr[6]}));
                    byte h2 = noTime[0];
                    HashMap hearHRSaveIntervalTime = new HashMap<>();
                    hearHRSaveIntervalTime.put("enable", tempSprot[0] == 1);
                    hearHRSaveIntervalTime.put("startHour", (int) tempSprot[1]);
                    hearHRSaveIntervalTime.put("startMin", (int) tempSprot[2]);
                    hearHRSaveIntervalTime.put("endHour", (int) tempSprot[3]);
                    hearHRSaveIntervalTime.put("endMin", (int) tempSprot[4]);
                    HashMap hrMonitor = new HashMap<>();
                    hrMonitor.put("enable", screen[0] == 1);
                    hrMonitor.put("startHour", (int) screen[1]);
                    hrMonitor.put("startMin", (int) screen[2]);
                    hrMonitor.put("endHour", (int) screen[3]);
                    hrMonitor.put("endMin", (int) screen[4]);
                    hrMonitor.put("interval", (int) screen[5]);
                    // Bytes 58-61 go under language, hour, screen and pair.
                    HashMap findPhone = new HashMap<>();
                    findPhone.put("language", (int) boolTime[0]);
                    findPhone.put("hour", (int) boolTime[1]);
                    findPhone.put("screen", (int) boolTime[2]);
                    findPhone.put("pair", (int) boolTime[3]);
                    // Block 62-69: enable, start hour and minute, end hour and minute, repeat bits
                    // as binary text, and a 2-byte interval.
                    HashMap onTime = new HashMap<>();
                    onTime.put("enable", hearTime[0] == 1);
                    onTime.put("startHour", (int) hearTime[1]);
                    onTime.put("startMin", (int) hearTime[2]);
                    onTime.put("endHour", (int) hearTime[3]);
                    onTime.put("endMin", (int) hearTime[4]);
                    onTime.put("repeat", ByteHexUtils.toBinaryString(hearTime[5]));
                    onTime.put("interval", ByteHexUtils.bytesToInt(new byte[]{hearTime[6], hearTime[7]}));
                    ByteHexUtils.bytesToInt(new byte[]{interval[0], interval[1], interval[2]});
                    HashMap temperature = new HashMap<>();
                    temperature.put("hand", (int) goal[0]);
                    temperature.put("raise", goal[1] == 1);
                    temperature.put("wrist", goal[2] == 1);
                    // The listener relies on this slot order: 0 alarms, 1 settings map, 2 user
                    // info, 3 byte 46, 4 and 5 the heart-rate windows, 6 the settings at 58-61, 7
                    // the block at 62-69, 8 the flag block as binary text, 9 hand/raise/wrist, and
                    // 10-12 optional extras.
                    Object[] objArray3 = new Object[13];
                    objArray3[0] = alarm;
                    objArray3[1] = sleep;
                    objArray3[2] = userInfo;
                    objArray3[3] = (int) h2;
                    objArray3[4] = hearHRSaveIntervalTime;
                    objArray3[5] = hrMonitor;
                    objArray3[6] = findPhone;
                    objArray3[7] = onTime;
                    objArray3[8] = ByteHexUtils.hexToBinary("" + ByteHexUtils.toHex(temp));
                    objArray3[9] = temperature;
                    // The extras depend on the exact length: 79 has none, 80 has one byte at 79,
                    // 86 has that byte plus 6 bytes at 80-85, and 91 has the same pair moved to 81
                    // and 82-87. Slot 12 is never filled and stays null, as do slots 10-11 for
                    // other lengths.
                    switch (dataSplic.length) {
                        case 79:
                            objArray3[10] = null;
                            objArray3[11] = null;
                            objArray3[12] = null;
                            break;
                        case 80:
                            System.arraycopy(dataSplic, 79, languagePair, 0, 1);
                            objArray3[10] = languagePair;
                            objArray3[11] = null;
                            objArray3[12] = null;
                            break;
                        case 86:
                            System.arraycopy(dataSplic, 79, languagePair, 0, 1);
                            System.arraycopy(dataSplic, 80, tempSprotBo, 0, 6);
                            objArray3[10] = languagePair;
                            objArray3[11] = tempSprotBo;
                            objArray3[12] = null;
                            break;
                        case 91:
                            System.arraycopy(dataSplic, 81, languagePair, 0, 1);
                            System.arraycopy(dataSplic, 82, tempSprotBo, 0, 6);
                            objArray3[10] = languagePair;
                            objArray3[11] = tempSprotBo;
                            break;
                        default:
                            break;
                    }
                    // dataSplic[2] holds the same sub-command value, so the listener receives main
                    // 2 and sub 47.
                    listener.dispatch(dataSplic[0], dataSplic[2], objArray3);
                    break;
                }
                case 63: {
                    BleLogHelper.appendBytesAndLog(dataSplic, new StringBuilder("新读取系统返回  \n "));
                    // Sub 63 uses the same field layout and result array as sub 47. Only the
                    // widening of the block at 70 differs, and there is no special case for a
                    // 91-byte length.
                    byte[] tempDate2 = new byte[25];
                    byte[] tempStep2 = new byte[8];
                    byte[] tempHr2 = new byte[8];
                    byte[] noTime2 = new byte[1];
                    byte[] tempSprot2 = new byte[5];
                    byte[] screen2 = new byte[6];
                    byte[] boolTime2 = new byte[4];
                    byte[] hearTime2 = new byte[8];
                    byte[] temp2 = new byte[2];
                    byte[] interval2 = new byte[4];
                    byte[] goal2 = new byte[3];
                    byte[] languagePair2 = new byte[1];
                    byte[] tempSprotBo2 = new byte[6];
                    System.arraycopy(dataSplic, 5, tempDate2, 0, 25);
                    System.arraycopy(dataSplic, 30, tempStep2, 0, 8);
                    System.arraycopy(dataSplic, 38, tempHr2, 0, 8);
                    System.arraycopy(dataSplic, 46, noTime2, 0, 1);
                    System.arraycopy(dataSplic, 47, tempSprot2, 0, 5);
                    System.arraycopy(dataSplic, 52, screen2, 0, 6);
                    System.arraycopy(dataSplic, 58, boolTime2, 0, 4);
                    System.arraycopy(dataSplic, 62, hearTime2, 0, 8);
                    System.arraycopy(dataSplic, 70, temp2, 0, 2);
                    System.arraycopy(dataSplic, 72, interval2, 0, 4);
                    System.arraycopy(dataSplic, 76, goal2, 0, 3);
                    // Device types 80, 81 and 92 read 8 bytes at 70-77 and move interval to 78-81
                    // and goal to 82-84. Type 87 reads 8 bytes at 70 but keeps interval at 72 and
                    // goal at 76.
                    byte deviceType = dataSplic[4];
                    if (deviceType == 80) {
                        temp2 = new byte[8];
                        System.arraycopy(dataSplic, 70, temp2, 0, 8);
                        System.arraycopy(dataSplic, 78, interval2, 0, 4);
                        System.arraycopy(dataSplic, 82, goal2, 0, 3);
                    } else if (deviceType == 81) {
                        temp2 = new byte[8];
                        System.arraycopy(dataSplic, 70, temp2, 0, 8);
                        System.arraycopy(dataSplic, 78, interval2, 0, 4);
                        System.arraycopy(dataSplic, 82, goal2, 0, 3);
                    } else if (deviceType == 87) {
                        temp2 = new byte[8];
                        System.arraycopy(dataSplic, 70, temp2, 0, 8);
                    } else if (deviceType == 92) {
                        temp2 = new byte[8];
                        System.arraycopy(dataSplic, 70, temp2, 0, 8);
                        System.arraycopy(dataSplic, 78, interval2, 0, 4);
                        System.arraycopy(dataSplic, 82, goal2, 0, 3);
                    } else {
                        System.arraycopy(dataSplic, 70, temp2, 0, 2);
                        System.arraycopy(dataSplic, 72, interval2, 0, 4);
                        System.arraycopy(dataSplic, 76, goal2, 0, 3);
                    }
                    // Alarms are decoded exactly as for sub 47.
                    ArrayList<AlarmRecord> alarm2 = new ArrayList<>();
                    for (int i = 0; i < 25; i += 5) {
                        String tagStr = ByteHexUtils.toBinaryString(tempDate2[i + 2]);
                        String repeatStr = new StringBuilder(tagStr).reverse().toString();
                        String bit1 = repeatStr.substring(0, 1);
                        String bit2 = repeatStr.substring(1, 2);
                        String bit3 = repeatStr.substring(2, 3);
                        String bit4 = repeatStr.substring(3, 4);
                        String bit5 = repeatStr.substring(4, 5);
                        String bit6 = repeatStr.substring(5, 6);
                        String isOpen = repeatStr.substring(6, 7);
                        BleDebugLog.debug("---   repeatStr  ".concat(repeatStr));
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(isOpen);
                        stringBuilder.append(bit1);
                        stringBuilder.append(bit2);
                        stringBuilder.append(bit3);
                        stringBuilder.append(bit4);
                        stringBuilder.append(bit5);
                        stringBuilder.append(bit6);
                        AlarmRecord bean = new AlarmRecord();
                        bean.hour = tempDate2[i];
                        bean.minute = tempDate2[i + 1];
                        BleDebugLog.debug("---   stringBuilder.toString()  " + stringBuilder.toString());
                        bean.repeat = stringBuilder.toString() + "0";
                        bean.type = tempDate2[i + 3];
                        bean.enabled = tempDate2[i + 4] == 1;
                        alarm2.add(bean);
                    }
                    HashMap sleep2 = new HashMap<>();
                    sleep2.put("enable", tempStep2[0] == 1);
                    sleep2.put("start", (int) tempStep2[1]);
                    sleep2.put("end", (int) tempStep2[2]);
                    sleep2.put("repeat", ByteHexUtils.toBinaryString(tempStep2[3]));
                    sleep2.put("time", ByteHexUtils.bytesToInt(new byte[]{tempStep2[4], tempStep2[5]}));
                    sleep2.put("threshold", ByteHexUtils.bytesToInt(new byte[]{tempStep2[6], tempStep2[7]}));
                    BleDebugLog.debug("久坐提醒 接收 " + sleep2.toString());
                    HashMap userInfo2 = new HashMap<>();
                    userInfo2.put("sex", (int) tempHr2[0]);
                    userInfo2.put("age", (int) tempHr2[1]);
                    userInfo2.put("height", ByteHexUtils.bytesToInt(new byte[]{tempHr2[2]}));
                    userInfo2.put("weight", ByteHexUtils.bytesToInt(new byte[]{tempHr2[3]}));
                    userInfo2.put("goal", ByteHexUtils.bytesToInt(new byte[]{tempHr2[4], tempHr2[5], tempHr2[6]}));
                    byte h3 = noTime2[0];
                    HashMap hearHRSaveIntervalTime2 = new HashMap<>();
                    hearHRSaveIntervalTime2.put("enable", tempSprot2[0] == 1);
                    hearHRSaveIntervalTime2.put("startHour", (int) tempSprot2[1]);
                    hearHRSaveIntervalTime2.put("startMin", (int) tempSprot2[2]);
                    hearHRSaveIntervalTime2.put("endHour", (int) tempSprot2[3]);
                    hearHRSaveIntervalTime2.put("endMin", (int) tempSprot2[4]);
                    HashMap hrMonitor2 = new HashMap<>();
                    hrMonitor2.put("enable", screen2[0] == 1);
                    hrMonitor2.put("startHour", (int) screen2[1]);
                    hrMonitor2.put("startMin", (int) screen2[2]);
                    hrMonitor2.put("endHour", (int) screen2[3]);
                    hrMonitor2.put("endMin", (int) screen2[4]);
                    hrMonitor2.put("interval", (int) screen2[5]);
                    HashMap findPhone2 = new HashMap<>();
                    findPhone2.put("language", (int) boolTime2[0]);
                    findPhone2.put("hour", (int) boolTime2[1]);
                    findPhone2.put("screen", (int) boolTime2[2]);
                    findPhone2.put("pair", (int) boolTime2[3]);
                    HashMap onTime2 = new HashMap<>();
                    onTime2.put("enable", hearTime2[0] == 1);
                    onTime2.put("startHour", (int) hearTime2[1]);
                    onTime2.put("startMin", (int) hearTime2[2]);
                    onTime2.put("endHour", (int) hearTime2[3]);
                    onTime2.put("endMin", (int) hearTime2[4]);
                    onTime2.put("repeat", ByteHexUtils.toBinaryString(hearTime2[5]));
                    onTime2.put("interval", ByteHexUtils.bytesToInt(new byte[]{hearTime2[6], hearTime2[7]}));
                    ByteHexUtils.bytesToInt(new byte[]{interval2[0], interval2[1], interval2[2]});
                    HashMap temperature2 = new HashMap<>();
                    temperature2.put("hand", (int) goal2[0]);
                    temperature2.put("raise", goal2[1] == 1);
                    temperature2.put("wrist", goal2[2] == 1);
                    Object[] objArray4 = new Object[13];
                    objArray4[0] = alarm2;
                    objArray4[1] = sleep2;
                    objArray4[2] = userInfo2;
                    objArray4[3] = (int) h3;
                    objArray4[4] = hearHRSaveIntervalTime2;
                    objArray4[5] = hrMonitor2;
                    objArray4[6] = findPhone2;
                    objArray4[7] = onTime2;
                    objArray4[8] = ByteHexUtils.hexToBinary("" + ByteHexUtils.toHex(temp2));
                    BleLogHelper.appendBytesAndLog(temp2, new StringBuilder("输出notifiDataNew==$"));
                    objArray4[9] = temperature2;
                    // Same extras switch as sub 47, chosen by the whole payload length rather than
                    // the device type.
                    switch (dataSplic.length) {
                        case 79:
                            objArray4[10] = null;
                            objArray4[11] = null;
                            objArray4[12] = null;
                            break;
                        case 80:
                            System.arraycopy(dataSplic, 79, languagePair2, 0, 1);
                            objArray4[10] = languagePair2;
                            objArray4[11] = null;
                            objArray4[12] = null;
                            break;
                        case 86:
                            System.arraycopy(dataSplic, 79, languagePair2, 0, 1);
                            System.arraycopy(dataSplic, 80, tempSprotBo2, 0, 6);
                            objArray4[10] = languagePair2;
                            objArray4[11] = tempSprotBo2;
                            objArray4[12] = null;
                            break;
                        case 91:
                            System.arraycopy(dataSplic, 81, languagePair2, 0, 1);
                            System.arraycopy(dataSplic, 82, tempSprotBo2, 0, 6);
                            objArray4[10] = languagePair2;
                            objArray4[11] = tempSprotBo2;
                            break;
                        default:
                            break;
                    }
                    listener.dispatch(dataSplic[0], dataSplic[2], objArray4);
                    break;
                }
                case 65: {
                    BleDebugLog.debug("设备功能返回：" + ByteHexUtils.toSpacedHex(dataSplic));
                    HashMap res = new HashMap<>();
                    // Exactly 9 bytes: one 4-byte value at 5-8 through toInt32, widened to long
                    // and stored under long1 only.
                    if (dataSplic.length == 9) {
                        byte[] intBytes = new byte[4];
                        System.arraycopy(dataSplic, 5, intBytes, 0, 4);
                        res.put("long1", (long) ByteHexUtils.toInt32(intBytes));
                    } else if (dataSplic.length >= 13) {
                        byte[] longBytes = new byte[8];
                        System.arraycopy(dataSplic, 5, longBytes, 0, 8);
                        Long long1 = ByteHexUtils.toUnsignedLong(longBytes);
                        long long2 = ByteHexUtils.toUnsignedLong(new byte[]{longBytes[4], longBytes[5], longBytes[6], longBytes[7]});
                        res.put("long1", long1);
                        res.put("long2", long2);
                    }
                    listener.dispatch(dataSplic[0], command, res);
                    break;
                }
                case 67:
                    // Needs 12 bytes: a sign byte at 5, a 6-byte address at 6-11, and a name from
                    // 12 to the end. Exactly 12 bytes give an empty name.
                    if (dataSplic.length >= 12) {
                        byte sign = dataSplic[5];
                        byte[] deviceBtAddress = new byte[6];
                        int nameLength = dataSplic.length - 12;
                        byte[] nameData = new byte[nameLength];
                        System.arraycopy(dataSplic, 6, deviceBtAddress, 0, 6);
                        System.arraycopy(dataSplic, 12, nameData, 0, nameLength);
                        String name = ByteHexUtils.bytesToString(nameData);
                        BtDeviceInfo cardInfo = new BtDeviceInfo();
                        cardInfo.setSign(sign);
                        cardInfo.setName(name);
                        cardInfo.setAddress(deviceBtAddress);
                        listener.dispatch(dataSplic[0], command, cardInfo);
                    }
                    break;
                case 69:
                    if (dataSplic.length >= 6) {
                        listener.dispatch(mainCommand, command, (int) dataSplic[5]);
                    }
                    break;
                case 72: {
                    StringBuilder s = new StringBuilder("生理周期返回 =").append(ByteHexUtils.toHex(dataSplic)).append("=")
                            .append(dataSplic[0]).append("=").append(dataSplic[1]).append("=");
                    BleLogHelper.appendIntAndLog(dataSplic[2], s);
                    // Sends ten signed bytes, 5-14, as ints. Main and sub are written as constants
                    // equal to this branch's own values.
                    listener.dispatch((byte) 2, (byte) 72,
                            new Object[]{(int) dataSplic[5], (int) dataSplic[6], (int) dataSplic[7], (int) dataSplic[8],
                                    (int) dataSplic[9], (int) dataSplic[10], (int) dataSplic[11], (int) dataSplic[12],
                                    (int) dataSplic[13], (int) dataSplic[14]});
                    break;
                }
                case 82: {
                    StringBuilder s = new StringBuilder("AGPS 类型：");
                    BleLogHelper.appendIntAndLog(dataSplic[5], s);
                    // Dispatches the Byte object itself, not an int.
                    listener.dispatch(dataSplic[0], command, dataSplic[5]);
                    break;
                }
                case 99: {
                    // Text reminders. A 6-byte payload means an empty list and is reported at
                    // once; anything under 8 bytes then returns. With nextFlag non-zero, the data
                    // after byte 5 is appended to textRemindBuffer. With nextFlag zero, the
                    // buffered data and this packet are merged and decoded.
                    if (dataSplic.length == 6) {
                        ArrayList arrayList3 = new ArrayList<>();
                        HashMap hashMap = new HashMap<>();
                        hashMap.put("textRemindsNew", arrayList3);
                        listener.dispatch(dataSplic[0], command, hashMap);
                    }
                    if (dataSplic.length < 8) {
                        return;
                    }
                    // nextFlag comes from the header of the frame that produced this payload and
                    // was set by reassemblePacket.
                    if (this.nextFlag == 0) {
                        int payloadLength = dataSplic.length - 5;
                        byte[] byte3 = new byte[payloadLength];
                        System.arraycopy(dataSplic, 5, byte3, 0, dataSplic.length - 5);
                        byte[] buffered = this.textRemindBuffer;
                        // A set sent in a single packet has no buffer, so merged is just this
                        // packet's data.
                        if (buffered == null) {
                            System.arraycopy(byte3, 0, this.textRemindMerged = new byte[payloadLength], 0, payloadLength);
                        } else {
                            this.textRemindMerged = new byte[buffered.length + payloadLength];
                            StringBuilder sb = new StringBuilder("文本闹钟数据合成结果：");
                            BleLogHelper.appendIntAndLog(this.textRemindBuffer.length, sb);
                            byte[] previous = this.textRemindBuffer;
                            System.arraycopy(previous, 0, this.textRemindMerged, 0, previous.length);
                            System.arraycopy(byte3, 0, this.textRemindMerged, this.textRemindBuffer.length, payloadLength);
                        }
                        BleDebugLog.debug("文本闹钟数据合成结果：" + this.textRemindMerged.length);
                        BleDebugLog.debug("textRemindArr===" + ByteHexUtils.toSpacedHex(this.textRemindMerged));
                        ArrayList arrayList2 = new ArrayList<>();
                        StringBuilder s2 = new StringBuilder("文本闹钟返回   ");
                        BleLogHelper.appendBytesAndLog(this.textRemindMerged, s2);
                        byte[] merged = this.textRemindMerged;
                        int index = 0;
                        // merged[0] is skipped, and index points one byte before each record: hour
                        // at index + 1, minute at + 2, repeat bits at + 3, type at + 4, enabled at
                        // + 5 (any positive byte), title length L at + 6, and the title from + 7.
                        // index += L + 6 lands one byte before the next record. Example: L = 3 at
                        // index 0 puts the title at 7-9 and the next hour at 10.
                        while (index < merged.length - 6) {
                            byte hour = merged[index + 1];
                            byte minute = merged[index + 2];
                            byte repeatBits = merged[index + 3];
                            byte type = merged[index + 4];
                            boolean enabled = merged[index + 5] > 0;
                            String tagStr = ByteHexUtils.toBinaryString(repeatBits);
                            String repeat = new StringBuilder(tagStr).reverse().append("0").toString();
                            int lengthIndex = index + 6;
                            byte titleLength = merged[lengthIndex];
                            // A negative length, or a title that reaches the end, stops decoding;
                            // records already collected have been dispatched by then.
                            if (titleLength < 0 || lengthIndex + titleLength >= merged.length) {
                                break;
                            }
                            byte[] titleEnc = new byte[titleLength];
                            System.arraycopy(merged, index + 7, titleEnc, 0, titleLength);
                            index += titleLength + 6;
                            AlarmRecordExtended sedentaryReminderRecord = new AlarmRecordExtended();
                            sedentaryReminderRecord.hour = hour;
                            sedentaryReminderRecord.minute = minute;
                            sedentaryReminderRecord.repeat = repeat;
                            sedentaryReminderRecord.type = type;
                            sedentaryReminderRecord.enabled = enabled;
                            sedentaryReminderRecord.text = ByteHexUtils.bytesToString(titleEnc);
                            arrayList2.add(sedentaryReminderRecord);
                            HashMap hashMap2 = new HashMap<>();
                            hashMap2.put("textRemindsNew", arrayList2);
                            // The listener is called once per decoded record, each time with a new
                            // map holding the same growing list.
                            listener.dispatch(dataSplic[0], command, hashMap2);
                            // Clearing the fields inside the loop leaves merged, the local
                            // reference, intact, so decoding continues.
                            this.textRemindBuffer = null;
                            this.textRemindMerged = null;
                            StringBuilder sb2 = new StringBuilder("输出textRemindArr.length=+=");
                            androidx.fragment.app.a_2.v(dataSplic[0], command, "--", "--", sb2);
                            BleDebugLog.debug(sb2.append(arrayList2).append("--").append(sedentaryReminderRecord).append("--").toString());
                        }
                        // Still non-null only when the loop decoded no record.
                        byte[] remaining = this.textRemindMerged;
                        // Exactly 6 merged bytes form one record without a title: bytes 1-5 as
                        // above, with enabled true only when byte 5 equals 1, and an empty text.
                        if (remaining != null && 6 == remaining.length) {
                            byte hour = merged[1];
                            byte minute = merged[2];
                            byte repeatBits = merged[3];
                            byte type = merged[4];
                            boolean enabled = merged[5] == 1;
                            String tagStr = ByteHexUtils.toBinaryString(repeatBits);
                            String repeat = new StringBuilder(tagStr).reverse().append("0").toString();
                            AlarmRecordExtended sedentaryReminderRecord = new AlarmRecordExtended();
                            sedentaryReminderRecord.hour = hour;
                            sedentaryReminderRecord.minute = minute;
                            sedentaryReminderRecord.repeat = repeat;
                            sedentaryReminderRecord.type = type;
                            sedentaryReminderRecord.enabled = enabled;
                            sedentaryReminderRecord.text = "";
                            arrayList2.add(sedentaryReminderRecord);
                            HashMap hashMap2 = new HashMap<>();
                            hashMap2.put("textRemindsNew", arrayList2);
                            listener.dispatch(dataSplic[0], command, hashMap2);
                            this.textRemindBuffer = null;
                            this.textRemindMerged = null;
                        }
                        break;
                    }
                    // More packets follow, so this packet's data after byte 5 is appended to
                    // textRemindBuffer and nothing is dispatched.
                    int payloadLength = dataSplic.length - 5;
                    byte[] array3 = new byte[payloadLength];
                    System.arraycopy(dataSplic, 5, array3, 0, dataSplic.length - 5);
                    BleLogHelper.appendBytesAndLog(array3, new StringBuilder("textRemindArr==$="));
                    byte[] prior = this.textRemindBuffer;
                    int priorLength = prior == null ? 0 : prior.length;
                    this.textRemindBuffer = new byte[priorLength + payloadLength];
                    if (prior != null) {
                        System.arraycopy(prior, 0, this.textRemindBuffer, 0, priorLength);
                    }
                    System.arraycopy(array3, 0, this.textRemindBuffer, priorLength, payloadLength);
                    StringBuilder bufferLog = new StringBuilder("textRemindArr==$==");
                    BleLogHelper.appendBytesAndLog(this.textRemindBuffer, bufferLog);
                    break;
                }
                case 101: {
                    byte textRemindCountLen = dataSplic[5];
                    BleDebugLog.info("文本闹钟获取个数响应 " + (int) textRemindCountLen);
                    listener.dispatch(dataSplic[0], command, (int) textRemindCountLen);
                    break;
                }
                // Sub 113: payloads under 6 bytes return; otherwise a non-zero byte 5 means true.
                case 113:
                    if (dataSplic.length < 6) {
                        return;
                    }
                    listener.dispatch(mainCommand, command, dataSplic[5] != 0);
                    break;
                case 114:
                    listener.dispatch(mainCommand, command, (int) dataSplic[5]);
                    break;
                default:
                    // Every unhandled main-2 sub dispatches the fixed string "COMMAND_MAIN_SET".
                    listener.dispatch(mainCommand, command, "COMMAND_MAIN_SET");
                    break;
            }
        } else if (mainCommand == -95) {
            // Track file list. It needs 8 bytes. Byte 5 is the file count and byte 6 the first
            // name's length N; the first name is at 7 to 6 + N, with its flag at N + 1. Each later
            // entry starts at position: a flag, then a length byte, then the name at position + 2,
            // with the next entry at position + 2 + length. Example: N = 4 ends the first name at
            // 10, so the second entry starts at 11 with its length at 12.
            if (command == 2) {
                if (dataSplic.length < 8) {
                    return;
                }
                // Resets track state so a new transfer starts from nothing; appendTrackData will
                // then keep the next packet whole, header included.
                this.trackBuffer = null;
                this.trackMap = new HashMap<>();
                this.trackFlags = new boolean[2];
                BleDebugLog.info("获取本地轨迹信息响应 " + (int) dataSplic[5] + "---" + (int) dataSplic[6]);
                byte fileCount = dataSplic[5];
                int nameLength = dataSplic[6];
                ArrayList arrayList = new ArrayList<>();
                int position = nameLength;
                int i = 0;
                // Any exception inside the loop is caught and logged, and then no list is
                // dispatched.
                try {
                    for (; i < fileCount; i++) {
                        BleDebugLog.debug("datadatadata=$datal=" + dataSplic.length + "---" + nameLength);
                        if (i == 0) {
                            byte[] nameBytes = new byte[nameLength];
                            byte notModify = dataSplic[nameLength + 1];
                            BleDebugLog.debug("datadatadata=$datal==" + (int) notModify);
                            // nameLength + 7 is the index just past the first name and becomes the
                            // next entry's start.
                            int nextPosition = nameLength + 7;
                            System.arraycopy(dataSplic, 7, nameBytes, 0, nameLength);
                            HashMap map = new HashMap<>();
                            map.put("fileLength", (int) fileCount);
                            map.put("name", ByteHexUtils.bytesToString(nameBytes));
                            map.put("notModify", (int) notModify);
                            arrayList.add(map);
                            BleDebugLog.info("获取本地轨迹信息响应name== " + nextPosition + "--" + nextPosition + "---"
                                    + ByteHexUtils.toSpacedHex(nameBytes) + "\n" + ByteHexUtils.bytesToString(nameBytes) + "--" + arrayList);
                            nameLength = nextPosition;
                            position = nameLength;
                        } else if (position <= dataSplic.length) {
                            int lengthIndex = position + 1;
                            // Each of these checks breaks out of the loop, and the entries
                            // collected so far are still dispatched.
                            if (lengthIndex >= dataSplic.length) {
                                BleDebugLog.info("nameLength 超出范围: nameLength=" + position + ", data.length=" + dataSplic.length);
                                break;
                            }
                            // Read unsigned here (& 0xff), unlike the first entry's length at byte
                            // 6, which stays signed.
                            nameLength = dataSplic[lengthIndex] & 0xff;
                            if (position >= dataSplic.length - 1) {
                                BleDebugLog.info("索引超出范围: index=" + position + ", data.length=" + dataSplic.length);
                                break;
                            }
                            byte[] nameBytes = new byte[nameLength];
                            byte notModify = dataSplic[position];
                            int nameStart = position + 2;
                            if (nameStart + nameLength > dataSplic.length) {
                                BleDebugLog.info("数组拷贝越界: nameLength=" + position + ", index=" + nameLength
                                        + ", data.length=" + dataSplic.length);
                                break;
                            }
                            System.arraycopy(dataSplic, nameStart, nameBytes, 0, nameLength);
                            BleDebugLog.info("获取本地轨迹信息响应name=== " + position + "--" + nameLength + "---" + i
                                    + (int) dataSplic[lengthIndex] + "---" + ByteHexUtils.toSpacedHex(nameBytes) + "\n"
                                    + ByteHexUtils.bytesToString(nameBytes));
                            HashMap map = new HashMap<>();
                            // Every map repeats the total file count under fileLength.
                            map.put("fileLength", (int) fileCount);
                            map.put("name", ByteHexUtils.bytesToString(nameBytes));
                            map.put("notModify", (int) notModify);
                            arrayList.add(map);
                            int nextPosition = nameLength + 2 + position;
                            BleDebugLog.info("获取本地轨迹信息响应name= " + nextPosition + "--" + nameLength + "---"
                                    + (int) notModify + "--" + ByteHexUtils.toSpacedHex(nameBytes) + "\n"
                                    + ByteHexUtils.bytesToString(nameBytes) + "--" + arrayList);
                            position = nextPosition;
                        }
                    }
                    listener.dispatch(dataSplic[0], command, arrayList);
                    return;
                } catch (Exception e) {
                    BleDebugLog.debug("轨迹名称发送返回响应e：" + e);
                }
            } else if (command == 4) {
                // A copy is handed to a SportDataTask in mode 0, submitted under the name
                // "ParserTrackData", so the task gets its own array.
                byte[] trackCopy = Arrays.copyOf(dataSplic, dataSplic.length);
                TaskExecutor.INSTANCE.execute("ParserTrackData", new SportDataTask(this, trackCopy, listener, command, 0));
            } else if (command == 10) {
                BleLogHelper.appendBytesAndLog(dataSplic, new StringBuilder("轨迹名称发送返回响应："));
                // Sub 10 sends state byte 5 as an int.
                byte state = dataSplic[5];
                listener.dispatch(dataSplic[0], command, (int) state);
            }
        } else if (mainCommand == -96) {
            switch (command) {
                case 1:
                    listener.dispatch(mainCommand, command, (int) dataSplic[5]);
                    break;
                case 2: {
                    // Sub 2: the voice data is everything after byte 5, dispatched as a new byte
                    // array.
                    int voiceLength = dataSplic.length - 5;
                    byte[] aiGoogleVoice = new byte[voiceLength];
                    System.arraycopy(dataSplic, 5, aiGoogleVoice, 0, voiceLength);
                    BleLogHelper.appendBytesAndLog(dataSplic, new StringBuilder("录音数据："));
                    listener.dispatch(dataSplic[0], command, aiGoogleVoice);
                    break;
                }
                case 4: {
                    byte state = dataSplic[5];
                    BleDebugLog.debug("录音 COMMAND_AI_MAKE_STATE -》" + (int) state);
                    listener.dispatch(dataSplic[0], command, (int) state);
                    break;
                }
                case 6:
                    listener.dispatch(mainCommand, command, (int) dataSplic[5]);
                    break;
                default:
                    break;
            }
        } else if (mainCommand == -93) {
            switch (command) {
                case 2: {
                    // Emergency contact: byte 5 is the number length L, with the number at 6. Byte
                    // L + 6 is the name length, and the name starts at L + 7. Example: L = 11 puts
                    // the name length at 17 and the name from 18.
                    if (dataSplic.length < 8) {
                        return;
                    }
                    BleDebugLog.info("获取本地紧急联系人号码响应 " + (int) dataSplic[5] + "---" + (int) dataSplic[6]);
                    byte numberLength = dataSplic[5];
                    // Negative lengths and fields that overrun return without dispatch. For
                    // example, L = 11 with a 4-byte name needs 11 + 7 + 4 = 22 bytes.
                    if (numberLength < 0 || numberLength + 6 >= dataSplic.length) {
                        return;
                    }
                    byte[] numberBytes = new byte[numberLength];
                    System.arraycopy(dataSplic, 6, numberBytes, 0, numberLength);
                    byte nameLength = dataSplic[numberLength + 6];
                    if (nameLength < 0 || numberLength + 7 + nameLength > dataSplic.length) {
                        return;
                    }
                    byte[] nameBytes = new byte[nameLength];
                    System.arraycopy(dataSplic, numberLength + 7, nameBytes, 0, nameLength);
                    HashMap map = new HashMap<>();
                    map.put("number", ByteHexUtils.bytesToString(numberBytes));
                    map.put("name", ByteHexUtils.bytesToString(nameBytes));
                    listener.dispatch(dataSplic[0], command, map);
                    break;
                }
                case 4: {
                    byte state = dataSplic[5];
                    BleDebugLog.info("删除本地紧急联系人响应 " + (int) state);
                    listener.dispatch(dataSplic[0], command, (int) state);
                    break;
                }
                case 6: {
                    byte state = dataSplic[5];
                    BleDebugLog.info("下发本地紧急联系人号码响应 " + (int) state);
                    listener.dispatch(dataSplic[0], command, (int) state);
                    break;
                }
                case 7: {
                    BleDebugLog.info("拨打紧急联系人电话 " + (int) dataSplic[5]);
                    if (dataSplic.length < 8) {
                        return;
                    }
                    // Sub 7: byte 5 is only logged. Byte 6 is the number length, and the number
                    // starts at 7.
                    byte numberLength = dataSplic[6];
                    if (numberLength < 0 || 7 + numberLength > dataSplic.length) {
                        return;
                    }
                    byte[] numberBytes = new byte[numberLength];
                    System.arraycopy(dataSplic, 7, numberBytes, 0, numberLength);
                    String number = ByteHexUtils.bytesToString(numberBytes);
                    listener.dispatch(dataSplic[0], command, number);
                    break;
                }
                case 8: {
                    byte state = dataSplic[5];
                    BleDebugLog.info("紧急响铃响应 " + (int) state);
                    listener.dispatch(dataSplic[0], command, (int) state);
                    break;
                }
                default:
                    break;
            }
        } else if (mainCommand == 7) {
            // Only sub 114 is handled, and it always dispatches TRUE.
            if (command == 114) {
                listener.dispatch(mainCommand, command, Boolean.TRUE);
            }
        } else if (mainCommand == -90) {
            switch (command) {
                case 2: {
                    // Works on hex text without spaces, two characters per byte: platform is byte
                    // 5, authType is bytes 6-7, and uuid is everything from byte 9. Byte 8 is
                    // skipped.
                    String s2 = ByteHexUtils.toSpacedHex(dataSplic).replace(" ", "");
                    HashMap userImageInfo = new HashMap<>();
                    String platform = s2.substring(10, 12);
                    String authType = s2.substring(12, 16);
                    String uuid = s2.substring(18);
                    userImageInfo.put("platform", platform);
                    userImageInfo.put("uuid", uuid);
                    userImageInfo.put("authType", authType);
                    listener.dispatch(dataSplic[0], command, userImageInfo);
                    break;
                }
                // Subs 4, 6 and 16 forward byte 5 as an int.
                case 4:
                case 6:
                case 16:
                    listener.dispatch(mainCommand, command, (int) dataSplic[5]);
                    break;
                case 8: {
                    // Storage info: bytes 5-8 through toInteger, two 2-byte values at 9-10 and
                    // 11-12, an entry count at 13, then entries from 14. Each entry holds a 2-byte
                    // name length, a UTF-8 name and a 4-byte size. Example: an entry at 14 with
                    // length 5 has its name at 16-20, its size at 21-24, and the next entry at 25.
                    if (dataSplic.length < 14) {
                        return;
                    }
                    int remainderSize = ByteHexUtils.toInteger(new byte[]{dataSplic[5], dataSplic[6], dataSplic[7], dataSplic[8]});
                    int playerSize = ByteHexUtils.bytesToInt(new byte[]{dataSplic[9], dataSplic[10]});
                    int screenSize = ByteHexUtils.bytesToInt(new byte[]{dataSplic[11], dataSplic[12]});
                    int mapInfoSize = dataSplic[13] & 0xff;
                    ArrayList arrayList = new ArrayList<>();
                    int p = 14;
                    for (int i = 0; i < mapInfoSize; i++) {
                        int nameStart = p + 2;
                        // This first check only ensures the length bytes exist; the second
                        // requires nameStart + length + 4 bytes, covering name and size. Either
                        // failure stops the loop, and the map is still dispatched with the entries
                        // read so far.
                        if (nameStart > dataSplic.length) {
                            break;
                        }
                        HashMap hashMap = new HashMap<>();
                        byte lengthHigh = dataSplic[p];
                        p++;
                        int nameLength = ByteHexUtils.bytesToInt(new byte[]{lengthHigh, dataSplic[p]});
                        if (nameLength < 0 || nameStart + nameLength + 4 > dataSplic.length) {
                            break;
                        }
                        byte[] nameData = new byte[nameLength];
                        System.arraycopy(dataSplic, nameStart, nameData, 0, nameLength);
                        String name = new String(nameData, StandardCharsets.UTF_8);
                        int mapSizeStart = nameStart + nameLength;
                        byte[] mapData = new byte[4];
                        System.arraycopy(dataSplic, mapSizeStart, mapData, 0, 4);
                        int mapSize = ByteHexUtils.toInteger(mapData);
                        p = mapSizeStart + 4;
                        hashMap.put("nameLength", nameLength);
                        hashMap.put("name", name);
                        hashMap.put("mapSize", mapSize);
                        arrayList.add(hashMap);
                        BleDebugLog.debug("nameLength=" + nameLength + name + mapSize);
                    }
                    BleDebugLog.debug("nameLength=" + remainderSize + playerSize + screenSize + mapInfoSize);
                    HashMap ota32Bi = new HashMap<>();
                    // The result map gets the keys remainderSize, weight, height, number and
                    // mapInfoList.
                    SharedHelpers.putPair(remainderSize, ota32Bi, "remainderSize", playerSize, "weight");
                    SharedHelpers.putPair(screenSize, ota32Bi, "height", mapInfoSize, "number");
                    ota32Bi.put("mapInfoList", arrayList);
                    listener.dispatch(dataSplic[0], command, ota32Bi);
                    return;
                }
                default:
                    break;
            }
        } else if (mainCommand == -88) {
            // Subs 1 and 5 dispatch TRUE. Sub 3 requires byte 4 to be at least 7 and turns bytes
            // 5-11 into a sport id and a start time.
            BleDebugLog.debug("COMMAND_MAIN_SPORT_DISTANCE 接收数据 ==  " + (int) command);
            switch (command) {
                case 1:
                case 5:
                    listener.dispatch(dataSplic[0], command, Boolean.TRUE);
                    break;
                case 3: {
                    if (dataSplic[4] < 7) {
                        return;
                    }
                    HashMap res = new HashMap<>();
                    byte sportId = dataSplic[5];
                    // The text is "20" followed by bytes 6-11 as signed decimal numbers with
                    // separators. It is parsed with "yyyy-MM-dd HH:mm:ss", and startTime is that
                    // instant in whole seconds.
                    StringBuilder sb = new StringBuilder("20");
                    sb.append(dataSplic[6]);
                    sb.append("-");
                    sb.append(dataSplic[7]);
                    sb.append("-");
                    sb.append(dataSplic[8]);
                    sb.append(" ");
                    sb.append(dataSplic[9]);
                    sb.append(":");
                    sb.append(dataSplic[10]);
                    sb.append(":");
                    sb.append(dataSplic[11]);
                    Date date = DateFormatUtils.parseDate(sb.toString(), "yyyy-MM-dd HH:mm:ss");
                    res.put("sportID", (int) sportId);
                    res.put("startTime", date.getTime() / 1000L);
                    BleDebugLog.debug("运动类型开始时间  " + sb + " " + date.getTime() / 1000L);
                    listener.dispatch(dataSplic[0], command, res);
                    return;
                }
                default:
                    break;
            }
        } else {
            // Handles all other main commands, including main 1 from the top: history and realtime
            // data chosen by sub-command alone. Several subs use splitRecords, which keeps one
            // leftover buffer shared by all of them.
            switch (command) {
                case -81: {
                    // splitRecords keeps any trailing bytes that do not fill a 7-byte record for
                    // the next -81 payload.
                    byte[] secondData = splitRecords(command, 7, dataSplic);
                    ArrayList secondArray = new ArrayList<>();
                    // Each 7-byte record holds a date text, prefixed with "20" and parsed with
                    // "yyyy-MM-dd HH:mm:ss", and a value at offset 6 stored as a signed int under
                    // "bo".
                    for (int i = 0; i < secondData.length; i += 7) {
                        StringBuilder sb = new StringBuilder("20");
                        Date date = DateFormatUtils.parseDate(sb.append(secondData[androidx.fragment.app.a_2.f(sb,
                                secondData[androidx.fragment.app.a_2.f(sb,
                                secondData[androidx.fragment.app.a_2.f(sb,
                                secondData[androidx.fragment.app.a_2.f(sb,
                                secondData[androidx.fragment.app.a_2.f(sb, secondData[i], "-", i, 1)], "-", i, 2)], " ", i,
                                3)], ":", i, 4)], ":", i, 5)]).toString(), "yyyy-MM-dd HH:mm:ss");
                        HashMap hashMap11 = new HashMap<>();
                        hashMap11.put("date", date);
                        hashMap11.put("bo", (int) secondData[i + 6]);
                        secondArray.add(hashMap11);
                    }
                    listener.dispatch(dataSplic[0], command, secondArray);
                    break;
                }
                case -70:
                    // Handed to a SportDataTask in mode 1 under "ParserSportData". Unlike sub 4 of
                    // main -95, the payload array is passed without copying.
                    TaskExecutor.INSTANCE.execute("ParserSportData", new SportDataTask(this, dataSplic, listener, command, 1));
                    break;
                case -48: {
                    BleLogHelper.appendBytesAndLog(dataSplic, new StringBuilder("零星小睡值："));
                    // Nap data: year at 5 (plus 2000), month at 6, day at 7, segment count at 8,
                    // and 3-byte segments from 9.
                    if (dataSplic.length < 9) {
                        return;
                    }
                    int year = dataSplic[5] + 2000;
                    byte month = dataSplic[6];
                    byte day = dataSplic[7];
                    byte segmentCount = dataSplic[8];
                    // Continuing requires count × 3 + 7 < length. For example, 2 segments need at
                    // least 14 bytes, enough for the bytes read at 9-10 and 12-13.
                    if (segmentCount * 3 + 7 >= dataSplic.length) {
                        return;
                    }
                    ArrayList listGroupSleepBean = new ArrayList<>();
                    for (int i = 0; i < segmentCount; i++) {
                        int offset = i * 3;
                        byte mode = dataSplic[offset + 9];
                        // value is bytesToInt over the segment's first two bytes, so the mode byte
                        // also serves as its high byte; the segment's third byte is not read.
                        int value = ByteHexUtils.bytesToInt(new byte[]{mode, dataSplic[offset + 10]});
                        SleepSegment groupBean = new SleepSegment();
                        groupBean.setMode(mode);
                        groupBean.setValue(value);
                        listGroupSleepBean.add(groupBean);
                    }
                    SleepDay sleepDay = new SleepDay();
                    sleepDay.setYear(year);
                    sleepDay.setMonth(month);
                    sleepDay.setDay(day);
                    sleepDay.setSegments(listGroupSleepBean);
                    listener.dispatch(dataSplic[0], command, sleepDay);
                    break;
                }
                case 81:
                    BleDebugLog.debug("find phone");
                    // The whole payload array is dispatched for find-phone.
                    listener.dispatch(dataSplic[0], command, dataSplic);
                    break;
                case -79: {
                    HashMap res = new HashMap<>();
                    // Heart-rate limits from bytes 5 and 6, as unsigned values.
                    res.put("bpmMax", dataSplic[5] & 0xff);
                    res.put("bpmMin", dataSplic[6] & 0xff);
                    listener.dispatch(dataSplic[0], command, res);
                    break;
                }
                // These three subs forward byte 5 as a signed int.
                case -78:
                case -68:
                case -65:
                    listener.dispatch(mainCommand, command, (int) dataSplic[5]);
                    break;
                case -94: {
                    // Sleep records: year at 5 (plus 2000), month at 6, day at 7, then 3-byte
                    // records from 8 whose first byte, the mode, is read unsigned. Records with
                    // mode 254 and all others are stored under different keys; each record becomes
                    // one map.
                    if (dataSplic.length > 5) {
                        ArrayList arrayList = new ArrayList<>();
                        Integer year = dataSplic[5] + 2000;
                        Integer month = (int) dataSplic[6];
                        Integer day = (int) dataSplic[7];
                        int sleepLength = dataSplic.length - 8;
                        byte[] sleepBytes = new byte[sleepLength];
                        System.arraycopy(dataSplic, 8, sleepBytes, 0, dataSplic.length - 8);
                        for (int i = 0; i < sleepLength; i += 3) {
                            int sleepMode = sleepBytes[i] & 0xff;
                            if (sleepMode == 254) {
                                HashMap hashMap4 = new HashMap<>();
                                com.jieli.component.utils.ComponentUtilsAliases.q((sleepBytes[com.jieli.component.utils.ComponentUtilsAliases.a(sleepMode,
                                        hashMap4, "sleepMode", i, 1)] & 0xff) * 256,
                                        sleepBytes[i + 2] & 0xff, hashMap4, "sleepPower");
                                arrayList.add(hashMap4);
                            } else {
                                HashMap hashMap5 = new HashMap<>();
                                hashMap5.put("sleepMinute",
                                        (int) sleepBytes[com.jieli.component.utils.ComponentUtilsAliases.a(sleepBytes[com.jieli.component.utils.ComponentUtilsAliases.a(sleepMode,
                                        hashMap5, "sleepMode", i, 1)], hashMap5, "sleepHour", i, 2)]);
                                arrayList.add(hashMap5);
                            }
                        }
                        Object[] objArray5 = {year, month, day, arrayList};
                        listener.dispatch(dataSplic[0], command, objArray5);
                    }
                    break;
                }
                case -93: {
                    // Hourly steps: date at 5-7, byte 8 skipped, then 24 four-byte values at
                    // 9-104, so 105 bytes are needed.
                    if (dataSplic.length >= 105) {
                        byte year = dataSplic[5];
                        byte month = dataSplic[6];
                        byte day = dataSplic[7];
                        byte[] stepBytes = new byte[96];
                        System.arraycopy(dataSplic, 9, stepBytes, 0, 96);
                        int[] iArr = new int[24];
                        for (int i = 0; i < 96; i += 4) {
                            byte first = stepBytes[i];
                            // A value whose first byte is 0xFF counts as 0 steps.
                            if (first == -1) {
                                iArr[i / 4] = 0;
                            } else {
                                iArr[i / 4] = ByteHexUtils.bytesToInt(new byte[]{first, stepBytes[i + 1], stepBytes[i + 2], stepBytes[i + 3]});
                            }
                        }
                        ArrayList arrayList2 = new ArrayList<>();
                        for (int hour = 0; hour < 24; hour++) {
                            int step = iArr[hour];
                            // Hours with a zero or negative total are left out, so the list holds
                            // at most 24 maps, one per active hour, each with the year as the text
                            // "20" + byte.
                            if (step > 0) {
                                HashMap hashMap6 = new HashMap<>();
                                hashMap6.put("year", "20" + (int) year);
                                MiscUtilsKt.putPairs(hashMap6, "month", (int) month, day, "day");
                                SharedHelpers.putPair(hour, hashMap6, "hour", step, "step");
                                arrayList2.add(hashMap6);
                            }
                        }
                        listener.dispatch(dataSplic[0], command, arrayList2);
                        break;
                    }
                    if (dataSplic.length == 113) {
                        byte year = dataSplic[5];
                        byte month = dataSplic[6];
                        byte day = dataSplic[7];
                        byte[] stepBytes = new byte[96];
                        System.arraycopy(dataSplic, 9, stepBytes, 0, dataSplic.length - 17);
                        int[] iArr = new int[24];
                        for (int i = 0; i < 96; i += 4) {
                            byte first = stepBytes[i];
                            if (first == -1) {
                                iArr[i / 4] = 0;
                            } else {
                                iArr[i / 4] = ByteHexUtils.bytesToInt(new byte[]{first, stepBytes[i + 1], stepBytes[i + 2], stepBytes[i + 3]});
                            }
                        }
                        ArrayList arrayList2 = new ArrayList<>();
                        for (int hour = 0; hour < 24; hour++) {
                            int step = iArr[hour];
                            if (step > 0) {
                                HashMap hashMap6 = new HashMap<>();
                                hashMap6.put("year", "20" + (int) year);
                                MiscUtilsKt.putPairs(hashMap6, "month", (int) month, day, "day");
                                SharedHelpers.putPair(hour, hashMap6, "hour", step, "step");
                                arrayList2.add(hashMap6);
                            }
                        }
                        listener.dispatch(dataSplic[0], command, arrayList2);
                        break;
                    }
                    // Payloads under 105 bytes are only logged.
                    BleDebugLog.info("计步历史数据错误");
                    break;
                }
                case -92: {
                    byte secondCommand = command;
                    // Heart-rate history in 7-byte records: six date bytes, then the rate at
                    // offset 6, read unsigned.
                    byte[] records = splitRecords(secondCommand, 7, dataSplic);
                    ArrayList arrayList3 = new ArrayList<>();
                    for (int offset = 0; offset < records.length; offset += 7) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("20" + (int) records[offset]);
                        sb2.append("-");
                        sb2.append(String.valueOf(records[offset + 1]));
                        sb2.append("-");
                        sb2.append(String.valueOf(records[offset + 2]));
                        sb2.append(" ");
                        sb2.append(String.valueOf(records[offset + 3]));
                        sb2.append(":");
                        sb2.append(String.valueOf(records[offset + 4]));
                        sb2.append(":");
                        sb2.append(String.valueOf(records[offset + 5]));
                        String bo = sb2.toString();
                        int heartIndex = offset + 6;
                        BleDebugLog.debug("历史心率返回 " + bo + "  心率 " + (int) records[heartIndex]);
                        Date historyDate = DateFormatUtils.parseDate(sb2.toString(), "yyyy-MM-dd HH:mm:ss");
                        HashMap hashMap7 = new HashMap<>();
                        int heartRate = records[heartIndex] & 0xff;
                        // Records whose date fails to parse, or whose rate is 0 or 255, are
                        // dropped; if none remain, nothing is dispatched.
                        if (historyDate != null && heartRate != 0 && heartRate != 255) {
                            hashMap7.put("date", historyDate);
                            hashMap7.put("heart", heartRate);
                            arrayList3.add(hashMap7);
                        }
                    }
                    if (arrayList3.size() > 0) {
                        listener.dispatch(dataSplic[0], secondCommand, arrayList3);
                    }
                    break;
                }
                case -91: {
                    BleLogHelper.appendBytesAndLog(dataSplic, new StringBuilder("历史运动返回   "));
                    // Sport history. recordsLength is the payload after byte 5. Multiples of 16
                    // are read as 16-byte summaries; otherwise multiples of 49 as 49-byte records;
                    // otherwise anything over 49 as one 49-byte record plus GPS points. Other
                    // lengths dispatch nothing. The 16 test comes first, so 784 bytes, a multiple
                    // of both, is read as 49 records of 16 bytes.
                    int length = dataSplic.length;
                    int recordsLength = length - 5;
                    byte[] tempBytes = new byte[recordsLength];
                    System.arraycopy(dataSplic, 5, tempBytes, 0, dataSplic.length - 5);
                    if (recordsLength % 16 == 0) {
                        ArrayList arrayList4 = new ArrayList<>();
                        for (int h = 0; h < recordsLength; h += 16) {
                            byte year = tempBytes[h];
                            byte month = tempBytes[h + 1];
                            byte day = tempBytes[h + 2];
                            byte startHour = tempBytes[h + 3];
                            byte startMin = tempBytes[h + 4];
                            byte endHour = tempBytes[h + 5];
                            byte endMin = tempBytes[h + 6];
                            byte type = tempBytes[h + 7];
                            // Step count at 8-11 through toInteger, and calorie at 12-15 through
                            // bytesToFloat.
                            int sportStep = ByteHexUtils.toInteger(new byte[]{tempBytes[h + 8], tempBytes[h + 9],
                                    tempBytes[h + 10], tempBytes[h + 11]});
                            float sportCalorie = ByteHexUtils.bytesToFloat(new byte[]{tempBytes[h + 12], tempBytes[h + 13],
                                    tempBytes[h + 14], tempBytes[h + 15]});
                            HashMap hashMap8 = new HashMap<>();
                            SharedHelpers.putPair(year, hashMap8, "year", month, "month");
                            SharedHelpers.putPair(day, hashMap8, "day", startHour, "startHour");
                            SharedHelpers.putPair(startMin, hashMap8, "startMin", endHour, "endHour");
                            SharedHelpers.putPair(endMin, hashMap8, "endMin", type & 0xff, "type");
                            hashMap8.put("step", sportStep);
                            hashMap8.put("calorie", sportCalorie);
                            arrayList4.add(hashMap8);
                        }
                        listener.dispatch(dataSplic[0], command, arrayList4);
                        break;
                    }
                    if (recordsLength % 49 == 0) {
                        ArrayList arrayList5 = new ArrayList<>();
                        for (int h = 0; h < recordsLength; h += 49) {
                            // 49-byte layout: type unsigned at 0, date and time at 1-6, four
                            // 4-byte totals at 7-22, three unsigned heart rates at 23-25, and six
                            // 2-byte values at 26-37; bytes 38-48 are not read. Example: 98 bytes
                            // give two records, at 0 and at 49.
                            int type = tempBytes[h] & 0xff;
                            byte year = tempBytes[h + 1];
                            byte month = tempBytes[h + 2];
                            byte day = tempBytes[h + 3];
                            byte hour = tempBytes[h + 4];
                            byte minute = tempBytes[h + 5];
                            byte second = tempBytes[h + 6];
                            int sportTime = ByteHexUtils.bytesToInt(new byte[]{tempBytes[h + 7], tempBytes[h + 8],
                                    tempBytes[h + 9], tempBytes[h + 10]});
                            int sportDistance = ByteHexUtils.bytesToInt(new byte[]{tempBytes[h + 11], tempBytes[h + 12],
                                    tempBytes[h + 13], tempBytes[h + 14]});
                            int sportCalorie = ByteHexUtils.bytesToInt(new byte[]{tempBytes[h + 15], tempBytes[h + 16],
                                    tempBytes[h + 17], tempBytes[h + 18]});
                            int sportStep = ByteHexUtils.bytesToInt(new byte[]{tempBytes[h + 19], tempBytes[h + 20],
                                    tempBytes[h + 21], tempBytes[h + 22]});
                            int maxHeart = Byte.toUnsignedInt(tempBytes[h + 23]);
                            int avgHeart = Byte.toUnsignedInt(tempBytes[h + 24]);
                            int minHeart = Byte.toUnsignedInt(tempBytes[h + 25]);
                            int maxFrequency = ByteHexUtils.bytesToInt(new byte[]{tempBytes[h + 26], tempBytes[h + 27]});
                            int avgFrequency = ByteHexUtils.bytesToInt(new byte[]{tempBytes[h + 28], tempBytes[h + 29]});
                            int minFrequency = ByteHexUtils.bytesToInt(new byte[]{tempBytes[h + 30], tempBytes[h + 31]});
                            int maxPace = ByteHexUtils.bytesToInt(new byte[]{tempBytes[h + 32], tempBytes[h + 33]});
                            int avgPace = ByteHexUtils.bytesToInt(new byte[]{tempBytes[h + 34], tempBytes[h + 35]});
                            int minPace = ByteHexUtils.bytesToInt(new byte[]{tempBytes[h + 36], tempBytes[h + 37]});
                            int gpsNumber = ByteHexUtils.bytesToInt(new byte[]{tempBytes[h + 19], tempBytes[h + 20],
                                    tempBytes[h + 21], tempBytes[h + 22]});
                            HashMap hashMap9 = new HashMap<>();
                            hashMap9.put("year", year + 2000);
                            MiscUtilsKt.putPairs(hashMap9, "month", (int) month, day, "day");
                            SharedHelpers.putPair(hour, hashMap9, "hour", minute, "minute");
                            SharedHelpers.putPair(second, hashMap9, "second", type, "type");
                            SharedHelpers.putPair(sportTime, hashMap9, "sportTime", sportDistance, "sportDistance");
                            SharedHelpers.putPair(sportCalorie, hashMap9, "sportCalorie", sportStep, "sportStep");
                            SharedHelpers.putPair(maxHeart, hashMap9, "maxHeart", avgHeart, "avgHeart");
                            SharedHelpers.putPair(minHeart, hashMap9, "minHeart", maxFrequency, "maxFrequency");
                            SharedHelpers.putPair(avgFrequency, hashMap9, "avgFrequency", minFrequency, "minFrequency");
                            SharedHelpers.putPair(maxPace, hashMap9, "maxPace", avgPace, "avgPace");
                            SharedHelpers.putPair(minPace, hashMap9, "minPace", gpsNumber, "gpsNumber");
                            arrayList5.add(hashMap9);
                        }
                        listener.dispatch(dataSplic[0], command, arrayList5);
                        break;
                    }
                    if (recordsLength > 49) {
                        ArrayList arrayList6 = new ArrayList<>();
                        // The same 49-byte header is decoded once, from offsets 0-37.
                        int type = 0xff & tempBytes[0];
                        byte year = tempBytes[1];
                        byte month = tempBytes[2];
                        byte day = tempBytes[3];
                        byte hour = tempBytes[4];
                        byte minute = tempBytes[5];
                        byte second = tempBytes[6];
                        int sportTime = ByteHexUtils.bytesToInt(new byte[]{tempBytes[7], tempBytes[8], tempBytes[9], tempBytes[10]});
                        int sportDistance = ByteHexUtils.bytesToInt(new byte[]{tempBytes[11], tempBytes[12], tempBytes[13], tempBytes[14]});
                        int sportCalorie = ByteHexUtils.bytesToInt(new byte[]{tempBytes[15], tempBytes[16], tempBytes[17], tempBytes[18]});
                        int sportStep = ByteHexUtils.bytesToInt(new byte[]{tempBytes[19], tempBytes[20], tempBytes[21], tempBytes[22]});
                        int maxHeart = Byte.toUnsignedInt(tempBytes[23]);
                        int avgHeart = Byte.toUnsignedInt(tempBytes[24]);
                        int minHeart = Byte.toUnsignedInt(tempBytes[25]);
                        int maxFrequency = ByteHexUtils.bytesToInt(new byte[]{tempBytes[26], tempBytes[27]});
                        int avgFrequency = ByteHexUtils.bytesToInt(new byte[]{tempBytes[28], tempBytes[29]});
                        int minFrequency = ByteHexUtils.bytesToInt(new byte[]{tempBytes[30], tempBytes[31]});
                        int maxPace = ByteHexUtils.bytesToInt(new byte[]{tempBytes[32], tempBytes[33]});
                        int avgPace = ByteHexUtils.bytesToInt(new byte[]{tempBytes[34], tempBytes[35]});
                        int minPace = ByteHexUtils.bytesToInt(new byte[]{tempBytes[36], tempBytes[37]});
                        int gpsNumber = ByteHexUtils.bytesToInt(new byte[]{tempBytes[19], tempBytes[20], tempBytes[21], tempBytes[22]});
                        HashMap hashMap9 = new HashMap<>();
                        int fullYear = year + 2000;
                        SharedHelpers.putPair(fullYear, hashMap9, "year", month, "month");
                        SharedHelpers.putPair(day, hashMap9, "day", hour, "hour");
                        SharedHelpers.putPair(minute, hashMap9, "minute", second, "second");
                        SharedHelpers.putPair(type, hashMap9, "type", sportTime, "sportTime");
                        SharedHelpers.putPair(sportDistance, hashMap9, "sportDistance", sportCalorie, "sportCalorie");
                        SharedHelpers.putPair(sportStep, hashMap9, "sportStep", maxHeart, "maxHeart");
                        SharedHelpers.putPair(avgHeart, hashMap9, "avgHeart", minHeart, "minHeart");
                        SharedHelpers.putPair(maxFrequency, hashMap9, "maxFrequency", avgFrequency, "avgFrequency");
                        SharedHelpers.putPair(minFrequency, hashMap9, "minFrequency", maxPace, "maxPace");
                        SharedHelpers.putPair(avgPace, hashMap9, "avgPace", minPace, "minPace");
                        hashMap9.put("gpsNumber", gpsNumber);
                        ArrayList arrayList7 = new ArrayList<>();
                        // GPS points are 16-byte slots starting at offset 49 of tempBytes; the
                        // bound length - 54 equals recordsLength - 49.
                        for (int offset = 49; offset < length - 54; offset += 16) {
                            byte b3 = tempBytes[offset + 1];
                            byte b4 = tempBytes[offset + 2];
                            byte b5 = tempBytes[offset + 3];
                            byte b6 = tempBytes[offset + 4];
                            byte b7 = tempBytes[offset + 5];
                            int b8 = ByteHexUtils.bytesToInt(new byte[]{tempBytes[offset + 6], tempBytes[offset + 7]});
                            // Within a slot, offsets 1-5 and a 2-byte value at 6-7 go first into
                            // the text. Latitude at 8-11 and longitude at 12-15 are 4-byte ints
                            // divided by 1e6, so 22543210 becomes 22.54321. The slot's first byte
                            // is not read.
                            int latitude = ByteHexUtils.bytesToInt(new byte[]{tempBytes[offset + 8], tempBytes[offset + 9],
                                    tempBytes[offset + 10], tempBytes[offset + 11]});
                            int longitude = ByteHexUtils.bytesToInt(new byte[]{tempBytes[offset + 12], tempBytes[offset + 13],
                                    tempBytes[offset + 14], tempBytes[offset + 15]});
                            StringBuilder sb4 = com.jieli.component.utils.ComponentUtilsAliases.m(fullYear, "|", "|", b3, b4);
                            com.veepoo.protocol.OneLineHelpers.m(b5, b6, "|", "|", sb4);
                            com.veepoo.protocol.OneLineHelpers.m(b7, b8, "|", "|", sb4);
                            arrayList7.add(sb4.append("|-1|").append(latitude / 1E06).append("|").append(longitude / 1E06).toString());
                        }
                        hashMap9.put("gpsList", arrayList7);
                        arrayList6.add(hashMap9);
                        // The listener gets a one-element list whose map also holds the gpsList
                        // strings.
                        listener.dispatch(dataSplic[0], command, arrayList6);
                    }
                    break;
                }
                case -85:
                    // Sends byte 5 unsigned, only when it is present.
                    if (dataSplic.length > 5) {
                        listener.dispatch(mainCommand, command, dataSplic[5] & 0xff);
                    }
                    break;
                case -84: {
                    BleLogHelper.appendBytesAndLog(dataSplic, new StringBuilder("COMMAND_DATA_RESULT_STEP 实时步数："));
                    int step = 0;
                    float calorie = 0.0F;
                    float distance = 0.0F;
                    try {
                        // Realtime steps: a 4-byte count at 5-8, a calorie float at 9-12 and a
                        // distance float at 13-16. A short payload throws inside the try, and
                        // fields not yet read stay at 0. For example, a 12-byte payload keeps the
                        // step count and reports calorie and distance as 0.
                        step = ByteHexUtils.toInteger(new byte[]{dataSplic[5], dataSplic[6], dataSplic[7], dataSplic[8]});
                        calorie = ByteHexUtils.toFloat(new byte[]{dataSplic[9], dataSplic[10], dataSplic[11], dataSplic[12]});
                        distance = ByteHexUtils.toFloat(new byte[]{dataSplic[13], dataSplic[14], dataSplic[15], dataSplic[16]});
                    } catch (Exception e) {
                        Log.e("TAG", "error" + e.getMessage());
                        BleDebugLog.info(" 当前步数转换异常    " + e.toString());
                    }
                    (resultMap = new HashMap<>()).put("DATA_STEP", step);
                    // A new resultMap for each packet, with the keys DATA_STEP, DATA_CALORIE and
                    // DATA_DISTANCE.
                    resultMap.put("DATA_CALORIE", calorie);
                    resultMap.put("DATA_DISTANCE", distance);
                    listener.dispatch(dataSplic[0], command, resultMap);
                    break;
                }
                case -83: {
                    // 8-byte records: six date bytes after a "20" prefix, parsed with "yyyy-MM-dd
                    // HH:mm:ss", plus two unsigned rate bytes stored under bpmMax and bpmMin.
                    byte[] allRecoreds = splitRecords(command, 8, dataSplic);
                    ArrayList arrayList = new ArrayList<>();
                    for (int a = 0; a < allRecoreds.length; a += 8) {
                        StringBuilder sb = new StringBuilder("20");
                        Date date = DateFormatUtils.parseDate(sb.append(allRecoreds[androidx.fragment.app.a_2.f(sb,
                                allRecoreds[androidx.fragment.app.a_2.f(sb,
                                allRecoreds[androidx.fragment.app.a_2.f(sb,
                                allRecoreds[androidx.fragment.app.a_2.f(sb,
                                allRecoreds[androidx.fragment.app.a_2.f(sb,
                                allRecoreds[a], "-", a, 1)], "-", a, 2)], " ", a, 3)],
                                ":", a, 4)], ":", a, 5)]).toString(),
                                "yyyy-MM-dd HH:mm:ss");
                        HashMap res = new HashMap<>();
                        res.put("date", date);
                        res.put("bpmMin",
                                allRecoreds[com.jieli.component.utils.ComponentUtilsAliases.a(allRecoreds[a + 6]
                                & 0xff, res, "bpmMax", a, 7)] & 0xff);
                        arrayList.add(res);
                    }
                    listener.dispatch(dataSplic[0], command, arrayList);
                    break;
                }
                case -67: {
                    BleDebugLog.debug("压力值：" + ByteHexUtils.toHex(dataSplic));
                    // Pressure history in 7-byte records: year (plus 2000), month, day, hour,
                    // minute, second and the pressure value.
                    byte[] records = splitRecords(command, 7, dataSplic);
                    ArrayList arrayList3 = new ArrayList<>();
                    for (int offset = 0; offset < records.length; offset += 7) {
                        HashMap hashMap15 = new HashMap<>();
                        byte aByte2 = records[offset];
                        byte aByte3 = records[offset + 1];
                        byte aByte4 = records[offset + 2];
                        byte aByte5 = records[offset + 3];
                        byte aByte6 = records[offset + 4];
                        byte aByte7 = records[offset + 5];
                        byte aByte8 = records[offset + 6];
                        hashMap15.put("year", aByte2 + 2000);
                        MiscUtilsKt.putPairs(hashMap15, "month", (int) aByte3, aByte4, "day");
                        SharedHelpers.putPair(aByte5, hashMap15, "hour", aByte6, "minute");
                        SharedHelpers.putPair(aByte7, hashMap15, "second", aByte8, "pressure");
                        arrayList3.add(hashMap15);
                    }
                    BleDebugLog.debug("压力值：" + arrayList3.toString());
                    listener.dispatch(dataSplic[0], command, arrayList3);
                    break;
                }
                case -66: {
                    HashMap hashMap5 = new HashMap<>();
                    // Breath and emotion values from bytes 5 and 6, as signed ints.
                    hashMap5.put("breath", (int) dataSplic[5]);
                    hashMap5.put("emo", (int) dataSplic[6]);
                    listener.dispatch(dataSplic[0], command, hashMap5);
                    break;
                }
                case -59: {
                    BleLogHelper.appendBytesAndLog(dataSplic, new StringBuilder("历史情绪呼吸返回 "));
                    // 8-byte records: a date plus two unsigned values, stored under value1 and
                    // value2.
                    byte[] data5 = splitRecords(command, 8, dataSplic);
                    ArrayList arrayList4 = new ArrayList<>();
                    for (int a = 0; a < data5.length; a += 8) {
                        StringBuilder sb4 = new StringBuilder("20");
                        Date date2 = DateFormatUtils.parseDate(sb4.append(data5[androidx.fragment.app.a_2.f(sb4,
                                data5[androidx.fragment.app.a_2.f(sb4,
                                data5[androidx.fragment.app.a_2.f(sb4,
                                data5[androidx.fragment.app.a_2.f(sb4,
                                data5[androidx.fragment.app.a_2.f(sb4,
                                data5[a], "-", a, 1)], "-", a, 2)],
                                " ", a, 3)], ":", a, 4)], ":", a, 5)])
                                .toString(), "yyyy-MM-dd HH:mm:ss");
                        HashMap hashMap6 = new HashMap<>();
                        hashMap6.put("date", date2);
                        hashMap6.put("value2",
                                data5[com.jieli.component.utils.ComponentUtilsAliases.a(data5[a
                                + 6] & 0xff, hashMap6, "value1", a, 7)]
                                & 0xff);
                        arrayList4.add(hashMap6);
                    }
                    listener.dispatch(dataSplic[0], command, arrayList4);
                    break;
                }
                case -58:
                case -55: {
                    BleLogHelper.appendBytesAndLog(dataSplic, new StringBuilder("历史疲劳值/hrv返回 "));
                    // Subs -58 and -55 share one parser: 7-byte records with the value at offset 6
                    // as a signed int. Both go through splitRecords, so a leftover from one is
                    // discarded when the other arrives next.
                    byte[] secondRecord = splitRecords(command, 7, dataSplic);
                    ArrayList secondArray2 = new ArrayList<>();
                    for (int offset = 0; offset < secondRecord.length; offset += 7) {
                        StringBuilder sb5 = new StringBuilder("20");
                        Date date3 = DateFormatUtils.parseDate(sb5.append(secondRecord[androidx.fragment.app.a_2.f(sb5,
                                secondRecord[androidx.fragment.app.a_2.f(sb5,
                                secondRecord[androidx.fragment.app.a_2.f(sb5,
                                secondRecord[androidx.fragment.app.a_2.f(sb5,
                                secondRecord[androidx.fragment.app.a_2.f(sb5,
                                secondRecord[offset], "-", offset, 1)], "-", offset, 2)],
                                " ", offset, 3)], ":", offset, 4)], ":", offset, 5)])
                                .toString(), "yyyy-MM-dd HH:mm:ss");
                        HashMap hashMap7 = new HashMap<>();
                        hashMap7.put("date", date3);
                        hashMap7.put("value", (int) secondRecord[offset + 6]);
                        secondArray2.add(hashMap7);
                    }
                    listener.dispatch(dataSplic[0], command, secondArray2);
                    break;
                }
                case -57: {
                    BleLogHelper.appendBytesAndLog(dataSplic, new StringBuilder("历史7天静息心率返回 "));
                    // Subs -57 and -56 use 4-byte records: three date bytes parsed with
                    // "yyyy-MM-dd" and a signed value at offset 3.
                    byte[] secondRecord2 = splitRecords(command, 4, dataSplic);
                    ArrayList secondArray3 = new ArrayList<>();
                    for (int offset = 0; offset < secondRecord2.length; offset += 4) {
                        StringBuilder sb8 = new StringBuilder("20");
                        Date date5 = DateFormatUtils.parseDate(sb8.append(secondRecord2[androidx.fragment.app.a_2.f(sb8,
                                secondRecord2[androidx.fragment.app.a_2.f(sb8,
                                secondRecord2[offset], "-", offset, 1)], "-", offset, 2)])
                                .toString(), "yyyy-MM-dd");
                        HashMap hashMap7 = new HashMap<>();
                        hashMap7.put("date", date5);
                        hashMap7.put("value", (int) secondRecord2[offset + 3]);
                        secondArray3.add(hashMap7);
                    }
                    listener.dispatch(dataSplic[0], command, secondArray3);
                    break;
                }
                case -56: {
                    BleLogHelper.appendBytesAndLog(dataSplic, new StringBuilder("pai返回 "));
                    byte[] secondRecord3 = splitRecords(command, 4, dataSplic);
                    ArrayList secondArray4 = new ArrayList<>();
                    for (int offset = 0; offset < secondRecord3.length; offset += 4) {
                        StringBuilder sb9 = new StringBuilder("20");
                        Date date6 = DateFormatUtils.parseDate(sb9.append(secondRecord3[androidx.fragment.app.a_2.f(sb9,
                                secondRecord3[androidx.fragment.app.a_2.f(sb9,
                                secondRecord3[offset], "-", offset, 1)], "-", offset, 2)])
                                .toString(), "yyyy-MM-dd");
                        HashMap hashMap8 = new HashMap<>();
                        hashMap8.put("date", date6);
                        hashMap8.put("value", (int) secondRecord3[offset + 3]);
                        secondArray4.add(hashMap8);
                    }
                    listener.dispatch(dataSplic[0], command, secondArray4);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Strips the 5-byte prefix and, when the previous call had the same command, prepends its
     * leftover bytes. It returns only whole records and keeps the tail for the next call. Example
     * with recordSize 7: a 20-byte payload after the prefix returns 14 bytes and keeps 6; a
     * following 15-byte payload of the same command becomes 21 bytes, is returned whole, and the
     * leftover is cleared.
     */
    public final byte[] splitRecords(int command, int recordSize, byte[] dataTemp) {
        // Payloads under 5 bytes never reach this method, because dispatchCommand drops them.
        byte[] newArr = new byte[dataTemp.length - 5];
        byte[] leftover = this.leftoverBytes;
        // A leftover from a different command is not prepended; this call then overwrites it with
        // its own remainder or clears it.
        if (leftover != null && command == this.leftoverCommand) {
            newArr = new byte[dataTemp.length - 5 + leftover.length];
            System.arraycopy(leftover, 0, newArr, 0, leftover.length);
            System.arraycopy(dataTemp, 5, newArr, this.leftoverBytes.length, dataTemp.length - 5);
        } else {
            System.arraycopy(dataTemp, 5, newArr, 0, dataTemp.length - 5);
        }
        BleLogHelper.appendBytesAndLog(newArr, new StringBuilder("COMMAND_DATA_RESULT_dataInterception newArr:"));
        // remainder is between 0 and recordSize - 1, so at most recordSize - 1 bytes wait for the
        // next packet.
        int remainder = newArr.length % recordSize;
        if (remainder > 0) {
            this.leftoverCommand = command;
            byte[] incomplete = this.leftoverBytes = new byte[remainder];
            System.arraycopy(newArr, newArr.length - remainder, incomplete, 0, remainder);
            StringBuilder m107u = new StringBuilder("COMMAND_DATA_RESULT_dataInterception incompleteData:");
            BleLogHelper.appendBytesAndLog(this.leftoverBytes, m107u);
            int completeLength = newArr.length - remainder;
            byte[] array2 = new byte[completeLength];
            System.arraycopy(newArr, 0, array2, 0, completeLength);
            return array2;
        }
        // Cleared whenever the data divides evenly, whichever command left the bytes.
        this.leftoverBytes = null;
        return newArr;
    }

    /**
     * Builds a form-style parameter string and starts a new Thread running BackgroundTask(29,
     * params, callback), where the callback is an EcgSamples built from this parser and
     * adapterAddress. The method returns at once without waiting for the request.
     */
    public final void requestAuthorization(String appPkg, String appVer, String btDevMac, String adapterAddress, String sdkVersion) {
        // The time parameter is whole seconds since the epoch.
        long curTime = System.currentTimeMillis() / 1000L;
        StringBuilder stringBuilder5 = androidx.constraintlayout.core.a_2.u("apppkg=", appPkg, "&appver=", appVer,
                "&clientType=1&btdevice=");
        // A null MAC becomes empty. Otherwise it is upper-cased with Locale.ROOT and all
        // whitespace is removed, so "aa:bb cc" becomes "AA:BBCC".
        stringBuilder5.append((btDevMac == null ? "" : btDevMac).toUpperCase(Locale.ROOT).replaceAll("\\s", ""));
        androidx.constraintlayout.core.a_2.y(stringBuilder5, "&adapterID=", adapterAddress, "&protoID=0&curVersion=", sdkVersion);
        // The sdkversion value is fixed text appended after the time.
        String postParams = stringBuilder5.append("&time=").append(curTime).append("&sdkversion=3.0.2").toString();
        BleDebugLog.debug("ZD SDK 授权请求 POST 参数：" + postParams);
        EcgSamples authJsonCallback = new EcgSamples(this, adapterAddress);
        new Thread(new BackgroundTask(29, postParams, authJsonCallback)).start();
    }

    /**
     * Reads one triathlon record from byteArray starting after readPosition and leaves
     * readPosition on the record's last byte, so consecutive records must be read in order through
     * this same instance. Layout: version, type, six date bytes, fifteen 4-byte values, three
     * heart bytes, five 2-byte durations, three single-byte values, a 2-byte stroke rate and two
     * oxygen bytes, then 28 skipped bytes, for 116 bytes per record. Example: readPosition 0 reads
     * the version at 1 and ends at 116.
     */
    public final void parseTriathlonData(byte[] byteArray) {
        TriathlonRecord mTriathlonBean = new TriathlonRecord();
        // The cursor points at the byte before the record, so every read is at start + k with k
        // starting at 1.
        int start = this.readPosition;
        byte version = byteArray[this.readPosition = start + 1];
        byte type = byteArray[this.readPosition = start + 2];
        byte year = byteArray[this.readPosition = start + 3];
        byte month = byteArray[this.readPosition = start + 4];
        byte day = byteArray[this.readPosition = start + 5];
        byte hour = byteArray[this.readPosition = start + 6];
        byte minute = byteArray[this.readPosition = start + 7];
        byte second = byteArray[this.readPosition = start + 8];
        Calendar calendar = Calendar.getInstance();
        int fullYear = year + 2000;
        // Calendar months are 0-based, hence month - 1; the year byte is an offset from 2000.
        calendar.set(fullYear, month - 1, day, hour, minute, second);
        // Milliseconds left over from Calendar.getInstance are dropped by the division, giving
        // whole seconds in the default time zone.
        long gmt = calendar.getTime().getTime() / 1000L;
        BleDebugLog.debug("运动铁人三项详情数据解析 开始公里牌解析！！=" + this.readPosition + "--" + gmt);
        // Each 4-byte field re-bases start on the cursor, so the next field begins right after the
        // previous one.
        start = this.readPosition;
        long sportTime = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long sportDistance = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long swimTime = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long swimCalorie = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long cycleTime = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long cycleCalorie = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long cycleDistance = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long runTime = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long runDistance = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long runStep = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long runCalorie = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long swimDistance = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long swimStrokes = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long firstTransitionTime = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        long secondTransitionTime = ByteHexUtils.toLong(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        // Heart rates are unsigned single bytes; the 2-byte limit time shares this block at start
        // + 4 and start + 5.
        int maxHeart = byteArray[this.readPosition = start + 1] & 0xff;
        int minHeart = byteArray[this.readPosition = start + 2] & 0xff;
        int avgHeart = byteArray[this.readPosition = start + 3] & 0xff;
        int limitTime = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 4],
                byteArray[this.readPosition = start + 5]});
        start = this.readPosition;
        int anaerobicTime = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int aerobicTime = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int fatBurningTime = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int warmUpTime = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int aerobicValue = byteArray[this.readPosition = start + 1] & 0xff;
        int anaerobicValue = byteArray[this.readPosition = start + 2] & 0xff;
        int recoveryRate = byteArray[this.readPosition = start + 3] & 0xff;
        int averageStrokeRate = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 4],
                byteArray[this.readPosition = start + 5]});
        int maximumOxygenUptake = Byte.toUnsignedInt(byteArray[++this.readPosition]);
        int maximumOxygenUptakeLevel = Byte.toUnsignedInt(byteArray[++this.readPosition]);
        // Skips 28 bytes that are not decoded, landing on the record's last byte.
        this.readPosition += 28;
        mTriathlonBean.version = version;
        mTriathlonBean.type = type;
        mTriathlonBean.startTime = gmt;
        mTriathlonBean.sportTime = sportTime;
        mTriathlonBean.sportDistance = (float) sportDistance;
        mTriathlonBean.swimTime = swimTime;
        mTriathlonBean.swimCalorie = (float) swimCalorie;
        mTriathlonBean.cycleTime = cycleTime;
        mTriathlonBean.cycleCalorie = (float) cycleCalorie;
        mTriathlonBean.cycleDistance = (float) cycleDistance;
        mTriathlonBean.runTime = runTime;
        mTriathlonBean.runDistance = runDistance;
        mTriathlonBean.runStep = runStep;
        mTriathlonBean.runCalorie = (float) runCalorie;
        mTriathlonBean.swimDistance = (float) swimDistance;
        mTriathlonBean.swimStrokes = swimStrokes;
        mTriathlonBean.firstTransitionTime = firstTransitionTime;
        mTriathlonBean.secondTransitionTime = secondTransitionTime;
        mTriathlonBean.maxHeart = maxHeart;
        mTriathlonBean.minHeart = minHeart;
        mTriathlonBean.avgHeart = avgHeart;
        mTriathlonBean.limitTime = limitTime;
        mTriathlonBean.anaerobicTime = anaerobicTime;
        mTriathlonBean.aerobicTime = aerobicTime;
        mTriathlonBean.fatBurningTime = fatBurningTime;
        mTriathlonBean.warmUpTime = warmUpTime;
        mTriathlonBean.aerobicValue = aerobicValue;
        mTriathlonBean.anaerobicValue = anaerobicValue;
        mTriathlonBean.heartRateRecoveryRate = recoveryRate;
        mTriathlonBean.averageStrokeRate = averageStrokeRate;
        mTriathlonBean.maximumOxygenUptake = maximumOxygenUptake;
        mTriathlonBean.maximumOxygenUptakeLevel = maximumOxygenUptakeLevel;
        // Only the first record's bean is stored. For later records the existing bean is put back,
        // so triathlonBean keeps the first record while the flat keys below take the latest one.
        if (!this.sportDataMap.containsKey("triathlonBean")) {
            this.sportDataMap.put("triathlonBean", mTriathlonBean);
        } else {
            TriathlonRecord temTriathlonBean = (TriathlonRecord) this.sportDataMap.get("triathlonBean");
            if (temTriathlonBean != null) {
                this.sportDataMap.put("triathlonBean", temTriathlonBean);
            }
        }
        BleDebugLog.debug("运动铁人三项详情数据解析 triathlonBean" + mTriathlonBean);
        this.sportDataMap.put("version", (int) version);
        this.sportDataMap.put("year", fullYear);
        this.sportDataMap.put("month", (int) month);
        this.sportDataMap.put("day", (int) day);
        this.sportDataMap.put("hour", (int) hour);
        this.sportDataMap.put("minute", (int) minute);
        this.sportDataMap.put("second", (int) second);
        this.sportDataMap.put("type", (int) type);
        this.sportDataMap.put("sportTime", (int) sportTime);
        this.sportDataMap.put("sportDistance", (int) sportDistance);
        // Total calories are the sum of the three legs, cast to int.
        this.sportDataMap.put("sportCalorie", (int) (swimCalorie + cycleCalorie + runCalorie));
        this.sportDataMap.put("sportStep", (int) runStep);
        this.sportDataMap.put("maxHeart", maxHeart);
        this.sportDataMap.put("avgHeart", avgHeart);
        this.sportDataMap.put("minHeart", minHeart);
        this.sportDataMap.put("limit", limitTime);
        this.sportDataMap.put("anaerobic", anaerobicTime);
        this.sportDataMap.put("aerobic", aerobicTime);
        this.sportDataMap.put("fatBurning", fatBurningTime);
        this.sportDataMap.put("warmUp", warmUpTime);
        this.sportDataMap.put("aerobicValue", aerobicValue);
        this.sportDataMap.put("anaerobicValue", anaerobicValue);
        this.sportDataMap.put("heartRateRecoveryRate", recoveryRate);
    }

    /**
     * Reads one sport summary from byteArray after readPosition into sportDataMap, leaving
     * readPosition on its last byte, 97 bytes later. Layout: version, unsigned type, six date
     * bytes, four 4-byte totals, three unsigned heart rates, then a fixed sequence of 1-, 2- and
     * 4-byte fields ending with two oxygen bytes. Unlike parseTriathlonData, no padding is skipped
     * after the last field. Example: readPosition 10 ends at 107.
     */
    public final void parseSportDetail(byte[] byteArray) {
        int start = this.readPosition;
        byte version = byteArray[this.readPosition = start + 1];
        int type = byteArray[this.readPosition = start + 2] & 0xff;
        byte year = byteArray[this.readPosition = start + 3];
        byte month = byteArray[this.readPosition = start + 4];
        byte day = byteArray[this.readPosition = start + 5];
        byte hour = byteArray[this.readPosition = start + 6];
        byte minute = byteArray[this.readPosition = start + 7];
        byte second = byteArray[this.readPosition = start + 8];
        // Still uses the original start: runTime is read at start + 9 to start + 12, right after
        // the second byte at start + 8.
        int runTimeInt = ByteHexUtils.toInt(new byte[]{byteArray[this.readPosition = start + 9],
                byteArray[this.readPosition = start + 10], byteArray[this.readPosition = start + 11],
                byteArray[this.readPosition = start + 12]});
        start = this.readPosition;
        int runDistanceInt = ByteHexUtils.toInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        int runKarInt = ByteHexUtils.toInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        int stepInt = ByteHexUtils.toInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        // Pre-increment reads the next byte and leaves the cursor on it, matching the start + k
        // reads.
        int maxBpmInt = Byte.toUnsignedInt(byteArray[++this.readPosition]);
        int avgBpm = Byte.toUnsignedInt(byteArray[++this.readPosition]);
        int minBpm = Byte.toUnsignedInt(byteArray[++this.readPosition]);
        start = this.readPosition;
        int maxFrequency = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int avgFrequency = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int minFrequency = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int maxPace = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int avgPace = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int minPace = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int shengjiangInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int jiangdiInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int gpsNumber = ByteHexUtils.toInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        int distancesInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int stepCountInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int hrCountInt = ByteHexUtils.toInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        int detailsCountInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int effectiveExerciseTimeInt = ByteHexUtils.toInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2], byteArray[this.readPosition = start + 3],
                byteArray[this.readPosition = start + 4]});
        start = this.readPosition;
        int oneLapInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int averageLapTimeInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int distanceOneLapInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        int sportsExperience = Byte.toUnsignedInt(byteArray[++this.readPosition]);
        start = this.readPosition;
        int stepLengthInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int averageVerticalSpeedInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int averageSpeedInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int bestSpeedInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int paceInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int limitInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int anaerobicInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int aerobicInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int fatBurningInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int warmUpInt = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        int aerobicValue = Byte.toUnsignedInt(byteArray[++this.readPosition]);
        int anaerobicValue = Byte.toUnsignedInt(byteArray[++this.readPosition]);
        int intRecoveryRate = Byte.toUnsignedInt(byteArray[++this.readPosition]);
        start = this.readPosition;
        // This 2-byte value after the recovery rate is read only to move the cursor past it.
        ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        start = this.readPosition;
        int averageStrokeRate = ByteHexUtils.bytesToInt(new byte[]{byteArray[this.readPosition = start + 1],
                byteArray[this.readPosition = start + 2]});
        int intMaximumOxygenUptakeBySportEnd = Byte.toUnsignedInt(byteArray[++this.readPosition]);
        int intMaximumOxygenUptakeLevelBySportEnd = Byte.toUnsignedInt(byteArray[++this.readPosition]);
        // All values overwrite the previous record's keys; keys that only parseTriathlonData
        // writes keep their earlier values.
        sportDataMap.put("version", (int) version);
        com.jieli.component.utils.ComponentUtilsAliases.q(year, 2000, sportDataMap, "year");
        sportDataMap.put("month", (int) month);
        sportDataMap.put("day", (int) day);
        sportDataMap.put("hour", (int) hour);
        sportDataMap.put("minute", (int) minute);
        sportDataMap.put("second", (int) second);
        sportDataMap.put("type", type);
        sportDataMap.put("sportTime", runTimeInt);
        sportDataMap.put("sportDistance", runDistanceInt);
        sportDataMap.put("sportCalorie", runKarInt);
        sportDataMap.put("sportStep", stepInt);
        sportDataMap.put("maxHeart", maxBpmInt);
        sportDataMap.put("avgHeart", avgBpm);
        sportDataMap.put("minHeart", minBpm);
        sportDataMap.put("goUpAltitude", shengjiangInt);
        sportDataMap.put("dropAltitude", jiangdiInt);
        sportDataMap.put("maxFrequency", maxFrequency);
        sportDataMap.put("avgFrequency", avgFrequency);
        sportDataMap.put("minFrequency", minFrequency);
        sportDataMap.put("maxPace", maxPace);
        sportDataMap.put("avgPace", avgPace);
        sportDataMap.put("minPace", minPace);
        sportDataMap.put("gpsNumber", gpsNumber);
        sportDataMap.put("hrCount", hrCountInt);
        sportDataMap.put("kilometer", distancesInt);
        sportDataMap.put("stepCount", stepCountInt);
        sportDataMap.put("detailsCount", detailsCountInt);
        sportDataMap.put("effectiveExerciseTime", effectiveExerciseTimeInt);
        sportDataMap.put("oneLap", oneLapInt);
        sportDataMap.put("averageLapTime", averageLapTimeInt);
        sportDataMap.put("distanceOneLap", distanceOneLapInt);
        sportDataMap.put("sportsExperience", sportsExperience);
        sportDataMap.put("averageStepLength", stepLengthInt);
        sportDataMap.put("averageVerticalSpeed", averageVerticalSpeedInt);
        sportDataMap.put("averageSpeed", averageSpeedInt);
        sportDataMap.put("bestSpeed", bestSpeedInt);
        sportDataMap.put("bestPace", paceInt);
        sportDataMap.put("limit", limitInt);
        sportDataMap.put("anaerobic", anaerobicInt);
        sportDataMap.put("aerobic", aerobicInt);
        sportDataMap.put("fatBurning", fatBurningInt);
        sportDataMap.put("warmUp", warmUpInt);
        sportDataMap.put("aerobicValue", aerobicValue);
        sportDataMap.put("anaerobicValue", anaerobicValue);
        sportDataMap.put("heartRateRecoveryRate", intRecoveryRate);
        sportDataMap.put("averageStrokeRate", averageStrokeRate);
        sportDataMap.put("maximumOxygenUptake", intMaximumOxygenUptakeBySportEnd);
        sportDataMap.put("maximumOxygenUptakeLevel", intMaximumOxygenUptakeLevelBySportEnd);
    }

    /**
     * Decides authorization for device vid from a cached AuthBean stored under the vid string in
     * 'zd_sdk'. A cached bean older than its validDuration (in milliseconds) supplies authorized
     * directly. With no bean, or one still within its duration, a connected network leads to
     * requestAuthorization with key as btdevice, vid as adapterID and version as curVersion.
     * Without a connection, the cached value or true is used instead.
     */
    public final synchronized void checkAuthorization(int vid, String key, String version) {
        String key2 = String.valueOf(vid);
        Context context = this.context;
        boolean isShouldAuth = false;
        // The empty default for a missing key means there is no cache.
        String keyString = context.getSharedPreferences("zd_sdk", Context.MODE_PRIVATE).getString(key2, "");
        AuthBean bean;
        if (!keyString.isEmpty()) {
            bean = new Gson().fromJson(keyString, AuthBean.class);
        } else {
            bean = null;
        }
        BleDebugLog.debug("上一次保存的bean -》 " + bean);
        // Example: a bean saved 3,600,000 ms ago with validDuration 1,800,000 is past its
        // duration; with 7,200,000 it is still within it.
        if (bean == null || new Date().getTime() - bean.getSaveTime() > bean.getValidDuration()) {
            isShouldAuth = true;
        }
        BleDebugLog.debug("上次授权情况：" + isShouldAuth);
        if (bean != null && isShouldAuth) {
            this.authorized = bean.isAuthorized();
        } else {
            // getActiveNetworkInfo returns null when no network is active; the null test below
            // handles that.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                requestAuthorization(appPackage, appVersion, key, String.valueOf(vid), version);
            } else if (bean != null) {
                this.authorized = bean.isAuthorized();
            } else {
                // With neither a cache nor a connection, the device is treated as authorized.
                this.authorized = true;
            }
        }
    }
}
