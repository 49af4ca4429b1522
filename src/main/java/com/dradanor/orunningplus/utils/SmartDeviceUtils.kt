/*
 * Sends the saved device's notification digest to a configured resources URL, at most once per
 * interval stored for that device. initDevices picks the URL, throttles attempts, checks the
 * device's timing in Realm, runs a Realm update and then calls requestDialPreview.
 * requestDialPreview builds a Retrofit service for the URL's host, picks a GET-style or POST-style
 * call and subscribes on the IO scheduler. The throttle time, saved device and syncing flag live
 * in the companion.
 */
package com.dradanor.orunningplus.utils

import com.dradanor.db.model.AppNotificationModel
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.appNotification.NotificationApi
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.dialSelect.DialRealmUpdateBlock
import com.dradanor.orunningplus.manager.ManagerHolder
import app.dispatch3.ContextHolder
import app.database.RealmDatabase
import com.dradanor.orunningplus.manager.AccountManager
import app.device.DialManager
import app.device.TelephonyUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import com.dradanor.orunningplus.utils.LocaleUtils
import network.HttpMethodUtils
import okhttp3.ResponseBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import config.AgcRemoteConfig
import app.ui.factory.ScreenFactory
import java.net.URL
import java.util.concurrent.atomic.AtomicLong

class SmartDeviceUtils {


    /**
     * Synchronized on the instance, so calls on the same object run one at a time.
     */
    @Synchronized
  fun initDevices(activity: ScreenFactory) {
      // Domestic installs read the URL from remote config and others from the device config;
      // requestDialPreview repeats the same choice.
      val language = if (TelephonyUtils.getSharedInstance().isDomestic){
         AgcRemoteConfig.getValueAsString("get_resources_url")
      } else{
          DialManager.getInstance().deviceConfig.getValue("get_resources_url")

      }

      var resourcesUrl = language
      // An empty value and the marker X both mean there is no URL, and then nothing is requested.
      if (resourcesUrl.isNotEmpty()) {
          if (resourcesUrl == "X") {
              resourcesUrl = ""
          }
      } else {
          resourcesUrl = ""
      }
      if (!syncing && resourcesUrl.isNotEmpty()) {
          val curTime = System.currentTimeMillis()
          // Attempts less than 10 seconds apart are dropped: last 1,000 ms and now 9,000 ms gives
          // 8,000 < 10,000, so it returns. The time is stored before the work, so a failed attempt
          // also starts a new wait.
          if (curTime - lastRequestTime.get() < 10 * 1000) {
              return
          }
          lastRequestTime.set(curTime)
          try {

              currentDevice = ManagerHolder.getUserManager().getSavedDevice()
              // Only an empty address returns here. With no saved device, null is compared with
              // empty and the query runs with a null address.
              if (currentDevice?.address == "") {
                  return
              }
              syncing = true
              // Looked up by BLE address; the first match is used, and no match only logs.
              val mDevice: DeviceInfoManageModel? =
                  RealmDatabase.db.query(
                      DeviceInfoManageModel::class,
                      "bleAddress == $0",
                      currentDevice?.address
                  ).find().firstOrNull()
              if (mDevice != null) {
                  val curTime = System.currentTimeMillis() / 1000
                  GeoLogUtils.logDebug("auth MySmartDevicesUtils init")
                  // Seconds since the last request must exceed requestDate: now 5,000, last 1,000
                  // and requestDate 3,600 gives 4,000 > 3,600, so the request goes ahead.
                  if (curTime - mDevice.lastRequestDate > mDevice.requestDate) {
                      GeoLogUtils.logDebug("auth MySmartDevicesUtils curTime - mDevice.lastRequestDate >  mDevice.requestDate")
                      GeoLogUtils.logDebug("MySmartDevicesUtils init curTime=${curTime}  ${mDevice.lastRequestDate}   ${mDevice.requestDate}")
                      val language = LocaleUtils.getLocale(ContextHolder.context).language
                      // Keyed by address and a language_country tag; language us is stored as en,
                      // so fr with FR gives fr_FR.
                      val notificationModel: AppNotificationModel? =
                          RealmDatabase.db.query(
                              AppNotificationModel::class,
                              "mac == $0 AND lang == $1",
                              currentDevice?.address,
                              "${if (language == "us") "en" else language}_${LocaleUtils.getLocale(ContextHolder.context).country}"
                          ).find().firstOrNull()

                      // Runs DialRealmUpdateBlock as a blocking write with the current time in
                      // seconds before any request is sent.
                      RealmDatabase.db.writeBlocking(
                          DialRealmUpdateBlock(
                              curTime,
                              1
                          )
                      )
                      requestDialPreview(
                          notificationModel?.digest
                      )
                  }
              } else {
                  GeoLogUtils.logDebug("MySmartDevicesUtils init mDevice==null")
              }
          } catch (e: Exception) {
              // Any failure, including a database error, is only printed, and the sync flag is
              // cleared once the attempt ends.
              e.printStackTrace()
          } finally {
              // Cleared in finally, so the flag also drops after an early return or an exception.
              syncing = false
          }
      }
  }


    companion object {
        val instance: SmartDeviceUtils = SmartDeviceUtils()

        /**
         * Time in milliseconds of the last attempt; 0 lets the first call through.
         */
        val lastRequestTime = AtomicLong(0L)

        var currentDevice: DeviceInfoModel? = null
        var syncing = false

        /**
         * Repeats the URL selection and goes on only for a value starting with http, a check that
         * https also passes.
         */
        fun requestDialPreview(body: String?) {
            val serverParameter = OSportApplication.commonServerParameter
            val language = if (TelephonyUtils.getSharedInstance().isDomestic){
                AgcRemoteConfig.getValueAsString(
                    "get_resources_url")
            } else{
                DialManager.getInstance().deviceConfig.getValue("get_resources_url")
            }
            var resourcesUrl = language
            if (resourcesUrl.isNotEmpty()) {
                if (resourcesUrl == "X") {
                    resourcesUrl = ""
                }
            } else {
                resourcesUrl = ""
            }

            GeoLogUtils.logDebug("auth requestDialPreviewNet getResourcesUrl")
            if (resourcesUrl.isNotEmpty() &&
             (resourcesUrl.startsWith("https") or resourcesUrl.startsWith("http"))
                ) {
                // A string that java.net.URL cannot parse is dropped silently, because only
                // onSuccess is handled.
                runCatching { URL(resourcesUrl) }
                    .onSuccess { url ->
                        val baseUri = "${url.protocol}://${url.host}"
                        val retrofitManager: RetrofitManager = RetrofitManager.instance
                        // The base keeps only the scheme and host, with no port or path; each call
                        // is then given the full resourcesUrl.
                        val mApiService = retrofitManager.createRetrofit(baseUri).create(NotificationApi::class.java)
                        val type = url.toString()
                        val method = HttpMethodUtils.getMethod(type)
                        ChildTaskUtils.projectUtilsLog24(
                            "auth requestDialPreviewNet NetUtils.NET_GET=${method}, $resourcesUrl, ${serverParameter.getValueMap()}, ${serverParameter.crcValueMap} ",body
                        )
                        val observable: Observable<ResponseBody>
                        // Method 0 uses the get calls and any other value the post calls. A
                        // non-null body is sent as UTF-8 JSON; a null body picks the variant
                        // without one.
                        when(method){
                            0 -> {
                                observable = body?.run {
                                    mApiService.getWithBody(
                                        resourcesUrl,
                                        serverParameter.getValueMap(),
                                        serverParameter.crcValueMap,
                                        body.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                                    )
                                }?: mApiService.get(
                                    resourcesUrl,
                                    serverParameter.getValueMap(),
                                    serverParameter.crcValueMap
                                )
                            }

                            else -> {
                                observable = body?.run {
                                    mApiService.postWithBody(
                                        resourcesUrl,
                                        serverParameter.getValueMap(),
                                        serverParameter.crcValueMap,
                                        body.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                                    )
                                }?: mApiService.post(
                                    resourcesUrl,
                                    serverParameter.getValueMap(),
                                    serverParameter.crcValueMap
                                )
                            }
                        }
                        // The request runs on the RxJava IO scheduler, and its result or error is
                        // delivered on the Android main thread.
                        observable
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()) /* 被观察者线程 */
                            .observeOn(AndroidSchedulers.mainThread()) /* 观察者线程 */
                            .subscribe(SuccessConsumer.consumer, GeoLogUtils.errorConsumer)

                    }

            }
        }
    }
}
