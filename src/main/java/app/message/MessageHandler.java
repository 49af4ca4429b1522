/*
 * Routes Android Handler messages to one of fourteen private handlers, chosen by an integer kind
 * fixed at construction, and each handler reads the message's what code for its own target. The
 * barcode path spans three kinds. Kind 6 decodes camera frames and sends the succeeded, failed and
 * result-point ids that kind 4 handles for a BarcodeView, and kind 5 handles preview sizing and
 * camera errors. Private members of zxing-android-embedded are reached through the static
 * reflection helpers at the end, which throw IllegalStateException when a name cannot be found.
 * The kinds share no state here; each works only on its own target.
 */
package app.message;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.internal.measurement.DeviceChecks;
import com.hanks.htextview.typer.TyperTextView;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.sifli.serialtransport.serialTransService;

import app.bluetooth3.BtConnectionManager;

import app.handler.TaggedHandler;

import app.tasks.BackgroundTask;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.InactivityTimer;
import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.DecoderThread;
import com.journeyapps.barcodescanner.RawImageData;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.camera.DisplayConfiguration;

import ble.BleManager;

import bluetooth.DeviceEvent;
import bluetooth.DeviceManager;

import commands.Command;
import commands.CommandDispatcher;

import app.ble.command.BleCommandSender;

import scan.ScanNotifier;


import app.ipc.MessengerConnection;
import app.ipc.PendingRequest;

import location.ProxyLocationListener;

import logging.LogUtil;

import pairing.PairingController;
import pairing.PairingListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A single {@link Handler.Callback} that routes messages to one of several targets.
 * The {@code kind} chosen at construction decides how {@code target} is interpreted.
 */
public final class MessageHandler implements Handler.Callback {
    private final int kind;
    private final Object target;

    /**
     * Nothing ties kind to target. The target is cast again on every message, so a mismatch
     * surfaces as a ClassCastException at the first message rather than here, and any kind outside
     * 0 to 12 is treated as a Messenger connection.
     */
    public MessageHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The returned boolean follows Handler.Callback: true marks the message handled and stops
        // the Handler's own handleMessage, while false lets that run as well.
        switch (kind) {
            case 0: return handleTyperMessage((TyperTextView) target, msg);
            case 1: return handleBleMessage((BleManager) target, msg);
            case 2: return handleDeviceMessage((DeviceManager) target, msg);
            case 3: return handleLocationMessage((ProxyLocationListener) target, msg);
            case 4: return handleDecodeResult((BarcodeView) target, msg);
            case 5: return handlePreviewMessage((CameraPreview) target, msg);
            case 6: return handleDecodeMessage((DecoderThread) target, msg);
            case 7: return handleCameraThreadMessage(target, msg);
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
        // Each message appends the slice of b that follows the text already shown, d characters
        // long. d is lowered so the slice ends at b's end, and that lowered value stays for later
        // messages. For example, with 10 characters shown, b 12 long and d 5, d becomes 2 and
        // characters 10 and 11 are appended. Once the text is as long as b, no 1895 message is
        // posted to c, which ends the cycle.
        int length = instance.getText().length();
        if (length < instance.b.length()) {
            if (instance.d + length > instance.b.length()) {
                instance.d = instance.b.length() - length;
            }
            instance.append(instance.b.subSequence(length, instance.d + length));
            int intValue = instance.e;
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
        // What 0 opens through BleManager.open, and what 1 skips that step. Both then restore
        // savedTarget and savedOptions with the flag true. What 2 retries only while the sender's
        // connectState is 5, what 3 closes with the context, and what 4 clears the target. Every
        // branch returns false, so the Handler's own handleMessage still runs.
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
                                // Any non-null obj is the link's event: the target is dropped.
                                Object event = eventObject;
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
                if (BleCommandSender.getInstance().connectState == 5) {
                    instance.retry(1);
                }
                return false;
            }
        } else {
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
        // Every what, including unknown ones, returns true, so the Handler's own handleMessage
        // never runs for this kind.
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
                    DeviceChecks.i(btDevice);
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
        // Only 1001 and 1002 reach the listener, 1001 with the message's data Bundle. Any other
        // what is logged and otherwise ignored.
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
        // A success is passed to the CaptureManager in a fixed order. The inner barcode view is
        // paused and the inactivity timer is cancelled if registered, and only then is a
        // BackgroundTask of kind 17 carrying the result posted on the manager's handler. The three
        // zxing ids return true and any other what returns false.
        if (type == R.id.zxing_decode_succeeded) {
            BarcodeResult scanContext = (BarcodeResult) message.obj;
            // Results are delivered only while a callback is set and the decode mode is not NONE.
            // BarcodeView.callback (a DecoratedBarcodeView.WrappedCallback) and BarcodeView.decodeMode
            // are private in zxing-android-embedded.
            Object barcodeCallback = readField(BarcodeView.class, instance, "callback");
            if (scanContext != null && barcodeCallback != null && !decodeMode(instance).equals("NONE")) {
                // DecoratedBarcodeView.WrappedCallback.delegate (private)
                TaggedHandler task = (TaggedHandler) readField(barcodeCallback.getClass(), barcodeCallback, "delegate");
                // The delegate must be a TaggedHandler whose target is a CaptureManager, or the
                // casts here throw ClassCastException.
                CaptureManager manager = (CaptureManager) task.getTarget();
                // CaptureManager.barcodeView, .inactivityTimer and .handler; InactivityTimer.registered (private)
                ((DecoratedBarcodeView) readField(CaptureManager.class, manager, "barcodeView")).getBarcodeView().pause();
                InactivityTimer monitor = (InactivityTimer) readField(CaptureManager.class, manager, "inactivityTimer");
                synchronized (monitor) {
                    // The registered check and the cancel both run while holding the timer's own
                    // monitor.
                    if ((Boolean) readField(InactivityTimer.class, monitor, "registered")) {
                        monitor.cancel();
                    }
                }
                ((Handler) readField(CaptureManager.class, manager, "handler")).post(new BackgroundTask(17, task, scanContext));
                // SINGLE is a single-shot mode. After one result, the mode is reset to NONE and the
                // callback cleared.
                if (decodeMode(instance).equals("SINGLE")) {
                    // DecodeMode is private, so its class is taken from the field's declared type
                    // and NONE is looked up by name.
                    Field mode = field(BarcodeView.class, "decodeMode");
                    writeField(BarcodeView.class, instance, "decodeMode", Enum.valueOf((Class) mode.getType(), "NONE"));
                    writeField(BarcodeView.class, instance, "callback", null);
                    // BarcodeView.stopDecoderThread() (private)
                    callMethod(BarcodeView.class, instance, "stopDecoderThread");
                }
            }
            return true;
        } else if (type == R.id.zxing_decode_failed) {
            return true;
        } else if (type == R.id.zxing_possible_result_points) {
            List<ResultPoint> resultPoints = (List<ResultPoint>) message.obj;
            Object barcodeCallback = readField(BarcodeView.class, instance, "callback");
            // Points are dropped while no callback is set or the mode is NONE.
            if (barcodeCallback != null && !decodeMode(instance).equals("NONE")) {
                for (ResultPoint resultPoint : resultPoints) {
                    // DecoratedBarcodeView.WrappedCallback.this$0 (its view); ViewfinderView.possibleResultPoints (protected)
                    ViewfinderView viewfinderView = ((DecoratedBarcodeView) readField(barcodeCallback.getClass(), barcodeCallback, "this$0")).getViewFinder();
                    List<ResultPoint> points = (List<ResultPoint>) readField(ViewfinderView.class, viewfinderView, "possibleResultPoints");
                    // The viewfinder's list is capped at 20 entries, checked before each point.
                    // With 18 already held and 5 new points, the first 2 are added and the other 3
                    // are dropped.
                    if (points.size() < 20) {
                        points.add(resultPoint);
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
        // CameraPreview's sizes, rects and fireState are private in zxing-android-embedded: previewSize,
        // containerSize, displayConfiguration, surfaceRect, framingRect, previewFramingRect, fireState.
        Class<?> c = CameraPreview.class;
        if (n == R.id.zxing_prewiew_size_ready) {
            Size previewSize = (Size) msg.obj;
            // previewSize is stored before anything else. With containerSize still null, nothing
            // more happens and the message still returns true, with no layout request and no
            // preview start.
            writeField(c, instance, "previewSize", previewSize);
            Size containerSize = (Size) readField(c, instance, "containerSize");
            if (containerSize != null) {
                DisplayConfiguration displayConfig;
                // With previewSize null or no display configuration, all three rects are cleared
                // before the throw, so none of them keeps a value from an earlier size.
                if (previewSize == null || (displayConfig = (DisplayConfiguration) readField(c, instance, "displayConfiguration")) == null) {
                    writeField(c, instance, "previewFramingRect", null);
                    writeField(c, instance, "framingRect", null);
                    writeField(c, instance, "surfaceRect", null);
                    throw new IllegalStateException("containerSize or previewSize is not set yet");
                }
                Rect surfaceRect = displayConfig.getPreviewScalingStrategy()
                        .scalePreview(previewSize, displayConfig.getViewfinderSize());
                // A surface rect with zero or negative width or height leaves every rect field as
                // it was. Layout is still requested and the preview start is still tried below.
                if (surfaceRect.width() > 0 && surfaceRect.height() > 0) {
                    writeField(c, instance, "surfaceRect", surfaceRect);
                    Rect containerRect = new Rect(0, 0, containerSize.width, containerSize.height);
                    Rect framingRect = new Rect(containerRect);
                    // The framing rect starts as the container clipped to the scaled surface.
                    // Rect.intersect leaves it as the whole container when the two do not overlap.
                    framingRect.intersect(surfaceRect);
                    Size framingRectSize = instance.getFramingRectSize();
                    // For example, a 1080x1704 rect with a 600x600 framing size is inset by 240
                    // and 552, giving 600x600. A framing size larger than the rect gives insets of
                    // 0.
                    if (framingRectSize != null) {
                        // With a fixed framing size, the rect is centred by insetting half the excess
                        // on each side, never by a negative amount.
                        framingRect.inset(Math.max(0, (framingRect.width() - framingRectSize.width) / 2),
                                Math.max(0, (framingRect.height() - framingRectSize.height) / 2));
                    } else {
                        // Otherwise a margin of the margin fraction times the shorter side is
                        // removed. A tall rect is then squared. For example, 1080x1920 with 0.1
                        // insets 108 to 864x1704, then 420 top and bottom to 864x864.
                        int margin = (int) Math.min(framingRect.width() * instance.getMarginFraction(),
                                framingRect.height() * instance.getMarginFraction());
                        framingRect.inset(margin, margin);
                        if (framingRect.height() > framingRect.width()) {
                            framingRect.inset(0, (framingRect.height() - framingRect.width()) / 2);
                        }
                    }
                    writeField(c, instance, "framingRect", framingRect);

                    // Map the framing rect into preview frame coordinates
                    Rect previewFraming = new Rect(framingRect);
                    // Offsetting by the surface's left and top makes the rect relative to the
                    // surface origin, and the divisions below then rescale it from surface pixels
                    // to preview pixels.
                    previewFraming.offset(-surfaceRect.left, -surfaceRect.top);
                    int previewWidth = previewSize.width;
                    int previewHeight = previewSize.height;
                    // Integer scaling into preview pixels truncates. For example, a framing left of
                    // 108 with a surface width of 1080 and preview width 720 gives 72.
                    int left = previewFraming.left * previewWidth / surfaceRect.width();
                    int top = previewFraming.top * previewHeight / surfaceRect.height();
                    int right = previewFraming.right * previewWidth / surfaceRect.width();
                    int bottom = previewFraming.bottom * previewHeight / surfaceRect.height();
                    Rect previewFramingRect = new Rect(left, top, right, bottom);
                    writeField(c, instance, "previewFramingRect", previewFramingRect);
                    // previewSized is reported only for a preview framing rect with positive area.
                    // Otherwise both framing rects are cleared while surfaceRect is kept.
                    if (previewFramingRect.width() > 0 && previewFramingRect.height() > 0) {
                        fireState(instance).previewSized();
                    } else {
                        writeField(c, instance, "previewFramingRect", null);
                        writeField(c, instance, "framingRect", null);
                        Log.w("CameraPreview", "Preview frame is too small");
                    }
                }
                // Whenever containerSize is set, layout is requested and the preview start is
                // attempted after any framing outcome, including a surface rect with no area.
                instance.requestLayout();
                // CameraPreview.startPreviewIfReady() (private)
                callMethod(c, instance, "startPreviewIfReady");
            }
            return true;
        } else if (n == R.id.zxing_camera_error) {
            Exception exception = (Exception) msg.obj;
            // The error is forwarded only while a camera instance is set.
            if (instance.getCameraInstance() != null) {
                instance.pause();
                fireState(instance).cameraError(exception);
            }
            // Camera errors and camera closes return false, so the Handler's own handleMessage
            // also runs. A size-ready message returns true.
            return false;
        } else if (n == R.id.zxing_camera_closed) {
            fireState(instance).cameraClosed();
            return false;
        }

        return false;
    }

    // =====================================================================
    // kind=6: barcode decoding of preview frames + post-scan callbacks
    // =====================================================================

    private boolean handleDecodeMessage(final DecoderThread instance, Message message) {
        int type = message.what;
        if (type == R.id.zxing_decode) {
            // DecoderThread.cropRect/decoder/resultHandler, SourceData.data/rotation and
            // Decoder.reader/possibleResultPoints are private in zxing-android-embedded.
            final SourceData yuvFrame = (SourceData) message.obj;
            LuminanceSource source = null;
            int frameHeight;
            int frameWidth;

            RawImageData originalFrame;

            long start = System.currentTimeMillis();

            // Update the frame data to crop the framing rect
            yuvFrame.setCropRect((Rect) readField(DecoderThread.class, instance, "cropRect"));
            // originalFrame holds the frame before rotation, and its width is used again below to
            // mirror result points.
            originalFrame = (RawImageData) readField(SourceData.class, yuvFrame, "data");

            // Without a framing rect there is nothing to decode
            if (yuvFrame.getCropRect() != null) {
                RawImageData rotatedFrame;

                // Rotation comes before cropping, so the crop rect applies to the rotated frame.
                // Only the first width*height bytes are carried over. Any rotation other than 90,
                // 180 or 270 leaves the frame unchanged.
                switch ((Integer) readField(SourceData.class, yuvFrame, "rotation")) {
                    case 90: {
                        // Each source column, read from the bottom row to the top, becomes one
                        // output row, which turns the frame clockwise and swaps width and height.
                        // For a 3x2 frame with rows abc and def, the output is the 2x3 rows da, eb
                        // and fc.
                        frameHeight = originalFrame.getHeight();
                        frameWidth = originalFrame.getWidth();
                        byte[] rotatedData90 = new byte[frameHeight * frameWidth];
                        int index = 0;
                        for (int i = 0; i < frameWidth; ++i) {
                            for (int j = frameHeight - 1; j >= 0; --j) {
                                rotatedData90[index] = originalFrame.getData()[j * frameWidth + i];
                                ++index;
                            }
                        }
                        rotatedFrame = new RawImageData(rotatedData90, frameHeight, frameWidth);
                        break;
                    }
                    case 180: {
                        // Reversing the byte order turns the frame by 180 degrees and keeps its
                        // size: rows abc and def become fed and cba.
                        int size = originalFrame.getWidth() * originalFrame.getHeight();
                        byte[] rotatedData180 = new byte[size];
                        int index = size;
                        for (int k = 0; k < size; ++k) {
                            rotatedData180[index - 1] = originalFrame.getData()[k];
                            --index;
                        }
                        rotatedFrame = new RawImageData(rotatedData180, originalFrame.getWidth(), originalFrame.getHeight());
                        break;
                    }
                    case 270: {
                        // The walk matches case 90 but fills the output from its last byte
                        // backwards, which turns the frame counter-clockwise: rows abc and def
                        // become the 2x3 rows cf, be and ad.
                        frameHeight = originalFrame.getHeight();
                        frameWidth = originalFrame.getWidth();
                        byte[] rotatedData270 = new byte[frameWidth * frameHeight];
                        int index = -1 + frameHeight * frameWidth;
                        for (int j = 0; j < frameWidth; ++j) {
                            for (int l = -1 + frameHeight; l >= 0; --l) {
                                rotatedData270[index] = originalFrame.getData()[j + l * frameWidth];
                                --index;
                            }
                        }
                        rotatedFrame = new RawImageData(rotatedData270, frameHeight, frameWidth);
                        break;
                    }
                    default:
                        rotatedFrame = originalFrame;
                        break;
                }

                // Crop the rotated frame data
                Rect frameRect = yuvFrame.getCropRect();
                int width = frameRect.width();
                int height = frameRect.height();
                int top = frameRect.top;
                byte[] croppedData = new byte[width * height];
                int rotatedWidth = rotatedFrame.getWidth();
                // Rows are copied width bytes at a time, starting at top*rotatedWidth+left and
                // stepping by the full rotated width. With left 10, top 20 and a rotated width of
                // 100, the first row starts at byte 2010. The crop rect must lie inside the
                // rotated frame, or arraycopy throws.
                int left = top * rotatedWidth + frameRect.left;
                for (int row = 0; row < height; ++row) {
                    System.arraycopy(rotatedFrame.getData(), left, croppedData, width * row, width);
                    left += rotatedWidth;
                }

                // The cropped bytes already form the whole image, so the source uses offset 0,0 at
                // full size with no horizontal reversal.
                source = new PlanarYUVLuminanceSource(croppedData, width, height, 0, 0, width, height, false);
            }

            Result result = null;
            if (source != null) {
                // Build binary bitmap and decode
                Decoder frameDecoder = (Decoder) readField(DecoderThread.class, instance, "decoder");
                // Decoder.toBitmap(LuminanceSource) (protected)
                BinaryBitmap bitmap = (BinaryBitmap) callMethod(Decoder.class, frameDecoder, "toBitmap", source);
                // The decoder's result-point list is cleared before decoding, so the list read
                // after decoding holds only entries added after this point.
                Reader reader = (Reader) readField(Decoder.class, frameDecoder, "reader");
                ((List<ResultPoint>) readField(Decoder.class, frameDecoder, "possibleResultPoints")).clear();
                try {
                    // decodeWithState reuses the readers that setHints builds; when none exist
                    // yet, setHints(null) builds the default set first. Any exception, including
                    // finding no code, leaves result null. The reader is reset in every case, so
                    // no reader state carries into the next frame.
                    if (reader instanceof MultiFormatReader) {
                        // MultiFormatReader.readers (private)
                        if (readField(MultiFormatReader.class, reader, "readers") == null) {
                            ((MultiFormatReader) reader).setHints(null);
                        }
                        result = ((MultiFormatReader) reader).decodeWithState(bitmap);
                    } else {
                        result = reader.decode(bitmap);
                    }
                } catch (Exception e) {
                    // A failed decode leaves the result empty
                } finally {
                    reader.reset();
                }
            }

            // Outcomes go to the resultHandler. When it is null, neither the outcome nor the
            // points are sent, but the next preview is still requested.
            Handler handler = (Handler) readField(DecoderThread.class, instance, "resultHandler");
            Handler barcodeHandler;

            if (result != null) {
                barcodeHandler = handler;
                Log.d("l", "Found barcode in " + (System.currentTimeMillis() - start) + " ms");
                if (handler != null) {
                    BarcodeResult scanContext = new BarcodeResult(result, yuvFrame);
                    // A success carries a BarcodeResult that pairs the Result with this
                    // SourceData, plus an empty Bundle. A failure message carries no object.
                    Message message2 = Message.obtain(handler, R.id.zxing_decode_succeeded, scanContext);
                    Bundle bundle = new Bundle();
                    message2.setData(bundle);
                    message2.sendToTarget();
                }
            } else {
                barcodeHandler = handler;
                if (barcodeHandler != null) {
                    Message.obtain(barcodeHandler, R.id.zxing_decode_failed).sendToTarget();
                }
            }

            if (barcodeHandler != null) {
                Decoder barcodeReader = (Decoder) readField(DecoderThread.class, instance, "decoder");
                // The points are copied into a new list, so the message does not share the
                // decoder's own list.
                List<ResultPoint> resultPoints = new ArrayList<>(
                        (List<ResultPoint>) readField(Decoder.class, barcodeReader, "possibleResultPoints"));
                ArrayList<ResultPoint> transformedPoints = new ArrayList<>(resultPoints.size());

                // Translate points from the cropped frame back into full frame coordinates
                for (ResultPoint resultPoint : resultPoints) {
                    float rawLeft = resultPoint.getX() * 1;
                    float rawTop = resultPoint.getY() * 1;
                    // Points are found in cropped coordinates, so the crop offset is added back,
                    // and a mirrored preview then flips x across the unrotated frame's width. For
                    // example, x 15 with crop left 10 gives 25, or 615 when mirrored in a 640-wide
                    // frame.
                    float x = rawLeft + yuvFrame.getCropRect().left;
                    float y = rawTop + yuvFrame.getCropRect().top;
                    if (yuvFrame.isPreviewMirrored()) {
                        x = (float) originalFrame.getWidth() - x;
                    }
                    transformedPoints.add(new ResultPoint(x, y));
                }

                Message pointsMessage = Message.obtain(barcodeHandler, R.id.zxing_possible_result_points,
                        transformedPoints);
                pointsMessage.sendToTarget();
            }

            // Every zxing_decode, found or not, ends by asking the camera for the next preview
            // frame, as zxing_preview_failed does too: DecoderThread.requestNextPreview() (private).
            callMethod(DecoderThread.class, instance, "requestNextPreview");
        } else if (type == R.id.zxing_preview_failed) {
            // A failed preview only asks for the next frame. Every what returns true for this
            // kind, including ones not handled.
            callMethod(DecoderThread.class, instance, "requestNextPreview");
            return true;
        }
        return true;
    }

    // =====================================================================
    // kind=7: CameraThread close
    // =====================================================================

    private boolean handleCameraThreadMessage(Object instance, Message msg) {
        boolean consumed = false;
        // Only what 1 is consumed. Other whats return false and reach the Handler's own
        // handleMessage.
        if (msg.what == 1) {
            // camera.CameraThread.quit() (private; the class is package-private in zxing-android-embedded)
            callMethod(instance.getClass(), instance, "quit");
            consumed = true;
        }
        return consumed;
    }

    // =====================================================================
    // kind=8: Device pairing callback
    // =====================================================================

    private boolean handlePairingMessage(PairingController controller, Message msg) {
        // The listener, when set, is told about the device before the controller dispatches
        // DeviceEvent 4 with the device's address. A null device triggers neither. The message is
        // never consumed.
        if (msg.what == 1014) {
            BluetoothDevice btDevice = (BluetoothDevice) msg.obj;
            if (btDevice != null) {
                PairingListener listener = controller.listener;
                if (listener != null) {
                    listener.onDevice(btDevice);
                }
                controller.dispatch(btDevice, new DeviceEvent(4, btDevice.getAddress()));
            }
        }
        return false;
    }

    // =====================================================================
    // kind=9: Messages 41013-41015 are consumed without further action
    // =====================================================================

    private boolean handleMonitorMessage(BtConnectionManager instance, Message msg) {
        // Every message returns true whatever its what, and neither argument is read.
        return true;
    }

    // =====================================================================
    // kind=10: Command dispatch
    // =====================================================================

    private boolean handleCommandMessage(CommandDispatcher dispatcher, Message msg) {
        boolean consumed = false;
        // What 1 runs the command and consumes the message. What 2 only records the command with
        // the tracker and, like any other what, returns false so the Handler's own handleMessage
        // also runs.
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
                // Cancelling is tried only while the adapter is enabled and still discovering.
                // When cancelDiscovery succeeds, any further 1022 messages queued on
                // instance.handler are removed. The result is false in every case.
                if (((BluetoothAdapter) instance.adapter).isDiscovering()) {
                    BluetoothAdapter adapter = (BluetoothAdapter) instance.adapter;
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

        // Only what 0 and 1 write. Any other what goes straight to the queue check at the end and
        // returns true.
        if (message.what == 0 || message.what == 1) {
            int offset = 4;
            byte[] data = message.getData().getByteArray("Sifli.serial.BLE_DATA");
            if (instance.e == null) {
                return false;
            }
            // offset is 4 unless data[1] is neither 0 nor 1, in which case it is 2. It only
            // changes the count given to u.c for what 1: 20 bytes with data[1] 0 pass 16, and with
            // data[1] 5 pass 18.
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

            // The whole array is written, bytes before offset included, and no GATT response is
            // requested.
            instance.e.setValue(data);
            instance.e.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            // writeDone and i are cleared before the write so the wait below needs a fresh completion
            // signal or status rather than one from an earlier write.
            instance.writeDone = false;
            instance.i = android.bluetooth.BluetoothGatt.GATT_SUCCESS;

            if (instance.d == null) {
                return false;
            } else {
                // From Build.VERSION_CODES.S onward, a missing BLUETOOTH_CONNECT permission skips
                // the write. It sets i to 112, wakes every thread waiting on h and returns false
                // without the final queue check.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(instance, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                        Log.e("sifli-serial", "no Permission");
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
                // Before the wait, B is posted on o to run after 5000 ms, and it is removed as
                // soon as the wait ends. The thread running this callback blocks in h.wait() until
                // then.
                synchronized (instance.h) {
                    // The wait runs only while i equals GATT_SUCCESS (0) and writeDone is false. Another
                    // thread must set writeDone or change i and notify h to end it. Because i is reset
                    // before the write, a non-zero i left by an earlier write does not skip the wait. An
                    // interrupt is swallowed and the condition is checked again.
                    while (!instance.writeDone && instance.i == android.bluetooth.BluetoothGatt.GATT_SUCCESS) {
                        try {
                            instance.h.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    instance.o.removeCallbacks(instance.B);
                }
                // u.b gets the final i. That is still GATT_SUCCESS when the wait ended through
                // writeDone, and otherwise the value that ended the wait.
                instance.u.b(instance.i);
            }

        }
        // u.a runs only when t holds no pending what 0 or 1 message. The early false returns above
        // skip this check.
        if (!instance.t.hasMessages(0) && !instance.t.hasMessages(1)) {
            instance.u.a();
        }
        return true;
    }

    // =====================================================================
    // default: Messenger IPC client response
    // =====================================================================

    private boolean handleMessengerMessage(MessengerConnection instance, Message msg) {
        // arg1 carries the request id, and level 3 is Log.DEBUG.
        int requestId = msg.arg1;
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            androidx.constraintlayout.core.a_2.v(requestId, "Received response to request: ",
                    "MessengerIpcClient");
        }
        PendingRequest request;
        // Lookup, removal and releaseIfIdle all happen under the connection's lock, and
        // releaseIfIdle runs right after the removal. The request is completed only after the lock
        // is released. An unknown id is logged and the message is still consumed.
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
        // The unsupported flag fails a request of any type. Type 0 succeeds only with the ack
        // flag. Every other type completes with the data Bundle, or with Bundle.EMPTY when none is
        // present, so complete never receives null there. Every path returns true.
        if (bundle.getBoolean("unsupported", false)) {
            request.completeWithError(new zzt("Not supported by GmsCore", null));
            return true;
        }

        switch (request.type) {
            case 0:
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

    // =====================================================================
    // Kinds 4-7 read private members of zxing-android-embedded's classes; these reach them.
    // =====================================================================

    private static Field field(Class<?> owner, String name) {
        try {
            // getDeclaredField sees only fields declared on owner itself, not inherited ones, so
            // owner must be the declaring class. Each call looks the field up again and makes it
            // accessible.
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            // A wrong name becomes an IllegalStateException at the first message that reaches it.
            // readField and writeField wrap access errors the same way.
            throw new IllegalStateException(e);
        }
    }

    private static Object readField(Class<?> owner, Object instance, String name) {
        try {
            return field(owner, name).get(instance);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeField(Class<?> owner, Object instance, String name, Object value) {
        try {
            field(owner, name).set(instance, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the declared method of that name taking as many arguments as given. */
    private static Object callMethod(Class<?> owner, Object instance, String name, Object... args) {
        // Overloads are told apart only by argument count. The first method with a matching name
        // and count, in the order getDeclaredMethods returns them, is invoked. An exception thrown
        // inside the method arrives as InvocationTargetException and is wrapped as well.
        for (Method m : owner.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                try {
                    m.setAccessible(true);
                    return m.invoke(instance, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // A method missing from owner itself, including one that is only inherited, ends here.
        throw new IllegalStateException(owner.getName() + "." + name + " not found");
    }

    /** BarcodeView.decodeMode (private enum DecodeMode: NONE, SINGLE, CONTINUOUS) by name. */
    private static String decodeMode(BarcodeView view) {
        // name() gives the constant's declared name, so the callers above compare decode modes as
        // strings.
        return ((Enum<?>) readField(BarcodeView.class, view, "decodeMode")).name();
    }

    /** CameraPreview.fireState (private): the listener that relays the preview's state changes. */
    private static CameraPreview.StateListener fireState(CameraPreview preview) {
        return (CameraPreview.StateListener) readField(CameraPreview.class, preview, "fireState");
    }
}
