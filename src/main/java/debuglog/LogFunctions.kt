package debuglog

import com.dradanor.orunningplus.utils.AppLogger

/** Two labelled numbers logged as one debug line: "[label1][first][label2][second]". */
fun logD(first: Int, second: Int, label1: String?, label2: String?) = AppLogger.log("$label1$first$label2$second")
