package app.message;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.internal.measurement.f5_2;
import com.hanks.htextview.typer.TyperTextView;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.sifli.serialtransport.serialTransService;

import app.bluetooth3.BtConnectionManager;

import app.dispatch3.Dispatcher;

import app.handler.TaggedHandler;

import app.tasks.BackgroundTask;

import barcode.BinaryBitmap;
import barcode.LuminanceSource;
import barcode.QRCodeReader;
import barcode.ResultPoint;
import barcode.ScanResult2;

import ble.BleManager;

import bluetooth.DeviceEvent;
import bluetooth.DeviceManager;

import camera.CameraThread;
import camera.CameraWorker;
import camera.PreviewScaling;
import camera.WorkerTask;

import commands.Command;
import commands.CommandDispatcher;

import app.ble.command.BleCommandSender;

import discovery.ScanNotifier;


import image.FrameData;

import app.ipc.MessengerConnection;
import app.ipc.PendingRequest;

import link.LinkEvent;

import location.ProxyLocationListener;

import logging.LogUtil;

import pairing.PairingController;
import pairing.PairingListener;

import res.ScannerIds;

import scan.DecodeTask;
import scan.FrameDecoder;
import scan.LocationCallbackHolder;
import scan.ScanContext;
import scan.ScanRequest;
import scan.YuvFrame;

import watch.ActivityMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * A single {@link Handler.Callback} that routes messages to one of several targets.
 * The {@code kind} chosen at construction decides how {@code target} is interpreted.
 */
public final class MessageHandler implements Handler.Callback {
    private final int kind;
    private final Object target;

    public MessageHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // target is cast according to kind, so a mismatched pair throws ClassCastException on the
        // first message. Every kind outside 0 to 12 is treated as an IpcClient.
        switch (kind) {
            case 0: return handleTyperMessage((TyperTextView) target, msg);
            case 1: return handleBleMessage((BleManager) target, msg);
            case 2: return handleDeviceMessage((DeviceManager) target, msg);
            case 3: return handleLocationMessage((ProxyLocationListener) target, msg);
            case 4: return handleDecodeResult((BarcodeView) target, msg);
            case 5: return handlePreviewMessage((CameraPreview) target, msg);
            case 6: return handleDecodeMessage((DecodeTask) target, msg);
            case 7: return handleCameraThreadMessage((CameraThread) target, msg);
            case 8: return handlePairingMessage((PairingController) target, msg);
            case 9: return handleMonitorMessage((BtConnectionManager) target, msg);
            case 10: return handleCommandMessage((CommandDispatcher) target, msg);
            case 11: return handleDiscoveryMessage((ScanNotifier) target, msg);
            case 12: return handleViewMessage((serialTransService) target, msg);
            default: return handleMessengerMessage((MessengerConnection) target, msg);
        }
    }

    // =====================================================================
    // kind=0: TyperTextView typewriter animation
    // =====================================================================

    private boolean handleTyperMessage(TyperTextView instance, Message msg) {
        // Any message appends the next chunk of up to d characters of b. The clamp on d is stored
        // back and stays for later chunks.
        int length = instance.getText().length();
        if (length < instance.b.length()) {
            if (instance.d + length > instance.b.length()) {
                instance.d = instance.b.length() - length;
            }
            instance.append(instance.b.subSequence(length, instance.d + length));
            int intValue = instance.e;
            // Delay is uniform in [e, 2e-1] ms, for example 50 to 99 ms for e = 50. e must be
            // positive or nextInt throws. Re-posting continues until the text reaches b's length.
            long delay = instance.a.nextInt(intValue) + intValue;
            Message obtain = Message.obtain();
            obtain.what = 1895;
            instance.c.sendMessageDelayed(obtain, delay);
        }
        return false;
    }

    // =====================================================================
    // kind=1: BleManager device management
    // =====================================================================

    private boolean handleBleMessage(BleManager instance, Message message) {
        int n = message.what;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            return false;
                        }
                        Object eventObject = message.obj;
                        if (eventObject != null) {
                            try {
                                // A non-null obj of another type ends in a RuntimeException.
                                LinkEvent event = (LinkEvent) eventObject;
                                instance.updateTarget(null, null, false);
                            } catch (Exception ex) {
                                throw new RuntimeException(ex);
                            }
                        }
                        return false;
                    }
                    BleManager.close(instance.context);
                    return false;
                }
                // A retry is attempted only while the connection state is 5.
                if (BleCommandSender.getInstance().connectState == 5) {
                    instance.retry(1);
                }
                return false;
            }
        } else {
            // what 0 opens first and then falls through with what 1 to restore the saved target.
            BleManager.open(instance, instance.context);
        }
        instance.updateTarget(instance.savedTarget, instance.savedOptions, true);
        return false;
    }

    // =====================================================================
    // kind=2: DeviceManager scan results
    // =====================================================================

    private boolean handleDeviceMessage(DeviceManager instance, Message msg) {
        int n = msg.what;
        if (n != 4112) {
            if (n == 4113) {
                BluetoothDevice btDevice = (BluetoothDevice) msg.obj;
                // What 4112 hands a device not in pendingDevices to updateDeviceState with state 0.
                // What 4113 emits DeviceEvent 1 only for a device already pending. A null device
                // is ignored either way.
                if (btDevice != null && instance.pendingDevices.contains(btDevice)) {
                    instance.events.emit(new status.DeviceEvent(1));
                }
                return true;
            }
            return true;
        } else {
            BluetoothDevice btDevice = (BluetoothDevice) msg.obj;
            if (btDevice != null) {
                if (!instance.pendingDevices.contains(btDevice)) {
                    f5_2.i(btDevice);
                    instance.updateDeviceState(btDevice, 0);
                }
            }
            return true;
        }
    }

    // =====================================================================
    // kind=3: ProxyLocationListener callbacks
    // =====================================================================

    private boolean handleLocationMessage(ProxyLocationListener instance, Message msg) {
        int n = msg.what;
        if (n == 1001) {
            instance.onData(msg.getData());
        } else if (n != 1002) {
            LogUtil.log("HwBaseCallback", "handleMessage error");
        } else {
            instance.onEmpty();
        }

        return false; // never consume message
    }

    // =====================================================================
    // kind=4: BarcodeView barcode decode callback
    // =====================================================================

    private boolean handleDecodeResult(BarcodeView instance, Message message) {
        int type = message.what;
        if (type == ScannerIds.zxing_decode_succeeded) {
            ScanContext scanContext = (ScanContext) message.obj;
            // Results are delivered only while a callback is set and B is not 1.
            if (scanContext != null && instance.C != null && instance.B != 1) {
                Dispatcher barcodeCallback = instance.C;
                TaggedHandler task = (TaggedHandler) barcodeCallback.primary;
                ((ScanRequest) task.target).session.camera.pause();
                ActivityMonitor monitor = ((ScanRequest) task.target).monitor;
                synchronized (monitor) {
                    if (monitor.busy) {
                        monitor.cancel();
                    }
                }
                ((ScanRequest) task.target).handler.post(new BackgroundTask(17, task, scanContext));
                // B 2 is a single-shot mode. After one result, B is reset to 1 and the callback
                // cleared.
                if (instance.B == 2) {
                    instance.B = 1;
                    instance.C = null;
                    instance.l();
                }
            }
            return true;
        } else if (type == ScannerIds.zxing_decode_failed) {
            return true;
        } else if (type == ScannerIds.zxing_possible_result_points) {
            List<ResultPoint> resultPoints = (List<ResultPoint>) message.obj;
            if (instance.C != null && instance.B != 1) {
                Dispatcher barcodeCallback = instance.C;
                for (ResultPoint resultPoint : resultPoints) {
                    ViewfinderView viewfinderView = ((DecoratedBarcodeView) barcodeCallback.secondary).b;
                    // At most 20 points are kept in the viewfinder. Later ones are dropped.
                    if (viewfinderView.g.size() < 20) {
                        viewfinderView.g.add(resultPoint);
                    }
                }
            }
            return true;
        }
        return false;
    }

    // =====================================================================
    // kind=5: CameraPreview size/error callbacks
    // =====================================================================

    private boolean handlePreviewMessage(CameraPreview instance, Message msg) {
        int n = msg.what;
        if (n == ScannerIds.zxing_prewiew_size_ready) {
            LocationCallbackHolder previewSize = (LocationCallbackHolder) msg.obj;
            instance.n = previewSize;
            LocationCallbackHolder containerSize = instance.m;
            if (containerSize != null) {
                com.google.common.collect.j_2 displayConfig;
                // Both rects are reset before throwing so no stale framing survives a failed
                // layout.
                if (previewSize == null || (displayConfig = instance.k) == null) {
                    instance.r = null;
                    instance.q = null;
                    instance.o = null;
                    throw new IllegalStateException("containerSize or previewSize is not set yet");
                }
                Rect surfaceRect = ((PreviewScaling) displayConfig.d_3)
                        .scale(previewSize, (LocationCallbackHolder) displayConfig.c);
                if (surfaceRect.width() > 0 && surfaceRect.height() > 0) {
                    instance.o = surfaceRect;
                    Rect containerRect = new Rect(0, 0, containerSize.width, containerSize.height);
                    Rect framingRect = new Rect(containerRect);
                    // The framing rect is the part of the container covered by the scaled preview
                    // surface.
                    framingRect.intersect(instance.o);
                    if (instance.s != null) {
                        // With a fixed size s, the rect is centred by insetting half the excess on
                        // each side, never by a negative amount.
                        framingRect.inset(Math.max(0, (framingRect.width() - instance.s.width) / 2),
                                Math.max(0, (framingRect.height() - instance.s.height) / 2));
                    } else {
                        // Otherwise a margin of t times the shorter side is removed. A tall rect
                        // is then squared. For example, 1080x1920 with t = 0.1 insets 108 to
                        // 864x1704, then 420 top and bottom to 864x864.
                        int margin = (int) Math.min(framingRect.width() * instance.t,
                                framingRect.height() * instance.t);
                        framingRect.inset(margin, margin);
                        if (framingRect.height() > framingRect.width()) {
                            framingRect.inset(0, (framingRect.height() - framingRect.width()) / 2);
                        }
                    }
                    instance.q = framingRect;

                    // Map the framing rect into preview frame coordinates
                    Rect previewFraming = new Rect(instance.q);
                    previewFraming.offset(-instance.o.left, -instance.o.top);
                    int previewWidth = previewSize.width;
                    int previewHeight = previewSize.height;
                    // Integer scaling into preview pixels truncates. For example, q.left 108 with
                    // o.width 1080 and preview width 720 gives 72.
                    int left = previewFraming.left * previewWidth / instance.o.width();
                    int top = previewFraming.top * previewHeight / instance.o.height();
                    int right = previewFraming.right * previewWidth / instance.o.width();
                    int bottom = previewFraming.bottom * previewHeight / instance.o.height();
                    instance.r = new Rect(left, top, right, bottom);
                    if (instance.r.width() > 0 && instance.r.height() > 0) {
                        instance.z.e();
                    } else {
                        instance.r = null;
                        instance.q = null;
                        Log.w("CameraPreview", "Preview frame is too small");
                    }
                }
                // Runs whenever the container size is known, even if the scaled surface came out
                // empty.
                instance.requestLayout();
                instance.h();
            }
            return true;
        } else if (n == ScannerIds.zxing_camera_error) {
            Exception exception = (Exception) msg.obj;
            // The error is forwarded only while a is set.
            if (instance.a != null) {
                instance.d();
                instance.z.c(exception);
            }
            return false;
        } else if (n == ScannerIds.zxing_camera_closed) {
            instance.z.a();
            return false;
        }

        return false;
    }

    // =====================================================================
    // kind=6: barcode decoding of preview frames + post-scan callbacks
    // =====================================================================

    private boolean handleDecodeMessage(final DecodeTask instance, Message message) {
        int type = message.what;
        if (type == ScannerIds.zxing_decode) {
            final YuvFrame yuvFrame = (YuvFrame) message.obj;
            LuminanceSource source = null;
            int frameHeight;
            int frameWidth;

            FrameData originalFrame;

            long start = System.currentTimeMillis();

            // Update the frame data to crop the framing rect
            yuvFrame.cropRect = (Rect) instance.cropRect;
            originalFrame = yuvFrame.image;

            // Without a framing rect there is nothing to decode
            if (yuvFrame.cropRect != null) {
                FrameData rotatedFrame;

                // Only width*height luminance bytes are rotated. For 90 and 270 the output swaps
                // dimensions, so its width is the source height. Any rotation other than 90, 180
                // or 270 keeps the frame as is.
                switch (yuvFrame.rotation) {
                    case 90: {
                        frameHeight = originalFrame.height;
                        frameWidth = originalFrame.width;
                        byte[] rotatedData90 = new byte[frameHeight * frameWidth];
                        int index = 0;
                        // Columns are read left to right and each is read bottom to top. Source
                        // pixel (row j, column i) therefore lands in row i of the rotated frame.
                        for (int i = 0; i < frameWidth; ++i) {
                            for (int j = frameHeight - 1; j >= 0; --j) {
                                rotatedData90[index] = originalFrame.data[j * frameWidth + i];
                                ++index;
                            }
                        }
                        rotatedFrame = new FrameData(rotatedData90, frameHeight, frameWidth);
                        break;
                    }
                    case 180: {
                        int size = originalFrame.width * originalFrame.height;
                        byte[] rotatedData180 = new byte[size];
                        int index = size;
                        // A 180-degree turn is a plain reversal of the byte order, so dimensions
                        // are unchanged.
                        for (int k = 0; k < size; ++k) {
                            rotatedData180[index - 1] = originalFrame.data[k];
                            --index;
                        }
                        rotatedFrame = new FrameData(rotatedData180, originalFrame.width, originalFrame.height);
                        break;
                    }
                    case 270: {
                        frameHeight = originalFrame.height;
                        frameWidth = originalFrame.width;
                        byte[] rotatedData270 = new byte[frameWidth * frameHeight];
                        // Filled from the last index backwards, the reverse of the 90 case.
                        int index = -1 + frameHeight * frameWidth;
                        for (int j = 0; j < frameWidth; ++j) {
                            for (int l = -1 + frameHeight; l >= 0; --l) {
                                rotatedData270[index] = originalFrame.data[j + l * frameWidth];
                                --index;
                            }
                        }
                        rotatedFrame = new FrameData(rotatedData270, frameHeight, frameWidth);
                        break;
                    }
                    default:
                        rotatedFrame = originalFrame;
                        break;
                }

                // Crop the rotated frame data
                Rect frameRect = yuvFrame.cropRect;
                int width = frameRect.width();
                int height = frameRect.height();
                int top = frameRect.top;
                byte[] croppedData = new byte[width * height];
                int rotatedWidth = rotatedFrame.width;
                // cropRect is in rotated-frame coordinates and must lie inside it, or arraycopy
                // throws. For example, with rotated width 480 and crop left 40, top 100, copying
                // starts at 100*480+40 = 48040 and advances 480 per row.
                int left = top * rotatedWidth + frameRect.left;
                for (int row = 0; row < height; ++row) {
                    System.arraycopy(rotatedFrame.data, left, croppedData, width * row, width);
                    left += rotatedWidth;
                }

                source = new LuminanceSource(width, height, width, height, croppedData);
            }

            ScanResult2 result = null;
            if (source != null) {
                // Build binary bitmap and decode
                FrameDecoder frameDecoder = (FrameDecoder) instance.decoder;
                BinaryBitmap bitmap = frameDecoder.createBitmap(source);
                QRCodeReader reader = frameDecoder.reader;
                // Points are cleared before decoding, so the points reported below come from this
                // frame only.
                frameDecoder.resultPoints.clear();
                try {
                    if (reader != null) {
                        if (reader.hints == null) {
                            reader.setHints(null);
                        }
                        result = reader.decodeWithState(bitmap);
                    } else {
                        result = reader.decode(bitmap);
                    }
                } catch (Exception e) {
                    // A failed decode leaves the result empty
                } finally {
                    reader.reset();
                }
            }

            Handler handler = (Handler) instance.resultHandler;
            Handler barcodeHandler;

            if (result != null) {
                barcodeHandler = handler;
                Log.d("l", "Found barcode in " + (System.currentTimeMillis() - start) + " ms");
                if (handler != null) {
                    ScanContext scanContext = new ScanContext();
                    scanContext.result = result;
                    scanContext.frame = yuvFrame;
                    Message message2 = Message.obtain(handler, ScannerIds.zxing_decode_succeeded, scanContext);
                    Bundle bundle = new Bundle();
                    message2.setData(bundle);
                    message2.sendToTarget();
                }
            } else {
                barcodeHandler = handler;
                if (barcodeHandler != null) {
                    Message.obtain(barcodeHandler, ScannerIds.zxing_decode_failed).sendToTarget();
                }
            }

            if (barcodeHandler != null) {
                FrameDecoder barcodeReader = (FrameDecoder) instance.decoder;
                List<ResultPoint> resultPoints = new ArrayList<>(barcodeReader.resultPoints);
                ArrayList<ResultPoint> transformedPoints = new ArrayList<>(resultPoints.size());

                // Translate points from the cropped frame back into full frame coordinates
                for (ResultPoint resultPoint : resultPoints) {
                    float rawLeft = resultPoint.x * 1;
                    float rawTop = resultPoint.y * 1;
                    // Adding the crop offset converts points back to whole-frame coordinates.
                    // Mirrored frames are then flipped against the unrotated frame width.
                    float x = rawLeft + yuvFrame.cropRect.left;
                    float y = rawTop + yuvFrame.cropRect.top;
                    if (yuvFrame.mirrored) {
                        x = (float) originalFrame.width - x;
                    }
                    transformedPoints.add(new ResultPoint(x, y));
                }

                Message pointsMessage = Message.obtain(barcodeHandler, ScannerIds.zxing_possible_result_points,
                        transformedPoints);
                pointsMessage.sendToTarget();
            }

            // Every zxing_decode, found or not, ends by posting a WorkerTask to the camera worker,
            // as zxing_preview_failed does too.
            final CameraWorker worker = (CameraWorker) instance.owner;
            worker.handler.post(new WorkerTask(worker,
                    (io.realm.kotlin.internal.f) instance.callback,
                    0));
        } else if (type == ScannerIds.zxing_preview_failed) {
            final CameraWorker worker2 = (CameraWorker) instance.owner;
            worker2.handler.post(new WorkerTask(worker2,
                    (io.realm.kotlin.internal.f) instance.callback,
                    0));
            return true;
        }
        return true;
    }

    // =====================================================================
    // kind=7: CameraThread close
    // =====================================================================

    private boolean handleCameraThreadMessage(CameraThread instance, Message msg) {
        boolean consumed = false;
        if (msg.what == 1) {
            instance.quit();
            consumed = true;
        }
        return consumed;
    }

    // =====================================================================
    // kind=8: Device pairing callback
    // =====================================================================

    private boolean handlePairingMessage(PairingController controller, Message msg) {
        if (msg.what == 1014) {
            BluetoothDevice btDevice = (BluetoothDevice) msg.obj;
            if (btDevice != null) {
                PairingListener listener = controller.listener;
                if (listener != null) {
                    listener.onDevice(btDevice);
                }
                // The listener, if any, hears about the device before the DeviceEvent 4 is
                // dispatched.
                controller.dispatch(btDevice, new DeviceEvent(4, btDevice.getAddress()));
            }
        }
        return false;
    }

    // =====================================================================
    // kind=9: Messages 41013-41015 are consumed without further action
    // =====================================================================

    private boolean handleMonitorMessage(BtConnectionManager instance, Message msg) {
        // Every message is consumed whatever its what value, so Handler never sees them.
        return true;
    }

    // =====================================================================
    // kind=10: Command dispatch
    // =====================================================================

    private boolean handleCommandMessage(CommandDispatcher dispatcher, Message msg) {
        boolean consumed = false;
        if (msg.what == 1) {
            dispatcher.execute((Command) msg.obj);
            consumed = true;
        } else if (msg.what == 2) {
            Command command = (Command) msg.obj;
            dispatcher.tracker.record(command);
        }
        return consumed;
    }

    // =====================================================================
    // kind=11: Bluetooth scan timeout
    // =====================================================================

    private boolean handleDiscoveryMessage(ScanNotifier instance, Message msg) {
        switch (msg.what) {
            case 1022:
                if (((BluetoothAdapter) instance.adapter).isDiscovering()) {
                    BluetoothAdapter adapter = (BluetoothAdapter) instance.adapter;
                    // Pending 1022 messages are removed only when cancelDiscovery reports success.
                    if (adapter != null
                            && adapter.isDiscovering()
                            && adapter.isEnabled()
                            && adapter.cancelDiscovery()) {
                        ((Handler) instance.handler).removeMessages(1022);
                    }
                }
                break;
        }
        return false;
    }

    // =====================================================================
    // kind=12: SiFli serial transport
    // =====================================================================

    private boolean handleViewMessage(final serialTransService instance, Message msg) {
        final Message message = msg;

        if (message.what == 0 || message.what == 1) {
            int offset = 4;
            byte[] data = message.getData().getByteArray("Sifli.serial.BLE_DATA");
            if (instance.e == null) {
                return false;
            }
            // The header length depends on data[1]. Values 0 and 1 mean a 4-byte header, anything
            // else 2. On what 1 the payload size reported to u is data.length minus that header.
            if (data[1] != 0 && data[1] != 1) {
                offset = 2;
            }
            if (instance.g) {
                androidx.fragment.app.a_2.B(new StringBuilder("message type "), message.what,
                        "sifli-serial");
            }
            if (message.what == 1) {
                instance.u.c(data.length - offset);
            }

            instance.e.setValue(data);
            instance.e.setWriteType(1);
            // k is cleared before the write so the wait below needs a fresh completion signal
            // rather than one from an earlier write.
            instance.k = false;

            if (instance.d == null) {
                return false;
            } else {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(instance, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                        Log.e("sifli-serial", "no Permission");
                        // Setting i to 112 and notifying h releases any thread waiting on h, so it
                        // does not block until the timeout.
                        instance.i = 112;
                        synchronized (instance.h) {
                            instance.h.notifyAll();
                        }
                        return false;
                    } else {
                        instance.d.writeCharacteristic(instance.e);
                    }
                } else {
                    instance.d.writeCharacteristic(instance.e);
                }

                // Wait until the write completes, fails or times out
                instance.o.postDelayed(instance.B, 5000);
                synchronized (instance.h) {
                    // The wait runs only while i equals GATT_SUCCESS (0) and k is false. Another
                    // thread must set k or change i and notify h to end it. Because i is not reset
                    // before the write, a non-zero i left by an earlier write skips the wait. An
                    // interrupt is swallowed and the condition is checked again.
                    while (!instance.k && instance.i == android.bluetooth.BluetoothGatt.GATT_SUCCESS) {
                        try {
                            instance.h.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    instance.o.removeCallbacks(instance.B);
                }
                instance.u.b(instance.i);
            }

        }
        // Reached after a write and for every other what value, but not after the early returns
        // above. u.a() runs only once t has no 0 or 1 messages left.
        if (!instance.t.hasMessages(0) && !instance.t.hasMessages(1)) {
            instance.u.a();
        }
        return true;
    }

    // =====================================================================
    // default: Messenger IPC client response
    // =====================================================================

    private boolean handleMessengerMessage(MessengerConnection instance, Message msg) {
        int requestId = msg.arg1;
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            androidx.constraintlayout.core.a_2.v(requestId, "Received response to request: ",
                    "MessengerIpcClient");
        }
        PendingRequest request;
        // The lookup and removal share the client's lock, so a response is matched to its request
        // at most once. release() runs while still holding it.
        synchronized (instance) {
            request = (PendingRequest) instance.pendingRequests.get(requestId);
            if (request == null) {
                StringBuilder sb = new StringBuilder(50);
                sb.append("Received response for unknown request: ");
                sb.append(requestId);
                String string = sb.toString();
                Log.w("MessengerIpcClient", string);
                return true;
            }
            instance.pendingRequests.remove(requestId);
            instance.releaseIfIdle();
        }
        Bundle bundle = msg.getData();
        // An unsupported flag fails the request before its type is considered.
        if (bundle.getBoolean("unsupported", false)) {
            request.completeWithError(new zzt("Not supported by GmsCore", null));
            return true;
        }

        switch (request.type) {
            case 0:
                // A one-way request (type 0) succeeds only on an ack flag. Other types complete
                // with the data bundle, or Bundle.EMPTY when absent.
                if (bundle.getBoolean("ack", false)) {
                    request.complete(null);
                    return true;
                }
                request.completeWithError(new zzt("Invalid response to one way request", null));
                return true;
            default:
                bundle = bundle.getBundle("data");
                request.complete(bundle == null ? Bundle.EMPTY : bundle);
                return true;
        }
    }
}
