/*
 * Narrows a Realm query to records whose id matches the activity's current child task id, whatever
 * the action value.
 */
package com.dradanor.orunningplus.function.childTask

import io.realm.RealmQuery

class ChildTaskDeleteQuery(private val activity: TaskSettingActivity, val action: Int) :
  (RealmQuery<*>) -> Unit {
  override fun invoke(query: RealmQuery<*>) {
    when (action) {
      0 -> query.equalTo(
        "id", activity.childTaskBean.id
      )
      else -> query.equalTo(
        "id", activity.childTaskBean.id
      )
    }

  }

}
