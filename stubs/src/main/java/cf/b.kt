// Stand-in for Huawei location SDK internals (the activity-recognition state) that schema.MessageHandler (its activity-recognition kind) writes; HMS location is not served.
package cf

/** a: the type of the activity detected last. */
class b {
    @JvmField var a: Int = 0
}
