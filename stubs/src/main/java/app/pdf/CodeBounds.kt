// Stand-in for zxing pdf417 decoder internals (package-private in the served zxing) that TaskHolder (kind 27) uses.
package app.pdf

/** The rows a barcode column covers. */
class CodeBounds(@JvmField val minY: Int, @JvmField val maxY: Int) {
    constructor(other: CodeBounds) : this(other.minY, other.maxY)
}

/** A codeword found in a row. */
class RowCodeword(@JvmField val rowNumber: Int, @JvmField val value: Int)
