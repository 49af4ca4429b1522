// Stand-in for the Topstep/Fc dial-file writer internals that DialFileWriter (8-bit images) builds; no served package has them under this name.
package quantize

/** An image as palette indices (one byte per pixel, row by row) and its colour table. */
class IndexedBitmap(@JvmField val pixelIndices: ByteArray, @JvmField val colorTable: IntArray)
