/*
 * Receives the result of a Strava token refresh, or forwards events for another operation, with
 * the behaviour chosen by the branch number. Branches 0 to 2 store the token as "type access"
 * under STRAVA_TOKEN and the refresh token under REFRESH_TOKEN. On completion, branch 0 exports
 * the details activity's sport model on the IO dispatcher, branch 1 enables sharing and syncs the
 * sport fragment, and branch 2 marks the sharing activity as authorized. Every other branch passes
 * each event to the target ScheduledOperation's disposable.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import com.dradanor.orunningplus.bean.TokenRespone
import com.dradanor.orunningplus.function.main.sport.SportFragment
import com.dradanor.orunningplus.function.sharing.AutomaticDataSharingActivity
import app.map.track.AppSettings
import com.dradanor.orunningplus.utils.LogTags
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.operation.ScheduledOperation
import state.SharingState

class TokenRefreshObserver (val target: Any, val branch: Int) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        // Only the forwarding branches keep the Disposable, by handing it to the operation's
        // disposable.
        when (branch) {
            0,1,2 -> {
            }
            else -> (target as ScheduledOperation).disposable.setDisposable(d)
        }
    }

    override fun onNext(item: Any) {
        when (branch) {
            0,1 -> {
                val response = item as TokenRespone
                // If token_type and access_token are both null, this stores "null null", which
                // SportLimitDetailsClickListener treats as a missing token.
                val token = "${response.token_type} ${response.access_token}"
                AppSettings.putString(token, "STRAVA_TOKEN")
                val refreshToken = response.refresh_token
                AppSettings.putString(refreshToken, "REFRESH_TOKEN")
                LogTags.i("Token需要刷新  $response")
            }
            2 ->{
                val response = item as TokenRespone
                val token = "${response.token_type} ${response.access_token}"
                AppSettings.putString(token, "STRAVA_TOKEN")
                val refreshToken = response.refresh_token
                AppSettings.putString(refreshToken, "REFRESH_TOKEN")
                LogTags.i("Token需要刷新  $response")
            }
        else -> (target as ScheduledOperation).disposable.onNext(item)
        }
    }

    override fun onError(t: Throwable) {
        when (branch) {
            0,1 -> {
                com.jieli.component.utils.ComponentUtilsAliases.w("Token检查出错  e  ",t)
            }
            // Branch 2 reports the failure as unauthorized; branches 0 and 1 only log it.
            2 ->{
                com.jieli.component.utils.ComponentUtilsAliases.w("Token检查出错  e  ",t)
                (target as AutomaticDataSharingActivity).updateAuthorized(false)
            }
            else -> (target as ScheduledOperation).disposable.onError(t)
        }
    }

    override fun onComplete() {
        when (branch) {
            0 -> {
                LogTags.i("Token检查完毕")
                target as SportLimitDetailsActivity
                val sportModel = target.sportModel
                // The export runs only if the activity still holds a sport model, and it is
                // launched on the IO dispatcher in the activity's own scope.
                if (sportModel !=null){
                    target.launch(Dispatchers.IO) {
                        exportSportXmlCoroutine(sportModel) }
                }
            }
            1 ->{
                LogTags.i("Token检查完毕")
                // Sharing is switched on before the fragment sync starts.
                SharingState.sharingEnabled = true
                (target as SportFragment).syncStravaShare()
            }
            2 ->{
                LogTags.i("Token检查完毕")
                (target as AutomaticDataSharingActivity).updateAuthorized(true)
            }
            else -> (target as ScheduledOperation).disposable.onComplete()
        }
    }
}
