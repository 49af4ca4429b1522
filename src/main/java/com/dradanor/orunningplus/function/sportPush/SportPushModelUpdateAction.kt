package com.dradanor.orunningplus.function.sportPush

import io.realm.kotlin.MutableRealm
import com.dradanor.db.model.SportPushModel
import kotlin.jvm.internal.Ref

/**
 * Realm write: on the live copy of [model], sets [com.dradanor.db.model.SportPushModel.openSwitch]
 * to whether its bin url matches the selected item's.
 */
class SportPushModelUpdateAction(
    private val model: SportPushModel,
    private val selected: Ref.ObjectRef<SportPushModel>,
    private val actionType: Int,
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        // A null result means the model has no copy in this realm, and it is then left unchanged.
        val originModel = realm.findLatest(model)
        if (originModel != null) {
            // Several models sharing the selected bin url all end up true.
            originModel.openSwitch = originModel.binUrl == selected.element.binUrl
        }
    }
}
