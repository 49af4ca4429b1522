/*
 * Holds the fields of a metadata header; toString shows only the kind and version.
 */
package metadata.header

import version.BinaryVersion

class MetadataHeader(
    val kind: HeaderKind,
    val version: BinaryVersion?,
    val data: Array<String>?,
    val strings: Array<String>?,
    val localNames: Array<String>?,
    val packageName: String?,
    val extraFlags: Int) {

    override fun toString(): String {
        return "$kind version=$version"
    }
}
