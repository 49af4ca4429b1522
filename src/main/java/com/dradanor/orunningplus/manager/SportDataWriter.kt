/*
 * Realm write block that copies step or heart-rate readings into new model objects tagged with the
 * given index and passes each to resolveErrorType on the open MutableRealm. As a
 * Function1<MutableRealm, Unit>, it can be passed wherever such a block is accepted.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.SportHrModel
import com.dradanor.db.model.SportStepModel
import io.realm.kotlin.MutableRealm
import app.support4.resolveErrorType
import kotlin.Unit

/**
 * 将一个 ArrayList 中的数组全部写入到 realm 里面
 * @param dataList 实际传入的也是[ArrayList]
 * @param type 为 0 时写入步数数据，否则写入心率数据
 *
 * @see [SportHrModel]
 * @see [SportStepModel]
 *
 */
class SportDataWriter(val index: Int,
                      val dataList: ArrayList<*>,
                      val type: Int
): Function1<MutableRealm, Unit> {
    override fun invoke(realm: MutableRealm): Unit {
        when(type) {
            0 -> {
                // The cast is unchecked; elements are only checked when read in the loop.
                val newList = dataList as ArrayList<SportStepModel>
                for (step in newList) {
                    // 实际存入database的数据
                    val stepBean = SportStepModel()
                    // Only index, consumeTime and step are copied; every other field of the new
                    // object keeps its default.
                    stepBean.index = index
                    stepBean.consumeTime = step.consumeTime
                    stepBean.step = step.step
                    realm.resolveErrorType(stepBean)
                }
            }
            else -> {
                for (hr in dataList) {
                    // 实际存入database的数据
                    val hrValue = hr as Int

                    val sportHrModel = SportHrModel()
                    sportHrModel.index = index
                    sportHrModel.value = hrValue
                    realm.resolveErrorType(sportHrModel)
                }
            }
        }
    }
}
