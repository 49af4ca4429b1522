/*
 * Holds the shared state of a Bluetooth firmware-update session and reports process state,
 * progress, errors and state changes to a registered DfuCallbackBase. The constructor runs
 * initialize, which registers the adapter's listeners with the singleton profile and device
 * managers and builds a worker executor; cleanUp removes those registrations and clears the
 * session fields. State changes go through setState, and errors go through handleError or
 * checkAndPrepare. Each of these posts a message to stateHandler on the main looper, using codes 4
 * and 2, which are among the codes notifyCallback dispatches. Delayed reconnects are posted to
 * handler as reconnectTask, and subclasses supply the GATT callback, device info and onReady
 * behaviour.
 */
package app.dfu.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.dfu.DfuException;
import com.realsil.sdk.dfu.exception.LoadFileException;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import bluetooth.BluetoothDeviceManager;
import bluetooth.BluetoothProfileManager;
import bluetooth.GattCallback;
import app.dispatch3.DateRangeUtils;
import image.ImageCheckRequest;
import logging.LogSink;
import selectresult.DeviceInfo;
import selectresult.ImageResult;
import app.device.protocol.ImageSelector;
import schema.MessageHandler;
import worker.ThreadUtil;

public abstract class BluetoothDfuAdapter {
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Mode 0 listener, which reacts to bond changes of this adapter's current device.
     */
    public final BluetoothEventListener bluetoothListener = new BluetoothEventListener(this, 0);
    public BluetoothDeviceManager deviceManager;
    public final MessageHandler bondListener = new MessageHandler(this, 6);
    public GattCallback gattCallback;
    public BluetoothProfileManager profileManager;
    public ThreadUtil dfuController;
    /**
     * Remaining automatic reconnect attempts. handleError decrements it, and cleanUp and
     * cancelReconnect reset it to 0.
     */
    public int reconnectTimes = 2;
    /**
     * Bound to the constructing thread's looper; reconnectTask is posted here with a delay.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    public final AdapterRunnable reconnectTask = new AdapterRunnable(this, 1);
    /**
     * Monitor that notifyWaiters signals with notifyAll, for example once bonding completes.
     */
    public final Object lock = new Object();
    public DeviceInfo deviceInfo;
    public DfuConfig dfuConfig;
    public BluetoothDevice device;
    public ThreadPoolExecutor executor;
    public ConnectParams connectParams;
    public String address;
    public DfuCallbackBase callback;
    /**
     * Main-looper handler that receives the state (4) and error (2) messages built in this class.
     */
    public final app.dfu.bluetooth.MessageHandler stateHandler = new app.dfu.bluetooth.MessageHandler(this, Looper.getMainLooper(), 0);
    public final boolean logEnabled = DateRangeUtils.logEnabled;
    public final boolean logTag = DateRangeUtils.logTag;
    /**
     * Base state value: resetTask sets it to 512, and bond handling compares state against
     * dfuState | 20.
     */
    public int dfuState = 0;
    public boolean connecting = false;
    /**
     * Current state code, written by setState and reset to 0 by cleanUp.
     */
    public int state = 0;
    public int adapterFlags = 257;
    public final AdapterRunnable resetTask = new AdapterRunnable(this, 0);
    public final Context context;

    public BluetoothDfuAdapter(Context context) {
        this(context, 0);
    }

    /**
     * The context is stored before initialize because initialize passes it to the managers' init
     * calls when their singletons don't exist yet.
     */
    public BluetoothDfuAdapter(Context context, int i) {
        LogSink.info("create BluetoothDfuAdapter", this.logEnabled);
        this.context = context;
        initialize();
        this.callback = null;
    }

    /**
     * Routes a message code to the callback: 1 is process state (Integer), 2 is an error
     * (DfuErrorInfo type and code), 3 is progress (DfuProgressInfo) and 4 is state (Integer).
     * Other codes are ignored, and nothing is delivered when no callback is set. The object must
     * have the type its code expects, or the cast throws ClassCastException.
     */
    public static void notifyCallback(BluetoothDfuAdapter bluetoothDfuAdapter, int i, Object obj) {
        DfuCallbackBase dfuCallbackBase = bluetoothDfuAdapter.callback;
        if (dfuCallbackBase == null) {
            LogSink.info("no callback registered", bluetoothDfuAdapter.logTag);
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        dfuCallbackBase.onStateChanged(((Integer) obj).intValue());
                    }
                } else {
                    dfuCallbackBase.onProgressChanged((DfuProgressInfo) obj);
                }
            } else {
                DfuErrorInfo dfuErrorInfo = (DfuErrorInfo) obj;
                dfuCallbackBase.onError(dfuErrorInfo.type, dfuErrorInfo.code);
            }
        } else {
            dfuCallbackBase.onProcessStateChanged(((Integer) obj).intValue());
        }
    }

    /**
     * While attempts remain and a() is 6, one attempt is consumed and reconnectTask runs after
     * 1000 ms, with nothing reported. Any other case cancels pending work and posts error code 2
     * with b() as type and a() as code. Example: with reconnectTimes 2, two code-6 errors schedule
     * two retries and a third is reported. If handler is null, an attempt is consumed but nothing
     * is posted or reported.
     */
    public final void handleError(DfuException dfuException) {
        int a2 = dfuException.a();
        int i = this.reconnectTimes;
        if (i <= 0) {
            LogSink.log("reconnectTimes=" + i + ", no need to reconnect");
        } else if (a2 == 6) {
            // Error 6 is retried: schedule a reconnect while attempts remain.
            this.reconnectTimes = i - 1;
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.postDelayed(this.reconnectTask, 1000);
                return;
            }
            return;
        }
        cancelReconnect();
        int b = dfuException.b();
        LogSink.log(String.format("onError: 0x%04X", Integer.valueOf(dfuException.a())));
        DfuErrorInfo dfuErrorInfo = new DfuErrorInfo();
        dfuErrorInfo.type = b;
        dfuErrorInfo.code = a2;
        this.stateHandler.sendMessage(this.stateHandler.obtainMessage(2, dfuErrorInfo));
    }

    public void initialize() {
        // The device info built here is not kept, only given mode 2.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        createDeviceInfo().setMode(2);
        this.gattCallback = createGattCallback();
        this.profileManager = BluetoothProfileManager.instance;
        Context context2 = this.context;
        // Each manager singleton is created on demand from the context. A null after init is only
        // logged, and the listener is then never registered.
        if (this.profileManager == null) {
            BluetoothProfileManager.init(context2);
            this.profileManager = BluetoothProfileManager.instance;
        }
        BluetoothProfileManager bluetoothProfileManager = this.profileManager;
        if (bluetoothProfileManager != null) {
            bluetoothProfileManager.addListener(this.gattCallback);
        } else {
            LogSink.severe("BluetoothProfileManager not initialized", this.logEnabled);
        }
        this.deviceManager = BluetoothDeviceManager.instance;
        if (this.deviceManager == null) {
            BluetoothDeviceManager.init(context2);
            this.deviceManager = BluetoothDeviceManager.instance;
        }
        BluetoothDeviceManager bluetoothDeviceManager = this.deviceManager;
        if (bluetoothDeviceManager != null) {
            bluetoothDeviceManager.addListener(this.bluetoothListener);
        } else {
            LogSink.error("BluetoothProfileManager not initialized");
        }
        // Ten core and ten maximum threads with an unbounded queue, so excess tasks wait in the
        // queue instead of being rejected while the executor is running.
        this.executor = new ThreadPoolExecutor(10, 10, 1000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ThreadPoolExecutor.AbortPolicy());
    }

    /**
     * Returns true, after releasing the controller, only when dfuController is set. Otherwise it
     * reruns initialize, registering listeners and creating an executor again, and returns false.
     */
    public final boolean isDfuReady() {
        ThreadUtil threadUtil = this.dfuController;
        if (threadUtil != null) {
            threadUtil.release();
            return true;
        }
        LogSink.error("dfu has not been initialized");
        initialize();
        return false;
    }

    /**
     * Only checks for saved connect params here. With none it moves to state 4098 and returns
     * false, and with params it just logs and returns true.
     */
    public boolean retryConnect() {
        if (this.connectParams == null) {
            LogSink.debug("mConnectParams == null");
            setState(4098);
            return false;
        }
        LogSink.info("retry to reconnect device, reconnectTimes =" + this.reconnectTimes, this.logEnabled);
        return true;
    }

    /**
     * Cancels only reconnectTask, unlike cancelReconnect, and unregisters both listeners. After
     * this the adapter receives no manager events until initialize runs again.
     */
    public void cleanUp() {
        LogSink.info("clean up DFU Adapter", this.logTag);
        this.dfuState = 0;
        this.state = 0;
        this.connectParams = null;
        this.reconnectTimes = 0;
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacks(this.reconnectTask);
        }
        this.callback = null;
        ThreadUtil threadUtil = this.dfuController;
        if (threadUtil != null) {
            threadUtil.release();
        }
        this.device = null;
        this.address = null;
        BluetoothDeviceManager bluetoothDeviceManager = this.deviceManager;
        if (bluetoothDeviceManager != null) {
            CopyOnWriteArrayList listeners = bluetoothDeviceManager.listeners;
            if (listeners != null) {
                listeners.remove(this.bluetoothListener);
            }
        }
        BluetoothProfileManager bluetoothProfileManager = this.profileManager;
        if (bluetoothProfileManager != null) {
            GattCallback callback2 = this.gattCallback;
            CopyOnWriteArrayList listeners = bluetoothProfileManager.listeners;
            if (listeners != null) {
                listeners.remove(callback2);
            }
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending callback and message on handler, not
     * just reconnectTask.
     */
    public void cancelReconnect() {
        this.reconnectTimes = 0;
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Default is null, so initialize passes null to the profile manager's addListener unless a
     * subclass returns a callback.
     */
    public GattCallback createGattCallback() {
        return null;
    }

    public DeviceInfo createDeviceInfo() {
        return new DeviceInfo(0);
    }

    /**
     * Always moves to state 258 and broadcasts it, even when the callback is null.
     */
    public final void setCallback(DfuCallbackBase dfuCallbackBase) {
        this.callback = dfuCallbackBase;
        if (this.callback == null) {
            LogSink.info("it's recommend to register a DfuAdapterCallback", this.logTag);
        }
        setState(258);
    }

    /**
     * True when bit 512 is set and the state is not exactly 527. For example, 517 counts as
     * started, 527 does not, and 258 lacks the bit.
     */
    public final boolean isDfuStarted() {
        int i = this.state;
        return (i & 512) == 512 && i != 527;
    }

    public final void notifyWaiters() {
        try {
            // notifyAll requires holding the monitor, so the synchronized block is needed. Any
            // exception is logged, not rethrown.
            synchronized (this.lock) {
                this.lock.notifyAll();
            }
        } catch (Exception e) {
            LogSink.error(e.toString());
        }
    }

    /**
     * Logs only real transitions but always stores the value and posts code 4, so a repeated value
     * still reaches the callback.
     */
    public final void setState(int newState) {
        int oldState = this.state;
        if (newState != oldState) {
            LogSink.log(String.format("DFU 0x%04X >> 0x%04X", Integer.valueOf(oldState), Integer.valueOf(newState)));
        }
        this.state = newState;
        this.stateHandler.sendMessage(this.stateHandler.obtainMessage(4, Integer.valueOf(newState)));
    }

    public void onReady() {
    }

    /**
     * Throws on a null config. With a null deviceInfo every check is skipped and it returns true,
     * storing null as deviceInfo. A failure posts error code 2 with type 65536 and returns false.
     */
    public boolean checkAndPrepare(DfuConfig dfuConfig, DeviceInfo deviceInfo) {
        if (dfuConfig == null) {
            LogSink.error("dfuConfig cannot be null");
            throw new IllegalArgumentException("dfuConfig cannot be null");
        }
        if (deviceInfo != null) {
            // The device's config value is copied into the config before the checks, so it stays even if
            // they fail.
            dfuConfig.b_3 = deviceInfo.configValue;
        }
        int errorCode = 0;
        if (deviceInfo != null) {
            try {
                ImageCheckRequest request = new ImageCheckRequest(0);
                request.context = this.context;
                request.setHeader(dfuConfig.H);
                request.imageType = dfuConfig.g();
                request.bank = dfuConfig.f();
                boolean verify = dfuConfig.h();
                int checkMode = dfuConfig.g;
                request.verify = verify;
                request.checkMode = checkMode;
                request.bankId = dfuConfig.c;
                request.deviceInfo = deviceInfo;
                ImageResult selectImages = ImageSelector.selectImages(request.build());
                // An image-selection result other than 4096 fails with that result code, and the
                // battery checks are then skipped.
                if (selectImages.resultCode != 4096) {
                    LogSink.error("checkImage failed");
                    errorCode = selectImages.resultCode;
                } else if (dfuConfig.u && deviceInfo.batteryCheck) {
                    if (deviceInfo.primary) {
                        // A primary device reporting level 0 or below skips the minimum. Example
                        // with v=30: a primary at 0 passes, while a non-primary at 0 fails with
                        // 269.
                        if (deviceInfo.batteryLevel > 0) {
                            int minLevel = dfuConfig.v;
                            if (deviceInfo.batteryLevel < minLevel) {
                                String format = String.format("primary battery can not be less thant %d", Integer.valueOf(minLevel));
                                LogSink.warn(format, this.logEnabled);
                                errorCode = 269;
                            }
                        }
                    } else if (deviceInfo.batteryLevel < dfuConfig.v) {
                        String format2 = String.format("battery can not be less thant %d", Integer.valueOf(dfuConfig.v));
                        LogSink.warn(format2, this.logEnabled);
                        errorCode = 269;
                    }
                }
            } catch (LoadFileException e) {
                // A file-load failure becomes the error code via a().
                errorCode = e.a();
            }
        }
        if (errorCode != 0) {
            LogSink.log(String.format("onError: 0x%04X", Integer.valueOf(errorCode)));
            DfuErrorInfo dfuErrorInfo = new DfuErrorInfo();
            dfuErrorInfo.type = 65536;
            dfuErrorInfo.code = errorCode;
            this.stateHandler.sendMessage(this.stateHandler.obtainMessage(2, dfuErrorInfo));
            return false;
        }
        // Stored only on success, so a failed check leaves the previous deviceInfo and dfuConfig
        // in place.
        this.deviceInfo = deviceInfo;
        this.dfuConfig = dfuConfig;
        return true;
    }
}
