// Stand-in for utilcodex's MessengerUtils subscriber map that MessageHandler (kind 2) reads under this minified name.
package com.blankj.utilcode.util

object c_2 {
    @JvmField
    val a: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()
}
