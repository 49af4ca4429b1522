// Stand-in for the highlight-guide library (not served): where a tip view goes, in pixels from the
// highlighted view's box; each field left at NaN is not applied.
package geometry

class Anchor {
    var x: Float = Float.NaN
    var y: Float = Float.NaN
    var bottom: Float = Float.NaN
}
