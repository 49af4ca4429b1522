/*
 * Shows a centered dialog with a transparent background whose label, when tapped, dismisses it.
 * Its visibility is tied to the shared LoadingTracker: showing starts the tracker and dismissing
 * stops it. Both paths create the tracker on demand with the application context, so dismiss works
 * even if show never ran.
 */
package app.loading

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.AnimRes
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import res.StyleIds
import com.dradanor.orunningplus.ViewIds
import app.listeners.CancelListener
import app.tracker.LoadingTracker

import res.StringRes

class SosAlarmDialog(context: Context) : Dialog(context, StyleIds.loading_dialog) {


    init {
        val loading: String = ComponentUtilsAliases.j(OSportApplication.appContextHolder, StringRes.stop, "getString(...)")


        // Touches outside the dialog do not close it, and a cancel goes to a CancelListener built
        // with this dialog and 1.
        setCanceledOnTouchOutside(false)
        setOnCancelListener(CancelListener(this, 1))

        setContentView(LayoutIds.loading_dialog_sos)
        val tvLoadingTx = findViewById<TextView>(ViewIds.tv_loading_tx)
        // The label shows the text returned by the ComponentUtilsAliases call with the stop string
        // resource, drawn in white.
        tvLoadingTx.text = loading
        tvLoadingTx.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white))
        // A tap on the label goes through the overridden dismiss, so the tracker is stopped as
        // well.
        tvLoadingTx.setOnClickListener {
            dismiss()
        }
        AnimationUtils.loadAnimation(context, AnimRes.loading_animation)
        // A Dialog creates its window in its constructor, so window is non-null here.
        window!!.attributes.gravity = Gravity.CENTER
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

    }

    override fun dismiss() {
        val context = AppContextHolder.getAppContext()
        // Lazily create the shared tracker with double-checked locking
        if (LoadingTracker.instance == null) {
            synchronized(LoadingTracker::class.java) {
                if (LoadingTracker.instance == null) {
                    LoadingTracker.instance = LoadingTracker(context)
                }
            }
        }
        // The tracker stops before the dialog leaves the screen.
        LoadingTracker.instance?.stop()
        super.dismiss()
    }

    override fun show() {
        // The tracker is kept in a shared static field that can outlive this dialog, so it gets
        // the application context and not the dialog's context.
        val context = AppContextHolder.getAppContext()
        // Lazily create the shared tracker with double-checked locking
        if (LoadingTracker.instance == null) {
            synchronized(LoadingTracker::class.java) {
                if (LoadingTracker.instance == null) {
                    LoadingTracker.instance = LoadingTracker(context)
                }
            }
        }
        // Starting comes before super.show, just as dismiss stops the tracker before
        // super.dismiss.
        LoadingTracker.instance?.start()
        super.show()
    }
}
