// Stand-in for the crop-wheel scroll listener (uCrop internals, one-argument form) that TaggedAdapter (the UCropActivity kind) implements; the served uCrop's listener has another signature.
package gt

interface a_2 {
    fun onScroll(delta: Float)
    fun onScrollEnd()
    fun onScrollStart()
}
