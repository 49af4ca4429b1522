/*
 * Turns the status byte of a login reply into an outcome for AuthOperation.login. Status 0 sets
 * authSucceeded to false and loads the token stored for the queue's address, creating and saving a
 * new one when none exists. Status 1 throws, with the exception chosen by
 * retryClearTokenWhenAuthErr. Any other status throws FcAuthException(-1).
 */
package melritec.operation

import com.topstep.melritec.sdk.exception.FcAuthException
import com.topstep.melritec.sdk.exception.FcFormatException
import common.DataHolder
import io.reactivex.rxjava3.functions.Function
import logging.Logger
import app.protocol.FcProtocolPacket
import queue.ProtocolQueue

class LoginAuthMapper(
    val retryClearTokenWhenAuthErr: Boolean,
    val protocol: AuthOperation,
    val protocolQueue: ProtocolQueue,
) : Function<FcProtocolPacket, Unit> {
    override fun apply(response: FcProtocolPacket) {
        val value = response.data
        if (value == null || value.size < 1) {
            throw FcFormatException(response)
        }
        // The byte is read signed, so 0xff becomes -1 and takes the else branch.
        when(value[0].toInt()){
            0 ->{
                protocol.authSucceeded = false
                val address = protocolQueue.address
                val key = "token2_" + address.replace(":", "")
                val stored = protocol.preferences.getString(key, "")
                // An empty stored string counts as missing, the same as null, and leads to a new
                // token being saved.
                protocol.authToken = if (stored == null || stored.length == 0) protocol.newToken(address) else stored
                Logger.Forest.tag("Fc#AuthOperation")
                DataHolder.logValues(protocol.authToken)
            }
            1 ->{
                if (retryClearTokenWhenAuthErr) {
                    // With retry enabled, a different exception from FcAuthException(1) is thrown.
                    // In the AUTO flow this error reaches the AuthFallback resume handler.
                    throw com.topstep.melritec.sdk.v2.operation.a.a()
                } else {
                    val b = FcAuthException(1)
                    throw b
                }
            }
            else ->{
                throw FcAuthException((-1).toByte())
            }
        }
    }
}
