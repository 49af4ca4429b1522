/*
 * Collects ECG detection records from a device. handler gathers notification fragments into
 * packetBuffer, and on the closing fragment joins their payload bytes and decodes them with
 * parseEcgData. The decoded EcgDetectResult is appended to results. It then writes a request for
 * the next id in sendIds through requestPacket until packetCount records are done, and passes the
 * whole results list to dataListener. sendIds, packetCount, client, address, writeCallback and
 * dataListener must be set before the first fragment arrives.
 */
package app.ble.command2;

import app.view.animation.MiscUtils;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.veepoo.protocol.listener.data.IECGReadDataListener;
import com.veepoo.protocol.model.datas.EcgDetectResult;
import com.veepoo.protocol.model.datas.TimeData;
import com.veepoo.protocol.model.enums.EECGResultType;
import com.veepoo.protocol.util.VpBleByteUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public final class EcgDataReader extends com.veepoo.protocol.a_2 {
    public int[] sendIds;
    /**
     * When true, the result codes of a 0xA3 segment are also turned into a disease result.
     */
    public boolean withDisease = false;
    public BluetoothClient client;
    public String address;
    public BleWriteResponse writeCallback;
    public IECGReadDataListener dataListener;

    /**
     * Raw byte[] fragments of the record being received. The list is cleared only when a flag-0
     * fragment starts a new record.
     */
    public final ArrayList packetBuffer = new ArrayList();
    /**
     * packetCount is the number of records to read, and currentIndex is the position in sendIds of
     * the record in progress. sendIds must hold at least packetCount entries.
     */
    public int packetCount = 0;
    public int currentIndex = 0;
    /**
     * Decoded records in arrival order. This class only appends to the list and passes that same
     * list to readDataFinish.
     */
    public final ArrayList results = new ArrayList();

    /**
     * Walks the payload as tag, length and data segments, and fills one result from whichever
     * known tags appear. A byte that is not a known tag consumes only itself and the next byte is
     * read as a tag, so trailing zero padding is stepped over one byte at a time. A segment
     * shorter than the fixed indexes below throws, and handler catches it.
     */
    public final EcgDetectResult parseEcgData(byte[] buffer) {
        EcgDetectResult result = new EcgDetectResult();
        result.setType(EECGResultType.DATA_FORM_AUTO);
        int endPos = buffer.length;
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);

        while (byteBuffer.position() < endPos) {
            byte tag = byteBuffer.get();
            switch (tag) {
                case (byte) 0xA1: {
                    // Time segment
                    byte[] timeData = readSegment(byteBuffer, "0xA1", buffer);
                    int[] timeHex = VpBleByteUtil.byte2HexToIntArr(timeData);
                    TimeData timeBean = new TimeData();
                    // Bytes 0 and 1 hold the year with the low byte first, so they are swapped
                    // into yearBytes. Bytes 2 to 6 give month, day, hour, minute and second, and
                    // byte 7 gives the duration, so the segment needs at least 8 bytes.
                    byte[] yearBytes = new byte[2];
                    yearBytes[0] = timeData[1];
                    yearBytes[1] = timeData[0];
                    timeBean.setYear(VpBleByteUtil.twoByteToUnsignedInt(yearBytes[0], yearBytes[1]));
                    timeBean.setMonth(timeHex[2]);
                    timeBean.setDay(timeHex[3]);
                    timeBean.setHour(timeHex[4]);
                    timeBean.setMinute(timeHex[5]);
                    timeBean.setSecond(timeHex[6]);
                    result.setTimeBean(timeBean);
                    // A Java byte is signed, so the stored value is masked to read it unsigned.
                    int dur = timeData[7] & 0xFF;
                    result.setDuration(dur);
                    VpBleByteUtil.byte2HexForShow(timeData);
                }
                break;
                case (byte) 0xA2: {
                    // Sign waveform segment
                    byte[] signData = readSegment(byteBuffer, "0xA2", buffer);
                    int[] intArr = VpBleByteUtil.byte2HexToIntArr(signData);
                    result.setOriginSign(intArr);
                }
                break;
                case (byte) 0xA3: {
                    // Result segment
                    int[] resultIntArr = new int[8];
                    byte[] data8 = readSegment(byteBuffer, "0xA3", buffer);
                    VpBleByteUtil.byte2HexForShow(data8);
                    int[] dataIntArr = VpBleByteUtil.byte2HexToIntArr(data8);
                    resultIntArr[0] = dataIntArr[0];
                    resultIntArr[1] = dataIntArr[1];
                    resultIntArr[2] = dataIntArr[2];
                    resultIntArr[3] = dataIntArr[3];
                    resultIntArr[4] = dataIntArr[4];
                    resultIntArr[5] = dataIntArr[5];
                    resultIntArr[6] = dataIntArr[6];
                    resultIntArr[7] = dataIntArr[7];
                    result.setResult8(resultIntArr);
                    if (withDisease) {
                        result.setDiseaseResult(new rx.internal.util.SharedModeCallbacks(18).a(resultIntArr));
                    }

                    int heartValue = dataIntArr[8];
                    int stepValue = dataIntArr[9];
                    int sportValue = dataIntArr[10];
                    String[] sportHex = VpBleByteUtil.byte2HexToStrArr(data8);
                    // The hex text of byte 12 comes first, so byte 12 is the high part. For
                    // example, byte 11 = 0x34 and byte 12 = 0x12 give "1234", which is 4660.
                    String sportStr = sportHex[12] + sportHex[11];
                    int qtValue = Integer.valueOf(sportStr, 16);
                    result.setAveHeart(heartValue);
                    result.setAveResRate(stepValue);
                    result.setAveHrv(sportValue);
                    result.setAveQT(qtValue);
                }
                break;
                case (byte) 0xA4: {
                    // Frequency segment
                    byte[] freqData = readSegment(byteBuffer, "0xA4", buffer);
                    VpBleByteUtil.byte2HexForShow(freqData);
                    int[] intArr = VpBleByteUtil.byte2HexToIntArr(freqData);
                    // This first frequency is replaced by the later setFrequency call with heart.
                    result.setFrequency(intArr[0]);

                    String[] hexArr = VpBleByteUtil.byte2HexToStrArr(freqData);
                    String hrStr = hexArr[1];
                    String rsrStr = hexArr[0];
                    int heart = MiscUtils.parseIntRadix(new StringBuilder().append(hrStr), 16, rsrStr);
                    // Bytes 2 and 3 form the draw frequency with byte 3 as the high part, in the
                    // same way as the QT value.
                    int rsr = Integer.valueOf(hexArr[3] + hexArr[2], 16);
                    result.setFrequency(heart);
                    result.setDrawfrequency(rsr);
                }
                break;
            }
        }
        return result;
    }

    /**
     * Reads one segment's length, moves the buffer past the segment, and returns a copy of its
     * bytes. The copy indexes originData by buffer position, so the buffer must wrap originData
     * from index 0, as the one in parseEcgData does.
     */
    public static byte[] readSegment(ByteBuffer buffer, String flag, byte[] originData) {
        // The length byte is read signed, so a value of 0x80 or above gives a negative length and
        // the range check throws.
        int len = buffer.get();
        // 0xA2 segments carry a two-byte length
        if (flag.equals("0xA2")) {
            // For 0xA2, the next byte is passed as the first argument and the byte already read as
            // the second, giving a 16-bit unsigned length.
            byte[] lenArr = new byte[2];
            lenArr[0] = buffer.get();
            lenArr[1] = (byte) len;
            len = VpBleByteUtil.twoByteToUnsignedInt(lenArr[0], lenArr[1]);
        }
        // Rejects a length that runs past the data. handler catches the exception and skips that
        // record.
        if (len < 0 || len > buffer.remaining()) {
            throw new IllegalArgumentException("segment " + flag + " length out of range: " + len);
        }
        int pos = buffer.position();
        buffer.position(pos + len);
        byte[] segmentData = new byte[len];
        System.arraycopy(originData, pos, segmentData, 0, len);
        return segmentData;
    }

    /**
     * Fragments shorter than 3 bytes, and flags other than 0, 1 and 2, are ignored.
     */
    @Override
    public final void handler(byte[] data) {
        ArrayList returnValue = results;
        if (data == null || data.length < 3) {
            return;
        }
        VpBleByteUtil.byte2HexForShow(data);
        byte flag = data[2];

        // flag 0 starts a new record, 1 continues it, 2 ends it
        if (flag == 0) {
            // Clearing here drops any fragments left over from an unfinished or earlier record.
            packetBuffer.clear();
            packetBuffer.add(data);
        } else if (flag == 1) {
            packetBuffer.add(data);
        } else if (flag == 2) {
            byte[] payload;
            if (packetBuffer.isEmpty()) {
                // With no fragments the payload is empty, and it decodes to a result that has only
                // its type set.
                payload = new byte[0];
            } else {
                // Each buffered fragment contributes its bytes 5 to 19, placed in 15-byte slots.
                // Two 20-byte fragments give a 30-byte payload, with byte 5 of the second fragment
                // at index 15. Shorter fragments leave zeros in their slot, and the bytes of the
                // closing flag-2 fragment itself are not included.
                payload = new byte[packetBuffer.size() * 15];
                for (int i = 0; i < packetBuffer.size(); i++) {
                    byte[] current = (byte[]) packetBuffer.get(i);
                    for (int j = 5; j < current.length && j < 5 + 15; j++) {
                        payload[i * 15 + (j - 5)] = current[j];
                    }
                }
            }
            VpBleByteUtil.byte2HexForShow(payload);
            try {
                EcgDetectResult detectResult = parseEcgData(payload);
                returnValue.add(detectResult);
                detectResult.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Advances past this record whether or not it decoded. Once currentIndex reaches
            // packetCount, the full results list is delivered.
            currentIndex++;
            if (currentIndex < packetCount) {
                requestPacket(sendIds[currentIndex]);
                return;
            }
            dataListener.readDataFinish(returnValue);
        }
    }

    /**
     * Builds a 20-byte request with two fixed header bytes, the packet id in bytes 2 and 3 low
     * byte first, and zeros after. The short cast keeps only the low 16 bits of the id, so 70000
     * is sent as 4464.
     */
    public final void requestPacket(int packetId) {
        byte[] request = new byte[20];
        request[0] = -105;
        request[1] = 3;
        request[2] = VpBleByteUtil.loUint16((short) packetId);
        request[3] = VpBleByteUtil.hiUint16((short) packetId);
        VpBleByteUtil.byte2HexForShow(request);
        super.send(request, client, address, writeCallback);
    }
}
