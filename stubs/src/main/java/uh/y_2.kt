// Stand-in for a watch SDK's triathlon record bean that RealmWriteAction (action 0) stores; no served package has it under this name.
package uh

/**
 * One triathlon: a/b start and end time, c total duration, d distance, e calories, f/g/A average,
 * maximum and minimum heart rate, then the swim (h, j, k, l, m), bike (n, o, p, q, r) and run (s, t,
 * u, v, w, x) legs, y/z the two transitions, B/C average pace and speed, D training load, E swim
 * style and F pool length.
 */
class y_2 {
    @JvmField var a: Long = 0
    @JvmField var b: Long = 0
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0
    @JvmField var e: Int = 0
    @JvmField var f: Int = 0
    @JvmField var g: Int = 0
    @JvmField var h: Int = 0
    @JvmField var j: Int = 0
    @JvmField var k: Int = 0
    @JvmField var l: Int = 0
    @JvmField var m: Int = 0
    @JvmField var n: Int = 0
    @JvmField var o: Int = 0
    @JvmField var p: Int = 0
    @JvmField var q: Int = 0
    @JvmField var r: Int = 0
    @JvmField var s: Int = 0
    @JvmField var t: Int = 0
    @JvmField var u: Int = 0
    @JvmField var v: Int = 0
    @JvmField var w: Int = 0
    @JvmField var x: Int = 0
    @JvmField var y: Int = 0
    @JvmField var z: Int = 0
    @JvmField var A: Int = 0
    @JvmField var B: Int = 0
    @JvmField var C: Int = 0
    @JvmField var D: Int = 0
    @JvmField var E: Int = 0
    @JvmField var F: Int = 0
}
