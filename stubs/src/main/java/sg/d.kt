// Stand-in for the Huawei SDK log helper that KeyUtil (createUcsException) and schema.MessageHandler call; no served package has it under this name.
package sg

import android.util.Log
import java.text.MessageFormat

object d {
    @JvmStatic
    fun l(tag: String?, format: String?, args: Array<Any?>?) {
        Log.e(tag ?: "sg", MessageFormat.format(format ?: "", *(args ?: emptyArray())))
    }

    @JvmStatic
    fun q(tag: String?, format: String?, vararg args: Any?) {
        Log.i(tag ?: "sg", MessageFormat.format(format ?: "", *args))
    }
}
