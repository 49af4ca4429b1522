/*
 * Runs one step of a periodic job chosen by caseId, after casting target to the type that case
 * expects. The jobs are a stalled-progress check on the dial fragment, a reconnect attempt,
 * hand-offs to other objects, one throttled tick, a presenter release, fixed-size ECG sample
 * batches pushed to a listener, and two device queries. The ECG cases share a read cursor with
 * their target: each reads from readIndex onward and moves it forward only when a full batch
 * exists, so repeated runs walk the buffer with no gaps or overlap. Only case 0 stops its own
 * schedule, by calling cancel on this task.
 */
package com.dradanor.orunningplus.function.main.clockface;

import android.app.Activity;
import android.content.Context;

import com.dradanor.orunningplus.manager.StoredSettings;
import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.manager.TaskDispatcher;
import com.dradanor.orunningplus.service.DevicePollingTimer;
import com.dradanor.orunningplus.utils.ActivityCallback;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.oad.OnFindOadDeviceListener;
import com.veepoo.protocol.model.enums.ECPUPlatform;
import com.veepoo.protocol.model.enums.ECpuType;

import app.device.sync.DeviceSyncHelper;
import app.dispatch3.Dispatcher;
import ecgbuffer.EcgBuffers;
import ecgbuffer.EcgChannel;
import ecgsample.EcgSamples;
import ecgsamplealt.EcgSamplesAlt;
import app.reminder.ViewHelper;
import app.handler.TaggedHandler;
import listener.ListenerEntry;
import listener.ListenerHolder;
import mapping.MapOwner;
import app.ble.command2.DelayedWriteResponse;
import app.ble.command2.DeviceSearchListener;
import presenter.PresenterBase;
import presenter.PresenterHolder;
import throttle.ThrottleTimer;

import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// Timer task whose periodic job is selected by caseId.
public final class ClockFaceTimerTask extends TimerTask {
    /**
     * Branch selector for run; 0 to 11 have their own branches, and any other value, negatives
     * included, goes to the default.
     */
    public final int caseId;
    /**
     * Cast without a check in every branch, so its runtime type must match what caseId's branch
     * expects or run throws ClassCastException.
     */
    public final Object target;

    public ClockFaceTimerTask(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Runs this task once, delayMs from now, on a new Timer that is cancelled after the run so
     * its thread ends.
     */
    public final void runOnceAfter(long delayMs) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The finally block cancels the timer even when run throws, so a failing job still
                // lets the timer thread end.
                try {
                    ClockFaceTimerTask.this.run();
                } finally {
                    timer.cancel();
                }
            }
        }, delayMs);
    }

    @Override
    public final void run() {
        EcgSamples ecgSamples;
        Dispatcher dispatcher;
        EcgSamplesAlt ecgSamplesAlt;
        // Each branch does a single unit of work and returns; how often the work repeats depends
        // only on how the Timer schedules this task.
        switch (this.caseId) {
            case 0:
                // Compares the dial progress with the value saved by the previous run:
                // lastProgress 30 and progress 45 stores 45; on the next run 45 equals 45, so the
                // stall is reported and this task cancels itself.
                MassiveDialFragment fragment = (MassiveDialFragment) this.target;
                int progress = fragment.getDialProgress();
                if (progress == fragment.getLastProgress()) {
                    String tagSame = LogTags.tag;
                    AppLogger.logDebug("检查进度相同！");
                    Activity activity = fragment.getActivity();
                    // getActivity is null once the fragment is detached; the UI runnable is then
                    // skipped, but the task is still cancelled below.
                    if (activity != null) {
                        activity.runOnUiThread(new MassiveDialRunnable(fragment, 4));
                    }
                    cancel();
                    return;
                }
                fragment.setLastProgress(progress);
                String tagChanged = LogTags.tag;
                AppLogger.logDebug("检查进度不相同！");
                return;
            case 1:
                // Reconnects only while the feature is enabled and the device is disconnected; if
                // the feature is off or the device is connected, the polling timer is stopped
                // instead.
                DevicePollingTimer devicePollingTimer = (DevicePollingTimer) this.target;
                devicePollingTimer.getClass();
                Object constantsValue = StoredSettings.value;
                boolean isFeatureEnabled = ViewHelper.isFeatureEnabled();
                BleDeviceManager deviceManager = devicePollingTimer.getDeviceManager();
                boolean isConnected = deviceManager.isConnected2();
                if (!(isFeatureEnabled && !isConnected)) {
                    devicePollingTimer.stop();
                    return;
                } else {
                    String tagReconnect = LogTags.tag;
                    AppLogger.logDebug("timerExecute: 定时器执行 发起重连");
                    deviceManager.reconnectLast();
                    return;
                }
            case 2:
                ((ActivityCallback) this.target).run();
                return;
            case 3:
                ((TaskDispatcher) this.target).run();
                return;
            case 4:
                // The getClass call on listeners throws NullPointerException before the flush if
                // that list is null.
                ListenerHolder listenerHolder = (ListenerHolder) this.target;
                listenerHolder.listeners.getClass();
                ListenerHolder.flush(listenerHolder);
                return;
            case 5:
                // Fires only after an earlier tick was recorded and the clock has moved forward:
                // lastTick 1000 and now 1500 fires and stores 1500. While lastTick is 0, nothing
                // happens, because this branch writes it only after firing.
                long currentTimeMillis = System.currentTimeMillis();
                ThrottleTimer throttleTimer = (ThrottleTimer) this.target;
                long lastTick = throttleTimer.lastTick;
                if (lastTick != 0 && currentTimeMillis > lastTick) {
                    long rate = 0 / (currentTimeMillis - lastTick);
                    throttleTimer.listener.onTick(null);
                    throttleTimer.lastTick = currentTimeMillis;
                    return;
                }
                return;
            case 6:
                ((PresenterHolder) this.target).presenter.getClass();
                TaggedHandler taggedHandler = ((PresenterHolder) this.target).handler;
                ((PresenterBase) taggedHandler.getTarget()).view.getClass();
                DeviceSyncHelper deviceSyncHelper = ((PresenterBase) taggedHandler.getTarget()).helper;
                ((MapOwner) deviceSyncHelper.first).getClass();
                // Holding the helper's monitor keeps this walk over the map from interleaving with
                // other code that synchronizes on the same helper.
                synchronized (deviceSyncHelper) {
                    for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) deviceSyncHelper.second).entrySet()) {
                        ((ListenerEntry) entry.getValue()).getClass();
                    }
                }
                PresenterHolder presenterHolder;
                // current is cleared while the holder's lock is held, so code that synchronizes on
                // it sees null; release is called after the lock is left.
                synchronized (((PresenterHolder) this.target).lock) {
                    presenterHolder = (PresenterHolder) this.target;
                    presenterHolder.current = null;
                }
                presenterHolder.release();
                return;
            case 7:
                // Sends 25 values at a time, with null flags. With 60 values and readIndex 25, end
                // is 50, so indexes 25 to 49 go out and readIndex becomes 50. The next run needs
                // 75 values, so it waits until the list grows.
                EcgBuffers ecgBuffers = (EcgBuffers) this.target;
                CopyOnWriteArrayList bufferValues = ecgBuffers.values;
                int bufferSize = bufferValues.size();
                int bufferStart = ecgBuffers.readIndex;
                int bufferEnd = bufferStart + 25;
                int[] bufferBatch = null;
                if (bufferSize >= bufferEnd) {
                    int[] batch = new int[25];
                    for (int index = bufferStart; index < bufferEnd; index++) {
                        // Subtracting readIndex maps buffer positions to 0 to 24; this works
                        // because readIndex is advanced only after the loop.
                        batch[index - ecgBuffers.readIndex] = ((Integer) bufferValues.get(index)).intValue();
                    }
                    ecgBuffers.readIndex = bufferEnd;
                    bufferBatch = batch;
                }
                if (bufferBatch != null && bufferBatch.length != 0) {
                    ecgBuffers.listener.onEcgADCChange(bufferBatch, null);
                    return;
                }
                return;
            case 8:
                // Same cursor scheme in batches of 10, but each value is paired with the flag at
                // the same index. flags must therefore be at least as long as values up to end, or
                // get throws IndexOutOfBoundsException. No listener means no read at all.
                EcgChannel ecgChannel = (EcgChannel) this.target;
                if (ecgChannel.listener != null) {
                    CopyOnWriteArrayList values = ecgChannel.values;
                    int size = values.size();
                    int start = ecgChannel.readIndex;
                    int end = start + 10;
                    if (size >= end && size > 0) {
                        int[] samples = new int[10];
                        int[] flags = new int[10];
                        for (int index = start; index < end; index++) {
                            samples[index - ecgChannel.readIndex] = ((Integer) values.get(index)).intValue();
                            flags[index - ecgChannel.readIndex] = ((Integer) ecgChannel.flags.get(index)).intValue();
                        }
                        // The Dispatcher only carries the two arrays, samples as primary and flags
                        // as secondary, to the listener call below.
                        dispatcher = new Dispatcher(29, false);
                        dispatcher.primary = samples;
                        dispatcher.secondary = flags;
                        ecgChannel.readIndex = end;
                    } else {
                        dispatcher = null;
                    }
                    if (dispatcher != null) {
                        int channelNo = ecgChannel.channelNo;
                        int[] output = (int[]) dispatcher.primary;
                        if (output != null) {
                            new StringBuilder().append(output.length).append("");
                        }
                        if (output == null || output.length == 0) {
                            return;
                        }
                        ecgChannel.listener.onEcgADCChange(output, (int[]) dispatcher.secondary);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // Batches of 20 with flags, carried in an EcgSamples. With readIndex 0, 19 values
                // send nothing; at 20 values, indexes 0 to 19 are sent and readIndex becomes 20.
                EcgChannel samplesChannel = (EcgChannel) this.target;
                if (samplesChannel.listener != null) {
                    CopyOnWriteArrayList values = samplesChannel.values;
                    EcgSamples collected = null;
                    int size = values.size();
                    int start = samplesChannel.readIndex;
                    int end = start + 20;
                    if (size >= end && size > 0) {
                        int[] samples = new int[20];
                        int[] flags = new int[20];
                        for (int index = start; index < end; index++) {
                            samples[index - samplesChannel.readIndex] = ((Integer) values.get(index)).intValue();
                            flags[index - samplesChannel.readIndex] = ((Integer) samplesChannel.flags.get(index)).intValue();
                        }
                        ecgSamples = new EcgSamples();
                        ecgSamples.values = samples;
                        ecgSamples.flags = flags;
                        samplesChannel.readIndex = end;
                        collected = ecgSamples;
                    }
                    if (collected != null) {
                        int channelNo = samplesChannel.channelNo;
                        int[] output = (int[]) collected.values;
                        if (output != null) {
                            new StringBuilder().append(output.length).append("");
                        }
                        if (output == null || output.length == 0) {
                            return;
                        }
                        samplesChannel.listener.onEcgADCChange(output, (int[]) collected.flags);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // Same 20-value batching, carried in an EcgSamplesAlt. If tasks for cases 8, 9 and
                // 10 target one channel, they all advance the same readIndex, so each batch goes
                // to whichever task runs first.
                EcgChannel altChannel = (EcgChannel) this.target;
                if (altChannel.listener != null) {
                    CopyOnWriteArrayList values = altChannel.values;
                    EcgSamplesAlt collected = null;
                    int size = values.size();
                    int start = altChannel.readIndex;
                    int end = start + 20;
                    if (size >= end && size > 0) {
                        int[] samples = new int[20];
                        int[] flags = new int[20];
                        for (int index = start; index < end; index++) {
                            samples[index - altChannel.readIndex] = ((Integer) values.get(index)).intValue();
                            flags[index - altChannel.readIndex] = ((Integer) altChannel.flags.get(index)).intValue();
                        }
                        ecgSamplesAlt = new EcgSamplesAlt();
                        ecgSamplesAlt.values = samples;
                        ecgSamplesAlt.flags = flags;
                        altChannel.readIndex = end;
                        collected = ecgSamplesAlt;
                    }
                    if (collected != null) {
                        int channelNo = altChannel.channelNo;
                        int[] output = (int[]) collected.values;
                        if (output != null) {
                            new StringBuilder().append(output.length).append("");
                        }
                        if (output == null || output.length == 0) {
                            return;
                        }
                        altChannel.listener.onEcgADCChange(output, (int[]) collected.flags);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                // Starts a device scan through the manager instance obtained from the scan
                // context's Android context, passing a DeviceSearchListener built from that same
                // scan context.
                com.huawei.location.lite.common.chain.e scanContext = ((DelayedWriteResponse) this.target).context;
                VPOperateManager.getMangerInstance(scanContext.context)
                        .startScanDevice(new DeviceSearchListener(scanContext));
                return;
            default:
                // Queries the CPU type and then the CPU platform from the manager, and calls
                // findOadDevice on the context's listener twice, first with the type, then with
                // the platform, each time with the same string from the context.
                DelayedWriteResponse delayedWriteResponse = (DelayedWriteResponse) this.target;
                com.huawei.location.lite.common.chain.e oadContext = delayedWriteResponse.context;
                Object deviceMac = oadContext.d;
                ECpuType cpuType = VPOperateManager.getMangerInstance(oadContext.context)
                        .getCpuType();
                ECPUPlatform cpuPlatform = VPOperateManager.getMangerInstance(delayedWriteResponse.context.context)
                        .getCPUPlatform();
                com.huawei.location.lite.common.chain.e cpuTypeContext = delayedWriteResponse.context;
                ((OnFindOadDeviceListener) cpuTypeContext.listener)
                        .findOadDevice((String) cpuTypeContext.d, cpuType);
                com.huawei.location.lite.common.chain.e cpuPlatformContext = delayedWriteResponse.context;
                ((OnFindOadDeviceListener) cpuPlatformContext.listener)
                        .findOadDevice((String) cpuPlatformContext.d, cpuPlatform);
                return;
        }
    }
}
