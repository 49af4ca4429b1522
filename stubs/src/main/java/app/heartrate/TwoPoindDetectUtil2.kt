// Stand-in for the YuCheng ECG SDK's detector state (vendor, not served) that TaskHolder (kind 0) resets.
package app.heartrate

object TwoPoindDetectUtil2 {
    @JvmField var floatTotal: Float = 0f
    @JvmField var total: Float = 0f
    @JvmField var average: Float = 0f
    @JvmField var count: Int = 0
    @JvmField val line1: MutableList<Any?> = ArrayList()
    @JvmField val line2: MutableList<Any?> = ArrayList()
    @JvmField val dbPoints: MutableList<Any?> = ArrayList()
}
