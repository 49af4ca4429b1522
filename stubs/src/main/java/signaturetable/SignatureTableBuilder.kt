// Stand-in for kotlin-reflect signature-table internals that DispatchCallback (kind 23) uses; no served package has them under this name.
package signaturetable

/** The method signatures collected so far. */
class SignatureTableBuilder {
    @JvmField val signatures: LinkedHashMap<Any?, Any?> = LinkedHashMap()
}
