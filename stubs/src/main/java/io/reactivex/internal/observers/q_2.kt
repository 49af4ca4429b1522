// Stand-in for the class-name helper that DispatchCallback (kind 11) calls under this minified name.
package io.reactivex.internal.observers

object q_2 {
    @JvmStatic
    fun h(obj: Any): String = obj.javaClass.simpleName
}
