/*
 * Requests one day of stored records from a connected BLE device, collects the notification
 * packets that come back, and turns them into the lists an IOriginData3Listener receives. Each
 * packet goes through a() into handler, which stores it in dataPackets and reports progress. When
 * a packet with both index bytes equal to -1 arrives, processPackets runs. It copies the stored
 * packets, joins them into checksummed blocks, decodes each block's tagged fields into a
 * FiveMinuteData, and sends five-minute, HRV, SpO2 and half-hour results to the listener. It then
 * either calls startRead for the next day, reusing the saved client, address and write response,
 * or reports completion.
 */
package app.ble.command2;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.log.VPLocalLogger;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.a_2;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.listener.base.IListener;
import com.veepoo.protocol.listener.data.IOriginData3Listener;
import com.veepoo.protocol.model.datas.BloodComponent;
import com.veepoo.protocol.model.datas.HRVOriginData;
import com.veepoo.protocol.model.datas.HalfHourRateData;
import com.veepoo.protocol.model.datas.OriginData3;
import com.veepoo.protocol.model.datas.OriginHalfHourData;
import com.veepoo.protocol.model.datas.Spo2hOriginData;
import com.veepoo.protocol.model.datas.TemptureData;
import com.veepoo.protocol.model.datas.TimeData;
import com.veepoo.protocol.model.datas.ecg.FiveMinuteData;
import com.veepoo.protocol.model.datas.ecg.HRVFiveMinuteData;
import com.veepoo.protocol.model.datas.ecg.Spo2hMinuteData;
import com.veepoo.protocol.model.datas.ecg.SportFiveMinuteData;
import com.veepoo.protocol.model.enums.EBloodGlucoseRiskLevel;
import com.veepoo.protocol.model.settings.ReadOriginSetting;
import com.veepoo.protocol.shareprence.VpSpGetUtil;
import com.veepoo.protocol.util.SportUtil;
import com.veepoo.protocol.util.VpBleByteUtil;

import lists.ListUtils;
import app.view.animation.MiscUtils;
import utils.DateHelper;
import utils.EcgPacketUtil;
import app.bluetooth4.ReadTimeoutTask;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public final class OriginDataReader extends a_2
{
    /**
     * Static, so every instance shares it. startRead overwrites it from the setting, and
     * processPackets keeps requesting the next day only while that day is at most watchDay - 1.
     */
    public static int watchDay = 3;

    /**
     * Set by a(); handler drops every packet while it is null, so nothing is stored before the
     * first call through a().
     */
    public IOriginData3Listener originListener;

    /**
     * Armed by startRead for each request. It is cancelled before a day is parsed and again when
     * the whole read finishes, so at most one timeout is pending.
     */
    public Timer timeoutTimer;
    /**
     * Connection context is kept so processPackets can send the next day's request without the
     * caller supplying it again.
     */
    public IBleWriteResponse writeResponse;
    public BluetoothClient bluetoothClient;
    public String macAddress;

    /**
     * When true, processPackets reports completion after the first decoded day instead of
     * requesting days + 1.
     */
    public boolean readOneDay = false;
    public NotifyHelper packetParser;

    /**
     * Holds every packet of at least 20 bytes, in arrival order, since the last clear. handler
     * appends to it, processPackets snapshots it, and startRead clears it so packets from two days
     * never mix.
     */
    public final List<byte[]> dataPackets = ListUtils.newSynchronizedList();

    /**
     * Taken from byte 7 of header packets and passed to processPackets as the day value. It is
     * reset to -1 after each end packet, which lets the next end packet refill it when no header
     * came first.
     */
    public int totalPackages = 0;
    public int currentPackage = 1;
    /**
     * Last packet index passed to onReadOriginProgressDetail, so repeated packets with the same
     * index produce one progress callback. -1 forces the next index to be reported.
     */
    public int lastProgress = -1;

    /**
     * Chooses whether each Spo2hOriginData also receives heart rate, apnea, hypoxia, cardiac-load,
     * HRV, respiration and flag values, or only time and oxygen.
     */
    public boolean includeHeartRate = false;
    /**
     * When true, processPackets builds and sends the per-minute HRV list before the other results.
     */
    public boolean withHrv = false;

    /**
     * Formats the midnight date of the day handed over in OriginHalfHourData, with milliseconds
     * after the "||" separator.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss||SSS", Locale.CHINA);
    /**
     * Returns a new TimeData moved by the given seconds, letting Calendar carry overflow into
     * minutes, hours, days, months and years. TimeData months are 1-based and Calendar months are
     * 0-based, hence the -1 and +1. For example, 2/28 23:59:00 plus 120 seconds gives 3/1 00:01:00
     * in a non-leap year. Milliseconds are never read back.
     */
    public static TimeData addSeconds(TimeData time, int seconds) {
        int year = time.getYear();
        int month = time.getMonth() - 1;
        int day = time.getDay();
        int hour = time.getHour();
        int minute = time.getMinute();
        int second = time.getSecond();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        calendar.add(Calendar.SECOND, seconds);
        int newYear = calendar.get(Calendar.YEAR);
        int newMonth = calendar.get(Calendar.MONTH) + 1;
        int newDay = calendar.get(Calendar.DAY_OF_MONTH);
        int newHour = calendar.get(Calendar.HOUR_OF_DAY);
        int newMinute = calendar.get(Calendar.MINUTE);
        int newSecond = calendar.get(Calendar.SECOND);
        return new TimeData(newYear, newMonth, newDay, newHour, newMinute, newSecond);
    }

    /**
     * Entry point for incoming data. It keeps the listener for every later callback and then
     * treats the bytes like any other notification. A listener that is not an IOriginData3Listener
     * fails the cast with ClassCastException.
     */
    @Override
    public final void a(byte[] data, IListener listener) {
        this.originListener = (IOriginData3Listener) listener;
        handler(data);
    }

    /**
     * Starts a read for the day in the setting. It saves the connection context and flags for
     * later day-to-day chaining, replaces any pending timeout with a new 35-second one, empties
     * the packet list, and sends a 20-byte request. processPackets calls it again with a new
     * setting, so the flags passed here stay in force for the whole read.
     */
    public final void startRead(BluetoothClient bluetoothClient, String macAddress, IBleWriteResponse writeResponse, ReadOriginSetting readOriginSetting, boolean heartRate, boolean isStress) {
        this.bluetoothClient = bluetoothClient;
        this.macAddress = macAddress;
        this.writeResponse = writeResponse;

        int currentDay = readOriginSetting.getDay();
        readOneDay = readOriginSetting.isReadOneDay();
        includeHeartRate = heartRate;
        withHrv = isStress;

        // Updated on every request, including the chained ones, which pass the same value back in.
        watchDay = readOriginSetting.getWatchday();

        // Cancelling first means a timeout scheduled for the previous day can no longer fire once
        // the next day has been requested.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        timeoutTimer = new Timer();
        // ReadTimeoutTask receives this reader, the requested day and 2, and runs once after 35000
        // ms unless processPackets or a later startRead cancels the timer first.
        timeoutTimer.schedule(new ReadTimeoutTask(this, currentDay, 2), 35000L);

        List<byte[]> dataPackets = this.dataPackets;
        // Clearing here keeps packets left over from a previous day out of the next parse, because
        // processPackets reads the whole list.
        if (!dataPackets.isEmpty()) {
            dataPackets.clear();
        }

        packetParser = new NotifyHelper();
        int day = readOriginSetting.getDay();
        byte[] data = new byte[20];
        int position = readOriginSetting.getPosition();

        // Request layout: a fixed first byte, the 16-bit position with the low byte first, then
        // the low byte of the day, with the remaining 16 bytes left at zero. For example, position
        // 1 and day 2 give bytes 1, 0, 2 after the first byte, so a day above 255 would be cut to
        // its low 8 bits.
        data[0] = -33;
        data[1] = VpBleByteUtil.loUint16((short) position);
        data[2] = VpBleByteUtil.hiUint16((short) position);
        data[3] = VpBleByteUtil.loUint16((short) day);
        VpBleByteUtil.byte2HexForShow(data);
        packetParser = new NotifyHelper();

        // The request goes out through the inherited send together with the stored client, address
        // and write response.
        super.send(data, bluetoothClient, macAddress, writeResponse);
    }

    /**
     * Decodes the packets collected for one day and delivers the results. days is the day offset
     * used for the year of record times, the dates of the half-hour data and the next request;
     * handler passes the value it last took from byte 7. The chaining step at the end runs whether
     * or not any packets or records were found.
     */
    public final void processPackets(int days) {
        System.currentTimeMillis();

        List<byte[]> list = dataPackets;
        ArrayList<byte[]> list2;
        // The snapshot holds clones, so parsing works on a fixed copy while handler may still be
        // appending to the shared list.
        synchronized (this) {
            ArrayList<byte[]> copy = new ArrayList<>(list.size());

            for (byte[] array : list) {
                copy.add(array.clone());
            }
            list2 = copy;
        }

        list2.size();
        System.currentTimeMillis();

        try {
            // The end packet has arrived, so this day's timeout is cancelled before the possibly
            // long parse. startRead arms a new one if another day follows.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!list2.isEmpty()) {
            ArrayList<PacketBody> bodies = new ArrayList<>();
            PacketInfo info = null;

            byte byte1 = 0;
            byte byte2 = 0;

            int expectedLength = -1;
            byte[] packetBuffer = null;

            // A packet with a new index is a block header; the packets repeating that index carry its payload
            for (byte[] item : list2) {
                // Bytes 1 and 2 are compared as a pair. The pair starts at 0, 0, so a first packet
                // with that index is treated as payload, and it is skipped because no header has
                // been seen yet.
                byte newByte1 = item[1];
                byte newByte2 = item[2];

                if (newByte1 == byte1 && newByte2 == byte2) {
                    // Payload that arrives before any header, or right after the end packet, has
                    // no PacketInfo and is dropped.
                    if (info == null) continue;

                    // The frame length is latched from the first header that has payload and then
                    // used for every later block. Later headers therefore also copy this value
                    // into their frameLength.
                    if (expectedLength == -1) {
                        expectedLength = info.frameLength;
                    }

                    // Each payload packet gives frameLength - 4 bytes starting at offset 4. With a
                    // 20-byte frame that is bytes 4 to 19, which is 16 bytes. A length below 4 or
                    // longer than the packet stops the whole grouping pass, and the block being
                    // assembled is then never checked or kept.
                    int chunkLength = expectedLength - 4;
                    if (chunkLength < 0 || chunkLength > item.length - 4) break;

                    byte[] chunk = new byte[chunkLength];

                    System.arraycopy(item, 4, chunk, 0, chunkLength);
                    // Chunks are joined in arrival order by reallocating the buffer each time, so
                    // a block of n payload packets ends up n * (frameLength - 4) bytes long.
                    if (packetBuffer == null) {
                        packetBuffer = chunk;
                    } else {
                        byte[] newBuffer = new byte[packetBuffer.length + chunkLength];
                        System.arraycopy(packetBuffer, 0, newBuffer, 0, packetBuffer.length);
                        System.arraycopy(chunk, 0, newBuffer, packetBuffer.length, chunkLength);
                        packetBuffer = newBuffer;
                    }
                    continue;
                }

                PacketInfo currentTempInfo = null;
                // Any index other than -1, -1 is a new block header. The end packet leaves
                // currentTempInfo null, so it closes the last block without opening another.
                if (newByte1 != -1 || newByte2 != -1) {
                    int[] packetInts = EcgPacketUtil.bytesToIntArray(item);

                    // Header fields are read from fixed offsets: index from bytes 1-2, block
                    // length from bytes 4-5, checksum from bytes 11-12, byte 3, bytes 6 to 9 as
                    // single values, and the data length from byte 10.
                    int id   = EcgPacketUtil.twoBytesToInt(item[2], item[1]);
                    int len  = EcgPacketUtil.twoBytesToInt(item[5], item[4]);
                    int type = EcgPacketUtil.twoBytesToInt(item[12], item[11]);

                    int val4 = packetInts[3];
                    int val5 = packetInts[6];
                    int val6 = packetInts[7];
                    int val7 = packetInts[8];

                    int version = VpSpGetUtil.getVpSpVariInstance(VPOperateManager.mContext).getOriginProtocolVersion();
                    // Frame length for a new header: the latched value if payload was already
                    // seen, otherwise byte 13 when the stored protocol version is 5 and 20 for any
                    // other version.
                    int packetLengthToUse = (expectedLength == -1) ? (
                            ((version != 5)) ? 20 : packetInts[13]
                    ) : expectedLength;

                    currentTempInfo = new PacketInfo();
                    currentTempInfo.index = id;
                    currentTempInfo.length = len;
                    currentTempInfo.byte3 = val4;
                    currentTempInfo.byte6 = val5;
                    currentTempInfo.byte7 = val6;
                    currentTempInfo.byte8 = val7;
                    currentTempInfo.byte9 = packetInts[9];
                    currentTempInfo.dataLength = packetInts[10];
                    currentTempInfo.crc = type;
                    currentTempInfo.frameLength = packetLengthToUse;
                }

                // A finished block is checked only when the next different index arrives. It is
                // kept only if its header exists, the buffer holds at least dataLength bytes, and
                // EcgPacketUtil.checksum over the first dataLength bytes equals the header's
                // value. Blocks that fail are dropped silently. For the last block, this check is
                // triggered by the end packet that handler adds before calling here.
                if (packetBuffer != null) {
                    PacketBody body = new PacketBody();
                    body.data = packetBuffer;

                    if (info != null
                            && packetBuffer.length >= info.dataLength
                            && info.crc == EcgPacketUtil.checksum(Arrays.copyOfRange(packetBuffer, 0, info.dataLength))) {
                        bodies.add(body);
                    }
                }

                // Clearing the buffer and moving to the new header's info here means a header with
                // no payload contributes nothing.
                packetBuffer = null;
                info = currentTempInfo;
                byte1 = newByte1;
                byte2 = newByte2;
            }

            ArrayList<FiveMinuteData> fiveMinuteList = new ArrayList<>();
            if (!bodies.isEmpty()) {
                byte[] packetBodyBuffer;
                int bodyLength;

                // Each kept block body becomes at most one FiveMinuteData. A block with no time or
                // a lead time adds nothing to the list.
                for (int packetIndex = 0; packetIndex < bodies.size(); ++packetIndex) {
                    packetBodyBuffer = (bodies.get(packetIndex)).data;
                    EcgPacketUtil.logBytes(packetBodyBuffer);
                    new FiveMinuteData();
                    bodyLength = packetBodyBuffer.length;
                    ByteBuffer byteBuffer = ByteBuffer.wrap(packetBodyBuffer)
                            .order(ByteOrder.LITTLE_ENDIAN);
                    boolean continueParsing = true;

                    byte[] spo2DataByte = null;
                    byte[] timeDataByte = null;
                    byte[] sportDataByte = null;
                    byte[] bloodDataByte = null;
                    byte[] tempDataByte = null;
                    byte[] rateDataByte = null;
                    byte[] breathDataByte = null;
                    byte[] sleepDataByte = null;
                    byte[] ecgDataByte = null;
                    byte[] ppgDataByte = null;
                    byte[] sleepSportDataByte = null;
                    byte[] hrvDataByte = null;
                    byte[] glucoseDataByte = null;

                    // The body is read as a sequence of fields, each starting with a one-byte tag
                    // whose bytes NotifyHelper.readLengthPrefixed then consumes from the buffer.
                    // Reading stops at the end of the body, at an unknown tag, or at a rejected
                    // time field. Fields read before the stop are kept, and a repeated tag
                    // overwrites the earlier value.
                    while (byteBuffer.position() < bodyLength && continueParsing) {
                        byte tag = byteBuffer.get();
                        switch (tag) {
                            case (byte) 0xB1: {
                                byte[] timeBytes = NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                // The time field must be exactly 4 bytes and its first two bytes
                                // must not both be zero. Otherwise this body's parsing stops,
                                // timeDataByte stays null, and the resulting record is discarded
                                // later because it has no time.
                                if (timeBytes == null || timeBytes.length != 4 || (timeBytes[0] == 0 && timeBytes[1] == 0)) {
                                    continueParsing = false;
                                    continue;
                                }
                                timeDataByte = timeBytes;
                                break;
                            }
                            case (byte) 0xB2:
                                sportDataByte = NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                break;
                            case (byte) 0xB3:
                                rateDataByte = NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                break;
                            case (byte) 0xB4:
                                breathDataByte = NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                break;
                            case (byte) 0xB5:
                                sleepDataByte = NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                break;
                            case (byte) 0xB6:
                                ecgDataByte = NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                break;
                            case (byte) 0xB7:
                                hrvDataByte = NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                break;
                            case (byte) 0xB8:
                                ppgDataByte = NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                break;
                            case (byte) 0xB9:
                                spo2DataByte = NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                break;
                            case (byte) 0xBA:
                                sleepSportDataByte = NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                break;
                            // These tags are consumed only to move the buffer past them; their
                            // contents are not used.
                            case (byte) 0xBB:
                            case (byte) 0xBC:
                            case (byte) 0xBD:
                            case (byte) 0xBF:
                            case (byte) 0xC1:
                                NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                break;
                            case (byte) 0xBE:
                                glucoseDataByte = NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                break;
                            case (byte) 0xC2:
                                bloodDataByte = NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                // A field whose bytes are all zero is treated as absent, so no
                                // blood composition or temperature is attached to the record.
                                if (!NotifyHelper.hasNonZero(bloodDataByte))
                                    bloodDataByte = null;
                                break;
                            case (byte) 0xC3:
                                tempDataByte = NotifyHelper.readLengthPrefixed(byteBuffer, packetBodyBuffer);
                                if (!NotifyHelper.hasNonZero(tempDataByte))
                                    tempDataByte = null;
                                break;
                            default:
                                continueParsing = false;
                                break;
                        }
                    }

                    TimeData timeData;
                    // The packet carries no year. It is taken from today moved back by days
                    // (Calendar field 5 is DAY_OF_MONTH, field 1 is YEAR), and the four bytes fill
                    // the remaining TimeData arguments in order. A time that fails
                    // DateHelper.isValidDate becomes null and the record is later dropped.
                    if (timeDataByte != null && timeDataByte.length >= 4) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(5, -days);
                        int year = calendar.get(1);
                        int[] timeInfo = VpBleByteUtil.byte2HexToIntArr(timeDataByte);
                        timeData = new TimeData(year, timeInfo[0], timeInfo[1], timeInfo[2], timeInfo[3]);
                        SimpleDateFormat dateFormat = DateHelper.dateFormat;
                        if (!DateHelper.isValidDate(timeData.getDateAndClockForDb())) {
                            timeData = null;
                        }
                    } else {
                        NotifyHelper.onRawData(4, "解析5分钟数据时间", timeDataByte);
                        timeData = null;
                    }
                    FiveMinuteData fiveMinuteData;
                    // A record whose time isLeadTime() flags is logged and skipped, so no
                    // FiveMinuteData is built for it.
                    if (timeData != null && timeData.isLeadTime()) {
                        VPLocalLogger.bleChangeLog("超前时间数据，不解析：" + timeData.getDateAndClockAndSecondForDb());
                        fiveMinuteData = null;
                    } else {
                        SportFiveMinuteData sportData = new SportFiveMinuteData();
                        // At least 10 bytes are needed. The first four values are 16-bit numbers
                        // made by joining the hex strings of bytes 0-1, 2-3, 4-5 and 6-7 with the
                        // lower index leading, and bytes 8 and 9 are single values. Shorter data
                        // leaves a default SportFiveMinuteData, which is still read later for
                        // sport, step and distance.
                        if (sportDataByte != null && sportDataByte.length >= 10) {
                            String[] stringArray = VpBleByteUtil.byte2HexToStrArr(sportDataByte);
                            int[] intArray = VpBleByteUtil.byte2HexToIntArr(sportDataByte);
                            int v1 = VpBleByteUtil.hexStrToInt(stringArray[0] + stringArray[1]);
                            int k1 = VpBleByteUtil.hexStrToInt(stringArray[2] + stringArray[3]);
                            int k2 = VpBleByteUtil.hexStrToInt(stringArray[4] + stringArray[5]);
                            int k3 = VpBleByteUtil.hexStrToInt(stringArray[6] + stringArray[7]);
                            sportData = new SportFiveMinuteData(v1, k1, k2, k3, intArray[8], intArray[9]);
                        } else {
                            NotifyHelper.onRawData(4, "解析5分钟数据-运动", sportDataByte);
                        }

                        BloodComponent bloodComposition = null;
                        // With fewer than 10 bytes, an empty BloodComponent is still attached.
                        // Otherwise each value is a 16-bit pair: the first four are divided by 100
                        // and uric acid by 10, so a raw 450 becomes 4.50.
                        if (bloodDataByte != null && NotifyHelper.hasNonZero(bloodDataByte)) {
                            bloodComposition = new BloodComponent();
                            if (bloodDataByte.length < 10) {
                                NotifyHelper.onRawData(4, "解析5分钟数据-血液", bloodDataByte);
                            } else {
                                bloodComposition.setTCHO(EcgPacketUtil.bytesToInt(bloodDataByte[1], bloodDataByte[0]) / 100.0F);
                                bloodComposition.setTAG(EcgPacketUtil.bytesToInt(bloodDataByte[3], bloodDataByte[2]) / 100.0F);
                                bloodComposition.setHDL(EcgPacketUtil.bytesToInt(bloodDataByte[5], bloodDataByte[4]) / 100.0F);
                                bloodComposition.setLDL(EcgPacketUtil.bytesToInt(bloodDataByte[7], bloodDataByte[6]) / 100.0F);
                                bloodComposition.setUricAcid(EcgPacketUtil.bytesToInt(bloodDataByte[9], bloodDataByte[8]) / 10.0F);
                            }
                        }

                        TemptureData temptureData = null;
                        if (tempDataByte != null && NotifyHelper.hasNonZero(tempDataByte)) {
                            temptureData = new TemptureData();
                            // Both readings are base-16 values built from byte pairs 1,0 and 3,2
                            // and are stored in tenths. They are accepted only when both lie in
                            // 120 to 480, so a raw 365 becomes 36.5. If either is outside that
                            // range, both are set to 0.
                            if (tempDataByte.length < 4) {
                                NotifyHelper.onRawData(4, "解析5分钟数据-体温", tempDataByte);
                            } else {
                                String[] strArr = VpBleByteUtil.byte2HexToStrArr(tempDataByte);
                                int baseTemp = MiscUtils.parseIntRadix((new StringBuilder()).append(strArr[1]), 16, strArr[0]);
                                int temperature = MiscUtils.parseIntRadix((new StringBuilder()).append(strArr[3]), 16, strArr[2]);
                                if (baseTemp < 120 || baseTemp > 480 || temperature < 120 || temperature > 480) {
                                    temperature = 0;
                                    baseTemp = 0;
                                }

                                float temperatureValue = EcgPacketUtil.parseFloat(String.valueOf(temperature * 1.0F / 10.0F));
                                temptureData.setBaseTempture(EcgPacketUtil.parseFloat(String.valueOf(baseTemp * 1.0F / 10.0F)));
                                temptureData.setTempture(temperatureValue);
                            }
                        }

                        int[] rate = VpBleByteUtil.byte2HexToIntArr(rateDataByte);
                        int[] breath = VpBleByteUtil.byte2HexToIntArr(breathDataByte);
                        int[] sleep = VpBleByteUtil.byte2HexToIntArr(sleepDataByte);
                        int[] ecg = VpBleByteUtil.byte2HexToIntArr(ecgDataByte);
                        int[] ppgs = VpBleByteUtil.byte2HexToIntArr(ppgDataByte);
                        int[] sleepSport = null;
                        if (sleepSportDataByte != null) {
                            sleepSport = VpBleByteUtil.byte2HexToIntArr(sleepSportDataByte);
                        }

                        Spo2hMinuteData spo2hMinuteData = null;
                        // Up to 30 bytes fill six groups of five, in the order of the constructor
                        // arguments. A group is copied only when all five of its bytes are
                        // present, so 12 bytes fill the first two groups and leave the other four
                        // as zeros.
                        if (spo2DataByte != null && spo2DataByte.length != 0) {
                            int[] dataArrays = VpBleByteUtil.byte2HexToIntArr(spo2DataByte);

                            int dataArraysLength = dataArrays.length;

                            int[] spo2hValue = new int[5];
                            if (dataArraysLength >= 5)
                                System.arraycopy(dataArrays, 0, spo2hValue, 0, 5);

                            int[] apneaCount = new int[5];
                            if (dataArraysLength >= 10)
                                System.arraycopy(dataArrays, 5, apneaCount, 0, 5);

                            int[] apneaResult = new int[5];
                            if (dataArraysLength >= 15)
                                System.arraycopy(dataArrays, 10, apneaResult, 0, 5);

                            int[] hypoxiaTime = new int[5];
                            if (dataArraysLength >= 20)
                                System.arraycopy(dataArrays, 15, hypoxiaTime, 0, 5);

                            int[] cardiacLoad = new int[5];
                            if (dataArraysLength >= 25)
                                System.arraycopy(dataArrays, 20, cardiacLoad, 0, 5);

                            int[] checkFlag = new int[5];
                            if (dataArraysLength >= 30)
                                System.arraycopy(dataArrays, 25, checkFlag, 0, 5);

                            spo2hMinuteData = new Spo2hMinuteData(spo2hValue, apneaCount, apneaResult, hypoxiaTime, cardiacLoad, checkFlag);
                        }

                        HRVFiveMinuteData hrvFiveMinuteData = new HRVFiveMinuteData();
                        // At least 51 bytes are needed: byte 0 is the type and bytes 1 to 50 are
                        // 50 RR values, ten per minute. Otherwise the record keeps a default
                        // HRVFiveMinuteData.
                        if (hrvDataByte != null && hrvDataByte.length >= 51) {
                            int[] hrvValues = VpBleByteUtil.byte2HexToIntArr(hrvDataByte);
                            int hrvType = hrvValues[0];
                            int[] rr50Data = new int[50];
                            System.arraycopy(hrvValues, 1, rr50Data, 0, 50);

                            int[] typeData = new int[5];
                            // typeData holds the type's top five bits, starting with bit 7. A type
                            // of 0xA8 (binary 10101000) gives 1, 0, 1, 0, 1.
                            for (int i = 0; i < 5; ++i) {
                                int shift = 7 - i;
                                int bit = (hrvType >> shift) & 1;
                                typeData[i] = bit;
                            }

                            // Mean absolute difference of successive valid RR values per minute, scaled by 10
                            int[] hrvAverageData = new int[5];
                            for (int j = 0; j < 5; ++j) {
                                int to = (j + 1) * 10;
                                int k = -1;
                                int sum = 0;
                                int count = 0;

                                for (int index = j * 10; index < to; ++index) {
                                    int rr = rr50Data[index];
                                    // Only RR values from 30 to 210 count. An invalid value is
                                    // skipped without breaking the chain, so the next valid value
                                    // is compared with the last valid one. For 60, 0, 64, 62 the
                                    // differences are 4 and 2, giving sum 6 and count 2.
                                    if (rr >= 30 && rr <= 210) {
                                        if (k != -1) {
                                            sum += Math.abs(k - rr);
                                            ++count;
                                        }

                                        k = rr;
                                    }
                                }

                                int avg = 0;
                                if (count > 0) {
                                    // sum * 10 is computed in int before the float division, so
                                    // the example above gives round(60 / 2.0) = 30. A minute with
                                    // fewer than two valid values stays 0.
                                    avg = Math.round(sum * 10 / (float) count);
                                }

                                hrvAverageData[j] = avg;
                            }

                            hrvFiveMinuteData = new HRVFiveMinuteData(hrvType, typeData, rr50Data, hrvAverageData);
                        } else {
                            NotifyHelper.onRawData(51, "解析5分钟的HRV", hrvDataByte);
                        }

                        // When the stored glucose tag is 5, the top 3 bits of the 16-bit value
                        // hold the risk level and the low 13 bits the reading, so 0x2258 gives
                        // risk 1 and value 600. For other tags, the risk comes from ranges of the
                        // whole value: 300-700 is 1, 701-1100 is 2, 1101-1500 is 3, and anything
                        // else is 0.
                        boolean hasRiskFlag = VpSpGetUtil.getVpSpVariInstance(VPOperateManager.mContext).getBloodGlucoseTag() == 5;
                        int riskLevel2;
                        int bloodGlucose;
                        if (glucoseDataByte != null && glucoseDataByte.length >= 2) {
                            int glucoseValue = EcgPacketUtil.bytesToInt(glucoseDataByte[1], glucoseDataByte[0]);
                            if (hasRiskFlag) {
                                riskLevel2 = (glucoseValue & 0xE000) >> 13;
                                bloodGlucose = glucoseValue & 0x1FFF;
                            } else {
                                riskLevel2 = 0;
                                if (glucoseValue >= 300 && glucoseValue <= 700) {
                                    riskLevel2 = 1;
                                }

                                if (glucoseValue > 700 && glucoseValue <= 1100) {
                                    riskLevel2 = 2;
                                }

                                if (glucoseValue > 1100 && glucoseValue <= 1500) {
                                    riskLevel2 = 3;
                                }

                                bloodGlucose = glucoseValue;
                            }
                        } else {
                            riskLevel2 = 0;
                            // Missing or short glucose data is stored as -1, which becomes -0.01
                            // after the later division by 100.
                            bloodGlucose = -1;
                        }

                        FiveMinuteData obj = new FiveMinuteData(timeData, sportData, rate, breath, sleep, ecg, ppgs, bloodGlucose, hrvFiveMinuteData, spo2hMinuteData);
                        obj.setBloodGlucoseRiskLevel(riskLevel2);
                        if (sleepSport != null) {
                            obj.setSleepSport(sleepSport);
                        }

                        if (bloodComposition != null) {
                            obj.setBloodComposition(bloodComposition);
                        }

                        if (temptureData != null) {
                            obj.setBaseTemperature(temptureData.getBaseTempture());
                            obj.setTemperature(temptureData.getTempture());
                        }

                        fiveMinuteData = obj;
                    }

                    // A record is listed only if it has a time, so bodies whose time was rejected
                    // or invalid contribute nothing to any of the outputs below.
                    if (fiveMinuteData != null && fiveMinuteData.getTimeBean() != null && !fiveMinuteData.getTimeBean().isLeadTime()) {
                        fiveMinuteList.add(fiveMinuteData);
                    }
                }
            }

            list2.size();

            if (!fiveMinuteList.isEmpty()) {
                ArrayList<OriginData3> outerPressureDataList = new ArrayList<>();
                for (int listsize = 0; listsize < fiveMinuteList.size(); ++listsize) {
                    FiveMinuteData outerPressureData = fiveMinuteList.get(listsize);
                    int outerResultSize = fiveMinuteList.size();
                    int outerFiveMinuteNumber = listsize + 1;
                    // Each record becomes one OriginData3. Distance is divided by 1000 and passed
                    // to getPositionDouble with 3 digits, and calories are divided by 10 with 1
                    // digit, so dis 1234 gives 1.234.
                    if (outerPressureData.getTimeBean() != null) {
                        TimeData timeBean = outerPressureData.getTimeBean();
                        OriginData3 originData3 = new OriginData3();
                        originData3.setDate(timeBean.getDateForDb());
                        originData3.setmTime(timeBean);
                        SportFiveMinuteData sportFiveMinuteData = outerPressureData.getSportFiveMinuteData();
                        originData3.setSportValue(sportFiveMinuteData.getSport());
                        originData3.setGesture(new int[]{sportFiveMinuteData.getPose()});
                        originData3.setStepValue(sportFiveMinuteData.getStep());
                        originData3.setWear(sportFiveMinuteData.getWear());
                        int dis = sportFiveMinuteData.getDis();
                        int kal = sportFiveMinuteData.getKal();
                        double allDis = SportUtil.getPositionDouble(dis / 1000.0, 3);
                        double allKcal = SportUtil.getPositionDouble(kal / 10.0, 1);
                        originData3.setDisValue(allDis);
                        originData3.setCalValue(allKcal);
                        if (outerPressureData.getBp() != null && outerPressureData.getBp().length == 2) {
                            originData3.setHighValue(outerPressureData.getBp()[0]);
                            originData3.setLowValue(outerPressureData.getBp()[1]);
                        }
                        int[] ecgRefValue = outerPressureData.getHeart();
                        // getRate feeds the ppgs array and getHeart feeds the ecgs array. The
                        // half-hour averaging below reads both arrays back.
                        originData3.setPpgs(outerPressureData.getRate());
                        originData3.setEcgs(ecgRefValue);
                        originData3.setResRates(outerPressureData.getBreath());
                        originData3.setSleepStates(outerPressureData.getSleep());
                        float bloodValue = outerPressureData.getBloodGlucose() / 100.0F;
                        originData3.setBloodGlucose(bloodValue);
                        // Risk level 0 leaves the OriginData3 risk level unset.
                        if (outerPressureData.getBloodGlucoseRiskLevel() == 1) {
                            originData3.setBloodGlucoseRiskLevel(EBloodGlucoseRiskLevel.LOW);
                        } else if (outerPressureData.getBloodGlucoseRiskLevel() == 2) {
                            originData3.setBloodGlucoseRiskLevel(EBloodGlucoseRiskLevel.MIDDLE);
                        } else if (outerPressureData.getBloodGlucoseRiskLevel() == 3) {
                            originData3.setBloodGlucoseRiskLevel(EBloodGlucoseRiskLevel.HIGH);
                        }

                        Spo2hMinuteData spo2hMinuteData = outerPressureData.getSpo2HMinuteData();
                        // The SpO2 arrays, blood composition, temperatures and package numbering
                        // are set only when the record has SpO2 data. The count getter feeds
                        // apneaResults and the result getter feeds isHypoxias.
                        if (spo2hMinuteData != null) {
                            int[] oxygens = spo2hMinuteData.getSpo2hValue();
                            originData3.setOxygens(oxygens);
                            int[] apneaResults = spo2hMinuteData.getApneaCount();
                            originData3.setApneaResults(apneaResults);
                            int[] corrects = spo2hMinuteData.getHypoxiaTime();
                            originData3.setHypoxiaTimes(corrects);
                            int[] isHypoxias = spo2hMinuteData.getApneaResult();
                            originData3.setIsHypoxias(isHypoxias);
                            int[] cardiacLoads = spo2hMinuteData.getCardiacLoad();
                            originData3.setCardiacLoads(cardiacLoads);
                            int[] correct1 = spo2hMinuteData.getCheckFlag();
                            originData3.setCorrects(correct1);
                            BloodComponent bloodComposition = outerPressureData.getBloodComposition();
                            if (bloodComposition != null) {
                                originData3.setBloodComposition(bloodComposition);
                            }

                            originData3.setBaseTemperature(outerPressureData.getBaseTemperature());
                            originData3.setTemperature(outerPressureData.getTemperature());
                            // allPackage is the number of decoded records and packageNumber is
                            // this record's 1-based position among them, for example 3 of 12.
                            originData3.setAllPackage(outerResultSize);
                            originData3.setPackageNumber(outerFiveMinuteNumber);
                        }
                        outerPressureDataList.add(originData3);
                        originData3.toString();
                    }
                }

                if (withHrv) {
                    fiveMinuteList.size();

                    ArrayList<HRVOriginData> arrayList = new ArrayList<>();
                    // Each record expands into one HRVOriginData per entry of hrv5, dated by the
                    // record time plus j2 minutes. The rate string is that minute's ten RR values
                    // joined by commas, taken from rr50 at offset j2 * 10.
                    for (int i = 0; i < fiveMinuteList.size(); i++) {
                        FiveMinuteData fiveMinuteData = fiveMinuteList.get(i);
                        ArrayList<HRVOriginData> sourceData = new ArrayList<>();
                        HRVFiveMinuteData hrvFiveMinuteData = fiveMinuteData.getHrvFiveMinuteData();
                        TimeData timeData2 = fiveMinuteData.getTimeBean();
                        if (hrvFiveMinuteData != null) {
                            int i2 = hrvFiveMinuteData.getHrvType();
                            int[] hrv5 = hrvFiveMinuteData.getHrv5();
                            int[] rr50 = hrvFiveMinuteData.getRr50();
                            for (int j2 = 0; j2 < hrv5.length; j2++) {
                                TimeData addSeconds = addSeconds(timeData2, j2 * 60);

                                HRVOriginData hRVOriginData = new HRVOriginData();
                                hRVOriginData.setDate(addSeconds.getDateForDb());
                                hRVOriginData.setmTime(addSeconds);
                                hRVOriginData.setTempOne(0);
                                hRVOriginData.setHrvValue(hrv5[j2]);
                                StringBuilder rr10Value = new StringBuilder();
                                int offset = j2 * 10;
                                for (int k = offset; k < offset + 10; k++) {
                                    rr10Value.append(rr50[k]);
                                    if (k != (offset + 10) - 1) {
                                        rr10Value.append(",");
                                    }
                                }
                                hRVOriginData.setRate(rr10Value.toString());
                                hRVOriginData.setCurrentPackNumber(0);
                                hRVOriginData.setAllCurrentPackNumber(0);
                                hRVOriginData.setHrvType(i2);
                                sourceData.add(hRVOriginData);
                            }
                        }
                        arrayList.addAll(sourceData);
                    }

                    arrayList.size();
                    // HRV results are sent before the five-minute, SpO2 and half-hour results.
                    originListener.onOriginHRVOriginListDataChange(arrayList);
                }

                fiveMinuteList.size();

                ArrayList<Spo2hOriginData> outerPressureDataList3 = new ArrayList<>();
                // Each record with SpO2 data gives up to five per-minute entries, dated by the
                // record time plus m minutes. Records without SpO2 data add nothing to this list.
                for (int listsize = 0; listsize < fiveMinuteList.size(); ++listsize) {
                    FiveMinuteData fiveMinuteData = fiveMinuteList.get(listsize);
                    ArrayList<Spo2hOriginData> arrayList5 = new ArrayList<>();
                    Spo2hMinuteData spo2hMinuteData = fiveMinuteData.getSpo2HMinuteData();
                    if (spo2hMinuteData != null) {
                        TimeData timeData2 = fiveMinuteData.getTimeBean();
                        int[] heartArray = fiveMinuteData.getRate();
                        int[] ecgCorr = fiveMinuteData.getHeart();
                        int[] pressureArray = fiveMinuteData.getBreath();
                        int[] sleepSportArray = fiveMinuteData.getSleepSport();
                        HRVFiveMinuteData hrvFiveMinuteData = fiveMinuteData.getHrvFiveMinuteData();
                        int[] hrvAvg = null;
                        if (hrvFiveMinuteData != null) {
                            hrvAvg = hrvFiveMinuteData.getHrv5();
                        }

                        int[] spo2hValues = spo2hMinuteData.getSpo2hValue();
                        int[] apneaCounts = spo2hMinuteData.getApneaCount();
                        int[] apneaResults = spo2hMinuteData.getApneaResult();
                        int[] hypoxiaTimes = spo2hMinuteData.getHypoxiaTime();
                        int[] cardiacLoads = spo2hMinuteData.getCardiacLoad();
                        int[] checkFlags = spo2hMinuteData.getCheckFlag();

                        for (int m = 0; m < Math.min(spo2hValues.length, 5); ++m) {
                            int oe = cardiacLoads[m];
                            int spo2Value = spo2hValues[m];
                            int apneaCount = apneaCounts[m];
                            int of = apneaResults[m];
                            int hypoxiaTime = hypoxiaTimes[m];
                            int checkFlag = checkFlags[m];
                            int hrvValue = 0;
                            if (hrvAvg != null) {
                                hrvValue = hrvAvg[m];
                            }

                            int pressureValue = pressureArray[m];
                            int sleepSportValue = 0;
                            if (sleepSportArray != null && sleepSportArray.length > 0) {
                                sleepSportValue = sleepSportArray[m];
                            }

                            int heartValue = ecgCorr[m];
                            // The heart value comes from getHeart unless it is outside 30 to 200,
                            // in which case getRate's value for the same minute is used. A 0 from
                            // getHeart with 72 from getRate gives 72.
                            if (heartValue < 30 || heartValue > 200) {
                                heartValue = heartArray[m];
                            }

                            TimeData addSeconds = addSeconds(timeData2, m * 60);
                            Spo2hOriginData spo2hOriginData = new Spo2hOriginData();
                            spo2hOriginData.setDate(addSeconds.getDateForDb());
                            spo2hOriginData.setmTime(addSeconds);
                            spo2hOriginData.setOxygenValue(spo2Value);
                            if (includeHeartRate) {
                                spo2hOriginData.setHeartValue(heartValue);
                                spo2hOriginData.setSportValue(sleepSportValue);
                                spo2hOriginData.setApneaResult(apneaCount);
                                spo2hOriginData.setIsHypoxia(of);
                                spo2hOriginData.setHypoxiaTime(hypoxiaTime);
                                spo2hOriginData.setHypopnea(0);
                                spo2hOriginData.setCardiacLoad(oe);
                                spo2hOriginData.sethRVariation(hrvValue);
                                spo2hOriginData.setStepValue(0);
                                spo2hOriginData.setRespirationRate(pressureValue);
                                spo2hOriginData.setTemp1(checkFlag);
                            }

                            arrayList5.add(spo2hOriginData);
                        }
                    }
                    outerPressureDataList3.addAll(arrayList5);
                }
                outerPressureDataList3.size();

                outerPressureDataList.size();

                System.out.println("数据DF读取处理，开始保存第" + days + "天数据,Origin3Data共" + outerPressureDataList.size() + "条");
                // The listener receives the five-minute list, then the SpO2 list, then the
                // half-hour data, in that order.
                originListener.onOriginFiveMinuteListDataChange(outerPressureDataList);
                originListener.onOriginSpo2OriginListDataChange(outerPressureDataList3);

                OriginHalfHourData originHalfHourData = null;
                if (!outerPressureDataList.isEmpty()) {
                    System.out.println("===============>开始获取 原始数据半小时， 原始数据长度：" + outerPressureDataList.size());
                    System.out.println("=》》》【获取半小时心率数据】 date = " + days);
                    ArrayList<HalfHourRateData> halfHourRateDatas = new ArrayList<>();
                    Iterator<OriginData3> iterator = outerPressureDataList.iterator();
                    // Half-hour buckets, 48 per day. ECG and PPG values from 30 to 200 are summed
                    // and counted per bucket, and the two are pooled later.
                    int[] ecgSum = new int[48];
                    int[] ecgCount = new int[48];
                    int[] ppgSum = new int[48];
                    int[] ppgCount = new int[48];
                    TimeData timeBeanTmp = null;

                    while (iterator.hasNext()) {
                        OriginData3 originData3 = iterator.next();
                        TimeData timeBean = originData3.getmTime();
                        if (!DateHelper.isValidTime(timeBean)) {
                            continue;
                        }
                        // The first record with a valid date supplies the year, month and day used
                        // for every half-hour slot below.
                        if (timeBeanTmp == null && DateHelper.isValidDate(timeBean.getDateAndClockForDb())) {
                            timeBeanTmp = originData3.getmTime();
                        }

                        int hour = timeBean.getHour() * 60;
                        // The bucket is minutes since midnight divided by 30, so 13:47 gives 827 /
                        // 30 = 27, the 13:30 slot. The timeIndex < 48 checks keep the index within
                        // the arrays.
                        int timeIndex = (timeBean.getMinute() + hour) / 30;
                        int[] ecg = originData3.getEcgs();
                        int[] ppg = originData3.getPpgs();
                        if (ecg != null) {
                            for (int ecgValue : ecg) {
                                if (ecgValue <= 200 && ecgValue >= 30 && timeIndex < 48) {
                                    ecgSum[timeIndex] += ecgValue;
                                    ++ecgCount[timeIndex];
                                }
                            }
                        }

                        if (ppg != null) {
                            for (int ppgValue : ppg) {
                                if (ppgValue <= 200 && ppgValue >= 30 && timeIndex < 48) {
                                    ppgSum[timeIndex] += ppgValue;
                                    ++ppgCount[timeIndex];
                                }
                            }
                        }
                    }

                    int rateDayCount;
                    // For today (days == 0) only slots up to the current half hour are built. At
                    // 10:15 that is 615 / 30 = 20, so slots 0 to 20. Earlier days use all slots
                    // from 0 to 47.
                    if (days == 0) {
                        System.out.println("=》》》【获取半小时心率数据】 TimeData.getSysHour = " + TimeData.getSysHour());
                        System.out.println("=》》》【获取半小时心率数据】 TimeData.getSysMiute = " + TimeData.getSysMiute());
                        int sysMinutes = TimeData.getSysHour() * 60;
                        rateDayCount = (TimeData.getSysMiute() + sysMinutes) / 30;
                    } else {
                        rateDayCount = 47;
                    }

                    System.out.println("=》》》【获取半小时心率数据】 rateDayCount = " + rateDayCount);

                    for (int indexOthers = 0; indexOthers <= rateDayCount; ++indexOthers) {
                        TimeData time = new TimeData();
                        time.setYear(timeBeanTmp.getYear());
                        time.setMonth(timeBeanTmp.getMonth());
                        time.setDay(timeBeanTmp.getDay());
                        // Slot n starts at hour n / 2, at minute 0 for even n and 30 for odd n, so
                        // slot 27 is 13:30.
                        time.setHour(indexOthers / 2);
                        time.setMinute(indexOthers % 2 == 0 ? 0 : 30);
                        int sum = ecgSum[indexOthers] + ppgSum[indexOthers];
                        int count;
                        int rate;
                        // ECG and PPG values are pooled and averaged with integer division: sum
                        // 710 over 10 values gives 71. Slots with no values, or an average of 0,
                        // are left out.
                        if (sum != 0 && (count = ecgCount[indexOthers] + ppgCount[indexOthers]) != 0) {
                            rate = sum / count;
                        } else {
                            rate = 0;
                        }

                        if (rate != 0) {
                            HalfHourRateData halfHourRateData = new HalfHourRateData(time, rate);
                            halfHourRateData.setPpgCount(ppgCount[indexOthers]);
                            halfHourRateData.setEcgCount(ecgCount[indexOthers]);
                            halfHourRateDatas.add(halfHourRateData);
                        }
                    }

                    // Blood oxygen, the detail list and the total are computed from the same
                    // OriginData3 list by EcgPacketUtil helpers, and the day offset is passed only
                    // to the first.
                    ArrayList bloodOxygenList = EcgPacketUtil.buildHalfHourData(days, outerPressureDataList);

                    ArrayList hrvList = EcgPacketUtil.buildHalfHourDetails(outerPressureDataList);

                    int residuePressure = EcgPacketUtil.computeTotal(outerPressureDataList);

                    // Field 6 is DAY_OF_YEAR, and fields 11, 12, 13 and 14 are HOUR_OF_DAY,
                    // MINUTE, SECOND and MILLISECOND, so the date ends at midnight.
                    Calendar dayc = Calendar.getInstance();
                    dayc.add(6, -1 * days);
                    dayc.set(11, 0);
                    dayc.set(12, 0);
                    dayc.set(13, 0);
                    dayc.set(14, 0);
                    originHalfHourData = new OriginHalfHourData(halfHourRateDatas, bloodOxygenList, hrvList, residuePressure);
                    originHalfHourData.setDate(dateFormat.format(dayc.getTime()));
                }

                // The value passed here is null when no OriginData3 was built, for example when
                // every record lacked a time.
                originListener.onOriginHalfHourDataChange(originHalfHourData);
                System.out.println("数据DF读取处理，结束保存第" + days + "天数据");
            }
        }

        // With watchDay 3, finishing day 1 requests day 2 because 2 <= 2, and finishing day 2 ends
        // the read because 3 > 2. readOneDay ends it after the first day regardless.
        int nextPackageToRead = days + 1;
        if (nextPackageToRead <= watchDay - 1 && !readOneDay) {
            List<byte[]> packages = dataPackets;

            if (packages != null && !packages.isEmpty()) {
                dataPackets.clear();   // 清空原来的包
            }

            // The next request uses the following day, 1, and the current readOneDay and watchDay
            // values, and startRead arms a fresh timeout for it.
            ReadOriginSetting newSetting = new ReadOriginSetting(nextPackageToRead, 1, readOneDay, watchDay);
            startRead(bluetoothClient, macAddress, writeResponse, newSetting, includeHeartRate, withHrv);
        } else {

            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }

            // Completion reports full progress and then onReadOriginComplete, after the timeout
            // has been cancelled.
            if (originListener != null) {
                originListener.onReadOriginProgress(1.0F);
                originListener.onReadOriginComplete();
            }

        }
    }

    /**
     * Classifies each notification after passing it to the inherited handler. Packets shorter than
     * 20 bytes, and any packet before a listener is set, are ignored. Every other packet is
     * stored. Index bytes of -1, -1 mark the end of a day, a zero byte 3 marks a block header, and
     * anything else is payload.
     */
    @Override
    public final void handler(byte[] data) {
        super.handler(data);
        if (data.length < 20) {
            return;
        }

        if (originListener == null) {
            return;
        }

        dataPackets.add(data);

        int[] packetInfo = VpBleByteUtil.byte2HexToIntArr(data);

        byte byte1 = data[1];
        byte byte2 = data[2];
        if (byte1 == byte2 && byte2 == -1) {
            // totalPackages is -1 only after a previous end packet reset it and before any header
            // arrived. In that case byte 7 of the end packet supplies the day value.
            if (totalPackages == -1) {
                totalPackages = packetInfo[7];
            }

            // Progress for the end packet is the 16-bit value from bytes 3 and 4, reported both as
            // the current package and as the index.
            int progress = VpBleByteUtil.twoByteToUnsignedInt(data[4], data[3]);
            VpBleByteUtil.byte2HexForShow(data);
            originListener.onReadOriginProgressDetail(totalPackages, DateHelper.getDate(-totalPackages), progress, progress);

            // processPackets runs on the calling thread and may already send the next day's
            // request. The resets below happen only after it returns.
            processPackets(totalPackages);
            lastProgress = -1;
            totalPackages = -1;
        } else if (data[3] == 0) {
            // Each header refreshes totalPackages from byte 7 and currentPackage from bytes 4-5.
            // The index from bytes 1-2 is reported only when it differs from the last one
            // reported.
            totalPackages = packetInfo[7];
            int j = VpBleByteUtil.twoByteToUnsignedInt(byte2, byte1);
            currentPackage = VpBleByteUtil.twoByteToUnsignedInt(data[5], data[4]);
            VpBleByteUtil.byte2HexForShow(data);

            byte byte3 = data[3];
            byte byte4 = data[6];
            if (lastProgress != j) {
                originListener.onReadOriginProgressDetail(totalPackages, DateHelper.getDate(-totalPackages), currentPackage, j);
            }
            lastProgress = j;
        } else {
            // Payload packets reuse the total and current package from the last header and report
            // progress only when their index changes.
            int k = VpBleByteUtil.twoByteToUnsignedInt(byte2, byte1);

            byte byte5 = data[3];

            VpBleByteUtil.byte2HexForShow(data);
            if (lastProgress != k) {
                originListener.onReadOriginProgressDetail(totalPackages, DateHelper.getDate(-totalPackages), currentPackage, k);
            }

            lastProgress = k;
        }
    }
}
