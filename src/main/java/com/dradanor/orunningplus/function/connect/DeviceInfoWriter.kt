package com.dradanor.orunningplus.function.connect

import android.text.TextUtils
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.orunningplus.utils.GeoLogUtils
import kotlin.jvm.internal.Ref

internal class DeviceInfoWriter(
    private val nameRef: Ref.ObjectRef<String?>,
    private val deviceInfo: DeviceInfoManageModel?,
    private val addressRef: Ref.ObjectRef<String?>,
    private val typeRef: Ref.ObjectRef<String?>,
    private val firstFlagRef: Ref.BooleanRef,
    private val secondFlagRef: Ref.BooleanRef,
    private val idRef: Ref.ObjectRef<String?>
) : Function1<io.realm.kotlin.MutableRealm, Unit> {
    /**
     * Name, address and type are filled from deviceInfo only while they are still empty. If deviceInfo
     * is null, empty ones become null.
     */
    override fun invoke(realm: io.realm.kotlin.MutableRealm) {
        if (TextUtils.isEmpty(nameRef.element)) {
            nameRef.element = deviceInfo?.name
        }

        if (TextUtils.isEmpty(addressRef.element)) {
            addressRef.element = deviceInfo?.address
        }

        if (TextUtils.isEmpty(typeRef.element)) {
            typeRef.element = deviceInfo?.type?.toString()
        }
        // Flags and id are always overwritten. Flags (stored as 0 or 1) default to false when deviceInfo is null.
        firstFlagRef.element = (deviceInfo?.firstFlag ?: 0) != 0
        secondFlagRef.element = (deviceInfo?.secondFlag ?: 0) != 0
        idRef.element = deviceInfo?.id?.toString()

        GeoLogUtils.logDebug("输出isConnected" + "bleAddress=￥${deviceInfo}")
    }
}
