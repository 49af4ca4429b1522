package common

import logging.Logger

/**
 * A value passed along a stream ([data], e.g. the bytes of an upgrade image), and the log lines the
 * FitCloud operations write under the tag they set on [Logger] just before.
 */
class DataHolder(@JvmField val data: Any?) {

    companion object {
        @JvmStatic
        fun logStart() = Logger.Forest.debug("start")

        @JvmStatic
        fun logError() = Logger.Forest.error("failed")

        @JvmStatic
        fun logValues(vararg values: Any?) = Logger.Forest.debug(*values)
    }
}
