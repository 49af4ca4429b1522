/*
 * Runs an ECG measurement over Bluetooth and turns the device's notification packets into listener
 * callbacks. The a override resets the 250-frequency buffers and three channels and sends a start
 * command, and c sends the matching stop command. handlePacket dispatches on value[3]. The
 * start-info packet records the start time and draw frequency and schedules the matching feeder
 * timer. State packets go straight to the listener, while result and multi-packet diagnosis
 * packets are only stored. A finished or failed packet then completes the stored object with
 * duration, frequency and copies of the chosen source's signals and powers, and delivers it.
 */
package app.ble.command2;

import android.util.Log;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceTimerTask;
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
import ecg.EcgBuffers;
import ecg.EcgChannel;
import ecg.EcgPacketUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps state across packets, so one instance should serve one measurement at a time; each
 * start-info packet resets the stored result and diagnosis.
 */
public final class EcgDetector extends com.veepoo.protocol.a_2 {
    /**
     * Channels keyed by draw frequency; getPowers and getFilterSignals read whichever one matches
     * the frequency field.
     */
    public EcgChannel channel256;
    public EcgChannel channel500;
    public EcgChannel channel512;
    /**
     * Feeds the frequency-250 path; rebuilt with empty lists and a new Timer on every call to a.
     */
    public EcgBuffers buffers;
    /**
     * Filled by the value[3] == 2 packet and only delivered when a finished or failed packet
     * arrives on a device without multi-diagnosis support.
     */
    public EcgDetectResult detectResult = null;
    /**
     * Filled by the multi-packet diagnosis and delivered by the finished or failed branch when
     * multi-diagnoses are supported.
     */
    public EcgDiagnosis diagnosis = null;
    public TimeData startTime;
    /**
     * Set at start-info and end; their difference divided by 1000 gives the reported duration in
     * whole seconds, e.g. 30,999 ms gives 30.
     */
    public long startMillis;
    public long endMillis;
    public IECGDetectListener listener;
    /**
     * Ensures the frequency-250 task is scheduled once per session; a clears it.
     */
    private boolean buffersScheduled = false;

    /**
     * Written into byte 2 of the command so the device can tell start from stop.
     */
    public final byte startMode = 1;
    public final byte stopMode = 2;

    /**
     * Decides whether disease-related fields are filled in results and diagnoses; a and c set it
     * from their last argument.
     */
    public boolean withDisease = false;
    /**
     * Default 250 until a start-info packet overwrites it, so an end packet without prior start
     * info reads from the buffers source.
     */
    public int frequency = 250;

    // sub-packets of a multi-packet diagnosis, collected until the last one arrives
    public final ArrayList packets = new ArrayList();

    // bluetooth request

    @Override
    public final void a(BluetoothClient client, String mac, BleWriteResponse response, boolean withDisease, IECGDetectListener listener, boolean longtime) {
        // Keeps the listener for handlePacket; the super call's effects are not visible here.
        super.a(client, mac, response, withDisease, listener, longtime);
        this.listener = listener;
        this.withDisease = longtime;
        JNIChange jniChange = new JNIChange();

        // Every list starts empty so signals from an earlier measurement cannot leak into this
        // one's result.
        buffers = new EcgBuffers();
        buffers.timer = new Timer();
        buffersScheduled = false;
        buffers.samples = new CopyOnWriteArrayList<>();
        buffers.powers = new CopyOnWriteArrayList<>();
        buffers.sampleList = new CopyOnWriteArrayList<>();
        buffers.filterSignals = new CopyOnWriteArrayList<>();
        buffers.index = 0;
        buffers.jni = jniChange;
        buffers.listener = this.listener;

        // The second argument differs per channel; each channel later gets its own timer in
        // handlePacket.
        channel512 = new EcgChannel(this.listener, 2);
        channel500 = new EcgChannel(this.listener, 1);
        channel256 = new EcgChannel(this.listener, 0);

        // Starting these only prepares them; their timers are scheduled later by the start-info
        // packet.
        channel512.start();
        channel500.start();
        channel256.start();
        buffers.start();

        // Unset bytes stay zero; bytes 0 and 1 form the fixed header also seen on incoming
        // packets.
        byte[] data = new byte[20];
        data[0] = -109;
        data[1] = 1;
        data[2] = startMode;
        // Byte 3 comes from the withDisease parameter, whereas the field was just set from
        // longtime.
        data[3] = (byte) (withDisease ? 1 : 0);
        super.send(data, client, mac, response);
    }

    @Override
    public final void c(BluetoothClient client, String mac, BleWriteResponse response, boolean withDisease, IECGDetectListener listener, boolean longtime) {
        // Requires a to have run first, since buffers and the channels are dereferenced below and
        // would throw NullPointerException if still null.
        super.c(client, mac, response, withDisease, listener, longtime);
        this.listener = listener;
        this.withDisease = longtime;
        byte[] data = new byte[20];
        data[0] = -109;
        data[1] = 1;
        data[2] = stopMode;
        data[3] = (byte) (withDisease ? 1 : 0);
        super.send(data, client, mac, response);

        // Runs after the stop command is handed to send.
        buffers.start();
        channel256.start();
        channel512.start();
        channel500.start();
    }

    /**
     * Returns a snapshot array of the source chosen by frequency: 250 reads buffers, and 256, 500
     * and 512 read their channel. It returns null both for an unknown frequency and for an empty
     * list, so callers must handle null.
     */
    public final int[] getPowers(int frequency) {
        int[] powers = null;
        switch (frequency) {
            case 250:
                CopyOnWriteArrayList<Integer> buffersPowers = buffers.powers;
                // An empty list leaves powers null instead of a zero-length array.
                if (buffersPowers.size() > 0) {
                    powers = new int[buffersPowers.size()];
                    for (int i = 0; i < buffersPowers.size(); i++) {
                        Integer num = buffersPowers.get(i);
                        powers[i] = num;
                    }
                }
                return powers;
            case 256:
                CopyOnWriteArrayList<Integer> c256powers = channel256.powers;
                if (c256powers.size() > 0) {
                    powers = new int[c256powers.size()];
                    for (int i = 0; i < c256powers.size(); i++) {
                        Integer num = c256powers.get(i);
                        powers[i] = num;
                    }
                }
                return powers;
            case 500:
                CopyOnWriteArrayList<Integer> c500powers = channel500.powers;
                if (c500powers.size() > 0) {
                    powers = new int[c500powers.size()];
                    for (int i = 0; i < c500powers.size(); i++) {
                        Integer num = c500powers.get(i);
                        powers[i] = num;
                    }
                }
                return powers;
            case 512:
                CopyOnWriteArrayList<Integer> c512powers = channel512.powers;
                if (c512powers.size() > 0) {
                    powers = new int[c512powers.size()];
                    for (int i = 0; i < c512powers.size(); i++) {
                        Integer num = c512powers.get(i);
                        powers[i] = num;
                    }
                }
                return powers;
            default:
                return null;
        }
    }

    /**
     * Works like getPowers but copies the filtered-signal lists, with the same null results for an
     * empty list or an unknown frequency.
     */
    public final int[] getFilterSignals(int frequency) {
        int[] filterSignals = null;
        switch (frequency) {
            case 250:
                CopyOnWriteArrayList<Integer> bufferFSList = buffers.filterSignals;
                if (bufferFSList.size() > 0) {
                    filterSignals = new int[bufferFSList.size()];
                    for (int i = 0; i < bufferFSList.size(); i++) {
                        Integer num = bufferFSList.get(i);
                        filterSignals[i] = num;
                    }
                }
                return filterSignals;
            case 256:
                CopyOnWriteArrayList<Integer> list256 = channel256.filterSignals;
                if (list256.size() > 0) {
                    filterSignals = new int[list256.size()];
                    for (int i = 0; i < list256.size(); i++) {
                        Integer num = list256.get(i);
                        filterSignals[i] = num;
                    }
                }
                return filterSignals;
            case 500:
                Log.e("Test", "500");
                CopyOnWriteArrayList<Integer> list500 = channel500.filterSignals;
                if (list500.size() > 0) {
                    filterSignals = new int[list500.size()];
                    for (int i = 0; i < list500.size(); i++) {
                        Integer num = list500.get(i);
                        filterSignals[i] = num;
                    }
                }
                return filterSignals;
            case 512:
                CopyOnWriteArrayList<Integer> list512 = channel512.filterSignals;
                if (list512.size() > 0) {
                    filterSignals = new int[list512.size()];
                    for (int i = 0; i < list512.size(); i++) {
                        Integer num = list512.get(i);
                        filterSignals[i] = num;
                    }
                }
                return filterSignals;
            default:
                return null;
        }
    }


    /**
     * Packets are told apart by value[3] while value[1] is 1: 0 start info, 1 live state, 2
     * result, 4 finished, 3 failed, 5 a diagnosis fragment. Other packets are ignored.
     */
    public final void handlePacket(byte[] value) {
        EcgPacketUtil.checkPacket(value);
        // Without a listener every packet is dropped, including result and fragment packets that
        // would otherwise only be stored.
        if (this.listener == null) return;
        // detection started: sample and draw frequency
        if (value[1] == 1 && value[3] == 0) {
            // Clearing the last result and diagnosis makes the finished branch build new ones if
            // no result or part packets arrive in this run.
            detectResult = null;
            diagnosis = null;
            // The start time and millis set here are what the end branches use to compute
            // duration.
            startTime = new TimeData();
            startTime.setCurrentTime();
            startMillis = System.currentTimeMillis();
            EcgDetectInfo ecgDetectInfo;
            // A packet under 20 bytes yields a default info object, because the frequency fields
            // at offsets 4 to 7 would be missing.
            if (value.length < 20) {
                ecgDetectInfo = new EcgDetectInfo();
            } else {
                String[] hexArr = VpBleByteUtil.byte2HexToStrArr(value);
                // Two bytes are read low byte first by joining their hex strings high byte first,
                // e.g. bytes F4 01 give "01F4", which is 500.
                int sampleFrequency = Integer.valueOf(((Object) hexArr[5]) + "" + hexArr[4], 16);
                int drawFrequency = Integer.valueOf(((Object) hexArr[7]) + "" + hexArr[6], 16);
                ecgDetectInfo = new EcgDetectInfo(sampleFrequency, drawFrequency);
            }
            // From here on, the draw frequency picks the buffer source for the timers and the
            // end-of-run copies.
            frequency = ecgDetectInfo.getDrawFrequency();
            // Only for this device type is the info's frequency overwritten with the draw
            // frequency before the listener sees it.
            if (VpSpGetUtil.getVpSpVariInstance(a).getECGType() == 9) {
                ecgDetectInfo.setFrequency(ecgDetectInfo.getDrawFrequency());
            }
            // Frequency 250 uses the buffers task every 100 ms and the other three use their
            // channel task every 40 ms, each after a 2-second delay; any other value starts no
            // timer.
            if (frequency == 250) {
                EcgBuffers buffers = this.buffers;
                // The flag blocks a second schedule if start info repeats within one session.
                if (buffers.listener != null && !buffersScheduled) {
                    buffersScheduled = true;
                    ClockFaceTimerTask task = new ClockFaceTimerTask(buffers, 7);
                    buffers.timer.schedule(task, 2000L, 100L);
                }
            } else if (frequency == 512) {
                EcgChannel channel = this.channel512;
                // Locking the channel makes the running check and the schedule one step, so two
                // packets cannot schedule its task twice.
                synchronized (channel) {
                    if (!channel.running) {
                        channel.running = true;
                        if (channel.listener != null) {
                            // The timer is created lazily if the channel has none yet.
                            if (channel.timer == null) {
                                channel.timer = new Timer();
                            }
                            channel.timer.schedule((ClockFaceTimerTask) channel.task, 2000L, 40);
                        }
                    }
                }
            } else if (frequency == 256) {
                EcgChannel channel = this.channel256;
                synchronized (channel) {
                    if (!channel.running) {
                        channel.running = true;
                        if (channel.listener != null) {
                            if (channel.timer == null) {
                                channel.timer = new Timer();
                            }
                            channel.timer.schedule((ClockFaceTimerTask) channel.task, 2000L, 40);
                        }
                    }
                }
            } else if (frequency == 500) {
                EcgChannel channel = this.channel500;
                synchronized (channel) {
                    if (!channel.running) {
                        channel.running = true;
                        if (channel.listener != null) {
                            if (channel.timer == null) {
                                channel.timer = new Timer();
                            }
                            channel.timer.schedule((ClockFaceTimerTask) channel.task, 2000L, 40);
                        }
                    }
                }
            }
            // The listener hears of the start only after the timer has been set up.
            listener.onEcgDetectInfoChange(ecgDetectInfo);
        } else if (value[1] == 1 && value[3] == 1) {
            EcgDetectState ecgDetectState;
            // A short state packet gives a default state, since fields up to offset 19 are read
            // below.
            if (value.length < 20) {
                ecgDetectState = new EcgDetectState();
            } else {
                int[] PacketData = VpBleByteUtil.byte2HexToIntArr(value);
                String[] hexArr = VpBleByteUtil.byte2HexToStrArr(value);
                // The tag count is a two-byte value from offsets 14 and 15, low byte first.
                int tagCount = Integer.valueOf(((Object) hexArr[15]) + "" + hexArr[14], 16);
                EDeviceStatus deviceStatus;
                // The status byte is compared as a signed byte. Both 2 and -3 mean charging, both
                // 3 and -17 mean low charge, and any code not listed counts as busy.
                switch (value[4]) {
                    case -17:
                        deviceStatus = EDeviceStatus.CHARG_LOW;
                        break;
                    case -4:
                        deviceStatus = EDeviceStatus.UNPASS_WEAR;
                        break;
                    case -3:
                        deviceStatus = EDeviceStatus.CHARGING;
                        break;
                    case -1:
                        deviceStatus = EDeviceStatus.BUSY;
                        break;
                    case 0:
                        deviceStatus = EDeviceStatus.FREE;
                        break;
                    case 1:
                        deviceStatus = EDeviceStatus.DETECT_PPG;
                        break;
                    case 2:
                        deviceStatus = EDeviceStatus.CHARGING;
                        break;
                    case 3:
                        deviceStatus = EDeviceStatus.CHARG_LOW;
                        break;
                    default:
                        deviceStatus = EDeviceStatus.BUSY;
                        break;
                }
                // The remaining state fields are single bytes at fixed offsets, converted through
                // VpBleByteUtil.
                int trueFrame = PacketData[1];
                int falseFrame = PacketData[2];
                int xStartPosition = PacketData[3];
                int currentPower = PacketData[5];
                int greenProgress = PacketData[6];
                int redProgress = PacketData[7];
                int infraredProgress = PacketData[8];
                int greenHhb = PacketData[9];
                int redHhb = PacketData[10];
                int infraredHhb = PacketData[11];
                int greenHbsat = PacketData[12];
                int redHbsat = PacketData[13];
                int pwv = PacketData[16];
                int progress = PacketData[19];

                ecgDetectState = new EcgDetectState(trueFrame, falseFrame,
                        xStartPosition, deviceStatus, currentPower,
                        greenProgress, redProgress, infraredProgress, greenHhb,
                        redHhb, infraredHhb, greenHbsat, redHbsat, tagCount,
                        progress);
                ecgDetectState.setPwv(pwv);
            }
            // State packets are passed on at once and not kept.
            listener.onEcgDetectStateChange(ecgDetectState);
        } else if (value[1] == 1 && value[3] == 2) {
            EcgDetectResult ecgResult;
            // A short result packet stores an empty result that the end branch still completes and
            // delivers.
            if (value.length < 20) {
                ecgResult = new EcgDetectResult();
            } else {
                // Offsets 5 to 12 hold eight diagnosis codes, stored as they are.
                int[] disease8 = new int[8];
                int[] PacketData = VpBleByteUtil.byte2HexToIntArr(value);
                String[] hexArr = VpBleByteUtil.byte2HexToStrArr(value);
                ecgResult = new EcgDetectResult();
                ecgResult.setType(EECGResultType.DATA_FORM_APP);
                int leadSign = PacketData[4];
                ecgResult.setLeadSign(leadSign);
                disease8[0] = PacketData[5];
                disease8[1] = PacketData[6];
                disease8[2] = PacketData[7];
                disease8[3] = PacketData[8];
                disease8[4] = PacketData[9];
                disease8[5] = PacketData[10];
                disease8[6] = PacketData[11];
                disease8[7] = PacketData[12];
                ecgResult.setResult8(disease8);
                // The disease result is only derived from the eight codes when the withDisease
                // field is set.
                if (withDisease){
                    ecgResult.setDiseaseResult(new rx.internal.util.SharedModeCallbacks(18).a(disease8));
                }
                int aveHeart = PacketData[13];
                int aveResRate = PacketData[14];
                int aveHrv = PacketData[15];
                int processState = PacketData[19];
                // QT time is two bytes at 16 and 17, low byte first, read as in the start-info
                // branch.
                int aveQT = Integer.valueOf(hexArr[17] + hexArr[16], 16);
                ecgResult.setAveHeart(aveHeart);
                ecgResult.setAveResRate(aveResRate);
                ecgResult.setAveHrv(aveHrv);
                ecgResult.setProgress(processState);
                ecgResult.setAveQT(aveQT);
            }
            // Kept for the finished or failed branch instead of being delivered now.
            detectResult = ecgResult;
        } else if (value[1] == 1 && value[3] == 4) {
            // detection finished successfully
            this.endMillis = (System.currentTimeMillis());
            // Multi-diagnosis support decides whether an EcgDiagnosis or an EcgDetectResult is
            // completed and delivered.
            boolean supportEcgMultiDiagnoses = VpSpGetUtil.getVpSpVariInstance(this.a).isSupportEcgMultiDiagnoses();
            VpSpGetUtil.getVpSpVariInstance(this.a).getECGType();
            if (supportEcgMultiDiagnoses) {
                // If no fragment diagnosis was assembled in this run, an empty one is created so
                // the listener still gets time, duration and signals.
                if (this.diagnosis == null) {
                    this.diagnosis = new EcgDiagnosis();
                }
                this.diagnosis.setTimeBean(this.startTime);
                this.diagnosis.setDuration((int) ((this.endMillis - this.startMillis) / 1000));
                this.diagnosis.setFrequency(frequency);
                // The signals and powers come from the source matching frequency and may be null
                // if that source gathered nothing.
                this.diagnosis.setFilterSignals(getFilterSignals(frequency));
                this.diagnosis.setPowers(getPowers(frequency));
                this.diagnosis.setSuccess(true);

                this.listener.onEcgDetectDiagnosisChange(this.diagnosis);
                this.diagnosis.toString();
            } else {
                // Likewise a missing result packet gives a fresh result holding only the fields
                // filled below.
                if (this.detectResult == null) {
                    this.detectResult = new EcgDetectResult();
                }
                new TimeData().setCurrentTime();
                this.detectResult.setTimeBean(this.startTime);
                this.detectResult.setDuration((int) ((this.endMillis - this.startMillis) / 1000));
                this.detectResult.setSuccess(true);
                this.detectResult.setFrequency(frequency);
                // Each getFilterSignals call returns a new array, so origin and filtered signals
                // are separate copies of the same list.
                this.detectResult.setOriginSign(getFilterSignals(frequency));
                this.detectResult.setFilterSignals(getFilterSignals(frequency));
                this.detectResult.setPowers(getPowers(frequency));
                this.detectResult.setType(EECGResultType.DATA_FORM_APP);
                this.detectResult.toString();
                this.listener.onEcgDetectResultChange(this.detectResult);
            }
        } else if (value[1] == 1 && value[3] == 3) {
            // detection failed
            this.endMillis = (System.currentTimeMillis());
            // Failure reports the same data as the finished branch but with success false.
            boolean supportEcgMultiDiagnoses2 = VpSpGetUtil.getVpSpVariInstance(this.a).isSupportEcgMultiDiagnoses();
            if (supportEcgMultiDiagnoses2) {
                if (this.diagnosis == null) {
                    this.diagnosis = new EcgDiagnosis();
                }
                this.diagnosis.setTimeBean(this.startTime);
                this.diagnosis.setDuration((int) ((this.endMillis - this.startMillis) / 1000));
                this.diagnosis.setSuccess(false);
                this.diagnosis.setFrequency(frequency);
                this.diagnosis.setFilterSignals(getFilterSignals(frequency));
                this.diagnosis.setPowers(getPowers(frequency));
                this.listener.onEcgDetectDiagnosisChange(this.diagnosis);
                // The return keeps the diagnosis path from also calling onEcgDetectResultChange
                // below.
                return;
            } else {
                if (this.detectResult == null) {
                    this.detectResult = new EcgDetectResult();
                }
                new TimeData().setCurrentTime();
                this.detectResult.setSuccess(false);
                this.detectResult.setTimeBean(this.startTime);
                this.detectResult.setDuration((int) ((this.endMillis - this.startMillis) / 1000));
                this.detectResult.setFrequency(frequency);
                this.detectResult.setOriginSign(getFilterSignals(frequency));
                this.detectResult.setFilterSignals(getFilterSignals(frequency));
                this.detectResult.setPowers(getPowers(frequency));
            }
            this.listener.onEcgDetectResultChange(this.detectResult);
        } else if (value[1] == 1 && value[3] == 5) {
            // diagnosis split over several packets: value[4] is the index, value[5] the count
            if (value.length < 20) {
                // Fragments shorter than 20 bytes are dropped because 14 payload bytes are read
                // from offset 6.
                return;
            }
            // Index and count are signed bytes, so values above 127 read as negative and fail the
            // range check.
            int packetIndex = value[4];
            int packetCount = value[5];
            // Index 0, a negative count or an index beyond the count drops the fragment without
            // touching the stored fragments.
            if (packetIndex < 1 || packetIndex > packetCount) {
                return;
            }
            // Index 1 begins a new diagnosis and discards any partial one.
            if (packetIndex == 1) {
                packets.clear();
            }
            // If as many fragments as the count are already held without the last one arriving,
            // e.g. 1, 2, 2 with a count of 3, everything is dropped, including this fragment.
            if (packets.size() >= packetCount) {
                packets.clear();
                return;
            }

            // Fragments are joined in arrival order, not by index, so they must arrive in
            // sequence.
            packets.add(value);
            // The collected fragments stay in the list after assembly until the next index-1
            // fragment clears them.
            if (packetIndex != packetCount)
                return;

            // each packet carries 14 payload bytes starting at offset 6
            byte[] temp = new byte[14 * packets.size()];
            for (int i = 0; i < packets.size(); i++) {
                byte[] packet = (byte[]) packets.get(i);
                System.arraycopy(packet, 6, temp, 14 * i, 14);
            }
            // Offsets below refer to the joined payload, not to a single packet.
            value = temp;

            EcgDiagnosis diagnosis;
            if (value.length < 68) {
                diagnosis = new EcgDiagnosis();
            } else {
                int[] disease8 = new int[8];
                // The first fields are single bytes: lead-off type at 0, eight codes at 1 to 8,
                // then heart, respiratory and HRV values at 9 to 11.
                int[] PacketData = VpBleByteUtil.byte2HexToIntArr(value);
                String[] hexArr = VpBleByteUtil.byte2HexToStrArr(value);
                diagnosis = new EcgDiagnosis();
                int lead = PacketData[0];
                disease8[0] = PacketData[1];
                disease8[1] = PacketData[2];
                disease8[2] = PacketData[3];
                disease8[3] = PacketData[4];
                disease8[4] = PacketData[5];
                disease8[5] = PacketData[6];
                disease8[6] = PacketData[7];
                disease8[7] = PacketData[8];
                int heart = PacketData[9];
                int respiratory = PacketData[10];
                int pressure = PacketData[11];
                // QT time is bytes 12 and 13, low byte first; bytes 14 to 19 are single risk and
                // index values.
                int quantum = Integer.valueOf(hexArr[13] + hexArr[12], 16);
                int disease9 = PacketData[14];
                int disease10 = PacketData[15];
                int disease11 = PacketData[16];
                int disease12 = PacketData[17];
                int disease13 = PacketData[18];
                int disease14 = PacketData[19];
                int[] disease32 = new int[32];
                // Payload offsets 20 to 51 fill the 32-entry risk array.
                System.arraycopy(PacketData, 20, disease32, 0, 32);
                // Bytes 52 to 59 are four two-byte values and 60 to 67 two four-byte values, all
                // low byte first, e.g. bytes 10 27 00 00 give "00002710", which is 10000.
                int disease15 = Integer.valueOf(hexArr[53] + hexArr[52], 16);
                int disease16 = Integer.valueOf(hexArr[55] + hexArr[54], 16);
                int disease17 = Integer.valueOf(hexArr[57] + hexArr[56], 16);
                int disease18 = Integer.valueOf(hexArr[59] + hexArr[58], 16);
                int disease19 = Integer.valueOf(hexArr[63] + hexArr[62] + hexArr[61] + hexArr[60], 16);
                int disease20 = Integer.valueOf(hexArr[67] + hexArr[66] + hexArr[65] + hexArr[64], 16);
                diagnosis.setLeadOffType(lead);
                diagnosis.setHeartRate(heart);
                diagnosis.setRespRate(respiratory);
                diagnosis.setHrv(pressure);
                diagnosis.setQtTime(quantum);
                // The first group is always set. The group below is only filled when the
                // withDisease field is set and otherwise keeps EcgDiagnosis's defaults.
                diagnosis.setPwvMeanVal(disease17);
                if(withDisease){
                    diagnosis.setDiagnosis8(disease8);
                    diagnosis.setDiseaseRisk(disease9);
                    diagnosis.setPressureIndex(disease10);
                    diagnosis.setFatigueIndex(disease11);
                    diagnosis.setMyocarditisRisk(disease12);
                    diagnosis.setChdRisk(disease13);
                    diagnosis.setAngioscleroticRisk(disease14);
                    diagnosis.setRisk32(disease32);
                    diagnosis.setQrsTime(disease15);
                    diagnosis.setQrsAmp(disease16);
                    diagnosis.setStMeanAmp(disease18);
                    diagnosis.setDiseaseSdnn(disease19);
                    diagnosis.setDiseaseRmssd(disease20);
                }
            }
            // Stored only; the finished or failed packet adds timing and signals and delivers it.
            this.diagnosis = diagnosis;
            diagnosis.toString();
        }
    }
}
