// Stand-in for the Topstep (melritec, "Fc") watch SDK internals that TaggedAdapter (kinds 3, 4 and the connection-state kind) uses; no served package has them under this name.
package n40

import android.util.Log

/** The SDK logger: X picks the tag of the next lines. */
class a_2 {
    @JvmField var tag: String = "Fc"

    fun X(tag: String?): a_2 {
        if (tag != null) this.tag = tag
        return this
    }

    fun i(message: String?) {
        Log.i(tag, message ?: "null")
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}

/** The DFU log: tree is the SDK logger; tag picks the tag of the next lines. */
object DfuLog {
    @JvmField
    val tree = Tree()

    class Tree {
        fun tag(tag: String?): a_2 = a_2.a.X(tag)
    }
}
