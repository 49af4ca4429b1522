/*
 * Receives a Strava token response for StravaActivity, in a mode fixed when the observer is built.
 * Mode 0 saves the new token pair and passes it on with auto-share on. Other modes clear both
 * tokens. An error shows disconnected in both modes. Completion sets the global connected flag,
 * true only for mode 0, and updates the screen.
 */
package com.dradanor.orunningplus.function.sharing

import com.dradanor.orunningplus.bean.TokenRespone
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import constants.IntentKeys
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class TokenCheckObserver(private val activity: StravaActivity, private val mode: Int) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(o: Any) {
        if (mode == 0) {
            val tokenRespone = o as TokenRespone
            // Joins type and token with a space, so "Bearer" and "abc" give "Bearer abc". A null
            // refresh token is saved as "".
            val mAuthorization = tokenRespone.token_type + " " + tokenRespone.access_token
            SharedPrefsUtils.putValue(mAuthorization, "STRAVA_TOKEN")
            SharedPrefsUtils.putValue(tokenRespone.refresh_token ?: "", "REFRESH_TOKEN")
            GeoLogUtils.logDebug("Token需要刷新  $tokenRespone")
            // handleAuthResult writes the same token pair again and records auto-share as true.
            StravaActivity. handleAuthResult(activity, tokenRespone.token_type + " " + tokenRespone.access_token, tokenRespone.refresh_token ?: "", true)
        } else {
            val response = o as TokenRespone
            GeoLogUtils.logDebug("quit Token需要刷新  $response")
            StravaActivity. handleAuthResult(activity,"", "", false)
        }
    }

    override fun onError(e: Throwable) {
        if (mode == 0) {
            com.jieli.component.utils.ComponentUtilsAliases.w("Token检查出错  e  ", e)
            activity.applyConnectionState(false)
        } else {
            com.jieli.component.utils.ComponentUtilsAliases.w("quit Token检查出错  e  ", e)
            activity.applyConnectionState(false)
        }
    }

    override fun onComplete() {
        if (mode == 0) {
            GeoLogUtils.logDebug("Token检查完毕")
            // RxJava calls onComplete after onNext, so the flag is set only once the tokens are
            // saved.
            IntentKeys.stravaConnected = true
            activity.applyConnectionState(true)
        } else {
            GeoLogUtils.logDebug("quit Token检查完毕")
            IntentKeys.stravaConnected = false
            activity.applyConnectionState(false)
        }
    }


}
