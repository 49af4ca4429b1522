// Stand-in for library callback interfaces (a value test and a factory) that app.bluetooth2.DeviceHelper implements; no served package has them under this name.
package contracts

/** Tests one value. */
interface Tester {
    fun test(value: Any?): Boolean
}

/** Creates one new object per call. */
interface Creator {
    fun create(): Any
}
