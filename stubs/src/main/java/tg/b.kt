// Stand-in for BouncyCastle's object-stream helpers that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package tg

import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

/** Reads Java-serialized objects: c reads any object, f one of the given class. */
object b {
    @JvmStatic
    fun c(data: ByteArray?): Any? = data?.let { ObjectInputStream(ByteArrayInputStream(it)).use { stream -> stream.readObject() } }

    @JvmStatic
    fun f(data: ByteArray?, cls: Class<*>): Any? {
        val obj = c(data)
        if (obj != null && !cls.isInstance(obj)) throw ClassNotFoundException("unexpected class: " + obj.javaClass.name)
        return obj
    }
}
