/*
 * Writes a float into the stored user profile of LimitUserInfoActivity from inside a Realm write
 * transaction. `mode` picks the field: 0 is weight, 1 is height, 2 is walkStride, and anything
 * else is runStride. These are the same numbers UserInfoLogWriter2 uses for its log entries. If
 * any UserInfoModel exists, the activity's `userInfo` is fetched with `findLatest` and that field
 * is set, returning Unit, or null when no live copy is found. With no profile row at all, a new
 * model holding only userId and the value is inserted with UpdatePolicy.ALL.
 */
package com.dradanor.orunningplus.function.main.profile.activity

import com.dradanor.db.model.UserInfoModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import kotlin.jvm.internal.Ref

/**
 * `value` is a FloatRef, so the number stored is whatever `value.element` holds when the
 * transaction runs the block.
 */
class UserInfoValueWriter(
    private val activity: LimitUserInfoActivity,
    private val value: Ref.FloatRef,
    private val mode: Int
) : (MutableRealm) -> Any? {
    override fun invoke(trans: MutableRealm): Any? {
        with(activity) {
            return when (mode) {
                0 -> {
                    // This query checks that a profile row exists. The object updated is
                    // `userInfo`, not the row returned here.
                    val model = trans.query(UserInfoModel::class, "TRUEPREDICATE").first().find()
                    if (model != null) {
                        val userInfoModel: UserInfoModel? =
                            trans.findLatest(userInfo)
                        // When `findLatest` returns null, nothing is written and the block returns
                        // null instead of Unit.
                        if (userInfoModel != null) {
                            userInfoModel.weight = value.element
                            Unit
                        } else null
                    } else {
                        // The new row gets only userId and weight; height and both strides stay at
                        // the model's defaults.
                        val model = UserInfoModel()
                        model.userId = userInfo.userId
                        model.weight = value.element
                        // UpdatePolicy.ALL replaces an object with the same primary key, and the
                        // managed object becomes the block's result.
                        trans.copyToRealm(model, UpdatePolicy.ALL)
                    }
                }
                1 -> {
                    // Height follows the same find-or-insert path as weight.
                    val model = trans.query(UserInfoModel::class, "TRUEPREDICATE").first().find()
                    if (model != null) {
                        val userInfoModel: UserInfoModel? =
                            trans.findLatest(userInfo)
                        if (userInfoModel != null) {
                            userInfoModel.height = value.element
                            Unit
                        } else null
                    } else {
                        val model = UserInfoModel()
                        model.userId = userInfo.userId
                        model.height = value.element
                        trans.copyToRealm(model, UpdatePolicy.ALL)
                    }
                }
                2 -> {
                    // walkStride follows the same path.
                    val model = trans.query(UserInfoModel::class, "TRUEPREDICATE").first().find()
                    if (model != null) {
                        val userInfoModel: UserInfoModel? =
                            trans.findLatest(userInfo)
                        if (userInfoModel != null) {
                            userInfoModel.walkStride = value.element
                            Unit
                        } else null
                    } else {
                        val model = UserInfoModel()
                        model.userId = userInfo.userId
                        model.walkStride = value.element
                        trans.copyToRealm(model, UpdatePolicy.ALL)
                    }
                }
                else -> {
                    // Any mode above 2, or a negative one, writes runStride.
                    val model = trans.query(UserInfoModel::class, "TRUEPREDICATE").first().find()
                    if (model != null) {
                        val userInfoModel: UserInfoModel? =
                            trans.findLatest(userInfo)
                        if (userInfoModel != null) {
                            userInfoModel.runStride = value.element
                            Unit
                        } else null
                    } else {
                        val model = UserInfoModel()
                        model.userId = userInfo.userId
                        model.runStride = value.element
                        trans.copyToRealm(model, UpdatePolicy.ALL)
                    }
                }
            }
        }
    }
}
