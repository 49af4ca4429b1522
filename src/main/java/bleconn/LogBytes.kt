package bleconn

import app.debug.BleLogHelper

/** Logs [bytes] as hex after the text in [builder]. */
fun appendBytesAndLog(bytes: ByteArray, builder: StringBuilder) = BleLogHelper.appendBytesAndLog(bytes, builder)
