/*
 * Receives Veepoo SDK callbacks for contacts, ECG detection and body-composition reports. It turns
 * them into calls on the shared VeepooManager or into event-bus posts. A successful contact
 * operation triggers a fresh contact read, and the read result is stored on the manager. ECG state
 * updates the manager's idle state and posts each available heart metric. A new body-component
 * report only starts a read that uses the manager's writeResponse.
 */
package com.dradanor.orunningplus.manager

import android.os.Handler
import android.os.Looper
import app.debug.BleLogHelper
import event.EventMessage
import com.dradanor.orunningplus.function.firmware.DispatchRunnable
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.VPOperateManager
import com.veepoo.protocol.listener.data.IContactOptListener
import com.veepoo.protocol.listener.data.IECGDetectListener
import com.veepoo.protocol.listener.data.INewBodyComponentReportListener
import com.veepoo.protocol.model.datas.Contact
import com.veepoo.protocol.model.datas.EcgDetectInfo
import com.veepoo.protocol.model.datas.EcgDetectResult
import com.veepoo.protocol.model.datas.EcgDetectState
import com.veepoo.protocol.model.datas.EcgDiagnosis
import com.veepoo.protocol.model.enums.EContactOpt
import com.veepoo.protocol.model.enums.EDeviceStatus

class VeepooEventListener(
    @JvmField val manager: VeepooManager
) : INewBodyComponentReportListener, IContactOptListener, IECGDetectListener {

    override fun onContactOptFailed(opt: EContactOpt) {}

    override fun onContactOptSuccess(opt: EContactOpt, crc: Int) {
        GeoLogUtils.logDebug("删除联系成功==$opt crc$crc")
        app.callbacks.EventBus.getDefault().post(
            EventMessage().apply { type = "veepoo_contact_call_delete" }
        )
        // Re-reading after each successful operation lets onContactReadSuccess replace the
        // manager's list with the device's current contacts.
        manager.requestContacts()
    }

    override fun onContactReadASSameCRC() {
        GeoLogUtils.logDebug("删除联系成功读取联系成功crc")
    }

    override fun onContactReadFailed() {}

    override fun onContactReadSuccess(contacts: List<Contact>) {
        // The contacts are copied into a new ArrayList, so the manager holds its own list rather
        // than the list instance passed in by the SDK.
        manager.setVeepooContactList(ArrayList(contacts))
        com.jieli.component.utils.ComponentUtilsAliases.y("删除联系成功读取联系成功==", contacts)
    }

    override fun onEcgADCChange(
        ecgData: IntArray?,
        headData: IntArray?
    ) {
        if (ecgData != null && ecgData.isNotEmpty()) {
            // Non-empty waveform data is forwarded on the main thread 300 ms later through a new
            // Handler on each call. Null or empty arrays are skipped but still logged below.
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(ecgData, 7), 300L)
        }
        // contentToString on a nullable array yields "null" for null, so this log line cannot
        // throw.
        BleLogHelper.logTwoStrings(
            "startECG-4MesuredataecgDetectADC-0:",
            ecgData.contentToString()
        )
    }

    override fun onEcgDetectDiagnosisChange(info: EcgDiagnosis?) {
        GeoLogUtils.logDebug("startECG-3MesureEcgDiagnosis$info")
    }

    override fun onEcgDetectInfoChange(info: EcgDetectInfo?) {
        GeoLogUtils.logDebug("startECG-0MesureecgDetectInfo$info")
    }

    override fun onEcgDetectResultChange(info: EcgDetectResult?) {
        GeoLogUtils.logDebug("startECG-2MesureecgDetectResult$info")
    }

    override fun onEcgDetectStateChange(info: EcgDetectState?) {
        // A null state, or a null deviceState, is recorded as BUSY.
        manager.setIdleState(info?.deviceState ?: EDeviceStatus.BUSY)
        GeoLogUtils.logDebug(
            "startECG-1MesurecgDetectStatee==${String.format("%s", info?.deviceState)}"
        )
        GeoLogUtils.logDebug(
            "startECG-1MesurecgDetectStatee=" + info?.dataType + "+++" + info?.wear + "+" + info?.hr2 + "+" + info?.rr1 + "+" + info?.wear
        )
        // Everything below needs a non-null state; a null one returns here, after the idle state
        // and logs above were already updated.
        if (info == null) return

        if (info.hr2 > 0) {
            app.callbacks.EventBus.getDefault().post(EventMessage("ECG_INFO_HR_DATA", info.hr2))
        }
        // Non-positive values and 255 are skipped. For example, hr2 72, hrv 255 and qtc 0 post
        // only ECG_INFO_HR_DATA.
        if (info.hrv > 0 && info.hrv != 255) {
            app.callbacks.EventBus.getDefault().post(EventMessage("ECG_INFO_HRV_DATA", info.hrv))
        }
        if (info.qtc > 0) {
            app.callbacks.EventBus.getDefault().post(EventMessage("ECG_INFO_QT_DATA", info.qtc))
        }
        // Each metric is posted as its own event, in the order HR, HRV, QT, then progress, and
        // only when its value is above zero.
        if (info.progress > 0) {
            app.callbacks.EventBus.getDefault().post(EventMessage("ECG_INFO_PROGRESS", info.progress))
        }
    }

    override fun onNewBodyComponentReport() {
        GeoLogUtils.logDebug("新的身体成分数据上报-----")
        // This only requests the data. The body-component values arrive later through the
        // MultiModeCallback.
        VPOperateManager.getInstance().readBodyComponentData(
            manager.writeResponse,
            MultiModeCallback(10)
        )
    }
}
