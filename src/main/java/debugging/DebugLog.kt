package debugging

import logging.Logger

/** Debug lines of the FitCloud connection code, written under the tag just set on [Logger]. */
object DebugLog {
    @JvmStatic
    fun debugEmpty() = Logger.Forest.debug()

    @JvmStatic
    fun debug(vararg values: Any?) = Logger.Forest.debug(*values)

    @JvmStatic
    fun log(vararg values: Any?) = Logger.Forest.debug(*values)
}
