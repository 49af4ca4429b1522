/*
 * Serves as an RxJava completion Action for many device operations, with the mode fixed at
 * construction choosing what runs. Most modes only write a fixed debug log line. Modes 0 and 1
 * post DIAL_SEND_END with false. Mode 6 resets the device, mode 9 posts a sticky update_notifi
 * event, and mode 23 runs TaggedHandler.handle after another call. Modes 4 and 10 do nothing.
 */
package com.dradanor.orunningplus.function.main.clockface;

import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.manager.ManagerHolder;
import app.handler.TaggedHandler;
import app.debug.BleLogHelper;
import com.dradanor.orunningplus.utils.AppLogger;
import event.EventMessage;

public final class DeviceEventRunnable implements io.reactivex.rxjava3.functions.Action {
    /**
     * Values outside 0 to 24 reach the default branch, which logs the same line as 24.
     */
    private final int mode;
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AppLogger.logDebug("--- 超时  DIAL_SEND_END" + "  false");
                // Posts Boolean.FALSE as the DIAL_SEND_END payload, so subscribers receive false
                // as the result.
                app.callbacks.EventBus.getDefault().post(new EventMessage("DIAL_SEND_END", Boolean.FALSE));

                break;
            // Identical to mode 0: the same log line and the same DIAL_SEND_END event with false.
            case 1: {
                AppLogger.logDebug("--- 超时  DIAL_SEND_END" + "  false");
                app.callbacks.EventBus.getDefault().post(new EventMessage("DIAL_SEND_END", Boolean.FALSE));

                break;
            }
            case 2: {
                AppLogger.logDebug("搜索完毕");

                break;
            }
            case 3: {
                // Logs the name of the thread that runs this completion, which shows which
                // scheduler delivered the rescan's end.
                BleLogHelper.logTwoStrings("reScanDevice: onComplete scanDisposable thread : ", Thread.currentThread().getName());

                break;
            }
            case 4: {
                // nothing to do for this action

                break;
            }
            case 5: {
                AppLogger.logDebug("闹钟添加完成");

                break;
            }
            case 6: {
                AppLogger.logDebug("重置手环  ");
                // Unlike the neighbouring log-only modes, this one acts on the device through the
                // BleDeviceManager singleton, on whichever thread runs the Action.
                BleDeviceManager.getInstance().resetDevice();

                break;
            }
            case 7: {
                AppLogger.logDebug("断开手表  ");

                break;
            }
            case 8: {
                AppLogger.logDebug("喝水提醒发送成功    ");

                break;
            }
            case 9: {
                AppLogger.logDebug(" 数据同步完成");
                // The sync's end, kept for the wait screen (SyncLoadingActivity) if it opens later.
                app.callbacks.EventBus.getDefault().postSticky(new EventMessage("update_notifi"));

                break;
            }
            case 10: {
                // nothing to do for this action

                break;
            }
            case 11: {
                AppLogger.logDebug("相机开启成功");

                break;
            }
            case 12: {
                AppLogger.logDebug("通知发送  3");

                break;
            }
            case 13: {
                AppLogger.logDebug("运动目标发送成功 ");

                break;
            }
            case 14: {
                AppLogger.logDebug("仿苹果 查找设备  ");

                break;
            }
            case 15: {
                AppLogger.logDebug(" 久坐提醒发送成功 ");

                break;
            }
            case 16: {
                AppLogger.logDebug("格式同步 isLB   is24Hour");

                break;
            }
            case 17: {
                AppLogger.logDebug("天气推送正常");

                break;
            }
            case 18: {
                AppLogger.logDebug("初始化通知设置");

                break;
            }
            case 19: {
                AppLogger.logDebug("和唐月经发送成功config ");

                break;
            }
            case 20: {
                AppLogger.logDebug(" 心率自动检测发送成功 ");

                break;
            }
            case 21: {
                AppLogger.logDebug("联系人发送成功 ");

                break;
            }
            case 22: {
                AppLogger.logDebug("getAuthInfo请求完成");

                break;
            }
            case 23: {
                n40.a_2.a.X("Fc#ProtocolQueue");
                // Runs only after the call on the line above has returned, in that fixed order.
                TaggedHandler.handle();
                break;
            }
            case 24: {
                AppLogger.logDebug("计时完成");

                break;
            }
            // Reached for any mode not listed above, including negatives. It behaves exactly like
            // mode 24.
            default: {
                AppLogger.logDebug("计时完成");

                break;
            }
        }
    }

    public DeviceEventRunnable(int mode) {
        this.mode = mode;
    }
}
