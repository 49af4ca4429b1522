/*
 * Runs an ECG measurement session. b resets the pending queues and timer and sends the start
 * packet, d sends the stop packet and resets them again, and parseEcgResponse turns each reply
 * into listener callbacks. Replies with byte 1 equal to 1 are told apart by byte 3: 0 opens a
 * session, 1 carries live state, 2 a result, 5 one fragment of a diagnosis, and 3 and 4 close the
 * session as failed or successful. The fields startTime, startMillis, result and diagnosis carry
 * data from earlier packets to the closing ones, so packet order matters.
 */
package app.ble.command2;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.veepoo.protocol.a_2;
import com.veepoo.protocol.listener.data.IECGDetectListener;
import com.veepoo.protocol.model.datas.EcgDetectInfo;
import com.veepoo.protocol.model.datas.EcgDetectResult;
import com.veepoo.protocol.model.datas.EcgDetectState;
import com.veepoo.protocol.model.datas.EcgDiagnosis;
import com.veepoo.protocol.model.datas.TimeData;
import com.veepoo.protocol.model.enums.EDeviceStatus;
import com.veepoo.protocol.model.enums.EECGResultType;
import com.veepoo.protocol.shareprence.VpSpGetUtil;
import com.veepoo.protocol.util.VpBleByteUtil;
import com.vp.cso.hrvreport.JNIChange;

import app.common.HexStrings;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Timer;

/**
 * Starts and stops ECG detection and parses the ECG packets sent back by the device.
 */
public final class EcgDetectCommand extends a_2 {
    public IECGDetectListener ecgListener;
    /**
     * Sent at byte 2 of the command packet: startMode by b and stopMode by d.
     */
    public final byte startMode = (byte) 0x03;
    public final byte stopMode = (byte) 0x04;
    /**
     * Gates the disease fields. The type 2 branch fills setDiseaseResult only when this is true,
     * and the diagnosis branch sets its risk, index, QRS, ST, SDNN and RMSSD values only when it
     * is true.
     */
    public boolean withDiseaseRisk = false;
    /**
     * Set when a type 0 packet arrives; the closing branches use them for the time bean and the
     * duration.
     */
    public TimeData startTime;
    public long startMillis, endMillis;
    /**
     * The latest result. It is set to null when a session starts, replaced by each type 2 packet,
     * and completed by the closing packets when multi-diagnoses are not supported.
     */
    public EcgDetectResult result = null;
    /**
     * Built from the reassembled type 5 fragments, and reported only when a closing packet arrives
     * with multi-diagnoses supported.
     */
    public EcgDiagnosis diagnosis = null;
    /**
     * Raw type 5 fragments in arrival order, each kept as its whole packet.
     */
    public final ArrayList dataPackets = new ArrayList();


    public Timer timer = new Timer();
    /**
     * resetBuffers empties these when a session starts and when it stops.
     */
    public final LinkedList pendingInfos = new LinkedList();
    public final LinkedList pendingStates = new LinkedList();
    public final LinkedList pendingResults = new LinkedList();

    public EcgDetectCommand() {
    }

    /**
     * Stores the listener and the risk flag, then resets before sending so nothing from an earlier
     * session carries into the new one. The packet is 20 bytes: byte 0 is fixed, byte 1 is 1, byte
     * 2 is startMode, byte 3 is 1 when sup is true and 0 otherwise, and the rest are zero.
     */
    @Override
    public final void b(BluetoothClient client, String address, BleWriteResponse writeResponse, boolean sup, IECGDetectListener listener, boolean withDiseaseRisk) {
        super.b(client, address, writeResponse, sup, listener, withDiseaseRisk);
        this.ecgListener = listener;
        this.withDiseaseRisk = withDiseaseRisk;

        new JNIChange();
        resetBuffers();

        byte progress = sup ? (byte) 1 : 0;
        byte[] data = new byte[20];
        data[0] = -109;
        data[1] = 1;
        data[2] = startMode;
        data[3] = progress;
        byte[] message = data;
        super.send(message, client, address, writeResponse);
    }

    /**
     * Sends the same packet layout as b but with stopMode, and clears the queues and timer only
     * after the send call.
     */
    @Override
    public final void d(BluetoothClient client, String address, BleWriteResponse writeResponse, boolean sup, IECGDetectListener listener, boolean withDiseaseRisk) {
        super.d(client, address, writeResponse, sup, listener, withDiseaseRisk);
        this.ecgListener = listener;
        this.withDiseaseRisk = withDiseaseRisk;

        byte progress = sup ? (byte) 1 : 0;
        byte[] data = new byte[20];
        data[0] = -109;
        data[1] = 1;
        data[2] = stopMode;
        data[3] = progress;
        byte[] message = data;
        super.send(message, client, address, writeResponse);

        resetBuffers();

    }

    /**
     * Clears the pending queues and replaces the timer with a fresh one.
     */
    public final void resetBuffers() {
        if (!pendingInfos.isEmpty()) {
            pendingInfos.clear();
        }
        if (!pendingStates.isEmpty()) {
            pendingStates.clear();
        }
        if (!pendingResults.isEmpty()) {
            pendingResults.clear();
        }
        // Timer.cancel discards the scheduled tasks, and a cancelled Timer cannot be used again,
        // so a new one is always created afterwards.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
    }

    /**
     * Byte 1 and byte 3 are read before any length check, so every packet needs at least four
     * bytes; packets of other types fall through with no effect.
     */
    public final void parseEcgResponse(byte[] value) {
        if (value[1] == 1 && value[3] == 0) {

            // A new session drops the previous result and diagnosis, so the closing packets cannot
            // report stale values.
            result = null;
            diagnosis = null;
            startTime = new TimeData();
            startTime.setCurrentTime();

            startMillis = System.currentTimeMillis();

            EcgDetectInfo info;
            // Short packets still notify the listener, with a default EcgDetectInfo.
            if (value.length < 20) {
                info = new EcgDetectInfo();
            } else {
                String[] hexData = VpBleByteUtil.byte2HexToStrArr(value);
                // Each value comes from a pair of bytes, 5 with 4 and 7 with 6, through
                // HexStrings.parseWithSuffix in base 16.
                int firstInt = HexStrings.parseWithSuffix(new StringBuilder().append(hexData[5]), 16, hexData[4]);
                int secondInt = HexStrings.parseWithSuffix(new StringBuilder().append(hexData[7]), 16, hexData[6]);
                info = new EcgDetectInfo(firstInt, secondInt);
            }
            if (ecgListener != null) {
                ecgListener.onEcgDetectInfoChange(info);
            }

        } else if (value[1] == 1 && value[3] == 1) {
            EcgDetectState data_model;
            if (value.length < 20) {
                data_model = new EcgDetectState();
            } else {
                int[] data = VpBleByteUtil.byte2HexToIntArr(value);
                String[] dataS = VpBleByteUtil.byte2HexToStrArr(value);

                // The countdown comes from bytes 15 and 14 in the same way.
                int countdown = HexStrings.parseWithSuffix(new StringBuilder().append(dataS[15]), 16, dataS[14]);
                int pwv = data[16];

                int leadOff = data[1];
                int heartRate = data[2];
                int resp = data[3];
                // Taken from the signed byte, so the negative cases match raw bytes from 0x80 up:
                // 0xEF reads as -17 and maps to CHARG_LOW.
                int deviceStatus = value[4];
                EDeviceStatus status;
                // Two codes map to CHARGING (-3 and 2) and two to CHARG_LOW (-17 and 3), and any
                // code not listed is treated as FREE.
                switch (deviceStatus) {
                    case -17:
                        status = EDeviceStatus.CHARG_LOW;
                        break;
                    case -4:
                        status = EDeviceStatus.UNPASS_WEAR;
                        break;
                    case -3:
                        status = EDeviceStatus.CHARGING;
                        break;
                    case -1:
                        status = EDeviceStatus.BUSY;
                        break;
                    case 0:
                        status = EDeviceStatus.FREE;
                        break;
                    case 1:
                        status = EDeviceStatus.DETECT_PPG;
                        break;
                    case 2:
                        status = EDeviceStatus.CHARGING;
                        break;
                    case 3:
                        status = EDeviceStatus.CHARG_LOW;
                        break;
                    default:
                        status = EDeviceStatus.FREE;
                        break;
                }


                // Bytes 5 to 12 fill the eight t values in order.
                int t1 = data[5];
                int t2 = data[6];
                int t3 = data[7];
                int t4 = data[8];
                int t5 = data[9];
                int t6 = data[10];
                int t7 = data[11];
                int t8 = data[12];

                int hr = data[13];
                int hrv = data[19];

                data_model = new EcgDetectState(leadOff, heartRate, resp, status,
                    t1, t2, t3, t4, t5, t6, t7, t8, hr, countdown, hrv);
                data_model.setPwv(pwv);
            }

            if (ecgListener != null) {
                ecgListener.onEcgDetectStateChange(data_model);
            }
        } else if (value[1] == 1 && value[3] == 2) {
            EcgDetectResult ecgDetectResult;
            if (value.length < 20) {
                ecgDetectResult = new EcgDetectResult();
            } else {
                // Bytes 5 to 12 become the eight-entry result array, which also feeds the disease
                // result when withDiseaseRisk is set.
                int[] retInt = new int[8];

                int[] BBT = VpBleByteUtil.byte2HexToIntArr(value);

                String[] retStr = VpBleByteUtil.byte2HexToStrArr(value);

                ecgDetectResult = new EcgDetectResult();
                ecgDetectResult.setType(EECGResultType.DATA_FORM_APP);
                ecgDetectResult.setLeadSign(BBT[4]);
                retInt[0] = BBT[5];
                retInt[1] =  BBT[6];
                retInt[2] =  BBT[7];
                retInt[3] =  BBT[8];
                retInt[4] =  BBT[9];
                retInt[5] =  BBT[10];
                retInt[6] =  BBT[11];
                retInt[7] =  BBT[12];
                ecgDetectResult.setResult8(retInt);
                if (withDiseaseRisk) {
                    ecgDetectResult.setDiseaseResult(new rx.internal.util.SharedModeCallbacks(18).a(retInt));
                }

                ecgDetectResult.setAveHeart(BBT[13]);
                ecgDetectResult.setAveResRate(BBT[14]);

                ecgDetectResult.setAveHrv(BBT[15]);

                ecgDetectResult.setProgress(BBT[19]);

                // Byte 17's hex string goes before byte 16's, so byte 17 is the high part: "01"
                // and "90" give 0x0190, which is 400.
                String qt = retStr[17] + retStr[16];
                int qtInt = Integer.valueOf(qt, 16);

                ecgDetectResult.setAveQT(qtInt);

            }
            // Stored even when the packet is short, so the closing packets can complete it.
            result = ecgDetectResult;
            if (ecgListener != null) {
                ecgListener.onEcgDetectResultChange(ecgDetectResult);
            }

        } else if (value[1] == 1 && value[3] == 4){
            // Duration is in whole seconds by integer division, so a session of 65,400 ms gives
            // 65.
            endMillis = System.currentTimeMillis();
            // With multi-diagnoses supported, success is reported on diagnosis, created here if
            // none was assembled; otherwise it is reported on result.
            if (VpSpGetUtil.getVpSpVariInstance(a)
                .isSupportEcgMultiDiagnoses()) {
                if (diagnosis == null) {
                    diagnosis = new EcgDiagnosis();
                }
                diagnosis.setTimeBean(startTime);
                diagnosis.setDuration((int) ((endMillis - startMillis) / 1000));
                diagnosis.setSuccess(true);
                if (ecgListener == null) {
                    return;
                }
                ecgListener.onEcgDetectDiagnosisChange(diagnosis);
            } else {
                if (result == null) {
                    result = new EcgDetectResult();
                }
                TimeData et = new TimeData();
                et.setCurrentTime();

                // startTime stays null until the first type 0 packet arrives.
                result.setTimeBean(startTime);
                int duration = (int) ((endMillis-startMillis)/1000);
                result.setDuration(duration);
                result.setSuccess(true);
                if (ecgListener == null) {
                    return;
                }
                ecgListener.onEcgDetectResultChange(result);
            }

        } else if (value[1] == 1 && value[3] == 3) {
            // Works like type 4 but marks failure. In the result path only the success flag is
            // set, so the time bean and duration stay as they were.
            endMillis = System.currentTimeMillis();
            if (VpSpGetUtil.getVpSpVariInstance(a)
                .isSupportEcgMultiDiagnoses()) {
                if (diagnosis == null) {
                    diagnosis = new EcgDiagnosis();
                }
                diagnosis.setTimeBean(startTime);
                diagnosis.setDuration((int) ((endMillis - startMillis) / 1000));
                diagnosis.setSuccess(false);
                if (ecgListener == null) {
                    return;
                }
                ecgListener.onEcgDetectDiagnosisChange(diagnosis);
            } else {
                if (result == null) {
                    result = new EcgDetectResult();
                }
                TimeData et = new TimeData();
                et.setCurrentTime();

                result.setSuccess(false);
                if (ecgListener == null) {
                    return;
                }
                ecgListener.onEcgDetectResultChange(result);
            }

        } else if (value[1] == 1 && value[3] == 5){
            // Byte 4 is this fragment's index and byte 5 the fragment count. Numbering starts at
            // 1, so an index of 1 discards fragments left from an earlier transfer.
            byte doutIndex = value[4];
            byte countIndex = value[5];

            if (doutIndex == 0x1) {
                dataPackets.clear();
            }

            dataPackets.add(value);

            // A transfer is complete when the index equals the count; if a fragment is lost, the
            // list stays uncleared until the next index 1 arrives.
            if (doutIndex == countIndex) {
                // 完成接收
                int length = dataPackets.size() * 14;
                // Each fragment supplies its bytes 6 to 19, which is 14 bytes, so every stored
                // packet needs at least 20 bytes; five fragments give 70 bytes.
                byte[] bDatas = new byte[length];
                for (int i = 0; i < dataPackets.size(); i++) {
                    byte[] es = (byte[]) dataPackets.get(i);
                    byte[] bs = new byte[14];
                    System.arraycopy(es, 6, bs, 0, 14);
                    System.arraycopy(bs, 0, bDatas, i * 14, 14);
                }
                EcgDiagnosis data_model;
                // The reads below go up to index 67, so a diagnosis with fields needs at least 68
                // bytes, which means five fragments.
                if (bDatas.length < 20) {
                    data_model = new EcgDiagnosis();
                } else {
                    int[] data = new int[8];
                    int[] BBT = VpBleByteUtil.byte2HexToIntArr(bDatas);
                    String[] dataS = VpBleByteUtil.byte2HexToStrArr(bDatas);

                    data_model = new EcgDiagnosis();
                    int leadOffState = BBT[0];
                    data[0] = BBT[1];
                    data[1] = BBT[2];
                    data[2] = BBT[3];
                    data[3] = BBT[4];
                    data[4] = BBT[5];
                    data[5] = BBT[6];
                    data[6] = BBT[7];
                    data[7] = BBT[8];

                    int resultHeartRate = BBT[9];
                    int resultBreathRate = BBT[10];
                    int resultHrv = BBT[11];
                    // The QT, QRS time, QRS amplitude, PWV and ST values each come from two bytes,
                    // higher index first, through HexStrings.parseWithSuffix.
                    int qt = HexStrings.parseWithSuffix(new StringBuilder().append(dataS[13]), 16, dataS[12]);
                    int hrResultIndex = BBT[14];
                    int pressurIndex = BBT[15];
                    int fatigueIndex = BBT[16];
                    int myocarditisRisk = BBT[17];
                    int chdRisk = BBT[18];
                    int angioscleroticRisk = BBT[19];
                    int[] TBLdata = new int[32];
                    // Bytes 20 to 51 form the 32 risk values.
                    System.arraycopy(BBT, 20, TBLdata, 0, 32);

                    int qrsTimePeriod = HexStrings.parseWithSuffix(new StringBuilder().append(dataS[53]), 16, dataS[52]);
                    int qrsAmplitude = HexStrings.parseWithSuffix(new StringBuilder().append(dataS[55]), 16, dataS[54]);
                    int pwvMeanVal = HexStrings.parseWithSuffix(new StringBuilder().append(dataS[57]), 16, dataS[56]);
                    int stMeanAmplitude = HexStrings.parseWithSuffix(new StringBuilder().append(dataS[59]), 16, dataS[58]);

                    // SDNN joins bytes 63, 62 and 61 and then 60, highest index first.
                    int diseaseSdnn = HexStrings.parseWithSuffix(new StringBuilder().append(dataS[63]).append(dataS[62]).append(dataS[61]), 16, dataS[60]);

                    // RMSSD is bytes 67 down to 64 parsed as base-16 text, so a value above
                    // 0x7FFFFFFF makes Integer.valueOf throw NumberFormatException.
                    int diseaseRmssd = Integer.valueOf(dataS[67] + dataS[66] + dataS[65] + dataS[64], 16);


                    // Lead-off, the diagnosis array, heart rate, respiration, HRV, QT and PWV are
                    // always set; the rest are set only with withDiseaseRisk.
                    data_model.setLeadOffType(leadOffState);
                    data_model.setDiagnosis8(data);
                    data_model.setHeartRate(resultHeartRate);
                    data_model.setRespRate(resultBreathRate);
                    data_model.setHrv(resultHrv);
                    data_model.setQtTime(qt);
                    data_model.setPwvMeanVal(pwvMeanVal);
                    if (withDiseaseRisk) {
                        data_model.setDiseaseRisk(hrResultIndex);
                        data_model.setPressureIndex(pressurIndex);
                        data_model.setFatigueIndex(fatigueIndex);
                        data_model.setMyocarditisRisk(myocarditisRisk);
                        data_model.setChdRisk(chdRisk);
                        data_model.setAngioscleroticRisk(angioscleroticRisk);
                        data_model.setRisk32(TBLdata);
                        data_model.setQrsTime(qrsTimePeriod);
                        data_model.setQrsAmp(qrsAmplitude);
                        data_model.setStMeanAmp(stMeanAmplitude);
                        data_model.setDiseaseSdnn(diseaseSdnn);
                        data_model.setDiseaseRmssd(diseaseRmssd);
                    }
                }
                // No callback is made here; the diagnosis waits for a type 3 or 4 packet to report
                // it.
                this.diagnosis = data_model;
            }
        }
    }

}
