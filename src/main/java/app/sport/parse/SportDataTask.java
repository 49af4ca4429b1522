/*
 * Parses byte packets from a device on a worker thread and passes each finished result to a
 * DisconnectTimerTask through dispatch, together with the packet's first byte and the command
 * byte. The mode set at construction picks one of three paths. Mode 0 finishes a two-part track
 * held in a CommandParser. Mode 1 merges multi-packet sport records into the parser's tempBuffer
 * and decodes them once the last packet arrives. Any other mode decodes world-clock entries into a
 * supplied ArrayList. Modes 0 and 1 read and write buffers, flags, maps and a read cursor stored
 * on the shared CommandParser, so packets for one parser have to run one at a time and in arrival
 * order for the merged buffers to be right.
 */
package app.sport.parse;

import com.jieli.component.utils.ComponentUtilsAliases;
import com.dradanor.orunningplus.manager.DisconnectTimerTask;
import com.veepoo.protocol.OneLineHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import bean.AltitudeItem;
import bean.HeartRateData;
import bean.KilometerData;
import bean.LapItem;
import bean.StepData;
import bean.SwimData;
import bean.TrackBean;
import bean.TrackPointBean;

import app.debug.BleLogHelper;
import text.StringUtils;

import bleutils.BleDebugLog;
import bleutils.ByteHexUtils;
import util.DateFormatUtils;

/**
 * Each instance handles one packet: every input is a final field set by a constructor, and run
 * does all the work on whatever thread executes it.
 */
public final class SportDataTask implements Runnable {
    /**
     * Picks the branch in run: 0 for track assembly, 1 for parseResponse, and any other value for
     * the world-clock list.
     */
    public final int mode;
    /**
     * Holds a CommandParser in modes 0 and 1 and an ArrayList otherwise; run casts it to match the
     * mode, so a mode paired with the wrong object fails with ClassCastException.
     */
    public final Object target;
    /**
     * Receives each finished result through dispatch, with data[0] and command passed alongside.
     */
    public final DisconnectTimerTask listener;
    /**
     * The raw packet: byte 0 is forwarded to dispatch, and the header bytes the parsers read sit
     * at indexes 5 to 7.
     */
    public final byte[] data;
    /**
     * Passed through unchanged as the second argument of every dispatch call.
     */
    public final byte command;

    /**
     * Used for the CommandParser paths; parseType needs to be 0 or 1 for the parser cast in run to
     * hold, because any other value takes the world-clock path and casts target to ArrayList.
     */
    public SportDataTask(CommandParser parser, byte[] dataBytes, DisconnectTimerTask disconnectTimerTask, byte commandByte, int parseType) {
        mode = parseType;
        target = parser;
        data = dataBytes;
        listener = disconnectTimerTask;
        command = commandByte;

    }

    /**
     * Fixes mode at 2, the world-clock path; decoded entries are appended to dataList, and that
     * same list is then dispatched as the result.
     */
    public SportDataTask(byte[] dataBytes, ArrayList dataList, DisconnectTimerTask disconnectTimerTask, byte commandByte) {
        mode = 2;
        data = dataBytes;
        target = dataList;
        listener = disconnectTimerTask;
        command = commandByte;
    }

    /**
     * Branches on mode; each branch makes at most one dispatch call, and a packet shorter than 8
     * bytes makes none on any branch.
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CommandParser parser = (CommandParser) target;
                // Packets under 8 bytes are ignored, so data[5] and the other header bytes can be
                // read without bounds errors.
                if (data.length < 8) return;

                try {
                    // appendTrackData takes the packet first; only when it leaves nextErrorFlag
                    // and nextFlag both at zero and trackBuffer non-null does this code treat the
                    // track buffer as complete.
                    CommandParser.appendTrackData(parser, data);

                    if (parser.nextErrorFlag != 0 || parser.nextFlag != 0 || parser.trackBuffer == null)
                        return;

                    // data[5] tells which half of a track the assembled buffer holds: 0 for the
                    // location point and 1 for the route; any other value stores nothing but still
                    // clears the buffer below.
                    byte trackPoint = data[5];
                    BleDebugLog.debug("合成数据长度：" + parser.trackBuffer.length + " trackPoint=" + trackPoint);

                    switch (trackPoint) {
                        case 0: {

                            TrackPointBean pointBean = CommandParser.parseLocationData(parser, parser.trackBuffer);
                            if (pointBean != null) {
                                parser.trackMap.put("pointBean", pointBean);
                                // trackFlags[0] records that the point half is stored in trackMap;
                                // only the route case checks both flags.
                                parser.trackFlags[0] = true;
                            }
                            break;
                        }
                        case 1: {

                            // The route result goes into the same trackMap under its own key, so
                            // one dispatched map carries both halves.
                            TrackBean trackBean = CommandParser.parseRouteData(parser, parser.trackBuffer);
                            if (trackBean != null) {
                                parser.trackMap.put("trackBean", trackBean);
                                parser.trackFlags[1] = true;
                            }
                            BleDebugLog.debug("合成数据长度receivedResponses：" + parser.trackFlags[0] + " =" + parser.trackFlags[1]);
                            // Only this route case dispatches, so a point that arrives after its
                            // route waits until a later route packet completes the pair. When both
                            // are present, the flags are cleared and a fresh map is made, so the
                            // next track starts empty and this code does not touch the dispatched
                            // map again.
                            if (parser.trackFlags[0] && parser.trackFlags[1]) {
                                BleDebugLog.debug("输出TrackPointMapTrackPointMap￥$TraonReceiveDatac");
                                parser.trackFlags[0] = false;
                                parser.trackFlags[1] = false;
                                listener.dispatch(data[0], command, parser.trackMap);
                                parser.trackMap = new HashMap<>();
                            }
                            break;
                        }
                    }
                    // The assembled buffer is dropped after every completed assembly, whatever the
                    // type byte, so the next packets build a new buffer.
                    parser.trackBuffer = null;
                } catch (Exception e) {
                    BleDebugLog.error("轨迹名称发送返回响应解析错误：" + e);
                    // The buffer is also cleared when parsing throws, so a bad buffer is not
                    // extended by later packets.
                    parser.trackBuffer = null;
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                parseResponse();
                return;
            }
            default: {
                if (data.length < 8) return;

                // The payload starts at index 5; for example, a 12-byte packet gives a 7-byte
                // payload.
                int payloadLength = data.length - 5;
                // Byte 6 is only logged here; it lies inside the payload and is read again by the
                // loop as the first entry's name-length byte.
                byte flagByte = data[6];
                BleDebugLog.debug("多时区返回： " + ByteHexUtils.bytesToHex(data) + "**" + flagByte);
                byte[] dataByte = new byte[payloadLength];
                System.arraycopy(data, 5, dataByte, 0, data.length - 5);
                BleLogHelper.appendBytesAndLog(dataByte, new StringBuilder("多时区返回：= "));

                // Entries are appended to the list given to the constructor, not to a new one.
                ArrayList list = (ArrayList) target;

                // Each payload entry is one GMT byte, one unsigned name-length byte, then that
                // many name bytes, packed back to back with no separator.
                int offset = 0;
                // An entry needs at least its GMT byte and its length byte, so fewer than two
                // bytes left ends decoding.
                while (offset + 1 < payloadLength) {
                    byte[] gmtBytes = {dataByte[offset]};
                    byte nameLengthByte = dataByte[offset + 1];
                    int nameLength = nameLengthByte & 0xFF;
                    // A name that would run past the payload end stops the loop and keeps the
                    // entries parsed so far; for example, at offset 4 of a 7-byte payload only
                    // 7-4-2 = 1 byte is left, so a length of 2 breaks.
                    if (nameLength > payloadLength - offset - 2) {
                        break;
                    }
                    byte[] nameBytes = new byte[nameLength];
                    System.arraycopy(dataByte, offset + 2, nameBytes, 0, nameLength);

                    int nextOffset = offset + nameLength;
                    // Steps over the GMT byte, the length byte and the name: from offset 0 with a
                    // 3-byte name, the next entry starts at offset 5.
                    offset = nextOffset + 2;
                    BleDebugLog.debug("多时区返回：= " + ByteHexUtils.bytesToHex(dataByte) + "**" + ByteHexUtils.bytesToHex(nameBytes));

                    // These prints only write to standard output and have no effect on the entries
                    // built below.
                    System.out.println(StringUtils.appendInt(gmtBytes[0] & 0xFF, "时间：", "**").append(ByteHexUtils.bytesToHex(gmtBytes)).toString());
                    int sample = Integer.parseInt("CE", 16);
                    if ((sample & 0x80) != 0) {
                        sample = sample - 256;
                    }
                    System.out.println("时间：" + sample);
                    System.out.println("数组元素：" + ByteHexUtils.bytesToString(nameBytes));
                    System.out.println("数组元素：" + ByteHexUtils.bytesToHex(nameBytes));


                    HashMap map = new HashMap();
                    // Turning the byte into hex and parsing it back gives its unsigned value, 0 to
                    // 255, which the next step makes signed.
                    int number = Integer.parseInt(ByteHexUtils.bytesToHex(gmtBytes).trim(), 16);
                    // the offset byte is signed
                    if ((number & 0x80) != 0) {
                        number = number - 256;
                    }

                    // The value is stored as a string of the signed value divided by ten,
                    // truncated toward zero: 0x50 gives 80 and "8", 0xB0 gives 176, then -80 and
                    // "-8", and 0xAB gives -85 and "-8".
                    map.put("worldClockGmt", "" + (number / 10));
                    // The name bytes are stored as converted by bytesToString; an empty name is
                    // kept as an entry.
                    map.put("worldClockName", ByteHexUtils.bytesToString(nameBytes));
                    list.add(map);
                }

                // The constructor's list is dispatched, so it carries any entries it held before
                // this packet plus the new ones.
                listener.dispatch(data[0], command, list);
                break;
            }
        }
    }

    /**
     * Buffers sport-data packets into parser.tempBuffer, and when a packet's byte 7 is zero, walks
     * the merged buffer tag by tag, building one map per sport record and dispatching the list of
     * maps.
     */
    private final void parseResponse() {
        byte hourMask;
        byte startFlagLow;
        byte startFlagHigh;
        int flag;
        byte[] startFlagBytes;


        StringBuilder result = new StringBuilder("新运动协议返回： ");
        byte[] dataByteOneBag = data;

        BleLogHelper.appendBytesAndLog(dataByteOneBag, result);
        // Packets under 8 bytes are logged by the call above but otherwise ignored.
        if (dataByteOneBag.length < 8) return;
        startFlagLow = dataByteOneBag[5];
        startFlagHigh = dataByteOneBag[6];

        startFlagBytes = new byte[]{startFlagLow, startFlagHigh};
        // Bytes 5 and 6 form a two-byte flag; a flag equal to parser.nullIndex ends handling
        // before anything is buffered or parsed.
        flag = ByteHexUtils.twoBytesToInt(startFlagBytes);
        // Byte 7 equal to zero marks the last packet of a transfer and starts parsing below; any
        // other value only buffers the packet.
        hourMask = dataByteOneBag[7];

        CommandParser parser = (CommandParser) target;
        if (flag == parser.nullIndex) {
            return;
        }

        // The flag is saved on the parser, where the track path in run reads nextFlag when
        // deciding whether assembly is complete.
        parser.nextFlag = flag;
        // First packet: it is copied whole, header included, and the cursor is set to 7 so the
        // pre-increment in the parse loop starts at index 8, the first byte after the header.
        if (parser.tempBuffer == null) {
            parser.tempBuffer = new byte[dataByteOneBag.length];
            System.arraycopy(dataByteOneBag, 0, parser.tempBuffer, 0, dataByteOneBag.length);
            parser.readPosition = 7; //同步读取标志位
        } else {

            // Later packets: their first 8 bytes are dropped and only bytes from index 8 onward
            // are appended; for example, a 20-byte buffer plus a 30-byte packet becomes 20 + 22 =
            // 42 bytes.
            int len = parser.tempBuffer.length;
            byte[] oldData = new byte[len];
            System.arraycopy(parser.tempBuffer, 0, oldData, 0, len);
            byte[] newData = new byte[len + dataByteOneBag.length - 8];
            parser.tempBuffer = newData;
            System.arraycopy(oldData, 0, parser.tempBuffer, 0, len);

            int i = dataByteOneBag.length - 8;
            byte[] tempByte = new byte[i];
            System.arraycopy(dataByteOneBag, 8, tempByte, 0, i);
            System.arraycopy(tempByte, 0, parser.tempBuffer, len, dataByteOneBag.length - 8);
        }
        //当一包结束了,就解析一包
        if (hourMask == 0) {
            // Holds one map per sport record, in the order the records appear in the buffer.
            ArrayList list = new ArrayList();
            StringBuilder parserBuilder = new StringBuilder("运动数据合成结果：");
            BleLogHelper.appendIntAndLogZh(parser.tempBuffer.length, parserBuilder);

            try {
            // Each pass moves the cursor one byte and reads it as a tag; bytes that match no tag
            // are stepped over one at a time, while the cases that read their own fields leave the
            // cursor on the last byte they used, so the next pass lands on the byte after the
            // block.
            while (true) {

                parser.readPosition++;
                if (parser.readPosition >= parser.tempBuffer.length) {
                    break;
                }
                byte shouldCheck = parser.tempBuffer[parser.readPosition];

                switch (shouldCheck) {
                    // 0xAA is a summary header; it, 0xAB and 0xAC each open a new record.
                    case (byte) 0xAA: {
                        // dataCount lives on the parser; from the second header onward the map
                        // being filled is finished, added to the list and replaced, so the detail
                        // blocks after a header go into that header's map.
                        parser.dataCount++;
                        if (parser.dataCount > 1) {
                            list.add(parser.sportDataMap);
                            parser.sportDataMap = new HashMap<>();
                        }

                        byte version;
                        int type;
                        byte year;
                        byte month;
                        byte day;
                        byte hour;
                        byte minute;
                        byte second;

                        int sportTime;
                        int sportDistance;
                        int sportCalorie;
                        int sportStep;
                        int maxHeart;
                        int avgHeart;
                        int minHeart;
                        int maxFrequency;
                        int avgFrequency;
                        int minFrequency;
                        int maxPace;
                        int avgPace;
                        int minPace;
                        int goUpAltitude;
                        int dropAltitude;
                        int gpsNumber;
                        int hrCount;
                        int kilometer;
                        int stepCount;
                        int durationPause;


                        // The summary body after the tag is a fixed 57 bytes: eight single bytes
                        // (version, type, year, month, day, hour, minute, second), four 4-byte
                        // totals, three heart-rate bytes, eight 2-byte values, a 4-byte GPS count,
                        // two 2-byte counts, a 4-byte heart-rate count and a 2-byte pause value.
                        parser.readPosition++;
                        version = parser.tempBuffer[parser.readPosition];

                        parser.readPosition++;
                        // Type is masked to 0 to 255, while the version and the date and time
                        // bytes stay signed and are stored as the widened signed value.
                        type = parser.tempBuffer[parser.readPosition] & 0xFF;

                        parser.readPosition++;
                        year = parser.tempBuffer[parser.readPosition];

                        parser.readPosition++;
                        month = parser.tempBuffer[parser.readPosition];

                        parser.readPosition++;
                        day = parser.tempBuffer[parser.readPosition];

                        parser.readPosition++;
                        hour = parser.tempBuffer[parser.readPosition];

                        parser.readPosition++;
                        minute = parser.tempBuffer[parser.readPosition];

                        parser.readPosition++;
                        second = parser.tempBuffer[parser.readPosition];

                        // Array initializers run left to right, so the four pre-increments take
                        // consecutive bytes in buffer order; the same holds for every multi-byte
                        // read below.
                        byte[] sportTimeBytes = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        sportTime = ByteHexUtils.fourBytesToInt(sportTimeBytes);

                        byte[] sportDistanceByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        sportDistance = ByteHexUtils.fourBytesToInt(sportDistanceByte);

                        byte[] sportCalorieByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        sportCalorie = ByteHexUtils.fourBytesToInt(sportCalorieByte);

                        byte[] sportStepByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        sportStep = ByteHexUtils.fourBytesToInt(sportStepByte);

                        parser.readPosition++;
                        // Heart-rate bytes are read unsigned, so 0xB4 becomes 180 rather than -76.
                        maxHeart = Byte.toUnsignedInt(parser.tempBuffer[parser.readPosition]);
                        parser.readPosition++;
                        avgHeart = Byte.toUnsignedInt(parser.tempBuffer[parser.readPosition]);
                        parser.readPosition++;
                        minHeart = Byte.toUnsignedInt(parser.tempBuffer[parser.readPosition]);

                        byte[] maxFrequencyByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        maxFrequency = ByteHexUtils.twoBytesToInt(maxFrequencyByte);

                        byte[] avgFrequencyByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        avgFrequency = ByteHexUtils.twoBytesToInt(avgFrequencyByte);

                        byte[] minFrequencyByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        minFrequency = ByteHexUtils.twoBytesToInt(minFrequencyByte);

                        byte[] maxPaceByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        maxPace = ByteHexUtils.twoBytesToInt(maxPaceByte);

                        byte[] avgPaceByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        avgPace = ByteHexUtils.twoBytesToInt(avgPaceByte);

                        byte[] minPaceByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        minPace = ByteHexUtils.twoBytesToInt(minPaceByte);

                        byte[] goUpAltitudeByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        goUpAltitude = ByteHexUtils.twoBytesToInt(goUpAltitudeByte);

                        byte[] dropAltitudeByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        dropAltitude = ByteHexUtils.twoBytesToInt(dropAltitudeByte);

                        byte[] gpsNumberByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        gpsNumber = ByteHexUtils.fourBytesToInt(gpsNumberByte);

                        byte[] kilometerByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        kilometer = ByteHexUtils.twoBytesToInt(kilometerByte);

                        byte[] stepCountByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        stepCount = ByteHexUtils.twoBytesToInt(stepCountByte);

                        // The heart-rate count follows the kilometer and step counts in the
                        // buffer, so this read order has to match the byte layout, not the order
                        // of the declarations above.
                        byte[] hrCountByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        hrCount = ByteHexUtils.fourBytesToInt(hrCountByte);

                        byte[] durationPauseByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        durationPause = ByteHexUtils.twoBytesToInt(durationPauseByte);

                        parser.sportDataMap.put("version", (int) version);
                        // The year byte is passed to a helper along with 2000 and the key; the
                        // other date fields are put in directly.
                        ComponentUtilsAliases.q(year, 2000, parser.sportDataMap, "year");
                        parser.sportDataMap.put("month", (int) month);
                        parser.sportDataMap.put("day", (int) day);
                        parser.sportDataMap.put("hour", (int) hour);
                        parser.sportDataMap.put("minute", (int) minute);
                        parser.sportDataMap.put("second", (int) second);
                        parser.sportDataMap.put("type", type); //运动类型
                        parser.sportDataMap.put("sportTime", sportTime); //运动总时间
                        parser.sportDataMap.put("sportDistance", sportDistance);//运动总距离
                        parser.sportDataMap.put("sportCalorie", sportCalorie);//运动总消耗
                        parser.sportDataMap.put("sportStep", sportStep);//运动总步数
                        parser.sportDataMap.put("maxHeart", maxHeart);//整个运动期间最大心率
                        parser.sportDataMap.put("avgHeart", avgHeart);//整个运动期间平均心率
                        parser.sportDataMap.put("minHeart", minHeart);//最小心率
                        parser.sportDataMap.put("goUpAltitude", goUpAltitude);//整个运动期间的上坡累计海拔
                        parser.sportDataMap.put("dropAltitude", dropAltitude);//整个运动期间的下坡累计海拔
                        parser.sportDataMap.put("maxFrequency", maxFrequency);//整个运动期间最大步频
                        parser.sportDataMap.put("avgFrequency", avgFrequency);//整个运动期间平均步频
                        parser.sportDataMap.put("minFrequency", minFrequency);//整个运动期间最小步频
                        parser.sportDataMap.put("maxPace", maxPace);//整个运动期间的最大配速
                        parser.sportDataMap.put("avgPace", avgPace);//整个运动期间的平均配速
                        parser.sportDataMap.put("minPace", minPace);//整个运动期间的最小配速
                        parser.sportDataMap.put("gpsNumber", gpsNumber);
                        parser.sportDataMap.put("hrCount", hrCount);
                        parser.sportDataMap.put("kilometer", kilometer);
                        parser.sportDataMap.put("stepCount", stepCount);
                        parser.sportDataMap.put("durationPause", durationPause);
                        break;
                    }
                    // 0xAB hands the whole buffer to parseSportDetail on the parser; the loop then
                    // continues from whatever readPosition holds after the call.
                    case (byte) 0xAB: {

                        parser.dataCount++;
                        if (parser.dataCount > 1) {
                            list.add(parser.sportDataMap);
                            parser.sportDataMap = new HashMap<>();
                        }

                        parser.parseSportDetail(parser.tempBuffer);
                        break;
                    }
                    // 0xAC works like 0xAB, but the buffer goes to parseTriathlonData.
                    case (byte) 0xAC: {

                        parser.dataCount++;
                        if (parser.dataCount > 1) {
                            list.add(parser.sportDataMap);
                            parser.sportDataMap = new HashMap<>();
                        }

                        parser.parseTriathlonData(parser.tempBuffer);
                        break;
                    }
                    case (byte) 0xB0: {

                        // Layout: the tag, a count byte, a 4-byte base time, then 16 bytes per
                        // point: a 1-byte seconds offset, a sign byte and 4-byte longitude, a sign
                        // byte and 4-byte latitude, and a 2-byte altitude.
                        parser.readPosition++; //跳过命令
                        // The count is a signed byte, so the loop reads 0 to 127 points; values of
                        // 0x80 and above read as negative and give no points.
                        byte tamp = parser.tempBuffer[parser.readPosition];
                        BleDebugLog.debug("运动解析后的数据 0xB0 GPS本组个数：" + tamp);
                        byte[] gpsTimeByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        // The base is the 4-byte value plus DateFormatUtils.getBaseTime(). Each
                        // point adds its unsigned offset in seconds, and Date gets the sum times
                        // 1000; for example, a base of 1000 with offset 0xFF gives 1255 seconds,
                        // or 1,255,000 ms.
                        long basicsGpsTimeBag = ByteHexUtils.fourBytesToLong(gpsTimeByte) + DateFormatUtils.getBaseTime();
                        long tempTime = DateFormatUtils.getBaseTime();
                        BleDebugLog.debug("运动解析后的数据 0xB0 GPS时间：" + basicsGpsTimeBag + "--" + tempTime);
                        Calendar calendar = Calendar.getInstance();

                        ArrayList gpsList = new ArrayList();

                        for (int i = 0; i < tamp; i++) {
                            parser.readPosition++;
                            byte minGpsTime = parser.tempBuffer[parser.readPosition];
                            Date time = new Date((basicsGpsTimeBag + (minGpsTime & 0xFF)) * 1000);
                            calendar.setTime(time);

                            double longitude;
                            parser.readPosition++;
                            // A sign byte of 0x00 makes the value negative, and any other byte
                            // keeps it positive. The magnitude is in millionths, so 121500000
                            // becomes 121.5 or -121.5.
                            int longitudePull = parser.tempBuffer[parser.readPosition] == ((byte) 0x00) ? -1 : 1;
                            byte[] longitudes = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                    parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            longitude = ((double) (ByteHexUtils.fourBytesToInt(longitudes))) / 1000000 * longitudePull; //经度
                            double latitude;
                            parser.readPosition++;
                            // In this block latitude follows longitude; the 0xB1 block reads them
                            // the other way round.
                            int latitudePull = parser.tempBuffer[parser.readPosition] == ((byte) 0x00) ? -1 : 1;
                            byte[] latitudes = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                    parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            latitude = ((double) (ByteHexUtils.fourBytesToInt(latitudes))) / 1000000 * latitudePull; //纬度

                            byte[] altitudeByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            int altitude = ByteHexUtils.twoBytesToInt(altitudeByte); //海拔

                            StringBuilder sb = new StringBuilder();

                            BleDebugLog.debug("运动解析后的数据 经纬度=：" + minGpsTime + "--" + time + "--" + longitude + "  " + latitude);

                            sb.append(calendar.get(Calendar.YEAR)).append("|");
                            // Calendar months are zero-based, hence the +1; the fields are joined
                            // with pipes.
                            sb.append(calendar.get(Calendar.MONTH) + 1).append("|");
                            sb.append(calendar.get(Calendar.DAY_OF_MONTH)).append("|");
                            sb.append(calendar.get(Calendar.HOUR_OF_DAY)).append("|");
                            sb.append(calendar.get(Calendar.MINUTE)).append("|");
                            sb.append(calendar.get(Calendar.SECOND));
                            OneLineHelpers.m(altitude, minGpsTime, "|", "|", sb);
                            ComponentUtilsAliases.z(sb, "|", longitude, "|");

                            // Each point becomes one pipe-joined string, with the latitude
                            // appended as its last field.
                            gpsList.add(sb.append(latitude).toString());
                        }

                        // A later 0xB0 block for the same record is appended to the existing
                        // gpsList instead of replacing it; the other detail blocks merge into
                        // their own lists the same way.
                        if (!parser.sportDataMap.containsKey("gpsList")) {
                            parser.sportDataMap.put("gpsList", gpsList);
                        } else {
                            List arrayList = (List) parser.sportDataMap.get("gpsList");
                            if (arrayList != null) {
                                arrayList.addAll(gpsList);
                                parser.sportDataMap.put("gpsList", arrayList);
                            }
                        }
                        break;
                    }

                    case (byte) 0xB1: {
                        BleDebugLog.debug("运动解析后的数据 开始公里牌解析！！");
                        // Layout: the tag, a count byte, 4 bytes skipped unread, then 18 bytes per
                        // entry: a 4-byte time, a sign byte and 4-byte latitude, a sign byte and
                        // 4-byte longitude, and a 4-byte step total.
                        parser.readPosition++;//跳过命令

                        byte gpsKilometer = parser.tempBuffer[parser.readPosition];//gps公里牌个数
                        // The block's start time is skipped; each entry has its own full 4-byte
                        // time instead.
                        parser.readPosition += 4;//gps起始时间 4个字节
                        ArrayList kilometerList = new ArrayList();
                        for (int i = 0; i < gpsKilometer; i++) {
                            long location_utc;
                            double latitude, longitude;
                            int step;
                            byte[] gpsTimeByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                    parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            // An entry's time is its own 4-byte value plus the base time, not an
                            // offset from the skipped field.
                            location_utc = ByteHexUtils.fourBytesToLong(gpsTimeByte) + DateFormatUtils.getBaseTime();//gps时间戳

                            parser.readPosition++;
                            int lat = parser.tempBuffer[parser.readPosition] == ((byte) 0x00) ? -1 : 1;//纬度正负
                            byte[] tempBatch = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                    parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};//纬度
                            latitude = ((double) (ByteHexUtils.fourBytesToInt(tempBatch))) / 1000000 * lat;

                            parser.readPosition++;
                            int lon = parser.tempBuffer[parser.readPosition] == ((byte) 0x00) ? -1 : 1;//经度正负
                            byte[] tempDis = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                    parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};//经度
                            longitude = ((double) (ByteHexUtils.fourBytesToInt(tempDis))) / 1000000 * lon;

                            byte[] tempSte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                    parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            // The step value is the entry's 4-byte total, stored as read.
                            step = ByteHexUtils.fourBytesToInt(tempSte);//公里牌总歩数

                            KilometerData kilometerData = new KilometerData();
                            kilometerData.time = (location_utc);
                            kilometerData.latitude = latitude;
                            kilometerData.longitude = longitude;
                            kilometerData.step = (step);
                            kilometerList.add(kilometerData);

                            BleDebugLog.debug("运动解析后的数据：" + kilometerData);
                        }

                        if (!parser.sportDataMap.containsKey("kilometerList")) {
                            parser.sportDataMap.put("kilometerList", kilometerList);
                        } else {
                            List arrayList = (List) parser.sportDataMap.get("kilometerList");
                            if (arrayList != null) {
                                arrayList.addAll(kilometerList);
                                parser.sportDataMap.put("kilometerList", arrayList);
                            }
                        }
                        break;
                    }

                    case (byte) 0xB2: {
                        // Layout: the tag, a count byte, a 4-byte base time, then 9 bytes per
                        // entry: an unsigned coefficient byte, a 4-byte count and a 4-byte time
                        // interval.
                        parser.readPosition++;//跳过命令

                        byte stepNumber = parser.tempBuffer[parser.readPosition];
                        BleDebugLog.debug("运动解析后的数据 0xB2 步数本组个数：" + stepNumber);
                        byte[] stepTimeByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        // Every entry in this block gets the same base time; each entry's interval
                        // is kept in its own field.
                        long basicsStepTime = ByteHexUtils.fourBytesToLong(stepTimeByte) + DateFormatUtils.getBaseTime();//基本时间戳

                        ArrayList stepList = new ArrayList();

                        for (int i = 0; i < stepNumber; i++) {
                            parser.readPosition++;
                            int stepCoefficient = parser.tempBuffer[parser.readPosition] & 0xFF; //步数系数
                            int stepCount;
                            byte[] stepCountByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                    parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            stepCount = ByteHexUtils.fourBytesToInt(stepCountByte); //单位步数
                            int stepTimeCoefficient;
                            byte[] stepTimeCoefficientByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                    parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            stepTimeCoefficient = ByteHexUtils.fourBytesToInt(stepTimeCoefficientByte); //时间间隔

                            StepData stepData = new StepData();
                            stepData.basicsStepTime = (basicsStepTime);
                            stepData.stepCoefficient = (stepCoefficient);
                            stepData.stepCount = (stepCount);
                            stepData.stepTimeCoefficient = (stepTimeCoefficient);
                            stepList.add(stepData);
                            BleDebugLog.debug("运动解析后的数据 运动步数：" + stepData);
                        }

                        if (!parser.sportDataMap.containsKey("stepList")) {
                            parser.sportDataMap.put("stepList", stepList);
                        } else {
                            List arrayList = (List) parser.sportDataMap.get("stepList");
                            if (arrayList != null) {
                                arrayList.addAll(stepList);
                                parser.sportDataMap.put("stepList", arrayList);
                            }
                        }
                        break;
                    }

                    case (byte) 0xB3: {

                        // Layout: the tag, a count byte, a 4-byte base time, then 2 bytes per
                        // entry: an unsigned interval and an unsigned heart rate.
                        parser.readPosition++;//跳过命令
                        byte heartHourAndMinutesLaw = parser.tempBuffer[parser.readPosition];//心率本组个数
                        BleDebugLog.debug("运动解析后的数据 0xB3 心率本组个数：" + heartHourAndMinutesLaw);

                        byte[] heartTimeByte = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        long datumLineTime = ByteHexUtils.fourBytesToLong(heartTimeByte) + DateFormatUtils.getBaseTime();//基本时间时间戳

                        ArrayList heartList = new ArrayList();
                        for (int i = 0; i < heartHourAndMinutesLaw; i++) {
                            // A failed read ends only this block's loop, and the entries read so
                            // far are still stored; in the other blocks an overrun aborts the
                            // whole walk through the outer catch.
                            try {
                                parser.readPosition++;
                                int interval = Byte.toUnsignedInt(parser.tempBuffer[parser.readPosition]); //时间间隔
                                parser.readPosition++;
                                int heartRate = Byte.toUnsignedInt(parser.tempBuffer[parser.readPosition]);//心率的值

                                HeartRateData heartRateData = new HeartRateData();
                                // All entries share the block's base time; the interval says where
                                // each reading falls after it.
                                heartRateData.time = (datumLineTime);
                                heartRateData.interval = (interval);
                                heartRateData.heartRate = (heartRate);
                                heartList.add(heartRateData);
                                BleDebugLog.debug("运动解析后的数据：心率值-》" + heartRateData);
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        }

                        if (!parser.sportDataMap.containsKey("hrList")) {
                            parser.sportDataMap.put("hrList", heartList);
                        } else {
                            List arrayList = (List) parser.sportDataMap.get("hrList");
                            if (arrayList != null) {
                                arrayList.addAll(heartList);
                                parser.sportDataMap.put("hrList", arrayList);
                            }
                        }
                        break;
                    }

                    case (byte) 0xB4: {
                        BleDebugLog.debug("运动解析后的数据 开始游泳数据解析！！");
                        // Layout: the tag, an unsigned count byte, 4 skipped bytes, then 14 bytes
                        // per entry: a 4-byte time followed by five 2-byte values.
                        parser.readPosition++;//跳过命令
                        int frequencyMinuteNumber;//次数分钟数
                        frequencyMinuteNumber = parser.tempBuffer[parser.readPosition] & 0xFF;
                        // The block start time is skipped; each entry's own time is added to the
                        // base time below.
                        parser.readPosition += 4;//时间戳的起始时间

                        ArrayList swimList = new ArrayList();
                        for (int i = 0; i < frequencyMinuteNumber; i++) {
                            long timestamp;
                            int trajectoryDistance, pace, frequency, swimStep;
                            byte[] tempTime = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                    parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            timestamp = ByteHexUtils.fourBytesToLong(tempTime) + DateFormatUtils.getBaseTime();//计算得到时间戳

                            byte[] tempDis = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            trajectoryDistance = ByteHexUtils.twoBytesToInt(tempDis);//轨迹距离

                            byte[] tempPac = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            pace = ByteHexUtils.twoBytesToInt(tempPac);//配速

                            byte[] tempFrq = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            frequency = ByteHexUtils.twoBytesToInt(tempFrq);//频率

                            byte[] tempSwo = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            swimStep = ByteHexUtils.twoBytesToInt(tempSwo);//泳姿代码

                            // The last 2-byte field is read only to move the cursor past it;
                            // SwimData gets the first five values.
                            byte[] tempLen = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            ByteHexUtils.twoBytesToInt(tempLen);//每一圈长度

                            SwimData swimData = new SwimData();
                            swimData.timestamp = (timestamp);
                            swimData.trajectoryDistance = (trajectoryDistance);
                            swimData.pace = (pace);
                            swimData.frequency = (frequency);
                            swimData.swimStep = (swimStep);
                            swimList.add(swimData);
                        }

                        if (!parser.sportDataMap.containsKey("swimList")) {
                            parser.sportDataMap.put("swimList", swimList);
                        } else {
                            List arrayList = (List) parser.sportDataMap.get("swimList");
                            if (arrayList != null) {
                                arrayList.addAll(swimList);
                                parser.sportDataMap.put("swimList", arrayList);
                            }
                        }
                        break;
                    }

                    case (byte) 0xB5: {
                        BleDebugLog.debug("运动解析后的数据 开始海拔数据解析！！");
                        // Layout: the tag, an unsigned count byte, a 4-byte start time shared by
                        // every item, then 5 bytes per item: an unsigned interval byte, a 2-byte
                        // altitude and a 2-byte distance.
                        parser.readPosition++;//跳过命令
                        int altiNum = parser.tempBuffer[parser.readPosition] & 0xFF;//每包海拔个数
                        ArrayList altiList = new ArrayList();
                        byte[] tempBatch = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition],
                                parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                        long startTime = ByteHexUtils.fourBytesToLong(tempBatch) + DateFormatUtils.getBaseTime();//海拔起始时间

                        for (int i = 0; i < altiNum; i++) {
                            int altitudeTime;
                            int altaId;
                            int altiDur;
                            parser.readPosition++;
                            altitudeTime = parser.tempBuffer[parser.readPosition] & 0xFF;//海拔时间间隔

                            byte[] tempAltId = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            altaId = ByteHexUtils.twoBytesToInt(tempAltId);//海拔本身

                            byte[] tempAlti = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]};
                            altiDur = ByteHexUtils.twoBytesToInt(tempAlti);//累计坐标移动距离

                            AltitudeItem altitudeItem = new AltitudeItem();
                            // Every item keeps the block's start time; its own interval byte gives
                            // its offset from it.
                            altitudeItem.startTime = (startTime);
                            altitudeItem.interval = (altitudeTime);
                            altitudeItem.altitude = (altaId);
                            altitudeItem.distance = (altiDur);
                            altiList.add(altitudeItem);
                        }

                        if (!parser.sportDataMap.containsKey("altitudeList")) {
                            parser.sportDataMap.put("altitudeList", altiList);
                        } else {
                            List arrayList = (List) parser.sportDataMap.get("altitudeList");
                            if (arrayList != null) {
                                arrayList.addAll(altiList);
                                parser.sportDataMap.put("altitudeList", arrayList);
                            }
                        }
                        break;
                    }

                    case (byte) 0xB6: {
                        // Layout: the tag, an unsigned count byte, then 6 bytes per lap: interval,
                        // speed and duration as 2-byte values, with no timestamp.
                        parser.readPosition++; //跳过命令
                        int groupNumber = parser.tempBuffer[parser.readPosition] & 0xFF; //单圈个数
                        BleDebugLog.debug("运动解析后的数据 0xB6 圈数本组个数：" + groupNumber);

                        ArrayList lapList = new ArrayList();//本组存储集合

                        for (int i = 0; i < groupNumber; i++) {
                            int firstTime, firstSpeed, SecondTime;

                            byte[] tempIna = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]}; //每一圈间隔
                            firstTime = ByteHexUtils.twoBytesToInt(tempIna);

                            byte[] tempSpe = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]}; //每一圈开始的速度
                            firstSpeed = ByteHexUtils.twoBytesToInt(tempSpe);

                            byte[] tempSec = {parser.tempBuffer[++parser.readPosition], parser.tempBuffer[++parser.readPosition]}; //每一圈消耗的时间
                            SecondTime = ByteHexUtils.twoBytesToInt(tempSec);

                            LapItem lapItem = new LapItem();
                            lapItem.interval = (firstTime);
                            lapItem.speed = (firstSpeed);
                            lapItem.duration = (SecondTime);
                            lapList.add(lapItem);

                            BleDebugLog.debug("运动解析后的数据：圈数-》" + lapItem);
                        }

                        if (!parser.sportDataMap.containsKey("oneLapList")) {
                            parser.sportDataMap.put("oneLapList", lapList);
                        } else {
                            List arrayList = (List) parser.sportDataMap.get("oneLapList");
                            if (arrayList != null) {
                                arrayList.addAll(lapList);
                                parser.sportDataMap.put("oneLapList", arrayList);
                            }
                        }
                        break;
                    }
                }
            }
            } catch (ArrayIndexOutOfBoundsException e) {
                // A record cut short ends the whole walk; the maps and lists built before the
                // overrun are still dispatched below.
                BleDebugLog.error("运动数据解析错误：" + e);
            }

            // The last record's map is never added inside the loop, because that happens only when
            // another header follows, so it is added here if it holds any entries.
            if (parser.sportDataMap.size() > 0) {
                list.add(parser.sportDataMap);
            }

            // The list is dispatched even when empty, and the buffer is cleared afterwards, so the
            // next packet starts a new transfer and resets the cursor to 7.
            listener.dispatch(data[0], command, list);
            parser.tempBuffer = null;
        }
    }

}
