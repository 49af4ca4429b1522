/*
 * Authenticates a device over a protocol queue. execute picks a protocol under this object's lock,
 * builds a login or bind Observable, and subscribes an OperationObserver that passes the outcome
 * to the caller's emitter and callback. Both flows write an auth packet built from deviceKey
 * through WriteOnSubscribe, then wait up to 15 seconds for the first matching reply. The reply
 * goes through a mapper that writes authSucceeded and authToken back onto this instance. Tokens
 * are stored in the shared preferences under a key derived from the device address, so the mappers
 * read and write them through this object.
 */
package melritec.operation

import android.content.SharedPreferences
import base.OperationObserver
import base.ProtocolOperation
import callbacks.RequestCallback
import com.dradanor.orunningplus.manager.DeferredAction
import common.DataHolder
import fallback.AuthFallback
import filters.HeaderFilter
import filters.ResponseFilter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.util.concurrent.TimeUnit
import logging.Logger
import model.AuthProtocol
import app.protocol.FcProtocolPacket
import protocolutil.ProtocolUtils
import queue.ProtocolQueue

class AuthOperation(val preferences: SharedPreferences) : ProtocolOperation() {
    /**
     * Written by the reply mappers on whatever thread delivers the reply; volatile makes the
     * latest token visible to readers on other threads.
     */
    @Volatile
    var authToken: String? = null
    var bound: Boolean = true
    var deviceKey: String = ""

    /**
     * Starts true. ResponseMapper kind 0 sets it true after a bind reply with status 0, and
     * LoginAuthMapper sets it false after a login reply with status 0.
     */
    @Volatile
    var authSucceeded = true

    override fun execute(responseObservable: ObservableEmitter<Any>, request: RequestCallback, protocolQueue: ProtocolQueue) {
        val protocol: AuthProtocol
        // The choice is made while holding this object's monitor. Because protocol is always AUTO,
        // the else branch below runs: login with token retry enabled.
        synchronized(this) {
            bound
            // only AUTO is currently selected
            protocol = AuthProtocol.AUTO
        }
        val fcConnectionSubscriber = OperationObserver(responseObservable, request)
        val result: Observable<out Any> = when (protocol) {
            AuthProtocol.LOGIN -> login(protocolQueue, request, false)
            AuthProtocol.BIND -> doBindAuth(protocolQueue, request)
            else -> {
                // In the AUTO path, an error is first logged through AuthPacketMatcher.LOG_ERROR.
                // The stream then resumes with AuthFallback, which gets this operation, the queue,
                // the number 2 and the request.
                login(protocolQueue, request, true)
                    .doOnError(AuthPacketMatcher.LOG_ERROR)
                    .onErrorResumeNext(AuthFallback(this, protocolQueue, 2, request))
            }
        }
        // DeferredAction(this, 2) runs only when the chosen flow completes normally, not when it
        // ends in error.
        result.doOnComplete(DeferredAction(this, 2)).subscribe(fcConnectionSubscriber)
    }

    fun doBindAuth(
        protocolQueue: ProtocolQueue,
        request: RequestCallback,
    ): Observable<Any> {
        Logger.Forest.tag("Fc#AuthOperation")
        DataHolder.logStart()

        // Bind uses the auth packet built with the true flag and expects a reply with header
        // 0x03/0x12, matched by ResponseFilter with 26.
        val authPacket = ProtocolUtils.createAuthPacket(deviceKey, true)
        val expected = FcProtocolPacket(0x03.toByte(), 0x12.toByte(), null)

        // No matching packet within 15 seconds ends the stream with a timeout error. A match is
        // mapped by ResponseMapper kind 0, which checks the status byte and saves a fresh token.
        return protocolQueue
            .observePackets()
            .filter(ResponseFilter(expected, 26))
            .firstOrError()
            .timeout(15, TimeUnit.SECONDS)
            .toObservable()
            .map(ResponseMapper(0, this, protocolQueue))
            .delaySubscription(
                Observable.create(
                    WriteOnSubscribe(
                        protocolQueue,
                        authPacket,
                        request,
                        0
                    )
                )
            )
    }

    fun login(
        protocolQueue: ProtocolQueue,
        request: RequestCallback,
        retryClearTokenWhenAuthErr: Boolean,
    ): Observable<Unit> {
        Logger.Forest.tag("Fc#AuthOperation")
        DataHolder.logStart()

        // Login builds the auth packet with the false flag and expects a 0x03/0x14 reply, matched
        // by HeaderFilter with 29 instead of ResponseFilter.
        val authPacket = ProtocolUtils.createAuthPacket(deviceKey, false)
        val expected = FcProtocolPacket(0x03.toByte(), 0x14.toByte(), null)

        // The request is written first; the response stream is subscribed once the write completes.
        return protocolQueue
            .observePackets()
            .filter(HeaderFilter(expected, 29))
            .firstOrError()
            .timeout(15, TimeUnit.SECONDS)
            .toObservable()
            .map(
                LoginAuthMapper(
                    retryClearTokenWhenAuthErr,
                    this,
                    protocolQueue
                )
            )
            .delaySubscription(
                Observable.create(
                    WriteOnSubscribe(
                        protocolQueue,
                        authPacket,
                        request,
                        1
                    )
                )
            )
    }

    /**
     * Colons are stripped from the address, so "AA:BB" is stored as key "token2_AABB". The value
     * is the current epoch milliseconds in base 36. apply() saves in the background while the
     * value is returned at once.
     */
    fun newToken(address: String): String {
        val bind = address.replace(":", "")
        val value = System.currentTimeMillis().toString(36)
        preferences.edit().putString("token2_$bind", value).apply()
        return value
    }
}
