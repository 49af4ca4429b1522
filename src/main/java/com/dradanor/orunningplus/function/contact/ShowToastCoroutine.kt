/*
 * Passes the tip text straight to the activity's showToast.
 */
package com.dradanor.orunningplus.function.contact

fun showToastCoroutine(activity: ContactActivity,tipStr:String){
    activity.showToast(tipStr)
}
