/*
 * Runs inside a Realm write transaction to set one unit field on the user info. If any
 * UserInfoModel exists, the activity's userInfo is resolved to its live copy with findLatest and
 * updated. Otherwise a new record holding only the userId and the unit is inserted with
 * UpdatePolicy.ALL.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import com.dradanor.db.model.UserInfoModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import kotlin.jvm.internal.Ref

// Stores valueRef into the user info's weightUnit (mode 0) or heightUnit (other modes),
// creating the user info record when none exists yet.
class UserInfoWriter (
    private val activity: LimitUserInfoActivity,
    private val valueRef: Ref.IntRef,
    private val mode: Int
): Function1<MutableRealm, Any?> {
    override fun invoke(realm: MutableRealm): Any? {
        return when (mode) { 0 -> {
                val defaultCode = LimitUserInfoActivity.defaultCode
                // The check looks for any UserInfoModel, not the activity's own, so if one exists
                // but findLatest returns null for activity.userInfo, nothing is changed.
                if (realm.query<UserInfoModel>().first().find() != null) {
                    realm.findLatest(activity.userInfo)?.let { it.weightUnit = valueRef.element } } else { realm.copyToRealm(
                    UserInfoModel().apply { this.userId = activity.userInfo.userId
                        this.weightUnit = valueRef.element }, UpdatePolicy.ALL) } } else -> { val defaultCode = LimitUserInfoActivity.defaultCode
                if (realm.query<UserInfoModel>().first().find() != null) {
                    realm.findLatest(activity.userInfo)?.let { it.heightUnit = valueRef.element } } else { realm.copyToRealm(
                    UserInfoModel().apply { this.userId = activity.userInfo.userId
                        this.heightUnit = valueRef.element }, UpdatePolicy.ALL) } } } }
}
