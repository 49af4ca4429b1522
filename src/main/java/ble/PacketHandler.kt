/*
 * Turns each incoming FcProtocolPacket into at most one DeviceMessage and publishes it on
 * connector.messageSubject. The code chooses a branch from cmdId, then keyId, and sometimes a
 * leading subtype byte in keyData, and builds the payload from keyData behind length checks. When
 * an id is not matched or a check fails, msg stays null and nothing is published. Key 0xe5
 * publishes nothing and instead writes a reply packet that reports the SEND_SMS permission state.
 */
package ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import androidx.core.content.PermissionChecker
import bs.TimedCount
import bs.TimedRecord
import bs.TimedValue
import cs.DeviceInfo
import cs.DeviceMessage
import app.settings.parcel.BatteryStatus
import app.handler.TaggedHandler
import io.reactivex.rxjava3.internal.operators.completable.c_2
import js.TimeUtils
import jv.PacketConsumer
import app.sink.FileClient
import app.protocol.FcProtocolPacket
import app.bluetooth4.PacketWriter
import vr.ConfigFeature
import vr.DataFeature
import ww.LazyValue
import wz.StringHelper
import wz.TextEncoding
import yg.ByteUtils
import java.util.GregorianCalendar

class PacketHandler(val connector: Connector) : PacketConsumer { //HANDLE INCOMING COMMANDS

	constructor(connector: Connector, fileClient: FileClient) : this(connector)

	constructor(connector: Connector, configFeature: ConfigFeature, dataFeature: DataFeature) : this(connector)

	override fun accept(any: Any) {

	    // Unchecked cast: an argument that is not an FcProtocolPacket throws ClassCastException
	    // before anything is published.
	    val packet: FcProtocolPacket = any as FcProtocolPacket

	    val receiveContext = connector.receiveContext

		val keyData = packet.keyData

        val cmdId = packet.cmdId
        val keyId = packet.keyId


        // Every branch below either assigns this or leaves it null; the check at the end publishes
        // only a non-null value.
        var msg: DeviceMessage? = null

		if (cmdId == 0x02.toByte()) {
			when (keyId) {
				0x3C.toByte()  -> msg = DeviceMessage(1, null)
				0x51.toByte()  -> msg = DeviceMessage(41, null)
				0x6D.toByte()  -> msg = DeviceMessage(42, null)
				0x6E.toByte()  -> msg = DeviceMessage(43, null)
				0x78.toByte()  -> msg = DeviceMessage(36, null)
				0x7C.toByte()  -> msg = DeviceMessage(2, null)
				0x87.toByte()  -> msg = DeviceMessage(61, null)
				0x92.toByte() -> if(keyData != null && keyData.isNotEmpty()){
					// Masking with 0xff reads the byte as unsigned (0..255); only 1 and 2 produce
					// a message.
					val extType = keyData[0].toInt() and 0xff
					when(extType){
						1 -> msg = DeviceMessage(51, null)
						2 -> msg = DeviceMessage(52, null)
					}
				}
				0x95.toByte() -> if(keyData != null && keyData.isNotEmpty()){
					val name: String? = try{
						// The first byte gives the name length; if keyData is shorter than 1 +
						// nameLen (e.g. size 3 with length byte 5), the String constructor throws
						// and the catch yields null.
						val nameLen = keyData[0].toInt() and 0xff
						String(keyData, 1, nameLen, TextEncoding.CHARSET)
					}catch(e: Exception){
                        TaggedHandler.flushLoggers()
                        null
					}
					// A null name, or a zero length byte giving an empty name, publishes nothing.
					if(name != null && name.isNotEmpty()){
						msg = DeviceMessage(12, name)
					}
				}
				// Exactly six bytes are accepted; the hex string, with its spaces turned into
				// colons, is published only if checkBluetoothAddress accepts it.
				0x84.toByte() -> if(keyData != null && keyData.size == 6){
					val nameAddress = ByteUtils.bytes2HexStr(keyData)
					val address = StringHelper.replace(nameAddress, " ", ":")
                    if (BluetoothAdapter.checkBluetoothAddress(address)) {
                        msg = DeviceMessage(10001, address)
                    }
				}
				0x9C.toByte() -> msg = DeviceMessage(71, null)
				0xAA.toByte() -> msg = DeviceMessage(81, null)
				0xB1.toByte() -> msg = DeviceMessage(82, null)
				0xAC.toByte() -> msg = DeviceMessage(10005, null)
				0xBE.toByte() -> {
                    var deviceInfo: DeviceInfo? = null
                    // Layout is [len1][str1][len2][str2]; e.g. 03 'a' 'b' 'c' 02 'd' 'e' (size 7)
                    // gives f1Len 3, f2Len read at index 4, and requires size >= 2 + 3 + 2 = 7.
                    if(keyData != null && keyData.size >= 2) {
                        val f1Len = keyData[0].toInt() and 0xff
                        // Either length being zero, or too few bytes, leaves deviceInfo null, so
                        // nothing is published.
                        if (f1Len != 0 && keyData.size >= (2 + f1Len)) {
                            val f1Str = String(keyData, 1, f1Len, TextEncoding.CHARSET)
                            val f2Len = keyData[1 + f1Len].toInt() and 0xff
                            if(f2Len != 0 && keyData.size >= f2Len + 2 + f1Len) {
                                val f2Str = String(keyData, 2 + f1Len, f2Len, TextEncoding.CHARSET)
                                deviceInfo = DeviceInfo(f1Str, f2Str)
                            }
                        }
                    }

					if (deviceInfo != null) {
						msg = DeviceMessage(13, deviceInfo)
					}


				}
				// Only a first byte equal to 1 produces a message.
				0xC1.toByte() -> if(keyData != null && keyData.isNotEmpty() && (keyData[0].toInt() and 0xff) == 1){
					msg = DeviceMessage(10006, null)
				}
				0xca.toByte() -> if(keyData != null && keyData.isNotEmpty()) {
					// The subtype is read without masking, so it is signed; only 1..7 match.
					when(keyData[0].toInt()) {
						1 ->
						if(keyData.size >= 5){
							// Needs five bytes; byte 2 equal to 1 becomes the boolean, bytes 3 and
							// 4 are passed raw, and byte 1 is not read.
							msg = DeviceMessage(91, BatteryStatus(keyData[2].toInt() == 1, keyData[3], keyData[4]))
						}
						2 -> msg = DeviceMessage(92, null)
                        3 -> msg = DeviceMessage(93, null)
                        4 -> if(keyData.size >= 7) {
							val calendar = GregorianCalendar()

							// The timestamp starts at offset 2 and is read with a fresh calendar;
							// byte 6 is the unsigned value, so seven bytes are required.
							val time = TimeUtils.readTimestamp(keyData, 2, calendar)
							val heartRate = keyData[6].toInt() and 0xff

							msg = DeviceMessage(94, TimedValue(time, heartRate))
						}
						5 -> msg = DeviceMessage(3, null)
                        6 -> if (keyData.size >= 5) {
                            // Only byte 4 is used, read unsigned; bytes 1 to 3 are skipped.
                            val hearRateRecord = keyData[4].toInt() and 0xff
                            msg = DeviceMessage(10007, hearRateRecord)
                        }
                        7 -> msg = DeviceMessage(4, null)
					}
				}
				0xd1.toByte() -> if(keyData != null && keyData.isNotEmpty()) {
					val resp = keyData[0].toInt() and 0xff

					// Any value other than 1, including 0, maps to 102.
					msg = if (resp == 1) {
						DeviceMessage(101, null)
					} else {
						DeviceMessage(102, null)
					}

				}
				0xe5.toByte() -> {
					// Uses the connector held by receiveContext, cast to Connector, for the
					// permission check and the write.
					val con = receiveContext.connector as Connector

					// reply with whether the SEND_SMS permission is granted
					val v = PermissionChecker.checkSelfPermission(con.context, Manifest.permission.SEND_SMS)
					// The reply payload is two bytes: 0, then 0x00 if the permission is granted,
					// otherwise 0xff.
					val bytes = byteArrayOf(0, if(v == PermissionChecker.PERMISSION_GRANTED) 0x00.toByte() else 0xff.toByte())
					// The reply uses cmdId 0x02 and keyId 0xe6.
					val f = FcProtocolPacket(0x02, 0xe6.toByte(), bytes)

					val completable = PacketWriter.write(con, f)

					val ro = c_2(completable, 7)

					// msg stays null for this key, so the reply write is what this branch does.
					ro.g()
				}
				0xe4.toByte() -> if(keyData != null && keyData.size >= 2){
					var off = 0

					val messageType = keyData[off++].toInt() and 0xff
					// Header is a type byte, then a length byte; the data follows from offset 2.
					val nfcDataLen = keyData[off++].toInt() and 0xff

					// The length must fit the remaining bytes: with size 5, a length of 3 fits (5
					// - 2) and a length of 4 publishes nothing.
					if (nfcDataLen <= keyData.size - off) {
						val nfcData = ByteArray(nfcDataLen)
						System.arraycopy(keyData, off, nfcData, 0, nfcDataLen)

						when(messageType){
							// Only type 0x01 publishes; the data is copied into its own array.
							0x01 -> msg = DeviceMessage(111, nfcData)
						}
					}
				}
				0xd3.toByte() -> {
                    msg = DeviceMessage(103, null)

				}
				0xd4.toByte() -> {
                    msg = DeviceMessage(104, null)

				}
			}
		}else if (cmdId == 0x04.toByte()) {
			when (keyId) {
				0x20.toByte() -> msg = DeviceMessage(11, null)
			}
		} else if (cmdId == 0x07.toByte()) {
			when (keyId) {
				0x01.toByte() -> msg = DeviceMessage(21, null)
				0x04.toByte() -> msg = DeviceMessage(22, null)
				0x05.toByte() -> msg = DeviceMessage(23, null)
				0x03.toByte() -> if(keyData != null && keyData.isNotEmpty()) {
					when (val activTypeByte = keyData[0].toInt() and 0xff) {
						// Types 0, 1 and 2 share code 31; values above 6 publish nothing.
						0, 1, 2 -> msg = DeviceMessage(31, null)
						3 -> msg = DeviceMessage(32, null)
						4 -> msg = DeviceMessage(33, null)
						5 -> msg = DeviceMessage(34, null)
						6 -> msg = DeviceMessage(35, null)
					}
				}
                0x08.toByte() -> if (keyData != null && keyData.size >= 2) {
                    val type = keyData[0]
                    // The first byte must equal the BLOOD_GLUCOSE_METER code; byte 1 is read
                    // unsigned as the reading.
                    if (type == gs.HealthDeviceType.BLOOD_GLUCOSE_METER.code) {
                        val glucose = keyData[1].toInt() and 0xff
                        msg = DeviceMessage(10002, gs.GlucoseReading(glucose))
                    }
                }
			}
		} else if (cmdId == 0x05.toByte()) {
			when (keyId) {
                0x44.toByte() -> {
                    if (keyData != null && keyData.size >= 11) {
                        val steps = keyData[2].toInt() and 0xff
                        // Reads the calendar from receiveContext rather than creating one as the
                        // 0xca branch does.
                        val time = (receiveContext.calendar as LazyValue<*>).value as GregorianCalendar
                        // The step count is one unsigned byte at index 2; the timestamp is read
                        // from offset 3, then divided by 1000 and truncated to Int.
                        val dateTimeSec = (TimeUtils.readTimestamp(keyData, 3, time) / 1000).toInt()

                        msg = DeviceMessage(10003, TimedCount(dateTimeSec, steps))
                    }
                }
                0x46.toByte() -> {
                    if (keyData != null && keyData.size >= 13) {
                        val time = (receiveContext.calendar as LazyValue<*>).value as GregorianCalendar

                        val now = TimeUtils.readTimestamp(keyData, 0, time)

                        // Two 4-byte integers are read at offsets 4 and 8, after the timestamp at
                        // offset 0; byte 12 is read unsigned, hence the 13-byte minimum.
                        val systolic = ByteUtils.readInt(keyData, 4, 4, true)
                        val diastolic = ByteUtils.readInt(keyData, 8, 4, true)
                        val hear = keyData[12].toInt() and 0xff
                        val dateTimeSec = (now / 1000).toInt()

                        // Argument order differs from read order: the byte-12 value goes between
                        // systolic and diastolic.
                        msg = DeviceMessage(10004, TimedRecord(dateTimeSec, systolic, hear, diastolic))
                    }
                }
			}
		}

		// message may be null
		if (msg != null) {
			// Each accept call publishes at most one message.
			connector.messageSubject.onNext(msg)
		}
	}

}
