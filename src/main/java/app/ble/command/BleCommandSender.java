/*
 * Drives one shared command queue to a BLE device and turns the device's replies into result maps
 * for callbacks. Callers add Packets through sendCommand or enqueueFrame. pushQueue and popQueue
 * keep the head of sendQueue as the one request in flight, and sendNextFrame writes it once
 * gattWriteFinished allows. The handle* methods parse replies, pass a HashMap to the head's
 * callback and usually pop the head so the next packet goes out. setConnectState runs the connect
 * handshake, and the frameSize, sentBytes, sentOffset, remainingPackets and packetIndex fields
 * carry one file transfer across repeated sendFilePacket calls.
 */
package app.ble.command;

import android.content.Context;
import android.os.Handler;

import ota.DeviceInfo2;

import com.yucheng.ycbtsdk.core.AIData;

import tasks.IndexedTask;


import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;

import app.helpers.SharedHelpers;

import bt.connect.BtDeviceManager;

import app.dial.writer.DialFileWriter;

import app.util3.ConfigUtil;

import app.util3.DataUtils;

import app.format.CommonUtils;

import app.core.BleHelper;

import app.core.TaskHolder;
import app.disk.CaptureTickConsumer;

import concurrent.util.BaseTaskUtil;

import ble.BleManager;

import ecg.EcgState;

import callback.AuthCallback;
import callback.AuxCallback;
import callback.ConnectStateListener;
import callback.HealthDataCallback;

public final class BleCommandSender {
    /**
     * Double-checked locking in getInstance depends on this field being volatile, so another
     * thread never sees a partly built instance.
     */
    public static volatile BleCommandSender instance;
    /**
     * Bytes of the file being transferred. sendFilePacket slices frames from it, and the
     * transfer-start handlers compute remainingPackets from its length, so it has to be assigned
     * before a transfer starts.
     */
    public byte[] fileData;
    /**
     * Queue of Packet objects. Index 0 is the request in flight: the reply handlers answer it and
     * popQueue removes it. The queue is re-sorted after each removal, so its order follows
     * Packet's comparison and not only arrival order.
     */
    public ArrayList sendQueue;
    /**
     * Set when sendNextFrame writes the head, and cleared by popQueue and clearQueue. pushQueue
     * starts a send by itself only while this is false.
     */
    public boolean queueSending;
    /**
     * Callback of the current head packet. sendNextFrame replaces it each time it looks at the
     * head, and sendCommand replaces it for a repeated 32257. Every handler reports through it, so
     * a reply goes to whichever packet was last at the head.
     */
    public AuthCallback dataCallback;
    public DeviceInfo2 bleHelper;
    public ConnectStateListener connectStateListener;
    public HealthDataCallback healthCallback;
    public AuxCallback auxCallback;
    /**
     * While true, popQueue does not start the next packet and pushQueue accepts code 11 packets.
     * setConnectState clears it on states 6 and 10.
     */
    public boolean realtimeTesting;
    public ArrayList listeners;
    public ArrayList connectionListeners;
    public ArrayList logList;
    public Context context;
    public Handler handler;
    public int frameCount;
    /**
     * Starts at 3, which setConnectState treats like any value at or below 3: it reports 1 to
     * connectStateListener. In state 9 sendNextFrame lets only a few commands through; in state 10
     * it lets every command through.
     */
    public int connectState = 3;
    /**
     * sendFrame clears this on every write. While it is false, sendNextFrame writes nothing and
     * popQueue only marks the head paused instead of removing it. The queue therefore does not
     * move until the flag is true again.
     */
    public boolean gattWriteFinished = true;
    public int queueIndex = 0;
    /**
     * Shared accumulator for schedule and event-reminder downloads. A two-byte header in
     * handleNotify type 20 or 26 clears the list and map and stores the total. handleHealthData
     * types 11 and 12 each append one record map to scheduleList. A one-byte end message sends
     * scheduleValues with the list under "data".
     */
    public final HashMap scheduleValues = new HashMap<>();
    public final ArrayList scheduleList = new ArrayList<>();
    /**
     * Set by sendCommand when a cancel (2304 with first byte 0) arrives while a 2304 transfer is
     * at the head. The next sendFilePacket sends the five-byte cancel frame and clears the flag,
     * and no frame or header built while the flag is set is sent.
     */
    public boolean cancelRequested = false;
    /**
     * When set, the next handleHealthData call first reports null with code 0 to dataCallback and
     * pops the head, then handles its own data.
     */
    public boolean flushPending = false;
    /**
     * While true, pushQueue drops every packet except commands 43690 and 52428, and sendNextFrame
     * also lets 43690 through. setConnectState(9) then starts authentication instead of sending
     * the time.
     */
    public boolean authRequired = false;
    /**
     * Timeout tasks told apart by their index and run on handler. frameTimeoutTask is re-armed for
     * 2500 ms on each code 1 command write. ecgTimeoutTask is armed for 2500 ms when a code 11
     * packet is queued. stopScanning cancels connectTimeoutTask.
     */
    public final CaptureTickConsumer connectTimeoutTask = new CaptureTickConsumer(this, 0);
    public final CaptureTickConsumer frameTimeoutTask = new CaptureTickConsumer(this, 1);
    public int ecgCounter = 0;
    public final CaptureTickConsumer ecgTimeoutTask = new CaptureTickConsumer(this, 2);
    public int popCount = 0;
    /**
     * File-transfer cursor. frameSize is the block length (1024 or 4096) and sentBytes the next
     * byte to slice. sentOffset is where the current block starts, remainingPackets counts the
     * blocks still to finish, and packetIndex is the next frame within the block.
     */
    public int frameSize;
    public int sentBytes;
    public int remainingPackets;
    public int sentOffset;
    public int packetIndex;
    public boolean fileSending;

    /**
     * Defaults to 4096-byte blocks with no transfer in progress. handler, context, sendQueue and
     * the listener lists stay null until they are assigned from outside; clearQueue creates
     * sendQueue if needed.
     */
    public BleCommandSender() {
        new CaptureTickConsumer(this, 3);
        frameSize = 4096;
        sentBytes = 0;
        remainingPackets = 0;
        sentOffset = 0;
        packetIndex = 0;
        fileSending = false;
    }

    /**
     * Lazily creates the one shared sender. The second null check, made inside the class lock,
     * stops two threads that both passed the first check from each creating an instance.
     */
    public static BleCommandSender getInstance() {
        if (instance == null) {
            synchronized (BleCommandSender.class) {
                if (instance == null) {
                    instance = new BleCommandSender();
                }
            }
        }
        return instance;
    }

    /**
     * Records a new connection state, passes it to the listeners and, on state 9, starts the
     * handshake. States 6 and 10 first end real-time testing and empty the queue, so nothing
     * queued earlier is sent after these changes. State 10 also clears BleManager's
     * pending-connect flag. Exceptions from listeners are caught and printed, so the state-9 step
     * below still runs.
     */
    public final void setConnectState(int connectState) {
        DataUtils.logToFile("connectState==" + connectState);

        if (connectState == 6 || connectState == 10) {
            realtimeTesting = false;
            clearQueue();
        }

        this.connectState = connectState;
        try {
            if (connectState == 10) {
                BleManager.getInstance().connectPending = false;
            }

            // connectionListeners (where the managers register) must be set before the first state change.
            for (ConnectStateListener listener : (ArrayList<ConnectStateListener>) connectionListeners) {
                listener.onConnectStateChanged(this.connectState);
            }

            // connectStateListener gets a reduced view: 0 for the ready state 10 and 1 for any
            // state at or below 3. States 4 to 9 send it nothing.
            if (this.connectState == 10 && this.connectStateListener != null) {
                this.connectStateListener.onConnectStateChanged(0);
            }
            if (this.connectState <= 3 && this.connectStateListener != null) {
                this.connectStateListener.onConnectStateChanged(1);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // On state 9 there are two paths. Either authentication runs first, with IndexedTask index
        // 15 as its callback, or the phone clock is pushed at once as command 256, which starts
        // the unauthenticated handshake.
        if (this.connectState == 9) {
            if (authRequired) {
                BtDeviceManager.getInstance().init(context);
                DataUtils.logToFile("onDescriptorWrite  开始认证 ");
                BtDeviceManager.getInstance().startAuth(new IndexedTask(this, 15));
            } else {
                // Builds the 8-byte time payload: year low byte, year high byte, month 1-12
                // (Calendar months start at 0), day, hour, minute, second and weekday.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                // Device weekday: Monday = 0 ... Sunday = 6
                if (dayOfWeek == 1) {
                    dayOfWeek = 6;
                } else {
                    dayOfWeek -= 2;
                }
                int[] values = {year % 256, year >> 8 & 255, month, day, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), dayOfWeek};
                byte[] timeBytes = new byte[8];
                for (int index = 0; index < 8; index++) {
                    timeBytes[index] = (byte) values[index];
                }
                // Sent with a null callback, so the handshake branches in handleNotify see
                // dataCallback as null and carry the handshake on by themselves.
                sendCommand(256, null, timeBytes);
            }
        }
    }

    /**
     * Passes a parsed map and result code to the head packet's callback, if there is one.
     * Exceptions from the callback are printed and dropped, so the caller's following popQueue
     * still runs.
     */
    public final void dispatchResult(HashMap hashMap, int code) {
        try {
            AuthCallback authCallback = this.dataCallback;
            if (authCallback != null) {
                authCallback.onDataResponse(hashMap, code);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Writes the head of the queue if the last GATT write has finished. Under the object lock it
     * takes the head packet, adopts its callback and slices the next chunk. It then writes the
     * chunk, drops the packet if the current state does not allow that command, or logs that
     * nothing is left. It makes at most one write per call; further sends come from popQueue or
     * pushQueue calling it again.
     */
    public final void sendNextFrame() {
        synchronized (this) {
            DataUtils.logToFile("frontQueue " + gattWriteFinished);

            if (sendQueue.size() > 0) {
                popCount = 0;
                Packet packet = (Packet) sendQueue.get(0);
                // The head's callback becomes dataCallback even when nothing is written, so a
                // later reply is reported to this packet.
                dataCallback = packet.callback;

                if (gattWriteFinished) {
                    byte[] frameData = packet.data;
                    byte[] chunk = null;
                    // retryCount serves as the offset of the first unsent byte of this packet's
                    // data. Example: 250000 bytes go out as 100000, 100000 and then 50000 over
                    // three calls, leaving retryCount at 250000; after that chunk stays null.
                    int remaining = frameData.length - packet.retryCount;

                    // Large payloads are sent in chunks of at most 100000 bytes
                    if (remaining > 100000) {
                        byte[] part = new byte[100000];
                        System.arraycopy(frameData, packet.retryCount, part, 0, 100000);
                        packet.retryCount += 100000;
                        chunk = part;
                    } else if (frameData.length > packet.retryCount) {
                        chunk = new byte[remaining];
                        System.arraycopy(frameData, packet.retryCount, chunk, 0, remaining);
                        packet.retryCount += remaining;
                    } else if (frameData.length == 0 && packet.retryCount == 0) {
                        packet.retryCount = 1;
                        chunk = new byte[0];
                    }

                    // Gate on connection state. In state 10 any command goes. In state 9 only 256,
                    // 513, 539, 512 and 43690 go, and while authentication is required 43690 also
                    // passes. A chunk that fails the gate is not sent and its packet is popped, so
                    // the packet is lost rather than held back.
                    if (chunk != null && (connectState == 10 || ((connectState == 9 && (packet.command == 256 || packet.command == 513 || packet.command == 539 || packet.command == 512 || packet.command == 43690)) || (authRequired && packet.command == 43690)))) {
                        queueSending = true;

                        int command = packet.command;
                        // These three commands skip framing. The whole packet data goes through
                        // writeRaw, without the 100000-byte split, the command header, the CRC or
                        // the frame timeout.
                        if (command == 43690 || command == 48059 || command == 52428) {
                            BleManager.getInstance().writeRaw(packet.data);
                        } else {
                            // Only code 1 packets, the kind sendCommand builds, get the 2500 ms
                            // frame timeout. Removing the earlier callback first keeps a single
                            // timer pending.
                            if (packet.code == 1) {
                                handler.removeCallbacks(frameTimeoutTask);
                                handler.postDelayed(frameTimeoutTask, 2500L);
                            }

                            sendFrame(packet.command, chunk);
                        }
                    } else if (chunk != null) {
                        // popQueue calls back into this method unless real-time testing is on. A
                        // run of disallowed packets is therefore drained in one pass, because
                        // gattWriteFinished is still true.
                        popQueue();
                    } else {
                        DataUtils.logToFile("tWillSendFrame == null");
                    }
                    return;
                }

                // When the previous write has not finished, nothing is sent; a later call to this
                // method tries again.
                DataUtils.logToFile("frontQueue isGattWriteCallBackFinish == " + gattWriteFinished);
            }
        }
    }

    /**
     * Returns true when any packet behind the head has priority above 1. The head itself at index
     * 0 is not counted, so an empty or one-element queue gives false.
     */
    public final boolean needStopCurrent() {
        boolean shouldStop = false;
        for (int i = 1; i < sendQueue.size(); i++) {
            if (((Packet) sendQueue.get(i)).priority > 1) {
                shouldStop = true;
                break;
            }
        }

        DataUtils.logToFile("是否需要停止当前 " + shouldStop);

        return shouldStop;
    }

    /**
     * Reports a single real-time float to healthCallback: type 3 goes out as dataType 1777 and
     * type 4 as 1776, and any other type is ignored. handleHealthData uses 3 for each new RR
     * interval and 4 for the HRV value read with it.
     */
    public final void notifyHealthValue(int type, float floatValue) {
        HashMap hashMap = new HashMap<>();
        hashMap.put("code", 0);
        hashMap.put("data", Float.valueOf(floatValue));

        if (type != 3) {
            if (type != 4) {
                return;
            }
            try {
                hashMap.put("dataType", 1776);
                HealthDataCallback healthDataCallback = this.healthCallback;
                if (healthDataCallback != null) {
                    healthDataCallback.onRealDataResponse(hashMap, 1776);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                hashMap.put("dataType", 1777);
                if (this.healthCallback != null) {
                    DataUtils.logToFile("RR值 " + healthCallback + " " + hashMap);
                    this.healthCallback.onRealDataResponse(hashMap, 1777);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Sends the next step of a block-wise file transfer, writing at most one frame per call.
     * Inside a block it slices the next frame of mtu minus 9 bytes from fileData and reports
     * progress. Once all frames of the block are out, it sends an 8-byte block header and moves
     * the cursor to the next block. The frame commands depend on whether the head packet is 2304.
     */
    public final void sendFilePacket() {
        // A pending cancel goes before any data. The five-byte 2304 frame is sent instead, and the
        // cursor fields stay unchanged.
        if (cancelRequested) {
            cancelRequested = false;
            sendFrame(2304, new byte[]{0, (byte) 0, (byte) 0, (byte) 0, (byte) 0});
            return;
        }
        int packetsLeft = this.remainingPackets;
        if (packetsLeft > 0) {
            // Nine bytes of the MTU are left for overhead. Example: mtu 247 with a 4096-byte block
            // gives frameLen 238, 17 full frames and 50 bytes left over. size is then 18, and the
            // 18th frame carries 50 bytes.
            int frameLen = BleManager.mtu - 9;
            int blockSize = this.frameSize;
            // The last block is whatever remains after sentOffset. For a 10000-byte file in
            // 4096-byte blocks, the final block is 1808 bytes.
            if (packetsLeft == 1) {
                blockSize = this.fileData.length - this.sentOffset;
            }
            int fullFrames = blockSize / frameLen;
            int lastFrameLen = blockSize % frameLen;
            int size = fullFrames + (lastFrameLen == 0 ? 0 : 1);
            int index = this.packetIndex;
            if (index < size) {
                if (index == size - 1) {
                    frameLen = lastFrameLen;
                }
                byte[] frame = new byte[frameLen];
                System.arraycopy(this.fileData, this.sentBytes, frame, 0, frameLen);
                this.sentBytes += frameLen;

                if (!cancelRequested) {
                    // The frame command follows the head packet: 2305 for a 2304 transfer and
                    // 32258 otherwise. Progress is sentBytes over the whole file; for example,
                    // 2048 of 8192 bytes reports 25.0.
                    sendFrame(((Packet) sendQueue.get(0)).command == 2304 ? 2305 : 32258, frame);
                    this.packetIndex++;
                    if (dataCallback != null) {
                        HashMap hashMap = new HashMap<>();
                        hashMap.put("code", 0);
                        hashMap.put("progress", this.sentBytes * 100.0F / this.fileData.length);
                        hashMap.put("dataType", 39168);
                        dataCallback.onDataResponse(hashMap, 0);
                    }
                }
            } else {
                // All frames of this block are out. The header holds the block's byte count as 4
                // little-endian bytes, its frame count as 2 bytes and a CRC-16 over the block as 2
                // bytes. Example: a 4096-byte block of 18 frames starts 0x00, 0x10, 0x00, 0x00,
                // 18, 0. packetIndex is reset first, so the next block starts at frame 0.
                this.packetIndex = 0;
                int outSize = this.sentBytes - this.sentOffset;
                byte[] block = new byte[outSize];
                System.arraycopy(this.fileData, this.sentOffset, block, 0, outSize);
                int lsCrc = BaseTaskUtil.crc16(outSize, block);
                int sizeHigh = size >> 8;
                byte[] blockHeader = {(byte) outSize, (byte) (outSize >> 8), (byte) (outSize >> 16), (byte) (outSize >> 24), (byte) size, (byte) sizeHigh, (byte) lsCrc, (byte) (lsCrc >> 8)};

                System.out.println(CommonUtils.newBuilderMixed("chong----", "--", outSize, size, "--").append(lsCrc).append("--").append(sizeHigh).toString());
                if (!cancelRequested) {
                    sendFrame(((Packet) sendQueue.get(0)).command == 2304 ? 2306 : 32259, blockHeader);
                    // The cursor advances only after the header is sent. If a cancel is pending,
                    // sentOffset and remainingPackets stay as they were.
                    this.sentOffset = this.sentBytes;
                    this.remainingPackets--;
                }
            }
        } else if (((Packet) sendQueue.get(0)).command == 2304) {
            sendFrame(2304, new byte[]{0, (byte) 0, (byte) 0, (byte) 0, (byte) 0});
        }
    }

    /**
     * Handles replies in two groups. Type 1 is a plain code reply: it is parsed, passed to the
     * callback and always popped through finally. Type 117 is a transfer reply keyed by opcode.
     * Other types are ignored and leave the head in place.
     */
    public final void handleResponse(int type, byte[] bArr) {
        if (type != 1) {
            if (type == 117) {
                try {
                    HashMap hashMap3 = DataParser.parseTransferResponse(bArr);
                    // result is read before the opcode-1 branch may overwrite "code" in the map.
                    // dispatchResult therefore receives the device's original result even when the
                    // map says 1.
                    int result = (Integer) hashMap3.get("code");
                    int opcode = (Integer) hashMap3.get("opcode");
                    hashMap3.remove("opcode");

                    // Progress fields are removed before the map is passed on. State 1 or 2 sets
                    // the map code to 1, and the reply is dispatched and popped. Otherwise a
                    // non-zero count returns early with no callback and no pop, so the head stays
                    // until a reply with count 0 arrives.
                    if (opcode == 1) {
                        int count = (Integer) hashMap3.get("count");
                        int state = (Integer) hashMap3.get("state");
                        int packageNum = (Integer) hashMap3.get("packageNum");
                        int total = (Integer) hashMap3.get("total");
                        hashMap3.remove("count");
                        hashMap3.remove("state");
                        hashMap3.remove("packageNum");
                        hashMap3.remove("total");

                        if (state == 1 || state == 2) {
                            hashMap3.put("code", 1);
                        } else if (count != 0) {
                            return;
                        }
                    } else if (opcode != 3) {
                        // Opcode 2 goes to the health callback as 3445. It neither answers the
                        // device nor pops the queue.
                        if (opcode == 2) {
                            if (healthCallback != null) {
                                healthCallback.onRealDataResponse(hashMap3, 3445);
                                return;
                            }
                            return;
                        } else if (opcode == 128) {
                            try {
                                if (result == 0) {
                                    ByteBuffer allocate = ByteBuffer.allocate(3);
                                    int type2 = (Integer) hashMap3.get("type");
                                    allocate.put((byte) opcode);
                                    allocate.put((byte) type2);
                                    allocate.put((byte) 0);
                                    byte[] array = allocate.array();
                                    sendFrame(3445, array);
                                } else {
                                    sendFrame(3445, new byte[]{4});
                                }

                                dispatchResult(hashMap3, result);
                                popQueue();
                            } catch (Exception e) {
                                clearQueue();
                                e.printStackTrace();
                            }
                            return;
                        }
                    }

                    // Opcode 3, any opcode not handled above, and opcode 1 with state 1 or 2 or
                    // with count 0 all end here: dispatch and pop.
                    dispatchResult(hashMap3, result);
                    popQueue();
                } catch (Exception e3) {
                    // A parse or cast failure, such as a missing key, empties the whole queue
                    // instead of leaving the head waiting.
                    clearQueue();
                    e3.printStackTrace();
                }
            }
        } else {
            try {
                HashMap hashMap2 = DataParser.parseCodeResponse(bArr);
                dispatchResult(hashMap2, (Integer) hashMap2.get("code"));
            } catch (Exception e5) {
                e5.printStackTrace();
            } finally {
                popQueue();
            }
        }
    }

    /**
     * Handles replies to file-transfer and dial commands by type. Type 0 answers a transfer start,
     * type 2 is per-frame flow control, type 3 lists dials, and types 4 and 5 carry raw status
     * bytes. Types 0, 3, 4 and 5 end in popQueue; type 2 and unknown types return without popping.
     */
    public final void handleCommandReply(int type, byte[] bArr) {
        AuthCallback authCallback;
        HashMap hashMap = null;

        if (type != 0) {
            if (type == 2) {
                // A zero status byte asks for the next frame, so sendFilePacket runs and the head
                // stays. Any other byte is passed on as dataType 2304 with code 1, also without
                // popping.
                if (bArr.length >= 1 && bArr[0] == 0) {
                    sendFilePacket();
                    return;
                }
                HashMap hashMap1 = new HashMap();
                hashMap1.put("code", 0);
                hashMap1.put("data", bArr);
                hashMap1.put("dataType", 2304);
                if (dataCallback != null) {
                    dataCallback.onDataResponse(hashMap1, 1);
                }
                return;
            }
            if (type != 3) {
                if (type != 4) {
                    if (type != 5) {
                        return;
                    }
                    // For types 4 and 5 the first reply byte becomes the result code, and an empty
                    // reply reports 1.
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("code", 0);
                    hashMap2.put("data", bArr);
                    hashMap2.put("dataType", 2309);
                    authCallback = dataCallback;
                    if (authCallback != null) {
                        authCallback.onDataResponse(hashMap2, bArr.length > 0 ? bArr[0] : 1);
                    }
                } else {
                    HashMap hashMap3 = new HashMap();
                    hashMap3.put("code", 0);
                    hashMap3.put("data", bArr);
                    hashMap3.put("dataType", 2308);
                    authCallback = dataCallback;
                    if (authCallback != null) {
                        authCallback.onDataResponse(hashMap3, bArr.length > 0 ? bArr[0] : 1);
                    }
                }
            } else {
                ArrayList c3 = DataParser.sharedList;
                // At least three bytes are needed: the two counts plus the start of a record. With
                // fewer, hashMap stays null and the callback gets null with code 1.
                if (bArr.length >= 3) {
                    // One slot is taken off maxCount when the device reports a custom dial; for
                    // example, first byte 5 with isHasCustomDial gives 4.
                    int maxCount = (bArr[0] & 255) - (BleHelper.getBoolean("isHasCustomDial") ? 1 : 0);
                    int currentCount = bArr[1] & 255;
                    ArrayList arr_dials = new ArrayList();
                    ArrayList arr_customDials = new ArrayList();
                    // Each dial record is 9 bytes long
                    for (int infoIndex = 2; infoIndex + 8 < bArr.length; infoIndex += 9) {
                        byte dialInfo = bArr[infoIndex];
                        int dialId = bArr[infoIndex + 1] & 255;
                        int dialVersion = bArr[infoIndex + 2] & 255;
                        int dialType = bArr[infoIndex + 3] & 255;
                        DialFileWriter dialFileWriter = new DialFileWriter(0);
                        byte dialByte4 = bArr[infoIndex + 4];
                        byte dialByte5 = bArr[infoIndex + 5];
                        byte dialByte6 = bArr[infoIndex + 6];
                        byte dialByte7 = bArr[infoIndex + 7];
                        byte dialByte8 = bArr[infoIndex + 8];
                        // A record with type 127, id 255 and version 255 goes into customDials,
                        // and any other record goes into dials.
                        if (dialType == 127 && dialId == 255 && dialVersion == 255) {
                            arr_customDials.add(dialFileWriter);
                        } else {
                            arr_dials.add(dialFileWriter);
                        }
                    }
                    hashMap = new HashMap();
                    SharedHelpers.putTwoKeys(0, hashMap, "code", 2307, "dataType");
                    SharedHelpers.putTwoKeys(maxCount, hashMap, "maxDials", currentCount, "currDials");
                    hashMap.put("dials", arr_dials);
                    hashMap.put("customDials", arr_customDials);
                }
                authCallback = this.dataCallback;
                if (authCallback != null) {
                    authCallback.onDataResponse(hashMap, hashMap == null ? 1 : 0);
                }
            }
        } else {
            // Status [1, 0] starts the transfer. The start block comes from bytes 9 and 10 of the
            // head packet's data, little-endian, and 255 counts as 0. The cursor then starts at
            // that block using the current frameSize. Example: a 10000-byte file, frameSize 4096
            // and start block 1 give sentBytes 4096 and remainingPackets (5904 + 4095) / 4096 = 2.
            if (bArr.length >= 2 && bArr[0] == 1 && bArr[1] == 0) {
                byte[] packetData = ((Packet) sendQueue.get(0)).data;
                int startBlock = 0;
                if (packetData.length > 10 && (startBlock = (packetData[9] & 255) + ((packetData[10] & 255) << 8)) == 255) {
                    startBlock = 0;
                }
                this.packetIndex = 0;
                this.sentBytes = startBlock * this.frameSize;
                this.sentOffset = this.sentBytes;
                this.remainingPackets = (this.fileData.length - this.sentOffset + this.frameSize - 1) / this.frameSize;
                sendFilePacket();
            }
            // The reply is reported whether or not a transfer started. Its second byte is the
            // result code, or 1 if the reply has one byte or none.
            HashMap hashMap4 = new HashMap();
            hashMap4.put("code", 0);
            hashMap4.put("data", bArr);
            hashMap4.put("dataType", 2304);
            authCallback = dataCallback;
            if (authCallback != null) {
                if (bArr.length > 1) {
                    authCallback.onDataResponse(hashMap4, bArr[1]);
                } else {
                    authCallback.onDataResponse(hashMap4, 1);
                }
            }
        }
        popQueue();
    }

    /**
     * Handles replies to query commands, each type building its own map for dataCallback. When no
     * callback is set and the state is 9, types 0, 1 and 27 also drive the connect handshake. Most
     * types end with popQueue. The multi-part log (type 8) and schedule or reminder headers (types
     * 20 and 26) return early so the head stays while more parts arrive, and unknown types return
     * without popping.
     */
    public final void handleNotify(int type, int length, byte[] data) {
        if (type != 0) {
            if (type == 1) {
                ArrayList c = DataParser.sharedList;
                // Every feature key is registered on each function-flag reply, while the reply
                // bytes are applied only when there are at least 14 of them.
                SharedHelpers.addFeatureKeys("isHasStepCount", "isHasSleep", "isHasRealData", "isHasFirmwareUpdate", "isHasHeartRate");
                SharedHelpers.addFeatureKeys("isHasInformation", "isHasManyLanguage", "isHasBlood", "isHasHeartAlarm",
                        "isHasBloodAlarm");
                SharedHelpers.addFeatureKeys("isHasEcgRealUpload", "isHasEcgHistoryUpload", "isHasBloodOxygen", "isHasRespiratoryRate",
                        "isHasHrv");
                SharedHelpers.addFeatureKeys("isHasMoreSport", "alarmCount", "isHasCustom", "isHasMeeting", "isHasParty");
                SharedHelpers.addFeatureKeys("isHasAppoint", "isHasTakePills", "isHasTakeExercise", "isHasTakeSleep", "isHasGetUp");
                SharedHelpers.addFeatureKeys("isHasCallPhone", "isHasMessage", "isHasEmail", "isHasQQ", "isHasWeChat");
                SharedHelpers.addFeatureKeys("isHasSina", "isHasFaceBook", "isHasTwitter", "isHasWhatsAPP", "isHasMessenger");
                SharedHelpers.addFeatureKeys("isHasInstagram", "isHasLinkedIn", "isHasLine", "isHasSnapChat", "isHasSkype");
                SharedHelpers.addFeatureKeys("isHasOtherMessenger", "isHasLongSitting", "isHasAntiLost", "isHasFindPhone",
                        "isHasFindDevice");
                SharedHelpers.addFeatureKeys("isHasFactorySetting", "isHasBloodLevel", "isHasNotiToggle", "isHasLiftBright",
                        "isHasSkinColor");
                SharedHelpers.addFeatureKeys("isHasWeChatSport", "isHasSearchAround", "isHasTodayWeather", "isHasTomorrowWeather",
                        "isHasECGDiagnosis");
                SharedHelpers.addFeatureKeys("isHasPhoneSupport", "isHasEncryption", "isHasTempAlarm", "isHasTempAxillaryTest",
                        "isHasCVRR");
                SharedHelpers.addFeatureKeys("isHasBloodPressureCalibration", "isHasECGRightElectrode", "isHasTheme", "isHasMusic",
                        "isHasTemp");
                SharedHelpers.addFeatureKeys("isHasInaccurateECG", "isHasContacts", "isHasDial", "isHasFemalePhysiologicalCycle",
                        "isHasShakeTakePhoto");
                SharedHelpers.addFeatureKeys("isHasManualTakePhoto", "isHasSetInfo", "isHasTempCalibration",
                        "isHasRealtimeMonitoringMode", "isHasIndoorWalking");
                SharedHelpers.addFeatureKeys("isHasOutdoorWalking", "isHasIndoorRuning", "isHasOutdoorRuning", "isHasPingPong",
                        "isHasFootBall");
                SharedHelpers.addFeatureKeys("isHasMountainClimbing", "isHasRunning", "isHasFitness", "isHasRiding",
                        "isHasRopeSkipping");
                SharedHelpers.addFeatureKeys("isHasBasketball", "isHasSwimming", "isHasWalking", "isHasBadminton", "isHasOnFoot");
                SharedHelpers.addFeatureKeys("isHasYoga", "isHasWeightTraining", "isHasJumping", "isHasSitUps", "isHasRowingMachine");
                SharedHelpers.addFeatureKeys("isHasStepper", "isHasIndoorRiding", "isHasRealExerciseData", "isHasTestHeart",
                        "isHasTestBlood");
                SharedHelpers.addFeatureKeys("isHasTestSpo2", "isHasTestTemp", "isHasTestRespirationRate", "isHasKindsInformationPush",
                        "isHasCustomDial");
                SharedHelpers.addFeatureKeys("isHasInflated", "isHasSos", "isHasBloodOxygenAlarm", "isHasUploadInflateBlood",
                        "isHasViberNotify");
                SharedHelpers.addFeatureKeys("isHasOtherNotify", "isFlipDialImage", "watchScreenBrightness", "isHasVibrationIntensity",
                        "isHasSetScreenTime");
                SharedHelpers.addFeatureKeys("isHasWatchScreenBrightness", "isHasBloodSugar", "isHasPauseExercise",
                        "isHasDrinkWaterReminder", "isHasBusinessCard");
                SharedHelpers.addFeatureKeys("isHasUricAcidMeasurement", "isHasVolleyball", "isHasKayak", "isHasRollerSkating",
                        "isHasTennis");
                SharedHelpers.addFeatureKeys("isHasGolf", "isHasEllipticalMachine", "isHasDance", "isHasRockClimbing", "isHasAerobics");
                SharedHelpers.addFeatureKeys("isHasOtherSports", "isHasBloodKetoneMeasurement", "isHasALiIOT", "isHasCreateBond",
                        "isHasRespiratoryRateAlarm");
                ConfigUtil.addFeatureKey("isHasImpreciseBloodFat");
                ConfigUtil.addFeatureKey("isHasPhysiotherapy");

                if (data.length >= 14) {
                    DataParser.applyFunctionFlags(data);
                }
                // With no callback during the handshake (state 9), this reply triggers command
                // 539, the next handshake step.
                if (dataCallback != null) {
                    dataCallback.onDataResponse(null, 0);
                } else if (connectState == 9) {
                    sendCommand(539, null, new byte[0]);
                }
            } else if (type != 3) {
                ArrayList arrayList = scheduleList;
                HashMap hashMap = scheduleValues;

                switch (type) {
                    case 7:
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(DataParser.parseDataType519(data), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 8:
                        // Device log download, where the first byte is a state. 1 opens the log
                        // with a 16-bit count and clears logList; the count's high byte is used
                        // only if present. 2 carries one line, and 255 carries the last line and
                        // reports the whole list as dataType 520. 0, or a reply of one byte or
                        // less, means logs are not supported. Only 0, 255 and the short reply go
                        // on to pop the queue.
                        if (length > 1) {
                            int logState = data[0] & 255;
                            if (logState == 1) {
                                int count = (data[1] & 255) + (data.length > 2 ? (data[2] & 255) << 8 : 0);
                                DataUtils.logToFile("设备日志条数 " + count);
                                logList.clear();
                                return;
                            } else if (logState == 0) {
                                DataUtils.logToFile("不支持设备日志功能");
                                if (dataCallback != null) {
                                    try {
                                        HashMap hashMap3 = new HashMap();
                                        hashMap3.put("code", 0);
                                        hashMap3.put("dataType", 520);
                                        hashMap3.put("functionVersion", 97);
                                        dataCallback.onDataResponse(hashMap3, 0);
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                break;
                            } else if (logState != 2 && logState != 255) {
                                return;
                            } else {
                                // The line text is the length - 1 bytes after the state byte,
                                // taken from the length argument, and decoded as UTF-8. If
                                // decoding fails, null is logged and added to logList.
                                byte[] logBytes = new byte[length - 1];
                                System.arraycopy(data, 1, logBytes, 0, length - 1);
                                String str = null;
                                try {
                                    str = new String(logBytes, "UTF-8");
                                } catch (Exception e3) {
                                }
                                DataUtils.logToFile("日志内容: " + str);
                                logList.add(str);
                                if (logState == 255) {
                                    HashMap hashMap2 = new HashMap<>();
                                    SharedHelpers.putTwoKeys(0, hashMap2, "code", 520, "dataType");
                                    hashMap2.put("data", logList);
                                    hashMap2.put("one_data", str);
                                    hashMap2.put("functionVersion", 97);
                                    if (dataCallback != null) {
                                        try {
                                            dataCallback.onDataResponse(hashMap2, 0);
                                        } catch (Exception e4) {
                                            e4.printStackTrace();
                                        }
                                    }
                                    break;
                                } else if (logState == 2) {
                                    HashMap hashMap2 = new HashMap();
                                    hashMap2.put("code", 0);
                                    hashMap2.put("one_data", str);
                                    AuthCallback authCallback = dataCallback;
                                    if (authCallback != null) {
                                        try {
                                            authCallback.onDataResponse(hashMap2, 0);
                                            return;
                                        } catch (Exception e4) {
                                            e4.printStackTrace();
                                            return;
                                        }
                                    }
                                    return;
                                } else {
                                    return;
                                }
                            }
                        } else {
                            DataUtils.logToFile("不支持设备日志功能");
                            if (dataCallback != null) {
                                try {
                                    HashMap hashMap4 = new HashMap();
                                    hashMap4.put("code", 0);
                                    hashMap4.put("dataType", 520);
                                    hashMap4.put("functionVersion", 97);
                                    dataCallback.onDataResponse(hashMap4, 0);
                                } catch (Exception e5) {
                                    e5.printStackTrace();
                                }
                            }
                            break;
                        }
                    case 9:
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(DataParser.parseDataType521(data), 0);
                            } catch (Exception e6) {
                                e6.printStackTrace();
                            }
                        }
                        break;
                    case 10:
                        if (dataCallback != null) {
                            try {
                                ArrayList c1 = DataParser.sharedList;
                                HashMap hashMapLocation = new HashMap();
                                hashMapLocation.put("code", 0);
                                hashMapLocation.put("ecgLocation", data.length > 0 ? data[0] & 255 : 0);
                                hashMapLocation.put("dataType", 522);
                                dataCallback.onDataResponse(hashMapLocation, 0);
                            } catch (Exception e7) {
                                e7.printStackTrace();
                            }
                        }
                        break;
                    case 11:
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(DataParser.parseDataType523(data), 0);
                            } catch (Exception e8) {
                                e8.printStackTrace();
                            }
                        }
                        break;
                    case 12:
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(DataParser.parseDataType524(data), 0);
                            } catch (Exception e9) {
                                e9.printStackTrace();
                            }
                        }
                        break;
                    case 13:
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(DataParser.parseDataType525(data), 0);
                            } catch (Exception e10) {
                                e10.printStackTrace();
                            }
                        }
                        break;
                    case 14:
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(DataParser.parseDataType526(data), 0);
                            } catch (Exception e11) {
                                e11.printStackTrace();
                            }
                        }
                        break;
                    case 15:
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(DataParser.parseDataType527(data), 0);
                            } catch (Exception e12) {
                                e12.printStackTrace();
                            }
                        }
                        break;
                    case 16:
                        if (dataCallback != null) {
                            try {
                                ArrayList c16 = DataParser.sharedList;
                                HashMap hashMap5 = new HashMap();
                                if (data.length >= 1) {
                                    try {
                                        hashMap5.put("data", new String(data, "utf-8"));
                                    } catch (Exception e13) {
                                        e13.printStackTrace();
                                    }
                                }
                                hashMap5.put("dataType", 528);
                                dataCallback.onDataResponse(hashMap5, 0);
                            } catch (Exception e14) {
                                e14.printStackTrace();
                            }
                        }
                        break;
                    case 17:
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(DataParser.parseDataType529(data), 0);
                            } catch (Exception e15) {
                                e15.printStackTrace();
                            }
                        }
                        break;
                    case 18:
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(DataParser.parseDataType530(data), 0);
                            } catch (Exception e16) {
                                e16.printStackTrace();
                            }
                        }
                        break;
                    case 19:
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(DataParser.parseDataType531(data), 0);
                            } catch (Exception e17) {
                                e17.printStackTrace();
                            }
                        }
                        break;
                    case 20:
                        // A 2-byte message is the header: it empties the accumulators, stores the
                        // little-endian total (bytes 3, 0 give 3) and returns without popping. A
                        // 1-byte message ends the list and reports the map with the collected
                        // records. Any other length reports null with code 1.
                        if (data.length == 2) {
                            arrayList.clear();
                            hashMap.clear();
                            hashMap.put("totalScheduleInfoValue", (data[0] & 255) + ((data[1] & 255) << 8));
                            hashMap.put("dataType", 532);
                            return;
                        } else if (data.length == 1) {
                            if (dataCallback != null) {
                                try {
                                    hashMap.put("data", arrayList);
                                    dataCallback.onDataResponse(hashMap, 0);
                                } catch (Exception e18) {
                                    e18.printStackTrace();
                                }
                            }
                            break;
                        } else if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(null, 1);
                            } catch (Exception e19) {
                                e19.printStackTrace();
                            }
                        }
                        break;
                    case 21:
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(DataParser.parseDataType533(data), 0);
                            } catch (Exception e20) {
                                e20.printStackTrace();
                            }
                        }
                        break;
                    case 22:
                        if (dataCallback != null) {
                            try {
                                ArrayList c2 = DataParser.sharedList;
                                HashMap hashMap6 = new HashMap();
                                if (data.length >= 1) {
                                    hashMap6.put("currentSystemWorkingMode", data[0] & 255);
                                }
                                hashMap6.put("dataType", 534);
                                dataCallback.onDataResponse(hashMap6, 0);
                            } catch (Exception e21) {
                                e21.printStackTrace();
                            }
                        }
                        break;
                    case 23:
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(DataParser.parseDataType535(data), 0);
                            } catch (Exception e22) {
                                e22.printStackTrace();
                            }
                        }
                        break;
                    case 24:
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(DataParser.parseDataType536(data), 0);
                            } catch (Exception e23) {
                                e23.printStackTrace();
                            }
                        }
                        break;
                    case 25:
                        if (dataCallback != null) {
                            try {
                                ArrayList c3 = DataParser.sharedList;
                                HashMap hashMap7 = new HashMap();
                                if (data.length >= 1) {
                                    hashMap7.put("statusOfManualMode", data[0] & 255);
                                }
                                hashMap7.put("dataType", 537);
                                dataCallback.onDataResponse(hashMap7, 0);
                            } catch (Exception e24) {
                                e24.printStackTrace();
                            }
                        }
                        break;
                    case 26:
                        // Follows the same header and end rules as type 20 and shares the same
                        // list and map, but uses the reminder total key and dataType 538.
                        if (data.length == 2) {
                            arrayList.clear();
                            hashMap.clear();
                            hashMap.put("totalEventReminderInfoValue", (data[0] & 255) + ((data[1] & 255) << 8));
                            hashMap.put("dataType", 538);
                            return;
                        } else if (data.length == 1) {
                            if (dataCallback != null) {
                                try {
                                    hashMap.put("data", arrayList);
                                    dataCallback.onDataResponse(hashMap, 0);
                                } catch (Exception e25) {
                                    e25.printStackTrace();
                                }
                            }
                            break;
                        } else if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(null, 1);
                            } catch (Exception e26) {
                                e26.printStackTrace();
                            }
                        }
                        break;
                    case 27: {
                        ArrayList c4 = DataParser.sharedList;
                        HashMap hashMap8 = new HashMap();
                        int chipScheme;
                        // A scheme byte of 240 or more, or an empty reply, is stored as 0. Scheme
                        // 3 during the handshake also initialises BtDeviceManager, matching the
                        // init that setConnectState runs before startAuth.
                        if (data.length >= 1 && (chipScheme = data[0] & 255) < 240) {
                            hashMap8.put("chipScheme", chipScheme);
                            ConfigUtil.setChipScheme(data[0] & 255);
                            if (getInstance().connectState == 9 && (data[0] & 255) == 3) {
                                BtDeviceManager.getInstance().init(BleManager.getInstance().context);
                            }
                        } else {
                            hashMap8.put("chipScheme", 0);
                            ConfigUtil.setChipScheme(0);
                        }
                        hashMap8.put("dataType", 539);
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(hashMap8, 0);
                            } catch (Exception e27) {
                                e27.printStackTrace();
                            }
                        } else if (connectState == 9) {
                            sendCommand(512, null, new byte[]{'G', 'C'});
                        }
                        break;
                    }
                    default:
                        switch (type) {
                            case 31:
                                if (dataCallback != null) {
                                    try {
                                        ArrayList c5 = DataParser.sharedList;
                                        HashMap hashMap10 = new HashMap();
                                        if (data.length >= 1) {
                                            hashMap10.put("deviceRemindInfo", data[0] & 255);
                                        }
                                        hashMap10.put("dataType", 543);
                                        dataCallback.onDataResponse(hashMap10, 0);
                                    } catch (Exception e28) {
                                        e28.printStackTrace();
                                    }
                                }
                                break;
                            case 32:
                                if (dataCallback != null) {
                                    try {
                                        dataCallback.onDataResponse(DataParser.parseDataType544(data), 0);
                                    } catch (Exception e29) {
                                        e29.printStackTrace();
                                    }
                                }
                                break;
                            case 33:
                                if (dataCallback != null) {
                                    try {
                                        dataCallback.onDataResponse(DataParser.parseDataType545(data), 0);
                                    } catch (Exception e30) {
                                        e30.printStackTrace();
                                    }
                                }
                                break;
                            case 34:
                                if (dataCallback != null) {
                                    try {
                                        ArrayList c6 = DataParser.sharedList;
                                        HashMap hashMap11 = new HashMap();
                                        hashMap11.put("state", data.length >= 1 ? data[0] & 255 : 0);
                                        hashMap11.put("dataType", 546);
                                        dataCallback.onDataResponse(hashMap11, 0);
                                    } catch (Exception e31) {
                                        e31.printStackTrace();
                                    }
                                }
                                break;
                            case 35:
                                if (dataCallback != null) {
                                    try {
                                        dataCallback.onDataResponse(DataParser.parseDataType547(data), 0);
                                    } catch (Exception e32) {
                                        e32.printStackTrace();
                                    }
                                }
                                break;
                            default:
                                return;
                        }
                }
            } else {
                ArrayList c7 = DataParser.sharedList;
                // The device name is every byte but the last; a 5-byte reply gives a 4-byte name.
                // Math.max keeps an empty reply from producing a negative array size. The name is
                // decoded with the platform default charset and saved under deviceType.
                byte[] nameBytes = new byte[Math.max(data.length - 1, 0)];
                System.arraycopy(data, 0, nameBytes, 0, nameBytes.length);
                String deviceName = new String(nameBytes);
                DataUtils.logToFile("DeviceName:" + deviceName);
                ConfigUtil.putString(deviceName, "deviceType");
                HashMap hashMap12 = new HashMap();
                SharedHelpers.putTwoKeys(0, hashMap12, "code", 515, "dataType");
                hashMap12.put("data", deviceName);
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(hashMap12, 0);
                    }
                } catch (Exception e34) {
                    e34.printStackTrace();
                }
            }
        } else {
            try {
                // With no callback during the handshake, this reply ends the handshake. A chip
                // scheme other than 3 moves straight to state 10, and scheme 3 first starts
                // authentication with IndexedTask index 10.
                HashMap hashMap13 = DataParser.parseDataType512(data);
                if (dataCallback != null) {
                    dataCallback.onDataResponse(hashMap13, 0);
                } else if (connectState == 9) {
                    if (ConfigUtil.getChipScheme() != 3) {
                        setConnectState(10);
                    } else {
                        BtDeviceManager.getInstance().startAuth(new IndexedTask(this, 10));
                    }
                }
            } catch (Exception e33) {
                e33.printStackTrace();
            }
        }
        popQueue();
    }

    /**
     * Handles replies for the 32257/32258/32259 file transfer. Type 0 parses a status map. Type 1
     * answers the transfer start and, on status 0, begins sending frames. Type 3 answers each
     * block header and continues while blocks remain. Type 1 with status 0, type 3 continuation
     * and unknown types return without popping; the other paths pop.
     */
    public final void handleFileStatus(int type, byte[] bArr) {
        if (type != 0) {
            if (type != 1) {
                if (type != 3) {
                    return;
                }
                // Status 0 with blocks left sends the first frame of the next block. When no
                // blocks remain, or on a non-zero status, the status byte is reported as dataType
                // 32259. With a callback set, an empty reply throws inside the try, and the pop
                // still runs.
                if (remainingPackets > 0 && bArr.length > 0 && bArr[0] == 0) {
                    sendFilePacket();
                    return;
                }
                if (dataCallback != null) {
                    try {
                        byte status = bArr[0];
                        HashMap hashMap = new HashMap<>();
                        hashMap.put("code", 0);
                        hashMap.put("dataType", 32259);
                        hashMap.put("data", (int) status);
                        dataCallback.onDataResponse(hashMap, 0);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } else {
                if (bArr.length > 0 && bArr[0] == 0) {
                    try {
                        Packet packet = (Packet) sendQueue.get(0);
                        // Block size follows the chip scheme: 1024 bytes for scheme 0 and 4096
                        // otherwise. The start is a 32-bit little-endian byte offset read from
                        // bytes 12 to 15 of the head packet's data, not a block index as in
                        // handleCommandReply. Example: offset 4096 on a 20000-byte file with
                        // 4096-byte blocks gives remainingPackets (15904 + 4095) / 4096 = 4.
                        if (ConfigUtil.getChipScheme() == 0) {
                            frameSize = 1024;
                        } else {
                            frameSize = 4096;
                        }
                        packetIndex = 0;
                        byte[] packetData = packet.data;
                        sentBytes = (packetData[12] & 255) + ((packetData[13] & 255) << 8) + ((packetData[14] & 255) << 16) + ((packetData[15] & 255) << 24);
                        sentOffset = sentBytes;
                        remainingPackets = (fileData.length - sentOffset + frameSize - 1) / frameSize;
                        sendFilePacket();
                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                }
                try {
                    if (dataCallback != null) {
                        byte status = bArr[0];
                        HashMap hashMap = new HashMap<>();
                        hashMap.put("code", 0);
                        hashMap.put("dataType", 32257);
                        hashMap.put("data", (int) status);
                        dataCallback.onDataResponse(hashMap, 0);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        } else if (dataCallback != null) {
            try {
                HashMap hashMap = DataParser.parseFileStatus(bArr);
                dataCallback.onDataResponse(hashMap, 0);
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
        popQueue();
    }

    /**
     * Turns real-time measurement notifications into maps for healthCallback, keyed by type. Types
     * 11 and 12 instead build schedule and reminder records for the shared scheduleList. Every
     * case except 11 and 12 returns right after its callback; 11 and 12 break out of the switch to
     * append their record. The queue is popped only through flushPending.
     */
    public final void handleHealthData(int type, byte[] bArr) {
        ArrayList arrayList = scheduleList;
        // A pending flush is served first, so the head request is completed and popped before this
        // notification is handled.
        if (flushPending) {
            flushPending = false;
            AuthCallback authCallback = dataCallback;
            if (authCallback != null) {
                try {
                    authCallback.onDataResponse(null, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            popQueue();
        }

        if (type != 1550) {
            HashMap hashMap;
            switch (type) {
                case 0:
                    // Steps, distance and calories are each 16-bit little-endian, and at least 6
                    // bytes are needed or nothing is sent. Example: bytes 0x10, 0x27 give 10000
                    // steps.
                    if (healthCallback != null && bArr.length >= 6) {
                        ArrayList c2 = DataParser.sharedList;
                        int step = (bArr[0] & 255) + ((bArr[1] & 255) << 8);
                        int distance = (bArr[2] & 255) + ((bArr[3] & 255) << 8);
                        int calorie = (bArr[4] & 255) + ((bArr[5] & 255) << 8);
                        DataUtils.logToFile(CommonUtils.newBuilderMixed("实时步数 ", " Dis ", step, distance, " Cal ").append(calorie).toString());
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("code", 0);
                        SharedHelpers.putTwoKeys(1536, hashMap2, "dataType", step, "sportStep");
                        SharedHelpers.putTwoKeys(calorie, hashMap2, "sportCalorie", distance, "sportDistance");

                        try {
                            healthCallback.onRealDataResponse(hashMap2, 1536);
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                    return;
                case 1:
                    if (healthCallback != null && bArr.length >= 1) {
                        ArrayList c3 = DataParser.sharedList;
                        int heart = bArr[0] & 255;
                        HashMap heartMap = new HashMap();
                        heartMap.put("code", 0);
                        SharedHelpers.putTwoKeys(1537, heartMap, "dataType", heart, "heartValue");
                        try {
                            healthCallback.onRealDataResponse(heartMap, 1537);
                            return;
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            return;
                        }
                    }
                    return;
                case 2:
                    if (healthCallback != null && bArr.length >= 1) {
                        ArrayList c4 = DataParser.sharedList;
                        int oxygen = bArr[0] & 255;
                        HashMap oxygenMap = new HashMap();
                        oxygenMap.put("code", 0);
                        SharedHelpers.putTwoKeys(1538, oxygenMap, "dataType", oxygen, "bloodOxygenValue");
                        try {
                            healthCallback.onRealDataResponse(oxygenMap, 1538);
                            return;
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            return;
                        }
                    }
                    return;
                case 3:
                    if (healthCallback != null) {
                        ArrayList c5 = DataParser.sharedList;
                        HashMap bloodMap;
                        // Bytes 0 to 2 are SBP, DBP and heart rate. A 4th byte adds hrv, a 5th
                        // adds bloodOxygen, and a length above 6 adds the temperature integer and
                        // fraction. Example: 7 bytes take hrv from byte 3, oxygen from byte 4 and
                        // temperature from bytes 5 and 6, while 6 bytes give only hrv and oxygen.
                        // Under 3 bytes the callback gets null.
                        if (bArr.length < 3) {
                            bloodMap = null;
                        } else {
                            int sbp = bArr[0] & 255;
                            int dbp = bArr[1] & 255;
                            int heart = bArr[2] & 255;
                            DataUtils.logToFile(CommonUtils.newBuilderMixed("实时血压 DBP ", " SBP ", dbp, sbp, " Heart ").append(heart).toString());
                            bloodMap = new HashMap();
                            bloodMap.put("code", 0);
                            SharedHelpers.putTwoKeys(1539, bloodMap, "dataType", heart, "heartValue");
                            SharedHelpers.putTwoKeys(dbp, bloodMap, "bloodDBP", sbp, "bloodSBP");
                            int b3;
                            if (bArr.length > 3) {
                                bloodMap.put("hrv", bArr[3] & 255);
                                b3 = 4;
                            } else {
                                b3 = 3;
                            }
                            if (bArr.length > 4) {
                                bloodMap.put("bloodOxygen", bArr[b3] & 255);
                                b3++;
                            }
                            if (bArr.length > 6) {
                                SharedHelpers.putTwoKeys(bArr[b3] & 255, bloodMap, "tempInteger", bArr[b3 + 1] & 255, "tempFloat");
                            }
                        }
                        try {
                            healthCallback.onRealDataResponse(bloodMap, 1539);
                            return;
                        } catch (Exception e5) {
                            e5.printStackTrace();
                            return;
                        }
                    }
                    return;
                case 4:
                    if (healthCallback != null) {
                        ArrayList c6 = DataParser.sharedList;
                        HashMap hashMap13 = new HashMap();
                        hashMap13.put("code", 0);
                        hashMap13.put("dataType", 1540);
                        hashMap13.put("data", bArr);
                        try {
                            healthCallback.onRealDataResponse(hashMap13, 1540);
                            return;
                        } catch (Exception e6) {
                            e6.printStackTrace();
                            return;
                        }
                    }
                    return;
                case 5:
                    // ECG samples go through two passes. The first decodes and clamps each 3-byte
                    // sample and checks AIData for a new RR interval. The second clamps again,
                    // sends warm-up samples as 0 and tracks amplitude in EcgState, and the
                    // resulting list is sent as dataType 1541. EcgState counters and lists are
                    // static and carry over between calls.
                    if (healthCallback != null) {
                        ArrayList c7 = DataParser.sharedList;
                        HashMap hashMap14 = new HashMap();
                        hashMap14.put("code", 0);
                        hashMap14.put("dataType", 1541);
                        TaskHolder holder = TaskHolder.getInstance();
                        int length = bArr.length;
                        byte[] ecgBytes = new byte[length];
                        System.arraycopy(bArr, 0, ecgBytes, 0, bArr.length);
                        ArrayList arrayList2 = new ArrayList();
                        int offset = 0;
                        // Samples are signed 24-bit little-endian values
                        while (true) {
                            // The loop stops once a full 3-byte sample no longer fits, so one or
                            // two trailing bytes are ignored.
                            int thirdIndex = offset + 2;
                            if (thirdIndex >= length) {
                                break;
                            }
                            byte lowByte = ecgBytes[offset];
                            int middleByte = ecgBytes[offset + 1] & 255;
                            byte highByte = ecgBytes[thirdIndex];
                            int currentCount = EcgState.sampleCount;
                            int sample = (lowByte & 255) + (middleByte << 8) + ((highByte & 255) << 16);
                            // Bit 7 of the high byte is the sign of the 24-bit value, so the top
                            // byte is filled with ones. Example: bytes 0x00, 0x00, 0x80 give
                            // 0x800000, which extends to -8388608, while 0xFF, 0xFF, 0x7F give
                            // 8388607.
                            if ((highByte & 0x80) != 0) {
                                sample |= 0xff000000;
                            }
                            EcgState.rawValues.add(Integer.valueOf(sample));
                            int value = AIData.a().makeValue(sample);
                            int limit = EcgState.valueLimit;
                            if (value > limit) {
                                value = limit;
                            }
                            int negativeLimit = -limit;
                            if (value < negativeLimit) {
                                value = negativeLimit;
                            }
                            offset = androidx.fragment.app.a_2.e(value, arrayList2, offset, 3);
                            float rri = AIData.a().getRri();
                            float hrv = AIData.a().getHrv();
                            // A non-zero RR interval is recorded only when it differs from the
                            // last stored one, so an interval repeated over several samples counts
                            // once. Each new interval adds a heart rate of 60000 / rri (800 ms
                            // gives 75) and is reported as RR and HRV through notifyHealthValue.
                            if (rri != 0.0f) {
                                ArrayList rrIntervals = (ArrayList) holder.getRrIntervals();
                                if (rrIntervals.size() != 0
                                        && rri == ((Float) androidx.constraintlayout.core.a_2.e(1, rrIntervals)).floatValue()) {
                                    continue;
                                }
                                ((ArrayList) holder.getHeartRates()).add(Integer.valueOf((int) (60000.0f / rri)));
                                rrIntervals.add(Float.valueOf(rri));
                                getInstance().notifyHealthValue(3, rri);
                                getInstance().notifyHealthValue(4, hrv);
                            }
                        }
                        int startCount = EcgState.sampleCount;
                        ArrayList arrayList3 = new ArrayList();
                        int size = arrayList2.size();
                        for (int sampleIndex = 0; sampleIndex < size; sampleIndex++) {
                            int intValue = ((Integer) arrayList2.get(sampleIndex)).intValue();
                            int limit = EcgState.valueLimit;
                            if (intValue > limit) {
                                intValue = limit;
                            }
                            int negativeLimit = -limit;
                            if (intValue < negativeLimit) {
                                intValue = negativeLimit;
                            }
                            ArrayList filteredValues = EcgState.filteredValues;
                            // The first warmupCount samples of a recording are stored and sent as
                            // 0 and do not count toward the min/max range.
                            if (filteredValues.size() < EcgState.warmupCount) {
                                filteredValues.add(0);
                                arrayList3.add(0);
                            } else {
                                filteredValues.add(intValue);
                                arrayList3.add(intValue);
                                if (intValue > EcgState.maxValue) {
                                    EcgState.maxValue = intValue;
                                }
                                if (intValue < EcgState.minValue) {
                                    EcgState.minValue = intValue;
                                }
                            }
                            EcgState.sampleCount = EcgState.sampleCount + 1;
                            // Every 400 samples record the amplitude and reset the range
                            if (EcgState.sampleCount % 400 == 0) {
                                // The amplitude is kept only when it is positive. Resetting min to
                                // the limit and max to its negative means the first sample of the
                                // next window sets both.
                                int amplitude = EcgState.maxValue - EcgState.minValue;
                                if (amplitude > 0) {
                                    EcgState.amplitudes.add(amplitude);
                                }
                                EcgState.minValue = EcgState.valueLimit;
                                EcgState.maxValue = -EcgState.minValue;
                            }
                        }
                        hashMap14.put("data", arrayList3);
                        try {
                            healthCallback.onRealDataResponse(hashMap14, 1541);
                            return;
                        } catch (Exception e7) {
                            e7.printStackTrace();
                            return;
                        }
                    }
                    return;
                case 6:
                    if (healthCallback != null) {
                        ArrayList c8 = DataParser.sharedList;
                        HashMap hashMap15 = new HashMap();
                        hashMap15.put("code", 0);
                        hashMap15.put("dataType", 1542);
                        try {
                            healthCallback.onRealDataResponse(hashMap15, 1542);
                            return;
                        } catch (Exception e8) {
                            e8.printStackTrace();
                            return;
                        }
                    }
                    return;
                case 7:
                    if (healthCallback != null && bArr.length >= 1) {
                        ArrayList c9 = DataParser.sharedList;
                        int respiratoryRate = bArr[0] & 255;
                        HashMap respiratoryMap = new HashMap();
                        respiratoryMap.put("code", 0);
                        SharedHelpers.putTwoKeys(1543, respiratoryMap, "dataType", respiratoryRate, "respiratoryRateValue");
                        try {
                            healthCallback.onRealDataResponse(respiratoryMap, 1543);
                            return;
                        } catch (Exception e9) {
                            e9.printStackTrace();
                            return;
                        }
                    }
                    return;
                case 8:
                    if (healthCallback != null) {
                        ArrayList c10 = DataParser.sharedList;
                        HashMap hashMap16 = new HashMap();
                        hashMap16.put("code", 0);
                        hashMap16.put("dataType", 1544);
                        try {
                            healthCallback.onRealDataResponse(hashMap16, 1544);
                            return;
                        } catch (Exception e10) {
                            e10.printStackTrace();
                            return;
                        }
                    }
                    return;
                case 9:
                    if (healthCallback != null) {
                        ArrayList c11 = DataParser.sharedList;
                        HashMap hashMap17 = new HashMap();
                        hashMap17.put("code", 0);
                        hashMap17.put("dataType", 1545);
                        try {
                            healthCallback.onRealDataResponse(hashMap17, 1545);
                            return;
                        } catch (Exception e11) {
                            e11.printStackTrace();
                            return;
                        }
                    }
                    return;
                case 10:
                    if (healthCallback != null) {
                        ArrayList c12 = DataParser.sharedList;
                        HashMap allDataMap = null;
                        // Combined snapshot of at least 20 bytes. Step is 24-bit little-endian
                        // (bytes 0-2), distance and calories are 16-bit (bytes 3-4 and 5-6), bytes
                        // 7 to 15 are single values, and ppi is 32-bit little-endian (bytes
                        // 16-19). Shorter data sends null.
                        if (bArr.length >= 20) {
                            int step = (bArr[0] & 255) + ((bArr[1] & 255) << 8) + ((bArr[2] & 255) << 16);
                            int distance = (bArr[3] & 255) + ((bArr[4] & 255) << 8);
                            int calories = (bArr[5] & 255) + ((bArr[6] & 255) << 8);
                            int heartRate = bArr[7] & 255;
                            int sbp = bArr[8] & 255;
                            int dbp = bArr[9] & 255;
                            int bloodOxygen = bArr[10] & 255;
                            int respirationRate = bArr[11] & 255;
                            int tempInteger = bArr[12] & 255;
                            int tempFloat = bArr[13] & 255;
                            int wearingState = bArr[14] & 255;
                            int electricity = bArr[15] & 255;
                            int ppi = (bArr[16] & 255) + ((bArr[17] & 255) << 8) + ((bArr[18] & 255) << 16) + ((bArr[19] & 255) << 24);
                            HashMap hashMap18 = new HashMap();
                            hashMap18.put("code", 0);
                            SharedHelpers.putTwoKeys(1546, hashMap18, "dataType", step, "step");
                            SharedHelpers.putTwoKeys(distance, hashMap18, "dis", calories, "kcal");
                            SharedHelpers.putTwoKeys(heartRate, hashMap18, "heartRate", sbp, "SBP");
                            SharedHelpers.putTwoKeys(dbp, hashMap18, "DBP", bloodOxygen, "bloodOxygen");
                            SharedHelpers.putTwoKeys(respirationRate, hashMap18, "respirationRate", tempInteger, "tempInteger");
                            SharedHelpers.putTwoKeys(tempFloat, hashMap18, "tempFloat", wearingState, "wearingState");
                            SharedHelpers.putTwoKeys(electricity, hashMap18, "electricity", ppi, "ppi");
                            allDataMap = hashMap18;
                        }
                        try {
                            healthCallback.onRealDataResponse(allDataMap, 1546);
                            return;
                        } catch (Exception e12) {
                            e12.printStackTrace();
                            return;
                        }
                    }
                    return;
                case 11:
                    // Needs at least 9 bytes and a caller callback. The record is not sent now: it
                    // breaks out of the switch and is appended to scheduleList, which the type 20
                    // end message delivers.
                    if (bArr.length >= 9 && dataCallback != null) {
                        ArrayList c13 = DataParser.sharedList;
                        hashMap = new HashMap();
                        hashMap.put("code", 0);
                        hashMap.put("dataType", 1547);

                        if (bArr.length >= 9) {
                            hashMap.put("scheduleIndex", bArr[0] & 255);
                            hashMap.put("scheduleEnable", bArr[1] & 255);
                            hashMap.put("incidentIndex", bArr[2] & 255);
                            hashMap.put("incidentEnable", bArr[3] & 255);
                            // Device time counts seconds from 2000-01-01 in local time
                            hashMap.put("incidentTime", ((bArr[4] & 255) + ((bArr[5] & 255) << 8) + ((bArr[6] & 255) << 16) + ((bArr[7] & 255) << 24) + 946684800) * 1000L - TimeZone.getDefault().getOffset(System.currentTimeMillis()));
                            hashMap.put("incidentID", bArr[8] & 255);
                            // Any bytes after the fixed 9 are the UTF-8 incident name; without
                            // them the name is empty.
                            if (bArr.length > 9) {
                                byte[] nameBytes = new byte[bArr.length - 9];
                                System.arraycopy(bArr, 9, nameBytes, 0, bArr.length - 9);
                                try {
                                    hashMap.put("incidentName", new String(nameBytes, "utf-8"));
                                    break;
                                } catch (Exception e13) {
                                    e13.printStackTrace();
                                    break;
                                }
                            }
                            hashMap.put("incidentName", "");
                        }
                        break;
                    }
                    return;
                case 12:
                    // Accepted from 6 bytes, but the seven fields are filled only from 7 bytes, so
                    // a 6-byte message adds a record with just code and dataType. A name after
                    // byte 7 is kept only when the type byte is 1; otherwise the name is empty.
                    if (bArr.length >= 6 && dataCallback != null) {
                        ArrayList c14 = DataParser.sharedList;
                        hashMap = new HashMap();
                        hashMap.put("code", 0);
                        hashMap.put("dataType", 1548);
                        if (bArr.length >= 7) {
                            hashMap.put("eventReminderIndex", bArr[0] & 255);
                            hashMap.put("eventReminderSwitch", bArr[1] & 255);
                            hashMap.put("eventReminderType", bArr[2] & 255);
                            hashMap.put("eventReminderHour", bArr[3] & 255);
                            hashMap.put("eventReminderMin", bArr[4] & 255);
                            hashMap.put("eventReminderRepeat", bArr[5] & 255);
                            hashMap.put("eventReminderInterval", bArr[6] & 255);
                            if ((bArr[2] & 255) == 1 && bArr.length > 7) {
                                byte[] nameBytes = new byte[bArr.length - 7];
                                System.arraycopy(bArr, 7, nameBytes, 0, bArr.length - 7);
                                try {
                                    hashMap.put("incidentName", new String(nameBytes, "utf-8"));
                                    break;
                                } catch (Exception e14) {
                                    e14.printStackTrace();
                                    break;
                                }
                            }
                            hashMap.put("incidentName", "");
                        }
                        break;
                    }
                    return;
                case 13:
                    // Parsed with the same parser as handleNotify type 32 (parseDataType544), but
                    // sent to healthCallback as 1549.
                    if (healthCallback != null) {
                        HashMap hashMap22 = DataParser.parseDataType544(bArr);
                        try {
                            healthCallback.onRealDataResponse(hashMap22, 1549);
                            return;
                        } catch (Exception e15) {
                            e15.printStackTrace();
                            return;
                        }
                    }
                    return;
                default:
                    return;
            }
            // Reached only from cases 11 and 12, which leave hashMap set.
            arrayList.add(hashMap);
        } else if (healthCallback != null) {
            // Pressure stream: each 4-byte group gives a 16-bit little-endian pressureValue and a
            // signalValue built from bytes 2 and 3. The group count is length / 4, so leftover
            // bytes are dropped; 10 bytes give two entries. Under 4 bytes the list is empty but is
            // still sent.
            int offset = 0;
            ArrayList c15 = DataParser.sharedList;
            HashMap hashMap23 = new HashMap();
            ArrayList arrayList4 = new ArrayList();
            if (bArr.length >= 4) {
                int count = bArr.length / 4;
                for (int index = 0; index < count; index++) {
                    HashMap hashMap24 = new HashMap();
                    hashMap24.put("pressureValue", (bArr[offset] & 255) + ((bArr[offset + 1] & 255) << 8));
                    int highIndex = offset + 3;
                    int signalLow = bArr[offset + 2] & 255;
                    offset += 4;
                    com.jieli.component.utils.ComponentUtilsAliases.q(signalLow, (bArr[highIndex] & 255) << 8, hashMap24, "signalValue");
                    arrayList4.add(hashMap24);
                }
            }
            hashMap23.put("data", arrayList4);
            hashMap23.put("dataType", 1550);
            try {
                healthCallback.onRealDataResponse(hashMap23, 1550);
            } catch (Exception e15) {
                e15.printStackTrace();
            }
        }
    }

    /**
     * Removes the finished head request and starts the next one. If the GATT write is still
     * running, the head is only marked paused and stays. Otherwise it is removed, queueSending is
     * cleared, the rest is re-sorted by Packet order, and sendNextFrame runs unless real-time
     * testing is holding the queue. An empty queue does nothing.
     */
    public final void popQueue() {
        synchronized (BleCommandSender.this) {
            if (sendQueue.size() > 0) {
                DataUtils.logToFile("popQueue Gatt写回调 " + gattWriteFinished);

                if (gattWriteFinished) {
                    sendQueue.remove(0);
                    queueSending = false;
                    DataUtils.logToFile("排序前 " + this.sendQueue);
                    Collections.sort(this.sendQueue);
                    DataUtils.logToFile("排序后 " + this.sendQueue);
                    DataUtils.logToFile("popQueue 队列剩余大小 " + sendQueue.size() + " " + sendQueue + " 实时测试 " + realtimeTesting + " mQueueSendState " + queueSending);

                    if (!realtimeTesting) {
                        sendNextFrame();
                    }
                } else {
                    ((Packet) sendQueue.get(0)).paused = true;
                }
            }
        }
    }

    /**
     * Adds a packet and starts sending when the queue is idle. While authRequired is set,
     * everything except 43690 and 52428 is dropped. A code 11 packet is accepted only during
     * real-time testing: it is sorted into place, sent at once, and starts the 2500 ms ECG timer
     * with ecgCounter reset. Outside testing a code 11 packet is not added, and every queued code
     * 10 packet is removed instead.
     */
    public final void pushQueue(Packet packet) {
        synchronized (this) {
            if (authRequired && packet.command != 43690 && packet.command != 52428) {
                return;
            }
            DataUtils.logToFile("pushQueue isRecvRealEcging " + packet.code + " " + realtimeTesting + " " + sendQueue.size());
            if (packet.code != 11 || realtimeTesting) {
                sendQueue.add(packet);
                DataUtils.logToFile("pushQueue 队列剩余大小 " + sendQueue.size() + " " + sendQueue + " 实时测试 " + realtimeTesting + " mQueueSendState " + queueSending);
                if (packet.code == 11) {
                    DataUtils.logToFile("pushQueue CMD.Group.Group_EndEcgTest");
                    DataUtils.logToFile("排序前 " + this.sendQueue);
                    Collections.sort(this.sendQueue);
                    DataUtils.logToFile("排序后 " + this.sendQueue);
                    sendNextFrame();
                    this.ecgCounter = 0;
                    this.handler.removeCallbacks(ecgTimeoutTask);
                    this.handler.postDelayed(ecgTimeoutTask, 2500L);
                } else if (!this.queueSending && !this.realtimeTesting) {
                    sendNextFrame();
                }
            } else {
                Iterator<Packet> it = sendQueue.iterator();
                while (it.hasNext()) {
                    if (it.next().code == 10) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Drops every pending packet and resets both send flags, creating sendQueue if it was never
     * set. With the list empty, the closing popQueue has nothing to remove.
     */
    public final void clearQueue() {
        queueSending = false;
        gattWriteFinished = true;
        if (sendQueue == null) {
            sendQueue = new ArrayList();
        }
        sendQueue.clear();
        popQueue();
    }

    /**
     * Wraps a payload in a device frame: 2-byte command big-endian, 2-byte total length
     * little-endian (payload + 6), the payload, then a little-endian CRC-16 of the bytes before
     * it. Example: command 256 with 8 bytes gives a 14-byte frame starting 0x01, 0x00, 0x0E, 0x00.
     * It clears gattWriteFinished and resets BleManager's retry count before writing.
     */
    public final void sendFrame(int command, byte[] payload) {
        byte[] frame = new byte[(payload.length + 6)];
        frame[0] = (byte) ((command >> 8) & 255);
        frame[1] = (byte) (command & 255);
        frame[2] = (byte) (frame.length & 255);
        frame[3] = (byte) ((frame.length >> 8) & 255);
        System.arraycopy(payload, 0, frame, 4, payload.length);
        int crc = BaseTaskUtil.crc16(payload.length + 4, frame);
        frame[payload.length + 4] = (byte) (crc & 255);
        frame[payload.length + 5] = (byte) ((crc >> 8) & 255);
        gattWriteFinished = false;

        // File frames go to the data characteristic: 2305 always, and 32258 unless the chip scheme
        // is 0. Every other command goes to the command characteristic.
        if (command != 2305 && (ConfigUtil.getChipScheme() == 0 || command != 32258)) {
            BleManager bleManager = BleManager.getInstance();
            bleManager.writeRetryCount = 0;
            bleManager.write(bleManager.commandCharacteristic, frame);
        } else {
            BleManager bleManager = BleManager.getInstance();
            bleManager.writeRetryCount = 0;
            bleManager.write(bleManager.dataCharacteristic, frame);
        }
    }

    /**
     * Queues a packet without sendCommand's cancel and duplicate handling. The priority argument
     * is stored in packet.code, the field that pushQueue and sendNextFrame test against 11, 10 and
     * 1. operationFlag is passed as the first Packet constructor argument.
     */
    public final void enqueueFrame(int command, int priority, byte[] data, int operationFlag, AuthCallback callback) {
        Packet packet = new Packet(operationFlag, callback, data);
        packet.code = priority;
        packet.command = command;

        pushQueue(packet);
    }

    /**
     * Queues an ordinary command as a code 1 packet, so it gets the frame timeout. A 2304 whose
     * first byte is 0 is a cancel and is never queued. With a 2304 transfer at the head it sets
     * cancelRequested for sendFilePacket; otherwise it removes every queued 2304. A second 32257
     * is not queued while one is waiting; only its callback replaces dataCallback.
     */
    public final void sendCommand(int command, AuthCallback authCallback, byte[] data) {
        Packet packet = new Packet(2, authCallback, data);
        packet.command = command;
        packet.code = 1;

        if (command == 2304 && data.length > 0 && data[0] == 0) {
            if (sendQueue.size() <= 0 || ((Packet) sendQueue.get(0)).command != 2304) {
                Iterator<Packet> it = sendQueue.iterator();
                while (it.hasNext()) {
                    Packet next = it.next();
                    if (next.command == 2304) {
                        it.remove();
                    }
                }
            } else {
                cancelRequested = true;
            }
        } else if (command == 32257) {
            Iterator<Packet> it2 = sendQueue.iterator();
            while (it2.hasNext()) {
                if (it2.next().command == 32257) {
                    dataCallback = authCallback;
                    return;
                }
            }
            pushQueue(packet);
        } else {
            pushQueue(packet);
        }
    }

    /**
     * Cancels the pending connect timeout and stops a running LE scan, clearing BleManager's
     * scanning flag first. With no handler assigned yet, only the scan is stopped.
     */
    public final void stopScanning() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(connectTimeoutTask);
        }

        BleManager bleManager = BleManager.getInstance();
        if (bleManager.scanning) {
            bleManager.scanning = false;
            bleManager.bluetoothAdapter.stopLeScan(bleManager.scanCallback);
        }
    }
}
