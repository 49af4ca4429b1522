// Stand-ins for a library entry source and its resolved entry that SharedHelpers.resolveEntry calls; no served
// package has them under these names.
package resolve

class ResolvedEntry(val value: Any?)

class EntrySource(private val value: Any?) {
    fun resolve(): ResolvedEntry = ResolvedEntry(value)
}
