/*
 * Runs a firmware update over one GATT characteristic. It loads an init packet and up to five
 * image slots, then gets the device into update mode by init, resume or forced init. It then
 * streams each image as numbered 548-byte body packets, sends a final command and waits for the
 * device to restart. performDfu tunes the link, enables notifications and sizes the receipt
 * interval, then calls enterDfuMode, transmitImages or both. Every command goes through
 * sendOpCode, which frames and fragments it, writes each fragment through writePacket, and can
 * wait for and classify the reply. Intent extras carry progress across a service restart: the
 * entry attempt count and the resume image id and body index.
 */
package com.obvelio.fundo.dfu;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import archive.DfuPackageStream;

import com.obvelio.fundo.dfu.internal.exception.DeviceDisconnectedException;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuException;
import com.obvelio.fundo.dfu.internal.exception.DfuResponseException;
import com.kct.bluetooth.utils.StreamUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

/**
 * Uses inherited state that it reads but never declares: session, service, mGatt, packetBuffer,
 * source, packageFile, lock, and the flags that writePacket clears and waits on.
 */
public final class SiFliDfuController extends DfuBaseProtocol {
    public static final UUID SERVICE_UUID = UUID.fromString("00000000-0000-0000-6473-5f696c666973");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("00000000-0000-0200-6473-5f696c666973");

    /**
     * One instance per controller, built with this controller and 5; getNotifier returns it, so
     * every caller gets the same object.
     */
    public final DfuTimer notifier = new DfuTimer(this, 5);

    @Override
    public final DfuObserver getNotifier() {
        return notifier;
    }

    public SiFliDfuController(@NonNull DfuBaseService service) {
        super(service);
    }

    /**
     * The single characteristic used both for enabling notifications and for every write.
     * performDfu and writePacket use it without a null check, so it must be assigned before
     * performDfu runs.
     */
    public BluetoothGattCharacteristic packetCharacteristic;

    // OPCODE 0: DFU Init Parameters Opcode
    private static final int DFU_INIT = 0x0000;
    // OPCODE 1: DFU Init Parameters Response Opcode
    private static final int DFU_INIT_RSP = 0x0001;
    // OPCODE 2: DFU Init Parameters Complete Opcode
    private static final int DFU_COMPLETE = 0x0002;
    // OPCODE 3: DFU Resume Parameters Opcode
    private static final int DFU_RESUME = 0x0003;
    // OPCODE 4: DFU Resume Parameters Response Opcode
    private static final int DFU_RESUME_RSP = 0x0004;
    // OPCODE 5: DFU Resume Parameters Complete Opcode
    private static final int DFU_RESUME_COMPLETE = 0x0005;

    // OPCODE 6: DFU Start Image Transmit Opcode
    private static final int DFU_START_IMG = 0x0006;
    // OPCODE 7: DFU Start Image Transmit Response Opcode
    private static final int DFU_START_IMG_RSP = 0x0007;
    // OPCODE 8: DFU Start Image Transmit Complete Opcode
    private static final int DFU_START_IMG_COMPLETE = 0x0008;
    // OPCODE 9: DFU Start Image Transmit Complete Response Opcode
    private static final int DFU_START_IMG_COMPLETE_RSP = 0x0009;
    // OPCODE 10: DFU Image Body Opcode
    private static final int DFU_RECV_IMG = 0x000A;
    // OPCODE 11: DFU Image Body Response Opcode
    private static final int DFU_RECV_IMG_RSP = 0x000B;
    // OPCODE 12: DFU Image Body Complete Opcode
    private static final int DFU_RECV_IMG_COMPLETE = 0x000C;

    // OPCODE 14: DFU Force init Opcode
    private static final int DFU_FORCE_INIT = 0x000E;

    /**
     * Firmware bytes per image body packet. Each body write also carries a 6-byte header, so a
     * full packet's parameter is 554 bytes. Resume checks and progress offsets both count in units
     * of this size.
     */
    private static final int PACKET_SIZE = 548;
    /**
     * Number of body packets between acknowledged ones. 5 is only the starting value: performDfu
     * recomputes it from packetBuffer before any transfer. It is also sent to the device as one
     * byte in the start-image parameters.
     */
    public int prnInterval = 5;
    /**
     * Image slots addressed by id 0 to 4 through getImageData. A null slot is skipped during
     * transfer, so slot ids sent to the device can have gaps.
     */
    public byte[] image0;
    public byte[] image1;
    public byte[] image2;
    public byte[] image3;
    public byte[] image4;
    /**
     * Sent unchanged as the parameter of the init, resume and force-init commands. loadImages
     * throws when a package provides neither it nor its fallback.
     */
    public byte[] initPacket;

    public boolean connectionTuned;
    /**
     * Lengths of the non-null slots in slot order with no gaps, or a single package size on the
     * non-package path. It is indexed by session.imageIndex, not by slot id, so in a package
     * holding only slots 0 and 2, slot 2 is entry 1.
     */
    public final ArrayList<Integer> imageSizes = new ArrayList<>();

    /**
     * Intent extra keys that carry the resume point from enterDfuMode to transmitImages, including
     * across a service restart. A value of -1 means start from the beginning. If the body index
     * key is present, performDfu skips enterDfuMode entirely.
     */
    private static final String RESUME_IMAGE_ID = "EXTRA_SiFli_DFU_RESUME_IMAGE_ID";
    private static final String RESUME_BODY_IDX = "EXTRA_SiFli_DFU_RESUME_BODY_IDX";

    /**
     * Fills the image slots and init packet, records image sizes and configures the session with
     * the first size and the image count; it returns true whenever it does not throw. A
     * DfuPackageStream supplies every part directly. Any other stream leads to reading whole
     * images from source, chosen by bits of fileType.
     */
    @Override
    public final boolean loadImages(@NonNull Intent intent, BluetoothGatt gatt, int fileType, @NonNull InputStream initStream, @Nullable InputStream binStream) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        // Runs first; the non-package branch reads source, packageFile and session.packageSize,
        // none of which this class assigns.
        super.loadImages(intent, gatt, fileType, initStream, binStream);

        int imageCount;
        if (initStream instanceof DfuPackageStream) {
            DfuPackageStream dfuPackageStream = (DfuPackageStream) initStream;

            // The primary init packet wins and the fallback is used only when it is null. image0
            // below follows the same rule, while slots 1 to 4 have no fallback.
            initPacket = dfuPackageStream.initPacket == null ?
                    dfuPackageStream.initPacketFallback :
                    dfuPackageStream.initPacket;
            if (initPacket == null) { // 如果init文件为空则报异常
                throw new DfuException("Error while reading init file. Did you set the init file?", 4107);
            }
            image0 = dfuPackageStream.image0 == null ?
                    dfuPackageStream.image0Fallback :
                    dfuPackageStream.image0;
            image1 = dfuPackageStream.image1;
            image2 = dfuPackageStream.image2;
            image3 = dfuPackageStream.image3;
            image4 = dfuPackageStream.image4;

            // Each present slot adds its length and counts once, so a package with slots 0, 1 and
            // 3 gives three sizes and imageCount 3.
            imageCount = 0;
            if (image0 != null) { imageSizes.add(image0.length); imageCount++; }
            if (image1 != null) { imageSizes.add(image1.length); imageCount++; }
            if (image2 != null) { imageSizes.add(image2.length); imageCount++; }
            if (image3 != null) { imageSizes.add(image3.length); imageCount++; }
            if (image4 != null) { imageSizes.add(image4.length); imageCount++; }
        } else {
            if (packageFile == null) { // 如果init文件为空则报异常
                throw new DfuException("Error while reading init file. Did you set the init file?", 4107);
            }

            // Each bit enables one slot, and the value 4 is a second flag that also selects slot
            // 0. Enabled slots are read in ascending slot order, each with StreamUtils.readAll on
            // the same source.
            boolean img0 = (fileType & 0x40000) != 0;
            boolean img0Alt = (fileType & 4) != 0;
            boolean img1 = (fileType & 0x80000) != 0;
            boolean img2 = (fileType & 0x20000) != 0;
            boolean img3 = (fileType & 0x100000) != 0;
            boolean img4 = (fileType & 0x200000) != 0;
            try {
                if (img0 || img0Alt) image0 = StreamUtils.readAll(source);
                if (img1) image1 = StreamUtils.readAll(source);
                if (img2) image2 = StreamUtils.readAll(source);
                if (img3) image3 = StreamUtils.readAll(source);
                if (img4) image4 = StreamUtils.readAll(source);
            } catch (Throwable t) {
                logError("Error while reading file: " + t);
                // Any failure while reading, checked or unchecked, is logged and becomes a
                // DfuException with code 4098.
                throw new DfuException("Error while reading file. Did you set the file?", 4098);
            }

            // This path records one size, the session's package size, and reports a single image
            // however many slots were read.
            imageSizes.add(session.packageSize);
            imageCount = 1;
        }

        session.configureImages(imageSizes.get(0), 1, imageCount);

        return true;
    }

    /**
     * Gets the device into update mode and returns whether the service was restarted. It tries
     * init, switches to resume when init answers 10, and ends in a forced init when neither yields
     * result 0. On success it sends the matching complete command and stores the resume point in
     * the intent. If the device asks to reboot, it waits for the disconnect, closes the connection
     * and starts the service again. Returning false tells performDfu to transmit on the current
     * connection.
     */
    public final boolean enterDfuMode(BluetoothGatt gatt, Intent intent) throws DeviceDisconnectedException, DfuException, DfuResponseException, DfuAbortedException {
        int enterAttempt = intent.getIntExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", 0);
        // The count comes from the intent and grows by one on each reboot restart below. After
        // three such restarts it reaches 3, and the next entry fails with code 7936 before any
        // command is sent.
        if (enterAttempt >= 3) {
            logError("Enter DFU mode failure");
            service.logToService(15, "Enter DFU mode failure");
            throw new DfuException("Unable enter DFU mode", 7936);
        }

        InitResponse response = null;
        session.setState(-3, false);
        try {
            response = sendInitDfuParams(initPacket);
            // Result 10 is answered with a resume request carrying the same init packet.
            if (response.result == 10) {
                log("Init DFU response ongoing, then resume");
                response = sendResumeDfuParams(initPacket);

                // 检测重连后镜像和包信息是否对应
                if (response.result == 0) {
                    ResumeResponse resumeResponse = (ResumeResponse) response;
                    // A restart request clears the resume point to -1. Otherwise the reported
                    // image must exist locally and its body index must fit. If not, result is set
                    // to -1 so the forced init below runs.
                    if (resumeResponse.restartFromFirst == 1) {
                        resumeResponse.imageId = -1;
                        resumeResponse.bodyIndex = -1;
                    } else {
                        byte[] image = getImageData(resumeResponse.imageId);
                        if (image == null) {
                            logError("Resume image not exists, will force init.");
                            response.result = -1;
                        } else {
                            // Packets round up: a 100000-byte image gives (100000 + 547) / 548 =
                            // 183. A body index of 183 is accepted and leaves no body packets to
                            // send, while 184 forces init.
                            int totalPackets = (image.length + PACKET_SIZE - 1) / PACKET_SIZE;
                            if (totalPackets < resumeResponse.bodyIndex) {
                                logError("Resume image body index not valid, will force init.");
                                response.result = -1;
                            }
                        }
                    }
                }
            }
        } catch (DfuException e) {
            // Code 7939 is what the init and resume senders throw on a reply timeout; swallowing
            // it lets a silent device fall through to forced init. If init answered 10 and only
            // the resume timed out, response still holds the init reply with result 10, which also
            // leads to forced init.
            if (e.getErrorCode() != 7939) {
                throw e;
            }
        }

        if (response != null) {
            // These results end the attempt at once, without a forced init: 7, 8 and 9 map to code
            // 4098, and 3, 5, 6 and 11 map to 8191. Any other nonzero result, including the -1 set
            // above, goes on to forced init.
            switch (response.result) {
                case 7:
                case 8:
                case 9:
                    throw new DfuException("Unable enter DFU mode (" + response.describeResult() + ")", 4098);
                case 3:
                case 5:
                case 6:
                case 11:
                    throw new DfuException("Unable enter DFU mode (" + response.describeResult() + ")", 8191);
            }
        }

        // Forced init sends the same init packet under the force-init opcode with a 2.5-second
        // timeout and accepts only an init-type reply. Its result replaces whatever the earlier
        // steps produced.
        if (response == null || response.result != 0) {
            byte[] buffer = initPacket; // init packet
            log("Force init DFU parameters...");
            final ResultResponse forceInitResponse;
            try {
                forceInitResponse = sendOpCode(DFU_FORCE_INIT, buffer, 2500, false);
            } catch (final TimeoutException e) {
                log("Timeout while sending force init DFU parameters");
                service.logToService(10, "Timeout while sending force init DFU parameters");
                throw new DfuException("Unable to send force init DFU parameters", 7939);
            } catch (final IndexOutOfBoundsException e) {
                log("Error while sending force init DFU parameters");
                service.logToService(10, "Error while sending force init DFU parameters");
                throw new DfuException("Unable to send force init DFU parameters", 4104);
            }
            if (!(forceInitResponse instanceof InitResponse)) {
                throw new DfuResponseException(forceInitResponse.rawData, DFU_FORCE_INIT);
            }
            response = (InitResponse) forceInitResponse;

            log("Force init DFU parameters response result=" + response.result + "(" + response.describeResult() +"), reboot=" + response.reboot);
        }

        // After this switch only result 0 continues; every other value throws, with 7, 8 and 9
        // mapped to 4098 and the rest to 8191.
        switch (response.result) {
            case 0:
                break;
            case 7:
            case 8:
            case 9:
                throw new DfuException("Unable enter DFU mode (" + response.describeResult() + ")", 4098);
            default:
                throw new DfuException("Unable enter DFU mode (" + response.describeResult() + ")", 8191);
        }

        // The reboot flag decides both whether the complete command's write may tolerate a
        // disconnect and whether the service restarts below.
        boolean isBootNeeded = response.reboot == 0x01;

        // Only a resume reply that kept result 0 reaches this branch: any other outcome either
        // threw or was replaced by the forced init's InitResponse.
        if (response instanceof ResumeResponse) {
            ResumeResponse resumeResponse = (ResumeResponse) response;

            log("Sending resume DFU complete...");
            try {
                // Result is always 0 at this point, so the single parameter byte is always 1.
                final byte[] buffer = { (byte) (resumeResponse.result == 0 ? 1 : 0) };
                sendOpCode(DFU_RESUME_COMPLETE, buffer, 0, isBootNeeded);
            } catch (final TimeoutException ignored) { // no response is expected for a zero timeout
            }
            log("Resume DFU complete sent");

            // The device's resume point is stored as reported. A restart-from-first reply
            // overwrites it with image 0 and body 0, which transmitImages turns into its defaults
            // of image 0 and packet 1.
            intent.putExtra(RESUME_IMAGE_ID, resumeResponse.imageId);
            intent.putExtra(RESUME_BODY_IDX, resumeResponse.bodyIndex);
            if (resumeResponse.restartFromFirst == 1) {
                intent.putExtra(RESUME_IMAGE_ID, 0);
                intent.putExtra(RESUME_BODY_IDX, 0);
            }
        } else {
            log("Sending init DFU complete...");

            try {
                final byte[] buffer = { (byte) (response.result == 0 ? 1 : 0) };
                sendOpCode(DFU_COMPLETE, buffer, 0, isBootNeeded);
            } catch (final TimeoutException ignored) { // no response is expected for a zero timeout
            }
            log("Init DFU complete sent");

            // -1 for both keys means a fresh start, read by transmitImages as image 0, packet 1;
            // the body key still being present is what routes a restarted run straight to
            // transmitting.
            intent.putExtra(RESUME_IMAGE_ID, -1);
            intent.putExtra(RESUME_BODY_IDX, -1);
        }

        // Without a reboot request the caller transmits over the current connection.
        if (!isBootNeeded) {
            return false;
        }

        log("Wait disconnect or 10000ms...");
        service.logToService(5, "Wait disconnect or 10000ms...");
        // The branch, whose log reports a timeout, drops the link from this side and clears the
        // service's connection before the GATT object is closed.
        if (service.waitForDisconnect(SystemClock.elapsedRealtime() + 10000L)) {
            // wait disconnect
            log("Wait disconnect timeout (10000ms), disconnecting the remote device...");
            service.logToService(5, "Wait disconnect timeout, disconnecting the remote device...");

            gatt.disconnect();
            service.clearConnection();

            log("Disconnected by the remote device");
            service.logToService(1, "Disconnected by the remote device");
        }

        // Close the old gatt
        service.closeGatt(gatt);

        // Restart the service and try to upload the application
        intent.putExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", enterAttempt + 1);

        // Both the application and ISP address extras get the current device's address, so both
        // name the device just switched into update mode.
        String address = gatt.getDevice().getAddress();
        intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_APP_DEVICE_ADDRESS", address);
        intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_ISP_DEVICE_ADDRESS", address);

        log("Restarting service that will upload application");
        service.logToService(1, "Restarting service that will upload application");

        // Intent.fillIn copies the extras, including the resume keys and the raised attempt count,
        // plus the component and package. The new start therefore targets the same service, and
        // performDfu there goes straight to transmitImages because the body index key is present.
        final Intent newIntent = new Intent();
        newIntent.fillIn(intent, Intent.FILL_IN_COMPONENT | Intent.FILL_IN_PACKAGE);
        // The transfer attempt counter starts again at 0 for the new run; only the entry attempt
        // count carries over.
        newIntent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_DFU_ATTEMPT", 0);
        service.startService(newIntent);

        return true;
    }

    /**
     * Sends every present image from the resume point onward, then the final command, and waits
     * for the device to restart. For each image it sends start parameters, all body packets from
     * the start index, and an end command that says whether another image follows. Only the first
     * image may start partway; every later one starts at packet 1. It ends by waiting for the
     * disconnect with a total wait of at least 10 seconds, handling the bond and closing the
     * connection.
     */
    public final void transmitImages(BluetoothGatt gatt, Intent intent) throws DeviceDisconnectedException, DfuException, DfuResponseException, DfuAbortedException {
        int resumeImageId = intent.getIntExtra(RESUME_IMAGE_ID, -1);
        int resumeBodyIdx = intent.getIntExtra(RESUME_BODY_IDX, -1);

        // 先使用默认值
        int startImageId = 0;
        // Body indices are 1-based. A stored body index names the last packet already held, so
        // sending starts at the next one: a stored 40 makes the first packet sent number 41.
        int startBodyIdx = 1;
        if (resumeImageId >= 0) startImageId = resumeImageId; // 为了处理从断点继续的情况
        if (resumeBodyIdx >= 0) startBodyIdx = resumeBodyIdx + 1;

        // 设置前面的包数, 足够对进度进行初始化
        for (int i = 0, size = startImageId; i < size; i++) {
            byte[] firmware = getImageData(i);
            if (firmware != null) {
                // Each present slot before the start image is reported to the session as done. The
                // call uses the session's own image index into the compact imageSizes list, the
                // same call made after each finished image.
                session.startImage(imageSizes.get(session.imageIndex), session.imageIndex + 1);
            }
        }
        // Continuing the example, starting at packet 41 sets progress to 40 * 548 = 21920 bytes.
        if (startBodyIdx > 1) {
            session.setProgress((startBodyIdx - 1) * PACKET_SIZE);
        }

        // Slot ids run to 4, matching getImageData. Empty slots reset the start index, so a resume
        // index is never applied to a later image.
        for (int imageId = startImageId; imageId <= 4; imageId++) {
            byte[] firmware = getImageData(imageId);
            if (firmware == null) {
                startBodyIdx = 1;
                continue;
            }

            int imageIdUlt = -1;
            // imageIdUlt is the next non-empty slot after this one, or -1 when this is the last
            // image. It drives the has-next byte of the end command and the session update after
            // it.
            for (int idx = imageId + 1; idx < 5; idx++) {
                if (getImageData(idx) != null) {
                    imageIdUlt = idx;
                    break;
                }
            }

            log("Transmitting image... (imageId=" + imageId + ", length=" + firmware.length + ", beginBodyIdx=" + startBodyIdx + ")");

            log("Start transmit image parameters: imageId=" + imageId + ", length=" + firmware.length + " ...");
            // Ten bytes: image length as 32-bit little-endian, packet count as 32-bit
            // little-endian, the receipt interval, and the slot id. For a 100000-byte image the
            // length is A0 86 01 00 and the count 183 is B7 00 00 00.
            byte[] buffer = new byte[]{(byte) firmware.length, (byte) (firmware.length >>> 8), (byte) (firmware.length >>> 16), (byte) (firmware.length >>> 24),
                    (byte) ((firmware.length + PACKET_SIZE - 1) / PACKET_SIZE),
                    (byte) (((firmware.length + PACKET_SIZE - 1) / PACKET_SIZE) >>> 8),
                    (byte) (((firmware.length + PACKET_SIZE - 1) / PACKET_SIZE) >>> 16),
                    (byte) (((firmware.length + PACKET_SIZE - 1) / PACKET_SIZE) >>> 24),
                    (byte) prnInterval,
                    (byte) imageId};

            final ResultResponse response;
            try {
                // Waits up to 180 seconds, far longer than any other reply window in this class.
                response = sendOpCode(DFU_START_IMG, buffer, 180000L, false);
            } catch (final TimeoutException e) {
                log("Timeout while sending start transmit parameters");
                service.logToService(10, "Timeout while sending start transmit parameters");
                throw new DfuException("Unable to send start transmit parameters", 7939);
            } catch (final IndexOutOfBoundsException e) {
                log("Error while sending start transmit parameters");
                service.logToService(10, "Error while sending start transmit parameters");
                throw new DfuException("Unable to send start transmit parameters", 4104);
            }
            if (!(response instanceof StartTransmitResponse)) {
                throw new DfuResponseException(response.rawData, DFU_START_IMG);
            }

            log("Start transmit image parameters complete, response result=" + response.result + "(" + response.describeResult() + ")");
            if(response.result != 0) {
                throw new DfuException("Unable transmit image (" + response.describeResult() + ")", 8191);
            }

            // 开始发送固件包
            int totalPackets = (firmware.length + PACKET_SIZE - 1) / PACKET_SIZE;
            // One full-size buffer is reused for every packet; only a shorter final packet gets
            // its own array of 6 plus its length.
            buffer = new byte[6 + PACKET_SIZE];
            for (int idx = startBodyIdx, length = PACKET_SIZE, offset; idx <= totalPackets; idx++) {
                // In the 100000-byte example, packet 183 starts at offset 182 * 548 = 99736 and
                // carries 264 bytes in a 270-byte buffer.
                offset = (idx - 1) * PACKET_SIZE;
                length = Math.min(PACKET_SIZE, firmware.length - offset);
                if (length < PACKET_SIZE) {
                    buffer = new byte[6 + length];
                }
                // Header: slot id, packet index and payload length, each 16-bit little-endian,
                // followed by the payload.
                buffer[0] = (byte) imageId;
                buffer[1] = (byte) (imageId >>> 8);
                buffer[2] = (byte) idx;
                buffer[3] = (byte) (idx >>> 8);
                buffer[4] = (byte) length;
                buffer[5] = (byte) (length >>> 8);
                System.arraycopy(firmware, offset, buffer, 6, length);

                try {
                    long maxTimeout = 0;
                    // Only every prnInterval-th packet and the last one wait up to 5 seconds for a
                    // reply. The rest use timeout 0, for which sendImageBodyPacket returns null.
                    // With interval 5 and 183 packets, the waits come at packets 5, 10, ..., 180
                    // and 183.
                    if (idx % prnInterval == 0 || idx == totalPackets) {
                        maxTimeout = 5000L;
                    }

                    ImageBodyResponse imageBodyResponse = sendImageBodyPacket(totalPackets, idx, maxTimeout, buffer);
                    // Progress is the byte end of this packet. It is set whether or not a reply
                    // was awaited and whatever its result, but not when an awaited reply timed
                    // out.
                    session.setProgress(offset + length);

                    if (maxTimeout > 0 && imageBodyResponse != null && imageBodyResponse.result == 0) {
                        // The service's transfer attempt counter resets only after more than ten
                        // packets past the start. Starting at 1 with interval 5, the first reset
                        // comes at packet 15.
                        if (idx > startBodyIdx + 10) {
                            // 收到PRN确认后重置重试计数
                            intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_DFU_ATTEMPT", 0);
                        }
                    }
                } catch (final TimeoutException ignored) { // 收不到回复也继续发送
                }
            }

            // 发送固件包结束命令
            log("Sending end transmit image parameters: imageId=" + imageId + ", hasNextImage=" + (imageIdUlt != -1));
            // Two bytes: the slot id, then 1 when a later slot holds an image, else 0.
            byte[] param = new byte[]{(byte) imageId, (byte) (imageIdUlt == -1 ? 0 : 1)};
            ResultResponse endTransmitResponse;
            try {
                endTransmitResponse = sendOpCode(DFU_START_IMG_COMPLETE, param, 5000L, false);
            } catch (TimeoutException | IndexOutOfBoundsException e) {
                // One retry with the same parameters. A second failure maps a timeout to 7939 and
                // IndexOutOfBoundsException to 4104, as the other senders do.
                log("Sending end transmit parameters failure: " + e);
                try {
                    endTransmitResponse = sendOpCode(DFU_START_IMG_COMPLETE, param, 5000L, false);
                } catch (TimeoutException e2) {
                    log("Timeout while sending end transmit parameters");
                    service.logToService(10, "Timeout while sending end transmit parameters");
                    throw new DfuException("Unable to send end transmit parameters", 7939);
                } catch (IndexOutOfBoundsException e2) {
                    log("Error while sending end transmit parameters");
                    service.logToService(10, "Error while sending end transmit parameters");
                    throw new DfuException("Unable to send end transmit parameters", 4104);
                }
            }
            if (!(endTransmitResponse instanceof EndTransmitResponse)) {
                throw new DfuResponseException(endTransmitResponse.rawData, DFU_START_IMG_COMPLETE);
            }

            log("Send end transmit image parameters, response result=" + endTransmitResponse.result + "(" + endTransmitResponse.describeResult() + ")");
            if(endTransmitResponse.result != 0) {
                throw new DfuException("Unable transmit image (" + endTransmitResponse.describeResult() + ")", 8191);
            }

            log("Transmit image (imageId=" + imageId + ", length=" + firmware.length + ") complete");

            // Session progress moves to the next image only when one follows; the last image
            // leaves the session on its final index.
            if (imageIdUlt != -1) {
                session.startImage(imageSizes.get(session.imageIndex), session.imageIndex + 1);
            }

            startBodyIdx = 1; // Once the next image starts, the index must be back to 1
        }

        log("Sending end DFU...");
        try {
            // allowDisconnect is true, so writePacket raises neither a disconnect nor a write
            // error if the link drops after this command.
            sendOpCode(DFU_RECV_IMG_COMPLETE, new byte[] { (byte) 0x00 }, 0, true);
        } catch (final TimeoutException ignored) {
            // no response is expected for a zero timeout
        }
        log("Send end DFU complete");

        log("All image uploaded, Restarting device...");
        service.logToService(15, "All image uploaded, Restarting device...");
        session.timeout = 60000L;
        session.setState(-9, false);

        // The timer starts before the wait, so the delay below tops the whole interval up to 10
        // seconds. A disconnect after 3000 ms leads to a further 7000 ms wait; a timed-out wait
        // leads to none.
        long disconnectTime = SystemClock.elapsedRealtime();
        if (service.waitForDisconnect(SystemClock.elapsedRealtime() + 10000L)) {
            // wait disconnect
            log("Wait device disconnect timeout (10000ms), force gatt.disconnect()");

            gatt.disconnect();
            service.clearConnection();
        }
        log("Disconnected by the remote device");
        disconnectTime = SystemClock.elapsedRealtime() - disconnectTime;
        if (disconnectTime < 10000L) {
            long delay = 10000L - disconnectTime;
            log("Waiting " + delay + "ms for device ready...");
            service.waitFor(delay);
        }

        boolean keepBond = intent.getBooleanExtra("com.obvelio.fundo.dfu.extra.EXTRA_KEEP_BOND", false);
        // handleBond gets true unless the keep-bond extra is set.
        service.handleBond(mGatt, !keepBond);

        service.closeGatt(mGatt);
        service.waitFor(1400L);

        session.setState(-6, false);
    }

    /**
     * Maps slot ids 0 to 4 to the image fields and returns null for any other id, including -1,
     * and for an empty slot. That null is how enterDfuMode detects an unusable resume point.
     */
    public final byte[] getImageData(int imageId) {
        byte[] data = null;
        if (imageId == 0) {
            data = image0;
        } else if (imageId == 1) {
            data = image1;
        } else if (imageId == 2) {
            data = image2;
        } else if (imageId == 3) {
            data = image3;
        } else if (imageId == 4) {
            data = image4;
        }
        return data;
    }

    /**
     * Entry point for one service run. It sets the state, applies an optional MTU cap, and tunes
     * PHY and connection priority unless connectionTuned is set. Then it enables notifications,
     * derives prnInterval, and enters update mode, transmits, or both. A DfuResponseException from
     * either step is logged and reported to the service with code 4104 instead of being rethrown;
     * other exceptions propagate.
     */
    @Override
    public final void performDfu(Intent intent) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        logInfo("performDfu");
        session.setState(-2, false);

        BluetoothGatt gatt = this.mGatt;

        if (intent.hasExtra("com.obvelio.fundo.dfu.extra.EXTRA_MTU")) {
            int mtu = intent.getIntExtra("com.obvelio.fundo.dfu.extra.EXTRA_MTU", 247);
            // Requests above 247 are capped at 247; the 247 default applies only when the extra
            // exists but is not an int.
            if(mtu > 247) {
                mtu = 247;
            }
            log("Requesting MTU = " + mtu);
            this.requestMtu(mtu);
        }

        // Both link requests go out before notifications are enabled, and the 500 ms wait after
        // the priority request comes before any write.
        if (!connectionTuned) {
            log("gatt.setPreferredPhy(PHY_LE_2M_MASK, PHY_LE_2M_MASK, PHY_OPTION_NO_PREFERRED)");
            service.logToService(0, "gatt.setPreferredPhy(PHY_LE_2M_MASK, PHY_LE_2M_MASK, PHY_OPTION_NO_PREFERRED)");
            gatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_OPTION_NO_PREFERRED);
        }
        if (!connectionTuned) {
            log("gatt.requestConnectionPriority(CONNECTION_PRIORITY_HIGH)");
            service.logToService(0, "gatt.requestConnectionPriority(CONNECTION_PRIORITY_HIGH)");
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            service.waitFor(500L);
        }

        enableNotifications(1, packetCharacteristic);
        logInfo("Characteristic " + packetCharacteristic.getUuid() + " Notifications enabled");
        service.logToService(10, "Characteristic " + packetCharacteristic.getUuid() + " Notifications enabled");

        // Calculate the number of packets of data sent before receiving a Packet Receipt Notification Confirmation.
        // 1220 bytes / (MTU - 3 bytes) = the number of packets in between the PRN.
        prnInterval = 1220 / packetBuffer.length;
        // Clamped to 1 through 10. With a 244-byte packetBuffer, which the log reports as MTU 247,
        // 1220 / 244 = 5; a 20-byte buffer would give 61, clamped to 10.
        prnInterval = prnInterval < 1 ? 1 : prnInterval > 10 ? 10 : prnInterval;
        log("MTU: " + (packetBuffer.length + 3) + ", PRNs (Packet Receipt Notification): " + prnInterval);

        // enterDfuMode stores the body index extra, so a service started by its reboot restart
        // finds it and sends images directly. Otherwise transmitting follows entry only when no
        // reboot restart happened.
        boolean transmit = intent.hasExtra(RESUME_BODY_IDX);
        try {
            if (transmit) {
                transmitImages(gatt, intent);
            } else if (!enterDfuMode(gatt, intent)) {
                transmitImages(gatt, intent);
            }
        } catch (DfuResponseException e) {
            String message = e.getMessage();
            logWarning(message);
            service.logToService(20, message);

            service.reportError(gatt, 4104);
        }
    }

    /**
     * Sends the Operation Code to the device with (or without) operation parameters. Operation Code is an opcode which is used to
     * distinguish the type of operation to be performed on the device side.
     *
     * @param operationCode a SiFli device operation opcode
     * @throws DeviceDisconnectedException
     * @throws DfuException
     * @throws DfuAbortedException
     * @throws TimeoutException when no response arrives in time, or always when responseTimeout is not positive
     */
    public final ResultResponse sendOpCode(int operationCode, @Nullable byte[] param, long responseTimeout, boolean allowDisconnect)
            throws DeviceDisconnectedException, DfuException, DfuResponseException, DfuAbortedException, TimeoutException {
        // Frame: 0x01 | fragment flag | size (16 bits) | operation code (16 bits) | param length (16 bits) | params...
        int len = param == null ? 0 : param.length;
        String message = String.format(Locale.ENGLISH, "Sending OpCode 0x%04x (paramLen=%d)", operationCode, len);
        log(message); service.logToService(5, message);
        byte[] buffer = param;
        // Opcode header, counted in the frame size: opcode low byte, a zero high byte, then the
        // parameter length as 16-bit little-endian. Every opcode used here fits in one byte.
        byte[] packet = new byte[] { (byte) operationCode, (byte) 0, (byte) len, (byte) (len >>> 8) };

        // Send the first fragment
        int size = 4 + (buffer == null ? 0 : buffer.length);
        buffer = packetBuffer;
        // i is the whole single-frame length: 4 link-header bytes plus size, which is 4
        // opcode-header bytes plus parameters. If i is shorter than packetBuffer, an exact-size
        // array is used. Otherwise packetBuffer itself is filled, and when i exceeds it, it holds
        // only the first fragment, flagged 1 instead of 0.
        int i = 8 + len;
        if (i < buffer.length) {
            buffer = new byte[i];
        }
        buffer[0] = 0x01;
        buffer[1] = (byte) (i > packetBuffer.length ? 1 : 0);
        buffer[2] = (byte) size;
        buffer[3] = (byte) (size >>> 8);
        // sent counts payload bytes already placed, opcode header first; the min keeps a
        // packetBuffer under 8 bytes from overflowing.
        int sent = Math.min(4, buffer.length - 4);
        System.arraycopy(packet, 0, buffer, 4, sent);
        if (4 + sent < buffer.length && param != null) {
            final int l = Math.min(param.length, buffer.length - 4 - sent);
            System.arraycopy(param, 0, buffer, 4 + sent, l);
            sent += l;
        }
        writePacket(this.packetCharacteristic, buffer, allowDisconnect);

        // Send next packet
        while (sent < size) {
            // Continuation fragments have a 2-byte header, so each carries up to
            // packetBuffer.length - 2 payload bytes. Example with a 244-byte packetBuffer and a
            // 554-byte body parameter: size is 558. The first fragment carries 4 + 236 bytes, the
            // second 242 bytes with flag 2, and the third the last 76 bytes with flag 3 in a
            // 78-byte array.
            i = packetBuffer.length - 2;
            int r = size - sent;
            final int t = Math.min(i, r);
            i = 2 + t;
            buffer = packetBuffer;
            if (i < buffer.length) {
                buffer = new byte[i];
            }
            buffer[0] = 0x01;
            buffer[1] = (byte) (r > t ? 2 : 3);
            int offset = 2;
            int startPos = 0;
            // Finishes the opcode header first when the first fragment could not hold all four
            // bytes; startPos counts how many of this fragment's t bytes that took.
            if (sent < 4) { // 如果包头不完整
                final int l = Math.min(4 - sent, t);
                System.arraycopy(packet, sent, buffer, 2, l);
                offset = 2 + l;
                startPos += l;
            }
            // Parameters continue at sent - 4 because sent includes the four opcode-header bytes.
            if (startPos != t) {
                System.arraycopy(param, sent - 4, buffer, offset, t - startPos);
            }
            writePacket(packetCharacteristic, buffer, allowDisconnect);
            sent += t;
        }

        message = String.format(Locale.ENGLISH, "OpCode 0x%04x (paramLen=%d) sent", operationCode, len);
        log(message); service.logToService(5, message);

        // Without a positive timeout the reply is never read, and TimeoutException is always
        // thrown after the last write; fire-and-forget callers catch and ignore it.
        if (responseTimeout <= 0) {
            message = String.format(Locale.ENGLISH, "OpCode 0x%04x no need response", operationCode);
            log(message); service.logToService(5, message);

            throw new TimeoutException("Timeout while execute " + operationCode);
        }

        message = String.format(Locale.ENGLISH, "Waiting OpCode 0x%04x response...", operationCode);
        log(message); service.logToService(5, message);
        // readResponse gets an absolute deadline on the elapsed-realtime clock: now plus the
        // timeout.
        final long maxTime = SystemClock.elapsedRealtime() + responseTimeout;
        final byte[] response = readResponse(maxTime);
        message = String.format(Locale.ENGLISH, "Got OpCode 0x%04x response: ".concat(DfuBaseProtocol.toHex(response)), operationCode);
        log(message); service.logToService(5, message);

        // Only a single unfragmented frame, marker 0x01 with flag 0, is decoded by type; anything
        // else is wrapped as UnknownResponse. The reply's own opcode sits at bytes 4 and 5,
        // little-endian, mirroring the request layout.
        int op = (0xFF & response[0]);
        int result = (0xFF & response[1]);

        UnknownResponse response2;
        if (op != 0x01 || result != 0x00) { // 组包统一返回: 0x00
            response2 = new UnknownResponse(response);
        } else {
            int typeCode = (0xFF & response[4]) | ((0xFF & response[5]) << 8);
            switch (typeCode) {
                case DFU_INIT_RSP:
                    response2 = new InitResponse(response);
                    break;
                case DFU_START_IMG_RSP:
                    response2 = new StartTransmitResponse(response);
                    break;
                case DFU_START_IMG_COMPLETE_RSP:
                    response2 = new EndTransmitResponse(response);
                    break;
                case DFU_RECV_IMG_RSP:
                    response2 = new ImageBodyResponse(response);
                    break;
                case DFU_RESUME_RSP:
                    ResumeResponse resumeResponse = new ResumeResponse(response);
                    resumeResponse.restartFromFirst = -1;
                    resumeResponse.bodyIndex = -1;
                    resumeResponse.imageId = -1;
                    // The trailing resume fields are optional: restart flag at byte 11, body index
                    // at bytes 12 and 13 little-endian, image id at byte 14. An absent field stays
                    // -1, and an id of -1 fails the local image check in enterDfuMode.
                    if (response.length > 11) resumeResponse.restartFromFirst = 0xFF & response[11];
                    if (response.length > 13) resumeResponse.bodyIndex = (0xFF & response[12]) | ((0xFF & response[13]) << 8);
                    if (response.length > 14) resumeResponse.imageId = 0xFF & response[14];
                    response2 = resumeResponse;
                    break;
                default:
                    response2 = new ResultResponse(response);
            }
        }
        // Any decoded object that is not a ResultResponse becomes a DfuResponseException carrying
        // the raw reply and the request opcode.
        if (!(response2 instanceof ResultResponse)) {
            throw new DfuResponseException(response, operationCode);
        }

        return (ResultResponse) response2;
    }

    /**
     * Sends the init command with a 2.5-second reply window and returns only an init-type reply. A
     * timeout becomes DfuException 7939, which enterDfuMode catches; IndexOutOfBoundsException
     * becomes 4104.
     */
    public final InitResponse sendInitDfuParams(@Nullable byte[] param) throws DeviceDisconnectedException, DfuException, DfuResponseException, DfuAbortedException {
        final byte[] buffer = param;

        final ResultResponse response;
        log("Init DFU parameters...");
        try {
            response = sendOpCode(DFU_INIT, buffer, 2500L, false);
        } catch (final TimeoutException e) {
            log("Timeout while sending init DFU parameters");
            service.logToService(10, "Timeout while sending init DFU parameters");
            throw new DfuException("Unable to send init DFU parameters", 7939);
        } catch (final IndexOutOfBoundsException e) {
            log("Error while sending init DFU parameters");
            service.logToService(10, "Error while sending init DFU parameters");
            throw new DfuException("Unable to send init DFU parameters", 4104);
        }
        if (!(response instanceof InitResponse)) {
            throw new DfuResponseException(response.rawData, DFU_INIT);
        }
        InitResponse initResponse = (InitResponse) response;

        log("Init DFU parameters response result=" + initResponse.result + "(" + initResponse.describeResult() +"), reboot=" + initResponse.reboot);

        return initResponse;
    }

    /**
     * Follows the init sender's pattern for the resume command, but demands a ResumeResponse and
     * logs its restart flag, image id and body index with the result.
     */
    public final ResumeResponse sendResumeDfuParams(@Nullable byte[] param) throws DeviceDisconnectedException, DfuException, DfuResponseException, DfuAbortedException {
        final byte[] buffer = param;

        final ResultResponse response;
        log("Resume DFU parameters...");
        try {
            response = sendOpCode(DFU_RESUME, buffer, 2500L, false);
        } catch (final TimeoutException e) {
            log("Timeout while sending resume DFU parameters");
            service.logToService(10, "Timeout while sending resume DFU parameters");
            throw new DfuException("Unable to send resume DFU parameters", 7939);
        } catch (final IndexOutOfBoundsException e) {
            log("Error while sending resume DFU parameters");
            service.logToService(10, "Error while sending resume DFU parameters");
            throw new DfuException("Unable to send resume DFU parameters", 4104);
        }
        if (!(response instanceof ResumeResponse)) {
            throw new DfuResponseException(response.rawData, DFU_RESUME);
        }
        ResumeResponse resumeResponse = (ResumeResponse) response;

        log("Resume DFU parameters response result=" + resumeResponse.result + "(" + resumeResponse.describeResult() +"), reboot=" + resumeResponse.reboot
                + ", restartFromFirst=" + resumeResponse.restartFromFirst + ", imageId=" + resumeResponse.imageId + ", bodyIdx=" + resumeResponse.bodyIndex);

        return resumeResponse;
    }

    /**
     * With timeout 0 the packet is written without waiting and null is returned. With a positive
     * timeout, a missing reply is logged and the TimeoutException rethrown. Any reply that is not
     * an image-body reply raises DfuResponseException.
     */
    public final ImageBodyResponse sendImageBodyPacket(int totalPackets, int idx, long timeout, byte[] packet) throws DeviceDisconnectedException, DfuException, DfuResponseException, DfuAbortedException, TimeoutException {
        log("Transmitting image body packet " + idx + "/" + totalPackets + " ...");

        ResultResponse result;
        try {
            result = sendOpCode(DFU_RECV_IMG, packet, timeout, false);
        } catch (TimeoutException e) {
            if (timeout != 0) { // 超时时间不为0表示等待回复, 那么就抛出异常
                logError("Transmitting image body packet " + idx + "/" + totalPackets + " wait response (" + timeout + "ms) timeout");
                throw e;
            }
            return null;
        }
        if (!(result instanceof ImageBodyResponse)) {
            throw new DfuResponseException(result.rawData, DFU_RECV_IMG);
        }
        ImageBodyResponse response = (ImageBodyResponse) result;

        log("Transmit image body packet " + idx + " response result=" + response.result + "(" + response.describeResult() + ")");

        return response;
    }

    /**
     * Writes one frame without a write response and blocks on lock until the outcome is known. A
     * set aborted flag throws before anything is written. With allowDisconnect false, a lost
     * connection or a nonzero error code after the wait becomes an exception; with it true, both
     * are ignored and the method just returns.
     */
    public final void writePacket(@NonNull final BluetoothGattCharacteristic characteristic, @NonNull final byte[] buffer, boolean allowDisconnect) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        if (aborted) {
            throw new DfuAbortedException();
        }

        // Clearing the shared result fields before writing makes the wait below end only on this
        // write's outcome, not a stale one.
        response = null;
        responseReceived = false;
        errorCode = 0;
        this.allowDisconnect = allowDisconnect;

        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        characteristic.setValue(buffer);
        logDebug("Sending packet (Value = " + DfuBaseProtocol.toHex(buffer) + ")");

        service.logToService(1, "Writing to characteristic " + characteristic.getUuid());
        service.logToService(0, "gatt.writeCharacteristic(" + characteristic.getUuid() + ")");
        mGatt.writeCharacteristic(characteristic);

        // 等待操作完成
        try {
            synchronized (lock) {
                // The wait ends when a response is flagged, the connection drops or an error code
                // appears; while paused is set, it keeps waiting even then.
                while ((!responseReceived && connected && errorCode == 0) || paused) {
                    lock.wait();
                }
            }
        } catch (final InterruptedException e) {
            // An interrupt is logged, not rethrown, so the checks below run with whatever state
            // was reached.
            logException("Sleeping interrupted", e);
        }

        // 返回操作结果
        if (!this.allowDisconnect && !connected) {
            throw new DeviceDisconnectedException("Unable to write packet: device disconnected");
        }
        if (!this.allowDisconnect && errorCode != 0) {
            throw new DfuException("Unable to write packet", errorCode);
        }
    }
}
