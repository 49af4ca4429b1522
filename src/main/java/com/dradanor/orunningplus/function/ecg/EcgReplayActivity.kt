/*
 * Replays a recorded ECG trace on a chart, one sample at a time. A sticky event supplies the
 * ECGModel. Its "|"-separated data string is split into ecgValues, and the whole string is also
 * handed to the chart. updatePlayback starts an Rx interval that pushes the sample at currentIndex
 * every 8 ms, or disposes it to pause. currentIndex and isStopped carry the position and state
 * between taps, so a paused replay resumes where it left off. Reaching the last sample, or any
 * stream error, rewinds to 0 and shows the play label again.
 */
package com.dradanor.orunningplus.function.ecg

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.dradanor.db.model.ECGModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityEcgReplayBinding
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ThemeSettings

import app.click.ecg.EcgReplayClickListener
import app.listener.ActivityClickListener

import event.EventMessage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import app.callbacks.Subscribe

class EcgReplayActivity : BaseActivity<ActivityEcgReplayBinding>() {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    val playText: String = OSportApplication.appContext.resources.getString(R.string.play)
    val pauseText: String = OSportApplication.appContext.resources.getString(R.string.pause)
    /**
     * Starts true, meaning nothing is playing yet. updatePlayState keeps it as the inverse of the
     * button's playing state.
     */
    var isStopped: Boolean = true
    /**
     * Index of the next sample to draw. It is kept across pauses and reset to 0 at the end or on
     * error.
     */
    var currentIndex = 0
    var disposable: Disposable? = null
    /**
     * Filled only by onGetEvent. It stays null when the event's ecgDataArr is null, which leaves
     * playback unable to start.
     */
    var ecgValues: MutableList<String>? = null
    var ecgModel: ECGModel? = null


    override fun getLayoutId(): Int = R.layout.activity_ecg_replay

    override fun initView() {
        // ecgModel and ecgValues are read later in this method, so the listeners and autoplay
        // below only take effect if the sticky event is delivered before they run.
        registerEventBus(this)
        initToolbar(mBind.includeToolbar, getString(R.string.ecg), true)

        // Theming is applied only when the theme defines a global text colour.
        if (themeColor?.globalTextColor != null) {
            val isCustomThemeColor = ThemeSettings.getInstance().isCustomThemeColor
            // Nav colours are skipped only for a custom "white" theme. A null or empty nav colour
            // falls back to white.
            if (themeColor?.themeName != "white" || !isCustomThemeColor) {
                val navTextColor = themeColor?.navTextColor
                mBind.includeToolbar.tvTitle.setTextColor(if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else ContextCompat.getColor(this, com.just.agentweb.R.color.white))
                val navBackColor = themeColor?.navBackColor
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else ContextCompat.getColor(this, com.just.agentweb.R.color.white))
            }
            mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvSubtitle.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            // Two background entries give a left-to-right gradient. Otherwise the first entry
            // alone sets a solid colour.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                var drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                    )
                )
                mBind.layoutBackground.background = drawable
            } else {
                mBind.layoutBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }

        }

        // A null navImageColor passes the empty-string check, then falls back to white through
        // TextUtils.isEmpty.
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
            val navImageColor = themeColor?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else ContextCompat.getColor(this, com.just.agentweb.R.color.white))
        }
        ecgModel?.let {
            mBind.btnReport.setOnClickListener(EcgReplayClickListener(this, it, 0))
            mBind.btnShare.setOnClickListener(EcgReplayClickListener(this, it, 1))
        }
        // isStopped is still true here, so with data present this starts playback immediately from
        // currentIndex 0.
        this.updatePlayback(isStopped)
        if (!ecgValues.isNullOrEmpty()) updatePlayState(true)
        mBind.tvPlay.setOnClickListener(ActivityClickListener(this, 15))
    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        // Ends the interval so no further samples are pushed to the chart after the activity is
        // gone.
        disposable?.let {
            it.dispose()
        }
    }

    /**
     * POSTING runs this on the posting thread, so the chart call below relies on the event being
     * posted from the main thread.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        when (event.type) {
            "ECG_DETAIL_DATA" -> {
                // A payload that is not an ECGModel throws ClassCastException here.
                ecgModel = event.data as ECGModel
                // For example, "12|15|9" becomes ["12", "15", "9"], three samples to replay.
                ecgValues = ecgModel?.ecgDataArr?.split("|")?.toMutableList()
                mBind.ecgShowView.setData(ecgModel?.ecgDataArr, 2)
            }
        }
    }

    /**
     * Acts as a toggle. With stopped true and data present it starts streaming; in every other
     * case it disposes the running stream.
     */
    fun updatePlayback(stopped: Boolean) {
        // A null sample list counts as length 0, which takes the dispose branch.
        val newLength = (ecgValues?.size?.toLong() ?: 0).toLong()
        if (newLength <= 0 || !stopped) {
            disposable?.let {
                it.dispose()
            }
            LogTags.logDebug("停止播放")
        } else {
            // Feeds one sample to the chart every 8 ms, starting at the current position
            disposable = Flowable.intervalRange(
                currentIndex.toLong(),
                newLength - currentIndex,
                0,
                8,
                TimeUnit.MILLISECONDS
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Samples are parsed as float and truncated, so "12.7" is drawn as 12. A
                        // non-numeric sample throws, which ends the stream through the error
                        // handler.
                        mBind.ecgShowView.addValue((ecgValues!![it.toInt()].toFloat()).toInt())
                        // Points at the following sample, so a pause followed by a restart
                        // continues without repeating one.
                        currentIndex = it.toInt() + 1

                        // With 1000 samples and a resume from 400, intervalRange emits 400 to 999
                        // over about 4.8 s. The emission of 999 hits this check, rewinds to 0 and
                        // shows play.
                        if (it + 1 == ecgValues!!.size.toLong()) {
                            currentIndex = 0
                            updatePlayState(false)
                        }
                    },
                    {
                        // Same rewind as a normal finish, so the next tap replays from the first
                        // sample.
                        currentIndex = 0
                        updatePlayState(false)
                    },
                    {

                    }
                )
        }
    }

    /**
     * Updates only the flag and the button label. Starting and stopping the stream is left to
     * updatePlayback.
     */
    fun updatePlayState(isPlaying: Boolean) {
        isStopped = !isPlaying
        if (isPlaying)
            mBind.tvPlay.text = pauseText
        else
            mBind.tvPlay.text = playText
    }


}
