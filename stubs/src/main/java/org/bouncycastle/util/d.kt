// Stand-in for BouncyCastle internals (a privileged class load) that app.parcel.write.ParcelWriter (loadClassSafely) runs; BouncyCastle is not served under this name.
package org.bouncycastle.util

import java.security.PrivilegedAction

/** Loads the class [name] with the system class loader. */
class d(@JvmField val name: String, @JvmField val kind: Int) : PrivilegedAction<Any?> {
    override fun run(): Any? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }
}
