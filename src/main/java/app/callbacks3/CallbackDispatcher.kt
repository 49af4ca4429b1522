/*
 * Implements many callback interfaces in one class, and the constructor argument kind picks how
 * most callbacks behave: an RxJava consumer and mapper, task continuation, completion and failure
 * listeners, switch and list-item listeners, and a Tink key parser. Most methods branch on kind
 * with a when, and any value not listed falls to that method's else branch. Most branches only log
 * a task or event outcome; some store values in shared preferences, post to the event bus, or send
 * a command through the manager returned by getBleManager. The key parser turns a serialized
 * protobuf key into an AES-CMAC key or an HMAC key, using three private mapping helpers. Instances
 * hold no state beyond kind.
 */
package app.callbacks3

import android.util.Log
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity
import com.dradanor.orunningplus.function.settingdevice.SettingDeviceActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.suke.widget.SwitchButton

import io.reactivex.functions.Consumer

import java.security.GeneralSecurityException

import app.callbacks.EventBus
import app.helper.SdkHelper
import command.CommandBuilder
import constants.PermissionConstants
import debuglog.DebugLog
import event.EventMessage
import com.google.crypto.tink.Key
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.mac.AesCmacKey
import com.google.crypto.tink.mac.AesCmacParameters
import com.google.crypto.tink.mac.HmacKey
import com.google.crypto.tink.mac.HmacParameters
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.util.SecretBytes
import logging.AppLogger
import com.google.crypto.tink.proto.AesCmacKey as AesCmacKeyProto
import com.google.crypto.tink.proto.HmacKey as HmacKeyProto
import com.google.crypto.tink.proto.OutputPrefixType as OutputPrefixTypeProto
import reactive.MessageMaybe
import results.DisplayResult
import results.EligibilityResult
import taskutils.TaskUtils
import text.Messages
import bleutils.ByteHexUtils
import tasks.CheckedChangeListener
import tasks.CompleteListener
import tasks.InstallationTask
import tasks.TaskContinuation
import switches.ChildClickListener
import mappers.Mapper
import com.google.android.gms.tasks.OnFailureListener

/**
 * The same kind value steers every callback, so an unlisted value takes each method's else branch;
 * for example kind 3 makes onComplete log the fetchAndActivate outcome, parseKey build an HMAC
 * key, apply return the input as a ByteArray and accept log an impressions store failure.
 */
class CallbackDispatcher(@JvmField val kind: Int) : Consumer<Any?>, Mapper<Any?, Any?>, CheckedChangeListener, TaskContinuation<Any?, InstallationTask?>, CompleteListener, ChildClickListener, KeyParser.KeyParsingFunction<ProtoKeySerialization>, OnFailureListener, OnItemChildClickListener {

    /**
     * Finds the SwitchButton with id sb_item inside the clicked child view and only logs its
     * checked state; adapter and position are not used.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val switchButton = view.findViewById<SwitchButton>(ViewIds.sb_item)
        LogTags.TAG
        DebugLog.logBoolean(" switchButton.isChecked  ", switchButton.isChecked)
    }

    /**
     * Kind 7 only logs the exception. Every other kind logs the GPS connection failure message,
     * then sends a packet that CommandBuilder builds from two fixed bytes and a one-byte payload
     * parsed from the hex string 00.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            7 -> {
                DiagnosticsActivity.Companion
                LogTags.TAG
                com.veepoo.protocol.OneLineHelpers.t("checkApp addOnFailureListener ", e)
            }
            else -> {
                LogTags.TAG
                ChildTaskUtils.logDebug("GPS 服务连接失败 ", e.message)
                ManagerHolder.getBleManager().sendCommand(CommandBuilder.getInstance().buildPacket((-88).toByte(), 2.toByte(), ByteHexUtils.hexToBytes("00")))
            }
        }
    }

    /**
     * Kinds 8 and 24 log whatever the outcome, kinds 25, 26 and 27 split on isSuccessful, and any
     * other kind behaves exactly like 27.
     */
    override fun onComplete(task: InstallationTask) {
        when (kind) {
            8 -> {
                DiagnosticsActivity.Companion
                LogTags.TAG
                LogUtils.logDebug("checkApp addOnCompleteListener $task")
            }
            24 -> {
                LogTags.TAG
                DebugLog.logBoolean("GPS stopLocationListen removeLocationUpdates " ,task.isSuccessful)
            }
            25 -> {
                // On success the installation ID result is written twice, into the shared
                // commonServerParameter via setFiId and into shared preferences under
                // firebase_fiid, so both hold the same string; the failure path stores nothing and
                // leaves earlier values in place.
                if(task.isSuccessful) {
                    LogTags.TAG
                    com.jieli.component.utils.ComponentUtilsAliases.t(task.getResult(), "Installation ID: ")
                    OSportApplication.commonServerParameter.setFiId(task.getResult() as String?)
                    val result = task.getResult()
                    SharedPrefsUtils.putValue(result as String, "firebase_fiid")
                } else {
                    LogTags.TAG
                    LogUtils.logError("Installations", "Unable to get Installation ID")
                }
            }
            27 -> {
                if (task.isSuccessful) {
                    LogTags.TAG
                    LogUtils.logDebug("fetchAndActivate  success")
                } else {
                    LogTags.TAG
                    LogUtils.logDebug("fetchAndActivate  fail")
                }
            }
            26 -> {
                // A failed token task logs its exception at WARN level under the error tag; on
                // success the token is cast to a nullable String and only logged, never stored.
                if (!task.isSuccessful) {
                    LogTags.TAG
                    val message = "Fetching FCM registration token failed " + task.getException()
                    LogUtils.logWithCaller(Log.WARN, LogTags.ERROR_TAG, message)
                } else {
                    val token = task.getResult() as String?
                    LogTags.TAG
                    DebugLog.logTwoStrings("FirebaseMessaging token：", token)
                }
            }
            else ->{
                if (task.isSuccessful) {
                    LogTags.TAG
                    LogUtils.logDebug("fetchAndActivate  success")
                } else {
                    LogTags.TAG
                    LogUtils.logDebug("fetchAndActivate  fail")
                }
            }
        }
    }

    /**
     * Kind 11 yields an AesCmacKey and every other kind an HmacKey. Both paths demand non-null
     * secret access, check the type URL, parse the proto bytes, accept only version 0, rebuild
     * parameters from key length, tag size and prefix type, and copy the key bytes under that
     * access.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: ProtoKeySerialization, access: SecretKeyAccess?): Key {
        when (kind) {
            11 -> {
                val access = SecretKeyAccess.requireAccess(access)
                // This check sits outside the try, so a wrong type URL escapes as
                // IllegalArgumentException instead of being turned into GeneralSecurityException
                // like the IllegalArgumentExceptions thrown inside the try.
                if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
                }
                return try {
                    val protoKey: AesCmacKeyProto = AesCmacKeyProto.parseFrom(
                        serialization.value,
                        ExtensionRegistryLite.getEmptyRegistry()
                    )
                    // The handlers below catch only proto parse and argument errors, so this
                    // GeneralSecurityException reaches the caller with its own message.
                    if (protoKey.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }

                    val parametersBuilder = AesCmacParameters.builder()
                    // The key size comes from the stored key bytes, so a 32-byte key value gives a
                    // key size of 32 regardless of any other field.
                    parametersBuilder.setKeySizeBytes(protoKey.getKeyValue().size())
                    val tagSize = protoKey.getParams().getTagSize()
                    // Tag sizes from 10 to 16 inclusive pass; for example 16 is accepted, while 9
                    // or 17 throws before any parameters are built.
                    if (tagSize < 10 || 16 < tagSize) {
                        throw GeneralSecurityException(Messages.format(tagSize, "Invalid tag size for AesCmacParameters: "))
                    }
                    parametersBuilder.setTagSizeBytes(tagSize)
                    // The variant comes from the output prefix type.
                    parametersBuilder.setVariant(aesCmacVariantOf(serialization.outputPrefixType))
                    val parameters = parametersBuilder.build()

                    val result = AesCmacKey.builder()
                        .setParameters(parameters)
                        .setAesKeyBytes(SecretBytes.copyFrom(protoKey.getKeyValue().toByteArray(), access))
                        .setIdRequirement(serialization.idRequirementOrNull)
                        .build()
                    result
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }
            else -> {
                // Same steps as the AES-CMAC path with HMAC types, except that the tag size is
                // passed on with no range check here and a hash type is mapped from the proto
                // params.
                val access = SecretKeyAccess.requireAccess(access)

                if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.HmacKey") {
                    throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
                }
                return try {
                    val protoKey: HmacKeyProto = HmacKeyProto.parseFrom(
                        serialization.value,
                        ExtensionRegistryLite.getEmptyRegistry()
                    )
                    if (protoKey.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }

                    val parametersBuilder = HmacParameters.builder()
                    parametersBuilder.setKeySizeBytes(protoKey.getKeyValue().size())
                    parametersBuilder.setTagSizeBytes(protoKey.getParams().getTagSize())
                    parametersBuilder.setHashType(hmacHashTypeOf(protoKey.getParams().getHash()))
                    parametersBuilder.setVariant(hmacVariantOf(serialization.outputPrefixType))
                    val parameters = parametersBuilder.build()

                    val result = HmacKey.builder()
                        .setParameters(parameters)
                        .setKeyBytes(SecretBytes.copyFrom(protoKey.getKeyValue().toByteArray(), access))
                        .setIdRequirement(serialization.idRequirementOrNull)
                        .build()
                    result
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                }
            }
        }
    }

    /** RAW keys carry no output prefix; the other prefix types keep their name. */
    private fun aesCmacVariantOf(type: OutputPrefixTypeProto): AesCmacParameters.Variant = when (type) {
        // A type not listed, e.g. UNKNOWN_PREFIX, throws GeneralSecurityException, which parseKey
        // lets through because it catches only parse and argument errors.
        OutputPrefixTypeProto.TINK -> AesCmacParameters.Variant.TINK
        OutputPrefixTypeProto.CRUNCHY -> AesCmacParameters.Variant.CRUNCHY
        OutputPrefixTypeProto.LEGACY -> AesCmacParameters.Variant.LEGACY
        OutputPrefixTypeProto.RAW -> AesCmacParameters.Variant.NO_PREFIX
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.number)
    }

    /**
     * Mirrors aesCmacVariantOf one to one for HMAC variants, with the same exception for unlisted
     * prefix types.
     */
    private fun hmacVariantOf(type: OutputPrefixTypeProto): HmacParameters.Variant = when (type) {
        OutputPrefixTypeProto.TINK -> HmacParameters.Variant.TINK
        OutputPrefixTypeProto.CRUNCHY -> HmacParameters.Variant.CRUNCHY
        OutputPrefixTypeProto.LEGACY -> HmacParameters.Variant.LEGACY
        OutputPrefixTypeProto.RAW -> HmacParameters.Variant.NO_PREFIX
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.number)
    }

    /**
     * Maps the five SHA hash types one to one; any other value, such as UNKNOWN_HASH, throws
     * GeneralSecurityException quoting its number.
     */
    private fun hmacHashTypeOf(hash: com.google.crypto.tink.proto.HashType): HmacParameters.HashType = when (hash) {
        com.google.crypto.tink.proto.HashType.SHA1 -> HmacParameters.HashType.SHA1
        com.google.crypto.tink.proto.HashType.SHA224 -> HmacParameters.HashType.SHA224
        com.google.crypto.tink.proto.HashType.SHA256 -> HmacParameters.HashType.SHA256
        com.google.crypto.tink.proto.HashType.SHA384 -> HmacParameters.HashType.SHA384
        com.google.crypto.tink.proto.HashType.SHA512 -> HmacParameters.HashType.SHA512
        else -> throw GeneralSecurityException("Unable to parse HashType: " + hash.number)
    }

    /**
     * Kind 2 turns a ThickContent into a Maybe by reading the ordinal of its content's
     * message-details case.
     */
    override fun apply(t: Any): Any {
        when (kind) {
            2 -> {
                val message = t as CampaignProto.ThickContent
                val ordinal = message.getContent().getMessageDetailsCase().ordinal
                // only the first four message kinds can be displayed
                val result = if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3) {
                    AppLogger.logInfo("Filtering non-displayable message")
                    io.reactivex.Maybe.empty<Any>()
                } else {
                    MessageMaybe.of<Any>(message)
                }
                return result
            }
            else -> {
                // Any other kind passes the input through as a byte array; another type throws
                // ClassCastException.
                return t as ByteArray
            }
        }
    }

    /**
     * Every kind returns an already completed task whose result is null; the branches differ only
     * in the type the value is cast to, so null passes and a non-null value of another type throws
     * ClassCastException.
     */
    override fun continueWith(value: Any?): InstallationTask? {
        when (kind) {
            4 -> {
                value as EligibilityResult?
                return TaskUtils.forResult(null)
            }
            5 -> {
                value as DisplayResult?
                return TaskUtils.forResult(null)
            }
            else -> {
                value as DisplayResult?
                return TaskUtils.forResult(null)
            }
        }
    }


    /**
     * Kind 9 stores isChecked under IS_12HOURFORMAT before posting the hour-format EventMessage on
     * the default EventBus.
     */
    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        when (kind) {
            9 -> {
                SettingDeviceActivity.DEFAULT_INDEX
                SharedPrefsUtils.store
                SharedPrefsUtils.putValue(isChecked, "IS_12HOURFORMAT")
                EventBus.getDefault().post(EventMessage(PermissionConstants.HOUR_FORMAT, "SWITCH_HOUR_TYPE"))
            }
            22 -> {
                // Only switching off writes; switching on leaves GOOGLE_FIT_IS_OPEN unchanged.
                // Kind 22 and every kind other than 9 behave the same.
                if (!isChecked){
                    SharedPrefsUtils.store
                    SharedPrefsUtils.putValue(false, "GOOGLE_FIT_IS_OPEN")
                }
            }
            else -> {
                if (!isChecked){
                    SharedPrefsUtils.store
                    SharedPrefsUtils.putValue(false, "GOOGLE_FIT_IS_OPEN")
                }
            }
        }
    }

    /**
     * Kind 0 casts the response to FetchEligibleCampaignsResponse and logs only a fixed cache
     * message; the other kinds treat the argument as a Throwable and log its message, so a null or
     * non-Throwable argument there makes the cast throw.
     */
    override fun accept(response: Any?) {
        when (kind) {
            0 -> {
                val response = response as FetchEligibleCampaignsResponse?
                AppLogger.logInfo("Fetched from cache")
            }
            1 -> {
                AppLogger.logError("Cache read error: " + (response as Throwable).message)
            }
            else -> {
                AppLogger.logError("Impressions store read fail: " + (response as Throwable).message)
            }
        }
    }
}
