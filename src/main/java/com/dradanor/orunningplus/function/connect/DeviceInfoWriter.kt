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
     * Name and address are filled from deviceInfo only while they are still empty. If deviceInfo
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
            typeRef.element = deviceInfo?.type
        } else {
            typeRef.element = ""
        }
        // Flags and id are always overwritten. Flags default to false when deviceInfo is null.
        firstFlagRef.element = deviceInfo?.firstFlag ?: false
        secondFlagRef.element = deviceInfo?.secondFlag ?: false
        idRef.element = deviceInfo?.id

        GeoLogUtils.logDebug("输出isConnected" + "bleAddress=￥${deviceInfo}")
    }
}
