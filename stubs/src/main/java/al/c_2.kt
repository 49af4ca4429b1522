// Stand-in for the string-joining helpers that KeyUtil, TaskRunnable and io.realm.c0_2 call under this minified name; no served package has them.
package al

object c_2 {
    @JvmStatic
    fun g(value: Int, text: String?): String = text + value

    @JvmStatic
    fun j(first: String?, second: String?): String = first + second

    @JvmStatic
    fun l(first: String?, middle: Any?, last: String?): String = first + middle + last
}
