// Stand-in for a library text piece that SharedHelpers.appendToString appends; no served package has it under this name.
package text

class TextPart(val text: String) {
    override fun toString(): String = text
}
