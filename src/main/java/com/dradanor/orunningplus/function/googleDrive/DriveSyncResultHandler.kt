/*
 * Acts as a one-shot completion callback that turns a Drive task result into the resumption of a
 * suspended coroutine, picking the branch from the kind fixed at construction. The delete and
 * upload branches send a status code through the manager's callback and resume with a success
 * string. The download branch decrypts the received bytes with AES/CBC and resumes with the
 * plaintext, or resumes with an exception when the bytes or key are missing or decryption fails.
 */
package com.dradanor.orunningplus.function.googleDrive

import androidx.core.util.Pair
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.EasyLog
import app.database.RealmDatabase
import logs.ExceptionLogger
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Handles Drive task results: kind 0 = sync file deleted, kind 1 = downloaded file to decrypt,
 * any other kind = data uploaded.
 */
class DriveSyncResultHandler(
    val helper: DriveBackupManager,
    val continuation: Continuation<Any>,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                EasyLog.logDebug("deleteDriveSyncFile: 删除文件成功 ")
                helper.callback?.invoke(4)
                continuation.resume("syncDriverToData success")
            }

            1 -> {
                // For kind 1 the argument must be a Pair of file name and bytes; any other type
                // makes this cast throw ClassCastException.
                val fileName = any as Pair<String, ByteArray?>

                var byteArray = fileName.second;
                byteArray?.also { byteArray ->
                    val toMakeKey = helper.getEncryptionKey()
                    EasyLog.logDebug("syncDriverToData: toMakeKey isEmpty = ${toMakeKey.isEmpty()}")
                    // A null byte array or an empty key skips this block and ends in the failure
                    // resumption below.
                    if (!(toMakeKey.isEmpty())) {
                        EasyLog.logDebug("syncDriverToData: 文件名 ${fileName.first}")
                        var decryptedData: ByteArray? = null
                        val key = helper.getEncryptionKey()
                        try {
                            val secret = DateUtils.getSecretKeySpec(key)
                            val iv = DateUtils.getIvParameterSpec(key)

                            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                            cipher.init(Cipher.DECRYPT_MODE, secret, iv)
                            // With PKCS5 padding, a wrong key or corrupted bytes usually make
                            // doFinal throw, and the catch turns that into a failed resumption.
                            decryptedData = cipher.doFinal(byteArray)
                        } catch (e: Exception) {
                            ExceptionLogger.log(e, StringBuilder("error"), "TAG")
                            continuation.resumeWithException(Exception("syncDriverToData failure"))
                            // Returning here stops the continuation from being resumed a second
                            // time, which would throw IllegalStateException.
                            return
                        }

                        val t = if (decryptedData == null) {
                            ""
                        } else {
                            String(decryptedData, charset = Charsets.UTF_8)
                        }

                        continuation.resume(t)
                        return
                    }
                }
                // The caller (startSynDataLambda) catches this and reports the failure (2).
                continuation.resumeWithException(Exception("syncDriverToData failure"))

            }

            else -> {
                // writeBlocking returns only after the transaction commits, so the status callback
                // and the resumption come after the database write.
                RealmDatabase.db.writeBlocking(DriveSyncMapper(helper))
                helper.callback?.invoke(1)
                continuation.resume("syncDataToDriver success")
            }
        }
    }
}
