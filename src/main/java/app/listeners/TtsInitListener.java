/*
 * Receives the TextToSpeech engine's init result and starts a short countdown on the GPS sport
 * screen. Mode 0 expects a GpsSportActivity and any other mode a GpsSportActivityHms; an activity
 * of the wrong type fails at the cast. In both cases the status is logged and a four-tick timer is
 * started. Its ticks and its completion are handled by callbacks bound to the activity, and its
 * subscription is stored on the activity so it can be disposed.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import app.debug.BleLogHelper;
import app.core2.CompositeHandler;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms;
import com.dradanor.orunningplus.manager.DispatchRunnable;
import com.dradanor.orunningplus.utils.AppLogger;

import mainthread.MainScheduler;

import java.util.concurrent.TimeUnit;

/**
 * @see TextToSpeech.OnInitListener
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final int                   mode;
    public final BaseActivity activity;

    public TtsInitListener(final BaseActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onInit(final int status) {
        final BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:{
                BleLogHelper.logIntString(status, "OnInitListener:  status = ");
                // The countdown starts whatever the status is; SUCCESS only adds a debug log line.
                if (status == TextToSpeech.SUCCESS) AppLogger.logDebug("初始化成功");
                final GpsSportActivity activity = (GpsSportActivity) baseActivity;
                // intervalRange(0, 4, 0, 1, SECONDS) emits 0, 1, 2 and 3, the first at once and
                // the rest one second apart, so completion comes about three seconds after init.
                activity.timerTask = io.reactivex.rxjava3.core.Flowable
                        .intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                        .observeOn(MainScheduler.get())
                        .doOnNext(new rx.internal.util.SharedModeCallbacks(activity, 8))
                        //完成
                        .doOnComplete(new DispatchRunnable(activity, 6))
                        .subscribe();
            }break;
            default:{
                BleLogHelper.logIntString(status, "OnInitListener:  status = ");
                if (status == TextToSpeech.SUCCESS) AppLogger.logDebug("初始化成功");
                final GpsSportActivityHms activity = (GpsSportActivityHms) baseActivity;
                activity.disposable = io.reactivex.rxjava3.core.Flowable
                      .intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                      .observeOn(MainScheduler.get())
                      .doOnNext(new CompositeHandler(activity, 16))
                      //完成
                      .doOnComplete(new DispatchRunnable(activity, 7))
                      .subscribe();
            }
        }


    }
}
